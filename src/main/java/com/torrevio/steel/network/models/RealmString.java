/*
 * Realm-stored wrapper for a single string, which also serves as its primary key.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmString extends RealmObject
{
    @PrimaryKey
    protected String value;
    public RealmString() {}

    public RealmString(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Performs a linear scan for an exact, case-sensitive match. A null list or a null value gives
     * false without scanning.
     */
    public static boolean contains(List<RealmString> list, String value)
    {
        if(list != null && value != null)
            for (RealmString entry : list)
                if (entry.getValue().equals(value))
                    return true;

        return false;
    }
}
