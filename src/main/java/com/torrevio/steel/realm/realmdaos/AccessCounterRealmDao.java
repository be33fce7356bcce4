/*
 * Stores, reads and deletes access-counter records in the default Realm. add stamps each record
 * with the server-derived current UTC time in seconds, writes it in an asynchronous transaction,
 * and reports the outcome through an optional listener. Each new id is one more than the largest
 * stored id, taken from getPrimaryKey. selectAll returns live results from an instance it never
 * closes, while the delete methods open and close their own instance.
 */
package com.torrevio.steel.realm.realmdaos;

import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.realm.realmmodels.AccessCounterRealmModel;
import com.torrevio.steel.realm.utilities.AccessCounterListener;
import com.torrevio.steel.realm.utilities.LogHelperRealm;
import com.torrevio.steel.utilities.STLDateUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.TimeZone;

public class AccessCounterRealmDao {
    private static final String TAG = AccessCounterRealmDao.class.getSimpleName();

    public static void add(final String dataId, final int accessCounter, final AccessCounterListener listener) {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // Whole seconds come from integer division of server milliseconds, so 90500 ms is stored
        // as 90.
        long time = ServerDateManager.getInstance().getNow(timeZone, null).getMilliseconds(timeZone) / 1000;
        String date = STLDateUtils.dateToString(STLDateUtils.getDate(time), STLDateUtils.timestampDateFormat());
        LogHelperRealm.i(TAG, dataId + " writing access counter log with time: " + time + " (UTC " + date + ")");
        // The instance must stay open until the async transaction finishes, so each callback
        // closes it before notifying the listener.
        final Realm realmInstance = Realm.getDefaultInstance();
        try {
            realmInstance.executeTransactionAsync((Realm realm) -> {
                // The id is looked up inside the background transaction on a separate instance;
                // getPrimaryKey is synchronized so that concurrent lookups are serialized.
                AccessCounterRealmModel access = new AccessCounterRealmModel(getPrimaryKey(), dataId, time, accessCounter);
                realm.copyToRealm(access);
            }, () -> {
                realmInstance.close();
                if (listener != null) {
                    listener.onLogCompleted(true, "");
                }
            }, error -> {
                String message = "Realm error: " + error.getMessage();
                LogHelperRealm.d(TAG, message);
                realmInstance.close();
                if (listener != null) {
                    listener.onLogCompleted(false, message);
                }
            });
        } catch (RealmPrimaryKeyConstraintException e) {
            realmInstance.close();
            if (listener != null) {
                listener.onLogCompleted(false, e.getMessage());
            }
        }
    }

    public static RealmResults<AccessCounterRealmModel> selectAll() {
        return Realm.getDefaultInstance().where(AccessCounterRealmModel.class).findAll();
    }

    public static void deleteAll() {
        Realm instance = Realm.getDefaultInstance();
        try {
            instance.executeTransaction((Realm realm) -> realm.delete(AccessCounterRealmModel.class));
        } finally {
            instance.close();
        }
    }

    public static void delete(final Long[] ids) {
        Realm instance = Realm.getDefaultInstance();
        try {
            // Rows whose id is in the array are removed, and ids with no matching row are ignored.
            instance.executeTransaction((Realm realm) -> realm.where(AccessCounterRealmModel.class).in("id", ids).findAll().deleteAllFromRealm());
        } finally {
            instance.close();
        }
    }

    private static synchronized long getPrimaryKey() {
        Number max;
        Realm instance = null;
        try {
            instance = Realm.getDefaultInstance();
            max = instance.where(AccessCounterRealmModel.class).max("id");
        } catch (Exception e) {
            String message = "Error during getPrimaryKey(): " + e.getMessage();
            LogHelperRealm.d(TAG, message);
            throw new RealmPrimaryKeyConstraintException(message);
        } finally {
            if (instance != null) {
                instance.close();
            }
        }
        // An empty table gives a null max and the first id 1; with a largest id of 7, the next id
        // is 8.
        return (null == max) ? 1 : max.longValue() + 1;
    }
}
