package com.torrevio.ble.peripherals.handle;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Parses user configuration for handle device ( handle and tag ).
 * Structure of the package is the same as structure for peripheral plus additional byte.
 * For additional byte - please check below.
 */
public class HandleUserConfiguration extends SteelUserConfiguration {

    /**
     * Bits 0, 1 and 3 of the first payload byte; bit 2 is the inherited wrong pin feedback flag.
     */
    public boolean buzzerLockHandleOn;
    public boolean buzzerUnlockHandleOn;
    public boolean wrongTagFeedbackOn;
    /**
     * Carried as a single byte on the wire; 50 is also used when the response has no third payload
     * byte.
     */
    public int autoCloseTime;

    /**
     * This is default configuration for new handle.
     */
    public HandleUserConfiguration() {
        this.autoCloseTime = SteelHandlePeripheral.handleAutoCloseTime;
    }

    public HandleUserConfiguration(ByteBuffer data) {
        this.initWithData(data);
    }

    /**
     * Consumes raw data from device ( from ByteBuffer ) and converts it to this object structure.
     * Rewrite core method to support handle-specific User Configuration.
     *
     * @param data raw response from the device.
     */
    @Override
    public void initWithData(ByteBuffer data) {
        ((Buffer) data).position(2);

        byte bitValue = data.get();

        buzzerLockHandleOn = (bitValue & 0x01) != 0;
        buzzerUnlockHandleOn = (bitValue & 0x02) != 0;
        wrongPinFeedbackOn = (bitValue & 0x04) != 0;
        wrongTagFeedbackOn = (bitValue & 0x08) != 0;

        bitValue = data.get();
        installedOn = (bitValue & 0x01) != 0;

        // A response that stops after the installed-on byte keeps the default of 50.
        if ( data.remaining() > 0 ) {
            autoCloseTime = data.get() & 0xFF;
        } else {
            autoCloseTime = SteelHandlePeripheral.handleAutoCloseTime;
        }
    }

    /**
     * Prints current configuration for specific handle.
     *
     * @return array of bytes ready for sending to device.
     */
    @Override
    public ByteBuffer getConfigurationData() {
        // Each flag has its own power of two, so summing equals OR-ing. Example: lock buzzer and
        // wrong tag feedback on gives 1 + 8 = 9.
        byte bitValue = 0;
        bitValue += (buzzerLockHandleOn ? 1 : 0);
        bitValue += (buzzerUnlockHandleOn ? 2 : 0);
        bitValue += (wrongPinFeedbackOn ? 4 : 0);
        bitValue += (wrongTagFeedbackOn ? 8 : 0);

        byte installedOnByte = (byte)(installedOn ? 1 : 0);
        byte autoCloseTime = (byte)this.autoCloseTime;

        // Layout is flags, installed-on, auto close time, without the two-byte header that the
        // parsed response carries.
        ByteBuffer buffer = ByteBuffer.allocate(3).put(bitValue).put(installedOnByte).put(autoCloseTime);

        return buffer;
    }

    /**
     * Sets both lock and unlock buzzer settings, which a handle keeps separately,
     * and turns on wrong pin and wrong tag feedback.
     *
     * @param on state of the buzzer.
     */
    @Override
    public void setBuzzer(boolean on) {
        this.buzzerLockHandleOn = on;
        this.buzzerUnlockHandleOn = on;
        this.wrongPinFeedbackOn = true;
        this.wrongTagFeedbackOn = true;
    }

    /**
     * LED setting is ignored for handles.
     * @param on requested LED state.
     */
    @Override
    public void setLed(boolean on) {
    }

}
