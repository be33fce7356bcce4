/*
 * Extends the time slot with a weekday and adds it to the default slot, the constructors and the
 * JSON form, where it is stored as the weekday's ordinal.
 */
package com.torrevio.ble.peripherals.steel;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SteelPinWeekdayTimeSlot extends SteelPinTimeSlot {

    public SteelPinWeekday weekday;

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
        // Same span as the parent's default, today from 00:00 to 23:50 local time, fixed to
        // Monday.
        result.weekday = SteelPinWeekday.PinWeekdayMonday;

        return result;

    }

    public SteelPinWeekdayTimeSlot() {
        super();
    }

    public SteelPinWeekdayTimeSlot(Date beginTime, Date endTime, SteelPinWeekday weekday) {
        super();

        allDay = false;
        disabled = false;
        this.weekday = weekday;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public static String kWeekdayKey = "weekday";

    public SteelPinWeekdayTimeSlot(JSONObject dictionary) {
        super(dictionary);
        try {
            // A null dictionary, a missing key or an index outside 0 to 6 throws here and is
            // swallowed, leaving weekday null.
            int s = dictionary.getInt(kWeekdayKey);
            this.weekday = SteelPinWeekday.values()[s];
        } catch (Exception ignored) {
        }
    }

    @Override
    public JSONObject toJSON() {
        JSONObject result = super.toJSON();
        try {
            // Stored as the ordinal, 0 for Monday through 6 for Sunday; a null weekday throws and
            // the key is left out.
            result.put(kWeekdayKey, this.weekday.ordinal());
        } catch (Exception e) {}
        return result;
    }

}
