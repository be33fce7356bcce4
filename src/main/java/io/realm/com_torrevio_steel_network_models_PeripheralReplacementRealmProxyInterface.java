/*
 * Declares Realm accessors for a peripheral replacement record. Every field is a nullable Integer
 * with no object links, so related peripherals and the installer must be looked up by id.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface {

    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$replaced_peripheral_id();
    public void realmSet$replaced_peripheral_id(Integer value);
    public Integer realmGet$replacement_peripheral_id();
    public void realmSet$replacement_peripheral_id(Integer value);
    public Integer realmGet$installer_id();
    public void realmSet$installer_id(Integer value);
    /**
     * The begin, accept and done times are Integers, not Longs, so they cannot hold values beyond
     * Integer.MAX_VALUE.
     */
    public Integer realmGet$begin_time();
    public void realmSet$begin_time(Integer value);
    public Integer realmGet$accept_time();
    public void realmSet$accept_time(Integer value);
    public Integer realmGet$done_time();
    public void realmSet$done_time(Integer value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
}
