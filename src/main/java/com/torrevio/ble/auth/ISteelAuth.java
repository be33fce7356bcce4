/*
 * Defines what each BLE authentication scheme must provide: starting and finishing the handshake,
 * sending commands protected by the scheme, and processing notifications, returning the value the
 * caller should use.
 */
package com.torrevio.ble.auth;

import android.bluetooth.BluetoothGattCharacteristic;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.KeyGenerationCallback;

import java.util.Date;

public abstract class ISteelAuth {

    private String TAG;
    public abstract void authenticate(Date date, boolean bQueueIt);

    public abstract void clearAuthentication();
    public abstract void authenticationFinished();
    public abstract short getSecretPage();

    public abstract void sendSecureCommand(byte[] dataToSend);
    public abstract void sendSecureCommand(String message, byte[] dataToSend);
    public abstract void sendSecureCommand(String label, byte[] dataToSend,
                                           BluetoothResponseCallback callback);
    public abstract byte[] onCharacteristicChanged(BluetoothGattCharacteristic characteristic,
                                                   byte[] characteristicValue, byte opcode);

    public abstract void initKeyGenerationCallback(KeyGenerationCallback callback);

    /**
     * Public flag that subclasses set when the device answers the handshake; it starts false and
     * nothing here resets it.
     */
    public boolean authResponseReceived = false;
}
