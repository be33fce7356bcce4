/*
 * Request body for updating a peripheral group with a name, password, preloaded pin count and
 * btcodes list.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class PeripheralGroupUpdateParams {
    public String name;
    public String password;
    public int preloaded_pins;
    public ArrayList<String> btcodes;

    /**
     * The no-argument form defaults preloaded_pins to 5; the three-argument form leaves password
     * null.
     */
    public PeripheralGroupUpdateParams() {
        this.preloaded_pins = 5;
    }

    public PeripheralGroupUpdateParams(String name, int preloaded_pins, ArrayList<String> btcodes) {
        this.name = name;
        this.preloaded_pins = preloaded_pins;
        this.btcodes = btcodes;
    }
}
