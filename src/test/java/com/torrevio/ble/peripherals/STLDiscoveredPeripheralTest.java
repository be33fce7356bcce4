/*
 * Checks how STLDiscoveredPeripheral reads its firmware version and boot mode from an advertised
 * name, and how it connects, authenticates and disconnects with a LockDevice. discover() makes a
 * Robolectric Bluetooth device at the address derived from the btcode, sets its name through the
 * shadow, and passes both to the manager. The connection tests run the main looper for fixed
 * spans, after which the callbacks made by record(...) are read from results.
 */
package com.torrevio.ble.peripherals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.stubs.host.LockDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class STLDiscoveredPeripheralTest extends CentralManagerTestBase {

    private STLDiscoveredPeripheral discover(String btcode, String advertisedName) {
        // The address is derived from the btcode, so the device and the btcode passed to the
        // manager match.
        String address = STLDiscoveredPeripheral.addressFromBtcode(btcode);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(advertisedName);
        return manager.getOrRestorePeripheralWithBtcode(device, btcode, address);
    }

    @Test
    public void bootloaderNameGivesFirmwareVersionAndBootMode() {
        // A name with a trailing version yields firmwareVersion 2.01 and sets both boot
        // indicators.
        STLDiscoveredPeripheral peripheral = discover("4CE2F1000101", "Handle OTA 2.01");

        assertEquals("2.01", peripheral.firmwareVersion);
        assertTrue(peripheral.peripheralInBoot);
        assertTrue(peripheral.isBootloaderStarted());
    }

    @Test
    public void nameWithoutVersionLeavesItUnsetAndNotInBoot() {
        // With no version in the name, firmwareVersion stays null and the peripheral is not taken
        // to be in boot.
        STLDiscoveredPeripheral peripheral = discover("4CE2F1000102", "Handle");

        assertNull(peripheral.firmwareVersion);
        assertFalse(peripheral.peripheralInBoot);
        assertFalse(peripheral.isBootloaderStarted());
    }

    @Test
    public void connectsAuthenticatesAndDisconnectsFromTheLock() {
        String btcode = "4CE2F1000201";
        String secret = "0123456789ABCDEF".repeat(9);
        LockDevice.start(btcode, "Lock 1.00", secret, -50);
        STLSecretManager.getInstance().setTemporarySecretForBtcode(btcode, secret);
        SteelPeripheral peripheral = manager.getOrRestorePeripheralWithBtcode(SteelPeripheral.class, btcode);

        peripheral.connectCallback(record("connected"), record("authenticated"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("[connected:true, authenticated:true]", results.toString());
        assertTrue(peripheral.isConnected());
        assertTrue(peripheral.isAuthenticated);

        // Disconnecting also clears isAuthenticated, as the asserts below show.
        peripheral.disconnectCallback(record("disconnected"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[connected:true, authenticated:true, disconnected:true]", results.toString());
        assertFalse(peripheral.isConnected());
        assertFalse(peripheral.isAuthenticated);
    }

    @Test
    public void connectCallbackHearsAConnectionThatFails() {
        String btcode = "4CE2F1000202";
        // The lock stops advertising before any connect attempt, so the connection fails.
        LockDevice.start(btcode, "Lock 1.00", "0123456789ABCDEF".repeat(9), -50).stopAdvertising();
        SteelPeripheral peripheral = manager.getOrRestorePeripheralWithBtcode(SteelPeripheral.class, btcode);

        peripheral.connectCallback(record("connected"), record("authenticated"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Only the connect callback reports, with false. The authenticate callback is never
        // called, and the peripheral is left not connecting.
        assertEquals("[connected:false]", results.toString());
        assertFalse(peripheral.isConnecting());
    }
}
