/*
 * Reads and clears PeripheralTypeRef rows: a distinct-by-code query, a detached lookup by code,
 * and a full delete run in a synchronous transaction.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.models.refs.PeripheralTypeRef;

import io.realm.Realm;
import io.realm.RealmResults;

public class PeripheralTypeRefDAO extends BaseDAO {

    /**
     * Runs synchronously, unlike the async queries in the other DAOs, and leaves the instance open
     * so the returned results stay usable.
     */
    public static RealmResults<PeripheralTypeRef> queryAllDistinct() {
        Realm db = getDB();
        return db.where(PeripheralTypeRef.class).distinct("code").findAll();
    }

    /**
     * Returns a detached copy, or null when no row has this code.
     */
    public static PeripheralTypeRef findByCode(String code) {
        Realm db = getDB();
        PeripheralTypeRef result = db.where(PeripheralTypeRef.class).equalTo("code", code).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralTypeRef.class)
                .findAll().deleteAllFromRealm());
        db.close();
    }

}
