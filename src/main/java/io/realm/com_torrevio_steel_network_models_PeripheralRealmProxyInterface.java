/*
 * Declares the accessor pairs Realm uses to read and write each persisted field of a peripheral.
 * Most scalars are boxed (Integer, Long, Double, Boolean), so they can hold null, while discovered
 * and idle are primitive booleans. Related data is held three ways: single object links such as
 * admin, battery or features; RealmLists such as privileges, accessories and slaves; and bare ids
 * such as place_id that Realm does not resolve into objects. Calls to these setters on a managed
 * object must happen inside a write transaction.
 */
package io.realm;

import com.torrevio.steel.network.models.Accessory;
import com.torrevio.steel.network.models.Features;
import com.torrevio.steel.network.models.Firmware;
import com.torrevio.steel.network.models.MemorySetting;
import com.torrevio.steel.network.models.PeripheralBattery;
import com.torrevio.steel.network.models.PeripheralReplacement;
import com.torrevio.steel.network.models.PeripheralSetting;
import com.torrevio.steel.network.models.PeripheralStatistics;
import com.torrevio.steel.network.models.PeripheralVersion;
import com.torrevio.steel.network.models.PinSync;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.RealmString;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PeripheralTypeRef;

public interface com_torrevio_steel_network_models_PeripheralRealmProxyInterface {

