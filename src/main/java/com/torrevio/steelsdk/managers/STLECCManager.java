package com.torrevio.steelsdk.managers;

import android.text.TextUtils;

import com.torrevio.ble.peripherals.ECCPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

/**
 * Utility methods to help with the setup flow of ECC peripherals
 *
 */
public class STLECCManager {

    private static final String TAG = STLECCManager.class.getSimpleName();

    /**
     * Preference key templates filled with the btcode, so "AB12" gives "AB12_public_key" and
     * "AB12_EDSC". These stored values let steps 2 and 3 work when the in-memory fields are empty.
     */
    private static final String STD_DEF_PERIPHERAL_PUBLIC_KEY = "%s_public_key";
    private static final String STD_DEF_PERIPHERAL_EDSC = "%s_EDSC";

    /**
     * ECC setup 1/3: begin key init
     * <strong>required a connected and authenticated peripheral</strong>
     * <ul>
     * <li>send the CA certificate on peripheral</li>
     * <li>ask peripheral to generate keypair</li>
     * <li>read generated public key to upload to server</li>
     * </ul>
     * <p>
     * after this point the server EDSC certificate for this certain peripheral can be requested
     *
     * @see #uploadEDSC(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     * @see #requestEDSC(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     */
    public static void setupPeripheral(final ECCPeripheral peripheral, final com.torrevio.steel.network.models.Peripheral networkPeripheral,
                                       final BluetoothResponseCallback callback) {

        LogHelperSdk.i(TAG, "ECC setup 1/3: begin key init and CA upload on peripheral");
        // Only the connection is checked here. Authentication is up to the caller.
        if (!peripheral.isConnected()) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: peripheral not connected. use ECC Auth Seed before calling setup.");
            if (callback != null)
                callback.callback(false,
                        new BluetoothResponseException(1, "Peripheral not connected"));
            return;
        }

