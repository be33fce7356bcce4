/*
 * Drives a Bluetooth LE peripheral through a byte-opcode protocol. Each public command builds a
 * payload, records the response opcode it expects and the callback to complete, and sends through
 * inherited helpers (sendSecureCommand or sendResultCommand). didReceiveCommand later parses the
 * matching response and completes that callback. Some operations take several round trips: pin
 * read and write and the SHA-256 secret are chained from inside didReceiveCommand, while the group
 * secret runs on a worker thread that waits on a latch the response handler releases. Results land
 * in public fields such as pinCount, dateTime or batteryStatus, and callers read them once their
 * callback reports success. Callbacks and transfer halves sit in single fields, so a new call of
 * the same kind replaces what the previous one stored.
 */
package com.torrevio.ble.peripherals.steel;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrevio.ble.auth.SHA256Auth;
import com.torrevio.ble.callbackQ.PCM;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.models.PeripheralBleUsage;
import com.torrevio.ble.peripherals.BaseUserConfiguration;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BleResultCallback;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.GetPinCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin106;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connection state, authentication state, the handler, the benchmark and the send helpers are not
 * declared here and come from the superclass chain. This class adds the opcode table, the request
 * builders and the response parser.
 */
public class SteelPeripheral extends STLDiscoveredPeripheral {
    /**
     * Error code passed to the callback when a PUK longer than six characters is rejected before
     * anything is sent.
     */
    public static final int kREQ_PUK_INVALID = 1000;
    /**
     * Third byte of the REQ_PUK payload. sendPUK, setPUK and unsetPUK pick insert, set and unset.
     * resetWithPuk inserts first and unsets last.
     */
    public static final byte kREQ_PUK_ACTION_INSERT = 0x00;
    public static final byte kREQ_PUK_ACTION_SET = 0x01;
    public static final byte kREQ_PUK_ACTION_UNSET = 0x02;
    /**
     * Possible status values in byte 2 of a RESP_REQ_PUK reply. Any other value yields a false
     * result with a null exception.
     */
    public static final byte kRESP_REQ_PUK_STATUS_OK = 0;
    public static final byte kRESP_REQ_PUK_STATUS_INVALID_PUK = 0x01;
    public static final byte kRESP_REQ_PUK_STATUS_KO = 0x02;

    /**
     * Every request opcode in this table pairs with a response opcode that is the request with its
     * high bit cleared, for example 0xB8 giving 0x38. didReceiveCommand dispatches on the response
     * value.
     */
    public static final byte kPhoneToDevice_SET_TIME = (byte) 0xB8;
    public static final byte kDeviceToPhone_RESP_SET_TIME = (byte) 0x38;

    public static final byte kPhoneToDevice_GET_TIME = (byte) 0xB9;
    public static final byte kDeviceToPhone_RESP_GET_TIME = (byte) 0x39;

    /**
     * SET_OUT drives the outputs. sendOutWithAction builds it, and the RESP_OUT branch of
     * didReceiveCommand parses the reply and broadcasts it.
     */
    public static final byte kPhoneToDevice_SET_OUT = (byte) 0x90;
    public static final byte kDeviceToPhone_RESP_OUT = (byte) 0x10;

    /**
     * Same value as the literal 0x01 that execute, operateCommandCallback and the six-argument
     * operateCommandWithPin pass as additionalMask.
     */
    public static final byte kSET_OUT_DEFAULT_MASK    = (byte) 0x01;

    /**
     * These action values match what getCommandByte returns: 0x00 for GetStatus, 0x01 for Activate
     * and any unlisted command, and 0x02 for Deactivate and the Close variants.
     */
    public static final byte kSET_OUT_ACTION_READ_STATUS          = (byte) 0x00;
    public static final byte kSET_OUT_ACTION_ACTIVATE             = (byte) 0x01;
    public static final byte kSET_OUT_ACTION_DEACTIVATE           = (byte) 0x02;

    /**
     * Pin used when a usage carries no pin and by both operateCommandCallback overloads. It is
     * encoded through SteelPeripheralPin.pinCodeWithString like any other pin.
     */
    public static final String kSET_OUT_DEFAULT_PIN       = "FFFFFF";

    public static final byte kPhoneToDevice_GET_IN_OUT = (byte) 0x91;
    public static final byte kDeviceToPhone_RESP_GET_IN_OUT = (byte) 0x11;

    public static final byte kPhoneToDevice_SET_VER_TABLE = (byte) 0xD2;
    public static final byte kDeviceToPhone_RESP_SET_VER_TABLE = (byte) 0x52;

    public static final byte kPhoneToDevice_REQ_VER_TABLE = (byte) 0xD1;
    public static final byte kDeviceToPhone_RESP_REQ_VER_TABLE = (byte) 0x51;

    public static final byte kPhoneToDevice_SET_CFG_USER = (byte) 0x95;
    public static final byte kDeviceToPhone_RESP_SET_CFG_USER = (byte) 0x15;

    public static final byte kPhoneToDevice_REQ_STS_BATT = (byte) 0xC5;
    public static final byte kDeviceToPhone_RESP_REQ_STS_BATT = (byte) 0x45;

    public static final byte kPhoneToDevice_GET_PRM_BATT = (byte) 0xC4;
    public static final byte kDeviceToPhone_RESP_GET_PRM_BATT = (byte) 0x44;

    public static final byte kPhoneToDevice_SET_PRM_BATT = (byte) 0xC3;
    public static final byte kDeviceToPhone_RESP_SET_PRM_BATT = (byte) 0x43;

    public static final byte kPhoneToDevice_REQ_CFG_USER = (byte) 0x96;
    public static final byte kDeviceToPhone_RESP_REQ_CFG_USER = (byte) 0x16;

    public static final byte kPhoneToDevice_REQ_DIAGN = (byte) 0xB0;
    public static final byte kDeviceToPhone_RESP_REQ_DIAGN = (byte) 0x30;

    /**
     * REQ_PUK must succeed before the pin-table commands below, whose replies report status 1 when
     * no valid PUK was entered.
     */
    public static final byte kPhoneToDevice_REQ_PUK = (byte) 0xD0;
    public static final byte kDeviceToPhone_RESP_REQ_PUK = (byte) 0x50;

    public static final byte kPhoneToDevice_DEL_PIN = (byte) 0xD7;
    public static final byte kDeviceToPhone_RESP_DEL_PIN = (byte) 0x57;

    /**
     * Pin records are 32 bytes and travel as two 16-byte halves. The _1 command carries the first
     * half and the _2 command carries the second, each paired with the same pin index.
     */
    public static final byte kPhoneToDevice_SET_PIN_1 = (byte) 0xD3;
    public static final byte kDeviceToPhone_RESP_SET_PIN_1 = (byte) 0x53;

    public static final byte kPhoneToDevice_SET_PIN_2 = (byte) 0xD4;
    public static final byte kDeviceToPhone_RESP_SET_PIN_2 = (byte) 0x54;

    public static final byte kPhoneToDevice_GET_PIN_1 = (byte) 0xD5;
    public static final byte kDeviceToPhone_RESP_GET_PIN_1 = (byte) 0x55;

    public static final byte kPhoneToDevice_GET_PIN_2 = (byte) 0xD6;
    public static final byte kDeviceToPhone_RESP_GET_PIN_2 = (byte) 0x56;

    /**
     * The VALID_PIN reply carries two 16-bit counts, registryCount and pinCount. resetWithPuk
     * relies on pinCount to know how many pin slots to delete.
     */
    public static final byte kPhoneToDevice_REQ_VALID_PIN = (byte) 0xD8;
    public static final byte kDeviceToPhone_RESP_VALID_PIN = (byte) 0x58;

    public static final byte kPhoneToDevice_SET_ID_GRP = (byte) 0xBD;
    public static final byte kDeviceToPhone_RESP_SET_ID_GRP = (byte) 0x3D;

    public static final byte kPhoneToDevice_REQ_ID_GRP = (byte) 0xBE;
    public static final byte kDeviceToPhone_RESP_REQ_ID_GRP = (byte) 0x3E;

    /**
     * The SHA-256 secret goes out as three packets under this single opcode. didReceiveCommand
     * sends the next packet each time a reply arrives, tracked by currentSetSecretPacket.
     */
    public static final byte kPhoneToDevice_SET_SK_SHA256 = (byte) 0xB7;
    public static final byte kDeviceToPhone_RESP_SET_SK_SHA256 = (byte) 0x37;

    /**
     * STEEL
     */
    public static final byte kPhoneToDevice_SET_PART_PIN_LOG = (byte) 0xD9;
    /**
     * The partition, log-count and record-log commands go through sendResultCommand. Their replies
     * therefore find the caller's callback through getCommandResultCallback keyed by the response
     * opcode.
     */
    public static final byte kDeviceToPhone_RESP_SET_PART_PIN_LOG = (byte) 0x59;

    public static final byte kPhoneToDevice_GET_PART_PIN_LOG = (byte) 0xDA;
    public static final byte kDeviceToPhone_RESP_GET_PART_PIN_LOG = (byte) 0x5A;

    public static final byte kPhoneToDevice_GET_RECORD_LOG = (byte) 0xDC;
    public static final byte kDeviceToPhone_RESP_GET_RECORD_LOG = (byte) 0x5C;

    public static final byte kPhoneToDevice_GET_COUNT_PIN_LOG = (byte) 0xDB;
    public static final byte kDeviceToPhone_RESP_GET_COUNT_PIN_LOG = (byte) 0x5B;

    /**
     * Steel enums
     *
     *
     */
    public enum SteelCommandStatus {
        /**
         * The RESP_OUT handler sets commandStatus to OK when the device reports result 0x00.
         * Failure codes leave commandStatus at whatever it held before.
         */
        OK,
        KO_PIN_OR_PUK_NOT_FOUND,
        KO_PIN_OR_PUK_NOT_VALID,
        KO_PIN_OR_PUK_VALID_WRONG_TIME,
        KO_NOT_INITIALIZED,
        KO_LOW_BATTERY
    }

    /**
     * The ordinal is the wire value in both directions: sendMemoryPartition writes it, and the
     * GET_PART_PIN_LOG reply is mapped back with values()[byte]. Reordering or inserting constants
     * changes what the device is told.
     */
    public enum SteelMemoryPartition {
        Internal,
        Ext64kb_2000pin_0log,
        Ext64kb_1500pin_2000log,
        Ext64kb_1000pin_4000log,
        Ext64kb_500pin_6000log
    }

