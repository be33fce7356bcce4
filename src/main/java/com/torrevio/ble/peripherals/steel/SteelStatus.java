/*
 * Reads two on/off states from a reply: bit 0 of byte 2 sets valueOut and bit 0 of byte 3 sets
 * valueIn. The empty constructor leaves both false.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelStatus extends BleResult {

    // MARK: - Attributes
    public boolean valueOut = false;
    public boolean valueIn = false;

    // MARK: - Init
    public SteelStatus () {

    }

    // MARK: - Package serialization
    public SteelStatus(ByteBuffer data) {
        ((Buffer) data).position(2);
        byte value = data.get();
        valueOut = (0 != (value & 1));
        value = data.get();
        valueIn = (0 != (value & 1));
    }
}
