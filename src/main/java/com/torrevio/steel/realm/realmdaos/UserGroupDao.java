/*
 * Manages UserGroup rows in the Realm opened with the users configuration, using the same pattern
 * as UserDao. Lookups by name or id run synchronously. Creates, updates and deletes run as
 * asynchronous transactions, with new ids from getPrimaryKey and deletes re-querying the row by
 * id.
 */
package com.torrevio.steel.realm.realmdaos;

import com.torrevio.steel.realm.STLRealm;
import com.torrevio.steel.realm.realmmodels.UserGroup;
import com.torrevio.steel.realm.utilities.LogHelperRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class UserGroupDao extends STLDao {

    private static final String TAG = UserGroupDao.class.getSimpleName();

    public static void create(final String name, final STLDao.STLDaoInterface callback) {

        // No lookup by name precedes creation, so repeating a name adds another group with a fresh
        // id.
        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            UserGroup newEntity = new UserGroup(name);

            newEntity.setId(getPrimaryKey());

            UserGroup copied = realm.copyToRealmOrUpdate(newEntity);

            if (callback != null) {
                callback.onDaoOperationApplied(copied);
            }
        });
    }

    /**
     * The name match ignores case, and only the first matching group is returned.
     */
    public static UserGroup find(String name) {

        final UserGroup user = Realm.getInstance(STLRealm.getSckUsersConfig()).where(UserGroup.class)
                .equalTo("name", name, Case.INSENSITIVE)
                .findFirst();

        return user;
    }

    public static UserGroup find(long id) {

        final UserGroup user = Realm.getInstance(STLRealm.getSckUsersConfig()).where(UserGroup.class)
                .equalTo("id", id)
                .findFirst();

        return user;
    }

    public static void update(final UserGroup groupToUpdate) {

        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(groupToUpdate);
        });
    }

    public static void delete(UserGroup groupToDelete) {

        // The id is read up front because the passed group may be bound to a Realm on another
        // thread; the managed row is fetched again inside the transaction.
        final long id = groupToDelete.realmGet$id();

        Realm.getInstance(STLRealm.getSckUsersConfig()).executeTransactionAsync(realm -> {
            UserGroup managed = realm.where(UserGroup.class).equalTo("id", id).findFirst();

            if (managed != null)
                managed.deleteFromRealm();
        });
    }

    public static void delete(long id) {

        UserGroup groupToDelete = find(id);

        if (groupToDelete != null)
            delete(groupToDelete);
    }

    /**
     * Returns the highest stored group id plus one, or 1 when no group exists; for example, a
     * maximum of 3 gives 4. Errors are logged and rethrown as RealmPrimaryKeyConstraintException.
     */
    private static synchronized long getPrimaryKey() {
        Number result;

        try {
            try (Realm realm = Realm.getInstance(STLRealm.getSckUsersConfig())) {
                result = realm.where(UserGroup.class).max("id");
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
