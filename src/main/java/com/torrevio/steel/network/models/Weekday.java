package com.torrevio.steel.network.models;

public class Weekday implements Cloneable {
    public Integer number;
    public TimeRange time_range = new TimeRange();

    /**
     * Check for same time range
     *
     * @param weekday the weekday to compare
     * @return true if is equals otherwise false
     */
    public boolean hasSameTimeRange(Weekday weekday) {
        return this.time_range.equals(weekday.time_range);
    }

    /**
     * Equality depends only on number and ignores time_range; use hasSameTimeRange for that. A
     * null number on either side yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        Weekday weekday = (Weekday) obj;
        //compare the int values, not the Integer references
        try {
            return weekday.number.intValue() == this.number.intValue();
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

    /**
     * Converts a weekday number where 1 is the first day into server numbering. For example 1
     * becomes 7, 2 becomes 1 and 7 becomes 6.
     */
    public static int getServerModelNumberFromDateTimeWeekdayNumber(Integer dateTimeNumber){
        // day number 1 becomes 7, every other day moves down by one
        if(dateTimeNumber == 1){
            return 7;
        } else return dateTimeNumber - 1;
    }


}
