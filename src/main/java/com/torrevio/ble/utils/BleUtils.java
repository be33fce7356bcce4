package com.torrevio.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * utilities for API 18+ of Bluetooth Low Energy utilities
 */
public class BleUtils
{
    // region members

    private static BluetoothAdapter mBluetoothAdapter;
    /**
     * Null until checkBleSupported runs, after which it caches the last result.
     */
    private static Boolean BLESupported = null;

    // endregion

    public static boolean isBluetoothAvailableAndActive(Context context)
    {
        // Always rechecks support, which also refreshes the adapter. Because of the short-circuit,
        // isBluetoothEnabled is reached only when an adapter exists.
        return BleUtils.checkBleSupported(context)
                && BleUtils.isBluetoothEnabled();
    }

    public static boolean isBluetoothEnabled()
    {
        // Needs checkBleSupported to have run at least once so the adapter is set.
        return mBluetoothAdapter.isEnabled();
    }


    public static boolean isBleSupported(Context context)
    {
        if (BLESupported != null)
        {
            return BLESupported.booleanValue();
        } else
        {
            return checkBleSupported(context);
        }
    }

    public static boolean checkBleSupported(Context context)
    {
        // Use this check to determine whether BLE is supported on the device.
        // Then you can selectively disable BLE-related features.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BLESupported = mBluetoothAdapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        return BLESupported;
    }
}
