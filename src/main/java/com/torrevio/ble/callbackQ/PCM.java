/*
 * Holds the outcome of one GATT operation: device, service, characteristic, error and operation
 * name, all set by the constructor into public mutable fields and passed to a PCMCallback.
 */
package com.torrevio.ble.callbackQ;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class PCM {
    public BluetoothGattCharacteristic PCMCharacteristic = null;
    public Error PCMError = null;
    public String PCMName = null;
    public BluetoothDevice PCMPeripheral = null;
    public BluetoothGattService PCMService = null;

    public PCM(BluetoothDevice peripheral, BluetoothGattService service, BluetoothGattCharacteristic characteristic, Error error, String operation) {
        this.PCMCharacteristic = characteristic;
        this.PCMError = error;
        this.PCMName = operation;
        this.PCMPeripheral = peripheral;
        this.PCMService = service;
    }

    /**
     * Prints only the error and operation name; the device, service and characteristic are left
     * out.
     */
    @Override
    public String toString() {
        return "PCM{" +
                ", PCMError=" + PCMError +
                ", PCMName='" + PCMName + '\'' +
                '}';
    }
}
