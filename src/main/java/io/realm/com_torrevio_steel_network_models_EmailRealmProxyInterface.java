/*
 * Declares get and set pairs for an Email model's email and id strings and its boxed, nullable
 * Integer status.
 */
package io.realm;

public interface com_torrevio_steel_network_models_EmailRealmProxyInterface {

    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
}
