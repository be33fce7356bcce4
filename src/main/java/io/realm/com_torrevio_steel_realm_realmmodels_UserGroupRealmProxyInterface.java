/*
 * Declares the accessor pairs Realm uses for UserGroup: a long id, a name and a list of RSTLUser
 * objects. RSTLUser's userGroups list is stored separately from that member list.
 */
package io.realm;

import com.torrevio.steel.realm.realmmodels.RSTLUser;

public interface com_torrevio_steel_realm_realmmodels_UserGroupRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public RealmList<RSTLUser> realmGet$usersList();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$usersList(RealmList<RSTLUser> value);
}
