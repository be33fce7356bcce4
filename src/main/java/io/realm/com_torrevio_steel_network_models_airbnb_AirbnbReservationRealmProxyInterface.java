/*
 * Declares the accessor pairs Realm uses for the AirbnbReservation model, ten fields in all, each
 * with a getter and setter of the same type.
 */
package io.realm;

import com.torrevio.steel.network.models.airbnb.AirbnbListing;

public interface com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface {
    public String realmGet$confirmation_code();
    /**
     * start_date and end_date are stored as Strings, so any ordering or range test on them depends
     * on their text format.
     */
    public String realmGet$end_date();
    public String realmGet$guest_alias_email();
    public Long realmGet$id();
    /**
     * last_usage_time is Integer here but Long in PrivilegeRef, so a value copied from there must
     * fit in 32 bits.
     */
    public Integer realmGet$last_usage_time();
    /**
     * This links one AirbnbListing, which in turn links an AirbnbListingKey, giving the chain
     * reservation to listing to key.
     */
    public AirbnbListing realmGet$listing();
    public Integer realmGet$number_of_guests();
    public Integer realmGet$privilege_id();
    public String realmGet$start_date();
    public String realmGet$status_type();
    public void realmSet$confirmation_code(String value);
    public void realmSet$end_date(String value);
    public void realmSet$guest_alias_email(String value);
    public void realmSet$id(Long value);
    public void realmSet$last_usage_time(Integer value);
    public void realmSet$listing(AirbnbListing value);
    public void realmSet$number_of_guests(Integer value);
    public void realmSet$privilege_id(Integer value);
    public void realmSet$start_date(String value);
    public void realmSet$status_type(String value);
}
