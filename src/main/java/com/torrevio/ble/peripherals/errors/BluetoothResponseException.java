/*
 * Checked exception that carries a BLE failure either as a BluetoothResponseCode or as a bare
 * integer code with a message. getErrorCode returns the enum's code when one was given and
 * otherwise the stored integer, which stays -1000 for the wrapping constructor.
 */
package com.torrevio.ble.peripherals.errors;

public class BluetoothResponseException extends Exception {

    private int errorCode = BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode();

    private BluetoothResponseCode responseCode;


    private BluetoothResponseException() {
    }

    public BluetoothResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = BluetoothResponseCode.BLE_ERROR_GENERIC.getErrorCode();
        this.errorCode = errorCode;
    }

    public BluetoothResponseException(BluetoothResponseCode errorCode) {
        super(errorCode.getErrorDescription());
        this.responseCode = errorCode;
        this.errorCode = errorCode.getErrorCode();

    }

    public BluetoothResponseException(Exception e) {
        super(e);
    }

    public int getErrorCode() {
        return null == responseCode ? this.errorCode : responseCode.getErrorCode();
    }

    /**
     * Null unless the constructor taking a BluetoothResponseCode was used.
     */
    public BluetoothResponseCode getResponseCode() {
        return responseCode;
    }

}
