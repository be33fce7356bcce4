/*
 * Response object that wraps a list of tagged product lots.
 */
package com.torrevio.steel.network.models;

import java.util.List;

public class TagProductLots extends ResponseObject {
    public List<TagProductLot> list;
}
