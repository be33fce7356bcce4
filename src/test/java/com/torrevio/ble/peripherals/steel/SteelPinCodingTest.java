/*
 * Round-trips Steel PIN objects through the lock's binary record (toData, then pinWithData) and
 * through JSON (toJSON, then pinWithJsonString). A time slot is also round-tripped through its own
 * JSON. Slot times are compared as HH:mm text through time(), so only the clock time of each slot
 * is checked, never its day.
 */
package com.torrevio.ble.peripherals.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin1;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin106;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A PIN and its time slots read back from the forms they are written in: the lock's record and JSON. */
@RunWith(RobolectricTestRunner.class)
public class SteelPinCodingTest {

    @Test
    public void pinRecordReadsBackItsCodeCountAndValidity() {
        // The code, count and validity are set away from their defaults, so reading them back
        // proves they travel in the record.
        SteelPeripheralPin1 pin = SteelPeripheralPin1.defaultPin();
        pin.code = "123456";
        pin.count = 5;
        pin.validCode = false;

        SteelPeripheralPin1 read = SteelPeripheralPin1.pinWithData(pin.toData());

        assertEquals("123456", read.code);
        assertEquals(5, read.count);
        assertFalse(read.validCode);
    }

    /**
     * Formats both ends in the default time zone and drops the date, so slots given on different
     * days compare alike.
     */
    private static String time(SteelPinTimeSlot slot) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(slot.beginTime) + "-" + format.format(slot.endTime);
    }

    /** The sync's path: a PIN's JSON flags from the server, read and written to the lock's record. */
    @Test
    public void pinJsonReachesTheLockRecordWithItsSlotsAndDates() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SteelPeripheralPin1 pin = SteelPeripheralPin1.defaultPin();
        pin.weekdays.add(SteelPinWeekday.PinWeekdayTuesday);
        pin.timeSlots.put(SteelPinWeekday.PinWeekdayTuesday, new SteelPinWeekdayTimeSlot(day.parse("2024-03-12 08:00"), day.parse("2024-03-12 17:30"), SteelPinWeekday.PinWeekdayTuesday));

        // Goes from JSON to PIN, to record, and back to PIN. One Tuesday slot goes in, and exactly
        // one comes out with 08:00 to 17:30.
        SteelPeripheralPin1 undated = SteelPeripheralPin1.pinWithData(SteelPeripheralPin1.pinWithJsonString(pin.toJSON()).toData());
        assertEquals("08:00-17:30", time(undated.timeSlots.get(SteelPinWeekday.PinWeekdayTuesday)));
        assertEquals(1, undated.timeSlots.size());

        // Adding a begin date and taking the same path again shows the date survives the record to
        // the minute.
        pin.beginDate = day.parse("2024-03-15 00:00");
        SteelPeripheralPin1 dated = SteelPeripheralPin1.pinWithData(SteelPeripheralPin1.pinWithJsonString(pin.toJSON()).toData());
        assertEquals("2024-03-15 00:00", day.format(dated.beginDate));

        // The Pin106 case in daily mode is checked through JSON alone, without the record.
        SteelPeripheralPin106 daily = SteelPeripheralPin106.defaultPin();
        daily.pinMode = SteelPeripheralPin106.PinMode.PinModeDaily;
        daily.weekdays.add(SteelPinWeekday.PinWeekdayFriday);
        daily.timeSlots.put(SteelPinWeekday.PinWeekdayFriday, new SteelPinWeekdayTimeSlot(day.parse("2024-03-15 10:00"), day.parse("2024-03-15 12:00"), SteelPinWeekday.PinWeekdayFriday));
        SteelPeripheralPin106 read106 = SteelPeripheralPin106.pinWithJsonString(daily.toJSON());
        assertEquals("10:00-12:00", time(read106.timeSlots.get(SteelPinWeekday.PinWeekdayFriday)));
    }

    @Test
    public void timeSlotReadsBackItsTimesFromItsJson() {
        // Two instants given in milliseconds; reading the slot's JSON back must give equal Dates
        // for both ends.
        SteelPinTimeSlot slot = new SteelPinTimeSlot(new Date(1706605200000L), new Date(1706634000000L));

        SteelPinTimeSlot read = new SteelPinTimeSlot(slot.toJSON());

        assertEquals(slot.beginTime, read.beginTime);
        assertEquals(slot.endTime, read.endTime);
    }
}
