/*
 * Contract implemented by STLCentralManager: context, options, per-btcode secrets and a peripheral
 * cache. The getPeripheralWithBtcode variants only look up cached peripherals. The getOrRestore
 * variants also build and cache one of the given class when none is found. removePeripheral drops
 * a peripheral from the cache again.
 */
package com.torrevio.ble.services;

import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.utils.STLCentralManagerOptions;

public interface ISTLCentralManager {

    Context getContext();
    String secretForBtcode(String btCode);
    void setSecretForBtcode(String btCode, String secret);
    STLCentralManagerOptions getOptions();
    SteelPeripheral getPeripheralWithBtcode(String btcode);
    SteelPeripheral getPeripheralWithBtcode(String btcode, String addr);
    <T extends SteelPeripheral> T getOrRestorePeripheralWithBtcode(Class<T> clz, String btcode);
    <T extends SteelPeripheral> T getOrRestorePeripheralWithBtcode(Class<T> clz, String btcode, String addr);
    void removePeripheral(SteelPeripheral peripheral);
}
