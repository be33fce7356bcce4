/*
 * Defines the accessors a Realm proxy supplies for a stored pin code record: one getter and one
 * setter of identical type for each persisted field, listed in the same order in both blocks. A
 * field added or retyped here has to change in both halves, since the getter and setter describe
 * the same stored value.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PinCodeRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$id();
    public String realmGet$clear_code();
    public String realmGet$command();
    public String realmGet$btcode();
    public String realmGet$flags();
    /**
     * edit_time is the only Long in this record; the other numbers are boxed Integer, so any of
     * them can come back null rather than 0.
     */
    public Long realmGet$edit_time();
    public Integer realmGet$fw_calendar();
    public Integer realmGet$fw_delete();
    public Integer realmGet$fw_mandatory();
    public Integer realmGet$fw_position();
    public Integer realmGet$fw_updated();
    public Integer realmGet$available();
    public String realmGet$privilege_id();
    public String realmGet$peripheral_group_tag();
    public Integer realmGet$peripheral_group_id();
    public Integer realmGet$peripheral_id();

    /**
     * Setters take the same boxed or String types as the getters, so the signatures let null be
     * written to every field.
     */
    public void realmSet$code(String value);
    public void realmSet$id(String value);
    public void realmSet$clear_code(String value);
    public void realmSet$command(String value);
    public void realmSet$btcode(String value);
    public void realmSet$flags(String value);
    public void realmSet$edit_time(Long value);
    public void realmSet$fw_calendar(Integer value);
    public void realmSet$fw_delete(Integer value);
    public void realmSet$fw_mandatory(Integer value);
    public void realmSet$fw_position(Integer value);
    public void realmSet$fw_updated(Integer value);
    public void realmSet$available(Integer value);
    public void realmSet$privilege_id(String value);
    public void realmSet$peripheral_group_tag(String value);
    public void realmSet$peripheral_group_id(Integer value);
    public void realmSet$peripheral_id(Integer value);
}
