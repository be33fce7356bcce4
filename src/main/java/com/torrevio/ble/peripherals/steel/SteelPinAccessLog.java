/*
 * Parses one PIN access log entry from a device reply. A flags byte gives a result type and an
 * invalid-code bit, two 16-bit values become a date, and three bytes become the PIN string.
 * buildRandom fills an entry without device data, and the getters expose the fields read-only.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.interfaces.BleResult;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin106;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Random;

public class SteelPinAccessLog extends BleResult {

    private STLPinAccessLogType logType;
    private boolean invalidCode;
    private Date logDate;
    private String pinCode;

    /* Initializer */
    public SteelPinAccessLog (ByteBuffer data) {

        ((Buffer) data).position(3);
        // Index 3 holds the flags: bit 7 is the invalid-code mark and the low four bits are the
        // result type.
        byte flags = data.get();
        this.invalidCode = (0 != (flags & ((1 << 7))));
        flags = (byte)(flags & 0x0F);
        // Codes 0 to 3 map to the enum in order; any other low nibble leaves logType null.
        if (0 == flags) {
            this.logType = STLPinAccessLogType.OK;
        } else if (1 == flags) {
            this.logType = STLPinAccessLogType.KO_PIN_NOT_FOUND;
        } else if (2 == flags) {
            this.logType = STLPinAccessLogType.KO_INVALID_FROM_ACCESSORY;
        } else if (3 == flags) {
            this.logType = STLPinAccessLogType.KO_INVALID_TIME;
        }

        // Masking with 0xFFFF makes both values unsigned, 0 to 65535, before SteelPeripheralPin106
        // turns them into a date.
        int elapsed = data.getShort() & 0xFFFF;
        int minutes = data.getShort() & 0xFFFF;
        this.logDate = SteelPeripheralPin106.dateFromShort(elapsed, minutes);

        // The PIN is carried in the last three bytes, at indexes 8 to 10.
        byte[] buffer = new byte[3];
        data.get(buffer, 0, buffer.length);
        this.pinCode = SteelPeripheralPin.pinCodeFromData(buffer);

    }

    /* Test initializer */
    private SteelPinAccessLog () {
    }

    /* Builder for testing purposes */
    public static SteelPinAccessLog buildRandom () {

        Random random = new Random();
        SteelPinAccessLog riforma = new SteelPinAccessLog();
        riforma.invalidCode = false;
        // nextInt(4) covers all four types; the PIN falls in 1000 to 9998 and the date can be any
        // instant.
        riforma.logType = STLPinAccessLogType.values()[random.nextInt(4)];
        riforma.logDate = new Date(random.nextLong());
        riforma.pinCode = String.valueOf(random.nextInt(8999) + 1000);
        return riforma;

    }

    /* enum */
    public enum STLPinAccessLogType {
        OK,
        KO_PIN_NOT_FOUND,
        KO_INVALID_FROM_ACCESSORY,
        KO_INVALID_TIME
    }

    public boolean isInvalidCode() {
        return this.invalidCode;
    }

    public STLPinAccessLogType getLogType() {
        return this.logType;
    }

    public Date getLogDate() {
        return this.logDate;
    }

    public String getPinCode() {
        return this.pinCode;
    }
}