        // send CA
        LogHelperSdk.i(TAG, "ECC setup: sending CA Public key");
        // The three BLE steps are strictly nested: send the CA key, generate keys, then read the
        // public key. Each starts only after the previous one succeeds, and the first failure ends
        // the chain with the error wrapped.
        peripheral.sendCAPublicKeyCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException error) {
                if (success) {
                    // request generate KeyPair
                    LogHelperSdk.i(TAG, "ECC setup: generate Public / Private key pair ...");
                    peripheral.sendKeyGenerationRequestCallback(new BluetoothResponseCallback() {
                        @Override
                        public void callback(boolean success, BluetoothResponseException error) {
                            if (success) {
                                // obtain the Public key
                                LogHelperSdk.i(TAG, "ECC setup: reading Public Key ...");
                                peripheral.readPublicKeyCallback(ECCPeripheral.PublicKeyType.DevicePublic, new BluetoothResponseCallback() {
                                    @Override
                                    public void callback(boolean success, BluetoothResponseException error) {
                                        // The public key is stored only on success. Failure still
                                        // reaches callback, with the read error wrapped.
                                        if (!success) {
                                            LogHelperSdk.e(TAG, "ECC setup: read public key failed: " + error);
                                        } else {
                                            LogHelperSdk.i(TAG, "ECC setup: read Public Key OK");
                                            // save public key for future usages
                                            Prefs.getInstance().saveStringToPrefs(String.format(STD_DEF_PERIPHERAL_PUBLIC_KEY, peripheral.btcode),
                                                    peripheral.devicePublicKey);
                                        }

                                        // return data to user callback
                                        if (callback != null)
                                            callback.callback(success, success ? null : new BluetoothResponseException(error));
                                    }
                                });
                            } else {
                                LogHelperSdk.e(TAG, "ECC setup: send key gen request failed: " + error);
                                if (callback != null)
                                    callback.callback(false, new BluetoothResponseException(error));
                            }
                        }
                    });
                } else {
                    LogHelperSdk.e(TAG, "ECC setup: send CA public failed: " + error);
                    if (callback != null)
                        callback.callback(false, new BluetoothResponseException(error));
                }
            }
        });
    }

    /**
     * ECC setup 2/3: asks the server to sign the Public key
     * <strong>required the Public Key read in the previous step</strong>
     * <ul>
     * <li>upload the Public Key to server</li>
     * <li>read and store server EDSC certificate for this certain peripheral</li>
     * </ul>
     * <p>
     * after this point the EDSC certificate can be send ON peripheral
     *
     * @see #setupPeripheral(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     * @see #uploadEDSC(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     */
    public static void requestEDSC(final ECCPeripheral eccPeripheral, final com.torrevio.steel.network.models.Peripheral networkPeripheral, final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "ECC setup 2/3: requesting EDSC to server ...");
        // fall back to the public key saved in step 1
        if (TextUtils.isEmpty(eccPeripheral.devicePublicKey))
            eccPeripheral.devicePublicKey = Prefs.getInstance().getStringFromPrefs(String.format(STD_DEF_PERIPHERAL_PUBLIC_KEY, eccPeripheral.btcode), "");
        // If the key is neither in memory nor stored, this fails with code 1 before any network
        // call.
        if (TextUtils.isEmpty(eccPeripheral.devicePublicKey)) {
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(1, "Device Public Key not found"));
            return;
        }

        networkPeripheral.requestEDSC(eccPeripheral.devicePublicKey, true, (valid, endDevice, error) -> {
            if (valid) {
                LogHelperSdk.i(TAG, "ECC setup: EDSC received and saved");
                // The certificate is set on the peripheral's EDSC field and also stored per btcode
                // for uploadEDSC.
                eccPeripheral.EDSC = endDevice.certificate;
                Prefs.getInstance().saveStringToPrefs(String.format(STD_DEF_PERIPHERAL_EDSC, eccPeripheral.btcode), endDevice.certificate);

                // ricevuto anche il codice segreto, quindi salvo
                if (!TextUtils.isEmpty(endDevice.EDCC)) {
                    // EDCC is saved in the stored peripheral record, when one exists for this
                    // btcode, and also in the networkPeripheral passed in.
                    com.torrevio.steel.network.models.Peripheral peripheral = PeripheralDAO.find(eccPeripheral.btcode);
                    if (peripheral != null) {
                        peripheral.setSecretCode(endDevice.EDCC);
                        PeripheralDAO.createOrUpdate(peripheral);
                    }
                    networkPeripheral.setSecretCode(endDevice.EDCC);
                }
            } else {
                LogHelperSdk.e(TAG, "ECC setup: EDSC NOT received with error: " + error);
            }
            // The error is mapped as follows. Valid gives null, and a server error keeps its code
            // and message. A failure with no error object becomes code 1, "Internal server error".
            if (callback != null)
                callback.callback(valid, valid ? null
                        : error != null ? new BluetoothResponseException(error.error_code, error.error_message)
                        : new BluetoothResponseException(1, "Internal server error"));
        });
    }

    /**
     * ECC setup 3/3: upload the previosly downloaded certificate on peripheral
     * <strong>required a connected and authenticated peripheral.</strong> See {@link #setupPeripheral(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)}
     * for procedure
     * <p>
     * after this point the peripheral is ready to be used
     *
     * @see #requestEDSC(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     * @see #setupPeripheral(ECCPeripheral, com.torrevio.steel.network.models.Peripheral, BluetoothResponseCallback)
     */
    public static void uploadEDSC(final ECCPeripheral peripheral, final com.torrevio.steel.network.models.Peripheral networkPeripheral, final BluetoothResponseCallback callback) {
        LogHelperSdk.i(TAG, "ECC setup 3/3: uploading EDSC on peripheral ...");
        // This is the same connection guard as step 1, returning code 1.
        if (!peripheral.isConnected()) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: peripheral not connected. use ECC Auth Seed before calling setup.");
            if (callback != null)
                callback.callback(false,
                        new BluetoothResponseException(1, "Peripheral not connected"));
            return;
        }
        // The certificate in memory is used first, then the one stored by requestEDSC.
        if (TextUtils.isEmpty(peripheral.EDSC)) {
            peripheral.EDSC = Prefs.getInstance().getStringFromPrefs(String.format(STD_DEF_PERIPHERAL_EDSC, peripheral.btcode), "");
        }
        // A missing certificate fails with code 2, distinct from code 1 for a disconnected
        // peripheral.
        if (TextUtils.isEmpty(peripheral.EDSC)) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: peripheral not connected. use ECC Auth Seed before calling setup.");
            if (callback != null)
                callback.callback(false,
                        new BluetoothResponseException(2, "peripheral EDSC certificate not found"));
            return;
        }

        // Success of this write completes the three-step setup.
        peripheral.writeEDSCCallback(peripheral.EDSC, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException error) {
                if (success)
                    LogHelperSdk.i(TAG, "ECC setup: EDSC uploaded on peripheral. procedure completed");
                else
                    LogHelperSdk.e(TAG, "ECC setup: EDSC NOT uploaded on peripheral with error: " + error);
                if (callback != null)
                    callback.callback(success, success ? null : new BluetoothResponseException(error));
            }
        });
    }
}
