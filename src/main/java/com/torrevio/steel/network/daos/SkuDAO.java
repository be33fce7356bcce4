/*
 * Stores SkuDetails rows through an instance taken from STLFacadeRealm. Upserts run in synchronous
 * transactions, lookups match the stored mSku field, and deletes run as async transactions.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.billing.SkuDetails;
import com.torrevio.steel.network.STLFacadeRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public final class SkuDAO {

    @SuppressWarnings({"unused"})
    private static final String TAG = "SkuDAO";

    private static Realm getDB() {
        return STLFacadeRealm.getRealmInstance();
    }

    /**
     * Replaces the stored row with the same primary key, or inserts a new one.
     */
    public static void createOrUpdate(final SkuDetails p) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(p));
    }

    public static void createOrUpdate(final List<SkuDetails> p) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(p));
    }

    public static ArrayList<SkuDetails> findAll() {
        final Realm db = getDB();
        RealmResults<SkuDetails> results = db.where(SkuDetails.class).findAll();
        db.close();
        return new ArrayList<>(results.subList(0, results.size()));
    }

    /**
     * The query names the stored field mSku, and the value compared against it is the plain sku
     * string, the same value delete takes from getSku. Returns a detached copy, or null.
     */
    public static SkuDetails find(String sku) {
        final Realm db = getDB();
        SkuDetails result = db.where(SkuDetails.class).equalTo("mSku", sku).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(SkuDetails.class)
                .findAll()
                .deleteAllFromRealm());
    }

    /**
     * Matches rows whose mSku equals p.getSku(), so only that value of p matters.
     */
    public static void delete(final SkuDetails p) {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(SkuDetails.class)
                .equalTo("mSku", p.getSku())
                .findAll()
                .deleteAllFromRealm());
    }

}
