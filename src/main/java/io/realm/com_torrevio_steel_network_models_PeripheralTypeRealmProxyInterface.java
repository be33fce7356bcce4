/*
 * Declares one getter and one setter for each PeripheralType property. The flag-like fields
 * has_external_memory, has_battery, mergeable and pairable are typed Integer, so each can also be
 * null, while isBeingSaved is a primitive boolean that cannot be null.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface {
    public String realmGet$characteristics();
    public void realmSet$characteristics(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$short_code();
    public void realmSet$short_code(String value);
    public String realmGet$fw_code();
    public void realmSet$fw_code(String value);
    public Integer realmGet$has_external_memory();
    public void realmSet$has_external_memory(Integer value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Integer realmGet$has_battery();
    public void realmSet$has_battery(Integer value);
    public Integer realmGet$mergeable();
    public void realmSet$mergeable(Integer value);
    public String realmGet$family();
    public void realmSet$family(String value);
    public Integer realmGet$pairable();
    public void realmSet$pairable(Integer value);
    /**
     * Typed as a RealmList of strings, so this property holds many values instead of one.
     */
    public RealmList<String> realmGet$supported_accessories();
    public void realmSet$supported_accessories(RealmList<String> value);
    public String realmGet$beacon_uuid();
    public void realmSet$beacon_uuid(String value);
    public boolean realmGet$isBeingSaved();
    public void realmSet$isBeingSaved(boolean value);
}
