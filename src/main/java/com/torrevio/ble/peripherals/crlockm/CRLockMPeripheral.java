/*
 * Specializes the lock peripheral so each authenticated reply 17 is decoded as a CRLockMStatus.
 * The new status is built together with the previous one, so its changed flags show what differs
 * between consecutive replies. The listener and the pending handler for code 17 are then notified
 * in the same order as in the parent.
 */
package com.torrevio.ble.peripherals.crlockm;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.crlock.CRLockPeripheral;
import com.torrevio.ble.peripherals.crlock.CRLockStatus;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;

public class CRLockMPeripheral extends CRLockPeripheral {
    private static final String TAG = "CRLockMPeripheral";

    /**
     * The parent's own status field is never filled for this class, because reply 17 never reaches
     * the parent's branch. getStatus is overridden to return this field instead.
     */
    private CRLockMStatus status;

    public CRLockMPeripheral(BluetoothDevice bluetoothDevice, String macAddress, Context context, STLCentralManager centralManager) {
        super(bluetoothDevice, macAddress, context, centralManager);
    }

    @Override
    public CRLockStatus getStatus() {
        return status;
    }

    @Override
    public void getInOutCallback(final BleResultCallback<CRLockStatus> completionHandler) {
        sendResultCommand("GET_IN_OUT", (byte) -111, (byte) 17, completionHandler);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        final boolean isAuth = isAuthenticated;

        if (17 == command && isAuth) {
            LogHelperLib.d(TAG, "RESP_GET_IN_OUT");

            // Each reply builds a fresh status object, compared with the previous one.
            status = new CRLockMStatus(ByteBuffer.wrap(data), status);

            // The listener fires before the per-command handler, so the handler sees a status that
            // is already stored.
            if(getInOutCallback != null) {
                getInOutCallback.callback(true, null);
            }

            BleResultCallback<CRLockStatus> resultCallback = getCommandResultCallback(command, CRLockStatus.class);

            if (resultCallback != null) {
                resultCallback.callback(true, null, status);
                removeCommandResultCallback(command);
            }
        }
        else {
            // Reply 17 before authentication also fails the parent's check there, so it passes on
            // up to SteelPeripheral.
            super.didReceiveCommand(command, data);
        }
    }
}
