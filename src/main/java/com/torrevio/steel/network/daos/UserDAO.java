/*
 * Reads and writes User rows through an instance taken from STLFacadeRealm. queryAll and
 * queryFirst start async reads and leave the instance open for the live objects they return. The
 * find* methods read synchronously, detach the result with copyFromRealm and close the instance.
 * createOrUpdate writes synchronously, while deletes are submitted as async transactions.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.models.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public final class UserDAO {

    @SuppressWarnings({"unused"})

    private static final String TAG = "UserDAO";

    private static Realm getDB() {
        return STLFacadeRealm.getRealmInstance();
    }

    public static RealmResults<User> queryAll() {
        return getDB().where(User.class).findAllAsync();
    }

    /**
     * findFirstAsync returns at once with a placeholder object. Its fields can be read only once
     * isLoaded is true, and isValid stays false if no User exists.
     */
    public static User queryFirst() {
        return getDB().where(User.class).findFirstAsync();
    }

    public static void createOrUpdate(final User user) {
        final Realm db = getDB();
        db.executeTransaction(realm -> realm.insertOrUpdate(user));
        db.close();
    }

    /**
     * Returns a detached copy, or null when no User has this id.
     */
    public static User find(Integer id) {
        Realm db = getDB();
        User result = db.where(User.class).equalTo("id", id).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    /**
     * field must name a String field of User; the int overload below handles integer fields.
     */
    public static User findBy(String field, String value) {
        Realm db = getDB();
        User result = db.where(User.class).equalTo(field, value).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static User findBy(String field, int value) {
        Realm db = getDB();
        User result = db.where(User.class).equalTo(field, value).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static List<User> findAll() {
        Realm db = getDB();
        RealmResults<User> result = db.where(User.class).findAll();
        List<User> list = db.copyFromRealm(result);
        db.close();
        return list;
    }

    /**
     * No sort is applied, so the result is the first User in Realm's order, or null when the table
     * is empty.
     */
    public static User findFirst() {
        Realm db = getDB();
        User result = db.where(User.class).findFirst();
        if (result != null)
            result = db.copyFromRealm(result);
        db.close();
        return result;
    }

    public static void deleteAll() {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(User.class)
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }

    /**
     * Matches on user.getId() only; the other fields of user are ignored.
     */
    public static void delete(final User user) {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(User.class)
                .equalTo("id", user.getId())
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }

    /**
     * Same as the overload above, but takes the raw id.
     */
    public static void delete(final int userId) {
        final Realm db = getDB();
        db.executeTransactionAsync(realm -> realm.where(User.class)
                .equalTo("id", userId)
                .findAll()
                .deleteAllFromRealm());
        db.close();
    }
}
