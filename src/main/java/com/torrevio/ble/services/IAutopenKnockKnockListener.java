/*
 * Single-method callback that receives a btcode; STLCentralManager holds one such listener at a
 * time.
 */
package com.torrevio.ble.services;

public interface IAutopenKnockKnockListener {

    public void cannotAutopenKnockKnockPinOrPuk(String btCode);
}
