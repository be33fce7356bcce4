package com.torrevio.steelsdk.utilities;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

import java.util.List;

/**
 * After removals the list is the full current list, unfiltered, whatever the whitelist or type.
 */
public interface DiscoveredPeripheralsObserver
{
    /**
     *
     * @param bluetoothScannerResults The object from which the notification comes
     * @param discoveredPeripherals List of discovered peripherals if the whitelist is not empty and their bluetooth codes are whitelisted
     *                              if whitelist is set to null or is empty, the list will contain all peripherals
     */
    void update(BluetoothScannerResults bluetoothScannerResults, List<STLDiscoveredPeripheral> discoveredPeripherals);
}
