/*
 * Declares Realm accessors for one setting entry: a String id plus the setting name and its value,
 * both stored as text.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralSettingRealmProxyInterface {

    public String realmGet$setting();
    public void realmSet$setting(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
