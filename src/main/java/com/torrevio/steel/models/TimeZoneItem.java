/*
 * Plain holder for a time-zone lookup result, with both offsets kept as ints.
 */
package com.torrevio.steel.models;

public class TimeZoneItem {
    public String status;
    public String errorMessage;
    public int dstOffset;
    public int rawOffset;
    public String timeZoneId;
    public String timeZoneName;
}
