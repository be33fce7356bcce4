/*
 * Declares the accessor pairs Realm uses for RSTLUser, nine fields. Three of them are lists:
 * privileges of RSTLPrivilege, userGroups of UserGroup and userList of other RSTLUser objects.
 */
package io.realm;

import com.torrevio.steel.realm.realmmodels.RSTLPrivilege;
import com.torrevio.steel.realm.realmmodels.RSTLUser;
import com.torrevio.steel.realm.realmmodels.UserGroup;

public interface com_torrevio_steel_realm_realmmodels_RSTLUserRealmProxyInterface {
    public String realmGet$email();
    public long realmGet$id();
    public String realmGet$name();
    public RealmList<RSTLPrivilege> realmGet$privileges();
    public String realmGet$surname();
    public String realmGet$telephoneNumber();
    /**
     * userGroups and UserGroup's usersList are independent stored lists. Adding a user to a group
     * through one leaves the other unchanged.
     */
    public RealmList<UserGroup> realmGet$userGroups();
    /**
     * userList holds RSTLUser objects, so users can form nested or cyclic graphs. Walking the
     * graph recursively needs a record of visited users.
     */
    public RealmList<RSTLUser> realmGet$userList();
    public int realmGet$userType();
    public void realmSet$email(String value);
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$privileges(RealmList<RSTLPrivilege> value);
    public void realmSet$surname(String value);
    public void realmSet$telephoneNumber(String value);
    public void realmSet$userGroups(RealmList<UserGroup> value);
    public void realmSet$userList(RealmList<RSTLUser> value);
    public void realmSet$userType(int value);
}
