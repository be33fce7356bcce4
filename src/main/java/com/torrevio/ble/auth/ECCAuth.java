package com.torrevio.ble.auth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.obmerex.CRC16;
import com.obmerex.ECC_OTP;
import com.obmerex.ECCrypto;
import com.torrevio.ble.peripherals.ECCPeripheral;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.KeyGenerationCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.SHA256Utils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * ECC protocol of the Nordic-based peripherals.
 * <p>
 * Every frame is opcode, payload length, payload and a big-endian CRC-16 of the first three, and
 * carries the opcode once. Handshake: the phone sends AUTH_REQ (0xA0) with an options byte (0x02:
 * a date follows as day, month, year - 2000, hour, minute, second; 0x04: toggle), the date, and
 * its EDCC certificate (omitted for the seed authentication used before the ECC setup). The
 * peripheral answers AUTH_RESP (0x20) with an ECCAuthResult byte, a 16-byte seed and, when the
 * certificate was sent, its 64-byte public key. The session key is SHA-256 of the ECDH secret
 * (client private key, peripheral public key) followed by the seed, or of the seed alone in seed
 * authentication. Secure frames (0xEC out, 0x6C in) carry a counter and a complete inner frame
 * XORed with the one-time key SHA-256(session key | direction | counter | block) per 32 bytes.
 * Clear frames (key and EDSC commands) pass through unchanged, without their CRC.
 */
public class ECCAuth extends ISteelAuth {

    private static final String TAG = "ECCAuth";

    public static final byte kPhoneToDevice_AUTH_REQ = (byte) 0xA0;
    public static final byte kDeviceToPhone_AUTH_RESP = (byte) 0x20;
    public static final byte kPhoneToDevice_SECURE_FRAME = (byte) 0xEC;
    public static final byte kDeviceToPhone_SECURE_FRAME = (byte) 0x6C;

    private static final byte DIRECTION_PHONE_TO_DEVICE = 0x00;
    private static final byte DIRECTION_DEVICE_TO_PHONE = 0x01;
    private static final int SEED_LENGTH = 16;
    private static final int PUBLIC_KEY_LENGTH = 64;
    private static final int SIGNATURE_LENGTH = 64;

    private final STLDiscoveredPeripheral peripheral;
    private String serverPublicKey;

    private boolean certificateSent;
    private byte[] sessionKey;
    private byte txCounter;
    private boolean txCounterWrapped;

    public ECCAuth() {
        this.peripheral = null;
    }

    public ECCAuth(STLDiscoveredPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    // region certificate

    public void setServerPublicKey(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
    }

    /**
     * The certificate is the EDSC field layout followed by the server's raw 64-byte r|s signature
     * of those fields.
     */
    public boolean verifyAuthCert(byte[] cert) {
        if (TextUtils.isEmpty(serverPublicKey) || cert == null || cert.length <= SIGNATURE_LENGTH) {
            LogHelperLib.e(TAG, "verifyAuthCert: missing server public key or certificate");
            return false;
        }

        try {
            ECCrypto crypto = new ECCrypto();
            crypto.setPublicKey(serverPublicKey);
            byte[] fields = Arrays.copyOfRange(cert, 0, cert.length - SIGNATURE_LENGTH);
            byte[] signature = Arrays.copyOfRange(cert, cert.length - SIGNATURE_LENGTH, cert.length);
            return crypto.hashSHA256AndVerifySignature(signature, fields);
        } catch (Exception e) {
            LogHelperLib.e(TAG, "verifyAuthCert Exception", e);
            return false;
        }
    }

    // endregion

    // region handshake

    @Override
    public void authenticate(Date date, boolean toggle) {
        // Without an EDCC the request is a seed authentication; the peripheral decides whether it
        // accepts one.
        String edcc = peripheral.manager.secretForBtcode(peripheral.btcode);
        if (TextUtils.isEmpty(edcc)) {
            LogHelperLib.w(TAG, "no EDCC for " + peripheral.btcode + ": requesting seed authentication");
        }
        sendAuthRequest(date, toggle, TextUtils.isEmpty(edcc) ? null : HexStringUtils.hexStringToByteArray(edcc));
    }

    /**
     * Authenticates without a certificate (ECC Auth Seed), as the ECC setup needs; the result goes
     * to callback.
     */
    public void sendAuthRequestSeedCallback(BluetoothResponseCallback callback) {
        if (callback != null) {
            peripheral.authenticationCallback = callback;
        }
        sendAuthRequest(peripheral.authDateTime, false, null);
    }

    private void sendAuthRequest(Date date, boolean toggle, byte[] certificate) {
        reset();
        certificateSent = certificate != null;

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        byte options = 0x00;
        options += date != null ? (byte) 0x02 : (byte) 0x00;
        options += toggle ? (byte) 0x04 : (byte) 0x00;
        payload.write(options);
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            payload.write(c.get(Calendar.DAY_OF_MONTH));
            payload.write(c.get(Calendar.MONTH) + 1);
            payload.write(c.get(Calendar.YEAR) - 2000);
            payload.write(c.get(Calendar.HOUR_OF_DAY));
            payload.write(c.get(Calendar.MINUTE));
            payload.write(c.get(Calendar.SECOND));
        }
        if (certificate != null) {
            payload.write(certificate, 0, certificate.length);
        }

        peripheral.setExpectedCommandResponse(kDeviceToPhone_AUTH_RESP);
        peripheral.commandToSend = kPhoneToDevice_AUTH_REQ;
        peripheral.commandToSendRequiresAuthentication = false;
        peripheral.isAuthenticating = true;
        peripheral.sendClearCommand(certificateSent ? "ECC AUTH_REQ" : "ECC AUTH_REQ SEED",
                frame(kPhoneToDevice_AUTH_REQ, payload.toByteArray()), null);
    }

