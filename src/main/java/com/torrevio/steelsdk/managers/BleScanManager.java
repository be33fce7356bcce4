/*
 * Drives proximity monitoring of peripherals through STLBeaconManager. Start, stop and pause are
 * gated on BLE support and the app's proximity setting. startScan either monitors every peripheral
 * the user may use now, via startMonitoringPeripherals, or the peripherals matching a
 * type-to-service-UUID map. restartScan pauses monitoring and starts it again one second later
 * with the same listener. getAllSupportedRegions applies the same privilege and access filter,
 * adds a gesture or auto-open filter, and turns each btcode into an AltBeacon Region. The delay
 * before reporting a stop comes from preferences and is kept within 250 to 5000 ms when changed by
 * a delta.
 */
package com.torrevio.steelsdk.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.interfaces.BluetoothEventsListener;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.CanResult;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steel.utilities.STLSettingsUtilities;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Region;

public class BleScanManager {
    private static final String TAG = "BleScanManager";

    private static BleScanManager INSTANCE;

    /**
     * All three wait times are milliseconds for the delay between the manager reporting a stop and
     * onBleScannerStopped.
     */
    private static final int DEFAULT_SCAN_WAIT_TIME = 1000;
    private static final int MIN_SCAN_WAIT_TIME = 250;
    private static final int MAX_SCAN_WAIT_TIME = 5000;

    /**
     * Bound to the main looper, so onBleScannerStopped always runs on the main thread.
     */
    private final Handler stopHandler = new Handler(Looper.getMainLooper());
    private int stopScanWaitTime = DEFAULT_SCAN_WAIT_TIME;

    private BleScanManager() {
        // Replaces the default with the saved value, falling back to 1000 ms when none is stored.
        stopScanWaitTime = Prefs.getInstance().getIntFromPrefs("bleScannerStopWaitTime", DEFAULT_SCAN_WAIT_TIME);
    }

