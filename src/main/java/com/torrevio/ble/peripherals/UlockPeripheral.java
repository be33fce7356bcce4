/*
 * Controls a lock with configurable features over the SteelPeripheral channel. Status, open and
 * close share command 0x90 and auto-open uses 0x9A, all built by sendCommand. Features are read
 * with 0x99 and written with 0x98. didReceiveCommand handles the 0x19, 0x18 and 0x1A replies while
 * authenticated and passes everything else to SteelPeripheral. setUlockFeatures keeps the
 * requested values in the sent fields and copies them into the public configuration fields only
 * when the 0x18 reply arrives, so those fields hold the last confirmed or read state.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.UlockFeaturesCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

public class UlockPeripheral extends SteelPeripheral {
    private static final String TAG = UlockPeripheral.class.getSimpleName();

    public static final byte kPhoneToDevice_SET_FEATURE = (byte) 0x98;
    public static final byte kPhoneToDevice_SET_AUTOOPEN = (byte) 0x9A;
    public static final byte kPhoneToDevice_REQ_FEATURE = (byte) 0x99;


    public static final byte kDeviceToPhone_RESP_SET_FEATURE = 0x18;
    public static final byte kDeviceToPhone_RESP_SET_AUTOOPEN = 0x1A;
    public static final byte kDeviceToPhone_RESP_REQ_FEATURE = 0x19;

    /**
     * Sub-command values. The auto-open pair reuses 0x01 and 0x00 under command 0x9A.
     */
    public static final byte kUlockCommandStatus = 0x00; // (get status)
    public static final byte kUlockCommandOpen = 0x02; // (get status / open lock
    public static final byte kUlockCommandClose = 0x01; // (get status / close lock)
    public static final byte kUlockCommandEnableAutoopen = 0x01;
    public static final byte kUlockCommandDisableAutoopen = 0x00;

    // STATUS
    public static final byte kUlockStatusLockEnabled = 0x01;
    public static final byte kUlockStatusLockEnabling = 0x02;
    public static final byte kUlockStatusLockDisabled = 0x03;
    public static final byte kUlockStatusLockDisabling = 0x04;
    /**
     * Compared against the status constants by isOpened and isClosed. Its initial value 0 matches
     * neither.
     */
    public byte status;

    // CONFIG
    public boolean buzzer;
    public boolean identify;
    public boolean autoopen;
    public boolean autoclose;
    public int shakePower;

    /**
     * Values from the last setUlockFeatures call, held until RESP_SET_FEATURE commits them. They
     * stay false and 0 if that reply arrives with no request made.
     */
    private boolean sentBuzzer;
    private boolean sentIdentify;
    private boolean sentAutoOpen;
    private boolean sentAutoClose;
    private int sentShakePower;

    /**
     * Open means exactly kUlockStatusLockDisabled. The transitional values 0x02 and 0x04 make both
     * isOpened and isClosed false.
     */
    public boolean isOpened() {
        return status == kUlockStatusLockDisabled;
    }

    public boolean isClosed() {
        return status == kUlockStatusLockEnabled;
    }

    public UlockPeripheral(BluetoothDevice bluetoothDevice, String aESKey, Context context, STLCentralManager manager) {
        super(bluetoothDevice, aESKey, context, manager);

        slowBluetoothAnnounce = true;
    }

    /**
     * The frame shape depends on the inherited shouldCommandReplica flag and on whether the
     * sub-command is zero. Open (0x02) gives 90 90 02 with replica and 90 02 00 without. Status
     * (0x00) gives 90 90 or 90 00, so with replica a zero sub-command is not sent as its own byte.
     */
    public void sendCommand(byte commandToSend, byte aSubCommand, boolean requiresAuthentication, final BluetoothResponseCallback responseCommandCallback) {

        // When not authenticated, the callback gets BLE_ERROR_NOT_AUTHENTICATED and nothing is
        // sent. Otherwise this method neither calls nor stores the callback.
        if (!isAuthenticated) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: not authenticated");

            if (responseCommandCallback != null)
                responseCommandCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            return;
        }

        LogHelperLib.i(TAG, String.format("sendResultCommand: %02x with replica: %s", commandToSend, shouldCommandReplica ? "YES" : "NO"));

        this.commandToSend = commandToSend;
        commandToSendRequiresAuthentication = requiresAuthentication;

        if (0x00 != aSubCommand) {

            byte[] dataToSend = {commandToSend, (!shouldCommandReplica) ? aSubCommand : commandToSend, (!shouldCommandReplica) ? 0x00 : aSubCommand};

            // isAuthenticated is already true here, so requiresAuthentication alone picks
            // encrypted or clear sending. Every caller in this class passes true.
            if (isAuthenticated && requiresAuthentication)
                sendSecureCommand("command", dataToSend);
            else
                sendClearCommand(dataToSend);

        } else {

            byte[] dataToSend = {commandToSend, (!shouldCommandReplica) ? 0x00 : commandToSend};

            if (isAuthenticated && requiresAuthentication)
                sendSecureCommand("command", dataToSend);
            else
                sendClearCommand(dataToSend);
        }
    }

    // Ulock getStatus | open | close commands (lock command 0x90)...

    public void getStatusCallback(final BluetoothResponseCallback responseCommandCallback) {
        // Status, open and close hand the callback only to sendCommand, without registering it
        // under a reply code as the auto-open senders do.
        sendCommand((byte) 0x90, kUlockCommandStatus, true, responseCommandCallback);
    }

    public void openCallback(final BluetoothResponseCallback responseCommandCallback) {
        sendCommand((byte) 0x90, kUlockCommandOpen, true, responseCommandCallback);
    }

    public void closeCallback(final BluetoothResponseCallback responseCommandCallback) {
        sendCommand((byte) 0x90, kUlockCommandClose, true, responseCommandCallback);
    }


    public void sendEnableAutoopenCallback(final BluetoothResponseCallback responseCommandCallback) {
        // Registered under the reply code before sending, so RESP_SET_AUTOOPEN can look it up. The
        // disable variant registers the same way.
        setCommandResponseCallback(kDeviceToPhone_RESP_SET_AUTOOPEN, responseCommandCallback);
        sendCommand(kPhoneToDevice_SET_AUTOOPEN, kUlockCommandEnableAutoopen, true, responseCommandCallback);
    }

    public void sendDisableAutoopenCallback(final BluetoothResponseCallback responseCommandCallback) {
        setCommandResponseCallback(kDeviceToPhone_RESP_SET_AUTOOPEN, responseCommandCallback);
        sendCommand(kPhoneToDevice_SET_AUTOOPEN, kUlockCommandDisableAutoopen, true, responseCommandCallback);
    }

    // Commands
    public void getUlockFeatures(final UlockFeaturesCallback aUlockFeaturesCallback) {

        // Stored even when not authenticated. In that case nothing is sent and the callback is
        // never called. The 0x19 reply calls whichever callback was stored last.
        ulockFeaturesCallback = aUlockFeaturesCallback;

        byte commandToSend = kPhoneToDevice_REQ_FEATURE;

        LogHelperLib.i(TAG, "getUlockFeatures");

        try {

            // The request is the single byte 0x99 with no sub-command.
            if (isAuthenticated)
                sendSecureCommand("REQ_FEATURE", new byte[]{commandToSend});
            else
                LogHelperLib.e(TAG, "cannot connect: not authenticated.");

        } catch (Exception e) {

            LogHelperLib.e(TAG, "Exception: ", e);
        }
    }

    public void setUlockFeatures(final boolean aBuzzer, final boolean aIdentify, final boolean aAutoOpen, final boolean aAutoClose, final int aShakePower, final BluetoothResponseCallback aSetUlockFeaturesCallback) {

        LogHelperLib.i(TAG, "setUlockFeatures");

        // Each failed precondition only logs and returns. The callback is neither stored nor
        // called.
        if (!isConnected()) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: not connected");
            return;
        }

        if (!isAuthenticated) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: not authenticated");
            return;
        }

        if (aShakePower < 1 || aShakePower > 80) {
            LogHelperLib.e(TAG, String.format("ILLEGAL ARGUMENT: shake power. acceptable values: [1;80] given: %d", aShakePower));
            return;
        }

        setUlockFeaturesCallback = aSetUlockFeaturesCallback;

        sentBuzzer = aBuzzer;
        sentIdentify = aIdentify;
        sentAutoOpen = aAutoOpen;
        sentAutoClose = aAutoClose;
        sentShakePower = aShakePower;

        byte commandToSend = kPhoneToDevice_SET_FEATURE;

        // buzzer and identify are sent inverted
        final boolean boBuzzer = !aBuzzer;
        final boolean boIdentify = !aIdentify;

        try {
            // Six bytes: command, inverted buzzer, inverted identify, auto-open, auto-close, shake
            // power. Example: buzzer on, identify off, auto-open on, auto-close off and power 40
            // give 98 00 01 01 00 28.
            byte[] payload = new byte[]{commandToSend, (boBuzzer ? (byte) 0x01 : (byte) 0x00), (boIdentify ? (byte) 0x01 : (byte) 0x00), (aAutoOpen ? (byte) 0x01 : (byte) 0x00), (aAutoClose ? (byte) 0x01 : (byte) 0x00), (byte) aShakePower};
            sendSecureCommand("SET_FEATURE", payload);

        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception: ", e);
        }
    }

    // PERIPHERAL
    @Override
    public void didReceiveCommand(byte command, byte[] data) throws Exception {

        // Bytes 1 to 5 of the features reply follow the set-feature payload order. Buzzer and
        // identify are inverted back, so any byte other than 0x01 reads as on, while auto-open and
        // auto-close are on only for 0x01. The callback runs on the current thread and is kept for
        // later replies.
        if (kDeviceToPhone_RESP_REQ_FEATURE == command && isAuthenticated) {

            LogHelperLib.e(TAG, "RESP_REQ_CFG");

            final boolean aBuzzer = data[1] != 0x01;
            final boolean aIdentify = data[2] != 0x01;
            final boolean aAutoOpen = data[3] == 0x01;
            final boolean aAutoClose = data[4] == 0x01;
            final byte aSenseForce = data[5];

            buzzer = aBuzzer;
            identify = aIdentify;
            autoopen = aAutoOpen;
            autoclose = aAutoClose;
            // The byte is sign-extended into the int, so a value above 0x7F would read negative.
            // The range 1 to 80 sent by setUlockFeatures stays positive.
            shakePower = aSenseForce;

            if (ulockFeaturesCallback != null)
                ulockFeaturesCallback.callback(aBuzzer, aIdentify, aAutoOpen, aAutoClose, aSenseForce);

        } else if (kDeviceToPhone_RESP_SET_FEATURE == command && isAuthenticated) {

            LogHelperLib.e(TAG, "RESP_SET_FEATURE");

            // The reply's data is not read. Success is assumed, and the values requested earlier
            // become the confirmed configuration.
            buzzer = sentBuzzer;
            identify = sentIdentify;
            autoopen = sentAutoOpen;
            autoclose = sentAutoClose;
            shakePower = sentShakePower;

            final boolean success = true;

            if (setUlockFeaturesCallback != null)
                setUlockFeaturesCallback.callback(success, null);

        } else if (kDeviceToPhone_RESP_SET_AUTOOPEN == command && isAuthenticated) {

            LogHelperLib.e(TAG, "RESP_SET_AUTOOPEN");

            // Looked up under 0x1A, where both auto-open senders registered it. Unlike the safe
            // lock reply it is not removed, and the autoopen field is left unchanged.
            BluetoothResponseCallback bluetoothResponseCallback = getCommandResultCallback(command);

            final boolean success = true;

            if (bluetoothResponseCallback != null)
                bluetoothResponseCallback.callback(success, null);

        } else {

            super.didReceiveCommand(command, data);
        }
    }

    /**
     * Set by setUlockFeatures and getUlockFeatures and never cleared, so each matching reply
     * reaches the most recently stored callback.
     */
    private BluetoothResponseCallback setUlockFeaturesCallback;
    private UlockFeaturesCallback ulockFeaturesCallback;
}
