/*
 * Delivers the result of a peripheral lookup as a success flag, an STLDiscoveredPeripheral and any
 * exception.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

public interface GetPeripheralCallback {

    void callback(boolean success, STLDiscoveredPeripheral result, Exception e);

}
