/*
 * Thin wrappers over android.util.Log, plus hex dumps of byte, int and char arrays. Every output
 * path goes through the v, d, i, w and e wrappers, and each of them checks isLogEnabled, which is
 * a constant false, so nothing reaches Log; the dump methods still format their strings before
 * they are dropped.
 */
package com.torrevio.ble.utils;

import android.util.Log;

import java.util.Locale;

public class LogHelperLib {

    /**
     * As a compile-time constant, it lets the compiler drop every guarded Log call, so turning
     * logging on means changing this value and rebuilding.
     */
    public static final boolean isLogEnabled = false;

    /**
     * The class is static-only; the private constructor blocks instantiation.
     */
    private LogHelperLib() {
    }

    public static void v(String tag, String msg) {
        if (isLogEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isLogEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isLogEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isLogEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLogEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (isLogEnabled) {
            Log.e(tag, msg, e);
        }
    }

    public static void print_v(String TAG, byte[] array) {
        if (array == null) {
            LogHelperLib.e(TAG, "ERROR: null array");
            return;
        }

        v(TAG, String.format("----- %s -----", TAG));
        v(TAG, String.format(Locale.getDefault(), "----- %d length -----", array.length));
        StringBuffer string = new StringBuffer();
        for (byte value : array) {
            // %x adds no padding, so byte 5 prints "5", and a negative byte is shown unsigned, so
            // -1 prints "FF".
            string.append(String.format("%x ", value).toUpperCase());
        }
        v(TAG, String.format("%s\n", string));
    }

    public static void print_d(String TAG, byte[] array) {
        if (array == null) {
            LogHelperLib.e(TAG, "ERROR: null array");
            return;
        }

        d(TAG, String.format("----- %s ----- (%d length) ", TAG, array.length));
        StringBuffer string = new StringBuffer();
        for (byte value : array) {
            // %02x pads to two digits, so byte 5 prints "05".
            string.append(String.format("%02x ", value).toUpperCase());
        }
        d(TAG, String.format("%s\n", string));
    }

    public static void print(String TAG, int[] array) {
        if (array == null) {
            LogHelperLib.e(TAG, "ERROR: null array");
            return;
        }

        d(TAG, String.format("----- %s ----- (%d length) ", TAG, array.length));
        StringBuffer string = new StringBuffer();
        for (int value : array) {
            // Ints are not narrowed: -1 prints "FFFFFFFF" and 300 prints "12C".
            string.append(String.format("%02x ", value).toUpperCase());
        }
        d(TAG, String.format("%s\n", string));
    }

    public static void print(String TAG, char[] array) {
        if (array == null) {
            LogHelperLib.e(TAG, "ERROR: null array");
            return;
        }

        d(TAG, String.format("----- %s ----- (%d length) ", TAG, array.length));
        StringBuffer string = new StringBuffer();
        // Each char widens to its int code, so 'A' prints "41".
        for (int value : array) {
            string.append(String.format("%02x ", value).toUpperCase());
        }
        d(TAG, String.format("%s\n", string));
    }
}
