/*
 * Decides device-specific behaviour from Build.MODEL. One listed model turns retries off and gets
 * an RSSI threshold; all other models keep retries and get no threshold. The constructor logs the
 * model and manufacturer and fills three lists with that same model.
 */
package com.torrevio.steel.utilities;

import android.os.Build;

import java.util.ArrayList;

public class FeaturesManager
{
    private final static String TAG = FeaturesManager.class.getSimpleName();

    private final ArrayList<String> proximityUnsupportedDevices;
    private final ArrayList<String> autoopenUnsupportedDevices;
    private final ArrayList<String> toctocUnsupportedDevices;

    public FeaturesManager()
    {
        LogHelperFacade.i(TAG, "device model: " + getDeviceName());
        LogHelperFacade.i(TAG, "device manufacturer: " + getDeviceManufacturer());

        // Double-brace initialisation creates an anonymous ArrayList subclass holding one entry.
        proximityUnsupportedDevices = new ArrayList<String>() {{
            add("M-PPxS501"); }};

        autoopenUnsupportedDevices = new ArrayList<String>() {{
            add("M-PPxS501"); }};

        toctocUnsupportedDevices = new ArrayList<String>() {{
            add("M-PPxS501"); }};

    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static boolean isRetryEnabled()
    {
        String deviceModel = getDeviceName();
        if(deviceModel.equals("M-PPxS501"))
            return false;
        else
            return true;
    }

    /**
     * Returns -65 for the listed model and null otherwise, so callers must treat null as no
     * threshold.
     */
    public static Integer getRssiThreshold()
    {
        String deviceModel = getDeviceName();

        if(deviceModel.equals("M-PPxS501"))
            return -65;
        else
            return null;
    }
}
