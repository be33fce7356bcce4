/*
 * Forwards messages to android.util.Log at debug, info, verbose, error and warning levels, but
 * only while the static isDebugEnvironment flag is true, which it is not by default. Null messages
 * are dropped at every level.
 */
package com.torrevio.steelsdk.utilities;

import android.util.Log;

/**
 * Wrapper around simple logging
 */
@SuppressWarnings("WeakerAccess")
public class LogHelperSdk
{

    /** Set it to false to prevent any log from happening */
    public static boolean isDebugEnvironment = false;

    /**
     * Private so that the class is used only through its static methods.
     */
    private LogHelperSdk ()
    {
    }

    public static void d (String tag, String msg)
    {
        // The null check matters because android.util.Log throws on a null message.
        if (isDebugEnvironment && msg != null)
        {
            Log.d (tag, msg);
        }
    }

    public static void i (String tag, String msg)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.i (tag, msg);
        }
    }

    public static void v (String tag, String msg)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.v (tag, msg);
        }
    }

    public static void e (String tag, String msg)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.e (tag, msg);
        }
    }

    public static void e (String tag, String msg, Throwable e)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.e (tag, msg, e);
        }
    }

    public static void w (String tag, String msg)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.w (tag, msg);
        }
    }

    public static void w (String tag, String msg, Throwable e)
    {
        if (isDebugEnvironment && msg != null)
        {
            Log.w (tag, msg, e);
        }
    }

}
