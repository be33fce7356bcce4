/*
 * Realm model of one accessory, linked to its peripheral, its peripheral type and the peripherals
 * and groups it is paired with, plus owner, user and time data. getId and setBeingSaved reach the
 * fields only through the realmGet$/realmSet$ accessors.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PeripheralTypeRef;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored accessory of a peripheral (keypad, tag reader, extender), keyed by id.
 */
public class Accessory extends RealmObject {
    /**
     * Primary key, so ids are unique across stored accessories.
     */
    @PrimaryKey
    protected String id;
    protected String peripheral_id;
    /**
     * Indexed for fast lookup by btcode; it is not a key, so it need not be unique.
     */
    @Index
    protected String btcode;
    protected PeripheralRef peripheral;
    protected PeripheralTypeRef peripheral_type;
    /**
     * Paired peripherals are kept both as references and as btcode strings, in two separate lists.
     */
    protected RealmList<PeripheralRef> paired_peripherals;
    protected RealmList<String> paired_peripherals_btcodes;
    protected RealmList<PeripheralGroupRef> paired_groups;
    protected String owner_id;
    protected String user_id;
    protected String user_name;
    protected String user_surname;
    /**
     * Boxed Long, so a time the server omits stays null rather than 0.
     */
    protected Long insert_time;
    protected Long edit_time;
    protected Long install_time;
    protected String secret_code;

    /**
     * Set while a sync stores the accessories, so that the rows left false can be deleted.
     */
    @Index
    protected boolean isBeingSaved;

    public Accessory() {
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Writes through realmSet$ rather than the field, so the change also reaches a managed object.
     */
    public void setBeingSaved(boolean beingSaved) {
        realmSet$isBeingSaved(beingSaved);
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public String realmGet$btcode() {
        return btcode;
    }

    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    public PeripheralRef realmGet$peripheral() {
        return peripheral;
    }

    public void realmSet$peripheral(PeripheralRef peripheral) {
        this.peripheral = peripheral;
    }

    public PeripheralTypeRef realmGet$peripheral_type() {
        return peripheral_type;
    }

    public void realmSet$peripheral_type(PeripheralTypeRef peripheral_type) {
        this.peripheral_type = peripheral_type;
    }

    public void realmSet$isBeingSaved(boolean isBeingSaved) {
        this.isBeingSaved = isBeingSaved;
    }
}
