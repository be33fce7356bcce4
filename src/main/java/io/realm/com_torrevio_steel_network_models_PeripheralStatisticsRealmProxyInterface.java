/*
 * Getter and setter for the counters link, which the PeripheralStatistics proxy implements and its
 * static helpers call through casts.
 */
package io.realm;

import com.torrevio.steel.network.models.PeripheralStatisticsCounters;

public interface com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface {
    public PeripheralStatisticsCounters realmGet$counters();
    public void realmSet$counters(PeripheralStatisticsCounters value);
}
