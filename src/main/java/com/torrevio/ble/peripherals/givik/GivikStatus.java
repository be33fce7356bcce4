/*
 * Decodes the lock state carried in a GET_IN_OUT reply. Payload byte 2 selects the lock state, and
 * byte 3 holds sensor bits, each flag being true when its bit is clear. The no-argument
 * constructor gives an empty status for setting the lock state by hand.
 */
package com.torrevio.ble.peripherals.givik;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.ByteBuffer;

public class GivikStatus extends BleResult {

    public enum GivikLockStatus {
        GivikStatusUnknown,
        GivikStatusUnlocked,
        GivikStatusUnlocking,
        GivikStatusLocked,
        GivikStatusLocking,
        GivikStatusError,
    }
    public GivikLockStatus lockStatus; // 1 byte
    public boolean sensorlockOpenStatus;
    public boolean sensorlockCloseStatus;
    public boolean hullOpenStatus; // true when bit 2 is clear
    public GivikStatus() {
        sensorlockOpenStatus = false;
        sensorlockCloseStatus = false;
    }

    public GivikStatus(ByteBuffer data) {
        data.position(2);
        byte v = data.get();
        // Values outside 0 to 5 match no case and leave lockStatus null.
        switch(v) {
            case 0:
                lockStatus = GivikLockStatus.GivikStatusUnknown;
                break;
            case 1: 
                lockStatus = GivikLockStatus.GivikStatusUnlocked;
                break;
            case 2: 
                lockStatus = GivikLockStatus.GivikStatusUnlocking;
                break;
            case 3: 
                lockStatus = GivikLockStatus.GivikStatusLocked;
                break;
            case 4: 
                lockStatus = GivikLockStatus.GivikStatusLocking;
                break;
            case 5: 
                lockStatus = GivikLockStatus.GivikStatusError;
                break;
        }
        v = data.get();
        // A byte of 0x05, for example, gives open false, close true and hull false.
        sensorlockOpenStatus = (v & 1) == 0;
        sensorlockCloseStatus = (v & 2) == 0;
        hullOpenStatus = (v & 4) == 0;
    }
}
