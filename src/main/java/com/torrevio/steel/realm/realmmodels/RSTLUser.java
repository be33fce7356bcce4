/*
 * Realm object for one user: contact details, a numeric user type, and lists of privileges, user
 * groups and other users. The id is the primary key. setId, setEmail and setTelephoneNumber are
 * the only convenience setters; everything else is read and written through realmGet$ and
 * realmSet$, which a managed Realm proxy overrides to reach the stored row.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_RSTLUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user of the users database, found by email or telephone number.
 */
public class RSTLUser extends RealmObject implements com_torrevio_steel_realm_realmmodels_RSTLUserRealmProxyInterface {

    /**
     * Realm keeps one row per id, so a second user with the same id either clashes with or updates
     * the first, depending on how it is written.
     */
    @PrimaryKey
    private long id;

    private String email;

    private String name;

    private String surname;

    /**
     * Neither email nor this field is indexed, unlike the privilege's user fields, so queries on
     * them go through every row.
     */
    private String telephoneNumber;

    private int userType;

    private RealmList<RSTLPrivilege> privileges;

    /**
     * On a plain object the lists start null because no constructor creates them, so a caller must
     * set a list before adding to it.
     */
    private RealmList<UserGroup> userGroups;

    /**
     * Holds references to other RSTLUser rows in the same table.
     */
    private RealmList<RSTLUser> userList;

    public RSTLUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setTelephoneNumber(String telephoneNumber) {
        realmSet$telephoneNumber(telephoneNumber);
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<RSTLPrivilege> realmGet$privileges() {
        return privileges;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public String realmGet$telephoneNumber() {
        return telephoneNumber;
    }

    @Override
    public RealmList<UserGroup> realmGet$userGroups() {
        return userGroups;
    }

    @Override
    public RealmList<RSTLUser> realmGet$userList() {
        return userList;
    }

    @Override
    public int realmGet$userType() {
        return userType;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$privileges(RealmList<RSTLPrivilege> privileges) {
        this.privileges = privileges;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$telephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    @Override
    public void realmSet$userGroups(RealmList<UserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    @Override
    public void realmSet$userList(RealmList<RSTLUser> userList) {
        this.userList = userList;
    }

    @Override
    public void realmSet$userType(int userType) {
        this.userType = userType;
    }
}
