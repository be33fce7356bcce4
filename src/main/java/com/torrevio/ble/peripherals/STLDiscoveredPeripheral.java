/*
 * Tracks one BLE peripheral's advertisement age and signal strength, and drives its connection,
 * identify and authentication. It also frames outgoing commands and multi-page telegrams for the
 * write characteristic. Each request first stores the response byte it expects and registers a
 * callback under that byte, so the reply can be matched when it arrives. Notifications enter
 * through onCharacteristicDidChange, which filters them by authentication state, lets the selected
 * auth protocol transform them, releases any pending response timeout and hands the result to
 * didReceiveCommand. That method dispatches on the first byte to telegram reassembly, device-info
 * and configuration parsing, or RSSI sampling. Disconnects go through onDisconnectResult, which
 * either schedules a reconnect, bounded by a retry counter, or reports the loss to callbacks and
 * local broadcasts.
 */
package com.torrevio.ble.peripherals;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.auth.AES128Auth;
import com.torrevio.ble.auth.ECCAuth;
import com.torrevio.ble.auth.SHA256Auth;
import com.torrevio.ble.callbackQ.PCM;
import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.enums.STLProximity;
import com.torrevio.ble.interfaces.BleResult;
import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.KeyGenerationCallback;
import com.torrevio.ble.peripherals.callbacks.PeripheralResponseCallback;
import com.torrevio.ble.peripherals.callbacks.RSSICallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.SequenceActionType;
import com.torrevio.ble.services.SteelSequenceErrorType;
import com.torrevio.ble.services.utils.STLCentralManagerOptions;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation,WeakerAccess,unused")
public abstract class STLDiscoveredPeripheral extends SteelBasePeripheral implements ISTLDiscoveredPeripheral {
    /**
     * Passed to the auth protocol on every authenticateCallback call, so the per-peripheral value
     * always overrides any global setting for that attempt.
     */
    public boolean inhibitAutoDisconnect;
    /**
     * Date handed to the auth protocol together with inhibitAutoDisconnect whenever authenticate
     * or authenticateCallback starts an authentication.
     */
    public Date authDateTime;
    public boolean isPollingRssi;
    /**
     * Static and mutable, so a change affects every instance; pollRssiCallback sends it as the
     * second byte of the REQ_RSSI command.
     */
    public static int RSSI_POLLING_FREQUENCY = 1;

    /**
     * Age limits for the last advertisement used by checkIsDiscovered: a peripheral that is not
     * connected stays discovered for 10 s, or for 20 s when slowBluetoothAnnounce is set.
     */
    private static final int PERIPHERAL_LOST_MILLIS = 10 * 1000;
    private static final int PERIPHERAL_BATTERY_LOST_MILLIS = 20 * 1000;

    /**
     * Distance thresholds in metres used by calculateProximity: below 0.05 is Immediate, below 1.0
     * is Near, anything larger is Far.
     */
    private static final float DEFAULT_PROXIMITY_IMMEDIATE_M = 0.05F;
    private static final float DEFAULT_PROXIMITY_NEAR_M = 1.0F;

    public int deviceClass;
    /**
     * Built from two BCD bytes in RESP_REQ_INFO, e.g. 0x02 and 0x15 decode to 2 and 15, giving 2 *
     * 100 + 15 = 215.
     */
    public int deviceFirmwareVersion;
    private int beaconRssi;
    public byte status;
    /**
     * Null until setLastDiscovered is first called; getDiscoveryTimeInterval returns 0 while it is
     * null.
     */
    private Long lastDiscovered = null;
    /**
     * Recomputed from the Nordic mapping of the RSSI average on every setRssi, and reset to
     * Unknown by resetDiscovered.
     */
    private STLProximity lastBeaconProximity;
    private STLProximity previousProximity;
    private boolean discovered;
    /**
     * Created fresh for each accepted write while a timeout callback is set;
     * onCharacteristicDidChange counts it down when the expected response arrives, and the delayed
     * timeout task fires only if it is still at 1.
     */
    private CountDownLatch timeoutLatch;

    /**
     * Last RSSI in dBm, written by setRssi and by RESP_RSSI handling; onReadRemoteRssi only adds a
     * sample and leaves this field alone.
     */
    private int rssi = 0;
    public int rssiIndex;
    public RSSICallback rssiCallback;

    /**
     * Armed by sendClearCommand after each successful write and kept until unsetTimeoutCallback,
     * so it applies to every later command as well.
     */
    private BluetoothResponseCallback timeoutCallback;
    private int timeoutSeconds = 10;
    private final int sendCommandTimeout = 10;
    /**
     * Told false with no exception when the peripheral answers RESP_UNKNOWN.
     */
    protected BluetoothResponseCallback responseCommandCallback;

    // BT config data.
    public int major, minor;
    /**
     * Filled from RESP_REQ_CFG, or from the values remembered in
     * sendConnectionConfigurationCallback once RESP_SET_CFG confirms them.
     */
    public byte powerLevel;
    public int timeoutAuth;

    // Multiple pages for commands.
    private byte sendTelegramNumPages;
    private byte sendTelegramPage;

    /**
     * Payload bytes per outgoing telegram page, i.e. 14, before the opcode and page header are
     * added.
     */
    private static final byte MAX_SEQUENCER_SIZE = 0x0E;
    private static final byte kDeviceToPhone_RESP_OUT_OF_SYNC = 0x7E;
    private static final byte kDeviceToPhone_UNKNOWN_COMMAND = 0x32;
    private static final byte kDeviceToPhone_RESP_REQ_INFO = 0x41;

    /**
     * RSSI request and reply; requestRssiCallback marks both in the manager's encryption map as
     * clear, and the request is written unencrypted.
     */
    public static final byte kPhoneToDevice_REQ_RSSI = (byte) 0xC0;
    public static final byte kDeviceToPhone_RESP_RSSI = 0x40;

    /**
     * Configuration read (REQ_CFG) and write (SET_CFG) opcodes; each request sends its opcode
     * twice, and the reply opcode is the one placed in the expected-response slot.
     */
    public static final byte kPhoneToDevice_REQ_CFG = (byte) 0x93;
    public static final byte kDeviceToPhone_RESP_REQ_CFG = 0x13;
    public static final byte kPhoneToDevice_SET_CFG = (byte) 0x92;
    public static final byte kDeviceToPhone_RESP_SET_CFG = 0x12;

    /**
     * Telegram page opcodes; encrypted pages begin with the request opcode twice and clear pages
     * with it once, and replies carry 0x60 or 0x61 as their first byte.
     */
    public static final byte kPhoneToDevice_Telegram_SEND_COMM_ENCRYPTED = (byte) 0xE0;
    public static final byte kPhoneToDevice_Telegram_SEND_COMM_CLEAR = (byte) 0xE1;
    public static final byte kDeviceToPhone_Telegram_SEND_RESP_ENCRYPTED = (byte) 0x60;
    public static final byte kDeviceToPhone_Telegram_SEND_RESP_CLEAR = 0x61;

    /**
     * Device information request, sent as a single clear byte; its reply 0x41 is also marked clear
     * in the manager's encryption map.
     */
    private static final byte kPhoneToDevice_REQ_INFO = (byte) 0xC1;
    private static final byte kDeviceToPhone_RESP_UNKNOWN = 0x7F;

    /**
     * Told true identifyCallbackDelay (500 ms) after the identify byte is written; read only when
     * that delayed task runs.
     */
    private BluetoothResponseCallback identifyCallback;
    private final int identifyCallbackDelay = 500;

    /**
     * Values from the last SET_CFG request, held back and copied into powerLevel and timeoutAuth
     * only when RESP_SET_CFG arrives.
     */
    private int sentTimeoutAuth;
    private int sentPowerLevel;

    private BluetoothResponseCallback sendConnectionConfigurationCallback;
    private BluetoothResponseCallback connectionConfigurationCallback;

    private static final float proximityImmediateM = 0.05f;
    private static final float proximityNearM = 1.f;

    /**
     * When true, onServicesDiscoveredBL starts authentication as soon as both read/notify and
     * write characteristics are found, unless an identify is pending.
     */
    public boolean autoAuthenticate;

    private BluetoothResponseCallback deviceInformationCallback;

    // Used for multiple pages for didReceive*.
    private ArrayList<byte[]> receivedTelegramPacketsEncrypted;
    private ArrayList<byte[]> receivedTelegramPacketsClear;

    // Used for multiple pages (sent) for commands.
    private ArrayList<byte[]> sendTelegramPackets;

