/*
 * Receives system Bluetooth adapter state broadcasts and turns the final on and off states into a
 * callback; the transitional states are only logged. One lazily created shared instance is
 * registered on the Application with a filter for adapter state changes, and register also stores
 * the callback, which setBleConnectionListener can replace later. When the adapter turns off, it
 * also makes the central manager drop its cached peripherals. The callback may be null, in which
 * case only logging and the cache reset take place.
 */
package com.torrevio.ble.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrevio.ble.services.STLCentralManager;

/**
 * this is singleton object that lets client know changes to bluetooth status (on/off)
 */
public class BleStatusListener extends BroadcastReceiver
{
    // region members

    private static BleStatusListener INSTANCE;
    private BleConnectionCallback callback;
    private static final String TAG = "BleStatusListener";

    // endregion

    // region singleton

    public static BleStatusListener getInstance()
    {
        // Created on first call and returned on every later call, so register and unregister act
        // on the same receiver.
        if (INSTANCE == null)
        {
            INSTANCE = new BleStatusListener();
        }

        return INSTANCE;
    }

    // endregion

    // region public

    public void setBleConnectionListener(BleConnectionCallback callback)
    {
        this.callback = callback;
    }

    public void register(Application app, BleConnectionCallback callback)
    {
        app.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        this.callback = callback;
    }

    public void unregister(Application app)
    {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not registered,
        // e.g. on a second unregister; the stored callback is kept.
        app.unregisterReceiver(this);
    }

    //endregion

    // region BroadcastReceiver implementation

    @Override public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
        {
            // A missing extra yields BluetoothAdapter.ERROR, which matches no case and is ignored.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state)
            {
                case BluetoothAdapter.STATE_OFF:

                    LogHelperLib.i(TAG, "Bluetooth off. calling callback");
                    if (callback != null)
                    {
                        this.callback.callback(BleConnectionStatus.Off);
                    }

                    LogHelperLib.i(TAG, "Bluetooth off --> resetting STLCentralManager's cached peripherals");
                    // Runs whether or not a callback is set, so every off transition clears the
                    // cached peripherals.
                    STLCentralManager.getInstance().clearCachedPeripherals();

                    break;

                case BluetoothAdapter.STATE_TURNING_OFF:

                    LogHelperLib.i(TAG, "Turning Bluetooth off...");
                    break;
                case BluetoothAdapter.STATE_ON:
                    LogHelperLib.i(TAG, "Bluetooth on");

                    // Turning on only notifies the client; the peripheral cache is left alone.
                    if (callback != null)
                    {
                        this.callback.callback(BleConnectionStatus.On);
                    }

                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    LogHelperLib.i(TAG, "Turning Bluetooth on...");
                    break;
            }
        }
    }
    //endregion

    public interface BleConnectionCallback
    {
        void callback(BleConnectionStatus bleConnectionStatus);
    }

    public enum BleConnectionStatus
    {
        Off,
        On
    }
}
