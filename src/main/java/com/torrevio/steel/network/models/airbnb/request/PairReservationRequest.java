/*
 * Request type carrying a single privilege identifier, held as a string.
 */
package com.torrevio.steel.network.models.airbnb.request;

public class PairReservationRequest {
    public String privilege_id;

}
