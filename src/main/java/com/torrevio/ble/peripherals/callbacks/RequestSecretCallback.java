/*
 * A single method that hands the implementer an integer random seed when a secret is requested.
 */
package com.torrevio.ble.peripherals.callbacks;

public interface RequestSecretCallback {
	void requestSecret(int randomSecretSeed);
}
