/*
 * Runs one Bluetooth LE scan for any number of observers and keeps the shared list of peripherals
 * currently in range. Adding the first BluetoothScannerResults observer starts the scan, and
 * removing the last one stops it. startScan checks the adapter, the proximity setting and
 * permissions, fixes the btcode whitelist, then startScanInternally registers this object as the
 * scanner's own callback. Each result's address becomes a btcode, is screened, resolved to a model
 * through STLCentralManager and added to the observable list, which also triggers firmware checks
 * and auto-connect. Stale peripherals are then dropped, the rest are ranked by RSSI, and the one
 * listener is told of discoveries, losses and proximity changes, limited to whitelisted btcodes
 * when that list is non-empty.
 */
package com.torrevio.steelsdk.managers;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.enums.STLProximity;
import com.torrevio.ble.peripherals.EntrematicPeripheral;
import com.torrevio.ble.peripherals.MifarePeripheral;
import com.torrevio.ble.peripherals.ParkeyPeripheral;
import com.torrevio.ble.peripherals.S2RPeripheral;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.SteelCylinderPeripheral;
import com.torrevio.ble.peripherals.SteelFleetPeripheral;
import com.torrevio.ble.peripherals.SteelLockerPeripheral;
import com.torrevio.ble.peripherals.SteelNearPeripheral;
import com.torrevio.ble.peripherals.SteelSafePeripheral;
import com.torrevio.ble.peripherals.SteelWiegandPeripheral;
import com.torrevio.ble.peripherals.TPSPeripheral;
import com.torrevio.ble.peripherals.UlockPeripheral;
import com.torrevio.ble.peripherals.WittkoppPeripheral;
import com.torrevio.ble.peripherals.ZTFPeripheral;
import com.torrevio.ble.peripherals.bwg.BWGPeripheral;
import com.torrevio.ble.peripherals.cemo.CemoPeripheral;
import com.torrevio.ble.peripherals.crlock.CRLockPeripheral;
import com.torrevio.ble.peripherals.crlockm.CRLockMPeripheral;
import com.torrevio.ble.peripherals.driver.SteelDriverPeripheral;
import com.torrevio.ble.peripherals.fob.SteelFobPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearAPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearPeripheral;
import com.torrevio.ble.peripherals.gear.SteelGearRPeripheral;
import com.torrevio.ble.peripherals.givik.GivikPeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandleKeypadPeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandlePeripheral;
import com.torrevio.ble.peripherals.handle.SteelHandleTagPeripheral;
import com.torrevio.ble.peripherals.kde.KDEPeripheral;
import com.torrevio.ble.peripherals.keypad.SteelKeypadPeripheral;
import com.torrevio.ble.peripherals.lock.SteelLockPeripheral;
import com.torrevio.ble.peripherals.mbolt.MBoltPeripheral;
import com.torrevio.ble.peripherals.nrs.NRSPeripheral;
import com.torrevio.ble.peripherals.padlock.SteelPadlockPeripheral;
import com.torrevio.ble.peripherals.steel.SteelBatteryPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.peripherals.tag.SteelTagPeripheral;
import com.torrevio.ble.peripherals.tagpresence.SteelTagPresencePeripheral;
import com.torrevio.ble.peripherals.ufoe.UFOePeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.sdk.utils.UpdateFirmwareTask;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.CanResult;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steel.utilities.STLSettingsUtilities;
import com.torrevio.steelsdk.utilities.BluetoothScannerResults;
import com.torrevio.steelsdk.utilities.DiscoveredPeripheralsObservable;
import com.torrevio.steelsdk.utilities.DiscoveredPeripheralsObserver;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Extends ScanCallback so the instance itself is passed to the scanner's startScan and stopScan,
 * and the scanner reports results to the overrides at the end of the class.
 */
public class STLBluetoothScannerManager extends ScanCallback {

    private static final String TAG = STLBluetoothScannerManager.class.getSimpleName();

    /**
     * Lazily created by getInstance; every caller shares this one scanner state, observer list and
     * whitelist.
     */
    private static STLBluetoothScannerManager INSTANCE;

    /**
     * Nothing in this class ever adds to this list, so the scanner is started with no filters and
     * reports every advertising device; screening happens later in evaluateScanResult.
     */
    private final List<ScanFilter> filters;

    /**
     * Given the backend model and the discovered model each time a peripheral is first added to
     * the discovered list.
     */
    private final UpdateFirmwareTask updateFirmwareTask;

    /* ble scan report delay in millis */
    private final long delay;
    private final boolean isRestarted;
    /* ble scan hardwareBatching (processes consecutive results by the ble chip preventing unwanted wake) */
    private final boolean hardwareBatching;
    /**
     * Resolved lazily from STLCentralManager.getInstance(); startScanInternally dereferences it,
     * so both startScan overloads assign it before calling that method.
     */
    private STLCentralManager centralManager;
    /**
     * Built once by configSettings in the constructor from delay and hardwareBatching; later
     * changes to those would not reach the scanner.
     */
    private ScanSettings settings;
    /**
     * True only after the scanner's startScan returned without throwing, and reset in stopScan's
     * finally block; it guards against double starts and against results that arrive after a stop.
     */
    private boolean isScanStartedInternally; // stop flag
    /**
     * Set true only when a scan result is actually processed, so a scan that was started but has
     * not yet reported anything still reads as not started here.
     */
    private final AtomicBoolean isStarted;
    /**
     * Starts as true, so a plain startScan() builds the whitelist of the user's own peripherals
     * unless a caller chose otherwise.
     */
    private boolean isScanMyPeripheralOnly;
    /**
     * Posts onScanFailed to the delegate on the main looper.
     */
    private final Handler handler;
    /**
     * Runs the delayed stop callback on the main looper, stopScanWaitTime milliseconds after a
     * stop.
     */
    private final Handler stopHandler;
    private final BluetoothLeScannerCompat scanner;
    private final DiscoveredPeripheralsObservable discoveredPeripheralsObservable;
    /**
     * Empty means no filtering: every lost, proximity and discovery event goes to the listener. It
     * narrows only listener notifications, never the observable list. The synchronized wrapper
     * makes each single call atomic across threads.
     */
    private final List<String> whitelistedBtcodes;
    /**
     * Epoch millis before which evaluateScanResult skips the lost/proximity pass; 0 forces the
     * next result to run it, which stopScan relies on.
     */
    private long nextProximityCheckTime;
    private STLBluetoothScannerManagerDelegate delegate;
    private BluetoothScannerListener listener;
    private BluetoothScannerStopCallback stopCallback;

