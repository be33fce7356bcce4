/*
 * Maps a tag-presence peripheral's two buzzer feedback flags to and from bytes. A reply carries
 * them in byte 3, and the outgoing payload carries them in byte 1.
 */
package com.torrevio.ble.peripherals.tagpresence;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TagPresenceUserConfiguration extends SteelUserConfiguration {

	public boolean correctTagFeedbackOn;
	public boolean incorrectTagFeedbackOn;
	
	public TagPresenceUserConfiguration()
	{
		correctTagFeedbackOn = true;
		incorrectTagFeedbackOn = true;
	}

	public TagPresenceUserConfiguration(ByteBuffer config) {
		
		initWithData(config);
	}

	public static TagPresenceUserConfiguration buildDefaultConfiguration()
	{
		TagPresenceUserConfiguration result = new TagPresenceUserConfiguration();
		result.correctTagFeedbackOn = true;
		result.incorrectTagFeedbackOn = true;
		return result;
	}
	
	@Override
	public void initWithData(ByteBuffer config) { 
		((Buffer) config).position(3);
		byte data = config.get();
		correctTagFeedbackOn = 0 != (data & 0x01);
		incorrectTagFeedbackOn = 0 != (data & 0x02);
	}
  
	@Override
	public ByteBuffer getConfigurationData() {
		byte buzzerOn = (byte)((correctTagFeedbackOn ? (byte)1 : (byte)0) + (incorrectTagFeedbackOn ? (byte)2 : (byte)0));
		
		// Example: both flags on gives buzzerOn 3 and the payload 0, 3, 0, because the third byte
		// keeps its zero default.
		return ByteBuffer.allocate(3).put( (byte)0x0 ).put(buzzerOn);
	}

	@Override
	public void setLed(boolean ledOn) {
	}


	@Override
	public void setBuzzer(boolean buzzerOn) {
		correctTagFeedbackOn = buzzerOn;
		// Incorrect-tag feedback is forced on whatever the argument.
		incorrectTagFeedbackOn = true;
	}

}