    public static BleScanManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BleScanManager();
        }

        return INSTANCE;
    }

    public int getStopScanWaitTime() {
        return stopScanWaitTime;
    }

    /**
     * Takes any value as given; only changeStopScanWaitTime applies the 250 to 5000 ms bounds and
     * saves the result.
     */
    public void setStopScanWaitTime(int stopScanWaitTime) {
        this.stopScanWaitTime = stopScanWaitTime;
    }

    public void startScan(Context context) {
        startScan(context, false);
    }

    public void startScan(Context context, boolean monitorAllPeripherals) {
        startScan(context, monitorAllPeripherals, null);
    }

    public void startScan(Context context, boolean monitorAllPeripherals, BluetoothEventsListener listener) {
        startScan(context, monitorAllPeripherals, null, listener);
    }

    /**
     * Each gate returns with only a log line, so a caller cannot tell from here that no scan
     * started.
     */
    public void startScan(Context context, boolean monitorAllPeripherals, Map<PeripheralBleType, String> peripheralTypeServiceUuidMap,
                          BluetoothEventsListener listener) {
        LogHelperSdk.i(TAG, "startScan");

        if (!BleUtils.isBleSupported(context)) {
            LogHelperSdk.w(TAG, "ble not supported. cannot start scan");
            return;
        }

        if (!STLSettingsUtilities.getInstance().getAppSettings().isUseProximity()) {
            LogHelperSdk.w(TAG, "proximity scan disabled. cannot start scan");
            return;
        }

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);
        // Only one monitoring session runs at a time; a second start is ignored until stop or
        // pause ends the first.
        if(manager.isMonitoringBeacons()) {
            LogHelperSdk.w(TAG, "monitoring already in progress. skipping...");
            return;
        }

        manager.setReceiveAllProximityEvents(false);

        if (monitorAllPeripherals) {
            startMonitoringPeripherals(context, listener);
        } else {
            // The map is null when the shorter overloads are used.
            manager.startMonitoringPeripheralsWithUUID(peripheralTypeServiceUuidMap, listener);
        }
    }

    /**
     * Always restarts with monitorAllPeripherals set to true, whatever mode was running before.
     */
    public void restartScan(Context context) {
        if (!STLSettingsUtilities.getInstance().getAppSettings().isUseProximity()) {
            return;
        }

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);

        // keep the current listener so it is set again when the scan restarts
        final BluetoothEventsListener listener = manager.getBluetoothEventsListener();

        pauseScan(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        // After one second startScan checks isMonitoringBeacons again; if the pause has not taken
        // effect by then, the restart is skipped.
        handler.postDelayed(() -> startScan(context, true, null, listener), 1000);
    }

    public void startMonitoringPeripherals(Context context, BluetoothEventsListener listener) {
        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);

        LogHelperLib.i(TAG + " beacon", "startMonitoringPeripherals");

        if(manager.isMonitoringBeacons()) {
            LogHelperLib.e(TAG, "already monitoring. skipping...");
            return;
        }

        // Access windows are checked against server time, not the device clock.
        final PeripheralUsageManager pem = PeripheralUsageManager.getInstance();
        final Date now = ServerDateManager.getInstance().getServerDateNow();
        final List<String> btCodes = new ArrayList<>();

        final List<Peripheral> peripherals = STLFacade.getInstance().getPeripherals();
        // A btcode is kept only if use is allowed with a non-null privilege and the access check
        // passes, and each btcode is added once.
        for(Peripheral peripheral : peripherals) {
            final CanResult canResult = peripheral.can(PrivilegeAction.UsePeripheral);

            if (canResult.can && canResult.privilege != null) {
                if (pem.accessControlCheck(canResult.privilege, peripheral, now)) {
                    if (!btCodes.contains(peripheral.getBtcode())) {
                        btCodes.add(peripheral.getBtcode());
                        LogHelperLib.d(TAG, "*+* peripheral enlisted to be monitored: " + peripheral.getBtcode());
                    }
                } else {
                    LogHelperLib.d(TAG, "*+* peripheral excluded from the list to be monitored: " + peripheral.getBtcode() +
                            " (reason: date)");
                }
            } else {
                LogHelperLib.d(TAG, "*+* peripheral excluded from the list to be monitored: " + peripheral.getBtcode() +
                        " (reason: can)");
            }
        }

        // A null listener leaves the manager's current listener in place.
        if(listener != null) {
            manager.setBluetoothEventsListener(listener);
        }

        LogHelperSdk.i(TAG, "start monitoring btcodes: " + btCodes);
        manager.startMonitoringBeacons(btCodes);
    }

    public void stopScan(Context context) {
        stopScan(context, true, true);
    }

    public void stopScan(Context context, boolean unbind, boolean notify) {
        LogHelperSdk.i(TAG, "stopScan");

        if (!STLSettingsUtilities.getInstance().getAppSettings().isUseProximity()) {
            return;
        }

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);
        manager.stopMonitoringBeacons(unbind, notify);
    }

    /**
     * When proximity is disabled it returns before stopping, so callback is not called. Otherwise
     * a non-null callback runs stopScanWaitTime ms after the manager reports the stop.
     */
    public void stopScan(Context context, boolean unbind, boolean notify, final BleScanCallback callback) {
        LogHelperSdk.i(TAG, "stopScan");

        if (!STLSettingsUtilities.getInstance().getAppSettings().isUseProximity()) {
            return;
        }

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);
        manager.stopMonitoringBeacons(unbind, notify, () -> {
            if (callback != null) {
                stopHandler.postDelayed(() -> {
                    LogHelperSdk.i(TAG, " BleScanManager: stop scan onBleScannerStopped called");
                    callback.onBleScannerStopped();
                }, stopScanWaitTime);
            }
        });
    }

    public void pauseScan(Context context) {
        pauseScan(context, false);
    }

    /**
     * The flag is passed straight to the manager's pause.
     */
    public void pauseScan(Context context, boolean ongoingEventsDispatched) {
        LogHelperSdk.i(TAG, "pauseScan");

        if (!STLSettingsUtilities.getInstance().getAppSettings().isUseProximity()) {
            return;
        }

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);
        manager.pauseMonitoringBeacons(ongoingEventsDispatched);
    }

    public void setBluetoothEventsListener(Context context, BluetoothEventsListener listener) {
        LogHelperSdk.i(TAG, "setBluetoothEventsListener");

        final STLBeaconManager manager = STLBeaconManager.getInstanceForApplication(context);

        if(listener != null) {
            manager.setBluetoothEventsListener(listener);
        }
    }

    /**
     * Uses the same filter as startMonitoringPeripherals, but only keeps peripherals with
     * auto-open or one of the gesture openings enabled.
     */
    public List<Region> getAllSupportedRegions() {
        final PeripheralUsageManager pem = PeripheralUsageManager.getInstance();
        final Date now = ServerDateManager.getInstance().getServerDateNow();
        final List<String> btCodes = new ArrayList<>();
        final List<Peripheral> peripherals = STLFacade.getInstance().getPeripherals();

        for (Peripheral peripheral : peripherals) {
            final CanResult canResult = peripheral.can(PrivilegeAction.UsePeripheral);

            if (canResult.can && canResult.privilege != null) {
                if (pem.accessControlCheck(canResult.privilege, peripheral, now)) {
                    final boolean includePeripheral = peripheral.isAutoOpenEnabled() || peripheral.isTocTocEnabled() ||
                            peripheral.isTwistAndOpenEnabled() || peripheral.isShakeAndOpenEnabled();

                    if (includePeripheral && !btCodes.contains(peripheral.getBtcode())) {
                        btCodes.add(peripheral.getBtcode());
                        LogHelperLib.d(TAG, " --- peripheral enlisted to be monitored: " + peripheral.getBtcode());
                    }
                } else {
                    LogHelperLib.d(TAG, " xxx peripheral excluded from the list to be monitored: " + peripheral.getBtcode() +
                            " (reason: date)");
                }
            } else {
                LogHelperLib.d(TAG, " xxx peripheral excluded from the list to be monitored: " + peripheral.getBtcode() +
                        " (reason: can)");
            }
        }

        List<Region> regions = new ArrayList<>();
        for (String code : btCodes) {
            // Each Region uses the btcode as its id and the Bluetooth address derived from that
            // btcode.
            String address = BtcodeUtils.toBtAddress(code);
            regions.add(new Region(code, address));
        }

        return regions;
    }

    /**
     * Saves only sums within bounds. From 1000, a delta of 300 gives 1300, which is set and saved;
     * from 4900, a delta of 200 gives 5200, which is ignored and leaves 4900.
     */
    private void changeStopScanWaitTime(int delta) {
        final int newValue = getStopScanWaitTime() + delta;

        if (newValue >= MIN_SCAN_WAIT_TIME && newValue <= MAX_SCAN_WAIT_TIME) {
            setStopScanWaitTime(newValue);
            Prefs.getInstance().saveIntToPrefs("bleScannerStopWaitTime", newValue);
        }
    }

    /**
     * Called once, on the main thread, after a stopScan that was given a callback.
     */
    public interface BleScanCallback {
        void onBleScannerStopped();
    }
}
