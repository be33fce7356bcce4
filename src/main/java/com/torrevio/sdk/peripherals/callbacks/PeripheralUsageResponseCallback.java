/*
 * Abstract callback that receives the discovered peripheral, its usage, a success flag and any
 * Bluetooth exception for the outcome of a usage.
 */
package com.torrevio.sdk.peripherals.callbacks;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.sdk.models.STLPeripheralUsage;

public abstract class PeripheralUsageResponseCallback {

    public abstract void callback(STLDiscoveredPeripheral peripheral, STLPeripheralUsage pusage, boolean success, BluetoothResponseException exception);
}
