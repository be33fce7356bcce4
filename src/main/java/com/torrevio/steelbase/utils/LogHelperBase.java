package com.torrevio.steelbase.utils;

import android.util.Log;

/**
 * Static wrappers around android.util.Log that check the shared switch and a null message.
 */
public class LogHelperBase {

    // -------------------------------------------
    // Initialize

    public static final boolean isLogEnabled = true;

    /**
     * Static helpers only, so there are no instances.
     */
    private LogHelperBase() {
    }

    // -------------------------------------------
    // Log method

    /**
     * Send a DEBUG message
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        // A null message is dropped silently and never reaches Log. The same check applies to
        // every method below.
        if (!isLogEnabled || msg == null) return;
        Log.d(tag, msg);
    }

    /**
     * Send a INFO message
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (!isLogEnabled || msg == null) return;
        Log.i(tag, msg);
    }

    /**
     * Send a VERBOSE message. Same rules as the other levels.
     */
    public static void v(String tag, String msg) {
        if (!isLogEnabled || msg == null) return;
        Log.v(tag, msg);
    }

    /**
     * Send an ERROR message
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (!isLogEnabled || msg == null) return;
        Log.e(tag, msg);
    }

    /**
     * Send an ERROR message
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg, Throwable e) {
        if (!isLogEnabled || msg == null) return;
        // When msg is null the throwable is dropped as well, even if it is non-null.
        Log.e(tag, msg, e);
    }

    /**
     * Send a WARNING message
     *
     * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (!isLogEnabled || msg == null) return;
        Log.w(tag, msg);
    }

}
