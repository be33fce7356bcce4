package com.torrevio.steelsdk.managers;

import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.steelsdk.utilities.AlertUtils;

/**
 * Delegate used to notify the client that a peripheral usage needs specific user interaction.
 */
@SuppressWarnings("unused")
public interface PeripheralUsageManagerDelegate {

    /**
     * Asks the client to tell the user to get nearer to the peripheral.
     */
    void showProximityGetNearerAlert(STLPeripheralUsage peripheralUsage);

    /**
     * Asks the client for permission to use the peripheral remotely.
     */
    void requestPermissionForRemoteUse(STLPeripheralUsage peripheralUsage);

    /**
     * Asks the client to show an alert when no proximity was detected.
     *
     * @param peripheralUsage {@link STLPeripheralUsage} the peripheral that failed to open
     * @param callback        interface which handle user choice.
     */
    void showNoProximityAlertCallback(STLPeripheralUsage peripheralUsage, AlertUtils.OnYesClickListener callback);
}
