/*
 * Wraps the list of listings returned by the listings request.
 */
package com.torrevio.steel.network.models.airbnb;

import java.util.List;

public class AirbnbListings {

    public List<AirbnbListing> list;

    public AirbnbListings() {
    }

}
