/*
 * Refreshes the locally cached peripheral types, groups, peripherals and privileges from the
 * server, as a full reload or as a differential update based on a stored edit time. A request
 * passes through getDataCallback, which checks for an account, connectivity and a run already in
 * progress, and can first refresh the auth token. checkGetDataNeeded then syncs access logs and
 * decides whether to fetch. getData runs the fetches as a chain: types, then groups, then
 * peripherals. It reports the outcome on the main thread with a kGetDataFinished broadcast and the
 * callback. The getDataSemaphore and gotPeripherals flags are shared across calls through the
 * single instance.
 */
package com.torrevio.steelsdk.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.controllers.IApplicationControllerListener;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.daos.PeripheralRefDAO;
import com.torrevio.steel.network.daos.PeripheralTypeDAO;
import com.torrevio.steel.network.daos.PeripheralTypeRefDAO;
import com.torrevio.steel.network.daos.PrivilegeDAO;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.GetPeripheralOptions;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.PeripheralGroups;
import com.torrevio.steel.network.models.PeripheralTypes;
import com.torrevio.steel.network.models.Peripherals;
import com.torrevio.steel.network.models.PukCode;
import com.torrevio.steel.network.models.PukCodes;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.realm.realmdaos.AccessLogDao;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.STLNetworkConfig;
import com.torrevio.steel.utilities.STLSettingsUtilities;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callers reach a single shared instance through getInstance, so the run flags below are seen by
 * every caller.
 */
@SuppressWarnings("Convert2Lambda")
public class GetDataManager {

    private final static String TAG = GetDataManager.class.getSimpleName();
    /**
     * Appended to TAG so that log lines from the fetch chain can be told apart.
     */
    private final static String GetDataTAG = " GetDataProc";
    /**
     * Appended to log lines from the differential group reconciliation, which deletes peripherals
     * from the cache.
     */
    private final static String RemoveProcTAG = " RemoveProc";
    private final static boolean LOGS = false;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GetDataManager INSTANCE = null;

    /**
     * Sent as the group_tags filter in every peripherals request built by
     * getPeripheralsWithEditTime.
     */
    public static String[] usableGroupTags = {GroupTags.Guest.getValue(), GroupTags.Owner.getValue()};

    /**
     * Error code given to the callback when a request arrives while getDataSemaphore is set.
     */
    public static final int ERROR_ALREADY_RUNNING = -1001;
    /**
     * getDataSemaphore is set when getData starts and cleared when the groups step fails or the
     * peripherals step returns, so only one chain runs at a time.
     */
    private boolean getDataSemaphore, getDataResult;
    /**
     * Reset to false at the start of every run and set to true only when the peripherals request
     * succeeds.
     */
    protected boolean gotPeripherals;

    /**
     * A single thread, so the cache deletions and the first request of one run are never
     * interleaved with those of another run.
     */
    private final ExecutorService getDataExecutor = Executors.newSingleThreadExecutor();
    /**
     * Used to deliver the final broadcast and callback on the main thread, whichever thread the
     * request chain finishes on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Providing Broadcast actions for 'getData' and its finish.
     */
    public final static String kGetDataStarted = "kGetDataStarted";
    /**
     * Sent once when a started run ends, whether it succeeded or failed; both intents are limited
     * to the caller's own package.
     */
    public static final String kGetDataFinished = "kGetDataFinished";

    private GetDataManager() {

    }

