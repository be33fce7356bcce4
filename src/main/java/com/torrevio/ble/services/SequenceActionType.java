/*
 * Names the steps of an action sequence: user triggers such as button presses or gestures, plus
 * GATT connection, authentication and characteristic-change events.
 */
package com.torrevio.ble.services;

public enum SequenceActionType {
    CarouselButtonPressed,
    LockListButtonPressed,
    AutoOpenTriggered,
    TocTocTriggered,
    GATTConnect,
    GATTConnectionStateChanged,
    GATTConnectionStateChangedToConnected,
    GATTConnectionStateChangedToDisconnected,
    OnAuthenticateResult,
    OnDisconnectResult,
    OnCharacteristicDidChange,
    TwistAndOpenTriggered,
    ShakeAndOpenTriggered
}