    /**
     * Turns a colon-separated address into the 12-character upper-case btcode, e.g.
     * "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". Returns null for null input or any length other
     * than 17; the length-12 check after removing colons rejects a 17-character string whose
     * separators were not all colons.
     */
    public static String btcodeFromAddress(String address) {
        if (address == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: null address");
            return null;
        }
        if (address.length() != 17) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: address length != 17: " + address.length()); //$NON-NLS-1$
            return null;
        }
        String btcode = address.toUpperCase().replace(":", ""); //$NON-NLS-1$
        if (btcode.length() != 12) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: btcode result length != 12: " + btcode.length()); //$NON-NLS-1$
            return null;
        }
        return btcode;
    }

    /**
     * Inverse of btcodeFromAddress: input that already splits into six colon-separated parts is
     * returned unchanged, otherwise a 12-character btcode is cut into pairs, "AABBCCDDEEFF" giving
     * "AA:BB:CC:DD:EE:FF". Other lengths give null. A null argument throws on the split call, so
     * callers must pass a string.
     */
    static public String addressFromBtcode(String btcode) {
        if (btcode.split(":").length == 6) {
            return btcode;
        }
        if (btcode.length() != 12) {
            LogHelperLib.e("PPLPeripheral", "address is not 12 chars length");
            return null;
        }
        List<String> pairs = new ArrayList<>();
        for (int i = 0, l = btcode.length(); i < l; i += 2) {
            pairs.add(btcode.substring(i, Math.min(l, i + 2)));
        }
        return TextUtils.join(":", pairs.toArray(new String[0]));
    }

    /**
     * Estimates distance from the ratio of measured RSSI to calibrated txPower.
     * Weaker-than-calibrated readings give ratio above 1 and use the power curve, e.g. txPower -59
     * with rssi -59 gives ratio 1.0 and 0.89976 + 0.111 = 1.01076. A stronger reading such as rssi
     * -30 gives ratio about 0.508 and 0.508^10, about 0.0012. An rssi of 0 means no measurement
     * and returns -1.
     */
    public static double calculateAccuracy(int txPower, double rssi) {
        if (rssi == 0) {
            return -1.0; // if we cannot determine accuracy, return -1.
        }

        double ratio = rssi / (double) txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10) ;
        } else {
            double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    /**
     * Maps dBm onto a 0 to 100 scale where -127 is 0 and +20 is 100, truncated to int, then
     * buckets it. Example: -70 gives 57 * 100 / 147 = 38, which is Near; -90 gives 25, which is
     * Far; -50 gives 52, which is Immediate. Readings of -111 dBm or lower score 10 or less and
     * give Unknown, as do 0 (no sample) and anything scoring above 100.
     */
    public static STLProximity calculateProximityNordic(double rssi) {
        if (0 == rssi) {
            return STLProximity.Unknown;
        }

        int unsigned8bit = (int) ((rssi + 127.0) * 100.0 / (127 + 20));

        if (unsigned8bit <= 10) {
            return STLProximity.Unknown;
        }

        if (unsigned8bit <= 28) {
            return STLProximity.Far;
        }

        if (unsigned8bit <= 45) {
            return STLProximity.Near;
        }

        if (unsigned8bit <= 100) {
            return STLProximity.Immediate;
        }

        return STLProximity.Unknown;
    }

    /**
     * The argument is compared against the metre thresholds, so it is handled as a distance of the
     * kind calculateAccuracy returns; that method's -1 for an unmeasurable signal lands in the
     * Unknown case here.
     */
    public static STLProximity calculateProximity(double rssi) {
        if (rssi <= 0) {
            // we don't yet have accuracy measured. we assume the furthest proximity available. (Unknown).
            return STLProximity.Unknown;
        }

        // Immediate
        if (rssi < DEFAULT_PROXIMITY_IMMEDIATE_M) {
            return STLProximity.Immediate;
        }

        // Near
        if (rssi < DEFAULT_PROXIMITY_NEAR_M) {
            return STLProximity.Near;
        }

        // Far
        return STLProximity.Far;
    }

    /**
     * Copies the three retry flags and autoAuthenticate from the manager options; a null options
     * object leaves all current values in place.
     */
    public void setPreferences(@Nullable STLCentralManagerOptions options) {
        if (null == options) {
            return;
        }

        shouldRetryDisconnection = options.shouldRetryDisconnection;
        shouldRetryCharacteristicWrite = options.shouldRetryCharacteristicWrite;
        shouldRetryAuthentication = options.shouldRetryAuthentication;
        autoAuthenticate = options.autoAuthenticate;
    }

    //region Getters and Setters

    @Override
    public boolean isBootloaderStarted() {
        String deviceName = this.getName();

        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }

        return deviceName.contains("OTA");
    }

    /**
     * Returns the system device name, falling back to deviceAddress and then to an empty string;
     * with BLE permissions missing it returns the empty string without touching the device.
     */
    public String getName() {
        String name = "";

        if (checkMissingBlePermissions()) return name;

        name = device.getName();
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(this.deviceAddress)) {
                return "";
            }
            return this.deviceAddress;
        }
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Appends a timestamped sample, trims the queue to the 10 newest entries, then recomputes the
     * cached beacon proximity from the time-weighted average, so one strong reading does not flip
     * the proximity alone.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;

        PPLSample sample = new PPLSample(rssi, System.currentTimeMillis());
        rssiSamplesQueue.add(sample);
        if (rssiSamplesQueue.size() > 10) {
            rssiSamplesQueue.poll();
        }

        // recalculate beaconProximity after added RSSI measure (NORDIC algorithm relies on average RSSI measures)
        double rssiAvg = getRssiAverage();
        STLProximity beaconProximity = calculateProximityNordic(rssiAvg);
        setBeaconProximity(beaconProximity);
    }

    /**
     * The callback and delay apply to every later sendClearCommand write until
     * unsetTimeoutCallback clears it.
     */
    public void setTimeoutCallback(int timeoutSeconds, BluetoothResponseCallback timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Each connection priority request is silently skipped when no GATT connection exists or BLE
     * permissions are missing; the outcome of the request itself is not reported here.
     */
    public void requestConnectionPriorityLowPower() {
        if (mBluetoothGatt == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null gatt. skipping..."); //$NON-NLS-1$
            return;
        }

        if (checkMissingBlePermissions()) return;

        LogHelperLib.i("PPLPeripheral", "requested CONNECTION_PRIORITY_LOW_POWER");
        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER);
    }

    public void requestConnectionPriorityBalanced() {
        if (mBluetoothGatt == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null gatt. skipping..."); //$NON-NLS-1$
            return;
        }

        if (checkMissingBlePermissions()) return;

        LogHelperLib.i("PPLPeripheral", "requested CONNECTION_PRIORITY_BALANCED");
        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
    }

    public void requestConnectionPriorityHigh() {
        if (mBluetoothGatt == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null gatt. skipping..."); //$NON-NLS-1$
            return;
        }

        if (checkMissingBlePermissions()) return;

        LogHelperLib.i("PPLPeripheral", "requested CONNECTION_PRIORITY_HIGH");
        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
    }

    public void unsetTimeoutCallback() {
        this.timeoutCallback = null;
    }

    public Long getLastDiscovered() {
        return lastDiscovered;
    }

    /**
     * Any positive timestamp marks the peripheral discovered; 0, as written by resetDiscovered,
     * marks it as not discovered.
     */
    public void setLastDiscovered(long lastDiscovered) {
        this.lastDiscovered = lastDiscovered;
        this.discovered = this.lastDiscovered > 0;
    }

    /**
     * Milliseconds since the last advertisement, or 0 when none was ever recorded. After
     * resetDiscovered the stored 0 makes this equal to the current epoch time, which is far above
     * both lost limits, so checkIsDiscovered then reports false.
     */
    public long getDiscoveryTimeInterval() {
        Long lastDiscovered = getLastDiscovered();
        return null == lastDiscovered ? 0 : System.currentTimeMillis() - lastDiscovered;
    }

    @Override
    public synchronized boolean isDiscovered() {
        return discovered || isAuthenticating || isAuthenticated;
    }

    /**
     * A connected peripheral always counts as discovered; otherwise the flag is recomputed from
     * the advertisement age, e.g. last seen 15 s ago gives false normally but true when
     * slowBluetoothAnnounce allows 20 s.
     */
    public boolean checkIsDiscovered() {
        boolean toReturn = isConnected();
        if (toReturn) {
            return toReturn;
        }

        long discoveryTimeInterval = getDiscoveryTimeInterval();
        if (slowBluetoothAnnounce) {
            discovered = discoveryTimeInterval < PERIPHERAL_BATTERY_LOST_MILLIS;
        } else {
            discovered = discoveryTimeInterval < PERIPHERAL_LOST_MILLIS;
        }

        return discovered;
    }

    /**
     * Clears discovery so the next checkIsDiscovered sees an old timestamp, and forgets the cached
     * proximity.
     */
    public void resetDiscovered() {
        this.discovered = false;
        this.lastDiscovered = (long) 0;
        this.lastBeaconProximity = STLProximity.Unknown;
    }

    public int getBeaconRssi() {
        return beaconRssi;
    }

    public void setBeaconRssi(int beaconRssi) {
        this.beaconRssi = beaconRssi;
    }

    /**
     * One RSSI reading in dBm with the wall-clock millis at which it was taken, used for
     * time-weighted averaging.
     */
    class PPLSample {
        int value;
        long date;

        PPLSample(int value, long date) {
            this.value = value;
            this.date = date;
        }

    }

    /**
     * Concurrent queue so readings from GATT callbacks and setRssi can be appended while
     * getRssiAverage iterates; setRssi trims it to 10 entries and RESP_RSSI handling to 5.
     */
    private final ConcurrentLinkedQueue<PPLSample> rssiSamplesQueue = new ConcurrentLinkedQueue<>();

    /**
     * Weights each sample after the oldest by its time distance from the oldest one, which itself
     * contributes no weight. Example: (-60 at t), (-70 at t+100), (-80 at t+300) give (-7000 -
     * 24000) / 400 = -77.5, truncated to -77. An empty queue, or samples all sharing one
     * timestamp, gives 0, which the Nordic mapping treats as Unknown; a single sample returns the
     * rssi field rather than the sample.
     */
    public int getRssiAverage() {
        if (rssiSamplesQueue == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: rssiSamplesQueue is nil");
            return 0;
        }

        if (rssiSamplesQueue.size() == 0) {
            return 0;
        }

        if (1 == rssiSamplesQueue.size()) {
            return this.getRssi();
        }

        double weightSum = 0;
        double totalWeight = 0;
        PPLSample prev = null;
        for (PPLSample sample : rssiSamplesQueue) {
            if (null == prev) {
                prev = sample;
                continue;
            }

            long diff = Math.abs(sample.date - prev.date);
            if (diff > 0) {
                double weight = (double) (sample.value * diff);
                weightSum += weight;
                totalWeight += (double) diff;
            }
        }

        if (0 == totalWeight) {
            return 0;
        }

        double average = weightSum / totalWeight;
        return (int) average;
    }

    public String getBtcode() {
        return btcode;
    }

    /**
     * Last six characters of the btcode, e.g. "AABBCCDDEEFF" gives "DDEEFF"; the btcode must be
     * set and at least 12 characters long.
     */
    public String getHalfBtcode() {
        return this.btcode.substring(6, 12);
    }

    /**
     * Only queues the read on the GATT connection; the value arrives later through the GATT read
     * callback, and the call is skipped without an adapter, connection or permissions.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogHelperLib.w("PPLPeripheral", "BluetoothAdapter not initialized");
            return;
        }

        if (checkMissingBlePermissions()) return;

        mBluetoothGatt.readCharacteristic(characteristic);
    }

    @Override
    public void sendIdentify() {
        sendIdentifyCallback(null);
    }

    /**
     * When connected, writes a single 0x00 to the identify characteristic, then 500 ms later tells
     * the callback true and drops the connection unless authenticated. When not connected it sets
     * shouldIdentify and connects, and onServicesDiscoveredBL calls back here once services are
     * known. If the identify characteristic is missing, the first call rediscovers services with
     * shouldIdentify set; a call made while that flag is still set gives up.
     */
    public void sendIdentifyCallback(BluetoothResponseCallback identifyCallback) {
        if (checkMissingBlePermissions()) return;

        this.identifyCallback = identifyCallback;

        LogHelperLib.e("PPLPeripheral", this.btcode + " send identify");

        if (checkIsConnected()) {
            LogHelperLib.e("PPLPeripheral", this.btcode + " requested identify while already connected");

            if (this.identifyCharacteristic == null) {
                if (shouldIdentify) {
                    LogHelperLib.e("PPLPeripheral", "the peripheral has no identify manager. skipping..."); //$NON-NLS-1$
                    return;
                } else {
                    LogHelperLib.d("PPLPeripheral", "shouldIdentify = true");
                    shouldIdentify = true;
                    mBluetoothGatt.discoverServices();
                    return;
                }
            }

            // do not waitForDisconnect identify when is authenticated. close connection
            // right now if not authenticated.
            waitForDisconnect = !this.isAuthenticated;

            // The waitForDisconnect value set just above makes the later cancelConnection count as
            // expected, so onDisconnectResult reports success and does not reconnect.
            byte[] cmd = {0x00};
            identifyCharacteristic.setValue(cmd);
            if (mBluetoothGatt.writeCharacteristic(identifyCharacteristic)) {
                LogHelperLib.e("PPLPeripheral", "identify command sent");
            } else {
                LogHelperLib.e("PPLPeripheral", "identify command error");
            }

            // set to false
            LogHelperLib.d("PPLPeripheral", "shouldIdentify = false");
            shouldIdentify = false;

            // The callback reports true whether or not the write above was accepted; it is read
            // when the task runs, so a newer identify request that replaced it receives this
            // result instead.
            handler.postDelayed(() -> {
                BluetoothResponseCallback currentIdentifyCallback = STLDiscoveredPeripheral.this.identifyCallback;
                if (currentIdentifyCallback != null) {
                    currentIdentifyCallback.callback(true, null);
                }
                if (!STLDiscoveredPeripheral.this.isAuthenticated) {
                    // close the connection when not authenticated.
                    cancelConnection();
                }
            }, identifyCallbackDelay);
        } else {
            LogHelperLib.e("PPLPeripheral", "identify: not connected. connecting now...");
            LogHelperLib.d("PPLPeripheral", "shouldIdentify = true");
            shouldIdentify = true;
            connect();
        }
    }

    public boolean authenticate() {
        return authenticateCallback(null);
    }

    /**
     * Uses the fields authDateTime and inhibitAutoDisconnect as they are at call time; a null
     * callback keeps the previously registered authentication callback.
     */
    public boolean authenticateCallback(BluetoothResponseCallback authenticationCallback) {
        // Always override inhibitAutoDisconnect global value with current peripheral inhibitAutoDisconnect value
        return authenticateDateTimeCallback(authenticationCallback, authDateTime, inhibitAutoDisconnect);
    }

    /**
     * Returns false without calling any callback when the GATT connection or either characteristic
     * is missing, while connecting, when not connected, or when already authenticating. An already
     * authenticated peripheral gets a posted callback of true with BLE_ALREADY_AUTHENTICATED and
     * returns true. Otherwise the protocol is chosen lazily and started; true then only means the
     * attempt began, and the outcome arrives through onAuthenticateResult.
     */
    private boolean authenticateDateTimeCallback(BluetoothResponseCallback authenticationCallback, Date authDateTime, boolean inhibitAutoDisconnect) {
        LogHelperLib.i("PPLPeripheral", "authenticate called. is authenticating..."); //$NON-NLS-1$

        if (mBluetoothGatt == null) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL STATE: mBluetoothGatt is null"); //$NON-NLS-1$
            return false;
        }

        if (readNotifyCharacteristic == null) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL ARGUMENT: readNotifyCharacteristic"); //$NON-NLS-1$
            return false;
        }

        if (writeCharacteristic == null) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL ARGUMENT: writeCharacteristic"); //$NON-NLS-1$
            return false;
        }

        if (isConnecting()) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL STATE: is connecting"); //$NON-NLS-1$
            return false;
        }

        if (!isConnected()) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL STATE: not connected"); //$NON-NLS-1$
            return false;
        }

        if (isAuthenticating) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL STATE: already authenticating"); //$NON-NLS-1$
            return false;
        }

        // Keeping the old callback on null lets authenticate() without arguments still report to
        // whoever registered last.
        if (authenticationCallback != null) {
            this.authenticationCallback = authenticationCallback;
        }

        if (isAuthenticated) {
            LogHelperLib.e("PPLPeripheral", this.btcode + " already authenticated");
            if (this.authenticationCallback != null) {
                handler.post(() ->
                        this.authenticationCallback.callback(true,
                                new BluetoothResponseException(BluetoothResponseCode.BLE_ALREADY_AUTHENTICATED)));
            }
            return true;
        }

        if (authProtocol == null) {
            selectAuthProtocol();
        }

        if (authProtocol == null) {
            LogHelperLib.e("PPLPeripheral", "[authenticateDateTimeCallback] ILLEGAL STATE: null auth protocol"); //$NON-NLS-1$
            return false;
        }

        this.authProtocol.authenticate(authDateTime, inhibitAutoDisconnect);

        return true;
    }

    /**
     * Replaces any protocol already selected with SHA256Auth, and selectAuthProtocolWithCommand
     * then keeps it because it skips when a protocol exists.
     */
    public void initKeyGenerationCallback(@NonNull KeyGenerationCallback keyGenerationCallback){
        LogHelperLib.i("PPLPeripheral", "initKeyGenerationCallback");
        authProtocol = new SHA256Auth(this);
        authProtocol.initKeyGenerationCallback(keyGenerationCallback);
    }


    public void selectAuthProtocol() {
        selectAuthProtocolWithCommand(authCommandToSend);
    }

    /**
     * Characteristic identity is checked first: the Nordic notify characteristic selects ECC, the
     * ULOCK service AES128, and the STEEL1 read characteristic SHA256. Only when none match does
     * the command byte decide, 0x28 giving SHA256 and 0x20 AES128. Any other byte leaves
     * authProtocol null, which makes authentication and notification handling stop.
     */
    public void selectAuthProtocolWithCommand(byte command) {
        LogHelperLib.i("PPLPeripheral", String.format("selectAuthProtocolWithCommand: %x", command)); //$NON-NLS-1$

        if (authProtocol != null) {
            LogHelperLib.w("PPLPeripheral", "auth protocol already selected, skipping..."); //$NON-NLS-1$
            return;
        }

        if (readNotifyCharacteristic != null && readNotifyCharacteristic.getUuid().equals(NORDIC_READ_NOTIFY_CHARACTERISTIC)) {
            authProtocol = new ECCAuth(this);
            LogHelperLib.i("PPLPeripheral", "selected ECC auth protocol");
        } else if (readNotifyCharacteristic != null && readNotifyCharacteristic.getService().getUuid().equals(ULOCK_SERVICE)) {
            authProtocol = new AES128Auth(this);
            LogHelperLib.i("PPLPeripheral", "selected AES128 auth protocol");
        } else if (readNotifyCharacteristic != null && readNotifyCharacteristic.getUuid().equals(STEEL1_READ_CHARACTERISTIC)) {
            authProtocol = new SHA256Auth(this);
            LogHelperLib.i("PPLPeripheral", "selected SHA256 auth protocol");
        } else if (0x28 == command) {

            // handle SHA256 auth protocol (0x28)
            authProtocol = new SHA256Auth(this);
            LogHelperLib.i("PPLPeripheral", "selected SHA256 auth protocol");
        } else if (0x20 == command) {

            // handle AES128 protocol (0x20)
            authProtocol = new AES128Auth(this);
            LogHelperLib.i("PPLPeripheral", "selected AES128 auth protocol");
        } else {

            // not implemented yet
            LogHelperLib.e("PPLPeripheral", String.format("command not implemented for auth protocol selection: %x", command)); //$NON-NLS-1$
        }
    }

    public void sendClearCommand(byte[] commandBytes) {
        sendClearCommand("command", commandBytes);
    }

    public void sendClearCommand(String commandName, byte[] commandBytes) {
        sendClearCommand(commandName, commandBytes, null);
    }

    /**
     * Registers a typed result callback in callbackResultMap under the response byte; a null
     * callback leaves any existing entry. Typed and plain callbacks live in separate maps, so one
     * response byte can have one of each.
     */
    public void setCommandResponseCallback(byte responseId, @Nullable BleResultCallback<? extends BleResult> responseCallback) {
        if (responseCallback != null) {
            LogHelperLib.d("PPLPeripheral", String.format("setCommandResultCallback 0x%x", responseId));
            callbackResultMap.put(responseId, responseCallback);
        }
    }

    /**
     * The cast is unchecked and tClass only fixes T, so asking with a type other than the
     * registered one fails later with a ClassCastException where the result is used.
     */
    public <T> BleResultCallback<T> getCommandResultCallback(byte responseId, Class<T> tClass) {
        BleResultCallback<T> callback = (BleResultCallback<T>) callbackResultMap.get(responseId);

        return callback;
    }

    public void removeCommandResultCallback(byte responseId) {
        LogHelperLib.d("PPLPeripheral", String.format(Locale.getDefault(), "removeCommandResultCallback 0x%x", responseId));
        callbackResultMap.remove(responseId);
    }

    public void setCommandResponseCallback(byte responseId, @Nullable BluetoothResponseCallback responseCallback) {
        if (responseCallback != null) {
            LogHelperLib.d("PPLPeripheral", String.format(Locale.getDefault(), "setCommandResultCallback 0x%x", responseId));
            callbackMap.put(responseId, responseCallback);
        }
    }

    public void removeCommandResponseCallback(byte responseId) {
        LogHelperLib.d("PPLPeripheral", String.format(Locale.getDefault(), "removeCommandResponseCallback 0x%x", responseId));
        callbackMap.remove(responseId);
    }



    /**
     * Looks up callbackMap, the map that responseCallback and thus completed telegrams use.
     */
    public BluetoothResponseCallback getCommandResultCallback(byte responseId) {
        BluetoothResponseCallback callback = callbackMap.get(responseId);

        return callback;
    }

    /**
     * Entries stay in the map after firing, so the same callback is told again on each later
     * response with that byte; nothing happens when none is registered.
     */
    protected void responseCallback(byte commandId, boolean success, BluetoothResponseException error) {
        BluetoothResponseCallback commandResultCallback = getCommandResultCallback(commandId);

        if (commandResultCallback != null) {
            commandResultCallback.callback(success, error);
        }
    }

    public void sendResultCommand(String indicator, byte cmd, byte expectedResponse, BleResultCallback<? extends BleResult> callback) {
        sendResultCommand(indicator, cmd, null, expectedResponse, callback);
    }

    /**
     * Always doubles the opcode before the payload, e.g. cmd 0x10 with payload {0x01, 0x02} sends
     * {0x10, 0x10, 0x01, 0x02}. array() returns the whole backing array of the buffer regardless
     * of its position.
     */
    public void sendResultCommand(String indicator, byte cmd, @Nullable ByteBuffer additionalBytesForCommand, byte expectedResponse, @Nullable BleResultCallback<? extends BleResult> callback) {
        this.setExpectedCommandResponse(expectedResponse);
        setCommandResponseCallback(expectedResponse, callback);

        this.commandToSend = cmd;
        this.commandToSendRequiresAuthentication = true;

        int len = 2;
        byte[] payloadBytes = null;
        if (additionalBytesForCommand != null) {
             payloadBytes = additionalBytesForCommand.array();
            len += payloadBytes.length;
        }

        ByteBuffer buffer = ByteBuffer.allocate(len);
        buffer.put(cmd);
        buffer.put(cmd);
        if (payloadBytes != null) {
            buffer.put(payloadBytes);
        }

        byte[] commandBytes = buffer.array();

        this.sendSecureCommand(indicator, commandBytes);
        LogHelperLib.print_d(indicator, commandBytes);
    }

    /**
     * ECC peripherals receive the opcode once, others twice, e.g. cmd 0x10 with payload {0x05}
     * sends {0x10, 0x05} to an ECC peripheral and {0x10, 0x10, 0x05} otherwise. The expected
     * response and callback are stored before sending so an immediate reply already finds them.
     */
    public void sendResultCommand(String indicator, byte cmd, @Nullable ByteBuffer additionalBytesForCommand, byte expectedResponse, @Nullable BluetoothResponseCallback callback) {
        this.setExpectedCommandResponse(expectedResponse);
        setCommandResponseCallback(expectedResponse, callback);

        this.commandToSend = cmd;
        this.commandToSendRequiresAuthentication = true;

        byte[] payloadBytes;
        if (additionalBytesForCommand != null) {
             payloadBytes = additionalBytesForCommand.array();
        } else {
            payloadBytes = new byte[]{};
        }

        boolean eccPeripheral = isEccPeripheral();
        int offset = 1;
        // handle old devices
        if (!eccPeripheral) {
            offset = 2;
        }

        ByteBuffer buffer = ByteBuffer.allocate(offset + payloadBytes.length);
        buffer.put(cmd);
        if (!eccPeripheral) {
            buffer.put(cmd);
        }

        if (additionalBytesForCommand != null) {
            buffer.put(payloadBytes);
        }

        byte[] commandBytes = buffer.array();

        this.sendSecureCommand(indicator, commandBytes);
        LogHelperLib.print_d(indicator, commandBytes);
    }

    /**
     * Sends the opcode twice with no payload, whatever kind of peripheral is connected.
     */
    public void sendResultCommand(String indicator, byte cmd, byte expectedResponse, BluetoothResponseCallback callback) {
        this.setExpectedCommandResponse(expectedResponse);
        setCommandResponseCallback(expectedResponse, callback);

        this.commandToSend = cmd;
        this.commandToSendRequiresAuthentication = true;

        byte[] commandBytes = new byte[]{cmd, cmd};
        this.sendSecureCommand(indicator, commandBytes);
    }

    /**
     * Telegrams sent without a flag go out encrypted.
     */
    public void sendTelegram(String indicator, ByteBuffer telegramContentData, byte expectedResponse, BluetoothResponseCallback callback) {
        sendTelegram(indicator, telegramContentData, expectedResponse, true, callback);
    }

    /**
     * Splits the content into 14-byte pages, with length / 14 + 1 pages, e.g. 30 bytes give 3
     * pages of 14, 14 and 2 bytes. A length that is a multiple of 14 ends in an empty page, e.g.
     * 28 bytes give 14, 14 and 0, so the last page carries only its header. Null content tells the
     * callback false at once and sends nothing.
     */
    public void sendTelegram(String indicator, ByteBuffer telegramContentData, byte expectedResponse, boolean isEncrypted, BluetoothResponseCallback callback) {
        if (telegramContentData == null) {
            LogHelperLib.i("PPLPeripheral", "ILLEGAL ARGUMENT: contentData is null");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(new Exception("ILLEGAL ARGUMENT: contentData is null")));
            }
            return;
        }

        byte[] contentData = telegramContentData.array();

        this.setExpectedCommandResponse(expectedResponse);
        setCommandResponseCallback(expectedResponse, callback);

        sendTelegramPage = 0;
        sendTelegramNumPages = (byte) ((telegramContentData.array().length / MAX_SEQUENCER_SIZE) + 1);

        this.sendTelegramPackets = new ArrayList<>();
        for (int i = 0; i < sendTelegramNumPages; i++) {
            byte nrBytesPart = MAX_SEQUENCER_SIZE;
            if (i == (sendTelegramNumPages - 1)) {
                nrBytesPart = (byte) (contentData.length - ((sendTelegramNumPages - 1) * MAX_SEQUENCER_SIZE));
            }

            byte[] bytesPart = new byte[nrBytesPart];
            System.arraycopy(contentData, i * MAX_SEQUENCER_SIZE, bytesPart, 0, bytesPart.length);
            sendTelegramPackets.add(bytesPart);
        }

        sendTelegramNextPage(indicator, isEncrypted);
    }

    /**
     * Each page runs on the executor with a header of 0xE0 0xE0 for encrypted or 0xE1 for clear,
     * followed by a page byte of 1, 2 and so on, or 0xFF on the last page. Three pages therefore
     * carry 01, 02, FF, and a single page carries only FF. After waiting for the write delegate,
     * the counter advances and the next page is posted 50 ms later, so pages are written one at a
     * time in order.
     */
    private void sendTelegramNextPage(String indicator, boolean isEncrypted) {
        getExecutor().execute(() -> {
            byte[] pageBytes = sendTelegramPackets.get(sendTelegramPage);

            ByteBuffer buffer;

            if (isEncrypted) {
                buffer = ByteBuffer.allocate(pageBytes.length + 3);
                // For encrypted telegrams we send 2 bytes with the same value as the command
                buffer.put(kPhoneToDevice_Telegram_SEND_COMM_ENCRYPTED);
                buffer.put(kPhoneToDevice_Telegram_SEND_COMM_ENCRYPTED);
            } else {
                // For clear telegrams we send only 1 byte with the value as the command
                buffer = ByteBuffer.allocate(pageBytes.length + 2);
                buffer.put(kPhoneToDevice_Telegram_SEND_COMM_CLEAR);
            }

            boolean isLastPage = sendTelegramPage == (sendTelegramNumPages - 1);
            buffer.put(isLastPage ? (byte) 0xFF : (byte) (sendTelegramPage + 1));
            buffer.put(pageBytes);

            clearCallbackQueue();

            byte[] commandBytes = buffer.array();
            // The authentication flag follows the framing of each page, so encrypted pages go
            // through sendSecureCommand and clear pages do not.
            this.commandToSendRequiresAuthentication = isEncrypted;
            if (isEncrypted) {
                LogHelperLib.i("PPLPeripheral", "sending encrypted telegram command: " + indicator); //$NON-NLS-1$
                LogHelperLib.print_d("OUTGOING TELEGRAM", commandBytes);
                this.sendSecureCommand(indicator, commandBytes);
            } else {
                LogHelperLib.i("PPLPeripheral", "sending clear telegram command: " + indicator); //$NON-NLS-1$
                LogHelperLib.print_d("OUTGOING TELEGRAM", commandBytes);
                this.sendClearCommand(indicator, commandBytes);
            }

            waitForDelegate("didWriteValueForCharacteristic", 10);

            // if it's not last page
            if (sendTelegramPage != (sendTelegramNumPages - 1)) {
                sendTelegramPage++;

                handler.postDelayed(()-> sendTelegramNextPage(indicator, isEncrypted), 50);
            }
        });
    }

    /**
     * Failed preconditions tell the callback false with no exception: missing write characteristic
     * or GATT connection, empty bytes, more than 20 bytes for non-ECC peripherals or more than 181
     * for ECC peripherals. A successful write does not call the callback; the reply comes through
     * the response maps. A refused write with retrying enabled is reposted after 100 ms while the
     * counter is below 3, so starting from 1 it is tried twice more.
     */
    public void sendClearCommand(String indicator, byte[] commandBytes, BluetoothResponseCallback callback){
        if (writeCharacteristic == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null writeCharacteristic"); //$NON-NLS-1$

            if (callback != null) {
                callback.callback(false, null);
            }

            return;
        }

        if (mBluetoothGatt == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: null mBluetoothGatt"); //$NON-NLS-1$

            if (callback != null) {
                callback.callback(false, null);
            }

            return;
        }

        if (commandBytes == null || commandBytes.length == 0) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: aCommandBytes"); //$NON-NLS-1$

            if (callback != null) {
                callback.callback(false, null);
            }

            return;
        }

        if (commandBytes.length > 20 && !isEccPeripheral()) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: command with tag: " + indicator + " data exceeds 20 bytes dimension. failing now..."); //$NON-NLS-1$

            if (callback != null) {
                callback.callback(false, null);
            }

            return;
        }

        if (commandBytes.length > 181 && isEccPeripheral()) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: command with tag: " + indicator + " data exceeds 181 bytes dimension. failing now..."); //$NON-NLS-1$

            if (callback != null) {
                callback.callback(false, null);
            }

            return;
        }

        try {
            // ECC PHONE TO DEVICE - CLEAR COMMANDS
            // ---------------------------------------------------------------------
            // DO NOT ADD ANY CHECK ON COMMAND ITSELF HERE...
            if (writeCharacteristic == null) {
                LogHelperLib.e("PPLPeripheral", String.format(Locale.getDefault(), "ILLEGAL STATE: null writeCharacteristic. skipping write of command %x...", commandToSend)); //$NON-NLS-1$
                return;
            }

            LogHelperLib.d("PPLPeripheral", String.format(Locale.getDefault(), "sending command with tag: %s (%x) with bytes: %d", indicator, commandToSend, commandBytes.length));

            if (!writeCharacteristic.setValue(commandBytes)) {
                LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: the requested value couldn't be stored locally");

                if (callback != null) {
                    callback.callback(false, new BluetoothResponseException(5001, "the requested value couldn't be stored locally - tag " + indicator));
                }

                return;
            }

            // Set before the write and cleared in onCharacteristicDidChange once a notification
            // passes its filters.
            isOperating = true;

            if (mBluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                characteristicWriteRetryCounter = 1;
                LogHelperLib.d("PPLPeripheral", "send command with tag: " + indicator + " sent.");

                // Without the awaited response within timeoutSeconds, the timeout callback is told.
                if (timeoutCallback != null) {
                    // Each accepted write gets its own latch while the field points to the newest
                    // one. The delayed task keeps its own reference, and onCharacteristicDidChange
                    // counts down only the newest latch, so an earlier write's timeout is judged
                    // by a latch no response will release. With timeoutSeconds 10, the check runs
                    // 10000 ms after the write.
                    final CountDownLatch latch = timeoutLatch = new CountDownLatch(1);
                    final BluetoothResponseCallback onTimeout = timeoutCallback;
                    handler.postDelayed(() -> {
                        if (latch.getCount() > 0)
                            onTimeout.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "no response to " + indicator));
                    }, TimeUnit.SECONDS.toMillis(timeoutSeconds));
                }
            } else {
                LogHelperLib.e("PPLPeripheral", "send command with tag: " + indicator + " error");

                if (shouldRetryCharacteristicWrite) {
                    if (3 == characteristicWriteRetryCounter) {
                        LogHelperLib.e("PPLPeripheral writeCharRetry", String.format(Locale.getDefault(), "FATAL FAIL with retry count: " + characteristicWriteRetryCounter + " writing command %s (%x)", indicator, commandToSend));
                    } else {
                        LogHelperLib.e("PPLPeripheral writeCharRetry", String.format(Locale.getDefault(), "retry # " + characteristicWriteRetryCounter + " writing command %s (%x)", indicator, commandToSend));

                        // let's retry to re-send the last command in a short time...
                        characteristicWriteRetryCounter++;

                        // handle peripheral write retry
                        handler.postDelayed(() -> sendClearCommand(indicator, commandBytes, callback), 100);
                    }
                }
            }
        } catch (Exception exception) {
            LogHelperLib.e("PPLPeripheral", "command with tag: " + indicator + " exception: " + exception.getMessage());
        }
    }

    /**
     * Requests the device information from the peripheral.
     *
     * @param deviceInformationCallback callback to call after device information has been received by the peripheral
     */
    public void getDeviceInformationCallback(@Nullable BluetoothResponseCallback deviceInformationCallback) {
        this.deviceInformationCallback = deviceInformationCallback;

        this.commandToSend = kPhoneToDevice_REQ_INFO;

        manager.commandRequiresEncryption.put(commandToSend, false);
        manager.commandRequiresEncryption.put(kDeviceToPhone_RESP_REQ_INFO, false);

        // set expected command response
        setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_INFO);

        byte[] command = {kPhoneToDevice_REQ_INFO};

        if (!isConnected()) {
            this.connectCallback(new BluetoothResponseCallback() {
                @Override
                public void callback(boolean result, BluetoothResponseException exception) {
                    if (result) {
                        sendClearCommand(command);
                    }
                }
            });
        } else {
            sendClearCommand(command);
        }
    }


    /**
     * Fails at once with NOT_CONNECTED, or with NOT_AUTHENTICATED when authentication is required
     * and missing. Sends 0x93 twice, securely when authenticated and in clear otherwise.
     * didReceiveCommand parses RESP_REQ_CFG only when the peripheral was authenticated at that
     * moment.
     */
    public void getConnectionConfigurationCallback(@NonNull BluetoothResponseCallback connectionConfigurationCallback) {
        if (!isConnected()) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not connected"); //$NON-NLS-1$
            if (connectionConfigurationCallback != null) {
                connectionConfigurationCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
            }

            return;
        }

        if (!isAuthenticated && requiresAuthentication) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated"); //$NON-NLS-1$
            if (connectionConfigurationCallback != null) {
                connectionConfigurationCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }

            return;
        }

        this.connectionConfigurationCallback = connectionConfigurationCallback;

        commandToSend = kPhoneToDevice_REQ_CFG;
        commandToSendRequiresAuthentication = true;

        setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_CFG);

        byte[] commandBytes = new byte[]{kPhoneToDevice_REQ_CFG, kPhoneToDevice_REQ_CFG};

        if (isAuthenticated) {
            sendSecureCommand("REQ_CFG", commandBytes);
        } else {
            sendClearCommand(commandBytes);
        }
    }

    /**
     * Needs a connected and authenticated peripheral and a timeout of at least 50. The 9-byte
     * frame is 92 92, major 0000, minor 0000, one power byte and a big-endian timeout, e.g. power
     * 4 and timeout 300 give 92 92 00 00 00 00 04 01 2C. The casts keep only the low byte of
     * powerLevel and the low 16 bits of timeout.
     */
    public void sendConnectionConfigurationCallback(int powerLevel, int timeout, @Nullable BluetoothResponseCallback sendConnectionConfigurationCallback) {
        if (!isConnected()) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not connected"); //$NON-NLS-1$
            if (sendConnectionConfigurationCallback != null) {
                sendConnectionConfigurationCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
            }

            return;
        }

        if (!isAuthenticated) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated"); //$NON-NLS-1$
            if (sendConnectionConfigurationCallback != null) {
                sendConnectionConfigurationCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }

            return;
        }

        if (timeout < 50) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: timeout unacceptable value < 50"); //$NON-NLS-1$
            if (sendConnectionConfigurationCallback != null) {
                sendConnectionConfigurationCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_TIMEOUT_AUTH));
            }

            return;
        }

        this.sendConnectionConfigurationCallback = sendConnectionConfigurationCallback;

        commandToSend = kPhoneToDevice_SET_CFG;
        commandToSendRequiresAuthentication = true;

        setExpectedCommandResponse(kDeviceToPhone_RESP_SET_CFG);

        // remember the sent values, applied once the peripheral confirms
        this.sentPowerLevel = powerLevel;
        this.sentTimeoutAuth = timeout;

        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.put(kPhoneToDevice_SET_CFG);
        buffer.put(kPhoneToDevice_SET_CFG);
        buffer.putShort((short) 0x0000); // major
        buffer.putShort((short) 0x0000); // minor
        buffer.put((byte) powerLevel);
        buffer.putShort((short) timeout); // timeout auth

        byte[] commandBytes = buffer.array();

        sendSecureCommand("SET_CFG", commandBytes);
    }

    @Override
    public String toString() {
        return btcode != null ? btcode : "peripheral with null btcode";
    }

    //endregion


    // region Overrides


    @Override
    public void onServicesDiscoveredBL(BluetoothGatt gatt) {
        super.onServicesDiscoveredBL(gatt);
        boolean areCharacteristicsFound = readNotifyCharacteristic != null && writeCharacteristic != null;
        if (areCharacteristicsFound) {
            // report connection success unless authentication is in progress
            if (!isAuthenticating) {
                LogHelperLib.d("PPLPeripheral", this.btcode + " write and read characteristics found: connection success");
                handler.post(() -> {
                    if (this.connectionCallback != null) {
                        this.connectionCallback.callback(true, null);
                    }
                });

                try {
                    if (manager != null && manager.centralizedConnectionCallback != null) {
                        handler.post(() -> {
                            manager.centralizedConnectionCallback.callback(this, true, null);
                            LogHelperLib.d("PPLPeripheral", "broadcasted peripheral connected event for " + this.btcode);
                            final Intent intent = new Intent();
                            intent.setAction("PERIPHERAL_CONNECTED_ACTION");
                            intent.putExtra("BTCODE", this.btcode);
                            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                        });
                    }
                } catch (Exception e) {
                    LogHelperLib.e("PPLPeripheral", "Exception", e);
                }
            }
        }

        // Authentication starts only when it is required, autoAuthenticate is on, none is already
        // running and no identify is pending; a pending identify always takes precedence.
        if (areCharacteristicsFound) {
            if (this.requiresAuthentication) {
                if (autoAuthenticate && shouldIdentify) {
                    LogHelperLib.w("PPLPeripheral", this.btcode + " auto authenticate is enabled, but identify is requested: not authenticating...");
                } else if (autoAuthenticate) {
                    LogHelperLib.d("PPLPeripheral", this.btcode + " auto authenticate is enabled");
                    if (!this.isAuthenticating) {
                        if (!shouldIdentify) {
                            this.authenticate();
                        } else {
                            LogHelperLib.w("PPLPeripheral", this.btcode + " --- WARNING: should identify is enabled: skipping authentication...");
                        }
                    } else {
                        LogHelperLib.w("PPLPeripheral", this.btcode + " --- WARNING: already authenticating: skipping...");
                    }
                } else {
                    LogHelperLib.w("PPLPeripheral", this.btcode + " auto authenticate is disabled");
                }
            } else {
                LogHelperLib.w("PPLPeripheral", this.btcode + " does not require authentication");
            }
        }

        // The flag is cleared before the call; with the identify characteristic known,
        // sendIdentifyCallback writes at once instead of rediscovering services.
        if (identifyCharacteristic != null && this.shouldIdentify) {
            LogHelperLib.i("PPLPeripheral", "evaluateIdentifyOptions: shouldIdentify: TRUE");
            LogHelperLib.d("PPLPeripheral", "shouldIdentify = false");
            shouldIdentify = false;
            this.sendIdentifyCallback(identifyCallback);
        }
    }

    @Override
    public void onBluetoothAdapterOff() {
        super.onBluetoothAdapterOff();
        this.isRetryingConnection = false;

        onDisconnectResult(mBluetoothGatt);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDisconnectResult(BluetoothGatt gatt) {
        super.onDisconnectResult(gatt);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        boolean isBluetoothEnabled = adapter.isEnabled();
        boolean wasConnecting = this.isConnecting();
        boolean wasAuthenticating = this.isAuthenticating;
        boolean wasAuthenticated = this.isAuthenticated;

        boolean enableRetry = manager.getOptions().enableRetry;
        boolean shouldRetry = isBluetoothEnabled
                && enableRetry
                && this.shouldRetryConnection
                && !this.waitForDisconnect
                &&
                (
                        wasConnecting
                                || wasAuthenticating
                                || this.isError133
                                || (this.waitForServicesDiscovery && this.previousConnectionState == BluetoothProfile.STATE_CONNECTED)
                                || (this.waitForNotifyStateChange && this.previousConnectionState == BluetoothProfile.STATE_CONNECTED)
                )
                && !this.peripheralInBoot && !shouldOTAU;

        LogHelperLib.d("PPLPeripheral", this.btcode + " was: [C:" + (wasConnecting ? 1 : 0) + "|Aing:" + (wasAuthenticating ? 1 : 0) + "|Aed:" + (wasAuthenticated ? 1 : 0) + "]");
        LogHelperLib.d("PPLPeripheral", this.btcode + " disconnected while state is: " + this.getConnectionStateString() + " (R:" + (shouldRetry ? 1 : 0) + "-N:" + (waitForNotifyStateChange ? 1 : 0) + ")");
        this.isAuthenticating = false;
        this.isAuthenticated = false;

        manager.getConnectedBtcodes().remove(this.btcode);

        PCM characteristicData = new PCM(device, null, null, null, "kDidDisconnectPeripheral");
        saveCallback(characteristicData);

        // Resetting this flag makes the next authentication attempt wait for a fresh auth response
        // instead of reusing the one from the lost connection.
        if (requiresAuthentication && authProtocol != null) {
            authProtocol.authResponseReceived = false;
        }

        if (shouldRetry) {
            LogHelperLib.d("PPLPeripheral #ConnectionStateChange", "disconnected with retry mode ON");
            this.isRetryingConnection = true;

            // Starting from 1, each qualifying disconnect increments the counter and reconnects,
            // giving attempts at 2, 3, 4 and 5. The next one finds 5, gives up, resets the counter
            // to 1 and reports BLE_ERROR_FATAL_CONNECTION_AFTER_RETRY after
            // disconnectionDelegateWaitMillis.
            if (this.connectionRetryCounter >= 5) {
                if (manager.steelRealmServices != null)
                    manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnDisconnectResult, SteelSequenceErrorType.OnDisconnectResultConnectionRetryReachedLimit, true);
                LogHelperLib.e("PPLPeripheral", "connection retry reached limit. cannot continue.");
                this.connectionRetryCounter = 1;
                this.isRetryingConnection = false;

                // connect callback failure (fatal after retry)
                handler.postDelayed(() -> {
                    if (this.connectionCallback != null) {
                        this.connectionCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_FATAL_CONNECTION_AFTER_RETRY));
                    }
                }, disconnectionDelegateWaitMillis);
            } else {
                this.connectionRetryCounter++;
                this.totalConnectRetryCounter++;

                writeDisconnectReason();

                LogHelperLib.e("PPLPeripheral", this.btcode + " connection retry: " + this.connectionRetryCounter + "/5 (error133:" + this.isError133 + ")");
                handler.postDelayed(this::connect, connectionRetryWaitMillis);
            }
        } else {
            this.isRetryingConnection = false;
            LogHelperLib.d("PPLPeripheral #ConnectionStateChange", "should not retry : disconnected with retry mode OFF ");

            // The local copy keeps the value from this moment for the posted lambda, which may run
            // after reset() further down.
            boolean waitForDisconnect = this.waitForDisconnect;

            // we check if we have waited for disconnection
            if (waitForDisconnect) {
                LogHelperLib.i("PPLPeripheral", "disconnected while waiting for disconnection. OK");
                bluetoothBenchmark.setDisconnectTime(System.currentTimeMillis());

                // SteelRealm start
                if (manager.steelRealmServices != null) {
                    manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnDisconnectResult, true);
                }
                // SteelRealm end
            } else {
                LogHelperLib.e("PPLPeripheral", "DISCONNECT ---> connection retry disabled");
            }

            // disconnect callback
            LogHelperLib.d("PPLPeripheral #ConnectionStateChange", "should not retry : calling disconnect callback ");
            // An expected disconnect reports success with no error; an unexpected one reports
            // BLE_ERROR_DISCONNECTED. The autoDisconnect flag is passed along to the registered
            // disconnection callbacks.
            callCallbacks(this.disconnectionCallbacks, waitForDisconnect, waitForDisconnect ? null : new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_DISCONNECTED), this.autoDisconnect);
            if (manager != null) {
                if (manager != null && manager.centralizedDisconnectionCallback != null) {
                    handler.post(() -> manager.centralizedDisconnectionCallback.callback(this, waitForDisconnect, waitForDisconnect ? null : new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_DISCONNECTED)));
                }

                LogHelperLib.d("PPLPeripheral", "broadcasted peripheral disconnected action for " + this.btcode);
                final Intent intent = new Intent();
                intent.setAction("PERIPHERAL_DISCONNECTED_ACTION");
                intent.putExtra("BTCODE", this.btcode);
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
            }
        }

        // The GATT connection is closed unless no retry follows and the previous state was already
        // disconnected; reset() and the collection hint run in both cases.
        if (!shouldRetry && previousConnectionState == BluetoothProfile.STATE_DISCONNECTED) {
            LogHelperLib.e("PPLPeripheral", "disconnected while previous state is: disconnected. interrupting call to gatt close...");
        } else {
            this.close(gatt);
        }

        this.reset();

        // suggest garbage collection at the end of disconnection sequence
        System.gc();
    }

    /**
     * Records why a reconnect is happening; a pending service discovery is reported before a
     * pending notify setup, and neither gives UndefinedError with an empty description.
     */
    public void writeDisconnectReason() {
        SteelSequenceErrorType errorType = SteelSequenceErrorType.UndefinedError;
        String description = "";

        if (this.waitForServicesDiscovery) {
            errorType = SteelSequenceErrorType.OnDisconnectResultConnectionRetryBecauseWasWaitingForServicesDiscovery;
            description = "was waiting for services discovery";
        } else if (this.waitForNotifyStateChange) {
            errorType = SteelSequenceErrorType.OnDisconnectResultConnectionRetryBecauseWasWaitingForNotifyStateChange;
            description = "was waiting for notify state change";
        }

        if (manager.steelRealmServices != null)
            manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnDisconnectResult, errorType, description, false);
    }

    public void onAuthenticateResult(boolean result) {
        this.onAuthenticateResult(result, null);
    }

    /**
     * On success the counters reset, reconnect retry is switched off, the btcode joins the
     * manager's connected set, and a kDidAuthenticatePeripheral entry is queued. On failure the
     * disconnect is marked expected before cancelling, so onDisconnectResult does not reconnect.
     * Both outcomes reach the callbacks 100 ms later and send the PERIPHERAL_AUTHENTICATED_ACTION
     * broadcast.
     */
    public void onAuthenticateResult(boolean result, BluetoothResponseException exception) {
        this.isAuthenticating = false;

        if (result) {
            if (manager.steelRealmServices != null)
                manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnAuthenticateResult, false);
            LogHelperLib.d("PPLPeripheral", "onAuthenticateResult SUCCESS");
            this.isAuthenticated = true;
            this.connectionRetryCounter = 1; // reset connection retry counter
            this.shouldRetryConnection = false; // set should retry connection to false after authentication
            this.authenticationRetryCounter = 1; // reset authentication retry counter

            synchronized (this) {
                manager.getConnectedBtcodes().add(this.btcode);
            }

            bluetoothBenchmark.setAuthenticationTime(System.currentTimeMillis());
            if (null != authProtocol){
                authProtocol.authenticationFinished();
            }
            PCM characteristicData = new PCM(device, authenticatedService, readNotifyCharacteristic, null, "kDidAuthenticatePeripheral");
            saveCallback(characteristicData);

        } else {
            if (manager.steelRealmServices != null)
                manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnAuthenticateResult, SteelSequenceErrorType.OnAuthenticateResultFailureBadSecret, false);
            LogHelperLib.e("PPLPeripheral", "FATAL ERROR: authentication failure (bad secret)");

            this.waitForDisconnect = true;
            this.cancelConnection();
        }

        if (authenticationCallback != null) {
            // The callback is read again when the task runs, so clearing or replacing it within
            // those 100 ms changes who is told.
            handler.postDelayed(() -> {
                if (this.authenticationCallback != null) {
                    this.authenticationCallback.callback(result, exception);
                }
            }, 100);
        }

        if (manager != null) {
            if (!manager.centralizedAuthenticationCallbacks.isEmpty()) {
                // The lock covers only the posting; the centralized callbacks are iterated later
                // on the handler thread, outside it.
                synchronized (manager.callbackSyncronizationObject) {
                    handler.postDelayed(() -> {
                        for (PeripheralResponseCallback callback : manager.centralizedAuthenticationCallbacks.values()) {
                            if (callback != null) {
                                callback.callback(this, result, exception);
                            }
                        }
                    }, 100);
                }
            }

            LogHelperLib.d("PPLPeripheral", "broadcasted peripheral authenticated event for " + this.btcode);
            final Intent intent = new Intent();
            intent.setAction("PERIPHERAL_AUTHENTICATED_ACTION");
            intent.putExtra("BTCODE", this.btcode);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }


    @SuppressLint("MissingPermission")
    // DID CHANGE
    @Override
    public void onCharacteristicDidChange(BluetoothGattCharacteristic characteristic, byte[] receivedBytes) {
        super.onCharacteristicDidChange(characteristic, receivedBytes);
        LogHelperLib.v("PPLPeripheral", "onCharacteristicDidChange");

        // disable socket in boot
        if (shouldOTAU) {
            LogHelperLib.w("PPLPeripheral", "onCharacteristicDidChange ILLEGAL STATE: shouldOTAU is ON. Skipping...");
            return;
        }

        if (!this.isAuthenticated && !this.isAuthenticating && authProtocol == null) {
            LogHelperLib.e("PPLPeripheral", "onCharacteristicDidChange ILLEGAL STATE: received characteristic change while !isAuthenticated && !isAuthenticating. Skipping...");
            return;
        }

        if (this.isAuthenticated && receivedBytes.length < 2) {
            if (receivedBytes.length == 1 && kDeviceToPhone_RESP_OUT_OF_SYNC == receivedBytes[0]) {
                LogHelperLib.e("PPLPeripheral #SentReceivedCommands", "FATAL ERROR: received OUT OF SYNC 0x7E command. disconnecting...");
            } else {
                LogHelperLib.e("PPLPeripheral #SentReceivedCommands", String.format(Locale.getDefault(), "FATAL ERROR: received invalid data packet with length: %d. disconnecting...", receivedBytes.length));
            }

            this.cancelConnection();
            return;
        }

        if (receivedBytes == null || receivedBytes.length == 0) {
            LogHelperLib.e("PPLPeripheral #SentReceivedCommands", "received empty data packet. Skipping...");
            return;
        }

        byte commandToExecute = receivedBytes[0];
        this.currentCommandResponse = commandToExecute;

        boolean unexpectedCommand = commandToExecute != getExpectedCommandResponse() & !Collections.singletonList(manager.autonomousResponseCommands).contains(commandToExecute);

        // An unexpected response is only logged here; whether it is dropped depends on the
        // authentication check below.
        if (unexpectedCommand) {
            LogHelperLib.v("PPLPeripheral #SentReceivedCommands", String.format("received command: %x, expected: %x", commandToExecute, getExpectedCommandResponse()));
        }

        // if didChange was not issued while not authenticated, let's skip this command if it's not expected
        if (!this.isAuthenticated && requiresAuthentication && unexpectedCommand && !isEccPeripheral()) {
            String errorLog = String.format("while not authenticated, expected command: %x - received command: %x --> skipping...", getExpectedCommandResponse(), commandToExecute);
            if (manager.steelRealmServices != null)
                manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnCharacteristicDidChange, SteelSequenceErrorType.OnCharacteristicDidChangeUnexpectedResponseCommand, errorLog, false);
            LogHelperLib.e("PPLPeripheral", errorLog);
            return;
        }

        // The first notification's leading byte can choose the protocol, e.g. 0x28 selects SHA256
        // when the characteristic matches none of the known ones.
        if (authProtocol == null && requiresAuthentication) {
            selectAuthProtocolWithCommand(commandToExecute);
        }

        if (authProtocol == null && requiresAuthentication) {
            if (manager.steelRealmServices != null)
                manager.steelRealmServices.writeAction(this.context, this.btcode, SequenceActionType.OnCharacteristicDidChange, SteelSequenceErrorType.OnCharacteristicDidChangePeripheralDoesNotHaveAuthProtocolSet, false);
            LogHelperLib.e("PPLPeripheral", "onCharacteristicChanged: peripheral does not have authProtocol setted.");
            return;
        }

        byte[] bytesToDecrypt = receivedBytes;
        // The protocol returns the bytes to dispatch; a null or empty result means there is
        // nothing further to handle, otherwise its first byte replaces the command read from the
        // raw packet.
        if (requiresAuthentication) {
            bytesToDecrypt = authProtocol.onCharacteristicChanged(characteristic, receivedBytes, commandToExecute);
            if (bytesToDecrypt != null && bytesToDecrypt.length > 0) {
                commandToExecute = bytesToDecrypt[0];
            } else {
                return;
            }
        }

        LogHelperLib.print_d("RESPONSE", bytesToDecrypt);

        // The pending timeout is released only by the expected response and only while a timeout
        // callback is still set.
        if (commandToExecute == getExpectedCommandResponse() && timeoutLatch != null && timeoutCallback != null) {
            LogHelperLib.e("PPLPeripheral", "timeoutLatch countDown");
            timeoutLatch.countDown();
        }

        this.isOperating = false;

        // Exceptions from dispatch are logged and not rethrown, so one malformed reply does not
        // propagate into the GATT callback.
        try {
            this.didReceiveCommand(commandToExecute, bytesToDecrypt);
        } catch (Exception e) {
            LogHelperLib.e("PPLPeripheral", "didReceiveCommand Exception", e);
        }
    }

    /**
     * Dispatches on the command byte. The authentication state is captured before handling, so
     * telegram and configuration replies are processed only if the peripheral was already
     * authenticated when they arrived. Receiving the expected response resets the write retry
     * counter, and 0x21, 0x28, 0x29, 0x2A and 0x32 are ignored.
     */
    public void didReceiveCommand(byte command, byte[] receivedBytes) throws Exception {
        boolean wasAuthenticated = isAuthenticated;

        byte expectedResponseToSend = this.getExpectedCommandResponse();
        // if we are expecting the response to be the same as the current commandToSend value --> reset retry counter
        if (expectedResponseToSend == command) {
            characteristicWriteRetryCounter = 1;
        } else if (isAuthenticated) {
            LogHelperLib.v("PPLPeripheral", String.format("unexpected command response: %02x --- should be: %02x", command, expectedResponseToSend));
        }
        if (0x21 == command || 0x29 == command || kDeviceToPhone_UNKNOWN_COMMAND == command || 0x28 == command || 0x2A == command) {
            // IGNORED COMMANDS
            // 32: unknown command
        } else if (kDeviceToPhone_Telegram_SEND_RESP_ENCRYPTED == command && wasAuthenticated) {
            LogHelperLib.d("PPLPeripheral", "kDeviceToPhone_Telegram_SEND_RESP_ENCRYPTED");

            if (receivedTelegramPacketsEncrypted == null) {
                receivedTelegramPacketsEncrypted = new ArrayList<>();
            }

            // Encrypted pages are laid out as 0x60, one skipped byte, the page byte at index 2,
            // then data. Data from pages before the 0xFF page is buffered; the 0xFF page joins all
            // of it in arrival order. Example: {0x55, 0x01} then a 0xFF page {0x02} give {0x55,
            // 0x01, 0x02}, delivered under command 0x55.
            if (receivedBytes.length < 3) {
                LogHelperLib.e("PPLPeripheral", "ERROR: encrypted telegram data length not supported: " + receivedBytes.length);
                return;
            }

            byte pageIdentifier = receivedBytes[2];

            // add packets
            int length = receivedBytes.length - 3;
            byte[] notifyBytes = new byte[length];
            if (length > 0) {
                System.arraycopy(receivedBytes, 3, notifyBytes, 0, length);
            }

            LogHelperLib.print_d("RECEIVED PARTIAL ENCRYPTED TELEGRAM", notifyBytes);

            if ((byte) 0xFF == pageIdentifier) {
                receivedTelegramPacketsEncrypted.add(notifyBytes);

                int totalByteLength = 0;
                for (int i = 0; i < receivedTelegramPacketsEncrypted.size(); i++) {
                    byte[] packetBytes = receivedTelegramPacketsEncrypted.get(i);
                    totalByteLength += packetBytes.length;
                }

                ByteBuffer allReceivedBytes = ByteBuffer.allocate(totalByteLength);
                for (byte[] packetBytes : receivedTelegramPacketsEncrypted) {
                    allReceivedBytes.put(packetBytes);
                }

                LogHelperLib.i("PPLPeripheral", "RECEIVED COMPLETE ENCRYPTED TELEGRAM");

                // The telegram's own command is the first data byte of its first page; the buffer
                // is cleared afterwards either way, so the next telegram starts empty.
                byte[] firstPacket = receivedTelegramPacketsEncrypted.get(0);
                if (firstPacket.length > 0) {
                    didReceiveTelegram(firstPacket[0], allReceivedBytes.array(), true);
                } else {
                    LogHelperLib.e("PPLPeripheral", "ERROR: encrypted telegram without command byte");
                }

                // clear packets
                receivedTelegramPacketsEncrypted.clear();
            } else {
                LogHelperLib.i("PPLPeripheral", "RECEIVED PARTIAL ENCRYPTED TELEGRAM");
                receivedTelegramPacketsEncrypted.add(notifyBytes);
            }
        } else if (kDeviceToPhone_Telegram_SEND_RESP_CLEAR == command && wasAuthenticated) {
            // add packets
            LogHelperLib.d("PPLPeripheral", "kDeviceToPhone_Telegram_SEND_RESP_CLEAR");

            if (receivedTelegramPacketsClear == null) {
                receivedTelegramPacketsClear = new ArrayList<>();
            }

            // Clear pages carry 0x61, the page byte at index 1, then data; reassembly works as for
            // encrypted pages.
            if (receivedBytes.length < 2) {
                LogHelperLib.e("PPLPeripheral", "ERROR: clear telegram data length not supported: " + receivedBytes.length);
                return;
            }

            byte pageIdentifier = receivedBytes[1];

            // add packets
            int length = receivedBytes.length - 2;
            byte[] notifyBytes = new byte[length];
            if (length > 0) {
                System.arraycopy(receivedBytes, 2, notifyBytes, 0, length);
            }

            LogHelperLib.print_d("RECEIVED PARTIAL CLEAR TELEGRAM", notifyBytes);
            if ((byte) 0xFF == pageIdentifier) {
                receivedTelegramPacketsClear.add(notifyBytes);

                int totalByteLength = 0;
                for (int i = 0; i < receivedTelegramPacketsClear.size(); i++) {
                    byte[] packetBytes = receivedTelegramPacketsClear.get(i);
                    totalByteLength += packetBytes.length;
                }

                ByteBuffer allReceivedBytes = ByteBuffer.allocate(totalByteLength);
                for (byte[] packetBytes : receivedTelegramPacketsClear) {
                    allReceivedBytes.put(packetBytes);
                }

                LogHelperLib.i("PPLPeripheral", "RECEIVED COMPLETE CLEAR TELEGRAM");

                byte[] firstPacket = receivedTelegramPacketsClear.get(0);
                if (firstPacket.length > 0) {
                    didReceiveTelegram(firstPacket[0], allReceivedBytes.array(), false);
                } else {
                    LogHelperLib.e("PPLPeripheral", "ERROR: clear telegram without command byte");
                }

                // clear packets
                receivedTelegramPacketsClear.clear();
            } else {
                LogHelperLib.i("PPLPeripheral", "RECEIVED PARTIAL CLEAR TELEGRAM");
                receivedTelegramPacketsClear.add(notifyBytes);
            }
        } else if (kDeviceToPhone_RESP_REQ_INFO == command) {
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_INFO");
            // Ten-byte replies hold the class at index 1, two BCD version bytes and a 6-byte
            // btcode. Eleven-byte replies have a two-byte class, e.g. 1 and 5 give 105. BCD
            // decoding turns 0x12 into 1 * 10 + 2 = 12. The btcode and deviceAddress are
            // overwritten from the reply.
            if (receivedBytes.length == 10) {
                this.deviceClass = receivedBytes[1];

                short v1 = receivedBytes[2];
                short v2 = receivedBytes[3];
                v1 = (short) (v1 / 0x10 * 10 + v1 % 0x10);
                v2 = (short) (v2 / 0x10 * 10 + v2 % 0x10);

                this.deviceFirmwareVersion = v1 * 100 + v2;

                byte[] btcodeBytes = new byte[6];
                System.arraycopy(receivedBytes, 4, btcodeBytes, 0, 6);
                btcode = HexStringUtils.printHexBinary(btcodeBytes).toUpperCase();
                this.deviceAddress = BtcodeUtils.toBtAddress(btcode);
                LogHelperLib.i("PPLPeripheral", String.format(Locale.getDefault(), "deviceClass: %d - deviceFirmwareVersion: %d - deviceAddress: %s", deviceClass, deviceFirmwareVersion, deviceAddress));
            } else if (receivedBytes.length == 11) {
                this.deviceClass = (receivedBytes[1] * 100) + receivedBytes[2];

                byte v1 = receivedBytes[3];
                byte v2 = receivedBytes[4];
                v1 = (byte) (v1 / 0x10 * 10 + v1 % 0x10);
                v2 = (byte) (v2 / 0x10 * 10 + v2 % 0x10);

                this.deviceFirmwareVersion = v1 * 100 + v2;

                byte[] btcodeBytes = new byte[6];
                System.arraycopy(receivedBytes, 5, btcodeBytes, 0, 6);
                btcode = HexStringUtils.printHexBinary(btcodeBytes).toUpperCase();
                this.deviceAddress = BtcodeUtils.toBtAddress(btcode);
                LogHelperLib.i("PPLPeripheral", String.format(Locale.getDefault(), "deviceClass: %d - deviceFirmwareVersion: %d - deviceAddress: %s", deviceClass, deviceFirmwareVersion, deviceAddress));
            } else {
                LogHelperLib.e("PPLPeripheral", "ERROR: RESP_REQ_INFO data length not supported: " + receivedBytes.length);
            }

            // The callback is told true after characteristicWriteDelegateWaitMillis whatever
            // length arrived; the parsed fields change only for 10- or 11-byte replies.
            if (deviceInformationCallback != null) {
                handler.postDelayed(() -> deviceInformationCallback.callback(true, null), characteristicWriteDelegateWaitMillis);
            }
        } else if (kDeviceToPhone_RESP_REQ_CFG == command && wasAuthenticated) {
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG");

            // The reply carries major and minor at indices 2 to 5, the power byte at 6 and the
            // timeout at 7 to 8, all big-endian, e.g. 01 2C gives 300. getShort is signed, so
            // values above 0x7FFF come out negative.
            if (receivedBytes.length < 9) {
                LogHelperLib.e("PPLPeripheral", "ERROR: RESP_REQ_CFG data length not supported: " + receivedBytes.length);
                return;
            }

            ByteBuffer majorBytes = ByteBuffer.wrap(new byte[]{receivedBytes[2], receivedBytes[3]});
            this.major = majorBytes.getShort();

            ByteBuffer minorBytes = ByteBuffer.wrap(new byte[]{receivedBytes[4], receivedBytes[5]});
            this.minor = minorBytes.getShort();

            // power level
            this.powerLevel = receivedBytes[6];

            ByteBuffer timeoutBytes = ByteBuffer.wrap(new byte[]{receivedBytes[7], receivedBytes[8]});
            this.timeoutAuth = timeoutBytes.getShort();

            if (this.connectionConfigurationCallback != null) {
                handler.postDelayed(() -> this.connectionConfigurationCallback.callback(true, null), characteristicWriteDelegateWaitMillis);
            }
        } else if (kDeviceToPhone_RESP_SET_CFG == command && wasAuthenticated) {
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG");

            // The reply carries no values, so the ones remembered when SET_CFG was sent are
            // applied now.
            this.powerLevel = (byte) this.sentPowerLevel;
            this.timeoutAuth = this.sentTimeoutAuth;

            if (this.sendConnectionConfigurationCallback != null) {
                handler.post(() -> this.sendConnectionConfigurationCallback.callback(true, null));
            }
        } else if (kDeviceToPhone_RESP_OUT_OF_SYNC == command) {
            LogHelperLib.e("PPLPeripheral", "RESP_OUT_OF_SYNC - cancelling connection now...");
            this.cancelConnection();
        } else if (kDeviceToPhone_RESP_UNKNOWN == command) {
            LogHelperLib.i("PPLPeripheral", "RESP_UNKNOWN");

            if (responseCommandCallback != null) {
                handler.post(() -> responseCommandCallback.callback(false, null));
            }
        } else if (kDeviceToPhone_RESP_RSSI == command) {
            LogHelperLib.v("PPLPeripheral", "RESP_RSSI");

            if (receivedBytes.length < 2) {
                LogHelperLib.e("PPLPeripheral", "ERROR: RESP_RSSI data length not supported: " + receivedBytes.length);
                return;
            }

            // The second byte is a signed dBm value, e.g. 0xB5 gives -75. The field is written
            // directly instead of through setRssi, so the cached beacon proximity is not
            // recomputed here.
            this.rssi = receivedBytes[1];

            PPLSample sample = new PPLSample(this.rssi, System.currentTimeMillis());
            rssiSamplesQueue.add(sample);
            if (rssiSamplesQueue.size() > 5) {
                rssiSamplesQueue.poll();
            }

            if (rssiCallback != null) {
                handler.post(() -> {
                    if (rssiCallback != null) {
                        rssiCallback.callback(true, this.rssi);
                    }
                });
            }
        } else {
            if (!wasAuthenticated && requiresAuthentication) {
                LogHelperLib.e("PPLPeripheral", String.format("command not implemented yet: %x while peripheral not authenticated", command));
            }
        }
    }

    /**
     * Routes a complete telegram to the plain callback registered under its first byte, with
     * success true; the reassembled bytes are only logged and are not passed to that callback.
     */
    public void didReceiveTelegram(byte command, byte[] receivedBytes, boolean isEncrypted) {
        if (isEncrypted) {
            LogHelperLib.d("PPLPeripheral", String.format("did receive encrypted telegram with command: %x", command));
            LogHelperLib.print_d("RECEIVED ENCRYPTED TELEGRAM", receivedBytes);
        } else {
            LogHelperLib.d("PPLPeripheral", String.format("did receive clear telegram with command: %x", command));
            LogHelperLib.print_d("RECEIVED CLEAR TELEGRAM", receivedBytes);
        }

        this.responseCallback(command, true, null);
    }

    public void pollRssiCallback(RSSICallback callback) {
        requestRssiCallback(RSSI_POLLING_FREQUENCY, callback);
    }

    /**
     * Sends C0 followed by the frequency byte in clear. The callback stays set and is told about
     * every later RESP_RSSI and remote RSSI read, not only the first.
     */
    public void requestRssiCallback(int frequency, RSSICallback callback) {
        this.rssiCallback = callback;

        manager.commandRequiresEncryption.put(kPhoneToDevice_REQ_RSSI, false);
        manager.commandRequiresEncryption.put(kDeviceToPhone_RESP_RSSI, false);

        // set expected command response
        setExpectedCommandResponse(kDeviceToPhone_RESP_RSSI);

        byte[] command = {kPhoneToDevice_REQ_RSSI, (byte) frequency};

        sendClearCommand("REQ_RSSI", command);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);

        PPLSample sample = new PPLSample(rssi, System.currentTimeMillis());
        rssiSamplesQueue.add(sample);

        handler.post(() -> {
            if (rssiCallback != null) {
                rssiCallback.callback(status == 0, rssi);
            }
        });

    }



    // END region getters and setters
    //endregion

    // region Computed Properties

    public STLProximity getBeaconProximity() {
        return lastBeaconProximity;
    }

    public void setBeaconProximity(STLProximity proximity) {
        this.lastBeaconProximity = proximity;
    }

    public STLProximity getPreviousProximity() {
        return previousProximity;
    }

    public void setPreviousProximity(STLProximity previousProximity) {
        this.previousProximity = previousProximity;
    }

    public abstract BaseUserConfiguration getUserConfiguration();

    /**
     * Computes from the current average on every call, unlike getBeaconProximity, which returns
     * the value cached at the last setRssi or Unknown after resetDiscovered.
     */
    public STLProximity getProximity() {
        double rssiAvg = getRssiAverage();
        return calculateProximityNordic(rssiAvg);
    }

    public boolean isInstallable() {
        return this instanceof SteelPeripheral;
    }

    public PeripheralBleType getType() {
        return PeripheralBleType.fromClass(this.getClass());
    }

    // END region Computed Properties
    //endregion

    public boolean isAntiOutOfSyncAlgorithmNeeded() {
        return true;
    }

    /**
     * Sets the flag alone, without the counters, callbacks and broadcasts of onAuthenticateResult.
     */
    public void setIsAuthenticated(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public int hashCode() {
        return btcode.hashCode();
    }

    public abstract void sendUserConfigurationCallback(BluetoothResponseCallback callback);
}
