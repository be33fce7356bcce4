/*
 * Switches an NFC function on a device on or off, and between modes, over the inherited
 * SteelPeripheral connection. activate packs the requested flags and interval into a SET_NFC
 * message, remembers what it sent, and hands the message to sendSecureCommand. When the matching
 * response arrives while authenticated, didReceiveCommand copies the remembered values into the
 * public fields, reads the reported status bit and posts the stored callback to the handler.
 * getNFCStatus reads that status under the object's lock.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

public class SteelNearPeripheral extends SteelPeripheral {

    private static final String TAG = SteelNearPeripheral.class.getSimpleName();
    /* command params */
    public boolean NFCActive;
    /**
     * The public settings change only when the device acknowledges a command; until then, the
     * sent* fields hold the requested values.
     */
    public boolean isTransmitter;
    public int transmissionInterval;
    private boolean sentActive;
    private boolean sentTransmitter;
    private int sentDtx;

    public byte[] NFCTransmittedData;

    /**
     * Holds bit 0 of byte 2 of the latest SET_NFC response and is guarded by this object's lock.
     */
    private boolean NFCStatusPrivate;

    public static final byte kDeviceToPhone_RESP_SET_NFC =  (byte)0x18;

    public static final byte kPhoneToDevice_SET_NFC  =      (byte)0x98;

    // 16-byte key appended to the SET_NFC message
    private final byte[] NFC_SSK = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    /**
     * Only one pending SET_NFC callback is kept, so a second activate call before the reply
     * replaces the first callback.
     */
    private BluetoothResponseCallback responseNFCcallback;

    public SteelNearPeripheral(final BluetoothDevice device,
                                 final String code, final Context context, final STLCentralManager centralManager) {
        super(device, code, context, centralManager);
        // sendNFCcommand still checks isAuthenticated itself, whatever this flag says.
        requiresAuthentication = false;
        slowBluetoothAnnounce = true;
    }




    /**
     * Returns false whenever the last acknowledged mode is transmitter, regardless of the status
     * bit the device returned.
     */
    public boolean getNFCStatus() {
        synchronized (this) {
            if(isTransmitter) {
                return false;
            }
            return NFCStatusPrivate;
        }
    }


    public void activate(boolean active, boolean isTransmitter, BluetoothResponseCallback responseNFCcallback) {
        // Uses 4 as the default interval.
        activate(active, isTransmitter, 4, responseNFCcallback);
    }

    public void activate(boolean active, boolean isTransmitter, int timeInterval, BluetoothResponseCallback responseNFCcallback) {
        // Bit 0 marks active and bit 1 marks transmitter, so an active receiver gives 0x01 and an
        // active transmitter gives 0x03. The interval is narrowed to a byte, so 300 is sent as 44.
        byte b = (byte) ((active ? (byte) 0x01 : 0) + (isTransmitter ? (byte) 0x02 : 0));
        byte t = (byte) timeInterval;
        sentActive = active;
        sentTransmitter = isTransmitter;
        sentDtx = timeInterval;
        sendNFCcommand(b, t, responseNFCcallback);
    }

    private void sendNFCcommand(final byte BANDS, final byte dTx, BluetoothResponseCallback responseNFCcallback) {
        // The checks run in this order: connected, authenticated, power level. Each failure
        // reports its own error code and returns before any state is stored.
        if(!isConnected()) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: not connected");
            if(responseNFCcallback != null) {
                responseNFCcallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
            }
            return;
        }

        if(!this.isAuthenticated) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: not authenticated");
            if(responseNFCcallback != null) {
                responseNFCcallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }
            return;
        }
        if (this.powerLevel > 100) {
            LogHelperLib.e(TAG,"ILLEGAL ARGUMENT: powerLevel > 100 not acceptable");
            if(responseNFCcallback != null) {
                responseNFCcallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_POWER_LEVEL));
            }
            return;
        }

        this.responseNFCcallback = responseNFCcallback;

        commandToSend = kPhoneToDevice_SET_NFC;
        commandToSendRequiresAuthentication = true;
        setExpectedCommandResponse(kDeviceToPhone_RESP_SET_NFC);

        // The message is 20 bytes: request byte twice, flags, interval, then the 16 NFC_SSK bytes
        // at offsets 4 to 19.
        byte[] msg = new byte[20];
        msg[0] = commandToSend;
        msg[1] = commandToSend;

        msg[2] = BANDS;
        msg[3] = dTx;

        for(int i = 0; i < NFC_SSK.length; i++) {
            msg[i + 4] = NFC_SSK[i];
        }
        this.sendSecureCommand("sendNFCcommand", msg , responseNFCcallback);
    }


    @Override
    public void didReceiveCommand(byte command, byte[] body) throws Exception {
        boolean isAuthenticated = this.isAuthenticated;
        if (kDeviceToPhone_RESP_SET_NFC == command && isAuthenticated) {
            LogHelperLib.e(TAG, "RESP_SET_NFC");
            this.NFCActive = sentActive;
            this.isTransmitter = sentTransmitter;
            this.transmissionInterval = sentDtx;
            synchronized (this) {
                // Written under the same lock that getNFCStatus uses to read it.
                this.NFCStatusPrivate = (body[2] & 0x01) == 0x01;
                if (this.responseNFCcallback != null) {
                    handler.post(() -> this.responseNFCcallback.callback(true, null));
                }
            }
        } else {
            super.didReceiveCommand(command, body);
        }
    }


}
