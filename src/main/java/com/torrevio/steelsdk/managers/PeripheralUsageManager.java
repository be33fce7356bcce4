package com.torrevio.steelsdk.managers;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torrevio.ble.enums.PeripheralActionError;
import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.enums.STLProximity;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.managers.ShakeAndOpenAnalyzer;
import com.torrevio.ble.managers.TocTocGestureAnalyzer;
import com.torrevio.ble.managers.TocTocGestureCallback;
import com.torrevio.ble.peripherals.EntrematicPeripheral;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.services.SequenceActionType;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.NotificationUtility;
import com.torrevio.sdk.interfaces.STLPeripheralEvaluationCallback;
import com.torrevio.sdk.managers.EntrematicSyncManager;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.sdk.peripherals.OpeningAction;
import com.torrevio.sdk.peripherals.callbacks.PeripheralUsageResponseCallback;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.enums.PrivilegeStatus;
import com.torrevio.steel.listeners.IManualActionListener;
import com.torrevio.steel.managers.STLAndroidPermissionsManager;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.realm.realmdaos.AccessLogDao;
import com.torrevio.steel.services.BackgroundSclakAction;
import com.torrevio.steel.utilities.CalendarHelper;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.STLDateUtils;
import com.torrevio.steel.utilities.STLSettingsUtilities;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.errors.STLMQTTErrorCode;
import com.torrevio.steelsdk.managers.security.SecurityLevelManager;
import com.torrevio.steelsdk.utilities.AlertUtils;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callers normally reach it through getInstance, so the listener map, the running-evaluation
 * marks, the error maps and the cached central manager are shared by every evaluation in the
 * process.
 */
public class PeripheralUsageManager implements OpeningAction {

    private static final String TAG = PeripheralUsageManager.class.getSimpleName();

    /**
     * DEV / TEST use only
     */
    public static final boolean ENABLE_TESTING_MODE_NO_OPEN = false;

    private static final boolean pauseScanWhileConnecting = true;

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static PeripheralUsageManager INSTANCE;
    private final int currentPeripheralInGroupIndex;
    /**
     * One worker thread, so queued evaluation tasks start strictly one after another and the
     * privilege walk runs off the main thread until a result is posted back.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; alerts, manual-action listener calls and most evaluation and
     * response callbacks are posted through it so they run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The public centralized callback is told about every successful hardware action from
     * afterOpenSuccessHook, after the per-call response callback. The delegate supplies the UI
     * prompts for remote use, missing proximity and moving closer; when it is null those prompts
     * are skipped.
     */
    public PeripheralUsageResponseCallback centralizedPeripheralUsageCallback; private PeripheralUsageManagerDelegate delegate;
    /**
     * Filled lazily by getCentralManager; the first context passed decides which application
     * instance is cached.
     */
    private STLCentralManager centralManager;
    /**
     * Must be set before evaluating any privilege that requires confirmation, otherwise
     * evaluateNextPrivilege throws IllegalArgumentException.
     */
    private IEntryPhoneManager entryPhoneManager;
    /**
     * Gates alert() and the failure toast in sclakFinishActionError; the battery alerts do not
     * read it.
     */
    private boolean enableAlerts = true;
    /**
     * Set by the host app. When true, listener notifications are skipped, the BLE scan is neither
     * paused nor restarted, the duplicate-evaluation guard is bypassed, confirmations report
     * BackgroundCannotProceed and alerts become system notifications.
     */
    private boolean appInBackground = false;

    // if true, alerts for no proximity won't be shown
    private boolean overrideProximityCheck = false;
    private final PermissionsManager permissionsManager = new PermissionsManager();
    private final STLFacade stlFacade = STLFacade.getInstance();
    /**
     * Both maps are keyed by privilege id and filled together by addEvaluationError; each new
     * evaluation run clears them before its walk starts.
     */
    private final HashMap<String, PeripheralActionError> evaluationErrors = new HashMap<>();
    private final HashMap<String, String> evaluationErrorMessages = new HashMap<>();
    /**
     * Response callbacks stored by btcode in evaluateSteelUsage; only the MQTT reply in
     * confirmRemoteUse reads them back, and a later call for the same btcode replaces the earlier
     * entry.
     */
    private final HashMap<String, BluetoothResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Position of the privilege being checked in the peripheral's list; -1 before the first step,
     * so the first advance lands on index 0.
     */
    private int evaluatedPrivilegeIndex = -1;
    /**
     * The btcode list is the duplicate guard tested in evaluatePeripheralUsage; the peripheral
     * list mirrors it for getEvaluatingPeripherals. Both change only under the instance lock.
     */
    private final ArrayList<String> runningEvaluationBtcodes = new ArrayList<>();
    private final ArrayList<Peripheral> runningEvaluationPeripherals = new ArrayList<>();
    /**
     * Listeners keyed by the alias given at registration; lookups in this class use either the
     * usage id or the peripheral btcode as the key.
     */
    private final HashMap<String,IManualActionListener> manualActionListeners = new HashMap<>();
        /**
         * Per-instance access log sync manager, used by accessLogSync and stopped by interrupt().
         */
        private final AccessSyncManager accessSyncManager = new AccessSyncManager();
    private final STLGPSManager gpsManager = new STLGPSManager();

    public PeripheralUsageManager() {
        this.currentPeripheralInGroupIndex = -1;
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static PeripheralUsageManager getInstance() {
        if (INSTANCE == null) INSTANCE = new PeripheralUsageManager();
        return INSTANCE;
    }

    /**
     * Stamps the discovered peripheral's authDateTime just before steelAction runs execute on it.
     * With a cached model the stamp is the current wall-clock time in the peripheral's own time
     * zone; without one it falls back to the device's new Date(). A null peripheral only logs.
     */
    public static void setDateOnPeripheral(STLDiscoveredPeripheral peripheral) {
        if (peripheral == null) {
            LogHelperSdk.w(TAG, "ILLEGAL ARGUMENT: peripheral is null");
            return;
        }
        Peripheral model = STLFacade.getInstance().getPeripheralWithBtcode(peripheral.getBtcode());
        if (model == null) {
            peripheral.authDateTime = new Date();
            LogHelperSdk.w(TAG, "ILLEGAL ARGUMENT: model is null with btcode: " + peripheral.getBtcode());
            return;
        }
        // The model's raw zone string is resolved first so the DateTime fields hold the
        // peripheral's local time, and those fields are then converted to a Date.
        DateTime now = DateTime.now(STLDateUtils.getTimeZoneFromTimeZoneString(model.getTimeZoneRaw()));
        peripheral.authDateTime = CalendarHelper.convertDateTimeToDateWithTime(now);
    }

    public void setOverrideProximityCheck(boolean overrideProximityCheck) {
        this.overrideProximityCheck = overrideProximityCheck;
    }

    public void setDelegate(PeripheralUsageManagerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Empty or null aliases are ignored; registering the same alias again replaces the earlier
     * listener.
     */
    public void addManualSclakActionListener(String manualSclakActionListenerAlias, IManualActionListener manualSclakActionListener) {
        if (!TextUtils.isEmpty(manualSclakActionListenerAlias)) {
            this.manualActionListeners.put(manualSclakActionListenerAlias, manualSclakActionListener);
        }
    }

    /**
     * Empty or null keys are ignored, so nothing is removed for them.
     */
    public void removeManualSclakActionListener(String manualSclakActionListenerKey) {
        if (!TextUtils.isEmpty(manualSclakActionListenerKey)) {
            this.manualActionListeners.remove(manualSclakActionListenerKey);
        }
    }

    public void setEnableAlerts(boolean enableAlerts) {
        this.enableAlerts = enableAlerts;
    }

    public IEntryPhoneManager getEntryPhoneManager() {
        return entryPhoneManager;
    }

    public void setEntryPhoneManager(IEntryPhoneManager entryPhoneManager) {
        this.entryPhoneManager = entryPhoneManager;
    }

    public boolean isAppInBackground() {
        return appInBackground;
    }

    public void setAppInBackground(boolean appInBackground) {
        this.appInBackground = appInBackground;
    }

    /**
     * True while at least one btcode is marked as under evaluation; marks are released by
     * resetSemaphores or interrupt.
     */
    public synchronized boolean isEvaluating() {
        return runningEvaluationBtcodes.size() > 0;
    }

    /**
     * Clears the running marks and the error types under the lock, then asks the PIN sync and
     * access sync managers to stop. Tasks already queued on the executor are not cancelled here.
     */
    public void interrupt() {
        LogHelperSdk.i(TAG, "interrupt");
        synchronized (this) {
            evaluationErrors.clear();
            runningEvaluationPeripherals.clear();
            runningEvaluationBtcodes.clear();
        }
        PinSyncManager.getInstance().interruptSync();
        accessSyncManager.interruptSync();
    }

    /**
     * In the background the scan is left alone and the callback runs at once on the calling
     * thread; in the foreground the scanner is stopped first and invokes the callback itself. A
     * null callback is allowed.
     */
    private void pauseBleScan(STLBluetoothScannerManager.BluetoothScannerStopCallback callback) {
        if (isAppInBackground()) {
            if (callback != null) callback.callback();
        } else STLBluetoothScannerManager.getInstance().stopScan(false, callback);
    }

    /**
     * Resumes scanning only in the foreground and only when the discovered peripheral is not
     * auto-connect; a null usage or null discovered peripheral does nothing.
     */
    private void restartBleScan(STLPeripheralUsage peripheralUsage) {
        if (isAppInBackground()) return;
        if (peripheralUsage != null && peripheralUsage.discoveredPeripheral != null) if (!peripheralUsage.discoveredPeripheral.isAutoConnect())
            STLBluetoothScannerManager.getInstance().startScan(true);
    }

    /**
     * Returns the internal list itself rather than a copy, so readers see later additions and
     * removals.
     */
    public List<Peripheral> getEvaluatingPeripherals() {
        return runningEvaluationPeripherals;
    }

    // EVALUATE
    @Override
    public void evaluateSteelUsage(STLPeripheralUsage peripheralUsage) {
        this.evaluateSteelUsage(peripheralUsage, (STLPeripheralEvaluationCallback) null);
    }

    /**
     * Each shorter overload passes null for the callbacks it lacks and ends in the four-callback
     * version below.
     */
    public void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, BluetoothResponseCallback responseCallback) {
        this.evaluateSteelUsage(peripheralUsage, null, responseCallback);
    }

    @Override
    public void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback peripheralEvaluationCallback) {
        this.evaluateSteelUsage(peripheralUsage, peripheralEvaluationCallback, null);
    }

