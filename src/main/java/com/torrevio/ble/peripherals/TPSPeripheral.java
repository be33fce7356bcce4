/*
 * Adds nothing to SteelPeripheral: its only constructor passes the device, key, context and
 * manager straight on, so all behavior is inherited.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class TPSPeripheral extends SteelPeripheral {

    public TPSPeripheral(BluetoothDevice bluetoothDevice, String aESKey, Context context, STLCentralManager manager) {
        super(bluetoothDevice, aESKey, context, manager);
    }
}
