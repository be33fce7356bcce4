/*
 * Models a handle lock on top of SteelPeripheral, holding the latest HandleStatus and
 * HandleUserConfiguration. didReceiveCommand handles the authenticated replies 0x15 (21), 0x16
 * (22) and 0x11 (17), and the last two replace those objects; other commands, or any reply while
 * unauthenticated, go to the superclass.
 */
package com.torrevio.ble.peripherals.handle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.steelbase.utils.StringUtils;

import java.nio.ByteBuffer;

public class SteelHandlePeripheral extends SteelPeripheral {

    public static final String TAG = "SteelHandlePeripheral";

    /**
     * Default auto close time, which HandleUserConfiguration uses both for a new configuration and
     * when a device reply carries no third payload byte.
     */
    public static final int handleAutoCloseTime = 50;

    public HandleStatus status;
    private HandleUserConfiguration userConfiguration;

    public SteelHandlePeripheral(BluetoothDevice device, String deviceId, Context context, STLCentralManager centralManager) {
        super(device, deviceId, context, centralManager);
        // Placeholder status with every flag false until the first 0x11 reply is parsed.
        this.status = new HandleStatus();
        this.userConfiguration = new HandleUserConfiguration();
        slowBluetoothAnnounce = true;
    }

    @Override
    public HandleUserConfiguration getUserConfiguration() {
        return userConfiguration;
    }

    /**
     * Sends handle user configuration to the device.
     * **/
    public void sendUserConfigurationCallback(HandleUserConfiguration configuration, BluetoothResponseCallback callback) {
        // 0x95 - (149)CMD_SET_CFG_USER
        // Handle user configuration
        this.sendResultCommand("SET_CFG_USER", (byte)0x95, configuration.getConfigurationData(), (byte)0x15, callback);
    }

    @Override
    public boolean setOutContainsMask() {
        // Returns false while the firmware version is still unknown; otherwise true for versions
        // that StringUtils.greaterOrEqual ranks at or above 2.01.
        if (firmwareVersion == null) {
            return false;
        }
        return StringUtils.greaterOrEqual(firmwareVersion, "2.01");
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        boolean auth = this.isAuthenticated;

        if (21 == command && auth) {
            LogHelperLib.i(TAG, "RESP_SET_CFG_USER");
            // Only reports success; the configuration that was sent is not stored, so
            // getUserConfiguration keeps returning the old object until a 0x16 reply arrives.
            BluetoothResponseCallback setCfgUserCallback = this.getCommandResultCallback(command);

            if (setCfgUserCallback != null)
                setCfgUserCallback.callback(true, null);
        } else if (22 == command && auth) {
            // A new object replaces the field, so references obtained earlier from
            // getUserConfiguration still show the old values.
            LogHelperLib.i(TAG, "RESP_REQ_CFG_USER");

            //New handle user configuration
            this.userConfiguration = new HandleUserConfiguration(ByteBuffer.wrap(data));
            BluetoothResponseCallback reqCfgUserCallback = this.getCommandResultCallback(command);
            if (reqCfgUserCallback != null)
                reqCfgUserCallback.callback(true, null);

        } else if (17 == command && auth) {
            LogHelperLib.i(TAG, "RESP_GET_IN_OUT");
            this.status = new HandleStatus(ByteBuffer.wrap(data));
            BluetoothResponseCallback getInOutCallback = getCommandResultCallback(command);
            if (getInOutCallback != null)
                getInOutCallback.callback(true, null);
        } else {
            super.didReceiveCommand(command, data);
        }
    }

}
