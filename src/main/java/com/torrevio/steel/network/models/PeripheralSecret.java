/*
 * Holds one secret_code string, and toString renders it inside braces and quotes.
 */
package com.torrevio.steel.network.models;

public class PeripheralSecret {

    public String secret_code;

    @Override
    public String toString() {
        return "{secret_code : '"+secret_code+"'}";
    }
}
