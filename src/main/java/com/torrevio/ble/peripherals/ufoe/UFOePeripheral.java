/*
 * Drives a UFOe peripheral: it sends user configuration, requests in/out state with GET_IN_OUT and
 * decodes the replies. Reply 21 acknowledges a configuration write, and reply 22 replaces the
 * cached configuration, which starts as the default. Reply 17 is parsed into the public status.
 * Each is handled only while authenticated; otherwise, and for other codes, the superclass takes
 * it.
 */
package com.torrevio.ble.peripherals.ufoe;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class UFOePeripheral extends SteelPeripheral {
	
	public UFOeStatus status;
	
	private UFOeUserConfiguration userConfiguration;
	
	public UFOePeripheral(BluetoothDevice bluetoothDevice, String steel_id, Context context, STLCentralManager manager) {
		super(bluetoothDevice, steel_id, context, manager);
		
		userConfiguration = UFOeUserConfiguration.buildDefaultConfiguration();
		
	}
	
    @Override
	public UFOeUserConfiguration getUserConfiguration() {
		return userConfiguration;
	}
    
    public void sendUserConfigurationCallback(UFOeUserConfiguration userConfiguration, BluetoothResponseCallback command) { 
    	
    	// autoCloseTime is sent as a single byte, so a value above 255 would wrap, with 300 sent
    	// as 44. Such values are reported as error 1000, and nothing is sent.
    	if (userConfiguration.autoCloseTime > 255)
    	{   
    		LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: dtOnOut > 255 not acceptable: " + userConfiguration.autoCloseTime); 
    		if (command != null) command.callback(false, new BluetoothResponseException(1000, "dtOnOut > 255 not acceptable"));
    		return;
    	}
    	
    	sendResultCommand("SET_CFG_USER", (byte) 0x95, userConfiguration.getConfigurationData(), (byte) 21, command);
    }
	
	public void getInOutCallback(BleResultCallback<UFOeStatus> callback)
	{
		// Passes reply code 17, which didReceiveCommand parses into status before handing that
		// status to this callback.
		sendResultCommand("GET_IN_OUT", (byte) 0x91, (byte) 17, callback);
	}
	
	@Override
	public void didReceiveCommand(byte command, byte[] param) throws Exception { 

		boolean isAuthenticated = this.isAuthenticated;
		
		if (21 == command && isAuthenticated)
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
    		// Replaces the cached object, so callers holding the previous configuration keep its
    		// old values.
    		userConfiguration = new UFOeUserConfiguration(buffer);
    		BluetoothResponseCallback resultCallback = getCommandResultCallback(command); 
    		if (resultCallback != null)
    			resultCallback.callback(true, null);
    	}
		else if (17 == command && isAuthenticated)
		{
			LogHelperLib.i("PPLPeripheral", "RESP_GET_IN_OUT");
			
			ByteBuffer buffer = ByteBuffer.wrap(param);			
			status = new UFOeStatus(buffer);
			// The inherited getInOutCallback listener, if set, is told of every 17 reply before
			// the per-request callback receives the parsed status.
			if (getInOutCallback != null) getInOutCallback.callback(true, null);
			
			BleResultCallback<UFOeStatus> resultCallback = getCommandResultCallback(command, UFOeStatus.class); 
			if (resultCallback != null)
				resultCallback.callback(true, null, status);
		}
		else
		{
			super.didReceiveCommand(command, param);
		}
    }
}
