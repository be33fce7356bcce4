/*
 * Holds the gear's user settings and converts them to and from device bytes. initWithData reads a
 * frame from offset 2 as LED power, a first flags byte, a second flags byte and an optional
 * auto-close byte. getConfigurationData writes the same four bytes in that order, without the two
 * leading ones, so a sent configuration reads back field by field.
 */
package com.torrevio.ble.peripherals.gear;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GearUserConfiguration extends SteelUserConfiguration {
    public boolean invertRotation;

    public GearUserConfiguration (){
        this.autoCloseTime = DEFAULT_ACTIVATION_TIME;
    }
    public GearUserConfiguration (ByteBuffer buffer){
        this.initWithData(buffer);
    }

    public static GearUserConfiguration buildDefaultConfiguration() {
        GearUserConfiguration defaultCfg = new GearUserConfiguration();
        defaultCfg.ledPowerLevel = LED_POWER_ON;
        defaultCfg.buzzerOn = true;
        defaultCfg.ledOn = true;
        defaultCfg.installedOn = true;
        defaultCfg.wrongPinFeedbackOn = true;

        return defaultCfg;
    }

    @Override
    public void initWithData (ByteBuffer buffer) {
        byte flags;
        ((Buffer) buffer).position(2);
        // Read as a signed byte, without the 0xFF mask that autoCloseTime gets below.
        ledPowerLevel = buffer.get();
        flags = buffer.get();
        buzzerOn = ((flags & 0x01) != 0) ? true : false;
        ledOn = ((flags & 0x02) != 0) ? true : false;
        wrongPinFeedbackOn = ((flags & 0x04) != 0) ? true : false;
        flags = buffer.get();
        installedOn = ((flags & 0x01) != 0);
        // Inverted rotation uses the top bit, so installed plus inverted gives 0x81, and both
        // flags read back as true.
        invertRotation = ((flags & 0x80) != 0);
        try {
            autoCloseTime = buffer.get() & 0xFF;
        } catch (Exception e) {
            // the auto-close byte may be missing; keep the current value
        }
    }

    @Override
    public ByteBuffer getConfigurationData(){
        byte ledPowerByte = (byte) ledPowerLevel;
        byte firstByte = (byte) ( ((buzzerOn) ? 0x01 : 0x00) +
                ((ledOn) ? 0x02 : 0x00) +
                ((wrongPinFeedbackOn) ? 0x04 : 0x00));
        byte secondByte = (byte) ( ((installedOn) ? 0x01 : 0x00) +
                ((invertRotation) ? 0x80 : 0x00));
        byte autoCloseTimeByte = (byte) autoCloseTime;

        return ByteBuffer.allocate(4)
                .put(ledPowerByte)
                .put(firstByte)
                .put(secondByte)
                .put(autoCloseTimeByte);
    }
}
