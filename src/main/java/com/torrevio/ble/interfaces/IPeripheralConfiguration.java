/*
 * Reads and writes a peripheral's settings as getter and setter pairs: LED, buzzer, activation
 * timing, bistable mode, reverse rotation, buttons, extension type and the wrong-PIN and
 * close-with-consent flags.
 */
package com.torrevio.ble.interfaces;

public interface IPeripheralConfiguration {
    public void setLed(boolean isOn);
    public void setBuzzer(boolean isOn);
    public int getPeriodOfActivation();
    public void setPeriodOfActivation(int activationTime);
    public int getActivationTime();
    public void setActivationTime(int activationTime);
    public boolean getLed();
    public boolean getBuzzer();
    public boolean isBistabile();
    public boolean hasReverseRotation();
    /**
     * Has no matching setter, so this flag is read-only through this interface.
     */
    public boolean hasIdentify();
    public void setReverseRotation(boolean isOn);
    public void setBistabile(boolean isOn);
    public boolean hasButtonsEnabled();
    public void setButtonsEnabled(boolean isOn);
    public String getExtensionType();
    public void setExtensionType(String type);
    public boolean isWrongPinFeedbackOn();
    public void setWrongPinFeedbackOn(boolean wrongPinFeedbackOn);
    public boolean isCloseWithConsentOn();
    public void setCloseWithConsentOn(boolean closeWithConsentOn);
}
