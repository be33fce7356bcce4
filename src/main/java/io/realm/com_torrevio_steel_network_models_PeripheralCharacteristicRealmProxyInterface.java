/*
 * Declares the getter and setter pairs Realm uses to read and write each persisted column of a
 * peripheral characteristic. Every column is a String, so min, max and default values are stored
 * as text rather than as numbers.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralCharacteristicRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$min();
    public void realmSet$min(String value);
    public String realmGet$max();
    public void realmSet$max(String value);
    public String realmGet$default_value();
    public void realmSet$default_value(String value);
    public String realmGet$acceptable_values();
    public void realmSet$acceptable_values(String value);
}
