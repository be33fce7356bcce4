/*
 * Declares the accessor pairs Realm uses for PeripheralRef, eleven fields. They include two
 * primitive boolean flags and a list of RealmString objects.
 */
package io.realm;

import com.torrevio.steel.network.models.RealmString;

public interface com_torrevio_steel_network_models_refs_PeripheralRefRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$btcode();
    public String realmGet$desc();
    /**
     * discovered and idle are primitive booleans, so they cannot be null and read false until set.
     */
    public boolean realmGet$discovered();
    /**
     * id is a boxed Integer, unlike the primitive int ids of AccessLogRealmModel and RSTLAction,
     * so it may be null.
     */
    public Integer realmGet$id();
    public boolean realmGet$idle();
    public String realmGet$name();
    public String realmGet$peripheral_type_code();
    public String realmGet$peripheral_type_family();
    /**
     * qrCouponCodes holds RealmString model objects, not plain String values as
     * PeripheralTypeRef's supported_accessories does. Each entry here is therefore a stored object
     * of its own.
     */
    public RealmList<RealmString> realmGet$qrCouponCodes();
    public String realmGet$secret_code();
    public void realmSet$address(String value);
    public void realmSet$btcode(String value);
    public void realmSet$desc(String value);
    public void realmSet$discovered(boolean value);
    public void realmSet$id(Integer value);
    public void realmSet$idle(boolean value);
    public void realmSet$name(String value);
    public void realmSet$peripheral_type_code(String value);
    public void realmSet$peripheral_type_family(String value);
    public void realmSet$qrCouponCodes(RealmList<RealmString> value);
    public void realmSet$secret_code(String value);
}
