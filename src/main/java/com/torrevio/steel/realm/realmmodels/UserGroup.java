/*
 * A Realm model for a named group of RSTLUser entries, keyed by a long id. Every constructor and
 * setter goes through the realmGet$/realmSet$ accessors rather than the fields, so a Realm proxy
 * subclass can serve the values from the database.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_UserGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A named group of users of the users database. Names are not unique.
 */
public class UserGroup extends RealmObject implements com_torrevio_steel_realm_realmmodels_UserGroupRealmProxyInterface {

    /**
     * Neither constructor assigns id, so it stays 0 until setId is called.
     */
    @PrimaryKey
    private long id;

    private String name;

    /**
     * Null until realmSet$usersList is called, because no constructor creates the list.
     */
    private RealmList<RSTLUser> usersList;

    /**
     * The proxy's object context must be injected before any accessor is used.
     */
    public UserGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public UserGroup(String name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The name is written through the setter and not the field, so a proxy stores it too.
        realmSet$name(name);
    }

    public void setId(long id) {
        realmSet$id(id);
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
    public RealmList<RSTLUser> realmGet$usersList() {
        return usersList;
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
    public void realmSet$usersList(RealmList<RSTLUser> usersList) {
        this.usersList = usersList;
    }
}
