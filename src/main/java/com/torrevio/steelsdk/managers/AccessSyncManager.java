/*
 * Syncs PIN access logs from a Bluetooth peripheral and uploads them to the server. syncAccessPins
 * connects, reads how many logs the device holds and reads them one at a time, storing each in the
 * local PinAccessLogDao store. It then calls sendToServer, which posts every stored log and
 * deletes the sent ones. Each step starts inside the callback of the step before it. While a sync
 * runs, model is non-null and blocks another one. Progress goes out as broadcasts to the app's own
 * package and, when visible, to a ProgressDialog. syncAccessCounter is a separate path that reads
 * the device's open counter and queues a background worker.
 */
package com.torrevio.steelsdk.managers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.work.WorkInfo;

import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPinAccessLog;
import com.torrevio.ble.peripherals.steel.SteelPinAccessLogCount;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.steel.network.models.LogUsagePost;
import com.torrevio.steel.network.models.LogUsagesPost;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.realm.realmdaos.AccessCounterRealmDao;
import com.torrevio.steel.realm.realmdaos.PinAccessLogDao;
import com.torrevio.steel.realm.realmmodels.RLMPinAccessLog;
import com.torrevio.steel.realm.utilities.AccessCounterListener;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.STLDateUtils;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.utilities.LogHelperSdk;
import com.torrevio.steelsdk.workers.STLSyncAccessCounterWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccessSyncManager {
    /**
     * Broadcast actions and extra keys; every broadcast is sent with setPackage set to the app's
     * own package.
     */
    public final static String kAccessManagerStarted = "kAccessManagerStarted";
    public static final String kAccessManagerProgress = "kAccessManagerProgress";
    public static final String kAccessManagerProgressBtcodeExtra = "kAccessManagerProgressBtcodeExtra";
    public static final String kAccessManagerFinished = "kAccessManagerFinished";
    public static final String kAccessManagerProgressExtra = "kAccessManagerProgressExtra";

    /**
     * Error codes passed to SyncCallback inside the BluetoothResponseException on each failure
     * path.
     */
    private final static int ERROR_CONNECTION_FAILED = 1001;
    private final static int ERROR_SEND_PUK_FAILED = 1002;
    private final static int ERROR_PUK_CODE_UNAVAILABLE = 1003;
    private final static int ERROR_INVALID_PERIPHERAL_MODEL = 1004;
    private final static int ERROR_PERIPHERAL_PIN_NOT_SUPPORTED = 1005;
    private final static int ERROR_NETWORK_UNAVAILABLE = 1006;
    private final static int ERROR_BLE_PERIPHERAL_UNAVAILABLE = 1007;
    private final static int ERROR_READ_PIN_LOG_COUNT_FAILED = 1008;
    private final static int ERROR_SEND_ACCESS_LOGS_TO_SERVER = 1009;
    private final static int ERROR_SYNC_ALREADY_IN_PROGRESS = 1010;

    private final String TAG = AccessSyncManager.class.getSimpleName();
    private ProgressDialog progressDialog = null;
    /**
     * visible means progressDialog exists, so every use of the dialog is guarded by it.
     * updateServer decides whether send posts the logs. interrupt is set by interruptSync or the
     * dialog's Cancel button.
     */
    private boolean visible, updateServer, interrupt;
    /**
     * Non-null only while a pin sync is running; reset clears it so that a new sync can start.
     */
    private Peripheral model;
    private SteelPeripheral peripheral;
    private SteelPinAccessLogCount accessLogCount;
    private final boolean testMode = false;
    /**
     * accessCounter is the log count reported by the peripheral; readAccessLogCounter counts the
     * logs read in the current pass.
     */
    private int accessCounter = 0, readAccessLogCounter = 0;
    private ArrayList<LogUsagePost> logUsagesToSend = new ArrayList<>();
    private Context context;
    private SyncCallback syncCallback;

    public AccessSyncManager() {
    }

    /**
     * Validates its arguments, looks up the peripheral by btcode, reads its diagnostics and stores
     * peripheral.countOpen through AccessCounterRealmDao. The listener gets false on every failure
     * path and true after a successful store. This path never touches the pin-sync fields, so it
     * can run alongside syncAccessPins.
     */
    public void syncAccessCounter(final Context context, final String btcode, final AccessCounterListener accessCounterListener) {
        if (context == null) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: syncAccessCounter() context null");
            if (accessCounterListener != null) {
                accessCounterListener.onLogCompleted(false, "ILLEGAL STATE: syncAccessCounter() context null");
            }
            return;
        }
        if (TextUtils.isEmpty(btcode)) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: syncAccessCounter() btcode empty or null");
            if (accessCounterListener != null) {
                accessCounterListener.onLogCompleted(false, "ILLEGAL STATE: syncAccessCounter() context null");
            }
            return;
        }

        final SteelPeripheral peripheral = STLCentralManager.getInstanceForApplication(context).getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: syncAccessCounter() peripheral null");
            if (accessCounterListener != null) {
                accessCounterListener.onLogCompleted(false, "ILLEGAL STATE: syncAccessCounter() peripheral null");
            }
            return;
        }

        peripheral.readDiagnosticsCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException bluetoothResponseException) {
                if (!success) {
                    if (accessCounterListener != null) {
                        // Passes an empty message when the read fails without an exception.
                        accessCounterListener.onLogCompleted(false, bluetoothResponseException != null ? bluetoothResponseException.getMessage() : "");
                    }
                } else  {
                    if (peripheral == null) {
                        if (accessCounterListener != null) {
                            accessCounterListener.onLogCompleted(false, null);
                        }
                        return;
                    }
                    AccessCounterRealmDao.add(btcode, peripheral.countOpen, new AccessCounterListener() {
                        @Override
                        public void onLogCompleted(boolean success, String error) {
                            if (success) {
                                // A null list and an empty list are treated alike, so the worker
                                // is queued only when no work info is found under
                                // ACCESS_COUNTER_WORK.
                                List<WorkInfo> workInfoList = new STLWorkerManager().getInfo("ACCESS_COUNTER_WORK").getValue();
                                if (workInfoList != null) workInfoList = workInfoList.isEmpty() ? null : workInfoList;

                                if (workInfoList == null) {
                                    new STLWorkerManager().enqueueWork(STLSyncAccessCounterWorker.class);
                                }

                                if (accessCounterListener != null) {
                                    accessCounterListener.onLogCompleted(true, error);
                                }
                            } else {
                                if (accessCounterListener != null) {
                                    accessCounterListener.onLogCompleted(false, error);
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * When a sync is already running, this call is rejected with ERROR_SYNC_ALREADY_IN_PROGRESS
     * through its own callback, and the running sync's state is left alone. Otherwise all fields
     * are overwritten before validation, so the finishWithError calls below use this call's
     * callback and visible flag.
     */
    public void syncAccessPins(Context context, Peripheral model, SteelPeripheral peripheral, boolean visible, boolean sendToServer, SyncCallback syncCallback) {
        if (this.model != null) {
            LogHelperSdk.w(TAG, "access sync already in progress for " + this.model.getBtcode());
            if (syncCallback != null) {
                syncCallback.callback(false, new BluetoothResponseException(ERROR_SYNC_ALREADY_IN_PROGRESS, "Sync already in progress"));
            }
            return;
        }
        // reset data --------------
        this.model = model;
        this.peripheral = peripheral;
        this.visible = visible;
        this.updateServer = sendToServer;
        this.context = context;
        this.syncCallback = syncCallback;
        interrupt = false;
        // The dialog is shown before the argument checks so that their messages can be written
        // into it; finishWithError then dismisses it.
        if (visible) {
            showProgressDialog();
        }
        if (model == null || model.getBtcode() == null) {
            if (visible)
                progressDialog.setMessage("ILLEGAL STATE: peripheral model is null");
            finishWithError(new BluetoothResponseException(ERROR_INVALID_PERIPHERAL_MODEL, "ILLEGAL ARGUMENT: model"));
            return;
        }
        if (!model.isPinPukSupported()) {
            finishWithError(new BluetoothResponseException(ERROR_PERIPHERAL_PIN_NOT_SUPPORTED, "model does not support PIN/PUK. skipping..."));
            return;
        }
        if (peripheral == null) {
            if (visible)
                progressDialog.setMessage(context.getString(R.string.sclak_not_near));
            finishWithError(new BluetoothResponseException(ERROR_BLE_PERIPHERAL_UNAVAILABLE, "ILLEGAL ARGUMENT: peripheral"));
            return;
        }
        // The started broadcast goes out only after every argument check has passed.
        Intent intent = new Intent(kAccessManagerStarted);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // CONNECT ------------------------------------
        peripheral.connectAuthCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException bluetoothResponseException) {
                if (!success) {
                    finishWithError(new BluetoothResponseException(ERROR_CONNECTION_FAILED, "BLE connection failed"));
                } else {
                    readPinLogCount();
                }
            }
        });
    }

    /**
     * Error code 1 means the PIN is absent. The PUK is then sent and, on success, the whole count
     * read starts again. Any other error ends the sync with ERROR_READ_PIN_LOG_COUNT_FAILED.
     */
    private void readPinLogCount() {
        LogHelperSdk.d(TAG, "read pin log count");
        // READ PIN LOG COUNT -------------------------------------
        peripheral.readPinLogCountCallback((success, bluetoothResponseException, pinAccessLogsCount) -> {
            if (!success) {
                switch (bluetoothResponseException.getErrorCode()) {
                    // PIN code absent: send the PUK and retry
                    case 1:
                        insertPukAndContinue(new BluetoothResponseCallback() {
                            @Override
                            public void callback(boolean success, BluetoothResponseException bluetoothResponseException) {
                                if (!success) {
                                    finishWithError(new BluetoothResponseException(ERROR_READ_PIN_LOG_COUNT_FAILED, "PUK code not found"));
                                } else {
                                    readPinLogCount();
                                }
                            }
                        });
                        return;
                    default:
                        finishWithError(new BluetoothResponseException(ERROR_READ_PIN_LOG_COUNT_FAILED, "PUK code not found"));
                        return;
                }
            } else {
                // Each pass starts counting from 0. For example, a logUsed of 3 gives three reads
                // before the upload.
                accessLogCount = pinAccessLogsCount;
                accessCounter = pinAccessLogsCount.getLogUsed();
                LogHelperSdk.d(TAG, "peripheral " + peripheral.getBtcode() + " pin log count: " + accessCounter);
                readAccessLogCounter = 0;
                syncNextAccessLog();
            }
        });
    }

    /**
     * Can also be called on its own to upload logs stored earlier. It sends everything in the
     * local store, not just this pass. When offline it ends a running sync with an error.
     */
    public void sendToServer(Context context) {
        this.context = context;
        // With no sync running, this becomes a standalone upload: it always posts, shows no dialog
        // and reports to no callback.
        if (model == null) {
            updateServer = true;
            visible = false;
            syncCallback = null;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperSdk.w(TAG, "there is no internet connection. skipping...");
            // Offline with no sync running, it just returns and the stored logs stay for a later
            // call.
            if (model != null)
                finishWithError(new BluetoothResponseException(ERROR_NETWORK_UNAVAILABLE, "No internet connection"));
            return;
        }
        // The list must be rebuilt from the store before send, because send decides on its size.
        prepareLogUsagesToSend();
        send();
    }

    /**
     * Works as a loop made of callbacks. Each successful read increments the counter, stores the
     * log and calls this method again. An interrupt is honoured only here, so a read already in
     * progress still completes, and the logs gathered so far are still uploaded.
     */
    private void syncNextAccessLog() {
        if (testMode) {
            syncNextAccessLogTest();
            return;
        }

        // Stops once as many logs have been read as the count reported, or when interrupted. With
        // a count of 0 this sends at once, so updateProgress never divides by zero.
        if (interrupt || readAccessLogCounter == accessCounter) {
            sendToServer(context);
            return;
        }

        // Reports the 1-based position of the log about to be read, before the read starts.
        updateProgress();

        peripheral.readNextAccessLogCallback((success, bluetoothResponseException, log) -> {
            if (!success) {
                switch (bluetoothResponseException.getErrorCode()) {
                    // PIN code absent: send the PUK and retry
                    case 1:
                        // After the PUK is accepted, the same read is retried without advancing
                        // the counter.
                        insertPukAndContinue(new BluetoothResponseCallback() {
                            @Override
                            public void callback(boolean success, BluetoothResponseException bluetoothResponseException) {
                                if (success) syncNextAccessLog();
                            }
                        });
                        break;
                    // no more access logs on the peripheral
                    case 2:
                        // The peripheral ran out of logs before the reported count was reached;
                        // whatever is stored is uploaded anyway.
                        sendToServer(context);
                        break;
                    default:
                        finishWithError(new BluetoothResponseException(ERROR_READ_PIN_LOG_COUNT_FAILED, "Read access log failed"));
                        break;
                }
            } else {
                syncNextAccessLogSuccess(log);
            }
        });
    }

    private void syncNextAccessLogTest() {
        SteelPinAccessLog log = SteelPinAccessLog.buildRandom();
        syncNextAccessLogSuccess(log);
    }

    /**
     * Looks up the PUK for the current peripheral's btcode. A missing PUK ends the sync with
     * ERROR_PUK_CODE_UNAVAILABLE, and a rejected send ends it with ERROR_SEND_PUK_FAILED. The
     * callback is invoked only on success, and then always with true.
     */
    private void insertPukAndContinue(final BluetoothResponseCallback callback) {
        String PUK = PinManager.getInstance().PUKForBtcode(peripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);
        if (TextUtils.isEmpty(PUK)) {
            finishWithError(new BluetoothResponseException(ERROR_PUK_CODE_UNAVAILABLE, "PUK NOT FOUND"));
            return;
        }

        peripheral.sendPUK(PUK, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException bluetoothResponseException) {
                if (!success) {
                    finishWithError(new BluetoothResponseException(ERROR_SEND_PUK_FAILED, "SEND PUK FAILED"));
                } else {
                    if (callback != null) {
                        callback.callback(true, bluetoothResponseException);
                    }
                }
            }
        });
    }

    /**
     * Stores a log under the given btcode. The private overload below always uses the current
     * peripheral's btcode.
     */
    public void writeAccessLog(String btcode, SteelPinAccessLog log) {
        PinAccessLogDao.writeAccessLog(btcode, log);
    }

    private void writeAccessLog(SteelPinAccessLog log) {
        writeAccessLog(this.peripheral.getBtcode(), log);
    }

    private void syncNextAccessLogSuccess(SteelPinAccessLog log) {
        // The counter is incremented before the recursive call, so the stop check in
        // syncNextAccessLog sees the new count.
        readAccessLogCounter++;
        writeAccessLog(log);
        syncNextAccessLog();
    }

    /**
     * Builds the upload list from every log in the local store, including logs left over from
     * earlier passes or other peripherals. Entries with no date are logged and skipped.
     */
    private void prepareLogUsagesToSend() {
        if (logUsagesToSend == null) {
            logUsagesToSend = new ArrayList<>();
        }
        logUsagesToSend.clear();

        List<RLMPinAccessLog> rlmPinAccessLogs = PinAccessLogDao.getAccessLogs();
        for (RLMPinAccessLog rlmPinAccessLog : rlmPinAccessLogs) {
            String btcode = rlmPinAccessLog.getBtcode();
            Date logDate = rlmPinAccessLog.getLogDate();
            if (logDate == null) {
                LogHelperSdk.e(TAG, "ILLEGAL STATE: RLMPinAccessLog --> null logDate with btcode: " + btcode);
                continue;
            }
            // Dividing the milliseconds by 1000 gives whole seconds, so 5,000 ms becomes 5. The
            // value is then passed through STLDateUtils.getDate and converted back to seconds the
            // same way.
            long timeNano = logDate.getTime() / 1000;
            timeNano = STLDateUtils.getDate(timeNano).getTime() / 1000;
            // Every entry is posted with the KeypadPin ordinal, while access_type carries the type
            // stored with the log.
            LogUsagePost logUsagePost = new LogUsagePost(btcode, timeNano, STLAccessLogType.KeypadPin.ordinal());
            logUsagePost.pin_code = rlmPinAccessLog.getPinCode();
            logUsagePost.access_type = rlmPinAccessLog.getLogType();
            logUsagesToSend.add(logUsagePost);
        }
    }


    private void send() {
        // With nothing to upload, the sync finishes successfully without a network call.
        if (logUsagesToSend.size() == 0) {
            if (visible)
                progressDialog.setMessage("There are 0 access logs to sync. Sync completed");

            finishWithSuccess();
            return;
        }

        // Without updateServer, the logs stay in the local store. The finished broadcast and the
        // callback happen only when a sync is running.
        if (!updateServer) {
            if (visible)
                progressDialog.setMessage(context.getString(R.string.pin_sync_manager_finished));

            if (model != null) {
                Intent intent = new Intent(kAccessManagerFinished);
                intent.putExtra(kAccessManagerProgressBtcodeExtra, model.getBtcode());
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                finishWithSuccess();
            }
            return;
        }

        if (visible) {
            progressDialog.setMessage(String.format(Locale.getDefault(), "Sending %d access logs to server...", readAccessLogCounter));
        }

        // Deleting only after a successful post means that, on failure, the logs stay stored and
        // the next sendToServer retries all of them.
        LogUsagesPost.postLogUsagesCallback(new LogUsagesPost(logUsagesToSend), (success, responseObject, extra) -> {
            if (success) {
                LogHelperSdk.i(TAG, "synced " + logUsagesToSend.size() + " access log to server. deleting local data and finishing...");
                // DELETE ALL SENT ACCESS LOGS
                PinAccessLogDao.deleteSentAccessLogs();
                finishWithSuccess();
            } else {
                LogHelperSdk.e(TAG, "sync access log failed with response: " + responseObject);
                finishWithError(new BluetoothResponseException(ERROR_SEND_ACCESS_LOGS_TO_SERVER, "Error sending access logs to server"));
            }
        });
    }

    // UTILITIES
    public void interruptSync() {
        // Only raises the flag; syncNextAccessLog acts on it before the next read.
        interrupt = true;
    }

    private void reset() {
        // Clears only model and interrupt, which is enough to let a new syncAccessPins start; the
        // other fields keep their last values until then.
        model = null;
        interrupt = false;
    }

    private void finishWithSuccess() {
        finishWithSuccess(null);
    }

    private void finishWithSuccess(BluetoothResponseException bluetoothResponseException) {
        reset();
        if (syncCallback != null) {
            syncCallback.callback(true, bluetoothResponseException);
        }
    }

    /**
     * Unlike the success path, this dismisses the progress dialog when one was shown.
     */
    private void finishWithError(BluetoothResponseException bluetoothResponseException) {
        reset();
        if (visible)
            progressDialog.dismiss();

        if (syncCallback != null) {
            syncCallback.callback(false, bluetoothResponseException);
        }
    }

    private void updateProgress() {
        // Integer division gives a value from 0 to 100. For example, with accessCounter 4, the
        // first read (counter 0) gives 25 and the last (counter 3) gives 100.
        final int progress = (readAccessLogCounter + 1) * 100 / accessCounter;
        if (visible) {
            progressDialog.setMessage(String.format(Locale.getDefault(), "%s %d/%d", context.getString(R.string.pin_sync_manager_sync_pin), (readAccessLogCounter + 1), accessCounter));
            progressDialog.setProgress(progress);
        }

        // The progress broadcast is sent whether or not the dialog is visible.
        Intent intent = new Intent(kAccessManagerProgress);
        intent.putExtra(kAccessManagerProgressBtcodeExtra, peripheral.getBtcode());
        intent.putExtra(kAccessManagerProgressExtra, progress);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Uses a horizontal bar from 0 to 100 with no number text. Its Cancel button only raises
     * interrupt, so the sync stops at the next read and still uploads what it has collected.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(context, R.style.SteelAlertDialog);
        progressDialog.setTitle(R.string.pin_sync_manager_title);
        progressDialog.setMessage("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interrupt = true;
            }
        });
        progressDialog.show();
        // Looks up the platform title divider by its resource name and paints it white; this has
        // to run after show(), because the view does not exist before then.
        int dividerId = progressDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        progressDialog.findViewById(dividerId).setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    /**
     * On failure, success is false and the exception carries one of the error codes above; on
     * success, the exception passed is null.
     */
    public interface SyncCallback {
        void callback(boolean success, BluetoothResponseException bluetoothResponseException);
    }
}
