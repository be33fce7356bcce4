/*
 * Stores and queries Privilege rows. The main query, queryAllSentPrivilegesAsync, builds a single
 * RealmQuery in steps: a base filter on status and sender, then a target condition that depends on
 * the peripheral's groups, then an optional name filter and a fixed name sort. Each step is
 * appended to the same query object before findAllAsync runs it. Methods named query* return async
 * results bound to the instance, which stays open; find* methods return detached copies and close
 * the instance.
 */
package com.torrevio.steel.network.daos;

import android.util.Log;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class PrivilegeDAO extends BaseDAO {

    private static final String TAG = "PrivilegeDAO";

    /**
     * Realm field names used by the queries here and available to callers of queryBy and findBy.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_BTCODE = "btcode";
    public static final String FIELD_NAME = "user_name";
    public static final String FIELD_SURNAME = "user_surname";

    public static RealmResults<Privilege> queryAll() {
        return getDB().where(Privilege.class).findAllAsync();
    }

    /**
     * Despite the parameter name, field can name any Integer field; the results fill in
     * asynchronously.
     */
    public static RealmResults<Privilege> queryBy(String field, Integer status) {
        return getDB().where(Privilege.class).equalTo(field, status).findAllAsync();
    }

    public static RealmResults<Privilege> queryPrivilege(String id) {
        return getDB().where(Privilege.class).equalTo("id", id).findAllAsync();
    }

    /**
     * The base filter keeps rows with status 0 or higher that were sent by userId and whose
     * user_id is not the string form of userId, so privileges the sender holds personally drop
     * out. A null userId throws at toString.
     */
    public static RealmResults<Privilege> queryAllSentPrivilegesAsync(Integer userId, String btcode, String query) {
        Realm db = getDB();

        RealmQuery<Privilege> realmQuery =
            db.where(Privilege.class)
                // status
                .greaterThan(FIELD_STATUS, -1).and()
                // sender
                .equalTo("sender_id", userId).and()
                // user_id
                .notEqualTo("user_id", userId.toString());

        // A privilege can target the peripheral directly by btcode or through one of its groups,
        // so the groups are needed to widen the match.
        Peripheral peripheral = PeripheralDAO.find(btcode);
        if (peripheral != null && peripheral.getPeripheralGroups() != null) {
            // The two parallel arrays hold one entry per group ref, filled in the same order. For
            // example, refs with ids 4 and 7 and tags "north" and "lab" give groupIds {"4","7"}
            // and groupTags {"north","lab"}. Ids become strings because target_value is compared
            // as text.
            String[] groupIds = new String[peripheral.getPeripheralGroups().size()];
            String[] groupTags = new String[peripheral.getPeripheralGroups().size()];
            int i = 0;
            for (PeripheralGroupRef ref : peripheral.getPeripheralGroups()) {
                groupIds[i] = ref.getId().toString();
                groupTags[i] = ref.getTag();
                i++;
            }
            // The outer group wraps the three alternatives so they join the earlier conditions as
            // one unit. A row passes when its target is a group whose id is in groupIds, a group
            // whose tag is in groupTags, or when its btcode equals the given one.
            realmQuery.beginGroup()
                    // member of group
                    .beginGroup()
                    .equalTo("target_type", "group").and()
                    .equalTo("target_field", "id").and()
                    .in("target_value", groupIds)
                    .endGroup()
                    .or()
                    .beginGroup()
                    .equalTo("target_type", "group").and()
                    .equalTo("target_field", "tag").and()
                    .in("target_value", groupTags)
                    .endGroup()
                    // match peripheral
                    .or()
                    .beginGroup()
                    .equalTo(FIELD_BTCODE, btcode)
                    .endGroup()
                .endGroup();
        } else {
            // With no peripheral or no group list, only privileges aimed directly at this btcode
            // qualify.
            realmQuery.equalTo(FIELD_BTCODE, btcode);
        }

        filterByText(realmQuery, query);
        sortQuery(realmQuery);

        return realmQuery.findAllAsync();
    }

    /**
     * Null or empty text adds no condition. Otherwise a row must contain the text, ignoring case,
     * in user_name or user_surname; for example "ann" matches the name "Joanna".
     */
    private static void filterByText(RealmQuery<Privilege> query, String filterText) {
        if (filterText != null && !filterText.isEmpty())
            query.and().beginGroup()
                    .contains(FIELD_NAME, filterText, Case.INSENSITIVE).or()
                    .contains(FIELD_SURNAME, filterText, Case.INSENSITIVE)
            .endGroup();
    }

    /**
     * Sorts by user_name, breaking ties by user_surname, both ascending.
     */
    private static void sortQuery(RealmQuery<Privilege> query) {
        query.sort(new String[] {FIELD_NAME, FIELD_SURNAME},
                new Sort[] {Sort.ASCENDING, Sort.ASCENDING});
    }

    public static void createOrUpdate(final Privilege p) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(p));
        db.close();
    }

    public static void createOrUpdate(final List<Privilege> privileges) {
        final Realm db = getDB();
        db.executeTransaction(realm -> {
            Log.d(TAG, "updating privileges with " + privileges.size() + " items");
            realm.insertOrUpdate(privileges);
        });
        db.close();
    }

    /**
     * The object fetched inside the transaction is managed, so the setter writes to the database
     * when the transaction commits. An unknown id leaves everything unchanged.
     */
    public static void storeTimeConstraints(final String id, final String timeConstraints) {
        final Realm db = getDB();
        db.executeTransaction(realm -> {
            Privilege privilege = realm.where(Privilege.class)
                    .equalTo("id", id).findFirst();
            if (privilege != null) {
                privilege.setTimeConstraints(timeConstraints);
            }
        });
        db.close();
    }

    /**
     * Returns a detached copy, or null when nothing matches.
     */
    public static Privilege find(String id) {
        Realm db = getDB();
        Privilege result = db.where(Privilege.class).equalTo("id", id).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    /**
     * field must name a String field of Privilege, and the value's type picks the overload:
     * findBy(FIELD_BTCODE, code) lands here, while findBy(FIELD_STATUS, 1) uses the int version.
     */
    public static Privilege findBy(String field, String value) {
        Realm db = getDB();
        Privilege result = db.where(Privilege.class).equalTo(field, value).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    /**
     * Returns every match as a detached copy, or an empty list when none match.
     */
    public static List<Privilege> findAllBy(String field, String value) {
        Realm db = getDB();
        RealmResults<Privilege> result = db.where(Privilege.class).equalTo(field, value).findAll();
        List<Privilege> list = db.copyFromRealm(result);
        db.close();
        return list;
    }

    public static Privilege findBy(String field, int value) {
        Realm db = getDB();
        Privilege result = db.where(Privilege.class).equalTo(field, value).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static List<Privilege> findAllBy(String field, int value) {
        Realm db = getDB();
        RealmResults<Privilege> result = db.where(Privilege.class).equalTo(field, value).findAll();
        List<Privilege> list = db.copyFromRealm(result);
        db.close();
        return list;
    }

    public static List<Privilege> findAll() {
        Realm db = getDB();
        RealmResults<Privilege> result = db.where(Privilege.class).findAll();
        List<Privilege> list = db.copyFromRealm(result);
        db.close();
        return list;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(Privilege.class)
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }

    /**
     * Only p's id is used for matching; its other fields are ignored.
     */
    public static void delete(final Privilege p) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(Privilege.class)
                .equalTo("id", p.getId())
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }

    public static void delete(final String id) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.where(Privilege.class)
                .equalTo("id", id)
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }
}
