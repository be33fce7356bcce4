package io.realm;

public interface com_torrevio_steel_network_models_ProjectRealmProxyInterface {
    // Method names should look like: realmGet$foo()
    public Integer realmGet$id();
    public String realmGet$name();
    /**
     * insert_time is an Integer here, while Privilege stores insert_time as a Long.
     */
    public Integer realmGet$insert_time();
    public String realmGet$api_key();
    public String realmGet$api_secret();

    // Method names should look like: realmSet$foo(value)
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$insert_time(Integer value);
    public void realmSet$api_key(String value);
    public void realmSet$api_secret(String value);
}
