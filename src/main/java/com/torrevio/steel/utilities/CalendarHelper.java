package com.torrevio.steel.utilities;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Turns a DateTime's wall-clock fields into a Date in the device's zone. The DateTime's own zone
 * is ignored on purpose: 10:00 in the peripheral's zone becomes 10:00 on the device's clock.
 */
public class CalendarHelper {

    /**
     * Midnight of the DateTime's day.
     */
    public static Date convertDateTimeToDate(DateTime dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return calendar.getTime();
    }

    /**
     * The DateTime's day, hour, minute and second; anything below a second is dropped.
     */
    public static Date convertDateTimeToDateWithTime(DateTime dateTime) {
        long milliseconds = dateTime.getMilliseconds(TimeZone.getDefault());
        return new Date(milliseconds - Math.floorMod(milliseconds, 1000L));
    }
}
