/*
 * Callbacks for secure mode turning on or off, and for a manual action starting, pausing, resuming
 * and finishing with session state and peripheral usage.
 */
package com.torrevio.steel.listeners;

import com.torrevio.sdk.models.STLPeripheralUsage;

public interface IManualActionListener {

    void secureModeOn();

    void secureModeOff();

    void manualctionStarted();

    void manualActionPaused();

    void manualActionResumed();

    void manualActionFinished(boolean isSessionActive, STLPeripheralUsage peripheralUsage);

}
