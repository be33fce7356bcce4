/*
 * Realm object that holds one location fix for a peripheral: coordinates, address text, timestamp
 * and a sync flag, keyed by a string set through setBtcode_timestamp. Callers fill it with setters
 * that each go through a realmSet$ method and read values back through realmGet$ methods. The same
 * code therefore works on plain objects and on Realm proxies, which override those methods to use
 * the stored row.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One location recorded for a peripheral. The key joins btcode and timestamp, so one peripheral
 * keeps one row per timestamp.
 */
public class RSTLLocationGps extends RealmObject implements com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxyInterface {

    /**
     * The caller builds this key string, and Realm allows one row per value, so two fixes given
     * the same key cannot be kept as separate rows.
     */
    @PrimaryKey
    private String btcode_timestamp;

    private String btcode;

    private String address;

    private double latitude;

    private double longitude;

    private long timestamp;

    /**
     * A plain boolean, so a new object counts as unsynced (false) until setSynced(true) is called.
     */
    private boolean synced;

    /**
     * Unlike the action and sequence models, this constructor presets no field, so every value
     * keeps its Java default until it is set.
     */
    public RSTLLocationGps() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setBtcode(String btcode) {
        realmSet$btcode(btcode);
    }

    public void setBtcode_timestamp(String btcode_timestamp) {
        realmSet$btcode_timestamp(btcode_timestamp);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * synced and btcode have setters only; their values are read back through their realmGet$
     * methods.
     */
    public void setSynced(boolean synced) {
        realmSet$synced(synced);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$btcode() {
        return btcode;
    }

    @Override
    public String realmGet$btcode_timestamp() {
        return btcode_timestamp;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public boolean realmGet$synced() {
        return synced;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    @Override
    public void realmSet$btcode_timestamp(String btcode_timestamp) {
        this.btcode_timestamp = btcode_timestamp;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
