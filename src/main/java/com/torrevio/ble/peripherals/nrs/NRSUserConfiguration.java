/*
 * Converts an LED flag, an installed flag and an auto-close time to and from a configuration
 * frame, reading received data from offset 2 and writing a four-byte frame from offset 0.
 */
package com.torrevio.ble.peripherals.nrs;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class NRSUserConfiguration extends SteelUserConfiguration {

	public NRSUserConfiguration() {
	
	}

	public NRSUserConfiguration(ByteBuffer userData) {
		this.initWithData(userData);
	}

	@Override
	public boolean hasIdentify() {
		return false;
	}

	@Override
	public void initWithData(ByteBuffer userData) {
		((Buffer) userData).position(2); // skip the first 2 bytes
		// Any positive byte counts as on; a byte of 0x80 or above is negative in Java and reads as
		// off.
		this.ledOn = userData.get() > 0;
		this.installedOn = (userData.get()  & 0x01) > 0;
		this.autoCloseTime = userData.getShort();
	}

	@Override
	public ByteBuffer getConfigurationData() {
		ByteBuffer data = ByteBuffer.allocate(4);

		data.put((byte) (this.ledOn ? 1 : 0));
		data.put((byte) (this.installedOn ? 1 : 0));
		data.putShort((short) this.autoCloseTime);

		return data;
	}

	@Override
	public boolean getLed() {
		return this.ledOn;
	}

	@Override
	public void setLed(boolean on) {
		this.ledOn = on;
	}
}
