/*
 * Carries privileges and peripherals side by side as two separate lists.
 */
package com.torrevio.steel.network.models;

import java.util.List;

public class PrivilegesMulti {

    public List<Privilege> privileges;

    public List<Peripheral> peripherals;

}
