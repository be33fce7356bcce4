/*
 * Declares the accessor pairs Realm uses for PeripheralTypeRef, twelve fields. Each field is a
 * String, an Integer or a list of Strings.
 */
package io.realm;

public interface com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface {
    public String realmGet$beacon_uuid();
    public String realmGet$code();
    public String realmGet$family();
    public String realmGet$fw_code();
    /**
     * has_battery, has_external_memory, mergeable and pairable are Integer, not boolean. Each
     * holds a number or null, so testing one means unboxing it after a null check.
     */
    public Integer realmGet$has_battery();
    public Integer realmGet$has_external_memory();
    /**
     * id is a String here, as in PrivilegeRef, whereas PeripheralRef and PeripheralGroupRef use
     * Integer ids.
     */
    public String realmGet$id();
    public Integer realmGet$mergeable();
    public String realmGet$name();
    public Integer realmGet$pairable();
    public String realmGet$short_code();
    /**
     * supported_accessories is a list of plain String values rather than model objects, so its
     * entries have no identity and are matched by value alone.
     */
    public RealmList<String> realmGet$supported_accessories();
    public void realmSet$beacon_uuid(String value);
    public void realmSet$code(String value);
    public void realmSet$family(String value);
    public void realmSet$fw_code(String value);
    public void realmSet$has_battery(Integer value);
    public void realmSet$has_external_memory(Integer value);
    public void realmSet$id(String value);
    public void realmSet$mergeable(Integer value);
    public void realmSet$name(String value);
    public void realmSet$pairable(Integer value);
    public void realmSet$short_code(String value);
    public void realmSet$supported_accessories(RealmList<String> value);
}
