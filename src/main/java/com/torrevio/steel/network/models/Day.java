/*
 * Models one calendar day with an hour range. The date and time_range fields are Gson-exposed. An
 * optional zone set through setTimeZone makes getDate return a cached, zone-converted date. The
 * hour strings feed getAlpha, which gives the fraction of 24 hours covered, and isFull. Next and
 * previous days are built fresh with the default hours, and equality looks only at day, month and
 * year.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.torrevio.steel.utilities.LogHelperFacade;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class Day implements Cloneable {

    private static final String TAG = Day.class.getName();

    /**
     * Default hours for a Day built from a date.
     */
    private static final String kFromHourDefault = "08.00";
    private static final String kToHourDefault = "19.00";
    /**
     * isFull requires exactly these strings, so 00.00 to 24.00 is a whole day.
     */
    private static final String kFromHourMinDefault = "00.00";
    private static final String kToHourMaxDefault = "24.00";

    @Expose
    public DateTime date;
    @Expose
    public TimeRange time_range;

    /**
     * Transient, so Gson and Java serialization skip the zone and its cache.
     */
    private transient TimeZone timeZone;
    private transient DateTime cachedDate;

    public Day() {
        time_range = new TimeRange();
    }

    public Day(DateTime date) {
        this.date = date;
        time_range = new TimeRange();
        time_range.from_hour = kFromHourDefault;
        time_range.to_hour = kToHourDefault;
    }

    public DateTime getDate() {
        if (date == null) {
            return null;
        }
        // Once a zone is set, the first call converts the date and caches it. Later calls return
        // the cache, which setDate and setTimeZone clear.
        if (timeZone != null) {
            if (cachedDate == null) {
                cachedDate = DateTime.forInstant(date.getMilliseconds(), timeZone);
                return cachedDate;
            } else {
                return cachedDate;
            }
        }
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
        cachedDate = null;
    }

    public void setTimeZone(String timeZone) {
        // Null or empty input keeps the current zone. TimeZone.getTimeZone never returns null and
        // falls back to GMT for an unknown id, so an unrecognised name selects GMT.
        if (TextUtils.isEmpty(timeZone)) {
            return;
        }

        TimeZone tz = TimeZone.getTimeZone(timeZone);
        if (tz != null) {
            this.timeZone = tz;
            cachedDate = null;
        }
    }

    public float getAlpha() {
        // Empty hours give 0; a non-numeric hour part makes Integer.valueOf throw
        // NumberFormatException.
        if (time_range.from_hour.length() == 0 || time_range.to_hour.length() == 0) {
            LogHelperFacade.w(TAG, "from hour or to hour empty");
            return 0;
        }

        int toHourInt;
        // Only the part before the separator counts, so minutes are ignored.
        if (time_range.to_hour.contains(TimeRange.getHourSeparator(time_range.to_hour))) {
            toHourInt = Integer.valueOf(time_range.to_hour.split(TimeRange.getHourSeparatorRegEx(time_range.to_hour))[0]);
        } else {
            toHourInt = Integer.valueOf(time_range.to_hour);
        }
        int fromHourInt;
        if (time_range.from_hour.contains(TimeRange.getHourSeparator(time_range.from_hour))) {
            fromHourInt = Integer.valueOf(time_range.from_hour.split(TimeRange.getHourSeparatorRegEx(time_range.from_hour))[0]);
        } else {
            fromHourInt = Integer.valueOf(time_range.from_hour);
        }
        // For hours 8 and 19 this gives 11 / 24 ≈ 0.458; for 0 and 24 it gives 1.0.
        int val = (toHourInt - fromHourInt);
        return (float) val / 24;
    }

    public boolean isPartial() {
        return !isFull();
    }

    public boolean isFull() {
        return time_range.from_hour.equals(kFromHourMinDefault) && time_range.to_hour.equals(kToHourMaxDefault);
    }

    public DateTime getTomorrowDateTime() {
        DateTime currentDateTime = getDate();
        return currentDateTime.plus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
    }

    public Day getNextDay() {
        // The new Day has no zone and takes the default 08.00–19.00 hours, so this day's range is
        // not carried over.
        Day d = new Day(this.getDate());
        DateTime currentDateTime = d.getDate();
        currentDateTime = currentDateTime.plus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        return new Day(currentDateTime);
    }

    public Day getPreviousDay() {
        Day d = new Day(this.getDate());
        DateTime currentDateTime = d.getDate();
        currentDateTime = currentDateTime.minus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        return new Day(currentDateTime);
    }

    // Checks if the Day has the same month and time_range than the incoming day
    public boolean hasSameMonthAndTimeRange(Day day) {
        // Only months are compared, so the same month in another year also matches.
        return this.date.getMonth().equals(day.date.getMonth()) && this.time_range.equals(day.time_range);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object day) {
        if (day == null)
            return false;
        Day d = (Day) day;
        try {
            return (d.date.getDay().equals(this.getDate().getDay()) &&
                    d.date.getMonth().equals(this.getDate().getMonth()) &&
                    d.date.getYear().equals(this.getDate().getYear()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints the raw stored date, not the zone-converted one.
        return "{date : '" + date.toString() + "', time_range :'" + time_range.toString() + "'}";
    }

    public static String getkFromHourDefault() {
        return kFromHourDefault;
    }

    public static String getkToHourDefault() {
        return kToHourDefault;
    }

    public static String getkFromHourMaxDefault() {
        return kFromHourMinDefault;
    }

    public static String getkToHourMaxDefault() {
        return kToHourMaxDefault;
    }

}
