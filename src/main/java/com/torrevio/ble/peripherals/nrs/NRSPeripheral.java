/*
 * Represents a peripheral that builds its own output command and parses its own user
 * configuration, and passes everything else to ECCPeripheral. sendOutWithAction sends nothing
 * unless authenticated; otherwise it packs the action, index, timeout, flag bits and PIN into one
 * command whose reply is matched on code 16. Response 22 replaces userConfiguration with a
 * configuration parsed from the frame.
 */
package com.torrevio.ble.peripherals.nrs;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.ECCPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class NRSPeripheral extends ECCPeripheral {

	public NRSUserConfiguration userConfiguration;

	public NRSPeripheral(BluetoothDevice device, String advertisementData, Context context, STLCentralManager centralManager) {
		super(device, advertisementData, context, centralManager);
		this.userConfiguration = new NRSUserConfiguration();
	}

	@Override
	public void sendOutWithAction(byte action, int timeout, String pinCode, boolean buzzerFree, boolean buzzerUser, boolean immobility, byte index, BluetoothResponseCallback callback) {
		final boolean isAuthenticated = this.isAuthenticated;

		if (!isAuthenticated) {
			LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated");

			// An unauthenticated call reports error code 0 and sends nothing.
			if (callback != null) {
				callback.callback(false, new BluetoothResponseException(0, "not authenticated"));
			}

			return;
		}

		byte actionFlags = 0;
		// buzzerFree, buzzerUser and immobility map to bits 0x01, 0x02 and 0x04; all three set
		// gives 0x07.
		actionFlags += buzzerFree ? 0x01 : 0x00;
		actionFlags += buzzerUser ? 0x02 : 0x00;
		actionFlags += immobility ? 0x04 : 0x00;

		ByteBuffer pincode = SteelPeripheralPin.pinCodeWithString(pinCode);

		ByteBuffer commandData = ByteBuffer.allocate(8)
				.put(action);

		// setOutContainsMask always returns true here, so the index byte always follows the action
		// byte.
		if (this.setOutContainsMask()) {
			commandData.put(index);
		}

		// The timeout is cut to 16 bits, so 70000 is sent as 4464.
		commandData.putShort((short) timeout)
				.put(actionFlags)
				.put(pincode);

		sendResultCommand("SET_OUT", (byte) -112, commandData, (byte) 16, callback);
	}

	@Override
	public void didReceiveCommand(byte command, byte[] data) throws Exception {
		final boolean isAuthenticated = this.isAuthenticated;

		if (22 == command && isAuthenticated) {
			LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

			this.userConfiguration = new NRSUserConfiguration(ByteBuffer.wrap(data));

			BluetoothResponseCallback responseCallback = this.getCommandResultCallback(command);
			if (responseCallback != null) {
				responseCallback.callback(true, null);
			}
		} else {
			super.didReceiveCommand(command, data);
		}
	}

	@Override
	public SteelUserConfiguration getUserConfiguration() {
		return this.userConfiguration;
	}

	@Override
	public boolean setOutContainsMask() {
		return true;
	}
}
