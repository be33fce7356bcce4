package com.torrevio.steel.utilities;

import com.torrevio.steel.enums.PeripheralStatus;
import com.torrevio.steel.network.models.Peripheral;

import java.util.Comparator;

/**
 * Installer list order: peripherals still to install come before the installed ones (by status),
 * then by name and desc as Peripheral.compareTo orders them.
 */
public class PeripheralInstallerComparator implements Comparator<Peripheral> {

    public PeripheralInstallerComparator() {
    }

    @Override
    public int compare(Peripheral peripheral, Peripheral other) {
        int statusComparisonResult = Integer.compare(statusOf(peripheral), statusOf(other));
        if (statusComparisonResult != 0) {
            return statusComparisonResult;
        }
        return peripheral.compareTo(other);
    }

    private static int statusOf(Peripheral peripheral) {
        Integer status = peripheral.getStatus();
        return status != null ? status : PeripheralStatus.PeripheralStatusUnknown.getValue();
    }
}
