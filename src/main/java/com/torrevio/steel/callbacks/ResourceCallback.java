package com.torrevio.steel.callbacks;

import com.torrevio.ble.peripherals.errors.BluetoothResponseException;

/**
 * Completion of a resource sync with a peripheral; the error is null on success.
 */
public interface ResourceCallback {
    void callback(boolean success, BluetoothResponseException error);
}
