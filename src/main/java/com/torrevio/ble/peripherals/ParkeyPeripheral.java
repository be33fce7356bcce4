/*
 * A SteelPeripheral that differs only in that its constructor sets shouldCommandReplica to false
 * after the superclass constructor has run.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class ParkeyPeripheral extends SteelPeripheral {

    public ParkeyPeripheral(BluetoothDevice device, String mac, Context context, STLCentralManager manager) {
        super(device, mac, context, manager);
        this.shouldCommandReplica = false;
    }
}
