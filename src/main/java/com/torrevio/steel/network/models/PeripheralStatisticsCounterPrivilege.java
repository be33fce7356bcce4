/*
 * Stores a pair of integer counters, active and pending, as a Realm object. The Realm proxy
 * accessors read and write the public fields directly.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralStatisticsCounterPrivilege extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxyInterface {
    public int active;
    public int pending;

    public PeripheralStatisticsCounterPrivilege() {
        // A Realm-managed instance is a generated proxy subclass, so only those instances get
        // their object context injected; a plain instance built with new skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public int realmGet$pending() {
        return pending;
    }

    @Override
    public void realmSet$active(int active) {
        this.active = active;
    }

    @Override
    public void realmSet$pending(int pending) {
        this.pending = pending;
    }
}
