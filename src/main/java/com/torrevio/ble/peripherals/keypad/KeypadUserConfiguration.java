package com.torrevio.ble.peripherals.keypad;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.ByteBuffer;

/**
 * Parses user configuration for keypad devices.
 */
public class KeypadUserConfiguration extends SteelUserConfiguration {

    public static final int KEYPAD_MIN_LED_POWER_LEVEL = 0;
    public static final int KEYPAD_MAX_LED_POWER_LEVEL = 50;

    public int dtDisconnect;

    public KeypadUserConfiguration() {
        /* Setting default config for every keypad. */
        this.ledPowerLevel = KEYPAD_MAX_LED_POWER_LEVEL;
        this.buzzerOn      = true;
        this.ledOn         = true;
        this.wrongPinFeedbackOn = true;
    }

    public KeypadUserConfiguration(ByteBuffer data) {
        this.initWithData(data);
    }

    /**
     * Creates keypad user configuration from factory defaults.
     *
     * @return KeypadUserConfiguration factory default config.
     */
    public static KeypadUserConfiguration buildDefaultConfiguration() {
        return new KeypadUserConfiguration();
    }

    /**
     * Consumes raw data from device ( from ByteBuffer ) and converts it to this object structure.
     * Rewrite core method to support keypad-specific User Configuration.
     *
     * @param data raw response from the device.
     */
    @Override
    public void initWithData(ByteBuffer data) {
        // Reads the backing array by absolute index and ignores the buffer position: 2 is LED
        // power, 3 the flags, 4 the optional dtDisconnect.
        byte[] byteArray = data.array();
        this.ledPowerLevel = byteArray[2];
        byte bitValue = byteArray[3];

        this.buzzerOn = ((bitValue & 0x01) != 0);
        this.ledOn = ((bitValue & 0x02) != 0);
        this.wrongPinFeedbackOn = ((bitValue & 0x04) != 0);

        // Shorter responses leave dtDisconnect at its default 0.
        if ( byteArray.length > 4 ) {
            this.dtDisconnect = byteArray[4];
        }
    }

    /**
     * Prints current configuration for specific SteelKeypadPeripheral.
     *
     * @return array of bytes ready for sending.
     */
    @Override
    public ByteBuffer getConfigurationData() {

        // Power range 0 to 50 fits in one byte without sign change.
        byte ledMask = (byte)this.ledPowerLevel;

        byte bitValue = 0;

        // Example: buzzer and wrong pin feedback on gives 1 + 4 = 5.
        bitValue += (this.buzzerOn ? 1 : 0);
        bitValue += (this.ledOn ? 2 : 0);
        bitValue += (this.wrongPinFeedbackOn ? 4 : 0);

        byte dtDisconnectByte = (byte)this.dtDisconnect;

        ByteBuffer buffer = ByteBuffer.allocate(3).put(ledMask).put(bitValue).put(dtDisconnectByte);

        return buffer;
    }

    @Override
    public void setLed(boolean on) {
        // Turning the LED off also drops power to the minimum 0; turning it on restores the full
        // 50.
        this.ledPowerLevel = (on ? KeypadUserConfiguration.KEYPAD_MAX_LED_POWER_LEVEL : KeypadUserConfiguration.KEYPAD_MIN_LED_POWER_LEVEL);
        this.ledOn = on;
    }
}
