/*
 * Parses the payload of a key dispenser 0x11 reply into a lock status; the hall flag is not read
 * from the payload.
 */
package com.torrevio.ble.peripherals.kde;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class KDEStatus extends BleResult {

    /* Status information. */
    private KDELockStatus lockStatus;
    private boolean hallStatus;

    /**
     * Enumeration of possible key dispensed lock statuses.
    */
    public enum KDELockStatus {
        UNKNOWN,
        OPENED,
        CLOSED;

        /**
         * Maps 0x01 to OPENED and 0x02 to CLOSED; 0x00 and every other byte yield UNKNOWN rather
         * than an error.
         */
        public static KDELockStatus fromByte(byte status) {
            switch (status){
                case 0x01:
                    return OPENED;

                case 0x02:
                    return CLOSED;

                case 0x00:
                default:
                    return UNKNOWN;
            }
        }
    }

    public KDELockStatus getLockStatus() {
        return this.lockStatus;
    }

    public void setLockStatus(KDELockStatus lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean isHallStatus() {
        return hallStatus;
    }

    public void setHallStatus(boolean hallStatus) {
        this.hallStatus = hallStatus;
    }

    /**
     * Reads the single byte at offset 2, so the payload needs at least three bytes; hallStatus
     * then stays false until setHallStatus changes it.
     */
    public KDEStatus(ByteBuffer data) {
        ((Buffer) data).position(2);
        this.lockStatus = KDELockStatus.fromByte(data.get());
        this.hallStatus = false;
    }

}
