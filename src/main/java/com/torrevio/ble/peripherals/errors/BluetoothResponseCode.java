/*
 * Fixed catalogue of BLE result codes, each pairing a numeric code with a description that
 * BluetoothResponseException uses as its message. Success is 0 and every failure is negative,
 * counting down from -1000, so a caller can test the sign of getErrorCode or compare it with one
 * constant's code.
 */
package com.torrevio.ble.peripherals.errors;

public enum  BluetoothResponseCode {

    /**
     * The only entry whose code is not negative.
     */
    BLE_SUCCESS(0, "success"),
    /**
     * BluetoothResponseException starts every instance with this -1000 until a constructor
     * replaces it, so an exception built by wrapping another Exception reports -1000.
     */
    BLE_ERROR_GENERIC(-1000, "generic ble error"),
    BLE_ERROR_AUTH_GET_DATA(-1001,"read DATA failed"),
    BLE_IS_OFF(-1002, "bluetooth is off"),
    BLE_CONNECTION_ALREADY_REQUESTED(-1003, "connection already requested"),
    BLE_AUTH_REQUESTED_WITH_BAD_SECRET(-1004, "authentication requested with bad secret"),
    BLE_CONNECTION_REQUESTED_WHILE_AUTHENTICATED(-1005, "connection requested while authenticated"),
    BLE_ERROR_INVALID_ADDRESS(-1006,"invalid ble address"),
    BLE_INVALID_GATT(-1007, "GATT is null after device.connectGatt. cannot connect"),
    BLE_ALREADY_DISCONNECTED(-1008,"already disconnected. skipping..."),
    BLE_ERROR_SERVICES_NOT_DISCOVERED(-1009,"ble services discovery failure"),
    BLE_ERROR_AUTH_SERVICES_NOT_FOUND(-1010,"authenticatedService not found on peripheral"),
    BLE_ALREADY_AUTHENTICATED(-1011,"already authenticated"),
    BLE_ERROR_NOT_CONNECTED(-1012,"not connected"),
    BLE_ERROR_NOT_AUTHENTICATED(-1013,"not authenticated"),
    BLE_ERROR_INVALID_TIMEOUT_AUTH(-1014,"timeout unacceptable value < 50"),
    BLE_ERROR_FATAL_CONNECTION_AFTER_RETRY(-1015,"fatal connection after retry"),
    BLE_ERROR_DISCONNECTED(-1016,"error disconnecting"),
    BLE_ERROR_INVALID_PIN_CODE(-1017,"invalid pin code"),
    BLE_ERROR_INVALID_SECRET_CODE(-1018,"invalid pin code"),
    BLE_ERROR_INVALID_EXCEPTION(-1019,"No exceptions added to list"),
    BLE_ERROR_INVALID_PUK(-1020,"invalid PUK"),
    BLE_ERROR_INVALID_PIN_INDEX(-1022,"invalid pin index"),
    BLE_ERROR_INVALID_PIN_RECORD(-1023,"invalid pin record"),
    BLE_ERROR_PUK_NOT_INSERTED(-1024,"PUK not inserted"),
    BLE_ERROR_INVALID_BTCODE(-1025,"invalid btcode"),
    BLE_ERROR_INVALID_POWER_LEVEL(-1026,"powerLevel > 100 not acceptable"),
    BLE_ERROR_INVALID_BATTERY(-1027,"invalid battery"),
    BLE_ERROR_INVALID_PERIPHERAL(-1028,"invalid peripheral"),
    BLE_ERROR_INVALID_CONFIGURATION(-1029,"invalid configuration"),
    BLE_ERROR_MISSING_BLE_PERMISSION(-1030, "missing BLE permissions");

    private final int errorCode;
    private final String errorDescription;

    /**
     * Runs once per constant when the enum class is initialised, and both values are final, so
     * codes and descriptions never change at runtime.
     */
    BluetoothResponseCode(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
