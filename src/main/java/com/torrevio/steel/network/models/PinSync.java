package com.torrevio.steel.network.models;

import io.realm.RealmObject;

/**
 * Realm object that manages total and available counters for PIN.
 */
public class PinSync extends RealmObject {

    /**
     * The counters are primitive ints that default to 0, so a new object reports sync as neither
     * needed nor mandatory.
     */
    protected int available;

    protected int available_in_memory;

    protected int available_on_sclak;

    protected int pin_sync_mandatory;

    protected int pin_sync_needed;

    protected int total;

    protected int total_in_memory;

    protected int used;

    /**
     *
     * @return if pin sync is needed
     */
    public boolean isPinSyncNeeded() {
        // Any positive value counts as needed, and 0 or negatives do not. For example, 2 gives
        // true.
        return pin_sync_needed > 0;
    }

    /**
     *
     * @return if pin sync is mandatory
     */
    public boolean isPinSyncMandatory() {
        return pin_sync_mandatory > 0;
    }

    public void setPinSyncNeeded(int pinSyncNeeded) {
        this.pin_sync_needed = pinSyncNeeded;
    }

    public int getPinSyncNeeded() {
        return pin_sync_needed;
    }

    public int getTotalInMemory() {
        return total_in_memory;
    }

    public int getTotal() {
        return total;
    }

    public void setTotalInMemory(int totalInMemory) {
        this.total_in_memory = totalInMemory;
    }

}
