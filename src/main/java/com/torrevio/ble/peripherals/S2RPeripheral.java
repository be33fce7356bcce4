/*
 * Adds nothing to SteelFleetPeripheral; the constructor forwards all four arguments unchanged, so
 * every behavior comes from that superclass.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.services.STLCentralManager;

public class S2RPeripheral extends SteelFleetPeripheral {

    public S2RPeripheral(BluetoothDevice device, String mac, Context context, STLCentralManager manager) {
        super(device, mac, context, manager);
    }
}
