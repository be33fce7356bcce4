package com.torrevio.ble.services;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

/**
 * Scanner event sink; the found, updated and lost callbacks each carry the peripheral they
 * concern.
 */
public interface BleScannerNotifier {

    void didFindPeripheral(STLDiscoveredPeripheral peripheral);

    /**
     * @param  peripheral - updated peripheral
     */
    void didUpdatePeripheral(STLDiscoveredPeripheral peripheral);

    /**
     * @param peripheral - lost peripheral
     */
    void didLostPeripheral(STLDiscoveredPeripheral peripheral);

    /**
     * The value is a count of seconds.
     */
    void didUpdateScanTime(int sec);

    void bleScannerMalfunctioning();

    void noBTSamples();

    /**
     * call when BLE is turned on by user
     */
    void onBluetoothTurnedOn();

    /**
     * call when BLE is turned off by user
     *
     */
    void onBluetoothTurnedOff();
}
