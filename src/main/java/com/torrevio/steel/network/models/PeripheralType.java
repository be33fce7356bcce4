/*
 * Describes one kind of peripheral as a Realm object keyed by id. Characteristics are kept as a
 * JSON string and parsed on demand into a list held only in memory. Tri-state Integer columns are
 * read through boolean helpers that treat only the value 1 as true. The accessory list and the
 * characteristics drive capability checks such as hasBuzzer, hasLed and supportsAccessoryWithType.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.enums.HardwareCharacteristics;
import com.torrevio.steel.network.STLFacade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;

public class PeripheralType extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface {
    /**
     * These constants are static, so Realm does not store them as columns.
     */
    public final static transient String INTEGRATED_TAG_READER_TYPE = "50002";
    public final static transient String INTEGRATED_KEYPAD_TYPE = "50001";
    public final static transient String EXTENDER = "50003";

    @PrimaryKey
    protected String id;
    /**
     * characteristics holds the raw JSON text that getCharacteristics parses; the other strings
     * are stored as given.
     */
    protected String family, code, fw_code, name, short_code, beacon_uuid, characteristics;
    protected RealmList<String> supported_accessories;
    /**
     * isBeingSaved is indexed, so queries can filter on it; setBeingSaved is its only public
     * writer.
     */
    @Index
    private boolean isBeingSaved;
    /**
     * These flags are nullable, so null, 0 and any value other than 1 all read as false in the
     * boolean helpers.
     */
    protected Integer has_battery, pairable, mergeable, has_external_memory;
    @Ignore
    protected ArrayList<PeripheralCharacteristic> characteristics_cache;

    public PeripheralType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The accessory list starts null rather than empty, and supportsAccessories and
        // supportsAccessoryWithType both handle that null case.
        realmSet$supported_accessories(null);
        characteristics_cache = null;
    }

    public void setBeingSaved(boolean beingSaved) {
        realmSet$isBeingSaved(beingSaved);
    }

    /**
     * The parsed list is built once and reused until setCharacteristics clears it. If the JSON
     * parses to null, the cache stays null, so the method returns null and tries to parse again on
     * the next call.
     */
    public ArrayList<PeripheralCharacteristic> getCharacteristics() {
        if (characteristics_cache == null) {
            // Parsing goes to an array first, and the array is then copied into a mutable
            // ArrayList. For example, a JSON array with two objects produces a list of two
            // PeripheralCharacteristic entries.
            PeripheralCharacteristic[] pcArray = STLFacade.gson.fromJson(realmGet$characteristics(), PeripheralCharacteristic[].class);

            if (pcArray != null) {
                characteristics_cache = new ArrayList<>();
                characteristics_cache.addAll(Arrays.asList(pcArray));
            }
        }
        return characteristics_cache;
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Clearing the cache here keeps the list in step with the new JSON. The next
     * getCharacteristics call parses the new string instead of returning the stale list.
     */
    public void setCharacteristics(String characteristics) {
        realmSet$characteristics(characteristics);
        characteristics_cache = null;
    }
    /**
     * A null characteristics list counts as having none. Otherwise the method returns true as soon
     * as one entry's key is exactly equal to cKey.
     */
    public boolean hasCharacteristic(String cKey) {
        ArrayList<PeripheralCharacteristic> characteristicList = getCharacteristics();
        if (characteristicList == null)
            return false;

        for (PeripheralCharacteristic characteristic : characteristicList) {
            // This check uses plain String.equals, unlike hasBuzzer, hasLed and hasIdentify, which
            // match through HardwareCharacteristics.compare.
            if (characteristic.realmGet$key().equals(cKey)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportsAccessories() {
        // A null list and an empty list both return false; the list needs at least one entry to
        // count.
        return realmGet$supported_accessories() != null && realmGet$supported_accessories().size() > 0;
    }

    public boolean supportsAccessoryWithType(String accessoryType) {
        if (realmGet$supported_accessories() == null)
            return false;

        // The cast is needed because the Realm getter returns a raw RealmList. Entries are
        // compared with exact string equality, and the first match ends the loop.
        for (String type : (RealmList<String>) realmGet$supported_accessories()) {
            if (type.equals(accessoryType)) {
                return true;
            }
        }
        return false;
    }

    public String getFamily() {
        return realmGet$family();
    }

    public void setFamily(String family) {
        realmSet$family(family);
    }

    public boolean hasBuzzer(){
        // No parsed characteristics means the type has none. Keys are matched through
        // HardwareCharacteristics.compare.
        if(this.getCharacteristics() == null)
            return false;

        for (PeripheralCharacteristic characteristic : this.getCharacteristics()) {
            if(HardwareCharacteristics.compare(characteristic.getKey(), HardwareCharacteristics.Buzzer))
                return true;
        }

        return false;
    }

    /**
     * Same pattern as hasBuzzer: a null list means no LED, and keys are matched through
     * HardwareCharacteristics.compare against Led.
     */
    public boolean hasLed(){
        if(this.getCharacteristics() == null)
            return false;

        for (PeripheralCharacteristic characteristic : this.getCharacteristics()) {
            if(HardwareCharacteristics.compare(characteristic.getKey(), HardwareCharacteristics.Led))
                return true;
        }

        return false;
    }

    /**
     * Same pattern as hasBuzzer, matching against HardwareCharacteristics.Identify.
     */
    public boolean hasIdentify(){
        if(this.getCharacteristics() == null)
            return false;

        for (PeripheralCharacteristic characteristic : this.getCharacteristics()) {
            if(HardwareCharacteristics.compare(characteristic.getKey(), HardwareCharacteristics.Identify))
                return true;
        }

        return false;
    }

    public boolean isPairable() {
        // The null check must come first because 1 == Integer unboxes the value. For example, null
        // gives false, 1 gives true, and 0 or 2 give false.
        return realmGet$pairable() != null && 1 == realmGet$pairable();
    }

    public void setPairable(Integer pairable) {
        realmSet$pairable(pairable);
    }

    public Integer getPairable() {
        return realmGet$pairable();
    }

     public boolean hasBattery() {
         // Same rule as isPairable: only a stored 1 means the type has a battery.
         return realmGet$has_battery() != null && 1 == realmGet$has_battery();
    }

    public Integer getHasBattery() {
        return realmGet$has_battery();
    }


    public boolean isMergeable() {
        // Same rule as isPairable: only a stored 1 means the type is mergeable.
        return realmGet$mergeable() != null && 1 == realmGet$mergeable();
    }

    public Integer getMergeable() {
        return realmGet$mergeable();
    }

    public void setMergeable(Integer mergeable) {
        realmSet$mergeable(mergeable);
    }

    public boolean hasExternalMemory() {
        // Same rule as isPairable: only a stored 1 means the type has external memory.
        return realmGet$has_external_memory() != null && 1 == realmGet$has_external_memory();
    }

    public Integer getHasExternalMemory() {
        return realmGet$has_external_memory();
    }

    public void setHasExternalMemory(Integer has_external_memory) {
        realmSet$has_external_memory(has_external_memory);
    }

    public String getShortCode() {
        return realmGet$short_code();
    }

    public void setShortCode(String short_code) {
        realmSet$short_code(short_code);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getFwCode() {
        return realmGet$fw_code();
    }

    public void setFwCode(String fw_code) {
        realmSet$fw_code(fw_code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<String> getSupportedAccessories() {
        return realmGet$supported_accessories();
    }

    public void setSupportedAccessories(RealmList<String> supported_accessories) {
        realmSet$supported_accessories(supported_accessories);
    }

    public String getBeaconUuid() {
        return realmGet$beacon_uuid();
    }

    public void setBeaconUuid(String beacon_uuid) {
        realmSet$beacon_uuid(beacon_uuid);
    }

    @Override
    public String toString() {
        // Only code and name are printed, so the output stays short even when the characteristics
        // JSON is large.
        return "PeripheralType{" +
                "code='" + realmGet$code() + "'" +
                ", name='" + realmGet$name() + "'" +
                '}';
    }

    @Override
    public String realmGet$beacon_uuid() {
        return beacon_uuid;
    }

    @Override
    public String realmGet$characteristics() {
        return characteristics;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$family() {
        return family;
    }

    @Override
    public String realmGet$fw_code() {
        return fw_code;
    }

    @Override
    public Integer realmGet$has_battery() {
        return has_battery;
    }

    @Override
    public Integer realmGet$has_external_memory() {
        return has_external_memory;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isBeingSaved() {
        return isBeingSaved;
    }

    @Override
    public Integer realmGet$mergeable() {
        return mergeable;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$pairable() {
        return pairable;
    }

    @Override
    public String realmGet$short_code() {
        return short_code;
    }

    @Override
    public RealmList realmGet$supported_accessories() {
        return supported_accessories;
    }

    @Override
    public void realmSet$beacon_uuid(String beacon_uuid) {
        this.beacon_uuid = beacon_uuid;
    }

    @Override
    public void realmSet$characteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$family(String family) {
        this.family = family;
    }

    @Override
    public void realmSet$fw_code(String fw_code) {
        this.fw_code = fw_code;
    }

    @Override
    public void realmSet$has_battery(Integer has_battery) {
        this.has_battery = has_battery;
    }

    @Override
    public void realmSet$has_external_memory(Integer has_external_memory) {
        this.has_external_memory = has_external_memory;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isBeingSaved(boolean isBeingSaved) {
        this.isBeingSaved = isBeingSaved;
    }

    @Override
    public void realmSet$mergeable(Integer mergeable) {
        this.mergeable = mergeable;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pairable(Integer pairable) {
        this.pairable = pairable;
    }

    @Override
    public void realmSet$short_code(String short_code) {
        this.short_code = short_code;
    }

    @Override
    public void realmSet$supported_accessories(RealmList supported_accessories) {
        this.supported_accessories = supported_accessories;
    }
}
