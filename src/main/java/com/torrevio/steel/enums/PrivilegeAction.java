/*
 * Pairs each privilege action constant with the snake_case string the server uses for it.
 */
package com.torrevio.steel.enums;

/**
 * The server's action strings held by a privilege.
 */
public enum PrivilegeAction {
    UsePeripheral("use_peripheral"),
    CheckUsage("check_usage"),
    OtauPeripheral("otau_peripheral"),
    TestPeripheral("test_peripheral"),
    AdminPeripheral("admin_peripheral");

    private final String value;

    PrivilegeAction(String value) {
        this.value = value;
    }

    /**
     * Gives the wire string, for example use_peripheral for UsePeripheral.
     */
    public String getValue() {
        return value;
    }
}
