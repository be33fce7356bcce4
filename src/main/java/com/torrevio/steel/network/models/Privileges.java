/*
 * Wraps a list of privileges; toString embeds the list's own text.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class Privileges {

    public ArrayList<Privilege> list;

    @Override
    public String toString() {
        return "Privileges{" +
                "list=" + list +
                '}';
    }

}
