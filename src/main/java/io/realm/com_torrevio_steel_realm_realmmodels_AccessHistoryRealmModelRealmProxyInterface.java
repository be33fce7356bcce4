/*
 * Declares the accessor pairs Realm uses for AccessHistoryRealmModel, six fields. Every field is a
 * String or a boxed number, so any of them may be null.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxyInterface {
    public String realmGet$id();
    /**
     * insertTime is a Long and peripheralId an Integer. Unboxing either without a null check
     * throws NullPointerException.
     */
    public Long realmGet$insertTime();
    public Integer realmGet$peripheralId();
    public Integer realmGet$usageType();
    public String realmGet$userId();
    public String realmGet$userName();
    public void realmSet$id(String value);
    public void realmSet$insertTime(Long value);
    public void realmSet$peripheralId(Integer value);
    public void realmSet$usageType(Integer value);
    public void realmSet$userId(String value);
    public void realmSet$userName(String value);
}
