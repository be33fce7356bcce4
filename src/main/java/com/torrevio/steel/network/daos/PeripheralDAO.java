/*
 * Stores Peripheral rows in Realm and builds the filtered, text-searched and sorted queries the
 * app lists them with. Query methods start from a fresh getDB instance that they leave open, and
 * most return findAllAsync results, which fill in later and then track changes. Single-row reads
 * close the instance and return unmanaged copies. Each store method looks a peripheral up by
 * btcode inside a synchronous transaction and changes one part of it, doing nothing when the
 * btcode is unknown.
 */
package com.torrevio.steel.network.daos;

import android.util.Log;

import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PeripheralStatus;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralBattery;
import com.torrevio.steel.network.models.PeripheralSetting;
import com.torrevio.steel.network.models.PinSync;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class PeripheralDAO extends BaseDAO {
    private static final String TAG = PeripheralDAO.class.getSimpleName();

    /**
     * Realm field names used in the queries below; a rename on the model must be mirrored here, or
     * the queries throw at runtime.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_BTCODE = "btcode";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_DESC = "desc";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_MASTER_ID = "master_peripheral_id";
    public static final String FIELD_HAS_ADMIN = "has_admin";
    public static final String FIELD_COLOR_TAG = "color_tag";
    /**
     * Group tag values that let a privilege to use the peripheral count in queryAllUsable. The
     * array is public and not final, so changing it changes that filter for every later query.
     */
    public static String[] usableGroupTags = {GroupTags.Guest.getValue(), GroupTags.Owner.getValue()};

    /**
     * The convenience overloads below all funnel into the six-argument query and start async
     * loading; passing null for a filter disables it.
     */
    public static RealmResults<Peripheral> queryAllUsable(boolean withColorTagOnly, String searchText) {
        return queryAllUsable(null, null, searchText, withColorTagOnly, null, null).findAllAsync();
    }

    public static RealmResults<Peripheral> queryAllUsableWithBtCodes(String[] btCodes, String searchText) {
        return queryAllUsable(btCodes, null, searchText, false, null, null).findAllAsync();
    }

    public static RealmResults<Peripheral> queryAllUsableWithoutBtCodes(String[] btCodesToExclude, String searchText) {
        return queryAllUsable(null, btCodesToExclude, searchText, false, null, null).findAllAsync();
    }

    public static RealmResults<Peripheral> queryAllUsable(String[] includingBtCodes, String[] excludingBtCodes, String searchText, boolean withColorTagOnly, String[] includingType) {
        return queryAllUsable(includingBtCodes, excludingBtCodes, searchText, withColorTagOnly, includingType, null).findAllAsync();
    }

    public static RealmResults<Peripheral> queryAllUsableByFamily(String[] includingBtCodes, String[] excludingBtCodes, String searchText, boolean withColorTagOnly, String[] families) {
        return queryAllUsable(includingBtCodes, excludingBtCodes, searchText, withColorTagOnly, null, families).findAllAsync();
    }

    /**
     * Builds but does not run the base usable query. It requires status at least Installed,
     * has_admin equal to 1 and no master peripheral. It also requires either a UsePeripheral
     * privilege together with a Guest or Owner group tag, or a semiauto QR code. Each array filter
     * applies only when non-null and non-empty, and all of them combine with AND. Example: a
     * peripheral with status Installed, has_admin 1 and only a semiauto QR code qualifies even
     * without any privilege.
     */
    public static RealmQuery<Peripheral> queryAllUsable(String[] includingBtCodes, String[] excludingBtCodes, String searchText, boolean withColorTagOnly, String[] includingType, String[] includingFamily) {
        RealmQuery<Peripheral> query = getDB()
                .where(Peripheral.class)
                .greaterThanOrEqualTo(FIELD_STATUS, PeripheralStatus.PeripheralStatusInstalled.getValue())
                .and()
                .equalTo(FIELD_HAS_ADMIN, 1)
                .and()
                .beginGroup()
                .beginGroup()
                .equalTo("privileges.actions.value", PrivilegeAction.UsePeripheral.getValue())
                .and()
                .in("group_tags.value", usableGroupTags)
                .endGroup()
                .or()
                .equalTo("qrcodes.type", "semiauto")
                .endGroup()
                .and()
                .isNull(FIELD_MASTER_ID);

        // Because both conditions must hold, the exclusion list removes btcodes even when the
        // inclusion list names them.
        if (excludingBtCodes != null && excludingBtCodes.length > 0)
            query.and().not().in(FIELD_BTCODE, excludingBtCodes);

        if (includingType != null && includingType.length > 0)
            query.and().in("peripheral_type.code", includingType);

        if (includingFamily != null && includingFamily.length > 0)
            query.and().in("peripheral_type.family", includingFamily);

        if (includingBtCodes != null && includingBtCodes.length > 0)
            query.and().in(FIELD_BTCODE, includingBtCodes);

        // Requires a color tag that is both present and not the empty string.
        if (withColorTagOnly) {
            query.and().isNotNull(FIELD_COLOR_TAG).and().isNotEmpty(FIELD_COLOR_TAG);
        }

        filterByText(query, searchText);
        sortQuery(query);
        return query;
    }

    /**
     * Lists installed, admin-owned peripherals on which the user holds any of the use, test or
     * admin actions. No group-tag, QR or master checks apply.
     */
    public static RealmResults<Peripheral> queryAllInstalled(String searchText) {
        String[] acts = new String[]{ PrivilegeAction.UsePeripheral.getValue(), PrivilegeAction.TestPeripheral.getValue(), PrivilegeAction.AdminPeripheral.getValue() };
        RealmQuery<Peripheral> query = getDB()
                .where(Peripheral.class)
                .greaterThanOrEqualTo(FIELD_STATUS, PeripheralStatus.PeripheralStatusInstalled.getValue())
                .and()
                .equalTo(FIELD_HAS_ADMIN, 1)
                .and()
                .in("privileges.actions.value", acts);

        filterByText(query, searchText);
        sortQuery(query);
        return query.findAllAsync();
    }

    /**
     * Lists peripherals tagged Installer or Administrator that are not yet fully set up, meaning
     * either status below Installed or has_admin other than 1. Example: status Installed with
     * has_admin 0 still counts as pending.
     */
    public static RealmResults<Peripheral> queryAllPending(String searchText) {
        String[] gt = new String[]{ GroupTags.Installer.getValue(), GroupTags.Administrator.getValue() };
        RealmQuery<Peripheral> query = getDB()
                .where(Peripheral.class)
                .in("group_tags.value", gt)
                .not()
                .beginGroup()
                .greaterThanOrEqualTo(FIELD_STATUS, PeripheralStatus.PeripheralStatusInstalled.getValue())
                .and()
                .equalTo(FIELD_HAS_ADMIN, 1)
                .endGroup();
        filterByText(query, searchText);
        sortQuery(query);
        return query.findAllAsync();
    }

    /**
     * Every peripheral whose status is above Unknown, unsorted and with no text filter.
     */
    public static RealmResults<Peripheral> queryAll() {
        return getDB()
                .where(Peripheral.class)
                .greaterThan(FIELD_STATUS, PeripheralStatus.PeripheralStatusUnknown.getValue())
                .findAllAsync();
    }

    /**
     * Runs synchronously and counts status exactly equal to Installed. Unlike the at-least checks
     * above, status values greater than Installed are not counted.
     */
    public static long countAllActive() {
        return getDB()
                .where(Peripheral.class)
                .equalTo(FIELD_STATUS, PeripheralStatus.PeripheralStatusInstalled.getValue())
                .count();
    }

    private static RealmResults<Peripheral> queryPeripheralsByStatus(PeripheralStatus peripheralStatus) {
        return getDB()
                .where(Peripheral.class)
                .equalTo(FIELD_STATUS, peripheralStatus.getValue())
                .findAllAsync();
    }

    /**
     * At most one peripheral with the btcode, loaded asynchronously; the results stay empty until
     * loading finishes.
     */
    public static RealmResults<Peripheral> queryPeripheral(String btCode) {
        return getDB()
                .where(Peripheral.class)
                .equalTo("btcode", btCode)
                .limit(1)
                .findAllAsync();
    }

    /**
     * Adds a case-insensitive substring match on name, description or btcode. Null or empty text
     * leaves the query unchanged. Example: "door" matches the name "Front Door".
     */
    private static void filterByText(RealmQuery<Peripheral> query, String searchText) {
        if (searchText != null && !searchText.isEmpty()) {
            query.and()
                    .beginGroup()
                    .contains(FIELD_NAME, searchText, Case.INSENSITIVE)
                    .or()
                    .contains(FIELD_DESC, searchText, Case.INSENSITIVE)
                    .or()
                    .contains(FIELD_BTCODE, searchText, Case.INSENSITIVE)
                    .endGroup();
        }
    }

    /**
     * Orders by name, then by btcode to break ties between equal names.
     */
    private static void sortQuery(RealmQuery<Peripheral> query) {
            query.sort(new String[]{ "name", FIELD_BTCODE}, new Sort[]{ Sort.ASCENDING, Sort.ASCENDING });
    }

    public static void createOrUpdate(Peripheral peripheral) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            realm.insertOrUpdate(peripheral);
        });
        db.close();
    }

    /**
     * Upserts each item without removing stored peripherals that are absent from the list.
     */
    public static void createOrUpdate(List<Peripheral> peripheralList) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Log.d(TAG, "updating peripherals with " + peripheralList.size() + " items");
            realm.insertOrUpdate(peripheralList);
        });
        db.close();
    }

    /**
     * Overwrites the status of the first peripheral found with this btcode.
     */
    public static void storeStatus(String btCode, int status){
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, btCode).findFirst();
            if (peripheral != null) {
                peripheral.setStatus(status);
            }
        });
        db.close();
    }

    public static void storeExternalId(String btCode, String externalId){
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, btCode).findFirst();
            if (peripheral != null) {
                peripheral.setExternalId(externalId);
            }
        });
        db.close();
    }

    public static void storeBatteryModel(String peripheralBtCode, PeripheralBattery peripheralBattery) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, peripheralBtCode).findFirst();
            if (peripheral != null) {
                // The next battery id is one past the current largest, or 1 when no battery
                // exists. Example: ids up to 7 give 8.
                Number maxId = realm.where(PeripheralBattery.class).max("id");
                int nextId = (maxId == null) ? 1 : maxId.intValue() + 1;

                // The caller's object gets the new id before being copied into Realm. The
                // peripheral then points at the managed copy, not at the argument.
                peripheralBattery.setId(nextId);
                PeripheralBattery realmObject = realm.copyToRealm(peripheralBattery);
                peripheral.setBattery(realmObject);
            }
        });
        db.close();
    }

    public static void storeEditTime(String peripheralBtCode, long editedAt) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, peripheralBtCode).findFirst();
            if (peripheral != null) {
                peripheral.setEditTime(editedAt);
            }
        });
        db.close();
    }

    public static void storePinSyncNeeded(String peripheralBtCode, int pin_sync_needed) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, peripheralBtCode).findFirst();
            if (peripheral != null) {
                // A peripheral without a PinSync record gets a new one created in this transaction
                // before the flag is written.
                if(peripheral.getPinSync() == null)
                    peripheral.setPinSync(realm.createObject(PinSync.class));

                peripheral.getPinSync().setPinSyncNeeded(pin_sync_needed);
            }
        });
        db.close();
    }

    /**
     * Updates the value of the named setting, or appends a new setting when no entry has that
     * name.
     */
    public static void storePeripheralSetting(String peripheralBtCode, String setting, String value) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, peripheralBtCode).findFirst();
            if (peripheral != null) {
                if(peripheral.getPeripheralSettings() == null)
                    peripheral.setPeripheralSettings(new RealmList<>());

                for(PeripheralSetting peripheralSetting : peripheral.getPeripheralSettings()) {
                    if(peripheralSetting.getSetting().equals(setting)) {
                        peripheralSetting.setValue(value);
                        Log.d(TAG, "peripheral setting " + setting + " stored successfully with value " + value);
                        // This return leaves only the transaction lambda, so the change is still
                        // committed and the instance below is still closed.
                        return;
                    }
                }

                Log.w(TAG, "peripheral setting " + setting + " not found. creating it ...");
                PeripheralSetting peripheralSetting = new PeripheralSetting(setting, value);
                peripheralSetting.setLocalRandomKey();
                // Adding the unmanaged setting to the managed list copies it into Realm as part of
                // this transaction.
                peripheral.getPeripheralSettings().add(peripheralSetting);
            }
        });
        db.close();
    }

    /**
     * Unlike storePeripheralSetting, only settings the peripheral already has are updated. Names
     * it lacks are skipped, and nothing is appended. If the input repeats a name, the last value
     * wins.
     */
    public static void storePeripheralSettings(String peripheralBtCode, List<PeripheralSetting> peripheralSettings) {
        Realm db = getDB();
        db.executeTransaction(realm -> {
            Peripheral peripheral = realm.where(Peripheral.class).equalTo(FIELD_BTCODE, peripheralBtCode).findFirst();
            if (peripheral != null) {
                if(peripheral.getPeripheralSettings() == null)
                    peripheral.setPeripheralSettings(new RealmList<>());

                for(PeripheralSetting peripheralSetting : peripheralSettings) {
                    for(PeripheralSetting _peripheralSetting : peripheral.getPeripheralSettings()) {
                        if(_peripheralSetting.getSetting().equals(peripheralSetting.getSetting())) {
                            _peripheralSetting.setValue(peripheralSetting.getValue());
                            // Stops at the first stored entry with the same name, so duplicate
                            // stored names update only the first one.
                            break;
                        }
                    }
                }
            }
        });
        db.close();
    }

    /**
     * Looks up by btcode with no status filter. findBy and findAll, by contrast, skip rows with
     * status -1 or lower.
     */
    public static Peripheral find(String btcode) {
        Realm db = getDB();
        Peripheral p = db.where(Peripheral.class).equalTo(FIELD_BTCODE, btcode).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    public static Peripheral findBy(String field, String val) {
        Realm db = getDB();
        // field must name a Peripheral field whose type matches val; Realm rejects the query
        // otherwise.
        Peripheral p = db.where(Peripheral.class).equalTo(field, val).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }
        db.close();

        return p;
    }

    public static Peripheral findBy(String field, int val) {
        Realm db = getDB();
        Peripheral p = db.where(Peripheral.class).equalTo(field, val).and().greaterThan(FIELD_STATUS, -1).findFirst();
        if (p != null) {
            p = db.copyFromRealm(p);
        }

        db.close();
        return p;
    }

    /**
     * Delegates to the string findBy on the hex_code field, so the same status filter applies.
     */
    public static Peripheral findByHexCode(String hexCode) {
        return findBy("hex_code", hexCode);
    }

    public static List<Peripheral> findAll() {
        Realm db = getDB();
        List<Peripheral> list = db.copyFromRealm(db.where(Peripheral.class).greaterThan(FIELD_STATUS, -1).findAll());
        db.close();
        return list;
    }

    /**
     * Detaches a managed peripheral into an unmanaged copy. The argument must be a managed object,
     * since copyFromRealm rejects unmanaged ones.
     */
    public static Peripheral copy(Peripheral furniture) {
        Realm realm = getDB();
        Peripheral copied = realm.copyFromRealm(furniture);
        realm.close();
        return copied;
    }

    public static void deleteAll() {
        Realm db = getDB();
        // Runs synchronously and removes every peripheral regardless of status.
        db.executeTransaction(realm -> realm.where(Peripheral.class).findAll().deleteAllFromRealm());
        db.close();
    }

    public static void delete(String btcode) {
        Realm db = getDB();
        // Queued asynchronously; the method returns before the rows are gone.
        db.executeTransactionAsync(realm -> realm.where(Peripheral.class).equalTo(FIELD_BTCODE, btcode).findAll().deleteAllFromRealm());
        db.close();
    }
}
