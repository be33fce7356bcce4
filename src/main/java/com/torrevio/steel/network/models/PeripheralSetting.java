/*
 * Realm-stored setting/value pair for one peripheral, with the setting keys it uses declared as
 * string constants. The typed constructors turn Integer, Long and Boolean values into the string
 * kept in value. toJSONObject produces the {setting, value} object that PeripheralSettings
 * collects into its payload, and setLocalRandomKey fills the id primary key with a random UUID. As
 * in the other Realm models here, access goes through realmGet$/realmSet$ so a managed proxy can
 * serve it.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_PeripheralSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PeripheralSetting extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralSettingRealmProxyInterface {
    /**
     * Primary key: no constructor assigns it, and setLocalRandomKey is the only method here that
     * does.
     */
    @PrimaryKey
    protected String id;
    protected String setting;
    protected String value;
    /**
     * Static constants are not Realm columns and are not serialized with an instance. They are
     * passed as the setting name: new PeripheralSetting(PeripheralSettingBuzzer, true) stores
     * "buzzer" with "1".
     */
    public static final transient String PeripheralSettingBuzzer = "buzzer";
    public static final transient String PeripheralSettingLed = "led";
    public static final transient String PeripheralSettingVirtualKeypad = "vkeyboard";
    public static final transient String PeripheralSettingVirtualTagReader = "vbadge";
    public static final transient String PeripheralSettingAutocloseTime = "autoclose_time";
    public static final transient String PeripheralSettingPeripheralMode = "peripheral_mode";
    public static final transient String PeripheralSettingSecureMode = "secure_mode";
    public static final transient String PeripheralSettingGearRCommandButtonsEnabled = "command_buttons";
    public static final transient String PeripheralSettingGearRCommandButtonsInverted = "command_buttons_inverted";
    public static final transient String PeripheralSettingPinCodeDigits = "pin_code_digits";

    public static final transient String PeripheralSettingOwnerPostPrivilegePush = "owner_post_privilege_push";
    public static final transient String PeripheralSettingOwnerPostPrivilegeEnabled = "owner_post_privilege_enabled";
    public static final transient String PeripheralSettingSupportOwnerPostPrivilege = "support_owner_post_privilege";
    public static final transient String PeripheralSettingRemoteUseEnabled = "remote_use_enabled";
    public static final transient String PeripheralSettingRemoteUsePushStatusEnabled = "remote_use_push_status_enabled";
    public static final transient String PeripheralSettingSupportAttendance = "support_attendance";
    public static final transient String PeripheralSettingSupportAttendanceOpen = "support_attendance_open";

    public static final transient String PeripheralSettingDoorStatus = "door_status";
    public static final transient String PeripheralSettingLockStatus = "lock_status";
    public static final transient String PeripheralSettingBuzzOnHandleEnabled = "buzz_on_handle_enabled";
    public static final transient String PeripheralSettingBuzzOnHandleDisabled = "buzz_on_handle_disabled";
    public static final transient String PeripheralSettingAdminManageOwnerPrivilegesEnabled = "admin_manage_privs_enabled";
    public static final transient String PeripheralSettingRemoteUsePinEnabled = "remote_use_pin_enabled";
    public static final transient String PeripheralSettingCloseWithConsentType = "close_with_consent_type";
    public static final transient String PeripheralSettingRingBellRequiredToOpen = "ring_bell_required_to_open";
    public static final transient String PeripheralSettingJobHash = "job_hash";
    public static final transient String PeripheralSettingJobStatus = "job_status";
    public static final transient String PeripheralSettingJobStep = "job_step";
    public static final transient String PeripheralSettingLastOtauBeginTime = "last_otau_begin_time";
    public static final transient String PeripheralSettingLastOtauEndTime = "last_otau_end_time";
    public static final transient String PeripheralSettingSupportAutoOpen = "support_auto_open";
    public static final transient String PeripheralSettingDoorSensorInstalled = "door_sensor_installed";
    public static final transient String PeripheralSettingReleInstalled = "rele_installed";
    public static final transient String PeripheralSettingImmobilizerInstalled = "immobilizer_installed";
    public static final transient String PeripheralSettingImmobilizerStatus = "immobilizer_status";
    public static final transient String PeripheralSettingSupportTocToc = "support_toc_toc";
    public static final transient String PeripheralSettingGearASemiAuto = "semi_auto";

    /**
     * Stores the value unchanged, including null.
     */
    public PeripheralSetting(String setting, String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$setting(setting);
        this.realmSet$value(value);
    }

    /**
     * String.valueOf(Object) is the overload chosen for an Integer, so 30 becomes "30" and a null
     * Integer becomes the text "null", not null.
     */
    public PeripheralSetting(String setting, Integer value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$setting(setting);
        this.realmSet$value(String.valueOf(value));
    }

    /**
     * Same conversion for Long: 120L becomes "120", and null becomes "null".
     */
    public PeripheralSetting(String setting, Long value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$setting(setting);
        this.realmSet$value(String.valueOf(value));
    }

    /**
     * Booleans are stored as "1" or "0", not "true" or "false"; unboxing a null Boolean throws
     * NullPointerException.
     */
    public PeripheralSetting(String setting, Boolean value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$setting(setting);
        this.realmSet$value(value ? "1" : "0");
    }

    /**
     * No-argument constructor, which Realm needs in order to create managed instances.
     */
    public PeripheralSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns null only if JSONException is raised. A null setting or value leaves that key out,
     * because put with a null value removes the mapping.
     */
    public JSONObject toJSONObject() {
        JSONObject godObj = new JSONObject();
        try {
            godObj.put("setting", this.realmGet$setting());
            godObj.put("value", this.realmGet$value());
        } catch (JSONException e) {
            return null;
        }
        return godObj;
    }

    public String getId() {
        return realmGet$id();
    }

    public String getSetting() {
        return realmGet$setting();
    }

    public String getValue() {
        return realmGet$value();
    }


    public void setValue(String value) {
        this.realmSet$value(value);
    }

    /**
     * Each call replaces id with a new random 36-character UUID string.
     */
    public void setLocalRandomKey() {
        this.realmSet$id(UUID.randomUUID().toString());
    }

    /**
     * Plain field accessors for unmanaged objects; a managed proxy overrides each one.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$setting() {
        return setting;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$setting(String setting) {
        this.setting = setting;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
