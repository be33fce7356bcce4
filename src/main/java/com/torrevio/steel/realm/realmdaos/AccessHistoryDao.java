/*
 * Keeps a local cache of access history rows for each peripheral in the default Realm and answers
 * queries against it. updateAccessHistoryCache merges server log entries by upserting them by id,
 * while insert records a local access under a random UUID for the facade's current user or for a
 * given user. The query methods filter by peripheral id and, optionally, by usage types and a
 * case-insensitive user name substring; those returning rows sort them newest insertTime first.
 * Query results are live Realm results from instances left open. Callers use the lazily created
 * single instance, except for the static clear.
 */
package com.torrevio.steel.realm.realmdaos;

import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.LogUsage;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.realm.realmmodels.AccessHistoryRealmModel;
import com.torrevio.steel.realm.utilities.LogHelperRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AccessHistoryDao {
    private static final String TAG = AccessHistoryDao.class.getSimpleName();
    private static AccessHistoryDao INSTANCE;

    public static AccessHistoryDao getInstance() {
        if (INSTANCE == null) INSTANCE = new AccessHistoryDao();
        return INSTANCE;
    }

    public long count(int peripheralId) {
        return count(peripheralId, null);
    }

    public long count(int peripheralId, STLAccessLogType[] usageType) {
        RealmQuery<AccessHistoryRealmModel> query = Realm.getDefaultInstance().where(AccessHistoryRealmModel.class)
                .equalTo("peripheralId", peripheralId);
        // A null usageType array counts rows of every type; otherwise only rows whose stored
        // usageType is among the values from STLAccessLogType.toArray are counted.
        if (usageType != null) query.in("usageType", STLAccessLogType.toArray(usageType));
        return query.count();
    }

    public AccessHistoryRealmModel getLastAccessLog(int peripheralId, STLAccessLogType[] usageType) {
        return getLastAccessLog(peripheralId, null, usageType);
    }

    public AccessHistoryRealmModel getLastAccessLog(int peripheralId, String userName, STLAccessLogType[] usageType) {
        RealmQuery<AccessHistoryRealmModel> query = Realm.getDefaultInstance().where(AccessHistoryRealmModel.class)
                .equalTo("peripheralId", peripheralId);
        if (usageType != null) query.in("usageType", STLAccessLogType.toArray(usageType));
        // The name filter matches substrings, so "ann" matches a stored "Joanna".
        if (userName != null) query.contains("userName", userName, Case.INSENSITIVE);
        // findFirst returns null when no row matches, so callers must handle a missing last log.
        return query.sort("insertTime", Sort.DESCENDING).findFirst();
    }

    public void updateAccessHistoryCache(ArrayList<LogUsage> logUsages, int peripheralId) {
        Realm realm = Realm.getDefaultInstance();
        for (LogUsage log : logUsages) {
            // Entries with no insert time, an insert time of 0, or no id are skipped, so they
            // never reach the cache.
            if (log.insert_time == null || 0 == log.insert_time || log.id == null) {
                continue;
            }
            AccessHistoryRealmModel item = new AccessHistoryRealmModel();
            item.setId(log.id);
            // When a log has no user, it is stored with user id "0" and an empty name, so it still
            // matches peripheral queries but no name filter other than an empty string.
            item.setUserId(log.user != null ? log.user.getId() : "0");
            item.setUserName(log.user != null ? log.user.getFullName() : "");
            item.setPeripheralId(peripheralId);
            item.setInsertTime(log.insert_time);
            // A missing server usage type is stored as 0.
            item.setUsageType(log.usage_type == null ? 0 : log.usage_type);
            // Each log is committed in its own transaction, so the rows written before a failure
            // stay saved.
            realm.beginTransaction();
            // Upserting by id replaces an existing row with the same id, so syncing the same
            // server logs again adds no duplicates.
            realm.copyToRealmOrUpdate(item);
            realm.commitTransaction();
        }
        realm.close();
    }

    public List<AccessHistoryRealmModel> find(int peripheralId, String text, Privilege exclude) {
        RealmQuery<AccessHistoryRealmModel> query = Realm.getDefaultInstance().where(AccessHistoryRealmModel.class)
                .equalTo("peripheralId", peripheralId)
                .sort("insertTime", Sort.DESCENDING);
        // The privilege's user is excluded by user id when one is present; otherwise the exclusion
        // compares the trimmed full name exactly against userName.
        if (exclude.getUserId() != null) query.notEqualTo("userId", exclude.getUserId());
        else query.notEqualTo("userName", exclude.getFullName().trim());

        if (text != null) query.contains("userName", text, Case.INSENSITIVE);
        return query.findAll();
    }

    public List<AccessHistoryRealmModel> load(int peripheralId) {
        return load(peripheralId, null);
    }

    public List<AccessHistoryRealmModel> load(int peripheralId, String userName) {
        RealmQuery<AccessHistoryRealmModel> query = Realm.getDefaultInstance().where(AccessHistoryRealmModel.class)
                .equalTo("peripheralId", peripheralId)
                .sort("insertTime", Sort.DESCENDING);
        if (userName != null) query.contains("userName", userName, Case.INSENSITIVE);
        return query.findAll();

    }

    public AccessHistoryRealmModel insert(int peripheralId, STLAccessLogType usageType, long insertTime) {
        User user = STLFacade.getInstance().getUser();
        // A facade user without an id makes insert log an error and return null; otherwise the id
        // must parse as an int, or parseInt throws NumberFormatException.
        if (user.getId() == null) {
            LogHelperRealm.e(TAG, "ILLEGAL STATE: null facade user");
            return null;
        } else {
            return insert(peripheralId, Integer.parseInt(user.getId()), user.getFullName(), usageType, insertTime);
        }
    }

    public AccessHistoryRealmModel insert(int peripheralId, int userId, String userName, STLAccessLogType usageType, long insertTime) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AccessHistoryRealmModel accessHistoryRealmModel = new AccessHistoryRealmModel();
        accessHistoryRealmModel.setId(UUID.randomUUID().toString());
        // The usage type is stored as the enum's ordinal, so the declaration order of
        // STLAccessLogType determines the stored number.
        accessHistoryRealmModel.setUsageType(usageType.ordinal());
        accessHistoryRealmModel.setPeripheralId(peripheralId);
        accessHistoryRealmModel.setUserId(String.valueOf(userId));
        accessHistoryRealmModel.setUserName(userName);
        accessHistoryRealmModel.setInsertTime(insertTime);
        // A random UUID gives each local insert a new row, unlike the server sync, which
        // overwrites rows by id.
        realm.insert(accessHistoryRealmModel);
        realm.commitTransaction();
        realm.close();
        // The returned object is the unmanaged one built here, so it stays readable after the
        // instance is closed, but later changes to it are not saved.
        return accessHistoryRealmModel;
    }

    /**
     * All access history rows are deleted, for every peripheral, in a single transaction.
     */
    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(AccessHistoryRealmModel.class);
        realm.commitTransaction();
        realm.close();
    }
}
