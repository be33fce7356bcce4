package com.torrevio.steel.network.models;

import io.realm.RealmObject;

/**
 * Realm-stored device memory limits. Fields default to 0, and max_registry_entries has no getter.
 */
public class MemorySetting extends RealmObject {

    protected int max_pin_entries;
    protected int max_access_log_entries;
    protected int max_registry_entries;

    /**
     * Default constructor
     */
    public MemorySetting() {
    }

    /**
     * Gets the maximum PIN entries.
     *
     * @return the value
     */
    public int getMaxPinEntries() {
        return max_pin_entries;
    }

    /**
     * Gets the maximum access logs entries.
     *
     * @return the value
     */
    public int getMaxAccessLogEntries() {
        return max_access_log_entries;
    }
}
