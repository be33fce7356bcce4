/*
 * Realm object that groups the recorded actions of one peripheral under a numeric id, together
 * with the peripheral's btcode, a sync flag and details of the phone. The full constructor takes
 * the id, btcode and action list, and reads the API level and device name from android.os.Build
 * itself. Those values therefore describe the phone on which the constructor runs. Accessors go
 * through realmGet$ and realmSet$, so a managed proxy can serve them from the stored row.
 */
package com.torrevio.steel.realm.realmmodels;

import android.os.Build;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The actions recorded on one peripheral, written together when the sequence ends.
 */
public class RSTLSequence extends RealmObject implements com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface {

    @PrimaryKey
    private int id;

    private String btcode;

    private int apiLevel;

    private String device;

    /**
     * 0 means not yet synced; both constructors start here.
     */
    private int synced;

    /**
     * On a plain object this holds the caller's list itself, because realmSet$actions assigns the
     * reference.
     */
    private RealmList<RSTLAction> actions;

    public RSTLSequence() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$synced(0);
    }

    /**
     * ActionSequenceDao hands in the peripheral's btcode (its "device" is the btcode the actions
     * were gathered for). Records the phone at construction, as the access log does: API level,
     * and manufacturer and model joined by one space.
     */
    public RSTLSequence(int id, String btcode, RealmList<RSTLAction> actions) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$synced(0);
        realmSet$id(id);
        realmSet$btcode(btcode);
        realmSet$actions(actions);
        // SDK_INT is read only here, so a sequence built with the default constructor keeps
        // apiLevel 0 and device null.
        realmSet$apiLevel(Build.VERSION.SDK_INT);
        // The device string is the manufacturer, one space and the model: manufacturer M and model
        // X give "M X". The btcode is stored separately, in btcode.
        realmSet$device(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getBtcode() {
        return realmGet$btcode();
    }

    public String getDevice() {
        return realmGet$device();
    }

    public RealmList<RSTLAction> getActions() {
        return realmGet$actions();
    }

    /**
     * Only synced has a public setter; after construction, the other fields change only through
     * realmSet$.
     */
    public void setSynced(int synced) {
        realmSet$synced(synced);
    }

    @Override
    public RealmList<RSTLAction> realmGet$actions() {
        return actions;
    }

    @Override
    public int realmGet$apiLevel() {
        return apiLevel;
    }

    @Override
    public String realmGet$btcode() {
        return btcode;
    }

    @Override
    public String realmGet$device() {
        return device;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$synced() {
        return synced;
    }

    @Override
    public void realmSet$actions(RealmList<RSTLAction> actions) {
        this.actions = actions;
    }

    @Override
    public void realmSet$apiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    @Override
    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    @Override
    public void realmSet$device(String device) {
        this.device = device;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$synced(int synced) {
        this.synced = synced;
    }
}
