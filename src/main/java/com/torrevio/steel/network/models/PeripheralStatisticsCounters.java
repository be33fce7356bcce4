/*
 * Links two PeripheralStatisticsCounterPrivilege records, one for guest and one for owner, as a
 * Realm object. Because the constructor sets neither link, either one is null until it is assigned
 * through the field or its realmSet$ accessor.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralStatisticsCounters extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxyInterface {
    public PeripheralStatisticsCounterPrivilege guest;
    public PeripheralStatisticsCounterPrivilege owner;

    public PeripheralStatisticsCounters() {
        // Only a generated Realm proxy subclass passes this check and gets its object context
        // injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public PeripheralStatisticsCounterPrivilege realmGet$guest() {
        return guest;
    }

    @Override
    public PeripheralStatisticsCounterPrivilege realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$guest(PeripheralStatisticsCounterPrivilege guest) {
        this.guest = guest;
    }

    @Override
    public void realmSet$owner(PeripheralStatisticsCounterPrivilege owner) {
        this.owner = owner;
    }
}
