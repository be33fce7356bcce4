/*
 * Tracks nearby locks through iBeacon region monitoring and ranging, and turns what it sees into
 * discovery events, proximity levels, RSSI ordering, auto-connect and automatic opening.
 * Monitoring is started on a single-thread executor: the first run binds to the beacon service,
 * and onBeaconServiceConnect runs it again so it can register one region per watched btcode or per
 * peripheral type UUID. Region entry seeds per-btcode state and starts ranging. Each ranging batch
 * turns distance into an STLProximity, updates the shared proximity, RSSI and discovery-time maps,
 * notifies the listener, and may connect or start an opening action. Region exit, disconnection
 * and stop calls clear that state again.
 */
package com.torrevio.steelsdk.managers;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.enums.STLProximity;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.interfaces.BluetoothEventsListener;
import com.torrevio.ble.managers.ShakeAndOpenAnalyzer;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.PeripheralResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.NotificationUtility;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.sdk.utils.UpdateFirmwareTask;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.services.BackgroundSclakAction;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

/**
 * Process-wide singleton that is also the BeaconConsumer given to the beacon library, so the
 * library binds and unbinds its service through this object's application context. Per-btcode
 * state lives in concurrent maps keyed by btcode. Methods in this class read and write those maps
 * from the ranging and monitoring callbacks and from the executor, as well as from callers.
 */
public class STLBeaconManager implements BeaconConsumer {

    /**
     * Log tag, also used as the prefix of the "beacon" sub-tag and as a notification tag.
     */
    private static final String TAG = "STLBeaconManager";
    /**
     * Built lazily by getInstanceForApplication; it stays null until that method has run once.
     */
    private static STLBeaconManager INSTANCE;
    private static final Object SINGLETON_LOCK = new Object();

    private static final boolean ENABLED = true;
    /**
     * Passed as showNotification from the monitor callbacks; while false, entering a type region
     * posts no system notification.
     */
    private static final boolean SHOW_NOTIFICATIONS = false;

    private final Context context;
    private final STLCentralManager centralManager;
    /**
     * Library manager whose parsers, scan mode and exit period are set up in the constructor. The
     * null checks elsewhere guard it because the field is public and can be reassigned.
     */
    public BeaconManager iBeaconManager;
    private BluetoothEventsListener bluetoothEventsListener;
    /**
     * Called with (peripheral, true, null) when an Immediate-only auto-open entry is cleared from
     * alreadyAutoOpened during ranging.
     */
    public PeripheralResponseCallback onBeaconProximityImmediateReset;
    /**
     * Regions entered per btcode, keyed by btcode. Every access in this class is synchronized on
     * the map itself.
     */
    public HashMap<String, Region> foundRegions;
    /**
     * Btcodes that have already been auto-opened. canPerformBackgroundSclakAction refuses a btcode
     * that is listed here, so each lock opens at most once until exit, disconnection or an
     * Immediate reset removes it.
     */
    public ConcurrentLinkedQueue<String> alreadyAutoOpened;

    // ------------------------------------------------------------- beacon
    private final long MANUAL_ACTION_PROTECTION_INTERVAL_TIME = 1000 * 1 * 60;
    /**
     * Last known proximity per btcode. reset(btcode) keeps the key but stores Lost, so a btcode
     * can be listed by discoveredPeripheralBtcodes yet not count as discovered.
     */
    private final ConcurrentHashMap<String, STLProximity> monitoredRegionProximities;
    /**
     * Last accepted running-average RSSI per btcode. It is seeded with -100 on region entry and
     * dropped on reset(btcode).
     */
    private final ConcurrentHashMap<String, Integer> monitoredRegionRssi;
    private final List<Map.Entry<String, Integer>> sortedMonitoredRegionRssi;
    private final List<String> sortedMonitoredRegionRssiValues;
    /**
     * Set whenever the RSSI or proximity maps change; getSortedMonitoredRegionRssi rebuilds its
     * list only while this is true.
     */
    private boolean sortedMonitoredRegionRssiModified;
    /**
     * Wall-clock millis of the last entry or accepted proximity update per btcode.
     */
    private final ConcurrentHashMap<String, Long> monitoredRegionDiscoveryTime;
    /**
     * When true, ranging updates may trigger AutoOpen actions and Immediate-only semaphore resets;
     * when false, ranging only tracks proximity and auto-connect.
     */
    private boolean backgroundLogicState;
    /**
     * Guards against registering regions twice. It is set after all regions are registered, and
     * cleared by stop and restart.
     */
    private boolean monitoring;
    /**
     * Btcodes to monitor as address-based regions. startMonitoringPeripheralsWithUUID and
     * startMonitoringBeacons each clear both this and beaconWatchedUUIDs, so the two watch modes
     * replace each other.
     */
    private final ConcurrentLinkedQueue<String> beaconWatchedBtcodes;
    /**
     * Proximity UUID per peripheral type to monitor as type-wide regions. The region's unique id
     * is the type name, which manageEnterRegion maps back with PeripheralBleType.fromName.
     */
    private final ConcurrentHashMap<PeripheralBleType, String> beaconWatchedUUIDs;
    /**
     * When true, a ranging update is accepted on an RSSI move of more than 1 even if the proximity
     * level is unchanged.
     */
    private boolean receiveAllProximityEvents;
    /**
     * Set by onBeaconServiceConnect and cleared only by an unbinding stop. It keeps
     * startMonitoringRegisteredBeacons from binding again while the service connection is known.
     */
    private boolean isServiceConnected;

    private final UpdateFirmwareTask updateFirmwareTask;

    /**
     * Orders entries by ascending RSSI value, so -80 sorts before -60.
     */
    private final Comparator<Map.Entry<String, Integer>> sortedMonitoredRegionComparator = (o1, o2) -> o1.getValue().compareTo(o2.getValue());
    /**
     * A single thread runs all start and stop runnables in submission order, so a stop queued
     * after a start always sees the start's effects.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Kept so addNotifiers can remove the previous notifier before adding a new one, which
     * prevents duplicate callbacks after a restart.
     */
    private MonitorNotifier monitorNotifier;
    private RangeNotifier rangeNotifier;

