/*
 * Adds a status request to a steel peripheral and decodes the reply into a status object.
 * getInOutCallback sends request -111 and registers the handler for reply code 17.
 * didReceiveCommand takes reply 17 only when authenticated. It stores the decoded status, then
 * notifies the inherited getInOutCallback listener and the pending handler for code 17. Every
 * other reply goes to the parent.
 */
package com.torrevio.ble.peripherals.crlock;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class CRLockPeripheral extends SteelPeripheral {
    private static final String TAG = "CRLockPeripheral";

    private CRLockStatus status;

    public CRLockPeripheral(BluetoothDevice bluetoothDevice, String macAddress, Context context, STLCentralManager centralManager) {
        super(bluetoothDevice, macAddress, context, centralManager);
        autoDisconnect = false;
        autoDisconnectInBackground = false;
    }

    public void getInOutCallback(final BleResultCallback<CRLockStatus> completionHandler) {
        // Reply code 17 is the one didReceiveCommand below matches to complete this handler with
        // the decoded status.
        sendResultCommand("GET_IN_OUT", (byte) -111, (byte) 17, completionHandler);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        final boolean isAuth = isAuthenticated;

        // Reply 17 is decoded here only after authentication; before that, and for every other
        // code, the parent handles it.
        if (17 == command && isAuth) {
            LogHelperLib.d(TAG, "RESP_GET_IN_OUT");

            // Each reply replaces the stored status; this class never sets the changed flags.
            status = new CRLockStatus(ByteBuffer.wrap(data));

            if(getInOutCallback != null) {
                getInOutCallback.callback(true, null);
            }

            BleResultCallback<CRLockStatus> resultCallback = getCommandResultCallback(command, CRLockStatus.class);

            if (resultCallback != null) {
                resultCallback.callback(true, null, status);
                // The handler is removed after it fires, so a later reply 17 does not call it
                // again.
                removeCommandResultCallback(command);
            }
        }
        else {
            super.didReceiveCommand(command, data);
        }
    }

    /**
     * Returns null until the first authenticated reply 17 has been decoded.
     */
    public CRLockStatus getStatus() {
        return status;
    }
}
