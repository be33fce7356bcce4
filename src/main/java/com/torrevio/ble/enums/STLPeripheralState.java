/*
 * Connection stages of a peripheral, from disconnected up to authenticated.
 */
package com.torrevio.ble.enums;

public enum STLPeripheralState {
    Disconnected,
    Connecting,
    Connected,
    Authenticating,
    Authenticated
}
