package com.torrevio.steel.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

/**
 * Date range with a daily time range. Dates are converted to timeZone when one is set, and
 * transient fields are excluded from serialization.
 */
public class Period implements Cloneable {
    private static final transient String TAG = Period.class.getSimpleName();

    @Expose
    public DateTime from_date;
    @Expose
    public DateTime to_date;
    @Expose
    public TimeRange time_range;
    /**
     * Time zone in which the dates are returned, if set
     */
    private transient TimeZone timeZone;

    /**
     * Dates converted to the time zone, cached
     */
    private transient DateTime cachedFromDate;
    private transient DateTime cachedToDate;

    public transient boolean unsaved;

    //region Constructors
    public Period() {
    }

    public Period(DateTime from_date, DateTime to_date, TimeRange time_range) {
        this.from_date = from_date;
        this.to_date = to_date;
        this.time_range = time_range;
    }
    //endregion

    /**
     * compares the value of two period objects
     *
     * @param o the object to compare to
     * @return true if both periods are equal
     */
    @Override
    public boolean equals(Object o) {
        // Null or a non-Period gives false. from_date and to_date must be non-null on this object.
        if (!(o instanceof Period)) return false;
        Period second = (Period) o;
        if (this.hasSameTimeRange(second) &&
                this.from_date.equals(second.from_date) &&
                this.to_date.equals(second.to_date)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = from_date == null ? 0 : from_date.hashCode();
        result = 31 * result + (to_date == null ? 0 : to_date.hashCode());
        return 31 * result + (time_range == null ? 0 : time_range.hashCode());
    }

    /**
     * Returns true if period has the same time range
     *
     * @param second the compared period
     * @return true if period has the same time range
     */
    private boolean hasSameTimeRange(final Period second) {
        return (second != null && (this.time_range == null
                ? second.time_range == null
                : this.time_range.equals(second.time_range)));
    }

    /**
     * Returns true if self contains aDay
     *
     * @param aDay a day with the date filled
     * @return true if self contains aDay
     */
    public boolean containsDay(Day aDay) {
        // False when any date is missing; both bounds are inclusive.
        return (aDay != null && aDay.date != null && this.from_date != null && this.to_date != null &&
                aDay.date.gteq(this.from_date) && aDay.date.lteq(this.to_date));
    }

    /**
     * Returns a textual schedule description
     *
     * @return a textual schedule description
     */
    public String description() {
        // time_range must be non-null here.
        return String.format("Period from %s %s to %s %s",
                this.from_date,
                this.time_range.from_hour,
                this.to_date,
                this.time_range.to_hour);
    }

    /**
     * Sets the item's time zone
     * @param timeZoneId time zone id
     */
    public void setTimeZone(String timeZoneId) {
        // A null or empty id leaves the current time zone unchanged.
        if (!TextUtils.isEmpty(timeZoneId)) {
            TimeZone timeZoneRetrieved = TimeZone.getTimeZone(timeZoneId);
            if (timeZoneRetrieved != null) {
                timeZone = timeZoneRetrieved;
                cachedFromDate = null;
                cachedToDate = null;
            }
        }
    }

    /**
     * @return the period's from_date as a day with the
     *         time range fitting this period on that day
     */
    public Day getBeginDay() {
        // Uses the raw from_date, not the zone-converted getBeginDate().
        Day beginDay = new Day();
        beginDay.date = this.from_date;
        beginDay.time_range = getBeginTimeRange();
        return beginDay;
    }

    /**
     * Returns the period's begin time
     *
     * @param timeZone not used
     * @return the begin time in seconds
     */
    public long getBeginTime(final TimeZone timeZone) {
        // Despite its name, ms holds seconds. For example, 1,000,000 ms gives 1000, and then the
        // range start from getFromTime() is added.
        long ms = getBeginDate().getMilliseconds() / 1000;
        ms += this.time_range.getFromTime();
        return ms;
    }

    /**
     * @return the period begin date
     */
    public DateTime getBeginDate() {
        if (from_date == null) {
            return null;
        }
        if(timeZone != null) {
            // Converted on the first call and reused on later calls.
            if (cachedFromDate == null) {
                cachedFromDate = DateTime.forInstant(from_date.getMilliseconds(), timeZone);
            }
            return cachedFromDate;
        }
        return from_date;
    }

    /**
     * @return the period end date
     */
    public DateTime getEndDate() {
        if (to_date == null) {
            return null;
        }
        if (timeZone != null) {
            if (cachedToDate == null) {
                cachedToDate = DateTime.forInstant(to_date.getMilliseconds(), timeZone);
            }
            return cachedToDate;
        }
        return to_date;
    }

    /**
     * @return the time range on begin day
     */
    public TimeRange getBeginTimeRange() {
        // The first day runs from the period's start hour to the day's default end hour.
        TimeRange tr = new TimeRange();
        tr.from_hour = this.time_range.from_hour;
        tr.to_hour = Day.getkToHourMaxDefault();
        return tr;
    }

    /**
     * @return the period's to_date as a day with the
     *         time range fitting this period on that day
     */
    public Day getEndDay() {
        Day day = new Day();
        day.date = this.to_date;
        day.time_range = this.getEndTimeRange();
        return day;
    }

    /**
     * @return the time range on end_day
     */
    public TimeRange getEndTimeRange() {
        TimeRange tr = new TimeRange();
        // The last day runs from the day's default start hour to the period's end hour.
        tr.from_hour = Day.getkFromHourMaxDefault();
        tr.to_hour = this.time_range.to_hour;
        return tr;
    }

    /**
     * @return default time range on days between
     */
    public TimeRange getIntermediateTimeRange() {
        TimeRange tr = new TimeRange();
        tr.from_hour = Day.getkFromHourMaxDefault();
        tr.to_hour = Day.getkToHourMaxDefault();
        return tr;
    }
}
