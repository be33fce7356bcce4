/*
 * Parcelable bundle that carries a scan on/off flag, scanner options, a callback package name and
 * the last found peripheral with its is-new flag through a Parcel. writeToParcel and the private
 * Parcel constructor must handle the same fields in the same order, and CREATOR routes
 * unmarshalling to that constructor. scanEnabled is fixed at construction, while options can be
 * replaced through setOptions.
 */
package com.torrevio.ble.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrevio.ble.services.utils.STLCentralManagerOptions;

public class ManageScanData implements Parcelable {
    private final boolean scanEnabled;
    private STLCentralManagerOptions options;
    private String callbackPackageName;

    /**
     * Not set by the public constructor, so these stay false and null until assigned, yet they
     * still travel through the parcel.
     */
    public boolean foundPeripheralIsNew;
    public String foundPeripheral;

    public ManageScanData(boolean scanEnabled, STLCentralManagerOptions options, String callbackPackageName) {
        this.scanEnabled = scanEnabled;
        this.options = options;
        this.callbackPackageName = callbackPackageName;
    }

    /**
     * Must read in the exact order writeToParcel writes: flags array, options, foundPeripheral,
     * callbackPackageName.
     * Changing one side without the other corrupts every later field.
     */
    private ManageScanData(Parcel parcel) {
        // Both flags share one boolean array; readBooleanArray needs an array of the length that
        // was written, two here.
        boolean[] bools = new boolean[2];
        parcel.readBooleanArray(bools);
        this.scanEnabled = bools[0];
        this.foundPeripheralIsNew = bools[1];
        // Uses the options class's loader so the nested Parcelable class can be resolved when it
        // is read back.
        this.options = parcel.readParcelable(STLCentralManagerOptions.class.getClassLoader());
        this.foundPeripheral = parcel.readString();
        this.callbackPackageName = parcel.readString();
    }

    public String getCallbackPackageName() {
        return callbackPackageName;
    }

    public void setOptions(STLCentralManagerOptions options) {
        this.options = options;
    }

    public boolean getScanEnabled() {
        return scanEnabled;
    }
    public STLCentralManagerOptions getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        boolean [] bools = {scanEnabled, foundPeripheralIsNew};
        parcel.writeBooleanArray(bools);
        parcel.writeParcelable(options, 0);
        parcel.writeString(foundPeripheral);
        parcel.writeString(callbackPackageName);
    }

    /**
     * Android looks this field up by name to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<ManageScanData> CREATOR = new Parcelable.Creator<ManageScanData>() {

        @Override
        public ManageScanData createFromParcel(Parcel parcel) {
            return new ManageScanData(parcel);
        }

        @Override
        public ManageScanData[] newArray(int i) {
            return new ManageScanData[i];
        }

    };

}
