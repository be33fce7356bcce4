/*
 * One recorded peripheral location; every field is boxed, so any of them may be null.
 */
package com.torrevio.steel.network.models;

public class PeripheralLocation {
    public Long timestamp;
    public Long insert_time;
    public Integer peripheral_id;
    public Integer user_id;
    public Double latitude;
    public Double longitude;
    public String address;
}
