/*
 * Drives a tag-presence peripheral: it requests tag status, sends user configuration and decodes
 * the replies. A status reply sets the public status and, for a valid detected tag, pinCode, then
 * reports detection to the callback fetched by that reply code. Reply 22 replaces the cached
 * configuration, which starts as the default built in the constructor. These codes are handled
 * only while authenticated; otherwise, and for unhandled codes, the superclass takes them.
 */
package com.torrevio.ble.peripherals.tagpresence;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SteelTagPresencePeripheral extends SteelPeripheral {

	public enum TagPresenceStatus
	{
		Tag_undetected,
		Tag_detected,
		Tag_detected_invalid_code
	}

	public TagPresenceStatus status;
	
	public static final byte kDeviceToPhone_RESP_TAG_STS = 0X1D;

	public static final byte kPhoneToDevice_REQ_TAG_STS = (byte)0X9D;

	public String pinCode;

	private TagPresenceUserConfiguration userConfiguration;
	
	public SteelTagPresencePeripheral(BluetoothDevice bluetoothDevice, String steel_id, Context context, STLCentralManager stlCentralManager) {
		super(bluetoothDevice, steel_id, context, stlCentralManager);
		
		// Clears the inherited slowBluetoothAnnounce flag for this peripheral type.
		slowBluetoothAnnounce = false;
		userConfiguration = TagPresenceUserConfiguration.buildDefaultConfiguration();
		
	}
	
    @Override
	public TagPresenceUserConfiguration getUserConfiguration() {
		return userConfiguration;
	}

	public void sendUserConfigurationCallback(TagPresenceUserConfiguration userConfiguration, BluetoothResponseCallback command) { 
		sendResultCommand("SET_CFG_USER", (byte) 0x95, userConfiguration.getConfigurationData(), (byte) 21, command);
	}
		
	public void readTagCallback(BluetoothResponseCallback callback)
	{
		// Sends the request with no payload and passes reply code 0x1D, the same code
		// didReceiveCommand uses to fetch this callback.
		sendResultCommand("REQ_TAG_STS", kPhoneToDevice_REQ_TAG_STS, kDeviceToPhone_RESP_TAG_STS, callback);
	}
	
	@Override
	public void didReceiveCommand(byte command, byte[] param) throws Exception { 

		boolean isAuthenticated = this.isAuthenticated;
		
		if (kDeviceToPhone_RESP_TAG_STS == command && isAuthenticated)
		{
			LogHelperLib.i("PPLPeripheral", "RESP_TAG_STS");
			
			// param must hold at least three bytes, because byte 2 indexes the status enum.
			byte medium = param[2];
			
			try{
				// Out-of-range codes, such as 5 or any negative byte, throw and fall back to
				// Tag_undetected. Code 1 yields Tag_detected and 2 yields
				// Tag_detected_invalid_code.
				status = TagPresenceStatus.values()[medium];
			}
			catch(Exception e)
			{
				status = TagPresenceStatus.Tag_undetected;
			}
		
			// An invalid-code detection counts as not found and leaves pinCode unchanged.
			boolean found = TagPresenceStatus.Tag_detected == status;
		
			if (found)
			{
				// The PIN is taken from the three bytes at indices 3 to 5.
				pinCode = SteelPeripheralPin.pinCodeFromData( Arrays.copyOfRange(param, 3, 6) );
			}

			BluetoothResponseCallback resultCallback = getCommandResultCallback(command); 
			
			if (resultCallback != null)
				resultCallback.callback(found, null);
		}
		else if (21 == command && isAuthenticated)
		{
			LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");
			BluetoothResponseCallback resultCallback = getCommandResultCallback(command); 
			if (resultCallback != null)
				resultCallback.callback(true, null);
		}
		else if (22 == command && isAuthenticated)
		{
			LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");
			ByteBuffer buffer = ByteBuffer.wrap(param);
			userConfiguration = new TagPresenceUserConfiguration(buffer);
			BluetoothResponseCallback resultCallback = getCommandResultCallback(command); 
			if (resultCallback != null)
				resultCallback.callback(true, null);
		}
		else
		{
			super.didReceiveCommand(command, param);
		}
	}
}
