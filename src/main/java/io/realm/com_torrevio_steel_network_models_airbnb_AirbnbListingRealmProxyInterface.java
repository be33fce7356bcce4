/*
 * Declares the accessor contract Realm uses for the AirbnbListing model: one realmGet$ and one
 * realmSet$ for each of its 25 persisted fields, with the same name and type on both sides. For a
 * managed object, Realm's proxy class implements these methods against the stored row. An
 * unmanaged instance keeps plain field values instead. Fields typed with wrapper classes such as
 * Integer or Double can carry null in these signatures, unlike a primitive.
 */
package io.realm;

import com.torrevio.steel.network.models.airbnb.AirbnbListingKey;

public interface com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface {
    public Integer realmGet$airbnb_listing_id();
    public String realmGet$apt();
    /**
     * bathrooms is the only fractional count here, a Float, while bedrooms, beds and
     * person_capacity are Integer.
     */
    public Float realmGet$bathrooms();
    public Integer realmGet$bedrooms();
    public Integer realmGet$beds();
    public Integer realmGet$check_in_time();
    public Integer realmGet$check_out_time();
    public String realmGet$city();
    public String realmGet$country();
    public Integer realmGet$id();
    /**
     * Latitude and longitude are boxed Double, so a listing can lack coordinates. Unboxing either
     * into a primitive double without a null check throws NullPointerException.
     */
    public Double realmGet$lat();
    public Double realmGet$lng();
    public String realmGet$name();
    public Integer realmGet$person_capacity();
    public String realmGet$picture_url();
    public String realmGet$property_type_category();
    /**
     * This is a single link to an AirbnbListingKey object, not an embedded copy. The getter yields
     * null when no link is set.
     */
    public AirbnbListingKey realmGet$sclak_listing();
    public String realmGet$state();
    public String realmGet$street();
    /**
     * AirbnbListingKey and PrivilegeRef carry the same three target_* String columns.
     * RSTLPrivilege carries them too, alongside target_name. Each model stores its own values.
     */
    public String realmGet$target_field();
    public String realmGet$target_type();
    public String realmGet$target_value();
    public String realmGet$time_zone_name();
    public Integer realmGet$user_id();
    public String realmGet$zipcode();
    public void realmSet$airbnb_listing_id(Integer value);
    public void realmSet$apt(String value);
    public void realmSet$bathrooms(Float value);
    public void realmSet$bedrooms(Integer value);
    public void realmSet$beds(Integer value);
    public void realmSet$check_in_time(Integer value);
    public void realmSet$check_out_time(Integer value);
    public void realmSet$city(String value);
    public void realmSet$country(String value);
    public void realmSet$id(Integer value);
    public void realmSet$lat(Double value);
    public void realmSet$lng(Double value);
    public void realmSet$name(String value);
    public void realmSet$person_capacity(Integer value);
    public void realmSet$picture_url(String value);
    public void realmSet$property_type_category(String value);
    public void realmSet$sclak_listing(AirbnbListingKey value);
    public void realmSet$state(String value);
    public void realmSet$street(String value);
    public void realmSet$target_field(String value);
    public void realmSet$target_type(String value);
    public void realmSet$target_value(String value);
    public void realmSet$time_zone_name(String value);
    public void realmSet$user_id(Integer value);
    public void realmSet$zipcode(String value);
}
