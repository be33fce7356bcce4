/*
 * Declares the Realm accessors that read and replace two object links on a stored counters object,
 * guest and owner, both of type PeripheralStatisticsCounterPrivilege.
 */
package io.realm;

import com.torrevio.steel.network.models.PeripheralStatisticsCounterPrivilege;

public interface com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxyInterface {
    public PeripheralStatisticsCounterPrivilege realmGet$guest();
    public PeripheralStatisticsCounterPrivilege realmGet$owner();
    public void realmSet$guest(PeripheralStatisticsCounterPrivilege value);
    public void realmSet$owner(PeripheralStatisticsCounterPrivilege value);
}
