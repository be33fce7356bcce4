/*
 * Drives a safe lock over the SteelPeripheral secure channel. The lock, set-code and reset-code
 * senders check their code arguments, store the caller's callback and command byte in inherited
 * fields, and build a frame of a doubled command byte followed by DataOutputStream.writeUTF
 * strings for sendSecureCommand. A failed check or an exception goes straight to the callback with
 * false. Replies come back through didReceiveCommand: the lock reply 0x10 updates
 * safeResponseStatus and safeStatus and notifies both the per-command callback and
 * safeStatusChangedCallback, the set-code and reset-code replies post the stored callback, and any
 * other reply, or any reply while not authenticated, goes to SteelPeripheral.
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

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class SteelSafePeripheral extends SteelPeripheral {
    private static final String TAG = SteelSafePeripheral.class.getSimpleName();

    /**
     * Result byte of a lock reply: 0x00 to 0x03 map to these constants in order, and any other
     * value leaves safeResponseStatus as it was.
     */
    enum SafeCommandResponseStatus {
        ResponseUnknown,
        ResponseOK,
        ResponseKO_InvalidCode,
        ResponseKO_NoCodeSetted
    }

    /**
     * State byte of a lock reply: 0x01 to 0x04 map to these constants in order, and any other
     * value leaves safeStatus unchanged.
     */
    enum SafeStatus {
        SafeLocked,
        SafeLocking,
        SafeUnlocked,
        SafeUnlocking
    }

    /**
     * Last values parsed from a 0x10 reply. Both are null until the first such reply arrives, and
     * a null safeResponseStatus counts as failure in the callbacks.
     */
    public SafeCommandResponseStatus safeResponseStatus;
    public SafeStatus safeStatus;


    public SteelSafePeripheral(BluetoothDevice bluetoothDevice, String aESKey, Context context, STLCentralManager manager) {
        super(bluetoothDevice, aESKey, context, manager);

        // Inherited flag, switched on for every safe peripheral at construction.
        slowBluetoothAnnounce = true;
    }

    /**
     * Listener for every lock reply handled while authenticated, not only replies to this
     * instance's own requests. It is posted to the handler with true only when the reply's result
     * byte is 0x01.
     */
    public BluetoothResponseCallback safeStatusChangedCallback;

    // Lock command (0x90) with sub-command: 0x00 status, 0x01 lock, 0x02 unlock
    public void requestLockStatusWithCodeCallback(String code, final BluetoothResponseCallback responseCommandCallback) {
        // Status query. The code is still required and must pass the same six-character check as
        // lock and unlock.
        sendCommand((byte) 0x90, (byte) 0x00, code, responseCommandCallback);
    }


    public void closeLockWithCodeCallback(String code, final BluetoothResponseCallback responseCommandCallback) {
        sendCommand((byte) 0x90, (byte) 0x01, code, responseCommandCallback);
    }

    public void openLockWithCodeCallback(String code, final BluetoothResponseCallback responseCommandCallback) {
        sendCommand((byte) 0x90, (byte) 0x02, code, responseCommandCallback);
    }

    /**
     * Shared builder for the three 0x90 requests. For a six-character ASCII code, closing with
     * subCommand 0x01 gives 90 90 01 00 06 followed by the six code bytes, 11 bytes in all,
     * because writeUTF adds a two-byte length.
     */
    private void sendCommand(byte commandToSend, byte subCommand, String code, final BluetoothResponseCallback responseCommandCallback) {

        if (code == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: code");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: code"));
            return;
        }

        // The check counts UTF-16 chars, not encoded bytes, so a non-ASCII character makes the
        // writeUTF part longer than six bytes.
        if (code.length() != 6) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: code length != 6");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: code length != 6"));
            return;
        }

        // Overwrites any callback from an earlier request that is still waiting for its reply, as
        // the set-code and reset-code senders also do.
        this.responseCommandCallback = responseCommandCallback;

        SteelSafePeripheral.this.commandToSend = commandToSend;
        commandToSendRequiresAuthentication = true;

        LogHelperLib.i(TAG, String.format("sendResultCommand: %x", commandToSend));

        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(buffer);

            // The command byte is written twice here, as in the set-code and reset-code frames.
            outputStream.writeByte(commandToSend);
            outputStream.writeByte(commandToSend);
            outputStream.writeByte(subCommand);
            outputStream.writeUTF(code);

            sendSecureCommand("command", buffer.toByteArray());

        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);
            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(e));
        }
    }


    /**
     * Needs a 12-character user code and a 6-character validation code, each checked for null and
     * then length in that order. The first failing check reports to the callback and returns. For
     * ASCII input the frame is 98 98 00 0C plus 12 bytes, then 00 06 plus 6 bytes, 24 bytes in
     * all.
     */
    public void sendUserAndValidationCodesCallback(String userCode12, String validationCode6, final BluetoothResponseCallback responseCommandCallback) {

        if (userCode12 == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: userCode12");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: userCode12"));
            return;
        }

        if (userCode12.length() != 12) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: userCode12 length != 12");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: userCode12 length != 12"));
            return;
        }


        if (validationCode6 == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: validationCode6");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: validationCode6"));
            return;
        }

        if (validationCode6.length() != 6) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: validationCode6 length != 6");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: validationCode6 length != 6"));
            return;
        }

        this.responseCommandCallback = responseCommandCallback;

        SteelSafePeripheral.this.commandToSend = kPhoneToDevice_SET_CODE;
        commandToSendRequiresAuthentication = true;

        LogHelperLib.i(TAG, String.format("sendResultCommand: %x", kPhoneToDevice_SET_CODE));

        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(buffer);
            outputStream.writeByte(kPhoneToDevice_SET_CODE);
            outputStream.writeByte(kPhoneToDevice_SET_CODE);
            outputStream.writeUTF(userCode12);
            outputStream.writeUTF(validationCode6);
            // Unlike the lock and reset paths, the callback goes to sendSecureCommand too.
            // Exceptions are reported through it.
            sendSecureCommand("SET_CODE", buffer.toByteArray(), responseCommandCallback);

        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);
            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(e));
        }

    }

    /**
     * Each reply code here equals its command code with the high bit cleared, like the lock
     * command 0x90 and its reply 0x10.
     */
    public static final byte kPhoneToDevice_SET_CODE = (byte) 0x98;
    public static final byte kDeviceToPhone_RESP_SET_CODE = 0x18;

    public static final byte kPhoneToDevice_RESET_CODE = (byte) 0x99;
    public static final byte kDeviceToPhone_RESP_RESET_CODE = 0x19;

    /**
     * Needs a 12-character user code. For ASCII the frame is 99 99 00 0C plus 12 bytes (16 bytes).
     * As with sendCommand, exceptions are logged and reported through the callback.
     */
    public void sendResetCodesCallback(String userCode12, final BluetoothResponseCallback responseCommandCallback) {

        if (userCode12 == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: userCode12");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: userCode12"));
            return;
        }

        if (userCode12.length() != 12) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: userCode12 length != 12");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "ILLEGAL ARGUMENT: userCode12 length != 12"));
            return;
        }

        this.responseCommandCallback = responseCommandCallback;

        commandToSend = kPhoneToDevice_RESET_CODE;
        commandToSendRequiresAuthentication = true;

        LogHelperLib.i(TAG, String.format("sendResultCommand: %x", kPhoneToDevice_RESET_CODE));

        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(buffer);

            outputStream.writeByte(kPhoneToDevice_RESET_CODE);
            outputStream.writeByte(kPhoneToDevice_RESET_CODE);

            outputStream.writeUTF(userCode12);

            sendSecureCommand("RESET_CODE", buffer.toByteArray());

        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);
            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(e));
        }
    }


    /**
     * Dispatches by reply code, but only while authenticated. An unauthenticated reply of any
     * code, or any other code, goes to SteelPeripheral. The 0x10 path calls the per-command
     * callback on the current thread and posts the listener, while the set-code and reset-code
     * paths post their callbacks to handler.
     */
    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {

        if (0x10 == command && isAuthenticated) {

            LogHelperLib.e(TAG, "RESP_LOCK");

            // A 5-byte reply is read one byte further in. With 5 bytes the result is data[3] and
            // the state is data[4]. Any other length reads data[2] and data[3], and fewer than 4
            // bytes throws ArrayIndexOutOfBoundsException to the caller.
            int startIndex = data.length == 5 ? 1 : 0;

            byte value = data[startIndex + 2];
            if (0x00 == value) {
                safeResponseStatus = SafeCommandResponseStatus.ResponseUnknown;
            } else if (0x01 == value) {
                safeResponseStatus = SafeCommandResponseStatus.ResponseOK;
            } else if (0x02 == value) {
                safeResponseStatus = SafeCommandResponseStatus.ResponseKO_InvalidCode;
            } else if (0x03 == value) {
                safeResponseStatus = SafeCommandResponseStatus.ResponseKO_NoCodeSetted;
            }

            byte valueStatus = data[startIndex + 3];
            if (0x01 == valueStatus) {
                safeStatus = SafeStatus.SafeLocked;
            } else if (0x02 == valueStatus) {
                safeStatus = SafeStatus.SafeLocking;
            } else if (0x03 == valueStatus) {
                safeStatus = SafeStatus.SafeUnlocked;
            } else if (0x04 == valueStatus) {
                safeStatus = SafeStatus.SafeUnlocking;
            }

            // Looked up under the reply code 0x10 and removed after one call, so a second lock
            // reply does not reach it. It gets true only for result 0x01.
            BluetoothResponseCallback bluetoothResponseCallback = getCommandResultCallback(command);
            if (bluetoothResponseCallback != null) {
                bluetoothResponseCallback.callback(SafeCommandResponseStatus.ResponseOK == safeResponseStatus, null);
                removeCommandResultCallback(command);
            }

            // The listener and the result are copied now, so a later reply cannot change the
            // reported result.
            final BluetoothResponseCallback statusCallback = safeStatusChangedCallback;
            final boolean statusOk = SafeCommandResponseStatus.ResponseOK == safeResponseStatus;
            if (statusCallback != null)
                handler.post(() -> statusCallback.callback(statusOk, null));


        } else if (SteelSafePeripheral.kDeviceToPhone_RESP_SET_CODE == command && isAuthenticated) {

            LogHelperLib.i(TAG, "RESP_SET_CODE");

            // Only 0x01 at index 2 counts as success. Any other value reports false, and a reply
            // shorter than three bytes throws.
            final boolean success = 0x01 == data[2];

            final BluetoothResponseCallback setCodeCallback = SteelSafePeripheral.this.responseCommandCallback;
            if (setCodeCallback != null) {
                // The callback is copied now and the posted task uses that copy. The field is not
                // cleared, so a repeated reply calls it again.
                handler.post(() -> setCodeCallback.callback(success, null));
            }

        } else if (SteelSafePeripheral.kDeviceToPhone_RESP_RESET_CODE == command && isAuthenticated) {

            LogHelperLib.i(TAG, "REST_RESET_CODE");

            // Same rule as the set-code reply: success only when data[2] is 0x01.
            final boolean success = 0x01 == data[2];

            // Read from the shared field that sendResetCodesCallback set. It is copied for the
            // posted task and left in place, as on the set-code path.
            final BluetoothResponseCallback resetCodeCallback = responseCommandCallback;
            if (resetCodeCallback != null) {
                handler.post(() -> resetCodeCallback.callback(success, null));
            }

        } else {

            super.didReceiveCommand(command, data);
        }
    }
}
