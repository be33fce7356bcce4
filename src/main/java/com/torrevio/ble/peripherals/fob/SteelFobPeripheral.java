/*
 * Key fob peripheral that issues authenticated configuration commands and parses the fob's replies
 * into public fields. Each request method records the reply code it expects, stores its own
 * callback, sets commandToSend, then calls sendSecureCommand with a frame whose first two bytes
 * are the opcode repeated. When a reply arrives and the peripheral is authenticated,
 * didReceiveCommand matches the reply code, decodes the payload from byte 2 onward into fields,
 * and posts the matching stored callback to handler. Because commandToSend and the expected reply
 * are shared by every request, a new request replaces those of the one before it; readButtons
 * needs numButtons, which readKeyfobType fills in.
 */
package com.torrevio.ble.peripherals.fob;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.generic.SteelPairablePeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

public class SteelFobPeripheral extends SteelPairablePeripheral {

    private static final String TAG = SteelFobPeripheral.class.getSimpleName();

    /**
     * Request opcodes sent to the fob, each written twice at the start of the frame.
     */
    public static final byte kPhoneToDevice_REQ_MODE_FUNZ =     (byte) 0xB3;
    public static final byte kPhoneToDevice_SET_SK_SHA256 =     (byte) 0xB7;
    public static final byte kPhoneToDevice_REQ_TYPE_KEYFOB =   (byte) 0xB6;
    public static final byte kPhoneToDevice_REQ_GRP_TYPE =      (byte) 0xB5;
    public static final byte kPhoneToDevice_REQ_PRG_KEY =       (byte) 0xBB;
    public static final byte kPhoneToDevice_REQ_RESET_VLDY =    (byte) 0xBC;
    public static final byte kPhoneToDevice_SET_MODE_FUNZ =     (byte) 0xB2;
    public static final byte kPhoneToDevice_SET_GRP_TYPE =      (byte) 0xB4;
    public static final byte kPhoneToDevice_SET_PRG_KEY =       (byte) 0xBA;

    /**
     * Reply opcodes; each one is its request opcode with bit 0x80 cleared, e.g. 0xB3 gives 0x33,
     * and didReceiveCommand dispatches on these.
     */
    public static final byte kDeviceToPhone_RESP_REQ_MODE_FUNZ =     (byte) 0x33;
    public static final byte kDeviceToPhone_RESP_SET_SK_SHA256 =     (byte) 0x37;
    public static final byte kDeviceToPhone_RESP_REQ_TYPE_KEYFOB =   (byte) 0x36;
    public static final byte kDeviceToPhone_RESP_REQ_GRP_TYPE =      (byte) 0x35;
    public static final byte kDeviceToPhone_RESP_REQ_PRG_KEY =       (byte) 0x3B;
    public static final byte kDeviceToPhone_RESP_REQ_RESET_VLDY =    (byte) 0x3C;
    public static final byte kDeviceToPhone_RESP_SET_MODE_FUNZ =     (byte) 0x32;
    public static final byte kDeviceToPhone_RESP_SET_GRP_TYPE =      (byte) 0x34;
    public static final byte kDeviceToPhone_RESP_SET_PRG_KEY =       (byte) 0x3A;

    public static final String OLD_REMOTE_FW_VERSION = "1.00";

    //readOperationMode
    private BluetoothResponseCallback readOperationModeCallback;
    /**
     * Filled in by a REQ_MODE_FUNZ reply; groupMode also decides the frame layout that
     * configureButton sends, and it is false until that reply has been read.
     */
    public boolean groupMode;
    public boolean timeValidity;
    public int numHoursTimeValidity;

    // set operation mode
    private BluetoothResponseCallback setOperationModeCallback;
    private boolean activateGroupMode;
    private boolean activateTimeValidity;

    // get fob type
    public int fobType;
    /**
     * numButtons comes from the key fob type reply, and buttonIndex is the cursor readButtons
     * advances from 0 to numButtons - 1.
     */
    public int numButtons = 0;
    public int buttonIndex = 0;
    /**
     * Keyed by the keyID parsed from each button reply, so reading the same button again replaces
     * its earlier entry.
     */
    public HashMap<Integer, SteelFobPeripheralButton> buttons = new HashMap<>();

