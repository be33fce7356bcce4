/*
 * Delivers a SteelPeripheralPin result with a success flag and any exception.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.peripherals.steel.pin.SteelPeripheralPin;

public interface GetPinCallback {
    void callback(boolean success, SteelPeripheralPin pinExchange, Exception e);
}
