/*
 * Converts padlock LED, installation and open-timeout settings to and from a three-byte frame,
 * reading received data from offset 2 and writing from offset 0. The no-argument constructor
 * supplies the defaults, and setLed sets both LED flags together.
 */
package com.torrevio.ble.peripherals.padlock;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PadlockUserConfiguration extends SteelUserConfiguration {

	public boolean ledStandbyOn;
	public boolean ledUnlockedOn;
	public int timeoutOpen;

	public PadlockUserConfiguration(ByteBuffer userData) {
		this.initWithData(userData);
	}

	public PadlockUserConfiguration() {
		this.ledStandbyOn = true;
		this.ledUnlockedOn = true;
		this.installedOn = true;
		this.timeoutOpen = 50;
	}

	@Override
	public void initWithData(ByteBuffer userData) {
		((Buffer) userData).position(2); // skip the first 2 bytes
		byte ledOnFlags = userData.get();
		this.ledStandbyOn = (ledOnFlags & 0x01) != 0;
		this.ledUnlockedOn = (ledOnFlags & 0x02) != 0;

		byte miscellaneousFlags = userData.get();
		this.installedOn = (miscellaneousFlags & 0x01)  != 0;

		// For example, a stored 200 is written as byte -56 and read back as -56 & 0xFF, which is
		// 200.
		byte timeoutOpen = userData.get();
		// unsigned byte, values up to 255 are accepted when sending
		this.timeoutOpen = timeoutOpen & 0xFF;
	}

	@Override
	public ByteBuffer getConfigurationData() {
		byte ledOnFlags = 0;
		ledOnFlags += this.ledStandbyOn ? 0x01 : 0x00;
		ledOnFlags += this.ledUnlockedOn ? 0x02 : 0x00;

		return ByteBuffer.allocate(3)
				.put(ledOnFlags)
				.put((byte) (this.installedOn ? 1 : 0))
				.put((byte) this.timeoutOpen);
	}

	@Override
	public void setBuzzer(boolean on) {
	}

	@Override
	public void setLed(boolean on) {
		this.ledStandbyOn = on;
		this.ledUnlockedOn = this.ledStandbyOn;
	}
}
