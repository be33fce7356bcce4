/*
 * Declares the accessor pairs Realm uses for RSTLPrivilege, twelve fields. It has a long id and
 * user_id, plus ten Strings covering status, target, time constraints and user contact details.
 * RSTLUser reaches these objects through its privileges list.
 */
package io.realm;

public interface com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface {
    /**
     * id and user_id are primitive longs, so they hold 0 rather than null until set.
     */
    public long realmGet$id();
    public String realmGet$status();
    public String realmGet$target_field();
    public String realmGet$target_name();
    public String realmGet$target_type();
    public String realmGet$target_value();
    /**
     * time_constraints and status are plain Strings, so the stored type enforces no structure
     * inside them.
     */
    public String realmGet$time_constraints();
    public String realmGet$user_email();
    public long realmGet$user_id();
    public String realmGet$user_name();
    public String realmGet$user_phone_number();
    public String realmGet$user_surname();
    public void realmSet$id(long value);
    public void realmSet$status(String value);
    public void realmSet$target_field(String value);
    public void realmSet$target_name(String value);
    public void realmSet$target_type(String value);
    public void realmSet$target_value(String value);
    public void realmSet$time_constraints(String value);
    public void realmSet$user_email(String value);
    public void realmSet$user_id(long value);
    public void realmSet$user_name(String value);
    public void realmSet$user_phone_number(String value);
    public void realmSet$user_surname(String value);
}
