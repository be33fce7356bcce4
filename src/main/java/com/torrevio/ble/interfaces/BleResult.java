/*
 * Declares no fields or methods; instances carry no data of their own.
 */
package com.torrevio.ble.interfaces;

public class BleResult {
}
