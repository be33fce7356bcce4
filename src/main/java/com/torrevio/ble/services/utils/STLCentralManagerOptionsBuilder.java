/*
 * Builds an options object by changing one instance that the constructor creates with defaults;
 * each setter writes a single field and returns this so calls can be chained. build returns that
 * same instance, not a copy, so a setter called after build also changes the object already handed
 * out, and calling build twice yields the same object. The varargs and array setters store the
 * array they receive; the List overload copies into a new array.
 */
package com.torrevio.ble.services.utils;

import java.util.List;

/**
 Builder for the STLCentralManagerOptions
 */
public class STLCentralManagerOptionsBuilder
{
    /**
     * The single instance that every setter changes and build returns.
     */
    private STLCentralManagerOptions options;

    public STLCentralManagerOptionsBuilder()
    {
        options = STLCentralManagerOptions.createDefault();
    }

    /**
     * A call with no arguments stores an empty array, not null; passing an explicit array stores
     * that array itself without copying it.
     */
    public STLCentralManagerOptionsBuilder setDeviceIdentifiers(String... uids)
    {
        this.options.deviceIdentifiers = uids;
        return this;
    }

    public STLCentralManagerOptionsBuilder setDeviceIdentifiers(List<String> uids)
    {
        // Copies the list into a new array of the same size, e.g. a list of 3 ids gives a
        // String[3]; a null list throws NullPointerException at uids.size().
        this.options.deviceIdentifiers = uids.toArray(new String[uids.size()]);
        return this;
    }

    public STLCentralManagerOptionsBuilder setOtauDeviceIdentifiers(String... uids)
    {
        this.options.otauDeviceIdentifiers = uids;
        return this;
    }

    /**
     * Takes a plain array rather than varargs, so callers pass an array or null, and that array is
     * stored as is.
     */
    public STLCentralManagerOptionsBuilder setBtcodeRoots(String[] uids)
    {
        options.btcodeRoots = uids;
        return this;
    }

    public STLCentralManagerOptionsBuilder setAutoScan(boolean autoScan)
    {
        this.options.autoScan = autoScan;
        return this;
    }

    public STLCentralManagerOptionsBuilder setAutoOpenImmediate(boolean autoOpenImmediate)
    {
        this.options.autoOpenImmediate = autoOpenImmediate;
        return this;
    }

    public STLCentralManagerOptionsBuilder setScanPeriod(int scanPeriod)
    {
        this.options.scanPeriod = scanPeriod;
        return this;
    }

    public STLCentralManagerOptionsBuilder setScanLostTime(int scanLostTime)
    {
        this.options.scanLostTime = scanLostTime;
        return this;
    }

    public STLCentralManagerOptionsBuilder setAutoConnect(boolean autoConnect)
    {
        this.options.autoConnect = autoConnect;
        return this;
    }

    public STLCentralManagerOptionsBuilder setShouldRetryConnection(boolean shouldRetryConnection)
    {
        this.options.shouldRetryConnection = shouldRetryConnection;
        return this;
    }

    public STLCentralManagerOptionsBuilder setShouldRetryAuthentication(boolean shouldRetryAuthentication)
    {
        this.options.shouldRetryAuthentication = shouldRetryAuthentication;
        return this;
    }

    public STLCentralManagerOptionsBuilder setShouldRetryCharacteristicWrite(boolean shouldRetryCharacteristicWrite)
    {
        this.options.shouldRetryCharacteristicWrite = shouldRetryCharacteristicWrite;
        return this;
    }

    /**
     * Writes the field shouldStopScanWhenOption, whose default is true.
     */
    public STLCentralManagerOptionsBuilder setShouldStopScanWhenCommand(boolean shouldStopScanWhenOption)
    {
        this.options.shouldStopScanWhenOption = shouldStopScanWhenOption;
        return this;
    }

    public STLCentralManagerOptionsBuilder setAutoAuthenticate(boolean autoAuthenticate)
    {
        this.options.autoAuthenticate = autoAuthenticate;
        return this;
    }

    public STLCentralManagerOptionsBuilder setMonitorLostPeripherals(boolean monitorLostPeripherals)
    {
        options.monitorLostPeripherals = monitorLostPeripherals;
        return this;
    }

    /**
     * Has no set prefix but works like the other setters; the field defaults to false.
     */
    public STLCentralManagerOptionsBuilder enableRetry(boolean enableRetry)
    {
        this.options.enableRetry = enableRetry;
        return this;
    }

    /**
     * Passing null clears the threshold, so hasRssiThreshold then returns false.
     */
    public STLCentralManagerOptionsBuilder setRssiThreshold(Integer rssiThreshold)
    {
        this.options.rssiThreshold = rssiThreshold;
        return this;
    }

    public STLCentralManagerOptionsBuilder setBackgroundNotificationIconName(String backgroundNotificationIconName)
    {
        this.options.backgroundNotificationIconName = backgroundNotificationIconName;
        return this;
    }

    public STLCentralManagerOptionsBuilder setBackgroundNotificationPackageName(String backgroundNotificationPackageName)
    {
        this.options.backgroundNotificationPackageName = backgroundNotificationPackageName;
        return this;
    }

    public STLCentralManagerOptionsBuilder setBackgroundNotificationTitle(String backgroundNotificationTitle)
    {
        this.options.backgroundNotificationTitle = backgroundNotificationTitle;
        return this;
    }

    public STLCentralManagerOptionsBuilder setBackgroundNotificationText(String backgroundNotificationText)
    {
        this.options.backgroundNotificationText = backgroundNotificationText;
        return this;
    }

    public STLCentralManagerOptionsBuilder setProximityImmediateM(float proximityImmediateM)
    {
        this.options.proximityImmediateM = proximityImmediateM;
        return this;
    }

    public STLCentralManagerOptionsBuilder setProximityNearM(float proximityNearM)
    {
        this.options.proximityNearM = proximityNearM;
        return this;
    }

    /**
     * Hands out the internal instance; the builder keeps its reference, so later setter calls
     * still change it.
     */
    public STLCentralManagerOptions build()
    {
        return options;
    }
}
