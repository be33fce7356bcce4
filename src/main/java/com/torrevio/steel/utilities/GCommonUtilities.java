/*
 * Static helpers for the app version name, the local Bluetooth adapter name, resource id lookup by
 * name, hex message digests and a byte-wise XOR of two strings. Each helper stands alone, except
 * that SHA1 and SHA3 delegate to SHA.
 */
package com.torrevio.steel.utilities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.security.MessageDigest;

public class GCommonUtilities
{

    private static final String TAG = "com.torrevio.steel.utilities.GCommonUtilities";

    /**
     * Method to extract the application version name from the manifest.
     *
     * @param context
     * @return the application version name
     */
    public static String getAppVersionName(Context context)
    {

        final String appName;

        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appName = info.versionName;
        }
        catch (PackageManager.NameNotFoundException nnfe)
        {
            // A missing package for the app itself is treated as unrecoverable and rethrown
            // unchecked.
            throw new RuntimeException("Could not get package name: " + nnfe);
        }

        return appName;
    }

    public static String getLocalBluetoothName(Context context)
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null)
        {
            LogHelperFacade.d(TAG, "device does not support bluetooth");
            return null;
        }

        // Stays empty when Android 12 or later has not granted BLUETOOTH_CONNECT, so callers get
        // an empty name there; null means there is no adapter at all.
        String name="";

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
            name = bluetoothAdapter.getName();

        return name;
    }

    public static int getResourceId(Resources res, String resourceName, String resourceType, String packageId)
    {
        try
        {
            // getIdentifier itself returns 0 when no resource matches; -1 only comes from an
            // exception.
            return res.getIdentifier(resourceName, resourceType, packageId);
        }
        catch (Exception e)
        {
            LogHelperFacade.e(TAG, "cannot get resource name " + resourceType, e);
            return -1;
        }
    }

    public static String SHA(String stringToSha, String sha)
    {
        MessageDigest hash = null;
        try
        {
            hash = MessageDigest.getInstance(sha);
            byte[] bytes = hash.digest(stringToSha.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for(byte b : bytes)
            {
                // Each byte becomes exactly two uppercase hex digits and the whole string is then
                // lowercased, so byte 0x0A yields "0a" and SHA-1 gives 40 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        }

        catch (Exception e)
        {
            LogHelperFacade.e(TAG, sha + " exception: ", e);
        }
        return null;
    }

    public static String SHA1(String clearString)
    {
        return SHA(clearString, "SHA-1");
    }

    /**
     * Uses SHA-384, giving 96 hex characters.
     */
    public static String SHA3(String clearString)
    {
        return SHA(clearString, "SHA-384");
    }


    /**
     * The output has as many characters as keyInput, and the modulo reuses bytes of clearInput
     * cyclically. Key "AB" with clear "x" XORs 0x41 and 0x42 each with 0x78, giving 0x39 and 0x3A,
     * which is "9:".
     */
    public static String XORData(String keyInput, String clearInput)
    {
        // A null or empty key or input gives null.
        if(!(keyInput != null && keyInput.length() != 0 && clearInput != null && clearInput.length() != 0))
            return null;

        int intpwlen = keyInput.length();
        int inttxlen = intpwlen;
        byte[] bytResult = new byte[intpwlen];

        byte[] bytpwbytes = keyInput.getBytes();
        byte[] bytInput = clearInput.getBytes();

        int intPos = 0;
        for (int i = 0; i < inttxlen; i++)
        {
            bytResult[i] = (byte) (bytpwbytes[i + intPos] ^ bytInput[(i + intPos) % bytInput.length]);
        }

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < intpwlen; i++)
        {
            // Masking with 0xFF maps negative bytes to 128 to 255, so each result byte becomes a
            // non-negative char.
            char[] chars = Character.toChars(bytResult[i] & 0xFF);
            sb.append(chars);
        }

        return sb.toString();
    }

}
