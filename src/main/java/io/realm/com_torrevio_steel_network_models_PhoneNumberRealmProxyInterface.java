/*
 * Declares a getter and a setter for each PhoneNumber property, from phone_country_code through
 * user_id. Every property has a reference type, so any of them can read back as null; all are
 * String except status, which is an Integer.
 */
package io.realm;

public interface com_torrevio_steel_network_models_PhoneNumberRealmProxyInterface {
    public String realmGet$phone_country_code();

    public void realmSet$phone_country_code(String value);

    public String realmGet$phone_international_prefix();

    public void realmSet$phone_international_prefix(String value);

    public String realmGet$phone_local_number();

    public void realmSet$phone_local_number(String value);

    public String realmGet$phone_international_number();

    public void realmSet$phone_international_number(String value);

    public Integer realmGet$status();

    public void realmSet$status(Integer value);

    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$project_api_key();

    public void realmSet$project_api_key(String value);

    public String realmGet$user_id();

    public void realmSet$user_id(String value);
}
