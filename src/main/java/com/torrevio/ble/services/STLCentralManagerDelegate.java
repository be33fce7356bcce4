/*
 * Lets STLCentralManager ask for secrets before it tries its temporary store, and receives the
 * secret writes it forwards.
 */
package com.torrevio.ble.services;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

public interface STLCentralManagerDelegate {

    String secretForBtcode(String btCode);

    void setSecretForBtcode(String btCode, String secret);

    boolean shouldAutoConnectPeripheral(final STLCentralManager macManager,
                                        final STLDiscoveredPeripheral peripheral);
}
