/*
 * Models a begin and an end time for a PIN schedule, with all-day and disabled switches. It
 * converts to and from a JSON dictionary that stores times as epoch seconds. It also packs itself
 * into a 16-bit value whose high byte is the begin and low byte the end, each counted in
 * ten-minute steps from UTC midnight.
 */
package com.torrevio.ble.peripherals.steel;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SteelPinTimeSlot {

    public Date beginTime;
    public Date endTime;
    public boolean allDay;
    public boolean disabled;

    public SteelPinTimeSlot () {
        super();
    }

    public SteelPinTimeSlot(Date beginTime, Date endTime) {
        super();

        this.beginTime = beginTime;
        this.endTime = endTime;
        allDay = false;
        disabled = false;
    }

    /**
     * Returns a weekday subclass instance spanning today from 00:00:00 to 23:50:00 in the device
     * zone. Milliseconds are not cleared, so both times keep the current millisecond.
     */
    public static SteelPinWeekdayTimeSlot defaultSlot() {

        SteelPinWeekdayTimeSlot result = new SteelPinWeekdayTimeSlot();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        result.beginTime = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,50);
        calendar.set(Calendar.SECOND,0);
        result.endTime = calendar.getTime();
        result.allDay = false;
        result.disabled = false;

        return result;

    }

    public static String kAllDayKey = "allDay";
    public static String kDisabledKey = "disabled";
    public static String kBeginTimeKey = "beginTime";
    public static String kEndTimeKey = "endTime";
    /**
     * Number of ten-minute steps in a day (86400 / 600); it is the end value for an all-day slot
     * and for an end at midnight.
     */
    public static int MaxTime = 144;
    public SteelPinTimeSlot(JSONObject dictionary) {
        super();
        if (dictionary == null) {
            return;
        }

        // Each key is optional: a missing key or a wrong type is swallowed and leaves that field
        // at false or null.
        try {
            this.allDay = dictionary.getBoolean(kAllDayKey);
        } catch (JSONException e) {
        }
        try {
            this.disabled = dictionary.getBoolean(kDisabledKey);
        } catch (JSONException e) {
        }

        try {
            int s = dictionary.getInt(kBeginTimeKey);
            // Widened to long before multiplying, so times past about 24 days of seconds do not
            // overflow int.
            this.beginTime = new Date((long)s * 1000L);
        } catch (JSONException e) {
        }
        try {
            int s = dictionary.getInt(kEndTimeKey);
            this.endTime = new Date((long)s * 1000L);
        } catch (JSONException e) {
        }
    }

    public JSONObject toJSON() {
        JSONObject result = new JSONObject();
        try {
            result.put(kAllDayKey, this.allDay);
        } catch (JSONException e) {}
        try {
            result.put(kDisabledKey, this.disabled);
        } catch (JSONException e) {}
        try {
            // Seconds since epoch, as the JSON constructor reads them. A null time leaves the key out.
            int beginTime = (int) (this.beginTime.getTime() / 1000L);
            result.put(kBeginTimeKey, beginTime);
        } catch (Exception e) {
        }
        try {
            int endTime = (int) (this.endTime.getTime() / 1000L);
            result.put(kEndTimeKey, endTime);
        } catch (Exception e) {
        }
        return result;
    }

    public short timeSlotToShort() {
        short begin = 0;
        short end = (short)MaxTime;
        short rawTimeSlot = 0;
        // Missing times and disabled slots encode as 0; an all-day slot encodes as 144, meaning
        // begin 0 and end 144.
        if (beginTime == null || endTime == null)
            return rawTimeSlot;
        if (disabled)
            return rawTimeSlot;
        if (allDay)
            return (short)(rawTimeSlot + end);
        Calendar calendar;
        int comp;
        calendar = Calendar.getInstance();
        // The time of day is read in UTC, so the step follows the instant's UTC wall time rather
        // than the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(beginTime);
        comp = calendar.get(Calendar.HOUR_OF_DAY);
        comp = comp * 60;
        comp = comp + calendar.get(Calendar.MINUTE);
        comp = comp * 60;
        comp = comp + calendar.get(Calendar.SECOND);
        // Seconds since midnight divided by 600 give a step from 0 to 143; for example, 08:30:00
        // is 30600 s, which is step 51.
        comp = comp / (10 * 60);
        begin = (short)comp;
        calendar.setTime(endTime);
        comp = calendar.get(Calendar.HOUR_OF_DAY);
        comp = comp * 60;
        comp = comp + calendar.get(Calendar.MINUTE);
        comp = comp * 60;
        comp = comp + calendar.get(Calendar.SECOND);
        comp = comp / (10 * 60);
        end = (short)comp;
        // An end that rounds to step 0 with a later begin, such as 22:00 to 00:00, becomes 144 so
        // the slot runs to midnight.
        if (end == 0 && end < begin)
            end = (short)MaxTime;
        rawTimeSlot = (short) (rawTimeSlot + begin);
        // Example: begin 51 and end 102 (17:00) give 51 << 8 + 102 = 13158 (0x3366). A begin of
        // 128 or more sets the sign bit, so the short is negative but both bytes are intact.
        rawTimeSlot = (short) (rawTimeSlot << 8);
        rawTimeSlot = (short) (rawTimeSlot + end);
        return rawTimeSlot;
    }

}
