/*
 * Callback told of a discovered peripheral, along with a command string and a completion flag.
 */
package com.torrevio.ble.services;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

public interface PeripheralDiscoveredListener {
    public void discovered(String command, STLDiscoveredPeripheral peripheral, boolean isComplete);
}
