package com.torrevio.steel.network.models;

import java.util.List;

/**
 * A list of purchase items with a count readable only within the package or by subclasses.
 */
public class Purchases
{
    protected int total_count;
    public List<PurchaseItem> list;
}
