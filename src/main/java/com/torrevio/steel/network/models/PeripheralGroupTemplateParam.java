/*
 * Holds one peripheral entry for a group template request: name, description and address, all set
 * through the constructor.
 */
package com.torrevio.steel.network.models;

public class PeripheralGroupTemplateParam {
    public String name;
    public String desc;
    public String address;

    public PeripheralGroupTemplateParam(String name, String desc, String address) {
        this.name = name;
        this.desc = desc;
        this.address = address;
    }
}
