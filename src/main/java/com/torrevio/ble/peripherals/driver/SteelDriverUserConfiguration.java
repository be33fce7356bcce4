/*
 * Encodes and decodes the driver peripheral's user configuration as five bytes: driver type, a
 * buzzer bit field, an installed bit, the auto-close time and the activation period. initWithData
 * reads these bytes from offset 2 of a reply. getConfigurationData writes the same layout from
 * offset 0 for sending. The overridden getters and setters map the parent's generic buzzer,
 * extension type and activation period onto these fields.
 */
package com.torrevio.ble.peripherals.driver;

import android.text.TextUtils;
import android.util.Log;

import com.torrevio.ble.peripherals.steel.SteelUserConfiguration;

import java.nio.ByteBuffer;

/**
 * User configuration for the driver peripheral.
 */
public class SteelDriverUserConfiguration extends SteelUserConfiguration {

    /**
     * The ordinal order is the wire value: Engine 0, Solenoid 1, Relè 2, as both initWithData and
     * getConfigurationData use it.
     */
    public enum DriverType {
        DriverTypeEngine,
        DriverTypeSolenoid,
        DriverTypeRelè
    }

    public DriverType driverType;

    /**
     * Operation parameter: dtDriver 0-255
     */
    public int dtDriver;

    /**
     * buildDefaultConfiguration also sets driverType and the flags, and it uses 10 instead of this
     * 20 for dtDriver.
     */
    public SteelDriverUserConfiguration() {
        autoCloseTime = DEFAULT_ACTIVATION_TIME;
        dtDriver = 20;
    }

    public SteelDriverUserConfiguration(ByteBuffer data) {
        super();
        initWithData(data);
    }

    public static SteelDriverUserConfiguration buildDefaultConfiguration() {
        SteelDriverUserConfiguration userConfiguration = new SteelDriverUserConfiguration();
        userConfiguration.driverType = DriverType.DriverTypeEngine;
        userConfiguration.buzzerOn = true;
        userConfiguration.installedOn = false;
        userConfiguration.wrongPinFeedbackOn = true;
        userConfiguration.autoCloseTime = DEFAULT_ACTIVATION_TIME;
        userConfiguration.dtDriver = 10;
        return userConfiguration;
    }

    @Override
    public void initWithData(ByteBuffer data) {
        // The first two reply bytes are skipped; the five fields start at offset 2.
        data.position(2);

        byte byCoil = data.get();
        try {
            // A byte outside 0 to 2, including a negative one from 0x80 up, throws
            // ArrayIndexOutOfBoundsException and falls back to Engine.
            driverType = DriverType.values()[byCoil];
        }
        catch (Exception e) {
            Log.e("initWithData", "ILLEGAL STATE: invalid driver type");
            driverType = DriverType.DriverTypeEngine;
        }

        byCoil = data.get();
        // Bit 0 is the buzzer and bit 2 the wrong-PIN feedback; bit 1 is ignored. Example: 0x05
        // sets both.
        buzzerOn      = (byCoil & 0x01) != 0;
        wrongPinFeedbackOn = (byCoil & 0x04) != 0;

        byCoil = data.get();
        // Only bit 0 of this byte is read.
        installedOn = (byCoil & 0x01) != 0;

        // get() returns a signed byte, so it is masked to read stored values of 0 to 255.
        autoCloseTime = data.get() & 0xFF;
        dtDriver = data.get() & 0xFF;
    }

    @Override
    public ByteBuffer getConfigurationData() {
        byte byType = 0;
        switch (driverType){
            case DriverTypeEngine:
                byType = 0;
                break;

            case DriverTypeSolenoid:
                byType = 1;
                break;

            case DriverTypeRelè:
                byType = 2;
                break;
        }

        byte byCoil = 0;
        // These are the same bits initWithData reads: both flags on gives 5.
        byCoil += buzzerOn ? 1 : 0;
        byCoil += wrongPinFeedbackOn ? 4 : 0;

        byte byCoil2 = (byte) (installedOn ? 1 : 0);
        // The casts keep the low 8 bits, so 200 is stored as byte -56 and reads back as 200
        // through the 0xFF mask in initWithData.
        byte byAutoCloseTime = (byte) autoCloseTime;
        byte byDtDriver = (byte) dtDriver;

        return ByteBuffer.allocate(5).put(byType).put(byCoil).put(byCoil2).put(byAutoCloseTime).put(byDtDriver);
    }

    @Override
    public boolean getBuzzer() {
        // Either flag counts, so a configuration read with only the wrong-PIN bit still reports
        // the buzzer as on.
        return buzzerOn || wrongPinFeedbackOn;
    }

    @Override
    public void setBuzzer(boolean buzzerOn) {
        this.buzzerOn = buzzerOn;
        // Wrong-PIN feedback follows the buzzer, so getBuzzer returns what was set.
        this.wrongPinFeedbackOn = buzzerOn;
    }

    @Override
    public String getExtensionType() {
        // These names are the strings setExtensionType accepts, so the two match each other.
        switch (driverType){
            case DriverTypeEngine:
                return "engine";

            case DriverTypeSolenoid:
                return "solenoid";

            case DriverTypeRelè:
                return "relay";

            default:
                return "engine";
        }
    }

    @Override
    public void setExtensionType(String cType) {
        // Null or empty input leaves the type unchanged, as does any unknown string; matching is
        // case-sensitive.
        if (TextUtils.isEmpty(cType)) return;

        if (cType.equals("relay")){
            driverType = DriverType.DriverTypeRelè;
        }else if (cType.equals("solenoid")){
            driverType = DriverType.DriverTypeSolenoid;
        }else if (cType.equals("engine")){
            driverType = DriverType.DriverTypeEngine;
        }
    }

    @Override
    public int getPeriodOfActivation() {
        return dtDriver;
    }

    @Override
    public void setPeriodOfActivation(int periodOfActivation) {
        // No range check happens here; sendUserConfigurationCallback refuses values above 255.
        this.dtDriver = periodOfActivation;
    }
}
