/*
 * Reports the connection state together with an integer signal-strength reading.
 */
package com.torrevio.ble.peripherals.callbacks;

public interface RSSICallback {
    void callback(boolean connected, int rssi);
}
