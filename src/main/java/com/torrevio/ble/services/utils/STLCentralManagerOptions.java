/*
 * Carries the client settings for the central manager: identifier lists, scan timing, auto and
 * retry flags, an optional RSSI threshold, notification texts and proximity distances. Both
 * constructors are private, so instances come only from createDefault, which applies the no-arg
 * defaults, or from CREATOR when unparcelling. writeToParcel and the Parcel constructor must write
 * and read fields in exactly the same order, because a Parcel stores no field names. The class
 * also declares Serializable, and every field type it holds is serializable.
 */
package com.torrevio.ble.services.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * client side settings of the STLCentralManager
 */
public class STLCentralManagerOptions implements Parcelable, Serializable
{
    public String[] deviceIdentifiers;
    public String[] otauDeviceIdentifiers;
    public String[] btcodeRoots;
    public boolean autoScan;
    public boolean autoConnect, shouldRetryConnection, shouldRetryCharacteristicWrite, shouldRetryAuthentication,
            shouldRetryDisconnection, autoAuthenticate,enableRetry;
    public int scanPeriod, scanLostTime;
    /**
     * Null means no threshold is set, and hasRssiThreshold tests exactly this; the default
     * constructor leaves it null.
     */
    public Integer rssiThreshold;
    public String backgroundNotificationIconName, backgroundNotificationPackageName,backgroundNotificationTitle, backgroundNotificationText;
    public float proximityImmediateM, proximityNearM;

    /**
     * Field initializers such as this one (true), autoOpenImmediate (true) and
     * monitorLostPeripherals (false) run before either constructor body, so the default
     * constructor keeps them while the Parcel constructor overwrites them.
     */
    public boolean shouldStopScanWhenOption = true;

    public boolean hasRssiThreshold()
    {
        return rssiThreshold != null;
    }

    public boolean autoOpenImmediate = true;
    public boolean monitorLostPeripherals = false;

    // region ctor
    private STLCentralManagerOptions()
    {
        scanPeriod = 1000;
        // Lost time defaults to 30 * 1000 = 30000, thirty times the default scan period of 1000.
        scanLostTime = 30 * 1000;
        autoScan = false;

        autoConnect = false;
        shouldRetryConnection = false;
        shouldRetryCharacteristicWrite = false;
        shouldRetryAuthentication = false;
        shouldRetryDisconnection = false;

        autoAuthenticate = false;
        // enableRetry is not assigned here and keeps Java's default false; the identifier arrays
        // and notification strings stay null until the builder sets them.
        rssiThreshold = null;

        proximityImmediateM = 0;
        proximityNearM = 0;
    }

    private STLCentralManagerOptions(Parcel in)
    {
        // createStringArray returns null when a null array was written, so unset identifier lists
        // come back as null.
        deviceIdentifiers = in.createStringArray();
        otauDeviceIdentifiers = in.createStringArray();
        btcodeRoots = in.createStringArray();

        // All eleven flags travel as one boolean array. Each index must match the position of that
        // flag in the array literal in writeToParcel.
        boolean[] booleanArray = in.createBooleanArray();

        autoScan = booleanArray[0];
        autoConnect = booleanArray[1];
        shouldRetryConnection = booleanArray[2];
        shouldRetryCharacteristicWrite = booleanArray[3];
        shouldRetryAuthentication = booleanArray[4];
        shouldRetryDisconnection = booleanArray[5];
        autoAuthenticate = booleanArray[6];
        autoOpenImmediate = booleanArray[7];
        monitorLostPeripherals = booleanArray[8];
        enableRetry = booleanArray[9];
        shouldStopScanWhenOption = booleanArray[10];

        scanPeriod = in.readInt();
        scanLostTime = in.readInt();
        // readValue with Integer's class loader restores either an Integer or null, matching
        // writeValue, so the no-threshold state survives parcelling.
        rssiThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        backgroundNotificationIconName = in.readString();
        backgroundNotificationPackageName = in.readString();
        backgroundNotificationTitle = in.readString();
        backgroundNotificationText = in.readString();
        proximityImmediateM = in.readFloat();
        proximityNearM = in.readFloat();
    }

    /**
     * Only public way to get a fresh instance with defaults; the builder starts from it.
     */
    public static STLCentralManagerOptions createDefault()
    {
        return new STLCentralManagerOptions();
    }
    //endregion

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringArray(deviceIdentifiers);
        dest.writeStringArray(otauDeviceIdentifiers);
        dest.writeStringArray(btcodeRoots);
        // The order of this literal defines indices 0 to 10 read back in the Parcel constructor.
        dest.writeBooleanArray(new boolean[]
                {
                        autoScan,
                        autoConnect,
                        shouldRetryConnection,
                        shouldRetryCharacteristicWrite,
                        shouldRetryAuthentication,
                        shouldRetryDisconnection,
                        autoAuthenticate,
                        autoOpenImmediate,
                        monitorLostPeripherals,
                        enableRetry,
                        shouldStopScanWhenOption
                });
        dest.writeInt(scanPeriod);
        dest.writeInt(scanLostTime);
        // writeValue tags the value with its type, which lets a null rssiThreshold be written and
        // read back as null.
        dest.writeValue(rssiThreshold);
        dest.writeString(backgroundNotificationIconName);
        dest.writeString(backgroundNotificationPackageName);
        dest.writeString(backgroundNotificationTitle);
        dest.writeString(backgroundNotificationText);
        dest.writeFloat(proximityImmediateM);
        dest.writeFloat(proximityNearM);
    }

    @Override public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The Parcelable contract requires this static field; Android looks it up by the name CREATOR
     * to rebuild instances.
     */
    public static final Creator<STLCentralManagerOptions> CREATOR = new Creator<STLCentralManagerOptions>()
    {
        @Override public STLCentralManagerOptions createFromParcel(Parcel in)
        {
            return new STLCentralManagerOptions(in);
        }

        @Override public STLCentralManagerOptions[] newArray(int size)
        {
            return new STLCentralManagerOptions[size];
        }
    };
}
