package com.torrevio.steel.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers; server times are Unix seconds.
 */
public class STLDateUtils {

    private STLDateUtils() {
    }

    public static Date getDate(long seconds) {
        return new Date(seconds * 1000);
    }

    public static boolean dateIsBefore(Date date, Date other) {
        return date.before(other);
    }

    /**
     * A missing zone string gives the device's zone; an unknown id gives GMT.
     */
    public static TimeZone getTimeZoneFromTimeZoneString(String timeZone) {
        if (timeZone == null || timeZone.isEmpty()) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(timeZone);
    }

    public static String timestampDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Formats in UTC.
     */
    public static String dateToString(Date date, String format) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }
}
