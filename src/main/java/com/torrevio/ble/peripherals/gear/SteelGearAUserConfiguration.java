/*
 * Holds the A variant's user settings in a three-byte layout. The first byte carries feedback
 * flags in bits 0 to 3: buzzer enabled, buzzer disabled, wrong PIN and low battery. The second
 * byte carries installed in bit 0 and semi-automatic mode in bit 1, and the third holds the
 * auto-close time. initWithData reads these from offset 2 of a received frame, and
 * getConfigurationData writes them back in the same order.
 */
package com.torrevio.ble.peripherals.gear;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelGearAUserConfiguration extends SteelUserConfiguration {
    public boolean buzzerOnEnabled;
    public boolean buzzerOnDisabled;
    public boolean lowBatteryFeedbackOn;
    public boolean semiAutomaticMode;

    public SteelGearAUserConfiguration (){
        this.autoCloseTime = DEFAULT_ACTIVATION_TIME;
    }
    public SteelGearAUserConfiguration (ByteBuffer buffer){
        this.initWithData(buffer);
    }

    public static SteelGearAUserConfiguration buildDefaultConfiguration() {
        SteelGearAUserConfiguration cfg = new SteelGearAUserConfiguration();
        cfg.buzzerOnDisabled = true;
        cfg.buzzerOnEnabled = true;
        cfg.wrongPinFeedbackOn = true;
        cfg.lowBatteryFeedbackOn = true;
        cfg.autoCloseTime = DEFAULT_ACTIVATION_TIME;

        return cfg;
    }

    @Override
    public void initWithData (ByteBuffer buffer) {
        byte flags;
        ((Buffer) buffer).position(2);
        // All three bytes are required: a frame shorter than five bytes throws
        // BufferUnderflowException, since this parser has no guard around the auto-close read.
        flags = buffer.get();
        buzzerOnEnabled = ((flags & 0x01) != 0);
        buzzerOnDisabled = ((flags & 0x02) != 0);
        wrongPinFeedbackOn = ((flags & 0x04) != 0);
        lowBatteryFeedbackOn = ((flags & 0x08) != 0);
        flags = buffer.get();
        installedOn = ((flags & 0x01) != 0);
        semiAutomaticMode = ((flags & 0x02) != 0);
        // Unsigned read: a sent value of 200 comes back as 200.
        autoCloseTime = buffer.get() & 0xFF;
    }

    @Override
    public void setLed(boolean enable){
    }

    @Override
    public void setBuzzer(boolean enable){
        // Both buzzer flags follow enable, while the two feedback flags are forced on either way,
        // so setBuzzer(false) still sends 0x0C in the first byte.
        this.buzzerOnEnabled = enable;
        this.buzzerOnDisabled = enable;

        this.wrongPinFeedbackOn = true;
        this.lowBatteryFeedbackOn = true;
    }

    @Override
    public ByteBuffer getConfigurationData(){
        byte firstByte = (byte) ( ((buzzerOnEnabled) ? 0x01 : 0x00) +
                ((buzzerOnDisabled) ? 0x02 : 0x00) +
                ((wrongPinFeedbackOn) ? 0x04 : 0x00) +
                ((lowBatteryFeedbackOn) ? 0x08 : 0x00));
        byte secondByte = (byte) ( ((installedOn) ? 0x01 : 0x00) +
                ((semiAutomaticMode) ? 0x02 : 0x00));

        byte autoCloseTimeByte = (byte) autoCloseTime;

        return ByteBuffer.allocate(3)
                .put(firstByte)
                .put(secondByte)
                .put(autoCloseTimeByte);
    }
}
