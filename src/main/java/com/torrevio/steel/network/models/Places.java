/*
 * Pairs a list of places with a total count; either may be null.
 */
package com.torrevio.steel.network.models;

import java.util.List;

public class Places {

    public Integer total_count;

    public List<Place> list;

}