    /**
     * id is a nullable Integer, so an unsaved or partly filled peripheral may return null here.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$external_id();
    public void realmSet$external_id(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public String realmGet$peripheral_type_code();
    public void realmSet$peripheral_type_code(String value);
    public String realmGet$peripheral_version_code();
    public void realmSet$peripheral_version_code(String value);
    /**
     * admin and installer are single links to Privilege objects; passing null to the setter clears
     * the link.
     */
    public Privilege realmGet$admin();
    public void realmSet$admin(Privilege value);
    public Privilege realmGet$installer();
    public void realmSet$installer(Privilege value);
    public PeripheralTypeRef realmGet$peripheral_type();
    public void realmSet$peripheral_type(PeripheralTypeRef value);
    /**
     * privileges and sent_privileges are two independent lists of the same type, and neither
     * setter touches the other list.
     */
    public RealmList<Privilege> realmGet$privileges();
    public void realmSet$privileges(RealmList<Privilege> value);
    public RealmList<Privilege> realmGet$sent_privileges();
    public void realmSet$sent_privileges(RealmList<Privilege> value);
    /**
     * Tags are a list of RealmString wrapper objects here, not of plain Strings as in the group
     * accessors.
     */
    public RealmList<RealmString> realmGet$group_tags();
    public void realmSet$group_tags(RealmList<RealmString> value);
    public RealmList<PeripheralGroupRef> realmGet$peripheral_groups();
    public void realmSet$peripheral_groups(RealmList<PeripheralGroupRef> value);
    public PeripheralStatistics realmGet$peripheral_statistics();
    public void realmSet$peripheral_statistics(PeripheralStatistics value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$hex_code();
    public void realmSet$hex_code(String value);
    public String realmGet$btcode();
    public void realmSet$btcode(String value);
    public String realmGet$color_tag();
    public void realmSet$color_tag(String value);
    /**
     * master_peripheral_id is a plain Integer column, not an object link, so reading it never
     * loads the referenced peripheral.
     */
    public Integer realmGet$master_peripheral_id();
    public void realmSet$master_peripheral_id(Integer value);
    /**
     * The firmware id, firmware version string and firmware object are three separate columns, and
     * nothing in these accessors keeps them consistent with each other.
     */
    public Integer realmGet$peripheral_firmware_id();
    public void realmSet$peripheral_firmware_id(Integer value);
    public PeripheralVersion realmGet$peripheral_version();
    public void realmSet$peripheral_version(PeripheralVersion value);
    public String realmGet$peripheral_firmware_version();
    public void realmSet$peripheral_firmware_version(String value);
    public Firmware realmGet$peripheral_firmware();
    public void realmSet$peripheral_firmware(Firmware value);
    /**
     * The pending update uses its own Firmware link, separate from the installed firmware.
     */
    public Firmware realmGet$peripheral_firmware_update();
    public void realmSet$peripheral_firmware_update(Firmware value);
    public String realmGet$puk();
    public void realmSet$puk(String value);
    public String realmGet$lot();
    public void realmSet$lot(String value);
    /**
     * insert_time is stored as a String while edit_time is a Long, so comparing the two needs a
     * conversion first.
     */
    public String realmGet$insert_time();
    public void realmSet$insert_time(String value);
    public Long realmGet$edit_time();
    public void realmSet$edit_time(Long value);
    public String realmGet$time_zone();
    public void realmSet$time_zone(String value);
    public String realmGet$activation_time();
    public void realmSet$activation_time(String value);
    public Features realmGet$features();
    public void realmSet$features(Features value);
    public PeripheralBattery realmGet$battery();
    public void realmSet$battery(PeripheralBattery value);
    public Integer realmGet$place_id();
    public void realmSet$place_id(Integer value);
    /**
     * enabled is stored as a String rather than a boolean.
     */
    public String realmGet$enabled();
    public void realmSet$enabled(String value);
    /**
     * These switch-style fields are nullable Integers, so callers must check for null before
     * unboxing to avoid a NullPointerException.
     */
    public Integer realmGet$auto_open();
    public void realmSet$auto_open(Integer value);
    public Integer realmGet$knock_knock();
    public void realmSet$knock_knock(Integer value);
    public Integer realmGet$shake_and_open();
    public void realmSet$shake_and_open(Integer value);
    public Integer realmGet$buzzerHandleLockOn();
    public void realmSet$buzzerHandleLockOn(Integer value);
    public Integer realmGet$buzzerHandleUnlockOn();
    public void realmSet$buzzerHandleUnlockOn(Integer value);
    public Integer realmGet$bss();
    public void realmSet$bss(Integer value);
    /**
     * discovered and idle are primitive booleans that read as false by default and cannot be null.
     */
    public boolean realmGet$discovered();
    public void realmSet$discovered(boolean value);
    public boolean realmGet$idle();
    public void realmSet$idle(boolean value);
    public String realmGet$secret_code();
    public void realmSet$secret_code(String value);
    public Integer realmGet$paired_peripherals_count();
    public void realmSet$paired_peripherals_count(Integer value);
    /**
     * latitude and longitude are separate nullable Doubles, so either one can be null on its own.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public RealmList<ScanToOpen> realmGet$qrcodes();
    public void realmSet$qrcodes(RealmList<ScanToOpen> value);
    public RealmList<Accessory> realmGet$accessories();
    public void realmSet$accessories(RealmList<Accessory> value);
    public RealmList<PeripheralSetting> realmGet$peripheral_settings();
    public void realmSet$peripheral_settings(RealmList<PeripheralSetting> value);
    public Integer realmGet$has_admin();
    public void realmSet$has_admin(Integer value);
    public PeripheralReplacement realmGet$peripheral_replacement();
    public void realmSet$peripheral_replacement(PeripheralReplacement value);
    public Integer realmGet$auto_open_proximity();
    public void realmSet$auto_open_proximity(Integer value);
    public Integer realmGet$twist_and_open();
    public void realmSet$twist_and_open(Integer value);
    public MemorySetting realmGet$memory_setting();
    public void realmSet$memory_setting(MemorySetting value);
    public PinSync realmGet$pin_sync();
    public void realmSet$pin_sync(PinSync value);
    /**
     * slaves holds PeripheralRef objects rather than full peripherals.
     */
    public RealmList<PeripheralRef> realmGet$slaves();
    public void realmSet$slaves(RealmList<PeripheralRef> value);
    /**
     * isBeingSaved is a nullable Boolean; unboxing it when null throws NullPointerException.
     */
    public Boolean realmGet$isBeingSaved();
    public void realmSet$isBeingSaved(Boolean value);
}
