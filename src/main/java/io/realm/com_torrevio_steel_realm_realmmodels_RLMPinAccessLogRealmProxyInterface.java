/*
 * Declares the accessor pairs Realm uses for RLMPinAccessLog, five fields, none of them an id.
 * logDate uses java.util.Date, while AccessLogRealmModel and RSTLAction keep time as a long.
 */
package io.realm;

import java.util.Date;

public interface com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxyInterface {
    public String realmGet$btcode();
    public int realmGet$invalidCode();
    public Date realmGet$logDate();
    public int realmGet$logType();
    public String realmGet$pinCode();
    public void realmSet$btcode(String value);
    public void realmSet$invalidCode(int value);
    public void realmSet$logDate(Date value);
    public void realmSet$logType(int value);
    public void realmSet$pinCode(String value);
}
