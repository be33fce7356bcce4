/*
 * Sends lock commands to a BLE peripheral and turns its replies into callbacks and public state
 * fields. Each command method builds a short message and passes it to sendWittkoppTelegram. That
 * method frames the message with a checksum and ETX, splits the frame into chunks of at most 16
 * bytes and sends each chunk as a secure SEND_COMM packet through the inherited SteelPeripheral
 * methods. Replies arrive in didReceiveTelegram, which checks the frame start, reads the ACK byte
 * and updates the fields for the matching command. It then posts the result to the callback stored
 * by the last send. Commands are only sent while the peripheral is connected and authenticated.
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

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class can send commands to a Wittkopp peripheral and receive its responses.
 */
public class WittkoppPeripheral extends SteelPeripheral {

    // attributes
    public static final String TAG = WittkoppPeripheral.class.getSimpleName();

    /**
     * Set from the status byte of a REQUEST_STATUS reply. Only one value is kept, even when the
     * peripheral reports several status bits at once.
     */
    public enum LockStatus {BoltOpened, BoltLocking, BoltLocked, BoltBlocked, OperationRunning, TimeDelayRunning, LowBattery, OpenedEmergency}

    // max size of one chunk of the msg sequencer
    public static final int MAX_SEQUENCER_SIZE = 16;

    // define wittkop specific commands
    public static final byte kPhoneToDevice_SEND_COMM = (byte) 0xB0;
    /**
     * Frame delimiters inside a telegram: STX starts every outgoing message and every reply. ETX
     * closes outgoing frames after the checksum.
     */
    public static final byte kWittkopp_STX = (byte) 0x02;
    public static final byte kWittkopp_ETX = (byte) 0x03;
    /**
     * A reply counts as successful only when its fourth byte (index 3) equals ACK. Any other value
     * is treated as failure, and the next byte is read as an error code.
     */
    public static final byte kWittkopp_ACK = (byte) 0x06;
    public static final byte kWittkopp_NAK = (byte) 0x15;

    /**
     * Command codes are the third byte of a telegram, and replies echo them at the same place to
     * select their handling. SET_AUTOCLOSE_TIME shares the value 0xB0 with the outer SEND_COMM
     * packet command, but the two sit at different layers of the packet.
     */
    public static final byte kWittkopp_REQUEST_STATUS = (byte) 0xC0;
    public static final byte kWittkopp_SET_AUTOCLOSE_TIME = (byte) 0xB0;
    public static final byte kWittkopp_READ_TIME_DELAY = (byte) 0xC1;
    public static final byte kWittkopp_READ_AUTOCLOSE_TIME = (byte) 0xC2;
    public static final byte kWittkopp_SET_TIME_DELAY = (byte) 0xB1;

    public static final byte kWittkopp_OPEN_AUTOCLOSE = (byte) 0xA0;
    public static final byte kWittkopp_OPEN_HOLD = (byte) 0xA1;
    public static final byte kWittkopp_CLOSE = (byte) 0xA2;

    public static final byte kWittkopp_UPLOAD_DATASET = (byte) 0xD3;
    public static final byte kWittkopp_DOWNLOAD_DATASET = (byte) 0xD4;

    /**
     * Error codes that the peripheral places at index 4 of a failed reply. exceptionWith turns
     * them into exceptions with readable messages.
     */
    public static final byte kWittkopp_ERROR_UNDEFINED = (byte) 0xFF;
    public static final byte kWittkopp_INVALID_LOCK_COND = (byte) 0xF5;
    public static final byte kWittkopp_ERROR_CHECKSUM = (byte) 0xF4;
    public static final byte kWittkopp_ERROR_COMMAND = (byte) 0xF1;
    public static final byte kWittkopp_ERROR_BLOCKED = (byte) 0xF3;
    public static final byte kWittkopp_ERROR_DATA_OUT_RANGE = (byte) 0xF2;

    // Peripheral answers to a command
    public static final byte kDeviceToPhone_RESP_SEND_COMM = (byte) 0x30;

    // Wittkopp related stuff
    public LockStatus lockStatus;

