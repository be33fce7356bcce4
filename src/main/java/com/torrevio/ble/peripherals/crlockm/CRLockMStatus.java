/*
 * Extends lock status with mechanical, magnetic, limit-switch and button bits read from a status
 * reply. It also computes lock and door changed flags against a previous reply. Byte 2 holds the
 * lock value and byte 3 a bit field where a clear bit means true.
 */
package com.torrevio.ble.peripherals.crlockm;

import com.torrevio.ble.peripherals.crlock.CRLockStatus;

import java.nio.ByteBuffer;

public class CRLockMStatus extends CRLockStatus {
    public boolean mechanicalLockStatus;
    public boolean magneticLockStatus;
    public boolean limitLockLocked;
    public boolean limitLockUnlocked;
    public boolean externalButtonStatus;

    /**
     * Every flag starts true, matching the clear-bit meaning of the decoded fields.
     */
    public CRLockMStatus() {
        lockStatus = true;
        doorStatus = true;
        mechanicalLockStatus = true;
        magneticLockStatus = true;
        limitLockLocked = true;
        limitLockUnlocked = true;
        externalButtonStatus = true;
    }

    /**
     * The changed flags compare with the previous reply; without one, with the parent's defaults.
     */
    public CRLockMStatus(ByteBuffer byteBuffer, CRLockMStatus previous) {
        byteBuffer.position(2);

        // The implicit super() runs CRLockStatus(), so without a previous reply the old values are
        // true. Example: a first reply whose byte 2 is 0x00 sets lockStatusChanged.
        boolean oldLockStatus = previous != null ? previous.lockStatus : lockStatus;
        byte cLockStatus = byteBuffer.get();
        // Unlike the parent, the lock is a whole byte value: only exactly 0x01 is true, so 0x03
        // reads as false.
        boolean newLockStatus = cLockStatus == 0x01;

        boolean oldDoorStatus = previous != null ? previous.doorStatus : doorStatus;
        byte cStatus = byteBuffer.get();
        boolean newDoorStatus = (cStatus & 0x01) == 0;

        // Example: cStatus 0x0A makes mechanicalLockStatus and limitLockLocked false and the other
        // bits true.
        mechanicalLockStatus = ((cStatus & 0x02) == 0);
        magneticLockStatus = ((cStatus & 0x04) == 0);
        limitLockLocked = ((cStatus & 0x08) == 0);
        limitLockUnlocked = ((cStatus & 0x10) == 0);
        externalButtonStatus = ((cStatus & 0x20) == 0);

        // The changed flags are computed from locals before the fields are overwritten.
        lockStatusChanged = (newLockStatus != oldLockStatus);
        lockStatus = newLockStatus;

        doorStatusChanged = (newDoorStatus != oldDoorStatus);
        doorStatus = newDoorStatus;

    }
}
