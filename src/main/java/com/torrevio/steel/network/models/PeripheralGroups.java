/*
 * Wraps a Realm list of PeripheralGroup objects, and toString embeds the list's own string form.
 * The no-argument constructor leaves list null, so getList can return null.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmList;

public class PeripheralGroups {

    private static final String TAG = PeripheralGroups.class.getSimpleName();

    public RealmList<PeripheralGroup> list;

    public PeripheralGroups() {}
    public PeripheralGroups(RealmList<PeripheralGroup> list) { this.list = list; }

    @Override
    public String toString() {
        return "PeripheralGroups{" +
                "list=" + list +
                '}';
    }

    public RealmList<PeripheralGroup> getList() {
        return list;
    }
}
