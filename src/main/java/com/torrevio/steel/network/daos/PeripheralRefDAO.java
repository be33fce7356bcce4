/*
 * Reads and clears PeripheralRef rows in Realm. find returns an unmanaged copy of the first row
 * with the btcode, or null. deleteAll queues removal of every row on a background thread.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.models.refs.PeripheralRef;

import io.realm.Realm;

public final class PeripheralRefDAO extends BaseDAO {
    private static final String TAG = PeripheralRefDAO.class.getSimpleName();

    public static final String FIELD_BTCODE = "btcode";

    public static PeripheralRef find(String btcode) {
        Realm db = getDB();
        PeripheralRef p = db.where(PeripheralRef.class).equalTo(FIELD_BTCODE, btcode).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    public static void deleteAll() {
        Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(PeripheralRef.class).findAll().deleteAllFromRealm());
        db.close();
    }
}
