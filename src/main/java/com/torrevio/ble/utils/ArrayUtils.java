/*
 * Reverses a byte array in place by swapping from both ends toward the middle; a null array is
 * ignored.
 */
package com.torrevio.ble.utils;

/**
 * helpers for arrays
 */
public class ArrayUtils
{
    public static void reverse(byte[] b)
    {
        if (b == null)
        {
            return;
        }

        int left = 0;
        int right = b.length - 1;

        // Stops when the indices meet or cross: length 5 swaps (0,4) and (1,3) and leaves index 2;
        // length 0 or 1 swaps nothing.
        while (right > left)
        {
            byte temp = b[right];
            b[right] = b[left];
            b[left] = temp;
            left++;
            right--;
        }
    }
}
