/*
 * Stores and reads Accessory rows in Realm through static helpers that each open an instance with
 * getDB. Single-row finders close that instance and return an unmanaged copy or null, and findAll
 * returns an unmanaged list. queryAll and queryByCode instead return live results and leave their
 * instance open. The list form of createOrUpdate replaces the whole stored set, using the
 * isBeingSaved flag as a temporary marker.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.models.Accessory;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public final class AccessoryDAO extends BaseDAO {
    private static final String TAG = AccessoryDAO.class.getSimpleName();

    public static void createOrUpdate(Accessory accessory) {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(accessory));
        db.close();
    }

    /**
     * Rows left unmarked after the upsert are deleted. Example: stored ids 1, 2, 3 and incoming 2,
     * 4 end as 2 (updated) and 4 (inserted). An empty list deletes every accessory.
     */
    public static void createOrUpdate(List<Accessory> accessories) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            for (Accessory accessory : accessories)
                accessory.setBeingSaved(true);

            realm.insertOrUpdate(accessories);
            realm.where(Accessory.class).equalTo(IS_BEING_SAVED, false).findAll().deleteAllFromRealm();

            // Clearing the flag keeps stored rows unmarked, which the next list save needs so it
            // can tell which rows its input dropped.
            for (Accessory accessory : realm.where(Accessory.class).findAll())
                accessory.setBeingSaved(false);
        });
        db.close();
    }

    public static Accessory find(int id) {
        Realm realm = getDB();
        Accessory accessory = realm.where(Accessory.class).equalTo("id", id).findFirst();
        if (accessory != null)
            accessory = realm.copyFromRealm(accessory);

        realm.close();
        return accessory;
    }

    public static Accessory findByCode(String code) {
        Realm realm = getDB();
        Accessory accessory = realm.where(Accessory.class).equalTo("btcode", code).findFirst();
        if (accessory != null)
            accessory = realm.copyFromRealm(accessory);

        realm.close();
        return accessory;
    }

    public static Accessory findFirst() {
        Realm realm = getDB();
        Accessory accessory = realm.where(Accessory.class).findFirst();
        if (accessory != null)
            accessory = realm.copyFromRealm(accessory);

        realm.close();
        return accessory;
    }

    public static List<Accessory> findAll() {
        Realm realm = getDB();
        List<Accessory> results = realm.copyFromRealm(realm.where(Accessory.class).findAll());
        realm.close();
        return results;
    }

    /**
     * Live results that update as the table changes; the instance they depend on is not closed
     * here.
     */
    public static RealmResults<Accessory> queryAll() {
        return getDB()
                .where(Accessory.class)
                .findAll();
    }

    public static RealmResults<Accessory> queryByCode(String btCode) {
        return getDB()
                .where(Accessory.class)
                .equalTo("btcode", btCode)
                .limit(1)
                .findAll();
    }

    public static void deleteAll() {
        Realm db = getDB();
        // Queued on a background thread; the method returns before the rows are gone.
        db.executeTransactionAsync(realm -> realm.where(Accessory.class).findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(Accessory accessory) {
        Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(Accessory.class)
                .equalTo("id", accessory.getId())
                .findAll()
                .deleteAllFromRealm()
        );
        db.close();
    }
}
