/*
 * Creates a peripheral object of a caller-chosen SteelPeripheral subclass. It looks up, through
 * reflection, that class's constructor taking a BluetoothDevice, a code string, a Context and an
 * STLCentralManager, and invokes it with the given arguments. If the lookup or the call throws,
 * the error is logged and a plain SteelPeripheral built from the same four arguments is returned
 * in its place. A common cause is a subclass that lacks a constructor with exactly those parameter
 * types.
 */
package com.torrevio.ble.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.utils.LogHelperLib;

import java.lang.reflect.Constructor;

public class STLPeripheralBuilder {
    private static final String TAG = STLPeripheralBuilder.class.getSimpleName();

    public static<T extends SteelPeripheral> T
        build(Class<T> targetClass, final BluetoothDevice device,
             final String code, final Context context, final STLCentralManager centralManager) {

        try {
            Constructor<T> classConstructor =
                    targetClass.
                            getDeclaredConstructor(BluetoothDevice.class, String.class, Context.class, STLCentralManager.class);
            T p = classConstructor.newInstance(device, code, context, centralManager);
            return p;
        } catch (Exception e) {
            LogHelperLib.e(TAG, "exception while building peripheral class " + targetClass + ": " + e.getLocalizedMessage());
            SteelPeripheral p = new SteelPeripheral(device, code, context, centralManager);
            return (T) p;
        }
    }
}
