/*
 * Pairs a one-byte key identifier with its key bytes, storing and returning the array itself,
 * uncopied.
 */
package com.obmerex;

public class ECC_OTP {
    private final byte idKey;
    private final byte[] valueKey;

    public ECC_OTP(byte idKey, byte[] valueKey) {
        this.idKey = idKey;
        this.valueKey = valueKey;
    }

    public byte getIdKey() {
        return this.idKey;
    }

    public byte[] getValueKey() {
        return this.valueKey;
    }
}
