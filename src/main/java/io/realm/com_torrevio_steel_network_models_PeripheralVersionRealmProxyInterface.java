/*
 * Getter and setter pairs for id, code and in_app_purchase; in_app_purchase is an Integer, so it
 * can be null.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralVersionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Integer realmGet$in_app_purchase();
    public void realmSet$in_app_purchase(Integer value);
}
