/*
 * Seven days, Monday first; slot JSON stores their ordinals, 0 to 6.
 */
package com.torrevio.ble.peripherals.steel;

public enum SteelPinWeekday {
    PinWeekdayMonday,
    PinWeekdayTuesday,
    PinWeekdayWednesday,
    PinWeekdayThursday,
    PinWeekdayFriday,
    PinWeekdaySaturday,
    PinWeekdaySunday
}