    private void onAuthResponse(byte[] response) {
        authResponseReceived = true;

        ECCAuthResult result = response.length > 2 ? ECCAuthResult.withValue(response[2]) : ECCAuthResult.ecc_auth_missing_data;
        if (result == ECCAuthResult.ecc_auth_ok && response.length < 3 + SEED_LENGTH + (certificateSent ? PUBLIC_KEY_LENGTH : 0)) {
            result = ECCAuthResult.ecc_auth_missing_data;
        }

        if (result == ECCAuthResult.ecc_auth_ok) {
            byte[] seed = Arrays.copyOfRange(response, 3, 3 + SEED_LENGTH);
            byte[] secret = seed;
            if (certificateSent) {
                byte[] devicePublicKey = Arrays.copyOfRange(response, 3 + SEED_LENGTH, 3 + SEED_LENGTH + PUBLIC_KEY_LENGTH);
                byte[] shared = sharedSecret(devicePublicKey);
                if (shared == null) {
                    result = ECCAuthResult.ecc_auth_ecdh_failed;
                } else {
                    secret = concat(shared, seed);
                    if (peripheral instanceof ECCPeripheral) {
                        ((ECCPeripheral) peripheral).devicePublicKey = HexStringUtils.printHexBinary(devicePublicKey);
                    }
                }
            }
            if (result == ECCAuthResult.ecc_auth_ok) {
                sessionKey = SHA256Utils.getHash(secret);
            }
        }

        if (peripheral instanceof ECCPeripheral) {
            ((ECCPeripheral) peripheral).eccAuthResult = result;
        }

        if (result == ECCAuthResult.ecc_auth_ok) {
            LogHelperLib.i(TAG, "ECC authentication OK");
            peripheral.onAuthenticateResult(true);
        } else {
            LogHelperLib.e(TAG, "ECC authentication failed: " + result);
            peripheral.onAuthenticateResult(false, new BluetoothResponseException(result.getValue() & 0xFF, result.name()));
        }
    }

