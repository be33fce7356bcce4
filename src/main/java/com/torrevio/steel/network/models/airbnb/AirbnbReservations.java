/*
 * Container that wraps a list of reservation records.
 */
package com.torrevio.steel.network.models.airbnb;

import java.util.List;

public class AirbnbReservations {
    public List<AirbnbReservation> list;

}
