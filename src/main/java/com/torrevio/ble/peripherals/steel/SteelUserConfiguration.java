/*
 * Maps the lock's user settings to and from the device's byte layout: LED power, buzzer, LED,
 * wrong-PIN feedback, the installed flag and the auto-close time. initWithData reads a reply after
 * two header bytes, and getConfigurationData writes a four-byte body. The overrides serve the
 * shared configuration API, where an auto-close time of 0 means bistable.
 */
package com.torrevio.ble.peripherals.steel;

import com.torrevio.ble.peripherals.BaseUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelUserConfiguration extends BaseUserConfiguration {

    public SteelUserConfiguration() {

    }

    //pass the device's configuration reply (two header bytes, then the getConfigurationData fields) to reproduce the configuration structure.
    public SteelUserConfiguration(ByteBuffer data) {
        super(data);
    }

    /* Builder */
    public static SteelUserConfiguration buildDefaultConfiguration () {
        // This builder does not set autoCloseTime.
        SteelUserConfiguration result = new SteelUserConfiguration();
        result.ledPowerLevel = LED_POWER_ON;
        result.buzzerOn = true;
        result.ledOn = true;
        result.installedOn = true;
        result.wrongPinFeedbackOn = true;
        return result;
    }

    // MARK: - Package serialization
    @Override
    public void initWithData(ByteBuffer data) {
        ((Buffer) data).position(2);
        // Byte 2 is the LED power level, byte 3 holds the buzzer, LED and wrong-PIN bits 0 to 2,
        // and bit 0 of byte 4 is the installed flag.
        ledPowerLevel = data.get();
        byte value = data.get();
        this.buzzerOn = (0 != (value & ((int)Math.pow(2,0))));
        this.ledOn = (0 != (value & ((int)Math.pow(2,1))));
        this.wrongPinFeedbackOn = (0 != (value & ((int)Math.pow(2,2))));
        value = data.get();
        this.installedOn = (0 != (value & ((int)Math.pow(2,0))));
        try {
            // Byte 5 is read as unsigned, 0 to 255. A shorter reply throws
            // BufferUnderflowException, which is swallowed and leaves autoCloseTime unchanged.
            this.autoCloseTime = data.get() & 0xFF; //new config
        } catch (Exception ignored) {

        }
    }

    @Override
    public ByteBuffer getConfigurationData() {
        byte ledPowerLevel = (byte)this.ledPowerLevel;
        // Example: buzzer and LED on with feedback off gives 1 + 2 = 3.
        byte value = (byte)(((this.buzzerOn ? 1 : 0) * (int)Math.pow(2,0)) +
                ((this.ledOn ? 1 : 0) * (int)Math.pow(2,1)) +
                ((this.wrongPinFeedbackOn ? 1 : 0) * (int)Math.pow(2,2)));
        byte value2 = (byte)((this.installedOn ? 1 : 0) * (int)Math.pow(2,0));
        // Writes 4 bytes with no header; autoCloseTime is cut to one byte, so keep it in 0 to 255
        // to read it back unchanged.
        return ByteBuffer.allocate(4).put(ledPowerLevel).put(value).put(value2).put((byte)autoCloseTime);
    }

    // MARK: - Override and extension
    @Override
    public void setLed(boolean isOn) {
        // Keeps the power level and ledOn in step, since both are written to the device.
        this.ledPowerLevel = isOn ? LED_POWER_ON : LED_POWER_OFF;
        this.ledOn = isOn;
    }

    @Override
    public boolean getLed() {
        return this.ledOn;
    }

    @Override
    public void setBuzzer(boolean isOn) {
        buzzerOn = isOn;
    }

    @Override
    public boolean getBuzzer() {
        return this.buzzerOn;
    }

    @Override
    public void setWrongPinFeedbackOn(boolean wrongPinFeedbackOn) { this.wrongPinFeedbackOn = wrongPinFeedbackOn; }

    @Override
    public boolean isWrongPinFeedbackOn() { return wrongPinFeedbackOn; }

    @Override
    public boolean isBistabile() {
        // An auto close of zero seconds means bistable; any other value means monostable.
        return autoCloseTime == (short)0;
    }

    @Override
    public void setBistabile(boolean newValue) {
        if (newValue) {
            this.setActivationTime(0);
        } else {
            // monostable default: auto close after 10 seconds
            this.setActivationTime(10);
        }
    }

    @Override
    public void setActivationTime(int seconds) {
        this.autoCloseTime = seconds;
    }

    @Override
    public int getActivationTime() {
        return autoCloseTime;
    }

}
