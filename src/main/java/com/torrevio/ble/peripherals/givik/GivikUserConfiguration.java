/*
 * Holds the device's user configuration and converts it to and from wire bytes. initWithData reads
 * the buzzer bits, the installed flag and the auto-close time starting at payload offset 2.
 * getConfigurationData writes the same three bytes without that two-byte prefix.
 */
package com.torrevio.ble.peripherals.givik;

import com.torrevio.ble.peripherals.gear.SteelGearAUserConfiguration;

import java.nio.ByteBuffer;

public class GivikUserConfiguration extends SteelGearAUserConfiguration{
    public boolean buzzerOnEnabled; // byte#1, bit#0
    public boolean buzzerOnDisabled; // byte#1, bit#1
    public boolean buzzerOnMovementError; // byte#1, bit#2
    public GivikUserConfiguration() {
        buzzerOnEnabled = false;
        buzzerOnDisabled = false;
        buzzerOnMovementError = false;
        autoCloseTime = 0;
    }

    public static GivikUserConfiguration buildDefaultConfiguration() {
        return new GivikUserConfiguration();
    }

    public GivikUserConfiguration(ByteBuffer data) {
        initWithData(data);
    }

    @Override
    public void initWithData(ByteBuffer data) {
        data.position(2);

        // byte #1
        byte v = data.get();
        buzzerOnEnabled = (v & 1) != 0;
        buzzerOnDisabled = (v & 2) != 0;
        buzzerOnMovementError = (v & 4) != 0;

        // byte #2
        v = data.get();
        installedOn = (v & 1) != 0;

        // byte #3
        v = data.get();
        // Masking reads the byte as unsigned, so 0xC8 yields 200 instead of -56.
        autoCloseTime = v & 0xFF;
    }

    @Override
    public ByteBuffer getConfigurationData() {
        byte v;

        //byte #1
        v = (byte)((buzzerOnEnabled) ? 0x01:0x00);
        // The three bits are distinct, so adding equals OR-ing; enabled plus movement error gives
        // 0x05.
        v += (buzzerOnDisabled) ? 0x02:0x00;
        v += (buzzerOnMovementError) ? 0x04:0x00;


        ByteBuffer res = ByteBuffer.allocate(3);
        //byte #1
        res.put(v);

        // byte #2
        v = (byte)((installedOn) ? 0x01:0x00);
        res.put(v);

        // byte #3
        v = (byte)autoCloseTime;
        // Only the low 8 bits of autoCloseTime are written; sendUserConfigurationCallback refuses
        // values above 255 beforehand.
        res.put(v);
        return res;
    }

    @Override
    public void setBuzzer(boolean flag)
    {
        buzzerOnEnabled = flag;
        buzzerOnDisabled = false;
        // Movement-error buzzing is always turned on, so getBuzzer returns true after any
        // setBuzzer call, including setBuzzer(false).
        buzzerOnMovementError = true;
    }

    @Override
    public boolean getBuzzer() {
        return (buzzerOnEnabled || buzzerOnDisabled || buzzerOnMovementError);
    }

    @Override
    public void setLed(boolean flag)
    {
        //Not used
    }
}
