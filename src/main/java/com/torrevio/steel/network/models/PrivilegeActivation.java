/*
 * Groups a privilege with a btcode, with peripheral and group identifiers kept as strings, with a
 * peripheral group and with a list of peripherals.
 */
package com.torrevio.steel.network.models;

import java.util.List;

public class PrivilegeActivation {

    public String btcode;

    public String peripheral_id;

    public String peripheral_group_tag;

    public Privilege privilege;

    public String group_tag;

    public PeripheralGroup peripheral_group;

    public List<Peripheral> list;

}
