/*
 * Models a key dispenser on top of SteelPeripheral: getInOutCallback sends 0x91 and registers a
 * typed callback for reply 0x11 (17), which didReceiveCommand parses into a KDEStatus and
 * delivers.
 */
package com.torrevio.ble.peripherals.kde;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;

import java.nio.ByteBuffer;

/**
 * Abstraction of key dispenser ( System )
 */
public class KDEPeripheral extends SteelPeripheral {

    /* Key Dispenser status. */
    private KDEStatus status;

    public KDEPeripheral(BluetoothDevice device, String deviceID, Context context, STLCentralManager centralManager) {
        super(device, deviceID, context, centralManager);
    }

    /**
     * Null until the first authenticated 0x11 reply, since the constructor sets no status.
     */
    public KDEStatus getStatus() {
        return status;
    }

    public void setStatus(KDEStatus status) {
        this.status = status;
    }

    public void getInOutCallback(BleResultCallback<KDEStatus> callback) {
        // 0x91 - GET_IN_OUT, 0x11 - RESP_GET_IN_OUT
        this.sendResultCommand("GET_IN_OUT", (byte)0x91, (byte)0x11, callback);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {

        boolean auth = this.isAuthenticated;

        if (17 == command && auth) {
            status = new KDEStatus(ByteBuffer.wrap(data));

            // The inherited getInOutCallback field receives only success, while the typed callback
            // also gets the parsed status and is removed after that single delivery.
            if ( getInOutCallback != null ) {
                getInOutCallback.callback(true, null);
            }

            BleResultCallback getInOutExtCallback =
                    getCommandResultCallback(command, KDEStatus.class);

            if ( getInOutExtCallback != null ) {
                getInOutExtCallback.callback(true, null, status);
                removeCommandResultCallback(command);
            }
        } else {
            // Unauthenticated 0x11 replies also end up here, leaving status untouched.
            super.didReceiveCommand(command, data);
        }

    }

}
