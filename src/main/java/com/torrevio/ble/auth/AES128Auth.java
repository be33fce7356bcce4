/*
 * Runs a shared-secret challenge/response over BLE, then masks later traffic with a rolling key. A
 * SEND_SEED notification carries a 16-byte seed, which is encrypted under the hex secret into
 * fCOD; the first four bytes of fCOD go back as SEND_AUTH, and AUTH_ACK hands the device's verdict
 * to the peripheral. Once the peripheral is authenticated, each outgoing command and each incoming
 * notification is XORed with the current fCOD, and fCOD then advances by being encrypted again.
 * Both directions therefore step one shared chain in message order.
 */
package com.torrevio.ble.auth;

import android.bluetooth.BluetoothGattCharacteristic;

import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.KeyGenerationCallback;
import com.torrevio.ble.utils.Crypto;
import com.torrevio.ble.utils.LogHelperLib;

import java.util.Arrays;
import java.util.Date;

public class AES128Auth extends ISteelAuth {

    private static final String TAG = "AES128Auth";

    /**
     * The device sends 0x20 and 0x21, and the phone writes 0xA1; the phone's opcode is a short,
     * and casting it to a byte keeps the bit pattern 0xA1.
     */
    public static final byte kDeviceToPhone_SEND_SEED = 0x20;
    public static final byte kDeviceToPhone_AUTH_ACK  = 0x21;
    public static final short kPhoneToDevice_SEND_AUTH  = (short)0xA1;

    private final STLDiscoveredPeripheral peripheral;
    /**
     * Holds the current cipher state; its first 16 bytes are the mask for the next message in
     * either direction, and clearAuthentication sets it to null.
     */
    public byte[] fCOD;
    public String secretCode;

