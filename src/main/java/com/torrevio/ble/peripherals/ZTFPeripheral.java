/*
 * Drives a Bluetooth lock by wrapping small framed telegrams inside the secure command channel
 * inherited from SteelPeripheral. Each public request builds a payload of STX, length byte and
 * command byte, plus any arguments. sendZTFTelegram appends an XOR checksum and ETX, cuts the
 * result into segments of up to 16 bytes, and sends each segment behind a three-byte header.
 * Replies arrive through didReceiveCommand, which strips that header and passes the telegram to
 * didReceiveTelegram. There the echoed command byte selects the callback registered at send time
 * and decides which public fields, such as lockStatus or timeDelay, are updated; callbacks are
 * posted to the inherited handler.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ZTFPeripheral extends SteelPeripheral {

    public final static String TAG = "ZTFPeripheral";

    /**
     * Framing bytes: a telegram opens with STX and closes with ETX, and the fourth byte of a reply
     * is compared with ACK, so NAK or any other value there is treated as failure.
     */
    public final static byte kZTF_STX = 0x02;
    public final static byte kZTF_ETX = 0x03;
    public final static byte kZTF_ACK = 0x06;
    public final static byte kZTF_NAK = (byte) 0x15;

    /**
     * Command bytes travel in the third telegram byte; the reply echoes the same byte in the same
     * place, and didReceiveTelegram uses it to pick both its branch and the stored callback.
     */
    public final static byte kZTF_OPEN_AUTOCLOSE = (byte) 0xA0;
    public final static byte kZTF_OPEN_HOLD = (byte) 0xA1;
    public final static byte kZTF_CLOSE = (byte) 0xA2;
    public final static byte kZTF_SET_AUTOCLOSE_TIME = (byte) 0xB0;
    public final static byte kZTF_SET_TIME_DELAY = (byte) 0xB1;
    public final static byte kZTF_REQUEST_STATUS = (byte) 0xC0;
    public final static byte kZTF_READ_TIME_DELAY = (byte) 0xC1;
    public final static byte kZTF_READ_AUTOCLOSE_TIME = (byte) 0xC2;
    public final static byte kZTF_UPLOAD_DATASET = (byte) 0xD3;
    public final static byte kZTF_DOWNLOAD_DATASET = (byte) 0xD4;

    /**
     * Error codes expected in the fifth byte of a failed reply; errorWith and exceptionWith turn
     * them into messages, and kZTF_ERROR_UNDEFINED is also used when a reply has no fifth byte.
     */
    public final static byte kZTF_ERROR_CHECKSUM = (byte) 0xF4;
    public final static byte kZTF_ERROR_COMMAND = (byte) 0xF1;
    public final static byte kZTF_ERROR_BLOCKED = (byte) 0xF3;
    public final static byte kZTF_ERROR_UNDEFINED = (byte) 0xFF;
    public final static byte kZTF_ERROR_DATA_OUT_RANGE = (byte) 0xF2;
    public final static byte kZTF_INVALID_LOCK_COND = (byte) 0xF5;

    /**
     * Outer command codes for the BLE layer: each telegram segment is sent under 0xB0 and replies
     * come back under 0x30. The equal value of kZTF_SET_AUTOCLOSE_TIME does not clash, since that
     * one only appears inside a telegram.
     */
    public final static byte kPhoneToDevice_ZTF_SEND_COMM = (byte) 0xB0;
    public final static byte kDeviceToPhone_ZTF_RESP_SEND_COMM = (byte) 0x30;

    /**
     * One value per bit of the status byte, in the order 0x01 through 0x80 in which
     * didReceiveTelegram tests them.
     */
    public enum ZTFLockStatus {
        ZTFBoltOpened,
        ZTFBoltLocking,
        ZTFBoltLocked,
        ZTFBoltBlocked,
        ZTFOperationRunning,
        ZTFTimeDelayRunning,
        ZTFLowBattery,
        ZTFOpenedEmergency
    }

    /**
     * Stays null until the first acknowledged status reply with a recognised bit; a later reply
     * with no bit set keeps the previous value.
     */
    public ZTFLockStatus lockStatus;

    private final int MAX_SEQUENCER_SIZE = 16;

    /**
     * Arguments of the last set request, kept so an acknowledged reply can update the public
     * fields without the lock echoing the values back.
     */
    private byte sentAutocloseTime;
    private byte sentTimeDelay;
    /**
     * Values read back from the lock; timeDelay and openingWindow are also copied from the sent
     * values once a set request is acknowledged.
     */
    public byte autocloseTime;
    public byte timeDelay;

    private byte sentOpeningWindow;
    public byte openingWindow;

    /**
     * Countdown bytes taken from a status reply whose status byte reports a running time delay.
     */
    private byte timeDelayRemainingTime;
    private byte openingWindowRemainingTime;

    /**
     * Segments of the most recently sent telegram; cleared and rebuilt on each send.
     */
    private final List<byte[]> outputSequencer;
    private final List<byte[]> inputSequencer;

    public ZTFPeripheral(BluetoothDevice device, String bleDeviceName, Context context, STLCentralManager stlCentralManager) {
        super(device, bleDeviceName, context, stlCentralManager);

        authCommandToSend = kZTF_OPEN_AUTOCLOSE;

        outputSequencer = new ArrayList<>();
        inputSequencer = new ArrayList<>();
    }

    public void openAutocloseCallback(BluetoothResponseCallback callback) {
        // Command-only telegram: STX, length 5 (these three bytes plus checksum and ETX), then the
        // command.
        byte[] payload = {kZTF_STX, 0x05, kZTF_OPEN_AUTOCLOSE};
        sendZTFTelegram(payload, callback);
    }

    public void openHoldModeCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_OPEN_HOLD};
        sendZTFTelegram(payload, callback);
    }

    public void closeCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_CLOSE};
        sendZTFTelegram(payload, callback);
    }

    public void sendAutocloseTime(byte autocloseTime, BluetoothResponseCallback callback) {
        // Length 6 covers the one argument byte on top of the five framing and command bytes.
        byte[] payload = {kZTF_STX, 0x06, kZTF_SET_AUTOCLOSE_TIME, autocloseTime};
        sentAutocloseTime = autocloseTime;
        sendZTFTelegram(payload, callback);
    }

    public void sendTimeDelay(byte timeDelay, byte openingWindow, BluetoothResponseCallback callback) {
        // Length 7 for two argument bytes; the values are stored so didReceiveTelegram can apply
        // them once the lock answers with ACK.
        byte[] payload = {kZTF_STX, 0x07, kZTF_SET_TIME_DELAY, timeDelay, openingWindow};
        sentTimeDelay = timeDelay;
        sentOpeningWindow = openingWindow;
        sendZTFTelegram(payload, callback);
    }

    public void requestLockStatusCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_REQUEST_STATUS};
        sendZTFTelegram(payload, callback);
    }

    public void readTimeDelayConfigurationCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_READ_TIME_DELAY};
        sendZTFTelegram(payload, callback);
    }

    public void readAutocloseTimeCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_READ_AUTOCLOSE_TIME};
        sendZTFTelegram(payload, callback);
    }

    public void uploadDataset(byte[] dataset, int size, BluetoothResponseCallback callback) {
        // The buffer holds STX, a placeholder length, the command and size data bytes; dataset
        // must not be longer than size, or put throws BufferOverflowException, while a shorter one
        // leaves zero bytes at the end.
        byte[] payload = ByteBuffer.allocate(size + 3)
                .put(kZTF_STX)
                .put((byte) 0x00) // telegram length to be put
                .put(kZTF_UPLOAD_DATASET)
                .put(dataset)
                .array();
        // With a 4-byte dataset and size 4 the buffer is 7 bytes, so the length byte becomes 9.
        size = payload.length;
        // the telegram length counts the checksum and ETX bytes sendZTFTelegram adds
        payload[1] = (byte) (size + 2);
        sendZTFTelegram(payload, callback);
    }

    public void downloadDatasetCallback(BluetoothResponseCallback callback) {
        byte[] payload = {kZTF_STX, 0x05, kZTF_DOWNLOAD_DATASET};
        sendZTFTelegram(payload, callback);
    }

    /**
     * Requires a live connection and authentication; if either is missing, the callback, when
     * given, is told at once with code 0 and nothing is registered or sent. The payload must
     * already start with STX, length and command, since payload[1] seeds the checksum and
     * payload[2] keys the callback.
     */
    private void sendZTFTelegram(byte[] payload, BluetoothResponseCallback callback) {
        if (!isConnected()) {
             LogHelperLib.e(TAG, "ILLEGAL STATE: not connected");
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(0, "not connected"));
            return;
        }
        if (!isAuthenticated) {
             LogHelperLib.e(TAG, "ILLEGAL STATE: not authenticated");
            if (callback != null)
                callback.callback(false, new BluetoothResponseException(0, "not authenticated"));
            return;
        }

        // Keyed by the command byte because the reply echoes it in the same position, where
        // didReceiveTelegram looks it up.
        if (callback != null)
            callbackMap.put(payload[2], callback);

        // Shared send state in the superclass is set before any segment goes out: the wrapper
        // command, its expected 0x30 reply and the need for authentication.
        commandToSend = kPhoneToDevice_ZTF_SEND_COMM;
        setExpectedCommandResponse(kDeviceToPhone_ZTF_RESP_SEND_COMM);
        commandToSendRequiresAuthentication = true;

        // Each sent segment is prefixed with *3* bytes,
        // so we send the request in chunks of 16 bytes.
        // the last one is sent with 0xFF to mark it as the last one

        byte[] telegram = new byte[payload.length + 2];
        System.arraycopy(payload, 0, telegram, 0, payload.length);
        // XOR over every byte from the length byte to the last payload byte, STX excluded. For
        // {02, 05, A0} it is 05 ^ A0 = A5, giving the telegram 02 05 A0 A5 03.
        byte checksum = payload[1];
        for (int i = 2; i < payload.length; i++) {
            checksum = (byte) (checksum ^ payload[i]);
        }
        telegram[telegram.length-2] = checksum;
        telegram[telegram.length-1] = kZTF_ETX;

        // split the telegram into segments of at most 16 bytes
        outputSequencer.clear();
        // remainingSize counts bytes not yet copied and telegramSize the next chunk. For a 20-byte
        // telegram the first pass copies 16 bytes from offset 0 leaving 4, the second copies those
        // 4 from offset 16 and stops; 16 bytes or fewer give one segment.
        int remainingSize = telegram.length;
        int telegramSize = telegram.length;
        while (true) {
            if (telegramSize > 16) {
                telegramSize = 16;
            }
            byte[] sequenced = new byte[telegramSize];
            int offset = telegram.length - remainingSize;
            remainingSize -= telegramSize;
            System.arraycopy(telegram, offset, sequenced, 0, telegramSize);
            outputSequencer.add(sequenced);
            if (remainingSize <= 0) {
                break;
            }
            telegramSize = remainingSize;
        }

        LogHelperLib.e(TAG, "ZTF telegram: " + telegram);
        LogHelperLib.e(TAG, "sequencer content: " + outputSequencer);

        for (int i = 0; i < outputSequencer.size(); i++) {
            byte[] segment = outputSequencer.get(i);
            // Segments are numbered from 1 and the last is marked 0xFF instead, so two segments
            // carry 1 and 0xFF, and a single segment carries 0xFF alone.
            byte sequencerCount = (i == (outputSequencer.size() - 1)) ? (byte) 0xFF : (byte) (i+1);
            byte[] command = new byte[segment.length + 3];
            // Each segment goes out as 0xB0, 0xB0, count, then the segment bytes; the same
            // callback object is handed to every sendSecureCommand call.
            command[0] = kPhoneToDevice_ZTF_SEND_COMM;
            command[1] = kPhoneToDevice_ZTF_SEND_COMM;
            command[2] = sequencerCount;
            System.arraycopy(segment, 0, command, 3, segment.length);
            // secure command - already connected
            sendSecureCommand("downloadDatasetCallback", command, callback);
        }
    }

    /**
     * Handles only 0x30 replies while authenticated; every other command, and 0x30 when not
     * authenticated, goes to SteelPeripheral. The first three payload bytes are a header whose
     * third byte is the segment count, and the rest is the lock's telegram.
     */
    @Override
    public void didReceiveCommand(byte command, byte[] payload) throws Exception {
        final boolean isAuthenticated = this.isAuthenticated;

        if (kDeviceToPhone_ZTF_RESP_SEND_COMM == command && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_SEND_COMM");
            // A payload without the three header bytes fails the pending responseCommandCallback
            // instead of reaching the copy below.
            if (payload == null || payload.length < 3) {
                LogHelperLib.e(TAG, "ERROR: response payload too short");
                if (responseCommandCallback != null) {
                    handler.post(() -> responseCommandCallback.callback(false,
                            new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(),
                                    "response payload too short")));
                }
                return;
            }
            byte sequencerCount = payload[2];
            // As a signed byte the final marker 0xFF reads as -1, so it and any other negative
            // count take the else branch and are parsed as a whole telegram; counts from 0 to 127
            // are only logged.
            if (0xFF != sequencerCount && sequencerCount >= 0) {
                // receiving more than 16 bytes
                LogHelperLib.e(TAG, "INPUT SEQUENCER NOT IMPLEMENTED YET");
            } else {
                byte[] receivedTelegram = new byte[payload.length - 3];
                System.arraycopy(payload, 3, receivedTelegram, 0, receivedTelegram.length);
                didReceiveTelegram(receivedTelegram);
            }
            // Reports success for the BLE exchange whether or not the telegram inside carried ACK;
            // the outcome of the lock command reaches the callback stored in callbackMap.
            if (responseCommandCallback != null) {
                handler.post(() -> responseCommandCallback.callback(true, null));
            }
        } else {
            super.didReceiveCommand(command, payload);
        }
    }

    /**
     * Parses a reply laid out as STX, length, command, status and optional data. Only command
     * bytes with a branch below are handled, and only while authenticated; otherwise the telegram
     * is dropped and its stored callback is not called.
     */
    public void didReceiveTelegram(byte[] receivedTelegram) {
        final boolean isAuthenticated = this.isAuthenticated;
        final byte telegram[] = receivedTelegram;

        // Four bytes are the minimum for STX, length, command and status; shorter or null input
        // fails the pending responseCommandCallback.
        if (telegram == null || telegram.length < 4) {
            LogHelperLib.e(TAG, "FATAL ERROR: telegram too short");
            if (responseCommandCallback != null) {
                handler.post(() -> responseCommandCallback.callback(false,
                        new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(),
                                "telegram too short")));
            }
            return;
        }

        if (kZTF_STX != telegram[0]) {
            // fatal error: stx not found. exit now
            LogHelperLib.e(TAG, "FATAL ERROR: STX not found");
            if (responseCommandCallback != null) {
                handler.post(() -> responseCommandCallback.callback(false,
                        new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(),
                                "STX not found")));
            }
            return;
        }
        byte telegramLength = telegram[1];
        byte telegramComand = telegram[2];
        // Only an exact ACK counts as success. The fifth byte is read as the error code, or
        // kZTF_ERROR_UNDEFINED stands in when the reply stops after the status byte.
        boolean success = (kZTF_ACK == telegram[3]);
        final byte errorByte = telegram.length > 4 ? telegram[4] : kZTF_ERROR_UNDEFINED;

        LogHelperLib.i(TAG, String.format("didReceiveTelegram command: %x - length: %d", telegramComand, telegramLength));
        // Looked up with get, not removed, so the same callback can fire again for a later reply
        // with the same command byte.
        final BluetoothResponseCallback callback = callbackMap.get(telegramComand);

        if (kZTF_OPEN_AUTOCLOSE == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_OPEN_AUTOCLOSE");

            if (callback != null) {
                final boolean finalSuccess = success;
                // Posted to the handler rather than run inline; the exception is built inside the
                // posted task from the captured error byte.
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_OPEN_HOLD == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_OPEN_HOLD");

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_CLOSE == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_CLOSE");

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_SET_AUTOCLOSE_TIME == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_SET_AUTOCLOSE_TIME");

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_SET_TIME_DELAY == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_SET_TIME_DELAY");
            // The lock does not echo the new values, so the ones remembered by sendTimeDelay are
            // applied only on ACK.
            if (success) {
                timeDelay = sentTimeDelay;
                openingWindow = sentOpeningWindow;
            }

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_REQUEST_STATUS == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_REQUEST_STATUS");

            if (success) {
                // Bits are tested from 0x01 upward and the first set bit wins, so 0x24 gives
                // ZTFBoltLocked even though 0x20 is also set. A zero byte, or a reply with no
                // fifth byte, matches nothing and leaves lockStatus unchanged.
                byte lockStatusByte = telegram.length > 4 ? telegram[4] : 0;
                if ((lockStatusByte & 0x01) == 0x01) {
                    lockStatus = ZTFLockStatus.ZTFBoltOpened;
                }
                else if ((lockStatusByte & 0x02) == 0x02) {
                    lockStatus = ZTFLockStatus.ZTFBoltLocking;
                }
                else if ((lockStatusByte & 0x04) == 0x04) {
                    lockStatus = ZTFLockStatus.ZTFBoltLocked;
                }
                else if ((lockStatusByte & 0x08) == 0x08) {
                    lockStatus = ZTFLockStatus.ZTFBoltBlocked;
                }
                else if ((lockStatusByte & 0x10) == 0x10) {
                    lockStatus = ZTFLockStatus.ZTFOperationRunning;
                }
                else if ((lockStatusByte & 0x20) == 0x20) {
                    lockStatus = ZTFLockStatus.ZTFTimeDelayRunning;
                    // In the time-delay case the sixth byte is the remaining delay and a seventh,
                    // when present, the remaining opening window.
                    timeDelayRemainingTime = telegram[5];
                    if (telegram.length > 6) {
                        openingWindowRemainingTime = telegram[6];
                    }
                }
                else if ((lockStatusByte & 0x40) == 0x40) {
                    lockStatus = ZTFLockStatus.ZTFLowBattery;
                }
                else if ((lockStatusByte & 0x80) == 0x80) {
                    lockStatus = ZTFLockStatus.ZTFOpenedEmergency;
                }
            }

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_READ_TIME_DELAY == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_READ_TIME_DELAY");
            if (success) {
                // The fifth byte is the delay; the opening window follows only when the reply is
                // long enough to hold it.
                timeDelay = telegram[4];
                if (telegram.length > 5) {
                    openingWindow = telegram[5];
                }
            }

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }
        else if (kZTF_READ_AUTOCLOSE_TIME == telegramComand && isAuthenticated) {
            LogHelperLib.i(TAG, "RESP_READ_AUTOCLOSE_TIME");
            if (success) {
                autocloseTime = telegram[4];
            }

            if (callback != null) {
                final boolean finalSuccess = success;
                handler.post(() -> {
                    BluetoothResponseException exception = finalSuccess ? null : errorWith(errorByte);
                    callback.callback(finalSuccess, exception);
                });
            }
        }

    }

    /**
     * Maps a lock error code to an exception carrying the code itself; unknown codes get a message
     * with the code in hex, where a negative byte prints unsigned, e.g. 0xE0 as e0.
     */
    public BluetoothResponseException errorWith(byte exceptionByte) {
        switch (exceptionByte) {
            case kZTF_ERROR_CHECKSUM:
                return new BluetoothResponseException(exceptionByte, "Checksum Error");
            case kZTF_ERROR_COMMAND:
                return new BluetoothResponseException(exceptionByte, "Unknown Command");
            case kZTF_ERROR_BLOCKED:
                return new BluetoothResponseException(exceptionByte, "Blocked by external signal");
            case kZTF_ERROR_UNDEFINED:
                return new BluetoothResponseException(exceptionByte, "Undefined Error");
            case kZTF_ERROR_DATA_OUT_RANGE:
                return new BluetoothResponseException(exceptionByte, "Data out of range");
            case kZTF_INVALID_LOCK_COND:
                return new BluetoothResponseException(exceptionByte, "Invalid Lock Condition");
            default:
                return new BluetoothResponseException(exceptionByte, String.format("Exception byte not implemented yet: %x", exceptionByte));
        }
    }

    /**
     * Same mapping as errorWith, but as a plain Exception that carries only the message, not the
     * code.
     */
    public Exception exceptionWith(byte exceptionByte) {
        switch (exceptionByte) {
            case kZTF_ERROR_CHECKSUM:
                return new Exception("Checksum Error");
            case kZTF_ERROR_COMMAND:
                return new Exception("Unknown Command");
            case kZTF_ERROR_BLOCKED:
                return new Exception("Blocked by external signal");
            case kZTF_ERROR_UNDEFINED:
                return new Exception("Undefined Error");
            case kZTF_ERROR_DATA_OUT_RANGE:
                return new Exception("Data out of range");
            case kZTF_INVALID_LOCK_COND:
                return new Exception("Invalid Lock Condition");
            default:
                return new Exception(String.format("Exception byte not implemented yet: %x", exceptionByte));
        }
    }

}
