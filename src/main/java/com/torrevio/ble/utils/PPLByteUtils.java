/*
 * Reads and writes unsigned bytes, shorts and ints in a ByteBuffer, widening each read into the
 * next larger signed type and masking each write down to its width.
 */
package com.torrevio.ble.utils;

import java.nio.ByteBuffer;

/**
 * Java does not have unsigned data types.
 * This utility class is used to store / read unsigned bytes, shorts and longs.
 * Please note that some values may be out of range for signed values
 */
public class PPLByteUtils {

    public static short getUnsignedByte(ByteBuffer buffer) {
        // Masking undoes sign extension, so a stored 0xFF reads as 255, not -1.
        return (short) (buffer.get() & 0xFF);
    }

    public static void putUnsignedByte(ByteBuffer buffer, int unsignedValue) {
        // Only the low 8 bits are kept, so 300 is stored as 44.
        buffer.put((byte) (unsignedValue & 0xFF));
    }

    /**
     * The absolute forms leave the buffer position unchanged, while the relative ones advance it.
     */
    public static short getUnsignedByte(ByteBuffer buffer, int offset) {
        return (short) (buffer.get(offset) & 0xFF);
    }

    public static void putUnsignedByte(ByteBuffer buffer, int offset, int unsignedValue) {
        buffer.put(offset, (byte) (unsignedValue & 0xFF));
    }

    public static int getUnsignedShort(ByteBuffer buffer) {
        // Byte order follows the buffer's setting, which is big-endian unless changed.
        return buffer.getShort() & 0xFFFF;
    }

    public static void putUnsignedShort(ByteBuffer buffer, int unsignedValue) {
        buffer.putShort((short) (unsignedValue & 0xFFFF));
    }

    public static int getUnsignedShort(ByteBuffer buffer, int offset) {
        return buffer.getShort(offset) & 0xFFFF;
    }

    public static void putUnsignedShort(ByteBuffer buffer, int offset, int unsignedValue) {
        buffer.putShort(offset, (short) (unsignedValue & 0xFFFF));
    }

    public static long getUnsignedInt(ByteBuffer buffer) {
        // The long mask is needed: an int mask would keep -1 as -1, whereas this gives 4294967295.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public static void putUnsignedInt(ByteBuffer buffer, long unsignedValue) {
        buffer.putInt((int) (unsignedValue & 0xFFFFFFFFL));
    }

    public static long getUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xFFFFFFFFL;
    }

    public static void putUnsignedInt(ByteBuffer buffer, int offset, long unsignedValue) {
        buffer.putInt(offset, (int) (unsignedValue & 0xFFFFFFFFL));
    }
}
