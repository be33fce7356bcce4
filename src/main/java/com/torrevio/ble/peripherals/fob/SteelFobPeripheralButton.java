package com.torrevio.ble.peripherals.fob;

import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;
import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin1;
import com.torrevio.ble.utils.HexStringUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One fob button, built either from a device response or filled in for configureButton.
 */
public class SteelFobPeripheralButton {


    public String pin;
    public int maskOut;
    public int time;

    public int keyID;

    public String btcode;
    public int groupName;

    public SteelFobPeripheralButton() {}

    /**
     * Response layout: bytes 0-1 header, 2 keyID, 3-5 pin, 6 maskOut, 7 time, then from byte 8
     * either a 2-byte group name or a 7-byte btcode. Shorter data makes arraycopy throw.
     */
    public SteelFobPeripheralButton(byte[]data) {
        this.keyID = data[2] & 0xFF;
        byte[] d = new byte[3];
        System.arraycopy(data, 3, d, 0, d.length);

        this.pin = SteelPeripheralPin.pinCodeFromData(d);

        this.maskOut =  data[6];
        this.time =  data[7];

        // high bit of keyID marks a group button: group name follows instead of a btcode
        if ((this.keyID & 0x80) == 0x80) {
            this.keyID -= 0x80;



            byte[] g = new byte[2];
            System.arraycopy(data, 8, g, 0, g.length);

            ByteBuffer b = ByteBuffer.wrap(g);
            this.groupName = b.getShort();

        } else {

            byte[] r = new byte[7];
            System.arraycopy(data, 8, r, 0, r.length);

            this.btcode = HexStringUtils.printHexBinary(r);
        }
    }

    /**
     * Frame layout: opcode twice, keyID, pin, maskOut fixed at 0x01, time, then the group byte or
     * the btcode bytes. When group is true, the call itself sets the 0x80 bit of this.keyID, so each such
     * call changes the object.
     */
    public byte[] toByteArray(boolean group, byte command) {

        if (group) {
            this.keyID |= 0x80;
        }
        ByteBuffer pin = SteelPeripheralPin1.pinCodeWithString(this.pin);
        byte maskOut = (byte) 0x01;
        byte time = (byte)this.time;
        // The length is fixed at 10 bytes for group and 15 otherwise. Unused trailing bytes stay
        // zero, and content longer than the length makes put throw BufferOverflowException.
        byte[] bytes = new byte[group ? 10 : 15];

        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(command);
        buffer.put(command);

        buffer.put((byte)this.keyID);
        buffer.put(pin);
        buffer.put(maskOut);
        buffer.put(time);

        if (group) {
            // The cast keeps only the low byte of groupName.
            buffer.put((byte)this.groupName);
        } else {
            byte[] btcodeAsByteArray = HexStringUtils.hexStringToByteArray(this.btcode);
            buffer.put(btcodeAsByteArray);

        }

        return buffer.array();
    }
}
