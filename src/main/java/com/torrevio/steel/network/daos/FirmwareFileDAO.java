/*
 * Persists and reads FirmwareFile rows in Realm the same way as the firmware store. Upserts run in
 * a synchronous transaction, lookups return unmanaged copies or null, and deletes are queued
 * asynchronously.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.models.FirmwareFile;

import io.realm.Realm;

import java.util.List;

public final class FirmwareFileDAO {
    private static final String TAG = FirmwareFileDAO.class.getSimpleName();

    private static Realm getDB() {
        return STLFacadeRealm.getRealmInstance();
    }

    public static void createOrUpdate(FirmwareFile firmwareFile) {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(firmwareFile));
        db.close();
    }

    public static FirmwareFile find(int id) {
        Realm db = getDB();
        // Null when no file has this id; otherwise a detached copy that can still be read after
        // the instance is closed.
        FirmwareFile firmwareFile = db.where(FirmwareFile.class).equalTo("id", id).findFirst();
        if (firmwareFile != null)
            firmwareFile = db.copyFromRealm(firmwareFile);

        db.close();
        return firmwareFile;
    }

    public static List<FirmwareFile> findAll() {
        Realm db = getDB();
        // Copies every stored file into an unmanaged list; an empty table yields an empty list.
        List<FirmwareFile> results = db.copyFromRealm(db.where(FirmwareFile.class).findAll());
        db.close();
        return results;
    }

    public static void deleteAll() {
        Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(FirmwareFile.class).findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(FirmwareFile firmwareFile) {
        Realm db = getDB();
        // Removes rows whose id field equals the passed file's getFirmwareId value, queued on a
        // background thread.
        db.executeTransactionAsync(realm -> realm.where(FirmwareFile.class).equalTo("id", firmwareFile.getFirmwareId()).findAll().deleteAllFromRealm());
        db.close();
    }
}
