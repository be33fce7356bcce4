/*
 * Stores access log records in the default Realm and uploads the ones not yet sent to a server.
 * writeAccessLog takes an id from a counter cached on the shared instance, stamps the record with
 * the server clock's UTC time in seconds, commits it, and can then start syncAccessLogs. Sync
 * collects records whose synced flag is 0, posts them in one batch, and on success marks only the
 * ids it sent as synced in an async transaction. Sync reports its outcome to an optional listener,
 * except when the context is null.
 */
package com.torrevio.steel.realm.realmdaos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.models.LogUsagePost;
import com.torrevio.steel.network.models.LogUsagesPost;
import com.torrevio.steel.realm.realmmodels.AccessLogRealmModel;
import com.torrevio.steel.realm.utilities.LogHelperRealm;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.STLDateUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AccessLogDao {

    private static final String TAG = AccessLogDao.class.getName();
    /**
     * Single shared instance, created on the first getInstance call; it owns the lastId counter,
     * so ids stay consistent only when callers go through it.
     */
    private static AccessLogDao INSTANCE = null;
    public RealmAsyncTask realmAsyncTask;
    /**
     * Last primary key handed out by getNextKey; null until the first call, which seeds it from
     * the highest stored id.
     */
    private Integer lastId = null;

    /**
     * In a debug environment, dumps every stored access log to the debug log once, when the shared
     * instance is created.
     */
    private AccessLogDao() {
        if (LogHelperRealm.isDebugEnvironment) {
            this.logAccessLogs();
        }
    }

    public static AccessLogDao getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccessLogDao();
        }
        return INSTANCE;
    }

    /**
     * Deletes every AccessLogRealmModel row in one transaction; lastId is not touched, so later
     * writes keep counting from the cached value.
     */
    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(AccessLogRealmModel.class);
        realm.commitTransaction();
        realm.close();
    }

    public long countAccessLogs() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(AccessLogRealmModel.class).count();
    }

    public long count(String btcode) {
        return count(btcode, null);
    }

    /**
     * A null openingTypes means every type is counted; otherwise the types are converted with
     * STLAccessLogType.toArray and matched against the stored openingType field.
     */
    public long count(String btcode, STLAccessLogType[] openingTypes) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<AccessLogRealmModel> query = realm.where(AccessLogRealmModel.class).equalTo("btcode", btcode);
        if (openingTypes != null) {
            query.in("openingType", STLAccessLogType.toArray(openingTypes));
        }
        return query.count();
    }

    public AccessLogRealmModel getLastAccessLog(STLAccessLogType[] openingTypes) {
        // Newest record by date among the given types; findFirst yields null when nothing matches.
        return Realm.getDefaultInstance().where(AccessLogRealmModel.class).in("openingType", STLAccessLogType.toArray(openingTypes)).sort("date", Sort.DESCENDING).findFirst();
    }

    /**
     * Returns live results, newest first; the Realm stays open because the returned results read
     * from it.
     */
    public List<AccessLogRealmModel> load(String btCode) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<AccessLogRealmModel> query = realm.where(AccessLogRealmModel.class).equalTo("btcode", btCode).sort("date", Sort.DESCENDING).findAll();
        return query;
    }

    private void logAccessLogs() {
        LogHelperRealm.d(TAG, " --- access logs in Realm ---");
        RealmResults<AccessLogRealmModel> realmRealmResults = this.getAccessLogs();
        for (AccessLogRealmModel accessLogRealmModel : realmRealmResults) {
            LogHelperRealm.d(TAG, accessLogRealmModel.toString());
        }
        LogHelperRealm.d(TAG, " --- end of access logs in Realm ---");
    }

    /**
     * Convenience overloads fill in bl_code 0 where it is not given, sync true unless stated, and
     * no listener.
     */
    public AccessLogRealmModel writeAccessLog(Context context, String btCode, STLAccessLogType openingType, int bl_code) {
        return writeAccessLog(context, btCode, openingType, bl_code, true, null);
    }

    public AccessLogRealmModel writeAccessLog(Context context, String btCode, STLAccessLogType openingType) {
        return writeAccessLog(context, btCode, openingType, 0, true, null);
    }

    public AccessLogRealmModel writeAccessLog(Context context, String btCode, STLAccessLogType openingType, boolean syncWithServer) {
        return writeAccessLog(context, btCode, openingType, 0, syncWithServer, null);
    }

    public AccessLogRealmModel writeAccessLog(Context context, String btCode, STLAccessLogType openingType, int bl_code, boolean syncWithServer, final SyncAccessLogsListener syncAccessLogsListener) {
        // A null openingType writes nothing and returns null, and no sync is started.
        if (openingType == null) {
            Log.e(TAG, "ILLEGAL STATE: null openingType");
            return null;
        }

        LogHelperRealm.d(AccessLogDao.class.getName(), "writeAccessLog for btcode: " + btCode + " openingType: " + openingType + " blCode: " + bl_code + " sendToServer: " + syncWithServer);

        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        // Converts the server clock's UTC milliseconds to whole seconds by integer division, e.g.
        // 12,345 ms becomes 12.
        long currentTimestampUTC = ServerDateManager.getInstance().getNow(utcTimeZone, null).getMilliseconds(utcTimeZone) / 1000; // TODO: Check seconds or millisecs are needed here

        LogHelperRealm.i(AccessLogDao.class.getName(), btCode + " writing access log with time: " + currentTimestampUTC + " (UTC "+ STLDateUtils.dateToString( STLDateUtils.getDate(currentTimestampUTC), STLDateUtils.timestampDateFormat() )+")");
        Realm realm = Realm.getDefaultInstance();
        AccessLogRealmModel accessLog;
        try {
        realm.beginTransaction();

        // The id comes from the cached counter, and the new record stores openingType by its enum
        // ordinal, so reordering STLAccessLogType would change how stored rows read back.
        int accessLogId = this.getNextKey(AccessLogRealmModel.class);

        // Write single access log to DB
        accessLog = new AccessLogRealmModel(accessLogId, btCode, openingType.ordinal(), currentTimestampUTC);
        accessLog.setBlCode(bl_code);
        // copyToRealm stores a managed copy; the returned accessLog is the unmanaged original, so
        // changing it later does not update the database.
        realm.copyToRealm(accessLog);
        realm.commitTransaction();
        } finally {
            // If an exception skipped the commit, the open transaction is cancelled before the
            // Realm is closed; the exception still propagates to the caller.
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
        // Sync starts only after the commit, so the new record is among the unsynced rows it picks
        // up.
        if (syncWithServer) this.syncAccessLogs(context, syncAccessLogsListener);

        return accessLog;
    }

    /**
     * Get all access logs from database
     *
     * @return Access Logs
     */
    public RealmResults<AccessLogRealmModel> getAccessLogs() {
        return this.getAccessLogs(null);
    }

    /**
     * Get all access logs from database
     *
     * @param realmInstance optional Realm Instance
     * @return Access Logs
     */
    public RealmResults<AccessLogRealmModel> getAccessLogs(Realm realmInstance) {
        // Using the caller's Realm lets this run inside an async transaction, where only the Realm
        // passed to execute may be used.
        Realm realm = realmInstance == null ? Realm.getDefaultInstance() : realmInstance;
        return realm.where(AccessLogRealmModel.class).findAll();
    }

    /**
     * Get all access logs that are not yet synced
     *
     * @return Access Logs
     */
    public RealmResults<AccessLogRealmModel> getUnsyncedAccessLogs() {
        return this.getUnsyncedAccessLogs(null);
    }

    /**
     * Get all access logs that are not yet synced
     *
     * @param realmInstance optional Realm Instance
     * @return Access Logs
     */
    public RealmResults<AccessLogRealmModel> getUnsyncedAccessLogs(Realm realmInstance) {
        Realm realm = realmInstance == null ? Realm.getDefaultInstance() : realmInstance;
        // Synced 0 marks a row that has not been posted yet; a successful post sets it to 1.
        return realm.where(AccessLogRealmModel.class).equalTo(AccessLogRealmModel.SYNCED_KEY, 0).findAll();
    }

    public void syncAccessLogs(Context context) {
        this.syncAccessLogs(context, null);
    }

    /**
     * Sync non sent Access Logs to server
     */
    public void syncAccessLogs(Context context, final SyncAccessLogsListener syncAccessLogsListener) {

        // A null context returns without calling the listener.
        if (context == null) {
            LogHelperRealm.e(TAG, "ILLEGAL ARGUMENT: null context");
            return;
        }

        LogHelperRealm.d(AccessLogDao.class.getName(), "Syncing Access Logs");

        // get the access logs that are not yet synced
        final RealmResults<AccessLogRealmModel> unsyncedLogs = this.getUnsyncedAccessLogs();
        // Every early exit reports success as true and puts the reason in the error argument.
        if (unsyncedLogs.size() == 0) {
            LogHelperRealm.w(TAG, "there are 0 unsynced access log. skipping...");

            if (syncAccessLogsListener != null)
                syncAccessLogsListener.callback(true, SyncAccessLogError.NoDataError);

            return;
        }

        // Connectivity is checked only after it is known that there is something to send.
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperRealm.w(TAG, "there is no internet connection. skipping...");

            if (syncAccessLogsListener != null)
                syncAccessLogsListener.callback(true, SyncAccessLogError.NoInternetError);

            return;
        }

        final ArrayList<LogUsagePost> logUsages = new ArrayList<>();
        final ArrayList<Integer> sentIds = new ArrayList<>();

        for (AccessLogRealmModel log : unsyncedLogs) {
            // Invalid rows and rows with an empty btcode are left out; they keep synced 0 and are
            // skipped again on each later sync.
            if (!log.isValid()) continue;

            String btcode = log.getBtCode();
            if (TextUtils.isEmpty(btcode)) {
                LogHelperRealm.e(TAG, "ILLEGAL STATE: btcode not valid for unsyncedLog");
                continue;
            }

            long date = log.getDate();
            int openingType = log.getOpeningType();
            LogUsagePost logUsage = new LogUsagePost(btcode, date, openingType);
            logUsage.bl_code = log.getBlCode();
            logUsages.add(logUsage);
            // The sent ids limit which rows get marked later, so logs written while the request is
            // in flight stay unsynced.
            sentIds.add(log.getId());
        }

        // Reached when every unsynced row was skipped above.
        if (logUsages.size() == 0) {
            LogHelperRealm.w(TAG, "there are 0 log usages to send. skipping...");

            if (syncAccessLogsListener != null)
                syncAccessLogsListener.callback(true, SyncAccessLogError.NoDataError);

            return;
        }

        LogUsagesPost postLog = new LogUsagesPost(logUsages);
        LogUsagesPost.postLogUsagesCallback(postLog, (success, response, errorResponse) -> {
            if (success) {
                LogHelperRealm.i(TAG, "synced " + logUsages.size() + " access log to server. marking them as synced now...");

                try {
                    // A separate Realm is opened for the async update and closed in both the
                    // success and error callbacks.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Rows are queried again on the background Realm, since objects from
                            // the calling thread cannot be used there.
                            RealmResults<AccessLogRealmModel> unsyncedLogs = getUnsyncedAccessLogs(realm);
                            for (AccessLogRealmModel log : unsyncedLogs) {
                                // For example, with sentIds [3, 4] and a row 5 written during the
                                // request, only 3 and 4 get synced 1.
                                if (!sentIds.contains(log.getId())) continue;
                                log.setSynced(1);
                                realm.copyToRealmOrUpdate(log);
                            }

                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // A successful update reports success with a null error.
                            realm.close();
                            if (syncAccessLogsListener != null)
                                syncAccessLogsListener.callback(true, null);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            realm.close();
                            // The server already holds these logs, but the rows keep synced 0, so
                            // the next sync posts them again.
                            LogHelperRealm.e(TAG, "an error occurred while setting sync: " + String.valueOf(error));
                            if (syncAccessLogsListener != null)
                                syncAccessLogsListener.callback(true, SyncAccessLogError.LocalDatabaseError);
                        }
                    });
                } catch (Exception exx) {
                    LogHelperRealm.e(TAG, "mark access log as synced failed with exception: " + exx);

                    if (syncAccessLogsListener != null)
                        syncAccessLogsListener.callback(true, SyncAccessLogError.LocalDatabaseError);
                }

            } else {
                // A rejected post marks nothing, so the same rows are retried on the next sync.
                LogHelperRealm.e(TAG, "sync access log failed with response: " + errorResponse);
                if (syncAccessLogsListener != null)
                    syncAccessLogsListener.callback(true, SyncAccessLogError.ServerError);
            }

        });
    }

    /**
     * Synchronized method to get the next key for some object stored in Realm which has an integer key named "id" to be used as primary key in database.
     * The last key is cached in lastId and incremented on every call.
     */
    private synchronized int getNextKey(Class modelClass) {
        try {
            // The first call seeds from the highest stored id plus one, or 0 when the table is
            // empty; later calls just increment. For example, a stored max id of 41 gives 42, then
            // 43. Because the method is synchronized, concurrent callers on the shared instance
            // get distinct values.
            if (lastId == null) {
                Realm realm = Realm.getDefaultInstance();
                if (realm.where(modelClass).max("id") != null) {
                    lastId = realm.where(modelClass).max("id").intValue() + 1;
                } else {
                    lastId = 0;
                }
                realm.close();
            } else {
                lastId++;
            }
        } catch (Exception ex) {
            // On an exception the message is logged and lastId keeps whatever value it had.
            LogHelperRealm.d(modelClass.getName(), ex.getMessage());
        }
        return lastId;
    }

    /**
     * Error kinds passed to the listener; a null error means the rows were marked as synced.
     */
    public enum SyncAccessLogError {
        NoError,
        NoDataError,
        NoInternetError,
        ServerError,
        LocalDatabaseError
    }

    /**
     * Callback for syncAccessLogs outcomes.
     */
    public interface SyncAccessLogsListener {
        /**
         * @param success true once the sync attempt has finished
         * @param error   null if the logs were synced, otherwise the type of error
         */
        void callback(boolean success, SyncAccessLogError error);
    }
}
