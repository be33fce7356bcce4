/*
 * Base for peripheral settings that keeps the shared options as public fields and implements each
 * IPeripheralConfiguration method as a stub doing nothing or returning false, 0 or null. The
 * getters do not read the fields, so a subclass has to override the accessors, initWithData and
 * getConfigurationData to carry real values.
 */
package com.torrevio.ble.peripherals;

import com.torrevio.ble.interfaces.IPeripheralConfiguration;

import java.nio.ByteBuffer;

public abstract class BaseUserConfiguration implements IPeripheralConfiguration {

	public boolean buzzerOn;
	public boolean ledOn;
	public boolean wrongPinFeedbackOn;
	public boolean installedOn;
	public boolean closeWithConsentOn;
	public int autoCloseTime;
	/**
	 * Pair of levels for ledPowerLevel, which starts at 0, the off value.
	 */
	protected static final int LED_POWER_OFF = 0;
	protected static final int LED_POWER_ON = 50;
	public static final int DEFAULT_ACTIVATION_TIME = 10;
	public int ledPowerLevel;

	/**
	 * Only this constructor sets autoCloseTime to DEFAULT_ACTIVATION_TIME; the ByteBuffer one
	 * leaves it 0 unless initWithData sets it.
	 */
	public BaseUserConfiguration() {
		autoCloseTime = DEFAULT_ACTIVATION_TIME;
	}

	/**
	 * initWithData is overridable and is called from here, so a subclass override runs before that
	 * subclass's field initializers and constructor body.
	 */
	public BaseUserConfiguration(ByteBuffer configurationData) {
		initWithData(configurationData);
	}

	public void initWithData(ByteBuffer configurationData) {

	}

	public ByteBuffer getConfigurationData() {
		return null;
	}

	@Override
	public int getActivationTime() {

		return 0;
	}

	@Override
	public int getPeriodOfActivation() {

		return 0;
	}

	@Override
	public boolean getLed() {

		return false;
	}

	@Override
	public boolean getBuzzer() {

		return false;
	}

	@Override
	public void setActivationTime(int newActivationTime) {
		
	}

	@Override
	public void setPeriodOfActivation(int newPeriodOfActivation) {

	}

	@Override
	public boolean isWrongPinFeedbackOn() {

		return false;
	}
	
	@Override
	public boolean isCloseWithConsentOn() {
		return false;
	}

	@Override
	public void setWrongPinFeedbackOn(boolean newValue) {

	}
	
	@Override
	public void setCloseWithConsentOn(boolean newValue) {

	}

	@Override
	public void setLed(boolean newLed) {

	}

	@Override
	public void setBuzzer(boolean newBuzzer) {

	}

	@Override
	public boolean isBistabile() {

		return false;
	}

	@Override
	public void setBistabile(boolean bistabile) {

	}

	@Override
	public boolean hasReverseRotation() {

		return false;
	}

	@Override
	public boolean hasButtonsEnabled() {

		return false;
	}

	@Override
	public void setButtonsEnabled(boolean buttonsEnabled) {

	}

	@Override
	public boolean hasIdentify() {

		return false;
	}

	@Override
	public void setReverseRotation(boolean reverseRotation) {

	}

	@Override
	public String getExtensionType() {

		return null;
	}

	@Override
	public void setExtensionType(String type) {

	}

}
