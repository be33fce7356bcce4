/*
 * Stores PeripheralGroup rows in Realm and answers queries about them. Every lookup except
 * queryPeripheralGroup treats groups with status -1 or lower as absent, and the deletes ignore
 * status. List queries return async live results from an instance they leave open. The find
 * methods close their instance and return unmanaged copies or null. Unlike most other DAOs here,
 * every delete runs in a synchronous transaction.
 */
package com.torrevio.steel.network.daos;

import android.util.Log;

import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public final class PeripheralGroupDAO extends BaseDAO {
    private static final String TAG = PeripheralGroupDAO.class.getSimpleName();

    private static final String FIELD_ID = "id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_STATUS = "status";

    /**
     * Groups with status above -1, optionally narrowed by a case-insensitive name match, sorted by
     * name.
     */
    public static RealmResults<PeripheralGroup> queryAll(String searchText) {
        RealmQuery<PeripheralGroup> query = getDB()
                .where(PeripheralGroup.class)
                .greaterThan(FIELD_STATUS, -1);
        filterByText(query, searchText);
        sortQuery(query);
        return query.findAllAsync();
    }

    /**
     * At most one group with this id, whatever its status, loaded asynchronously.
     */
    public static RealmResults<PeripheralGroup> queryPeripheralGroup(int peripheralGroupId) {
        return getDB()
                .where(PeripheralGroup.class)
                .equalTo(FIELD_ID, peripheralGroupId)
                .limit(1)
                .findAllAsync();
    }

    public static RealmResults<PeripheralGroup> queryAllForScanToOpen() {
        return queryAllForScanToOpen(null);
    }

    /**
     * Returns groups usable for scan-to-open: status above -1, at least one privilege, and a QR
     * code of type auto or semiauto. When families is non-null, a group also needs a peripheral
     * whose peripheral_type_family is in that array.
     */
    public static RealmResults<PeripheralGroup> queryAllForScanToOpen(String[] families) {
        String[] qrcodeTypes = new String[]{"auto", "semiauto"};
        RealmQuery<PeripheralGroup> query = getDB()
                .where(PeripheralGroup.class)
                .greaterThan(FIELD_STATUS, -1)
                .and()
                .isNotEmpty("privileges")
                .and()
                .in("qrcodes.type", qrcodeTypes);

        if(families != null)
            query.and().in("peripherals.peripheral_type_family", families);

        return query.findAllAsync();
    }

    private static void filterByText(RealmQuery<PeripheralGroup> query, String searchText) {
        if (searchText != null && !searchText.isEmpty()) {
            query.and().contains(FIELD_NAME, searchText, Case.INSENSITIVE);
        }
    }

    private static void sortQuery(RealmQuery<PeripheralGroup> query) {
        query.sort(new String[]{ FIELD_NAME }, new Sort[]{ Sort.ASCENDING });
    }

    /**
     * Upserts in a synchronous transaction, so the row is readable as soon as this returns.
     */
    public static void createOrUpdate(PeripheralGroup peripheralGroup) {
        LogHelperFacade.i(TAG, "createOrUpdate single");
        Realm db = getDB();
        db.executeTransaction(realm -> {
            realm.insertOrUpdate(peripheralGroup);
        });
        db.close();
    }

    /**
     * Adds or updates each listed group without removing groups that are absent from the list.
     */
    public static void createOrUpdate(List<PeripheralGroup> peripheralGroups) {
        LogHelperFacade.i(TAG, "createOrUpdate list length = " + peripheralGroups.size());
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Log.d(TAG, "updating peripheralGroups with " + peripheralGroups.size() + " items");
            realm.insertOrUpdate(peripheralGroups);
        });
        db.close();
    }

    public static PeripheralGroup find(int id) {
        Realm db = getDB();
        // Returns null for a missing id, and also for a group whose status is -1 or lower.
        PeripheralGroup d = db.where(PeripheralGroup.class).equalTo(FIELD_ID, id).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (d != null) {
            d = db.copyFromRealm(d);
        }

        db.close();
        return d;
    }

    public static PeripheralGroup findBy(String field, String val) {
        Realm db = getDB();
        PeripheralGroup p = db.where(PeripheralGroup.class).equalTo(field, val).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    /**
     * The boxed Integer must target an integer field of PeripheralGroup for Realm to accept the
     * query.
     */
    public static PeripheralGroup findBy(String field, Integer val) {
        Realm db = getDB();
        PeripheralGroup p = db.where(PeripheralGroup.class).equalTo(field, val).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    /**
     * Finds the first active group containing a peripheral whose coupon code list holds this exact
     * value.
     */
    public static PeripheralGroup findByQrcode(String qrcode) {
        Realm db = getDB();
        PeripheralGroup p = db.where(PeripheralGroup.class).equalTo("peripherals.qrCouponCodes.value", qrcode).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    public static ArrayList<PeripheralGroup> findAll() {
        Realm db = getDB();
        RealmResults<PeripheralGroup> realmResults = db.where(PeripheralGroup.class).greaterThan(FIELD_STATUS, -1).findAll();

        ArrayList<PeripheralGroup> arrayList = new ArrayList<>();
        // The results are copied into an ArrayList, so callers get a mutable list even when
        // nothing matches.
        if (realmResults != null) {
            arrayList.addAll(db.copyFromRealm(realmResults));
        }

        db.close();
        return arrayList;
    }

    public static void deleteAll() {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralGroup.class).findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(PeripheralGroup groupToDelete) {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralGroup.class).equalTo(FIELD_ID, groupToDelete.getId()).findAll().deleteAllFromRealm());
        db.close();
    }

    /**
     * Deletes by id alone, for callers that have no group object.
     */
    public static void delete(int id) {
        Realm db = getDB();
        db.executeTransaction(realm -> realm.where(PeripheralGroup.class).equalTo(FIELD_ID, id).findAll().deleteAllFromRealm());
        db.close();
    }
}
