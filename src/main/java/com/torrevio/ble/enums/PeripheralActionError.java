/*
 * Lists the reasons a peripheral action can fail, each carrying a fixed human-readable
 * description.
 */
package com.torrevio.ble.enums;

public enum PeripheralActionError {
    GenericError("generic error"),
    NoPrivilegeForPeripheral("user has no privilege targeting the evaluated peripheral"),
    PrivilegeDisabled("privilege disabled"),
    PrivilegeAppDisabled("privilege disabled app access"),
    PrivilegeExpired("privilege expired"),
    PrivilegePendingAcceptance("privilege pending acceptance"),
    DisabledByAdmin("peripheral disabled (by admin)"),
    CalendarRestriction("privilege has calendar restrictions. cannot activate now"),
    GettingData("evaluation cancelled while getting data"),
    ConnectionInsecure("connection with server is insecure. check internet connection"),
    PeripheralNotNearby("peripheral not nearby"),
    PeripheralCommunicationError("peripheral BLE communication error"),
    SecurityLevelCheckNotPassed("security level check not passed. connect to server and update data"),
    OneTimeAccess("one time access has been enabled and an access has been made. request the sender a new access"),
    EntryphoneInvalid("entryphone validation code is invalid. request a new access"),
    EntryphoneDenied("entryphone access has been denied by host"),
    BackgroundCannotProceed("cannot proceed to activate in background"),
    GPSNeededNotAvailable("Turn the GPS on to continue"),
    BluetoothPermissionsNeeded("Bluetooth permissions must be granted");

    /**
     * Set once from the constructor argument and readable directly, without going through
     * toString.
     */
    public final String errorDescription;
    
    private PeripheralActionError(String description){
        this.errorDescription = description;
    }
    
    /**
     * Combines the ordinal with the description, so PeripheralNotNearby gives
     * "PeripheralActionError #10: peripheral not nearby"; reordering or inserting constants
     * changes these numbers.
     */
    @Override
    public String toString() {
        return "PeripheralActionError #" + this.ordinal() + ": " + errorDescription;
    }
}
