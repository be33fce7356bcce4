/*
 * Static logging front end over android.util.Log that drops every message while isDebugEnvironment
 * is false or when the message is null. The d, i and v methods all write at info level, while e
 * and w keep their own levels and can pass a Throwable for its stack trace.
 */
package com.torrevio.steel.realm.utilities;

import android.util.Log;

public class LogHelperRealm {

    /**
     * Public and mutable, so any caller can silence every method at run time; it starts true.
     */
    public static boolean isDebugEnvironment = true;

    /**
     * Private constructor blocks instances; only the static methods are used.
     */
    private LogHelperRealm(){

    }

    public static void d(String TAG, String message){

        if(isDebugEnvironment && message != null)
            Log.i(TAG, message);
    }

    public static void i(String TAG, String message){

        if(isDebugEnvironment && message != null)
            Log.i(TAG, message);
    }

    public static void v(String TAG, String message){

        if(isDebugEnvironment && message != null)
            Log.i(TAG, message);
    }

    public static void e(String TAG, String message){

        if(isDebugEnvironment && message != null)
            Log.e(TAG, message);
    }

    public static void e(String TAG, String message, Throwable error){

        if(isDebugEnvironment && message != null)
            Log.e(TAG, message, error);
    }

    public static void w(String TAG, String message){

        if(isDebugEnvironment && message != null)
            Log.w(TAG, message);
    }

    public static void w(String TAG, String message, Throwable error){

        if(isDebugEnvironment && message != null)
            Log.w(TAG, message, error);
    }

}
