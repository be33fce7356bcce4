package com.torrevio.ble.peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import com.torrevio.ble.services.STLCentralManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class STLDiscoveredPeripheralTest {
    private STLCentralManager manager;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        manager = STLCentralManager.getInstanceForApplication(application);
    }

    private STLDiscoveredPeripheral discover(String btcode, String advertisedName) {
        String address = STLDiscoveredPeripheral.addressFromBtcode(btcode);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(advertisedName);
        return manager.getOrRestorePeripheralWithBtcode(device, btcode, address);
    }

    @Test
    public void bootloaderNameGivesFirmwareVersionAndBootMode() {
        STLDiscoveredPeripheral peripheral = discover("4CE2F1000101", "Handle OTA 2.01");

        assertEquals("2.01", peripheral.firmwareVersion);
        assertTrue(peripheral.peripheralInBoot);
        assertTrue(peripheral.isBootloaderStarted());
    }

    @Test
    public void nameWithoutVersionLeavesItUnsetAndNotInBoot() {
        STLDiscoveredPeripheral peripheral = discover("4CE2F1000102", "Handle");

        assertNull(peripheral.firmwareVersion);
        assertFalse(peripheral.peripheralInBoot);
        assertFalse(peripheral.isBootloaderStarted());
    }
}
