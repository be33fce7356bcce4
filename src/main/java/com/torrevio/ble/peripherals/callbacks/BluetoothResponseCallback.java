/*
 * A completion callback with only a success flag and a Bluetooth response error; CemoPeripheral
 * posts it to its handler.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.errors.BluetoothResponseException;

public abstract class BluetoothResponseCallback {
	public abstract void callback(boolean success, BluetoothResponseException e);
}
