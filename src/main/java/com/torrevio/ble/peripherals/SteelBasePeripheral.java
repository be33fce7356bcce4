/*
 * Runs the GATT side of one peripheral and hands protocol work to hooks that subclasses override.
 * connect() checks its preconditions and opens the GATT client; the BluetoothGattCallback then
 * takes the link through service discovery, the characteristic lookup and the notification
 * descriptor write to onCharacteristicsReady, which can start authentication when a secure connect
 * asked for it. Notifications reach onCharacteristicDidChange, and write completions are queued as
 * PCM events that a sender blocked in waitForDelegate takes off the queue. The flags connecting,
 * connectionState, isAuthenticating and isAuthenticated are shared by the caller's thread and the
 * GATT callback thread, and user callbacks are posted to the main looper. init() must run before
 * connect(), because handler and bluetoothBenchmark stay null until then.
 */
package com.torrevio.ble.peripherals;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.auth.ECCAuth;
import com.torrevio.ble.auth.ISteelAuth;
import com.torrevio.ble.callbackQ.PCM;
import com.torrevio.ble.interfaces.BleResult;
import com.torrevio.ble.interfaces.IPeripheral;
import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.RequestSecretCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.services.SequenceActionType;
import com.torrevio.ble.services.SteelSequenceErrorType;
import com.torrevio.ble.utils.BluetoothBenchmark;
import com.torrevio.ble.utils.LogHelperLib;
import com.torrevio.ble.utils.SteelGattAttributes;
import com.torrevio.ble.utils.SteelTags;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GATT layer of every peripheral: connection, service discovery, notifications, the queue of GATT
 * events that blocking senders wait on, and disconnection. Protocol traffic enters through
 * onCharacteristicDidChange; the subclasses add authentication and the commands.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public abstract class SteelBasePeripheral implements IPeripheral {
    private static final String TAG = "PPLPeripheral";

    /**
     * Each link uses either the Nordic pair or the Steel1 pair of characteristics;
     * findCharacteristics accepts both, and on the ULOCK service it also accepts any
     * characteristic whose properties fit.
     */
    public static final UUID NORDIC_READ_NOTIFY_CHARACTERISTIC = UUID.fromString(SteelGattAttributes.characteristicNordicReadNotify);
    public static final UUID ULOCK_SERVICE = UUID.fromString(SteelGattAttributes.serviceUlock);
    public static final UUID STEEL1_READ_CHARACTERISTIC = UUID.fromString(SteelGattAttributes.characteristicSteel1Read);
    private static final UUID NORDIC_WRITE_CHARACTERISTIC = UUID.fromString(SteelGattAttributes.characteristicNordicWrite);
    private static final UUID STEEL1_WRITE_CHARACTERISTIC = UUID.fromString(SteelGattAttributes.characteristicSteel1Write);
    private static final UUID IDENTIFY_CHARACTERISTIC = UUID.fromString(SteelGattAttributes.characteristicIdentify);
    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it makes the peripheral start sending notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * A dotted version such as "2.01" inside the advertised name; the last one wins.
     */
    private static final Pattern FIRMWARE_VERSION = Pattern.compile("\\d+\\.\\d+");

    /**
     * Used by the one-argument waitForDelegate and converted to milliseconds there; 10 gives a
     * 10000 ms deadline.
     */
    private static final int DEFAULT_DELEGATE_TIMEOUT_SECONDS = 10;

    // region device and owner

    public BluetoothDevice device;
    public String btcode;
    public String deviceAddress;
    public Context context;
    public STLCentralManager manager;
    public Handler handler;
    /**
     * Replaced on each connect() after the old client is closed, set again from the
     * STATE_CONNECTED event, and set to null by close().
     */
    public BluetoothGatt mBluetoothGatt;
    public BluetoothAdapter mBluetoothAdapter;
    public String firmwareVersion;
    public boolean peripheralInBoot;
    public BluetoothBenchmark bluetoothBenchmark;

    // endregion

    // region protocol state

    public ISteelAuth authProtocol;
    public byte authCommandToSend = (byte) 0xA8;
    public byte commandToSend;
    public boolean commandToSendRequiresAuthentication;
    public byte currentCommandResponse;
    public byte[] dataToSend;
    public boolean isAuthenticated;
    public boolean isAuthenticating;
    /**
     * When this is false, onCharacteristicsReady reports success to authenticationCallback without
     * running authenticateCallback.
     */
    public boolean requiresAuthentication = true;
    public boolean shouldCommandReplica = true;
    public boolean shouldRetryInitSk;
    public boolean shouldIdentify;
    public boolean shouldOTAU;
    public boolean isOperating;

    // endregion

    // region behaviour flags

    public boolean slowBluetoothAnnounce = false;
    public boolean autoConnect = false;
    public boolean autoConnectOpen = true;
    public boolean autoDisconnect = true;
    public boolean autoDisconnectInBackground = true;
    public boolean gattAutoConnect = true;

    // endregion

    // region connection and retry state

    public boolean shouldRetryConnection;
    public boolean shouldRetryDisconnection;
    public boolean shouldRetryCharacteristicWrite;
    public boolean shouldRetryAuthentication;
    public boolean waitForDisconnect;
    public boolean waitForServicesDiscovery;
    public boolean waitForNotifyStateChange;
    public boolean isRetryingConnection;
    public boolean isError133;
    /**
     * Set from connectionState at each state event, before the new state overwrites it, so it
     * holds the state the link just left.
     */
    public int previousConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * The disconnect handler reads this value before onDisconnectResult runs and reports the
     * failure itself only while it is below 5.
     */
    public int connectionRetryCounter = 1;
    public int totalConnectRetryCounter;
    public int authenticationRetryCounter = 1;
    public int characteristicWriteRetryCounter = 1;
    public long characteristicWriteDelegateWaitMillis = 100;
    public long connectionRetryWaitMillis = 1000;
    public long disconnectionDelegateWaitMillis = 500;

    /**
     * Set here to CONNECTING, DISCONNECTING or DISCONNECTED and overwritten by the system's
     * newState on every state event. isConnected reads only this field.
     */
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * From connect() until the characteristics are ready, or until reset().
     */
    private boolean connecting;
    /**
     * Set by a connect request with a secure-connect callback: authenticate once ready.
     */
    private boolean authenticateOnConnect;
    /**
     * Stored by the protocol before a request and read back through getExpectedCommandResponse;
     * nothing in this class compares it with incoming data.
     */
    private byte expectedCommandResponse;

    // endregion

    // region GATT objects and callbacks

    public BluetoothGattService authenticatedService;
    public BluetoothGattCharacteristic readNotifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic identifyCharacteristic;

    public BluetoothResponseCallback connectionCallback;
    public BluetoothResponseCallback authenticationCallback;
    /**
     * Copy-on-write lets one thread add a callback while callCallbacks copies the list on another
     * thread without a ConcurrentModificationException.
     */
    public List<BluetoothResponseCallback> disconnectionCallbacks = new CopyOnWriteArrayList<>();
    public RequestSecretCallback requestSecretCallback;
    public Map<Byte, BluetoothResponseCallback> callbackMap = new HashMap<>();
    public Map<Byte, BleResultCallback<? extends BleResult>> callbackResultMap = new HashMap<>();

    /**
     * Guarded by its own monitor. The GATT callback thread adds events through saveCallback, and
     * senders remove them in waitForDelegate.
     */
    private final LinkedList<PCM> callbackQueue = new LinkedList<>();
    /**
     * A single daemon thread created in init() and reached only through getExecutor().
     */
    private Executor executor;

    // endregion

    public static String extractFirmwareVersionFrom(String advName) {
        // A null name gives null, and so does a name with no dotted number.
        if (advName == null) {
            return null;
        }

        String version = null;
        Matcher matcher = FIRMWARE_VERSION.matcher(advName);
        // Every match overwrites the previous one. For "LOCK 1.2 v2.01" the loop sees "1.2" and
        // then "2.01", and the method returns "2.01".
        while (matcher.find()) {
            version = matcher.group();
        }
        return version;
    }

    public void init() {
        // Because the handler is bound to the main looper, every user callback posted through it
        // runs on the main thread, whatever thread produced the result.
        handler = new Handler(Looper.getMainLooper());
        // Daemon, so the worker thread does not keep the process alive. The thread name takes
        // btcode when the thread is created, which is at the first task.
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "peripheral-" + btcode);
            thread.setDaemon(true);
            return thread;
        });
        bluetoothBenchmark = new BluetoothBenchmark();
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Implemented by STLDiscoveredPeripheral; a secure connect authenticates through it.
     */
    public abstract boolean authenticateCallback(BluetoothResponseCallback authenticationCallback);

    // region connection

    public void connect() {
        // This check comes first, so no GATT call runs on Android 12 or later without
        // BLUETOOTH_CONNECT. Every early return here reports only through failConnection and
        // changes no state.
        if (checkMissingBlePermissions()) {
            failConnection(BluetoothResponseCode.BLE_ERROR_MISSING_BLE_PERMISSION);
            return;
        }

        if (device == null) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.RequestedGATTConnectButAddressIsNotAvailable);
            failConnection(BluetoothResponseCode.BLE_ERROR_INVALID_ADDRESS);
            return;
        }

        if (mBluetoothAdapter == null) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.NullBluetoothAdapter);
            failConnection(BluetoothResponseCode.BLE_IS_OFF);
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            failConnection(BluetoothResponseCode.BLE_IS_OFF);
            return;
        }

        // An authenticated or authenticating session refuses a new connect, so the GATT client it
        // runs on is never replaced.
        if (isAuthenticated) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.RequestedGATTConnectWhileAuthenticated);
            failConnection(BluetoothResponseCode.BLE_CONNECTION_REQUESTED_WHILE_AUTHENTICATED);
            return;
        }

        if (isAuthenticating) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.RequestedGATTConnectWhileAuthenticating);
            failConnection(BluetoothResponseCode.BLE_CONNECTION_ALREADY_REQUESTED);
            return;
        }

        if (isConnecting()) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.RequestedGATTConnectWhileConnecting);
            failConnection(BluetoothResponseCode.BLE_CONNECTION_ALREADY_REQUESTED);
            return;
        }

        // A connected link that is not authenticating goes straight through onCharacteristicsReady
        // again, which runs the ready hook and can start a secure connect's authentication without
        // another GATT round trip.
        if (isConnected()) {
            // already linked (e.g. after an identify): report the ready connection again
            LogHelperLib.i(TAG + SteelTags.ConnectionStateChange, btcode + " connect requested while connected");
            onCharacteristicsReady(mBluetoothGatt);
            return;
        }

        // Only a fresh attempt reads the option from the manager; a retry keeps the value the flag
        // already has.
        if (!isRetryingConnection) {
            shouldRetryConnection = manager.getOptions().shouldRetryConnection;
        }

        // Set before connectGatt, so a connect or connectCallback that arrives before the link is
        // ready is refused as already requested. It is cleared by onCharacteristicsReady,
        // failServices, a null gatt below, or reset().
        connecting = true;
        waitForDisconnect = false;
        connectionState = BluetoothProfile.STATE_CONNECTING;
        bluetoothBenchmark.setBeginTime(System.currentTimeMillis());
        writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.NoError);

        // The centralized callback and the local broadcast both announce the attempt before the
        // GATT client opens.
        if (manager.centralizedBeginConnectionCallback != null) {
            handler.post(() -> manager.centralizedBeginConnectionCallback.callback((STLDiscoveredPeripheral) this, true, null));
        }
        Intent intent = new Intent();
        intent.setAction(STLCentralManager.PERIPHERAL_BEGIN_CONNECTION_ACTION);
        intent.putExtra(STLCentralManager.BTCODE, btcode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // The previous client is closed before a new one is opened, so this object holds at most
        // one GATT client.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }

        LogHelperLib.i(TAG + SteelTags.ConnectionStateChange, btcode + " connecting (autoConnect: " + gattAutoConnect + ")");
        // With gattAutoConnect true, Android waits for the device to be in range instead of making
        // one direct attempt. TRANSPORT_LE forces LE on dual-mode devices.
        BluetoothGatt gatt = device.connectGatt(context, gattAutoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        // With no client, the connecting state set above is undone so that a later connect() is
        // not refused.
        if (gatt == null) {
            writeAction(SequenceActionType.GATTConnect, SteelSequenceErrorType.GATTNullAfterGATTConnectIsExecuted);
            connecting = false;
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            failConnection(BluetoothResponseCode.BLE_INVALID_GATT);
            return;
        }

        mBluetoothGatt = gatt;
        bluetoothBenchmark.setConnectTime(System.currentTimeMillis());
    }

    public void connectCallback(BluetoothResponseCallback onConnectCallback) {
        connectCallback(onConnectCallback, null, null);
    }

    public void connectCallback(BluetoothResponseCallback onConnectCallback, BluetoothResponseCallback secureConnectCallback) {
        connectCallback(onConnectCallback, secureConnectCallback, null);
    }

    /**
     * onConnectCallback hears when the characteristics are ready, secureConnectCallback the
     * authentication that follows, onDisconnectCallback the disconnection.
     */
    public void connectCallback(BluetoothResponseCallback onConnectCallback, BluetoothResponseCallback secureConnectCallback, BluetoothResponseCallback onDisconnectCallback) {
        // Added before the checks below, so the callback also hears a later disconnection when
        // this connect request is refused.
        if (onDisconnectCallback != null) {
            disconnectionCallbacks.add(onDisconnectCallback);
        }

        // Both callbacks hear success together with an exception that carries the code, so callers
        // have to look at the exception even when success is true.
        if (isAuthenticated) {
            LogHelperLib.w(TAG, btcode + " connection requested while authenticated");
            BluetoothResponseException exception = new BluetoothResponseException(BluetoothResponseCode.BLE_CONNECTION_REQUESTED_WHILE_AUTHENTICATED);
            handler.post(() -> {
                if (onConnectCallback != null) {
                    onConnectCallback.callback(true, exception);
                }
                if (secureConnectCallback != null) {
                    secureConnectCallback.callback(true, exception);
                }
            });
            return;
        }

        // Only onConnectCallback hears the refusal; secureConnectCallback is neither called nor
        // stored.
        if (isConnecting() || isAuthenticating) {
            LogHelperLib.w(TAG, btcode + " connection already requested");
            if (onConnectCallback != null) {
                handler.post(() -> onConnectCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_CONNECTION_ALREADY_REQUESTED)));
            }
            return;
        }

        // connectionCallback is always replaced, but authenticationCallback only when a new one is
        // given, so one set earlier survives a plain connect. authenticateOnConnect tells
        // onCharacteristicsReady whether to authenticate.
        connectionCallback = onConnectCallback;
        if (secureConnectCallback != null) {
            authenticationCallback = secureConnectCallback;
        }
        authenticateOnConnect = secureConnectCallback != null;

        connect();
    }

    /**
     * connectionCallback becomes null here, so failures inside connect() before the GATT client
     * opens reach no callback; only the authentication result is reported.
     */
    public void connectAuthCallback(BluetoothResponseCallback callback) {
        connectCallback(null, callback);
    }

    public void disconnect() {
        disconnectCallback(null);
    }

    public void disconnectCallback(BluetoothResponseCallback callback) {
        if (callback != null) {
            disconnectionCallbacks.add(callback);
        }

        // With no client, or with the link neither connected nor connecting, every waiting
        // disconnection callback hears success with BLE_ALREADY_DISCONNECTED and the list is
        // emptied.
        if (mBluetoothGatt == null || (!isConnected() && !isConnecting())) {
            LogHelperLib.w(TAG, btcode + " already disconnected");
            callCallbacks(disconnectionCallbacks, true, new BluetoothResponseException(BluetoothResponseCode.BLE_ALREADY_DISCONNECTED), true);
            return;
        }

        if (checkMissingBlePermissions()) {
            callCallbacks(disconnectionCallbacks, false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_MISSING_BLE_PERMISSION), true);
            return;
        }

        // Marks a requested disconnection, and connectionState stays DISCONNECTING until the
        // system reports the new state. Callbacks added above stay in the list until something
        // calls callCallbacks.
        waitForDisconnect = true;
        connectionState = BluetoothProfile.STATE_DISCONNECTING;
        mBluetoothGatt.disconnect();
    }

    /**
     * Drops the link at once; onDisconnectResult decides what the disconnection means.
     */
    public void cancelConnection() {
        // Unlike disconnectCallback, this changes no flags. If the link was still connecting, the
        // STATE_DISCONNECTED event then sees connecting as true and can report the failure.
        if (mBluetoothGatt == null || checkMissingBlePermissions()) {
            return;
        }
        LogHelperLib.i(TAG + SteelTags.ConnectionStateChange, btcode + " cancel connection");
        mBluetoothGatt.disconnect();
    }

    public void close(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
        mBluetoothGatt = null;
    }

    /**
     * Clears the session after a disconnection. Callbacks, counters and the chosen auth protocol
     * stay; the protocol drops its session.
     */
    public void reset() {
        // Clears the link state and the found characteristics, so the next discovery starts with
        // nothing. For ECCAuth, clearAuthentication drops the session key and the send counter.
        connecting = false;
        authenticateOnConnect = false;
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        isAuthenticated = false;
        isAuthenticating = false;
        isOperating = false;
        isError133 = false;
        waitForDisconnect = false;
        waitForServicesDiscovery = false;
        waitForNotifyStateChange = false;
        authenticatedService = null;
        readNotifyCharacteristic = null;
        writeCharacteristic = null;
        identifyCharacteristic = null;
        if (authProtocol != null) {
            authProtocol.clearAuthentication();
        }
    }

    /**
     * Calls every callback on the handler; clear empties the list first.
     */
    public void callCallbacks(List<BluetoothResponseCallback> callbacks, boolean success, BluetoothResponseException error, boolean clear) {
        if (callbacks == null) {
            return;
        }
        // The snapshot is taken before clearing, so the list can be emptied at once while the
        // callbacks run later on the handler. Callbacks added after the copy are not called in
        // this round.
        List<BluetoothResponseCallback> toCall = new LinkedList<>(callbacks);
        if (clear) {
            callbacks.clear();
        }
        handler.post(() -> {
            for (BluetoothResponseCallback callback : toCall) {
                if (callback != null) {
                    callback.callback(success, error);
                }
            }
        });
    }

    public void removeConnectionCallback() {
        connectionCallback = null;
    }

    public void removeAuthenticationCallback() {
        authenticationCallback = null;
    }

    /**
     * Reads connectionCallback when called and posts the failure, but does not clear the field, so
     * the same callback can hear later results.
     */
    private void failConnection(BluetoothResponseCode code) {
        LogHelperLib.e(TAG + SteelTags.ConnectionStateChange, btcode + " connection failure: " + code.getErrorDescription());
        BluetoothResponseCallback callback = connectionCallback;
        if (callback != null) {
            handler.post(() -> callback.callback(false, new BluetoothResponseException(code)));
        }
    }

    private void writeAction(SequenceActionType action, SteelSequenceErrorType error) {
        if (manager != null && manager.steelRealmServices != null) {
            // The last argument marks the action as successful only for NoError.
            manager.steelRealmServices.writeAction(context, btcode, action, error, error == SteelSequenceErrorType.NoError);
        }
    }

    // endregion

    // region state

    public boolean isConnected() {
        // Becomes true only through the system's state event, since connect() itself sets
        // CONNECTING at most.
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * isConnected confirmed by the system's list of connected GATT devices.
     */
    public boolean checkIsConnected() {
        // The system is asked only when the local state says connected and a BluetoothManager is
        // available; otherwise the local answer is returned unchanged.
        if (!isConnected() || manager == null || manager.bluetoothManager == null) {
            return isConnected();
        }
        int state = manager.bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
        if (state != BluetoothProfile.STATE_CONNECTED) {
            LogHelperLib.w(TAG + SteelTags.ConnectionStateChange, btcode + " connected here but not for the system");
            return false;
        }
        return true;
    }

    public boolean isIdle() {
        return !isConnected() && !isConnecting() && !isAuthenticating && !isAuthenticated;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isAutoDisconnect() {
        return autoDisconnect;
    }

    public boolean isEccPeripheral() {
        // True once ECCAuth is the chosen protocol, or, before any protocol is chosen, when
        // discovery found the Nordic notify characteristic.
        return authProtocol instanceof ECCAuth
                || (readNotifyCharacteristic != null && NORDIC_READ_NOTIFY_CHARACTERISTIC.equals(readNotifyCharacteristic.getUuid()));
    }

    public boolean isBootloaderStarted() {
        return peripheralInBoot;
    }

    /**
     * From Android 12 every GATT call needs BLUETOOTH_CONNECT.
     */
    public boolean checkMissingBlePermissions() {
        // Before API 31 there is no runtime BLUETOOTH_CONNECT permission, so nothing counts as
        // missing. A true result means the permission is missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        boolean missing = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
        if (missing) {
            LogHelperLib.e(TAG, BluetoothResponseCode.BLE_ERROR_MISSING_BLE_PERMISSION.getErrorDescription());
        }
        return missing;
    }

    public String getConnectionStateString() {
        switch (connectionState) {
            case BluetoothProfile.STATE_CONNECTED:
                // CONNECTED while connecting is still true means the characteristics are not ready
                // yet.
                return isConnecting() ? "connected (preparing)" : "connected";
            case BluetoothProfile.STATE_CONNECTING:
                return "connecting";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "disconnecting";
            default:
                return "disconnected";
        }
    }

    public void setExpectedCommandResponse(byte expectedCommandResponse) {
        this.expectedCommandResponse = expectedCommandResponse;
    }

    public byte getExpectedCommandResponse() {
        return expectedCommandResponse;
    }

    // endregion

    // region secure channel

    public void sendSecureCommand(String label, byte[] data) {
        sendSecureCommand(label, data, null);
    }

    public void sendSecureCommand(String label, byte[] data, BluetoothResponseCallback callback) {
        // Without a protocol the callback is called at once on the caller's thread, not posted to
        // the handler as the connection callbacks are.
        if (authProtocol == null) {
            LogHelperLib.e(TAG + SteelTags.SentReceivedCommands, "ILLEGAL STATE: no auth protocol for secure command " + label);
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }
            return;
        }
        authProtocol.sendSecureCommand(label, data, callback);
    }

    // endregion

    // region GATT event queue

    public void saveCallback(PCM data) {
        synchronized (callbackQueue) {
            // notifyAll wakes every waiter; each one scans the queue again, and only a waiter
            // whose name matches removes the event.
            callbackQueue.add(data);
            callbackQueue.notifyAll();
        }
    }

    public PCM waitForDelegate(String name) {
        return waitForDelegate(name, DEFAULT_DELEGATE_TIMEOUT_SECONDS);
    }

    /**
     * Blocks until an event named name is queued (or was already), takes it off the queue and
     * returns it; null after timeoutSeconds. Must not run on the thread that delivers the events.
     */
    public PCM waitForDelegate(String name, int timeoutSeconds) {
        // The deadline is fixed once. Wakeups for other names, or spurious ones, loop back and
        // wait only for the time left: with 10 seconds, a wakeup at 3000 ms leads to a further
        // wait of about 7000 ms.
        long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        synchronized (callbackQueue) {
            while (true) {
                // The scan runs before any wait, so an event queued earlier is found, and with
                // several events of the same name the oldest one is taken.
                Iterator<PCM> iterator = callbackQueue.iterator();
                while (iterator.hasNext()) {
                    PCM data = iterator.next();
                    if (name.equals(data.PCMName)) {
                        iterator.remove();
                        return data;
                    }
                }

                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    LogHelperLib.e(TAG, btcode + " timeout waiting for " + name);
                    return null;
                }
                try {
                    callbackQueue.wait(left);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that wait() cleared, so the caller can still see
                    // the interrupt after the null return.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
    }

    public void clearCallbackQueue() {
        // After this, waitForDelegate sees only events queued later, so an old write result cannot
        // answer a new request.
        synchronized (callbackQueue) {
            callbackQueue.clear();
        }
    }

    // endregion

    // region hooks

    public void onServicesDiscoveredBL(BluetoothGatt gatt) {
        LogHelperLib.d(TAG + SteelTags.ConnectionStateChange, btcode + " services ready");
    }

    public void onBluetoothAdapterOff() {
        LogHelperLib.w(TAG + SteelTags.ConnectionStateChange, btcode + " bluetooth adapter off");
    }

    public void onDisconnectResult(BluetoothGatt gatt) {
        LogHelperLib.d(TAG + SteelTags.ConnectionStateChange, btcode + " disconnected");
    }

    public void onCharacteristicDidChange(BluetoothGattCharacteristic characteristic, byte[] receivedBytes) {
        // Notifications from both onCharacteristicChanged overloads land here; the base version
        // only logs the bytes.
        LogHelperLib.print_v(TAG + SteelTags.SentReceivedCommands, receivedBytes);
    }

    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        LogHelperLib.v(TAG, btcode + " rssi: " + rssi + " status: " + status);
    }

    // endregion

    // region GATT callback

    private void findCharacteristics(BluetoothGatt gatt) {
        // Fields are only overwritten, never cleared here, so a later match replaces an earlier
        // one. The identify UUID is tested first, so the identify characteristic is never taken as
        // the write one, and on the ULOCK service a characteristic that can both write and notify
        // becomes only the write one.
        for (BluetoothGattService service : gatt.getServices()) {
            boolean ulock = ULOCK_SERVICE.equals(service.getUuid());
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                UUID uuid = characteristic.getUuid();
                int properties = characteristic.getProperties();
                if (IDENTIFY_CHARACTERISTIC.equals(uuid)) {
                    identifyCharacteristic = characteristic;
                } else if (NORDIC_WRITE_CHARACTERISTIC.equals(uuid) || STEEL1_WRITE_CHARACTERISTIC.equals(uuid)
                        || (ulock && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0)) {
                    writeCharacteristic = characteristic;
                    // authenticatedService is always the service that holds the chosen write
                    // characteristic.
                    authenticatedService = service;
                } else if (NORDIC_READ_NOTIFY_CHARACTERISTIC.equals(uuid) || STEEL1_READ_CHARACTERISTIC.equals(uuid)
                        || (ulock && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)) {
                    readNotifyCharacteristic = characteristic;
                }
            }
        }
    }

    /**
     * Turns notifications on; the descriptor write answers in onDescriptorWrite.
     */
    private void enableNotifications(BluetoothGatt gatt) {
        // This only enables local delivery of notifications; the descriptor write below makes the
        // peripheral send them. Without the descriptor, the link counts as ready at once.
        gatt.setCharacteristicNotification(readNotifyCharacteristic, true);
        BluetoothGattDescriptor descriptor = readNotifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            onCharacteristicsReady(gatt);
            return;
        }

        // Set before the write, so onDescriptorWrite can tell this write from any other. A refused
        // write drops the link without waiting for a result.
        waitForNotifyStateChange = true;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            LogHelperLib.e(TAG + SteelTags.ConnectionStateChange, btcode + " notification descriptor write refused");
            waitForNotifyStateChange = false;
            cancelConnection();
        }
    }

    private void onCharacteristicsReady(BluetoothGatt gatt) {
        // Cleared first, so isConnecting is false, and the ready hook sees a finished connection
        // even when authentication does not follow.
        connecting = false;
        onServicesDiscoveredBL(gatt);

        // Identify links and sessions already authenticating or authenticated skip authentication,
        // and without a secure-connect request nothing more happens.
        if (!authenticateOnConnect || isAuthenticating || isAuthenticated || shouldIdentify) {
            return;
        }
        // Cleared before authenticating, so a second ready pass, such as connect() on a connected
        // link, does not authenticate again.
        authenticateOnConnect = false;

        if (!requiresAuthentication) {
            BluetoothResponseCallback callback = authenticationCallback;
            if (callback != null) {
                handler.post(() -> callback.callback(true, null));
            }
        } else if (!authenticateCallback(null)) {
            BluetoothResponseCallback callback = authenticationCallback;
            if (callback != null) {
                handler.post(() -> callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED)));
            }
        }
    }

    private void failServices(BluetoothResponseCode code) {
        // connecting is cleared before the link drops, so the STATE_DISCONNECTED event that
        // follows sees no failed attempt and does not report the failure a second time.
        waitForServicesDiscovery = false;
        connecting = false;
        failConnection(code);
        cancelConnection();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            previousConnectionState = connectionState;
            connectionState = newState;
            // reset() clears this flag as well.
            isError133 = status == 133;
            LogHelperLib.i(TAG + SteelTags.ConnectionStateChange, btcode + " state " + previousConnectionState + " -> " + newState + " (status " + status + ")");

            // Failure statuses are recorded whatever the new state is, including a disconnect that
            // arrives with an error status.
            if (status != BluetoothGatt.GATT_SUCCESS && manager != null && manager.steelRealmServices != null) {
                manager.steelRealmServices.writeAction(context, btcode, SequenceActionType.GATTConnectionStateChanged, SteelSequenceErrorType.GATTConnectionStateChangeFailure, "status " + status, false);
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                writeAction(SequenceActionType.GATTConnectionStateChangedToConnected, SteelSequenceErrorType.NoError);
                bluetoothBenchmark.setConnectDelegateTime(System.currentTimeMillis());
                // The client from the event becomes the current one, and discovery must finish
                // before any characteristic is used.
                mBluetoothGatt = gatt;
                waitForServicesDiscovery = true;
                if (!gatt.discoverServices()) {
                    failServices(BluetoothResponseCode.BLE_ERROR_SERVICES_NOT_DISCOVERED);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeAction(SequenceActionType.GATTConnectionStateChangedToDisconnected, SteelSequenceErrorType.NoError);
                // Both values are read before onDisconnectResult, which can change them. For
                // example, with connecting true, no retry running and a counter of 1,
                // failConnection reports BLE_ERROR_DISCONNECTED; after a requested disconnect of a
                // ready link, connecting is false and nothing is reported here.
                boolean attemptFailed = connecting;
                int retriesBefore = connectionRetryCounter;
                onDisconnectResult(gatt);
                // a connection that never got ready and is not retried: its callback hears it here
                // (after the last retry onDisconnectResult reports it itself)
                if (attemptFailed && !isRetryingConnection && retriesBefore < 5) {
                    failConnection(BluetoothResponseCode.BLE_ERROR_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The discovery time is recorded even when discovery failed.
            bluetoothBenchmark.setServiceDiscoveryTime(System.currentTimeMillis());
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failServices(BluetoothResponseCode.BLE_ERROR_SERVICES_NOT_DISCOVERED);
                return;
            }

            findCharacteristics(gatt);
            waitForServicesDiscovery = false;

            // A link with only the identify characteristic is usable only when shouldIdentify is
            // set; it is then ready without notifications, and onCharacteristicsReady skips
            // authentication for it.
            if (readNotifyCharacteristic == null || writeCharacteristic == null) {
                if (identifyCharacteristic != null && shouldIdentify) {
                    onCharacteristicsReady(gatt);
                    return;
                }
                failServices(BluetoothResponseCode.BLE_ERROR_AUTH_SERVICES_NOT_FOUND);
                return;
            }

            enableNotifications(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Descriptor writes not started by enableNotifications are ignored.
            if (!waitForNotifyStateChange) {
                return;
            }
            waitForNotifyStateChange = false;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                LogHelperLib.e(TAG + SteelTags.ConnectionStateChange, btcode + " enabling notifications failed with status " + status);
                cancelConnection();
                return;
            }
            onCharacteristicsReady(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Android 13 and later call the overload that passes the value; older versions call
            // this one, which reads the value from the characteristic. Both lead to the same hook.
            onCharacteristicDidChange(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            onCharacteristicDidChange(characteristic, value);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The error is null on success. The event name is the one senders pass to
            // waitForDelegate to wait for this write.
            Error error = status == BluetoothGatt.GATT_SUCCESS ? null : new Error("write failed with status " + status);
            saveCallback(new PCM(device, characteristic.getService(), characteristic, error, "didWriteValueForCharacteristic"));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // Forwards to the overridable hook of the same name, so subclasses receive RSSI reads
            // without a GATT callback of their own.
            SteelBasePeripheral.this.onReadRemoteRssi(gatt, rssi, status);
        }
    };

    // endregion
}
