package com.torrevio.steel.enums;

/**
 * Keys of the hardware characteristics a peripheral type declares.
 */
public enum HardwareCharacteristics {
    Buzzer("buzzer"),
    Led("led"),
    Identify("identify");

    private final String value;

    HardwareCharacteristics(String value) {
        this.value = value;
    }

    public static boolean compare(String key, HardwareCharacteristics characteristic) {
        return characteristic.value.equals(key);
    }
}
