/*
 * Models a keypad on top of SteelPairablePeripheral, holding a KeypadUserConfiguration that starts
 * at factory defaults and is replaced by each authenticated 0x16 (22) reply.
 * sendUserConfigurationCallback sends the configuration as command 0x95 and expects reply 0x15
 * (21); other commands, or replies while unauthenticated, go to the superclass.
 */
package com.torrevio.ble.peripherals.keypad;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.generic.SteelPairablePeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelKeypadPeripheral extends SteelPairablePeripheral {

    private KeypadUserConfiguration userConfiguration;

    public SteelKeypadPeripheral(BluetoothDevice device, String deviceID, Context context, STLCentralManager centralManager) {
        super(device, deviceID, context, centralManager);
        this.slowBluetoothAnnounce = true;
        this.authCommandToSend = (byte)0xA0;
        // The defaults are LED power 50, with buzzer, LED and wrong pin feedback on, and
        // dtDisconnect 0.
        this.userConfiguration = KeypadUserConfiguration.buildDefaultConfiguration();
    }

    @Override
    public KeypadUserConfiguration getUserConfiguration() {
        return this.userConfiguration;
    }

    /**
     * Sends keypad user configuration to the device.
     * **/
    public void sendUserConfigurationCallback(KeypadUserConfiguration configuration, BluetoothResponseCallback callback) {
        // 0x95 - (149)CMD_SET_CFG_USER
        // Send user configuration to device
        this.sendResultCommand("SET_CFG_USER", (byte)0x95, configuration.getConfigurationData(), (byte)0x15, callback);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        boolean auth = this.isAuthenticated;

        if (21 == command && auth) {
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");
            // Only signals success; the sent configuration is not kept, so getUserConfiguration
            // returns the previous object.
            BluetoothResponseCallback setCfgUserCallback = this.getCommandResultCallback(command);
            if (setCfgUserCallback != null)
                setCfgUserCallback.callback(true, null);
        } else if (22 == command && auth) {
            // KeypadUserConfiguration reads LED power from byte 2 and flags from byte 3;
            // dtDisconnect comes from byte 4 only when that byte is present, and otherwise stays 0
            // in the new object.
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

            // Handle keypad user configuration.
            this.userConfiguration = new KeypadUserConfiguration(ByteBuffer.wrap(data));
            BluetoothResponseCallback reqCfgUserCallback = this.getCommandResultCallback(command);
            if (reqCfgUserCallback != null)
                reqCfgUserCallback.callback(true, null);

        } else {
            super.didReceiveCommand(command, data);
        }
    }

}
