/*
 * Declares the Realm accessor pairs for a stored object's two int counts, active and pending.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralStatisticsCounterPrivilegeRealmProxyInterface {
    public int realmGet$active();
    public int realmGet$pending();
    public void realmSet$active(int value);
    public void realmSet$pending(int value);
}
