/*
 * Adds GSM, Wi-Fi and MQTT settings to the steel user configuration and converts a few fields to
 * and from fixed byte frames. The three builders allocate 4, 3 and 2 bytes and fill them with put,
 * leaving the position at the end. setData and setParamsData read fields back from fixed offsets.
 */
package com.torrevio.ble.peripherals.bwg;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;
import com.torrevio.ble.utils.LogHelperLib;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BWGUserConfiguration extends SteelUserConfiguration {

	private static final String TAG = BWGUserConfiguration.class.getSimpleName();

	/**
	 * The ordinal is the wire value: GSMOnly is 0 and WiFiOnly is 1.
	 */
	public enum BWGConnectionMode {
		GSMOnly,
		WiFiOnly
	};
	
	public enum BWGProgramMode {
		Peripheral,
		Central
	}
	
	public String APN;
	public String USER_GSM;
	public String PWD_GSM;
	public String AP_WIFI;
	public String PWD_WIFI;
	public String USER_MQTT;
	public String PWD_MQTT;
	int PING_MQTT;
	String URL_MQTT;
	public int PORT_MQTT;
	public BWGConnectionMode connectionMode;
	public BWGProgramMode programMode;
	
	public static BWGUserConfiguration buildDefaultConfiguration() {
		BWGUserConfiguration userConfiguration = new BWGUserConfiguration();
		userConfiguration.ledOn = true;
		userConfiguration.installedOn = true;
		userConfiguration.autoCloseTime = DEFAULT_ACTIVATION_TIME;
		return userConfiguration;
	}
	
	@Override
	public ByteBuffer getConfigurationData() {
		int ledOnValue = (this.ledOn) ? 1 : 0;
		int installedOnValue = (this.installedOn) ? 1 : 0;
		// Keeps the low 8 bits, so 200 becomes 0xC8, which setData reads back as 200.
		byte autoCloseTimeValue = (byte) this.autoCloseTime;
		ByteBuffer result = ByteBuffer.allocate(4);

		return result.put((byte) ledOnValue).put((byte) 0).put((byte) installedOnValue).put(autoCloseTimeValue);
	}
	
	public ByteBuffer messageData() {
	    int installedOnValue = (this.installedOn) ? 1 : 0;
	    byte autoCloseTimeValue = (byte) this.autoCloseTime;
	    ByteBuffer result = ByteBuffer.allocate(3);

	    return result.put((byte) 0).put((byte) installedOnValue).put(autoCloseTimeValue);
	}

	/**
	 * connectionMode must be non-null here, and buildDefaultConfiguration leaves it null.
	 */
	public ByteBuffer paramsData() {
        byte modeValue = (byte) this.connectionMode.ordinal();
        int ledOnValue = (this.ledOn) ? 1 : 0;
        ByteBuffer result = ByteBuffer.allocate(2);
        return result.put(modeValue).put((byte) ledOnValue);
    }

	/**
	 * Skips bytes 0–3, then reads bit 0 of byte 4 and reads byte 5 as unsigned.
	 */
	public void setData(ByteBuffer data) {
		((Buffer) data).position(4);
		this.installedOn = ((data.get() & 0x01) == 0) ? false : true;
		this.autoCloseTime = data.get() & 0xFF;
	}
	
	public void setParamsData(ByteBuffer data) {
	    try {
            ((Buffer) data).position(1);
            // A mode byte outside 0–1 throws and is caught, which leaves both fields unchanged.
            this.connectionMode = BWGConnectionMode.values()[data.get()];
            this.ledOn = ((data.get() & 0x01) == 0) ? false : true;
        } catch (Exception e) {
	        LogHelperLib.e(TAG, "Exception", e);
        }
    }
}
