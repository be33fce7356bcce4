/*
 * Reverses the byte order of primitive values, with array overloads that rewrite each element in
 * place. The float and double forms swap their raw IEEE bit patterns through the int and long
 * swaps, so every path ends in the integer routines.
 */
package com.torrevio.ble.utils;

public class ByteSwapper {

    //region FLOATING POINT

    public static float swap(float value) {
        // Works on the raw bits, so the swapped pattern can decode to an unrelated value or a NaN.
        int intValue = Float.floatToIntBits(value);
        intValue = swap(intValue);
        return Float.intBitsToFloat(intValue);
    }

    public static double swap(double value) {
        long longValue = Double.doubleToLongBits(value);
        longValue = swap(longValue);
        return Double.longBitsToDouble(longValue);
    }

    //endregion

    //region ARRAYS

    public static void swap(short[] arrValue) {
        // Mutates the caller's array; a null array throws NullPointerException.
        for (int i = 0; i < arrValue.length; i++) {
            arrValue[i] = swap(arrValue[i]);
        }
    }

    public static void swap(int[] arrValue) {
        for (int i = 0; i < arrValue.length; i++) {
            arrValue[i] = swap(arrValue[i]);
        }
    }

    public static void swap(long[] arrValue) {
        for (int i = 0; i < arrValue.length; i++) {
            arrValue[i] = swap(arrValue[i]);
        }
    }

    public static void swap(float[] arrValue) {
        for (int i = 0; i < arrValue.length; i++) {
            arrValue[i] = swap(arrValue[i]);
        }
    }

    public static void swap(double[] arrValue) {
        for (int i = 0; i < arrValue.length; i++) {
            arrValue[i] = swap(arrValue[i]);
        }
    }

    //endregion

    //region INTEGERS

    public static int swap(int value) {
        // Each byte is masked after the arithmetic shift, so sign bits never leak: 0x11223344
        // becomes 0x44332211.
        int b1 = value >> 0 & 0xff;
        int b2 = value >> 8 & 0xff;
        int b3 = value >> 16 & 0xff;
        int b4 = value >> 24 & 0xff;
        return b1 << 24 | b2 << 16 | b3 << 8 | b4 << 0;
    }

    public static long swap(long value) {
        long b1 = value >> 0 & 0xff;
        long b2 = value >> 8 & 0xff;
        long b3 = value >> 16 & 0xff;
        long b4 = value >> 24 & 0xff;
        long b5 = value >> 32 & 0xff;
        long b6 = value >> 40 & 0xff;
        long b7 = value >> 48 & 0xff;
        long b8 = value >> 56 & 0xff;
        return b1 << 56 | b2 << 48 | b3 << 40 | b4 << 32 | b5 << 24 | b6 << 16 | b7 << 8 | b8 << 0;
    }

    public static short swap(short value) {
        // The low byte moves up and the high byte moves down, so 0x1234 becomes 0x3412; the final
        // cast drops any bits above 16.
        short b1 = (short) (value >> 0 & 0xff);
        short b2 = (short) (value >> 8 & 0xff);
        return (short) (b1 << 8 | b2 << 0);
    }

    //endregion
}
