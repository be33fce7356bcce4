/*
 * Reads a peripheral's battery status over Bluetooth, posts it to the server, stores it locally,
 * and reports the result through one callback. syncBatteryCallback checks its inputs and copies
 * them into instance fields. It can show a cancelable progress dialog, then either waits for a
 * scanner listener to find the device or goes straight to beginSync. beginSync chains
 * connect-and-authenticate, the battery read, the server post and the local store. Each success or
 * failure path ends in reset, which clears the shared fields, dismisses the dialog and can
 * disconnect. Because all state lives in fields of the instance, a second call overwrites the
 * state of any sync still running.
 */
package com.torrevio.steelsdk.managers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralBattery;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.utilities.AlertUtils;
import com.torrevio.steelsdk.utilities.BluetoothScannerResults;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

public class BatterySyncManager {

    private static final String TAG = "BatterySyncManager";

    /**
     * Created on the first getInstance call and then returned to every later caller.
     */
    private static BatterySyncManager batterySyncManagerInstance;
    private SteelPeripheral peripheral;
    private Peripheral model;
    /**
     * Set by the dialog's cancel button and checked after connecting and after the battery read,
     * so a canceled sync stops without calling the callback.
     */
    private boolean interrupt;
    /**
     * Reloaded on every sync; it replaces the "searching" text once the scanner reports the
     * device.
     */
    private String updatingMessage;
    private ProgressDialog progressDialog;
    private BluetoothResponseCallback callback;
    private boolean visible;
    /**
     * When true, reset disconnects the peripheral before clearing it.
     */
    private boolean disconnect;
    /**
     * Handle of the scanner listener; reset removes it so a search that ends early cannot later
     * start beginSync.
     */
    private BluetoothScannerResults scannerResults;

    public static BatterySyncManager getInstance() {
        if (batterySyncManagerInstance == null) {
            batterySyncManagerInstance = new BatterySyncManager();
        }

        return batterySyncManagerInstance;
    }

    /**
     * The constructor is public, so callers can create instances separate from the shared one.
     */
    public BatterySyncManager() {
        // empty constructor
    }

