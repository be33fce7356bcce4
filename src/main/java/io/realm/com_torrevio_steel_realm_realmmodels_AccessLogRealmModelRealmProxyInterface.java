/*
 * Declares the accessor pairs Realm uses for AccessLogRealmModel, eight fields. Every numeric
 * field is a primitive int or long and cannot be null.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxyInterface {
    public int realmGet$apiLevel();
    public int realmGet$blCode();
    public String realmGet$btcode();
    public long realmGet$date();
    public String realmGet$device();
    public int realmGet$id();
    public int realmGet$openingType();
    /**
     * synced is an int rather than a boolean, so readers must agree on which numbers mean synced.
     * RSTLLocationGps uses a boolean under the same name.
     */
    public int realmGet$synced();
    public void realmSet$apiLevel(int value);
    public void realmSet$blCode(int value);
    public void realmSet$btcode(String value);
    public void realmSet$date(long value);
    public void realmSet$device(String value);
    public void realmSet$id(int value);
    public void realmSet$openingType(int value);
    public void realmSet$synced(int value);
}
