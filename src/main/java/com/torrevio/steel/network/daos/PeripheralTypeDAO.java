/*
 * Static Realm access for PeripheralType rows in two styles. The query* methods return
 * RealmResults that load asynchronously and stay bound to the instance from getDB, which they
 * leave open. The find* methods run synchronously, detach what they find with copyFromRealm and
 * close the instance. Writes and deletes each run in a synchronous transaction and close the
 * instance afterwards.
 */
package com.torrevio.steel.network.daos;

import android.util.Log;

import com.torrevio.steel.network.models.PeripheralType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class PeripheralTypeDAO extends BaseDAO {

    private static final String TAG = "PeripheralTypeDAO";

    /**
     * Async results start empty and fill in later, so callers should watch them through a change
     * listener or isLoaded rather than read them at once.
     */
    public static RealmResults<PeripheralType> queryAll() {
        Realm db = getDB();
        return db.where(PeripheralType.class).findAllAsync();
    }

    public static RealmResults<PeripheralType> queryById(String id) {
        Realm db = getDB();
        return db.where(PeripheralType.class).equalTo("id", id).findAllAsync();
    }

    /**
     * Matches every row whose id equals any entry of ids.
     */
    public static RealmResults<PeripheralType> queryByIds(String[] ids) {
        Realm db = getDB();
        return db.where(PeripheralType.class).in("id", ids).findAllAsync();
    }

    /**
     * Keeps one row per distinct code value, so several ids sharing a code collapse to a single
     * row.
     */
    public static RealmResults<PeripheralType> queryAllDistinct() {
        Realm db = getDB();
        return db.where(PeripheralType.class).distinct("code").findAllAsync();
    }

    /**
     * insertOrUpdate replaces the stored row with the same primary key, or inserts a new row when
     * no such key exists.
     */
    public static void createOrUpdate(final PeripheralType type) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(type));
        db.close();
    }

    public static void createOrUpdate(final List<PeripheralType> types) {
        final Realm db = getDB();
        db.executeTransaction(realm -> {
            Log.d(TAG, "updating peripheral types with " + types.size() + " items");
            realm.insertOrUpdate(types);
        });
        db.close();
    }

    /**
     * The copy is detached, so it stays readable after the close below; a managed result would be
     * tied to the closed instance. Returns null when no row has this id.
     */
    public static PeripheralType find(String id) {
        Realm db = getDB();
        PeripheralType result = db.where(PeripheralType.class).equalTo("id", id).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    /**
     * If several rows share a code, the first one Realm returns is copied.
     */
    public static PeripheralType findByCode(String code) {
        Realm db = getDB();
        PeripheralType result = db.where(PeripheralType.class).equalTo("code", code).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    /**
     * An empty table gives an empty list, not null.
     */
    public static List<PeripheralType> findAll() {
        Realm db = getDB();
        RealmResults<PeripheralType> result = db.where(PeripheralType.class).findAll();
        List<PeripheralType> list = db.copyFromRealm(result);
        db.close();
        return list;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralType.class)
                .findAll().deleteAllFromRealm());
        db.close();
    }

    /**
     * Only type.getId() is used, and every row with that id is removed; when none match, nothing
     * changes.
     */
    public static void delete(final PeripheralType type) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralType.class)
                .equalTo("id", type.getId())
                .findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(final String id) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralType.class)
                .equalTo("id", id)
                .findAll().deleteAllFromRealm());
        db.close();
    }

}
