/*
 * Static logging entry points that pass each call unchanged to the matching LogHelperRealm method,
 * so debug, info, warning and error output all go through one place.
 */
package com.torrevio.steel.utilities;

import com.torrevio.steel.realm.utilities.LogHelperRealm;

/**
 * Logging of the steel packages; writes through LogHelperRealm, so the same debug switch applies.
 */
public final class LogHelperFacade {

    /**
     * Private, so the class is only used through its static methods.
     */
    private LogHelperFacade(){

    }

    public static void d(String TAG, String message){
        LogHelperRealm.d(TAG, message);
    }

    public static void i(String TAG, String message){
        LogHelperRealm.i(TAG, message);
    }

    public static void w(String TAG, String message){
        LogHelperRealm.w(TAG, message);
    }

    public static void e(String TAG, String message){
        LogHelperRealm.e(TAG, message);
    }

    public static void e(String TAG, String message, Throwable error){
        LogHelperRealm.e(TAG, message, error);
    }
}
