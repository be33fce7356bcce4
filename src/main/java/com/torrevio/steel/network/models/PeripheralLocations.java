/*
 * Holds a list of PeripheralLocation entries, null until assigned.
 */
package com.torrevio.steel.network.models;

import java.util.List;

public class PeripheralLocations {
    public List<PeripheralLocation> list;
}
