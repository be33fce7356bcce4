/*
 * Stand-in for a lock: a Sclak lock (the peripheral type PeripheralBleType.classFromName gives SteelPeripheral for),
 * which a host run can't have. Under Robolectric it advertises through the shadow Bluetooth LE scanner as the scanner
 * code reads a device (the MAC gives the btcode, the name the type, the RSSI the proximity), offers the Steel1 GATT
 * service through ShadowBluetoothGatt, and answers the writes of the protocol SteelPeripheral speaks: the SHA-256
 * handshake of SHA256Auth over the lock's secret, then the encrypted SET_OUT, REQ_STS_BATT and SET_ID_GRP commands.
 * Every answer is computed from what was written with the project's own MaximSha256, so a phone holding another secret
 * fails the handshake as it would at a real lock.
 */
package com.torrevio.stubs.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.torrevio.ble.maxim.MaximSha256;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.SteelGattAttributes;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class LockDevice {
    /** A lock repeats its advertisement; the scanner calls a peripheral lost after 10 s without one. */
    public static final long ADVERTISING_INTERVAL_MS = 1000;
    /** GATT_ERROR, what Android reports when a connection to a device out of range fails. */
    private static final int GATT_ERROR = 133;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Phone to lock, in clear (SHA256Auth)
    private static final byte INIT_AUTH_SHA256 = (byte) 0xA0;
    private static final byte INIT_AUTH_SHA256_EXT = (byte) 0xA8;
    private static final byte SEND_MAC_SHA256 = (byte) 0xA9;
    // Lock to phone, in clear (SHA256Auth)
    private static final byte SEND_SEED_SHA256 = 0x28;
    private static final byte SEND_ACK_SHA256 = 0x29;
    // Encrypted, after the handshake (SteelPeripheral, STLDiscoveredPeripheral)
    private static final byte SET_OUT = (byte) 0x90;
    private static final byte RESP_OUT = 0x10;
    private static final byte REQ_STS_BATT = (byte) 0xC5;
    private static final byte RESP_REQ_STS_BATT = 0x45;
    private static final byte SET_ID_GRP = (byte) 0xBD;
    private static final byte RESP_SET_ID_GRP = 0x3D;
    private static final byte RESP_OUT_OF_SYNC = 0x7E;
    private static final byte RESP_UNKNOWN = 0x7F;
    // SET_OUT action byte and RESP_OUT method byte
    private static final byte ACTION_ACTIVATE = 0x01;
    private static final byte ACTION_DEACTIVATE = 0x02;
    private static final byte FLAG_PORT1 = 0x02;
    private static final byte METHOD_OK = 0x00;
    private static final byte METHOD_MALFORMED = 0x10;

    /** One SET_OUT the lock carried out. */
    public static final class Impulse {
        public final int action;
        public final int seconds;
        public final int flags;
        public final String pin;

        Impulse(byte[] command) {
            action = command[2];
            seconds = command[4] & 0xFF;
            flags = command[5];
            pin = HexStringUtils.printHexBinary(Arrays.copyOfRange(command, 6, 9)).toUpperCase();
        }

        @Override
        public String toString() {
            return "action=" + action + " seconds=" + seconds + " flags=" + flags + " pin=" + pin;
        }
    }

    private final String address;
    private final String btcode;
    private final String name;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    // The secret the server holds for this btcode: IC (32 bytes) | SK (32) | RI (8)
    private final byte[] ic;
    private final byte[] sk;
    private final byte[] ri;

    private int rssi;
    private int batteryPercentage = 100;
    private boolean advertising;
    private ScanResult storedResult;
    private final Runnable advertisement = this::advertise;
    private final List<Impulse> impulses = new ArrayList<>();

    // The link of the current connection
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;
    private byte[] sd;           // SDi followed by ~SDi reversed, kept from the seed to the MAC check
    private byte[] mac;          // null until the phone's MAC matched; then the running key
    private boolean port1;

    private LockDevice(String btcodeOrAddress, String name, String secret, int rssi) {
        this.btcode = btcodeOrAddress.contains(":") ? BtcodeUtils.toBtcode(btcodeOrAddress) : btcodeOrAddress.toUpperCase();
        this.address = BtcodeUtils.toBtAddress(this.btcode);
        if (this.address == null || secret == null || secret.length() != 144) {
            throw new IllegalArgumentException("a lock needs a 12-digit btcode or a MAC, and a secret of 144 hex digits");
        }
        this.name = name;
        this.rssi = rssi;
        byte[] secretBytes = HexStringUtils.hexStringToByteArray(secret);
        this.ic = Arrays.copyOfRange(secretBytes, 0, 32);
        this.sk = Arrays.copyOfRange(secretBytes, 32, 64);
        this.ri = Arrays.copyOfRange(secretBytes, 64, 72);

        // getRemoteDevice hands out one object per address, the one the SDK gets for this btcode as well.
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /**
     * Powers a lock on and starts advertising it. btcodeOrAddress is the btcode ("4CE2F1001234") or the MAC
     * ("4C:E2:F1:00:12:34"); name is the advertised name (one holding "Sclak" makes the SDK build a SteelPeripheral);
     * secret is the 144-hex-digit secret code the server holds for the btcode; rssi is the signal in dBm the scanner
     * will read (-50 is Immediate, -70 Near, -100 Far).
     */
    public static LockDevice start(String btcodeOrAddress, String name, String secret, int rssi) {
        LockDevice lock = new LockDevice(btcodeOrAddress, name, secret, rssi);
        lock.startAdvertising();
        return lock;
    }

    public String getBtcode() {
        return btcode;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /** The SET_OUT commands the lock carried out, oldest first. */
    public List<Impulse> getImpulses() {
        return Collections.unmodifiableList(impulses);
    }

    /** The signal the next advertisements carry. */
    public void setRssi(int rssi) {
        this.rssi = rssi;
        if (gatt != null) {
            ((ShadowBluetoothGatt) Shadow.extract(gatt)).setRssi(rssi);
        }
    }

    /** The charge the lock reports to REQ_STS_BATT; 10 or less is a low battery to the SDK. */
    public void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public void startAdvertising() {
        if (!advertising) {
            advertising = true;
            advertise();
        }
    }

    /** The lock goes out of range: no more advertisements, and connections to it fail. */
    public void stopAdvertising() {
        advertising = false;
        handler.removeCallbacks(advertisement);
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null && storedResult != null) {
            storedResults(Shadow.extract(scanner)).remove(storedResult);
        }
        storedResult = null;
    }

    // region Advertising

    /**
     * One advertisement: left with the shadow scanner for scans started later, and handed to each scan running now
     * whose filters let it through (the shadow itself only replays stored results when a scan starts).
     */
    private void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            ShadowBluetoothLeScanner shadowScanner = Shadow.extract(scanner);
            if (storedResult != null) {
                storedResults(shadowScanner).remove(storedResult);
            }
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisingData()), rssi, SystemClock.elapsedRealtimeNanos());
            shadowScanner.addScanResult(result);
            storedResult = result;
            for (ShadowBluetoothLeScanner.ScanParams scan : shadowScanner.getActiveScans()) {
                ScanCallback callback = scan.scanCallback();
                if (callback != null && passes(scan.scanFilters(), result)) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }
        handler.postDelayed(advertisement, ADVERTISING_INTERVAL_MS);
    }

    private static boolean passes(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** Flags (LE general discoverable, no BR/EDR), then the complete local name. */
    private byte[] advertisingData() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(5 + nameBytes.length)
                .put((byte) 2).put((byte) 0x01).put((byte) 0x06)
                .put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes)
                .array();
    }

    private static Set<ScanResult> storedResults(ShadowBluetoothLeScanner shadowScanner) {
        return ReflectionHelpers.getField(shadowScanner, "scanResults");
    }

    // endregion

    // region GATT

    /** Called by the shadow device inside connectGatt, before it returns the new BluetoothGatt. */
    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        BluetoothGattCallback sdkCallback = shadowGatt.getGattCallback();
        if (!advertising) {
            handler.post(() -> sdkCallback.onConnectionStateChange(newGatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }

        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SteelGattAttributes.serviceSteel1), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(SteelGattAttributes.characteristicSteel1Write),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(UUID.fromString(SteelGattAttributes.characteristicSteel1Read),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        read.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(read);
        shadowGatt.setRssi(rssi);
        shadowGatt.setGattCallback(new Link(sdkCallback));

        gatt = newGatt;
        phone = sdkCallback;
        writeCharacteristic = write;
        readCharacteristic = read;
        sd = null;
        mac = null;
        handler.post(() -> shadowGatt.notifyConnection(address));
    }

    /** Sends a notification on the read characteristic of the current connection. */
    private void notifyPhone(byte[] frame) {
        if (gatt == null || !((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected()) {
            return;
        }
        readCharacteristic.setValue(frame);
        phone.onCharacteristicChanged(gatt, readCharacteristic, frame.clone());
    }

    /**
     * Stands between the shadow GATT and the SDK's callback: the shadow delivers every write of the phone as
     * onCharacteristicWrite, which is where the lock reads it; every other callback the shadow makes is passed on
     * unchanged (notifications go to the SDK's callback straight from notifyPhone).
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback sdk;

        Link(BluetoothGattCallback sdk) {
            this.sdk = sdk;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            sdk.onCharacteristicWrite(g, characteristic, status);
            if (g == gatt && characteristic == writeCharacteristic && characteristic.getValue() != null) {
                byte[] written = characteristic.getValue().clone();
                handler.post(() -> onWrite(written));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g == gatt && newState == BluetoothProfile.STATE_DISCONNECTED) {
                sd = null;
                mac = null;
            }
            sdk.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            sdk.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            sdk.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            sdk.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            sdk.onDescriptorRead(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            sdk.onDescriptorRead(g, descriptor, status, value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            sdk.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            sdk.onReliableWriteCompleted(g, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            sdk.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            sdk.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            sdk.onPhyUpdate(g, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            sdk.onPhyRead(g, txPhy, rxPhy, status);
        }
    }

    // endregion

    // region Protocol

    private void onWrite(byte[] frame) {
        if (frame.length == 0) {
            return;
        }
        if (mac == null) {
            onClearWrite(frame);
            return;
        }

        // Each frame either way is XORed with the next key of the chain, from byte 1 on (byte 0, the command,
        // travels in clear and byte 1 repeats it).
        mac = nextMac(mac);
        byte[] command = xorFromByte1(frame, mac);
        if (command.length < 2 || command[0] != command[1]) {
            notifyPhone(new byte[]{RESP_OUT_OF_SYNC});
            return;
        }

        byte[] answer = answer(command);
        mac = nextMac(mac);
        notifyPhone(xorFromByte1(answer, mac));
    }

    /** The handshake: INIT_AUTH gets the seed, the phone's MAC over it gets the verdict. */
    private void onClearWrite(byte[] frame) {
        if (frame[0] == INIT_AUTH_SHA256_EXT || frame[0] == INIT_AUTH_SHA256) {
            byte[] sdi = new byte[16];
            random.nextBytes(sdi);
            sd = new byte[32];
            for (int i = 0; i < 16; i++) {
                sd[i] = sdi[i];
                sd[31 - i] = (byte) ~sdi[i];
            }
            // page bytes 0, 0: the one secret the lock has; then SDi
            notifyPhone(ByteBuffer.allocate(19).put(SEND_SEED_SHA256).put((byte) 0).put((byte) 0).put(sdi).array());
        } else if (frame[0] == SEND_MAC_SHA256 && sd != null) {
            byte[] expected = sha256(otp(sd));
            boolean match = frame.length == 17 && Arrays.equals(Arrays.copyOfRange(frame, 1, 17), Arrays.copyOfRange(expected, 0, 16));
            sd = null;
            if (match) {
                mac = expected;
            }
            notifyPhone(new byte[]{SEND_ACK_SHA256, (byte) (match ? 0 : 1)});
        }
    }

    private byte[] answer(byte[] command) {
        switch (command[0]) {
            case SET_OUT:
                // 90 90 action mask time flags pin(3)
                if (command.length != 9) {
                    return new byte[]{RESP_OUT, RESP_OUT, (byte) (port1 ? 1 : 0), METHOD_MALFORMED};
                }
                if ((command[5] & FLAG_PORT1) != 0 && (command[2] == ACTION_ACTIVATE || command[2] == ACTION_DEACTIVATE)) {
                    port1 = command[2] == ACTION_ACTIVATE;
                }
                if (command[2] == ACTION_ACTIVATE) {
                    impulses.add(new Impulse(command));
                }
                return new byte[]{RESP_OUT, RESP_OUT, (byte) (port1 ? 1 : 0), METHOD_OK};
            case REQ_STS_BATT:
                // 45 45 percentage, then count open, residual capacity, standby voltage and low voltage as shorts
                return ByteBuffer.allocate(11).put(RESP_REQ_STS_BATT).put(RESP_REQ_STS_BATT)
                        .put((byte) batteryPercentage)
                        .putShort((short) impulses.size())
                        .putShort((short) (batteryPercentage * 10))
                        .putShort((short) 3000)
                        .putShort((short) 2600)
                        .array();
            case SET_ID_GRP:
                // BD BD, then packet 0 or 1 with 16 bytes of the group secret, or packet 2 with page and 8 more
                return new byte[]{RESP_SET_ID_GRP, RESP_SET_ID_GRP};
            default:
                return new byte[]{RESP_UNKNOWN, RESP_UNKNOWN};
        }
    }

    private static byte[] xorFromByte1(byte[] frame, byte[] key) {
        byte[] out = frame.clone();
        for (int i = 1; i < out.length; i++) {
            out[i] ^= key[i - 1];
        }
        return out;
    }

    private byte[] nextMac(byte[] previous) {
        return sha256(otp(previous));
    }

    /**
     * The 119-byte message the MAC is computed over: IC, the data, SK (each 32 bytes) and RI (8), every 4-byte word
     * with its bytes reversed, then mode 0x00 (MAC) and 14 zero bytes.
     */
    private byte[] otp(byte[] data) {
        byte[] otp = new byte[119];
        putReversedWords(ic, otp, 0);
        putReversedWords(data, otp, 32);
        putReversedWords(sk, otp, 64);
        putReversedWords(ri, otp, 96);
        return otp;
    }

    private static void putReversedWords(byte[] source, byte[] target, int offset) {
        for (int k = 0; k < source.length && k < 32; k++) {
            target[offset + k] = source[(k & ~3) + 3 - (k & 3)];
        }
    }

    /** SHA-256 as the lock's secure element computes it: MaximSha256 with the init and reverse flags set. */
    private static byte[] sha256(byte[] message) {
        int[] in = new int[message.length];
        Arrays.setAll(in, i -> message[i]);
        int[] out = new int[32];
        new MaximSha256().ComputeSHA256(in, in.length, 1, 1, out);
        byte[] digest = new byte[32];
        for (int i = 0; i < digest.length; i++) {
            digest[i] = (byte) out[i];
        }
        return digest;
    }

    // endregion
}
