/*
 * A single peripheral position, keyed by btcode, with time, coordinates and address text.
 */
package com.torrevio.steel.network.models.request;

public class PeripheralLocationRequest {
    public String btcode;
    public long timestamp;
    public double latitude;
    public double longitude;
    public String address;
}
