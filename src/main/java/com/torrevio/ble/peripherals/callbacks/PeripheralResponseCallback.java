/*
 * A completion callback that names the peripheral first, then passes the success flag and a
 * Bluetooth response error, in a different argument order from the other callbacks.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;

public abstract class PeripheralResponseCallback {
	public abstract void callback(STLDiscoveredPeripheral peripheral, boolean success, BluetoothResponseException e);
}
