/*
 * Maps a tag peripheral's user configuration between flag fields and bytes. initWithData reads a
 * battery-mode bit from byte 2 and three feedback bits from byte 3 of a reply.
 * getConfigurationData writes the same values as a two-byte payload.
 */
package com.torrevio.ble.peripherals.tag;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.ByteBuffer;

public class TagUserConfiguration extends SteelUserConfiguration {

	public boolean batteryModeOn;
	public boolean correctTagFeedbackOn;
	public boolean incorrectTagFeedbackOn;
	public boolean incorrectPinFeedbackOn;

	public TagUserConfiguration(ByteBuffer config) {
		initWithData(config);
	}

	@Override
	public void initWithData(ByteBuffer config) { 
		// Reads the backing array by absolute index, so the buffer position is ignored and the
		// array needs at least four bytes.
		byte[] byteArray = config.array();
		batteryModeOn = (byteArray[2] & 0x01) == 1;
		byte data = byteArray[3];
		correctTagFeedbackOn = 0 != (data & 0x01);
		incorrectTagFeedbackOn = 0 != (data & 0x02);
		incorrectPinFeedbackOn = 0 != (data & 0x04);
	}
  
	@Override
	public ByteBuffer getConfigurationData() {
		byte lowPowerMode = batteryModeOn ? (byte)1 : (byte)0;
		// Example: all three feedback flags on gives 1 + 2 + 4 = 7, and only incorrect-PIN
		// feedback gives 4.
		byte buzzerConfig = (byte)((correctTagFeedbackOn ? (byte)1 : (byte)0) + (incorrectTagFeedbackOn ? (byte)2 : (byte)0) + (incorrectPinFeedbackOn ? (byte)4 : (byte)0));  
		
		return ByteBuffer.allocate(2).put(lowPowerMode).put(buzzerConfig);
	}

	@Override
	public void setLed(boolean ledOn) {

	}
	
	@Override
	public boolean getBuzzer() {
		return correctTagFeedbackOn;
	}

	@Override
	public void setBuzzer(boolean buzzerOn) {
		correctTagFeedbackOn = buzzerOn;
	}

	@Override
	public boolean isWrongPinFeedbackOn() {
		// True only when both incorrect-tag and incorrect-PIN feedback are on; the setter below
		// keeps the two equal.
		return incorrectPinFeedbackOn && incorrectTagFeedbackOn;
	}

	@Override
	public void setWrongPinFeedbackOn(boolean wrongPinFeedbackOn) {
		incorrectTagFeedbackOn = wrongPinFeedbackOn;
		incorrectPinFeedbackOn = wrongPinFeedbackOn;	
	}
	
}
