/*
 * Creates, finds, updates and deletes RSTLUser rows in the Realm opened with the users
 * configuration. Lookups run synchronously on the calling thread, while writes run in asynchronous
 * transactions. Each new row takes its id from getPrimaryKey, which reads the current maximum id
 * inside the transaction. The deletes look the row up again by id inside the transaction, instead
 * of using the passed object.
 */
package com.torrevio.steel.realm.realmdaos;

import com.torrevio.steel.realm.STLRealm;
import com.torrevio.steel.realm.realmmodels.RSTLUser;
import com.torrevio.steel.realm.utilities.LogHelperRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class UserDao extends STLDao {

    private static final String TAG = UserDao.class.getSimpleName();

    public static void create(final String email, final STLDao.STLDaoInterface callback) {

        // A user already matched by email or phone stops creation, and the callback is then not
        // called at all.
        RSTLUser entity = find(email);

        if (entity != null) return;

        // The transaction body runs on a background thread, so both the key lookup and the write
        // happen there.
        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            RSTLUser newEntity = new RSTLUser();

            // The key is computed inside the transaction, so the maximum id read reflects rows
            // committed before it.
            newEntity.setId(getPrimaryKey());
            newEntity.setEmail(email);

            RSTLUser copied = realm.copyToRealmOrUpdate(newEntity);

            if (callback != null) {
                // The callback gets the object managed by the background transaction's Realm and
                // runs on that thread.
                callback.onDaoOperationApplied(copied);
            }
        });
    }

    public static void create(final String email, final String telephoneNumber) {

        final String emailOrTelephoneNumber = email + telephoneNumber;

        RSTLUser entity = find(emailOrTelephoneNumber);

        if (entity != null) return;

        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            RSTLUser newEntity = new RSTLUser();

            newEntity.setId(getPrimaryKey());
            newEntity.setTelephoneNumber(emailOrTelephoneNumber);

            realm.copyToRealmOrUpdate(newEntity);
        });
    }

    public static RSTLUser find(long id) {

        final RSTLUser user = Realm.getInstance(STLRealm.getSckUsersConfig()).where(RSTLUser.class)
                .equalTo("id", id)
                .findFirst();

        return user;
    }

    public static RSTLUser find(String identifier) {

        // Case-insensitive match against either the email or the telephone number field; only the
        // first match is returned.
        final RSTLUser user = Realm.getInstance(STLRealm.getSckUsersConfig()).where(RSTLUser.class)
                .equalTo("email", identifier, Case.INSENSITIVE)
                .or()
                .equalTo("telephoneNumber", identifier, Case.INSENSITIVE)
                .findFirst();

        return user;
    }

    public static void update(RSTLUser userToUpdate) {

        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(userToUpdate);
        });
    }

    public static void delete(RSTLUser userToDelete) {

        // Only the id is captured, and the row is fetched again inside the transaction. This
        // matters because a Realm object cannot be used on another thread than the one it was read
        // on.
        final long id = userToDelete.realmGet$id();

        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            RSTLUser managedUser = realm.where(RSTLUser.class).equalTo("id", id).findFirst();

            if (managedUser != null)
                managedUser.deleteFromRealm();
        });
    }

    public static void delete(long id) {

        RSTLUser userToDelete = find(id);

        if (userToDelete != null)
            delete(userToDelete);
    }

    /**
     * Returns one more than the highest stored id, or 1 for an empty table; for example, ids 1 to
     * 7 give 8. Any failure is logged and rethrown as RealmPrimaryKeyConstraintException.
     */
    private static synchronized long getPrimaryKey() {
        Number result;

        try {
            try (Realm realm = Realm.getInstance(STLRealm.getSckUsersConfig())) {
                result = realm.where(RSTLUser.class).max("id");
            }

            if (result == null)
                return 1;
        } catch (Exception e) {
            String msg = "Error during getPrimaryKey(): " + e.getMessage();

            LogHelperRealm.d(TAG, msg);

            throw new RealmPrimaryKeyConstraintException(msg);
        }
        return result.longValue() + 1;
    }
}
