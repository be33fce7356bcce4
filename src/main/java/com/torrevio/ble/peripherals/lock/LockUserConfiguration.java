/*
 * Holds lock feedback and installation settings and converts them to and from two flag bytes: one
 * of feedback bits and one of miscellaneous bits. initWithData reads these two bytes starting at
 * offset 2 of a received buffer, while getConfigurationData writes them from offset 0, so a
 * received frame carries two leading bytes that the outgoing one lacks. setBuzzer and getBuzzer
 * treat the three feedback flags as one switch.
 */
package com.torrevio.ble.peripherals.lock;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LockUserConfiguration extends SteelUserConfiguration {
	
	public boolean buzzerOnLockEnabled;
	public boolean buzzerOnLockDisabled;

	public LockUserConfiguration() {
	
	}

	public LockUserConfiguration(ByteBuffer userData) {
		this.initWithData(userData);
	}

	/**
	 * Returns a configuration with all three feedback flags and installedOn set.
	 */
	public static LockUserConfiguration buildDefaultConfiguration() {
		LockUserConfiguration config = new LockUserConfiguration();
		config.buzzerOnLockEnabled = true;
		config.buzzerOnLockDisabled = true;
		config.wrongPinFeedbackOn = true;
		config.installedOn = true;

		return config;
	}

	@Override
	public ByteBuffer getConfigurationData() {
		byte feedbackFlags = 0;
		// Each flag owns a distinct bit, so the sums never carry; with all three feedback flags
		// set the byte is 0x07.
		feedbackFlags += this.buzzerOnLockEnabled ? 0x01 : 0x00;
		feedbackFlags += this.buzzerOnLockDisabled ? 0x02 : 0x00;
		feedbackFlags += this.wrongPinFeedbackOn ? 0x04 : 0x00;

		byte miscellaneousFlags = 0;
		miscellaneousFlags += this.installedOn ? 0x01 : 0x00;
		miscellaneousFlags += this.closeWithConsentOn ? 0x02 : 0x00;

		return ByteBuffer.allocate(2)
			.put(feedbackFlags)
			.put(miscellaneousFlags);
	}

	@Override
	public void initWithData(ByteBuffer userData) {
		((Buffer) userData).position(2); // skip the first 2 bytes
		byte feedbackFlags = userData.get();

		this.buzzerOnLockEnabled = (feedbackFlags & 0x01) != 0;
		this.buzzerOnLockDisabled = (feedbackFlags & 0x02) != 0;
		this.wrongPinFeedbackOn = (feedbackFlags & 0x04) != 0;

		byte miscellaneousFlags = userData.get();

		this.installedOn = (miscellaneousFlags & 0x01) != 0;
		this.closeWithConsentOn = (miscellaneousFlags & 0x02) != 0;
	}

	@Override
	public void setBuzzer(boolean on) {
		this.buzzerOnLockEnabled = on;
		this.buzzerOnLockDisabled = this.buzzerOnLockEnabled;
		this.wrongPinFeedbackOn = this.buzzerOnLockEnabled;
	}

	@Override
	public void setLed(boolean on) {
	}

	@Override
	public boolean getBuzzer() {
		// True only when all three feedback flags are set, which is what setBuzzer(true) produces.
		return this.buzzerOnLockEnabled && this.buzzerOnLockDisabled && this.wrongPinFeedbackOn;
	}

	@Override
	public void setCloseWithConsentOn(boolean on) {
		this.closeWithConsentOn = on;
	}

	@Override
	public boolean isCloseWithConsentOn() {
		return this.closeWithConsentOn;
	}
}
