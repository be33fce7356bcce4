/*
 * Drives the R variant of the gear lock by extending the A variant. It keeps its own
 * SteelGearRUserConfiguration and handles the 0x10, 0x15 and 0x16 responses itself, passing every
 * other frame to SteelGearAPeripheral, which still covers 0x11 and initialisation. Its 0x10
 * handling matches the A variant's but also turns low-battery and not-initialised statuses into
 * named exceptions. The superclass constructor still builds an A configuration in that class's own
 * private field; getUserConfiguration and the 0x16 branch here use only this class's field.
 */
package com.torrevio.ble.peripherals.gear;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelGearRPeripheral extends SteelGearAPeripheral {

    private SteelGearRUserConfiguration userConfiguration;

    public SteelGearRPeripheral(BluetoothDevice device, String deviceSerialCode, Context appContext, STLCentralManager centralManager) {
        super(device, deviceSerialCode, appContext, centralManager);
        this.slowBluetoothAnnounce = true;
        this.userConfiguration = SteelGearRUserConfiguration.buildDefaultConfiguration();
    }
    @Override
    public SteelGearRUserConfiguration getUserConfiguration(){
        return this.userConfiguration;
    }

    /**
     * An overload taking the R type: a call with an R configuration picks it over the inherited A
     * overload. Both reject auto-close times above 255 with code 1000 before any 0x95 request is
     * sent.
     */
    public void sendUserConfigurationCallback(SteelGearRUserConfiguration userConf, BluetoothResponseCallback callback){
        int autoCloseTime = userConf.autoCloseTime;
        if(autoCloseTime > 255){
            String errorMessage = "autoCloseTime > 255 not acceptable";
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: " + errorMessage + ": " + autoCloseTime);
            if(callback!=null){ callback.callback(false, new BluetoothResponseException(1000, errorMessage)); }
            return;
        }
        sendResultCommand("SET_CFG_USER",(byte)0x95, userConf.getConfigurationData() , (byte)0x15,callback);
    }

    @Override
    public void didReceiveCommand(byte command,byte[] value) throws Exception{
        boolean isAuthenticated = this.isAuthenticated;

        if((byte)0x10==command && isAuthenticated){
            // presuppone che activate e' andato a buon fine
            LogHelperLib.i("PPLPeripheral","RESP_OUT");

            // Read outside the try, so a frame under three bytes throws. The lock byte indexes
            // SteelGearALockStatus: 6 gives Closing, and 9 or a negative byte gives Unknown.
            byte lockStatusByte = value[2];
            try {
                lockStatus = SteelGearALockStatus.values()[lockStatusByte];
            } catch (Exception e){
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                lockStatus = SteelGearALockStatus.Unknown;
            }

            byte commandStatusByte = (byte)0x00;
            // Without a fourth byte the command status is taken as 0.
            if (value.length >= 4) { commandStatusByte = value[3]; }
            boolean commandStatusKnown = true;
            try{
                commandStatus = SteelCommandStatus.values()[commandStatusByte];
            } catch (Exception e) {
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                // OK is only a placeholder for an unknown status byte; commandStatusKnown stays
                // false and forces failure below.
                commandStatus = SteelCommandStatus.OK;
                commandStatusKnown = false;
            }

            BluetoothResponseException exception = null;
            boolean success = true;
            bluetoothBenchmark.setOperationTime(System.currentTimeMillis());

            // Five named failures carry an exception coded with the raw status byte, while other
            // non-OK statuses fail with a null exception.
            switch (commandStatus){
                case OK: break;
                case KO_PIN_OR_PUK_NOT_VALID:
                    exception= new BluetoothResponseException(commandStatusByte,"PIN (OR PUK) NOT VALID");
                    success = false;
                    break;
                case KO_PIN_OR_PUK_NOT_FOUND:
                    exception = new BluetoothResponseException(commandStatusByte,"PIN (OR PUK) NOT FOUND");
                    success = false;
                    break;
                case KO_PIN_OR_PUK_VALID_WRONG_TIME:
                    exception = new BluetoothResponseException(commandStatusByte,"PIN (OR PUK) VALID BUT WRONG TIME");
                    success = false;
                    break;
                case KO_LOW_BATTERY:
                    exception = new BluetoothResponseException(commandStatusByte,"LOW BATTERY");
                    success = false;
                    break;
                case KO_NOT_INITIALIZED:
                    exception = new BluetoothResponseException(commandStatusByte,"NOT INITIALIZED");
                    success = false;
                    break;
                default:
                    success = false;
                    break;
            }
            if (!commandStatusKnown) {
                success = false;
            }

            // Removed before it runs, so a duplicate 0x10 frame finds no callback. The broadcast
            // below goes out for every authenticated 0x10, success or not.
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback != null) {
                LogHelperLib.d("PPLPeripheral","RESP_OUT: removed callback");
                removeCommandResultCallback(command);
                callback.callback(success,exception);
            }
            LogHelperLib.d("PPLPeripheral", "broadcasted peripheral resp out event for " + btcode);
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("PERIPHERAL_ACTIVATED_ACTION");
            broadcastIntent.putExtra("BTCODE", btcode);

            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
        else if((byte)0x15==command && isAuthenticated){
            // SET_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_SET_CFG_USER");
            // Success is reported for any 0x15 frame, and the callback stays registered.
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback!=null) {
                callback.callback(true, null);
            }
        }
        else if((byte)0x16==command && isAuthenticated){
            // REQ_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_REQ_CFG_USER");
            // Parsed with the R layout from offset 2, which needs five bytes or the constructor
            // throws before the callback runs. References taken earlier from getUserConfiguration
            // keep the old values.
            this.userConfiguration = new SteelGearRUserConfiguration(ByteBuffer.wrap(value));

            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback!=null) {
                callback.callback(true, null);
            }
        }
        else {
            // Everything not handled above, including any frame while unauthenticated, goes to
            // SteelGearAPeripheral, which handles 0x11 and 0x1c.
            super.didReceiveCommand(command,value);
        }
    }
}
