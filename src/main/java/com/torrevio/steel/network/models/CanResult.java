/*
 * Pairs a yes/no answer with the related privilege.
 */
package com.torrevio.steel.network.models;

public class CanResult {

    public Boolean can;
    public Privilege privilege;

    public CanResult(boolean can, Privilege privilege) {
        this.can = can;
        this.privilege = privilege;
    }

}
