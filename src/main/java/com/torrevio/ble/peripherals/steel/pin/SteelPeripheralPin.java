/*
 * Converts a pin code between a digit string and 3 packed bytes, one digit per nibble, with 0xF
 * filling unused nibbles. pinCodeWithString builds the bytes, and pinCodeFromData reads them back
 * as lowercase hex.
 */
package com.torrevio.ble.peripherals.steel.pin;

import com.torrevio.ble.utils.LogHelperLib;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelPeripheralPin
{
    private static final String TAG = SteelPeripheralPin.class.getSimpleName();
    /**
     * Digit string packed by pinCodeWithString; the subclass writes it through that method.
     */
    public String code;

    /**
     * The base returns null; SteelPeripheralPin1 overrides both methods.
     */
    public ByteBuffer toData() { return null; }
    public String toJSON() { return null; }

    /**
     * example: "3214" -> [0x32, 0x14, 0xFF]
     *          "123"  -> [0x12, 0x3F, 0xFF]
     */
    public static ByteBuffer pinCodeWithString(String str) {
        // Only the first six characters are read. Any failed read leaves that nibble 0xF,
        // including a short string or a null one, whose NullPointerException is caught too.
        ByteBuffer buf = ByteBuffer.allocate(3);
        short s1, s2;
        for (int i = 0; i < 3; ++i) {
            try { s1 = (short) Character.getNumericValue(str.charAt(2*i)); } catch (Exception e) { LogHelperLib.d(TAG, "pinCodeWithString exception: " + e.getMessage() + " - char at index: " + i); s1 = 0x0F; }
            try { s2 = (short) Character.getNumericValue(str.charAt(2*i + 1)); } catch (Exception e) { LogHelperLib.d(TAG, "pinCodeWithString exception: " + e.getMessage() + " - char at index: " + i); s2 = 0x0F; }
            buf.put((byte) (( s1 << 4 ) | (s2 & 0x0F)));
        }
        ((Buffer) buf).position(0);
        return buf;
    }

    /**
     * example: [0x32, 0x14, 0xFF] -> "3214"
     *          [0x12, 0xF3, 0x4F] -> "12f34"
     */
    public static String pinCodeFromData(byte[] bytes) {
        // Any length other than 3 gives an empty string.
        if (bytes.length != 3) { LogHelperLib.e (TAG, "pinCodeFromData ERROR: ILLEGAL byte array length"); return ""; }
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        // Masking keeps each value in 0..255, so %02x prints exactly two digits. A 0xF nibble in
        // the first two bytes prints as 'f'.
        short s1 = (short)(buf.get() & 0xFF), s2 = (short)(buf.get() & 0xFF), s3 = (short)(buf.get() & 0xFF);
        if (bytes[2] == (byte)0xFF)           return String.format("%02x%02x",    s1, s2);
        else if ((s3 & 0x0F) == 0x0F)         return String.format("%02x%02x%x",  s1, s2, s3 >> 4);
        else /* all 3 bytes are actual data */return String.format("%02x%02x%02x", s1, s2, s3);
    }
}
