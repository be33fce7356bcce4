/*
 * Holds the R variant's user settings in a three-byte layout. The first byte carries feedback
 * flags in bits 0 to 3, the second carries installed, buttons-enabled and buttons-inverted in bits
 * 0 to 2, and the third holds the auto-close time. initWithData and getConfigurationData read and
 * write that layout without calling the A variant's versions. The buzzer, button and rotation
 * accessors act on the same fields the layout carries.
 */
package com.torrevio.ble.peripherals.gear;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SteelGearRUserConfiguration extends SteelGearAUserConfiguration {

    public boolean buzzerOnEnabled;
    public boolean buzzerOnDisabled;
    public boolean lowBatteryFeedbackOn;
    public boolean commandButtonsEnabled;
    public boolean commandButtonsInverted;

    public SteelGearRUserConfiguration () {
        this.autoCloseTime = DEFAULT_ACTIVATION_TIME;
    }
    public SteelGearRUserConfiguration (ByteBuffer buffer){
        this.initWithData(buffer);
    }

    public static SteelGearRUserConfiguration buildDefaultConfiguration() {
        SteelGearRUserConfiguration defaultCfg = new SteelGearRUserConfiguration();
        defaultCfg.buzzerOnEnabled = true;
        defaultCfg.buzzerOnDisabled = true;
        defaultCfg.wrongPinFeedbackOn = true;
        defaultCfg.lowBatteryFeedbackOn = true;
        defaultCfg.commandButtonsEnabled = true;
        defaultCfg.commandButtonsInverted = false;
        defaultCfg.autoCloseTime = DEFAULT_ACTIVATION_TIME;

        return defaultCfg;
    }

    @Override
    public void initWithData (ByteBuffer buffer) {
        byte flags;
        ((Buffer) buffer).position(2);
        flags = buffer.get();
        buzzerOnEnabled = ((flags & 0x01) != 0);
        buzzerOnDisabled = ((flags & 0x02) != 0);
        wrongPinFeedbackOn = ((flags & 0x04) != 0);
        lowBatteryFeedbackOn = ((flags & 0x08) != 0);
        flags = buffer.get();
        installedOn = ((flags & 0x01) != 0);
        // Bit 0x02 of the second byte is commandButtonsEnabled here, where the A layout reads it
        // as semiAutomaticMode; a second byte of 0x07 sets installed, buttons enabled and buttons
        // inverted.
        commandButtonsEnabled = ((flags & 0x02) != 0);
        commandButtonsInverted = ((flags & 0x04) != 0);

        // No guard here: a frame shorter than five bytes throws BufferUnderflowException.
        autoCloseTime = buffer.get() & 0xFF;
    }

    @Override
    public ByteBuffer getConfigurationData(){
        byte firstByte = (byte) ( ((buzzerOnEnabled) ? 0x01 : 0x00) +
                ((buzzerOnDisabled) ? 0x02 : 0x00) +
                ((wrongPinFeedbackOn) ? 0x04 : 0x00) +
                ((lowBatteryFeedbackOn) ? 0x08 : 0x00));
        byte secondByte = (byte) ( ((installedOn) ? 0x01 : 0x00) +
                ((commandButtonsEnabled) ? 0x02 : 0x00) +
                ((commandButtonsInverted) ? 0x04 : 0x00));
        // Narrowed to one byte: 200 is sent as 0xC8 and read back as 200 through the 0xFF mask.
        byte autoCloseTimeByte = (byte) autoCloseTime;

        return ByteBuffer.allocate(3)
                .put(firstByte)
                .put(secondByte)
                .put(autoCloseTimeByte);
    }

    @Override
    public boolean getBuzzer(){
        // True only when all four feedback flags are set; after setBuzzer(false) it returns false,
        // even though both feedback flags stay on.
        return (buzzerOnEnabled && buzzerOnDisabled && wrongPinFeedbackOn && lowBatteryFeedbackOn);
    }

    @Override
    public void setBuzzer(boolean enable){

        this.buzzerOnEnabled = enable;
        this.buzzerOnDisabled = enable;

        this.wrongPinFeedbackOn = true;
        this.lowBatteryFeedbackOn = true;
    }

    @Override
    public void setButtonsEnabled(boolean enabled){
        this.commandButtonsEnabled = enabled;
    }
    @Override
    public boolean hasButtonsEnabled(){
        return this.commandButtonsEnabled;
    }

    @Override
    public void setReverseRotation(boolean reverse){
        // Reverse rotation is stored in commandButtonsInverted, bit 0x04 of the second byte, so
        // the rotation setting and the button inversion are one value.
        this.commandButtonsInverted = reverse;
    }
    @Override
    public boolean hasReverseRotation(){
        return this.commandButtonsInverted;
    }
}
