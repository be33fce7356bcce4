/*
 * Represents a lock peripheral that keeps a user configuration, starting from the defaults, and
 * the latest decoded status. When the link is authenticated, didReceiveCommand handles three
 * response codes: 17 replaces status, 21 acknowledges a configuration write, and 22 replaces the
 * configuration from the received bytes. Every other case, including any response while
 * unauthenticated, goes to SteelPeripheral. sendUserConfigurationCallback pairs its outgoing
 * command with response 21, the branch that completes its callback.
 */
package com.torrevio.ble.peripherals.lock;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelLockPeripheral extends SteelPeripheral {

	private LockUserConfiguration userConfiguration;
	public LockStatus status;

	public SteelLockPeripheral(BluetoothDevice device, String advertisementData, Context context, STLCentralManager centralManager) {
		super(device, advertisementData, context, centralManager);

		this.userConfiguration = LockUserConfiguration.buildDefaultConfiguration();
	}

	@Override
	public LockUserConfiguration getUserConfiguration() {
		return this.userConfiguration;
	}

	public void sendUserConfigurationCallback(LockUserConfiguration userConfiguration, BluetoothResponseCallback callback) {
		sendResultCommand("SET_CFG_USER", (byte) -107, userConfiguration.getConfigurationData(), (byte) 21, callback);
	}

	@Override
	public void didReceiveCommand(byte command, byte[] data) throws Exception {
		// Reads isAuthenticated once, so every branch test in this call sees the same value.
		final boolean isAuthenticated = this.isAuthenticated;

		if (17 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_GET_IN_OUT");

			this.status = new LockStatus(data);

			if (this.getInOutCallback != null) {
				this.getInOutCallback.callback(true, null);
			}

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
				// Only this branch removes the stored callback after calling it; the 21 and 22
				// branches leave it registered.
				this.removeCommandResultCallback(command);
			}
		} else if (21 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
			}
		} else if (22 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

			this.userConfiguration = new LockUserConfiguration(ByteBuffer.wrap(data));

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
			}
		} else {
			super.didReceiveCommand(command, data);
		}
	}
}
