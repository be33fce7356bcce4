/*
 * Turns a server timestamp and an optional zone string into a date4j DateTime, using STLDateUtils
 * for both conversions. Without a zone string, forDate is given a null TimeZone.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.utilities.STLDateUtils;

import hirondelle.date4j.DateTime;

import java.util.Date;
import java.util.TimeZone;

public class ServerTime {

    public long time;
    public String timezone;
    public String ipaddress;

    public DateTime getDateTime() {
        Date date = STLDateUtils.getDate(time);
        if (timezone != null) {
            TimeZone timeZone = STLDateUtils.getTimeZoneFromTimeZoneString(timezone);
            return DateTime.forDate(date, timeZone);
        }

        return DateTime.forDate(date, null);
    }
}
