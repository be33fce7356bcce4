/*
 * Builds Privilege time constraints from JSON and asks isEnabledForDate about zoneless DateTimes.
 * The default time zone is set to Europe/Madrid for each test and restored afterwards.
 * Period.containsDay and Day's previous-day and next-day steps are checked as well. So are a Day
 * shown in a named zone, and the date-time adapters, which write instants as whole seconds.
 */
package com.torrevio.steel.network.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.adapters.DateTimeTypeDeserializerAdapter;
import com.torrevio.steel.network.adapters.DateTimeTypeSerializerAdapter;

import hirondelle.date4j.DateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * A privilege's time constraints (JSON read by the facade's Gson through the date-time adapters)
 * deciding whether a moment on the device clock falls inside their window.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeConstraintsWindowTest {

    private Gson gson;
    private TimeZone deviceZone;

    @Before
    public void setUp() {
        // setDefault applies to the whole JVM, so the device zone is saved here and restored in
        // tearDown, keeping it from reaching other test classes.
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        STLFacade.getInstance(); // its constructor builds the facade's Gson
        // Read only after getInstance, which must run first.
        gson = STLFacade.gson;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    private static Privilege privilegeWith(String timeConstraintsJson) {
        Privilege privilege = new Privilege();
        privilege.setTimeConstraints(timeConstraintsJson);
        return privilege;
    }

    /**
     * A DateTime with no time zone, and zero seconds and nanoseconds.
     */
    private static DateTime at(int year, int month, int day, int hour, int minute) {
        return new DateTime(year, month, day, hour, minute, 0, 0L);
    }

    @Test
    public void weeklyWindowOpensOnItsWeekdayBetweenItsHours() {
        // Server weekday 1 is Monday; 2024-01-29 is a Monday, 2024-01-30 a Tuesday.
        Privilege monday = privilegeWith(
                "{\"weekdays\":[{\"number\":1,\"time_range\":{\"from_hour\":\"08:30\",\"to_hour\":\"19:00\"}}]}");

        // 08:29 is closed, 08:30 and 19:00 are open, and 19:01 is closed, so both ends of the hour
        // range count at minute precision.
        assertFalse(monday.isEnabledForDate(at(2024, 1, 29, 8, 29), null));
        assertTrue(monday.isEnabledForDate(at(2024, 1, 29, 8, 30), null));
        assertTrue(monday.isEnabledForDate(at(2024, 1, 29, 19, 0), null));
        assertFalse(monday.isEnabledForDate(at(2024, 1, 29, 19, 1), null));
        assertFalse(monday.isEnabledForDate(at(2024, 1, 30, 12, 0), null));
        // The next Monday, across the month end.
        assertTrue(monday.isEnabledForDate(at(2024, 2, 5, 12, 0), null));
    }

    @Test
    public void weekdayAddedByItsNumberOpensThatWeekday() {
        // Parsing "{}" gives empty constraints. Writing them back through the same Gson puts the
        // added weekday on the same path as server JSON.
        TimeConstraints constraints = gson.fromJson("{}", TimeConstraints.class);
        constraints.addOrReplaceWeekday(1, "08:30", "19:00");
        Privilege monday = privilegeWith(gson.toJson(constraints));

        assertTrue(monday.isEnabledForDate(at(2024, 1, 29, 12, 0), null));
        assertFalse(monday.isEnabledForDate(at(2024, 1, 30, 12, 0), null));
    }

    @Test
    public void periodAcrossMonthEndOpensFromItsFirstHourToItsLastHour() {
        // 2024-01-30 00:00 UTC to 2024-02-02 00:00 UTC, 10:00 on the first day to 18.00 on the last.
        Privilege period = privilegeWith("{\"periods\":[{\"from_date\":1706572800,\"to_date\":1706832000,"
                + "\"time_range\":{\"from_hour\":\"10:00\",\"to_hour\":\"18.00\"}}]}");

        // The day before the period starts is closed, and 09:59 on its first day is still before
        // from_hour.
        assertFalse(period.isEnabledForDate(at(2024, 1, 29, 12, 0), null));
        assertFalse(period.isEnabledForDate(at(2024, 1, 30, 9, 59), null));
        assertTrue(period.isEnabledForDate(at(2024, 1, 30, 10, 0), null));
        // The hour range bounds only the first day's start and the last day's end. 23:59 on the
        // first day and 03:00 on the middle days are open.
        assertTrue(period.isEnabledForDate(at(2024, 1, 30, 23, 59), null));
        assertTrue(period.isEnabledForDate(at(2024, 1, 31, 3, 0), null));
        assertTrue(period.isEnabledForDate(at(2024, 2, 1, 3, 0), null));
        // 18:00 on the last day is open and 18:01 is closed, so to_hour written with a dot is read
        // as 18:00.
        assertTrue(period.isEnabledForDate(at(2024, 2, 2, 18, 0), null));
        assertFalse(period.isEnabledForDate(at(2024, 2, 2, 18, 1), null));
        assertFalse(period.isEnabledForDate(at(2024, 2, 3, 12, 0), null));
        // Days of other months with the first or the last day's number.
        assertFalse(period.isEnabledForDate(at(2024, 3, 30, 12, 0), null));
        // Days in other months with the first or last day's number are closed, so the check
        // compares whole dates and not the day of the month.
        assertFalse(period.isEnabledForDate(at(2024, 3, 2, 12, 0), null));
    }

    @Test
    public void periodContainsDaysBetweenItsBoundsAcrossMonthEnd() {
        Period period = gson.fromJson("{\"from_date\":1706572800,\"to_date\":1706832000,"
                + "\"time_range\":{\"from_hour\":\"10:00\",\"to_hour\":\"18:00\"}}", Period.class);
        // Made from an instant in UTC, so the Day's calendar date is the UTC one.
        Day lastOfJanuary = new Day(DateTime.forInstant(1706659200000L, TimeZone.getTimeZone("UTC")));

        Day firstOfFebruary = lastOfJanuary.getNextDay();
        // Stepping forward crosses the month end and resets the time of day to midnight.
        assertEquals("2024-02-01 00:00:00", firstOfFebruary.date.toString());
        assertTrue(period.containsDay(firstOfFebruary));
        // The day before lastOfJanuary is the period's first day and is contained; the day before
        // that is not.
        assertTrue(period.containsDay(lastOfJanuary.getPreviousDay()));
        assertFalse(period.containsDay(lastOfJanuary.getPreviousDay().getPreviousDay()));
        // The end day is inside the period and the day after it is not, so both bounds are
        // inclusive.
        assertTrue(period.containsDay(period.getEndDay()));
        assertFalse(period.containsDay(period.getEndDay().getNextDay()));
    }

    @Test
    public void dayInItsZoneShowsTheInstantOnThatZonesCalendar() {
        // 2024-01-31 23:30 UTC is already 2024-02-01 in Madrid.
        Day day = gson.fromJson("{\"date\":1706743800}", Day.class);
        day.setTimeZone("Europe/Madrid");

        assertEquals(Integer.valueOf(2), day.getDate().getMonth());
        assertEquals(Integer.valueOf(1), day.getDate().getDay());
        // The milliseconds stay the JSON seconds times 1000; only the calendar fields follow the
        // zone.
        assertEquals(1706743800000L, day.getDate().getMilliseconds());
    }

    @Test
    public void adaptersRoundTripAnInstantInWholeSeconds() {
        // The JSON number is read as seconds, so 1706745600 becomes 1706745600000 milliseconds.
        DateTime read = new DateTimeTypeDeserializerAdapter().deserialize(new JsonPrimitive(1706745600L), DateTime.class, null);
        assertEquals(1706745600000L, read.getMilliseconds());
        assertEquals("2024-02-01 00:00:00", read.toString());

        JsonElement written = new DateTimeTypeSerializerAdapter().serialize(
                DateTime.forInstant(1706745600999L, TimeZone.getTimeZone("UTC")), DateTime.class, null);
        // Writing truncates to whole seconds: 1706745600999 ms gives 1706745600, where rounding
        // would have given one second more.
        assertEquals(1706745600L, written.getAsLong());
        // Reading the written value back equals the earlier read, so a round trip loses only the
        // sub-second part.
        assertEquals(read, new DateTimeTypeDeserializerAdapter().deserialize(written, DateTime.class, null));
    }
}
