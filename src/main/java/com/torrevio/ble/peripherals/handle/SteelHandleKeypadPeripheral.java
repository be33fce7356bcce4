/*
 * Handle variant with a keypad; it only forwards its constructor arguments, so status parsing and
 * user configuration handling come unchanged from SteelHandlePeripheral.
 */
package com.torrevio.ble.peripherals.handle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.services.STLCentralManager;

public class SteelHandleKeypadPeripheral extends SteelHandlePeripheral {

    public SteelHandleKeypadPeripheral(BluetoothDevice device, String deviceId, Context context, STLCentralManager centralManager) {
        super(device, deviceId, context, centralManager);
    }

}
