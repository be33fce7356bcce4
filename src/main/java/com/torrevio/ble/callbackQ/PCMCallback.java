/*
 * Receives a PCM result object through its single callback method.
 */
package com.torrevio.ble.callbackQ;

public interface PCMCallback {
    public abstract void callback(PCM data);
}
