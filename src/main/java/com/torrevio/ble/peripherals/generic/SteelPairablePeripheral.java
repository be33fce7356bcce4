/*
 * Adds pairing commands to a Steel peripheral: reading the btcode stored on the device, and
 * writing a new secret and btcode to it. Reading sends one GET_BTCODE command. The reply, handled
 * in didReceiveCommand, fills pairedBtcode and fires the stored callback. Writing validates its
 * inputs, then on an executor thread sends three SET_SECRET commands and one SET_BTCODE command in
 * turn, each posted to the handler. The worker thread and didReceiveCommand share
 * pairingSemaphore: the worker waits on it for up to 30 seconds after each send, and each matching
 * authenticated reply counts it down, so the next command goes out only after the previous one is
 * acknowledged.
 */
package com.torrevio.ble.peripherals.generic;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class SteelPairablePeripheral extends SteelPeripheral {
    /**
     * Phone-to-device opcodes. Each outgoing command built here puts its opcode in both of its
     * first two bytes.
     */
    static final public byte kPhoneToDevice_GET_BTCODE   = (byte)0x9B; // 155
    static final public byte kPhoneToDevice_SET_SECRET   = (byte)0x99; // 153
    static final public byte kPhoneToDevice_SET_BTCODE   = (byte)0x9A; // 154

    /**
     * Device-to-phone reply opcodes matched in didReceiveCommand. Each one is registered with
     * setExpectedCommandResponse before its request is sent.
     */
    static final public byte kDeviceToPhone_RESP_GET_BTCODE = 27;
    static final public byte kDeviceToPhone_RESP_SET_SECRET = 25;
    static final public byte kDeviceToPhone_RESP_SET_BTCODE = 26;

    /**
     * Set by getPairedBtcodeCallback and fired, via the handler, by every later authenticated
     * RESP_GET_BTCODE reply. A newer call replaces it.
     */
    private BluetoothResponseCallback gotBtCodeCallback;
    /**
     * Replaced by a fresh one-count latch before each pairing command, so a reply counts down the
     * latch the worker is waiting on at that moment. It is null until setSecretCodeCallback first
     * passes validation.
     */
    private CountDownLatch            pairingSemaphore;
    /**
     * Message passed to the failure callback of the pairing worker. This is a field, so it is
     * shared across calls.
     */
    private String                    detailMessage;
    /**
     * Hex of the six btcode bytes from the last RESP_GET_BTCODE reply that reported a paired
     * state. It is left unchanged when the device reports no btcode.
     */
    public String                     pairedBtcode;
    /**
     * Hex of the 72-byte secret assembled by setSecretCodeCallback. It is set before any
     * SET_SECRET command is sent, so it is filled even when a later step fails.
     */
    public String                     pairedSecret;

    public SteelPairablePeripheral(BluetoothDevice btDevice,
                                   String serial,
                                   Context context,
                                   STLCentralManager centralManager)
    {
        super(btDevice, serial, context, centralManager);
    }

    /**
     * Marks the command as needing authentication and sends two bytes, the GET_BTCODE opcode
     * twice. The result arrives asynchronously through didReceiveCommand, not as a return value.
     */
    public void getPairedBtcodeCallback(BluetoothResponseCallback callback) {
        gotBtCodeCallback = callback;
        commandToSend = kPhoneToDevice_GET_BTCODE;
        commandToSendRequiresAuthentication = true;
        setExpectedCommandResponse(kDeviceToPhone_RESP_GET_BTCODE);

        byte[] params = new byte[2];
        params[0] = kPhoneToDevice_GET_BTCODE;
        params[1] = kPhoneToDevice_GET_BTCODE;
        sendSecureCommand("GET_BTCODE", params);
    }

    /**
     * Set secret code for freshly paired btcode
     */
    public void setSecretCodeCallback(String btcode,
                                      final String secret,
                                      final BluetoothResponseCallback callback)
    {
        // Checks run in this order: empty secret, invalid secret, empty btcode, invalid btcode,
        // not authenticated. The first failure reports once through the callback on the caller's
        // thread, and nothing is sent.
        if (secret == null || secret.length() == 0) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: secret is nil");

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }

            return;
        }

        if (!STLSecretManager.isSHA256SecretValid(secret)) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: secret is not valid");

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
            }

            return;
        }

        if (btcode == null || btcode.length() == 0) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: btcode is nil");

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_BTCODE));
            }

            return;
        }

        if (!BtcodeUtils.isBtcodeValid(btcode)) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: btcode is not valid");

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_BTCODE));
            }

            return;
        }

        if (!isAuthenticated) {
            LogHelperLib.e("PPLPeripheral", "ILLEGAL STATE: not authenticated");

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_NOT_AUTHENTICATED));
            }

            return;
        }

        // Created before the worker starts, so a latch already exists when the first SET_SECRET
        // reply can arrive.
        pairingSemaphore = new CountDownLatch(1);

        // The worker blocks between steps, so it runs on the executor while the sendSecureCommand
        // calls are posted to the handler. Every callback from inside this block runs on the
        // executor thread.
        getExecutor().execute(() -> {
            try {
                // The secret is sent in three SET_SECRET commands:
                // part 0 carries bytes 32..48, part 1 carries bytes 48..64,
                // part 2 carries the secret page followed by bytes 0..8 (ic + seq).
                // The btcode is written afterwards with SET_BTCODE.

                byte[] secretCode = HexStringUtils.hexStringToByteArray(secret);
                // For a 64-byte secret, part1 is bytes 0..32, ic_seq is the first 8 of those, and
                // part2 is bytes 32..64, which is split into two 16-byte halves for steps 1 and 2.
                byte[] part1      = Arrays.copyOfRange(secretCode, 0,32 );
                byte[] ic_seq     = Arrays.copyOfRange(secretCode, 0, 8);
                byte[] part2      = Arrays.copyOfRange(secretCode,32,64 );
                byte[] secret1    = Arrays.copyOfRange(part2,0,16);
                byte[] secret2    = Arrays.copyOfRange(part2,16,32);
                // The btcode must decode to at most six bytes to fit the 8-byte SET_BTCODE buffer.
                // More bytes overflow that buffer, and the exception ends in the generic failure
                // callback.
                byte[] btcodeData = HexStringUtils.hexStringToByteArray(btcode);

                byte[] encryptedPart2;

                // Looks up the stored secret for this peripheral's own btcode field, not for the
                // btcode argument. Its bytes 64..72 become the last 8 bytes of the new stored
                // secret.
                String stlSecretFromBtcode = manager.secretForBtcode(this.btcode);

                if (STLSecretManager.isSHA256SecretValid(stlSecretFromBtcode)) {
                    byte[] stlSecretData = HexStringUtils.hexStringToByteArray(stlSecretFromBtcode);
                    encryptedPart2 = Arrays.copyOfRange(stlSecretData, 64, 72);

                } else {
                    LogHelperLib.e("PPLPeripheral", "ILLEGAL ARGUMENT: ownSecret is not valid");

                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_INVALID_SECRET_CODE));
                    }

                    return;
                }

                // The stored secret is 32 + 32 + 8 = 72 bytes, kept as a 144-character hex string.
                ByteBuffer buffer = ByteBuffer.allocate(72);
                buffer.put(part1);
                buffer.put(part2);
                buffer.put(encryptedPart2);

                pairedSecret = HexStringUtils.printHexBinary(buffer.array());

                // SEND SET_SECRET STEP 1/2
                commandToSend = kPhoneToDevice_SET_SECRET;
                setExpectedCommandResponse(kDeviceToPhone_RESP_SET_SECRET);
                commandToSendRequiresAuthentication = true;

                LogHelperLib.i("PPLPeripheral", "sendResultCommand: " + kPhoneToDevice_SET_SECRET);

                // The command is 3 + 16 = 19 bytes: the opcode twice, part index 0, then 16 secret
                // bytes.
                ByteBuffer secretBuffer1 = ByteBuffer.allocate(1 + 1 + 1 + secret1.length);
                secretBuffer1.put(kPhoneToDevice_SET_SECRET);
                secretBuffer1.put(kPhoneToDevice_SET_SECRET);
                secretBuffer1.put((byte) 0);
                secretBuffer1.put(secret1);

                byte[] secretCommand1 = secretBuffer1.array();
                handler.post(() -> sendSecureCommand("SET_SECRET", secretCommand1));

                try {
                    // On timeout, the thrown TimeoutException is caught by the outer catch. That
                    // reports failure with "exception: " plus the timeout text. An interrupt
                    // reports failure directly and stops.
                    if (!pairingSemaphore.await(30, TimeUnit.SECONDS)) {
                        throw new TimeoutException("set secret 1/2 timeout");
                    }
                } catch (InterruptedException e) {
                    LogHelperLib.e("PPLPeripheral", "InterruptedException: ", e);
                    detailMessage = "set secret 1/2 timeout";
                    LogHelperLib.e("PPLPeripheral", detailMessage);

                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), detailMessage));
                    }

                    return;
                }

                LogHelperLib.i("PPLPeripheral", "send secret 1/2 completed");

                // Reset semaphore for 2/2 command
                pairingSemaphore = new CountDownLatch(1);

                // SEND SET_SECRET STEP 2/2
                setExpectedCommandResponse(kDeviceToPhone_RESP_SET_SECRET);

                // Same 19-byte layout as step 1, but with part index 1. commandToSend still holds
                // SET_SECRET from step 1.
                ByteBuffer secretBuffer2 = ByteBuffer.allocate(1 + 1 + 1 + secret2.length);
                secretBuffer2.put(kPhoneToDevice_SET_SECRET);
                secretBuffer2.put(kPhoneToDevice_SET_SECRET);
                secretBuffer2.put((byte) 1);
                secretBuffer2.put(secret2);
                byte[] secretCommand2 = secretBuffer2.array();

                handler.post(() -> sendSecureCommand("SET_SECRET", secretCommand2));

                try {
                    if (!pairingSemaphore.await(30, TimeUnit.SECONDS)) {
                        throw new TimeoutException("set secret 2/2 timeout");
                    }
                } catch (InterruptedException e) {
                    detailMessage = "set secret 2/2 timeout";
                    LogHelperLib.e("PPLPeripheral", "InterruptedException: ", e);

                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), detailMessage));
                    }

                    return;
                }

                LogHelperLib.i("PPLPeripheral", "send secret 2/2 completed");

                // Reset semaphore for IC + SEQ command
                pairingSemaphore = new CountDownLatch(1);

                // The secret page comes from the authentication protocol. It is written as a
                // big-endian short, which is ByteBuffer's default byte order.
                short secretPage = authProtocol.getSecretPage();

                // SEND SET_SECRET IC + SEQ
                ByteBuffer secretBufferIcSeq = ByteBuffer.allocate(1 + 1 + 1 + 2 + ic_seq.length);
                // The command is 3 + 2 + 8 = 13 bytes: the opcode twice, part index 2, two page
                // bytes, then the 8 ic + seq bytes.
                secretBufferIcSeq.put(kPhoneToDevice_SET_SECRET);
                secretBufferIcSeq.put(kPhoneToDevice_SET_SECRET);
                secretBufferIcSeq.put((byte) 2);
                secretBufferIcSeq.putShort(secretPage);
                secretBufferIcSeq.put(ic_seq); // ic + seq
                byte[] secretCommand3 = secretBufferIcSeq.array();

                handler.post(() -> sendSecureCommand("SET_SECRET", secretCommand3));

                try {
                    if (!pairingSemaphore.await(30, TimeUnit.SECONDS)) {
                        throw new TimeoutException("set secret IC + SEQ timeout");
                    }
                } catch (InterruptedException e) {
                    detailMessage = "set secret IC + SEQ timeout";
                    LogHelperLib.e("PPLPeripheral", detailMessage);

                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), detailMessage));
                    }

                    return;
                }

                LogHelperLib.i("PPLPeripheral", "send IC+SEQ completed");

                // Reset semaphore for btcode command
                pairingSemaphore = new CountDownLatch(1);

                // The expected reply switches to RESP_SET_BTCODE before the send, so the device's
                // answer to this last step is recognised.
                setExpectedCommandResponse(kDeviceToPhone_RESP_SET_BTCODE);

                commandToSend = kPhoneToDevice_SET_BTCODE;
                commandToSendRequiresAuthentication = true;

                // SEND SET_BTCODE
                ByteBuffer btcodeBuffer = ByteBuffer.allocate(8);
                // The command is 8 bytes: the opcode twice, then the btcode bytes. A btcode
                // shorter than six bytes leaves trailing zero bytes, because allocate zero-fills
                // the buffer.
                btcodeBuffer.put(kPhoneToDevice_SET_BTCODE);
                btcodeBuffer.put(kPhoneToDevice_SET_BTCODE);
                btcodeBuffer.put(btcodeData);
                byte[] btcodeCommand = btcodeBuffer.array();

                handler.post(() -> sendSecureCommand("SET_BTCODE", btcodeCommand));

                try {
                    if (!pairingSemaphore.await(30, TimeUnit.SECONDS)) {
                        throw new TimeoutException("set secret btcode timeout");
                    }
                } catch (InterruptedException e) {
                    detailMessage = "set secret btcode write failed";
                    LogHelperLib.e("PPLPeripheral", "InterruptedException: ", e);

                    if (callback != null) {
                        callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), detailMessage));
                    }

                    return;
                }

                LogHelperLib.i("PPLPeripheral", "send btcode completed");

                // Success is reported only after all four commands have been acknowledged, and
                // only once.
                if (callback != null) {
                    callback.callback(true,null);
                }

                return;
            }
            catch (Exception e) {
                // Reached on step timeouts, buffer overflow or any other exception in the
                // sequence. Control then falls through to the single failure callback below.
                detailMessage = "exception: " + e.getLocalizedMessage();
                LogHelperLib.e("PPLPeripheral", "Exception: ", e);
            }

            if (callback != null) {
                callback.callback(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode(), detailMessage));
            }
        });

    }

    @Override
    public void didReceiveCommand(byte opcode, byte[] params) throws Exception {
        // isAuthenticated is read once, so all three branches test the same value. A reply that
        // arrives while not authenticated falls through to the superclass.
        boolean isAuth = isAuthenticated;

        // A SET_SECRET acknowledgement releases the worker's current 30-second wait. If no latch
        // exists yet, the reply is only logged.
        if (kDeviceToPhone_RESP_SET_SECRET == opcode && isAuth) {

            LogHelperLib.e("PPLPeripheral", "RESP_SET_SECRET");
            if (pairingSemaphore != null) {
                LogHelperLib.i("PPLPeripheral", btcode + " countdown pairing semaphore...");
                pairingSemaphore.countDown();
            }
        }
        else if (kDeviceToPhone_RESP_GET_BTCODE == opcode && isAuth) {
            LogHelperLib.i("PPLPeripheral", "RESP_GET_BTCODE");
            // params[2] equal to 1 means a btcode is set. In that case the six bytes at indexes
            // 3..9 are the btcode, so bytes 01 02 03 04 05 06 become "010203040506".
            boolean isPaired = (1 == params[2]);

            if (isPaired) {
                pairedBtcode = HexStringUtils.printHexBinary(Arrays.copyOfRange(params, 3, 9));
                LogHelperLib.i("PPLPeripheral", "received valid btcode: " + pairedBtcode);
            }
            else {
                LogHelperLib.w("PPLPeripheral", "received invalid btcode (unsetted)");
            }

            if (gotBtCodeCallback != null) {
                // The callback receives the paired state and no error, posted to the handler
                // thread. It fires for unpaired replies too, with false.
                handler.post(() -> gotBtCodeCallback.callback(isPaired,null));
            }
        }
        else if (kDeviceToPhone_RESP_SET_BTCODE == opcode && isAuth) {
            LogHelperLib.i("PPLPeripheral", "RESP_SET_BTCODE");
            // Counts down for the final SET_BTCODE step, which lets the worker report success.
            if (pairingSemaphore != null) {
                LogHelperLib.e("PPLPeripheral", btcode + " countdown pairing semaphore...");
                pairingSemaphore.countDown();
            }
        }
        else {
            // Replies not handled above, or any reply while not authenticated, go to the
            // superclass handling.
            super.didReceiveCommand(opcode, params);
        }
    }
}