    // telegram sequencing
    private final int currentInputSequence = 0;
    private final ArrayList<byte[]> inputSequencer = new ArrayList<>();
    private final int currentOutputSequence = 0;
    /**
     * Rebuilt on every send. It holds the chunks of the most recent frame in sending order.
     */
    private final ArrayList<byte[]> outputSequencer = new ArrayList<>();

    // attributes
    public int timeDelay;
    /**
     * Updated from successful READ_TIME_DELAY and SET_TIME_DELAY replies. The values come from
     * signed bytes, so a raw 0x80–0xFF becomes negative.
     */
    public int openingWindow;
    public int autocloseTime;

    /**
     * Only set when a status reply reports the time-delay bit as the lowest set bit. Otherwise
     * they keep their earlier values.
     */
    public int timeDelayRemainingTime;
    public int openingWindowRemainingTime;

    // store the initial sent time delay and opening window state
    private int sentTimeDelay;
    /**
     * Values remembered at send time. On an ACK to SET_TIME_DELAY, sentTimeDelay and
     * sentOpeningWindow are copied into the public fields, because that reply does not echo them
     * back.
     */
    private int sentOpeningWindow;
    private int sentAutocloseTime;

    // constructor
    public WittkoppPeripheral(
            BluetoothDevice device,
            String remoteName, Context context,
            STLCentralManager centralManager
    ) {
        // Connection, authentication, the handler and secure sending all come from the parent
        // class.
        super(device, remoteName, context, centralManager);
    }

