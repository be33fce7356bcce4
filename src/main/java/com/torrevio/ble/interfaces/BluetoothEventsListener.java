/*
 * Receives per-device notices, keyed by btcode, when discovery or proximity changes.
 */
package com.torrevio.ble.interfaces;

import com.torrevio.ble.enums.STLProximity;

public interface BluetoothEventsListener {
    public void discoveryChanged(String btcode, boolean discovered);
    public void proximityChanged(String btcode, STLProximity proximity);
}
