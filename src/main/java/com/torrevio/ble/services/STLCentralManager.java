/*
 * Keeps one process-wide manager that owns Bluetooth adapter access, the current options and two
 * caches of peripheral objects, one keyed by btcode and one by Bluetooth address. Callers obtain
 * peripherals through getOrRestorePeripheralWithBtcode, which checks the caches and otherwise
 * builds one through STLPeripheralBuilder and registers it under every key it knows;
 * purgePeripheral and removePeripheral drop those keys again. Secrets come from the delegate and
 * fall back to STLSecretManager's temporary secrets. It also holds state shared with other code: a
 * per-command-byte encryption table, centralized callbacks and three key strings that checkECC
 * verifies. Cache access is synchronized on the instance, while authentication callbacks use
 * callbackSyncronizationObject.
 */
package com.torrevio.ble.services;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.STLPeripheralBuilder;
import com.torrevio.ble.peripherals.callbacks.PeripheralResponseCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.utils.STLCentralManagerOptions;
import com.torrevio.ble.services.utils.STLCentralManagerOptionsBuilder;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.NotificationUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class STLCentralManager implements ISTLCentralManager {
    private static final String TAG = "STLCentralManager";

    /**
     * Public action names and an extra key for other code; no method in this class reads them.
     */
    public static final String PERIPHERAL_BEGIN_CONNECTION_ACTION = "PERIPHERAL_BEGIN_CONNECTION_ACTION";
    public static final String PERIPHERAL_CONNECTED_ACTION = "PERIPHERAL_CONNECTED_ACTION";
    public static final String PERIPHERAL_AUTHENTICATED_ACTION = "PERIPHERAL_AUTHENTICATED_ACTION";
    public static final String PERIPHERAL_DISCONNECTED_ACTION = "PERIPHERAL_DISCONNECTED_ACTION";
    public static final String PERIPHERAL_ACTIVATED_ACTION = "PERIPHERAL_ACTIVATED_ACTION";
    public static final String PERIPHERAL_GET_IN_OUT_ACTION = "PERIPHERAL_GET_IN_OUT_ACTION";
    public static final String BTCODE = "BTCODE";

    /**
     * Resolves the adapter eagerly and installs default options through setOptions:
     * auto-authenticate on, auto-connect and auto-scan off, a scan period of 1000, and all retries
     * on. Because setOptions is used, construction also sends its notification and sets
     * initialized. The encryption table is then filled.
     */
    public STLCentralManager(Context context) {
        this.context = context;

        // The return value is discarded; the call only caches bluetoothManager and
        // bluetoothAdapter, which createPeripheral later copies into each peripheral.
        this.getBluetoothAdapter();
        // The builder starts from a fixed device identifier and two btcode roots, and the chained
        // setters below fill in the rest.
        STLCentralManagerOptionsBuilder builder = new STLCentralManagerOptionsBuilder().setDeviceIdentifiers("Steel").setBtcodeRoots(new String[]{"4CE2F1","1C2285"});
        this.setOptions(builder
                .setAutoAuthenticate(true)
                .setAutoConnect(false)
                .setAutoScan(false)
                .setScanPeriod(1000)
                .setShouldRetryConnection(true)
                .setShouldRetryAuthentication(true)
                .setShouldRetryCharacteristicWrite(true)
                .setShouldStopScanWhenCommand(false)
                .setMonitorLostPeripherals(false)
                .build());

        // Commands that are sent encrypted
        commandRequiresEncryption.put((byte) 0x91, true);
        // Keys are single command bytes. A byte not listed here has no entry, and get returns null
        // for it rather than false.
        commandRequiresEncryption.put((byte) 0x11, true);
        commandRequiresEncryption.put((byte) 0x95, true);
        commandRequiresEncryption.put((byte) 0x15, true);
        commandRequiresEncryption.put((byte) 0x96, true);
        commandRequiresEncryption.put((byte) 0x16, true);
        commandRequiresEncryption.put((byte) 0xB0, true);
        commandRequiresEncryption.put((byte) 0x30, true);
        commandRequiresEncryption.put((byte) 0x60, true);
        commandRequiresEncryption.put((byte) 0xE0, true);

        // Responses that are not encrypted
        commandRequiresEncryption.put((byte) 0xE1, false);
        // An explicit false records a byte as known and sent unencrypted, which differs from a
        // byte with no entry at all.
        commandRequiresEncryption.put((byte) 0x61, false);
    }

    /**
     * Double-checked locking: the volatile INSTANCE lets the unlocked first read see a fully built
     * object. Only the context from the first successful call is kept, and later contexts are
     * ignored. If the constructor throws, the exception is logged and null is returned, and the
     * next call tries again.
     */
    public static STLCentralManager getInstanceForApplication(Context context) {
        if (INSTANCE == null) {
            synchronized (lockObj) {
                if (LOG_DEBUG) {
                    LogHelperLib.d(TAG, "PPLBaseCentralManager instance creation");
                }
                try {
                    if (INSTANCE == null) {
                        INSTANCE = new STLCentralManager(context);
                    }
                } catch (Exception e) {
                    LogHelperLib.e(TAG, "Exception", e);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Never creates the instance, so this returns null until getInstanceForApplication has
     * succeeded once.
     */
    public static STLCentralManager getInstance(){
        return INSTANCE;
    }

    public STLCentralManagerDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(STLCentralManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isOtauRunning() {
        return otauRunning;
    }

    public void setOtauRunning(boolean otauRunning) {
        this.otauRunning = otauRunning;
    }

    public boolean isCompletedSuccessfully() {
        return completedSuccessfully;
    }

    public void setCompletedSuccessfully(boolean completedSuccessfully) {
        this.completedSuccessfully = completedSuccessfully;
    }

    /**
     * Empties both caches under the instance lock. The peripheral objects themselves are not
     * notified, so callers that still hold them keep their references.
     */
    public synchronized void clearCachedPeripherals()
    {
        peripheralsWithAddress.clear();
        peripheralsWithBtcode.clear();
    }

    /**
     * Returns the list itself, not a copy, with no locking, so every caller shares and can modify
     * the same list.
     */
    public List<String> getConnectedBtcodes() {
        return connectedBtcodes;
    }

    /** Can be called more than once */
    public boolean setOptions(STLCentralManagerOptions options) {
        // Each call sends a notification, replaces the options and marks the manager initialized,
        // and the method always returns true. Peripherals created earlier are not updated here.
        NotificationUtility.sendNotification(context, "Initialize CentralManager", TAG ,this.getClass(), false, false, true, true);
        this.options = options;
        this.initialized = true;
        return true;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String secretForBtcode(String btcode) {
        String secret = null;
        if (null != delegate) {
            secret = delegate.secretForBtcode(btcode);
        }
        if (secret == null) {
            secret = STLSecretManager.getInstance().getTemporarySecretForBtcode(btcode);
        }
        return secret;
    }

    @Override
    public void setSecretForBtcode(String  btcode, String secret) {
        if (null != delegate) {
            delegate.setSecretForBtcode(btcode, secret);
        }
    }

    @Override
    public STLCentralManagerOptions getOptions() {
        // If options is still null, for example after setOptions(null), a default is created once
        // and kept for later calls.
        if (this.options == null) {
            // Just so we don't have to (always) call setOptions
            STLCentralManagerOptions o = STLCentralManagerOptions.createDefault();
            this.options = o;
        }
        return this.options;
    }

    /**
     * Caches the adapter on first success. It returns null when the Bluetooth system service is
     * unavailable, and because the field stays null the lookup is tried again on the next call.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager bluetoothManager = null;
        if (this.bluetoothAdapter == null) {
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            this.bluetoothManager = bluetoothManager;
            if (bluetoothManager != null) {
                this.bluetoothAdapter = bluetoothManager.getAdapter(); // the olde way to get the cachedAdapter from system service.
            }
        }

        return this.bluetoothAdapter;
    }

    /**
     * Builds a peripheral of the requested class even when no device object can be made. A missing
     * address is derived from the btcode. Only an address accepted by checkBluetoothAddress yields
     * a BluetoothDevice; otherwise the builder receives null. The result is registered under the
     * btcode and, when known, the address.
     */
    private <T extends SteelPeripheral> T createPeripheral(Class<T> clz, String btCode, String address) {
        if (address == null) {
            address = STLDiscoveredPeripheral.addressFromBtcode(btCode);
        }
        BluetoothDevice peripheral = null;
        // checkBluetoothAddress accepts only the upper-case colon-separated form, such as
        // "00:11:22:AA:BB:CC". A lower-case or colonless string leaves the device null.
        if (null != address && BluetoothAdapter.checkBluetoothAddress(address)) {
            peripheral = getBluetoothAdapter().getRemoteDevice(address);
        }
        final STLCentralManager self = this;
        SteelPeripheral p = STLPeripheralBuilder.build(clz, peripheral, btCode, this.context, self);
        p.mBluetoothAdapter = self.bluetoothAdapter;

        p.deviceAddress = address;
        p.setPreferences(self.options);
        if (peripheral != null) {
            // On API S and later, getName needs BLUETOOTH_CONNECT. Without it the name is never
            // read and firmwareVersion stays unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    final String advName = peripheral.getName();
                    if (!TextUtils.isEmpty(advName)) {
                        p.firmwareVersion = STLDiscoveredPeripheral.extractFirmwareVersionFrom(advName);
                    }
                }
            } else {
                final String advName = peripheral.getName();
                if (!TextUtils.isEmpty(advName)) {
                    p.firmwareVersion = STLDiscoveredPeripheral.extractFirmwareVersionFrom(advName);
                }
            }
        }
        // Both maps are written under the instance monitor, the same lock used by lookups and
        // removals.
        synchronized (this) {
            peripheralsWithBtcode.put(btCode, p);
            if (address != null) {
                peripheralsWithAddress.put(address, p);
            }
        }
        // Unchecked cast: the runtime class comes from STLPeripheralBuilder, and because of
        // erasure a mismatch with clz fails only where the caller uses the result as T.
        return (T) p;
    }

    /**
     * Unlike the class-based variant, this one picks the peripheral class from the advertised name
     * through PeripheralBleType.classFromName. It therefore returns null when there is no device,
     * or when the name is empty or cannot be read because the permission is missing on API S and
     * later.
     */
    private SteelPeripheral createPeripheral(BluetoothDevice peripheral, String btCode, String address) {
        if (null == peripheral) {
            return null;
        } else {
            if (address == null) {
                address = STLDiscoveredPeripheral.addressFromBtcode(btCode);
            }

            String advName;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    advName = peripheral.getName();
                } else {
                    advName = null;
                }
            } else {
                advName = peripheral.getName();
            }

            if (TextUtils.isEmpty(advName) ) {
                return null;
            }
            Class clz = PeripheralBleType.classFromName(advName);
            final STLCentralManager self = this;
            SteelPeripheral p = STLPeripheralBuilder.build(clz, peripheral, btCode, context, self);
            p.mBluetoothAdapter = self.bluetoothAdapter;
            p.deviceAddress = address;
            p.setPreferences(self.options);
            if (!TextUtils.isEmpty(advName)) {
                p.firmwareVersion = STLDiscoveredPeripheral.extractFirmwareVersionFrom(advName);
                // An advertised name containing "OTA" anywhere marks the peripheral as being in
                // boot mode.
                if (advName.contains("OTA")) {
                    p.peripheralInBoot = true;
                    LogHelperLib.i(TAG, "peripheral " + p.getBtcode() + " is created in BOOT mode");
                }
            }

            synchronized (this) {
                peripheralsWithBtcode.put(btCode, p);
                if (address != null) {
                    peripheralsWithAddress.put(address, p);
                }
            }
            return p;
        }
    }

    // Removes this peripheral from the cache
    public void purgePeripheral(String btcode) {
        // The lookup goes through getPeripheralWithBtcode, so it also finds the peripheral by its
        // address keys. If nothing is found, only an error is logged.
        STLDiscoveredPeripheral peripheral = this.getPeripheralWithBtcode(btcode);
        if (null == peripheral) {
            LogHelperLib.e(TAG, "peripheral not found for purge with btcode: " + btcode);
            return;
        }
        synchronized (this) {
            peripheralsWithBtcode.remove(btcode);
            // Both address keys are removed: createPeripheral stores the peripheral under
            // deviceAddress, while cachePeripheral stores it under the address derived from the
            // btcode, and the two can differ.
            peripheralsWithAddress.remove(peripheral.deviceAddress);
            peripheralsWithAddress.remove(BtcodeUtils.toBtAddress(peripheral.getBtcode()));
        }
    }

    @Override
    public SteelPeripheral getPeripheralWithBtcode(String btcode) {
        // Lookup with no address hint, so only the btcode-based steps of the two-argument form can
        // match.
        return this.getPeripheralWithBtcode(btcode, null);
    }

    @Override
    public synchronized SteelPeripheral getPeripheralWithBtcode(String btcode, String addr) {
        SteelPeripheral p = null;
        if (btcode == null && addr == null ) {
            return null;
        }
        if (addr != null) {
            p = peripheralsWithAddress.get(addr);
        }
        if (null != p) {
            return p;
        }
        p = peripheralsWithAddress.get(btcode);
        if (null != p) {
            return p;
        }
        p = peripheralsWithBtcode.get(btcode);
        if (null != p) {
            return p;
        }
        if (btcode == null) {
            return null;
        }
        btcode = btcode.replace(":", "");
        p = peripheralsWithBtcode.get(btcode);
        return p;
    }

    @Override
    public <T extends SteelPeripheral> T getOrRestorePeripheralWithBtcode(Class<T> clz,
                                                                          String btCode) {
        return this.getOrRestorePeripheralWithBtcode(clz, btCode, null);
    }

    @Override
    public <T extends SteelPeripheral> T getOrRestorePeripheralWithBtcode(Class<T> clz,
                                                                          String btCode,
                                                                          String address) {
        // Check params, and ensure BLE is available on this device
        if (btCode == null || btCode.length() == 0) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: address");
            return null;
        }
        if (null != this.context) {
            if (!BleUtils.checkBleSupported(this.context)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: BLE not supported");
                return null;
            }
        } else {
            if (!BleUtils.isBleSupported(this.context)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: BLE not supported");
                return null;
            }
        }

        T p = (T) this.getPeripheralWithBtcode(btCode, address);
        if (null != p) {
            return p;
        } else {
            Object pRef = this.createPeripheral(clz, btCode, address);
            if (pRef instanceof SteelPeripheral) {
                p = (T) pRef;
                // cachePeripheral adds the BtcodeUtils.toBtAddress(btcode) key, which both
                // purgePeripheral and removePeripheral also remove.
                cachePeripheral((SteelPeripheral) pRef);
            }
            return (T) pRef;
        }
    }

    /**
     * Same checks and cache lookup as the class-based variant, but creation goes through the
     * name-based createPeripheral. It can therefore return null for a device whose name is empty
     * or unreadable, and then nothing is cached because instanceof fails on null.
     */
    public <T extends SteelPeripheral> T getOrRestorePeripheralWithBtcode(BluetoothDevice bd,
                                                                          String btCode,
                                                                          String address) {
        // Check params, and ensure BLE is available on this device
        if (btCode == null || btCode.length() == 0) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: address");
            return null;
        }
        if (null != this.context) {
            if (!BleUtils.checkBleSupported(this.context)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: BLE not supported");
                return null;
            }
        } else {
            if (!BleUtils.isBleSupported(this.context)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: BLE not supported");
                return null;
            }
        }

        T p = (T) this.getPeripheralWithBtcode(btCode, address);
        if (null != p) {
            return p;
        } else {
            Object pRef = this.createPeripheral(bd, btCode, address);
            if (pRef instanceof SteelPeripheral) {
                p = (T) pRef;
                cachePeripheral((SteelPeripheral) pRef);
            }
            return (T) pRef;
        }
    }

    /**
     * Rejects a null peripheral or an empty btcode with a log entry. Otherwise it stores the
     * peripheral under its btcode and its derived address, replacing any earlier entries for those
     * keys.
     */
    private void cachePeripheral(SteelPeripheral peripheral) {
        if (peripheral == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: null peripheral");
            return;
        }
        if (TextUtils.isEmpty(peripheral.getBtcode())) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: peripheral.getBtcode() is empty");
            return;
        }

        String address = BtcodeUtils.toBtAddress(peripheral.getBtcode());
        synchronized (this) {
            peripheralsWithAddress.put(address, peripheral);
            peripheralsWithBtcode.put(peripheral.getBtcode(), peripheral);
        }
    }

    @Override
    public void removePeripheral(SteelPeripheral peripheral) {
        synchronized (this) {
            peripheralsWithAddress.remove(peripheral.deviceAddress);
            peripheralsWithAddress.remove(BtcodeUtils.toBtAddress(peripheral.getBtcode()));
            peripheralsWithBtcode.remove(peripheral.getBtcode());
        }
    }

    public void setAutopenKnockKnockListener(IAutopenKnockKnockListener l) {
        this.autopenKnockKnockListener = l; //Only one IAutopenKnockKnockListener can at a time...
    }

    /**
     * A null btcode or callback does nothing. The put is posted to the main looper, so the map
     * changes after this method returns. Each btcode holds one callback, and a later add replaces
     * the earlier one.
     */
    public void addCentralizedAuthenticationCallback(String btcode, PeripheralResponseCallback c) {
        if (btcode != null && c != null ) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                synchronized ( callbackSyncronizationObject ) {
                    centralizedAuthenticationCallbacks.put(btcode, c);
                }
            });

        }
    }

    /**
     * Posted to the same main-looper queue as the add, so an add followed by a remove for one
     * btcode runs in that order.
     */
    public void removeCentralizedAuthenticationCallback(String btcode) {
        if (btcode != null) {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(() -> {
                synchronized (callbackSyncronizationObject) {
                    centralizedAuthenticationCallbacks.remove(btcode);
                }
            });
        }
    }

    /**
     * Only authenticated or connected peripherals get onBluetoothAdapterOff. The cache is copied
     * under the lock first, so the callback may add or remove cache entries.
     */
    public void resetPeripherals() {
        List<SteelPeripheral> peripherals;
        synchronized (this) {
            peripherals = new ArrayList<>(peripheralsWithBtcode.values());
        }
        for (STLDiscoveredPeripheral sp : peripherals) {
            if (sp.isAuthenticated || sp.isConnected()) {
                sp.onBluetoothAdapterOff();
            }
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The key strings are stored exactly as given; checkECC tests them only for null or empty
     * values.
     */
    public String getServerPublicKey() {
        return SPK;
    }

    public void setServerPublicKey(String spk) {
        this.SPK = spk;
    }

    public String getClientPrivateKey() {
        return ECK;
    }

    public void setClientPrivateKey(String eck) {
        this.ECK = eck;
    }

    public String getClientPublicKey() {
        return ECP;
    }

    public void setClientPublicKey(String ecp) {
        this.ECP = ecp;
    }

    /**
     * Logs one error for each null or empty key, and logs success only when all three are
     * non-empty. It returns nothing and changes no state.
     */
    public void checkECC(){
        boolean offlineKeysMissing = false;
        boolean hasSPK = !TextUtils.isEmpty(this.SPK);
        boolean hasECK = !TextUtils.isEmpty(this.ECK);
        boolean hasECP = !TextUtils.isEmpty(this.ECP);
        if(!hasSPK || !hasECK || !hasECP ){
            offlineKeysMissing = true;
        }
        if(offlineKeysMissing){
            if(!hasSPK) {
                LogHelperLib.e(TAG, "checkECC: missing BSS Server Public Key");
            }
            if(!hasECK) {
                LogHelperLib.e(TAG, "checkECC: missing BSS Client Private Key");
            }
            if(!hasECP) {
                LogHelperLib.e(TAG, "checkECC: missing BSS Client Public Key");
            }
        }else {
            LogHelperLib.i(TAG, "checkECC: all Green");
        }
    }

    /**
     * volatile is required for the unlocked first read in getInstanceForApplication.
     */
    protected static volatile STLCentralManager INSTANCE = null;
    private static final Object lockObj = new Object();
    /**
     * Gates only the debug log line written when the instance is created.
     */
    static boolean LOG_DEBUG = false;

    protected Context context;
    public BluetoothManager bluetoothManager;

    /**
     * The posted add and remove lock on this before touching centralizedAuthenticationCallbacks.
     */
    public final Object callbackSyncronizationObject = new Object();
    final List<String> connectedBtcodes = new ArrayList<>();

    public PeripheralResponseCallback centralizedBeginConnectionCallback;
    public PeripheralResponseCallback centralizedConnectionCallback;
    public PeripheralResponseCallback centralizedDisconnectionCallback;
    public PeripheralResponseCallback centralizedPeripheralGetInOutCallback;

    public Class<?> mainActivityClass;

    private boolean initialized = false;
    private STLCentralManagerOptions options = null;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Guarded by the instance monitor. The create and cache methods store the same peripheral
     * object here and in the address map.
     */
    private final HashMap<String, SteelPeripheral> peripheralsWithBtcode = new HashMap<String, SteelPeripheral>();
    /**
     * Keys can be a device address or an address derived from a btcode, so one peripheral may
     * appear under two keys.
     */
    private final HashMap<String, SteelPeripheral> peripheralsWithAddress = new HashMap<String, SteelPeripheral>();

    public HashMap<String, PeripheralResponseCallback> centralizedAuthenticationCallbacks = new HashMap<>();
    public IAutopenKnockKnockListener autopenKnockKnockListener;
    public SteelRealmServices steelRealmServices = null;

    public byte[] autonomousResponseCommands = {0x10, 0x40, 0x11, 0x61};
    public HashMap<Byte, Boolean> commandRequiresEncryption = new HashMap<>();
    private STLCentralManagerDelegate delegate;
    private String SPK; // Server Public Key
    private String ECK; // Client Private Key
    private String ECP; // Client Public Key
    private boolean otauRunning;
    private boolean completedSuccessfully;
}
