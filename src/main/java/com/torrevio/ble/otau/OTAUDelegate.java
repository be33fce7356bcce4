/*
 * Callbacks that an update process reports to: progress, connection and mode changes, status text,
 * errors, a key value and the start of an update.
 */
package com.torrevio.ble.otau;

public interface OTAUDelegate {
    void otauError(Error ex);
    void exitedOTAU(String message, Error ex);
    void didUpdateProgress(float percent);
    void didChangeConnectionState(boolean disconnected);
    void didChangeMode(boolean connected);
    void statusMessage(String state);
    void didGetCsKeyValue(byte[] csKeyValue);
    void didStartOTAU();
}
