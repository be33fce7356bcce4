/*
 * Holds one shared error code constant, kept negative.
 */
package com.torrevio.steel;

public class Constants {
    public final static int ERROR_MALFORMED_JSON      = -3000;
}
