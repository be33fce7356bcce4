package com.torrevio.steel.network.models;

public class Year implements Cloneable{
    public Integer number;
    public TimeRange time_range = new TimeRange();

    /**
     * Check for same time range
     *
     * @param year year to compare
     * @return true if is equals otherwise false
     */
    public boolean hasSameYearAndTimeRange(Year year) {
        // Only time_range is compared here; number is not checked.
        return this.time_range.equals(year.time_range);
    }

    /**
     * Equality uses number alone. A null number on either side yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        Year year = (Year) obj;
        //compare the int values, not the Integer references
        try {
            return year.number.intValue() == this.number.intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public int hashCode() {
        return this.number == null ? 0 : this.number.intValue();
    }

    @Override
    public String toString() {
        return "{number : '" + this.number + "', time_range :'" + time_range.toString() + "'}";
    }
}
