/*
 * Runs its @Before ahead of each subclass test, so manager is ready in every test. results keeps
 * one entry per fired callback, in firing order, shared by all callbacks that record makes.
 */
package com.torrevio.ble.peripherals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.services.STLCentralManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone with Bluetooth LE on and BLUETOOTH_CONNECT granted, and a fresh central manager;
 * record gives callbacks that note "name:success" in results.
 */
public abstract class CentralManagerTestBase {
    protected STLCentralManager manager;
    protected final List<String> results = new ArrayList<>();

    protected BluetoothResponseCallback record(String name) {
        return new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException e) {
                // The exception is dropped; only the name and success flag are kept, e.g.
                // "connected:true".
                results.add(name + ":" + success);
            }
        };
    }

    @Before
    public void setUpCentralManager() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // one central manager per test, holding this test's application
        ReflectionHelpers.setStaticField(STLCentralManager.class, "INSTANCE", null);
        // Permission, feature and adapter are set before the manager is built, so they are in
        // place from its creation on.
        manager = STLCentralManager.getInstanceForApplication(application);
    }
}