    /**
     * Stays null until the first RESP_OUT arrives, then holds bit 0 of byte 2 of that reply.
     */
    public Boolean port1Status = null;

    /**
     * Treats the not-yet-known null state as inactive.
     */
    public boolean isPort1Status() {
        return port1Status != null && port1Status;
    }

    /**
     * Starts as the default configuration built in the constructor. A REQ_CFG_USER reply replaces
     * it with the configuration parsed from the device.
     */
    private SteelUserConfiguration userConfiguration;

    /**
     * countOpen is filled from the REQ_DIAGN reply and groupId from the REQ_ID_GRP reply, both
     * inside didReceiveCommand.
     */
    public int countOpen;
    public int groupId;

    /**
     * Both counts come from a successful REQ_VALID_PIN reply and keep their old values when the
     * reply reports failure.
     */
    public int pinCount;
    public int registryCount;

    /**
     * Hex of the 72 bytes assembled by either secret setter: the new secret's first 64 bytes
     * followed by bytes 64 to 71 of the stored secret.
     */
    public String groupSecret;

    /**
     * Holds the last value sent by sendDateTime, or the last value read back by GET_TIME,
     * whichever happened last.
     */
    public Date dateTime;
    public SteelCommandStatus commandStatus;
    public SteelMemoryPartition memoryPartition;
    public SteelBatteryFeature batteryFeature;
    public SteelBatteryStatus batteryStatus;
    /**
     * The SET_PRM_BATT reply is not parsed, so the feature that was sent is kept here and copied
     * into batteryFeature once the device acknowledges it.
     */
    private SteelBatteryFeature sentBatteryFeature;
    public SteelStatus inputOutputStatus;

    /**
     * A listener that persists across calls and runs on every RESP_GET_IN_OUT, in addition to the
     * one-shot callback registered by getInOutCallback(callback).
     */
    public BluetoothResponseCallback getInOutCallback;

    /**
     * The two halves of the pin record being written. The second half is only sent after the reply
     * to the first half reports success.
     */
    private byte[] pinSubdata1;
    private byte[] pinSubdata2;
    /**
     * Kept so the follow-up GET_PIN_2 request, sent from inside didReceiveCommand, asks for the
     * same slot as GET_PIN_1.
     */
    private short currentGetPinIndex;
    /**
     * Halves of the pin record read back. They are joined into 32 bytes once GET_PIN_2 succeeds.
     */
    private ByteBuffer pinSubdataPart1;
    private ByteBuffer pinSubdataPart2;
    private BluetoothResponseCallback deletePinCallback;
    private GetPinCallback getPinCallback;
    private BluetoothResponseCallback sendPinCallback;
    private BluetoothResponseCallback sendPukCallback;
    private BluetoothResponseCallback readPinCountCallback;
    private BluetoothResponseCallback readGroupIdCallback;
    private BluetoothResponseCallback readDiagnosticsCallback;
    private BluetoothResponseCallback readDateCallback;
    private BluetoothResponseCallback sendDateCallback;
    private CountDownLatch getPinSemaphore;
    private CountDownLatch setPinSemaphore;
    /**
     * Kept so the SET_PIN_2 packet, built inside didReceiveCommand, targets the same slot as
     * SET_PIN_1.
     */
    private short writePinIndex;
    /**
     * Scratch fields written just before handler.post and read when the posted lambda runs. A
     * later response handled before that lambda runs would change what the lambda reports.
     */
    private SteelPeripheralPin currentPin;
    private boolean currentRes;
    private BluetoothResponseException currentException;
    /**
     * Counts which of the three SET_SK_SHA256 packets was last sent. setSecretCodeCallback sets it
     * to 1, and each reply advances it until step 3 completes the callback.
     */
    private int currentSetSecretPacket;
    private ByteBuffer setSecretPacket1;
    private ByteBuffer setSecretPacket2;
    private ByteBuffer setSecretPacket3;
    private BluetoothResponseCallback setGroupIdCallback;
    /**
     * One latch per SET_ID_GRP packet of setSecretCodeWithCallback. The worker thread awaits it,
     * and didReceiveCommand counts it down when RESP_SET_ID_GRP arrives.
     */
    private CountDownLatch setSecretSemaphore;

    /**
     * Sets the identity fields, then builds the default configuration and an empty SteelStatus so
     * both exist before init() runs.
     */
    public SteelPeripheral(BluetoothDevice peripheral,
                           String btcode, Context context, STLCentralManager manager) {
        this.device = peripheral;
        this.btcode = btcode;
        this.context = context;
        this.manager = manager;
        userConfiguration = SteelUserConfiguration.buildDefaultConfiguration();
        inputOutputStatus = new SteelStatus();
        init();
    }

    @Override
    public SteelUserConfiguration getUserConfiguration() {
        return userConfiguration;
    }

    /**
     * Send user configuration
     *
     */

