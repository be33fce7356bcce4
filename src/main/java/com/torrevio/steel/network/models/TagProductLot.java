/*
 * A ProductLot that also carries its list of Badge entries.
 */
package com.torrevio.steel.network.models;

import java.io.Serializable;
import java.util.List;

public class TagProductLot extends ProductLot implements Serializable {
    public List<Badge> list;
}