    /**
     * MIN_SCAN_WAIT_TIME is both the lower bound of stopScanWaitTime and the step used by
     * increase/decreaseStopScanWaitTime; MAX_SCAN_WAIT_TIME is the upper bound.
     */
    private static final int MIN_SCAN_WAIT_TIME = 250;
    private static final int MAX_SCAN_WAIT_TIME = 5000;
    private static final int DEFAULT_SCAN_WAIT_TIME = 1000;
    /**
     * Minimum gap in millis between lost-peripheral and proximity passes on the per-result path.
     */
    private static final int DEFAULT_BATCH_DELAY = 2500;
    /**
     * Delay before a stop callback fires; restored from preferences in the constructor and
     * persisted by changeStopScanWaitTime, so a tuned value survives restarts.
     */
    private int stopScanWaitTime;

    /**
     * When false, evaluateScanResult drops devices whose btcode matches no configured root and
     * whose name does not contain the btcode; when true, no such screening is done.
     */
    private boolean showUnacceptableDevices = false;

    /**
     * Non-null only in single-peripheral mode set through setBtcodeFilter; restartScan uses it to
     * resume that mode, and startScan(boolean) clears it.
     */
    private String peripheralBtcode = null;


    private STLBluetoothScannerManager() {
        updateFirmwareTask = new UpdateFirmwareTask();
        whitelistedBtcodes = Collections.synchronizedList(new ArrayList<>());
        nextProximityCheckTime = 0;
        discoveredPeripheralsObservable = new DiscoveredPeripheralsObservable();
        isStarted = new AtomicBoolean(false);
        filters = new ArrayList<>();
        delay = 0;
        isRestarted = false;
        hardwareBatching = false;
        isScanMyPeripheralOnly = true;
        handler = new Handler(Looper.getMainLooper());
        stopHandler = new Handler(Looper.getMainLooper());
        scanner = BluetoothLeScannerCompat.getScanner();

        /* restore last ble scan wait time */
        stopScanWaitTime = Prefs.getInstance().getIntFromPrefs(
            "bleScannerStopWaitTime", DEFAULT_SCAN_WAIT_TIME);

        // Must run after delay and hardwareBatching are assigned, because the builder reads both
        // fields.
        configSettings();
    }