    public static GetDataManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GetDataManager();
        }
        return INSTANCE;
    }

    /**
     * Check if getData is ongoing.
     *
     * @return True if getData process is ongoing, false otherwise.
     */
    public boolean isGettingData() {
        return getDataSemaphore;
    }

    /**
     * Performs get data, differential or full, without forcing it.
     *
     * @param context  Can be an Application/Service/Activity,
     *                 in order to send kGetDataStarted and kGetDataFinished broadcasts.
     * @param callback Provide a {@link IApplicationControllerListener} here for handle the callback,
     *                 set null to ignore it.
     */
    public void getDataCallback(Context context, final boolean differential, final IApplicationControllerListener callback) {
        // Same as the full overload with isForced and refreshAuthToken set to false.
        getDataCallback(context, differential, false, false, callback);
    }

    /**
     * Same as the full overload with refreshAuthToken set to false.
     */
    public void getDataCallback(Context context, final boolean differential, boolean isForced, final IApplicationControllerListener callback) {
        getDataCallback(context, differential, isForced, false, callback);
    }

    /**
     * Performs differential get data if requested, otherwise full get data.
     *
     * @param context  Can be an Application/Service/Activity,
     *                 in order to send kGetDataStarted and kGetDataFinished broadcasts.
     */
    public void getDataCallback(Context context, final boolean differential, final boolean isForced, final boolean refreshAuthToken, final IApplicationControllerListener callback) {
        LogHelperSdk.i(TAG, "getDataCallback edit time differential: " + differential);

        // The run is skipped only when there is neither an account nor a cached auth token; either
        // one alone is enough to go on.
        STLFacade facade = STLFacade.getInstance();
        if (!facade.hasAccount() && facade.cachedAuthToken == null) {
            LogHelperSdk.i(TAG + GetDataTAG, "getData has no account, skipping...");
            if (callback != null) callback.gotData(false, true, null);
            return;
        }

        // The account and connection checks come before the in-progress check, so these failures
        // are reported even while another run is active.
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperSdk.i(TAG + GetDataTAG, "getData has no connection, skipping...");
            if (callback != null) callback.gotData(false, false, ResponseObject.buildConnectionError());
            return;
        }

        LogHelperSdk.i(TAG + GetDataTAG, "getData requested");

        // The flag is only read here and is set later in getData, so it blocks new runs only once
        // a previous one has reached getData.
        if (getDataSemaphore) {
            LogHelperSdk.w(TAG + GetDataTAG, "getData already in progress. skipping...");
            if (callback != null)
                callback.gotData(false, false, ResponseObject.buildWithError(ERROR_ALREADY_RUNNING, "get data already running"));
        } else if (refreshAuthToken) {
            // The need check and the refresh wait for a new token. If the token request fails,
            // neither runs and the callback is given the error.
            AuthToken.getAuthTokenCallback((authSuccess, authToken, responseObject) -> {
                if (!authSuccess) {
                    if (callback != null) callback.gotData(false, false, responseObject);
                } else if (checkGetDataNeeded(context, differential, isForced, callback))
                    getData(context, differential, callback);
            });
        } else if (checkGetDataNeeded(context, differential, isForced, callback))
            getData(context, differential, callback);
    }

    /**
     * Always syncs access logs and sends pending access syncs first, even when it then returns
     * false. The result is true when forced, when the update is full, when the user has no
     * devices, or when no device matches this UUID. Otherwise it is the matching device's
     * isDataChanged. When it returns false it has already called the callback, so the caller must
     * not call it again.
     */
    private boolean checkGetDataNeeded(Context context, final boolean differential, boolean isForced, final IApplicationControllerListener callback) {
        STLFacade facadeInstance = STLFacade.getInstance();

        // do an access-log sync before update all
        AccessLogDao.getInstance().syncAccessLogs(context);

        // try to sync also access sync
        AccessSyncManager accessSyncManager = new AccessSyncManager();
        accessSyncManager.sendToServer(context);

        if (isForced)
            return true;

        if (differential) {
            /* update only if the server reports changes for this device */
            User user = facadeInstance.getUser();

            // A differential request without a device list cannot be checked, so it falls back to
            // fetching.
            if (user.getDevices() != null && user.getDevices().size() > 0) {
                for (Device device : user.getDevices()) {
                    // Only the entry whose unique_id equals this installation's UUID decides; for
                    // example, with devices A and B and UUID B, only B's changed flag is used.
                    if (facadeInstance.getUUID().equals(device.unique_id)) {
                        boolean dataChanged = device.isDataChanged();
                        if (!dataChanged) {
                            LogHelperSdk.i(TAG + GetDataTAG, "get data differentially, but there are no changes detected. skipping...");
                            if (callback != null) callback.gotData(false, true, null);

                        } else {
                            LogHelperSdk.i(TAG + GetDataTAG, "getData differential update needed for device " + device.unique_id);
                        }
                        return dataChanged;
                    }
                }
            } else {
                LogHelperSdk.i(TAG + GetDataTAG, "getData ILLEGAL STATE: differentially, but devices not available. getting data anyway...");
                return true;
            }
        } else {
            LogHelperSdk.i(TAG + GetDataTAG, "getData is needed, full update");
            return true;
        }
        // Reached when devices exist but none matches this UUID, so the data is fetched anyway.
        return true;
    }

    /**
     * Starts the fetch chain. It must be called only after checkGetDataNeeded returns true,
     * because it broadcasts the start and sets the flags without checking anything itself.
     */
    private void getData(Context context, final boolean differential, final IApplicationControllerListener callback) {
        Intent kGetDataStarted = new Intent(GetDataManager.kGetDataStarted);
        kGetDataStarted.setPackage(context.getPackageName());

        Intent kGetDataFinished = new Intent(GetDataManager.kGetDataFinished);
        kGetDataFinished.setPackage(context.getPackageName());

        // The start broadcast is sent on the caller's thread, before any work is queued.
        context.sendBroadcast(kGetDataStarted);

        // getDataResult is set here as well but is not read anywhere in this class.
        getDataSemaphore = true;
        getDataResult = true;
        gotPeripherals = false;

        LogHelperSdk.i(TAG + GetDataTAG, "getData begin " + (differential ? "(differentially)" : "(full)"));
        getDataExecutor.execute(() -> {

            LogHelperSdk.i(TAG + GetDataTAG, "*** get data executor begin");
            // A full run clears types, type refs, groups, refs and privileges first. Peripherals
            // are cleared later in getPeripheralsWithEditTime, and only when its request succeeds
            // with a body.
            if (!differential) {
                PeripheralTypeDAO.deleteAll();
                PeripheralTypeRefDAO.deleteAll();
                PeripheralGroupDAO.deleteAll();
                PeripheralRefDAO.deleteAll();
                PrivilegeDAO.deleteAll();

            }
            // The types result is only logged; the chain goes on to the groups request even if it
            // failed.
            getPeripheralTypesWithEditTime((connectionIsOnA, responseA, responseObjectA) -> {
                LogHelperSdk.i(TAG + GetDataTAG, "*** got peripherals types, result --> " + connectionIsOnA);
                // Groups are fetched before peripherals and read the same stored edit time, so
                // both requests in one run use the value saved by the previous successful run.
                getPeripheralGroupsSinceLastSavedTime(differential, (connectionIsOnB, responseB, responseObjectB) -> {
                    if (connectionIsOnB) {
                        LogHelperSdk.i(TAG + GetDataTAG, "*** got peripheral groups");
                        getPeripheralsSinceLastSavedTime(differential, (connectionIsOnC, responseC, responseObjectC) -> {
                            // The flag is cleared before the result is posted, so a new request
                            // may start before listeners get kGetDataFinished.
                            getDataSemaphore = false;

                            if (connectionIsOnC) {
                                gotPeripherals = true;
                                LogHelperSdk.i(TAG + GetDataTAG, "*** got peripherals");
                                LogHelperSdk.i(TAG + GetDataTAG, "getData end");

                                // Both follow-up calls run only after a successful peripherals
                                // step.
                                getPukCodesFromServer();
                                getUserPinCodesFromServer();

                                // On success the scan is restarted before the finished broadcast,
                                // and the callback gets true and true.
                                handler.post(() -> {
                                    STLBluetoothScannerManager.getInstance().restartScan();
                                    LogHelperSdk.i(TAG + GetDataTAG, "get data completed");
                                    context.sendBroadcast(kGetDataFinished);
                                    if (callback != null)
                                        callback.gotData(true, true, responseObjectC);
                                });
                            } else {
                                // On a failed peripherals step the callback gets true then false,
                                // with the server's response object.
                                handler.post(() -> {
                                    LogHelperSdk.e(TAG + GetDataTAG, "xxx get peripherals installer error");
                                    context.sendBroadcast(kGetDataFinished);
                                    if (callback != null)
                                        callback.gotData(true, false, responseObjectC);
                                });
                            }
                        });
                    } else {
                        // A failed groups step ends the run without requesting peripherals.
                        getDataSemaphore = false;
                        handler.post(() -> {
                            LogHelperSdk.e(TAG + GetDataTAG, "xxx peripheral groups error");
                            context.sendBroadcast(kGetDataFinished);
                            if (callback != null)
                                callback.gotData(true, false, responseObjectB);
                        });
                    }
                });
            });
        });
    }

    /**
     * Delegates to the model's request; no edit time is passed, so types are always fetched whole.
     */
    public void getPeripheralTypesWithEditTime(ResponseCallback<PeripheralTypes> callback) {
        PeripheralTypes.getPeripheralTypes(callback);
    }

    public void getPeripheralsSinceLastSavedTime(boolean differential, ResponseCallback<Peripherals> callback) {
        // A differential run filters by the stored edit time, and a full run passes 0. The stored
        // time is refreshed only on success, so a failed run repeats the same window next time.
        long editTime = STLSettingsUtilities.getInstance().getPeripheralsEditTime();
        getPeripheralsWithEditTime(differential ? editTime : 0, (success, object, responseObject) -> {
            if (success)
                STLSettingsUtilities.getInstance().savePeripheralsEditTime();

            if (callback != null) callback.requestCallback(success, object, responseObject);
        });
    }

    private void getPeripheralGroupsSinceLastSavedTime(boolean differential, final ResponseCallback<PeripheralGroups> callback) {
        long editTime = STLSettingsUtilities.getInstance().getPeripheralsEditTime();
        // Zero means no edit-time filter, as in getPeripheralsWithEditTime.
        editTime = differential ? editTime : 0;

        STLFacade facade = STLFacade.getInstance();
        final HashMap<String, Object> options = new HashMap<>();
        // Groups are requested with privileges but without peripherals; peripherals come from the
        // separate request.
        options.put("export_peripherals", 0);
        options.put("export_privileges", 1);

        // A full run forces the edit time of 0 to be used.
        boolean forceEditTime = !differential;
        PeripheralGroup.getPeripheralGroupsWithEditTimeCallback(editTime, forceEditTime, options, (success, object, responseObject) -> {
            // Reconciliation runs only for a successful differential response with at least one
            // group. On a full run this block is skipped and no groups are written here.
            if (success && differential) {
                if (object != null) {
                    if (object.list.size() > 0) {
                        // Received groups keyed by tag; if two share a tag, the later one wins.
                        Map<String, PeripheralGroup> pgsMap = new HashMap<>();
                        for (PeripheralGroup peripheralGroup : object.list)
                            pgsMap.put(peripheralGroup.getTag(), peripheralGroup);

                        // remove cached peripherals that are no longer part of their received group
                        List<PeripheralGroup> pgsList = PeripheralGroupDAO.findAll();
                        // For each cached group also present in the response, every cached btcode
                        // missing from the received group is deleted. For example, cached group A
                        // with [X, Y] and received A with [Y] deletes X. Cached groups absent from
                        // the response are left alone.
                        for (PeripheralGroup localPeripheralGroup : pgsList) {
                            LogHelperSdk.i(GetDataTAG + RemoveProcTAG, "evaluating group " + localPeripheralGroup.getName() + " (" + localPeripheralGroup.getTag() + ")");
                            PeripheralGroup remotePeripheralGroup = pgsMap.get(localPeripheralGroup.getTag());

                            if (remotePeripheralGroup != null) {
                                for (String localPeripheralBtcode : localPeripheralGroup.getPeripheralBtcodes()) {
                                    LogHelperSdk.i(GetDataTAG + RemoveProcTAG, " --- peripheral " + localPeripheralBtcode);

                                    boolean found = false;
                                    List<String> remoteBtcodes = remotePeripheralGroup.getPeripheralBtcodes();
                                    for (String btcode : remoteBtcodes) {
                                        if (btcode.equals(localPeripheralBtcode)) {
                                            found = true;
                                            LogHelperSdk.i(GetDataTAG + RemoveProcTAG, " --- peripheral " + localPeripheralBtcode + " found");
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        LogHelperSdk.i(GetDataTAG + RemoveProcTAG, " --- removed peripheral from cache because it's not present anymore in peripheral group " + remotePeripheralGroup.getTag());
                                        PeripheralDAO.delete(localPeripheralBtcode);
                                    }
                                }
                            } else {
                                LogHelperSdk.i(TAG + GetDataTAG + RemoveProcTAG, " --- local peripheral group " + localPeripheralGroup.getTag() + " is not present in received groups");
                            }
                        }
                        // Groups are written only after the comparison, so findAll above still saw
                        // the old memberships.
                        for (PeripheralGroup peripheralGroup : object.list) {
                            PeripheralGroupDAO.createOrUpdate(peripheralGroup);
                        }
                    }
                }
            }
            // The callback is called on every outcome, including failures and empty lists.
            if (callback != null) callback.requestCallback(success, object, responseObject);
        });
    }

    /**
     * Fetches peripherals for the usable group tags in a single page of up to 10000 entries, with
     * features and firmware update data but no statistics.
     */
    public void getPeripheralsWithEditTime(long editTime, ResponseCallback<Peripherals> callback) {
        GetPeripheralOptions options = new GetPeripheralOptions();
        options.group_tags = new ArrayList<>();
        options.group_tags.addAll(Arrays.asList(usableGroupTags));
        options.export_features = 1;
        options.export_firmware_update = 1;
        options.export_statistics = 0;
        options.page_size = 10000;
        options.page_number = 0;

        // An edit time of 0 or less leaves edit_time unset, which asks for the full list.
        if (editTime > 0)
            options.edit_time = editTime;

        final STLFacade facade = STLFacade.getInstance();
        facade.getPeripheralsWithOptionsCallback(options, (success, object, responseObject) -> {
            if (success) {
                if (object != null) {
                    // With no edit time the response replaces the whole peripheral table;
                    // otherwise it is merged into the cached entries.
                    if (0L == editTime) {
                        PeripheralDAO.deleteAll();
                    }
                    PeripheralDAO.createOrUpdate(object.list);
                    LogHelperFacade.d(TAG, "manageGetPeripheralsResponses writing peripherals");
                }
            }
            // Passes the raw result on whether or not anything was written.
            if (callback != null) callback.requestCallback(success, object, responseObject);
        });
    }

    /**
     * Only logs a warning; no request is sent.
     */
    private void getPukCodesFromServer() {
        LogHelperSdk.w(TAG, "getPukCodesFromServer disabled with ENABLE_LEGACY_PUK_PIN_BACKUP = FALSE skipping...");
    }

    private static void handlePukCodesResponse(boolean success, PukCodes puksCodes, ResponseObject todo) {
        if (success) {
            LogHelperSdk.i(TAG, "*** got PUK for all peripherals: " + puksCodes.list.size());
            PinManager pinManagerInstance = PinManager.getInstance();
            for (PukCode pukCode : puksCodes.list) {
                // Each code is stored encrypted under its btcode; a false result is only logged,
                // and the loop carries on with the next code.
                boolean result = pinManagerInstance.setPUK(pukCode.code, pukCode.btcode, PinManager.CipherType.CipherTypeAES); //store encrypted
                if (!result)
                    LogHelperSdk.e(TAG, "set PUK on PinManager error with btcode: " + pukCode.btcode);
                if (!STLNetworkConfig.BUILD_PRODUCTION)
                    LogHelperSdk.d(TAG, "set PUK on PinManager " + pinManagerInstance.PUKForBtcode(pukCode.btcode, PinManager.CipherType.CipherTypeNone) + " for btcode " + pukCode.btcode + " result: " + result);
            }
        } else
            LogHelperSdk.e(TAG, "getPukCodesCallback error " + (puksCodes == null ? "" : ServerError.getMessage(todo.error_code)));
        LogHelperSdk.d(TAG, "countDown");
    }



    private void getUserPinCodesFromServer() {
    }
}
