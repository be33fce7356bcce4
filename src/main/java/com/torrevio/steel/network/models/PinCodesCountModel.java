/*
 * Holds available and total PIN counts as primitives, both defaulting to zero.
 */
package com.torrevio.steel.network.models;

public class PinCodesCountModel {
    public int available;
    public int total;
}
