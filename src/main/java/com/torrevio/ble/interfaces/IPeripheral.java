/*
 * Runs a PeripheralBleUsage against a peripheral and translates commands to bytes; the execute
 * overloads take no, one or four callbacks.
 */
package com.torrevio.ble.interfaces;

import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.models.PeripheralBleUsage;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;

public interface IPeripheral {

    public <T extends PeripheralBleUsage> void execute(T bleUsage);

    public <T extends PeripheralBleUsage> void execute(T bleUsage, BluetoothResponseCallback callback);

    /**
     * Separate callbacks for the connect, authenticate, response and disconnect stages of one
     * execution.
     */
    public <T extends PeripheralBleUsage> void execute(T bleUsage, BluetoothResponseCallback connectCallback, BluetoothResponseCallback authCallback, BluetoothResponseCallback responseCallback, BluetoothResponseCallback disconnectCallback);

    public byte getCommandByte(SteelCommand command);
}
