/*
 * Persists and reads Firmware rows in Realm through a private getDB that uses the same facade as
 * BaseDAO. Reads close the instance and return unmanaged copies, or null when nothing matches.
 * Deletes are queued asynchronously and return before they run.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.models.Firmware;

import io.realm.Realm;

import java.util.List;

public final class FirmwareDAO {
    private static final String TAG = FirmwareDAO.class.getSimpleName();

    private static Realm getDB() {
        return STLFacadeRealm.getRealmInstance();
    }

    public static void createOrUpdate(Firmware firmware) {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(firmware));
        db.close();
    }

    public static Firmware find(int id) {
        Realm db = getDB();
        Firmware firmware = db.where(Firmware.class).equalTo("id", id).findFirst();
        if (firmware != null)
            firmware = db.copyFromRealm(firmware);

        db.close();
        return firmware;
    }

    public static Firmware findFirst() {
        Realm db = getDB();
        // Takes whichever row the query yields first; no ordering is applied.
        Firmware firmware = db.where(Firmware.class).findFirst();
        if (firmware != null)
            firmware = db.copyFromRealm(firmware);

        db.close();
        return firmware;
    }

    public static List<Firmware> findAll() {
        Realm db = getDB();
        // An empty table gives an empty list, not null.
        List<Firmware> results = db.copyFromRealm(db.where(Firmware.class).findAll());
        db.close();
        return results;
    }

    public static void deleteAll() {
        Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(Firmware.class).findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(Firmware firmware) {
        Realm db = getDB();
        // Matches only on the id of the passed object, so no other field of it needs to be set.
        db.executeTransactionAsync(realm -> realm.where(Firmware.class).equalTo("id", firmware.getId()).findAll().deleteAllFromRealm());
        db.close();
    }
}
