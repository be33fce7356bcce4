/*
 * Unchecked exception that carries only a detail message; its name marks BLE as unavailable.
 */
package com.torrevio.ble.services;

public class BleNotAvailableException extends RuntimeException {

    private static final long serialVersionUID = 2232747823097637729L;

    public BleNotAvailableException(String detailMessage) {
        super(detailMessage);
    }

}
