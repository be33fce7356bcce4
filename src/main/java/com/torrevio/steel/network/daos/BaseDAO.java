/*
 * Gives every subclass DAO a shared way to open the app's Realm instance, plus the isBeingSaved
 * field name.
 */
package com.torrevio.steel.network.daos;

import com.torrevio.steel.network.STLFacadeRealm;

import io.realm.Realm;

public abstract class BaseDAO {

    protected static final String IS_BEING_SAVED = "isBeingSaved";

    public static Realm getDB(){
        return STLFacadeRealm.getRealmInstance();
    }

}
