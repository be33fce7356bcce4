/*
 * Handles a steel peripheral carrying a driver user configuration. sendUserConfigurationCallback
 * checks the two one-byte fields, then sends request -107 with the encoded configuration and maps
 * reply 21 to the handler. didReceiveCommand stores the configuration decoded from reply 22 and
 * reports replies 21 and 22 to their pending handlers. Everything else, and any reply before
 * authentication, goes to the parent. The stored configuration stays null until a reply 22
 * arrives.
 */
package com.torrevio.ble.peripherals.driver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class SteelDriverPeripheral extends SteelPeripheral {
    private SteelDriverUserConfiguration userConfiguration;

    public SteelDriverPeripheral(BluetoothDevice bluetoothDevice, String macAddress, Context context, STLCentralManager centralManager) {
        super(bluetoothDevice, macAddress, context, centralManager);
        slowBluetoothAnnounce = true;
    }

    @Override
    public SteelDriverUserConfiguration getUserConfiguration() {
        return userConfiguration;
    }

    /**
     * Sends user configuration to this peripheral.
     *
     * @param cfgUser new user configuration.
     * @param completionHandler callback
     */
    public void sendUserConfigurationCallback(SteelDriverUserConfiguration cfgUser, final BluetoothResponseCallback completionHandler) {
        // getConfigurationData packs autoCloseTime and dtDriver into one byte each, so a value
        // above 255 is refused here with code 1000 or 1001.
        if(cfgUser.autoCloseTime > 255) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: autoCloseTime > 255 not acceptable: " + cfgUser.autoCloseTime);
            if(completionHandler != null) {
                completionHandler.callback(false, new BluetoothResponseException(1000, "autoCloseTime > 255 not acceptable"));
            }
            // Returning here means no command is sent; with a null handler the refusal is only
            // logged.
            return;
        }

        if(cfgUser.dtDriver > 255) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: dtDriver > 255 not acceptable: " + cfgUser.dtDriver);
            if(completionHandler != null) {
                completionHandler.callback(false, new BluetoothResponseException(1001, "dtDriver > 255 not acceptable"));
            }
            return;
        }

        // Reply code 21 is the one handled below as the set-configuration reply.
        sendResultCommand("SET_CFG_USER", (byte) -107, cfgUser.getConfigurationData(), (byte) 21, completionHandler);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        final boolean isAuth = isAuthenticated;

        if (22 == command && isAuth) {
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

            // The decoded configuration is stored before the handler runs, so the handler can read
            // it through getUserConfiguration.
            userConfiguration = new SteelDriverUserConfiguration(ByteBuffer.wrap(data));

            BluetoothResponseCallback resultCallback = getCommandResultCallback(command);

            if (resultCallback != null) {
                // The handler gets only a success flag; the data is reached through
                // getUserConfiguration.
                resultCallback.callback(true, null);
            }
        }
        else if (21 == command && isAuth){
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");

            // This reply's data is not read, so the stored configuration is not updated from what
            // was sent.
            BluetoothResponseCallback resultCallback = getCommandResultCallback(command);
            if (resultCallback != null) {
                resultCallback.callback(true, null);
            }
        }
        else {
            super.didReceiveCommand(command, data);
        }
    }
}
