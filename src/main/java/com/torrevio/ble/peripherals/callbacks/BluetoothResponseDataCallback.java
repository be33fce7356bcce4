/*
 * A completion callback that carries a ByteBuffer payload alongside the success flag and the
 * Bluetooth response error.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.errors.BluetoothResponseException;

import java.nio.ByteBuffer;

public interface BluetoothResponseDataCallback {
	void callback(boolean success, ByteBuffer data, BluetoothResponseException e);
}
