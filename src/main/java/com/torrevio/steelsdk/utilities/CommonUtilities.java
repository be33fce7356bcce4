/*
 * Static conversions for flags stored as 0 or 1 in Integer, Boolean and String form, plus a lookup
 * of the app's version code.
 */
package com.torrevio.steelsdk.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Useful function used in apps
 */
@SuppressWarnings("WeakerAccess")
public class CommonUtilities {

    public static boolean getBooleanFromInt(Integer value)
    {
        // Only exactly 1 gives true. Null, 0 and any other value, such as 2, give false.
        if(value == null)
        {
            return false;
        }
        else if(value != 0 && value != 1)
        {
            return false;
        }
        else
        {
            return value == 1;
        }
    }

    public static int getIntFromBoolean(Boolean aBoolean)
    {
        if(aBoolean == null)
        {
            return 0;
        }
        else
        {
            return aBoolean? 1 : 0;
        }
    }

    public static boolean getBooleanFromString(String str)
    {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string. "1" gives
        // true and "2" gives false.
        return getBooleanFromInt(Integer.valueOf(str));
    }

    public static int getAppVersionBuild(Context context) {

        int versionCode;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is wrapped in an unchecked RuntimeException, so
            // callers need no handler.
            throw new RuntimeException("Could not get package name: " + e);
        }

        return versionCode;
    }
}
