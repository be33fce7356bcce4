/*
 * Realm-stored holder for a single PeripheralStatisticsCounters link, reached through
 * realmGet$/realmSet$ accessors that a Realm proxy subclass overrides. The constructor lets a
 * proxy instance inject its object context; an unmanaged instance just uses the plain field.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralStatistics extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface {

    public PeripheralStatisticsCounters counters;

    public PeripheralStatistics() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public PeripheralStatisticsCounters realmGet$counters() {
        return counters;
    }

    @Override
    public void realmSet$counters(PeripheralStatisticsCounters counters) {
        this.counters = counters;
    }
}
