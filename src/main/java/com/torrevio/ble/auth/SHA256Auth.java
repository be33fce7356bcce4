/*
 * Runs a SHA-256 based key setup, handshake and per-message XOR masking for one Bluetooth
 * peripheral. Key setup sends REQ_INIT_SK; the 0x2A reply fills IC and RI, hashes them into SK,
 * stores all three as one hex string through the manager and reports through
 * keyGenerationCallback. Authentication sends 0xA0 or 0xA8; the 0x28 seed makes sendSeedResponse
 * reload that secret, hash the seed into MAC and send its first 16 bytes in 0xA9, and the 0x29
 * reply gives the verdict. After authentication, each encrypted send or receive hashes the
 * previous MAC into a new one and XORs the payload with it. PMACS keeps that MAC history so
 * onCharacteristicChanged can retry older keys when the peripheral is out of step.
 */
package com.torrevio.ble.auth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.maxim.sha256.SHA256NativeTools;
import com.torrevio.ble.callbackQ.PCM;
import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.callbacks.KeyGenerationCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseCode;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.utils.HexStringUtils;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All session state lives here: the key arrays are filled in place and reused, while MAC and PMACS
 * form the rolling chain that sending and receiving both advance.
 */
public class SHA256Auth extends ISteelAuth {
    private static final String TAG = "SHA256Auth";

    /**
     * While true, received data takes the single-MAC path unless the peripheral reports that the
     * out-of-sync search is needed; while false, the search path is always used.
     */
    private static final boolean ENABLE_AOOS = true;
    private final byte MAN_ID_L = 0x00;
    private final byte MAN_ID_H = 0x00;
    private final byte PAGE = 0x00;

