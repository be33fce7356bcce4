package com.torrevio.steel.utilities;

/**
 * String form of bytes for AESUtilities: standard Base64 without line breaks.
 */
public class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
