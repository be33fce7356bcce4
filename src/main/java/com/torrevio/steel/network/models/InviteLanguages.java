/*
 * Wraps a list of language strings that is set only through the constructor.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class InviteLanguages {

    public ArrayList<String> list;

    public InviteLanguages(ArrayList<String> list) {
        this.list = list;
    }
}