    @Override
    public final void sendUserConfigurationCallback(BluetoothResponseCallback callback) {
        // Rejects a missing configuration with BLE_ERROR_INVALID_CONFIGURATION. Otherwise it sends
        // the current configuration object through the overload that serializes it with
        // getConfigurationData.
        if (getUserConfiguration() == null) {
            if ( callback != null ) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_CONFIGURATION));
            }
            return;
        }

        sendUserConfigurationCallback(getUserConfiguration(), callback);
    }

    /**
     * Command convenient methods
     *
     */

    @Override
    public byte getCommandByte(SteelCommand steelCommand) {

        // Maps a command to the SET_OUT action byte. For example, CloseAuto gives 0x02, the same
        // as Deactivate, but unlike Deactivate it keeps its time and auto-close flag in
        // operateCommandWithPin.
        byte commandByte;
        switch (steelCommand) {
            case GetStatus:
                commandByte = (byte) 0x00;
                break;
            case Deactivate:
            case CloseAuto:
            case Close1Time:
            case CloseFull:
                commandByte = (byte) 0x02;
                break;
            case Activate:
            default:
                commandByte = (byte) 0x01;
                break;
        }

        return commandByte;
    }

    @Override
    public <T extends PeripheralBleUsage> void execute(T usage) {
        // Shorthand overloads: the first runs the usage with no callbacks, and the second reports
        // only the final command result.
        execute(usage, null, null, null, null);
    }

    @Override
    public <T extends PeripheralBleUsage> void execute(T usage,
                                                       BluetoothResponseCallback responseCallback) {
        execute(usage, null, null, responseCallback,  null);
    }

    @Override
    public <T extends PeripheralBleUsage> void execute(T usage,
                                                       BluetoothResponseCallback connectCallback,
                                                       BluetoothResponseCallback authCallback,
                                                       BluetoothResponseCallback responseCallback,
                                                       BluetoothResponseCallback errorCallback) {

        // Connects and authenticates through the inherited connectCallback, then sends the usage's
        // SET_OUT command. errorCallback is handed to that inherited call, and responseCallback
        // receives the RESP_OUT result.
        Log.d("PPLPeripheral", "execute called");
        connectCallback(connectCallback, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean result, BluetoothResponseException exception) {

                // The auth callback hears the connection outcome before any command is sent, on
                // both success and failure. It does not hear the command result.
                if (authCallback != null) {
                    authCallback.callback(result, exception);
                }

                // Nothing is sent when connection or authentication fails. In that case the
                // response callback is never invoked from this path.
                if (result) {

                    int autoClose;

                    // Uses the usage's custom time when one is set. Otherwise it falls back to the
                    // configuration default.
                    if (usage.customAutocloseTime != null) {
                        autoClose = usage.customAutocloseTime;
                    } else {
                        // Default auto close time.
                        autoClose = BaseUserConfiguration.DEFAULT_ACTIVATION_TIME;
                    }

                    String pinCode;

                    // An empty string counts as no pin, so both null and "" fall back to
                    // kSET_OUT_DEFAULT_PIN.
                    if (usage.pinCode != null && !TextUtils.isEmpty(usage.pinCode)) {
                        pinCode = usage.pinCode;
                    } else {
                        // Default pin.
                        pinCode = kSET_OUT_DEFAULT_PIN;
                    }
                    boolean accessory;
                    if (usage.sendAsAccessory) {
                        accessory = usage.sendAsAccessory;
                    } else {
                        // no accessory
                        accessory = false;
                    }

                    boolean autocloseFlag;

                    // The auto-close flag is set only when the default time was used. For example,
                    // customAutocloseTime = 30 sends time 30 with the flag clear, while a null
                    // custom time sends DEFAULT_ACTIVATION_TIME with the flag set.
                    boolean custom = usage.customAutocloseTime != null;

                    autocloseFlag = !custom;

                    // Port 1 is never requested from this path, and the mask byte is fixed at
                    // 0x01.
                    operateCommandWithPin(usage.command, autoClose, pinCode, accessory, false, autocloseFlag, (byte) 0x01, responseCallback);
                }
            }
        }, errorCallback);
    }

    /**
     * User config setters
     *
     */

    public void setLed(boolean val) {
        // Each setter edits the object returned by getUserConfiguration, which
        // sendUserConfigurationCallback later serializes. A REQ_CFG_USER reply replaces that
        // object, so edits made before the reply and not yet sent are lost.
        getUserConfiguration().setLed(val);
    }

    public void setBuzzer(boolean val) {
        getUserConfiguration().setBuzzer(val);
    }

    public void setAutoCloseTime(int val) {
        getUserConfiguration().setActivationTime(val);
    }

    public void setPeriodOfActivation(int val) {
        getUserConfiguration().setPeriodOfActivation(val);
    }

    public void setInstalled(boolean val) {
        getUserConfiguration().installedOn = val;
    }

    /**
     * Commands
     *
     */

    public void getUserConfigurationCallback(BluetoothResponseCallback callback) {
        // Sends REQ_CFG_USER with no payload. On reply, userConfiguration is rebuilt from the
        // response bytes before the callback runs.
        sendResultCommand("REQ_CFG_USER", kPhoneToDevice_REQ_CFG_USER, kDeviceToPhone_RESP_REQ_CFG_USER, callback);
    }

    public void sendUserConfigurationCallback(SteelUserConfiguration configuration, BluetoothResponseCallback callback) {
        // configuration must be non-null because getConfigurationData is called on it directly.
        // The SET_CFG_USER reply completes the callback on the handler.
        sendResultCommand("SET_CFG_USER", kPhoneToDevice_SET_CFG_USER, configuration.getConfigurationData(), kDeviceToPhone_RESP_SET_CFG_USER, callback);
    }

    public void connectAndSendUserConfigurationCallback(BluetoothResponseCallback callback) {
        // Completes connection and authentication first and only sends the configuration on
        // success. A failure is forwarded to the callback unchanged.
        connectAuthCallback(new BluetoothResponseCallback() {
            @Override
            public void callback(boolean result, BluetoothResponseException exception) {
                if (result) {
                    sendUserConfigurationCallback(callback);
                } else if (callback != null) {
                    callback.callback(result, exception);
                }
            }
        });
    }

    public void operateCommandCallback(SteelCommand command,
                                                BluetoothResponseCallback callback) {
        // Uses the default activation time with the auto-close flag set, the default pin, and no
        // accessory or port 1.
        operateCommandWithPin(command, BaseUserConfiguration.DEFAULT_ACTIVATION_TIME, kSET_OUT_DEFAULT_PIN, false, false, true, (byte) 0x01, callback);
    }

    public void operateCommandCallback(SteelCommand command, int time,
                                                BluetoothResponseCallback callback) {
        // An explicit time is sent with the auto-close flag clear, mirroring execute, where a
        // custom time also clears the flag.
        operateCommandWithPin(command, time, kSET_OUT_DEFAULT_PIN, false, false, false, (byte) 0x01, callback);
    }

    public void operateCommandWithPin(SteelCommand command, int time,
                                               String pin, boolean accessory, boolean port1, BluetoothResponseCallback callback) {
        // Forwards with the auto-close flag clear and mask byte 0x01.
        operateCommandWithPin(command, time, pin, accessory, port1, false, (byte) 0x01, callback);
    }

    public void operateCommandWithPin(SteelCommand command, int time,
                                               String pin, boolean accessory, boolean port1, boolean autoClose, byte additionalMask, BluetoothResponseCallback callback) {
        // The range 0..255 is all a single unsigned byte can carry. Values outside it are
        // reported through the callback.
        if (time < 0 || time > 255) {
            LogHelperLib.e("PPLPeripheral", "time cannot be more than 255 or less than 0: " + time);
            if (callback != null) callback.callback(false, new BluetoothResponseException(1000, "time out of range 0..255"));
            return;
        }


        // The value is cast after the range check, so it carries the unsigned range. For example,
        // 200 becomes the byte 0xC8, which a reader treating the byte as unsigned sees as 200.
        byte byteTime = (byte) (time & 0xFF);
        byte commandByte = this.getCommandByte(command);

        // Activate and Deactivate carry no time and no auto close flag
        if ((command == SteelCommand.Activate || command == SteelCommand.Deactivate)) {
            autoClose = false;
            byteTime = 0;
        }

        // The time argument widens back to int here and is narrowed to a byte again when the
        // packet is built.
        sendOutWithAction(commandByte, byteTime, pin, accessory, port1, autoClose, additionalMask, callback);
    }

    /**
     * Set IN/OUT steel
     *
     */

    public void sendOutWithAction(byte action, int time,
                                           String pin, boolean accessory, boolean port1, boolean autoClose, byte additionalMask, BluetoothResponseCallback callback) {

        // Fails with code 0 and sends nothing when the session is not authenticated. Unlike the
        // other guards, this one does not check the connection separately.
        if (isAuthenticated == false) {
            final String error = "not authenticated";
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: " + error);
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(0, error));
            }
            return;
        }

        byte mask = 0x00;
        byte bit0;

        byte bit1;

        byte bit2;
        byte flags;

        // The flags byte packs three booleans into bits 0 to 2. For example, accessory false,
        // port1 true and autoClose true give 0 + 2 + 4 = 6.
        bit0 = (byte) (accessory ? 1 : 0);
        bit1 = (byte) (port1 ? 2 : 0);
        bit2 = (byte) (autoClose ? 4 : 0);
        flags = (byte) (mask + bit0 + bit1 + bit2);

        ByteBuffer pinCode = SteelPeripheralPin.pinCodeWithString(pin);

        // The 7-byte SET_OUT payload is action, mask, time, flags and the encoded pin. That leaves
        // three bytes for the pin; a longer pin buffer would throw BufferOverflowException when
        // put.
        ByteBuffer packet = ByteBuffer.allocate(7).put(action);

        // When an override returns false the mask byte is left out. The pin then gets four bytes,
        // and any unused trailing byte stays zero.
        if (setOutContainsMask()) {
            packet.put(additionalMask);
        }

        packet.put((byte) time)
                .put(flags)
                .put(pinCode);

        // The packet is passed as a ByteBuffer together with the request and response opcodes. The
        // reply is matched by RESP_OUT through getCommandResultCallback.
        this.sendResultCommand("SET_OUT", kPhoneToDevice_SET_OUT, packet,  kDeviceToPhone_RESP_OUT, callback);
    }

    /**
     * Returns true here, so the mask byte is always written unless a subclass overrides this
     * method.
     */
    public boolean setOutContainsMask() {
        return true;
    }

    public void cancelSetPin() {

    }

    public void getInOutCallback(BluetoothResponseCallback callback) {
        // On reply, inputOutputStatus is rebuilt from the response. Both the persistent
        // getInOutCallback field and this one-shot callback then run synchronously on the
        // receiving thread.
        sendResultCommand("GET_IN_OUT", kPhoneToDevice_GET_IN_OUT, kDeviceToPhone_RESP_GET_IN_OUT, callback);
    }

    public void setGetInOutCallback(BluetoothResponseCallback getInOutCallback) {
        // Registers a listener that runs on every later RESP_GET_IN_OUT until
        // unsetGetInOutCallback clears it.
        this.getInOutCallback = getInOutCallback;
    }

    public void unsetGetInOutCallback() {
        this.getInOutCallback = null;
    }

    public void readDiagnosticsCallback(BluetoothResponseCallback callback) {
        final String logTag = "PPLPeripheral";
        // The connection is checked before authentication, so a disconnected peripheral reports
        // BLE_ERROR_NOT_CONNECTED even when it is also unauthenticated.
        if (isConnected() == false) {
            LogHelperLib.e(logTag, "ILLEGAL STATE: not connected");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_CONNECTED));
            }
            return;
        }

        if (isAuthenticated == false) {
            LogHelperLib.e(logTag, "ILLEGAL STATE: not authenticated");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }
            return;
        }

        // Stored so the RESP_REQ_DIAGN branch can post it after countOpen is updated.
        this.readDiagnosticsCallback = callback;

        // Records the outgoing and expected opcodes on the inherited state before sending. Every
        // sendSecureCommand caller in this class follows this order.
        this.commandToSend = kPhoneToDevice_REQ_DIAGN;
        this.commandToSendRequiresAuthentication = true;
        setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_DIAGN);

        // The secure-command payloads start with the opcode written twice. Replies are read with
        // their status or first value at index 2, following the same two-byte header.
        sendSecureCommand("REQ_DIAGN", new byte[]{kPhoneToDevice_REQ_DIAGN, kPhoneToDevice_REQ_DIAGN}, callback);
    }

    public void readDateTimeCallback(BluetoothResponseCallback callback) {
        // Has no connection or authentication guard. The RESP_GET_TIME branch only runs when
        // authenticated, so without authentication the callback is not reached through that
        // branch.
        this.readDateCallback = callback;

        this.commandToSend = kPhoneToDevice_GET_TIME;
        this.commandToSendRequiresAuthentication = true;
        setExpectedCommandResponse(kDeviceToPhone_RESP_GET_TIME);

        sendSecureCommand("GET_TIME",
                new byte[]{kPhoneToDevice_GET_TIME, kPhoneToDevice_GET_TIME},
                callback);

    }

    public void sendDateTime(Date date, BluetoothResponseCallback callback) {
        // dateTime is overwritten immediately, before the device confirms. A failed write leaves
        // the field showing a time the device never accepted.
        this.dateTime = date;
        this.sendDateCallback = callback;

        this.commandToSend = kPhoneToDevice_SET_TIME;
        this.commandToSendRequiresAuthentication = true;

        setExpectedCommandResponse(kDeviceToPhone_RESP_SET_TIME);

        // Fields are taken in the phone's default time zone, so the device receives local
        // wall-clock time.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(date);

        int day = cal.get(Calendar.DATE);
        // Calendar months are zero-based, so one is added to send months 1 to 12. The GET_TIME
        // parser subtracts the same one.
        int month = cal.get(Calendar.MONTH) + 1;
        // The year is sent as an offset from 2000 in a single byte. The GET_TIME parser reads that
        // byte as signed, so only offsets 0 to 127 survive a round trip unchanged.
        int year = cal.get(Calendar.YEAR) - 2000;
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);

        // The 8-byte layout is opcode, opcode, day, month, year offset, hour, minute, second. The
        // GET_TIME reply uses the same positions 2 to 7.
        ByteBuffer timeData = ByteBuffer.allocate(8);

        timeData.put(kPhoneToDevice_SET_TIME);
        timeData.put(kPhoneToDevice_SET_TIME);
        timeData.put((byte) day);
        timeData.put((byte) month);
        timeData.put((byte) year);
        timeData.put((byte) hour);
        timeData.put((byte) min);
        timeData.put((byte) sec);

        // No callback is handed to sendSecureCommand here. Completion is reported only through
        // sendDateCallback when RESP_SET_TIME arrives.
        sendSecureCommand("SET_TIME", timeData.array());

    }

    /**
     * PUK
     *
     */

    public void sendPUK(String puk, BluetoothResponseCallback callback) {
        sendPUK(puk, kREQ_PUK_ACTION_INSERT, callback);
    }

    public void setPUK(String puk, BluetoothResponseCallback callback) {
        sendPUK(puk, kREQ_PUK_ACTION_SET, callback);
    }

    public void unsetPUK(String puk, BluetoothResponseCallback callback) {
        sendPUK(puk, kREQ_PUK_ACTION_UNSET, callback);
    }

    private void sendPUK(String puk, byte action, BluetoothResponseCallback callback) {
        // puk must be non-null. Up to six characters are accepted, and a longer value fails with
        // kREQ_PUK_INVALID before any state changes.
        if (puk.length() > 6) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "sendPUK ILLEGAL ARGUMENT: puk length: " + puk.length());

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(kREQ_PUK_INVALID, "ILLEGAL ARGUMENT: puk length"));
            }
            return;
        }

        // Fails with code 1002 when not authenticated, after the length check.
        if (isAuthenticated == false) {
            final String logTag = "PPLPeripheral";
            final String error = "not authenticated";
            LogHelperLib.e(logTag, "sendPUK ILLEGAL STATE: " + error);
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(1002, error));
            }
            return;
        }

        // The expected response and the callback are stored before sending, so a fast reply
        // already finds them.
        setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_PUK);
        this.sendPukCallback = callback;
        this.commandToSend = kPhoneToDevice_REQ_PUK;
        this.commandToSendRequiresAuthentication = true;

        ByteBuffer pinCode = SteelPeripheralPin.pinCodeWithString(puk);

        // The 6-byte payload is opcode, opcode, action and three bytes of encoded PUK. A PUK
        // encoding longer than three bytes would overflow the buffer.
        ByteBuffer pukData = ByteBuffer.allocate(6)
                .put(kPhoneToDevice_REQ_PUK)
                .put(kPhoneToDevice_REQ_PUK)
                .put(action)
                .put(pinCode);

        sendSecureCommand("REQ_PUK", pukData.array(), callback);
    }

    public void resetWithPuk(final String puk, final boolean wipePinTable, final BluetoothResponseCallback callback) {

        LogHelperLib.d("PPLPeripheral", "resetWithPuk");

        // With a null callback the reset proceeds even when disconnected, since no failure could
        // be reported. With a callback and no connection it fails at once.
        if (isConnected() || callback == null) {
            // One-element arrays let the anonymous callbacks and deletePins advance the index and
            // count across asynchronous steps.
            final short []currentPinIndex = new short[]{0};
            final int [] currentLength = new int[]{0};

            sendPUK(puk, new BluetoothResponseCallback() {
                @Override
                public void callback(boolean result, BluetoothResponseException exception) {
                    if (result == false) {
                        if (callback != null) {
                            callback.callback(false, exception);
                        }
                    } else {

                        // The order is: insert the PUK, read the pin count, delete each slot, then
                        // unset the PUK. Any failing step stops the chain and reports through
                        // callback.
                        if (wipePinTable) {
                            LogHelperLib.d("PPLPeripheral #PeripheralReset" ,"PUK sent, counting pins" + SteelPeripheral.this.pinCount);
                            // Count pins before deleting them
                            readPinCountCallback(new BluetoothResponseCallback() {
                                @Override
                                public void callback(boolean result, BluetoothResponseException exception) {
                                    LogHelperLib.d("PPLPeripheral #PeripheralReset", "PUK sent, pinCount is " + SteelPeripheral.this.pinCount);
                                    if (result == false) {
                                        if (callback != null) {
                                            callback.callback(false, exception);
                                        }
                                        return;
                                    }

                                    // An empty table skips deletion and goes straight to unsetting
                                    // the PUK, which ends the reset.
                                    if (SteelPeripheral.this.pinCount == 0) {
                                        unsetPUK(puk, callback);
                                    } else {
                                        // Deletion covers slots 0 through pinCount - 1, taken from
                                        // the VALID_PIN reply just received.
                                        currentPinIndex[0] = 0;
                                        currentLength[0] = SteelPeripheral.this.pinCount;
                                        deletePins(puk, currentPinIndex, currentLength, callback);
                                    }
                                }
                            });
                        } else {
                            LogHelperLib.d("PPLPeripheral #PeripheralReset", "PUK sent, unsetting it now");
                            // Without a wipe, the PUK that was just inserted is removed again, and
                            // that unset result is what the caller receives.
                            unsetPUK(puk, callback);
                        }
                    }
                }
            });
        } else {
            callback.callback(false, new BluetoothResponseException(0, "Peripheral not connected"));
        }

    }

    private void deletePins(final String puk,
                            final short[] pinIndex,
                            final int[] currentLength,
                            final BluetoothResponseCallback callback) {
        // Deletes one slot per call and recurses from the delete callback. For example, with
        // currentLength 3 it deletes slots 0, 1 and 2, and after slot 2 (3 - 1) it unsets the PUK.
        // The first failed delete ends the chain.
        LogHelperLib.d("PPLPeripheral #PeripheralReset", "Deleting pin: " + pinIndex[0]);
        deletePinAtIndex(pinIndex[0], new BluetoothResponseCallback() {
                        @Override
            public void callback(boolean result, BluetoothResponseException exception) {
                if (result) {
                    if (pinIndex[0] == currentLength[0] - 1)  {
                        LogHelperLib.d("PPLPeripheral #PeripheralReset", "Unsetting puk: " + pinIndex[0]);
                        unsetPUK(puk, callback);
                    } else {
                        pinIndex[0] ++;
                        deletePins(puk, pinIndex, currentLength, callback);
                    }
                } else if (callback != null) {
                    callback.callback(false, exception);
                }
            }
        });
    }

    /**
     * PIN
     *
     */

    public void readPinCountCallback(BluetoothResponseCallback callback) {
        // Stores the callback and opcodes, then sends the two-byte REQ_VALID_PIN request. On
        // success the reply updates registryCount and pinCount before the callback runs.
        setExpectedCommandResponse(kDeviceToPhone_RESP_VALID_PIN);
        readPinCountCallback = callback;
        commandToSend = kPhoneToDevice_REQ_VALID_PIN;
        commandToSendRequiresAuthentication = true;
        sendSecureCommand("REQ_VALID_PIN", new byte[]{kPhoneToDevice_REQ_VALID_PIN, kPhoneToDevice_REQ_VALID_PIN});
    }

    public void setPinAtIndex(final int pinIndex,
                              final SteelPeripheralPin steelPeripheralPin,
                              BluetoothResponseCallback callback) {
        // The guards run in order: authentication, then a null pin, then an empty code. Each
        // failure is reported through the callback before any field changes.
        if (isAuthenticated == false) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }
            return;
        }

        if (steelPeripheralPin == null) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: pin model");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_CODE));
            }
            return;
        }

        if (steelPeripheralPin.code == null || steelPeripheralPin.code.length() == 0) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: pin code");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_CODE));
            }
            return;
        }

        this.sendPinCallback = callback;
        // The index is narrowed to a short and written big-endian, which is ByteBuffer's default
        // order. Indices above 32767 wrap to negative values.
        writePinIndex = (short) pinIndex;

        // toData must yield at least 32 bytes. Bytes 0 to 15 go out now, and bytes 16 to 31 follow
        // once the device accepts the first half.
        byte [] pinData = steelPeripheralPin.toData().array();
        pinSubdata1 = new byte[16];
        pinSubdata2 = new byte[16];

        System.arraycopy(pinData, 0, pinSubdata1, 0, 16);
        System.arraycopy(pinData, 16, pinSubdata2, 0, 16);

        setExpectedCommandResponse(kDeviceToPhone_RESP_SET_PIN_1);
        commandToSend = kPhoneToDevice_SET_PIN_1;
        commandToSendRequiresAuthentication = true;

        // The 20-byte SET_PIN_1 payload is opcode, opcode, a 2-byte index and 16 bytes of pin
        // data.
        ByteBuffer firstPacket = ByteBuffer.allocate(20)
                .put(kPhoneToDevice_SET_PIN_1)
                .put(kPhoneToDevice_SET_PIN_1)
                .putShort(writePinIndex)
                .put(pinSubdata1);

        // The write finishes in didReceiveCommand: RESP_SET_PIN_1 sends SET_PIN_2, and
        // RESP_SET_PIN_2 completes sendPinCallback.
        sendSecureCommand("SET_PIN_1", firstPacket.array());
    }

    public void getPinAtIndex(final short pinIndex, GetPinCallback callback) {
        if (isAuthenticated == false) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated");
            if (callback != null) {
                callback.callback(false, null, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }
            return;
        }

        this.getPinCallback = callback;
        // The index is kept because the second request is issued from the response handler, which
        // does not receive it.
        currentGetPinIndex = pinIndex;
        setExpectedCommandResponse(kDeviceToPhone_RESP_GET_PIN_1);
        commandToSend = kPhoneToDevice_GET_PIN_1;
        commandToSendRequiresAuthentication = true;

        // Only the first half is requested here. The RESP_GET_PIN_1 handler stores it and requests
        // the second half with the same index.
        sendSecureCommand("GET_PIN_1", ByteBuffer.allocate(4)
                .put(kPhoneToDevice_GET_PIN_1)
                .put(kPhoneToDevice_GET_PIN_1)
                .putShort(pinIndex)
                .array()
        );
    }

    public void deletePinAtIndex(final short pinIndex, BluetoothResponseCallback callback) {
        // Has no authentication guard. The reply's status byte 0 means deleted, 1 means invalid
        // PUK and 2 means invalid index.
        setExpectedCommandResponse(kDeviceToPhone_RESP_DEL_PIN);
        deletePinCallback = callback;
        commandToSend = kPhoneToDevice_DEL_PIN;
        commandToSendRequiresAuthentication = true;

        sendSecureCommand("DEL_PIN", ByteBuffer.allocate(4)
                .put(kPhoneToDevice_DEL_PIN)
                .put(kPhoneToDevice_DEL_PIN)
                .putShort(pinIndex)
                .array(), callback);
    }

    /**
     * ID Group & shared secret
     *
     */

    public void setSecretCodeCallback(String secret, BluetoothResponseCallback callback) {

        // The secret is rejected when null, empty or refused by
        // STLSecretManager.isSHA256SecretValid, each time with BLE_ERROR_INVALID_SECRET_CODE.
        if (secret == null || secret.length() == 0) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: secret is nil");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }
            return;
        }

        if (STLSecretManager.isSHA256SecretValid(secret) == false) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: secret is not valid");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }
            return;
        }

        try {
            // The hex secret is split into bytes 0 to 31, 0 to 7 and 32 to 63, with the last range
            // halved into 32 to 47 and 48 to 63. Arrays.copyOfRange throws when a start index
            // exceeds the decoded length, and the catch below turns that into an error callback.
            byte [] inputSecret = HexStringUtils.hexStringToByteArray(secret);
            byte [] first32 = Arrays.copyOfRange(inputSecret, 0, 32);
            byte [] first8 = Arrays.copyOfRange(inputSecret, 0, 8);
            byte [] second32 = Arrays.copyOfRange(inputSecret, 32, 32+32);
            byte [] second32a = Arrays.copyOfRange(second32, 0, 16);
            byte [] second32b = Arrays.copyOfRange(second32, 16, 32);

            // The secret already stored for this btcode supplies bytes 64 to 71 of the combined
            // record, so it is validated as well.
            String storedSecret = manager.secretForBtcode(btcode);

            if (STLSecretManager.isSHA256SecretValid(storedSecret) == false) {
                final String logTag = "PPLPeripheral";
                LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: ownSecret is not valid");
                if (callback != null) {
                    callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
                }
                return;
            }

            byte [] inputSecret1 = HexStringUtils.hexStringToByteArray(storedSecret);
            byte [] third8 = Arrays.copyOfRange(inputSecret1, 64, 64+8);

            // Only single bytes and byte arrays are put, so the little-endian order has no effect
            // on this buffer.
            ByteBuffer packet = ByteBuffer.allocate(72);
            packet.order(ByteOrder.LITTLE_ENDIAN);
            packet.put(first32);
            packet.put(second32);
            packet.put(third8);

            // groupSecret is updated before anything is sent. It already holds the new value even
            // if the device later rejects the packets.
            groupSecret = HexStringUtils.printHexBinary(packet.array());

            // Packet 1 is sent below. Replies advance this counter in didReceiveCommand, which
            // sends packet 2, then packet 3, then completes the callback.
            currentSetSecretPacket = 1;

            // Each packet starts with its sequence byte: 0 and 1 carry the two 16-byte halves of
            // bytes 32 to 63. Packet 3 carries sequence 2, the 2-byte secret page and bytes 0 to
            // 7.
            setSecretPacket1 = ByteBuffer.allocate(17);
            setSecretPacket1.put((byte) 0x00);
            setSecretPacket1.put(second32a);

            setSecretPacket2 = ByteBuffer.allocate(17);
            setSecretPacket2.put((byte) 0x01);
            setSecretPacket2.put(second32b);

            setSecretPacket3 = ByteBuffer.allocate(11);
            setSecretPacket3.put((byte) 0x02);
            // Requires authProtocol to be a SHA256Auth. Any other type throws ClassCastException,
            // and the catch below turns that into an error callback.
            setSecretPacket3.putShort(((SHA256Auth)authProtocol).secretPage);
            setSecretPacket3.put(first8);

            this.sendResultCommand("SET_SK_1_3", kPhoneToDevice_SET_SK_SHA256, setSecretPacket1, kDeviceToPhone_RESP_SET_SK_SHA256, callback);
        } catch (Exception e) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "Exception", e);
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }
        }
    }


    public void setSecretCodeWithCallback(String secret, BluetoothResponseCallback callback) {

        // Runs the same two validations as setSecretCodeCallback, synchronously and before any
        // thread starts.
        if (secret == null || secret.length() == 0) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: secret is nil");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }
            return;
        }

        if (STLSecretManager.isSHA256SecretValid(secret) == false) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: secret is not valid");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }
            return;
        }

        // The first latch is created before the thread starts, so a RESP_SET_ID_GRP already finds
        // a latch to count down.
        setSecretSemaphore = new CountDownLatch(1);

        final List<Exception> errors = new ArrayList<>();

        // A worker thread sends three SET_ID_GRP packets in sequence and blocks between them, so
        // the calling thread is never blocked. The callback runs on this worker, not on the
        // handler.
        new Thread(() -> {
            // Leaving this block reports the failure to the callback
            sendPackets:
            {
                byte [] secretFirst32;
                byte [] secretFirst8;
                byte [] secretSecond32;
                byte [] secretSecond32a;
                byte [] secretSecond32b;
                byte [] secretThird8;

                try {

                    byte [] inputSecret = HexStringUtils.hexStringToByteArray(secret);
                    secretFirst32 = Arrays.copyOfRange(inputSecret, 0, 32);
                    secretFirst8 = Arrays.copyOfRange(inputSecret, 0, 8);
                    secretSecond32 = Arrays.copyOfRange(inputSecret, 32, 32+32);
                    secretSecond32a = Arrays.copyOfRange(secretSecond32, 0, 16);
                    secretSecond32b = Arrays.copyOfRange(secretSecond32, 16, 32);

                    // Bytes 64 to 71 of the stored secret complete the 72-byte record, as in
                    // setSecretCodeCallback.
                    String storedSecret = manager.secretForBtcode(btcode);

                    if (STLSecretManager.isSHA256SecretValid(storedSecret) == false) {
                        final String logTag = "PPLPeripheral";
                        LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: ownSecret is not valid");
                        if (callback != null) {
                            callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
                        }
                        // The callback has already been invoked here, so returning skips the
                        // failure report after the labeled block.
                        return;
                    }

                    byte [] inputSecret1 = HexStringUtils.hexStringToByteArray(storedSecret);
                    secretThird8 = Arrays.copyOfRange(inputSecret1, 64, 64+8);
                } catch (Exception e) {
                    // Preparation errors are collected in errors, and the first one becomes the
                    // exception in the failure callback.
                    errors.add(e);
                    break sendPackets;
                }

                try {

                    ByteBuffer packet = ByteBuffer.allocate(72);
                    packet.order(ByteOrder.LITTLE_ENDIAN);
                    packet.put(secretFirst32);
                    packet.put(secretSecond32);
                    packet.put(secretThird8);

                    // groupSecret changes before the first packet is sent, just as in
                    // setSecretCodeCallback.
                    groupSecret = HexStringUtils.printHexBinary(packet.array());

                    /**
                     * Sending command
                     */
                    commandToSendRequiresAuthentication = true;
                    // No expected response is registered here. The RESP_SET_ID_GRP branch of
                    // didReceiveCommand does not check the authentication state.
                    this.commandToSend = kPhoneToDevice_SET_ID_GRP;
                    LogHelperLib.i("PPLPeripheral","sendResultCommand: " + kPhoneToDevice_SET_ID_GRP);

                    // The 19-byte packets are opcode, opcode, sequence byte and 16 secret bytes.
                    // Sequence 0 carries bytes 32 to 47 of the secret.
                    ByteBuffer packet1 = ByteBuffer.allocate(19);
                    packet1.order(ByteOrder.BIG_ENDIAN);
                    packet1.put(kPhoneToDevice_SET_ID_GRP);
                    packet1.put(kPhoneToDevice_SET_ID_GRP);
                    packet1.put((byte) 0x00);
                    packet1.put(secretSecond32a);

                    sendSecureCommand("SET_ID_GRP", packet1.array());

                    try {
                        // The boolean result of await is not checked. After 30 seconds without a
                        // reply the worker goes on to the write check as if released.
                        setSecretSemaphore.await(30L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        errors.add(e);
                        LogHelperLib.e("PPLPeripheral" , "InterruptedException: ", e);
                        LogHelperLib.e("PPLPeripheral", "set secret 1/2 interrupted");
                        break sendPackets;
                    }

                    // Wait for the write to complete
                    PCM response = waitForDelegate("didWriteValueForCharacteristic");

                    // A write counts as done only when the PCM event arrived and carries no error.
                    // Otherwise the block is left and a generic failure is reported.
                    boolean isResponseValid = response != null && response.PCMError == null;

                    if (!isResponseValid) {
                        LogHelperLib.e("PPLPeripheral" , "set secret 1/2 write failed");
                        break sendPackets;
                    }

                    // Write packet 2 of 2
                    setSecretSemaphore = new CountDownLatch(1);
                    // The latch above is replaced before this packet is sent, so the countDown for
                    // packet 2 reaches the new latch rather than the used one.
                    ByteBuffer packet2 = ByteBuffer.allocate(19);
                    packet2.order(ByteOrder.BIG_ENDIAN);
                    packet2.put(kPhoneToDevice_SET_ID_GRP);
                    packet2.put(kPhoneToDevice_SET_ID_GRP);
                    packet2.put((byte) 0x01);
                    packet2.put(secretSecond32b);

                    sendSecureCommand("SET_ID_GRP", packet2.array());

                    try {
                        setSecretSemaphore.await(30L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        errors.add(e);
                        LogHelperLib.e("PPLPeripheral" , "InterruptedException: ", e);
                        break sendPackets;
                    }

                    response = waitForDelegate("didWriteValueForCharacteristic");

                    isResponseValid = response != null && response.PCMError == null;

                    if (!isResponseValid) {
                        LogHelperLib.e("PPLPeripheral" , "set secret 2/2 write failed");
                        break sendPackets;
                    }

                    // Write secret page and first 8 bytes of the secret
                    setSecretSemaphore = new CountDownLatch(1);
                    // Here the secret page comes from authProtocol.getSecretPage(), with no cast
                    // to SHA256Auth.
                    short secretPage = authProtocol.getSecretPage();
                    // The 13-byte final packet is opcode, opcode, sequence 2, the 2-byte page
                    // (big-endian) and bytes 0 to 7 of the secret.
                    ByteBuffer packet3 = ByteBuffer.allocate(13);
                    packet3.order(ByteOrder.BIG_ENDIAN);
                    packet3.put(kPhoneToDevice_SET_ID_GRP);
                    packet3.put(kPhoneToDevice_SET_ID_GRP);
                    packet3.put((byte) 0x02);
                    packet3.putShort(secretPage);
                    packet3.put(secretFirst8);

                    sendSecureCommand("SET_ID_GRP", packet3.array());

                    try {
                        setSecretSemaphore.await(30L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        errors.add(e);
                        LogHelperLib.e("PPLPeripheral" , "InterruptedException: ", e);
                        break sendPackets;
                    }

                    response = waitForDelegate("didWriteValueForCharacteristic");

                    isResponseValid = response != null && response.PCMError == null;

                    if (!isResponseValid) {
                        LogHelperLib.e("PPLPeripheral" , "set IC + SEQ write failed");
                        break sendPackets;
                    }

                    // Success is reported only after all three writes pass their checks. The
                    // callback is invoked directly on the worker thread.
                    if (callback != null) {
                        callback.callback(true, null);
                    }
                    return;

                } catch (Exception e) {
                    // A runtime exception while sending is reported with that exception wrapped,
                    // and the generic failure below is skipped.
                    LogHelperLib.e("PPLPeripheral" , "Exception: ", e);
                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(e));
                    }
                    return;
                }
            }

            // Reached only through break sendPackets. A collected exception is reported when
            // present, otherwise BLE_ERROR_INVALID_EXCEPTION, for example after a failed write
            // check.
            if (callback != null) {
                if (errors.size() > 0) {
                    callback.callback(false, new BluetoothResponseException(errors.get(0)));
                } else {
                    callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_EXCEPTION));
                }
            }
        }).start();
    }


    public void setGroupId(short val, BluetoothResponseCallback callback) {

        // The group id is a short, and negative values are refused with BLE_ERROR_GENERIC's code.
        // Valid values run from 0 to 32767.
        if (val < 0) {
            final String logTag = "PPLPeripheral";
            LogHelperLib.e(logTag, "ILLEGAL ARGUMENT: group id");
            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: group id"));
            }
            return;
        }

        setExpectedCommandResponse(kDeviceToPhone_RESP_SET_ID_GRP);

        this.setGroupIdCallback = callback;

        this.commandToSend = kPhoneToDevice_SET_ID_GRP;
        this.commandToSendRequiresAuthentication = true;

        // The 4-byte payload is opcode, opcode and the 2-byte id, big-endian.
        ByteBuffer groupData = ByteBuffer.allocate(4).put(kPhoneToDevice_SET_ID_GRP).put(kPhoneToDevice_SET_ID_GRP).putShort(val);

        sendSecureCommand("SET_ID_GRP", groupData.array(), callback);
    }

    public void readGroupId(BluetoothResponseCallback callback) {
        // The reply sets groupId from byte 2 only, as a signed byte, so ids above 127 do not read
        // back as they were set.
        setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_ID_GRP);
        readGroupIdCallback = callback;
        commandToSend = kPhoneToDevice_REQ_ID_GRP;
        commandToSendRequiresAuthentication = true;
        sendSecureCommand("REQ_ID_GRP", new byte[]{kPhoneToDevice_REQ_ID_GRP, kPhoneToDevice_REQ_ID_GRP});
    }

    /**
     * PIN & Log entries
     *
     */

    public void readMemoryPartitionCallback(BluetoothResponseCallback callback) {
        // The reply's byte 3 is mapped onto SteelMemoryPartition by ordinal. An index outside the
        // enum falls back to Internal.
        sendResultCommand("GET_PART_PIN_LOG", kPhoneToDevice_GET_PART_PIN_LOG, kDeviceToPhone_RESP_GET_PART_PIN_LOG, callback);
    }

    public void sendMemoryPartition(SteelMemoryPartition memoryPartition, BluetoothResponseCallback callback) {
        // The partition goes out as a one-byte payload holding its ordinal. For example,
        // Ext64kb_1500pin_2000log is sent as 2.
        ByteBuffer memoryPartitionData = ByteBuffer.allocate(1);
        memoryPartitionData.put((byte) memoryPartition.ordinal());
        sendResultCommand("SET_PART_PIN_LOG", kPhoneToDevice_SET_PART_PIN_LOG, memoryPartitionData, kDeviceToPhone_RESP_SET_PART_PIN_LOG, callback);
    }

    /**
     * PIN access entries
     *
     */

    public void readPinLogCountCallback(BleResultCallback<SteelPinAccessLogCount> callback) {
        // On a status 0 reply the callback receives a SteelPinAccessLogCount parsed from the whole
        // response.
        sendResultCommand("GET_COUNT_PIN_LOG",
                kPhoneToDevice_GET_COUNT_PIN_LOG,
                kDeviceToPhone_RESP_GET_COUNT_PIN_LOG,
                callback);
    }

    public void readNextAccessLogCallback(BleResultCallback<SteelPinAccessLog> callback) {
        // Each call fetches one record. A reply with status 2 reports that no record is available,
        // which ends a read loop.
        sendResultCommand("GET_RECORD_LOG",
                kPhoneToDevice_GET_RECORD_LOG,
                kDeviceToPhone_RESP_GET_RECORD_LOG,
                callback);
    }

    /**
     * Battery status
     *
     */

    public void setBatteryFeature(SteelBatteryFeature batteryFeature,
                                         BleResultCallback<SteelBatteryFeature> callback) {
        // Kept because the acknowledgement carries no feature data. The handler copies this value
        // into batteryFeature on reply.
        this.sentBatteryFeature = batteryFeature;
        sendResultCommand("SET_PRM_BATT",
                kPhoneToDevice_SET_PRM_BATT,
                batteryFeature.getData(),
                kDeviceToPhone_RESP_SET_PRM_BATT,
                callback);
    }

    public void readBatteryFeatureCallback(BleResultCallback<SteelBatteryFeature> callback) {
        // The reply is parsed into a new SteelBatteryFeature, which is stored in batteryFeature
        // and handed to the callback.
        sendResultCommand("GET_PRM_BATT",
                kPhoneToDevice_GET_PRM_BATT,
                kDeviceToPhone_RESP_GET_PRM_BATT,
                callback);
    }

    public void readBatteryStatusCallback(BleResultCallback<SteelBatteryStatus> callback) {
        // The reply is parsed into a new SteelBatteryStatus, which is stored in batteryStatus and
        // handed to the callback.
        sendResultCommand("REQ_STS_BATT",
                kPhoneToDevice_REQ_STS_BATT,
                kDeviceToPhone_RESP_REQ_STS_BATT,
                callback);
    }

    public void sendBatteryReplaceCommandCallback(BleResultCallback<SteelBatteryStatus> callback) {
        // Uses the same opcode and response as readBatteryStatusCallback but carries a three-byte
        // payload, so the same handler parses the reply into batteryStatus.
        ByteBuffer command = ByteBuffer.allocate(3);
        command.put((byte) 0x01);
        command.put((byte) 0x01);
        command.put((byte) 0x01);

        sendResultCommand("REQ_STS_BATT",
                kPhoneToDevice_REQ_STS_BATT,
                command,
                kDeviceToPhone_RESP_REQ_STS_BATT,
                callback);
    }

    /**
     * Receiving response
     *
     */

    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {
        // Most branches run only while authenticated. An unauthenticated reply falls through to
        // the superclass. The SET_SK_SHA256, SET_ID_GRP and REQ_ID_GRP branches do not check
        // authentication.
        boolean isValidResponse = isAuthenticated;

        if (kDeviceToPhone_RESP_OUT == command && isValidResponse) {
            /**
             * RESP OUT
             */
            LogHelperLib.i("PPLPeripheral", "RESP_OUT");
            // Bit 0 of byte 2 gives the port 1 state. The byte is masked to a single bit, so the
            // sign of the byte cannot affect the result.
            port1Status = (data[2] & ((byte) 0x01)) > 0;
            LogHelperLib.d("PPLPeripheral", "output port 1 received status: " + port1Status);

            byte bytePointer = 3;
            // The result code is optional. A reply of three bytes or fewer is read as 0x00, which
            // counts as success.
            byte steelOutMethod = data.length > bytePointer ? data[bytePointer] : 0;
            boolean result = false;
            BluetoothResponseException exception = null;

            // 0x00 means success. 0x01, 0x02, 0x03 and 0x10 fail with that code in the exception.
            // Any other value gives a false result with a null exception.
            switch(steelOutMethod) {
                case 0x00:
                    commandStatus = SteelCommandStatus.OK;
                    result = true;
                    break;
                case 0x01:
                    final String pinNotFound = "Esito KO, il codice PIN inserito non è stato trovato nella tabella interna alla periferica o il codice PUK risulta errato. Lo stato delle uscite rimane invariato.";
                    LogHelperLib.e("PPLPeripheral", pinNotFound);
                    exception = new BluetoothResponseException(steelOutMethod, "PIN (OR PUK) NOT FOUND");
                    break;
                case 0x02:
                    final String pinNotValid = "Esito KO, il codice PIN inserito è stato trovato ma non risulta valido se inviato da Tastiera/Radiocomando. Lo stato delle uscite rimane invariato.";
                    LogHelperLib.e("PPLPeripheral", pinNotValid);
                    exception = new BluetoothResponseException(steelOutMethod, "PIN (OR PUK) NOT VALID");
                    break;
                case 0x03:
                    final String pinNotValidTime = "Esito KO, il codice PIN inserito è stato trovato ma la validazione temporale basata sull’ora interna dello steel è fallita. Lo stato delle uscite rimane invariato.";
                    LogHelperLib.e("PPLPeripheral", pinNotValidTime);
                    exception = new BluetoothResponseException(steelOutMethod, "PIN (OR PUK) VALID BUT WRONG TIME");
                    break;
                case 0x10:
                    final String malformed = "Esito KO formato comando errato. Lo stato delle uscite rimane invariato.";
                    LogHelperLib.e("PPLPeripheral", malformed);
                    exception = new BluetoothResponseException(steelOutMethod, malformed);
                    break;
                default:
                    break;
            }

            bluetoothBenchmark.setOperationTime(System.currentTimeMillis());

            final boolean localRes = result;
            final BluetoothResponseException localExc = exception;

            // Both the callback and the broadcast run on the handler. The callback found under the
            // response opcode is removed after it runs, so a second RESP_OUT does not reach it
            // again.
            handler.post(() -> {
                BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

                if (commandCallback != null) {
                    commandCallback.callback(localRes, localExc);
                    removeCommandResultCallback(command);
                }

                LogHelperLib.d("PPLPeripheral", "broadcasted peripheral resp out event for " + btcode);
                // The broadcast is sent on every RESP_OUT, success or failure, and carries only
                // the btcode. Receivers have to read port1Status themselves.
                Intent intent = new Intent();
                intent.setAction("PERIPHERAL_ACTIVATED_ACTION");
                intent.putExtra("BTCODE", btcode);

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            });

        } else if (kDeviceToPhone_RESP_GET_IN_OUT == command && isValidResponse) {
            /**
             * RESP GET IN OUT
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_IN_OUT");

            // The whole reply, header included, is handed to the SteelStatus parser.
            ByteBuffer buffer = ByteBuffer.wrap(data);

            inputOutputStatus = new SteelStatus(buffer);

            if (getInOutCallback != null) {
                getInOutCallback.callback(true, null);
            }

            // Unlike most branches, both callbacks here run synchronously on the receiving thread.
            // The one-shot callback is removed afterwards.
            BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

            if (commandCallback != null) {
                commandCallback.callback(true, null);
                removeCommandResultCallback(command);
            }

        } else if (kDeviceToPhone_RESP_SET_CFG_USER == command && isValidResponse) {
            /**
             * RESP SET CFG USER
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_CFG_USER");

            // The callback is posted but not removed, so it stays registered under this response
            // opcode.
            handler.post(() -> {
                BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

                if (commandCallback != null) {
                    commandCallback.callback(true, null);
                }
            });
        } else if (kDeviceToPhone_RESP_REQ_CFG_USER == command && isValidResponse) {
            /**
             * RESP REQ CFG USER
             */
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_CFG_USER");

            LogHelperLib.print_d("RESP_REQ_CFG_USER", data);

            // The configuration is replaced before the callback runs, so the callback reads the
            // device's values through getUserConfiguration.
            this.userConfiguration = new SteelUserConfiguration(ByteBuffer.wrap(data));

            BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

            if (commandCallback != null) {
                commandCallback.callback(true, null);
            }

        } else if (kDeviceToPhone_RESP_REQ_DIAGN == command && isValidResponse) {
            /**
             * RESP REQ DIAGN
             */
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_DIAGN");
            ByteBuffer buffer = ByteBuffer.wrap(data);
            // Skips the two header bytes and reads a big-endian signed short. For example, 0x01
            // 0x2C gives 300, while values above 32767 read as negative.
            buffer.position(2);
            countOpen = buffer.getShort();
            LogHelperLib.d("PPLPeripheral", "RESP_REQ_DIAGN countOpen: " + countOpen);
            if (readDiagnosticsCallback != null) {
                handler.post(() -> {
                    readDiagnosticsCallback.callback(true, null);
                });
            }

        } else if (kDeviceToPhone_RESP_SET_TIME == command && isValidResponse) {
            /**
             * RESP SET TIME
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_TIME");
            // The callback stored by sendDateTime is posted without inspecting the reply. The time
            // was already stored in dateTime when sent.
            if (sendDateCallback != null) {
                handler.post(() -> {
                    sendDateCallback.callback(true, null);
                });
            }
        } else if (kDeviceToPhone_RESP_GET_TIME == command && isValidResponse) {
            /**
             * RESP GET TIME
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_TIME");

            // Bytes 2 to 7 hold day, month, year offset, hour, minute and second, matching the
            // layout sendDateTime writes.
            byte day = data[2];
            byte month = data[3];
            byte year = data[4];
            // The year offset is a signed byte. For example, 0x18 gives 2024, while a byte of 0x80
            // or above would give a year before 2000.
            int finalYear = 2000 + year;
            byte hours = data[5];
            byte minutes = data[6];
            byte seconds = data[7];

            Calendar calendar = Calendar.getInstance();

            // The device sends 1-based months
            calendar.set(finalYear, month - 1, day, hours, minutes, seconds);
            calendar.setTimeZone(TimeZone.getDefault());

            dateTime = calendar.getTime();

            if (readDateCallback != null) {
                handler.post(() -> {
                    readDateCallback.callback(true, null);
                });
            }
        } else if (kDeviceToPhone_RESP_REQ_PUK == command && isValidResponse) {
            /**
             * RESP REQ PUK
             */
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_PUK");

            // Only statuses 0, 1 and 2 are named. Any other value leaves res false and
            // currentException null.
            byte status = data[2];

            boolean res = false;
            currentException = null;
            if (status == kRESP_REQ_PUK_STATUS_OK) {
                LogHelperLib.i("PPLPeripheral", "REQ_PUK: STATUS_OK");
                res = true;
            } else if (status == kRESP_REQ_PUK_STATUS_INVALID_PUK) {
                LogHelperLib.i("PPLPeripheral", "REQ_PUK: PUK_STATUS_INVALID_PUK");
                currentException = new BluetoothResponseException(status, "INVALID PUK");
            } else if (status == kRESP_REQ_PUK_STATUS_KO) {
                LogHelperLib.i("PPLPeripheral", "REQ_PUK: REQ_PUK_STATUS_KO");
                currentException = new BluetoothResponseException(status, "INVALID STATUS");
            }

            if (sendPukCallback != null) {

                // The result goes into the shared field because the posted lambda reads currentRes
                // and currentException when it runs.
                currentRes = res;

                handler.post(() -> {
                    sendPukCallback.callback(currentRes, currentException);
                });
            }

        } else if (kDeviceToPhone_RESP_SET_PIN_1 == command && isValidResponse) {
            /**
             * RESP SET PIN 1
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_PIN_1");

            boolean success = false;

            // Status 0 means the first half was accepted, 1 means invalid PUK and 2 means invalid
            // index. Any other value fails with a null exception.
            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PUK);
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_INDEX);
            }

            // On failure the chain stops here and SET_PIN_2 is never sent.
            if (success == false) {
                if (sendPinCallback != null) {
                    currentRes = success;
                    currentException = errorResponse;
                    handler.post(() -> {
                        sendPinCallback.callback(currentRes, currentException);
                    });
                }
                return;
            } else {
                // Records the second half's opcodes before it is sent, so RESP_SET_PIN_2 is
                // expected next.
                setExpectedCommandResponse(kDeviceToPhone_RESP_SET_PIN_2);
                commandToSend = kPhoneToDevice_SET_PIN_2;
                commandToSendRequiresAuthentication = true;

                byte[] command2 = ByteBuffer.allocate(20)
                        .put(kPhoneToDevice_SET_PIN_2)
                        .put(kPhoneToDevice_SET_PIN_2)
                        .putShort(writePinIndex)
                        .put(pinSubdata2)
                        .array();

                /**
                 * Sending command 2
                 */

                handler.postDelayed(() -> {
                    // The second half is sent after a 20 ms delay on the handler, rather than from
                    // inside this receive call.
                    sendSecureCommand("SET_PIN_2", command2);
                }, 20L);

            }

        } else if (kDeviceToPhone_RESP_SET_PIN_2 == command && isValidResponse) {
            /**
             * RESP SET PIN 2
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_PIN_2");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // Adds status 3, an invalid record, to the first half's codes. The result of this
            // reply is the final result of setPinAtIndex.
            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PUK);
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_INDEX);
            } else if (status == 3) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
            }

            if (sendPinCallback != null) {
                currentRes = success;
                currentException = errorResponse;
                handler.post(() -> {
                    sendPinCallback.callback(currentRes, currentException);
                });
            }

        } else if (kDeviceToPhone_RESP_GET_PIN_1 == command && isValidResponse) {
            /**
             * RESP GET PIN 1
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_PIN_1");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // On any non-zero status the callback receives no pin and the second request is not
            // sent.
            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PUK);
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_INDEX);
            } else if (status == 3) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
            }

            if (success == false) {
                if (getPinCallback != null) {
                    currentRes = success;
                    currentException = errorResponse;
                    handler.post(() -> {
                        getPinCallback.callback(currentRes, null, currentException);
                    });
                }
                return;
            }

            // Bytes 3 to 18 of the reply are the first 16 bytes of the record. The reply must be
            // at least 19 bytes long, or arraycopy throws.
            byte [] pinSubdata1 = new byte[16];
            System.arraycopy(data, 3, pinSubdata1,0,16);

            pinSubdataPart1 = ByteBuffer.wrap(pinSubdata1);

            // Sends GET_PIN_2 from inside the receive call, reusing the index saved by
            // getPinAtIndex.
            commandToSend = kPhoneToDevice_GET_PIN_2;
            setExpectedCommandResponse(kDeviceToPhone_RESP_GET_PIN_2);
            commandToSendRequiresAuthentication = true;

            sendSecureCommand("GET_PIN_2", ByteBuffer.allocate(4)
                    .put(kPhoneToDevice_GET_PIN_2)
                    .put(kPhoneToDevice_GET_PIN_2)
                    .putShort(currentGetPinIndex)
                    .array()
            );
        }  else if (kDeviceToPhone_RESP_GET_PIN_2 == command && isValidResponse) {
            /**
             * RESP GET PIN 2
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_PIN_2");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PUK);
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_INDEX);
            } else if (status == 3) {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
            }

            // The second half comes from the same bytes 3 to 18. A failed reply keeps whatever
            // pinSubdataPart2 held before.
            if (success) {
                byte [] pinSubdata2 = new byte[16];
                System.arraycopy(data, 3, pinSubdata2,0,16);
                pinSubdataPart2 = ByteBuffer.wrap(pinSubdata2);
            }

            SteelPeripheralPin106 pinModel = null;

            if (success) {
                // The null checks cover a GET_PIN_2 reply arriving with no earlier first half.
                // Either case is reported as BLE_ERROR_INVALID_PIN_RECORD.
                if (pinSubdataPart1 == null) {
                    success = false;
                    final String errorMessage = "ILLEGAL STATE: pinSubdataPart1";
                    LogHelperLib.e("PPLPeripheral", errorMessage);
                    errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
                } else if (pinSubdataPart2 == null) {
                    success = false;
                    final String errorMessage = "ILLEGAL STATE: pinSubdataPart2";
                    LogHelperLib.e("PPLPeripheral", errorMessage);
                    errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
                } else {
                    // Rewinding both halves to position 0 lets each put copy all 16 bytes. Without
                    // the rewind, halves already read would contribute nothing.
                    ByteBuffer fullData = ByteBuffer.allocate(32);

                    pinSubdataPart1.position(0);
                    pinSubdataPart2.position(0);

                    fullData.put(pinSubdataPart1);
                    fullData.put(pinSubdataPart2);

                    // A null parse result turns the reply into a failure, even though the device
                    // reported status 0.
                    pinModel = SteelPeripheralPin106.pinWithData(fullData);

                    if (pinModel == null) {
                        success = false;
                        final String errorMessage = "ILLEGAL STATE: pin model null after init";
                        LogHelperLib.e("PPLPeripheral", errorMessage);
                        errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_PIN_RECORD);
                    }
                }
            }

            // The callback gets the parsed pin only on success. Failures deliver null with the
            // mapped exception.
            if (getPinCallback != null) {
                currentPin = pinModel;
                currentRes = success;
                currentException = errorResponse;
                handler.post(() -> {
                    getPinCallback.callback(currentRes, currentPin, currentException);
                });
            }
        } else if (kDeviceToPhone_RESP_DEL_PIN == command && isValidResponse) {
            /**
             * RESP DEL PIN
             */
            LogHelperLib.i("PPLPeripheral", "RESP_DEL_PIN");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // Status 1 means invalid PUK and 2 means invalid index, with the codes 1 and 2 reused
            // in the exception. Other values fail with a null exception.
            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(1, "INVALID PUK");
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(2, "INVALID INDEX");
            }

            if (deletePinCallback != null) {
                currentRes = success;
                currentException = errorResponse;
                handler.post(() -> {
                    deletePinCallback.callback(currentRes, currentException);
                });
            }

        } else if (kDeviceToPhone_RESP_VALID_PIN == command && isValidResponse) {
            /**
             * RESP VALID PIN
             */
            LogHelperLib.i("PPLPeripheral", "RESP_VALID_PIN");
            boolean success = false;

            // Only status 0 counts as success. Every other value is reported as
            // BLE_ERROR_PUK_NOT_INSERTED.
            byte status = data[2];

            if (status == 0) {
                success = true;
            }

            BluetoothResponseException errorResponse = null;

            if (success) {
                // Both counts are big-endian unsigned 16-bit values. For example, bytes 0x01 0x02
                // at positions 5 and 6 give a pinCount of 258.
                registryCount = ((data[3] & 0xFF) << 8) + (data[4] & 0xFF);
                pinCount = ((data[5] & 0xFF) << 8) + (data[6] & 0xFF);
            } else {
                errorResponse = new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_PUK_NOT_INSERTED);
            }

            if (readPinCountCallback != null) {
                currentRes = success;
                currentException = errorResponse;
                handler.post(() -> {
                    readPinCountCallback.callback(currentRes, currentException);
                });
            }
        } else if (kDeviceToPhone_RESP_GET_PART_PIN_LOG == command && isValidResponse) {
            /**
             * RESP GET PART PIN LOG
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_PART_PIN_LOG");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            if (status == 0) {
                // The byte indexes the enum directly. For example, 2 maps to
                // Ext64kb_1500pin_2000log, while 7 or a negative value throws and falls back to
                // Internal.
                byte memPart = data[3];
                try {
                    memoryPartition = SteelMemoryPartition.values()[memPart];
                } catch (Exception e) {
                    LogHelperLib.e("PPLPeripheral", "Exception", e);
                    memoryPartition = SteelMemoryPartition.Internal;
                }

                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(status, "PUK NOT INSERTED");
            }

            // The callback is posted but not removed from the callback registry.
            BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

            if (commandCallback != null) {
                boolean res = success;
                BluetoothResponseException ex = errorResponse;

                handler.post(() -> commandCallback.callback(res, ex));
            }

        } else if (kDeviceToPhone_RESP_SET_PART_PIN_LOG == command && isValidResponse) {
            /**
             * RESP SET PART PIN LOG
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_PART_PIN_LOG");

            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // Status 2 reports that the memory is not compatible with the requested partition.
            if (status == 0) {
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(status, "PUK NOT INSERTED");
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(status, "MEMORY NOT COMPATIBLE");
            }

            BluetoothResponseCallback commandCallback = getCommandResultCallback(command);

            if (commandCallback != null) {
                boolean res = success;
                BluetoothResponseException ex = errorResponse;

                handler.post(() -> commandCallback.callback(res, ex));
            }

        } else if (kDeviceToPhone_RESP_GET_COUNT_PIN_LOG == command && isValidResponse) {
            /**
             * RESP GET COUNT PIN LOG
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_COUNT_PIN_LOG");

            SteelPinAccessLogCount accessLogCount = null;
            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // Only status 0 yields a parsed count. Status 1 means the PUK was not inserted, and
            // any other value is reported with code -1.
            if (status == 0) {
                accessLogCount = new SteelPinAccessLogCount(ByteBuffer.wrap(data));
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(status, "PUK NOT INSERTED");
            } else {
                errorResponse = new BluetoothResponseException(-1, "UNEXPECTED RESPONSE");
            }

            BleResultCallback commandCallback = getCommandResultCallback(command, SteelPinAccessLogCount.class);

            if (commandCallback != null) {
                boolean res = success;
                BluetoothResponseException ex = errorResponse;
                SteelPinAccessLogCount resVal = accessLogCount;

                handler.post(() -> commandCallback.callback(res, ex, resVal));
            }

        } else if (kDeviceToPhone_RESP_GET_RECORD_LOG == command && isValidResponse) {
            /**
             * RESP GET RECORD LOG
             */
            LogHelperLib.i("PPLPeripheral", "RESP_GET_RECORD_LOG");

            SteelPinAccessLog accessLog = null;
            boolean success = false;

            byte status = data[2];

            BluetoothResponseException errorResponse = null;

            // Status 0 yields one parsed record. Status 1 means the PUK was not inserted, and
            // status 2 means no record is available. Other values fail with a null exception.
            if (status == 0) {
                accessLog = new SteelPinAccessLog(ByteBuffer.wrap(data));
                success = true;
            } else if (status == 1) {
                errorResponse = new BluetoothResponseException(status, "PUK NOT INSERTED");
            } else if (status == 2) {
                errorResponse = new BluetoothResponseException(status, "NO RECORD LOG AVAILABLE");
            }

            BleResultCallback commandCallback = getCommandResultCallback(command, SteelPinAccessLog.class);

            if (commandCallback != null) {
                boolean res = success;
                BluetoothResponseException ex = errorResponse;
                SteelPinAccessLog resVal = accessLog;

                handler.post(() -> commandCallback.callback(res, ex, resVal) );
            }

        } else if (kDeviceToPhone_RESP_SET_SK_SHA256 == command) {
            /**
             * SET SK SHA256
             */
            LogHelperLib.i("PPLPeripheral", "RESP_SET_SK_SHA256");

            // Each reply sends the next packet under the same callback, taken from the registry by
            // response opcode. The third reply completes that callback with success, whatever the
            // reply contains.
            if (currentSetSecretPacket == 1) {
                currentSetSecretPacket ++;
                BluetoothResponseCallback commandCallback = getCommandResultCallback(kDeviceToPhone_RESP_SET_SK_SHA256);
                this.sendResultCommand("SET_SK_2_3", kPhoneToDevice_SET_SK_SHA256, setSecretPacket2, kDeviceToPhone_RESP_SET_SK_SHA256, commandCallback);
            } else if (currentSetSecretPacket == 2) {
                currentSetSecretPacket ++;
                BluetoothResponseCallback commandCallback = getCommandResultCallback(kDeviceToPhone_RESP_SET_SK_SHA256);
                this.sendResultCommand("SET_SK_3_3", kPhoneToDevice_SET_SK_SHA256, setSecretPacket3, kDeviceToPhone_RESP_SET_SK_SHA256, commandCallback);
            } else if (currentSetSecretPacket == 3) {
                BluetoothResponseCallback commandCallback = getCommandResultCallback(kDeviceToPhone_RESP_SET_SK_SHA256);
                if (commandCallback != null) {
                    commandCallback.callback(true, null);
                }
            }
        } else if (kDeviceToPhone_RESP_SET_ID_GRP == command) {
            LogHelperLib.i("PPLPeripheral", "RESP_SET_ID_GRP");

            // Releases the worker in setSecretCodeWithCallback for the packet just answered.
            if (setSecretSemaphore != null) {
                setSecretSemaphore.countDown();
            }

            // Posts whatever setGroupIdCallback holds on every RESP_SET_ID_GRP, including the
            // replies to setSecretCodeWithCallback's packets.
            if (setGroupIdCallback != null) {
                handler.post(() -> {
                    setGroupIdCallback.callback(true, null);
                });
            }
        } else if (kDeviceToPhone_RESP_REQ_ID_GRP == command) {
            LogHelperLib.i("PPLPeripheral", "RESP_REQ_ID_GRP");

            // Byte 2 is stored as a signed byte, so 0xFF reads as -1.
            groupId = data[2];

            if (readGroupIdCallback != null) {
                handler.post(() -> {
                    readGroupIdCallback.callback(true, null);
                });
            }
        }

        /**
         * STEEL
         */

        else if (kDeviceToPhone_RESP_SET_PRM_BATT == command && isValidResponse) {
            /**
             * RESP SET PRM BATT
             */
            batteryFeature = sentBatteryFeature;
            LogHelperLib.i("PPLPeripheral", "RESP_SET_PRM_BATT");

            // The acknowledgement's bytes are not parsed. The callback receives the copy of the
            // feature that was sent, and it runs synchronously without being removed.
            BleResultCallback commandCallback = getCommandResultCallback(command, SteelBatteryFeature.class);

            if (commandCallback != null) {
                commandCallback.callback(true, null, batteryFeature);
            }
        } else if (kDeviceToPhone_RESP_GET_PRM_BATT == command && isValidResponse) {
            /**
             * RESP GET PRM BATT
             */
            batteryFeature = new SteelBatteryFeature();
            // The whole reply is handed to initWithData, which keeps its header positions.
            batteryFeature.initWithData(ByteBuffer.wrap(data));

            LogHelperLib.i("PPLPeripheral", "RESP_GET_PRM_BATT");

            BleResultCallback commandCallback = getCommandResultCallback(command, SteelBatteryFeature.class);

            if (commandCallback != null) {
                commandCallback.callback(true, null, batteryFeature);
            }
        } else if (kDeviceToPhone_RESP_REQ_STS_BATT == command && isValidResponse) {
            /**
             * RESP REQ STS BATT
             */
            batteryStatus = new SteelBatteryStatus();
            // Replies to both readBatteryStatusCallback and sendBatteryReplaceCommandCallback are
            // parsed here, and the callback runs synchronously.
            batteryStatus.initWithData(ByteBuffer.wrap(data));

            LogHelperLib.i("PPLPeripheral", "RESP_REQ_STS_BATT");

            BleResultCallback commandCallback = getCommandResultCallback(command, SteelBatteryStatus.class);

            if (commandCallback != null) {
                commandCallback.callback(true,  null, batteryStatus);
            }
        } else {
            // Unknown opcodes and replies rejected by the authentication gate are passed to the
            // superclass.
            super.didReceiveCommand(command, data);
        }
    }
}
