/*
 * Reports whether key generation succeeded, passing the key string and any error.
 */
package com.torrevio.ble.peripherals.callbacks;

public interface KeyGenerationCallback {
	void keyGenerated(boolean success, String aesKey, Exception error);
}
