/*
 * Decodes a battery status reply: a percentage byte, four 16-bit counters and voltages, and an
 * optional flags byte holding four booleans. getData writes the first nine of those bytes back,
 * without the header or the flags.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.interfaces.BleResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelBatteryStatus extends BleResult {

    // MARK: - Attributes
    public int batteryPercentage;
    public int standbyVoltage;
    public int countOpen;
    public int residualCapacity;
    public int lowVoltage;
    public boolean batteryReplacedDetected;
    public boolean systemResetDetected;
    public boolean batteryDataResetted;
    public boolean batteryDataInvalid;

    // MARK: - Package serialization
    public void initWithData(ByteBuffer data) {
        ((Buffer) data).position(2);
        // Fields start at index 2. The byte and short reads are signed, so values fall in -128 to
        // 127 and -32768 to 32767.
        batteryPercentage = data.get();
        countOpen = data.getShort();
        residualCapacity = data.getShort();
        standbyVoltage = data.getShort();
        lowVoltage = data.getShort();
        // The fixed fields end at index 11, so a twelfth byte means flags are present; otherwise
        // the four booleans keep their prior values.
        if (data.limit() > 11) { // the flags byte is optional
            byte flags = data.get();
            // The masks are 1, 2, 4 and 8, one bit per flag.
            this.batteryReplacedDetected = 0 != (flags & ((byte)Math.pow(2,0)));
            this.systemResetDetected = 0 != (flags & ((byte)Math.pow(2,1)));
            this.batteryDataResetted = 0 != (flags & ((byte)Math.pow(2,2)));
            this.batteryDataInvalid = 0 != (flags & ((byte)Math.pow(2,3)));
        }
    }

    public ByteBuffer getData() {
        byte batteryPercentage = (byte)this.batteryPercentage;
        short countOpen = (short)this.countOpen;
        short residualCapacity = (short)this.residualCapacity;
        short standbyVoltage = (short)this.standbyVoltage;
        short lowVoltage = (short)this.lowVoltage;
        // Nine bytes in the same order as the read, with no header or flags, returned with
        // position 9.
        return ByteBuffer.allocate(9).put(batteryPercentage).putShort(countOpen).putShort(residualCapacity).putShort(standbyVoltage).putShort(lowVoltage);
    }

}
