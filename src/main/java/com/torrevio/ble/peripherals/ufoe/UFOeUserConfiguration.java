/*
 * Maps a UFOe peripheral's user configuration between fields and bytes. A reply holds the buzzer
 * bits, the installation bit and the auto-close time at bytes 2 to 4. The outgoing payload holds
 * the same three values at bytes 0 to 2.
 */
package com.torrevio.ble.peripherals.ufoe;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class UFOeUserConfiguration extends SteelUserConfiguration {

	public boolean buzzerOnEnabled;
	public boolean buzzerOnDisabled;
	
	public UFOeUserConfiguration() {
		
	}

	public UFOeUserConfiguration(ByteBuffer data) {
		super(data);
	}
	
	public static UFOeUserConfiguration buildDefaultConfiguration()
	{
		UFOeUserConfiguration result = new UFOeUserConfiguration();
		result.buzzerOnEnabled = false;
		result.buzzerOnDisabled = false;
		result.installedOn = false;
		result.wrongPinFeedbackOn = false;
		result.autoCloseTime = DEFAULT_ACTIVATION_TIME;
		return result;
	}

	@Override
	public void initWithData(ByteBuffer config) { 
		((Buffer) config).position(2);
		byte buzzerConfig = config.get();
		buzzerOnEnabled = ((buzzerConfig & 0x01) != 0);
		buzzerOnDisabled = ((buzzerConfig & 0x02) != 0);
		// Example: byte 0x05 sets buzzerOnEnabled and wrongPinFeedbackOn and clears
		// buzzerOnDisabled.
		wrongPinFeedbackOn = (buzzerConfig & 0x04) != 0;
		
		byte installation = config.get();
		installedOn = ((installation & 1) != 0);
		
		// Masked so the byte reads as unsigned, so 0xC8 becomes 200 rather than -56.
		autoCloseTime = config.get() & 0xFF;
	}
  
	@Override
	public ByteBuffer getConfigurationData() {
		// Uses the same bit layout that initWithData reads, so a parsed configuration round-trips
		// unchanged.
		byte buzzerConfig = (byte)((buzzerOnEnabled ? (byte)1 : (byte)0) + (buzzerOnDisabled ? (byte)2 : (byte)0) + (wrongPinFeedbackOn ? (byte)4 : (byte)0));  
		
		ByteBuffer buffer = ByteBuffer.allocate(3); 
		buffer.put(buzzerConfig); 
		buffer.put(installedOn ? (byte)1 : (byte)0);
		buffer.put((byte)autoCloseTime);
		return buffer;
	}

	@Override
	public void setLed(boolean ledOn) {
	}
	
	@Override
	public void setBuzzer(boolean buzzerOn) {
		buzzerOnDisabled = buzzerOnEnabled = buzzerOn;
		// Wrong-PIN feedback is forced on whatever the argument, while both buzzer flags follow
		// it.
		wrongPinFeedbackOn = true;
	}
	
	@Override
	public boolean getBuzzer() {
		return buzzerOnDisabled || buzzerOnEnabled;
	}

}
