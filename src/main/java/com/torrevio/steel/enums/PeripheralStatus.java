package com.torrevio.steel.enums;

/**
 * The server's peripheral status codes; Unknown is below every other state and Installed is the
 * highest.
 */
public enum PeripheralStatus {
    PeripheralStatusUnknown(0),
    PeripheralStatusAdded(1),
    PeripheralStatusUninstalled(2),
    PeripheralStatusInstalling(3),
    PeripheralStatusInstalled(4);

    private final int value;

    PeripheralStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
