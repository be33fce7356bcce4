/*
 * Computes a 16-bit CRC over bytes passed to update; the register carries over between calls, so
 * successive calls checksum one concatenated message.
 */
package com.obmerex;

import android.util.Log;

import java.nio.ByteBuffer;

// CRC-16 (polynomial 0x1021, initial value 0xFFFF), processed MSB first
public class CRC16 {
    private static final String TAG = CRC16.class.getSimpleName();
    private final int polynomial = 4129;

    private int _crc = 65535;

    public void update(byte[] data) {
        if (data == null) {
            Log.e(TAG, "ILLEGAL ARGUMENT: null data");
            return;
        }
        for (byte b : data) {
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i)) & 1) == 1;
                boolean c15 = ((this._crc >> 15) & 1) == 1;
                this._crc = this._crc << 1;
                if (bit ^ c15) {
                    this._crc = this._crc ^ polynomial;
                }
            }
        }
        // Shifts push bits above bit 15 within the loop, but they never reach the low 16 bits, so
        // one final mask is enough.
        this._crc &= 0xffff;
    }

    public int getValue() {
        return this._crc;
    }

    public byte[] getRawValue() {
        ByteBuffer bb = ByteBuffer.allocate(2);
        // ByteBuffer writes big-endian, so 0x1234 becomes {0x12, 0x34}.
        bb.putShort((short) this._crc);
        return bb.array();
    }
}
