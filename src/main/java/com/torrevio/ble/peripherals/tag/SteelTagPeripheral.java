/*
 * Drives a pairable tag peripheral: sendUserConfigurationCallback serializes a
 * TagUserConfiguration and sends it, and didReceiveCommand handles the replies. Codes 21 and 22
 * are handled here only while the inherited isAuthenticated flag is set. Otherwise they go to the
 * superclass, as does every other code. A 22 reply replaces the cached configuration that
 * getUserConfiguration returns.
 */
package com.torrevio.ble.peripherals.tag;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.generic.SteelPairablePeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelTagPeripheral extends SteelPairablePeripheral {

	/**
	 * Stays null until the first 22 reply is parsed, because the constructor builds no default.
	 */
	private TagUserConfiguration userConfiguration;

	public SteelTagPeripheral(BluetoothDevice bluetoothDevice, String steel_id, Context context, STLCentralManager manager) {
		super(bluetoothDevice, steel_id, context, manager);
		// Overrides the inherited authCommandToSend value for this peripheral type.
		authCommandToSend = -0x60;
		
	}
    
    @Override
	public TagUserConfiguration getUserConfiguration() {
		return userConfiguration;
	}

	public void sendUserConfigurationCallback(TagUserConfiguration userConfiguration, BluetoothResponseCallback command) { 
		// Reply code 21 is passed here, and didReceiveCommand uses the same code to look up this
		// callback and report success.
		sendResultCommand("SET_CFG_USER", (byte) 0x95, userConfiguration.getConfigurationData(), (byte) 21, command);
	}

    @Override
    public void didReceiveCommand(byte command, byte[] param) throws Exception { 

    	boolean isAuthenticated = this.isAuthenticated;
    	
    	if (21 == command && isAuthenticated)
    	{
    		LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");
    		// A missing callback is skipped, so an unsolicited 21 reply only logs.
    		BluetoothResponseCallback resultCallback = getCommandResultCallback(command); 
    		if (resultCallback != null)
    			resultCallback.callback(true, null);
    	}
    	else if (22 == command && isAuthenticated)
    	{
    		LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");
    		ByteBuffer buffer = ByteBuffer.wrap(param);
    		userConfiguration = new TagUserConfiguration(buffer);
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
