/*
 * Realm entity holding an access counter value with its Bluetooth code and timestamp. The id is
 * the primary key, and the code is required and indexed for lookups. The SerializedName
 * annotations set the JSON keys that Gson uses, both for parsing and for the JSON form that
 * toString produces.
 */
package com.torrevio.steel.realm.realmmodels;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torrevio.steel.realm.utilities.LogHelperRealm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class AccessCounterRealmModel extends RealmObject {

    private static final String TAG = AccessCounterRealmModel.class.getSimpleName();

    @SerializedName("accessCounter")
    private int accessCounter;

    @PrimaryKey
    private long id;

    @SerializedName("btcode")
    @Required
    @Index
    private String btcode;

    @SerializedName("datetime")
    private long datetime;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getBtcode() {
        return btcode;
    }

    public void setBtcode(String btcode) {
        this.btcode = btcode;
    }

    public long getDatetime() { return datetime; }

    public void setDatetime(long datetime) { this.datetime = datetime; }

    public int getAccessCounter() { return accessCounter; }

    public void setAccessCounter(int accessCounter) { this.accessCounter = accessCounter; }

    public AccessCounterRealmModel() {
    }

    /**
     * Sets every field at once; Realm itself needs the empty constructor above.
     */
    public AccessCounterRealmModel(long id, String btcode, long datetime, int accessCounter) {
        this.id = id;
        this.btcode = btcode;
        this.datetime = datetime;
        this.accessCounter = accessCounter;
    }

    /**
     * Returns the Gson JSON form of the object; if serialization throws, the error is logged and
     * an empty string is returned.
     */
    @Override
    public String toString() {
        String result = "";

        try {
            result = new Gson().toJson(this);
        } catch (Exception e) {
            LogHelperRealm.e(TAG, "toJsonString exception: " + e.getMessage());
        }

        return result;
    }
}
