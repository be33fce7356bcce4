/*
 * Holds the app's user preferences as a mutable set of flags, a passcode string, a float force
 * value and a timestamp. The constructor sets all values at once, the setters change them one at a
 * time, and reset returns them to defaults. No setter validates its input or ties one flag to
 * another. Any consistency between fields, such as usePasscode and appPasscode, rests with
 * callers.
 */
package com.torrevio.steel.models;

public class STLAppSettings {
    private boolean useProximity;
    private boolean showBenchmark;
    private boolean hideDisabled;
    private boolean batteryAlert;
    private boolean useLockList;
    private boolean usePasscode;
    private boolean showHint;
    private boolean showVirtualKeyboard;
    private String appPasscode;
    private float knockKnockZForce;
    /**
     * Boxed so it can hold null, which reset stores here. The constructor and setter take a
     * primitive long, so they can only store a number.
     */
    private Long gotPeripheralsDate;
    private boolean enableAutoOpen;
    private boolean hideLocation;
    private boolean startQrScan;

    /**
     * Sets every field from its matching argument. The parameter order differs from the field
     * order, with usePasscode and appPasscode first, so positional callers must follow this
     * signature exactly.
     */
    public STLAppSettings(boolean usePasscode, String appPasscode, boolean useLockList, boolean showHint, boolean showVirtualKeyboard, boolean batteryAlert, float knockKnockZForce, boolean useProximity, boolean hideDisabled, boolean hideLocation, boolean showBenchmark, long gotPeripheralDate, boolean enableAutoOpen, boolean startQrScan) {
        this.usePasscode = usePasscode;
        this.appPasscode = appPasscode;
        this.useLockList = useLockList;
        this.showHint = showHint;
        this.showVirtualKeyboard = showVirtualKeyboard;
        this.batteryAlert = batteryAlert;
        this.knockKnockZForce = knockKnockZForce;
        this.useProximity = useProximity;
        this.hideDisabled = hideDisabled;
        this.hideLocation = hideLocation;
        this.showBenchmark = showBenchmark;
        this.gotPeripheralsDate = gotPeripheralDate;
        this.enableAutoOpen = enableAutoOpen;
        this.startQrScan = startQrScan;
    }

    public boolean isUsePasscode() {
        return usePasscode;
    }

    public void setUsePasscode(boolean usePasscode) {
        this.usePasscode = usePasscode;
    }

    public boolean isUseLockList() {
        return useLockList;
    }

    public void setUseLockList(boolean useLockList) {
        this.useLockList = useLockList;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public boolean isShowVirtualKeyboard() {
        return this.showVirtualKeyboard;
    }

    public void setShowVirtualKeyboard(boolean flag) {
        this.showVirtualKeyboard = flag;
    }

    public boolean isBatteryAlert() {
        return batteryAlert;
    }

    public void setBatteryAlert(boolean batteryAlert) {
        this.batteryAlert = batteryAlert;
    }

    public boolean isHideLocation() {
        return hideLocation;
    }

    public void setHideLocation(boolean hideLocation) {
        this.hideLocation = hideLocation;
    }

    public boolean isHideDisabled() {
        return hideDisabled;
    }

    public void setHideDisabled(boolean hideDisabled) {
        this.hideDisabled = hideDisabled;
    }

    public boolean isUseProximity() {
        return useProximity;
    }

    public void setUseProximity(boolean flag) {
        this.useProximity = flag;
    }

    public void setShowBenchmark(boolean showBenchmark) {
        this.showBenchmark = showBenchmark;
    }

    /**
     * Unlike the other flag getters, this one has no is prefix. Tools that pair getters and
     * setters by JavaBeans naming will therefore not match it with setShowBenchmark.
     */
    public boolean shouldShowBenchmark() {
        return this.showBenchmark;
    }

    public String getAppPasscode() {
        return appPasscode;
    }

    public void setAppPasscode(String appPasscode) {
        this.appPasscode = appPasscode;
    }

    public float getKnockKnockZForce() {
        return knockKnockZForce;
    }

    public void setKnockKnockZForce(float knockKnockZForce) {
        this.knockKnockZForce = knockKnockZForce;
    }

    /**
     * Callers must handle null, which reset leaves here. Unboxing it straight to a long would
     * throw NullPointerException.
     */
    public Long getGotPeripheralsDate() {
        return gotPeripheralsDate;
    }

    public void setGotPeripheralsDate(long gotPeripheralsDate) {
        this.gotPeripheralsDate = gotPeripheralsDate;
    }

    public boolean isEnableAutoOpen() {
        return enableAutoOpen;
    }

    public void setEnableAutoOpen(boolean enableAutoOpen) {
        this.enableAutoOpen = enableAutoOpen;
    }

    public boolean isStartQrScan() {
        return startQrScan;
    }

    public void setStartQrScan(boolean startQrScan) {
        this.startQrScan = startQrScan;
    }

    /**
     * Restores defaults: proximity, hints and auto-open are turned on, the Z force becomes 6.5,
     * the passcode becomes empty and the date becomes null. Every other flag is turned off. All
     * fields are assigned, so no earlier value survives.
     */
    public void reset() {
        this.useProximity = true;
        this.showBenchmark = false;
        this.hideDisabled = false;
        this.hideLocation = false;
        this.batteryAlert = false;
        this.useLockList = false;
        this.usePasscode = false;
        this.showHint = true;
        this.showVirtualKeyboard = false;
        this.appPasscode = "";
        this.knockKnockZForce = 6.5f;
        this.gotPeripheralsDate = null;
        this.enableAutoOpen = true;
        this.startQrScan = false;
    }
}
