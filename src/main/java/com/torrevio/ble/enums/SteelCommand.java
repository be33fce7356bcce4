/*
 * Commands a peripheral can be sent; IPeripheral maps each to a byte.
 */
package com.torrevio.ble.enums;

public enum SteelCommand {
    None,
    GetStatus,
    Impulse,
    Activate,
    Deactivate,
    Open,
    CloseAuto,
    Close1Time,
    CloseFull;
}
