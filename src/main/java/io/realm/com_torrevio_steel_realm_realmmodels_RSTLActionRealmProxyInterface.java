/*
 * Declares the accessor pairs Realm uses for RSTLAction. Every field is a primitive int or long
 * except the two String descriptions. RSTLSequence holds these objects in its actions list.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxyInterface {
    public int realmGet$actionType();
    public long realmGet$date();
    public String realmGet$description();
    public String realmGet$errorDescription();
    /**
     * errorType and errorDescription are set through separate calls, so keeping them in agreement
     * is up to the caller.
     */
    public int realmGet$errorType();
    public int realmGet$id();
    public int realmGet$synced();
    public void realmSet$actionType(int value);
    public void realmSet$date(long value);
    public void realmSet$description(String value);
    public void realmSet$errorDescription(String value);
    public void realmSet$errorType(int value);
    public void realmSet$id(int value);
    public void realmSet$synced(int value);
}
