package com.torrevio.steel.enums;

/**
 * The server's privilege status codes; Deleted is the lowest.
 */
public enum PrivilegeStatus {
    PrivilegeStatusDeleted(-1),
    PrivilegeStatusDisabled(0),
    PrivilegeStatusPending(1),
    PrivilegeStatusPendingAcceptance(2),
    PrivilegeStatusPendingReset(3),
    PrivilegeStatusActive(4);

    private final int value;

    PrivilegeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
