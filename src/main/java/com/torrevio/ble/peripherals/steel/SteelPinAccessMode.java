/*
 * Chooses between a daily and a weekly PIN access schedule.
 */
package com.torrevio.ble.peripherals.steel;

public enum SteelPinAccessMode {
    PinAccessModeDaily,
    PinAccessModeWeekly
}
