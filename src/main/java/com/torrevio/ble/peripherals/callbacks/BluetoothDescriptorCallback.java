/*
 * Reports the outcome of a GATT descriptor operation, with the descriptor and any exception.
 */
package com.torrevio.ble.peripherals.callbacks;

import android.bluetooth.BluetoothGattDescriptor;

public interface BluetoothDescriptorCallback {
    void callback(boolean success, BluetoothGattDescriptor descriptor, Exception error);
}
