/*
 * Declares the connection contract for discovered peripherals: three connectCallback overloads
 * take connect, secure-connect and disconnect callbacks, alongside plain connect, disconnect,
 * identify and a discovery check.
 */
package com.torrevio.ble.peripherals;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;

public interface ISTLDiscoveredPeripheral {
    void connectCallback(BluetoothResponseCallback onConnectCallback);
    void connectCallback(BluetoothResponseCallback onConnectCallback, BluetoothResponseCallback secureConnectCallback);
    void connectCallback(BluetoothResponseCallback onConnectCallback, BluetoothResponseCallback secureConnectCallback, BluetoothResponseCallback onDisconnectCallback);
    void disconnect();
    void sendIdentify();
    void connect();
    boolean isDiscovered();
}
