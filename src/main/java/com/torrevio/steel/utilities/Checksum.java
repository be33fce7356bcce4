/*
 * Computes MD5 digests as 32-character lowercase hex strings, either of a string's bytes or of a
 * whole file's contents.
 */
package com.torrevio.steel.utilities;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Checksum
{

    public static String getMD5EncryptedString(String encTarget)
    {
        MessageDigest mdEnc;
        try
        {
            mdEnc = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            LogHelperFacade.e("Checksum", "Exception while encrypting to md5", e);
            mdEnc = null;
        }

        mdEnc.update(encTarget.getBytes());

        // BigInteger with signum 1 reads the digest as unsigned, but toString(16) drops leading
        // zeros. A digest starting with byte 0x0a gives 31 digits, and the loop below pads it back
        // to 32.
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);

        while (md5.length() < 32)
        {
            md5 = "0" + md5;
        }

        return md5;
    }

    public static String getMD5EncryptedString(File file)
    {
        MessageDigest mdEnc;
        try
        {
            mdEnc = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            LogHelperFacade.e("Checksum", "Exception while encrypting to md5", e);
            mdEnc = null;
        }
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r"))
        {

            // The whole file is read into one array sized from its length, so memory use grows
            // with the file and the length must fit in an int.
            byte[] b = new byte[(int) randomAccessFile.length()];

            randomAccessFile.read(b);

            mdEnc.update(b, 0, b.length);

            String md5 = new BigInteger(1, mdEnc.digest()).toString(16);

            while (md5.length() < 32)
            {
                md5 = "0" + md5;
            }

            return md5;

        }
        catch (Exception ex)
        {
            // Any I/O failure is logged and the method returns null instead of a hash.
            LogHelperFacade.e("Checksum", "Exception", ex);
        }

        return null;

    }
}
