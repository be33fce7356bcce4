/*
 * Proximity levels reported for a peripheral, from unknown to lost.
 */
package com.torrevio.ble.enums;

public enum STLProximity {
    Unknown,
    Immediate,
    Near,
    Far,
    Lost;
}
