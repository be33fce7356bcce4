/*
 * Declares get and set pairs for a Device model's fields: descriptive strings such as brand,
 * model, browser, OS, language and user agent, Integer id and state fields, and Long time and user
 * device id values. All types are reference types, so null can be passed and returned through
 * every pair.
 */
package io.realm;

public interface com_torrevio_steel_network_models_DeviceRealmProxyInterface {

    public String realmGet$brand();
    public void realmSet$brand(String value);
    public String realmGet$browser();
    public void realmSet$browser(String value);
    public String realmGet$browser_version();
    public void realmSet$browser_version(String value);
    /**
     * Integer and Long are boxed, so these getters can return null and the setters accept null,
     * unlike int or long.
     */
    public Integer realmGet$data_changed();
    public void realmSet$data_changed(Integer value);
    public Long realmGet$data_changed_time();
    public void realmSet$data_changed_time(Long value);
    /**
     * enabled and signed_out are declared Integer rather than Boolean, so this declaration does
     * not limit them to two values.
     */
    public Integer realmGet$enabled();
    public void realmSet$enabled(Integer value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$language();
    public void realmSet$language(String value);
    /**
     * The Long time fields declare no unit; callers must agree on one.
     */
    public Long realmGet$last_get_token_time();
    public void realmSet$last_get_token_time(Long value);
    public Long realmGet$last_usage_time();
    public void realmSet$last_usage_time(Long value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$os();
    public void realmSet$os(String value);
    public String realmGet$os_version();
    public void realmSet$os_version(String value);
    public Integer realmGet$signed_out();
    public void realmSet$signed_out(Integer value);
    public String realmGet$unique_id();
    public void realmSet$unique_id(String value);
    public String realmGet$user_agent();
    public void realmSet$user_agent(String value);
    public Long realmGet$user_device_id();
    public void realmSet$user_device_id(Long value);
}
