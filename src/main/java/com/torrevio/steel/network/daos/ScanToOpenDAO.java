/*
 * Looks up a ScanToOpen row by code and returns a detached copy, or null when none matches,
 * closing the instance before returning.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.models.ScanToOpen;

import io.realm.Realm;

public final class ScanToOpenDAO extends BaseDAO {

    private static final String TAG = "ScanToOpenDAO";

    public static ScanToOpen findByCode(String code) {
        Realm db = getDB();
        ScanToOpen result = db.where(ScanToOpen.class)
                .equalTo("code", code).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

}
