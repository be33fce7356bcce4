/*
 * Gives the Realm proxy accessors for a privilege option made only of boxed Integer fields, each
 * paired with a setter of the same type.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface {
    // Method names should look like: realmGet$foo()
    public Integer realmGet$id();
    /**
     * Because these flags are Integer, code that unboxes one to int must check for null first or
     * it will throw a NullPointerException.
     */
    public Integer realmGet$security_enabled();
    public Integer realmGet$instant_key();
    public Integer realmGet$remote_enabled();
    public Integer realmGet$push_notify_enabled();
    public Integer realmGet$security_level();

    // Method names should look like: realmSet$foo(value)
    public void realmSet$id(Integer value);
    public void realmSet$security_enabled(Integer value);
    public void realmSet$instant_key(Integer value);
    public void realmSet$remote_enabled(Integer value);
    public void realmSet$push_notify_enabled(Integer value);
    public void realmSet$security_level(Integer value);
}
