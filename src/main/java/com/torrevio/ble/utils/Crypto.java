/*
 * AES helpers: string encryption with a key derived from a passphrase, optionally SHA-1 hashed,
 * that returns uppercase hex; raw 16-byte block encryption; and the hex conversions both share.
 * The string encrypt and decrypt need the same passphrase and hash flag, and decrypt expects the
 * hex text that encrypt produced.
 */
package com.torrevio.ble.utils;

import com.torrevio.steelbase.utils.LogHelperBase;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final String TAG = Crypto.class.getSimpleName();
    /**
     * Used only by the byte-array encrypt and decrypt; the string methods use transformation
     * instead.
     */
    private static final String CIPHER_MODE = "AES/ECB/PKCS7Padding";
    private static final String transformation = "AES/ECB/PKCS5Padding";
    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(
            final String plaintext,
            final String encryptionKey,
            boolean hash
    ) throws
            IOException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException {
        String encryptedString = "";
        try {
            // Key derivation: the passphrase bytes, optionally replaced by their 20-byte SHA-1
            // digest, are then cut or zero-padded to 16 bytes, so a 3-byte passphrase without
            // hashing becomes those 3 bytes plus 13 zeros.
            byte[] key = encryptionKey.getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            if (hash) {
                sha = sha == null ? MessageDigest.getInstance("SHA-1") : sha;
                key = sha.digest(key);
            }
            key = Arrays.copyOf(key, 16); // use only first 128 bit
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // The plaintext goes to hex and straight back, so the cipher sees its default-charset
            // bytes; padding rounds up to whole 16-byte blocks, so 5 bytes yield 16 bytes, or 32
            // hex characters.
            encryptedString = toHex(
                    cipher.doFinal(
                            toByte(toHex(plaintext))
                    )
            );
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            // A block or padding failure is logged and leaves "" as the result; other failures
            // propagate as the declared exceptions.
            LogHelperBase.e(TAG, e.getLocalizedMessage());
        }
        return encryptedString;
    }

    public static String decrypt(
            String encryptedString,
            String encryptionKey,
            boolean hash
    ) throws
            IOException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException {

        // The key must be derived exactly as encrypt derived it, hash flag included, or doFinal
        // fails with a padding error.
        byte[] key = encryptionKey.getBytes("UTF-8");

        if (hash) {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            key = sha.digest(key);
        }
        key = Arrays.copyOf(key, 16); // use only first 128 bit
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        String decrypted_string = "";
        try {
            decrypted_string = new String(
                    cipher.doFinal(
                            toByte(encryptedString)
                    ),
                    "UTF-8"
            );
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            LogHelperBase.e(TAG, e.getLocalizedMessage());
            // Unlike encrypt, a bad block or padding is rethrown wrapped in IOException, so a
            // failed decrypt never returns an empty string.
            throw new IOException(e);
        }
        return decrypted_string;
    }

    public static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        // Only a 16-byte key and a single 16-byte block are accepted; any other length logs and
        // returns null. Padding adds a full block, so 16 input bytes encrypt to 32.
        if (16 != raw.length) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: raw.length != 16");
            return null;
        }
        if (16 != clear.length) {
            LogHelperBase.e(TAG, "ILLEGAL ARGUMENT: clear.length != 16");
            return null;
        }
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(CIPHER_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        LogHelperBase.i(TAG, "encrypted result: " + toHex(encrypted));
        return encrypted;
    }

    public static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        // There are no length checks here, so a wrong key size or ciphertext length surfaces as an
        // exception from the cipher.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(CIPHER_MODE);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }
    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    public static byte[] toByte(String hexString) {
        // Reads pairs of hex digits; an odd trailing character is ignored and a non-hex pair
        // throws NumberFormatException. byteValue wraps, so "FF" parses to 255 and is stored as
        // -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    //  toHex() with check for null parameter
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (byte aBuf : buf) {
            appendHex(result, aBuf);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking after the shift keeps negative bytes in range: for -1, (-1 >> 4) & 0x0f = 15 and
        // -1 & 0x0f = 15, giving "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public static void testAES128() {

        try {
            // Encrypts one fixed key and block and discards the result, so the only effect is
            // encrypt's log line or a logged exception.
            byte[] rawKey = new byte[]{
                    0x00,
                    0x01,
                    0x02,
                    0x03,
                    0x04,
                    0x05,
                    0x06,
                    0x07,
                    0x08,
                    0x09,
                    0x0A,
                    0x0B,
                    0x0C,
                    0x0D,
                    0x0E,
                    0x0F
            };
            byte[] result = new byte[]{
                    0x00,
                    0x11,
                    0x22,
                    0x33,
                    0x44,
                    0x55,
                    0x66,
                    0x77,
                    (byte) 0x88,
                    (byte) 0x99,
                    (byte) 0xAA,
                    (byte) 0xBB,
                    (byte) 0xCC,
                    (byte) 0xDD,
                    (byte) 0xEE,
                    (byte) 0xFF
            };
            encrypt(rawKey, result);
        } catch (Exception e) {
            LogHelperBase.i("Crypto", "Exception: " + e);
        }
    }
}
