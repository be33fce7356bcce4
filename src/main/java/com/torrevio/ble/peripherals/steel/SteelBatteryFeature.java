/*
 * Holds a battery capacity and a low-voltage threshold as two 16-bit values, read from a reply
 * after its two header bytes and written back as four big-endian bytes.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SteelBatteryFeature extends BleResult {

    // MARK: - Attributes
    public int capacity;
    public int lowVoltage;

    // MARK: - Package serialization
    public void initWithData(ByteBuffer data) {
        ((Buffer) data).position(2);
        // Both reads are signed shorts, so each field ranges from -32768 to 32767.
        capacity = data.getShort();
        lowVoltage = data.getShort();
    }

    public ByteBuffer getData() {
        short capacity = (short)this.capacity;
        short lowVoltage = (short)this.lowVoltage;
        // The buffer is returned unflipped with position 4, so rewind it or use array() before
        // reading.
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putShort(capacity).putShort(lowVoltage);
    }

}