    @Override
    public void evaluateSteelUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback peripheralEvaluationCallback, BluetoothResponseCallback responseCallback) {
        this.evaluateSteelUsage(peripheralUsage, peripheralEvaluationCallback, responseCallback, null);
    }

    /**
     * Main entry for an action. It stores the response callback under the btcode, posts a started
     * notice to the listener in the foreground, and runs the privilege evaluation. On success
     * checkActionType starts the foreground or background action; on failure the listener hears
     * manualActionFinished(false). The caller's evaluation callback is posted again to the main
     * thread, so for a successful evaluation it runs after checkActionType has begun.
     */
    @Override
    public void evaluateSteelUsage(final STLPeripheralUsage peripheralUsage, final STLPeripheralEvaluationCallback callback, final BluetoothResponseCallback responseCallback, final BluetoothResponseCallback disconnectCallback) {

        // A null usage only logs; no callback, listener or evaluation is started.
        if (peripheralUsage == null) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: usage is null");
            return;
        }
        if (responseCallback != null && peripheralUsage.peripheral != null) {
            responseCallbacks.put(peripheralUsage.peripheral.getBtcode(), responseCallback);
        }

        LogHelperSdk.i(TAG, "evaluateSteelCommand for peripheral " + peripheralUsage.peripheral.getBtcode());

        if (!isAppInBackground()) {
            // The background flag is read again inside the posted task because it can change
            // between posting and running.
            handler.post(() -> {
                // The started notice looks the listener up by the usage id.
                IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.getUsageId());
                if (!isAppInBackground()) {
                    if (sclakActionListener != null) {
                        sclakActionListener.manualctionStarted();
                    }
                }
            });
        }

        // Successful results arrive here on the main thread, because evaluatePrivilegeSuccess
        // posts them; early validation failures arrive on the thread that called
        // evaluateSteelUsage.
        this.evaluatePeripheralUsage(peripheralUsage, ((privilegeEvaluationSuccess, privilege, error, errorMessage) -> {
            if (callback != null) handler.post(() -> callback.callback(privilegeEvaluationSuccess, privilege, error, errorMessage));
            if (privilegeEvaluationSuccess) {
                this.checkActionType(peripheralUsage, responseCallback, disconnectCallback);
            } else {
                LogHelperSdk.i(TAG, "privilege evaluation failure");
                // The failure notice looks the listener up by the peripheral btcode.
                IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
                if (!isAppInBackground()) {
                    if (sclakActionListener != null)
                        sclakActionListener.manualActionFinished(false, peripheralUsage);
                }
            }
        }));
    }

    /**
     * Validates the usage, checks GPS when location tracking is requested, marks the btcode as
     * running and then walks the privileges on the executor. Early failures call back
     * synchronously on the caller's thread with success=false; later results are posted to the
     * main thread.
     */
    public void evaluatePeripheralUsage(STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback callback) {
        if (peripheralUsage == null) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: usage is null");
            if (callback != null) callback.callback(false, null, PeripheralActionError.GenericError, "Bad configuration");
            return;
        }

        LogHelperSdk.i(TAG, "evaluatePeripheralUsage for " + peripheralUsage.peripheral.getBtcode());
        if (TextUtils.isEmpty(peripheralUsage.peripheral.getBtcode())) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: null peripheral.getBtcode()");
            if (callback != null) callback.callback(false, null, PeripheralActionError.GenericError, "Bad configuration");
            return;
        }

        // if trackLocationGPS=true, first check GPS connection (if it's not active we throw an error)
        if (peripheralUsage.trackLocationGPS && !STLGPSManager.isGPSEnabled(peripheralUsage.context)) {
            // Fails before any running mark is set, so nothing needs resetting; the user also gets
            // the GPS-off alert.
            LogHelperSdk.e(TAG, "FATAL FAIL: trackLocationGPS=true and GPS is OFF");
            if (callback != null) {
                callback.callback(false, null, PeripheralActionError.GPSNeededNotAvailable, "");
            }
            alert(peripheralUsage, peripheralUsage.context.getString(R.string.sclak_action_error_gps_off));
            return;
        }

        final String btcode = peripheralUsage.peripheral.getBtcode();
        // The running lists and error maps are guarded by this instance's lock, because callers,
        // the executor and the main thread all reach them. No callback runs under the lock.
        boolean alreadyExecuted;
        // In the foreground a second call for a btcode still marked running is refused. In the
        // background the check is skipped and the btcode is added again, so the list can hold it
        // twice; each resetSemaphores(btcode) removes one copy and isEvaluating stays true until
        // all are gone.
        synchronized (this) {
            alreadyExecuted = !isAppInBackground() && runningEvaluationBtcodes.contains(btcode);
            if (!alreadyExecuted) {
                runningEvaluationBtcodes.add(btcode);
                runningEvaluationPeripherals.add(peripheralUsage.peripheral);
            }
        }
        // The refusal is reported with GenericError and "Already executed" without touching the
        // existing marks.
        if (alreadyExecuted) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: an evaluation is already executed for peripheral " + btcode);
            if (callback != null) callback.callback(false, null, PeripheralActionError.GenericError, "Already executed");
            return;
        }

        // Everything inside runs on the single executor thread, after any earlier queued
        // evaluation task has returned.
        executorService.execute(() -> {
            LogHelperSdk.i(TAG, String.format("--> %s evaluation <--", btcode));
            // check if exists a local Privilege
            List<Privilege> privileges = peripheralUsage.peripheral.getPrivileges();

            // A peripheral with no privileges releases its mark on the main thread and reports
            // NoPrivilegeForPeripheral.
            if (privileges == null || privileges.size() == 0) {
                LogHelperSdk.e(TAG, "ILLEGAL STATE: peripheral privileges");
                handler.post(() -> {
                    resetSemaphores(btcode);
                    String errorMessage = peripheralUsage.context.getString(R.string.sclak_action_error_privilege_not_found);
                    if (callback != null) callback.callback(false, null, PeripheralActionError.NoPrivilegeForPeripheral, errorMessage);
                });
                return;
            }

            // Errors from an earlier run are dropped so only this walk's failures are reported at
            // the end.
            synchronized (this) {
                this.evaluationErrors.clear();
                this.evaluationErrorMessages.clear();
            }
            // Reset to -1 so evaluateMoveToNextPrivilege advances to the first privilege.
            evaluatedPrivilegeIndex = -1;

            evaluateMoveToNextPrivilege(peripheralUsage, callback);
        });
    }

    private void evaluateCheckPeripheralUpdateRequired(STLPeripheralUsage usage, BluetoothResponseCallback resultCallback) {
        boolean isConnectionOn = ConnectivityUtils.connectionIsOn(usage.activity);

        boolean privilegeUpdateRequired = false;

        for (Privilege privilege : usage.peripheral.getPrivileges()) {
            if (privilege.isPrivilegeOwner()) {
                privilegeUpdateRequired = false;
                break;
            }
            boolean securityEnabled = false;
            if (privilege.getPrivilegeOption() != null) securityEnabled = privilege.getPrivilegeOption().isSecurityLevelEnabled();
            privilegeUpdateRequired |= securityEnabled;
        }

        if (!privilegeUpdateRequired) {
            if (resultCallback != null) handler.post(() -> resultCallback.callback(true, null));
            return;
        }
        if (!isConnectionOn) {
            if (resultCallback != null) handler.post(() -> resultCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "update required and internet not available")));
            return;
        }

        stlFacade.getPeripheralCallback(usage.peripheral.getBtcode(), true, (success, response, error) -> {
            if (resultCallback != null) resultCallback.callback(success, null);
        });
    }

    /**
     * Advances the walk or ends it. Failing checks call back into this method, so the walk is
     * recursive. With three privileges the index goes -1, 0, 1, 2; each failed privilege calls
     * back here, and once the index equals size - 1 no further privilege is tried and the failure
     * result is posted.
     */
    private void evaluateMoveToNextPrivilege(final STLPeripheralUsage usage, STLPeripheralEvaluationCallback callback) {
        final List<Privilege> privileges = usage.peripheral.getPrivileges();

        LogHelperSdk.d(TAG, "evaluateMoveToNextPrivilege index: " + evaluatedPrivilegeIndex + " size: " + privileges.size());

        if (evaluatedPrivilegeIndex == privileges.size() - 1) {
            // finished to evaluate privileges list. if there where any errors, we need to perform some alerts
            // Only the error recorded under the last privilege's id is reported. If
            // that privilege left no error, errorType and errorMessage are null, and
            // alert() shows nothing.
            Privilege groupPrivilege = privileges.get(privileges.size() - 1);
            String groupPrivilegeId = groupPrivilege.getId();
            // The three values are read under the lock and copied into finals so the posted task
            // does not touch the shared maps.
            final boolean hasErrors;
            final PeripheralActionError errorType;
            final String errorMessage;
            synchronized (this) {
                // hasErrors counts errors from any privilege. With two privileges where the first
                // is expired and the second lacks UsePeripheral, hasErrors is true but the last id
                // has no entry, so the callback gets success=false with null type and message.
                hasErrors = evaluationErrors.size() > 0;
                errorType = evaluationErrors.get(groupPrivilegeId);
                errorMessage = evaluationErrorMessages.get(groupPrivilegeId);
            }
            // The running mark is released before the callback, so the caller may start a new
            // evaluation of this btcode from inside it.
            handler.post(() -> {
                resetSemaphores(usage.peripheral.getBtcode());
                if (hasErrors) {
                    // Any exception thrown by alert or the callback is swallowed here; the running
                    // mark reset above still stands.
                    try {
                        alert(usage, errorMessage);
                        if (callback != null) callback.callback(false, null, errorType, errorMessage);
                    } catch (Exception e) {
                    }
                } else if (callback != null) callback.callback(false, null, null, null);
            });
        } else {
            evaluatedPrivilegeIndex++;

            evaluateNextPrivilege(usage, callback);
        }
    }

    /**
     * Runs the checks for the privilege at evaluatedPrivilegeIndex in fixed order: disabled,
     * pending acceptance, UsePeripheral, app enabled, expiry, peripheral enabled, then, for
     * CheckUsage privileges, data refresh, trusted date, security level and calendar, and finally
     * confirmation. The first failing check records an error under this privilege's id and moves
     * on. A privilege that passes every check ends the walk as a success.
     */
    private void evaluateNextPrivilege(final STLPeripheralUsage usage, STLPeripheralEvaluationCallback callback) {
        final Context context = usage.context;
        final List<Privilege> privileges = usage.peripheral.getPrivileges();

        LogHelperSdk.d(TAG, "evaluateNextPrivilege index: " + evaluatedPrivilegeIndex + " size: " + privileges.size());

        final Privilege privilege = privileges.get(evaluatedPrivilegeIndex);

        // CHECK ABILITY TO OPEN

        if (privilege.isDisabled()) {
            LogHelperSdk.i(TAG, "--> ERROR: privilege is disabled");
            // 6. ACCESS DISABLED
            String disabledErrorMessage;
            String neededMessage;

            // A disabled one-time privilege is reported as OneTimeAccess; the prefix is empty, so
            // the stored message is just the one-time text.
            if (privilege.isOneTime()) {
                disabledErrorMessage = context.getString(R.string.sclak_action_error_one_time_active);
                neededMessage = "";
                addEvaluationError(PeripheralActionError.OneTimeAccess, neededMessage + disabledErrorMessage, privilege);
            }
            else {

                // With a sender, the template's first placeholder is filled with the sender's full
                // name.
                if (privilege.getSender() != null) {
                    String userName = privilege.getSender().getFullName();
                    String privilegeDisabledTemplate = usage.context.getString(R.string.sclak_action_error_privilege_disabled);

                    neededMessage = String.format(privilegeDisabledTemplate, userName);
                } else {
                    // Without a sender, the literal " by %1$s" fragment is cut from the template
                    // so no unfilled placeholder is shown; this relies on the resource holding
                    // exactly that fragment.
                    String placeHolderOccurrence = " by %1$s";
                    String privilegeDisabledTemplate = usage.context.getString(R.string.sclak_action_error_privilege_disabled);
                    neededMessage = privilegeDisabledTemplate.replace(placeHolderOccurrence, "");
                }

                addEvaluationError(PeripheralActionError.PrivilegeDisabled, neededMessage, privilege);
            }

            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }
        else if (privilege.isPendingAcceptance()) {
            // 6a. PENDING ACCEPTANCE OF ADMINISTRATOR
            LogHelperSdk.i(TAG, "--> ERROR: privilege is pending acceptance by administrator");
            String neededMessage = context.getString(R.string.sclak_action_error_privilege_pending_acceptance);
            addEvaluationError(PeripheralActionError.PrivilegePendingAcceptance, neededMessage, privilege);
            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }

        // 7. NO OPEN PERMISSION
        LogHelperSdk.i(TAG, "--> " + usage.peripheral.getBtcode() + " privilege is enabled");
        // A privilege without UsePeripheral is skipped without recording an error, so it adds
        // nothing to the final report.
        if (!privilege.can(PrivilegeAction.UsePeripheral.getValue()).can) {
            LogHelperSdk.w(TAG, "--> WARNING: privilege cannot open peripheral " + usage.peripheral.getBtcode());
            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }

        // APP USAGE DISABLED
        if (!privilege.isAppEnabled()) {
            // Uses the same sender-or-fragment message as the disabled case but records
            // PrivilegeAppDisabled.
            LogHelperSdk.e(TAG, "--> ERROR: privilege is disabled");
            String neededMessage;
            if (privilege.getSender() != null) {
                String userName = privilege.getSender().getFullName();
                String privilegeDisabledTemplate = usage.context.getString(R.string.sclak_action_error_privilege_disabled);

                neededMessage = String.format(privilegeDisabledTemplate, userName);
            } else {
                String placeHolderOccurrence = " by %1$s";
                String privilegeDisabledTemplate = usage.context.getString(R.string.sclak_action_error_privilege_disabled);
                neededMessage = privilegeDisabledTemplate.replace(placeHolderOccurrence, "");
            }

            addEvaluationError(PeripheralActionError.PrivilegeAppDisabled, neededMessage, privilege);
            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }

        // KEY EXPIRED
        Date d = ServerDateManager.getInstance().getServerDateNow();
        // An expire time of 0 or less never counts as expired, because isExpired needs a positive
        // value before comparing with the server date.
        Date expireDate = STLDateUtils.getDate(privilege.getExpireTime().intValue());
        boolean isExpired = privilege.getExpireTime().intValue() > 0 && STLDateUtils.dateIsBefore(expireDate, d);
        if (isExpired) {
            String expireDateLabel = DateFormat.getDateInstance().format(expireDate);
            // The message joins the localized expiry text and the expiry date in the default
            // locale's date format.
            String neededMessage = String.format("%s %s", context.getString(R.string.sclak_action_error_key_expired), expireDateLabel);
            addEvaluationError(PeripheralActionError.PrivilegeExpired, neededMessage, privilege);
            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }

        String btcode = usage.peripheral.getBtcode();

        // This flag belongs to the peripheral, not the privilege, so every privilege that reaches
        // this check records DisabledByAdmin.
        if (!usage.peripheral.isEnabled()) {
            LogHelperSdk.e(TAG, "--> ERROR: peripheral " + btcode + " is disabled");
            String neededMessage = context.getString(R.string.sclak_action_error_peripheral_disabled);
            addEvaluationError(PeripheralActionError.DisabledByAdmin, neededMessage, privilege);
            evaluateMoveToNextPrivilege(usage, callback);
            return;
        }

        LogHelperSdk.i("" + TAG, "--> " + btcode + " is enabled");

        /**
         * 9. CHECK CALENDAR
         */
        boolean needsToCheckRestrictions = false;
        // Only privileges granting CheckUsage go through the data, security and calendar checks;
        // others jump straight to the confirmation step.
        if (privilege.can(PrivilegeAction.CheckUsage.getValue()).can) {
            needsToCheckRestrictions = true;
        }
        if (needsToCheckRestrictions) {

            /**
             * CHECK IF GETTING DATA AND SECURITY
             */
            boolean gettingData = GetDataManager.getInstance().isGettingData();

            PrivilegeOption privilegeOption = privilege.getPrivilegeOption();
            boolean securityLevelEnabled = privilegeOption != null && privilegeOption.isSecurityLevelEnabled();

            boolean isServerUpdatedDateTrusted = ServerDateManager.getInstance().isLastUpdateDateTrusted();

            // A security-enabled privilege is refused while a data refresh is running. Otherwise
            // the next branch refuses any privilege that has time constraints when the last server
            // date update is not trusted.
            if (securityLevelEnabled && gettingData) {
                // security enabled and we are getting data
                LogHelperSdk.e(TAG, "--> WARNING: " + btcode + " security enabled and getting data");
                String neededMessage = context.getString(R.string.sclak_action_error_wait_updated);
                addEvaluationError(PeripheralActionError.GettingData, neededMessage, privilege);

                evaluateMoveToNextPrivilege(usage, callback);
                return;
            } else if (((privilege.getTimeConstraints() != null) && !privilege.getTimeConstraints().isEmpty()) && !isServerUpdatedDateTrusted) {
                // time constraints present and we don't have a trusted date
                LogHelperSdk.e(TAG, "--> WARNING: " + btcode + " security enabled and server date not trusted");

                String neededMessage = context.getString(R.string.SECURITY_ERROR_CONNECTION_CANNOT_BE_VERIFIED);
                addEvaluationError(PeripheralActionError.ConnectionInsecure, neededMessage, privilege);

                evaluateMoveToNextPrivilege(usage, callback);
                return;
            }

            /***
             * SECURITY CHECK
             */
            if (securityLevelEnabled) {
                // checks for security level enabled
                TimeZone timeZone = TimeZone.getTimeZone(usage.peripheral.getTimeZoneRaw());

                // The security level is evaluated in the peripheral's time zone from its raw zone
                // string.
                int securityCheckResult = SecurityLevelManager.getInstance().checkAvailabilityForSecurityLevel(privilege, timeZone);

                // Any result other than 1000 fails the check; 1007 and 1006 select their own
                // messages, and every other code gets the prompt to connect and update privileges.
                if (securityCheckResult != 1000) {
                    String errorMessage;
                    if (securityCheckResult == 1007)
                        errorMessage = context.getString(R.string.SECURITY_ERROR_CONNECTION_CANNOT_BE_VERIFIED);
                    else if (securityCheckResult == 1006) errorMessage = context.getString(R.string.SECURITY_ERROR_GETTING_DATA);
                    else errorMessage = context.getString(R.string.alert_connect_to_update_privileges);

                    addEvaluationError(PeripheralActionError.SecurityLevelCheckNotPassed, errorMessage, privilege);

                    evaluateMoveToNextPrivilege(usage, callback);
                    return;
                }
            }

            /**
             * CHECK CALENDAR RESTRICTIONS
             */
            boolean canOpenWithSecurityLevel = this.accessControlCheck(privilege, usage.peripheral, d);

            // The calendar check uses the same server date d as the expiry check, so both compare
            // against one instant.
            if (!canOpenWithSecurityLevel) {
                String neededMessage;
                String timeSlotStartLabel = DateFormat.getTimeInstance().format(d);
                // getFromTime returning 0 selects the "restriction ended" message with the current
                // time; any other value is treated as epoch milliseconds and shown as the second
                // time in the message.
                long timeSlotFrom = privilege.getFromTime(new DateTime(d));
                if (timeSlotFrom == 0) {
                    String whenExpireTemplate = usage.context.getString(R.string.sclak_action_error_time_restriction_ended);
                    neededMessage = String.format(whenExpireTemplate, timeSlotStartLabel);
                } else {
                    Date slotDate = new Date(timeSlotFrom);
                    String timeSlotEndLabel = DateFormat.getTimeInstance().format(slotDate);

                    String whenExpireTemplate = usage.context.getString(R.string.sclak_action_error_time_restriction_2);
                    neededMessage = String.format(whenExpireTemplate, timeSlotStartLabel, timeSlotEndLabel);
                }

                addEvaluationError(PeripheralActionError.CalendarRestriction, neededMessage, privilege);

                evaluateMoveToNextPrivilege(usage, callback);
                return;
            }

            // Reached only when every restriction passed for date d.
            LogHelperSdk.e(TAG, "--> " + btcode + " is enabled for date: " + d);
        }

        // confirm required
        if (privilege.isConfirmRequired()) {
            // we need a manager to manage the confirmation
            if (this.entryPhoneManager == null) {
                // Thrown on whichever thread is running the walk, before any result callback for
                // this privilege.
                throw new IllegalArgumentException("Non-null entryPhoneManager instance required.");
            }

            // if app is not in background, trigger the alert
            if (!this.isAppInBackground()) {
                LogHelperSdk.i(TAG, "--> " + btcode + " evaluation completed. confirm required. requesting confirmation now...");

                // The user's answer decides the outcome: 1000 accepts this privilege, any other
                // value continues with the next privilege. The thread of this answer depends on
                // the entry-phone manager.
                entryPhoneManager.showEntryphoneProgressAlert(usage.activity, usage.peripheral, privilege, argConfirmState -> {
                    if (1000 == argConfirmState) evaluatePrivilegeSuccess(usage, privilege, callback);
                    else evaluateMoveToNextPrivilege(usage, callback);
                });
            } else {
                LogHelperSdk.i(TAG, "--> " + btcode + " evaluation completed. confirm required, but not application active. skipping...");
                // In the background a privilege that needs confirmation is reported as
                // success=false with BackgroundCannotProceed. The caller in evaluateSteelUsage does
                // not go on to checkActionType on that result.
                handler.post(() -> {
                    resetSemaphores(btcode);
                    if (callback != null) callback.callback(false, privilege, PeripheralActionError.BackgroundCannotProceed, null);
                });
            }
        } else evaluatePrivilegeSuccess(usage, privilege, callback);
    }

    /**
     * Stores the winning privilege on the usage; sclakFinishActionSuccess later reads it for the
     * access log and one-time handling.
     */
    private void evaluatePrivilegeSuccess(STLPeripheralUsage peripheralUsage, Privilege privilege, STLPeripheralEvaluationCallback callback) {
        peripheralUsage.privilege = privilege;
        // The running marks are released on the main thread just before the success callback
        // runs, so a new evaluation of the same btcode is accepted as soon as the callback runs.
        this.handler.post(() -> {
            this.resetSemaphores(peripheralUsage.peripheral.getBtcode());
            if (callback != null) callback.callback(true, privilege, null, null);
        });
    }

    /**
     * Returns false for a null privilege or peripheral, a peripheral without a time zone, a
     * privilege without an expire time, or any of the disabled or inactive flags. Otherwise it
     * needs the privilege to be enabled for now and not expired; with an expire time of 0 the
     * result equals isEnabledForDate(now).
     */
    public boolean accessControlCheck(Privilege privilege, Peripheral peripheral, Date now) {
        /**
         * TODO controllare che il check dell'orario tenga conto del timezone del device
         * correttamente
         */
        if (privilege == null) return false;
        if (peripheral == null) return false;
        if (peripheral.getTimeZone() == null) return false;
        if (privilege.getExpireTime() == null) return false;
        if (!peripheral.isEnabled()) return false;
        if (!privilege.isActive()) return false;
        if (!privilege.isAppEnabled()) return false;
        /**
         * Calcolo canUseNow
         */
        Date expireTime = STLDateUtils.getDate(privilege.getExpireTime());
        // Calendar windows are judged by the privilege's own isEnabledForDate.
        boolean enabledForTime = privilege.isEnabledForDate(now);
        boolean isExpired = privilege.getExpireTime() > 0 && STLDateUtils.dateIsBefore(expireTime, now);
        return enabledForTime && !isExpired;
    }

    /**
     * Synchronized with the other users of the maps. A second error for the same privilege id
     * replaces the first, but the walk leaves a privilege after its first failing check, so each
     * privilege contributes at most one.
     */
    private synchronized void addEvaluationError(PeripheralActionError errorType, String message, Privilege privilege) {
        this.evaluationErrors.put(privilege.getId(), errorType);
        this.evaluationErrorMessages.put(privilege.getId(), message);
    }

    /**
     * Background usages register auto-open and gesture triggers; every other usage runs the action
     * at once with the manager's current proximity override.
     */
    private void checkActionType(STLPeripheralUsage usage, BluetoothResponseCallback responseCallback, BluetoothResponseCallback disconnectCallback) {
        // check action: background or manual
        LogHelperSdk.d(TAG, "checking steel action type");
        if (usage.backgroundMode) {

            LogHelperSdk.d(TAG, "steel action is in background");
            this.backgroundSclakAction(usage, responseCallback, disconnectCallback);

        } else this.steelAction(usage, responseCallback, disconnectCallback);
    }

    /**
     * False for a null peripheral or a disabled adapter. Otherwise true when the proximity setting
     * is off, the app is in the background, or the peripheral is discovered. With the setting on,
     * the app in the foreground and no discovery, the result is false.
     */
    public boolean checkProximity(STLDiscoveredPeripheral bluetoothPeripheral) {
        if (bluetoothPeripheral == null) return false;

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) return false;

        boolean shouldCheckProximity = STLSettingsUtilities.getInstance().getAppSettings().isUseProximity();
        boolean peripheralIsDiscovered = bluetoothPeripheral.isDiscovered();

        return !shouldCheckProximity || isAppInBackground() || peripheralIsDiscovered;
    }

    /**
     * Called after the delegate's remote-use prompt. When remoteUse is false the command goes over
     * MQTT: blinking starts and Access or Close become RemoteOpen or RemoteClose, other types
     * unchanged. When remoteUse is true the action ends and the listener hears
     * manualActionFinished(false).
     */
    public void confirmRemoteUse(STLPeripheralUsage peripheralUsage, boolean remoteUse) {
        if (!remoteUse) {
            LogHelperSdk.i(TAG, "user granted remote use usage");

            startBlinking(peripheralUsage);
            if (peripheralUsage.usageType == STLAccessLogType.Access) peripheralUsage.usageType = STLAccessLogType.RemoteOpen;
            else if (peripheralUsage.usageType == STLAccessLogType.Close) peripheralUsage.usageType = STLAccessLogType.RemoteClose;

            // A server reply marked isOnError fails with its result message; a transport failure
            // uses the error's message or the generic server error text. Both use the response
            // callback stored for this btcode in evaluateSteelUsage.
            STLMQTTManager.getInstance().requestCommandCallback(peripheralUsage.command, peripheralUsage.peripheral, (success, remotUse, error) -> {
                final BluetoothResponseCallback responseCallback = responseCallbacks.get(peripheralUsage.peripheral.getBtcode());
                if (success) {
                    if (remotUse.isOnError()) {
                        afterHardwareResponseFailure(peripheralUsage, new BluetoothResponseException(STLMQTTErrorCode.MQTT_GENERIC_ERROR.getErrorCode(), remotUse.result_message), responseCallback);
                    } else afterHardwareResponseSuccess(peripheralUsage, responseCallback);
                } else {
                    String errorMessage = (error != null) ? error.error_message : peripheralUsage.context.getString(R.string.alert_server_error_generic_error);
                    afterHardwareResponseFailure(peripheralUsage, new BluetoothResponseException(STLMQTTErrorCode.MQTT_GENERIC_ERROR.getErrorCode(), errorMessage), responseCallback);
                }
            });
        } else {
            LogHelperSdk.i(TAG, "user denied remote use usage");
            IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
            if (!isAppInBackground()) {
                if (sclakActionListener != null) {
                    sclakActionListener.manualActionFinished(false, peripheralUsage);
                }
            }
        }
    }

    // regular opening from STEEL hardware / manual responses
    private void steelAction(STLPeripheralUsage peripheralUsage, BluetoothResponseCallback responseCallback, BluetoothResponseCallback disconnectCallback) {
        // Uses the manager-wide proximity override; the retry after a confirmed no-proximity
        // prompt calls the other overload with true.
        this.steelAction(peripheralUsage, this.overrideProximityCheck, responseCallback, disconnectCallback);
    }

    /**
     * Resolves the discovered peripheral if the usage has none, refreshes the autoclose time from
     * the model, checks Bluetooth permissions on Android S and newer, applies the proximity rules,
     * then pauses the scan and runs execute. Each failure before execute is reported through
     * handlePeripheralActionError or a delegate prompt.
     */
    private void steelAction(final STLPeripheralUsage usage, boolean overrideProximityCheck, final BluetoothResponseCallback responseCallback, final BluetoothResponseCallback disconnectCallback) {
        final Context context = usage.context;
        final String btcode = usage.peripheral.getBtcode();
        LogHelperSdk.i(TAG + " #ActionSemaphore", "action for " + btcode + " begin");

        // cached or restored peripheral
        if (usage.discoveredPeripheral == null) usage.discoveredPeripheral = this.getCentralManager(context).getOrRestorePeripheralWithBtcode(SteelPeripheral.class, btcode);

        // saving autocloseTime on usage, always taking the latest
        usage.customAutocloseTime = usage.peripheral.getAutocloseTime();

        //checking bluetooth permissions
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
            // When this permission check returns true the action stops with
            // BluetoothPermissionsNeeded.
            if (STLAndroidPermissionsManager.checkBluetoothPermissions(usage.activity)) {
                handlePeripheralActionError(usage, PeripheralActionError.BluetoothPermissionsNeeded, context.getString(R.string.steel_ble_permissions_denied), responseCallback);
                return;
            }
        }

        // connecting if needed - version extended by an override bool to check peripheral is discovered or not
        boolean isPeripheralDiscovered = this.checkProximity(usage.discoveredPeripheral);

        // proximity check for remote use
        if (!isPeripheralDiscovered && usage.peripheral.supportRemoteUse() && this.delegate != null) {
            // A remote-capable peripheral that is not discovered always goes to the remote-use
            // prompt when a delegate exists, whatever the override flag says; the answer comes
            // back through confirmRemoteUse.
            IManualActionListener sclakActionListener = manualActionListeners.get(usage.peripheral.getBtcode());
            if (!isAppInBackground()) {
                if (sclakActionListener != null) {
                    sclakActionListener.manualActionPaused();
                }
            }

            this.delegate.requestPermissionForRemoteUse(usage);
            return;
        }

        // Without a delegate no prompt can be shown, so an undiscovered peripheral still goes on
        // to the BLE action below.
        if (!overrideProximityCheck) {
            // check proximity as standard configuration
            if (!isPeripheralDiscovered) {
                LogHelperSdk.e(TAG, "beforeManualAction ILLEGAL STATE: bluetoothPeripheral is not discovered");

                // if delegate is not null, show an alert with button to perform the manualAction anyway
                if (delegate != null) {
                    IManualActionListener sclakActionListener = manualActionListeners.get(usage.peripheral.getBtcode());
                    if (!isAppInBackground()) {
                        if (sclakActionListener != null) {
                            sclakActionListener.manualActionPaused();
                        }
                    }

                    // Confirming resumes the listener and retries with the proximity check
                    // overridden; declining only restarts the scan.
                    this.delegate.showNoProximityAlertCallback(usage, confirmed -> {
                        if (confirmed) {
                            // if confirmed the manualAction, retry the call but this time override proximity check
                            IManualActionListener sclakActionListener1 = manualActionListeners.get(usage.peripheral.getBtcode());
                            if (!isAppInBackground()) {
                                if (sclakActionListener1 != null) {
                                    sclakActionListener1.manualActionResumed();
                                }
                            }

                            steelAction(usage, true, responseCallback, disconnectCallback);
                        } else restartBleScan(usage);
                    });

                    return;
                }
            }
        }

        // The BLE work runs inside the scan-stop callback, so in the foreground it starts only
        // after the scanner has stopped.
        this.pauseBleScan(() -> {

            // callback on completion of steel manualSclakActionListener
            setDateOnPeripheral(usage.discoveredPeripheral);
            // The four callbacks passed to execute handle, in order, the connection result, the
            // authentication result, the action result and the disconnection. A connection failure
            // is written to the access log when an error is present, and reported only when the
            // peripheral is neither connecting nor retrying, so a retry in progress stays silent.
            usage.discoveredPeripheral.execute(usage, new BluetoothResponseCallback() {
                @Override
                public void callback(boolean desired, BluetoothResponseException error) {
                    if (error != null) usage.bleErrorCode = error.getErrorCode();
                    if (!desired) {
                        if (error != null) AccessLogDao.getInstance().writeAccessLog(usage.context, btcode, usage.usageType, error.getErrorCode());
                        if (!usage.discoveredPeripheral.isConnecting() && !usage.discoveredPeripheral.isRetryingConnection) {
                            restartBleScan(usage);
                            handlePeripheralActionError(usage, PeripheralActionError.PeripheralCommunicationError,
                                    String.format(context.getString(R.string.sclak_failed_connection_detailed_error_message),
                                            usage.peripheral.getPresentationName()),
                                    responseCallback);
                        }
                    }
                }
            },
            new BluetoothResponseCallback() {
                /**
                 * if desired means that a secure connection has been established, now waiting for
                 * user to open
                 */
                @Override
                public void callback(boolean desired, BluetoothResponseException error) {
                    // A successful authentication turns on the listener's secure mode; a failure
                    // is reported as a communication error with the authentication message.
                    if (desired) {
                        IManualActionListener sclakActionListener = manualActionListeners.get(usage.peripheral.getBtcode());
                        if (!isAppInBackground()) {
                            if (sclakActionListener != null) {
                                sclakActionListener.secureModeOn();
                            }
                        }
                    } else {
                        if (error != null) usage.bleErrorCode = error.getErrorCode();
                        LogHelperSdk.e(TAG, "cannot authenticate: " + ((error != null) ? error.getMessage() : ""));
                        handlePeripheralActionError(usage, PeripheralActionError.PeripheralCommunicationError, context.getString(R.string.sclak_failed_authentication_error_message), responseCallback);
                    }
                }
            },
            new BluetoothResponseCallback() {
                /**
                 * BluetoothResponseCallback after opening peripheral
                 */
                @Override
                public void callback(boolean desired, BluetoothResponseException error) {
                    // The action result sends the usage into the success chain or the failure
                    // path, with the peripheral's error code kept on the usage.
                    if (desired) {
                        afterHardwareResponseSuccess(usage, responseCallback);
                    } else {
                        // ERROR, failed to open peripheral
                        LogHelperSdk.d(TAG, "Error Opening " + usage.discoveredPeripheral.getBtcode());
                        usage.bleErrorCode = error.getErrorCode();
                        afterHardwareResponseFailure(usage, error, responseCallback);
                    }
                }
            },
            // BluetoothResponseCallback called after disconection
            new BluetoothResponseCallback() {
                /**
                 * callback indicate disconnection
                 */
                @Override
                public void callback(boolean desired, BluetoothResponseException error) {
                    LogHelperSdk.d(TAG, "disconnect peripheral, desired: " + desired);
                    // An expected disconnection may post the benchmark notification when enabled
                    // in settings and in the foreground, then tells the disconnect callback true.
                    // An unexpected one reports a communication error and false, unless the
                    // peripheral is retrying the connection.
                    if (desired) {

                        // SHOW BENCHMARK
                        boolean shouldShowBenchmark = !isAppInBackground() && STLSettingsUtilities.getInstance().getAppSettings().shouldShowBenchmark();
                        if (shouldShowBenchmark) {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.SteelAlertDialog);
                            usage.discoveredPeripheral.bluetoothBenchmark.benchmark();
                            String benchmarkString = btcode + " benchmark total time (ms): " + usage.discoveredPeripheral.bluetoothBenchmark.getBenchmarkTotal(context, true, alertBuilder);
                            NotificationUtility.sendNotification(context, benchmarkString, TAG, PeripheralUsageManager.class, false, false, true, true);
                        }

                        if (disconnectCallback != null) {
                            disconnectCallback.callback(true, null);
                        }
                    } else {
                        if (error != null) usage.bleErrorCode = error.getErrorCode();

                        // if we are not retrying connection, send failure callback
                        if (!usage.discoveredPeripheral.isRetryingConnection) {
                            handlePeripheralActionError(usage, PeripheralActionError.PeripheralCommunicationError, context.getString(R.string.sclak_failed_disconnection_error_message), responseCallback);

                            if (disconnectCallback != null) {
                                disconnectCallback.callback(false, error);
                            }
                        }
                    }
                }
            });
        });
    }

    /**
     * For AutoOpen usages the beacon manager marks this btcode as already auto-opened before the
     * success hook runs.
     */
    private void afterHardwareResponseSuccess(STLPeripheralUsage usage, BluetoothResponseCallback result) {
        // check for autoopen / autoclose
        if (STLAccessLogType.AutoOpen.equals(usage.usageType)) {
            STLBeaconManager.getInstanceForApplication(usage.context).setAsAlreadyAutoOpened(usage.discoveredPeripheral.getBtcode());
        }
        this.afterOpenSuccessHook(usage, result);
    }

    private void afterHardwareResponseFailure(STLPeripheralUsage usage, BluetoothResponseException error, BluetoothResponseCallback callback) {
        sclakFinishActionError(usage, error, callback);
    }

    /**
     * Posts the success notifications to the main thread: the response callback, the listener, the
     * centralized callback and the first-use flag. The sync chain below starts on the current
     * thread without waiting for that post.
     */
    private void afterOpenSuccessHook(STLPeripheralUsage peripheralUsage, BluetoothResponseCallback callback) {
        LogHelperSdk.d(TAG, "afterOpenSuccessHook");

        // notify userAction callback
        this.handler.post(() -> {
            BluetoothResponseException error = new BluetoothResponseException(BluetoothResponseCode.BLE_SUCCESS);
            if (callback!=null) callback.callback(true, error);

            IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
            if (!isAppInBackground()) {
                if (sclakActionListener != null) {
                    sclakActionListener.manualActionFinished(true, peripheralUsage);
                }
            }

            if (this.centralizedPeripheralUsageCallback != null) {
                this.centralizedPeripheralUsageCallback.callback(peripheralUsage.discoveredPeripheral, peripheralUsage, true, error);
            }

            // indicating first use: an "open" has been done now
            if (peripheralUsage.command != SteelCommand.GetStatus) {
                // Each btcode gets a private preference entry set to 1 after any command other
                // than GetStatus; apply writes it asynchronously.
                SharedPreferences prefs = peripheralUsage.context.getSharedPreferences("kPeripheralUsageFirstUseCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(peripheralUsage.peripheral.getBtcode(), 1);
                editor.apply();
                LogHelperFacade.i(PeripheralUsageManager.TAG, "peripheral usage first use check: " + peripheralUsage.peripheral.getBtcode() + " --> 1");
            }
        });

        // check sync
        final STLDiscoveredPeripheral discoveredPeripheral = peripheralUsage.discoveredPeripheral;
        // A model without a peripheral type skips every sync and finishes at once.
        if (peripheralUsage.peripheral.getPeripheralType() == null) {
            // PERIPHERAL TYPE NULL
            LogHelperSdk.e(TAG, "ILLEGAL STATE: null peripheral_type. aborting operations after command...");
            sclakFinishActionSuccess(peripheralUsage);
            return;
        }

        // ENTREMATIC BLE COMMUNICATION
        if (peripheralUsage.peripheral.isEntrematic() && discoveredPeripheral instanceof EntrematicPeripheral) {
            // Entrematic peripherals run their own sync and finish whatever its result; Givik
            // peripherals finish directly; all others enter the PIN sync step.
            EntrematicPeripheral entrematicPeripheral = (EntrematicPeripheral) discoveredPeripheral;
            EntrematicSyncManager entrematicSyncManager = new EntrematicSyncManager();
            entrematicSyncManager.syncPeripheralCallback(peripheralUsage.context, entrematicPeripheral, (ok, syncError) -> {
                // END SYNC
                sclakFinishActionSuccess(peripheralUsage);
            });

        } else if (peripheralUsage.peripheral.isGivik()) {
            // GIVIK BLE COMMUNICATION
            sclakFinishActionSuccess(peripheralUsage);
        }

        // STEEL BLE COMMUNICATION - CHECK IF PIN SYNC IS NEEDED...
        else pinSync(peripheralUsage);
    }

    /**
     * First step of the sync chain. The PIN sync runs only when the app is in the foreground, the
     * peripheral is a SteelPeripheral with PIN/PUK support and paired accessories, the command is
     * not GetStatus, a PUK is stored and the usage is not in slave mode. A successful sync clears
     * the pin-sync-needed flag and continues to the access log step; a failed one finishes at
     * once, skipping the access log and battery steps.
     */
    private void pinSync(final STLPeripheralUsage peripheralUsage) {
        final STLDiscoveredPeripheral discoveredPeripheral = peripheralUsage.discoveredPeripheral;

        boolean skipSync;
        String puk = PinManager.getInstance().PUKForBtcode(peripheralUsage.peripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);

        boolean isBackgroundMode = this.isAppInBackground();
        boolean isSteelPeripheral = discoveredPeripheral instanceof SteelPeripheral;
        boolean isPinSyncSupported = peripheralUsage.peripheral.isPinPukSupported();
        boolean hasPairedAccessories = peripheralUsage.peripheral.hasPairedAccessories();
        // Despite its name this is true when the command is anything other than GetStatus.
        boolean isGetStatusCommand = peripheralUsage.command != SteelCommand.GetStatus; // ONLY WHEN OPENING A STEEL
        boolean isInSlaveMode = peripheralUsage.slavePeripheral;

        // skipSync is the negation of all conditions together, so a single failing condition, such
        // as the app being in the background, skips the sync.
        skipSync = !(!isBackgroundMode && isSteelPeripheral && isPinSyncSupported && hasPairedAccessories && isGetStatusCommand && !TextUtils.isEmpty(puk) && !isInSlaveMode);

        if (skipSync) {
            LogHelperSdk.d(TAG, "PIN SYNC SKIPPED");
            this.accessLogSync(peripheralUsage);
            return;
        }

        LogHelperSdk.i(TAG, " --> PIN SYNC STARTED");

        SteelPeripheral steelPeripheral = (SteelPeripheral) discoveredPeripheral;
        PinSyncManager.getInstance().executeSync(peripheralUsage.context, peripheralUsage.peripheral, steelPeripheral, false, false, (desired, syncError) -> {
            LogHelperSdk.d(TAG + " #PINCodesSync", " --> PIN SYNC ENDED");
            if (desired) {
                PeripheralDAO.storePinSyncNeeded(peripheralUsage.peripheral.getBtcode(), 0);
                this.accessLogSync(peripheralUsage);
            } else {
                if (syncError != null && syncError.getMessage() != null) {
                    LogHelperSdk.e(TAG + " #PINCodesSync", syncError.getMessage());
                    if (1007 != syncError.getErrorCode()) {
                        syncError.getErrorCode();
                    }
                }
                this.sclakFinishActionSuccess(peripheralUsage);
            }
        });
    }

    /**
     * Runs the access log sync for SteelPeripheral instances that support PIN/PUK and access log
     * sync, have a stored PUK and a command other than GetStatus. The sync's result is ignored:
     * the chain always continues to batterySync.
     */
    private void accessLogSync(final STLPeripheralUsage peripheralUsage) {
        final STLDiscoveredPeripheral discoveredPeripheral = peripheralUsage.discoveredPeripheral;

        String puk = PinManager.getInstance().PUKForBtcode(peripheralUsage.peripheral.getBtcode(), PinManager.CipherType.CipherTypeNone);
        boolean canSyncAccessLog;

        boolean isSteelPeripheral = discoveredPeripheral instanceof SteelPeripheral;
        boolean isAccessSyncSupported = peripheralUsage.peripheral.isPinPukSupported();
        boolean isPeripheralSyncSupported = peripheralUsage.peripheral.supportAccessLogSync();
        boolean isGetStatusCommand = peripheralUsage.command != SteelCommand.GetStatus; // ONLY WHEN OPENING A STEEL

        canSyncAccessLog = isSteelPeripheral && isAccessSyncSupported && isPeripheralSyncSupported && isGetStatusCommand && !TextUtils.isEmpty(puk);

        // skipping accesslog sync
        if (!canSyncAccessLog) {
            LogHelperSdk.d(TAG, "SKIP ACCESS LOG SYNC");
            this.batterySync(peripheralUsage);
            return;
        }

        SteelPeripheral steelPeripheral = (SteelPeripheral) discoveredPeripheral;

        LogHelperSdk.i(TAG, "ACCESS LOG SYNC STARTED");
        this.accessSyncManager.syncAccessPins(peripheralUsage.context, peripheralUsage.peripheral, steelPeripheral, false, true, (desired, delegateError) -> {
            LogHelperSdk.i(TAG, "ACCESS LOG SYNC ENDED");
            this.batterySync(peripheralUsage);
        });
    }

    /**
     * Runs the battery sync only for SteelPeripheral instances that can check battery and a
     * command other than GetStatus; whatever the sync returns, the chain continues to
     * accessCounterSync.
     */
    private void batterySync(final STLPeripheralUsage peripheralUsage) {
        final STLDiscoveredPeripheral discoveredPeripheral = peripheralUsage.discoveredPeripheral;

        boolean canBatterySync;

        boolean isSteelPeripheral = discoveredPeripheral instanceof SteelPeripheral;
        boolean isCheckBatterySupported = peripheralUsage.peripheral.canCheckBattery();
        boolean isGetStatusCommand = peripheralUsage.command != SteelCommand.GetStatus; // ONLY WHEN OPENING A STEEL

        canBatterySync = isSteelPeripheral && isCheckBatterySupported && isGetStatusCommand;

        // skipping battery sync
        if (!canBatterySync) {
            LogHelperSdk.d(TAG, "SKIP BATTERY SYNC");
            this.accessCounterSync(peripheralUsage);
            return;
        }

        SteelPeripheral steelPeripheral = (SteelPeripheral) discoveredPeripheral;

        LogHelperSdk.i(TAG, "BATTERY LOG SYNC STARTED");
        BatterySyncManager.getInstance().syncBatteryCallback(peripheralUsage.context, peripheralUsage.peripheral, steelPeripheral, false, false, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException delegateError) {
                LogHelperSdk.i(TAG, "BATTERY LOG SYNC ENDED");
                accessCounterSync(peripheralUsage);
            }
        });
    }

    /**
     * Last chain step: no counter sync runs here, it finishes the action directly.
     */
    private void accessCounterSync(final STLPeripheralUsage peripheralUsage) {
        // skipping access counter sync
        LogHelperSdk.d(TAG, "SKIP ACCESS COUNTER SYNC");
        this.sclakFinishActionSuccess(peripheralUsage);
    }

    private void accessCounterSyncEnded(final STLPeripheralUsage peripheralUsage, boolean desired, final String error) {
        LogHelperSdk.i(TAG, "ACCESS COUNTER LOG SYNC ENDED");
        this.sclakFinishActionSuccess(peripheralUsage);
    }

    /**
     * End of every successful action, including MQTT remote use. It needs usage.privilege set by
     * evaluatePrivilegeSuccess and a user from the facade, because both are dereferenced. It
     * lowers the scan stop wait time, may disconnect, removes the connection and authentication
     * callbacks, restarts scanning, writes the access log, tracks location, consumes one-time
     * privileges and raises the battery alert.
     */
    public void sclakFinishActionSuccess(STLPeripheralUsage peripheralUsage) {
        LogHelperSdk.d(TAG, "sclakFinishActionSuccess");

        // Counterpart of the increase made in handlePeripheralActionError for communication
        // errors.
        STLBluetoothScannerManager.getInstance().decreaseStopScanWaitTime();

        // check for autoclose-autoDisconnect
        if (peripheralUsage.disconnect) {
            if (peripheralUsage.command != SteelCommand.GetStatus) {
                if (peripheralUsage.discoveredPeripheral.isAutoDisconnect()) {
                    peripheralUsage.discoveredPeripheral.disconnect();
                    IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
                    if (!isAppInBackground()) {
                        if (sclakActionListener != null) {
                            sclakActionListener.secureModeOff();
                        }
                    }
                } else LogHelperSdk.i(TAG, peripheralUsage.peripheral.getBtcode() + " has auto disconnect disabled: keeping connection alive");
            }
        }

        // Done on both the success and the failure endings, after any disconnect request.
        peripheralUsage.discoveredPeripheral.removeConnectionCallback();
        peripheralUsage.discoveredPeripheral.removeAuthenticationCallback();

        // resuming blescan
        this.restartBleScan(peripheralUsage);

        // redundancy check
        User user = stlFacade.getUser();

        boolean logAccessType = false;

        boolean checkUsage = peripheralUsage.privilege.can(PrivilegeAction.CheckUsage.getValue()).can;

        // The access is logged when the privilege grants CheckUsage or the user's log access flag
        // equals 1; for example a privilege without CheckUsage and a user flag of 0 writes
        // nothing.
        boolean needReadAccess = checkUsage || user.getLogAccessEnabled() == 1;
        if (needReadAccess) {
            logAccessType = true;
        }

        if (logAccessType) {
            // realm
            AccessLogDao.getInstance().writeAccessLog(peripheralUsage.context, peripheralUsage.peripheral.getBtcode(), peripheralUsage.usageType);
        }

        // get peripheral location if needed
        if (peripheralUsage.trackLocationGPS) this.gpsManager.trackLocationGPS(peripheralUsage.activity, peripheralUsage.peripheral, true, null);

        // A one-time CheckUsage privilege is marked disabled in the local cache first, then the
        // server is told; the server reply is ignored.
        if (peripheralUsage.privilege.can(PrivilegeAction.CheckUsage.getValue()).can && peripheralUsage.privilege.isOneTime()) {
            LogHelperSdk.i(TAG, "one time active: disabling privilege now...");
            peripheralUsage.privilege.setStatus(PrivilegeStatus.PrivilegeStatusDisabled.getValue());
            this.stlFacade.updatePrivilegeCache(peripheralUsage.privilege, true);
            STLFacade.getInstance().disablePrivilegeCallback(peripheralUsage.privilege, (response, models, error) -> {
            });
        }

        // The alert fires when the cached battery percentage is 10 or lower.
        boolean batteryLow = this.isBatteryStatusAlert(peripheralUsage);
        if (batteryLow) this.sendBatteryStatusAlert(peripheralUsage, peripheralUsage.context);

        LogHelperSdk.i(TAG, "open action completed successfully for " + peripheralUsage.peripheral.getBtcode());
    }

    /**
     * Cancels the connection, then reports the failure according to mode. Background usages notify
     * the central manager's auto-open and knock listener; GearR peripherals with error code 5 get
     * the battery alert; otherwise a toast shows when alerts are enabled. Then the callbacks are
     * removed, the response callback and listener hear false, and scanning restarts.
     */
    private void sclakFinishActionError(STLPeripheralUsage peripheralUsage, BluetoothResponseException error, BluetoothResponseCallback callback) {
        final Context context = peripheralUsage.context;
        peripheralUsage.discoveredPeripheral.cancelConnection();

        if (peripheralUsage.backgroundMode) {
            // in background mode, notify the autopen / knock knock listener of the failure
            STLCentralManager centralManager = getCentralManager(context);

            if (centralManager.autopenKnockKnockListener != null)
                centralManager.autopenKnockKnockListener.cannotAutopenKnockKnockPinOrPuk(peripheralUsage.peripheral.getBtcode());
        } else if (peripheralUsage.peripheral.isGearR() && error.getErrorCode() == 5) {
            this.sendBatteryStatusAlert(peripheralUsage, peripheralUsage.context);
        } else if (enableAlerts) {
            String errorMessage = String.format("%s: %s", context.getString(R.string.sclak_failed_sclak_action_error_message), (error != null) ? error.getMessage() : "");
            Toast.makeText(peripheralUsage.context, errorMessage, Toast.LENGTH_LONG).show();
        }

        peripheralUsage.discoveredPeripheral.removeConnectionCallback();
        peripheralUsage.discoveredPeripheral.removeAuthenticationCallback();

        if (callback != null) callback.callback(false, error);

        IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
        if (!isAppInBackground()) {
            if (sclakActionListener!=null) {
                sclakActionListener.manualActionFinished(false, peripheralUsage);
            }
        }

        this.restartBleScan(peripheralUsage);

        LogHelperSdk.i(TAG, "open action completed with failure for " + peripheralUsage.peripheral.getBtcode());
    }

    /**
     * In the background the user gets a notification; in the foreground an alert shows the name
     * and percentage, with "%" appended after formatting.
     */
    private void sendBatteryStatusAlert(STLPeripheralUsage peripheralUsage, Context context) {
        if (context == null) return;

        if (isAppInBackground()) {
            this.sendBatteryNotification(peripheralUsage, context);
        } else {
            String batteryAlertMessage = String.format(context.getString(R.string.battery_low_alert_message), peripheralUsage.peripheral.getName(), peripheralUsage.peripheral.getBattery().getPercentage()) + "%";
            AlertUtils.sendAlert(context.getString(R.string.battery_low_alert_title), batteryAlertMessage, context);
        }
    }

    /**
     * On Android 8 and newer the channel is created before posting, with the same id string the
     * builder uses. The fixed notification id 1 makes a later battery notification replace the
     * earlier one.
     */
    private void sendBatteryNotification(STLPeripheralUsage peripheralUsage, Context context) {
        // new Android OS compatibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8
            String name = context.getString(R.string.app_name);
            String description = context.getString(R.string.battery_status);
            String VERBOSE_NOTIFICATION = "BatteryStatus VERBOSE_NOTIFICATION";
            NotificationChannel channel = new NotificationChannel(VERBOSE_NOTIFICATION, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "BatteryStatus VERBOSE_NOTIFICATION").setSmallIcon(R.drawable.ic_launcher_round).setContentTitle(context.getString(R.string.battery_low_alert_title)).setContentText(String.format(context.getString(R.string.battery_low_alert_message), peripheralUsage.peripheral.getName(), peripheralUsage.peripheral.getBattery().getPercentage()) + "%").setPriority(NotificationCompat.PRIORITY_HIGH).setVibrate(new long[0]);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(1, mBuilder.build());
    }

    /**
     * A percentage of 10 gives true, 11 gives false, and a missing battery or percentage gives
     * false.
     */
    private boolean isBatteryStatusAlert(STLPeripheralUsage peripheralUsage) {
        if (peripheralUsage == null || peripheralUsage.peripheral == null) return false;

        return peripheralUsage.peripheral.getBattery() != null && peripheralUsage.peripheral.getBattery().getPercentage() != null && peripheralUsage.peripheral.getBattery().getPercentage() <= 10;
    }

    /**
     * Background entry. It requires createBackgroundSclakAction to return non-null and then uses
     * that result only as a gate. Auto open runs the action at once; knock and shake register
     * gesture listeners that run it later. These branches are independent, so a peripheral with
     * several enabled gets all of them, and each trigger reuses the same usage object.
     */
    private void backgroundSclakAction(final STLPeripheralUsage peripheralUsage, final BluetoothResponseCallback responseCallback, final BluetoothResponseCallback disconnectCallback) {
        final Context context = peripheralUsage.context;
        final Peripheral peripheral = peripheralUsage.peripheral;
        // create a sclak action in background
        BackgroundSclakAction backgroundSclakAction = this.createBackgroundSclakAction(peripheral.getBtcode());
        if (backgroundSclakAction == null) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: null backgroundSclakAction with btcode: " + peripheral.getBtcode());
            return;
        }

        // auto open
        if (peripheral.isAutoOpenEnabled()) {
            LogHelperSdk.d(TAG, "backgroundSclakAction auto open");
            steelAction(peripheralUsage, responseCallback, disconnectCallback);
        }

        // toctoc
        if (peripheral.isTocTocEnabled()) {
            LogHelperSdk.d(TAG, "backgroundSclakAction toc toc");
            // create the callback to use
            LogHelperSdk.d(TAG, "toc toc --- creating new accelerometer manualSclakActionListener");
            // Only the knock event acts: it records the trigger through the central manager's
            // realm services when present, then runs the action.
            TocTocGestureCallback knockKnockCallback = new TocTocGestureCallback() {
                @Override
                public void onAccelerationChanged(float x, float y, float z) {
                    // events for ui
                }

                @Override
                public void onKnockKnock() {
                    LogHelperSdk.i(TAG, "TOC TOC - STEP 2/3 DONE (TOC TOC DONE, LOOKING FOR NEAREST)");
                    STLCentralManager centralManager = getCentralManager(context);
                    if (centralManager.steelRealmServices != null) centralManager.steelRealmServices.writeAction(peripheralUsage.context, peripheral.getBtcode(), SequenceActionType.TocTocTriggered, false);

                    steelAction(peripheralUsage, responseCallback, disconnectCallback);
                }

                @Override
                public void onKnockKnockTestEnd(boolean completed) {
                    // callback on completed test
                }
            };
            // check if accelerometer is in use
            TocTocGestureAnalyzer accelerometerManager = TocTocGestureAnalyzer.getInstance(peripheralUsage.context);
            // A running analyzer is stopped first so only this new callback receives knocks.
            if (accelerometerManager.isListening()) {
                LogHelperSdk.d(TAG, "toc toc --- accelerometer already listening. stopped");
                accelerometerManager.stopListening();
            }

            // start listening the new callback
            LogHelperSdk.d(TAG, "toc toc --- accelerometer start listening");
            accelerometerManager.startListening(knockKnockCallback);
        }

        // shake and open
        if (peripheral.isShakeAndOpenEnabled()) {
            ShakeAndOpenAnalyzer shakeAndOpenAnalyzer = ShakeAndOpenAnalyzer.getInstance(peripheralUsage.context);
            // A listener is started only when none is set yet, so an existing shake listener is
            // kept. The gesture sets the usage type to ShakeAndOpen before running the action.
            if (!shakeAndOpenAnalyzer.isShakeAndOpenAnalyzerListenerSetted()) {
                LogHelperSdk.i(TAG, "starting shake and open analyzer in PeripheralUsageManager");
                if (shakeAndOpenAnalyzer.isListening()) {
                    shakeAndOpenAnalyzer.stopListening();
                }
                shakeAndOpenAnalyzer.startListening(() -> {
                    LogHelperSdk.i(TAG, "Shake and open - STEP 2/3 DONE (GESTURE DONE, LOOKING FOR NEAREST)");
                    STLCentralManager centralManager = getCentralManager(context);
                    if (centralManager.steelRealmServices != null)
                        centralManager.steelRealmServices.writeAction(peripheralUsage.context, peripheral.getBtcode(), SequenceActionType.ShakeAndOpenTriggered, false);
                    peripheralUsage.usageType = STLAccessLogType.ShakeAndOpen;
                    steelAction(peripheralUsage, responseCallback, disconnectCallback);
                });
            }
        }
    }

    // Generic errors handling
    private void handlePeripheralActionError(STLPeripheralUsage peripheralUsage, PeripheralActionError peripheralActionError, final String message, BluetoothResponseCallback callback) {
        LogHelperSdk.d(TAG + " #ActionSemaphore", "handlePeripheralActionError: " + peripheralActionError);
        if (!peripheralUsage.backgroundMode) {
            // 1. call alert on GUI
            handler.post(() -> {
                STLProximity proximity = peripheralUsage.discoveredPeripheral.getBeaconProximity();
                if ((STLProximity.Far == proximity) || (STLProximity.Near == proximity)) {
                    if (delegate != null) {
                        if (peripheralUsage.activity != null && !peripheralUsage.activity.isFinishing() && !peripheralUsage.activity.isDestroyed())
                            delegate.showProximityGetNearerAlert(peripheralUsage);
                    }
                } else this.alert(peripheralUsage, message);

                // increase interval time for BLE scanning
                if (PeripheralActionError.PeripheralCommunicationError == peripheralActionError) STLBluetoothScannerManager.getInstance().increaseStopScanWaitTime();

                if (callback != null) callback.callback(false, new BluetoothResponseException(peripheralUsage.bleErrorCode, message));

                IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.peripheral.getBtcode());
                if (!isAppInBackground()) {
                    if (sclakActionListener != null) {
                        sclakActionListener.manualActionFinished(false, peripheralUsage);
                    }
                }
            });
        }
    }

    @Override
    public BackgroundSclakAction createBackgroundSclakAction(String btcode) {
        if (btcode == null) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: btcode");
            return null;
        }

        if (!BtcodeUtils.isBtcodeValid(btcode)) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: invalid btcode: " + btcode);
            return null;
        }

        // retrieving peripheral from local cache
        Peripheral peripheral = this.stlFacade.getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: null peripheral with btcode: " + btcode);
            return null;
        }

        Privilege currentPrivilegeWithOpenGroup = null;
        if (peripheral.isPrivilegeGuest()) currentPrivilegeWithOpenGroup = peripheral.getPrivilegeForGroupTag(GroupTags.Guest.getValue());
        else if (peripheral.isPrivilegeOwner()) currentPrivilegeWithOpenGroup = peripheral.getPrivilegeForGroupTag(GroupTags.Owner.getValue());
        if (currentPrivilegeWithOpenGroup == null) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: currentPrivilege");
            return null;
        }

        BackgroundSclakAction backgroundSclakAction = null;
        boolean backgroundPrivilege = this.permissionsManager.canOpenPeripheralInBackground(peripheral);
        // checking privilege for background
        if (backgroundPrivilege) {
            backgroundSclakAction = new BackgroundSclakAction(currentPrivilegeWithOpenGroup, peripheral);
        } else {
            // The log text names AUTO OPEN when the peripheral's auto-open value is 1, and TOC TOC
            // otherwise.
            String message = "cannot " + (peripheral.getAutoOpen() == 1 ? "AUTO OPEN" : "TOC TOC") + "on " + peripheral.getBtcode() + " because one or more conditions not valid";
            LogHelperSdk.d(TAG, message);
        }

        return backgroundSclakAction;
    }

    @Override
    public int countAutoOpenDevices(Context context) {
        int count = 0;
        List<Peripheral> peripherals = stlFacade.getPeripherals();
        for (Peripheral peripheral : peripherals) {
            if (peripheral.isAutoOpenEnabled()) {
                if (createBackgroundSclakAction(peripheral.getBtcode()) != null) {
                    LogHelperSdk.i(TAG, "auto open enabled for: " + peripheral.getBtcode());
                    count++;
                }
            }
        }

        return count;
    }

    @Override
    public int countTocTocDevices(Context context) {
        int count = 0;
        List<Peripheral> peripherals = stlFacade.getPeripherals();
        for (Peripheral peripheral : peripherals) {
            if (peripheral.isTocTocEnabled()) {
                if (createBackgroundSclakAction(peripheral.getBtcode()) != null) {
                    LogHelperSdk.i(TAG, "toc toc enabled for: " + peripheral.getBtcode());
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Returns true at the first peripheral with auto open, knock, twist or shake enabled whose
     * background action can be built; false when none qualifies.
     */
    public boolean isBackgroundBleScanNeeded(Context context) {
        List<Peripheral> peripherals = stlFacade.getPeripherals();
        for (Peripheral peripheral : peripherals) {
            if (peripheral.isAutoOpenEnabled() || peripheral.isTocTocEnabled() || peripheral.isTwistAndOpenEnabled() || peripheral.isShakeAndOpenEnabled()) {
                if (createBackgroundSclakAction(peripheral.getBtcode()) != null) {
                    LogHelperSdk.i(TAG, "background action enabled for: " + peripheral.getBtcode());
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isForegroundBleScanNeeded(Context context) {
        return true;

    }

    // GETTERS
    @Override
    public Integer getAutocloseTime(String btcode) {
        Peripheral peripheral = this.stlFacade.getPeripheralWithBtcode(btcode);
        // Falls back to 10 when the btcode is not in the local cache.
        return peripheral != null ? peripheral.getAutocloseTime() : 10;
    }

    // UTILITY
    public void resetSemaphores() {
        // Passing null clears every running mark.
        this.resetSemaphores(null);
    }

    /**
     * With a btcode, one occurrence is removed from the btcode list and then the first peripheral
     * with that btcode. The loop returns right after removing so the iterator is not used on the
     * changed list. If the btcode was added twice in the background, two calls are needed to clear
     * it.
     */
    public synchronized void resetSemaphores(String btcode) {
        LogHelperSdk.d(TAG + " #ActionSemaphore", "resetting semaphores");

        if (btcode != null) {
            runningEvaluationBtcodes.remove(btcode);

            for (Peripheral runningPeripheral : runningEvaluationPeripherals)
                if (runningPeripheral.getBtcode().equals(btcode)) {
                    runningEvaluationPeripherals.remove(runningPeripheral);
                    return;
                }
        } else {
            runningEvaluationBtcodes.clear();
            runningEvaluationPeripherals.clear();
        }
    }

    /**
     * Shows nothing without a context, with a null message, or when alerts are disabled. In the
     * background it posts a system notification, but only when the usage has an activity; in the
     * foreground it shows an alert dialog.
     */
    private void alert(STLPeripheralUsage peripheralUsage, String message) {
        if (peripheralUsage.context == null ||
                message == null ||
                !enableAlerts) return;

        if (isAppInBackground() && peripheralUsage.activity != null) {
            String title = peripheralUsage.context.getString(R.string.alert_generic_error_title);
            AlertUtils.sendSystemNotification(peripheralUsage.activity, message, title, "default_channel");
        } else if (!isAppInBackground()) {
            AlertUtils.sendAlert(peripheralUsage.context.getString(R.string.alert_generic_error_title), message, peripheralUsage.context);
        }
    }

    /**
     * The context given on the first call decides the cached central manager; later contexts are
     * ignored.
     */
    private STLCentralManager getCentralManager(Context context) {
        if (centralManager == null) centralManager = STLCentralManager.getInstanceForApplication(context);
        return centralManager;
    }

    /**
     * Runs the usage's start-blinking block on the main thread, then resumes the listener found by
     * usage id in the foreground.
     */
    private void startBlinking(STLPeripheralUsage peripheralUsage) {
        handler.post(() -> {
            if (peripheralUsage.startBlinkingBlock != null)
                peripheralUsage.startBlinkingBlock.called(peripheralUsage);

            IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.getUsageId());
            if (!isAppInBackground()) {
                if (sclakActionListener != null) {
                    sclakActionListener.manualActionResumed();
                }
            }
        });
    }

    private void stopBlinking(STLPeripheralUsage peripheralUsage) {
        handler.post(() -> {
            if (peripheralUsage.stopBlinkingBlock != null)
                peripheralUsage.stopBlinkingBlock.called(peripheralUsage);

            IManualActionListener sclakActionListener = manualActionListeners.get(peripheralUsage.getUsageId());
            if (!isAppInBackground()) {
                if (sclakActionListener != null) {
                    sclakActionListener.manualActionPaused();
                }

            }
        });
    }

    public interface ProximityCallback {
        void callback(STLPeripheralUsage peripheralUsage, boolean canOpen);
    }
}
