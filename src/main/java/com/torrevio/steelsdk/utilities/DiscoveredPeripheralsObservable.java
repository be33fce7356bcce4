/*
 * Holds the shared list of discovered peripherals and notifies java.util.Observer instances, such
 * as BluetoothScannerResults, whenever it changes. set, add and addAll send ordinary
 * notifications. Removals send forced ones, which isForceObserver reports only for the duration of
 * the notifyObservers call. Each notification passes this object as the argument, and observers
 * read the list through getValue.
 */
package com.torrevio.steelsdk.utilities;

import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class DiscoveredPeripheralsObservable extends Observable implements Serializable
{
    private static final String TAG = DiscoveredPeripheralsObservable.class.getSimpleName();

    /**
     * A synchronized wrapper. getValue and sortPeripheralsByRssi hand out this same list, so
     * changes made through it send no notification.
     */
    private final List<STLDiscoveredPeripheral> discoveredPeripheralList = Collections.synchronizedList(new ArrayList<>());
    /**
     * True only while a forced notification is being dispatched.
     */
    private boolean forceObserver = false;

    public List<STLDiscoveredPeripheral> getValue()
    {
        return discoveredPeripheralList;
    }

    public void set(List<STLDiscoveredPeripheral> discoveredPeripherals)
    {
        LogHelperSdk.d(TAG, "set " + discoveredPeripherals.size());
        discoveredPeripheralList.clear();
        discoveredPeripheralList.addAll(discoveredPeripherals);
        notifyDiscoveredPeripherals();
    }

    public void add(STLDiscoveredPeripheral peripheral)
    {
        LogHelperSdk.d(TAG, "add " + peripheral.btcode);
        discoveredPeripheralList.add(peripheral);
        notifyDiscoveredPeripherals();
    }

    public void addAll(List<STLDiscoveredPeripheral> peripherals)
    {
        LogHelperSdk.d(TAG, "addAll " + peripherals.size());
        discoveredPeripheralList.addAll(peripherals);
        notifyDiscoveredPeripherals();
    }

    public void remove (String btCode)
    {
        LogHelperSdk.d (TAG, "remove " + btCode);
        // Only the first peripheral with the code is removed, and the break ends the iteration
        // right after the list was modified. An unknown code changes nothing and notifies nobody.
        for (STLDiscoveredPeripheral discoveredPeripheral : discoveredPeripheralList)
        {
            if (discoveredPeripheral.btcode.equals (btCode))
            {
                remove (discoveredPeripheral);
                break;
            }
        }
    }

    public void remove(STLDiscoveredPeripheral peripheral)
    {
        LogHelperSdk.d(TAG, "remove " + peripheral.btcode);
        if (discoveredPeripheralList.remove(peripheral))
        {
            notifyDiscoveredPeripherals(true);
        }
        else
        {
            LogHelperSdk.e(TAG, "cannot remove " + peripheral.btcode);
        }
    }

    public void removeAll(List<STLDiscoveredPeripheral> peripherals)
    {
        boolean hasChanged = false;
        for(STLDiscoveredPeripheral peripheral : peripherals)
        {
            LogHelperSdk.d(TAG, "remove " + peripheral.btcode);
            if(discoveredPeripheralList.remove(peripheral))
            {
                hasChanged = true;
            }
            else
            {
                LogHelperSdk.e(TAG, "cannot remove " + peripheral.btcode);
            }
        }

        // Observers are notified once for the whole batch, and only if at least one peripheral was
        // actually removed.
        if(hasChanged)
        {
            notifyDiscoveredPeripherals(true);
        }
    }

    private void notifyDiscoveredPeripherals()
    {
        notifyDiscoveredPeripherals(false);
    }

    private void notifyDiscoveredPeripherals(boolean force)
    {
        // Observable.notifyObservers does nothing unless setChanged was called first, and it
        // clears the changed state itself.
        setChanged();
        // Set before dispatch so that observers calling isForceObserver during their update read
        // it; it is reset to false afterwards.
        forceObserver = force;
        LogHelperSdk.d(TAG, "notify " + countObservers() + " observers");
        notifyObservers(this);
        forceObserver = false;
    }

    public List<STLDiscoveredPeripheral> sortPeripheralsByRssi ()
    {
        // Sorts in place by descending average RSSI. With averages of -50 and -80, the -50
        // peripheral comes first.
        Collections.sort(discoveredPeripheralList, (lhs, rhs) ->
        {
            int lhsRssi = lhs.getRssiAverage();
            int rhsRssi = rhs.getRssiAverage();

            return Integer.valueOf (rhsRssi).compareTo (lhsRssi);
        });

        return discoveredPeripheralList;
    }

    public boolean isForceObserver()
    {
        return forceObserver;
    }
}
