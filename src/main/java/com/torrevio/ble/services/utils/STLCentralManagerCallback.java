package com.torrevio.ble.services.utils;

/**
 * callback for STLCentralManager will send these objects to client for changes
 */
public interface STLCentralManagerCallback {
    /**
     * Called by STLCentralManager to report authentication, status and signal strength results to
     * the client.
     */
    void onAuthenticateResult(boolean isSucceeded);
    void onStatusResult(byte status);
    void onRssiResult(int rssi);
}
