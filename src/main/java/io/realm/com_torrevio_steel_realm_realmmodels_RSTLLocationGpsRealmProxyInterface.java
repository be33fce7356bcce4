/*
 * Declares the accessor pairs Realm uses for RSTLLocationGps. It stores coordinates as primitive
 * doubles, a long timestamp, a boolean synced flag and three Strings.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$btcode();
    /**
     * btcode_timestamp is a separate String column with its own setter, so keeping it consistent
     * with btcode and timestamp is the caller's job.
     */
    public String realmGet$btcode_timestamp();
    public double realmGet$latitude();
    public double realmGet$longitude();
    public boolean realmGet$synced();
    public long realmGet$timestamp();
    public void realmSet$address(String value);
    public void realmSet$btcode(String value);
    public void realmSet$btcode_timestamp(String value);
    public void realmSet$latitude(double value);
    public void realmSet$longitude(double value);
    public void realmSet$synced(boolean value);
    public void realmSet$timestamp(long value);
}
