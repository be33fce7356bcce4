/*
 * Wraps a list of template entries in one peripherals field; the constructor keeps the list
 * reference it is given.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class PeripheralGroupTemplateParams {
    public ArrayList<PeripheralGroupTemplateParam> peripherals;

    public PeripheralGroupTemplateParams(ArrayList<PeripheralGroupTemplateParam> peripherals) {
        this.peripherals = peripherals;
    }
}