    /**
     * Last manual action time per btcode. canPerformBackgroundSclakAction compares it with
     * SystemClock.elapsedRealtime, so callers must store values from that clock.
     */
    private final Map<String, Long> lastManualSclakActionTimestamp;

    private STLBeaconManager(Context context) {
        this.foundRegions = new HashMap<>();
        this.alreadyAutoOpened = new ConcurrentLinkedQueue<>();

        this.monitoredRegionProximities = new ConcurrentHashMap<>();
        this.monitoredRegionRssi = new ConcurrentHashMap<>();
        this.sortedMonitoredRegionRssi = new ArrayList<>();
        this.sortedMonitoredRegionRssiValues = new ArrayList<>();
        this.sortedMonitoredRegionRssiModified = true;
        this.monitoredRegionDiscoveryTime = new ConcurrentHashMap<>();
        this.backgroundLogicState = false;
        this.monitoring = false;
        this.beaconWatchedBtcodes = new ConcurrentLinkedQueue<>();
        this.beaconWatchedUUIDs = new ConcurrentHashMap<>();
        this.receiveAllProximityEvents = false;
        this.isServiceConnected = false;

        this.updateFirmwareTask = new UpdateFirmwareTask();

        this.lastManualSclakActionTimestamp = new HashMap<>();

        // Only the application context is kept, so the singleton does not hold on to an Activity
        // that was passed in.
        this.context = context.getApplicationContext();

        centralManager = STLCentralManager.getInstanceForApplication(context);

        iBeaconManager = BeaconManager.getInstanceForApplication(context);
        // The default parsers are removed so this single layout is the only one used to decode
        // advertisements.
        iBeaconManager.getBeaconParsers().clear();
        iBeaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Turns off scheduled-job scanning, so scanning depends on the service bound through this
        // consumer.
        iBeaconManager.setEnableScheduledScanJobs(false);
        // Static setting: a region counts as exited after 30 seconds without a detection. It
        // applies to every user of the library's BeaconManager.
        BeaconManager.setRegionExitPeriod(1000 * 30);
    }

    public static STLBeaconManager getInstanceForApplication(Context context) {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists, and the inner check stops two threads from both constructing it.
        if (STLBeaconManager.INSTANCE == null) {
            synchronized (STLBeaconManager.SINGLETON_LOCK) {
                if (STLBeaconManager.INSTANCE == null) {
                    STLBeaconManager.INSTANCE = new STLBeaconManager(context);
                }
            }
        }

        return STLBeaconManager.INSTANCE;
    }

    /**
     * Returns null if getInstanceForApplication has not been called yet.
     */
    public static STLBeaconManager getINSTANCE() {
        return INSTANCE;
    }

    /**
     * Unbinds only this consumer. Regions, notifiers and the monitoring flag are left unchanged.
     */
    protected void onDestroy() {
        if (iBeaconManager != null) {
            iBeaconManager.unbind(this);
            LogHelperSdk.d(TAG, "onDestroy: unbinded beacon manager");
        }
    }

    public boolean isReceivingAllProximityEvents() {
        return receiveAllProximityEvents;
    }

    public void setReceiveAllProximityEvents(boolean receive) {
        receiveAllProximityEvents = receive;
    }

    // ------------------------------------------------------------- beacons

    @Override
    public void onBeaconServiceConnect() {
        // Called by the library once binding finishes. Setting the flag before retrying lets the
        // queued start runnable pass its bind check and register regions.
        LogHelperLib.i(TAG, "beacon service bound");

        isServiceConnected = true;
        startMonitoringRegisteredBeacons();
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return context.bindService(intent, serviceConnection, i);
    }

    /**
     * Delegates to the library so other consumers can share the same bound service.
     */
    public boolean isBound(BeaconConsumer beaconConsumer) {
        return iBeaconManager.isBound(beaconConsumer);
    }

    public void bind(BeaconConsumer beaconConsumer) {
        iBeaconManager.bind(beaconConsumer);
    }

    public void unbind(BeaconConsumer beaconConsumer) {
        iBeaconManager.unbind(beaconConsumer);
        LogHelperSdk.d(TAG, "unbind: unbinded beacon manager");
    }

    public boolean getBackgroundMode() {
        return iBeaconManager.getBackgroundMode();
    }

    public void setBackgroundMode(boolean backgroundMode) {
        iBeaconManager.setBackgroundMode(backgroundMode);
    }

    // ------------------------------------------------------------- beacon

    long getLastManualSclakActionTimestamp(String btcode) {
        if (lastManualSclakActionTimestamp.containsKey(btcode)) {
            return lastManualSclakActionTimestamp.get(btcode);
        }

        return 0;
    }

    public void setLastManualSclakActionTimestamp(String btcode, long timestamp) {
        lastManualSclakActionTimestamp.put(btcode, timestamp);
    }

    /**
     * Looks the btcode up, ignoring case, in the facade's peripheral list and returns that
     * peripheral's auto-open threshold ordinal, or -1 when it is absent. Because every ordinal is
     * above -1, an unknown btcode never passes the proximity check.
     */
    private int getAutoOpenProximity(final String btcode) {
        final List<Peripheral> peripherals = STLFacade.getInstance().getPeripherals();
        for (final Peripheral peripheral : peripherals) {
            if (peripheral.getBtcode().equalsIgnoreCase(btcode)) {
                return peripheral.getAutoOpenProximity();
            }
        }

        return -1;
    }

