/*
 * Adds no behavior: the constructor passes device, address, context and manager straight to
 * SteelFobPeripheral, which supplies all handling.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.fob.SteelFobPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class MifarePeripheral extends SteelFobPeripheral {

    public MifarePeripheral(BluetoothDevice device, String mac, Context context, STLCentralManager manager) {
        super(device, mac, context, manager);
    }
}
