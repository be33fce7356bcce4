/*
 * AES-CBC helper whose key and IV both come from one SHA-384 hash of the passphrase, so the same
 * passphrase always gives the same key and IV. Construction runs init once, and encrypt and
 * decrypt then re-init the shared Cipher on each call. The String variants wrap the byte variants
 * with UTF-8 and Base64. Every failure is logged and turned into a null return rather than thrown.
 */
package com.torrevio.steel.utilities;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtilities
{
    private final String TAG = AESUtilities.class.getName();

    private final static String secretSetting   = "AES";
    private static final String encodingSetting = "UTF-8";
    private static final String digestSetting   = "SHA-384";
    private static final String cipherSetting   = "AES/CBC/PKCS5Padding";

    /**
     * Full 48-byte SHA-384 output; keySha and iv are slices of it.
     */
    private byte[] digest;

    private byte[] keySha;
    byte[] iv;


    private Cipher cipher;
    private SecretKeySpec skeySpec;
    private IvParameterSpec ivSpec;

    public AESUtilities(String key)
    {
        // With a null passphrase init never runs, so cipher stays null and every later encrypt or
        // decrypt call fails inside its try and returns null.
        if(key == null)
        {
            LogHelperFacade.e(TAG, "passphrase is NULL");
            return;
        }

        try
        {
            byte[] inputBytes = key.getBytes(encodingSetting);
            init(inputBytes);
        }
        catch (Exception e)
        {
            LogHelperFacade.e(TAG, "Exception", e);
        }
    }

    public AESUtilities(byte[] key)
    {
        init(key);
    }

    private void init(byte[] inputBytes)
    {
        try
        {
            // SHA-384 yields exactly 48 bytes: bytes 0 to 31 become the 256-bit AES key and bytes
            // 32 to 47 the 16-byte IV, so the two slices never overlap.
            digest = MessageDigest.getInstance(digestSetting).digest(inputBytes);
            keySha = Arrays.copyOfRange(digest, 0, 32);
            iv      = Arrays.copyOfRange(digest, 32, 48);

            ivSpec = new IvParameterSpec(iv);

            skeySpec = new SecretKeySpec(keySha, secretSetting);

            cipher = Cipher.getInstance(cipherSetting);
        }
        catch (Exception e)
        {
            LogHelperFacade.e(TAG, "Exception", e);
        }
    }

    public String encrypt(String plainText)
    {
        try
        {
            byte[] textInBytes = plainText.getBytes(encodingSetting);
            byte[] encryptedText = encrypt(textInBytes);
            return Base64.encode(encryptedText);
        }

        catch (Exception e)
        {
            LogHelperFacade.e(TAG, "Error while encrypt: " + e.getLocalizedMessage());
        }

        return null;
    }

    public byte[] encrypt(byte[] textInBytes)
    {
        try
        {
            // Re-initialising before each call lets one instance switch freely between encrypting
            // and decrypting, but the Cipher is shared state, so calls on one instance should not
            // overlap across threads.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            return cipher.doFinal(textInBytes);
        }

        catch(Exception e)
        {
            LogHelperFacade.e(TAG, "Error while encrypt: " + e.getLocalizedMessage());
        }

        return null;
    }

    public String decrypt(String plainText)
    {
        try
        {
            byte[] textInBytes = Base64.decode(plainText);
            return new String(decrypt(textInBytes));
        }

        catch (Exception e)
        {
            LogHelperFacade.e(TAG, "Error while decrypt: " + e.getLocalizedMessage());
        }

        return null;
    }

    public byte[] decrypt(byte[] textInBytes)
    {
        try
        {
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            byte[] decodedText = cipher.doFinal(textInBytes);

            return decodedText;
        }

        catch(Exception e)
        {
            LogHelperFacade.e(TAG, "Error while decrypt: " + e.getLocalizedMessage());
        }

        return null;
    }

    /**
     * Round-trips the plaintext through both the byte path and the Base64 path and returns true
     * only when both come back equal to the input. Any exception, including one from a null result
     * of a failed step, yields false.
     */
    public static boolean test(String plainText, String secretKey)
    {
        try
        {
            AESUtilities aesUtilities = new AESUtilities(secretKey);

            byte[] byteTxt = plainText.getBytes(AESUtilities.encodingSetting);
            byte[] encryptedText = aesUtilities.encrypt(byteTxt);
            byte[] decryptedText = aesUtilities.decrypt(encryptedText);

            if(plainText.compareTo(new String(decryptedText)) != 0)
                return false;

            String encryptedText64 = aesUtilities.encrypt(plainText);

            String decryptedText64 = aesUtilities.decrypt(encryptedText64);

            if (plainText.compareTo(decryptedText64) == 0)
                return true;
        }

        catch (Exception ex)
        {
            return false;
        }

        return false;
    }
}
