package com.torrevio.ble.peripherals.handle;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Parsed result of the get in/out response for a handle. The empty constructor leaves every flag
 * false until a response arrives.
 */
public class HandleStatus extends BleResult {

    public boolean handleStatus;
    public boolean internalSecurityLockStatus;
    public boolean handleLowered;

    public HandleStatus() {
    }

    /**
     * Payload starts at offset 2: first byte carries the handle status bit,
     * second byte carries the internal security lock (bit 0) and handle lowered (bit 1) flags.
     */
    public HandleStatus(ByteBuffer data) {
        ((Buffer) data).position(2);
        // Only bit 0 of this byte counts; the other bits are ignored.
        handleStatus = (data.get() & (byte) 0x01) != 0x00;
        byte lock = data.get();
        internalSecurityLockStatus = (lock & (byte) 0x01) != 0x00;
        handleLowered = (lock & (byte) 0x02) != 0x00;
    }

}