    public AES128Auth(STLDiscoveredPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    /**
     * @return boolean authenticated: {true} if authenticated, {false} otherwise
     */
    public static boolean PeripheralValueToAuthenticateResult(byte[] authAckValue) {

        boolean authenticated = false;

        // Byte 0 is the opcode and byte 1 the result, so the value must hold at least two bytes; 0
        // means accepted, while 1 and any other value both give false.
        byte result = authAckValue[1];
        if (0 == result) {
            LogHelperLib.i(TAG, "PeripheralValueToAuthenticateResult: OK");
            authenticated = true;
        }
        else if (1 == result) {
            LogHelperLib.e(TAG, "PeripheralValueToAuthenticateResult: KO");
        }
        else {
            LogHelperLib.e(TAG, "PeripheralValueToAuthenticateResult: Error");
        }

        return authenticated;
    }

    /**
     * Clear authentication data
     */
    public void clearAuthentication() {
        LogHelperLib.i(TAG, "clearAuthentication");
        fCOD = null;
    }

    public short getSecretPage() {
        return 0;
    }

    public void authenticate(Date date, boolean bQueueIt) {
        // No Operation
    }
    /**
     * Finish authentication.
     */
    public void authenticationFinished() {

        // Advances the chain one step from the first 16 bytes of fCOD, so fCOD must be non-null
        // and at least 16 bytes long; if encryption fails, fCOD keeps its old value.
        byte[] fArg = new byte[16];
        System.arraycopy(fCOD, 0, fArg, 0, fArg.length);
        try {
            this.fCOD = Crypto.encrypt(Crypto.toByte(this.secretCode), fArg);
        } catch (Exception e) {
            LogHelperLib.e(TAG, "Crypto Exception: ", e);
        }
    }

    @Override
    public void initKeyGenerationCallback(KeyGenerationCallback callback) {
        if (callback != null) {
            // Reports failure at once, because this scheme derives its state from the seed and
            // generates no key.
            callback.keyGenerated(false, null, new Exception("AES128 does not generate key"));
        }
    }

    @Override
    public void sendSecureCommand(byte[] dataToSend) {
        this.sendSecureCommand("command", dataToSend);
    }

    @Override
    public void sendSecureCommand(String message, byte[] dataToSend) {
        this.sendSecureCommand(message, dataToSend, null);
    }

    @Override
    public void sendSecureCommand(String label,
                                  byte[] dataToSend,
                                  BluetoothResponseCallback callback) {

        if (this.peripheral == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null peripheral");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        if (this.peripheral.mBluetoothGatt == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null peripheral.mBluetoothGatt");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        if (!this.peripheral.isAuthenticated) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral.isAuthenticated == false");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        print("SECURE COMMAND DATA", dataToSend);

        try {

            // The mask is the current state; for example, data byte 0x05 with key byte 0x3C goes
            // out as 0x39. The XOR writes into the caller's array, and data longer than 16 bytes
            // indexes past the key, which ends in the catch block and is reported as failure.
            byte[] key = new byte[16];
            System.arraycopy(this.fCOD, 0, key, 0, 16);

            int len = dataToSend.length;
            for (int i=0; i<len; i++) {
                dataToSend[i] = (byte) (dataToSend[i] ^ key[i]);
            }

            // advance the cipher state for the next message
            this.fCOD = Crypto.encrypt(Crypto.toByte(this.secretCode), key);

            this.peripheral.dataToSend = dataToSend;

            this.peripheral.sendClearCommand(label, dataToSend, callback);
        }
        catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);
            if (callback != null) {
                callback.callback(false, null);
            }
        }
    }

    public byte[] onCharacteristicChanged(BluetoothGattCharacteristic characteristic,
                                          byte[] characteristicValue, byte opcode) {

        // After authentication, every notification is unmasked before its opcode is examined; the
        // state advances first and the old state is used as the mask, mirroring sendSecureCommand.
        if (this.peripheral.isAuthenticated) {

            byte[] key = new byte[16];
            System.arraycopy(this.fCOD, 0, key, 0, 16);

            try {
                this.fCOD = Crypto.encrypt(Crypto.toByte(this.secretCode), key);
            } catch (Exception e) {
                LogHelperLib.e(TAG, "Exception", e);
                return characteristicValue;
            }

            for(int i = 0; i < characteristicValue.length && i < key.length; i++) {
                characteristicValue[i] = ((byte)(characteristicValue[i] ^ key[i]));
            }

            // update opcode
            opcode = characteristicValue[0];
        }

        // Both branches require the peripheral to be unauthenticated, so after the handshake this
        // method only unmasks and returns; before the handshake, the opcode passed in by the
        // caller is used.
        if (kDeviceToPhone_SEND_SEED == opcode && !this.peripheral.isAuthenticated) {
            // Set before the checks below, so it records that a seed arrived even when the
            // handshake stops at one of them.
            authResponseReceived = true;
            LogHelperLib.e(TAG, "SEND_SEED");

            byte[] fArg = new byte[16];

            if (characteristicValue.length != 17) {
                LogHelperLib.e(TAG, "aData.length must be == 16 + 1, but is: " + characteristicValue.length);
                return characteristicValue;
            }

            if (this.secretCode == null) {
                LogHelperLib.e(TAG, "INVALID STATE: fSecret is null");
                return characteristicValue;
            }

            if (!STLSecretManager.isAES128SecretValid(this.secretCode)) {
                LogHelperLib.e(TAG, "secret not valid ");
                return characteristicValue;
            }

            byte[] kSteelSecret = Crypto.toByte(this.secretCode);

            // set the received seed in the fArg
            System.arraycopy(characteristicValue, 1, fArg, 0, 16);

            LogHelperLib.i(TAG, "received seed: " + Crypto.toHex(fArg));

            try {
                this.fCOD = Crypto.encrypt(kSteelSecret, fArg);
            } catch (Exception e) {
                LogHelperLib.e(TAG, "Exception", e);
                return characteristicValue;
            }

            // The reply is [0xA1, c0, c1, c2, c3], where c0 to c3 are the first four bytes of the
            // encrypted seed; fCOD stays as the state for the masked traffic that follows.
            byte[] dataToSend = new byte[5];

            byte[] fCipherStateCrypt = this.fCOD;
            byte[] fsegdataVect = Arrays.copyOfRange(fCipherStateCrypt, 0, 4);

            dataToSend[0] = (byte) kPhoneToDevice_SEND_AUTH;

            System.arraycopy(fsegdataVect, 0, dataToSend, 1, fsegdataVect.length);

            peripheral.sendClearCommand(dataToSend);

        } else if (kDeviceToPhone_AUTH_ACK == opcode && !this.peripheral.isAuthenticated) {

            LogHelperLib.e(TAG, "AUTH_ACK");

            // This class only reads isAuthenticated and never sets it; the peripheral receives the
            // verdict and owns that flag.
            boolean authenticated = PeripheralValueToAuthenticateResult(characteristicValue);
            peripheral.onAuthenticateResult(authenticated);
        }


        return characteristicValue;
    }

    /**
     * Empty, so the call in sendSecureCommand logs nothing.
     */
    private void print(String label, byte[] bytes) {
    }

}
