package com.torrevio.steel.network.models;

import io.realm.RealmObject;

/**
 * Entry of Place.peripherals. Every field is a nullable wrapper, so order may be null.
 */
public class PlaceItem extends RealmObject {

    /**
     * Peripheral name in this place
     */
    public String name;

    public String desc;

    /**
     * Peripheral id
     */
    public Integer peripheral_id;

    public Integer id;

    /**
     * Peripheral order in this place
     */
    public Integer order;

}
