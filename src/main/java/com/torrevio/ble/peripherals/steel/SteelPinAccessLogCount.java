/*
 * Reads PIN and log capacity counters from a reply: the total and used counts for PIN slots and
 * for log entries, fixed at construction.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelPinAccessLogCount extends BleResult {

    private final int pinTotal;
    private final int pinUsed;
    private final int logTotal;
    private final int logUsed;

    /* Initializer */
    public SteelPinAccessLogCount(ByteBuffer data) {

        ((Buffer) data).position(3);
        // Four signed shorts at indexes 3 to 10, in the order pinTotal, pinUsed, logTotal,
        // logUsed.
        pinTotal = data.getShort();
        pinUsed = data.getShort();
        logTotal = data.getShort();
        logUsed = data.getShort();

    }

    /* Public Getters */
    public int getPinTotal() {
        return this.pinTotal;
    }

    public int getPinUsed() {
        return this.pinUsed;
    }

    public int getLogTotal() {
        return this.logTotal;
    }

    public int getLogUsed() {
        return this.logUsed;
    }

}