    /**
     * Three gates in order: a manual action within the last minute, a proximity ordinal above the
     * peripheral's threshold, and a btcode already auto-opened. Passing all three marks the btcode
     * as opened, so this method has the side effect of claiming the single auto-open slot.
     */
    public boolean canPerformBackgroundSclakAction(final BackgroundSclakAction action,
                                                   final STLProximity beaconProximity) {
        if (action == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null backgroundSclakAction");
            return false;
        }

        final String btcode = action.getPeripheral().getBtcode();

        long lastManualOperationTimestamp = getLastManualSclakActionTimestamp(btcode);
        if (lastManualOperationTimestamp > 0) {
            // Example: a manual action stored at 100000 ms and a check at 130000 ms gives a delta
            // of 30000, which is under the 60000 ms window, so the action is refused.
            long delta = SystemClock.elapsedRealtime() - lastManualOperationTimestamp;
            if (delta < MANUAL_ACTION_PROTECTION_INTERVAL_TIME) {
                LogHelperLib.w(TAG, "cannot steel on " + btcode + " with auto open because manual action performed few time ago " + delta);
                return false;
            }
        }

        int autoOpenProximity = getAutoOpenProximity(btcode);
        // Example: with a threshold ordinal of 1, a proximity whose ordinal is 2 is refused, while
        // ordinals 0 and 1 go on.
        if (beaconProximity.ordinal() > autoOpenProximity) {
            LogHelperLib.e(TAG, "xxx - " + btcode + " xxx proximity not reached. skipping...");
            return false;
        }

        if (alreadyAutoOpened.contains(btcode)) {
            LogHelperLib.e(TAG, "xxx - " + btcode + " xxx already auto opened. skipping...");
            return false;
        }
        // Added before the open happens, so a second ranging update arriving during the open
        // cannot start another one.
        alreadyAutoOpened.add(btcode);

        return true;
    }

    /**
     * Replaces this class's own monitor and range notifiers. Notifiers added by others through
     * addMonitorNotifier or addRangeNotifier stay in place.
     */
    private void addNotifiers() {
        if (monitorNotifier != null) {
            iBeaconManager.removeMonitorNotifier(monitorNotifier);
        }
        if (rangeNotifier != null) {
            iBeaconManager.removeRangeNotifier(rangeNotifier);
        }
        monitorNotifier = new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                LogHelperLib.i(TAG + " beacon", "didEnterRegion: " + region.getUniqueId());
                manageEnterRegion(region, SHOW_NOTIFICATIONS);
            }

