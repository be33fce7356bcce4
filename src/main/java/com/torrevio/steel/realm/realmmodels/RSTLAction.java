/*
 * Realm object that records one bluetooth action: its time, type and error codes, two descriptions
 * and a sync flag. Every accessor goes through a realmGet$ or realmSet$ pair. On a plain object
 * these touch the fields, while a managed Realm proxy overrides them to use the stored row. Both
 * constructors inject the proxy context first and then set synced to 0; the full constructor also
 * fills in the other values.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One recorded bluetooth action. actionType and errorType hold enum ordinals.
 */
public class RSTLAction extends RealmObject implements com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxyInterface {

    /**
     * Field names used in queries; they must stay equal to the names of the fields.
     */
    public static final String ID_KEY = "id";
    public static final String SYNCED_KEY = "synced";

    /**
     * Primary key, so Realm keeps one row per id and callers must supply distinct ids. A repeated
     * id either clashes with or updates the earlier row, depending on how the object is written.
     */
    @PrimaryKey
    private int id;

    private long date;

    private int actionType;

    private int errorType;

    private String description;

    private String errorDescription;

    /**
     * 0 means not yet synced; both constructors start here.
     */
    private int synced;

    public RSTLAction() {
        // Injection must come before any realmSet$ call, so that an overridden setter on a proxy
        // already has its Realm state.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$synced(0);
    }

    /**
     * The schema has no btcode field, so btCode is not stored; the sequence that collects the
     * action carries it.
     */
    public RSTLAction(int id, long date, int actionType, int errorType, String description, String btCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$synced(0);
        realmSet$id(id);
        realmSet$date(date);
        realmSet$actionType(actionType);
        realmSet$errorType(errorType);
        // errorDescription is not set here and stays null until realmSet$errorDescription is
        // called.
        realmSet$description(description);
    }

    /**
     * Getters read through realmGet$ rather than the fields, which is what lets a managed proxy
     * return the stored values.
     */
    public int getId() {
        return realmGet$id();
    }

    public long getDate() {
        return realmGet$date();
    }

    public int getActionType() {
        return realmGet$actionType();
    }

    public int getErrorType() {
        return realmGet$errorType();
    }

    @Override
    public int realmGet$actionType() {
        return actionType;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$errorDescription() {
        return errorDescription;
    }

    @Override
    public int realmGet$errorType() {
        return errorType;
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
    public void realmSet$actionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$errorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public void realmSet$errorType(int errorType) {
        this.errorType = errorType;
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
