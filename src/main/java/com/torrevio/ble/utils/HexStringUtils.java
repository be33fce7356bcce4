/*
 * Converts between hex strings and byte arrays.
 */
package com.torrevio.ble.utils;

public class HexStringUtils {

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static byte[] hexStringToByteArray(String s) {
        if (s == null) return new byte[0];
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // A non-hex character adds -1 from Character.digit instead of throwing, and an
            // odd-length string throws StringIndexOutOfBoundsException on its last pair.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String printHexBinary(byte[] data) {
        if(data == null) return null;
        StringBuilder r = new StringBuilder(data.length*2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        // The output is lowercase even though the table is uppercase: {0x0A} gives "0a".
        return r.toString().toLowerCase();
    }
}
