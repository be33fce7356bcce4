package com.torrevio.steel.realm.realmdaos;

import com.torrevio.steel.realm.STLRealm;
import com.torrevio.steel.realm.realmmodels.RSTLPrivilege;
import com.torrevio.steel.realm.utilities.LogHelperRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * Privileges live in the Realm from getSckUsersConfig, not the default Realm.
 */
public class PrivilegeDao extends STLDao {

    /*--------------------------------------------Variables ------------------------------------------------------*/

    private static final String TAG = PrivilegeDao.class.getSimpleName();

    /*--------------------------------------------Public Methods------------------------------------------------------*/

    /**
     * Creates an RSTLPrivilege from a JSON String. Data is written asynchronously so the result is provided on listener
     * @param privilege as a JSON String with fields such as bl_code_id, user_email, user_phone_number, privilege_level,
     * is_configuration_allowed, is_location_shared, are_notifications_allowed, are_notifications_shared and is_otp_allowed
     * @param daoInterface with the information of the result of the operation
     */
    public static void create(final String privilege, final STLDaoInterface daoInterface) {
        // The callback runs on the calling thread after the transaction is committed or cancelled.
        // Any failure cancels the transaction and is reported as false; RealmException is also
        // logged.
        Realm userRealm = Realm.getInstance(STLRealm.getSckUsersConfig());
        userRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // The string must be a JSON array. Rows whose primary key already exists are
                    // updated instead of duplicated.
                    realm.createOrUpdateAllFromJson(RSTLPrivilege.class, privilege);

                } catch (RealmException e) {
                    LogHelperRealm.e(TAG, "Error: " + e.getMessage());
                    throw e;
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (daoInterface != null)
                    daoInterface.onDaoOperationApplied(true);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (daoInterface != null)
                    daoInterface.onDaoOperationApplied(false);
            }
        });
    }

    /**
     * Creates an empty RSTLPrivilege with the next primary key value (last id + 1)
     */
    public static void create(final STLDaoInterface daoInterface) {

        // The id comes from getPrimaryKey, which reads the current maximum in its own Realm
        // instance. The callback receives a managed object that is only usable on that background
        // thread.
        Realm userRealm = Realm.getInstance(STLRealm.getSckUsersConfig());
        userRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RSTLPrivilege privilege = new RSTLPrivilege();
                privilege.setId(getPrimaryKey());
                RSTLPrivilege inserted = realm.copyToRealmOrUpdate(privilege);
                if (daoInterface != null)
                    daoInterface.onDaoOperationApplied(inserted);
            }
        });
    }

    /**
     * Find a privilege by id (primary key) synchronously
     *
     * @param privilegeId
     * @return privilege or NULL if not found
     */
    public static RSTLPrivilege find(final long privilegeId) {

        // Runs synchronously on the calling thread; the result is tied to that thread.
        return Realm.getInstance(STLRealm.getSckUsersConfig())
                .where(RSTLPrivilege.class)
                .equalTo("id", privilegeId)
                .findFirst();
    }

    /**
     * Find a privilege by keyValue in fields ("user_email", "user_phone_number") synchronously
     *
     * @param keyValue value with text (email for example)
     * @return Result Set found with required key value. Please note the RealmResults is auto-updated with changes
     */
    public static RealmResults<RSTLPrivilege> find(final String keyValue) {

        // Matches either email or phone number, ignoring case; the result may hold several rows.
        return Realm.getInstance(STLRealm.getSckUsersConfig())
                .where(RSTLPrivilege.class)
                .equalTo("user_email", keyValue, Case.INSENSITIVE).or()
                .equalTo("user_phone_number", keyValue, Case.INSENSITIVE)
                .findAll();
    }

    /**
     * Update Privilege
     * @param privilege privilege to insertOrUpdate
     */
    public static void update(final RSTLPrivilege privilege) {

        // The copy runs on a background thread, so pass an unmanaged object; managed Realm objects
        // are confined to their thread.
        Realm userRealm = Realm.getInstance(STLRealm.getSckUsersConfig());
        userRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(privilege);
            }
        });
    }

    /**
     * Delete RSTLPrivilege from database
     * @param privilege RSTLPrivilege to delete
     */
    public static void delete(final RSTLPrivilege privilege) {
        final long id = privilege.realmGet$id();
        Realm userRealm = Realm.getInstance(STLRealm.getSckUsersConfig());
        userRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RSTLPrivilege managed = realm.where(RSTLPrivilege.class).equalTo("id", id).findFirst();
                if (managed != null)
                    managed.deleteFromRealm();
            }
        });

    }

    /**
     * Delete a privilege by id (primary key) asynchronously
     *
     * @param id key for identify RSTLPrivilege
     */
    public static void delete(final long id){
        // Lookup is synchronous and deletion asynchronous. An unknown id does nothing.
        RSTLPrivilege privilege = PrivilegeDao.find(id);
        if( privilege !=null ) PrivilegeDao.delete(privilege);
    }

    /*--------------------------------------------private Methods------------------------------------------------------*/

    /**
     * Synchronized method to get the next value for Primary Key (auto increment). We try to generate our next value adding 1
     * to the last value in database.
     * @return primary key value as a long
     */
    private static synchronized long getPrimaryKey() {
        long lastValue;
        try {
            Number lastGenerated;
            try (Realm realm = Realm.getInstance(STLRealm.getSckUsersConfig())) {
                lastGenerated = realm.where(RSTLPrivilege.class).max("id");
            }
            if (lastGenerated == null) {
                return 1;
            } else {
                lastValue = lastGenerated.longValue();
            }

        } catch (Exception ex) {
            String message = "Error during getPrimaryKey(): " + ex.getMessage();
            LogHelperRealm.d(TAG, message);
            throw new RealmPrimaryKeyConstraintException(message);
        }
        return lastValue + 1;
    }
}
