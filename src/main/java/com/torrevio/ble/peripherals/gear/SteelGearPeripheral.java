/*
 * Drives the plain gear device on top of SteelPeripheral, keeping its settings as a
 * GearUserConfiguration. sendUserConfigurationCallback checks the auto-close time and sends
 * request 0x95. didReceiveCommand acknowledges a 0x15 frame and replaces the stored configuration
 * from a 0x16 frame, each only while authenticated, and hands every other frame to
 * SteelPeripheral.
 */
package com.torrevio.ble.peripherals.gear;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelGearPeripheral extends SteelPeripheral {

    private GearUserConfiguration userConfiguration;

    public SteelGearPeripheral(BluetoothDevice device, String deviceSerialCode, Context appContext, STLCentralManager centralManager){
        super(device, deviceSerialCode, appContext, centralManager);
        // Built here so getUserConfiguration returns a usable configuration before any has been
        // read from the device.
        this.userConfiguration = GearUserConfiguration.buildDefaultConfiguration();
        this.slowBluetoothAnnounce = true;
    }

    @Override
    public GearUserConfiguration getUserConfiguration(){
        return this.userConfiguration;
    }

    public void sendUserConfigurationCallback(GearUserConfiguration userConf, BluetoothResponseCallback callback){
        // Values above 255 fail with code 1000 and nothing is sent, since the time is packed into
        // one byte; 255 itself passes.
        if(userConf.autoCloseTime > 255){
            String errorMessage = "autoCloseTime > 255 not acceptable";
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: " + errorMessage + ": " + userConf.autoCloseTime);
            if(callback!=null){ callback.callback(false, new BluetoothResponseException(1000, errorMessage)); }
        }else {
            sendResultCommand("SET_CFG_USER",(byte)0x95, userConf.getConfigurationData() , (byte)0x15,callback);
        }
    }

    @Override
    public void didReceiveCommand(byte command,byte[] value) throws Exception{
        boolean isAuthenticated = this.isAuthenticated;

        if((byte)0x15==command && isAuthenticated){
            // SET_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_SET_CFG_USER");
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            // Reports success for any 0x15 frame without reading its payload, and the callback is
            // left registered.
            if(callback!=null) {
                callback.callback(true, null);
            }
        }
        else if((byte)0x16==command && isAuthenticated){
            // REQ_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_REQ_CFG_USER");
            // Parsed from offset 2 in the four-byte gear layout. The object is replaced rather
            // than updated, so references obtained earlier keep the old values.
            this.userConfiguration = new GearUserConfiguration(ByteBuffer.wrap(value));

            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback!=null) {
                callback.callback(true, null);
            }
        }
        else {
            super.didReceiveCommand(command,value);
        }
    }
}
