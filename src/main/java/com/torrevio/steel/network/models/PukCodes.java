/*
 * Wrapper whose list holds the PUK codes returned by getPukCodesCallback.
 */
package com.torrevio.steel.network.models;

import java.util.ArrayList;

public class PukCodes {
    public ArrayList<PukCode> list;
}
