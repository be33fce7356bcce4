/*
 * Gives the Realm proxy accessors for a pin sync summary made of eight counters, each read and
 * written as a primitive int.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PinSyncRealmProxyInterface {
    /**
     * A primitive int cannot be null, so a counter that was never set reads as 0 and looks the
     * same as a real zero.
     */
    public int realmGet$total_in_memory();
    public int realmGet$available_in_memory();
    public int realmGet$pin_sync_needed();
    public int realmGet$pin_sync_mandatory();
    public int realmGet$total();
    public int realmGet$available();
    public int realmGet$used();
    public int realmGet$available_on_sclak();

    public void realmSet$total_in_memory(int value);
    public void realmSet$available_in_memory(int value);
    public void realmSet$pin_sync_needed(int value);
    public void realmSet$pin_sync_mandatory(int value);
    public void realmSet$total(int value);
    public void realmSet$available(int value);
    public void realmSet$used(int value);
    public void realmSet$available_on_sclak(int value);
}
