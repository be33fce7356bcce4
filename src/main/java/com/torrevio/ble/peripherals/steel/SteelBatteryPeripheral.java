/*
 * A Steel peripheral built like its parent that sets slowBluetoothAnnounce at construction, so
 * every instance starts with that flag on.
 */
package com.torrevio.ble.peripherals.steel;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.services.STLCentralManager;

public class SteelBatteryPeripheral extends SteelPeripheral {

    public SteelBatteryPeripheral(BluetoothDevice device, String serialNumber, Context context, STLCentralManager centralManager) {
        super(device, serialNumber, context, centralManager);
        slowBluetoothAnnounce = true;
    }
}
