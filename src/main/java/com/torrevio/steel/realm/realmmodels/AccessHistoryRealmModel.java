/*
 * Realm entity for one access history entry, keyed by a string id and carrying the user, usage
 * type, peripheral and insert time. The numeric fields are stored as nullable boxed values but
 * read and written through primitive getters and setters.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccessHistoryRealmModel extends RealmObject {

    @PrimaryKey
    private String id;

    private String userId;

    private String userName;

    private Integer usageType;

    private Integer peripheralId;

    private Long insertTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The getter unboxes the field, so calling it before usageType has been set throws
     * NullPointerException; the same holds for peripheralId and insertTime.
     */
    public int getUsageType() {
        return usageType;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public int getPeripheralId() {
        return peripheralId;
    }

    public void setPeripheralId(int peripheralId) {
        this.peripheralId = peripheralId;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
