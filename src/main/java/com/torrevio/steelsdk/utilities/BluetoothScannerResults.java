/*
 * Filters the peripheral lists published by a DiscoveredPeripheralsObservable and forwards the
 * matches to a DiscoveredPeripheralsObserver. It is registered as a java.util.Observer. Each
 * update either passes the list through whole or keeps only peripherals whose btcode is
 * whitelisted or whose type equals the configured type. Forced notifications, which the observable
 * sends after removals, bypass both filters. replaceWhiteListIfNeeded swaps the whitelist, and
 * invalidate drops the observer and the whitelist, so later updates deliver nothing.
 */
package com.torrevio.steelsdk.utilities;

import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.annotation.Nullable;

public final class BluetoothScannerResults implements Observer
{
    private static final String TAG = BluetoothScannerResults.class.getSimpleName ();

    /**
     * Receives the results. When null, updates are still filtered but never delivered.
     */
    private DiscoveredPeripheralsObserver discoveredPeripheralsObserver;

    /**
     * Codes that a peripheral's btcode must be in to pass the filter. Empty or null means no
     * filtering by code.
     */
    @Nullable
    private List<String> whitelistedBtCodes;

    /**
     * Set only by the type constructor. When null, no type filter applies.
     */
    private PeripheralBleType peripheralType;

    public BluetoothScannerResults (@Nullable DiscoveredPeripheralsObserver discoveredPeripheralsObserver)
    {
        this.discoveredPeripheralsObserver = discoveredPeripheralsObserver;
        whitelistedBtCodes = new ArrayList<> (0);
    }

    public BluetoothScannerResults (PeripheralBleType type, @Nullable DiscoveredPeripheralsObserver discoveredPeripheralsObserver)
    {
        this.discoveredPeripheralsObserver = discoveredPeripheralsObserver;
        whitelistedBtCodes = new ArrayList<> (0);
        this.peripheralType = type;
    }

    public BluetoothScannerResults (String btcode, @Nullable DiscoveredPeripheralsObserver discoveredPeripheralsObserver)
    {
        this.discoveredPeripheralsObserver = discoveredPeripheralsObserver;
        whitelistedBtCodes = new ArrayList<> ();
        whitelistedBtCodes.add (btcode);
    }

    public BluetoothScannerResults (List<String> btcodes, @Nullable DiscoveredPeripheralsObserver discoveredPeripheralsObserver)
    {
        this.discoveredPeripheralsObserver = discoveredPeripheralsObserver;
        whitelistedBtCodes = new ArrayList<> ();
        whitelistedBtCodes.addAll (btcodes);
    }

    @Override
    public void update (Observable observable, Object o)
    {
        if (o == null)
        {
            return;
        }

        final List<STLDiscoveredPeripheral> discoveredPeripherals;

        try
        {
            // The cast fails for any other Observable, which is logged and ignored. getValue
            // returns the observable's own list, not a copy.
            final DiscoveredPeripheralsObservable ob = (DiscoveredPeripheralsObservable) observable;
            discoveredPeripherals = ob.getValue();

            // Forced updates come from removals and deliver the full list unfiltered, so the
            // observer also sees peripherals disappear.
            if (ob.isForceObserver ())
            {
                LogHelperSdk.d (TAG, "forced update");
                if (discoveredPeripheralsObserver != null)
                {
                    discoveredPeripheralsObserver.update (this, discoveredPeripherals);
                }
                return;
            }
        }
        catch (ClassCastException e)
        {
            LogHelperSdk.e (TAG, "Exception", e);
            return;
        }

        // With neither filter set, every update is passed through whole.
        if ((peripheralType == null) && (whitelistedBtCodes == null || whitelistedBtCodes.isEmpty ()))
        {
            if (discoveredPeripheralsObserver != null)
            {
                discoveredPeripheralsObserver.update (this, discoveredPeripherals);
            }
            return;
        }

        List<STLDiscoveredPeripheral> foundPeripherals = null;
        for (STLDiscoveredPeripheral discoveredPeripheral : discoveredPeripherals)
        {
            // A peripheral is kept if its btcode is whitelisted or if its type matches; the two
            // checks run independently.
            if (whitelistedBtCodes != null && whitelistedBtCodes.contains (discoveredPeripheral.btcode))
            {
                if (foundPeripherals == null)
                {
                    foundPeripherals = new ArrayList<> ();
                }

                foundPeripherals.add (discoveredPeripheral);
            }

            if (peripheralType != null && discoveredPeripheral.getType().equals(peripheralType))
            {
                if (foundPeripherals == null)
                {
                    foundPeripherals = new ArrayList<> ();
                }

                foundPeripherals.add(discoveredPeripheral);
            }

            // With only a whitelist, the loop stops once as many matches as whitelisted codes are
            // found. For example, with codes A and B it stops right after the second match.
            if ((peripheralType == null) && (foundPeripherals != null && foundPeripherals.size () == whitelistedBtCodes.size ()))
            {
                break;
            }
        }

        // No callback is made when nothing matched, so the observer never receives an empty
        // filtered list.
        if (foundPeripherals != null)
        {
            if (discoveredPeripheralsObserver != null)
            {
                discoveredPeripheralsObserver.update (this, foundPeripherals);
            }
        }
    }

    /**
     * Adopts the caller's list itself when the sizes differ or when any new code is missing. Going
     * from [A,B] to [B,A] keeps the old list and returns false; going from [A,B] to [A,C] replaces
     * it and returns true.
     */
    public boolean replaceWhiteListIfNeeded (List<String> btCodes)
    {
        if (btCodes.size () != whitelistedBtCodes.size ())
        {
            LogHelperSdk.d (TAG, "Replace White List Needed");
            whitelistedBtCodes = btCodes;
            return true;
        }
        else
        {
            for (String btCode : btCodes)
            {
                if (!whitelistedBtCodes.contains (btCode))
                {
                    LogHelperSdk.d (TAG, "Replace White List Needed");
                    whitelistedBtCodes = btCodes;
                    return true;
                }
            }
        }

        LogHelperSdk.d (TAG, "Replace White List Not Needed");
        return false;
    }

    public void invalidate()
    {
        discoveredPeripheralsObserver = null;
        whitelistedBtCodes = null;
    }
}
