/*
 * Handle variant with a tag reader; the constructor just delegates, so it behaves exactly like
 * SteelHandlePeripheral for status and configuration replies.
 */
package com.torrevio.ble.peripherals.handle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.services.STLCentralManager;

public class SteelHandleTagPeripheral extends SteelHandlePeripheral {

    public SteelHandleTagPeripheral(BluetoothDevice device, String deviceId, Context context, STLCentralManager centralManager) {
        super(device, deviceId, context, centralManager);
    }

}
