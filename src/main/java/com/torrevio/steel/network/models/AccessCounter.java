package com.torrevio.steel.network.models;

/**
 * Network form of a stored access counter (AccessCounterRealmModel keeps its fields private, so it
 * cannot be sent as it is).
 */
public class AccessCounter {
    public String btcode;
    public long datetime;
    public int accessCounter;

    public AccessCounter(String btcode, long datetime, int accessCounter) {
        this.btcode = btcode;
        this.datetime = datetime;
        this.accessCounter = accessCounter;
    }
}
