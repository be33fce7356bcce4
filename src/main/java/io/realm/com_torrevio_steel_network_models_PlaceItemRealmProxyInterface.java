/*
 * Gives the Realm proxy accessors for one place entry: boxed id, order and peripheral_id, plus
 * name and desc strings, each paired with a setter.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PlaceItemRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    public String realmGet$desc();
    public Integer realmGet$order();
    public Integer realmGet$peripheral_id();

    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$desc(String value);
    public void realmSet$order(Integer value);
    public void realmSet$peripheral_id(Integer value);
}