    /**
     * Not synchronized: concurrent first calls from different threads could each construct an
     * instance.
     */
    public static STLBluetoothScannerManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLBluetoothScannerManager();
        }
        return INSTANCE;
    }

    /**
     * Returns null for a null peripheral or one without btcode; otherwise the class chosen by
     * getDiscoveredPeripheralClassWithPeripheral is passed to the central manager, which returns
     * an existing model for that btcode or restores one.
     */
    public static SteelPeripheral getDiscoveredPeripheralWithPeripheral(Peripheral networkPeripheral) {
        if (networkPeripheral == null || networkPeripheral.getBtcode() == null) {
            return null;
        }

        Class discoveredPeripheralClass = getDiscoveredPeripheralClassWithPeripheral(networkPeripheral);

        STLCentralManager centralManager = STLCentralManager.getInstance();
        SteelPeripheral peripheral = centralManager.getOrRestorePeripheralWithBtcode(discoveredPeripheralClass, networkPeripheral.getBtcode());
        return peripheral;
    }

    /**
     * The first matching type predicate wins, so order matters if a backend peripheral answers
     * true to several. Some types share a class: steel and light-dimm both map to SteelPeripheral,
     * lock and DL2 to SteelLockPeripheral. An unknown type is only logged and null is returned, as
     * it is for a missing type or type name.
     */
    public static Class getDiscoveredPeripheralClassWithPeripheral(Peripheral networkPeripheral) {
        if (networkPeripheral == null || networkPeripheral.getPeripheralType() == null
                || networkPeripheral.getPeripheralType().getName() == null) {
            /* no peripheral or peripheral without type */
            return null;
        }
        Class discoveredPeripheralClass = null;

        if (networkPeripheral.isSteel()) {
            discoveredPeripheralClass = SteelPeripheral.class;
        } else if (networkPeripheral.isHandle()) {
            discoveredPeripheralClass = SteelHandlePeripheral.class;
        } else if (networkPeripheral.isHandleTag()) {
            discoveredPeripheralClass = SteelHandleTagPeripheral.class;
        }  else if (networkPeripheral.isHandleKeypad()) {
            discoveredPeripheralClass = SteelHandleKeypadPeripheral.class;
        } else if (networkPeripheral.isUlock()) {
            discoveredPeripheralClass = UlockPeripheral.class;
        } else if (networkPeripheral.isSafe()) {
            discoveredPeripheralClass = SteelSafePeripheral.class;
        } else if (networkPeripheral.isParkey()) {
            discoveredPeripheralClass = ParkeyPeripheral.class;
        } else if (networkPeripheral.isNear()) {
            discoveredPeripheralClass = SteelNearPeripheral.class;
        } else if (networkPeripheral.isWittkopp()) {
            discoveredPeripheralClass = WittkoppPeripheral.class;
        } else if (networkPeripheral.isZTF()) {
            discoveredPeripheralClass = ZTFPeripheral.class;
        } else if (networkPeripheral.isKeypad()) {
            discoveredPeripheralClass = SteelKeypadPeripheral.class;
        } else if (networkPeripheral.isFob()) {
            discoveredPeripheralClass = SteelFobPeripheral.class;
        } else if (networkPeripheral.isLightDimm()) {
            discoveredPeripheralClass = SteelPeripheral.class;
        } else if (networkPeripheral.isCemo()) {
            discoveredPeripheralClass = CemoPeripheral.class;
        } else if (networkPeripheral.isSteelBattery()) {
            discoveredPeripheralClass = SteelBatteryPeripheral.class;
        } else if (networkPeripheral.isEntrematic()) {
            discoveredPeripheralClass = EntrematicPeripheral.class;
        } else if (networkPeripheral.isMifareReader()) {
            discoveredPeripheralClass = MifarePeripheral.class;
        } else if (networkPeripheral.isTagReader()) {
            discoveredPeripheralClass = SteelTagPeripheral.class;
        } else if (networkPeripheral.isLock()) {
            discoveredPeripheralClass = SteelLockPeripheral.class;
        } else if (networkPeripheral.isWiegand()) {
            discoveredPeripheralClass = SteelWiegandPeripheral.class;
        } else if (networkPeripheral.isCRLock()) {
            discoveredPeripheralClass = CRLockPeripheral.class;
        } else if (networkPeripheral.isCylinder()) {
            discoveredPeripheralClass = SteelCylinderPeripheral.class;
        } else if (networkPeripheral.isS2R()) {
            discoveredPeripheralClass = S2RPeripheral.class;
        } else if (networkPeripheral.isFleet()) {
            discoveredPeripheralClass = SteelFleetPeripheral.class;
        } else if (networkPeripheral.isLocker()) {
            discoveredPeripheralClass = SteelLockerPeripheral.class;
        } else if (networkPeripheral.isGear()) {
            discoveredPeripheralClass = SteelGearPeripheral.class;
        } else if (networkPeripheral.isUFOe()) {
            discoveredPeripheralClass = UFOePeripheral.class;
        } else if (networkPeripheral.isGivik()) {
            discoveredPeripheralClass = GivikPeripheral.class;
        } else if (networkPeripheral.isGearA()) {
            discoveredPeripheralClass = SteelGearAPeripheral.class;
        } else if (networkPeripheral.isGearR()) {
            discoveredPeripheralClass = SteelGearRPeripheral.class;
        } else if (networkPeripheral.isTagPresence()) {
            discoveredPeripheralClass = SteelTagPresencePeripheral.class;
        } else if (networkPeripheral.isDriver()) {
            discoveredPeripheralClass = SteelDriverPeripheral.class;
        } else if (networkPeripheral.isPadlock()) {
            discoveredPeripheralClass = SteelPadlockPeripheral.class;
        } else if (networkPeripheral.isCRLockM()) {
            discoveredPeripheralClass = CRLockMPeripheral.class;
        } else if (networkPeripheral.isTimLocker()) {
            discoveredPeripheralClass = MBoltPeripheral.class;
        } else if (networkPeripheral.isKDE()) {
            discoveredPeripheralClass = KDEPeripheral.class;
        } else if (networkPeripheral.isTPS()) {
            discoveredPeripheralClass = TPSPeripheral.class;
        } else if (networkPeripheral.isBWG()) {
            discoveredPeripheralClass = BWGPeripheral.class;
        } else if (networkPeripheral.isNRS()) {
            discoveredPeripheralClass = NRSPeripheral.class;
        } else if (networkPeripheral.isDL2()) {
            discoveredPeripheralClass = SteelLockPeripheral.class;
        } else {
            LogHelperLib.d(TAG, String.format("peripheral map not implemented yet: %s", networkPeripheral.getPeripheralType().getName()));
        }
        return discoveredPeripheralClass;
    }

    /**
     * Builds scanner results limited to the peripherals the user is allowed to use, without registering them.
     */
    public static BluetoothScannerResults buildMyPeripheralsOnlyScannerListener(@NonNull DiscoveredPeripheralsObserver observer) {
        // Unlike addScannerMyPeripheralsOnlyListener, the results object is not added to the
        // observable, so it gets no updates until a caller registers it with addScannerListener.
        List<String> whiteList = buildWhiteList();
        return new BluetoothScannerResults(whiteList, observer);
    }

    /**
     * Built from STLFacade's current peripheral list at call time; later privilege changes need a
     * new call. A peripheral qualifies only when can(UsePeripheral) is true and a privilege is
     * attached; its slave btcodes are then added too. The contains checks keep each btcode once,
     * e.g. a slave shared by two masters appears once.
     */
    private static List<String> buildWhiteList() {
        List<String> whiteList = new ArrayList<>();

        STLFacade service = STLFacade.getInstance();
        List<Peripheral> peripherals = service.getPeripherals();
        for (Peripheral networkPeripheral : peripherals) {
            CanResult canResult = networkPeripheral.can(PrivilegeAction.UsePeripheral);
            if (canResult.can && canResult.privilege != null) {
                /* peripheral must be enabled for monitoring */
                if (!whiteList.contains(networkPeripheral.getBtcode())) {
                    whiteList.add(networkPeripheral.getBtcode());
                    LogHelperLib.d(TAG, " --- peripheral enlisted to be monitored: " + networkPeripheral.getBtcode());
                }
                if (networkPeripheral.getSlaves() != null && networkPeripheral.getSlaves().size() > 0) {
                    /* slave peripheral must be enabled for monitoring */
                    for (PeripheralRef slaveRef : networkPeripheral.getSlaves()) {
                        if (!whiteList.contains(slaveRef.getBtcode())) {
                            whiteList.add(slaveRef.getBtcode());
                        }
                    }
                }
            } else {
                /* not enabled peripheral is excluded */
                LogHelperLib.d(TAG, " xxx peripheral excluded from the list to be monitored: " + networkPeripheral.getBtcode() + " (reason: can)");
            }
        }
        return whiteList;
    }

    public int getStopScanWaitTime() {
        return stopScanWaitTime;
    }

    /**
     * Changes only the in-memory value; unlike changeStopScanWaitTime it applies no bounds and
     * does not persist.
     */
    public void setStopScanWaitTime(int stopScanWaitTime) {
        this.stopScanWaitTime = stopScanWaitTime;
    }

    /**
     * Returns the observable's current list as given by getValue, the same list that observers
     * receive.
     */
    public List<STLDiscoveredPeripheral> getDiscoveredPeripherals() {
        return discoveredPeripheralsObservable.getValue();
    }

    /**
     * With the list empty, all listener notifications go through unfiltered until the next
     * startScan rebuilds it.
     */
    public void clearWhiteList() {
        whitelistedBtcodes.clear();
    }

    public void setBluetoothScannerListener(BluetoothScannerListener listener) {
        this.listener = listener;
    }

    public void unsetBluetoothScannerListener() {
        listener = null;
    }

    /**
     * The whitelist is fixed when this is called; peripherals granted later are not included in
     * this observer's list.
     */
    public BluetoothScannerResults addScannerMyPeripheralsOnlyListener(@NonNull DiscoveredPeripheralsObserver observer) {
        List<String> whiteList = buildWhiteList();
        return addScannerListener(whiteList, observer);
    }

    /* add observer to the ble scanner results. models from observers are shared among others */
    public BluetoothScannerResults addScannerListener(@NonNull DiscoveredPeripheralsObserver observer) {
        BluetoothScannerResults scannerListener = new BluetoothScannerResults(observer);
        addScannerListener(scannerListener);
        return scannerListener;
    }

    /* only scan the peripheral with input btcode */
    public BluetoothScannerResults addScannerListener(String btcode, @NonNull DiscoveredPeripheralsObserver observer) {
        BluetoothScannerResults scannerListener = new BluetoothScannerResults(btcode, observer);
        addScannerListener(scannerListener);
        return scannerListener;
    }

    /* only scan the peripherals with input btcodes */
    public BluetoothScannerResults addScannerListener(List<String> btcodes, @NonNull DiscoveredPeripheralsObserver observer) {
        BluetoothScannerResults scannerListener = new BluetoothScannerResults(btcodes, observer);
        addScannerListener(scannerListener);
        return scannerListener;
    }

    public BluetoothScannerResults addScannerListener(PeripheralBleType peripheralType, @NonNull DiscoveredPeripheralsObserver observer) {
        BluetoothScannerResults scannerListener = new BluetoothScannerResults(peripheralType, observer);
        addScannerListener(scannerListener);
        return scannerListener;
    }

    /**
     * The new observer is fed the current list immediately so it does not wait for the next
     * change. Synchronized with removeScannerListener so the observer count and the start/stop
     * decision stay consistent. Since isStarted becomes true only after a result, startScan may
     * run again while a scan is pending; startScanInternally then returns early.
     */
    public synchronized void addScannerListener(@NonNull BluetoothScannerResults scannerListener) {
        discoveredPeripheralsObservable.addObserver(scannerListener);
        scannerListener.update(discoveredPeripheralsObservable, discoveredPeripheralsObservable.getValue());
        LogHelperSdk.i(TAG, "addScannerListener, observer count: " + discoveredPeripheralsObservable.countObservers());

        if (discoveredPeripheralsObservable.countObservers() > 0) {
            if (!isStarted()) {
                startScan();
            }
        } else {
            if (isStarted()) {
                stopScan();
            }
        }
    }

    /**
     * The last observer leaving stops the scan; otherwise the scan is started if it is not yet
     * reporting results.
     */
    public synchronized void removeScannerListener(@NonNull BluetoothScannerResults BluetoothScannerResults) {
        discoveredPeripheralsObservable.deleteObserver(BluetoothScannerResults);
        LogHelperSdk.i(TAG, "removeScannerListener, observer count: " + discoveredPeripheralsObservable.countObservers());
        if (discoveredPeripheralsObservable.countObservers() == 0) {
            if (isStarted()) {
                stopScan();
            }
        } else {
            if (!isStarted()) {
                startScan();
            }
        }
    }

    /**
     * Both guards return before anything else, so with no listener or an empty list nothing is
     * called. With a whitelist, only whitelisted lost peripherals are passed on; the filtered list
     * is created lazily and stays null when none match, in which case the listener is not called.
     */
    private void notifyOnLostPeripherals(List<STLDiscoveredPeripheral> lostPeripherals) {
        if (listener == null) {
            LogHelperLib.v(TAG, "notifyOnLostPeripherals: listener is null. skipping...");
            return;
        }
        if (lostPeripherals.isEmpty()) {
            LogHelperLib.v(TAG, "notifyOnLostPeripherals: 0 lost peripherals. skipping...");
            return;
        }

        if (whitelistedBtcodes.isEmpty()) {
            LogHelperLib.w(TAG, String.format(Locale.getDefault(), "notifyOnLostPeripherals: %d lost peripherals notified", lostPeripherals.size()));
            listener.onLostPeripherals(lostPeripherals);
        } else {
            List<STLDiscoveredPeripheral> filteredList = null;
            for (STLDiscoveredPeripheral discoveredPeripheral : lostPeripherals) {
                if (whitelistedBtcodes.contains(discoveredPeripheral.btcode)) {
                    if (filteredList == null) { filteredList = new ArrayList<>(); }
                    filteredList.add(discoveredPeripheral);
                } else {
                    LogHelperLib.w(TAG, String.format("notifyOnLostPeripherals: can't find %s in whitelisted btcodes. skipping...", discoveredPeripheral.btcode));
                }
            }
            if (filteredList != null) {
                LogHelperLib.w(TAG, String.format(Locale.getDefault(), "notifyOnLostPeripherals: %d lost peripherals notified (whitelisted)", lostPeripherals.size()));
                listener.onLostPeripherals(filteredList);
            } else {
                LogHelperLib.w(TAG, String.format(Locale.getDefault(), "notifyOnLostPeripherals: none of the %d lost peripherals were found in btcodes whitelist. skipping...", lostPeripherals.size()));
            }
        }
    }

    /**
     * Only called when evaluateProximityChanged reported a change. With a whitelist, the listener
     * gets the whitelisted subset in the same RSSI order, and is not called when no whitelisted
     * peripheral is in range.
     */
    private void notifyOnProximityChanged(List<STLDiscoveredPeripheral> filteredPeripherals) {
        if (listener == null) {
            LogHelperLib.v(TAG, "notifyOnProximityChanged: listener is null. skipping...");
            return;
        }
        if (whitelistedBtcodes.isEmpty()) {
            listener.onProximityChanged(filteredPeripherals);
        } else {
            List<STLDiscoveredPeripheral> whitelistedPeripherals = null;
            for (STLDiscoveredPeripheral discoveredPeripheral : filteredPeripherals) {
                if (whitelistedBtcodes.contains(discoveredPeripheral.btcode)) {
                    if (whitelistedPeripherals == null) { whitelistedPeripherals = new ArrayList<>(); }
                    whitelistedPeripherals.add(discoveredPeripheral);
                }
            }
            if (whitelistedPeripherals != null) {
                listener.onProximityChanged(whitelistedPeripherals);
            }
        }
    }

    /**
     * Fires for each newly added peripheral, either unconditionally or only for whitelisted
     * btcodes when the whitelist is non-empty.
     */
    private void notifyOnDiscoveredPeripheral(STLDiscoveredPeripheral discoveredPeripheral) {
        if (listener == null) {
            return;
        }
        if (whitelistedBtcodes.isEmpty()) {
            listener.onDiscoveredPeripheral(discoveredPeripheral);
        } else if (whitelistedBtcodes.contains(discoveredPeripheral.btcode)) {
            listener.onDiscoveredPeripheral(discoveredPeripheral);
        }
    }

    /**
     * Reflects results actually received, not merely a started platform scan; see
     * isScanStartedInternally.
     */
    public synchronized boolean isStarted() {
        return isStarted.get();
    }

    public boolean isShowUnacceptableDevices() {
        return showUnacceptableDevices;
    }

    /**
     * Only a change from true to false triggers work: every discovered peripheral is cleared and
     * reported lost, since some may no longer pass screening; those that do pass are added again
     * by later scan results. Setting true or repeating the same value only stores the flag.
     */
    public void setShowUnacceptableDevices(boolean showUnacceptableDevices) {
        boolean changed = this.showUnacceptableDevices != showUnacceptableDevices;
        this.showUnacceptableDevices = showUnacceptableDevices;
        if (changed && !showUnacceptableDevices) {
            List<STLDiscoveredPeripheral> unacceptablePeripherals = new ArrayList<>(getDiscoveredPeripherals());
            clearDiscoveredPeripherals();
            notifyOnLostPeripherals(unacceptablePeripherals);
        }
    }

    @Deprecated
    public void setBtcodeFilter(String btcode) {
        this.peripheralBtcode = btcode;
        this.isScanMyPeripheralOnly = false;
        this.whitelistedBtcodes.clear();
        this.whitelistedBtcodes.add(btcode);
    }

    /**
     * Reuses the last mode, which is true until changed.
     */
    public void startScan() {
        startScan(isScanMyPeripheralOnly);
    }

    /**
     * Unlike startScan(boolean), there is no adapter check and no already-started check here: the
     * btcode filter is applied even if a scan is running, and startScanInternally then leaves the
     * running scan as it is. An empty or invalid btcode is only logged.
     */
    public void startScan(String btcode) {
        if (!TextUtils.isEmpty(btcode) && BtcodeUtils.isBtcodeValid(btcode)) {
            // start scan with btcode filter
            if (centralManager == null) {
                centralManager = STLCentralManager.getInstance();
            }
            // Before Android 12 a BLE scan needs location permission; either fine or coarse is
            // enough, since the scan is blocked only when both are missing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && centralManager != null && centralManager.getContext() != null) {
                Context context = centralManager.getContext();
                boolean locationPermissionNotGranted = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
                if (locationPermissionNotGranted) {
                    LogHelperSdk.e(TAG, "ILLEGAL STATE: location permission not granted. skipping start BLE scan...");
                    return;
                }
            }
            STLSettingsUtilities settings = STLSettingsUtilities.getInstance();
            if (!settings.getAppSettings().isUseProximity()) {
                LogHelperSdk.w(TAG, "proximity scan disabled. cannot start scan");
                return;
            }
            LogHelperSdk.i(TAG, "start scan - peripheral mode with btcode: " + btcode);
            setBtcodeFilter(btcode);
            startScanInternally();
        }
        else {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: btcode");
        }
    }

    /**
     * Returns early if the adapter is missing or off, proximity is disabled, or location
     * permission is missing before Android 12. An already running scan in the same mode is left
     * alone; a different mode rebuilds the whitelist, and the platform scan keeps running because
     * startScanInternally refuses a second start.
     */
    public void startScan(boolean isScanMyPeripheralOnly) {
        boolean nullableAdapter = BluetoothAdapter.getDefaultAdapter() == null;
        if (nullableAdapter) {
            LogHelperSdk.e(TAG, " xxx cannot start scan: bluetooth adapter is null");
            return;
        }
        boolean adapterDisabled = !BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (adapterDisabled) {
            LogHelperSdk.w(TAG, " xxx cannot start scan: bluetooth adapter is off");
            return;
        }

        STLSettingsUtilities settings = STLSettingsUtilities.getInstance();
        if (!settings.getAppSettings().isUseProximity()) {
            LogHelperSdk.w(TAG, "proximity scan disabled. cannot start scan");
            return;
        }
        if (centralManager == null) {
            centralManager = STLCentralManager.getInstance();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && centralManager != null && centralManager.getContext() != null) {
            Context context = centralManager.getContext();
            boolean locationPermissionNotGranted = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (locationPermissionNotGranted) {
                LogHelperSdk.e(TAG, "ILLEGAL STATE: location permission not granted. skipping start BLE scan...");
                return;
            }
        }
        boolean alreadyStarted = isStarted.get();
        // Changing mode while started still goes on, so the whitelist is rebuilt without
        // restarting the platform scan.
        if (alreadyStarted && this.isScanMyPeripheralOnly == isScanMyPeripheralOnly) {
            LogHelperSdk.e(TAG, "already started with scan my peripherals only " + isScanMyPeripheralOnly + ": skipping...");
            return;
        }

        LogHelperSdk.i(TAG, "start scan my peripherals only: " + isScanMyPeripheralOnly);
        /* reset peripheral mode flag and btcode filter */
        this.peripheralBtcode = null;
        this.isScanMyPeripheralOnly = isScanMyPeripheralOnly;
        /* build btcode whitelist if scan my peripherals only flag is set */
        whitelistedBtcodes.clear();
        if (isScanMyPeripheralOnly) {
            List<String> whiteList = buildWhiteList();
            whitelistedBtcodes.addAll(whiteList);
        }
        startScanInternally();
    }

    public void stopScan() {
        stopScan(false);
    }

    /**
     * Without a callback, nothing is scheduled on stopHandler.
     */
    public void stopScan(boolean clearPeripherals) {
        stopScan(clearPeripherals, null);
    }

    public void stopScan(BluetoothScannerStopCallback callback) {
        this.stopScan(false, callback);
    }

    /**
     * If the adapter is missing or off, the method returns without invoking stopCallback. If no
     * scan is running, stopCallback runs at once on the caller's thread; otherwise it runs on the
     * main looper after stopScanWaitTime, e.g. 1000 ms with the default.
     */
    public void stopScan(boolean clearPeripherals, BluetoothScannerStopCallback stopCallback) {
        boolean nullableAdapter = BluetoothAdapter.getDefaultAdapter() == null;
        if (nullableAdapter) {
            LogHelperSdk.w(TAG, " xxx cannot stop scan: bluetooth adapter is null");
            return;
        }
        boolean adapterDisabled = !BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (adapterDisabled) {
            LogHelperSdk.w(TAG, " xxx cannot stop scan: bluetooth adapter is off");
            return;
        }

        if (!isScanStartedInternally) {
            LogHelperSdk.w(TAG, " xxx cannot stop scan: already stopped");
            if (stopCallback != null) {
                stopCallback.callback();
            }
            return;
        }

        LogHelperSdk.i(TAG, " xxx stop scan");

        this.stopCallback = stopCallback;
        // Zero makes the first result after the next start run the lost/proximity pass
        // immediately.
        this.nextProximityCheckTime = 0;

        // Without clearing, discovered peripherals stay in the list while stopped and are aged out
        // by checkLostPeripherals once results arrive again.
        if (clearPeripherals) {
            clearDiscoveredPeripherals();
        }
        try {
            scanner.stopScan(this);
        }
        catch (Exception e) {
            LogHelperSdk.e(TAG, "Exception", e);
        }
        finally {
            // mark as stopped even if the scanner failed to stop
            isStarted.set(false);
            isScanStartedInternally = false;
        }
        // internal handler for stop scan wait
        if (this.stopCallback != null) {
            // The field is read when the delay expires, so a stopScan in between that actually
            // stops a scan replaces the callback that fires here.
            stopHandler.postDelayed(() -> {
                if (this.stopCallback != null) {
                    LogHelperSdk.i(TAG, " xxx stop scan callback called");
                    this.stopCallback.callback();
                }
            }, stopScanWaitTime);
        }
        else {
            LogHelperLib.i(TAG, "xxx stop scan without callback");
        }
    }

    /**
     * Callers must have set centralManager first. On Android 12 and later BLUETOOTH_SCAN is
     * required, before that location permission. isScanStartedInternally is set only after the
     * scanner's startScan returns without throwing; any exception is logged and leaves the flag
     * false, so a later call can retry.
     */
    private void startScanInternally() {
        Context context = centralManager.getContext();
        if (context == null) {
            LogHelperSdk.e(TAG, "INVALID STATE: null centralManager context. skipping...");
            return;
        }

        if (!BleUtils.isBleSupported(context)) {
            LogHelperSdk.w(TAG, "BLE Scan is not supported. skipping...");
            return;
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            LogHelperSdk.w(TAG, "BLE adapter is turned off. skipping...");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean bluetoothScanNotGranted = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED;
            if (bluetoothScanNotGranted) {
                LogHelperSdk.w(TAG, "Android 12: no permission to BLE scan (BLUETOOTH_SCAN). Skipping....");
                return;
            }
        }
        else {
            /* we must have location permission granted in order to perform ble scan */
            boolean locationPermissionNotGranted = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (locationPermissionNotGranted) {
                LogHelperSdk.w(TAG, "ILLEGAL STATE: location permission not granted. skipping start BLE scan...");
                return;
            }
        }

        if (isScanStartedInternally) {
            LogHelperSdk.w(TAG, "BLE scanner is already been started internally. skipping...");
            return;
        }
        LogHelperSdk.i(TAG, "startScanInternally with settings: " + settings.toString());
        try {
            scanner.startScan(filters, settings, this);
            isScanStartedInternally = true;

        }
        catch (Exception e) {
            LogHelperSdk.e(TAG, "startScanInternally Exception", e);
        }
    }

    /**
     * Low-latency mode gives the fastest discovery. With a report delay of 0 the scanner delivers
     * results one by one through onScanResult rather than in batches, and hardware batching is
     * requested off.
     */
    private void configSettings() {
        settings = new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(delay)
            .setUseHardwareBatchingIfSupported(hardwareBatching)
            .build();
    }


    /**
     * Handles one advertisement: screens it, resolves or restores the model, refreshes its
     * timestamp and RSSI, and on first sighting adds it, notifies the listener, checks firmware
     * and may auto-connect. Synchronized with evaluateScanResults because both change the shared
     * discovered list and proximity state.
     */
    private synchronized void evaluateScanResult(ScanResult scanResult) {
        // Results can still arrive after stopScan; dropping them keeps stopped scans from
        // repopulating the list.
        if (!isScanStartedInternally) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: scanner has been stopped, but new ScanResult is received. skipping...");
            return;
        }

        isStarted.set(true);
        long now = System.currentTimeMillis();

        if (centralManager == null) {
            centralManager = STLCentralManager.getInstance();
        }
        if (centralManager == null) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: null centralManager in evaluateScanResults");
            return;
        }

        // proximity
        if (nextProximityCheckTime == 0 || nextProximityCheckTime <= now) {
            // Throttles the pass to once per DEFAULT_BATCH_DELAY. Example: with the field at 0, a
            // result at t=10000 runs the pass and sets 12500; results at 11000 and 12400 skip it,
            // and one at 12600 runs it and sets 15100.
            nextProximityCheckTime = now + DEFAULT_BATCH_DELAY; // this will prevent the repeated call on the same scan loop

            LogHelperSdk.v(TAG, "*+* evaluating proximity changes");
            checkLostPeripherals();
            // Lost peripherals are removed before ranking, so proximity indices cover only
            // peripherals still in range.
            sortPeripheralsByRssi();
        }

        // manage device discovery
        BluetoothDevice device = scanResult.getDevice();
        String address = device.getAddress();

        // The btcode is derived from the MAC address and used both for screening and as the key
        // for the central manager and the backend.
        String btcode = BtcodeUtils.fromBtAddress(address);


        boolean isStackDevice;
        if (showUnacceptableDevices == false) {
            // accepted unless a configured root does not match
            isStackDevice = true;

            // A btcode containing any configured root is accepted and the loop stops; with no
            // roots the flag stays true and the device is accepted. Example: roots {"AB","CD"} and
            // a btcode containing only "CD" fails the first root, passes the second and breaks.
            final String[] roots = centralManager.getOptions().btcodeRoots;
            for (final String s : roots) {
                isStackDevice = btcode.contains(s);
                if (isStackDevice) {
                    break;
                }
            }
            if (!isStackDevice) {
                // try with its name
                String deviceName = "";
                //Checks if the required permission has been granted
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(centralManager.getContext(),
                    Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    // From Android 12 on, reading the name needs BLUETOOTH_CONNECT; without it the
                    // name stays empty and the device can be accepted only by its btcode root.
                    deviceName = device.getName();
                }
                // Second chance for devices whose address-derived btcode matches no root: the
                // advertised name must contain that btcode.
                if (!TextUtils.isEmpty(deviceName) && deviceName.contains(btcode)) {
                    isStackDevice = true;
                }
                if (!isStackDevice) {
                    // device starting with a wrong prefix: skipping...
                    return;
                }
            }
        }

        // Read after screening so rejected devices never touch the model.
        int rssi = scanResult.getRssi();

        // retrieve discovered peripheral model
        STLDiscoveredPeripheral discoveredPeripheral = centralManager.getOrRestorePeripheralWithBtcode(device, btcode, address);
        // The get-or-restore lookup may create a model for a btcode not seen before; null means no
        // model could be produced and the result is ignored.
        if (discoveredPeripheral == null) {
            return;
        }
        // Refreshing the timestamp is what keeps checkIsDiscovered true; a peripheral not heard
        // from is later removed by checkLostPeripherals.
        discoveredPeripheral.setLastDiscovered(now);
        discoveredPeripheral.setRssi(rssi);


        // newly discovered peripheral
        if (getDiscoveredPeripherals().contains(discoveredPeripheral) != true) {

            // Membership in the observable list decides the first sighting, so a peripheral
            // removed as lost counts as new when heard again and is reported and firmware-checked
            // once more.
            LogHelperSdk.v(TAG, "*+* found peripheral " + btcode);


            addDiscoveredPeripheral(discoveredPeripheral);
            //notify discover peripheral
            notifyOnDiscoveredPeripheral(discoveredPeripheral);


            // check for firmware to update
            Peripheral networkPeripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
            // Backend lookup by btcode; the result may be null for peripherals not known to the
            // backend, and is passed on as is.
            updateFirmwareTask.updateFirmwareWithModel(networkPeripheral, discoveredPeripheral);

            // auto connect if requested
            if (discoveredPeripheral.isAutoConnect()
                && discoveredPeripheral.isIdle()
                && centralManager.getDelegate().shouldAutoConnectPeripheral(centralManager, discoveredPeripheral))
            {
                LogHelperSdk.i(TAG, "found peripheral " + btcode + " with auto connect: connecting now...");
                // On this path auto-connect is tried only when the peripheral is first added;
                // later results for an already listed peripheral do not reconnect it.
                discoveredPeripheral.connect();
            }
        }
    }

    /**
     * Batch counterpart of evaluateScanResult with three differences: no root or name screening,
     * only models already known to the central manager are used (null skips the entry), and
     * auto-connect is checked for every result, not only for new ones. The lost/proximity pass
     * runs once after the whole batch, without the DEFAULT_BATCH_DELAY throttle.
     */
    private synchronized void evaluateScanResults(List<ScanResult> results) {
        if (!isScanStartedInternally) {
            LogHelperSdk.e(TAG, "ILLEGAL STATE: scanner has been stopped, but new ScanResults are received. skipping...");
            return;
        }
        isStarted.set(true);
        long now = System.currentTimeMillis();

        // manage device discovery
        for (ScanResult scanResult : results) {
            BluetoothDevice device = scanResult.getDevice();
            String address = device.getAddress();

            String btcode = BtcodeUtils.fromBtAddress(address);

            int rssi = scanResult.getRssi();

            // retrieve discovered peripheral model
            if (centralManager == null) {
                centralManager = STLCentralManager.getInstance();
            }
            if (centralManager == null) {
                LogHelperSdk.e(TAG, "ILLEGAL STATE: null centralManager in evaluateScanResults");
                return;
            }
            // Unlike getOrRestorePeripheralWithBtcode on the single-result path, this lookup gets
            // no device or address to build a model from, so unregistered btcodes are skipped.
            STLDiscoveredPeripheral discoveredPeripheral = centralManager.getPeripheralWithBtcode(btcode);

            if (discoveredPeripheral == null) {
                continue;
            }
            discoveredPeripheral.setLastDiscovered(now);
            discoveredPeripheral.setRssi(rssi);

            // newly discovered peripheral
            if (getDiscoveredPeripherals().contains(discoveredPeripheral) != true) {
                // First sighting in this batch path: added, reported and checked for firmware
                // exactly as on the single-result path.
                addDiscoveredPeripheral(discoveredPeripheral);
                //notify discover peripheral
                notifyOnDiscoveredPeripheral(discoveredPeripheral);

                // check for firmware to update
                Peripheral networkPeripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
                updateFirmwareTask.updateFirmwareWithModel(networkPeripheral, discoveredPeripheral);
            }

            // auto connect if requested
            if (discoveredPeripheral.isAutoConnect() && discoveredPeripheral.isIdle()
                && centralManager.getDelegate().shouldAutoConnectPeripheral(centralManager, discoveredPeripheral))
            {
                // Runs for each result whose peripheral is auto-connect and idle, so an already
                // listed peripheral that went idle can be reconnected from a later batch.
                LogHelperSdk.i(TAG, "found peripheral " + btcode + " with auto connect: connecting now...");
                discoveredPeripheral.connect();
            }
        }

        // proximity
        checkLostPeripherals();
        // Lost peripherals are removed before ranking, as on the single-result path.
        sortPeripheralsByRssi();
    }

    /**
     * Lost peripherals are collected first and removed after the loop, so the list being iterated
     * is not changed while iterating. They are removed before the listener is told, so a listener
     * that reads getDiscoveredPeripherals already sees them gone.
     */
    private void checkLostPeripherals() {
        List<STLDiscoveredPeripheral> discoveredPeripherals = getDiscoveredPeripherals();
        List<STLDiscoveredPeripheral> lostPeripherals = null;
        List<String> lostBtcodes = null;

        for (STLDiscoveredPeripheral discoveredPeripheral : discoveredPeripherals) {
            if (!discoveredPeripheral.checkIsDiscovered()) {
                if (lostPeripherals == null) { lostPeripherals = new ArrayList<>(); }
                if (lostBtcodes == null) { lostBtcodes = new ArrayList<>(); }
                lostPeripherals.add(discoveredPeripheral);
                lostBtcodes.add(discoveredPeripheral.btcode);
            }
        }
        if (lostPeripherals != null) {
            LogHelperSdk.v(TAG, "*+* lost " + lostPeripherals.size() + " peripherals: " + lostBtcodes);
            removeDiscoveredPeripherals(lostPeripherals);
            notifyOnLostPeripherals(lostPeripherals);
        }
    }

    private void sortPeripheralsByRssi() {
        // The observable returns the peripherals ranked by RSSI; the listener is told only if the
        // ranking or any proximity class changed.
        List<STLDiscoveredPeripheral> filteredPeripherals = discoveredPeripheralsObservable.sortPeripheralsByRssi();
        if (evaluateProximityChanged(filteredPeripherals)) {
            notifyOnProximityChanged(filteredPeripherals);
        }
    }

    /**
     * Writes each peripheral's position into rssiIndex and its proximity into previousProximity
     * while checking, so an immediate second call with the same order returns false. Example:
     * stored indices A=0,B=1 and a new order [B,A] gives B 1→0 and A 0→1, so true. A null
     * previousProximity counts as a change, so each newly added peripheral triggers a notification
     * once.
     */
    private boolean evaluateProximityChanged(List<STLDiscoveredPeripheral> filteredPeripherals) {
        boolean changed = false;
        int rssiIndex = 0;
        for (STLDiscoveredPeripheral discoveredPeripheral : filteredPeripherals) {
            if (discoveredPeripheral.rssiIndex != rssiIndex) {
                changed = true;
            }
            discoveredPeripheral.rssiIndex = rssiIndex;

            STLProximity proximity = discoveredPeripheral.getProximity();
            STLProximity previousProximity = discoveredPeripheral.getPreviousProximity();
            if (previousProximity == null || proximity != previousProximity) {
                discoveredPeripheral.setPreviousProximity(proximity);
                changed = true;
            }
            rssiIndex++;
        }
        return changed;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // A null result is ignored before any processing.
        super.onScanResult(callbackType, result);
        //screen the findings
        if (result != null) {
            evaluateScanResult(result);

        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);

        // An empty batch is logged and skipped without running the lost/proximity pass.
        if (results.size() == 0) {
            LogHelperSdk.d(TAG, "*+* onBatchScanResults: 0 results");
            return;
        }
        LogHelperSdk.d(TAG, "*+* onBatchScanResults: " + results.size() + " results");
        evaluateScanResults(results);
    }

    @Override
    public void onScanFailed(final int errorCode) {
        // Stops first so isScanStartedInternally is cleared and a later startScan can register
        // again; the delegate is then called on the main looper, since handler uses it.
        super.onScanFailed(errorCode);

        LogHelperSdk.e(TAG, "onScanFailed: " + errorCode);

        // give it a break...
        stopScan();
        // ...and call the callback on the UI thread.
        handler.post(() -> {
            if (delegate != null) {
                delegate.onScanFailed(errorCode);
            }
        });
    }

    public void setDelegate(STLBluetoothScannerManagerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Example: 1000 becomes 750; from 250 the result 0 is below MIN_SCAN_WAIT_TIME and is ignored.
     */
    public void decreaseStopScanWaitTime() {
        this.changeStopScanWaitTime(-MIN_SCAN_WAIT_TIME);
    }

    // stop scan wait time increment
    public void increaseStopScanWaitTime() {
        // Example: 1000 becomes 1250; from 5000 the result 5250 exceeds MAX_SCAN_WAIT_TIME and is
        // ignored.
        this.changeStopScanWaitTime(MIN_SCAN_WAIT_TIME);
    }

    /**
     * The change is applied only when the result stays within MIN_SCAN_WAIT_TIME to
     * MAX_SCAN_WAIT_TIME, inclusive; an out-of-range result leaves both the field and the stored
     * preference unchanged.
     */
    private void changeStopScanWaitTime(final int timeChange) {
        int newTime = this.getStopScanWaitTime() + timeChange; // apply the change to the stop scan wait time

        if (newTime >= MIN_SCAN_WAIT_TIME && newTime <= MAX_SCAN_WAIT_TIME) {
            this.setStopScanWaitTime(newTime);

            /* store new wait time on prefs */
            Prefs.getInstance().saveIntToPrefs("bleScannerStopWaitTime", newTime);
        }
    }

    /**
     * Replaces the list with a new empty one, which notifies observers; unlike
     * checkLostPeripherals it does not tell the listener itself.
     */
    public void clearDiscoveredPeripherals() {
        LogHelperSdk.d(TAG, "clearDiscoveredPeripherals");
        discoveredPeripheralsObservable.set(new ArrayList<>());
    }

    /**
     * The mode is captured first because startScan(boolean) resets peripheralBtcode, and the
     * callback runs later. When started, the restart waits for the delayed stop callback,
     * stopScanWaitTime ms later. When isStarted is false but the platform scan is running without
     * results yet, the start below refreshes the whitelist and the running scan continues.
     */
    public void restartScan() {
        // save current values
        final String peripheralBtcode = this.peripheralBtcode; // save for later use
        final boolean isScanMyPeripheralOnly = this.isScanMyPeripheralOnly;

        if (isStarted()) {
            this.stopScan(false, () -> {
                /* restore last address or btcode to scan */
                if (peripheralBtcode != null) {
                    startScan(peripheralBtcode);
                }
                else {
                    startScan(isScanMyPeripheralOnly);
                }
            });
        }
        else {
            /* restore last address or btcode to scan */
            if (peripheralBtcode != null) {
                startScan(peripheralBtcode);
            }
            else {
                startScan(isScanMyPeripheralOnly);
            }
        }
    }

    /**
     * A null peripheral is only logged and never reaches the list.
     */
    public void addDiscoveredPeripheral(STLDiscoveredPeripheral peripheral) {
        if (peripheral == null) {
            LogHelperSdk.d(TAG, "ILLEGAL STATE: null discovered peripheral");
            return;
        }
        discoveredPeripheralsObservable.add(peripheral);
    }

    /**
     * Removes the given peripherals without a connection check and without telling the listener;
     * callers such as checkLostPeripherals do that.
     */
    public void removeDiscoveredPeripherals(List<STLDiscoveredPeripheral> discoveredPeripherals) {
        LogHelperSdk.d(TAG, "removed discovered peripherals " + discoveredPeripherals.size());
        discoveredPeripheralsObservable.removeAll(discoveredPeripherals);
    }

    /**
     * A connected peripheral stays in the list so that observers keep seeing it.
     */
    public void removeDiscoveredPeripheral(STLDiscoveredPeripheral peripheral) {
        if (peripheral.isConnected()) {
            LogHelperSdk.d(TAG, "not removing discovered peripheral because is connected");
            return;
        }
        LogHelperSdk.d(TAG, "removed discovered peripheral " + peripheral.btcode);
        discoveredPeripheralsObservable.remove(peripheral);
    }

    /**
     * Removes by btcode without the connection check done by the model-based overload.
     */
    public void removeDiscoveredPeripheral(String btcode) {
        LogHelperSdk.d(TAG, "removed discovered peripheral "+ btcode);
        discoveredPeripheralsObservable.remove(btcode);
    }

    /**
     * Linear search of the current list by exact btcode match; returns null when nothing matches.
     */
    public STLDiscoveredPeripheral getDiscoveredPeripheral(String btcode) {
        List<STLDiscoveredPeripheral> peripherals = getDiscoveredPeripherals();
        for (STLDiscoveredPeripheral peripheral : peripherals) {
            if (peripheral.btcode.equals(btcode)) {
                return peripheral;
            }
        }
        return null;
    }


    /**
     * onScanFailed is delivered on the main looper after the scan has been stopped.
     */
    public interface STLBluetoothScannerManagerDelegate {
        void onScanFailed(int errorCode);
    }

    /**
     * Receives discovery, loss and proximity events, narrowed to whitelisted btcodes when the
     * whitelist is non-empty; only one listener is held at a time.
     */
    public interface BluetoothScannerListener {
        void onLostPeripherals(List<STLDiscoveredPeripheral> lostPeripherals);
        void onProximityChanged(List<STLDiscoveredPeripheral> filteredPeripherals);
        void onDiscoveredPeripheral(STLDiscoveredPeripheral discoveredPeripheral);
    }

    /**
     * Called after the stop wait on the main looper, or at once on the caller's thread when no
     * scan was running.
     */
    public interface BluetoothScannerStopCallback {
        void callback();
    }
}
