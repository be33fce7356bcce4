package com.torrevio.steel.network.models;

public class Month implements Cloneable {
	public Integer number;
	public Integer year;
	public TimeRange time_range;

	public Month() {
		time_range = new TimeRange();
	}

	/**
	 * Returns true if month has the same year & time range
	 *
	 * @param month the compared month
	 *
	 * @return true if month has the same year & time range
	 */
	public boolean hasSameYearAndTimeRange(final Month month) {
		// Ignores number. year must be non-null on both months, since intValue() is called on
		// each.
		return month!=null && year.intValue() == month.year.intValue() && time_range.equals(month.time_range);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		Month second = (Month)o;
		try {
			// Equal when number and year match; time_range is ignored. A null number or year
			// throws inside the try and gives false.
			return second.number.intValue() == this.number.intValue() && second.year.intValue() == this.year.intValue();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int hashCode() {
		return 31 * (number == null ? 0 : number.intValue()) + (year == null ? 0 : year.intValue());
	}

	@Override
	public String toString() {
        String s = "{number : '";
        s += number + "', " +
                "year : '" + year + "', " +
                "time_range :'" + time_range.toString() + "'}";
        return s;
	}

}