    /**
     * A null model or peripheral fails at once with BLE_ERROR_INVALID_PERIPHERAL, before any field
     * is touched or a dialog is shown.
     */
    public void syncBatteryCallback(Context context, Peripheral model, SteelPeripheral peripheral, boolean visible, boolean disconnect, final BluetoothResponseCallback callback) {
        if (model == null) {
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PERIPHERAL));
            }

            return;
        }

        if (peripheral == null) {
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PERIPHERAL));
            }

            return;
        }

        updatingMessage = context.getString(R.string.dialog_updating_message);
        this.model = model;
        this.peripheral = peripheral;
        this.callback = callback;
        this.visible = visible;
        this.disconnect = disconnect;
        // Cleared so that a cancel from an earlier sync does not abort this one.
        interrupt = false;

        if (visible) {
            showProgressDialog(context);
        }

        // Scanning happens only when the peripheral is neither discovered nor authenticated;
        // either flag alone skips straight to beginSync.
        if (!peripheral.isDiscovered() && !peripheral.isAuthenticated) {
            if (visible) {
                progressDialog.setMessage(String.format(context.getString(R.string.searching_peripheral),
                        model.getPresentationName()));
            }

            // Call to start peripheral scanning
            scannerResults = STLBluetoothScannerManager.getInstance()
                    .addScannerListener(model.getBtcode(), (foundResults, bluetoothPeripherals) -> {
                        if (visible) {
                            if (!TextUtils.isEmpty(updatingMessage)) {
                                progressDialog.setMessage(updatingMessage);
                            }
                        }

                        // The listener removes itself first so that further scan results for the
                        // same btcode do not start a second sync.
                        STLBluetoothScannerManager.getInstance().removeScannerListener(foundResults);
                        beginSync();
                    });

            return;
        }

        beginSync();
    }

    private void beginSync() {
        peripheral.connectAuthCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException e) {
                if (success) {
                    // On a cancel the button handler has already run reset, so only the dialog is
                    // closed and no result is reported.
                    if (interrupt) {
                        if (visible && progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        return;
                    }

                    // reset is public and may have cleared the peripheral while the connection was
                    // being made.
                    if (peripheral == null) {
                        if (callback != null) {
                            callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PERIPHERAL));
                        }

                        reset();

                        return;
                    }

                    peripheral.readBatteryStatusCallback((batteryRead, readError, batteryStatus) -> {
                        if (batteryRead) {
                            if (interrupt) {
                                if (visible && progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                return;
                            }

                            if (model == null) {
                                if (callback != null) {
                                    callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PERIPHERAL));
                                }

                                reset();

                                return;
                            }

                            // Copies the five values read from the device into a model for upload.
                            final PeripheralBattery peripheralBattery = new PeripheralBattery();
                            peripheralBattery.setPercentage(batteryStatus.batteryPercentage);
                            peripheralBattery.setCountOpen(batteryStatus.countOpen);
                            peripheralBattery.setResidualCapacity(batteryStatus.residualCapacity);
                            peripheralBattery.setStandbyVoltage(batteryStatus.standbyVoltage);
                            peripheralBattery.setLowVoltage(batteryStatus.lowVoltage);

                            // Posts keyed by btcode; the battery model is stored locally only
                            // after the server accepts it.
                            PeripheralBattery.postBatteryStatusCallback(model.getBtcode(), peripheralBattery, (batteryStatusPosted, responseObject, responseObject2) -> {
                                // model is checked again because reset may have cleared it while
                                // the post was pending.
                                if (batteryStatusPosted && model != null) {
                                    // Stores the time in whole seconds, for example 1700000000123
                                    // ms becomes 1700000000.
                                    peripheralBattery.setInsertTime((int) (System.currentTimeMillis() / 1000));
                                    PeripheralDAO.storeBatteryModel(model.getBtcode(), peripheralBattery);

                                    if (callback != null) {
                                        callback.callback(true, null);
                                    }

                                    reset();
                                } else {
                                    if (callback != null) {
                                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_BATTERY));
                                    }

                                    reset();
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_BATTERY));
                            }
                            reset();
                        }
                    });
                } else {
                    // A failed connect or authentication is reported as BLE_ERROR_INVALID_BATTERY,
                    // the same code as a failed read or post.
                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_BATTERY));
                    }

                    reset();
                }
            }
        });
    }

    /**
     * Runs at the end of every sync and on cancel; it clears model and callback so that pending
     * steps that check them stop.
     */
    public void reset() {
        model = null;
        callback = null;

        if (visible) {
            AlertUtils.dismissDialog(progressDialog);
        }

        if (disconnect) {
            if (peripheral != null) {
                peripheral.disconnect();
            }
        }

        // Cleared only after the disconnect above, which still needs the reference.
        peripheral = null;
        progressDialog = null;

        if (scannerResults != null) {
            STLBluetoothScannerManager.getInstance().removeScannerListener(scannerResults);
        }
    }

    public interface SyncCallback {
        void callback(boolean success, BluetoothResponseException e);
    }

    /**
     * Reuses the existing dialog if there is one and a message is set; otherwise it builds a new
     * dialog that only its button can close.
     */
    private void showProgressDialog(Context context) {
        LogHelperSdk.i(TAG, "showProgressDialog");

        if (progressDialog != null && !TextUtils.isEmpty(updatingMessage)){
            progressDialog.setMessage(updatingMessage);
        } else {
            progressDialog = new ProgressDialog(context, R.style.SteelAlertDialog);
            progressDialog.setMessage(context.getString(R.string.dialog_updating_message));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // The positive button acts as cancel: it flags the interrupt, cancels the connection,
            // and resets without calling the sync callback.
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.cancel),
                    (dialog, which) -> {
                        interrupt = true;

                        if (peripheral != null) {
                            peripheral.cancelConnection();
                        }

                        reset();
                    });

            // The dialog is shown before the divider lookup because its views exist only after
            // show.
            progressDialog.show();

            // color the title divider white if the dialog has one
            try {
                // Looks up the platform divider by name; if the theme has none the view is null
                // and nothing changes. Any exception is ignored, so styling never stops the sync.
                int dividerId = progressDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = progressDialog.findViewById(dividerId);

                if (divider != null)
                {
                    divider.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            } catch (Exception ignored) {}
        }
    }
}
