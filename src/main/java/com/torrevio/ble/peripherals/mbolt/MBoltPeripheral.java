/*
 * Declares a peripheral type that adds nothing of its own: its constructor passes every argument
 * to CRLockPeripheral, so all behavior comes from that class.
 */
package com.torrevio.ble.peripherals.mbolt;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.crlock.CRLockPeripheral;
import com.torrevio.ble.services.STLCentralManager;

public class MBoltPeripheral extends CRLockPeripheral {
	public MBoltPeripheral(BluetoothDevice device, String advertisementData, Context context, STLCentralManager centralManager) {
		super(device, advertisementData, context, centralManager);
	}
}
