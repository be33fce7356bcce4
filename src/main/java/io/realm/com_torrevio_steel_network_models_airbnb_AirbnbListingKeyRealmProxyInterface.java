/*
 * Declares the get/set pairs Realm uses for the three String columns of AirbnbListingKey, each
 * named target_ plus a suffix.
 */
package io.realm;

public interface com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxyInterface {
    public String realmGet$target_field();
    public String realmGet$target_type();
    public String realmGet$target_value();
    public void realmSet$target_field(String value);
    public void realmSet$target_type(String value);
    public void realmSet$target_value(String value);
}
