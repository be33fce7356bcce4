/*
 * Wraps a list of Firmware objects in one holder. The no-argument constructor leaves the list null
 * until it is assigned.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class Firmwares {
    private static final String TAG = Firmwares.class.getSimpleName();

    public ArrayList<Firmware> list;

    //region Constructors
    public Firmwares() {}

    public Firmwares(ArrayList<Firmware> list) {
        this.list = list;
    }
    //endregion
}