    /**
     * ECDH of the client private key with the peripheral's 64-byte public key; null when a key is
     * missing or the agreement fails.
     */
    private byte[] sharedSecret(byte[] devicePublicKey) {
        String clientPrivateKey = peripheral.manager.getClientPrivateKey();
        if (TextUtils.isEmpty(clientPrivateKey)) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: missing client private key");
            return null;
        }
        ECCrypto crypto = new ECCrypto();
        crypto.setPrivateKey(HexStringUtils.hexStringToByteArray(clientPrivateKey));
        return crypto.sharedSecretForPublicKey(concat(new byte[]{0x04}, devicePublicKey));
    }

    @Override
    public void clearAuthentication() {
        reset();
    }

    @Override
    public void authenticationFinished() {
        LogHelperLib.d(TAG, "authentication finished");
    }

    @Override
    public short getSecretPage() {
        return 0;
    }

    @Override
    public void initKeyGenerationCallback(KeyGenerationCallback callback) {
        if (callback != null) {
            callback.keyGenerated(false, null, new Exception("ECC does not generate key"));
        }
    }

    /**
     * Drops the session key and counters.
     */
    public void reset() {
        sessionKey = null;
        txCounter = 0;
        txCounterWrapped = false;
        authResponseReceived = false;
    }

    // endregion

    // region channel

    /**
     * Sends opcode and payload as one clear frame.
     */
    public void sendClearCommand(byte[] command) {
        if (command == null || command.length == 0) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: empty clear command");
            return;
        }
        peripheral.commandToSend = command[0];
        peripheral.sendClearCommand("ECC clear command", frame(command[0], Arrays.copyOfRange(command, 1, command.length)), null);
    }

    @Override
    public void sendSecureCommand(byte[] dataToSend) {
        sendSecureCommand("command", dataToSend);
    }

    @Override
    public void sendSecureCommand(String message, byte[] dataToSend) {
        sendSecureCommand(message, dataToSend, null);
    }

    @Override
    public void sendSecureCommand(String label, byte[] dataToSend, BluetoothResponseCallback callback) {
        if (peripheral == null || peripheral.mBluetoothGatt == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null peripheral or gatt");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        if (!peripheral.isAuthenticated || sessionKey == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral not authenticated");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        if (txCounterWrapped) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: secure counter exhausted, authenticate again");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        if (dataToSend == null || dataToSend.length == 0) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: empty secure command");
            if (callback != null) {
                callback.callback(false, null);
            }
            return;
        }

        LogHelperLib.print_d("SECURE COMMAND DATA", dataToSend);
        byte[] inner = frame(dataToSend[0], Arrays.copyOfRange(dataToSend, 1, dataToSend.length));
        ECC_OTP otp = oneTimeKey(DIRECTION_PHONE_TO_DEVICE, txCounter++, inner.length);
        if (txCounter == 0) {
            txCounterWrapped = true;
        }
        byte[] outer = frame(kPhoneToDevice_SECURE_FRAME, concat(new byte[]{otp.getIdKey()}, xor(inner, otp.getValueKey())));

        peripheral.dataToSend = outer;
        peripheral.sendClearCommand(label, outer, callback);
    }

    /**
     * Returns opcode, length and payload of a clear frame or of the decrypted inner frame; null
     * when the packet is consumed (handshake) or unreadable.
     */
    @Override
    public byte[] onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] characteristicValue, byte opcode) {
        byte[] received = unframe(characteristicValue);
        if (received == null) {
            return null;
        }

        if (kDeviceToPhone_SECURE_FRAME == received[0]) {
            if (sessionKey == null || received.length < 3) {
                LogHelperLib.e(TAG, "secure frame without session. skipping...");
                return null;
            }
            byte[] cipher = Arrays.copyOfRange(received, 3, received.length);
            ECC_OTP otp = oneTimeKey(DIRECTION_DEVICE_TO_PHONE, received[2], cipher.length);
            return unframe(xor(cipher, otp.getValueKey()));
        }

        if (kDeviceToPhone_AUTH_RESP == received[0] && !peripheral.isAuthenticated) {
            onAuthResponse(received);
            return null;
        }

        return received;
    }

    /**
     * opcode | length | payload | CRC-16
     */
    static byte[] frame(byte opcode, byte[] payload) {
        byte[] body = new byte[2 + payload.length];
        body[0] = opcode;
        body[1] = (byte) payload.length;
        System.arraycopy(payload, 0, body, 2, payload.length);
        CRC16 crc = new CRC16();
        crc.update(body);
        return concat(body, crc.getRawValue());
    }

    /**
     * Checks length and CRC and returns the frame without its CRC; null if either is wrong.
     */
    static byte[] unframe(byte[] frame) {
        if (frame == null || frame.length < 4 || (frame[1] & 0xFF) != frame.length - 4) {
            LogHelperLib.e(TAG, "invalid ECC frame length");
            return null;
        }
        byte[] body = Arrays.copyOfRange(frame, 0, frame.length - 2);
        CRC16 crc = new CRC16();
        crc.update(body);
        if (!Arrays.equals(crc.getRawValue(), Arrays.copyOfRange(frame, frame.length - 2, frame.length))) {
            LogHelperLib.e(TAG, "invalid ECC frame CRC");
            return null;
        }
        return body;
    }

    private ECC_OTP oneTimeKey(byte direction, byte counter, int length) {
        byte[] key = new byte[length];
        for (int block = 0; block * 32 < length; block++) {
            byte[] hash = SHA256Utils.getHash(concat(sessionKey, new byte[]{direction, counter, (byte) block}));
            System.arraycopy(hash, 0, key, block * 32, Math.min(32, length - block * 32));
        }
        return new ECC_OTP(counter, key);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i]);
        }
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    // endregion
}
