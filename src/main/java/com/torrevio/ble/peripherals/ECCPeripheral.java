/*
 * Drives the key and certificate commands of a peripheral that authenticates through ECCAuth, and
 * reads and writes its connection configuration. Each request method first registers a callback
 * under its reply code, which is the request byte with the high bit cleared (0x82 is answered by
 * 0x02), and then sends the packet. didReceiveCommand later looks up that callback by the same
 * code, after filling the public key and EDSC fields from the reply. Key and certificate commands
 * go through sendClearCommand, while configuration commands go through
 * authProtocol.sendSecureCommand. readPublicKeyCallback leaves the requested key type in
 * publicKeyType, and the matching reply reads it to choose which field to fill.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.auth.ECCAuth;
import com.torrevio.ble.auth.ECCAuthResult;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ECCPeripheral extends SteelPeripheral {
    /**
     * Size of an uncompressed EC point: one prefix byte followed by 32-byte X and Y coordinates.
     */
    private final int UNCOMPRESSED_PUBLIC_KEY_LENGTH = 65;

    public ECCPeripheral(BluetoothDevice device, String mac, Context context, STLCentralManager manager) {
        super(device, mac, context, manager);

        authCommandToSend = (byte)(0xA0);

        // Starts with both flags false and a zero timeout until a configuration reply replaces the
        // whole object with the device's values.
        connectionConfiguration = new STLConnectionConfiguration();
    }

    // Public
    public String CAPublicKey;
    /**
     * Filled by a successful KEY_PUB_READ reply as hex of the 64 key bytes, without the
     * uncompressed-point prefix; CAPublicKey is filled the same way for a CA read.
     */
    public String devicePublicKey;
    public String generatedPublicKey;
    /**
     * Hex of 65 bytes from the last successful EDSC read, rebuilt with a leading 0x04 so it has
     * the same 65-byte length that sendCAPublicKeyCallback requires before it strips the first
     * byte.
     */
    public String EDSC;
    public ECCAuthResult eccAuthResult;

    /**
     * A configuration reply replaces this object rather than updating it; set its fields before
     * sendConnectionConfigurationCallback to change what is written.
     */
    public STLConnectionConfiguration connectionConfiguration;
    /**
     * The ordinal is sent as the key ID byte (DevicePublic 0, CA 1), so reordering the constants
     * changes the bytes on the wire.
     */
    public enum PublicKeyType {
        DevicePublic,
        CA
    }

    @Override
    public void getConnectionConfigurationCallback(BluetoothResponseCallback callback) {
        readConnectionConfigurationCallback(callback);
    }

    /**
     * Sends 0x93 over the secure channel and waits on reply 0x13, which is parsed into
     * connectionConfiguration even when the peripheral is not authenticated.
     */
    public void readConnectionConfigurationCallback(BluetoothResponseCallback callback) {
        this.setCommandResponseCallback((byte)0x13, callback);

        ByteBuffer output = ByteBuffer.allocate(1);
        output.put((byte)0x93);

        authProtocol.sendSecureCommand(output.array());
    }

    /**
     * Writes the 4-byte packet built from connectionConfiguration (command 0x92) over the secure
     * channel; the outcome comes back as the status byte of reply 0x12.
     */
    public void sendConnectionConfigurationCallback(BluetoothResponseCallback callback) {
        this.setCommandResponseCallback((byte)0x12, callback);

        this.authProtocol.sendSecureCommand(connectionConfiguration.getConfigurationData().array());
    }

    /**
     * Sends key and certificate commands unencrypted through ECCAuth. If the link is down or no
     * auth protocol exists yet, the callback the caller already registered for the reply is failed
     * at once, so it does not wait for an answer that cannot come.
     */
    @Override
    public void sendClearCommand(byte[] output) {
        if (!isConnected()) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not connected. sendClearCommand skipping...");
            failPendingClearCommand(output, "ILLEGAL STATE: not connected");
            return;
        }
        if (authProtocol == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null authProtocol. sendClearCommand skipping...");
            failPendingClearCommand(output, "ILLEGAL STATE: null authProtocol");
            return;
        }
        ((ECCAuth)this.authProtocol).sendClearCommand(output);
    }

    /**
     * Reports a failure to the callback waiting for the reply of an unsent clear command. The
     * reply byte is the request byte with the high bit cleared.
     */
    private void failPendingClearCommand(byte[] output, String message) {
        // An empty packet has no request byte to derive a reply code from, so nothing is reported.
        if (output == null || output.length == 0)
            return;
        // For example 0x85 & 0x7F gives 0x05, the code writeEDSCCallback registered its callback
        // under.
        BluetoothResponseCallback callback = this.getCommandResultCallback((byte)(output[0] & 0x7F));
        if (callback != null)
            callback.callback(false, new BluetoothResponseException(1, message));
    }

    /**
     * Creates the ECCAuth protocol on first use and keeps it; while authProtocol is null,
     * sendClearCommand fails each clear command.
     */
    public void sendAuthRequestSeedCallback(BluetoothResponseCallback callback) {
        if (authProtocol == null)
            authProtocol = new ECCAuth(this);
        ((ECCAuth)(this.authProtocol)).sendAuthRequestSeedCallback(callback);
    }

    private final byte kPhoneToDevice_KEY_GEN_REQ = (byte)0x81;
    private final byte kDeviceToPhone_KEY_GEN_RESP = (byte)0x01;
    /**
     * The packet is the single byte 0x81 and the outcome arrives as reply 0x01.
     */
    public void sendKeyGenerationRequestCallback(BluetoothResponseCallback callback) {
        this.setCommandResponseCallback(kDeviceToPhone_KEY_GEN_RESP, callback);

        byte[] output = new byte[1];
        output[0] = kPhoneToDevice_KEY_GEN_REQ;

        this.sendClearCommand(output);
    }

    /**
     * Set by each read request and read by the next KEY_PUB_READ reply, so with two overlapping
     * reads of different types both replies store into the field chosen by the later request.
     */
    private PublicKeyType publicKeyType;

    private final byte kPhoneToDevice_KEY_PUB_READ_REQ = (byte)0x82;
    private final byte kDeviceToPhone_KEY_PUB_READ_RESP = (byte)0x02;
    /**
     * Packet is [0x82, type ordinal]; a CA read, for example, sends 82 01.
     */
    public void readPublicKeyCallback(PublicKeyType type, BluetoothResponseCallback callback) {
        this.setCommandResponseCallback(kDeviceToPhone_KEY_PUB_READ_RESP, callback);

        this.publicKeyType = type;

        ByteBuffer output = ByteBuffer.allocate(2);
        output.put(kPhoneToDevice_KEY_PUB_READ_REQ);
        output.put((byte)type.ordinal());

        this.sendClearCommand(output.array());
    }


    private final byte kPhoneToDevice_KEY_PUB_WRITE_REQ = (byte)0x83;
    private final byte kDeviceToPhone_KEY_PUB_WRITE_RESP = (byte)0x03;
    /**
     * Takes the CA key from the manager as hex, requires exactly 65 bytes and sends [0x83, 0x01,
     * 64 key bytes], 66 bytes in all. Validation failures go straight to the callback, which is
     * registered only after both checks pass.
     */
    public void sendCAPublicKeyCallback(BluetoothResponseCallback callback) {
        if (manager.getServerPublicKey() == null) {
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(1, "Chiave CA Pubblica non presente nello smartphone"));
            return;
        }

        String server_pub_KeyHex = manager.getServerPublicKey();
        byte[] server_pub_KeyBytes = HexStringUtils.hexStringToByteArray(server_pub_KeyHex);
        if (server_pub_KeyBytes.length != UNCOMPRESSED_PUBLIC_KEY_LENGTH) {
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(1, "Chiave CA Pubblica lunghezza errata: " + server_pub_KeyBytes.length));
            return;
        }
        // N.B: the first byte is not considered when using the Public Key as a certificate
        byte[] server_pub_KeyData = Arrays.copyOfRange(server_pub_KeyBytes, 1, UNCOMPRESSED_PUBLIC_KEY_LENGTH);
        LogHelperLib.print_d("CA PUBLIC KEY", server_pub_KeyData);

        this.setCommandResponseCallback(kDeviceToPhone_KEY_PUB_WRITE_RESP, callback);

        ByteBuffer output = ByteBuffer.allocate(2 + server_pub_KeyData.length);
        output.put(kPhoneToDevice_KEY_PUB_WRITE_REQ);
        output.put((byte)PublicKeyType.CA.ordinal());
        output.put(server_pub_KeyData);

        this.sendClearCommand(output.array());
    }


    private final byte kPhoneToDevice_EDSC_READ_REQ = (byte)0x84;
    private final byte kDeviceToPhone_EDSC_READ_RESP = (byte)0x04;
    /**
     * One-byte request 0x84; a successful reply carries 64 certificate bytes starting at offset 3.
     */
    public void readEDSCCallback(BluetoothResponseCallback callback) {
        this.setCommandResponseCallback(kDeviceToPhone_EDSC_READ_RESP, callback);

        this.sendClearCommand(new byte[] { kPhoneToDevice_EDSC_READ_REQ });
    }


    private final byte kPhoneToDevice_EDSC_WRITE_REQ = (byte)0x85;
    private final byte kDeviceToPhone_EDSC_WRITE_RESP = (byte)0x05;
    /**
     * Sends 0x85 followed by every byte decoded from the hex string; reply 0x05 reports only
     * success or failure, never an exception object.
     */
    public void writeEDSCCallback(String edsc, BluetoothResponseCallback callback) {
        this.setCommandResponseCallback(kDeviceToPhone_EDSC_WRITE_RESP, callback);

        byte[] certificateBytes = HexStringUtils.hexStringToByteArray(edsc);
        LogHelperLib.print_d("EDSC", certificateBytes);

        ByteBuffer output = ByteBuffer.allocate(1 + certificateBytes.length);
        output.put(kPhoneToDevice_EDSC_WRITE_REQ);
        output.put(certificateBytes);

        this.sendClearCommand(output.array());
    }


    /**
     * Replies carry the status at index 2 and any payload from index 3; a reply too short to hold
     * a status is treated as the generic error 0x80.
     */
    private static byte responseCode(byte[] data) {
        return (data != null && data.length > 2) ? data[2] : (byte)0x80;
    }

    /**
     * Clears the superclass state, then the ECCAuth state; the exact-class check skips any other
     * protocol type, including subclasses of ECCAuth.
     */
    @Override
    public void reset() {
        super.reset();

        if (authProtocol != null && authProtocol.getClass() == ECCAuth.class) {
            ((ECCAuth)authProtocol).reset();
        }
    }


    /**
     * Key and certificate replies (0x01 to 0x05) are handled here only while authenticated;
     * otherwise they go to the superclass like any unknown code. Configuration replies 0x13 and
     * 0x12 are handled in either state. Each handled branch ends by invoking the callback
     * registered under the same code, if there is one.
     */
    @Override
    public void didReceiveCommand(byte cmd, byte[] data) throws Exception {
        boolean isAuth = this.isAuthenticated;

        boolean result = false;
        BluetoothResponseException responseException = null;
        if (kDeviceToPhone_KEY_GEN_RESP == cmd && isAuth) {
            LogHelperLib.i("PPLPeripheral", "KEY_GEN_RESP");

            // Status 0 succeeds and 0x80 and 0x86 get messages; any other status reaches the
            // callback as false with a null exception.
            byte resp = responseCode(data);
            if (resp == (byte)0) {
                LogHelperLib.i("PPLPeripheral", "RES OK");
                result = true;

            } else if (resp == (byte)0x80) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore generico nella procedura di generazione chiavi");
                responseException = new BluetoothResponseException((int)resp, "Errore generico nella procedura di generazione chiavi");

            } else if (resp == (byte)0x86) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore di accesso, hardware non inizializzato");
                responseException = new BluetoothResponseException((int)resp, "Errore di accesso, hardware non inizializzato");
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null) {
                callback.callback(result, responseException);
            }

        } else if (kDeviceToPhone_KEY_PUB_READ_RESP == cmd && isAuth) {
            LogHelperLib.i("PPLPeripheral", "KEY_PUB_READ_RESP");

            byte resp = responseCode(data);
            if (resp == (byte)0) {
                // The key is the 64 bytes after the status, so a successful reply needs at least
                // 67 bytes; if publicKeyType is null the call still reports success but neither
                // field changes.
                byte[] keyData = new byte[64];
                if (data.length < 3 + keyData.length) {
                    LogHelperLib.e("PPLPeripheral", "RES KO: Lunghezza risposta errata: " + data.length);
                    responseException = new BluetoothResponseException(1, "Lunghezza risposta errata: " + data.length);
                } else {
                    LogHelperLib.i("PPLPeripheral", "RES OK");
                    result = true;

                    System.arraycopy(data, 3, keyData, 0, keyData.length);
                    if (publicKeyType == PublicKeyType.CA) {
                        CAPublicKey = HexStringUtils.printHexBinary(keyData);
                        LogHelperLib.print_d("CA PUBLIC KEY", keyData);
                    } else if (publicKeyType == PublicKeyType.DevicePublic) {
                        devicePublicKey = HexStringUtils.printHexBinary(keyData);
                        LogHelperLib.print_d("DEVICE PUBLIC KEY", keyData);
                    }
                }

            } else if (resp == (byte)0x80) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore generico, la chiave non è stata trovata");
                responseException = new BluetoothResponseException((int)resp, "Errore generico, la chiave non è stata trovata");

            } else if (resp == (byte)0x81) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore di CRC, la chiave pubblica non è valida o non è mai stata memorizzata");
                responseException = new BluetoothResponseException((int)resp, "Errore di CRC, la chiave pubblica non è valida o non è mai stata memorizzata");

            } else {
                LogHelperLib.e("PPLPeripheral", "RES KO: Unknown error");
                responseException = new BluetoothResponseException((int)resp, "Unknown error");
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null) {
                callback.callback(result, responseException);
            }

        } else if(kDeviceToPhone_KEY_PUB_WRITE_RESP == cmd && isAuth) {
            LogHelperLib.i("PPLPeripheral", "KEY_PUB_WRITE_RESP");
            // Status 0 succeeds and 0x80, 0x84 and 0x86 get messages; any other status is reported
            // as false with no exception.
            byte resp = responseCode(data);
            if (resp == (byte)0) {
                LogHelperLib.i("PPLPeripheral", "RES OK");
                result = true;

            } else if (resp == (byte)(0x80)) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore generico non codificato");
                responseException = new BluetoothResponseException((int)resp, "Errore generico non codificato");

            } else if (resp == (byte)(0x84)) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore di Formattazione l’ID della chiave richiesta non è valida");
                responseException = new BluetoothResponseException((int)resp, "Errore di Formattazione l’ID della chiave richiesta non è valida");

            } else if (resp == (byte)(0x86)) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore di accesso, hardware gestione memorizzazione non inizializzato");
                responseException = new BluetoothResponseException((int)resp, "Errore di accesso, hardware gestione memorizzazione non inizializzato");
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null)
                callback.callback(result, responseException);

        } else if(kDeviceToPhone_EDSC_READ_RESP == cmd && isAuth) {
            LogHelperLib.i("PPLPeripheral", "EDSC_READ_RESP");
            byte resp = responseCode(data);
            if (resp == (byte)0) {
                // 65 bytes: a 0x04 prefix set here plus the 64 bytes from offset 3, so the reply
                // again needs at least 67 bytes.
                byte[] keyData = new byte[64+1];
                if (data.length < 3 + keyData.length - 1) {
                    LogHelperLib.e("PPLPeripheral", "RES KO: Lunghezza risposta errata: " + data.length);
                    responseException = new BluetoothResponseException(1, "Lunghezza risposta errata: " + data.length);
                } else {
                    LogHelperLib.i("PPLPeripheral", "RES OK");
                    result = true;

                    // The prefix is not taken from the reply; it restores the uncompressed-point
                    // form.
                    keyData[0] = 0x04;
                    System.arraycopy(data, 3, keyData, 1, keyData.length-1);
                    EDSC = HexStringUtils.printHexBinary(keyData);
                }

            } else if (resp == (byte)0x80) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore generico, la chiave non è stata trovata");
                responseException = new BluetoothResponseException((int)resp, "Errore generico, la chiave non è stata trovata");

            } else if (resp == (byte)0x81) {
                LogHelperLib.e("PPLPeripheral", "RES KO: Errore di CRC, la chiave pubblica non è valida o non è mai stata memorizzata");
                responseException = new BluetoothResponseException((int)resp, "Errore di CRC, la chiave pubblica non è valida o non è mai stata memorizzata");

            } else {
                LogHelperLib.e("PPLPeripheral", "RES KO: Unknown error");
                responseException = new BluetoothResponseException((int)resp, "Unknown error");
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null) {
                callback.callback(result, responseException);
            }

        } else if(kDeviceToPhone_EDSC_WRITE_RESP == cmd && isAuth) {
            LogHelperLib.i("PPLPeripheral", "EDSC_WRITE_RESP");
            // Only status 0 counts as success, and no status produces an exception.
            byte resp = responseCode(data);
            if (resp == (byte)0) {
                LogHelperLib.i("PPLPeripheral", "RES OK");
                result = true;
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null)
                callback.callback(result, null);

        } else if((byte)0x13 == cmd) {
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG");
            byte[] bytes = data;
            // This reply is not read through responseCode: byte 2 holds the flags and bytes 3-4
            // the timeout, so at least 5 bytes are needed for STLConnectionConfiguration to parse
            // it without underflow.
            if (bytes == null || bytes.length < 5) {
                int length = bytes == null ? 0 : bytes.length;
                LogHelperLib.e("PPLPeripheral", "RES KO: Lunghezza risposta errata: " + length);

                BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
                if (callback != null)
                    callback.callback(false, new BluetoothResponseException(1, "Lunghezza risposta errata: " + length));
            } else {
                connectionConfiguration = new STLConnectionConfiguration(ByteBuffer.wrap(bytes));

                BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
                if (callback != null)
                    callback.callback(true, null);
            }

        } else if((byte)0x12 == cmd) {
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG");
            // Status 0x10 means a malformed command that left the settings unchanged; any other
            // non-zero status reports false with no exception.
            byte resp = responseCode(data);
            if (resp == (byte)0) {
                LogHelperLib.i("PPLPeripheral", "RES OK");
                result = true;

            } else if (resp == (byte)0x10) {
                responseException = new BluetoothResponseException((int)resp, "Esito KO formato comando errato. Il valore dei parametri rimane invariato");
            }

            BluetoothResponseCallback callback = this.getCommandResultCallback(cmd);
            if (callback != null)
                callback.callback(result, responseException);

        } else {
            // Unlisted codes, and key or certificate replies that arrive while not authenticated,
            // go to SteelPeripheral's handling.
            super.didReceiveCommand(cmd, data);
        }
    }
}
