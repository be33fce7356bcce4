/*
 * Reports four boolean lock-state flags and an integer of BLE flags.
 */
package com.torrevio.ble.peripherals.callbacks;

public interface UlockFeaturesCallback {
    void callback(boolean locked, boolean latched, boolean deadlocked, boolean doorSensor, int bleFlags);
}
