/*
 * Holds lock and door state from a status reply. The no-arg constructor marks both true; the
 * buffer constructor reads byte 2 into valueOut and byte 3 as flags, where a clear bit means true.
 */
package com.torrevio.ble.peripherals.crlock;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.ByteBuffer;

public class CRLockStatus extends BleResult {
    public boolean lockStatus;
    public boolean lockStatusChanged;

    public boolean doorStatus;
    public boolean doorStatusChanged;

    public byte valueOut;

    public CRLockStatus() {
        lockStatus = true;
        doorStatus = true;
    }

    public CRLockStatus(ByteBuffer byteBuffer) {
        byteBuffer.position(2);
        valueOut = byteBuffer.get();
        int flags = byteBuffer.get();
        doorStatus = ((flags & 0x01) == 0);
        // Example: flags 0x02 gives doorStatus true and lockStatus false; the changed flags stay
        // false here.
        lockStatus = ((flags & 0x02) == 0);
    }
}
