/*
 * Declares the accessor pairs Realm uses for AccessCounterRealmModel. Its three numeric fields are
 * primitives, so none can be null.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxyInterface {
    public int realmGet$accessCounter();
    public String realmGet$btcode();
    public long realmGet$datetime();
    public long realmGet$id();
    public void realmSet$accessCounter(int value);
    public void realmSet$btcode(String value);
    public void realmSet$datetime(long value);
    public void realmSet$id(long value);
}
