/*
 * Realm-persisted model of an Airbnb listing as the server returns it: ids, capacity, address,
 * coordinates, time zone, and check-in and check-out values. The optional sclak_listing key links
 * the listing to a local peripheral or peripheral group. hasTarget, peripheral and peripheralGroup
 * all delegate to that key and yield null when it is absent. fullAddress builds a display string
 * from the non-empty address parts.
 */
package com.torrevio.steel.network.models.airbnb;

import android.text.TextUtils;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralGroup;

import io.realm.RealmObject;

import java.util.ArrayList;

public class AirbnbListing extends RealmObject {

    public Integer id;
    public Integer user_id;
    public Integer airbnb_listing_id;

    public Integer beds;
    public Integer bedrooms;
    public Integer person_capacity;
    public Float bathrooms;

    public String name;

    public String street;
    public String apt;
    public String city;
    public String state;
    public String zipcode;
    public String country;

    public Double lat;
    public Double lng;
    public String property_type_category;
    public String picture_url;

    public String time_zone_name;
    public Integer check_in_time;
    public Integer check_out_time;
    public AirbnbListingKey sclak_listing;

    public String target_type;
    public String target_field;
    public String target_value;


    public AirbnbListing() {
        // A new listing starts with no linked key, so every target lookup returns null until one
        // is assigned.
        sclak_listing = null;
    }

    /**
     * Joins, with single spaces, the non-empty parts in the order street, city, zipcode, country,
     * state. For example, street "Main 1", city "Rome", empty zipcode, country "IT" and null state
     * give "Main 1 Rome IT". apt is never included.
     */
    public String fullAddress() {
        ArrayList<String> addressFields = new ArrayList<String>();
        if (!TextUtils.isEmpty(street))
            addressFields.add(street);
        if (!TextUtils.isEmpty(city))
            addressFields.add(city);
        if (!TextUtils.isEmpty(zipcode))
            addressFields.add(zipcode);
        if (!TextUtils.isEmpty(country))
            addressFields.add(country);
        if (!TextUtils.isEmpty(state))
            addressFields.add(state);
        return TextUtils.join(" ", addressFields);
    }

    public boolean hasTarget() {
        // The group is checked first. Each call re-runs the facade lookups through the key, so the
        // answer tracks the current local data.
        return peripheralGroup() != null || peripheral() != null;
    }

    public Peripheral peripheral() {
        if (sclak_listing == null)
            return null;
        else
            return sclak_listing.peripheral();
    }

    public PeripheralGroup peripheralGroup() {
        if (sclak_listing == null)
            return null;
        else
            return sclak_listing.peripheralGroup();
    }

}