    // ble communication methods
    public void openAutocloseCallback(BluetoothResponseCallback responseCommandCallback) {
        // Message layout is STX, length, command. The length counts the whole frame including the
        // checksum and ETX added later: 3 message bytes plus 2 gives 0x05.
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_OPEN_AUTOCLOSE};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void openHoldModeCallback(BluetoothResponseCallback responseCommandCallback) {
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_OPEN_HOLD};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void closeCallback(BluetoothResponseCallback responseCommandCallback) {
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_CLOSE};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void sendAutocloseTime(int newAutocloseTime, BluetoothResponseCallback responseCommandCallback) {
        // Adds one data byte, so the frame length becomes 6. The cast keeps only the low 8 bits,
        // so for example 300 is sent as 44.
        byte[] bytes = {kWittkopp_STX, 0x06, kWittkopp_SET_AUTOCLOSE_TIME, (byte) newAutocloseTime};
        sentAutocloseTime = newAutocloseTime;
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void sendTimeDelay(byte newTimeDelay, byte newOpeningWindow, BluetoothResponseCallback responseCommandCallback) {
        // Two data bytes give a frame length of 7. The values are also stored so the
        // SET_TIME_DELAY reply handler can apply them on ACK.
        byte[] bytes = {kWittkopp_STX, 0x07, kWittkopp_SET_TIME_DELAY, newTimeDelay, newOpeningWindow};
        sentTimeDelay = newTimeDelay;
        sentOpeningWindow = newOpeningWindow;
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void requestLockStatusCallback(BluetoothResponseCallback responseCommandCallback) {
        // The reply handler decodes the status byte into lockStatus before calling back.
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_REQUEST_STATUS};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void readTimeDelayConfigurationCallback(BluetoothResponseCallback responseCommandCallback) {
        // On ACK the handler reads the time delay from index 4 and, if present, the opening window
        // from index 5.
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_READ_TIME_DELAY};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void readAutocloseTimeCallback(BluetoothResponseCallback responseCommandCallback) {
        // On ACK the handler stores index 4 of the reply into autocloseTime.
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_READ_AUTOCLOSE_TIME};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    public void uploadDataset(byte[] bytes, int dataType, BluetoothResponseCallback responseCommandCallback) {
        LogHelperLib.e(TAG, "not implemented yet");
    }

    public void downloadDatasetCallback(BluetoothResponseCallback responseCommandCallback) {
        // A one-byte request with the same layout as the other parameterless commands.
        byte[] bytes = {kWittkopp_STX, 0x05, kWittkopp_DOWNLOAD_DATASET};
        sendWittkoppTelegram(bytes, responseCommandCallback);
    }

    /**
     * Send a Wittkopp Telegram
     * <p>
     * generate a wittkopp message split into chunks with the length defined by the MAX_SEQUENCER_SIZE.
     */
    private void sendWittkoppTelegram(byte[] messageBytes, BluetoothResponseCallback responseCommandCallback) {

        // A failed check only logs and returns. The callback is neither stored nor invoked, so the
        // caller gets no response at all.
        if (!isConnected()) {

            LogHelperLib.e(TAG, "ILLEGAL STATE: not connected");

            return;

        } else if (!isAuthenticated) {

            LogHelperLib.e(TAG, "ILLEGAL STATE: not authenticated");

            return;

        } else {

            // Stored in the shared field that didReceiveTelegram uses later. A new send replaces
            // any earlier callback still waiting, so only one command can await its reply at a
            // time.
            this.responseCommandCallback = responseCommandCallback;

            // These inherited fields describe the outer packet. Every telegram travels as
            // SEND_COMM, which requires authentication, and the reply is expected as
            // RESP_SEND_COMM.
            this.commandToSend = kPhoneToDevice_SEND_COMM;
            this.commandToSendRequiresAuthentication = true;

            // set the expected Peripheral response defined by kDeviceToPhone_RESP_SEND_COMM
            setExpectedCommandResponse(kDeviceToPhone_RESP_SEND_COMM);

            // the frame is the message followed by a checksum and an end-of-text byte
            byte[] wittkoppFrame = new byte[messageBytes.length + 2];
            // copy the message bytes
            System.arraycopy(messageBytes, 0, wittkoppFrame, 0, messageBytes.length);

            // calculate the checksum
            byte checksum = messageBytes[1];
            // calculate checksum with bytes 1-end (last bytes)
            for (int i = 2; i < messageBytes.length; i++) {
                // The checksum XORs every message byte except STX. For {02, 05, A0}, 0x05 ^ 0xA0
                // gives 0xA5, and the frame becomes 02 05 A0 A5 03.
                checksum ^= messageBytes[i];
            }

            //add checksum to last-1 position of frame
            wittkoppFrame[wittkoppFrame.length - 2] = checksum;
            //add ETX byte at the end of the frame
            wittkoppFrame[wittkoppFrame.length - 1] = kWittkopp_ETX;

            // next steps: separate into MAX_SEQUENCER_SIZE packages and send each with its sequence number
            // (0x01 = first frame, 0x02 = second frame,... 0xff = last frame)

            // reset
            outputSequencer.clear();

            // generate the sequencer entries
            int sequencerSize = messageBytes.length + 2;

            // Splits the frame length into chunk sizes of at most MAX_SEQUENCER_SIZE. A 5-byte
            // frame yields one chunk of 5, and a 20-byte frame yields chunks of 16 and 4.
            while (sequencerSize > 0) {

                int maxSequencerSize = sequencerSize;

                if (sequencerSize > MAX_SEQUENCER_SIZE) {

                    maxSequencerSize = MAX_SEQUENCER_SIZE;

                }

                byte[] wittkoppFrameChunk = new byte[maxSequencerSize];

                // set new sequencer size
                sequencerSize = sequencerSize - maxSequencerSize;

                System.arraycopy(wittkoppFrame, 0, wittkoppFrameChunk, 0, maxSequencerSize);

                outputSequencer.add(wittkoppFrameChunk);

            }

            // segment the messages
            LogHelperLib.e(TAG, "wittkopp telegram: " + wittkoppFrame);
            // Logs the list object rather than the chunk contents.
            LogHelperLib.e(TAG, "sequencer content: " + outputSequencer);

            // Sends the chunks in list order, one secure command each.
            for (int s = 0; s < outputSequencer.size(); s++) {

                byte[] wittkoppFrameChunk = outputSequencer.get(s);

                // Chunks are numbered from 1 upward, but the last one always gets 0xff. A
                // single-chunk frame is therefore sent as 0xff alone, and two chunks are sent as
                // 0x01 then 0xff.
                int sequenceNumber = s;

                // if the last frame is reached then set the frame number to 0xff
                if (s == outputSequencer.size() - 1) {

                    sequenceNumber = 0xff;

                } else {

                    sequenceNumber++;

                }

                //send the chunk package - the first 3 bytes are the command twice and the sequence number
                byte[] bytes = new byte[wittkoppFrameChunk.length + 3];
                // Each packet starts with a 3-byte header: the SEND_COMM command twice, then the
                // sequence number. The example frame goes out as B0 B0 FF 02 05 A0 A5 03.
                bytes[0] = kPhoneToDevice_SEND_COMM;
                bytes[1] = kPhoneToDevice_SEND_COMM;
                bytes[2] = (byte) sequenceNumber;

                // join frame chunk bytes
                System.arraycopy(wittkoppFrameChunk, 0, bytes, 3, wittkoppFrameChunk.length);

                // Called once per chunk with no wait between calls, so chunk order depends on how
                // the parent class queues these sends.
                sendSecureCommand("SEND_COMM", bytes);
            }

        }

    }

    // the bytes parameter contains the payload of the received notification sent by the peripheral
    public void didReceiveTelegram(byte[] bytes) {

        // Authentication is read once so every branch below tests the same value. When it is
        // false, no branch matches and no callback is posted for the reply.
        boolean isAuthenticated = this.isAuthenticated;

        // parse the telegram

        // The commands are separated by STX at the begin and an ETX byte at the end
        // first check if the bytes match the STX-ETX protocol
        if (bytes == null || bytes.length < 4) {
            // Four bytes is the smallest reply the parser reads: STX, length, command and the
            // ACK/NAK byte. Shorter or null input reports a generic error to the stored callback,
            // if there is one.
            LogHelperLib.e(TAG, "FATAL ERROR: telegram too short");

            if (responseCommandCallback != null) {
                // call the callback
                handler.post(() -> responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "Telegram too short")));

            }

            return;
        }

        // A reply that does not start with STX is rejected before the command byte is read.
        if (kWittkopp_STX != bytes[0]) {
            // STX not found - this should be a critical (EMERGENCY) error
            LogHelperLib.e(TAG, "FATAL ERROR: STX not found");

            if (responseCommandCallback != null) {
                // call the callback
                handler.post(() -> responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "STX not found")));

            }

