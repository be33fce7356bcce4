/*
 * A generic completion callback that carries a success flag, a Bluetooth response error and a
 * typed result.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.errors.BluetoothResponseException;

public interface BleResultCallback<T> {
    void callback(boolean success, BluetoothResponseException error, T result);
}
