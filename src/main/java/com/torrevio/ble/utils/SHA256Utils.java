/*
 * Computes SHA-256 digests and formats bytes as uppercase hex.
 */
package com.torrevio.ble.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Utils {

    public static byte[] getHash(byte[] data) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            LogHelperLib.e("SHA256Utils", "Exception", e);
        }

        digest.reset();
        return digest.digest(data);
    }

    public static String bin2hex(byte[] data) {
        // Signum 1 reads the bytes as unsigned, and the width keeps leading zeros, so {0x00, 0x0A}
        // gives "000A".
        return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
    }
}
