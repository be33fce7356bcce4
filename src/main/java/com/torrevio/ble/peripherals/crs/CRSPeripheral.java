/*
 * Declares a peripheral type that adds nothing to SteelPeripheral and passes every constructor
 * argument straight to it.
 */
package com.torrevio.ble.peripherals.crs;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class CRSPeripheral extends SteelPeripheral {

    public CRSPeripheral(BluetoothDevice bluetoothDevice, String macAddress, Context context, STLCentralManager centralManager) {
        super(bluetoothDevice, macAddress, context, centralManager);
    }
}
