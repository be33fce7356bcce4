package com.torrevio.steelsdk.errors;

/**
 * Errors of a remote (MQTT) use; codes are negative and count down from -2000, below the
 * Bluetooth codes.
 */
public enum STLMQTTErrorCode {

    MQTT_GENERIC_ERROR(-2000);

    private final int errorCode;

    STLMQTTErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
