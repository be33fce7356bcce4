/*
 * Packs a site code and card id into a 34-bit Wiegand value with a parity bit at each end, and
 * sends it as the secure 0xB1 command with reply 0x31 expected. sendSiteCodeCallback sets the
 * inherited command, expected reply, callback and authentication fields before it builds the
 * 8-byte frame. wiegandH10306_34bit and has_even_parity are static helpers with no shared state.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.HexStringUtils;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class SteelWiegandPeripheral extends SteelPeripheral {

    public SteelWiegandPeripheral(BluetoothDevice bluetoothDevice, String aESKey, Context context, STLCentralManager manager) {
        super(bluetoothDevice, aESKey, context, manager);
    }

    /**
     * Counts set bits in the low 16 bits. Sign extension of a negative short only touches bits 16
     * and up, which the loop never reads. Example: 0x0003 has two bits, so the result is true.
     */
    private static boolean has_even_parity(final short data) {
        int count = 0;
        short b = data;

        for (int i = 0; i < 16; ++i) {
            if (((1 << i) & b) != 0)
                count += 1;
        }

        if (count % 2 == 0)
            return true;
        else
            return false;
    }

    public static ByteBuffer wiegandH10306_34bit(String siteCode, String cardId) {

        byte[] rawSiteCode = HexStringUtils.hexStringToByteArray(siteCode);
        byte[] rawCardId = HexStringUtils.hexStringToByteArray(cardId);

        // The bytes are read as signed big-endian two's complement, and shortValue keeps only the
        // low 16 bits, so longer codes are cut down to those bits.
        BigInteger bigIntegerSiteCode = new BigInteger(rawSiteCode);
        BigInteger bigIntegerCardId = new BigInteger(rawCardId);

        short shortSiteCode = bigIntegerSiteCode.shortValue();
        short shortCardId = bigIntegerCardId.shortValue();

        // The leading bit makes the site code bits plus itself even. The trailing bit makes the card
        // id bits plus itself odd.
        long even_cardId = (has_even_parity(shortSiteCode) ? 0x0 : 0x1);
        long siteCode_cardId = (shortSiteCode & 0xFFFF);
        long odd_cardId = (has_even_parity(shortCardId) ? 0x1 : 0x0);

        // Layout: parity bit at 33, site code at bits 32 to 17, card id at bits 16 to 1, parity
        // bit at 0. Example: site 1 and card 1 have one set bit each, so the leading bit is 1 and
        // the trailing bit is 0. That gives 0x200020002, and the returned bytes are 02 00 02 00
        // 02.
        long wiegands = 0x0;
        wiegands += even_cardId;

        wiegands = wiegands << 16;
        wiegands += siteCode_cardId;

        wiegands = wiegands << 16;
        wiegands += (shortCardId & 0xFFFF);

        wiegands = wiegands << 1;
        wiegands += odd_cardId;

        ByteBuffer longBytes = ByteBuffer.allocate(Long.BYTES);

        longBytes.putLong(wiegands);
        byte[] result = longBytes.array();

        // keep the low 5 bytes, which hold the 34 bits
        ByteBuffer resultBytes = ByteBuffer.wrap(Arrays.copyOfRange(result, 3, 8));

        return resultBytes;
    }

    /**
     * Prints the 64 bits least significant first, so the output reads in reverse of the usual
     * notation.
     */
    private static void print(String legend, long value) {
        System.out.println(legend);
        for (int b = 0; b < Long.SIZE; b++) {
            if (0 != ((1L << b) & value)) {
                System.out.print("1");
            } else {
                System.out.print("0");
            }
        }
        System.out.println("");
    }

    private static final byte kDeviceToPhone_WIEG_RESP_SEND_COMM = 0x31;      // WIEG <<response --
    private static final byte kPhoneToDevice_WIEG_SEND_COMM = (byte) 0xB1;    // WIEG -- >> command

    /**
     * There are no argument checks. Any exception from wiegandH10306_34bit propagates to the
     * caller after the command, expected reply and callback fields are already set.
     */
    public void sendSiteCodeCallback(String siteCode, String cardId, BluetoothResponseCallback responseCommandCallback) {

        commandToSend = kPhoneToDevice_WIEG_SEND_COMM;

        setExpectedCommandResponse(kDeviceToPhone_WIEG_RESP_SEND_COMM);

        this.responseCommandCallback = responseCommandCallback;
        commandToSendRequiresAuthentication = true;

        ByteBuffer wiegandValues = wiegandH10306_34bit(siteCode, cardId);

        // Two command bytes, 0x22 and the five Wiegand bytes fill all 8 bytes exactly. put copies
        // the five remaining bytes of the wrapped buffer.
        ByteBuffer valueToSend = ByteBuffer.allocate(8);
        valueToSend.put(commandToSend);
        valueToSend.put(commandToSend);
        valueToSend.put((byte)0x22);
        valueToSend.put(wiegandValues);

        byte[] withParity = valueToSend.array();

        sendSecureCommand("sendSiteCode",withParity);
   }
}