    /**
     * Copied into SK at the start of key generation, before REQ_INIT_SK is masked, because that
     * masking hashes SK into the OTP.
     */
    private final byte[] ISK = new byte[32];  //initial secret key
    /**
     * Fixed 32-byte block used as the data part of the OTP when SK is installed from a 0x2A reply,
     * instead of any seed-derived value.
     */
    private final byte[] SDI = { (byte)0x00, (byte)0x01, (byte)0x02, (byte)0x03, (byte)0x04, (byte)0x05, (byte)0x06, (byte)0x07,
            (byte)0x08, (byte)0x09, (byte)0x0A, (byte)0x0B, (byte)0x0C, (byte)0x0D, (byte)0x0E, (byte)0x0F,
            (byte)0x10, (byte)0x11, (byte)0x12, (byte)0x13, (byte)0x14, (byte)0x15, (byte)0x16, (byte)0x17,
            (byte)0x18, (byte)0x19, (byte)0x1A, (byte)0x1B, (byte)0x1C, (byte)0x1D, (byte)0x1E, (byte)0x1F };
    private final byte[] SSK = { (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };

    // INIT AUTH SHA-256 commands
    public static final short kPhoneToDevice_INIT_AUTH_SHA256 = (short)0xA0;
    /**
     * Phone-to-device codes use the 0xA_ range and the matching device replies the 0x2_ range;
     * authenticate picks the 1-byte or 8-byte form by comparing 0xA0 with
     * peripheral.authCommandToSend.
     */
    public static final short kPhoneToDevice_INIT_AUTH_SHA256_EXT = (short)0xA8;
    public static final short kDeviceToPhone_SEND_SEED_SHA256 = (short)0x28;
    public static final short kPhoneToDevice_SEND_MAC_SHA256 = (short)0xA9;
    public static final short kDeviceToPhone_SEND_ACK_SHA256 = (short)0x29;

    //INIT_SK SHA-256 COMMANDS
    public static final byte kPhoneToDevice_REQ_INIT_SK_SHA256 = (byte)0xAA;
    /**
     * Handled by onCharacteristicChanged only before authentication and only when the reply is
     * exactly 19 bytes.
     */
    public static final short kDeviceToPhone_SEND_INIT_SK_SHA256 = (short)0x2A;

    private STLDiscoveredPeripheral peripheral;

    /**
     * Set from bytes 3..18 of the 0x28 seed; sendSeedResponse needs it set, and at 16 bytes it
     * fills exactly half of SD.
     */
    private byte[] SDi;     //secret key diversifier
    /**
     * Filled either from the 0x2A reply or from the stored secret, and always written first into
     * every OTP block.
     */
    private final byte[] IC = new byte[32];     //Intermediate Value for Secret key generation
    /**
     * Shared buffer passed as the data block of createOTP, both for the seed response and for SK
     * installation.
     */
    private final byte[] SD = new byte[32];	    //calculated as	SDi + ~SDi (256 bit value)
    /**
     * Summed from bytes 1 and 2 of the 0x28 or 0x2A reply; above 1, the seed handler hands the
     * page to requestSecretCallback and waits for a later authenticate call.
     */
    public short secretPage;

    private final byte[] SK = new byte[32];		//secret key
    /**
     * Eight bytes placed at offset 96 of every OTP; replaced by the 0x2A reply or by the stored
     * secret.
     */
    private byte[] RI;			                //replay protection initialization value
    /**
     * Current link of the chain: each step replaces it with SHA-256 over an OTP that holds the
     * previous value, so both sides must take the same number of steps to stay in step.
     */
    private byte[] MAC;			                //MAC code used at nth use

    /**
     * Saves peripheral.autoAuthenticate while key generation forces it to false; the 0x2A handler
     * restores it.
     */
    private boolean autoAuthenticateEnabled;

    /**
     * Every MAC produced since the last seed response, oldest first; the last entry is the newest,
     * and the receive path reads older entries from the end backward.
     */
    private final ArrayList<byte[]> PMACS = new ArrayList<>();   //container for the MAC values used in every message
    /**
     * Written into byte 104 of the OTP; this is the only part of the OTP that differs between a
     * normal chain step and SK installation.
     */
    private static final byte MODE_CALC_MAC = 0x00;
    private static final byte MODE_INSTALL_SK = (byte)0xFF;

    /**
     * Gets the key generation result on the peripheral handler: success with the saved hex secret,
     * or failure from the retry watchdog.
     */
    public KeyGenerationCallback keyGenerationCallback;

    /**
     * Leaves peripheral null; sendSecureCommand and onCharacteristicChanged check for this and
     * return early.
     */
    public SHA256Auth() {
        super();

        RI = new byte[8];
        MAC = new byte[32];
        peripheral = null;
    }

    /**
     * RI and MAC start as fresh arrays, while IC, SK and SD are final and only ever filled in
     * place.
     */
    public SHA256Auth(STLDiscoveredPeripheral p) {
        super();

        RI = new byte[8];
        MAC = new byte[32];
        peripheral = p;
    }

    // Used to convert the value that the peripheral sends via Characteristic after the Authentication is done
    // to an Authentication result (true or false)
    public static boolean PeripheralValueToAuthenticateResult(byte[] aData) {
        // Reads only aData[1]: 0 means accepted, 1 means rejected, and any other value is an
        // error; both non-zero cases give false.
        boolean lResult = false;

        if (0 == aData[1]) {
            LogHelperLib.i(TAG, "PeripheralValueToAuthenticateResult: OK");
            lResult = true;
        }
        else if (1 == aData[1]) {
            LogHelperLib.e(TAG, "PeripheralValueToAuthenticateResult: KO");
        }
        else {
            LogHelperLib.e(TAG, "PeripheralValueToAuthenticateResult: Error");
        }

        return(lResult);
    }

    @Override
    public short getSecretPage() {
        return this.secretPage;
    }

    // Used to create the OTP value to be sent to the peripheral
    // mode parameter is:
    // - MODE_CALC_MAC if a regular command is written via Characteristic
    // - MODE_INSTALL_SK if Init SK is requested
    public byte[] createOTP(byte mode, byte[] aData) {
        // Layout of the 119 bytes: IC at 0, the first 32 bytes of aData at 32, SK at 64, RI at 96,
        // mode at 104, and zeros from 105 to 118.
        byte[] lOTP = new byte[119];

        int ndx = 0;
        for (int i = 0; i<8; ++i) {
            for (int j = 3; j>=0; --j) {
                // Each 4-byte word is reversed: with i=1 and j=2, IC[5] goes to lOTP[6]; IC[0]
                // goes to lOTP[3].
                lOTP[ndx + (i*4) + j] = this.IC[(i*4) + (3-j)];
            }
        }

        ndx = 32;
        for (int i = 0; i<8; ++i) {
            for (int j=3; j>=0; --j) {
                // aData must hold at least 32 bytes; the callers pass MAC or SD, which both have
                // 32.
                lOTP[ndx + (i*4) + j] = aData[(i*4) + (3-j)];
            }
        }

        ndx = 64;
        for (int i = 0; i<8; ++i) {
            for (int j=3; j>=0; --j) {
                lOTP[ndx + (i*4) + j] = this.SK[(i*4) + (3-j)];
            }
        }

        ndx = 96;
        // Only two words are copied here, so RI must hold at least 8 bytes.
        for (int i = 0; i<2; ++i) {
            for (int j=3; j>=0; --j) {
                lOTP[ndx + (i*4) + j] = this.RI[(i*4) + (3-j)];
            }
        }

        lOTP[104] = mode;

        ndx = 105;
        // A new byte array already starts at zero, so this loop only makes the padding explicit.
        for (int i=ndx; i<=118; ++i) {
            lOTP[i] = (byte)0x00;
        }

        return (lOTP);
    }

    // Used by Authentication manager to request the start of Authentication procedure
    @Override
    public void authenticate(Date date, boolean toggle) {

        // Taken when the seed handler stopped for a page above 1: the seed and SDi are already
        // stored, so the reply goes out now instead of a new INIT.
        if (this.authResponseReceived && secretPage > 1) {
            sendSeedResponse();
            return;
        }

        byte[] dataToSend;

        // SEND_SEED_SHA256 (0x28) will be the next response
        this.peripheral.setExpectedCommandResponse((byte) kDeviceToPhone_SEND_SEED_SHA256);

        String commandDescription;
        // Any authCommandToSend other than 0xA0 gets the 8-byte extended form.
        if ((byte) kPhoneToDevice_INIT_AUTH_SHA256 == this.peripheral.authCommandToSend) {
            commandDescription = "INIT_AUTH_SHA256 (A0)";
            ByteBuffer writeBuffer = ByteBuffer.allocate(1);
            writeBuffer.put(this.peripheral.authCommandToSend);
            dataToSend = writeBuffer.array();
        } else {
            commandDescription = "INIT_AUTH_SHA256_EXT (A8)";
            boolean shouldSetTime = date != null;
            byte datetime[] = new byte[8];
            datetime[0] = this.peripheral.authCommandToSend;
            // options byte: 0x02 if date and time follow, 0x04 for toggle
            datetime[1] = 0x00;
            // Flags are added, so a date plus toggle gives 0x06, a date alone 0x02, and neither
            // 0x00.
            datetime[1] += shouldSetTime ? (byte) 0x02 : (byte) 0x00;
            datetime[1] += toggle ? (byte) 0x04 : (byte) 0x00;

            // Without a date, bytes 2..7 stay zero but are still sent, so the extended frame is
            // always 8 bytes.
            if(shouldSetTime) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                int day = c.get(Calendar.DAY_OF_MONTH);
                // Calendar months start at zero, so adding 1 gives 1..12.
                int month = c.get(Calendar.MONTH) + 1;
                int year = c.get(Calendar.YEAR);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                int second = c.get(Calendar.SECOND);

                // starts January 2000, so subtract 2000 from current year
                year -= 2000;

                datetime[2] = (byte) day;
                datetime[3] = (byte) month;
                // The year is sent as year minus 2000 in one byte, so only the low 8 bits of that
                // difference reach the peripheral.
                datetime[4] = (byte) year;
                datetime[5] = (byte) hour;
                datetime[6] = (byte) minute;
                datetime[7] = (byte) second;
            }
            ByteBuffer writeBuffer = ByteBuffer.allocate(datetime.length);
            writeBuffer.put(datetime);
            dataToSend = writeBuffer.array();
        }

        this.peripheral.commandToSend = this.peripheral.authCommandToSend;
        // Marks both the request and the expected 0x28 reply as not encrypted, so
        // onCharacteristicChanged passes the seed through without XOR.
        this.peripheral.manager.commandRequiresEncryption.put(this.peripheral.commandToSend, false);           // auth commands do not need encryption
        this.peripheral.manager.commandRequiresEncryption.put((byte) kDeviceToPhone_SEND_SEED_SHA256, false); // auth commands do not need encryption

        //authCommandToSend: send INITAUTH SHA256
        this.peripheral.isAuthenticating = true;
        // Sent in clear, because no MAC chain exists until sendSeedResponse creates one.
        this.peripheral.sendClearCommand(commandDescription, dataToSend);
    }

