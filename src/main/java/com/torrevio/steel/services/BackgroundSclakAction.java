/*
 * Mutable holder that pairs a Privilege with a Peripheral for background work, with an optional
 * Beacon attached afterwards.
 */
package com.torrevio.steel.services;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;

import org.altbeacon.beacon.Beacon;

public class BackgroundSclakAction {

    private Privilege privilege;
    private Peripheral peripheral;
    /**
     * The constructor does not set it, so it stays null until setBeacon is called.
     */
    private Beacon beacon;

    /**
     * Takes the two required parts; the beacon is filled in separately.
     */
    public BackgroundSclakAction(Privilege privilege, Peripheral peripheral) {
        this.peripheral = peripheral;
        this.privilege = privilege;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }

    public Peripheral getPeripheral() {
        return peripheral;
    }

    public void setPeripheral(Peripheral peripheral) {
        this.peripheral = peripheral;
    }

    public Beacon getBeacon() {
        return beacon;
    }

    public void setBeacon(Beacon beacon) {
        this.beacon = beacon;
    }

}