    private BluetoothResponseCallback readKeyFobTypeCallback;



    private BluetoothResponseCallback setSkSha256TypeCallback;

    public int groupName;
    private BluetoothResponseCallback requestGroupTypeCallback;


    private BluetoothResponseCallback setGroupTypeCallback;

    private BluetoothResponseCallback requestProgrammingTypeCallback;
    private BluetoothResponseCallback configureProgrammableKeyCallback;

    private BluetoothResponseCallback resetValidityCallback;
    private BluetoothResponseCallback readButtonCallback;

    public SteelFobPeripheral(BluetoothDevice device,
                              String bluetoothID,
                              Context context,
                              STLCentralManager centralManager) {

        super(device, bluetoothID, context, centralManager);
        this.slowBluetoothAnnounce = true;

        this.authCommandToSend = (byte)0xA0;
    }


    public void readOperationMode(BluetoothResponseCallback readOperationModeCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_MODE_FUNZ);
        this.readOperationModeCallback = readOperationModeCallback;
        this.commandToSend = kPhoneToDevice_REQ_MODE_FUNZ;
        this.commandToSendRequiresAuthentication = true;
        this.sendSecureCommand("readOperationCode", new byte[]{kPhoneToDevice_REQ_MODE_FUNZ, kPhoneToDevice_REQ_MODE_FUNZ}, readOperationModeCallback);
    }


    public void setOperationMode(boolean activateTimeValidity, boolean activateGroupMode, int numHoursTimeValidity, BluetoothResponseCallback setOperationModeCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_SET_MODE_FUNZ);
        this.setOperationModeCallback = setOperationModeCallback;
        this.commandToSend = kPhoneToDevice_SET_MODE_FUNZ;
        this.commandToSendRequiresAuthentication = true;
        this.activateTimeValidity = activateTimeValidity;
        this.activateGroupMode = activateGroupMode;

        // Bit 1 is time validity and bit 0 is group mode, matching how the read reply is decoded:
        // both true gives 3, only time validity gives 2.
        byte modeFunz = (byte) ((activateTimeValidity ? 2 : 0) + (activateGroupMode ? 1 : 0));

        // Frame of 5 bytes: opcode twice, the mode byte, then the hours as a big-endian 16-bit
        // value, e.g. 300 hours becomes 0x01 0x2C. The short cast keeps only the low 16 bits, so
        // 65536 is sent as 0. The numHoursTimeValidity field itself changes only when a read reply
        // is parsed.
        ByteBuffer data = ByteBuffer.allocate(5);
        data.order(ByteOrder.BIG_ENDIAN);
        data.put(kPhoneToDevice_SET_MODE_FUNZ);
        data.put(kPhoneToDevice_SET_MODE_FUNZ);
        data.put(modeFunz);

        // value is short
        data.putShort((short)numHoursTimeValidity);
        sendSecureCommand("setOperationMode", data.array(), setOperationModeCallback);
    }

    public void setGroupType(int groupName, BluetoothResponseCallback setGroupTypeCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_SET_GRP_TYPE);
        this.setGroupTypeCallback = setGroupTypeCallback;
        this.commandToSend = kPhoneToDevice_SET_GRP_TYPE;
        this.commandToSendRequiresAuthentication = true;
        // Only 4 of the 8 bytes are written: opcode twice, then groupName as a big-endian short.
        // The rest stay zero, so groupName 5 gives B4 B4 00 05 00 00 00 00.
        ByteBuffer data = ByteBuffer.allocate(8);
        data.order(ByteOrder.BIG_ENDIAN);
        data.put(kPhoneToDevice_SET_GRP_TYPE);
        data.put(kPhoneToDevice_SET_GRP_TYPE);

        data.putShort((short)groupName);
        sendSecureCommand("setGroupType", data.array(), setGroupTypeCallback);
    }

    public void readButton(int button, BluetoothResponseCallback readButtonCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_PRG_KEY);
        this.readButtonCallback = readButtonCallback;
        this.commandToSend = kPhoneToDevice_REQ_PRG_KEY;
        this.commandToSendRequiresAuthentication = true;
        // The button index is cast to one byte, so only its low 8 bits reach the fob.
        sendSecureCommand("readButton", new byte[]{kPhoneToDevice_REQ_PRG_KEY, kPhoneToDevice_REQ_PRG_KEY, (byte)button}, readButtonCallback);
    }

    /**
     * Reads buttons one at a time by starting the next read from inside the previous read's
     * success callback, until the read at index numButtons - 1 succeeds. Then buttonIndex goes
     * back to 0 and the outer callback gets true. With numButtons 3 it reads indexes 0, 1 and 2,
     * then reports success. Each reply lands in buttons through didReceiveCommand before this
     * callback runs.
     */
    public void readButtons(BluetoothResponseCallback callback) {
        readButton(this.buttonIndex, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException e) {
                if (success) {
                    if (buttonIndex == (numButtons - 1)) {

                        buttonIndex = 0;
                        if (callback != null) {
                            callback.callback(true, null);
                        }

                    } else {
                        buttonIndex++;
                        readButtons(callback);
                    }

                } else {
                    // On failure a log line is written and the outer callback gets the error.
                    // buttonIndex is not reset, so the next call starts from the failed button.
                    LogHelperLib.e(TAG, "ILLEGAL STATE: readButtonError");
                    if (callback != null) {
                        callback.callback(false, e);
                    }
                }
            }
        });
    }

    public void configureButton(SteelFobPeripheralButton button, BluetoothResponseCallback configureProgrammableKeyCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_SET_PRG_KEY);
        this.configureProgrammableKeyCallback = configureProgrammableKeyCallback;
        this.commandToSend = kPhoneToDevice_SET_PRG_KEY;
        this.commandToSendRequiresAuthentication = true;

        // The frame layout follows groupMode as last parsed by readOperationMode. When it is true,
        // toByteArray sets the 0x80 bit on the button's keyID, so the passed button object is
        // changed.
        sendSecureCommand("configureButton", button.toByteArray(this.groupMode, this.commandToSend), configureProgrammableKeyCallback);
    }

    public void readKeyfobType(BluetoothResponseCallback readKeyFobTypeCallback){
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_TYPE_KEYFOB);
        this.readKeyFobTypeCallback = readKeyFobTypeCallback;
        this.commandToSend = kPhoneToDevice_REQ_TYPE_KEYFOB;
        this.commandToSendRequiresAuthentication = true;
        sendSecureCommand("readKeyfobType", new byte[]{kPhoneToDevice_REQ_TYPE_KEYFOB, kPhoneToDevice_REQ_TYPE_KEYFOB}, readKeyFobTypeCallback);
    }

    public void readGroupType(BluetoothResponseCallback requestGroupTypeCallback) {
        this.setExpectedCommandResponse(kDeviceToPhone_RESP_REQ_GRP_TYPE);
        this.requestGroupTypeCallback = requestGroupTypeCallback;
        this.commandToSend = kPhoneToDevice_REQ_GRP_TYPE;
        this.commandToSendRequiresAuthentication = true;
        sendSecureCommand("readGroupType", new byte[]{kPhoneToDevice_REQ_GRP_TYPE, kPhoneToDevice_REQ_GRP_TYPE}, requestGroupTypeCallback);
    }


    @Override
    public void didReceiveCommand(byte responseCode, byte[] data) throws Exception {
        // Fob-specific replies are decoded only after authentication, so replies that arrive
        // before it, including the authentication exchange, go to the superclass.
        if (isAuthenticated) {

            if (kDeviceToPhone_RESP_SET_MODE_FUNZ == responseCode) {
                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_SET_MODE_FUNZ");

                if (setOperationModeCallback != null) {
                    // Callbacks are posted to handler rather than called here, so they run on the
                    // handler's thread after didReceiveCommand has returned.
                    this.handler.post(() -> setOperationModeCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_REQ_MODE_FUNZ == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_REQ_MODE_FUNZ");

                // Reply layout: bytes 0-1 are the header, byte 2 is the mode bits, bytes 3-4 are
                // the hours as a big-endian short. getShort is signed, so 0xFF 0xFF is stored as
                // -1 rather than 65535.
                ByteBuffer dataBuffer = ByteBuffer.wrap(data);
                dataBuffer.order(ByteOrder.BIG_ENDIAN);
                dataBuffer.position(2);

                byte modeFunz = dataBuffer.get();

                this.groupMode = (modeFunz & 1) == 1;
                this.timeValidity = (modeFunz & 2) == 2;

                // numHoursTimeValidity is a short
                short numHoursTimeValidity = dataBuffer.getShort();
                this.numHoursTimeValidity = numHoursTimeValidity;

                if (readOperationModeCallback != null) {
                    this.handler.post(() -> readOperationModeCallback.callback(true, null));
                }

            } else if (kDeviceToPhone_RESP_SET_GRP_TYPE == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_SET_GRP_TYPE");

                if (setGroupTypeCallback != null) {
                    this.handler.post(() -> setGroupTypeCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_REQ_GRP_TYPE == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_REQ_GRP_TYPE");

                // Copies the 8 bytes that start at offset 2, so a reply shorter than 10 bytes
                // makes arraycopy throw out of didReceiveCommand. Only the first two copied bytes
                // are decoded, as a big-endian short through ByteBuffer's default order.
                byte[] value = new byte[8];
                System.arraycopy(data, 2, value, 0, 8);

                ByteBuffer b = ByteBuffer.wrap(value);
                this.groupName = b.getShort();

                if (requestGroupTypeCallback != null) {
                    this.handler.post(() -> requestGroupTypeCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_REQ_TYPE_KEYFOB == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_REQ_TYPE_KEYFOB");
                // Bytes 2 and 3 are read as signed bytes, so a value of 0x80 or more becomes
                // negative. numButtons sets how far readButtons goes.
                this.fobType = data[2];
                this.numButtons = data[3];

                if (readKeyFobTypeCallback != null) {
                    this.handler.post(() -> readKeyFobTypeCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_SET_SK_SHA256 == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_SET_SK_SHA256");
                if (setSkSha256TypeCallback != null) {
                    this.handler.post(() -> setSkSha256TypeCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_SET_PRG_KEY == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_SET_PRG_KEY");

                if (configureProgrammableKeyCallback != null) {
                    this.handler.post(() -> {
                        // The check runs inside the posted task, reading the data array after
                        // didReceiveCommand has returned. A status byte of 0x01 at offset 2 fails
                        // the callback with generic code -1000, and any other value counts as
                        // success.
                        if ((byte) 0x01 == (data[2])) {
                            configureProgrammableKeyCallback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), "Esito KO la modalità richiesta non è coerente con quanto impostato nella configurazione"));
                        } else {
                            configureProgrammableKeyCallback.callback(true, null);
                        }

                    });
                }

            } else if (kDeviceToPhone_RESP_REQ_PRG_KEY == responseCode) {

                LogHelperLib.i(TAG, "kDeviceToPhone_RESP_REQ_PRG_KEY");

                // The button constructor takes keyID from byte 2 and clears its 0x80 bit for group
                // buttons, so plain and group entries share one key range in buttons.
                SteelFobPeripheralButton btn = new SteelFobPeripheralButton(data);
                buttons.put(btn.keyID, btn);
                if (readButtonCallback != null) {
                    this.handler.post(() -> readButtonCallback.callback(true, null));
                }
            } else if (kDeviceToPhone_RESP_REQ_RESET_VLDY == responseCode) {

                LogHelperLib.e(TAG, "kDeviceToPhone_RESP_REQ_RESET_VLDY");
                if (resetValidityCallback != null) {
                    this.handler.post(() -> resetValidityCallback.callback(true, null));
                }
            } else {
                // Authenticated replies with codes this class does not handle fall through to the
                // superclass.
                super.didReceiveCommand(responseCode, data);
            }
        } else {
            super.didReceiveCommand(responseCode, data);
        }
    }
}
