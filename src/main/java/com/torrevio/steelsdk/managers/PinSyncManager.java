/*
 * Runs a one-at-a-time PIN synchronisation between the server and a Bluetooth peripheral.
 * executeSync validates and stores the sync's settings, beginSync checks support, preferences and
 * network, scans if needed and loads the PUK, and requestPinCodes fetches the pin list.
 * connectPeripheral and sendPuk then prepare the link, and syncPinCodeAtIndex and
 * syncPinCodeMoveToNext walk the list by currentPinIndex, writing pins and reporting them to the
 * server in batches. All state lives in the singleton's fields, and each end path runs through
 * finishWithSuccess, finishWithError or interruptAndFinish, which release it and call the
 * SyncCallback. Progress is shown in an optional dialog and broadcast to the app's own package.
 */
package com.torrevio.steelsdk.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin1;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin106;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PukCode;
import com.torrevio.steel.network.models.request.PinCodeRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton holding the state of the one sync in progress; network and Bluetooth
 * callbacks re-enter its methods and read the shared fields, so each field must be set before the
 * step that uses it.
 */
public class PinSyncManager {
    private static final String TAG = "PinSyncManager";

    /**
     * Intent action names; kPinManagerProgress and kPinManagerFinished are broadcast with the
     * package set to the caller's own package.
     */
    public static final String kPinManagerStarted = "kPinManagerStarted";
    public static final String kPinManagerProgress = "kPinManagerProgress";
    public static final String kPinManagerFinished = "kPinManagerFinished";

    /**
     * Extra keys: the progress extra holds the int percentage from updateProgress, the btcode
     * extra holds the peripheral's btcode string.
     */
    public static final String kPinManagerProgressExtra = "kPinManagerProgressExtra";
    public static final String kPinManagerProgressBtcodeExtra = "kPinManagerProgressBtcodeExtra";

    private static PinSyncManager pinSyncManagerInstance;

    /**
     * Receives success true on completion, on an empty pin list (with a 1005 exception attached)
     * or on a user cancel (null error); otherwise false with the failing exception, which may be
     * null.
     */
    public interface SyncCallback {
        void callback(boolean success, BluetoothResponseException error);
    }

    /**
     * When true, a failed pin write ends the sync at once instead of being retried.
     */
    public boolean interruptOnError = false;
    /**
     * Set after the first failed write of the current pin so that a second failure ends the sync;
     * cleared on a successful write and in connectPeripheral.
     */
    public boolean writePinRetrySemaphore = false;

    /**
     * Handler bound to the looper of the thread that first creates the singleton; used to delay
     * the first pin write after the PUK is accepted.
     */
    private final Handler handler = new Handler();
    private final PinManager pinManager = PinManager.getInstance();
    /**
     * Index into pinCodes of the pin being handled; retry paths decrement it so that the increment
     * in syncPinCodeMoveToNext lands on the same pin again.
     */
    private int currentPinIndex = 0;
    /**
     * Size of pinCodes, fixed in connectPeripheral; the index currentLength - 1 is the end
     * condition for the walk.
     */
    private int currentLength = 0;
    private ArrayList<PinCode> unsyncedPinCodes = new ArrayList<>();
    private ArrayList<PinCode> pinCodes = new ArrayList<>();
    private boolean visible = false;
    /**
     * Set by interruptSync or the dialog's cancel button and polled at step boundaries, so work
     * already in flight is not stopped.
     */
    private boolean interrupt = false;
    private boolean disconnect = false;
    /**
     * bleScannerStarted tells interruptAndFinish to stop the scan; bleScannerPeripheralFound keeps
     * a repeated scanner result from running beginSync a second time.
     */
    private boolean bleScannerStarted = false;
    private boolean bleScannerPeripheralFound = false;
    /**
     * Number of written pins reported to the server per bulk request; set in connectPeripheral to
     * a fifth of the list, at least 1.
     */
    private int updatePinsBatchQuantity = 1;
    /**
     * Plain PUK loaded in beginSync; it is sent to the peripheral and used to cipher and decipher
     * the pin codes.
     */
    private String PUK = null;
    /**
     * Non-null while a sync owns the manager; executeSync refuses to start while it is set, and
     * reset and interruptAndFinish clear it.
     */
    private Peripheral model = null;
    private SteelPeripheral peripheral = null;
    private SyncCallback syncCallback = null;
    private final STLFacade stlFacade = STLFacade.getInstance();
    private ProgressDialog progressDialog = null;
    /**
     * Ids of pins written to the peripheral but not yet reported to the server;
     * postUpdatedPinCodeIds flushes them.
     */
    private final List<String> updatedPinCodeIds = new ArrayList<>();
    /**
     * When set, beginSync uses these generated pins instead of asking the server, and successful
     * writes skip the server reporting.
     */
    private ArrayList<PinCode> randomPinCodesForTest = null;
    /**
     * Context kept for the scanner listener, which re-enters beginSync later with it, and for
     * interruptAndFinish, which takes no context argument.
     */
    private Context syncContext = null;
    /**
     * Timer that re-requests high connection priority every 35 seconds during the writes; reset
     * and interruptAndFinish cancel it.
     */
    private Timer connectionPriorityTimer = null;
    private TimerTask connectionPriorityTimerTask = null;

