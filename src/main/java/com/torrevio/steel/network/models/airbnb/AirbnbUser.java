package com.torrevio.steel.network.models.airbnb;

/**
 * Plain holder for a user's first name, last name and picture URL.
 */
public class AirbnbUser {
    public String first_name;
    public String last_name;
    public String picture_url;
}
