/*
 * A SteelPeripheral subtype built from the same four constructor arguments, which differs from its
 * base only by switching on the inherited slowBluetoothAnnounce flag.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class SteelCylinderEPeripheral extends SteelPeripheral {

    public SteelCylinderEPeripheral(final BluetoothDevice device,
                                   final String code, final Context context, final STLCentralManager centralManager) {
        super(device, code, context, centralManager);
        // Assigned after super(...) returns, so it replaces whatever value the base constructor
        // left in the flag.
        slowBluetoothAnnounce = true;
    }


}
