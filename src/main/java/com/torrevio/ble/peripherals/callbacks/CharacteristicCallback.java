/*
 * A completion callback that delivers a success flag and a PCM value from the callbackQ package.
 */
package com.torrevio.ble.peripherals.callbacks;

import com.torrevio.ble.callbackQ.PCM;

public abstract class CharacteristicCallback {
	public abstract void callback(boolean success, PCM characteristicData);
}
