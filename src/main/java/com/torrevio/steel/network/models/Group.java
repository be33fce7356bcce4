/*
 * Plain data holder for a group's name, numeric id and insertion time as text.
 */
package com.torrevio.steel.network.models;

public class Group {
    public String name;
    public Integer id;
    public String insert_time;
}