    /**
     * Throws if an instance already exists, so only getInstance creates the one object.
     */
    private PinSyncManager() {
        if (pinSyncManagerInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static PinSyncManager getInstance() {
        if(pinSyncManagerInstance == null) {
            pinSyncManagerInstance = new PinSyncManager();
        }
        return pinSyncManagerInstance;
    }

    /**
     * model must be non-null here since its btcode is read before any check; if no peripheral is
     * found or restored the callback gets BLE_ERROR_GENERIC and no sync state is touched.
     */
    public void executeSync(final Context context, final Peripheral model, final boolean visible, final boolean disconnect, SyncCallback callback) {
        SteelPeripheral peripheral = STLCentralManager.getInstance().getOrRestorePeripheralWithBtcode(SteelPeripheral.class, model.getBtcode());
        if (peripheral == null) {
            LogHelperSdk.w(TAG, "peripheral not found " + model.getBtcode());
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC));
            }
        } else {
            executeSync(context, model, peripheral, visible, disconnect,callback);
        }
    }

    /**
     * Validates the arguments, records the settings in the shared fields and starts beginSync; a
     * missing model, peripheral or btcode ends through finishWithError with code 1000.
     */
    public void executeSync(final Context context, Peripheral model, SteelPeripheral peripheral, final boolean visible, final boolean disconnect,  SyncCallback callback) {
        LogHelperSdk.i(TAG, "executeSync");
        // Only one sync at a time. model is cleared by reset and by interruptAndFinish.
        if (this.model != null) {
            LogHelperSdk.w(TAG, "pin sync already in progress for " + this.model.getBtcode());
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(999, "pin sync already in progress"));
            }
            return;
        }

        if (model == null || model.getBtcode() == null) {
            finishWithError(context, new BluetoothResponseException(1000, "ILLEGAL ARGUMENT: model"));
            return;
        }

        if (peripheral == null || peripheral.btcode == null) {
            finishWithError(context, new BluetoothResponseException(1000, "ILLEGAL ARGUMENT: peripheral"));
            return;
        }
        // Clearing the dialog makes beginSync build a fresh one for this sync rather than reuse
        // the previous sync's dialog.
        this.progressDialog = null;
        this.model = model;
        this.peripheral = peripheral;
        this.visible = visible;
        this.disconnect = disconnect;
        this.syncCallback = callback;
        this.syncContext = context;

        // These flags are cleared here because interruptAndFinish leaves interrupt set and neither
        // it nor reset clears the scanner flags.
        this.interrupt = false;
        this.bleScannerStarted = false;
        this.bleScannerPeripheralFound = false;

        beginSync(context);
    }

    /**
     * Runs the preconditions in order and can be entered twice: from executeSync and again from
     * the scanner listener once the peripheral is seen, in which case showProgressDialog only
     * resets the message of the existing dialog.
     */
    private void beginSync(final Context context) {
        if (model == null) {
            return;
        }
        if (visible) {
            showProgressDialog(context);
        }

        if (!model.isPinPukSupported()) {
            finishWithError(context, new BluetoothResponseException(1001, "model does not support PIN/PUK. skipping..."));
            return;
        }


        // A missing preference lets every peripheral sync; a stored set limits syncing to the
        // btcodes it lists, and others end with code 1009.
        Set<String> peripheralsBtcodes = Prefs.getInstance().getStringSetFromPrefs("sync_enabled_peripherals", null);
        if (peripheralsBtcodes != null && !peripheralsBtcodes.contains(model.getBtcode())) {
            LogHelperSdk.w(TAG, "peripheral PIN sync has been disabled with pref sync_enabled_peripherals. Skipping...");
            // notify sync finished
            finishWithError(context, new BluetoothResponseException(1009, null));
            return;
        }

        final boolean isNetworkConnectionOn = ConnectivityUtils.connectionIsOn(context);
        if (!isNetworkConnectionOn) {
            if (visible) {
                progressDialog.setMessage(context.getString(R.string.alert_no_internet_connection));
            }
            finishWithError(context, new BluetoothResponseException(1002, "cannot sync: server is unreachable. skipping..."));
            return;
        }

        // A peripheral that is neither discovered nor authenticated must first be found by a scan;
        // this pass ends here and the listener resumes it.
        if (!peripheral.isDiscovered() && !peripheral.isAuthenticated) {
            syncContext = context;
            if (visible) {
                progressDialog.setMessage(String.format(context.getString(R.string.searching_peripheral), model.getPresentationName()));
            }
            bleScannerStarted = true;
            // The listener removes itself on its first result; if it is called again the flag
            // makes it return without restarting the sync.
            STLBluetoothScannerManager.getInstance().addScannerListener(model.getBtcode(), (scannerResults, res) -> {
                STLBluetoothScannerManager.getInstance().removeScannerListener(scannerResults);
                if (bleScannerPeripheralFound) {
                    LogHelperSdk.w(TAG, "bleScannerPeripheralFound raised. skipping...");
                    return;
                }
                bleScannerPeripheralFound = true;
                beginSync(syncContext);
            });
            return;
        }

        // The PUK is read without cipher; an absent or empty value ends the sync with code 1008
        // before any network or Bluetooth work.
        PUK = pinManager.PUKForBtcode(model.getBtcode(), PinManager.CipherType.CipherTypeNone);
        if (PUK == null || PUK.length() == 0) {
            finishWithError(context, new BluetoothResponseException(1008, "PUK code not found"));
            return;
        }

        // Generated test pins skip the server request and go straight to the connection step.
        if (randomPinCodesForTest != null) {
            pinCodes = randomPinCodesForTest;
            connectPeripheral(context);
        } else {
            requestPinCodes(context);
        }
    }

    /**
     * Fetches the pins to sync for this btcode. The checks run in order: a failed call, an
     * interrupt requested while waiting and a nonzero server error code end with an error, while
     * an empty list ends as success carrying code 1005, so the caller sees success yet can tell
     * nothing was written.
     */
    private void requestPinCodes(final Context context)
    {
        String pinCodesURL = String.format("/peripherals/%s/sync_pin_codes", model.getBtcode());
        stlFacade.getPinCodesRequestCallback(pinCodesURL, (success, response, responseObject) -> {
            if (!success) {
                finishWithError(context, new BluetoothResponseException(1004, "sync pin codes API call failure"));
                return;
            }
            if (interrupt) {
                finishWithError(context, new BluetoothResponseException(999, "Interrupted"));
                return;
            }

            if (responseObject == null || responseObject.error_code != 0 ) {
                String errorMessage = "sync pin codes API call failure";
                if (visible) {
                    progressDialog.setMessage(errorMessage);
                }
                finishWithError(context, new BluetoothResponseException(1004, errorMessage));
                return;
            }

            if (response == null || response.list.size() == 0) {
                String errorMessage = "There are 0 pin to update/delete.";
                if (visible) {
                    progressDialog.setMessage(context.getString(R.string.no_pin_codes_to_sync));
                }
                finishWithSuccess(context,new BluetoothResponseException(1005, errorMessage));
            } else {
                pinCodes = response.list;
                connectPeripheral(context);
            }
        });
    }

    /**
     * Resets the per-walk counters, then connects and authenticates; only the authentication
     * callback continues to sendPuk, while the connection callback acts only on failure.
     */
    private void connectPeripheral(final Context context)
    {
        unsyncedPinCodes = new ArrayList<>();
        currentPinIndex = 0;
        currentLength = pinCodes.size();
        updatedPinCodeIds.clear();
        writePinRetrySemaphore = false;

        // Example: 23 pins give 23 / 5 = 4, so ids are posted after every 4 writes; 3 pins give 0,
        // raised to 1 so each write is posted, which also keeps the modulo in syncPinCodeAtIndex
        // from dividing by zero.
        updatePinsBatchQuantity = currentLength / 5;
        if (updatePinsBatchQuantity == 0) {
            updatePinsBatchQuantity = 1;
        }
        LogHelperSdk.i(TAG, "pin batch quantity is " + updatePinsBatchQuantity);

        peripheral.connectCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException exception) {
                if (!success) {
                    finishWithError(context, new BluetoothResponseException(1006, "connection error"));
                }
            }
        }, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException exception) {
                if (!success) {
                    finishWithError(context, new BluetoothResponseException(1006, "auth error"));
                    return;
                }
                sendPuk(context);
            }
        });
    }

    /**
     * Only raises the flag; the sync stops at the next point that polls it, such as
     * syncPinCodeMoveToNext or the pin-code request callback.
     */
    public void interruptSync() {
        LogHelperSdk.i(TAG, "interruptSync");
        interrupt = true;
    }

    /**
     * Sends the PUK to the authenticated peripheral while keeping the screen on and the link at
     * high priority. On acceptance the first pin is handled after 50 ms; error code 1 removes the
     * stored PUK and ends the sync, error code 2 writes the PUK to the peripheral and then runs
     * sendPuk again, and any other error ends with 1007.
     */
    private void sendPuk(final Context context)
    {
        LogHelperSdk.i(TAG, "[PinSyncManager] sending puk");

        if (!peripheral.isAuthenticated) {
            LogHelperSdk.e(TAG, "[PinSyncManager] FATAL ERROR: peripheral not authenticated");
            finishWithError(context, null);
            return;
        }

        if (context instanceof Activity) {
            LogHelperSdk.i(TAG, "enabled FLAG_KEEP_SCREEN_ON");
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            peripheral.requestConnectionPriorityHigh();
        }
        try {
            // The task fires at once and then every 35000 ms, skipping the request once interrupt
            // is set or authentication is lost; an earlier timer is cancelled first so a resent
            // PUK does not leave two timers running.
            connectionPriorityTimerTask = new TimerTask() {
                public void run() {
                    if (!interrupt && peripheral.isAuthenticated) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            LogHelperSdk.i(TAG, "requested connection priority HIGH from timer");
                            peripheral.requestConnectionPriorityHigh();
                        }
                    }
                }
            };
            if (connectionPriorityTimer != null) {
                connectionPriorityTimer.cancel();
            }
            connectionPriorityTimer = new Timer();
            connectionPriorityTimer.schedule(connectionPriorityTimerTask, 0, 35000); // 35 seconds
        }
        catch (Exception e) {
            LogHelperSdk.e(TAG, "Exception", e);
        }

        peripheral.sendPUK(PUK, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException exception) {
                if (success) {
                    // Starts the walk at index 0 as set in connectPeripheral; progress is pushed
                    // here only when the dialog is visible, whereas later steps broadcast it for
                    // every pin.
                    handler.postDelayed(() -> {
                        if (visible) {
                            updateProgress(context);
                        }
                        syncPinCodeAtIndex(context);
                    }, 50);
                    return;
                }

                if (exception.getErrorCode() == 1) {
                    PinManager.getInstance().removePUKForBtcode(peripheral.btcode);
                    String errorMessage = "Send PUK error: " + exception.getMessage() + " " + exception.getErrorCode();
                    if (visible) {
                        progressDialog.setMessage("Send PUK error: " + exception.getMessage() + " (" + exception.getErrorCode() + ")");
                    }
                    LogHelperSdk.d(TAG, errorMessage);
                    finishWithError(context, new BluetoothResponseException(1007, "send PUK failure"));
                    return;
                }
                if(exception.getErrorCode() == 2) {
                    // Puk is different Need to change
                    peripheral.setPUK(PUK, new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean success, BluetoothResponseException exception) {
                            if(success) {
                                // Puk is  changed successfully
                                PinManager.getInstance().setPUK(PUK, peripheral.btcode, PinManager.CipherType.CipherTypeNone);
                                String pukCipherAES = PinManager.getInstance().PUKForBtcode(peripheral.btcode, PinManager.CipherType.CipherTypeAES);
                                PukCode.postPukCodeCallback(model.getId(), pukCipherAES, PUK, null);
                                // Resend the PUK
                                sendPuk(context);
                            }else {
                                String errorMessage = "Send PUK error: " + exception.getMessage() + " " + exception.getErrorCode();
                                if (visible) {
                                    progressDialog.setMessage("Send PUK error: " + exception.getMessage() + " (" + exception.getErrorCode() + ")");
                                }
                                LogHelperSdk.d(TAG, errorMessage);
                                finishWithError(context, new BluetoothResponseException(1007, "send PUK failure"));

                            }
                        }
                    });
                }
                else {
                    LogHelperSdk.e(TAG, "Send PUK Error");
                    finishWithError(context, new BluetoothResponseException(1007, "send PUK failure"));
                }
            }
        });
    }

    /**
     * Handles one pin by its server flags: fwDelete 1 replaces the slot with a default pin holding
     * a fresh random code, fwUpdated 0 writes the server's pin, and any other pin is already
     * current and skipped. Each branch ends in syncPinCodeMoveToNext or a finish call, which is
     * what drives the walk forward.
     */
    private void syncPinCodeAtIndex(final Context context)
    {
        LogHelperSdk.i(TAG, "[PinSyncManager] syncing pin code at index: " + currentPinIndex);

        // model is null once reset or interruptAndFinish has run, so a call arriving after the
        // sync ended stops here with a plain failure.
        if (model == null) {
            if (syncCallback != null) {
                syncCallback.callback(false, null);
            }
            return;
        }

        final PinCode pinCode = pinCodes.get(currentPinIndex);
        if (pinCode.getFwDelete() == 1) {
            final int currentFirmwarePosition = pinCode.getFwPosition();

            // fill PIN with defaults
            final SteelPeripheralPin106 pin = SteelPeripheralPin106.defaultPin();

            pinCode.setFlags(pin.toJSON());
            pinCode.setPeripheralId(model.getId());
            pinCode.setFwPosition(currentFirmwarePosition);
            pinCode.setFwDelete(0);
            pinCode.setFwUpdated(1);

            // The digit count comes from the model's pin_code_digits setting when positive,
            // otherwise 4; a setting of 6 gives a six-digit random code.
            int pinCodeDigits = 4;
            int modelPinCodeDigits = model.getIntPeripheralSettingWithKey("pin_code_digits");
            if (modelPinCodeDigits > 0) {
                pinCodeDigits = modelPinCodeDigits;
            }

            String pinCodeString = PinManager.getInstance().generateRandomCode(pinCodeDigits);
            pin.code = pinCodeString;

            // The new code is sent to the server only in AES form ciphered with the PUK; if
            // ciphering fails the slot is not written and the walk moves on.
            String cipheredPIN = pinManager.cypherPINWithPUK(pin.code, PUK, PinManager.CipherType.CipherTypeAES);
            if (cipheredPIN == null || cipheredPIN.length() == 0) {
                LogHelperSdk.e(TAG, String.format(Locale.getDefault(),"sync pin code (DELETE) at index %d failed: PIN cannot be ciphered with PUK. skipping...", currentPinIndex));
                syncPinCodeMoveToNext(context);
                return;
            }

            pinCode.setCode(cipheredPIN);
            pinCode.setFlags(pin.toJSON());

            this.peripheral.setPinAtIndex(currentFirmwarePosition, pin, new BluetoothResponseCallback() {
                @Override
                public void callback(boolean success, BluetoothResponseException exception) {
                    if (success) {
                        // If the server update fails with error code 67, the pin is flagged for
                        // deletion again and the index stepped back, so the move to next returns
                        // to this pin and repeats the write.
                        stlFacade.updatePinCodeCallback(pinCode, (success1, response1, responseObject2) -> {
                            if (!success1 && responseObject2 != null && 67 == responseObject2.error_code) {
                                pinCode.setFwDelete(1);
                                currentPinIndex--;
                            }
                            syncPinCodeMoveToNext(context);
                        });
                    } else {
                        // A failed delete write is not retried; the walk continues with the next
                        // pin.
                        syncPinCodeMoveToNext(context);
                    }
                }
            });
        } else if (pinCode.getFwUpdated() == 0) {
            final int currentFirmwarePosition = pinCode.getFwPosition();
            final SteelPeripheralPin pin;
            // Flags containing "106" are parsed with the SteelPeripheralPin106 layout, any other
            // flags with the SteelPeripheralPin1 layout.
            if (pinCode.getFlags() != null && pinCode.getFlags().contains("106")) {
                pin = SteelPeripheralPin106.pinWithJsonString(pinCode.getFlags());
            } else {
                pin = SteelPeripheralPin1.pinWithJsonString(pinCode.getFlags());
            }
            String deciphered = pinManager.decypherPINWithPUK(pinCode.getCode(), PUK, PinManager.CipherType.CipherTypeAES);

            // Only deciphered codes of 4 to 6 characters are written; a failed decipher or any
            // other length skips this pin.
            if (deciphered == null || deciphered.length() < 4 || deciphered.length() > 6)
            {
                LogHelperSdk.e(TAG, "cannot decypher PIN code with PUK during sync. skipping...");
                syncPinCodeMoveToNext(context);
                return;
            }
            pin.code = deciphered;
            peripheral.setPinAtIndex(currentFirmwarePosition, pin, new BluetoothResponseCallback() {
                @Override
                public void callback(boolean success, BluetoothResponseException exception) {
                    if (success) {
                        writePinRetrySemaphore = false;
                        if (randomPinCodesForTest != null) {
                            syncPinCodeMoveToNext(context);
                            return;
                        }

                        updatedPinCodeIds.add(pinCode.getId());
                        // update Bulk
                        if (updatedPinCodeIds.size() % updatePinsBatchQuantity == 0 || currentPinIndex == currentLength - 1) {
                            postUpdatedPinCodeIds(context);
                        } else {
                            syncPinCodeMoveToNext(context);
                            return;
                        }
                    } else {
                        // Without interruptOnError, the first failure for a pin steps the index
                        // back so it is written once more; a second failure before any success
                        // ends the sync with the peripheral's error.
                        if (interruptOnError) {
                            finishWithError(context, exception);
                        } else {
                            if (writePinRetrySemaphore) {
                                finishWithError(context, exception);
                            } else {
                                // retry the write of this pin once
                                LogHelperSdk.w(TAG, "WARNING: pin at index write retry: " + currentPinIndex);
                                writePinRetrySemaphore = true;
                                currentPinIndex--;
                                syncPinCodeMoveToNext(context);
                            }
                        }
                    }
                }
            });
        } else {
            syncPinCodeMoveToNext(context);
        }
    }

    /**
     * Releases the single-sync guard and restores device state: stops the priority timer, returns
     * an authenticated link to balanced priority, clears keep-screen-on and disconnects if the
     * caller asked for it. The dialog and the callback are left to the finish methods.
     */
    public void reset(final Context context)
    {
        LogHelperSdk.i(TAG, "reset");

        model = null;
        interrupt = false;
        // Dropping the test pins makes the next sync fetch from the server unless
        // generateRandomPins is called again.
        randomPinCodesForTest = null;

        if (connectionPriorityTimer != null) {
            connectionPriorityTimer.cancel();
        }

        if (peripheral != null && peripheral.isAuthenticated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                peripheral.requestConnectionPriorityBalanced();
            }
        }

        if (context instanceof Activity) {
            LogHelperSdk.i(TAG, "disabled FLAG_KEEP_SCREEN_ON");
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (disconnect && peripheral != null) {
            if (peripheral.isAuthenticated) {
                peripheral.disconnectCallback(new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean success, BluetoothResponseException exception) {
                        LogHelperSdk.i(TAG, "peripheral disconnected");
                    }
                });
            }
        }
        // reset the flag so that later calls do not disconnect
        disconnect = false;
    }

    /**
     * Resets first, then reports success; the dialog is not dismissed, so it stays open showing
     * its last message.
     */
    private void finishWithSuccess(final Context context, BluetoothResponseException exception) {
        LogHelperSdk.i(TAG, "finishWithSuccess");
        reset(context);
        if (syncCallback != null) {
            syncCallback.callback(true, exception);
        }
    }

    /**
     * Unlike finishWithSuccess, this dismisses the dialog when visible; the caller gets false with
     * the given exception, which may be null.
     */
    private void finishWithError(final Context context, BluetoothResponseException exception) {
        LogHelperSdk.i(TAG, "finishWithError: " + (exception != null ? exception.getMessage() : null));
        reset(context);
        if (visible) {
            progressDialog.dismiss();
        }
        if (syncCallback != null) {
            syncCallback.callback(false, exception);
        }
    }


    /**
     * Cancel path, taken from the dialog button or a polled interrupt: it cancels the connection,
     * releases the guard, stops the timer and any scan, clears keep-screen-on and reports success
     * with a null error. reset is not called, so interrupt stays set until the next executeSync
     * and the disconnect flag is kept.
     */
    private void interruptAndFinish() {
        LogHelperSdk.i(TAG, "interruptAndFinish");
        if (peripheral != null) {
            peripheral.cancelConnection();
        }
        if (visible) {
            progressDialog.dismiss();
        }
        model = null;
        if (connectionPriorityTimer != null) {
            connectionPriorityTimer.cancel();
        }
        if (syncContext instanceof Activity) {
            LogHelperSdk.i(TAG, "disabled FLAG_KEEP_SCREEN_ON");
            ((Activity) syncContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (bleScannerStarted) {
            STLBluetoothScannerManager.getInstance().stopScan();
        }
        if (syncCallback != null) {
            syncCallback.callback(true, null);
        }
    }

    /**
     * Posts the collected ids as updated, then moves to the next pin.
     */
    private void postUpdatedPinCodeIds(final Context context) {
        // Sends the ids as comma-separated text marked fwUpdated 1 for this peripheral; the list
        // is cleared whether the post succeeds or fails, and only success continues the walk.
        PinCodeRequest request = new PinCodeRequest();
        request.setPinCodeIds(TextUtils.join(",", updatedPinCodeIds));
        request.setPeripheralId(String.valueOf(model.getId()));
        request.setFwUpdated(String.valueOf(1));
        stlFacade.updatePinCodes(request, (success1, response1, responseObject1) -> {
            updatedPinCodeIds.clear();
            if (success1)
            {
                syncPinCodeMoveToNext(context);
            } else {
                if (responseObject1 != null) {
                    finishWithError(context,new BluetoothResponseException(responseObject1.error_code, responseObject1.error_message));
                } else {
                    finishWithError(context, null);
                }
            }

        });
    }

    /**
     * Advance step shared by every pin outcome: it polls interrupt first, then finishes at the
     * last index or increments and handles the next pin. At the last index pending ids are posted
     * first, and because postUpdatedPinCodeIds calls back here with an empty list, only that
     * second pass broadcasts finished and completes.
     */
    private void syncPinCodeMoveToNext(final Context context)
    {
        LogHelperSdk.i(TAG, "syncPinCodeMoveToNext");

        if (interrupt) {
            interruptAndFinish();
            return;
        }

        if (currentPinIndex == (currentLength - 1)) {
            if (!updatedPinCodeIds.isEmpty()) {
                postUpdatedPinCodeIds(context);
                return;
            }
            if (visible) {
                progressDialog.setMessage(context.getString(R.string.pin_sync_manager_finished));
                progressDialog.setProgress(100);
                progressDialog.setCanceledOnTouchOutside(false);
                // The label changes and the button now only dismisses the dialog.
                progressDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(context.getString(R.string.ok));
                // The dialog is captured in a local so the listener dismisses this dialog even
                // after executeSync clears the field for a later sync.
                final ProgressDialog finishedDialog = progressDialog;
                progressDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> finishedDialog.dismiss());
            }
            Intent intent = new Intent(kPinManagerFinished);
            intent.putExtra(kPinManagerProgressBtcodeExtra, peripheral.btcode);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            finishWithSuccess(context, null);
        } else {
            ++currentPinIndex;
            updateProgress(context);
            syncPinCodeAtIndex(context);
        }
    }

    /**
     * Example: at index 2 of 8 pins the progress is 2 * 100 / 8 = 25 and the message reads 3/8,
     * counting the pin about to be written; the broadcast is sent whether or not the dialog is
     * visible.
     */
    private void updateProgress(final Context context)
    {
        LogHelperSdk.i(TAG, "updateProgress");
        int currentProgress = (currentPinIndex * 100) / currentLength;
        if (visible) {
            progressDialog.setMessage(String.format(Locale.getDefault(), "%s %d/%d", context.getString(R.string.pin_sync_manager_sync_pin), currentPinIndex+1, currentLength));
            progressDialog.setProgress(currentProgress);
        }
        Intent intent = new Intent(kPinManagerProgress);
        intent.putExtra(kPinManagerProgressBtcodeExtra, peripheral.btcode);
        intent.putExtra(kPinManagerProgressExtra, currentProgress);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Builds the dialog when none exists for this sync; on the scanner re-entry only the message
     * is reset. The dialog cannot be cancelled by touch or back, so its positive button, labelled
     * cancel, is the way to stop: it sets interrupt and ends at once through interruptAndFinish.
     */
    private void showProgressDialog(final Context context)
    {
        LogHelperSdk.i(TAG, "showProgressDialog");
        if (progressDialog != null)
        {
            progressDialog.setMessage(context.getString(R.string.requesting_pin_to_sync));
        }
        else
        {
            progressDialog = new ProgressDialog(context, R.style.SteelAlertDialog);
            progressDialog.setTitle(R.string.pin_sync_manager_title);
            progressDialog.setMessage(context.getString(R.string.requesting_pin_to_sync));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.cancel), (dialog, which) -> {
                interrupt = true;
                interruptAndFinish();
            });
            progressDialog.show();

            // tint the title divider, if the dialog has one
            try {
                // The platform's title divider is looked up by resource name; a missing view or
                // any exception leaves the dialog unchanged.
                int dividerId = progressDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = progressDialog.findViewById(dividerId);
                if (divider != null) {
                    int dividerColor = context.getResources().getColor(R.color.white);
                    divider.setBackgroundColor(dividerColor);
                }
            }
            catch (Exception ignored) {
            }
        }
    }

    // DEBUG METHODS
    public void generateRandomPins(int quantity)
    {
        // Builds quantity fake pins at firmware positions 0 to quantity - 1 with codes 1000, 1001
        // and so on, ciphered with whatever PUK the last beginSync loaded; model must be non-null
        // when quantity is positive, and beginSync then uses this list instead of the server's.
        randomPinCodesForTest = new ArrayList<>();
        for (int i = 0; i < quantity; i++) {

            PinCode pinCode = new PinCode();
            pinCode.setBtcode(model.getBtcode());

            pinCode.setFwPosition(i);
            pinCode.setFwUpdated(0);
            pinCode.setFlags(SteelPeripheralPin106.defaultFlags());

            String fakePIN = String.format(Locale.getDefault(), "%d", i+1000);
            pinCode.setCode(pinManager.cypherPINWithPUK(fakePIN, PUK, PinManager.CipherType.CipherTypeAES));
            randomPinCodesForTest.add(pinCode);
        }
    }
}