    //used to notify whether intermediate secret key is generated
    @Override
    public void initKeyGenerationCallback(KeyGenerationCallback keyGenerationCallback) {
        // Auto-authentication stays off until the 0x2A handler puts back the saved value.
        this.autoAuthenticateEnabled = this.peripheral.autoAuthenticate;
        this.peripheral.autoAuthenticate = false;
        this.keyGenerationCallback = keyGenerationCallback;

        //SEND_SK command will be the next response
        this.peripheral.setExpectedCommandResponse((byte) kDeviceToPhone_SEND_INIT_SK_SHA256);

        // SK must be reset before the send below, since sendSecureCommand hashes SK into the OTP
        // that masks this command.
        System.arraycopy(ISK, 0, SK, 0, SK.length);

        //REQ_INIT_SK  for SHA-256 0xAA
        byte[] command = new byte[1];
        command[0] = SHA256Auth.kPhoneToDevice_REQ_INIT_SK_SHA256;
        LogHelperLib.e(TAG, "SHA256 initKeyGenerationCallback");

        // Unlike authenticate, this request goes through sendSecureCommand, so it advances MAC and
        // adds to PMACS; with shouldCommandReplica the single byte is left clear, because masking
        // starts at index 1.
        this.sendSecureCommand("REQ_INIT_SK_SHA256", command);

        // Optional watchdog: a background thread waits through waitForDelegate for the
        // kDidInitializeSecretForPeripheral callback that the 0x2A handler saves, and reports
        // failure if none comes or it carries an error.
        if (this.peripheral.shouldRetryInitSk) {
            new Thread(() -> {
                PCM callbackData = this.peripheral.waitForDelegate("kDidInitializeSecretForPeripheral", 3);

                if (callbackData != null && callbackData.PCMError == null) {
                    return;
                }

                LogHelperLib.e(TAG, peripheral.getBtcode() + " init key generation not happened");

                // Posted to the handler, so failure is reported on the same thread as the success
                // path in the 0x2A handler.
                this.peripheral.handler.post(() -> {
                    if(this.keyGenerationCallback != null) {
                        this.keyGenerationCallback.keyGenerated(false, null, new Exception("init key generation not happened"));
                    }
                });
            }).start();
        }
    }

