/*
 * Drives the A variant of the gear lock on top of SteelPeripheral. It maps generic commands to
 * this device's command bytes, sends user-configuration and initialisation requests, and parses
 * the device's responses in didReceiveCommand. Each request names a response byte (0x15 for
 * configuration, 0x1c for initialisation), and didReceiveCommand looks up the result callback
 * under that same byte. Responses update the shared lockStatus, commandStatus, initStatus and
 * userConfiguration fields. Frames not handled here, or arriving while isAuthenticated is false,
 * go to the superclass.
 */
package com.torrevio.ble.peripherals.gear;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelGearAPeripheral extends SteelPeripheral {
    public static final byte kDeviceToPhone_RESP_INIT_GEAR= (byte) 0x1c;
    /**
     * The request byte is the response byte with the top bit set: 0x9c goes out and 0x1c comes
     * back, just as 0x95 and 0x15 pair up for configuration.
     */
    public static final byte kPhoneToDevice_INIT_GEAR = (byte) 0x9c;

    public enum SteelGearAInitStatus {
        Uninitialized,
        Initialized,
        Initializing,
        Failure_movement_below_limit
    }
    /**
     * Set only by a 0x1c response, from its third byte: 0, 1, 2 and 19 map to the four constants
     * in order, and any other byte leaves the status unchanged.
     */
    public SteelGearAInitStatus initStatus;

    /**
     * Returned by getCommandByte for the generic SteelCommand values.
     */
    public static final byte COMMAND_READ_STATUS = 0;
    public static final byte COMMAND_OPEN = 1;
    public static final byte COMMAND_CLOSE_AUTO = 2;
    public static final byte COMMAND_CLOSE_1_TIME = 3;
    public static final byte COMMAND_CLOSE_FULL = 4;

    /**
     * Indexed directly by the third byte of 0x10 and 0x11 responses, so the constant order is the
     * wire encoding: 0 is Unknown, 5 is Opening and 8 is Failure_Init.
     */
    public enum SteelGearALockStatus {
        Unknown,
        Opened,
        Closed_latch_only,
        Closed_1_time,
        Closed_all,
        Opening,
        Closing,
        Failure_Uninitialized,
        Failure_Init
    }
    public SteelGearALockStatus lockStatus;

    /**
     * Replaced with a new object on each 0x16 response, so callers holding the earlier object keep
     * the old values.
     */
    private SteelGearAUserConfiguration userConfiguration;

    public SteelGearAPeripheral(BluetoothDevice device, String deviceSerialCode, Context appContext, STLCentralManager centralManager) {
        super(device, deviceSerialCode, appContext, centralManager);
        // Built here so getUserConfiguration returns a usable configuration before any has been
        // read from the device.
        this.userConfiguration = SteelGearAUserConfiguration.buildDefaultConfiguration();
        this.slowBluetoothAnnounce = true;
    }

    @Override
    public SteelGearAUserConfiguration getUserConfiguration(){
        return this.userConfiguration;
    }

    @Override
    public byte getCommandByte(SteelCommand command){
        switch (command){
            case GetStatus:
                LogHelperLib.i("PPLPeripheral","### getCommandByte: COMMAND_READ_STATUS");
                return COMMAND_READ_STATUS;
            case CloseAuto:
            case Deactivate:
                LogHelperLib.i("PPLPeripheral","### getCommandByte: COMMAND_CLOSE_AUTO");
                return COMMAND_CLOSE_AUTO;
            case Close1Time:
                LogHelperLib.i("PPLPeripheral","### getCommandByte: COMMAND_CLOSE_1_TIME");
                return COMMAND_CLOSE_1_TIME;
            case CloseFull:
                LogHelperLib.i("PPLPeripheral","### getCommandByte: COMMAND_CLOSE_FULL");
                return COMMAND_CLOSE_FULL;
            default:
                LogHelperLib.i("PPLPeripheral","### getCommandByte: COMMAND_OPEN");
                return COMMAND_OPEN;
        }
    }

    /**
     * Rejects values above 255 with code 1000 and sends nothing, because the time travels as one
     * byte. Otherwise it sends request 0x95 with the encoded configuration and expects response
     * 0x15. For example, 300 is refused, while 200 goes out as 0xC8 and reads back as 200.
     */
    public void sendUserConfigurationCallback(SteelGearAUserConfiguration userConf, BluetoothResponseCallback callback){
        int autoCloseTime = userConf.autoCloseTime;
        if(autoCloseTime > 255){
            String errorMessage = "autoCloseTime > 255 not acceptable";
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: " + errorMessage + ": " + autoCloseTime);
            if(callback!=null){ callback.callback(false, new BluetoothResponseException(1000, errorMessage)); }
            return;
        }
        sendResultCommand("SET_CFG_USER",(byte)0x95, userConf.getConfigurationData() , (byte)0x15,callback);
    }

    /**
     * Sends payload 0x00, where initializeCallback sends 0x01. Both use request 0x9c and are
     * answered by 0x1c, which sets initStatus.
     */
    public void readInitializationCallback(BluetoothResponseCallback callback) {
        ByteBuffer commandData = ByteBuffer.allocate(1);
        commandData.put((byte) 0x00);
        sendResultCommand("INIT_SERR", kPhoneToDevice_INIT_GEAR, commandData, kDeviceToPhone_RESP_INIT_GEAR, callback);
    }
    public void initializeCallback(BluetoothResponseCallback callback) {
        ByteBuffer commandData = ByteBuffer.allocate(1);
        commandData.put((byte) 0x01);
        sendResultCommand("INIT_SERR", kPhoneToDevice_INIT_GEAR, commandData,kDeviceToPhone_RESP_INIT_GEAR,callback);
    }

    @Override
    public void didReceiveCommand(byte command,byte[] value) throws Exception{
        // Every branch below requires authentication, so an unauthenticated frame falls through to
        // the superclass whatever its command byte.
        boolean isAuthenticated = this.isAuthenticated;

        if((byte)0x10==command && isAuthenticated){
            LogHelperLib.i("PPLPeripheral","RESP_OUT");

            // This read is outside the try, so a frame shorter than three bytes throws out of the
            // method. A negative lock byte, or one above 8, fails the index and yields Unknown.
            byte lockStatusByte = value[2];
            try {
                lockStatus = SteelGearALockStatus.values()[lockStatusByte];
            } catch (Exception e){
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                lockStatus = SteelGearALockStatus.Unknown;
            }

            byte commandStatusByte = (byte)0x00;
            // A three-byte frame carries no command status and is treated as status byte 0.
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

            // presuppone che activate e' andato a buon fine
            BluetoothResponseException exception = null;
            boolean success = true;
            bluetoothBenchmark.setOperationTime(System.currentTimeMillis());

            // The three PIN/PUK failures get an exception coded with the raw status byte, while
            // any other non-OK status fails with a null exception.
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
                default:
                    success = false;
                    break;
            }
            if (!commandStatusKnown) {
                success = false;
            }

            // The callback is removed before it runs, so a repeated 0x10 frame finds none. The
            // broadcast below still goes out, carrying btcode, for every authenticated 0x10,
            // success or not.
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
        else if((byte)0x11==command && isAuthenticated) {
            LogHelperLib.i("PPLPeripheral","RESP_GET_IN_OUT");

            // Parsed like the 0x10 lock byte; the getInOutCallback below reports success whatever
            // status results, including Unknown, and stays set afterwards.
            byte lockStatusByte = value[2];
            try {
                lockStatus = SteelGearALockStatus.values()[lockStatusByte];
            }
            catch (Exception e) {
                LogHelperLib.e("PPLPeripheral", "Exception", e);
                lockStatus = SteelGearALockStatus.Unknown;
            }

            if(getInOutCallback != null){
                getInOutCallback.callback(true, null);
            }
        }
        else if((byte)0x15==command && isAuthenticated){
            // SET_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_SET_CFG_USER");
            // Reports success for any 0x15 frame without reading its payload; unlike the 0x10
            // branch, the callback is not removed.
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback!=null) {
                callback.callback(true, null);
            }
        }
        else if((byte)0x16==command && isAuthenticated){
            // REQ_CFG_USER
            LogHelperLib.i("PPLPeripheral","RESP_REQ_CFG_USER");
            // Parsed from offset 2 in the three-byte A layout. A frame shorter than five bytes
            // throws before the callback runs.
            this.userConfiguration = new SteelGearAUserConfiguration(ByteBuffer.wrap(value));
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback!=null) {
                callback.callback(true, null);
            }
        } else if (kDeviceToPhone_RESP_INIT_GEAR==command && isAuthenticated) {
            LogHelperLib.i("PPLPeripheral", "RESP_INIT_SERR");
            byte initByte = value[2];

            if (0 == initByte) {
                this.initStatus = SteelGearAInitStatus.Uninitialized;
            } else if (1 == initByte) {
                this.initStatus = SteelGearAInitStatus.Initialized;
            } else if (2 == initByte) {
                this.initStatus = SteelGearAInitStatus.Initializing;
            } else if (19 == initByte) {
                this.initStatus = SteelGearAInitStatus.Failure_movement_below_limit;
            }

            // Reports success for every init byte, including 19 and unlisted values, so callers
            // read initStatus to learn the outcome.
            BluetoothResponseCallback callback = getCommandResultCallback(command);
            if(callback != null) {
                callback.callback(true, null);
            }
        } else {
            super.didReceiveCommand(command,value);
        }
    }
}
