/*
 * Wraps a list of PinCode records; list stays null until assigned.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class PinCodes {

    public ArrayList<PinCode> list;

    @Override
    public String toString() {
        return "PinCodes{" +
                ", list=" + list +
                '}';
    }

}