    @Override
    public void sendSecureCommand(byte[] aCommandBytes) {
        // The shorter overloads forward to the full version with a null callback.
        sendSecureCommand("undefined secure command", aCommandBytes, null);
    }

    // Used to send encrypted commands to the peripheral.
    @Override
    public void sendSecureCommand(String logMessage, byte[] aCommandBytes) {
        sendSecureCommand(logMessage, aCommandBytes, null);
    }

    @Override
    public void sendSecureCommand(String logMessage, byte[] aCommandBytes, BluetoothResponseCallback callback) {
        // Each guard reports failure to the callback, if one is given, and returns before MAC is
        // touched, so a rejected command does not advance the chain.
        if (this.peripheral == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral is null");
            if (callback != null) callback.callback(false, null);
            return;
        }

        if ((aCommandBytes == null) || (aCommandBytes.length == 0)) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: aCommandBytes is null or 0 length");
            if (callback != null) callback.callback(false, null);
            return;
        }

        if (this.peripheral.mBluetoothGatt == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral.mBluetoothGatt is null");
            if (callback != null) callback.callback(false, null);
            return;
        }

        if (this.peripheral.writeCharacteristic == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral writeCharacteristic is null");

            // A missing write characteristic also fails the pending authentication callback; the
            // other guards do not.
            if (this.peripheral.authenticationCallback != null) {
                this.peripheral.authenticationCallback.callback(false, null);
            }

            if (callback != null) callback.callback(false, null);

            return;
        }

        byte[] lOTP;
        LogHelperLib.print_v(logMessage, aCommandBytes);

        // Records the command code from the caller's byte 0 before it is masked.
        this.peripheral.commandToSend = aCommandBytes[0]; // log il secure command al peripheral

        byte[] pmac = new byte[32];
        System.arraycopy(MAC, 0, pmac, 0, 32);
        // Chain step: the OTP data block is a copy of the current MAC, and the hash then
        // overwrites MAC in place.
        lOTP = createOTP(MODE_CALC_MAC, pmac);
        SHA256NativeTools.ComputeSHA256(lOTP, lOTP.length, 1, 1, MAC); //Compute the MAC
        byte[] mac = Arrays.copyOfRange(MAC, 0, MAC.length);
        // A copy is stored, so later in-place updates of MAC do not change the recorded history.
        PMACS.add(mac);
        Log.v(TAG, "sending encrypted data - MAC index: " + PMACS.size());

        // encryption having the MAC as key (using XOR), skipping the command byte when the command replica is used
        int commandOffset = this.peripheral.shouldCommandReplica ? 1 : 0;
        for(int i = commandOffset; i < aCommandBytes.length; i++)
            aCommandBytes[i] ^= MAC[i - commandOffset];

        // aCommandBytes is masked in place, so the caller's array holds the masked bytes
        // afterwards.
        this.peripheral.dataToSend = aCommandBytes;
        this.peripheral.writeCharacteristic.setValue(aCommandBytes);

