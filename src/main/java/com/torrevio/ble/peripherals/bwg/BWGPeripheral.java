/*
 * Drives a Bluetooth LE gateway device that keeps GSM, Wi-Fi and MQTT settings, on top of the
 * telegram transport inherited from SteelPeripheral. Each public read or send method builds a
 * telegram that starts with a phone-to-device command byte and names the device-to-phone code that
 * answers it. Replies come back through didReceiveCommand or didReceiveTelegram, which store the
 * decoded values in userConfiguration, connectionStatus, wifiList or debugLogs and then complete
 * the pending callback by that code. Connection status and debug log telegrams are also broadcast
 * inside the app's own package, so UI code can listen through the subscribe methods and must later
 * unsubscribe.
 */
package com.torrevio.ble.peripherals.bwg;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BWGPeripheral extends SteelPeripheral {

    public static final int BLE_CHANNEL = 1;
    /**
     * Intent action and extra names for the broadcasts sent in didReceiveTelegram; the subscribe
     * methods filter on the same two actions.
     */
    public static final String kDidReceiveConnectionStatus = "kDidReceiveConnectionStatus";
    public static final String kDidReceiveDebugLog = "kDidReceiveDebugLog";
    public static final String EXTRA_CONN_STATUS = "EXTRA_CONN_STATUS";
    public static final String EXTRA_DEBUG_LOG = "EXTRA_DEBUG_LOG";
    /**
     * Program mode the device last reported or confirmed; it only changes when a program-key reply
     * is handled.
     */
    public BWGUserConfiguration.BWGProgramMode mode;
    /**
     * Mode requested by sendProgramDeviceCallback, held until the device acknowledges it and then
     * copied into mode.
     */
    private BWGUserConfiguration.BWGProgramMode sentMode;
    /**
     * Filled one entry per reply during a Wi-Fi scan and cleared at the start of each new scan.
     */
    public final ArrayList<BWGWifiSSID> wifiList = new ArrayList<BWGWifiSSID>();
    /**
     * Newest entry first, because received logs and lost-message placeholders are inserted at
     * index 0.
     */
    public final ArrayList<BWGDebugLog> debugLogs = new ArrayList<BWGDebugLog>();

    /**
     * History of parsed status telegrams, newest first, as each one is inserted at index 0.
     */
    private final List<BWGConnectionStatus> connectionStatuses = new ArrayList<BWGConnectionStatus>();
    /**
     * Local copy of the device settings; each GET reply overwrites one field, and the no-argument
     * sendConfigurationParamsCallback sends this object.
     */
    public BWGUserConfiguration userConfiguration = BWGUserConfiguration.buildDefaultConfiguration();
    /**
     * Maps a regular expression over a log line to a message key or a format string. Two patterns
     * share one key, and the generic CME pattern also matches lines caught by the 569 pattern;
     * HashMap iteration order is unspecified, so code that scans these entries cannot rely on the
     * specific one being tried first.
     */
    public HashMap<String, String> debugLogsRegexFilters = new HashMap<String, String>() {{
        put("(?:.*)(Indication from WiFi: ERROR)(?:.*)", "log_error_wifi_password_network");
        put("(?:.*)(WiFi Command: AT\\+WA=)(?:.*)(-> ERROR)", "log_error_wifi_password_network");
        put("(?:.*)(WiFi Command: AT\\+DNSLOOKUP=)(?:.*)(-> ERROR)", "log_error_wifi_dnslookup_failed");
        put("(?:.*)(WiFi Command Timeout: AT\\+NCTCP=)(?:.*)", "log_error_tcp_timeout");
        put("(?:.*)(CME ERROR: 569)(?:.*)", "log_error_invalid_apn");
        put("(?:.*)(CME ERROR:)(?:.*)", "GSM CME generic error: %s - call support and ask for CME ERROR");
    }};
    /**
     * Latest parsed status, read by the power level getters; until a status reply arrives it holds
     * a default-constructed object.
     */
    public BWGConnectionStatus connectionStatus = new BWGConnectionStatus();

    /**
     * Gives each debug log its receive time with milliseconds. SimpleDateFormat keeps mutable
     * state, so this one instance should be used from one thread at a time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    // Phone to Device Commands
    public static final byte kPhoneToDevice_BWG_REQ_PRG_KEY = (byte)0xBB;
    /**
     * In these tables each response code is its request code with the top bit flipped, for example
     * 0x01 to 0x81, 0x1A to 0x9A and 0xBB to 0x3B.
     */
    public static final byte kPhoneToDevice_BWG_SET_PRG_KEY = (byte)0xBA;

    public static final byte kPhoneToDevice_BWG_SET_APN = 0x01;
    public static final byte kPhoneToDevice_BWG_SET_USER_GSM = 0x02;
    public static final byte kPhoneToDevice_BWG_SET_PSWD_GSM = 0x03;
    public static final byte kPhoneToDevice_BWG_SET_AP_WIFI = 0x04;
    public static final byte kPhoneToDevice_BWG_SET_PSWD_WIFI = 0x05;
    public static final byte kPhoneToDevice_BWG_SET_URL_MQTT = 0x06;
    public static final byte kPhoneToDevice_BWG_SET_PORT_MQTT = 0x07;
    public static final byte kPhoneToDevice_BWG_SET_USER_MQTT = 0x08;
    public static final byte kPhoneToDevice_BWG_SET_PWD_MQTT = 0x09;
    public static final byte kPhoneToDevice_BWG_SET_PARAMS = 0x0A;
    public static final byte kPhoneToDevice_BWG_SET_PING_MQTT = 0x0B;

    public static final byte kPhoneToDevice_BWG_GET_APN = 0x11;
    public static final byte kPhoneToDevice_BWG_GET_USER_GSM = 0x12;
    public static final byte kPhoneToDevice_BWG_GET_PSWD_GSM = 0x13;
    public static final byte kPhoneToDevice_BWG_GET_AP_WIFI = 0x14;
    public static final byte kPhoneToDevice_BWG_GET_PSWD_WIFI = 0x15;
    public static final byte kPhoneToDevice_BWG_GET_URL_MQTT = 0x16;
    public static final byte kPhoneToDevice_BWG_GET_PORT_MQTT = 0x17;
    public static final byte kPhoneToDevice_BWG_GET_USER_MQTT = 0x18;
    public static final byte kPhoneToDevice_BWG_GET_PWD_MQTT = 0x19;
    public static final byte kPhoneToDevice_BWG_GET_PARAMS = 0x1A;
    public static final byte kPhoneToDevice_BWG_GET_PING_MQTT = 0x1B;

    public static final byte kPhoneToDevice_BWG_GET_CONN_STATUS = 0x30;
    public static final byte kPhoneToDevice_BWG_GET_FW_VERSION = 0x20;

    public static final byte kPhoneToDevice_BWG_READ_SSID = 0x32;
    public static final byte kPhoneToDevice_BWG_SET_DEBUG_LOGS = 0x33;


    // Device To Phone Responses
    public static final byte kDeviceToPhone_BWG_RESP_REQ_PRG_KEY = 0x3B;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PRG_KEY = 0x3A;

    public static final byte kDeviceToPhone_BWG_RESP_SET_APN = (byte) 0x81;
    public static final byte kDeviceToPhone_BWG_RESP_SET_USER_GSM = (byte) 0x82;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PSWD_GSM = (byte) 0x83;
    public static final byte kDeviceToPhone_BWG_RESP_SET_AP_WIFI = (byte) 0x84;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PSWD_WIFI = (byte) 0x85;
    public static final byte kDeviceToPhone_BWG_RESP_SET_URL_MQTT = (byte) 0x86;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PORT_MQTT = (byte) 0x87;
    public static final byte kDeviceToPhone_BWG_RESP_SET_USER_MQTT = (byte) 0x88;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PWD_MQTT = (byte) 0x89;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PARAMS = (byte) 0x8A;
    public static final byte kDeviceToPhone_BWG_RESP_SET_PING_MQTT = (byte) 0x8B;

    public static final byte kDeviceToPhone_BWG_RESP_GET_APN = (byte) 0x91;
    public static final byte kDeviceToPhone_BWG_RESP_GET_USER_GSM = (byte) 0x92;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PSWD_GSM = (byte) 0x93;
    public static final byte kDeviceToPhone_BWG_RESP_GET_AP_WIFI = (byte) 0x94;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PSWD_WIFI = (byte) 0x95;
    public static final byte kDeviceToPhone_BWG_RESP_GET_URL_MQTT = (byte) 0x96;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PORT_MQTT = (byte) 0x97;
    public static final byte kDeviceToPhone_BWG_RESP_GET_USER_MQTT = (byte) 0x98;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PWD_MQTT = (byte) 0x99;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PARAMS = (byte) 0x9A;
    public static final byte kDeviceToPhone_BWG_RESP_GET_PING_MQTT = (byte) 0x9B;

    public static final byte kDeviceToPhone_BWG_RESP_GET_CONN_STATUS = (byte) 0xB0;
    public static final byte kDeviceToPhone_BWG_RESP_GET_FW_VERSION = (byte) 0xA0;
    public static final byte kDeviceToPhone_BWG_DEBUG_LOG = (byte)0xB4;

    public static final byte kDeviceToPhone_BWG_RESP_READ_SSID = (byte) 0xB2;
    public static final byte kDeviceToPhone_BWG_RESP_SET_DEBUG_LOGS = (byte) 0xB3;

    /**
     * Skips byte 0 and reads the next four bytes as a big-endian int, so a reply shorter than five
     * bytes throws BufferUnderflowException. Example: {0x9B, 0x00, 0x00, 0x00, 0x3C} gives 60.
     * Bytes after the fifth are ignored.
     */
    private static int readIntResponsePayload(byte[] f)
    {
        ByteBuffer buffer = ByteBuffer.wrap(f, 1, f.length - 1);
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer.getInt();
    }

    /**
     * Decodes every byte after byte 0 as ASCII; a one-byte telegram gives an empty string.
     * Charset.decode replaces bytes above 0x7F with the replacement character instead of throwing.
     * StandardCharsets exists only from API 19, hence the lookup by name on older releases.
     */
    private static String readStringResponsePayload(byte[] f)
    {
        ByteBuffer buffer = ByteBuffer.wrap(f, 1, f.length - 1);
        Charset charset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StandardCharsets.US_ASCII : Charset.forName("ASCII");
        return charset.decode(buffer).toString();
    }

    @Override
    public BWGUserConfiguration getUserConfiguration() {
        return this.userConfiguration;
    }

    /**
     * Returns the internal list itself, not a copy; new statuses keep being inserted at its front.
     */
    public List<BWGConnectionStatus> getConnectionStatuses() {
        return connectionStatuses;
    }

    public BWGPeripheral(BluetoothDevice device, String advName, Context context, STLCentralManager centralManager) {
        super(device, advName, context, centralManager);
    }

    /**
     * The reply carries one mode byte, decoded in didReceiveCommand before the callback fires.
     */
    public void readProgramDeviceCallback(BluetoothResponseCallback callback){
        sendResultCommand("readProgramDevice", kPhoneToDevice_BWG_REQ_PRG_KEY, kDeviceToPhone_BWG_RESP_REQ_PRG_KEY, callback);
    }

    /**
     * Only the first of the nine allocated bytes is written: 1 for Central, 0 for every other
     * mode, and the remaining eight stay zero. The requested mode is stored now but becomes the
     * current mode only when the set-key reply arrives.
     */
    public void sendProgramDeviceCallback(BWGUserConfiguration.BWGProgramMode mode, BluetoothResponseCallback callback){
        this.sentMode = mode;
        ByteBuffer payload = ByteBuffer.allocate(9);
        payload.put(BWGUserConfiguration.BWGProgramMode.Central == mode ? (byte) 1 : (byte) 0);
        sendResultCommand("sendProgramDevice", kPhoneToDevice_BWG_SET_PRG_KEY, payload, kDeviceToPhone_BWG_RESP_SET_PRG_KEY, callback);
    }

    /**
     * A null value makes sendStringTelegramCallback build a one-byte telegram holding just the
     * command, the form used by every GET request here.
     */
    private void sendCommandCallback(String name, byte command, byte response, BluetoothResponseCallback callback){
        sendStringTelegramCallback(name, null, command, response, callback);
    }

    /**
     * Builds command plus a two-byte big-endian char. Example: 60 gives {0x0B, 0x00, 0x3C}. The
     * buffer is handed over with its position at the end, exactly as the string variant does.
     */
    private void sendCharTelegramCallback(String name, char value, byte command, byte response, BluetoothResponseCallback callback){
        LogHelperLib.i("PPLPeripheral" ,"sendCharTelegram PPLPeripheral");
        ByteBuffer payload = ByteBuffer.allocate(3);
        payload.put(command);
        payload.putChar(value);
        sendTelegram(name, payload, response, callback);
    }

    /**
     * Telegram is the command byte followed by the value's ASCII bytes with no length prefix or
     * terminator, so "abc" becomes four bytes. Characters outside ASCII are encoded as '?' by
     * getBytes, and an empty string gives the same one-byte telegram as a null value.
     */
    private void sendStringTelegramCallback(String name, String value, byte command, byte response, BluetoothResponseCallback callback){
        byte[] valueBytes = null;
        int valueLength = 0;

        if(null != value){
            Charset charset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StandardCharsets.US_ASCII : Charset.forName("ASCII");
            valueBytes = value.getBytes(charset);
            valueLength = valueBytes.length;
        }

        final int bufferSize = 1 + valueLength;
        ByteBuffer telegram = ByteBuffer.allocate(bufferSize);

        telegram.put(command);

        if(null != valueBytes){
            telegram.put(valueBytes);
        }

        sendTelegram(name, telegram, response, callback);
    }

    public void readAPNCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readAPN", kPhoneToDevice_BWG_GET_APN, kDeviceToPhone_BWG_RESP_GET_APN, callback);
    }

    public void sendAPNCallback(String apn, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendAPN", apn, kPhoneToDevice_BWG_SET_APN, kDeviceToPhone_BWG_RESP_SET_APN, callback);
    }

    public void readUserGSMCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readUserGSM", kPhoneToDevice_BWG_GET_USER_GSM, kDeviceToPhone_BWG_RESP_GET_USER_GSM, callback);
    }

    public void sendUserGSMCallback(String userGsm, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendUserGSM", userGsm, kPhoneToDevice_BWG_SET_USER_GSM, kDeviceToPhone_BWG_RESP_SET_USER_GSM, callback);
    }

    public void readPwdGSMCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readPwdGSM", kPhoneToDevice_BWG_GET_PSWD_GSM, kDeviceToPhone_BWG_RESP_GET_PSWD_GSM, callback);
    }

    public void sendPwdGSMCallback(String pwdGSM, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendPwdGSM", pwdGSM, kPhoneToDevice_BWG_SET_PSWD_GSM, kDeviceToPhone_BWG_RESP_SET_PSWD_GSM, callback);
    }


    public void readAccessPointCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readAccessPoint", kPhoneToDevice_BWG_GET_AP_WIFI, kDeviceToPhone_BWG_RESP_GET_AP_WIFI, callback);
    }

    /**
     * SET replies other than the port are checked by evaluateSetResponse, which fails when the
     * device rejects the field's length.
     */
    public void sendAccessPointWiFi(String accessPoint, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendAccessPoint", accessPoint, kPhoneToDevice_BWG_SET_AP_WIFI, kDeviceToPhone_BWG_RESP_SET_AP_WIFI, callback);
    }


    public void readPwdWifiCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readPwdWifi", kPhoneToDevice_BWG_GET_PSWD_WIFI, kDeviceToPhone_BWG_RESP_GET_PSWD_WIFI, callback);
    }

    public void sendPwdWifiWiFi(String pwdWifi, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendPwdWifi", pwdWifi, kPhoneToDevice_BWG_SET_PSWD_WIFI, kDeviceToPhone_BWG_RESP_SET_PSWD_WIFI, callback);
    }

    public void readUrlMQTTCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readUrlMQTT", kPhoneToDevice_BWG_GET_URL_MQTT, kDeviceToPhone_BWG_RESP_GET_URL_MQTT, callback);
    }

    public void sendUrlMQTTWiFi(String urlMqtt, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendUrlMQTT", urlMqtt, kPhoneToDevice_BWG_SET_URL_MQTT, kDeviceToPhone_BWG_RESP_SET_URL_MQTT, callback);
    }

    public void readPortMQTTCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readPortMQTT", kPhoneToDevice_BWG_GET_PORT_MQTT, kDeviceToPhone_BWG_RESP_GET_PORT_MQTT, callback);
    }

    /**
     * The port goes out as ASCII text, while the GET reply is parsed as a two-byte binary number;
     * its SET reply is always reported as a success.
     */
    public void sendPortMQTTCallback(String portMQTT, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendPortMQTT", portMQTT, kPhoneToDevice_BWG_SET_PORT_MQTT, kDeviceToPhone_BWG_RESP_SET_PORT_MQTT, callback);
    }

    public void readUserMQTTCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readUserMQTT", kPhoneToDevice_BWG_GET_USER_MQTT, kDeviceToPhone_BWG_RESP_GET_USER_MQTT, callback);
    }

    public void sendUserMQTTCallback(String userMQTT, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendUserMQTT", userMQTT, kPhoneToDevice_BWG_SET_USER_MQTT, kDeviceToPhone_BWG_RESP_SET_USER_MQTT, callback);
    }

    public void readPwdMQTTCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readPwdMQTT", kPhoneToDevice_BWG_GET_PWD_MQTT, kDeviceToPhone_BWG_RESP_GET_PWD_MQTT, callback);
    }

    public void sendPwdMQTTCallback(String pwdMQTT, BluetoothResponseCallback callback){
        sendStringTelegramCallback("sendPwdMQTT", pwdMQTT, kPhoneToDevice_BWG_SET_PWD_MQTT, kDeviceToPhone_BWG_RESP_SET_PWD_MQTT, callback);
    }

    public void readPingMQTTCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readPingMQTT", kPhoneToDevice_BWG_GET_PING_MQTT, kDeviceToPhone_BWG_RESP_GET_PING_MQTT, callback);
    }

    /**
     * The cast keeps only the low 16 bits, so 70000 is sent as 4464 and -1 as 0xFFFF. The GET
     * reply is read back as a four-byte int.
     */
    public void sendPingMQTTCallback(int pingMQTT, BluetoothResponseCallback callback){
        sendCharTelegramCallback("sendPingMQTT", (char) pingMQTT, kPhoneToDevice_BWG_SET_PING_MQTT, kDeviceToPhone_BWG_RESP_SET_PING_MQTT, callback);
    }

    public void readConfigurationParamsCallback(BluetoothResponseCallback callback){
        sendCommandCallback("readConfigurationParams", kPhoneToDevice_BWG_GET_PARAMS, kDeviceToPhone_BWG_RESP_GET_PARAMS, callback);
    }

    public void sendConfigurationParamsCallback(BluetoothResponseCallback callback){
        sendConfigurationParamsCallback(userConfiguration, callback);
    }

    /**
     * array() returns the whole backing array of the params buffer, whatever its position or
     * limit, and it is copied after the command byte. Example: a 10-byte array gives an 11-byte
     * telegram.
     */
    public void sendConfigurationParamsCallback(BWGUserConfiguration configuration, BluetoothResponseCallback callback){
        LogHelperLib.i("PPLPeripheral" ,"kPhoneToDevice_BWG_SET_PARAMS configuration");
        byte[] configurationBytes = configuration.paramsData().array();
        ByteBuffer payload = ByteBuffer.allocate(1 + configurationBytes.length);
        payload.put(kPhoneToDevice_BWG_SET_PARAMS);
        payload.put(configurationBytes);
        sendTelegram("sendConfigurationParams", payload, kDeviceToPhone_BWG_RESP_SET_PARAMS, callback);
    }

    /**
     * Same one-byte shape as sendCommandCallback, built directly with sendTelegram.
     */
    public void readConnectionStatusCallback(BluetoothResponseCallback callback){
        ByteBuffer payload = ByteBuffer.allocate(1);
        payload.put(kPhoneToDevice_BWG_GET_CONN_STATUS);
        sendTelegram("readConnStatus", payload, kDeviceToPhone_BWG_RESP_GET_CONN_STATUS, callback);
    }

    /**
     * Starts the SSID loop: a trailing 0x00 asks for the first entry. Each reply with index 0 adds
     * one entry and triggers requestNextWifiSSID, and a reply with index 1 ends the loop and
     * completes this callback.
     */
    public void requestScanWifiCallback(BluetoothResponseCallback callback) {
        // clear wifi SSID list
        wifiList.clear();

        ByteBuffer payload = ByteBuffer.allocate(2);
        payload.put(kPhoneToDevice_BWG_READ_SSID);
        payload.put((byte) 0x00);
        sendTelegram("requestScanWifi", payload, kDeviceToPhone_BWG_RESP_READ_SSID, callback);
    }

    /**
     * Trailing 0x01 asks for the following entry. No callback is passed, so these follow-up
     * requests register none of their own.
     */
    private void requestNextWifiSSID()
    {
        ByteBuffer payload = ByteBuffer.allocate(2);
        payload.put(kPhoneToDevice_BWG_READ_SSID);
        payload.put((byte) 0x01);
        sendTelegram("requestNextSsidWifi", payload, kDeviceToPhone_BWG_RESP_READ_SSID, null);
    }

    /**
     * Start and end are cast to single bytes, so only 0 to 255 are sent unchanged; 300 becomes 44
     * and -1 becomes 0xFF. Clearing the list first stops the gap filling in didReceiveTelegram
     * from comparing against a counter from an earlier session.
     */
    public void sendDebugLogs(int start, int end, boolean resetList, BluetoothResponseCallback callback) {

        if (resetList)
            debugLogs.clear();

        ByteBuffer payload = ByteBuffer.allocate(3);
        payload.put(kPhoneToDevice_BWG_SET_DEBUG_LOGS);
        payload.put((byte) start);
        payload.put((byte) end);

        sendTelegram("sendDebugLogs", payload, kDeviceToPhone_BWG_RESP_SET_DEBUG_LOGS, callback);
    }

    @Override
    public void didReceiveCommand(byte command, byte[] telegram) throws Exception {
        if(kDeviceToPhone_BWG_RESP_SET_PRG_KEY == command){
            LogHelperLib.e("PPLPeripheral", "kDeviceToPhone_RESP_SET_PRG_KEY");

            // Sets the mode only on acknowledgement, so a request with no reply leaves the
            // previous mode in place.
            mode = sentMode;
            responseCallback(command, true, null);

        } else if(kDeviceToPhone_BWG_RESP_REQ_PRG_KEY == command){
            LogHelperLib.i("PPLPeripheral", "kDeviceToPhone_BWG_RESP_REQ_PRG_KEY");
            LogHelperLib.print_d("RESP_REQ_PRG_KEY", telegram);

            ByteBuffer buffer = ByteBuffer.wrap(telegram);
            byte byteMode = buffer.get();

            // Only 0x01 maps to Central; every other byte value, including garbage, becomes
            // Peripheral.
            mode = byteMode == 0x01 ? BWGUserConfiguration.BWGProgramMode.Central : BWGUserConfiguration.BWGProgramMode.Peripheral;
            responseCallback(command, true, null);

        } else if(kPhoneToDevice_BWG_GET_URL_MQTT == command && isAuthenticated) {
            userConfiguration.setData(ByteBuffer.wrap(telegram));
            responseCallback(command, true, null);
        } else {
            super.didReceiveCommand(command, telegram);
        }
    }

    @Override
    public void didReceiveTelegram(byte command, byte[] telegram, boolean success){
        LogHelperLib.d("PPLPeripheral", String.format("did receive telegram with command: %x", command));
        LogHelperLib.print_d("RECEIVED TELEGRAM" , telegram);

        switch(command){
            case kDeviceToPhone_BWG_RESP_GET_APN:
                userConfiguration.APN = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
            break;

            case kDeviceToPhone_BWG_RESP_GET_USER_GSM:
                userConfiguration.USER_GSM = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
            break;

            case kDeviceToPhone_BWG_RESP_GET_PSWD_GSM:
                userConfiguration.PWD_GSM = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
            break;

            case kDeviceToPhone_BWG_RESP_GET_AP_WIFI:
                userConfiguration.AP_WIFI = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
            break;

            case kDeviceToPhone_BWG_RESP_GET_PSWD_WIFI:
                userConfiguration.PWD_WIFI = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_URL_MQTT:
                userConfiguration.URL_MQTT = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_PORT_MQTT:
                // Bytes 1 and 2 are read as a signed big-endian short, so {0x97, 0x07, 0x5B} gives
                // 1883, and values above 32767 come out negative.
                ByteBuffer buffer = ByteBuffer.wrap(telegram, 1, telegram.length - 1);
                userConfiguration.PORT_MQTT = buffer.getShort();
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_USER_MQTT:
                userConfiguration.USER_MQTT = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_PWD_MQTT:
                userConfiguration.PWD_MQTT = readStringResponsePayload(telegram);
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_PING_MQTT:
                userConfiguration.PING_MQTT = readIntResponsePayload(telegram);
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_PARAMS:
                userConfiguration.setParamsData(ByteBuffer.wrap(telegram));
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_GET_CONN_STATUS:
                Log.d("PPLPeripheral", "kDeviceToPhone_BWG_RESP_GET_CONN_STATUS");
                // The parser gets the full telegram with byte 0 included, and the result becomes
                // both the current status and the head of the history.
                this.connectionStatus = new BWGConnectionStatus(ByteBuffer.wrap(telegram));
                connectionStatuses.add(0, this.connectionStatus);
                responseCallback(command, true, null);
                // Callback is removed after firing, so a later status telegram still updates state
                // and broadcasts but completes no caller.
                removeCommandResponseCallback(command);

                if (null != context) {
                    Intent intent = new Intent(kDidReceiveConnectionStatus);
                    intent.putExtra(EXTRA_CONN_STATUS, this.connectionStatus);
                    // Setting the package limits delivery to receivers in this app, matching the
                    // not-exported registration in the subscribe methods.
                    intent.setPackage(this.context.getPackageName());
                    context.sendBroadcast(intent);
                }
                break;

            case kDeviceToPhone_BWG_RESP_READ_SSID:
                // Byte 1 is the loop marker; any value other than 0 or 1 is dropped without a
                // callback, leaving the scan incomplete.
                byte index = telegram[1];

                if (index == 0x00){
                    BWGWifiSSID ssid = new BWGWifiSSID(ByteBuffer.wrap(telegram));
                    wifiList.add(ssid);
                    requestNextWifiSSID();
                } else if (0x01 == index) {
                    responseCallback(command, true, null);
                }
                break;


            case kDeviceToPhone_BWG_DEBUG_LOG:
                // Byte 1 is a signed rolling counter and the text runs from byte 2 to the end,
                // decoded with the platform default charset.
                byte messageCounter = telegram[1];
                byte[] logMessageBytes = Arrays.copyOfRange(telegram, 2, telegram.length);
                String message = new String(logMessageBytes);

                BWGDebugLog log = new BWGDebugLog(messageCounter, message, dateFormat.format(new Date()), this);

                if (debugLogs.size() > 0) {
                    BWGDebugLog lastLog = debugLogs.get(0);
                    int lastLogCounter = lastLog.getCounter();

                    // Fills gaps in the counter with placeholders. Example: last counter 5 and new
                    // counter 8 inserts 6 and 7, then 8 goes to the front. A repeated or lower
                    // counter inserts nothing, and so does the step from 127 to -128 because the
                    // byte is signed.
                    if (messageCounter > lastLogCounter + 1) {
                        while (messageCounter - lastLogCounter > 1) { // add lost messages to debug logs list
                            lastLogCounter++;
                            BWGDebugLog lostMessageLog = new BWGDebugLog(lastLogCounter, "**** lost message ****", dateFormat.format(new Date()), this);
                            debugLogs.add(0, lostMessageLog);
                        }
                    }
                }

                debugLogs.add(0, log);

                if (null != context) {
                    Intent intent = new Intent(kDidReceiveDebugLog);
                    // The cast assumes BWGDebugLog is Serializable; otherwise it throws
                    // ClassCastException before the broadcast.
                    intent.putExtra(EXTRA_DEBUG_LOG, (Serializable) log);
                    intent.setPackage(this.context.getPackageName());
                    context.sendBroadcast(intent);
                }
                break;


            case kDeviceToPhone_BWG_RESP_SET_DEBUG_LOGS:
                responseCallback(command, true, null);
                break;

            case kDeviceToPhone_BWG_RESP_SET_APN:
            case kDeviceToPhone_BWG_RESP_SET_USER_GSM:
            case kDeviceToPhone_BWG_RESP_SET_PSWD_GSM:
            case kDeviceToPhone_BWG_RESP_SET_AP_WIFI:
            case kDeviceToPhone_BWG_RESP_SET_PSWD_WIFI:
            case kDeviceToPhone_BWG_RESP_SET_URL_MQTT:
            case kDeviceToPhone_BWG_RESP_SET_USER_MQTT:
            case kDeviceToPhone_BWG_RESP_SET_PWD_MQTT:
            case kDeviceToPhone_BWG_RESP_SET_PARAMS:
                // Nine SET replies share one check on byte 1, while the port reply is handled on
                // its own below.
                evaluateSetResponse(command, telegram);
                break;

            case kDeviceToPhone_BWG_RESP_SET_PORT_MQTT:
                responseCallback(command, true, null);
                break;

            default:
                super.didReceiveTelegram(command, telegram, success);
        }
    }

    /**
     * Byte 1 is the status: 0 succeeds, and any other value fails with a size error, so a reply
     * must be at least two bytes long.
     */
    private void evaluateSetResponse(byte command, byte[] telegram){
        boolean success = false;
        BluetoothResponseException error = null;

        if(0 == telegram[1]){
            success = true;
        } else {
            error = new BluetoothResponseException(new Exception("FIELD EXCEEDS ALLOWED SIZE"));
        }

        responseCallback(command, success, error);
    }

    /**
     * Example: an ASU of 20 gives 2 * 20 - 113 = -73 dBm, and 0 gives -113. Nothing checks for
     * out-of-range modem values.
     */
    public int getGsmPowerLevel() {
        // convert the modem rssi to dBm: dbm = (2 * asu) - 113
        return 2 * this.connectionStatus.gsmRssi - 113;
    }

    public int getWifiPowerLevel() {
        // Returned as stored, with no conversion, unlike the GSM level.
        return this.connectionStatus.wifiRssi;
    }

    /**
     * From API 33 a receiver registered at runtime must state whether it is exported; not exported
     * is enough because the broadcasts are addressed to this package. Each subscription must be
     * undone through unsubscribe.
     */
    public void subscribeConnectionStatus(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter();
        filter.addAction(kDidReceiveConnectionStatus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void subscribeDebugLogs(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter();
        filter.addAction(kDidReceiveDebugLog);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregistering a receiver that is not registered makes Context throw
     * IllegalArgumentException.
     */
    public void unsubscribe(Context context, BroadcastReceiver receiver){
        context.unregisterReceiver(receiver);
    }

    /**
     * Numeric levels that grow with detail, from NONE at 0 to DEBUG at 3.
     */
    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_ERROR = 1;
    public static final int LOG_LEVEL_INFO = 2;
    public static final int LOG_LEVEL_DEBUG = 3;
}