            return;
        }

        //telegram length
        byte length = bytes[1];

        //command byte - see overview command bytes above
        byte command = bytes[2];

        //all the following information is coded per byte - offset is 0 (first should be the ACK or NAK response)
        // quick solution: check if the first byte is the ACK byte
        boolean responseSuccess = false;

        // Only an exact ACK byte means success. NAK and any other value fall through to failure,
        // and the error code is then taken from index 4.
        if (kWittkopp_ACK == bytes[3]) {

            responseSuccess = true;

        }

        // Command and length are signed bytes. The %x formatting shows them as two hex digits.
        LogHelperLib.i(TAG, String.format(Locale.getDefault(), "didReceiveTelegram command: %x - length: %d", command, length));

        // parse the telegram - checking if the command provided corresponds to a specific reponse to a sent command
        if (kWittkopp_OPEN_AUTOCLOSE == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_OPEN_AUTOCLOSE");

            if (responseCommandCallback != null) {

                // The local copy lets the lambda capture the value. The callback field itself is
                // read only when the posted task runs, so a send made in between would receive
                // this result.
                boolean finalResponseSuccess = responseSuccess;

                // The result is delivered later on the inherited handler, not on the thread that
                // received the notification.
                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        // Builds the error from the code at index 4 of the reply, or a generic
                        // "Error byte missing" error when the reply ends at the ACK/NAK byte.
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_OPEN_HOLD == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_OPEN_HOLD");

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_CLOSE == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_CLOSE");

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_SET_AUTOCLOSE_TIME == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_SET_AUTOCLOSE_TIME");

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_SET_TIME_DELAY == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_SET_TIME_DELAY");

            // Applies the values remembered by sendTimeDelay. This is only correct when this reply
            // answers the most recent SET_TIME_DELAY sent.
            if (responseSuccess) {

                timeDelay = sentTimeDelay;
                openingWindow = sentOpeningWindow;

            }

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_REQUEST_STATUS == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_REQUEST_STATUS");

            if (responseSuccess) {

                // TODO: check if the comparison is correct
                if (bytes.length <= 4) {

                    // A successful status reply with no status byte leaves lockStatus unchanged.
                    // The callback is still called with success.
                    LogHelperLib.e(TAG, "status byte missing");

                } else if ((bytes[4] & (1 << 0)) == 1) {

                    // The bits are tested from bit 0 upward, and the first set bit decides the
                    // status. For example, 0x24 (bits 2 and 5) gives BoltLocked, and the remaining
                    // times are not read. A byte of 0 changes nothing.
                    lockStatus = LockStatus.BoltOpened;

                } else if ((bytes[4] & (1 << 1)) != 0) {

                    lockStatus = LockStatus.BoltLocking;

                } else if ((bytes[4] & (1 << 2)) != 0) {

                    lockStatus = LockStatus.BoltLocked;

                } else if ((bytes[4] & (1 << 3)) != 0) {

                    lockStatus = LockStatus.BoltBlocked;

                } else if ((bytes[4] & (1 << 4)) != 0) {

                    lockStatus = LockStatus.OperationRunning;

                } else if ((bytes[4] & (1 << 5)) != 0) {

                    lockStatus = LockStatus.TimeDelayRunning;
                    // The remaining times follow the status byte at indexes 5 and 6. The
                    // opening-window byte is optional.
                    timeDelayRemainingTime = bytes[5];
                    if (bytes.length > 6) {
                        openingWindowRemainingTime = bytes[6];
                    }

                } else if ((bytes[4] & (1 << 6)) != 0) {

                    lockStatus = LockStatus.LowBattery;

                } else if ((bytes[4] & (1 << 7)) != 0) {

                    lockStatus = LockStatus.OpenedEmergency;

                }

            }

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_READ_TIME_DELAY == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_READ_TIME_DELAY");

            if (responseSuccess) {

                // Reads signed bytes from the reply. The opening window is updated only when the
                // reply is long enough to carry it.
                timeDelay = bytes[4];
                if (bytes.length > 5) {
                    openingWindow = bytes[5];
                }

            }

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        } else if (kWittkopp_READ_AUTOCLOSE_TIME == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_READ_AUTOCLOSE_TIME");

            if (responseSuccess) {

                // The autoclose time sent with sendAutocloseTime is not applied here, because the
                // SET_AUTOCLOSE_TIME branch updates no field.
                autocloseTime = bytes[4];
            }

            if (responseCommandCallback != null) {

                boolean finalResponseSuccess = responseSuccess;

                handler.post(() -> {
                    BluetoothResponseException responseError = null;
                    if (!finalResponseSuccess) {
                        responseError = responseErrorOf(bytes);
                    }
                    responseCommandCallback.callback(finalResponseSuccess, responseError);
                });

            }

        }

    }

    public BluetoothResponseException exceptionWith(byte response) {

        // Maps a peripheral error code to an exception that keeps the raw code. The case labels
        // are the byte constants above, so each is matched by its signed byte value.
        switch (response) {
            case kWittkopp_ERROR_UNDEFINED:
                return new BluetoothResponseException(response, "Undefined Error");
            case kWittkopp_ERROR_BLOCKED:
                return new BluetoothResponseException(response, "Blocked by external signal");
            case kWittkopp_ERROR_CHECKSUM:
                return new BluetoothResponseException(response, "Checksum Error");
            case kWittkopp_ERROR_COMMAND:
                return new BluetoothResponseException(response, "Unknown Command");
            case kWittkopp_ERROR_DATA_OUT_RANGE:
                return new BluetoothResponseException(response, "Data out of range");
            case kWittkopp_INVALID_LOCK_COND:
                return new BluetoothResponseException(response, "Invalid Lock Condition");
            default:
                // Unknown codes become a generic error. The raw byte appears in hex in the
                // message, for example "e0" for 0xE0.
                return new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), String.format("Exception byte not implemented yet: %x", response));
        }

    }

    private BluetoothResponseException responseErrorOf(byte[] bytes) {
        // Index 4 holds the error code only in failed replies. A 4-byte NAK reply still produces
        // an exception, just without a specific code.
        if (bytes.length > 4) {
            return exceptionWith(bytes[4]);
        }
        return new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "Error byte missing");
    }

}
