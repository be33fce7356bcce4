/*
 * Pairs each permission role with a numeric code; the codes have gaps, so lookup scans the
 * constants rather than indexing by ordinal.
 */
package com.torrevio.ble.enums;

public enum STLPermissions {
    PermissionUndefined(0),
    PermissionInstallerFW(2),
    PermissionInstallerHW(4),
    PermissionAdmin(5),
    PermissionAdminOwner(6),
    PermissionOwner(7),
    PermissionGuest(8),
    PermissionSuperguest(9);

    private final int type;

    STLPermissions(int type) {
        this.type = type;
    }

    /**
     * Linear search over values(); a code with no match, such as 1 or 3, returns null, so callers
     * must check.
     */
    public static STLPermissions valueWith(int type) {

        for (STLPermissions state : values()) {
            if (state.getNumericType() == type) {
                return state;
            }
        }
        return null;
    }

    public int getNumericType() {
        return type;
    }
}
