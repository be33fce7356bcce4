/*
 * Maps each coupon type to the lower-case string the server uses, which getValue returns.
 */
package com.torrevio.steel.utilities;

/**
 * The server's coupon type strings.
 */
public enum CouponType {
    Peripheral("peripheral"),
    Privilege("privilege"),
    Register("register");

    private final String value;

    CouponType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