            @Override
            public void didExitRegion(Region region) {
                LogHelperLib.i(TAG + " beacon", "didExitRegion: " + region.getUniqueId());
                manageExitRegion(region);
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                manageDidDetermineStateForRegion(state, region);
            }
        };
        iBeaconManager.addMonitorNotifier(monitorNotifier);

        // Ranging batches go straight to manageRangeBeaconsInRegion on the library's callback
        // thread.
        rangeNotifier = this::manageRangeBeaconsInRegion;
        iBeaconManager.addRangeNotifier(rangeNotifier);
    }

    /**
     * Returns the live key view of the proximity map, so it changes as entries are added and still
     * contains btcodes marked Lost.
     */
    public synchronized Set<String> discoveredPeripheralBtcodes() {
        return monitoredRegionProximities.keySet();
    }

    public synchronized boolean isDiscovered(final String btcode) {
        final STLProximity proximity = monitoredRegionProximities.get(btcode);

        // A btcode counts as discovered only if it has a proximity whose ordinal is below Lost, so
        // both "never seen" and "reset to Lost" return false.
        final boolean isDiscovered = proximity != null && proximity.ordinal() < STLProximity.Lost.ordinal();
        if (!isDiscovered) {
            LogHelperLib.d(TAG, "peripheral " + btcode + " is NOT discovered");
        }
        return isDiscovered;
    }

    public int getBeaconRssi(final String btcode) {
        final Integer rssi = monitoredRegionRssi.get(btcode);
        // 0 means no reading is stored, either because the btcode was never ranged or because it
        // was reset.
        return rssi == null ? 0 : rssi;
    }

    public void removeAllFromAutoOpen() {
        // The concurrent queue's iterator tolerates removal during iteration, so each btcode is
        // removed safely while looping.
        for (final String btcode : alreadyAutoOpened) {
            removeFromAutoOpen(btcode);
        }
    }

    /**
     * Empty or null btcodes are ignored. The log line is written only when something was actually
     * removed.
     */
    public void removeFromAutoOpen(String btcode) {
        if (TextUtils.isEmpty(btcode)) {
            return;
        }

        if (alreadyAutoOpened.remove(btcode)) {
            LogHelperLib.i(TAG, "xxx removeFromAutoOpen btcode: " + btcode);
        }
    }

    public void setAsAlreadyAutoOpened(String btcode) {
        if (TextUtils.isEmpty(btcode)) {
            return;
        }

        // Checking before adding avoids duplicates in the queue. The check and the add are two
        // separate steps.
        if (!alreadyAutoOpened.contains(btcode)) {
            LogHelperLib.i(TAG, "xxx setAsAlreadyAutoOpened btcode: " + btcode);
            alreadyAutoOpened.add(btcode);
        }
    }

    /**
     * Reads the wall-clock time recorded on entry or on the last accepted proximity update.
     */
    public long lastDiscoveryTime(final String btcode) {
        return monitoredRegionDiscoveryTime.get(btcode);
    }

    /**
     * Clears all per-btcode state and both watch lists, so a later start with no new watch list
     * has nothing to register. alreadyAutoOpened and the sorted cache flag are left as they are.
     */
    public void reset() {
        synchronized (foundRegions) {
            foundRegions.clear();
        }
        monitoredRegionProximities.clear();
        monitoredRegionRssi.clear();
        monitoredRegionDiscoveryTime.clear();
        beaconWatchedBtcodes.clear();
        beaconWatchedUUIDs.clear();
    }

    /**
     * Forgets one btcode's region, RSSI and time, but keeps it in the proximity map as Lost so
     * listeners and isDiscovered see it as gone rather than unknown.
     */
    public void reset(final String btcode) {
        if (TextUtils.isEmpty(btcode)) {
            return;
        }

        synchronized (foundRegions) {
            foundRegions.remove(btcode);
        }
        sortedMonitoredRegionRssiModified = true;
        monitoredRegionRssi.remove(btcode);
        monitoredRegionDiscoveryTime.remove(btcode);
        monitoredRegionProximities.put(btcode, STLProximity.Lost);
    }

    public void addMonitorNotifier(MonitorNotifier notifier) {
        iBeaconManager.addMonitorNotifier(notifier);
    }

    /**
     * Registers an extra region directly and sets the monitoring flag, which makes a later
     * startMonitoringRegisteredBeacons skip its own registration until stop or restart.
     */
    public void startMonitoringBeaconsInRegion(Region region)
            throws RemoteException {
        iBeaconManager.startMonitoringBeaconsInRegion(region);
        monitoring = true;
    }

    public void removeAllRangeNotifiers() {
        if (iBeaconManager != null) {
            iBeaconManager.removeAllRangeNotifiers();
        }
    }

    public void addRangeNotifier(RangeNotifier rangeNotifier) {
        if (iBeaconManager != null) {
            iBeaconManager.addRangeNotifier(rangeNotifier);
        }
    }

    public Collection<Region> getMonitoredRegions() {
        if (iBeaconManager == null) {
            return Collections.emptyList();
        }

        return iBeaconManager.getMonitoredRegions();
    }

    public ConcurrentHashMap<String, STLProximity> getMonitoredRegionProximities() {
        return monitoredRegionProximities;
    }

    public ConcurrentHashMap<String, Integer> getMonitoredRegionRssi() {
        return monitoredRegionRssi;
    }

    /**
     * Returns btcodes in ascending RSSI order, with connected btcodes moved to the front. The same
     * list instance is reused and returned, so callers see it change on the next rebuild.
     */
    public List<String> getSortedMonitoredRegionRssi() {
        if (!sortedMonitoredRegionRssiModified) {
            return sortedMonitoredRegionRssiValues;
        }

        sortedMonitoredRegionRssi.clear();
        sortedMonitoredRegionRssiValues.clear();

        final Set<Map.Entry<String, Integer>> set = monitoredRegionRssi.entrySet();
        final List<Map.Entry<String, Integer>> list = new ArrayList<>(set);
        Collections.sort(list, sortedMonitoredRegionComparator);

        for (Map.Entry<String, Integer> entry : list) {
            sortedMonitoredRegionRssiValues.add(entry.getKey());
        }

        // connected peripherals are listed first
        final STLCentralManager centralManager = STLCentralManager.getInstanceForApplication(context);
        // Each connected btcode is removed and then inserted at index 0, so there are no
        // duplicates and the last one in the set ends up first: for connected A then B the list
        // starts B, A. A connected btcode that has no RSSI is still added.
        for (String connectedBtcode : centralManager.getConnectedBtcodes()) {
            sortedMonitoredRegionRssiValues.remove(connectedBtcode);
            sortedMonitoredRegionRssiValues.add(0, connectedBtcode);
        }

        return sortedMonitoredRegionRssiValues;
    }

    /**
     * Builds one type-wide region per known peripheral type, with the UUID as first identifier and
     * the other two as wildcards. It only returns them and does not start monitoring.
     */
    public List<Region> getAllSupportedRegions() {
        final List<Region> regions = new ArrayList<>();

        final Map<PeripheralBleType, String> supportedUUIDs = PeripheralBleType.allUUIDs();
        for (final PeripheralBleType type : supportedUUIDs.keySet()) {
            final String name = type.toString();
            final String proximityUUID = supportedUUIDs.get(type);
            // Types without a UUID are logged and skipped, so the list can be shorter than the
            // number of types.
            if (proximityUUID == null || TextUtils.isEmpty(proximityUUID)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: found proximity UUID invalid for type: " + name);
                continue;
            }

            final Identifier id1 = Identifier.parse(proximityUUID);
            regions.add(new Region(name, id1, null, null));
        }

        return regions;
    }

    public boolean isBackgroundLogicState() {
        return backgroundLogicState;
    }

    public void setBackgroundLogicState(final boolean backgroundLogicState) {
        this.backgroundLogicState = backgroundLogicState;
    }

    public boolean isMonitoringBeacons() {
        return monitoring;
    }

    /**
     * A null types map means every supported type. If monitoring is already active the call
     * returns early, before the watch lists or the listener are touched.
     */
    public void startMonitoringPeripheralsWithUUID(final Map<PeripheralBleType, String> types,
                                                   final BluetoothEventsListener bluetoothEventsListener) {
        LogHelperLib.i(TAG + " beacon", "startMonitoringPeripheralsWithUUID");

        if (isMonitoringBeacons()) {
            LogHelperLib.e(TAG, "already monitoring. skipping...");
            return;
        }

        // Clearing btcodes here means UUID mode replaces any earlier per-btcode watch list.
        beaconWatchedBtcodes.clear();
        beaconWatchedUUIDs.clear();
        if (types == null) {
            beaconWatchedUUIDs.putAll(PeripheralBleType.allUUIDs());
        } else {
            beaconWatchedUUIDs.putAll(types);
        }

        // A null listener leaves the current listener in place rather than clearing it.
        if (bluetoothEventsListener != null) {
            setBluetoothEventsListener(bluetoothEventsListener);
        }

        startMonitoringRegisteredBeacons();
    }

    public void startMonitoringAllSupportedPeripherals(final BluetoothEventsListener bluetoothEventsListener) {
        startMonitoringPeripheralsWithUUID(null, bluetoothEventsListener);
    }

    /**
     * Replaces both watch lists with this btcode list. A null list leaves nothing watched without
     * stopping current monitoring, and while monitoring is active the queued start skips, so the
     * new btcodes take effect only after a restart.
     */
    public void startMonitoringBeacons(final List<String> btcodes) {
        beaconWatchedUUIDs.clear();
        beaconWatchedBtcodes.clear();

        if (btcodes == null) {
            return;
        }

        beaconWatchedBtcodes.addAll(btcodes);
        startMonitoringRegisteredBeacons();
    }

    public void restartMonitoringBeacons() {
        // Clearing the flag first lets the queued runnable register the current watch lists again.
        monitoring = false;
        startMonitoringRegisteredBeacons();
    }

    public void startMonitoringRegisteredBeacons() {
        // Checked on the caller's thread, so nothing is queued on a device without BLE.
        if (!BleUtils.isBleSupported(context)) {
            LogHelperLib.e(TAG, " ----------------> monitoring disabled. BLE not supported. skipping... <----------------");
            return;
        }

        final Runnable runnable = () -> {
            LogHelperSdk.i(TAG, "startMonitoringRegisteredBeacons");

            if (monitoring) {
                LogHelperLib.i(TAG, "*** already monitoring. skipping...");
                return;
            }

            // When neither bound nor connected, this run only binds and then ends. Registration
            // happens in the second run started by onBeaconServiceConnect.
            if (!iBeaconManager.isBound(STLBeaconManager.this) && !isServiceConnected) {
                LogHelperLib.i(TAG, "*** binding to beacon service");
                iBeaconManager.bind(STLBeaconManager.this);
                return;
            }

            // Nothing is registered and the flag stays false, so a later call after the watch
            // lists are filled will still register.
            if (beaconWatchedBtcodes.size() == 0 && beaconWatchedUUIDs.size() == 0) {
                LogHelperLib.i(TAG, "*** there are 0 regions to register. skipping...");
                return;
            }

            LogHelperLib.i(TAG, "*** start monitoring beacons");

            addNotifiers();

            try {
                for (String btcode : beaconWatchedBtcodes) {
                    final String btAddress = BtcodeUtils.toBtAddress(btcode);
                    // The unique id is the btcode and the region matches only the converted
                    // Bluetooth address, so manageEnterRegion can tell it from type regions by its
                    // non-null address.
                    final Region region = new Region(btcode, btAddress);
                    iBeaconManager.startMonitoringBeaconsInRegion(region);
                    LogHelperLib.d(TAG, "*** start monitoring beacon for region: " + region);
                }

                for (final PeripheralBleType type : beaconWatchedUUIDs.keySet()) {
                    final String name = type.toString();
                    final String proximityUUID = beaconWatchedUUIDs.get(type);
                    if (proximityUUID == null || TextUtils.isEmpty(proximityUUID)) {
                        LogHelperLib.e(TAG, "ILLEGAL STATE: found proximity UUID invalid for type: " + name);
                        continue;
                    }

                    // Type regions use the type name as unique id and match any beacon with this
                    // proximity UUID.
                    final Region region = new Region(name, Identifier.parse(proximityUUID), null, null);
                    LogHelperLib.d(TAG, "added monitoring region with unique id: " + name + " proximity UUID: " + proximityUUID);
                    iBeaconManager.startMonitoringBeaconsInRegion(region);
                }

                // Set only after every region call succeeds. A RemoteException leaves the flag
                // false, and regions registered before the failure stay registered.
                monitoring = true;
            } catch (RemoteException e) {
                LogHelperLib.e(TAG, "exception while starting monitoring beacons: " + e.getLocalizedMessage());
            }
        };

        executorService.execute(runnable);
    }

    /**
     * Pause variants keep per-btcode state and watch lists; stop variants clear them through
     * reset.
     */
    public void pauseMonitoringBeacons() {
        stopMonitoringBeacons(false, false);
    }

    public void pauseMonitoringBeacons(final boolean unbind) {
        stopMonitoringBeacons(unbind, false);
    }

    public void stopMonitoringBeacons() {
        stopMonitoringBeacons(false, true);
    }

    public void stopMonitoringBeacons(final boolean unbind) {
        stopMonitoringBeacons(unbind, true);
    }

    public void stopMonitoringBeacons(final boolean unbind,
                                      final boolean reset) {
        stopMonitoringBeacons(unbind, reset, null);
    }

    /**
     * Queued after any pending start. It stops ranging first, then monitoring, each in its own try
     * so that a failure in one still lets the other run. The callback, if given, runs on the
     * executor thread after the flag is cleared.
     */
    public void stopMonitoringBeacons(final boolean unbind,
                                      final boolean reset,
                                      final BeaconManagerCallback callback) {
        LogHelperLib.i(TAG, "stopMonitoringBeacons unbind: " + (unbind ? "true" : "false") + " reset: " + (reset ? "true" : "false"));

        final Runnable runnable = () -> {
            LogHelperLib.i(TAG, "*** stop monitoring beacons");

            if (reset) {
                LogHelperLib.i(TAG, "*** resetted monitoring memory");
                // Reset runs before the regions are stopped, so exit callbacks that arrive
                // meanwhile find no stored state.
                reset();
            }

            try {
                Collection<Region> rangedRegions = iBeaconManager.getRangedRegions();
                for (Region region : rangedRegions) {
                    iBeaconManager.stopRangingBeaconsInRegion(region);
                    LogHelperLib.d(TAG, "*** stop ranging beacons for region: " + region);
                }
            } catch (RemoteException e) {
                LogHelperLib.e(TAG, "exception while stopping ranging beacons: " + e.getLocalizedMessage());
            }

            try {
                Collection<Region> monitoredRegions = iBeaconManager.getMonitoredRegions();
                for (Region region : monitoredRegions) {
                    iBeaconManager.stopMonitoringBeaconsInRegion(region);
                    LogHelperLib.d(TAG, "*** stop monitoring beacons for region: " + region);
                }
            } catch (RemoteException e) {
                LogHelperLib.e(TAG, "exception while stopping monitoring beacons: " + e.getLocalizedMessage());
            }

            // Removes every notifier, including ones added by other callers. The next start adds
            // this class's notifiers again through addNotifiers.
            iBeaconManager.removeAllRangeNotifiers();
            iBeaconManager.removeAllMonitorNotifiers();

            if (unbind) {
                try {
                    iBeaconManager.unbind(this);
                    LogHelperLib.i(TAG, "*** unbound to beacon service");
                } catch (Exception e) {
                    LogHelperLib.e(TAG, "exception while unbinding beacon manager: " + e.getLocalizedMessage());
                }
                // Cleared even if unbinding throws, so the next start will try to bind again.
                isServiceConnected = false;
            }

            monitoring = false;

            if (callback != null) {
                callback.callback();
            }
        };

        executorService.execute(runnable);
    }

    /**
     * Handles two kinds of region. A type region (no address) only starts ranging, so individual
     * beacons are learned from ranging. A per-btcode region seeds state, notifies discovery,
     * checks firmware, and then either prepares auto-connect or starts ranging and the enabled
     * gesture openings.
     */
    public void manageEnterRegion(final Region region,
                                  final boolean showNotification) {
        LogHelperLib.i(TAG + " beacon", "manageEnterRegion: " + region);

        final String bluetoothAddress = region.getBluetoothAddress();
        // A null address marks a region registered by peripheral type rather than by btcode.
        if (bluetoothAddress == null) {
            final String name = region.getUniqueId();
            final PeripheralBleType type = PeripheralBleType.fromName(name);
            if (PeripheralBleType.Unknown == type) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: entered unknown region. skipping...");
                return;
            }

            try {
                LogHelperLib.d(TAG, "started ranging beacons for peripheral type " + name);
                iBeaconManager.startRangingBeaconsInRegion(region);
            } catch (Exception e) {
                LogHelperLib.e(TAG, "exception while starting ranging beacons in region: " + e.getLocalizedMessage());
            }

            if (showNotification) NotificationUtility.sendSystemNotification(context, "Entered a region", "Beacon");

            return;
        }

        String btcode = BtcodeUtils.toBtcode(bluetoothAddress);
        if (TextUtils.isEmpty(btcode)) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: entered region with known address but empty btcode. skipping...");
            return;
        }

        final Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            LogHelperLib.e(TAG + " beacon", "ILLEGAL STATE: null peripheral with region address: " + bluetoothAddress + " btcode: " + btcode);
            return;
        }

        final STLDiscoveredPeripheral discoveredPeripheral = STLBluetoothScannerManager.getDiscoveredPeripheralWithPeripheral(peripheral);
        // Wall-clock millis are used here, in the same clock as monitoredRegionDiscoveryTime.
        discoveredPeripheral.setLastDiscovered(System.currentTimeMillis());

        synchronized (foundRegions) {
            foundRegions.put(btcode, region);
        }
        sortedMonitoredRegionRssiModified = true;
        // Seeded at -100 and Far until ranging gives a real reading, so the btcode is in the maps
        // right away and sorts with the lowest RSSI.
        monitoredRegionRssi.put(btcode, -100);
        monitoredRegionProximities.put(btcode, STLProximity.Far);
        monitoredRegionDiscoveryTime.put(btcode, System.currentTimeMillis());
        if (bluetoothEventsListener != null) {
            bluetoothEventsListener.discoveryChanged(btcode, true);
        }

        updateFirmwareTask.updateFirmwareWithModel(peripheral, discoveredPeripheral);

        // For an auto-connect peripheral that passes the checks, only ranging starts here. The
        // connection is made once ranging reports Near or Immediate.
        if (doAutoConnectCheck(discoveredPeripheral, peripheral)) {
            LogHelperLib.i(TAG, btcode + " manageEnterRegion detected peripheral with autoConnect: start ranging now...");
            try {
                iBeaconManager.startRangingBeaconsInRegion(region);
            } catch (Exception e) {
                LogHelperLib.e(TAG, "exception while starting ranging beacons in region: " + e.getLocalizedMessage());
            }
            return;
        } else if (discoveredPeripheral.isAutoConnect()) {
            LogHelperLib.e(TAG, "peripheral " + btcode + " has auto connect but cannot perform it now. skipping...");
            return;
        }

        try {
            iBeaconManager.startRangingBeaconsInRegion(region);
        } catch (Exception e) {
            LogHelperLib.e(TAG, "exception while starting ranging beacons in region: " + e.getLocalizedMessage());

        }

        // Each enabled gesture gets its own opening action with proximity Unknown, so
        // canPerformBackgroundSclakAction judges Unknown's ordinal against the threshold. The
        // first one to pass claims the auto-open slot.
        if (peripheral.isTocTocEnabled()) {
            startOpeningActionWithBtcode(discoveredPeripheral, STLAccessLogType.TocToc, STLProximity.Unknown);
        }
        if (peripheral.isTwistAndOpenEnabled()) {
            startOpeningActionWithBtcode(discoveredPeripheral, STLAccessLogType.TwistAndOpen, STLProximity.Unknown);
        }
        if (peripheral.isShakeAndOpenEnabled()) {
            startOpeningActionWithBtcode(discoveredPeripheral, STLAccessLogType.ShakeAndOpen, STLProximity.Unknown);
        }
    }

    /**
     * For each beacon in a ranging batch, this sets its proximity from distance, decides whether
     * the change is large enough to store and report, then may auto-connect and stop ranging, or,
     * in background logic state, start an AutoOpen or clear an Immediate-only semaphore.
     */
    public void manageRangeBeaconsInRegion(final Collection<Beacon> beacons,
                                           final Region region) {
        for (Beacon beacon : beacons) {
            String bluetoothAddress = beacon.getBluetoothAddress();
            if (bluetoothAddress == null) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: null beacon address");
                continue;
            }
            String btcode = BtcodeUtils.toBtcode(bluetoothAddress);
            if (btcode == null) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: null beacon btcode");
                continue;
            }

            STLProximity proximity;
            LogHelperLib.d(TAG + " beacon", "manageRangeBeaconsInRegion: " + btcode + " beacon: " + beacon);
            // The distance estimate is in metres: under 0.5 is Immediate, under 3 is Near, and
            // anything else is Far, so 1.2 gives Near.
            if (beacon.getDistance() < .5) {
                proximity = STLProximity.Immediate;
            } else if (beacon.getDistance() < 3) {
                proximity = STLProximity.Near;
            } else {
                proximity = STLProximity.Far;
            }

            int runningAverageRssi = (int) beacon.getRunningAverageRssi();
            boolean rssiChanged = false;

            // With all events enabled, the RSSI must move by more than 1: from -70 to -72 is a
            // diff of 2 and counts, while from -70 to -71 does not. With no previous RSSI the flag
            // stays false, and the null-proximity check below still accepts the update.
            if (receiveAllProximityEvents) {
                Integer oldRssi = monitoredRegionRssi.get(btcode);
                if (oldRssi != null) {
                    int diff = Math.abs(runningAverageRssi - oldRssi);
                    rssiChanged = diff > 1;
                }
            } else {
                STLProximity oldProximity = monitoredRegionProximities.get(btcode);
                if (oldProximity == null || oldProximity != proximity) {
                    rssiChanged = true;
                }
            }

            STLDiscoveredPeripheral discoveredPeripheral = centralManager.getPeripheralWithBtcode(btcode);
            // A beacon unknown to the central manager is skipped before any map is updated, so it
            // never shows up as discovered.
            if (discoveredPeripheral == null) {
                LogHelperSdk.d(TAG, "skipping null discoveredPeripheral with btcode: " + btcode);
                continue;
            }

            // The peripheral object always gets the latest reading, even when the maps below keep
            // the older one.
            discoveredPeripheral.setBeaconProximity(proximity);
            discoveredPeripheral.setBeaconRssi(runningAverageRssi);

            STLProximity oldProximity = monitoredRegionProximities.get(btcode);
            // Only accepted changes update the maps and notify the listener, which limits
            // proximityChanged calls to real level or RSSI changes.
            if (oldProximity == null || oldProximity != proximity || rssiChanged) {
                sortedMonitoredRegionRssiModified = true;
                monitoredRegionRssi.put(btcode, runningAverageRssi);
                monitoredRegionProximities.put(btcode, proximity);
                monitoredRegionDiscoveryTime.put(btcode, System.currentTimeMillis());
                if (bluetoothEventsListener != null) {
                    bluetoothEventsListener.proximityChanged(btcode, proximity);
                }
            }

            Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
            if (peripheral == null) {
                continue;
            }

            // Auto-connect fires only at Near or Immediate. After connecting, ranging for the
            // whole region stops and the loop breaks, so any later beacons in this batch are not
            // processed.
            if ((STLProximity.Near == proximity || STLProximity.Immediate == proximity)
                    && doAutoConnectCheck(discoveredPeripheral, peripheral)) {
                LogHelperLib.i(TAG, btcode + " manageEnterRegion detected peripheral with autoConnect: connecting now...");
                discoveredPeripheral.connect();
                Log.d(TAG, "%%% 1 auto connect");
                try {
                    this.iBeaconManager.stopRangingBeaconsInRegion(region);
                } catch (Exception e) {
                    Log.d(TAG, "Exception while stopping ranging for auto connect: " + e);
                }
                break;
            } else if (discoveredPeripheral.isAutoConnect()) {
                continue;
            }

            int autoOpenProximity = peripheral.getAutoOpenProximity();
            // Example: with a threshold ordinal of 1, a proximity with ordinal 0 or 1 counts as
            // reached.
            boolean reachedAutoOpenProximity = proximity.ordinal() <= autoOpenProximity;

            if (isBackgroundLogicState()) {
                if (reachedAutoOpenProximity) {
                    LogHelperLib.i(TAG, btcode + " manageRangeBeaconsInRegion beacon reached proximity: start opening action");
                    startOpeningActionWithBtcode(discoveredPeripheral, STLAccessLogType.AutoOpen, proximity);
                } else {
                    // When the threshold is Immediate and the option is on, falling back out of
                    // Immediate releases the auto-open slot, so coming close again can open once
                    // more.
                    if (STLProximity.Immediate.ordinal() == autoOpenProximity && centralManager.getOptions().autoOpenImmediate) {
                        if (alreadyAutoOpened.contains(btcode)) {
                            NotificationUtility.sendNotification(getApplicationContext(), "Remove " + btcode + " for auto open IMMEDIATE", TAG, getClass(), false, false, true, true);
                            LogHelperLib.i(TAG + " #AutoOpenList", "ProximityImmediate");
                            LogHelperLib.i(TAG, "beacon auto open resetted semaphore");
                            removeFromAutoOpen(btcode);

                            if (onBeaconProximityImmediateReset != null) {
                                onBeaconProximityImmediateReset.callback(discoveredPeripheral, true, null);
                            }
                        }
                    }
                }
            }
        }
    }

    public void manageDidDetermineStateForRegion(int i, Region region) {
        manageDidDetermineStateForRegion(i, region, SHOW_NOTIFICATIONS);
    }

    public void manageDidDetermineStateForRegion(int i, Region region, final boolean showNotification) {
        // 1 is the library's INSIDE state. An inside determination is handled as a full entry, and
        // an outside one is only logged.
        if (1 == i) {
            LogHelperLib.i(TAG + " beacon", "didDetermineStateForRegion INSIDE: " + region.getUniqueId());
            manageEnterRegion(region, showNotification);
        } else {
            LogHelperLib.i(TAG + " beacon", "didDetermineStateForRegion OUTSIDE: " + region.getUniqueId());
        }
    }

    /**
     * Stops ranging for the region and, for btcode regions, forgets the btcode, reports it as
     * undiscovered, frees its auto-open slot and stops the shake listener. Type regions have no
     * address, and any exception from them is caught and logged.
     */
    public void manageExitRegion(Region region) {
        LogHelperLib.i(TAG + " beacon", "manageExitRegion: " + region.getUniqueId());

        try {
            iBeaconManager.stopRangingBeaconsInRegion(region);
            String btcode = BtcodeUtils.toBtcode(region.getBluetoothAddress());
            if (btcode != null) {
                // reset marks the btcode Lost before listeners are told it is undiscovered.
                reset(btcode);

                if (bluetoothEventsListener != null) {
                    bluetoothEventsListener.discoveryChanged(btcode, false);
                }

                removeFromAutoOpen(btcode);

                final Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
                if (peripheral != null) {
                    if (peripheral.isShakeAndOpenEnabled()) {
                        ShakeAndOpenAnalyzer.getInstance(context).stopListening();
                    }
                }
            }
        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);
        }
    }

    // ------------------------------------------------------------- peripheral

    public void startOpeningActionWithBtcode(final STLDiscoveredPeripheral discoveredPeripheral,
                                             final STLAccessLogType cause,
                                             final STLProximity beaconProximity) {
        startOpeningActionWithBtcode(discoveredPeripheral, cause, null, beaconProximity);
    }

    /**
     * Creates a background action for the btcode, runs the authorization gates, and passes an
     * Impulse usage to the usage manager. Auto-connect peripherals skip the gates, so they are
     * neither rate-limited by manual actions nor marked as auto-opened.
     */
    public void startOpeningActionWithBtcode(final STLDiscoveredPeripheral discoveredPeripheral,
                                             final STLAccessLogType cause,
                                             final STLPeripheralUsage peripheralUsage,
                                             final STLProximity beaconProximity) {
        final PeripheralUsageManager usageManager = PeripheralUsageManager.getInstance();

        final BackgroundSclakAction backgroundSclakAction = usageManager.createBackgroundSclakAction(discoveredPeripheral.getBtcode());
        if (backgroundSclakAction == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null backgroundSclakAction");
            return;
        }

        final boolean isAutoConnect = discoveredPeripheral.isAutoConnect();

        LogHelperLib.d(TAG, "checking if background open operation is authorized...");

        if (!isAutoConnect && !canPerformBackgroundSclakAction(backgroundSclakAction, beaconProximity)) {
            LogHelperLib.e(TAG, "ERROR: cannot perform steel action (now)");
            return;
        }

        final boolean autoDisconnect = discoveredPeripheral.isAutoDisconnect();

        // A usage given by the caller is used as is. Otherwise one is built from the cause, the
        // action's peripheral and the peripheral's auto-disconnect setting.
        final STLPeripheralUsage usage = peripheralUsage == null
                ? STLPeripheralUsage.build(getApplicationContext(), null, SteelCommand.Impulse, cause, backgroundSclakAction.getPeripheral(), autoDisconnect, true)
                : peripheralUsage;

        LogHelperLib.d(TAG, "background open operation is authorized. proceeding to open evaluation");
        // All three callbacks are no-ops, so this method returns without waiting for or reporting
        // the outcome.
        usageManager.evaluateSteelUsage(usage,
                (result, privilege, error, message) -> {
                },
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean success, BluetoothResponseException exception) {
                    }
                },
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean success, BluetoothResponseException exception) {
                    }
                }
        );
    }

    /**
     * True only if auto-connect is set, the user is owner or guest, the peripheral is idle, and
     * the UsePeripheral permission is granted. The permission is asked for only when the first
     * three pass. Callers must pass a non-null peripheral.
     */
    private boolean doAutoConnectCheck(STLDiscoveredPeripheral discoveredPeripheral, Peripheral peripheral) {
        if (discoveredPeripheral == null) {
            return false;
        }

        final boolean autoConnectCheck = discoveredPeripheral.isAutoConnect();
        final boolean privilegeCheck = peripheral.isPrivilegeOwner() || peripheral.isPrivilegeGuest();
        final boolean connectingCheck = discoveredPeripheral.isIdle();
        boolean result = autoConnectCheck && privilegeCheck && connectingCheck;

        final boolean permissionCheck = result ? peripheral.can(PrivilegeAction.UsePeripheral).can : false;
        result = result && permissionCheck;
        LogHelperLib.d(TAG, "$$$ auto connect check for " + peripheral.getBtcode() + " autoConnect: " + autoConnectCheck + " privilegeCheck: " + privilegeCheck + " connectingCheck: " + connectingCheck + " permissionCheck: " + permissionCheck + " RESULT: " + result);
        return result;
    }

    public BluetoothEventsListener getBluetoothEventsListener() {
        return bluetoothEventsListener;
    }

    /**
     * Null is ignored; use unsetBluetoothEventsListener to clear the listener.
     */
    public void setBluetoothEventsListener(final BluetoothEventsListener listener) {
        LogHelperLib.i(TAG, "setBluetoothEventsListener");
        if (listener != null) {
            this.bluetoothEventsListener = listener;
        }
    }

    public void unsetBluetoothEventsListener() {
        this.bluetoothEventsListener = null;
    }

    /**
     * Marks the btcode Lost, frees its auto-open slot and reports Lost proximity, so a reconnect
     * or the next region entry starts fresh.
     */
    public void onPeripheralDisconnected(final String btcode) {
        LogHelperLib.d(TAG, "onPeripheralDisconnected: " + btcode);

        reset(btcode);
        removeFromAutoOpen(btcode);

        if (bluetoothEventsListener != null) {
            bluetoothEventsListener.proximityChanged(btcode, STLProximity.Lost);
        }
    }

    /**
     * Run on the executor thread once a stop or pause has finished.
     */
    public interface BeaconManagerCallback {
        void callback();
    }
}
