/*
 * Steel peripheral type that adds nothing of its own; every behaviour comes from SteelPeripheral.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class DHandPeripheral extends SteelPeripheral {

	/**
	 * All four arguments pass unchanged to the SteelPeripheral constructor.
	 */
	public DHandPeripheral(BluetoothDevice bluetoothDevice, String serialNumber, Context context,
			STLCentralManager centralManager) {
		super(bluetoothDevice, serialNumber, context, centralManager);
	}
}
