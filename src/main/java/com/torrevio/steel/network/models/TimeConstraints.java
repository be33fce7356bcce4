/*
 * Holds a schedule of allowed hours at five levels (single days, months, years, weekdays and
 * multi-day periods), each carrying a TimeRange of from and to hour strings. Lookups such as
 * getTimeLimitForDay and getDayFromDateTime resolve a date by checking the most specific level
 * first and falling back to broader ones. The normalize methods collapse a fully uniform month
 * into one Month entry, or twelve uniform months into one Year entry, and the denormalize methods
 * expand them back. Percentage methods parse the hour strings as floats to report how much of a
 * month or year is covered. The five lists are mutable state that the add, remove and clear
 * methods edit in place.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import com.torrevio.steel.utilities.LogHelperFacade;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

public class TimeConstraints {


    /**
     * Builds new lists holding the same Day, Month, Year, Weekday and Period objects, so editing
     * an element through the copy also changes it in this instance. The time zone is not carried
     * over, and a null list here throws on addAll.
     */
    public TimeConstraints copy() {
        TimeConstraints constraints = new TimeConstraints();
        constraints.days = new ArrayList<Day>();
        constraints.days.addAll(days);

        constraints.months = new ArrayList<Month>();
        constraints.months.addAll(months);

        constraints.years = new ArrayList<Year>();
        constraints.years.addAll(years);

        constraints.weekdays = new ArrayList<Weekday>();
        constraints.weekdays.addAll(weekdays);

        constraints.periods = new ArrayList<Period>();
        constraints.periods.addAll(periods);

        return constraints;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Empty or null ids leave the current zone and all entries untouched. Only days and periods
     * present at this moment receive the id, so entries added later (for example through
     * initPeriods) must be given it separately or this must be called again.
     */
    public void setTimeZone(String timeZone) {

        if(TextUtils.isEmpty(timeZone)) return;

        TimeZone timeZoneO = TimeZone.getTimeZone(timeZone);

        if(timeZoneO == null){
            return;
        }

        this.timeZone = timeZoneO;

        for(Day d : days){
            d.setTimeZone(timeZone);
        }

        for(Period p : periods){
            p.setTimeZone(timeZone);
        }


    }

    /**
     * These lists can become null through the setters, which is why checkData, isEmpty and the has
     * methods test for null.
     */
    protected ArrayList<Day> days = new ArrayList<Day>();
    protected ArrayList<Month> months = new ArrayList<Month>();
    protected ArrayList<Year> years = new ArrayList<Year>();
    protected ArrayList<Weekday> weekdays = new ArrayList<Weekday>();
    protected ArrayList<Period> periods = new ArrayList<Period>();
    /**
     * Transient, so it is left out of Java serialization and must be set again through setTimeZone
     * after a restore.
     */
    private transient TimeZone timeZone;

    /**
     * Mutates the given range in place and returns the same object, turning the hour separator
     * into the float separator in both ends so the strings can later be parsed as numbers.
     */
    private TimeRange convertTimerange(TimeRange timeRange) {
        timeRange.from_hour = timeRange.from_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR);
        timeRange.to_hour = timeRange.to_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR);
        return timeRange;
    }

    /**
     * When any period exists only the periods are converted, and days, months, years and weekdays
     * keep their original separator. A period or entry with a null range is skipped.
     */
    public void convertAllTimerange() {
        if (hasPeriods()) {
            for (Period p : periods) {
                if (p.time_range != null) {
                    p.time_range = convertTimerange(p.time_range);
                }
            }
        } else {
            for (Day d : days) {
                if (d.time_range != null) {
                    d.time_range = convertTimerange(d.time_range);
                }
            }

            for (Month m : months) {
                if (m.time_range != null) {
                    m.time_range = convertTimerange(m.time_range);
                }
            }

            for (Year y : years) {
                if (y.time_range != null) {
                    y.time_range = convertTimerange(y.time_range);
                }
            }

            for (Weekday w : weekdays) {
                if (w.time_range != null) {
                    w.time_range = convertTimerange(w.time_range);
                }
            }

        }
    }

    public void clearData() {
        // Recreates any null list first so that the clear calls below cannot throw.
        checkData();
        days.clear();
        months.clear();
        years.clear();
        weekdays.clear();
        periods.clear();
    }

    private void checkData() {
        if (days == null) {
            days = new ArrayList<Day>();
        }
        if (months == null) {
            months = new ArrayList<Month>();
        }

        if (years == null) {
            years = new ArrayList<Year>();
        }

        if (weekdays == null) {
            weekdays = new ArrayList<Weekday>();
        }

        if (periods == null) {
            periods = new ArrayList<Period>();
        }
    }

    /**
     * Returns the stored Month rather than a boolean; null means no entry for that month and year.
     * Unboxing a null number or year on an entry would throw here.
     */
    public Month hasMonthSet(int number, int year) {
        if (months.size() == 0) return null;
        for (Month m : months) {
            if (m.number == number && m.year == year) return m;
        }
        return null;
    }

    /**
     * Compares the stored number directly, with no conversion, so the caller must pass the server
     * weekday numbering, unlike getWeekday, which takes a DateTime weekday.
     */
    public Weekday hasWeekdaySet(int number) {
        if (weekdays.size() == 0) return null;
        for (Weekday w : weekdays) {
            if (w.number == number) return w;
        }
        return null;
    }

    /**
     * A from or to string is applied only when it is exactly five characters long, such as a value
     * shaped like HH:MM; otherwise a warning is logged and the range keeps what new Day(d) set. A
     * null string throws on length(), and new Day(d) must supply a non-null time_range.
     */
    public Day addOrReplaceDayWithDateTime(DateTime d, String timeRangeFrom, String timeRangeTo) {

        Day day = new Day(d);

        if (timeRangeFrom.length() != 5) LogHelperFacade.w(TAG, "from hour not valid or not set");
        else
            day.time_range.from_hour = timeRangeFrom;

        if (timeRangeTo.length() != 5) LogHelperFacade.w(TAG, "to hour not valid or not set");
        else
            day.time_range.to_hour = timeRangeTo;

        day.setDate(d);

        // Replaces an existing day that Day.equals matches, so calling this twice for one date
        // leaves one entry.
        this.addOrReplaceDay(day);

        return day;
    }

    /**
     * Resolves in the order stored day, month, year, weekday and returns null when none matches,
     * without consulting periods. Only the first branch returns a stored Day; the others return a
     * fresh Day that is not added to the list but shares the TimeRange object of its source, so
     * editing that range edits the month, year or weekday.
     */
    public Day getDayFromDateTime(DateTime d) {
        if (this.days != null) {
            for (Day day : this.days) {
                // Compares only day, month and year, so the time part of either DateTime does not
                // matter.
                if (day.getDate().getDay().equals(d.getDay()) && day.getDate().getMonth().equals(d.getMonth()) && day.getDate().getYear().equals(d.getYear())) {
                    return day;
                }
            }
        }

        // check the month configuration.
        Month month = getMonth(d.getMonth(), d.getYear());
        if (month != null) {
            Day day = new Day();
            day.time_range = month.time_range;
            day.setDate(d);
            return day;
        }

        // check the year configuration
        Year year = getYear(d.getYear());
        if (year != null) {
            Day day = new Day();
            day.time_range = year.time_range;
            day.setDate(d);
            return day;
        }

        Weekday weekday = getWeekday(d.getWeekDay());
        if (weekday != null) {
            Day day = new Day();
            day.time_range = weekday.time_range;
            day.setDate(d);
            return day;
        }

        return null;
    }

    /**
     * Relies on Day.equals: a matching entry is overwritten at its first index, keeping list
     * order; otherwise the day is appended.
     */
    public void addOrReplaceDay(Day day) {

        if (days.contains(day)) {
            int index = days.indexOf(day);
            this.days.set(index, day);
        } else {
            this.days.add(day);
        }

    }

    /**
     * Same five-character rule and replace step as addOrReplaceDayWithDateTime, keyed by
     * Month.equals.
     */
    public Month addOrReplaceMonth(int currentmont, int year, String fromHour, String toHour) {
        Month month = new Month();
        month.year = year;
        month.number = currentmont;

        if (fromHour.length() != 5) LogHelperFacade.w(TAG, "from hour not valid or not set");
        else
            month.time_range.from_hour = fromHour;

        if (toHour.length() != 5) LogHelperFacade.w(TAG, "to hour not valid or not set");
        else
            month.time_range.to_hour = toHour;

        this.addOrReplaceMonth(month);

        return month;
    }

    public void addOrReplaceMonth(Month month) {

        if (months.contains(month)) {
            int index = months.indexOf(month);
            this.months.set(index, month);
        } else {
            this.months.add(month);
        }

    }

    /**
     * Stores dayNumber as given, so it must already be in the server weekday numbering that
     * getWeekday converts to.
     */
    public Weekday addOrReplaceWeekday(int dayNumber, String fromHour, String toHour) {
        Weekday weekday = new Weekday();
        weekday.number = dayNumber;

        if (fromHour.length() != 5) LogHelperFacade.w(TAG, "from hour not valid or not set");
        else
            weekday.time_range.from_hour = fromHour;

        if (toHour.length() != 5) LogHelperFacade.w(TAG, "to hour not valid or not set");
        else
            weekday.time_range.to_hour = toHour;

        this.addOrReplaceWeekday(weekday);

        return weekday;
    }

    public void addOrReplaceWeekday(Weekday day) {

        if (weekdays.contains(day)) {
            int index = weekdays.indexOf(day);
            this.weekdays.set(index, day);
        } else {
            this.weekdays.add(day);
        }

    }

    public DateTime getBeginDateTime(DateTime d, TimeRange tr) {
        // Seconds and nanoseconds are zero, giving the start instant of the range on the date of
        // d.
        return new DateTime(d.getYear(), d.getMonth(), d.getDay(), tr.getFromHour(), tr.getFromMinutes(), 0, 0L);
    }

    public DateTime getEndDateTime(DateTime d, TimeRange tr) {

        // Goes through Calendar, which uses the device default zone rather than the timeZone field
        // and is lenient by default. If getToHour returns 24, the date rolls over to 00:00 of the
        // next day.
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0 while DateTime months count from 1, hence the minus one;
        // for example March is 3 in d and 2 here.
        c.set(d.getYear(), d.getMonth() - 1, d.getDay(), tr.getToHour(), tr.getToMinutes());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return DateTime.forCalendar(c);
    }


    /**
     * Returns the first matching entry, or null when there is none.
     */
    public Month getMonth(int number, int year) {
        Month result = null;
        for (Month m : months) {
            if (m.number == number && m.year == year) {
                result = m;
                break;
            }
        }
        return result;
    }

    public Weekday getWeekday(int number) {
        // Converts the DateTime weekday number into the numbering stored in Weekday.number before
        // comparing.
        number = Weekday.getServerModelNumberFromDateTimeWeekdayNumber(number);
        Weekday result = null;
        for (Weekday w : weekdays) {
            if (w.number == number) {
                result = w;
                break;
            }
        }
        return result;
    }

    public Year getYear(int number) {
        Year result = null;
        for (Year y : years) {
            if (y.number == number) {
                result = y;
                break;
            }
        }
        return result;
    }

    /**
     * Matches through Year.equals, replacing in place or appending, in the same way as the day and
     * month versions.
     */
    public void addOrReplaceYear(Year year) {

        if (this.years.contains(year)) {
            int index = this.years.indexOf(year);
            this.years.set(index, year);
        } else {
            this.years.add(year);
        }

    }

    /**
     * The five-character rule applies to both ends here as well; a shorter or longer string leaves
     * the default from the Year constructor and logs a warning.
     */
    public Year addOrReplaceYear(int number, String from, String to) {
        Year year = new Year();
        year.number = number;

        if (from.length() != 5) LogHelperFacade.w(TAG, "from hour not valid or not set");
        else
            year.time_range.from_hour = from;

        if (to.length() != 5) LogHelperFacade.w(TAG, "to hour not valid or not set");
        else
            year.time_range.to_hour = to;

        addOrReplaceYear(year);

        return year;
    }

    /**
     * Builds probe Day, Month and Year objects and relies on their equals methods to find matches.
     * The order is days, months, years, weekdays, then periods, so a day entry overrides a month
     * entry for that same date. The stored TimeRange itself is returned, not a copy, and null
     * means nothing covers the date.
     */
    public TimeRange getTimeLimitForDay(int day, int month, int year) {
        checkData();
        Day d = new Day();
        d.setDate(new DateTime(year, month, day, 0, 0, 0, 0L));

        // Months
        Month m = new Month();
        m.number = month;
        m.year = year;

        // Year
        Year y = new Year();
        y.number = year;

        for (Day dayItem : days) {
            if (dayItem.equals(d)) {
                return dayItem.time_range;
            }
        }

        for (Month monthItem : months) {
            if (monthItem.equals(m)) {
                return monthItem.time_range;
            }
        }

        for (Year yearItem : years) {
            if (yearItem.equals(y)) {
                return yearItem.time_range;
            }
        }

        for (Weekday w : weekdays) {
            // The DateTime weekday of the probe date is converted to the server numbering before
            // it is compared with each stored weekday.
            int number = Weekday.getServerModelNumberFromDateTimeWeekdayNumber(d.getDate().getWeekDay());
            if (w.number == number) {
                return w.time_range;
            }
        }

        for (Period period : periods) {
            DateTime dt = d.getDate();
            Day begin = period.getBeginDay();

            // The first and last day of a period have their own ranges, and the days between them
            // share the intermediate range; the first matching period wins.
            if (dt.isSameDayAs(begin.getDate())) {
                return period.getBeginTimeRange();
            } else if (dt.isSameDayAs(period.getEndDay().getDate())) {
                return period.getEndTimeRange();
            } else {
                if (period.containsDay(d)) {
                    return period.getIntermediateTimeRange();
                }
            }


        }

        return null;
    }

    public TimeRange getTimeLimitForMonth(int month, int year) {
        for (Month monthItem : months) {
            if (monthItem.number == month && monthItem.year == year) {
                return monthItem.time_range;
            }
        }
        return null;
    }

    /**
     * Like hasWeekdaySet, expects the server numbering and does no conversion.
     */
    public TimeRange getTimeLimitForWeekDay(int day) {
        for (Weekday w : weekdays) {
            if (w.number == day) {
                return w.time_range;
            }
        }
        return null;
    }

    public TimeRange getTimeLimitForYear(int year) {
        for (Year yearItem : years) {
            if (year == yearItem.number) {
                return yearItem.time_range;
            }
        }
        return null;
    }

    /**
     * Treats null and empty lists alike, so it never throws on a list that a setter set to null.
     */
    public boolean isEmpty() {
        return (
                (this.days == null || this.days.size() == 0) &&
                        (this.months == null || this.months.size() == 0) &&
                        (this.years == null || this.years.size() == 0) &&
                        (this.weekdays == null || this.weekdays.size() == 0) &&
                        (this.periods == null || this.periods.size() == 0)
        );
    }

    /**
     * A Month or Year entry holds one range for every day, so its share is the length of one day's
     * range over 24; from hour 8 to hour 20 gives (20 - 8) / 24 = 0.5. Only a positive share from
     * those levels is returned; otherwise the day entries are summed.
     */
    public float getSettedPercentageForMonth(int month, int year) {

        DateTime d = new DateTime(year, month, 1, 0, 0, 0, 0L);
        float numDaysInMonth = d.getNumDaysInMonth();

        float result = 0;
        for (Month m : months) {
            if (month == m.number && m.year == year) {
                // The swapped separator must yield a string Float.valueOf accepts; otherwise a
                // NumberFormatException is thrown.
                float fromDate = Float.valueOf(m.time_range.from_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float toDate = Float.valueOf(m.time_range.to_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float days = (toDate - fromDate) / 24.0F;
                if (days == 4.0F) {
                    days = 4.0F;
                }
                result = days * 1.0F;

                break;
            }
        }

        if (result > 0) {
            return result; // cause month is normalized only 1 posible value
        }

        for (Year y : years) {
            if (year == y.number) {
                float fromDate = Float.valueOf(y.time_range.from_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float toDate = Float.valueOf(y.time_range.to_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float days = (toDate - fromDate) / 24.0F;
                if (days == 4.0F) {
                    days = 4.0F;
                }
                result = days * 1.0F;

                break;
            }
        }

        if (result > 0) {
            return result; // cause year is normalized only 1 posible value
        }
        // A year share that is zero or negative falls through to here and is discarded before the
        // day sum starts.
        result = 0;


        // Adds the hour span of every day entry in the month. Two 12-hour days in a 30-day month
        // give 24 / (30 * 24), about 0.033.
        for (Day dayItem : days) {
            if (dayItem.getDate().getMonth() == month && dayItem.getDate().getYear() == year) {
                float toHour = Float.valueOf(dayItem.time_range.to_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float fromHour = Float.valueOf(dayItem.time_range.from_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                result += (toHour - fromHour);
            }
        }
        result = result / (numDaysInMonth * 24);

        return result;
    }

    /**
     * A positive Year entry share is returned as is; otherwise the year share is the plain average
     * of the twelve monthly shares. For example, only January fully covered at 1.0 gives 1 / 12,
     * about 0.083.
     */
    public float getSettedPercentageForYear(int year) {

        float result = 0;
        for (Year y : years) {
            if (year == y.number) {
                float fromDate = Float.valueOf(y.time_range.from_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float toDate = Float.valueOf(y.time_range.to_hour.replace(HOUR_SEPARATOR, FLOAT_SEPARATOR));
                float days = (toDate - fromDate) / 24.0F;
                if (days == 4.0F) {
                    days = 4.0F;
                }
                result = days * 1.0F;

                break;
            }
        }

        if (result > 0) {
            return result; // cause year is normalized only 1 posible value
        }

        float resultMonths = 0;
        for (int i = 1; i <= 12; i++) {
            // For each month.
            resultMonths += getSettedPercentageForMonth(i, year);
        }
        resultMonths = resultMonths / 12; // Average of all months

        return resultMonths;
    }

    /**
     * Applies the same filter as getMonthsForYear and returns a new list holding the stored Month
     * objects.
     */
    public ArrayList<Month> getAllMonthsForYear(int year) {
        ArrayList<Month> results = new ArrayList<Month>();
        for (Month m : months) {
            if (m.year == year) {
                results.add(m);
            }
        }
        return results;
    }

    /**
     * The int parameters are compared with the Integer values from DateTime by unboxing.
     */
    public ArrayList<Day> getAllDaysForMonth(int month, int year) {
        ArrayList<Day> results = new ArrayList<Day>();
        for (Day d : days) {
            if (d.getDate().getMonth() == month && d.getDate().getYear() == year) {
                results.add(d);
            }
        }
        return results;
    }

    public ArrayList<Day> getAllDaysForMonth(Month month) {
        return getAllDaysForMonth(month.number, month.year);
    }

    public ArrayList<Month> getMonthsForYear(int year) {
        ArrayList<Month> results = new ArrayList<Month>();

        for (Month m : this.months) {
            if (m.year == year) {
                results.add(m);
            }
        }

        return results;
    }

    public ArrayList<Day> getAllDaysForYear(int year) {
        ArrayList<Day> results = new ArrayList<Day>();
        for (Day d : days) {
            if (d.getDate().getYear() == year) {
                results.add(d);
            }
        }
        return results;
    }

    /**
     * Collapses a month into one Month entry only when there are at least as many day entries as
     * the month has days and exactly that many share the first day's month and range. February
     * 2023, for example, needs 28 matching days. On success the new Month is appended directly and
     * every day of that month is removed.
     */
    public void normalizeDaysInMonth(int monthNumber, int year) {
        DateTime d = new DateTime(year, monthNumber, 1, 0, 0, 0, 0L);
        float numdaysInMonth = d.getNumDaysInMonth();

        ArrayList<Day> allDays = getAllDaysForMonth(monthNumber, year);

        if (allDays.size() < numdaysInMonth) return;

        Day dayFirst = allDays.get(0);

        // We try fix time configurations
        TimeRange tFirst = dayFirst.time_range;
        ArrayList<Day> correctDays = new ArrayList<Day>();
        for (Day item : allDays) {
            if (item.hasSameMonthAndTimeRange(dayFirst)) {
                correctDays.add(item);
            }
        }

        if (correctDays.size() == numdaysInMonth) {
            // We have normalize this.
            Month month = new Month();
            month.number = monthNumber;
            month.year = year;
            // A fresh TimeRange holding the same strings is used, so later edits to the month do
            // not reach the removed Day objects.
            month.time_range = new TimeRange();
            month.time_range.from_hour = tFirst.from_hour;
            month.time_range.to_hour = tFirst.to_hour;

            // Add to list of months
            months.add(month);
            // remove days of list
            days.removeAll(allDays);
        }
    }

    /**
     * The local list shadows the field, which is why the add and remove calls below name
     * this.years and this.months explicitly. Exactly twelve months matching the first one's year
     * and range are needed before they are replaced by one Year.
     */
    public void normalizeMonthsInYear(int year) {
        ArrayList<Month> months = getMonthsForYear(year);

        if (months.size() < 12) return;

        Month monthFirst = months.get(0);

        TimeRange tFirst = monthFirst.time_range;
        ArrayList<Month> correctMonths = new ArrayList<Month>();

        for (Month item : months) {
            if (item.hasSameYearAndTimeRange(monthFirst)) {
                correctMonths.add(item);
            }
        }

        if (correctMonths.size() == 12) {
            // We have normalize this.
            Year y = new Year();
            y.number = year;
            y.time_range = new TimeRange();
            y.time_range.from_hour = tFirst.from_hour;
            y.time_range.to_hour = tFirst.to_hour;

            this.years.add(y);
            this.months.removeAll(months);
        }
    }

    /**
     * Only the first matching Month is expanded. Each day of the month gets its own Day that
     * shares the month's TimeRange object, and days that already exist have their range
     * overwritten with it. The month entry is then removed.
     */
    public void denormalizeMonth(int month, int year) {

        ArrayList<Month> corrects = new ArrayList<Month>();
        for (Month m : months) {
            if (m.number == month && m.year == year) {
                corrects.add(m);
            }
        }

        if (corrects.size() == 0) return;
        Month correctM = corrects.get(0);

        DateTime d = new DateTime(year, month, 1, 0, 0, 0, 0L);
        float numdaysInMonth = d.getNumDaysInMonth();

        // The loop bound comes from the calendar, so a 31-day month yields days 1 to 31.
        for (int i = 1; i <= numdaysInMonth; i++) {
            Day item = new Day();
            item.time_range = correctM.time_range;
            item.setDate(new DateTime(year, month, i, 0, 0, 0, 0L));

            Day dayFinded = existDay(item);
            if (dayFinded != null) {
                dayFinded.time_range = correctM.time_range;
            } else {
                // Add day to list of days
                days.add(item);
            }
        }
        // Delete month of list
        months.remove(correctM);

    }

    /**
     * Creates the twelve Month entries of the year, all sharing the year's TimeRange object.
     * Unlike denormalizeMonth, a month that already exists by Month.equals is kept unchanged
     * rather than overwritten. The year entry is then removed.
     */
    public void denormalizeYear(int year) {
        ArrayList<Year> corrects = new ArrayList<Year>();
        for (Year y : years) {
            if (y.number == year) {
                corrects.add(y);
            }
        }

        if (corrects.size() == 0) return;
        Year correctY = corrects.get(0);

        int month = 1;
        int monthEnd = 12;

        for (int i = month; i <= monthEnd; i++) {
            Month m = new Month();
            m.time_range = correctY.time_range;
            m.number = i;
            m.year = correctY.number;

            if (!months.contains(m)) {
                months.add(m);
            }
        }
        // Delete year of list
        years.remove(correctY);
    }

    /**
     * Replaces the period list with a new list holding the given periods; their time zones are not
     * set here.
     */
    public void initPeriods(ArrayList<Period> periods) {
        this.periods = new ArrayList<Period>();

        this.periods.addAll(periods);
    }

    /**
     * Matches the month number in any year, so true can come from a different year than the caller
     * has in mind.
     */
    public boolean existMonth(int month) {
        ArrayList<Month> corrects = new ArrayList<Month>();
        for (Month m : months) {
            if (m.number == month) {
                corrects.add(m);
            }
        }

        return corrects.size() > 0;
    }


    public boolean existYear(int year) {
        ArrayList<Year> corrects = new ArrayList<Year>();
        for (Year y : years) {
            if (y.number == year) {
                corrects.add(y);
            }
        }

        return corrects.size() > 0;
    }


    public void removeDay(Day day) {
        days.remove(day);
    }

    /**
     * Finds the first day with the same day, month and year as d, removes it and returns it, or
     * returns null when no entry matches.
     */
    public Day removeDayFromDateTime(DateTime d) {
        Day result = null;

        for (Day item : days) {
            if (item.getDate().getDay().equals(d.getDay()) && item.getDate().getMonth().equals(d.getMonth()) && item.getDate().getYear().equals(d.getYear())) {
                result = item;
                break;
            }
        }

        if (result != null) {
            this.days.remove(result);
        }
        return result;

    }

    /**
     * Removes every day of the month as well as the month entry, so no finer entry keeps
     * overriding the month after it is gone.
     */
    public void removeMonth(Month month) {
        ArrayList<Day> toDelete = new ArrayList<Day>();
        for (Day item : days) {
            if (item.getDate().getMonth().intValue() == month.number.intValue() && item.getDate().getYear().intValue() == month.year.intValue()) {
                toDelete.add(item);
            }
        }

        this.days.removeAll(toDelete);
        this.months.remove(month);
    }

    /**
     * Removes the year's day entries, then its month entries, then the Year entry itself.
     */
    public void removeYear(Year year) {
        ArrayList<Month> toDelete = new ArrayList<Month>();
        for (Month item : months) {
            if (item.year.intValue() == year.number.intValue()) {
                toDelete.add(item);
            }
        }

        ArrayList<Day> toDeleteDays = new ArrayList<Day>();
        for (Day item : days) {
            if (item.getDate().getYear().intValue() == year.number.intValue()) {
                toDeleteDays.add(item);
            }
        }

        this.days.removeAll(toDeleteDays);

        this.months.removeAll(toDelete);
        this.years.remove(year);
    }

    /**
     * Unlike removeMonth, the month entry itself stays in place.
     */
    public void clearAllDaysForMonth(Month month) {
        ArrayList<Day> toDelete = new ArrayList<Day>();
        for (Day item : days) {
            if (item.getDate().getMonth().intValue() == month.number.intValue() && item.getDate().getYear().intValue() == month.year.intValue()) {
                toDelete.add(item);
            }
        }

        this.days.removeAll(toDelete);
    }

    /**
     * Removes the months and days of the year but keeps the Year entry.
     */
    public void clearAllMonthsForYear(Year year) {
        ArrayList<Month> toDelete = new ArrayList<Month>();
        for (Month item : months) {
            if (item.year.intValue() == year.number.intValue()) {
                toDelete.add(item);
            }
        }

        this.months.removeAll(toDelete);
        ArrayList<Day> toDeleteDays = new ArrayList<Day>();
        for (Day item : days) {
            if (item.getDate().getYear().intValue() == year.number.intValue()) {
                toDeleteDays.add(item);
            }
        }

        this.days.removeAll(toDeleteDays);
    }

    /**
     * Matches by calendar date only, ignoring the time range, and returns the first stored day
     * found, or null.
     */
    public Day existDay(Day dayAdd) {
        Day dayFinded = null;
        for (Day item : days) {
            if (item.getDate().getDay().intValue() == dayAdd.getDate().getDay().intValue() && item.getDate().getMonth().intValue() == dayAdd.getDate().getMonth().intValue() && item.getDate().getYear().intValue() == dayAdd.getDate().getYear().intValue()) {
                // Day exist
                dayFinded = item;
                break;
            }
        }

        return dayFinded;
    }


    public boolean hasDays() {
        return this.days != null && this.days.size() > 0;
    }

    public boolean hasMonths() {
        return this.months != null && this.months.size() > 0;
    }

    public boolean hasYears() {
        return this.years != null && this.years.size() > 0;
    }

    public boolean hasWeekdays() {
        return this.weekdays != null && this.weekdays.size() > 0;
    }

    public boolean hasPeriods() {
        return this.periods != null && this.periods.size() > 0;
    }

    /**
     * True only when periods exist and every other list is null or empty.
     */
    public boolean hasOnlyPeriods() {
        return this.periods != null && this.periods.size() > 0 && !hasDays() && !hasMonths() && !hasWeekdays() && !hasYears();
    }

    /**
     * The getters return the live lists and the setters store the given reference, so changes made
     * outside this class are seen here and null is accepted.
     */
    public ArrayList<Day> getDays() {
        return days;
    }

    public void setDays(ArrayList<Day> days) {
        this.days = days;
    }

    public ArrayList<Month> getMonths() {
        return months;
    }

    public void setMonths(ArrayList<Month> months) {
        this.months = months;
    }

    public ArrayList<Year> getYears() {
        return years;
    }

    public void setYears(ArrayList<Year> years) {
        this.years = years;
    }

    public ArrayList<Weekday> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(ArrayList<Weekday> weekdays) {
        this.weekdays = weekdays;
    }

    public ArrayList<Period> getPeriods() {
        return periods;
    }

    public void setPeriods(ArrayList<Period> periods) {
        this.periods = periods;
    }

    /**
     * Static fields are initialized when the class loads, before any instance method uses the
     * separators.
     */
    private static final transient String TAG = TimeConstraints.class.getCanonicalName();
    /**
     * The target separator that convertTimerange and the percentage methods put in place of
     * HOUR_SEPARATOR so the hour strings can be parsed.
     */
    private static final transient String FLOAT_SEPARATOR = TimeRange.getHour_separator_iOS();

    private static final transient String HOUR_SEPARATOR = TimeRange.getHour_separator();

}
