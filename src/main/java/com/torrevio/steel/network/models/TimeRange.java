/*
 * Represents a daily interval as two hour strings and parses them into hours, minutes and seconds
 * since midnight. Both ':' and '.' are accepted as separators. Each parser first picks the
 * separator present in its own string, then splits with the matching regex form, because a bare
 * '.' passed to split would match any character. A string with neither separator is read as a
 * whole hour.
 */
package com.torrevio.steel.network.models;

public class TimeRange {

    private static final String hour_separator = ":";
    private static final String hour_separator_iOS = ".";
    private static final String hour_separator_iOS_regex = "\\.";

    /**
     * Returns ':' when the string contains it, otherwise '.', even when the string has no '.'
     * either.
     */
    public static String getHourSeparator(String startHour) {
        return startHour.contains(hour_separator) ? hour_separator : hour_separator_iOS;
    }

    /**
     * Same choice as above, but '.' comes back escaped so that split treats it as a literal dot.
     */
    public static String getHourSeparatorRegEx(String startHour) {
        return startHour.contains(hour_separator) ? hour_separator : hour_separator_iOS_regex;
    }

    public static String getHour_separator() { return hour_separator; }

    public static String getHour_separator_iOS() { return hour_separator_iOS; }

    public String from_hour;
    public String to_hour;

    /**
     * Both ends start from the defaults in Day.
     */
    public TimeRange () {
        from_hour = Day.getkFromHourDefault();
        to_hour = Day.getkToHourDefault();
    }

    public TimeRange(String from, String to) {
        from_hour = from;
        to_hour = to;
    }

    public boolean isPartial() { return ! isFull(); }

    /**
     * Needs an exact string match on both ends, so an equal time written in another format does
     * not count as full.
     */
    public boolean isFull() {
        return from_hour.equals(Day.getkFromHourMaxDefault()) && to_hour.equals(Day.getkToHourMaxDefault());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        TimeRange timeRange = (TimeRange) obj;

        // Any null hour makes the ranges unequal: a null in the other range throws and is caught
        // here, and equals(null) returns false.
        try {
            return timeRange.from_hour.equals(this.from_hour) && timeRange.to_hour.equals(this.to_hour);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null-safe, and built from the same two fields that equals compares.
        int result = from_hour == null ? 0 : from_hour.hashCode();
        return 31 * result + (to_hour == null ? 0 : to_hour.hashCode());
    }

    /**
     * Start time in seconds since midnight, e.g. '9:30' gives 9*3600 + 30*60 = 34200.
     */
    public int getFromTime() {
        return getFromHour() * 3600 + getFromMinutes() * 60;
    }

    public int getFromHour() {
        String hour = from_hour.contains(getHourSeparator(from_hour)) ?
                from_hour.split(getHourSeparatorRegEx(from_hour))[0] : from_hour;

        return Integer.valueOf(hour);
    }

    /**
     * With no separator the string is a whole hour, so the minutes are 0. '9.05' splits to ['9',
     * '05'] and gives 5.
     */
    public int getFromMinutes() {
        if (! from_hour.contains(getHourSeparator(from_hour)))
            return 0;

        String minutes = from_hour.split(getHourSeparatorRegEx(from_hour))[1];
        return Integer.valueOf(minutes);
    }

    public int getToHour() {
        String hour = to_hour.contains(getHourSeparator(to_hour)) ?
                to_hour.split(getHourSeparatorRegEx(to_hour))[0] : to_hour;

        return Integer.valueOf(hour);
    }

    public int getToMinutes() {
        if (! to_hour.contains(getHourSeparator(to_hour)))
            return 0;

        String minutes = to_hour.split(getHourSeparatorRegEx(to_hour))[1];
        return Integer.valueOf(minutes);
    }

    public String toString() {
        return "{from_hour : '" + from_hour + "', to_hour : '" + to_hour +"'}";
    }
}
