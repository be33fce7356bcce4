/*
 * Represents a padlock peripheral that keeps a user configuration, starting from the
 * PadlockUserConfiguration defaults, and sets its own connection flags.
 * sendUserConfigurationCallback checks the open timeout, then sends the configuration frame and
 * matches the reply on code 21. didReceiveCommand acknowledges code 21 and replaces the
 * configuration from the frame on code 22. Unauthenticated responses and other codes go to
 * SteelPeripheral.
 */
package com.torrevio.ble.peripherals.padlock;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelPadlockPeripheral extends SteelPeripheral {

	private PadlockUserConfiguration userConfiguration;

	public SteelPadlockPeripheral(BluetoothDevice device, String advertisementData, Context context, STLCentralManager centralManager) {
		super(device, advertisementData, context, centralManager);

		this.userConfiguration = new PadlockUserConfiguration();

		// These assignments run after the parent constructor, so they override any values it gave
		// these flags.
		this.slowBluetoothAnnounce = true;
		this.autoConnect = true;
		this.autoDisconnect = false;
		this.autoConnectOpen = false;
		this.inhibitAutoDisconnect = true;
	}

	@Override
	public PadlockUserConfiguration getUserConfiguration() {
		return this.userConfiguration;
	}

	public void sendUserConfigurationCallback(PadlockUserConfiguration userConfiguration, BluetoothResponseCallback callback) {
		// The frame holds the timeout in one byte, so 256 and above are rejected with error code
		// 1000 and nothing is sent.
		if (userConfiguration.timeoutOpen > 255) {
			LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: timeoutOpen > 255 not acceptable: " + userConfiguration.timeoutOpen);

			if (callback != null) {
				callback.callback(false, new BluetoothResponseException(1000, "timeoutOpen > 255 not acceptable"));
			}

			return;
		}

		sendResultCommand("SET_CFG_USER", (byte) -107, userConfiguration.getConfigurationData(), (byte) 21, callback);
	}

	@Override
	public void didReceiveCommand(byte command, byte[] data) throws Exception {
		final boolean isAuthenticated = this.isAuthenticated;

		if (21 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
			}
		} else if (22 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

			// Replaces the whole object, so a reference obtained earlier from getUserConfiguration
			// no longer reflects the device.
			this.userConfiguration = new PadlockUserConfiguration(ByteBuffer.wrap(data));

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
			}
		} else {
			super.didReceiveCommand(command, data);
		}
	}
}
