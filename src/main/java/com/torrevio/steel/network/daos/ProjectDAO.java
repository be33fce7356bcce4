/*
 * Keeps Project rows through an instance taken from STLFacadeRealm rather than from a base class.
 * It provides an upsert, a detached lookup of the first row, and deletes that run as async
 * transactions.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.models.Project;

import io.realm.Realm;

public final class ProjectDAO {

    @SuppressWarnings({"unused"})
    private static final String TAG = "ProjectDAO";

    private static Realm getDB() {
        return STLFacadeRealm.getRealmInstance();
    }

    /**
     * Replaces any stored Project with the same primary key, or inserts a new one.
     */
    public static void createOrUpdate(final Project p) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(p));
    }

    /**
     * No sort is applied, so with several Projects the result follows Realm's own order. Returns
     * null when the table is empty.
     */
    public static Project findFirst() {
        final Realm db = getDB();
        Project result = db.where(Project.class).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(Project.class)
                .findAll()
                .deleteAllFromRealm());
    }

    /**
     * Matches on p's id only.
     */
    public static void delete(final Project p) {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(Project.class)
                .equalTo("id", p.getId())
                .findAll()
                .deleteAllFromRealm());
    }

}
