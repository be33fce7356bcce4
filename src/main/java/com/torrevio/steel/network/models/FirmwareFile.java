/*
 * Realm-persisted record that pairs a numeric firmware id with a path string. Because the id is
 * the primary key, at most one stored record exists per id.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FirmwareFile extends RealmObject {

    @PrimaryKey
    private int firmwareId;

    private String path;

    public int getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(int firmwareId) {
        this.firmwareId = firmwareId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
