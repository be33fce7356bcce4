/*
 * Peripheral type description that Realm persists, covering codes, name, beacon UUID, family and a
 * list of supported accessory type strings. Capabilities are stored as nullable Integer flags, and
 * each boolean helper treats only the exact value 1 as true. The raw Integer getters and setters
 * expose the same fields unchanged. Accessory helpers answer whether any accessories are listed
 * and whether one given type is among them.
 */
package com.torrevio.steel.network.models.refs;

import com.torrevio.steel.network.models.PeripheralCharacteristic;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class PeripheralTypeRef extends RealmObject {
    protected String id;

    protected String code;
    protected String fw_code;
    protected String name;
    /**
     * Capability flags are stored as integers: 1 means yes, while 0, null or any other value, such
     * as 2, reads as no.
     */
    protected Integer pairable;
    protected Integer has_battery;
    protected Integer mergeable;
    protected Integer has_external_memory;
    protected RealmList<String> supported_accessories;
    protected String beacon_uuid;
    protected String family;
    protected String short_code;

    /**
     * Starts null, so supportsAccessories returns false until a list is set.
     */
    public PeripheralTypeRef() {
        supported_accessories = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each call returns a fresh empty list, since no stored field feeds it.
     */
    public ArrayList<PeripheralCharacteristic> getCharacteristics() {
        return new ArrayList<PeripheralCharacteristic>();
    }

    public boolean supportsAccessories() {
        // A null list and an empty list both give false.
        return supported_accessories != null && supported_accessories.size() > 0;
    }

    /**
     * The list must be non-null, so check supportsAccessories first, because the loop iterates it
     * directly. With ["lock", "cam"] and type "cam", the second comparison matches and returns
     * true. Matching uses equals, so it is case-sensitive.
     */
    public boolean supportsAccessoryWithType(String type) {
        boolean supportsType = false;
        for (String s : supported_accessories) {
            if (s.equals(type)) {
                supportsType = true;
                break;
            }
        }

        return supportsType;
    }

    public boolean isPairable() {
        // Comparing 1 == pairable unboxes pairable, so the null check must run first, or a null
        // flag would throw; 1 gives true.
        return this.pairable != null && 1 == this.pairable;
    }

    public boolean hasBattery() {
        return this.has_battery != null && 1 == this.has_battery;
    }

    public boolean isMergeable() {
        return this.mergeable != null && 1 == this.mergeable;
    }

    public void setMergeable(Integer mergeable) {
        this.mergeable = mergeable;
    }

    public Integer getMergeable() {
        return mergeable;
    }

    public boolean hasExternalMemory() {
        return this.has_external_memory != null && 1 == this.has_external_memory;
    }

    public Integer getHasExternalMemory () {
        return has_external_memory;
    }

    public void setHasExternalMemory(Integer hasExternalMemory) {
        this.has_external_memory = hasExternalMemory;
    }

    public void setBeaconUuid(String beaconUuid) {
        this.beacon_uuid = beaconUuid;
    }

    public String getBeaconUuid() {
        return beacon_uuid;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setShortCode(String shortCode) {
        this.short_code = shortCode;
    }

    public void setHasBattery(Integer hasBattery) {
        this.has_battery = hasBattery;
    }

    public Integer getHasBattery() {
        return has_battery;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFwCode() {
        return fw_code;
    }

    public void setFwCode(String fwCode) {
        this.fw_code = fwCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getShortCode() {
        return short_code;
    }

    public void setPairable(Integer pairable) {
        this.pairable = pairable;
    }

    public Integer getPairable() {
        return pairable;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public RealmList<String> getSupportedAccessories() {
        return supported_accessories;
    }

    public void setSupportedAccessories(RealmList<String> supportedAccessories) {
        supported_accessories = supportedAccessories;
    }
}
