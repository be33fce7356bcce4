/*
 * Names eight device states, from lacking firmware through running with owners, plus disabled.
 */
package com.torrevio.ble.enums;

public enum BtcodeStatus {
    DeviceWithoutFirmware,
    DeviceWithFirmware,
    ReadyToInstall,
    InstalledOnTest,
    ReadyToAdmin,
    UpAndRunningWithAdmin,
    UpAndRunningWithOwners,
    StatusDisabled
}