        this.peripheral.sendClearCommand(logMessage, aCommandBytes, callback);
    }

    //after first phase of mutually authentication, midware send the seed to the secure element
    public void sendSeedResponse() {
        // IC, SK and RI must come from a stored secret; if none is loaded, the connection is
        // flagged to disconnect and authentication fails with BLE_ERROR_AUTH_GET_DATA.
        if (!this.readSecret()) {
            LogHelperLib.e(TAG, "read DATA failed");
            this.peripheral.waitForDisconnect = true;
            this.peripheral.onAuthenticateResult(false, new BluetoothResponseException(BluetoothResponseCode.BLE_ERROR_AUTH_GET_DATA));

            return;
        }

        //CALCOLO SD (256 bit value): SD = SDi + ~SDi
        int lLenSD = SDi.length;
        // Needs SDi from an earlier 0x28 reply.
        byte[] lSDi_NOT = new byte[lLenSD];

        for (int i = 0; i < lLenSD; i++)    //~SDi
        {
            // The complement is also reversed: SDi[0]=0x12 becomes lSDi_NOT[15]=0xED when SDi has
            // 16 bytes.
            lSDi_NOT[lLenSD - i - 1] = (byte) ((~SDi[i]) & 0xFF);
        }

        for (int i = 0; i < lLenSD; i++) {
            SD[i] = SDi[i];
        }

        // SD ends up as SDi followed by its reversed complement, which fills all 32 bytes only
        // when SDi is 16 bytes long.
        for (int i = 0; i < lLenSD; i++) {
            SD[lLenSD + i] = lSDi_NOT[i];
        }

        //CALCULATE OTP
        byte[] lOTP = createOTP(MODE_CALC_MAC, SD);

        //SHA256 Compute
        this.MAC = new byte[32];
        // Starts a new chain: MAC is a fresh array and the history is emptied, so the handshake
        // MAC is the first PMACS entry.
        this.PMACS.clear();
        // This seed MAC is the base from which every later send and receive step hashes.
        SHA256NativeTools.ComputeSHA256(lOTP, lOTP.length, 1, 1, MAC);

        PMACS.add(Arrays.copyOf(this.MAC, this.MAC.length));
        Log.v(TAG, "sending seed response - MAC index: " + PMACS.size());

        // MANDA IL CODICE COMANDO IN CHIARO (SEND_ACK_SHA256 - 0xA9h) AD IL SUO MAC
        byte[] lDataFinale = new byte[17];
        // The frame is the clear 0xA9 code followed by the first 16 of the 32 MAC bytes, 17 bytes
        // in all.
        lDataFinale[0] = (byte) kPhoneToDevice_SEND_MAC_SHA256;
        System.arraycopy(MAC, 0, lDataFinale, 1, 16);

        LogHelperLib.d(TAG, "sending SEED response SEND_ACK_SHA256 (0xA9)");

        //SEND_ACK_SHA256 (0xA9): send phone's MAC to device (first 16 bytes)

        this.peripheral.commandToSend = lDataFinale[0];

        //ACK_AUTH is the next response
        this.peripheral.setExpectedCommandResponse((byte) SHA256Auth.kDeviceToPhone_SEND_ACK_SHA256);
        // Sent in clear; the 0x29 reply reaches onCharacteristicChanged and gives the
        // authentication verdict.
        this.peripheral.sendClearCommand("SEND_ACK_SHA256", lDataFinale);
    }

    // Called by BluetoothGattCallback onCharacteristicChanged. It gives the opportunity to the
    // Authenticator to do something when the peripheral sends a Characteristic.
    // It also does the decryption of the Characteristic received from the Peripheral using
    // the OTP algorithm.
    @Override
    public byte[] onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] aData, byte aExpectedCommand) {
        // Without a peripheral the data is returned unchanged and no MAC step is taken.
        if (this.peripheral == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: peripheral null");
            return (aData);
        }

        byte[] lResult;

        // Works on a copy, so aData keeps the original masked bytes for each retry in the
        // out-of-sync search.
        lResult = Arrays.copyOf(aData, aData.length);

        LogHelperLib.print_v("received bytes", aData);

        boolean aIsAuthenticated = this.peripheral.isAuthenticated;
        // Defaults to the peripheral flag, overridden by the table entry for the expected code;
        // for example, authenticate stores false for 0x28.
        boolean needsEncryption = this.peripheral.commandToSendRequiresAuthentication;

        Boolean needsEncryptionLookup = this.peripheral.manager.commandRequiresEncryption.get(aExpectedCommand);
        if(needsEncryptionLookup != null) {
            needsEncryption = needsEncryptionLookup.booleanValue();
            LogHelperLib.v(TAG, String.format(Locale.getDefault(), "command 0x%x requires encryption: %s", aExpectedCommand, needsEncryption ? "yes" : "no"));
        }

        if (!needsEncryption)
            LogHelperLib.print_v("RECEIVED DATA", aData); // not encrypted commands bytes

        if (needsEncryption) {  // commands after authentication are ciphered
            LogHelperLib.v(TAG, "received encrypted data - MAC index: " + PMACS.size());
        }

        // Only authenticated traffic is unmasked; handshake replies go to the branches below as
        // they arrived.
        if (aIsAuthenticated && needsEncryption) {
            // encryption having the MAC as key (using XOR)
            if (!ENABLE_AOOS || this.peripheral.isAntiOutOfSyncAlgorithmNeeded()) {
                // decryptData advances MAC and appends it to PMACS; a match between byte 0 and its
                // replica in byte 1 shows the peripheral used the same step.
                lResult = this.decryptData(lResult);
                byte responseCommand = lResult[0];
                byte responseReplica = lResult[1];

                if (responseCommand != responseReplica) {
                    byte[] pmac;

                    // trying with MAC(n-1)
                    int lIndex = this.PMACS.size() - 2;

                    LogHelperLib.w(TAG, String.format("WARNING: peripheral out of sync with MAC n. command: %x - replica: %x. trying with MAC n-1 ...",
                            responseCommand, responseReplica));

                    // Emptied first, so that with fewer than two entries the backward loop is
                    // skipped and the forward try below still sets the result.
                    lResult = new byte[0]; // empty result

                    int requests = 1;
                    // Walks back from size-2, the entry before the one just added, XORing a fresh
                    // copy of aData each time, and stops on a match or after 10 tries; with 15
                    // entries it tries indices 13 down to 4.
                    while (lIndex >= 0) {
                        LogHelperLib.w(TAG, "trying to decrypt with MAC n-" + (this.PMACS.size() - lIndex) + " (MAC index: " + lIndex + ") ...");
        	    	    pmac = this.PMACS.get(lIndex);

        	            LogHelperLib.print_v("PMAC " + lIndex, pmac);

        	    	    // try with (n-1) MAC
        	    	    lResult = Arrays.copyOf(aData, aData.length);

                        // Same offset rule as sending; older entries are only read, so MAC and
                        // PMACS keep the step decryptData just took.
                        int encryptionOffset = this.peripheral.shouldCommandReplica ? 1 : 0;
                        for(int i = encryptionOffset; i < lResult.length; i++)
                            lResult[i] ^= pmac[i - encryptionOffset];

        	            LogHelperLib.print_v("result of xor with MAC index: " + lIndex, lResult);

                        responseCommand = lResult[0];
                        responseReplica = lResult[1];

                        // command out of sync fixed, exit loop
                        if (responseCommand == responseReplica)
                            break;

                        if (requests == 10)
                            break;
                        ++requests;

                        lIndex--;
                    }

                    // The backward search found no match, so decryptData takes one more chain step
                    // and tries that key.
                    if (responseCommand != responseReplica) {    // out of sync with MAC n-1
                        LogHelperLib.w(TAG, String.format("WARNING: peripheral out of sync with MAC n-1. command: %x - replica: %x. trying with MAC n+1 ...",
                                responseCommand, responseReplica));

                        //  Last try: with the next PMAC
                        int NUM_REQUESTS = 1;
                        lResult = new byte[0]; // result: empty
                        // NUM_REQUESTS attempts
                        for (lIndex = 0; lIndex < NUM_REQUESTS; lIndex++) {
                            // Each try advances MAC and appends to PMACS even when it fails, so
                            // the chain stays moved forward.
                            lResult = decryptData(Arrays.copyOf(aData, aData.length));
                            responseCommand = lResult[0];
                            responseReplica = lResult[1];

                            if (responseCommand == responseReplica)
                                break;
                        }

                        if (responseCommand != responseReplica) {	// fatal: out of sync !!!
                            LogHelperLib.e(TAG, String.format("FATAL ERROR: peripheral out of sync with MAC n+1. command: %x - replica: %x", responseCommand, responseReplica));
                            LogHelperLib.e(TAG, "IGNORING OUT OF SYNC RESPONSE AND CONTINUE");
                            // null means the frame is dropped; MAC keeps every step taken above.
                            return null;
                        } else {
                            LogHelperLib.v(TAG, String.format("decrypted DATA with MAC n+1 command %x", responseCommand));
                            // The decrypted code replaces aExpectedCommand for the checks below.
                            aExpectedCommand = responseCommand;
                        }
                    } else {
                        LogHelperLib.v(TAG, String.format("decrypted DATA with MAC index %d command %x", lIndex, responseCommand));
                        aExpectedCommand = responseCommand;
                    }
                } else {   // no out of sync, decrypted with MAC(n)
                    LogHelperLib.v(TAG, String.format("decrypted DATA with MAC index " + this.PMACS.size() + " command %x", responseCommand));
                    aExpectedCommand = responseCommand;
                }
            }
            else { // ANTI-OUT_OF_SYNC algorithm not needed, try only with MAC(n)
                // Single-step path: MAC advances in place and masks the data, but the new value is
                // not added to PMACS.
                byte[] lOTP = createOTP(MODE_CALC_MAC, this.MAC);
                SHA256NativeTools.ComputeSHA256(lOTP, lOTP.length, 1, 1, this.MAC); //Compute the MAC

                int encryptionOffset = this.peripheral.shouldCommandReplica ? 1 : 0;
                for(int i = encryptionOffset; i < lResult.length; i++)
                    lResult[i] ^= this.MAC[i - encryptionOffset];

                // gets command
                aExpectedCommand = lResult[0];

                // out of sync detected
                if (this.peripheral.shouldCommandReplica) {
                    // The replica check runs only when replica is on; otherwise any result is
                    // accepted.
                    byte responseReplica = lResult[1];
                    if (aExpectedCommand != responseReplica) {
                        LogHelperLib.e(TAG, String.format("ERROR: peripheral out of sync. command: %x - replica: %x", aExpectedCommand, responseReplica));
                        LogHelperLib.print_d("RESPONSE", lResult);
                        LogHelperLib.e(TAG, "IGNORING OUT OF SYNC RESPONSE AND CONTINUE");
                        return null;
                    }
                }
            }
        }

        // SEND_SEED_SHA256
        if ((kDeviceToPhone_SEND_SEED_SHA256 == aExpectedCommand) && (false == aIsAuthenticated)) {
            // The handshake branches run only before authentication and are chosen by the expected
            // code, not by decrypted content.
            LogHelperLib.d(TAG, "SEND_SEED_SHA256 (0x28) received");

            // A seed frame must be 19 bytes: code, two page bytes and 16 bytes of SDi; any other
            // length is returned with no state changed.
            if (lResult.length != 19) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: aData must be 19 bytes of length");
                return lResult;
            }

            // ACK_AUTH is the next response
            this.peripheral.setExpectedCommandResponse((byte) SHA256Auth.kDeviceToPhone_SEND_ACK_SHA256);

            // Lets a later authenticate call go straight to sendSeedResponse.
            this.authResponseReceived = true;

            // secret page from bytes 1 and 2, SDi from bytes 3 to 18
            this.secretPage = (short) (0);
            // The page is the sum of the two bytes, so 0x00 and 0x02 give 2.
            this.secretPage += lResult[1];
            this.secretPage += lResult[2];
            this.SDi = Arrays.copyOfRange(lResult, 3, 19); // questo e' il SecretKeySecretDiversifier: utilizzato per la generazione di SK
            if (SDi.length != 16) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: SDi is not 16 byte. fatal fail");

                return null;
            }

            // Pages above 1 stop here: requestSecretCallback is posted with the page, and the seed
            // reply is sent only when authenticate runs again.
            if (this.secretPage > 1) {
                if (this.peripheral.requestSecretCallback != null) {
                    this.peripheral.handler.post(() -> this.peripheral.requestSecretCallback.requestSecret(this.secretPage));
                }

                return lResult;
                //callback. user must send requestedApiPage
            }

            // Page 0 or 1 is answered at once with the stored secret.
            sendSeedResponse();
        } else if ((kDeviceToPhone_SEND_ACK_SHA256 == aExpectedCommand) && (false == aIsAuthenticated)) { // SEND_ACK_SHA256
            // response from peripheral containing result of SHA256 MAC verification
            LogHelperLib.i(TAG, "AUTH_ACK");
            // In the 0x29 frame, byte 1 carries the verdict.
            boolean lOk = PeripheralValueToAuthenticateResult(lResult);
            this.peripheral.onAuthenticateResult(lOk);
        } else if ((kDeviceToPhone_SEND_INIT_SK_SHA256 == aExpectedCommand) && (false == aIsAuthenticated)) { // SEND_INIT_SK_SHA256
            LogHelperLib.i(TAG, "SEND_INIT_SK_SHA256");

            // la risposta deve contenere: Header (1byte), q (2byte) e i dati (RI + IC => 16byte)
            if (lResult.length != 19) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: aData must be 19 bytes of length");
                return lResult;
            }

            // POPOLO RI + IC
            this.secretPage = (short) (0);
            this.secretPage += lResult[1];
            this.secretPage += lResult[2];
            // Bytes 3..10 become RI as a new array.
            RI = Arrays.copyOfRange(lResult, 3, 11); // replay protection initialization value
            byte[] iniziale_ic = Arrays.copyOfRange(lResult, 11, 19);	//8 byte iniziali
            // IC is four 8-byte rows made from the last 8 bytes b: b, ~b, b reversed, then ~b
            // reversed; b[0]=0x01 gives IC[0]=0x01, IC[8]=0xFE, IC[23]=0x01 and IC[31]=0xFE.
            for (int i = 0; i < 8; i++)
            	IC[i] = iniziale_ic[i];
            for(int i = 0; i < 8; i++)
            	IC[i + 8] = (byte)~iniziale_ic[i];
            for(int i = 0; i < 8; i++)
            	IC[i + 16] = iniziale_ic[7-i];
            for(int i = 0; i < 8; i++)
            	IC[i + 24] = (byte)~iniziale_ic[7-i];


            int maxI = 32;
            // SD is overwritten with the fixed SDI block, so SK installation does not depend on
            // any seed.
            for(int i = 0; i < maxI; i++)
            	SD[i] = SDI[i]; /*Uso la sequenza di byte predefinita*/

            //CALCULATE OTP
            byte[] lOTP = createOTP(MODE_INSTALL_SK, SD);

            // SK becomes the hash of IC, SDI, the current SK (set from ISK by
            // initKeyGenerationCallback) and RI, with MODE_INSTALL_SK at byte 104.
            SHA256NativeTools.ComputeSHA256(lOTP, lOTP.length, 1, 1, SK); //Generate SK

            LogHelperLib.d(TAG,"INSTALL COMPLETED SUCCESSFULLY");

            // The secret is saved before the callback fires, so the callback gets the same hex
            // string that was stored.
            String secret = saveDATA();
            this.peripheral.autoAuthenticate = this.autoAuthenticateEnabled;

            PCM cb = new PCM(this.peripheral.device, null, null, null, "kDidInitializeSecretForPeripheral");

            // Saving this callback ends the watchdog's wait in initKeyGenerationCallback without
            // an error.
            this.peripheral.saveCallback(cb);

            this.peripheral.handler.post(() -> {
                if (this.keyGenerationCallback != null) {
                    this.keyGenerationCallback.keyGenerated(true, secret, null);
                }
            });
        }

        return (lResult);
    }

    // Used to decrypt the bytes received from the Peripheral. It does an XOR with the MAC at position n of the recorded PMACs.
    private byte[] decryptData(byte[] aData) {
    	// Receive step: advances MAC from its current value, records it, and XORs aData in place,
    	// so the argument itself is changed and returned.
    	byte[] lOTP = createOTP(MODE_CALC_MAC, MAC);

    	SHA256NativeTools.ComputeSHA256(lOTP, lOTP.length, 1, 1, MAC); //Compute the MAC
    	byte[] pmac = Arrays.copyOfRange(MAC, 0, MAC.length);
        PMACS.add(pmac);
        LogHelperLib.v(TAG, "created new MAC for decrypting data - MAC index: " + PMACS.size());

        int encryptionOffset = this.peripheral.shouldCommandReplica ? 1 : 0;
        for(int i = encryptionOffset; i < aData.length; i++)
            aData[i] ^= pmac[i - encryptionOffset];

        LogHelperLib.print_v("result of xor with MAC n", aData);

        return aData;
    }

    // It groups IC, SK and RI into a hex string and saves it through the manager.
    private String saveDATA() {
    	String tmp = "";
    	// Layout is IC (32), SK (32), then RI (8), 72 bytes in all, which become 144 hex
    	// characters; readSecret splits at the same offsets.
    	byte[] secretBytes = new byte[IC.length + SK.length + RI.length];

    	//Group ic, sk, ri, and save
    	int cnt = 0;
    	for(int i = 0; i < IC.length; i++) {
    		secretBytes[cnt++] = IC[i];
    	}

    	for ( int i = 0; i < SK.length; i++) {
    		secretBytes[cnt++] = SK[i];
    	}

    	for ( int i = 0; i < RI.length; i++) {
    		secretBytes[cnt++] = RI[i];
    	}

        // save converted hex string of secret key through the manager
        try {
            tmp = HexStringUtils.printHexBinary(secretBytes);

            // Without a manager nothing is stored, but the hex string is still returned.
            if ((this.peripheral != null) && (this.peripheral.manager != null)) {
                this.peripheral.manager.setSecretForBtcode(this.peripheral.getBtcode(), tmp);
            }
        } catch (Exception e) {
        	LogHelperLib.e(TAG, "Exception", e);
            // On failure the callback receives an empty string as the secret.
            return "";
        }

        return tmp;
    }

    private boolean readSecret(String secret) {
        if (secret == null) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT");
            return(false);
        }

        // For the 32, 32 and 8 byte fields this is (32+32+8)*2 = 144 characters.
        int expectedLength = (IC.length + SK.length + RI.length) * 2; // bytes -> hex string

        if (secret.length() != expectedLength) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT BYTE SIZE");
            return(false);
        }

        if (!STLSecretManager.isSHA256SecretValid(secret)) {
            LogHelperLib.e(TAG, "ILLEGAL ARGUMENT: NOT VALID SHA256 SECRET");
            return(false);
        }

        try
        {
            // Copies back using the offsets saveDATA writes: IC from 0, SK from 32, RI from 64.
            byte[] secretBytes = HexStringUtils.hexStringToByteArray(secret);

            //RIPARTIZIONE SECRET TABLE nelle variabili
            for(int i = 0; i < IC.length; i++) {
                IC[i] = secretBytes[i];
            }

            for(int i = 0; i < SK.length; i++) {
                SK[i] = secretBytes[IC.length + i];
            }

            for(int i = 0; i < RI.length; i++) {
                RI[i] = secretBytes[IC.length + SK.length + i];
            }
        } catch (Exception e) {
            LogHelperLib.e(TAG, "Exception", e);

            return(false);
        }

        return(true);
    }

    // It retrieves the secretkey from the manager, falling back to the temporary secrets.
    private boolean readSecret() {
        // Needs the manager context; the secret stored for this btcode is tried first, then the
        // singleton's temporary secrets.
        if (this.peripheral.manager.getContext() == null) {
            LogHelperLib.e(TAG, "ILLEGAL STATE: null peripheral.manager.getContext()");
            return(false);
        }

        String secret = this.peripheral.manager.secretForBtcode(this.peripheral.getBtcode());

        if (!STLSecretManager.isSHA256SecretValid(secret)) {
            LogHelperLib.w(TAG, "warning: SHA256 invalid state using secret from Peripheral. Looking in temporary secrets");
            secret = STLSecretManager.getInstance().temporarySecretForBtcode(this.peripheral.getBtcode());

            if (!STLSecretManager.isSHA256SecretValid(secret)) {
                LogHelperLib.e(TAG, "ILLEGAL STATE: SHA256 invalid state. No secret found in Peripheral and in temporary secrets");
                return(false);
            }
        }

        // The overload checks length and validity again before it overwrites IC, SK and RI.
        return(readSecret(secret));
    }

    @Override
    public void clearAuthentication() {

    }
    @Override
    public void authenticationFinished() {}
}
