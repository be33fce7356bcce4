/*
 * Request body set in one constructor call from an action string and a full flag.
 */
package com.torrevio.steel.network.requests;

public class EDSCRequest {
    public String action;
    public boolean full;

    public EDSCRequest(String action, boolean full) {
        this.action = action;
        this.full = full;
    }
}
