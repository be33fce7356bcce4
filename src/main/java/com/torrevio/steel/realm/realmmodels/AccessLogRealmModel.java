/*
 * Realm entity for one lock opening event, tied to a Bluetooth code and keyed by an integer id.
 * The full constructor stamps the device's API level and manufacturer and model, and every new
 * entry starts unsynced. The public SYNCED_KEY gives the field name for queries on the synced
 * flag.
 */
package com.torrevio.steel.realm.realmmodels;

import android.os.Build;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccessLogRealmModel extends RealmObject {

    /**
     * Field name used in queries on the synced flag.
     */
    public static String SYNCED_KEY = "synced";

    private int apiLevel;

    private int blCode;

    private String btcode;

    private long date;

    private String device;

    @PrimaryKey
    private int id;

    private int openingType;

    /**
     * 0 marks an entry not yet synced; both constructors start it at 0.
     */
    private int synced;

    public AccessLogRealmModel() {
        synced = 0;
    }

    /**
     * Captures the running device at construction; for example, the device string is the
     * manufacturer and model joined by one space. blCode is not set here and keeps its default of
     * 0.
     */
    public AccessLogRealmModel(int id, String btcode, int openingType, long date) {

        synced = 0;

        this.id = id;

        this.date = date;

        this.btcode = btcode;

        this.openingType = openingType;

        apiLevel = Build.VERSION.SDK_INT;

        this.device = Build.MANUFACTURER + " " + Build.MODEL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBtCode() {
        return btcode;
    }

    public void setBtCode(String btcode) {
        this.btcode = btcode;
    }

    public int getOpeningType() {
        return openingType;
    }

    public void setOpeningType(int openingType) {
        this.openingType = openingType;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public int getApiLevel() { return apiLevel; }

    public void setApiLevel(int apiLevel) { this.apiLevel = apiLevel; }

    public String getDevice() { return device; }

    public void setDevice(String device) { this.device = device; }

    public int getBlCode() {
        return blCode;
    }

    public void setBlCode(int blCode) {
        this.blCode = blCode;
    }

    /**
     * Lists every stored field, including blCode and the synced flag.
     */
    @Override
    public String toString() {
        return "AccessLogRealmModel{" +
                "id=" + id +
                ", btcode='" + btcode + '\'' +
                ", date=" + date +
                ", openingType=" + openingType +
                ", blCode=" + blCode +
                ", apiLevel=" + apiLevel +
                ", device='" + device + '\'' +
                ", synced=" + synced +
                '}';
    }
}
