/*
 * Realm-stored model of one peripheral as the client sees it, joining server fields with helpers
 * that interpret them. Type checks compare peripheral_type's code with the private constants.
 * Capability checks combine those type checks with firmware flags and the string key/value
 * peripheral_settings list. Privilege checks read the received privileges, the sent privileges and
 * the group_tags list that reloadGroupTags rebuilds from the received ones. Setting writers go
 * through PeripheralDAO locally and PeripheralSettings.put remotely; the request methods here
 * check connectivity, then enqueue a call through STLRetrofit whose STLRCallback forwards the
 * outcome to the caller's ResponseCallback, and several helpers read cached peripherals, groups
 * and the user from the STLFacade singleton.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import com.torrevio.ble.auth.EDSC;
import com.torrevio.ble.utils.BtcodeUtils;
import com.torrevio.network.R;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PeripheralStatus;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.enums.PrivilegeStatus;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PeripheralTypeRef;
import com.torrevio.steel.network.models.request.PairExtendersRequest;
import com.torrevio.steel.network.models.request.PinSettingsRequest;
import com.torrevio.steel.network.requests.EDSCRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.PeripheralInstallerComparator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_PeripheralRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Peripheral extends RealmObject implements PeripheralBaseModel, Comparable<Peripheral>,
        com_torrevio_steel_network_models_PeripheralRealmProxyInterface {

    /**
     * Type codes matched exactly and case-sensitively against peripheral_type.getCode(). Being
     * static, they are not stored by Realm. Most codes are lower case, so the upper-case code
     * below matches only that exact spelling.
     */
    private transient static final String PERIPHERAL_TYPE_CEMO = "cemo";
    private transient static final String PERIPHERAL_TYPE_UFOE = "ufoe";
    private transient static final String PERIPHERAL_TYPE_DRIVER = "sdr";
    private transient static final String PERIPHERAL_TYPE_BWG = "bwg";
    private transient static final String PERIPHERAL_TYPE_NRS = "nrs";
    private transient static final String PERIPHERAL_TYPE_DHAND = "dhand";
    private transient static final String PERIPHERAL_TYPE_PARKEY = "parkey";
    private transient static final String PERIPHERAL_TYPE_GIVIK = "givik";
    private transient static final String PERIPHERAL_TYPE_TPS = "tps";
    private transient static final String PERIPHERAL_TYPE_DL2 = "dl2";
    private transient static final String PERIPHERAL_TYPE_HANDLE_TAG = "h_tag";
    private transient static final String PERIPHERAL_TYPE_KDE = "kde";
    private transient static final String PERIPHERAL_TYPE_CR_LOCK = "crlock";
    private transient static final String PERIPHERAL_TYPE_S2R = "s2r";
    private transient static final String PERIPHERAL_TYPE_ZTF = "ZTF";
    private transient static final String PERIPHERAL_TYPE_WITTKOPP = "wittkopp";
    private transient static final String PERIPHERAL_TYPE_NEAR = "s_near";
    private transient static final String PERIPHERAL_TYPE_PADLOCK = "plk";
    private transient static final String PERIPHERAL_TYPE_WIEGAND = "wieg";
    private transient static final String PERIPHERAL_TYPE_ENTR = "entr";
    private transient static final String PERIPHERAL_TYPE_TIM_LOCKER = "tim_locker";
    private transient static final String PERIPHERAL_TYPE_GEAR_A = "gra";
    private transient static final String PERIPHERAL_TYPE_GEAR_R = "grr";
    private transient static final String PERIPHERAL_TYPE_LIGHT_DIMM = "lightdimm";
    private transient static final String PERIPHERAL_TYPE_CRLOCK_M = "yaz";
    private transient static final String PERIPHERAL_TYPE_LOCKER = "lkr";
    private transient static final String PERIPHERAL_TYPE_ENTREMATIC = "ditec";
    private transient static final String PERIPHERAL_TYPE_GEAR = "gear";
    private transient static final String PERIPHERAL_TYPE_FOB = "keyfob";
    private transient static final String PERIPHERAL_TYPE_MIFARE = "mifare";
    private transient static final String PERIPHERAL_TYPE_KEYPAD = "keyb";
    private transient static final String PERIPHERAL_TYPE_SAM = "sam";
    private transient static final String PERIPHERAL_TYPE_ENTR_BRIDGE = "s_bridge";
    private transient static final String PERIPHERAL_TYPE_HANDLE_KEYPAD = "h_keyb";
    private transient static final String PERIPHERAL_TYPE_STEEL = "steel";
    private transient static final String PERIPHERAL_TYPE_STEEL_1C = "sclak_1c";
    private transient static final String PERIPHERAL_TYPE_STEEL_1C_BATTERY = "sclak_1cb";
    private transient static final String PERIPHERAL_TYPE_STEEL_BATTERY = "sclakb";
    private transient static final String PERIPHERAL_TYPE_LOCK = "s_lock";
    private transient static final String PERIPHERAL_TYPE_ULOCK = "ulock";
    private transient static final String PERIPHERAL_TYPE_SAFE = "safe";
    private transient static final String PERIPHERAL_TYPE_CYLINDER = "cylinder";
    private transient static final String PERIPHERAL_TYPE_CYLINDER_E = "cylinder_e";
    private transient static final String PERIPHERAL_TYPE_TAG = "s_tag";
    private transient static final String PERIPHERAL_TYPE_TAG_PRESENCE = "tagp";
    private transient static final String PERIPHERAL_TYPE_HANDLE_LEGACY = "handle";
    private transient static final String PERIPHERAL_TYPE_NELLO = "nello_one";

    /**
     * Holds the same text as PERIPHERAL_TYPE_CR_LOCK; hasLed and isCRLock compare against this
     * constant.
     */
    private transient static final String PERIPHERAL_TYPE_CRLOCK = "crlock";
    /**
     * Third cylinder code, counted by isCylinder together with the plain and _e codes.
     */
    private transient static final String PERIPHERAL_TYPE_CYLINDER_V2 = "cylinderv2";

    /**
     * Key of the peripheral_settings entry that getPeripheralMode and setPeripheralMode read and
     * write; the three mode values are exposed through static getters so callers compare against
     * the same text.
     */
    private transient static final String PERIPHERAL_MODE_SETTING_KEY = "peripheral_mode";
    private transient static final String PERIPHERAL_MODE_GARAGE_VALUE = "garage";
    private transient static final String PERIPHERAL_MODE_DOOR_VALUE = "door";
    private transient static final String PERIPHERAL_MODE_GATE_VALUE = "gate";

    /**
     * Setting keys for the owner post-privilege options; isOwnerPostPrivilegeEnabled treats a
     * missing entry as true, while isOwnerPostPrivilegePush treats it as false.
     */
    private transient static final String OWNER_POST_PRIVILEGE_ENABLED_SETTING_KEY = "owner_post_privilege_enabled";
    private transient static final String OWNER_POST_PRIVILEGE_PUSH_SETTING_KEY = "owner_post_privilege_push";

    /**
     * Setting key for the virtual keypad flag; when its value reads as true, hasPairedKeypad
     * reports a keypad even with no keypad accessory stored.
     */
    private transient static final String VIRTUAL_KEYPAD_SETTING_KEY = "vkeyboard";

    /**
     * Version codes exposed through static getters. The home code is also what
     * getPeripheralVersionCode returns when neither the version object nor the raw version code
     * supplies a value.
     */
    private transient static final String PERIPHERAL_VERSION_CODE_HOME = "home";
    private transient static final String PERIPHERAL_VERSION_CODE_ENTREMATIC = "entrematic";
    private transient static final String PERIPHERAL_VERSION_CODE_VODAFONE = "vodafone";
    private transient static final String PERIPHERAL_VERSION_CODE_BASE = "base";
    private transient static final String PERIPHERAL_VERSION_CODE_IVRI = "ivri";
    private transient static final String PERIPHERAL_VERSION_CODE_DIERRE = "dierre";
    private transient static final String PERIPHERAL_VERSION_CODE_MULTLOCK = "multlock";
    private transient static final String PERIPHERAL_VERSION_CODE_TECNOFER = "3m_tecnofer";
    private transient static final String PERIPHERAL_VERSION_CODE_MERONI = "meroni";
    private transient static final String PERIPHERAL_VERSION_CODE_GARDESA = "gardesa_porte";
    private transient static final String PERIPHERAL_VERSION_CODE_USONI = "usoni";
    private transient static final String PERIPHERAL_VERSION_CODE_SECURE_FAST = "securefast";
    private transient static final String PERIPHERAL_VERSION_CODE_SIMON_BROS = "simonbros";
    private transient static final String PERIPHERAL_VERSION_CODE_AGB = "agb";
    private transient static final String PERIPHERAL_VERSION_CODE_KAITHRON = "kaithron_air";
    private transient static final String PERIPHERAL_VERSION_CODE_ETER = "eter";
    private transient static final String PERIPHERAL_VERSION_CODE_KONE = "kone";
    private transient static final String PERIPHERAL_VERSION_CODE_WIND_GREECE = "wind_greece";
    private transient static final String PERIPHERAL_VERSION_CODE_MONDIALFER = "mondialfer";
    private transient static final String PERIPHERAL_VERSION_CODE_YOROOM = "yoroom";
    private transient static final String PERIPHERAL_VERSION_CODE_YALE = "yale";


    /**
     * Fixed-size list of tag colors as name and code pairs. The list order is the index used by
     * getColorWithIndex, and the first entry is the fallback of getColorCode, so reordering
     * changes both.
     */
    private transient static final List<TagColor> TAG_COLORS = Arrays.asList(
            new TagColor("lightViolet", "#BA8EED"),
            new TagColor("purple", "#E800A9"),
            new TagColor("red", "#FF1D74"),
            new TagColor("lightGreen", "#FF7D4D"),
            new TagColor("blue", "#009BFF"),
            new TagColor("turquoise", "#00ACD4"),
            new TagColor("olive", "#00B99A"),
            new TagColor("violet", "#4A4453"));

    /**
     * Primary key; the PeripheralDAO calls below pass it to find the stored row to update, and
     * getPresentationName falls back to it.
     */
    @PrimaryKey
    protected String btcode;
    /**
     * Server id, used in REST paths and by equals; it stays null for an instance built from a
     * btcode only.
     */
    protected Integer id;
    protected String external_id;
    protected String lot;
    /**
     * Indexed for queries; name and desc also drive getPresentationName and compareTo.
     */
    @Index
    protected String name;
    protected String color_tag;
    protected String puk;
    protected String secret_code;
    @Index
    protected String desc;
    /**
     * Group references; getAllSentPrivileges looks each group up by tag, and peripheralGroupWithId
     * matches them by id.
     */
    protected RealmList<PeripheralGroupRef> peripheral_groups;
    @Index
    protected String address;
    protected Double longitude;
    protected Double latitude;

    /**
     * Stored as text: isEnabled accepts only the string 1, and isPartial uses its presence
     * together with the id.
     */
    protected String enabled;

    /**
     * Derived list rebuilt from the received privileges by reloadGroupTags; the isPrivilegeX
     * checks read this list, not the privileges.
     */
    protected RealmList<RealmString> group_tags;

    /**
     * Lifecycle status compared against PeripheralStatus values; isDeleted treats -1 as deleted.
     */
    protected Integer status;
    protected String insert_time;
    protected String activation_time;
    protected String peripheral_firmware_version;
    protected String peripheral_type_code;
    protected Integer peripheral_firmware_id;

    protected String time_zone;
    protected Integer master_peripheral_id;

    /**
     * The auto_open, knock_knock, twist_and_open and shake_and_open flags count as enabled only
     * when exactly 1; null or any other number is off.
     */
    protected Integer auto_open;

    /**
     * Null reads as 3 through getAutoOpenProximity.
     */
    protected Integer auto_open_proximity;

    protected Integer knock_knock;
    protected Integer twist_and_open;
    protected Integer shake_and_open;
    /**
     * References to slave peripherals; getPairedAccessories lists each one as an accessory with
     * type code 50003.
     */
    protected RealmList<PeripheralRef> slaves;
    protected Integer place_id;

    protected Long edit_time;
    protected String peripheral_version_code;
    protected boolean discovered;
    protected boolean idle;

    protected PeripheralStatistics peripheral_statistics;

    protected PinSync pin_sync;

    @Index
    protected String hex_code;

    protected MemorySetting memory_setting;

    protected PeripheralReplacement peripheral_replacement;
    protected PeripheralTypeRef peripheral_type;

    protected RealmList<Accessory> accessories;

    protected PeripheralBattery battery;

    protected Integer buzzerHandleUnlockOn;
    protected Integer buzzerHandleLockOn;

    protected Features features;

    /**
     * Position in the BSS enum: 0 Unavailable, 1 Uninstalled, 2 Installed; null also reads as
     * Unavailable.
     */
    protected Integer bss;

    /**
     * Privileges this user sent to others. getSentPrivileges and getAllSentPrivileges create an
     * empty list on first access when it is null.
     */
    protected RealmList<Privilege> sent_privileges;

    protected Privilege admin;

    protected Privilege installer;

    protected Firmware peripheral_firmware_update;

    protected Integer paired_peripherals_count;

    /**
     * Boxed flag; isBeingSaved unboxes it, so it must be set to a non-null value before that call.
     */
    @Index
    private Boolean isBeingSaved;

    /**
     * Privileges received by the current user; can, getPrivilegeForGroupTag and reloadGroupTags
     * read only this list.
     */
    protected RealmList<Privilege> privileges;

    /**
     * Scan-to-open configurations. A non-empty list enables scan to open, and
     * setQrcodeConfiguration inserts or replaces entries by id.
     */
    protected RealmList<ScanToOpen> qrcodes;

    /**
     * Key/value settings kept as strings; the typed getters below parse them, and the setters
     * store text forms such as 1 and 0.
     */
    protected RealmList<PeripheralSetting> peripheral_settings;

    protected PeripheralVersion peripheral_version;

    /**
     * 1 means an admin exists; hasAdmin and setHasAdmin convert to and from boolean.
     */
    protected Integer has_admin;

    /**
     * Installed firmware. Its support_pin flag gates accessoriesSupported and isPinPukSupported,
     * and its version is compared with peripheral_firmware_update.
     */
    protected Firmware peripheral_firmware;

    /**
     * When the instance is a Realm proxy, its object context is injected first so the generated
     * accessors work; a plain unmanaged instance skips that step.
     */
    public Peripheral() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Unmanaged instance carrying only the server id; every other field stays at its default.
     */
    public Peripheral(final Integer id) {
        this();
        realmSet$id(id);
    }

    /**
     * Unmanaged instance carrying only the btcode primary key.
     */
    public Peripheral(final String btcode) {
        this();
        realmSet$btcode(btcode);
    }

    /**
     * Returns the shared list itself. Arrays.asList makes it fixed-size, so add and remove fail on
     * it, while set would change it for every caller.
     */
    public static List<TagColor> getTagColors() {
        return TAG_COLORS;
    }

    /**
     * Walks the list counting positions and returns the name found at index. An index below 0, or
     * 8 and above, yields an empty string. Example: index 2 returns red, the third entry.
     */
    public static String getColorWithIndex(int index) {
        String result = "";

        int iteratorIndex = 0;
        for (TagColor tagColor : TAG_COLORS) {
            if (iteratorIndex == index) {
                result = tagColor.name;
                break;
            }
            iteratorIndex++;
        }
        return result;
    }

    /**
     * Exact, case-sensitive lookup by name. An unknown or null name falls back to the first
     * entry's code rather than returning null.
     */
    public static String getColorCode(String colorName) {
        for (TagColor tagColor : TAG_COLORS) {
            if (tagColor.name.equals(colorName)) {
                return tagColor.code;
            }
        }
        return TAG_COLORS.get(0).code;
    }

    /**
     * Filters the full peripheral list cached in the STLFacade singleton.
     */
    public static ArrayList<Peripheral> getPeripheralsOfType(GroupTags groupTag) {

        return getPeripheralsOfType(STLFacade.getInstance().getPeripherals(), groupTag);
    }

    /**
     * Returns the peripherals on which the user holds a live privilege of groupTag and whose
     * group_tags list also holds the matching tag. A null list or tag gives an empty list, and the
     * result is a new list in every case.
     */
    public static ArrayList<Peripheral> getPeripheralsOfType(List<Peripheral> peripheralsList,
                                                             GroupTags groupTag) {
        if (peripheralsList == null || groupTag == null) {
            return new ArrayList<Peripheral>();
        }

        final ArrayList<Peripheral> result = new ArrayList<Peripheral>();

        // Filters run in this order: pairable types without remote use, then a missing live
        // privilege, then a deleted one. A skipped peripheral never reaches the switch.
        for (final Peripheral peripheral : peripheralsList) {

            /* pairable peripherals without remote use are not displayed */
            final boolean isPairable = null != peripheral.realmGet$peripheral_type()
                    && peripheral.realmGet$peripheral_type().isPairable();
            if (isPairable && !peripheral.supportRemoteUse()) {
                continue;
            }

            // getPrivilegeForGroupTag skips privileges at or below the deleted status and matches
            // the tag ignoring case, so null here means no live privilege with that tag.
            final Privilege privilege = peripheral.getPrivilegeForGroupTag(groupTag.getValue());
            if (null == privilege) {
                LogHelperFacade.e(PTAG, "skip peripheral " + peripheral.realmGet$btcode() +
                        " because user has no privilege type " + groupTag.getValue());
                continue;
            }
            if (privilege.realmGet$status() <= PrivilegeStatus.PrivilegeStatusDeleted.getValue()) {
                LogHelperFacade.e(PTAG, "skip peripheral " + peripheral.realmGet$btcode() +
                        " because the privilege type " + groupTag.getValue() + " is deleted");
                continue;
            }

            try {

                // The switch also requires the tag in group_tags, which reloadGroupTags derives
                // from privileges. Administrator accepts either the admin or the super-admin tag.
                // Any tag other than these four cases adds nothing.
                switch (groupTag) {
                    case Owner:
                        if (peripheral.isPrivilegeOwner()) {
                            result.add(peripheral);
                        }
                        break;
                    case Guest:
                        if (peripheral.isPrivilegeGuest()) {
                            result.add(peripheral);
                        }
                        break;
                    case Installer:
                        if (peripheral.isPrivilegeInstaller()) {
                            result.add(peripheral);
                        }
                        break;
                    case Administrator:
                        if (peripheral.isPrivilegeAdmin() ||
                                peripheral.isPrivilegeSuperAdmin()) {
                            result.add(peripheral);
                        }
                        break;
                    default:
                        break;
                }
                // The result is re-sorted after each peripheral, so it is in order when returned.
                // Installers are sorted by PeripheralInstallerComparator; every other tag uses
                // compareTo, which orders by name, then description.
                if (groupTag.equals(GroupTags.Installer)) {
                    Collections.sort(result, new PeripheralInstallerComparator());
                } else {
                    Collections.sort(result);
                }
            } catch (Exception e) {
                // An exception from the checks or the sort is logged, and the loop moves on to the
                // next peripheral, keeping what it has collected.
                LogHelperFacade.e(PTAG, "Exception", e);
            }
        }

        return result;
    }

    /**
     * Sends the peripheral to /peripherals/{id}. On success the facade's cached copy is replaced
     * by the server's version before the callback runs. Offline, the callback gets a failure with
     * the no-internet code and localized message and no request is made; with a null callback the
     * method just returns.
     */
    public static void updatePeripheralCallback(Peripheral peripheral, ResponseCallback<Peripheral> callback) {
        final STLFacade facade = STLFacade.getInstance();

        /* this call works only if connection is online */
        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");

            if (null == callback) {
                return;
            }

            final ResponseObject error = new ResponseObject();
            error.error_code = ServerError.No_internet_connection.getCode();
            error.error_message = facade.getContext().getString(R.string.alert_no_internet_connection);

            callback.requestCallback(false, null, error);
            return;
        }

        final String endpoint = "/peripherals/" + peripheral.realmGet$id();
        STLRetrofit.getClient().updatePeripheral(endpoint, facade.authHeaders(), peripheral).enqueue(new STLRCallback<Peripheral>(callback, "updatePeripheralCallback") {

            // The server's peripheral (this parameter shadows the outer one) goes into the cache
            // first, so anything the callback reads from the facade already sees the update.
            @Override
            public void onSuccess(final Peripheral peripheral, final ResponseObject response) {
                facade.updatePeripheralCache(peripheral);
                super.onSuccess(peripheral, response);
            }

            // A retry reruns the whole method with the same peripheral and callback, so the
            // connectivity check is repeated.
            @Override
            public void onRetry() {
                Peripheral.updatePeripheralCallback(peripheral, callback);
            }
        });
    }

    /**
     * Format of the pin code count endpoint; %s takes the btcode.
     */
    private transient static final String peripheral_pin_sync_url = "/peripherals/%s/pin_codes_count";

    /**
     * Log tag shared by the log calls in this class.
     */
    private static final String PTAG = "Peripheral";

    /**
     * Unboxes the stored Boolean, so the flag must be non-null when this is called.
     */
    public boolean isBeingSaved() {
        return realmGet$isBeingSaved();
    }

    public void setBeingSaved(Boolean beingSaved) {
        realmSet$isBeingSaved(beingSaved);
    }

    /**
     * True only when the update info, the installed firmware and its version are all present, the
     * update's version is greater than the installed one, and a received privilege allows
     * OtauPeripheral. Missing data or a missing permission yields false.
     */
    public boolean isFirmwareUpdateNeeded() {
        if (null == realmGet$peripheral_firmware_update() || null == realmGet$peripheral_firmware() ||
                TextUtils.isEmpty(realmGet$peripheral_firmware().getVersion())) {
            return false;
        }

        boolean result = realmGet$peripheral_firmware_update().greater(realmGet$peripheral_firmware().getVersion());
        if (result) {
            return can(PrivilegeAction.OtauPeripheral).can;
        }
        return false;
    }

    /**
     * The update's mandatory flag is consulted only for a needed update; if isFirmwareUpdateNeeded
     * is false, so is this.
     */
    public boolean isFirmwareUpdateMandatory() {
        if (!isFirmwareUpdateNeeded()) {
            return false;
        }
        return realmGet$peripheral_firmware_update().isMandatoryUpgrade();
    }

    /**
     * Reads the begin and end times from settings, with 0 for a missing or unparsable value. An
     * update counts as interrupted when a begin time exists but no end time. Begin 5 with end
     * missing gives true; begin 5 with end 9 gives false; both missing gives false.
     */
    public boolean isFirmwareUpdateBroken() {
        final long otauBegin = getLongPeripheralSettingWithKey("last_otau_begin_time", 0);
        final long otauEnd = getLongPeripheralSettingWithKey("last_otau_end_time", 0);

        return otauBegin > 0 && otauEnd == 0;
    }

    /**
     * GPS tracking is tied to the fleet type code only.
     */
    public boolean isTrackLocationGPSNeeded() {
        return isFleet();
    }

    /**
     * A missing type or an empty code is false; otherwise the code must equal the ENTR code.
     */
    public boolean isENTR() {
        if (null == realmGet$peripheral_type() || TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return realmGet$peripheral_type().getCode().equals(getENTRType());
    }

    /**
     * True for the nine listed codes. A null type is false, and a null code compares false against
     * each constant.
     */
    public boolean hasLed() {
        if (null == realmGet$peripheral_type()) {
            return false;
        }

        final String code = realmGet$peripheral_type().getCode();
        boolean result = PERIPHERAL_TYPE_STEEL.equals(code) ||
                PERIPHERAL_TYPE_STEEL_1C.equals(code) ||
                PERIPHERAL_TYPE_ENTR_BRIDGE.equals(code) ||
                PERIPHERAL_TYPE_CRLOCK.equals(code) ||
                PERIPHERAL_TYPE_LOCK.equals(code) ||
                PERIPHERAL_TYPE_PARKEY.equals(code) ||
                PERIPHERAL_TYPE_KEYPAD.equals(code) ||
                PERIPHERAL_TYPE_WIEGAND.equals(code) ||
                PERIPHERAL_TYPE_PADLOCK.equals(code);
        return result;
    }

    /**
     * Inverted list: every type has a buzzer except the five listed. A present type with a null
     * code therefore counts as having one, while a null type does not.
     */
    public boolean hasBuzzer() {
        if (null == realmGet$peripheral_type()) {
            return false;
        }

        final String code = realmGet$peripheral_type().getCode();
        boolean result = !(
                PERIPHERAL_TYPE_ENTREMATIC.equals(code) ||
                PERIPHERAL_TYPE_GEAR.equals(code) ||
                PERIPHERAL_TYPE_PADLOCK.equals(code) ||
                PERIPHERAL_TYPE_BWG.equals(code) ||
                PERIPHERAL_TYPE_KDE.equals(code)
        );
        return result;
    }

    /**
     * Picks the first available form: name and description joined by a space, then name alone,
     * then description alone, then type name plus the half btcode, then the raw btcode. Example:
     * name Front with desc Door gives Front Door; with both empty and type name Lock, it gives
     * Lock followed by the half btcode.
     */
    public String getPresentationName() {
        if (!TextUtils.isEmpty(realmGet$name()) && !TextUtils.isEmpty(realmGet$desc())) {
            return String.format(Locale.getDefault(), "%s %s", realmGet$name(), realmGet$desc());
        }

        if (!TextUtils.isEmpty(realmGet$name())) {
            return realmGet$name();
        }

        if (!TextUtils.isEmpty(realmGet$desc())) {
            return realmGet$desc();
        }

        if (null != realmGet$peripheral_type() && !TextUtils.isEmpty(realmGet$peripheral_type().getName())) {
            return realmGet$peripheral_type().getName() + " " + BtcodeUtils.toHalfBtcode(realmGet$btcode());
        }

        return realmGet$btcode();
    }

    /**
     * Only a 12-character btcode is split into two groups of six, so AABBCCDDEEFF becomes AABBCC
     * DDEEFF. Null, empty or any other length is returned unchanged.
     */
    public String getBtcodeSeparated() {
        if (TextUtils.isEmpty(realmGet$btcode())) {
            return realmGet$btcode();
        }

        if (realmGet$btcode().length() != 12) {
            return realmGet$btcode();
        }

        return realmGet$btcode().substring(0, 6) + " " + realmGet$btcode().substring(6, 12);
    }

    /**
     * A missing or unparsable autoclose_time reads as -1 and becomes 10. A stored 0 is kept, and
     * that value is what isLatching tests for.
     */
    public Integer getAutocloseTime() {
        int autocloseTime = getIntPeripheralSettingWithKey("autoclose_time");
        if (-1 == autocloseTime) {
            autocloseTime = 10;
        }
        return autocloseTime;
    }

    /**
     * Both delegates check integrated, virtual and stored accessories, so any of the three sources
     * counts.
     */
    @Override
    public boolean hasPairedAccessories() {
        return hasPairedKeypad() || hasPairedTagReader();
    }

    /**
     * Needs installed firmware that reports support_pin equal to 1; no firmware record means
     * unsupported.
     */
    public boolean accessoriesSupported() {

        if (null == realmGet$peripheral_firmware()) {
            return false;
        }

        if (1 != realmGet$peripheral_firmware().support_pin) {
            return false;
        }

        return true;
    }

    /**
     * Builds a fresh list: stored accessories first, then one entry for an integrated keypad, one
     * for an integrated tag reader, then one per slave. The added entries are new unmanaged
     * Accessory objects with fixed btcodes and type codes 50001, 50002 and 50003, so callers tell
     * them apart by type code. Adding to or removing from the returned list leaves the stored
     * accessories list unchanged.
     */
    public List<Accessory> getPairedAccessories() {
        final List<Accessory> result = new ArrayList<Accessory>();

        if (null != realmGet$accessories()) {
            result.addAll(realmGet$accessories());
        }

        if (this.hasIntegratedKeypad()) {
            final Accessory keypad = new Accessory();
            keypad.realmSet$btcode("FFFFFFFFFFFF");
            final PeripheralTypeRef type = new PeripheralTypeRef();
            type.setCode("50001");
            keypad.realmSet$peripheral_type(type);
            result.add(keypad);
        }

        if (this.hasIntegratedTagReader()) {
            final Accessory tag = new Accessory();
            tag.realmSet$btcode("FFFFFFEEEEEE");
            final PeripheralTypeRef type = new PeripheralTypeRef();
            type.setCode("50002");
            tag.realmSet$peripheral_type(type);
            result.add(tag);
        }

        // Each slave becomes an accessory carrying the slave's id and btcode. The peripheral
        // reference is set only when the facade returns the slave, otherwise it stays null.
        if (null != realmGet$slaves() && realmGet$slaves().size() > 0) {
            for (final PeripheralRef peripheralRef : realmGet$slaves()) {
                final Peripheral peripheralSlave = STLFacade.getInstance().getPeripheralWithBtcode(peripheralRef.getBtcode());

                final Accessory slaveAccessory = new Accessory();
                slaveAccessory.realmSet$id(String.valueOf(peripheralRef.getId()));
                slaveAccessory.realmSet$btcode(peripheralRef.getBtcode());
                slaveAccessory.realmSet$peripheral(peripheralSlave != null ? new PeripheralRef(peripheralSlave) : null);
                final PeripheralTypeRef extenderType = new PeripheralTypeRef();
                extenderType.setCode("50003");
                slaveAccessory.realmSet$peripheral_type(extenderType);
                result.add(slaveAccessory);
            }
        }


        return result;
    }

    /**
     * Handle types with a built-in keypad: the legacy handle code and the keypad handle code.
     */
    public boolean hasIntegratedKeypad() {
        return null != realmGet$peripheral_type() &&
                (
                        PERIPHERAL_TYPE_HANDLE_LEGACY.equals(realmGet$peripheral_type().getCode()) ||
                                PERIPHERAL_TYPE_HANDLE_KEYPAD.equals(realmGet$peripheral_type().getCode())
                );
    }

    /**
     * Checked in order: integrated keypad, then the virtual keypad setting, then any stored
     * accessory with the keypad type code. Each stored accessory must carry a peripheral_type,
     * since its code is read directly.
     */
    public boolean hasPairedKeypad() {
        if (this.hasIntegratedKeypad()) {
            return true;
        }

        if (this.isVirtualKeypadEnabled()) {
            return true;
        }

        if (null == realmGet$accessories()) {
            return false;
        }

        for (final Accessory accessory : realmGet$accessories()) {
            if (PERIPHERAL_TYPE_KEYPAD.equals(accessory.realmGet$peripheral_type().getCode())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasIntegratedAccessory() {
        return hasIntegratedKeypad() || hasIntegratedTagReader();
    }

    /**
     * Types with a built-in tag reader: the DL2, handle-tag and cylinder _e codes.
     */
    public boolean hasIntegratedTagReader() {
        return null != realmGet$peripheral_type() &&
                (
                        PERIPHERAL_TYPE_DL2.equals(realmGet$peripheral_type().getCode()) ||
                                PERIPHERAL_TYPE_HANDLE_TAG.equals(realmGet$peripheral_type().getCode()) ||
                                PERIPHERAL_TYPE_CYLINDER_E.equals(realmGet$peripheral_type().getCode())
                );
    }

    /**
     * Same order as hasPairedKeypad, using the vbadge setting and the tag reader type code.
     */
    public boolean hasPairedTagReader() {
        if (this.hasIntegratedTagReader()) {
            return true;
        }

        if (this.isVirtualTagReaderEnabled()) {
            return true;
        }

        if (null == realmGet$accessories()) {
            return false;
        }

        for (final Accessory accessory : realmGet$accessories()) {
            if (PERIPHERAL_TYPE_TAG.equals(accessory.realmGet$peripheral_type().getCode())) {
                return true;
            }
        }

        return false;
    }

    public boolean isVirtualKeypadEnabled() {
        return getBooleanPeripheralSettingWithKey(VIRTUAL_KEYPAD_SETTING_KEY);
    }

    public void setVirtualKeypadEnabled(boolean enabled) {
        setBooleanPeripheralSettingWithKey(VIRTUAL_KEYPAD_SETTING_KEY, enabled);
    }

    /**
     * Reads the vbadge setting; only true or 1 enables it.
     */
    public boolean isVirtualTagReaderEnabled() {
        return getBooleanPeripheralSettingWithKey("vbadge");
    }

    /**
     * Latching means autoclose_time reads as 0, which includes a stored false. A missing or
     * unparsable value reads as -1 and is not latching.
     */
    public boolean isLatching() {
        return getIntPeripheralSettingWithKey("autoclose_time") == 0;
    }

    public boolean supportAutoOpen() {
        return getBooleanPeripheralSettingWithKey("support_auto_open");
    }

    public boolean supportTocToc() {
        return getBooleanPeripheralSettingWithKey("support_toc_toc");
    }

    /**
     * Pin sync is offered when any keypad or tag reader source exists, whether integrated, virtual
     * or paired.
     */
    public boolean supportPinSync() {
        if (this.hasPairedKeypad() || this.hasPairedTagReader()) {
            return true;
        }
        return false;
    }

    /**
     * Needs a memory setting with room for at least one access log entry; with no memory setting
     * there is no sync.
     */
    public boolean supportAccessLogSync() {
        if (null == realmGet$memory_setting()) {
            return false;
        }

        return realmGet$memory_setting().getMaxAccessLogEntries() > 0;
    }

    /**
     * With a code present, the answer is isSteel, which covers three codes.
     */
    public boolean supportPeripheralModes() {

        if (null == realmGet$peripheral_type() || null == realmGet$peripheral_type().getCode()) {
            return false;
        }

        return isSteel();
    }

    /**
     * Returns the raw value of the first peripheral_mode entry, or an empty string when settings
     * or the entry are missing.
     */
    public String getPeripheralMode() {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return "";
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(PERIPHERAL_MODE_SETTING_KEY)) {
                return peripheralSetting.realmGet$value();
            }
        }

        return "";
    }

    /**
     * Changes only existing peripheral_mode entries on this object. With no entry nothing is
     * added, and neither PeripheralDAO nor the server is called, unlike
     * setStringPeripheralSettingWithKey.
     */
    public void setPeripheralMode(String value) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(PERIPHERAL_MODE_SETTING_KEY)) {
                peripheralSetting.realmSet$value(value);
            }
        }

    }

    public boolean isOwnerPostPrivilegeEnabled() {
        return getBooleanPeripheralSettingWithKey(OWNER_POST_PRIVILEGE_ENABLED_SETTING_KEY, true);
    }

    public void setOwnerPostPrivilegeEnabled(final boolean enable) {
        setBooleanPeripheralSettingWithKey(OWNER_POST_PRIVILEGE_ENABLED_SETTING_KEY, enable);
    }

    public boolean isOwnerPostPrivilegePush() {
        return getBooleanPeripheralSettingWithKey(OWNER_POST_PRIVILEGE_PUSH_SETTING_KEY, false);
    }

    public void setOwnerPostPrivilegePush(final boolean enable) {
        setBooleanPeripheralSettingWithKey(OWNER_POST_PRIVILEGE_PUSH_SETTING_KEY, enable);
    }

    /**
     * Returns the raw setting text, so callers get whatever form was stored, such as 1, 0, true or
     * false; 0 when absent.
     */
    public String getVirtualKeypadEnabledSetting() {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return "0";
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(getVirtualKeypadSettingKey())) {
                return peripheralSetting.realmGet$value();
            }
        }
        return "0";
    }

    /**
     * A setting whose stored value is null counts as absent, because the lookup returns null in
     * both cases.
     */
    public boolean hasPeripheralSettingWithKey(String key) {
        return getPeripheralSettingWithKey(key, null) != null;
    }

    /**
     * Linear search that returns the value of the first entry whose key matches exactly.
     */
    public String getPeripheralSettingWithKey(String key, String defaultValue) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return defaultValue;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(key)) {
                return peripheralSetting.realmGet$value();
            }
        }

        return defaultValue;
    }

    public boolean getBooleanPeripheralSettingWithKey(String key) {
        return getBooleanPeripheralSettingWithKey(key, false);
    }

    /**
     * Only the texts true and 1 read as true; any other stored value, including TRUE or yes, reads
     * as false. The default applies only when the key is missing.
     */
    public boolean getBooleanPeripheralSettingWithKey(String key, boolean defaultValue) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return defaultValue;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(key)) {
                return "true".equals(peripheralSetting.realmGet$value()) || "1".equals(peripheralSetting.realmGet$value());
            }
        }

        return defaultValue;
    }

    public int getIntPeripheralSettingWithKey(String key) {
        return getIntPeripheralSettingWithKey(key, -1);
    }

    /**
     * Converts the first matching entry: true gives 1, false gives 0, numeric text is parsed (7
     * gives 7), and anything else returns the default. Unlike the long version, an unparsable
     * match ends the search instead of checking later entries.
     */
    public int getIntPeripheralSettingWithKey(String key, int defaultValue) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return defaultValue;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(key)) {
                if ("true".equals(peripheralSetting.realmGet$value())) {
                    return 1;
                } else if ("false".equals(peripheralSetting.realmGet$value())) {
                    return 0;
                } else {
                    try {
                        return Integer.parseInt(peripheralSetting.realmGet$value());
                    } catch (NumberFormatException e) {
                        return defaultValue;
                    }
                }
            }
        }

        return defaultValue;
    }

    /**
     * -1 is the default when the key is missing or cannot be read.
     */
    public long getLongPeripheralSettingWithKey(String key) {
        return getLongPeripheralSettingWithKey(key, -1);
    }

    /**
     * Parses the first matching value that can be read. A decimal is truncated at the point, so
     * 12.9 gives 12 and -3.5 gives -3; other unparsable matches let the search continue with later
     * entries.
     */
    public long getLongPeripheralSettingWithKey(String key, long defaultValue) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return defaultValue;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(key)) {
                try {
                    return Long.parseLong(peripheralSetting.realmGet$value());
                } catch (Exception e) {
                    /* a decimal value is truncated, anything else keeps looking */
                    if (null != peripheralSetting.realmGet$value() && peripheralSetting.realmGet$value().contains(".")) {
                        // Only the text before the first point is parsed: 1.2.3 gives 1, while a.b
                        // or .5 fail and return the default at once.
                        try {
                            return Long.parseLong(peripheralSetting.realmGet$value().split("\\.")[0]);
                        } catch (Exception ex) {
                            return defaultValue;
                        }
                    }
                }
            }
        }

        return defaultValue;
    }

    public String getStringPeripheralSettingWithKey(String key) {
        return getStringPeripheralSettingWithKey(key, null);
    }

    /**
     * Returns the raw text; with the one-argument overload the result is null when the key is
     * absent.
     */
    public String getStringPeripheralSettingWithKey(String key, String defaultValue) {
        if (null == realmGet$peripheral_settings() || realmGet$peripheral_settings().size() <= 0) {
            return defaultValue;
        }

        for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
            if (peripheralSetting.realmGet$setting().equals(key)) {
                return peripheralSetting.realmGet$value();
            }
        }

        return defaultValue;
    }

    /**
     * Booleans are stored as 1 or 0, which both the boolean and the int readers understand.
     */
    public void setBooleanPeripheralSettingWithKey(String key, boolean value) {
        setStringPeripheralSettingWithKey(key, value ? "1" : "0");
    }

    public void setIntPeripheralSettingWithKey(String key, int value) {
        setStringPeripheralSettingWithKey(key, String.valueOf(value));
    }

    public void setLongPeripheralSettingWithKey(String key, long value) {
        setStringPeripheralSettingWithKey(key, String.valueOf(value));
    }

    /**
     * Sends a new key to the server and passes no callback.
     */
    public void setStringPeripheralSettingWithKey(String key, String value) {
        setStringPeripheralSettingWithKey(key, value, true, null);
    }

    public void setStringPeripheralSettingWithKey(String key, String value,
                                                  ResponseCallback<PeripheralSettings> callback) {
        setStringPeripheralSettingWithKey(key, value, true, callback);
    }

    /**
     * Writes one setting along three paths. An existing key is only stored through PeripheralDAO
     * and reported as success, even with updateServer true. A new key with updateServer false is
     * stored locally the same way. Otherwise it is sent by PeripheralSettings.put with method 1,
     * and the local list is replaced by the server's list on success. An empty or null key does
     * nothing and the callback is not called.
     */
    public void setStringPeripheralSettingWithKey(String key, String value,
                                                  boolean updateServer,
                                                  ResponseCallback<PeripheralSettings> callback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (null != realmGet$peripheral_settings()) {
            for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
                if (peripheralSetting.getSetting().equals(key)) {
                    PeripheralDAO.storePeripheralSetting(realmGet$btcode(), key, value);

                    if (null != callback) {
                        callback.requestCallback(true, null, null);
                    }

                    return;
                }
            }
        }


        if (!updateServer) {
            PeripheralDAO.storePeripheralSetting(realmGet$btcode(), key, value);

            if (null != callback) {
                callback.requestCallback(true, null, null);
            }

            return;
        }

        // The new setting is not stored locally before the request, so readers see it only after a
        // successful reply stores the returned list.
        final PeripheralSetting newOne = new PeripheralSetting(key, value);
        final int method = 1;

        // The server's success flag, settings and response pass straight to the callback, so a
        // failure reaches it with whatever PeripheralSettings.put supplies.
        PeripheralSettings.put(realmGet$btcode(), newOne, method, (isSuccess, peripheralSettings, responseObject) -> {
            if (isSuccess && null != peripheralSettings && null != peripheralSettings.list) {
                PeripheralDAO.storePeripheralSettings(realmGet$btcode(), peripheralSettings.list);
            }

            if (null != callback) {
                callback.requestCallback(isSuccess,
                        peripheralSettings,
                        responseObject);
            }
        });
    }

    /**
     * Converts the value with String.valueOf and takes the shared path, so 42 is stored and sent
     * as the text 42.
     */
    public void putLongPeripheralSettingWithKeyCallback(final String key, final long value,
                                                        final ResponseCallback<PeripheralSettings> callback) {
        putStringPeripheralSettingWithKeyCallback(key, String.valueOf(value), callback);
    }

    /**
     * Contacts the server unless the key or value is empty; in that case the callback gets a
     * failure with no data. An existing key is first written locally and sent with method 0. A new
     * key is sent with method 1 and stored only from the reply.
     */
    public void putStringPeripheralSettingWithKeyCallback(final String key, final String value,
                                                          final ResponseCallback<PeripheralSettings> callback) {
        if (TextUtils.isEmpty(key)) {
            if (null != callback) {
                callback.requestCallback(false, null, null);
            }
            return;
        }

        if (TextUtils.isEmpty(value)) {
            if (null != callback) {
                callback.requestCallback(false, null, null);
            }
            return;
        }

        int jsonMethod = 1;

        // The loop does not stop at the first match, so duplicate keys each trigger a local store
        // of the same value.
        if (null != realmGet$peripheral_settings()) {
            for (final PeripheralSetting peripheralSetting : realmGet$peripheral_settings()) {
                if (peripheralSetting.realmGet$setting().equals(key)) {
                    /* update local db */
                    PeripheralDAO.storePeripheralSetting(realmGet$btcode(), key, value);
                    jsonMethod = 0;
                }
            }
        }

        final PeripheralSetting newOne = new PeripheralSetting(key, value);

        PeripheralSettings.put(realmGet$btcode(), newOne, jsonMethod, (isSuccess, peripheralSettings, responseObject) -> {
            // The local copy is replaced only by a non-empty list, so an empty successful reply
            // leaves the local settings unchanged.
            if (isSuccess && null != peripheralSettings && null != peripheralSettings.list && !peripheralSettings.list.isEmpty()) {
                PeripheralDAO.storePeripheralSettings(realmGet$btcode(), peripheralSettings.list);
            }

            if (null != callback) {
                callback.requestCallback(isSuccess,
                        peripheralSettings,
                        responseObject);
            }
        });
    }

    /**
     * Stores the whole batch locally before sending, so local reads see the new values even if the
     * request then fails. The empty case invokes the callback directly, so a callback must be
     * passed.
     */
    public void putPeripheralSettingsCallback(List<PeripheralSetting> settings,
                                              ResponseCallback<PeripheralSettings> callback) {
        if (settings.isEmpty()) {
            /* nothing to do here */
            callback.requestCallback(false, null, null);
            return;
        }

        PeripheralDAO.storePeripheralSettings(realmGet$btcode(), settings);

        PeripheralSettings.put(realmGet$btcode(), settings, callback);
    }

    /**
     * Without groups, the live sent_privileges list itself is returned, so changing it changes
     * this peripheral. With groups, a new list holds this peripheral's sent privileges followed by
     * those of each cached group. An empty sent_privileges list is created first when none exists.
     */
    public List<Privilege> getAllSentPrivileges() {
        if (null == realmGet$sent_privileges()) {
            realmSet$sent_privileges(new RealmList<Privilege>());
        }

        if (null == realmGet$peripheral_groups() || realmGet$peripheral_groups().size() == 0) {
            return realmGet$sent_privileges();
        }

        // Copying keeps the group privileges out of this peripheral's own sent_privileges list.
        final List<Privilege> result = new ArrayList<>(realmGet$sent_privileges());

        final STLFacade facade = STLFacade.getInstance();
        for (final PeripheralGroupRef peripheralGroupRef : realmGet$peripheral_groups()) {
            List<Privilege> allSentPeripheralPrivilegeOnGroup = null;
            PeripheralGroup peripheralGroup = facade.getPeripheralGroupWithTag(peripheralGroupRef.getTag());

            /* the group may not be cached */
            if (peripheralGroup != null) {
                allSentPeripheralPrivilegeOnGroup = peripheralGroup.getSentPrivileges();
                if (allSentPeripheralPrivilegeOnGroup != null) {
                    result.addAll(allSentPeripheralPrivilegeOnGroup);
                }
            }
        }

        return result;
    }

    /**
     * Returns received privileges sent by someone else. Entries with no sender, or sent by the
     * current user, are skipped. No logged-in user, a user without id, or no privileges give an
     * empty list.
     */
    public List<Privilege> getAllReceivedPrivileges() {
        ArrayList<Privilege> result = new ArrayList<>();

        final User currentUser = STLFacade.getInstance().getUser();

        if (null == currentUser || null == currentUser.realmGet$id()) {
            return result;
        }

        if (null == realmGet$privileges()) {
            return result;
        }

        // The user id is kept as text and parsed here so it can be compared with the numeric
        // sender_id.
        int currentUserId = Integer.parseInt(currentUser.realmGet$id());

        for (final Privilege privilege : realmGet$privileges()) {
            if (privilege.realmGet$sender_id() == null || privilege.realmGet$sender_id() == currentUserId) {
                continue;
            }

            result.add(privilege);
        }

        return result;
    }

    /**
     * Covers four type codes: the three from isSteel plus the battery 1C code that only isSteel1C
     * checks.
     */
    public boolean isSteelFamily() {
        return isSteel() || isSteelBattery() || isSteel1C();
    }

    /**
     * Includes the 1C and battery codes as well as the base code.
     */
    public boolean isSteel() {
        return null != realmGet$peripheral_type() &&
                !TextUtils.isEmpty(realmGet$peripheral_type().getCode()) &&
                (PERIPHERAL_TYPE_STEEL.equals(realmGet$peripheral_type().getCode()) ||
                        PERIPHERAL_TYPE_STEEL_1C.equals(realmGet$peripheral_type().getCode()) ||
                        PERIPHERAL_TYPE_STEEL_BATTERY.equals(realmGet$peripheral_type().getCode()));
    }

    /**
     * Each single-type check below has the same shape: no type or an empty code is false,
     * otherwise the code must equal one constant exactly.
     */
    public boolean isUlock() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_ULOCK.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isSafe() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_SAFE.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isParkey() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_PARKEY.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isNear() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_NEAR.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isWittkopp() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_WITTKOPP.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isZTF() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_ZTF.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isKeypad() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_KEYPAD.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isFob() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_FOB.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isLightDimm() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_LIGHT_DIMM.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isCemo() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_CEMO.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isSteelBattery() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_STEEL_BATTERY.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isMifareReader() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_MIFARE.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isTagReader() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_TAG.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isWiegand() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_WIEGAND.equals(realmGet$peripheral_type().getCode());
    }

    /**
     * Two codes: the 1C code and its battery variant.
     */
    public boolean isSteel1C() {
        return null != realmGet$peripheral_type() &&
                !TextUtils.isEmpty(realmGet$peripheral_type().getCode()) &&
                (PERIPHERAL_TYPE_STEEL_1C.equals(realmGet$peripheral_type().getCode()) ||
                        PERIPHERAL_TYPE_STEEL_1C_BATTERY.equals(realmGet$peripheral_type().getCode()));
    }

    public boolean isS2R() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_S2R.equals(realmGet$peripheral_type().getCode());
    }

    /**
     * Matches any of the three handle codes returned by the static getters.
     */
    public boolean isHandle() {
        return null != realmGet$peripheral_type() &&
                !TextUtils.isEmpty(realmGet$peripheral_type().getCode()) &&
                (getHandleType().equals(realmGet$peripheral_type().getCode()) ||
                        getHandleKeybType().equals(realmGet$peripheral_type().getCode()) ||
                        getHandleTagType().equals(realmGet$peripheral_type().getCode()));
    }

    public boolean isHandleKeypad() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_HANDLE_KEYPAD.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isHandleTag() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_HANDLE_TAG.equals(realmGet$peripheral_type().getCode());
    }

    /**
     * Matches the plain, _e and v2 cylinder codes.
     */
    public boolean isCylinder() {
        return null != realmGet$peripheral_type() &&
                !TextUtils.isEmpty(realmGet$peripheral_type().getCode()) &&
                (PERIPHERAL_TYPE_CYLINDER.equals(realmGet$peripheral_type().getCode()) ||
                        PERIPHERAL_TYPE_CYLINDER_E.equals(realmGet$peripheral_type().getCode()) ||
                        PERIPHERAL_TYPE_CYLINDER_V2.equals(realmGet$peripheral_type().getCode()));
    }

    public boolean isCRLock() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_CRLOCK.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isEntrematic() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_ENTREMATIC.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isGear() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_GEAR.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isUFOe() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_UFOE.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isLock() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_LOCK.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isGivik() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_GIVIK.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isGearA() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_GEAR_A.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isGearR() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_GEAR_R.equals(realmGet$peripheral_type().getCode());
    }

    /**
     * Fleet means the sam type code.
     */
    public boolean isFleet() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_SAM.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isLocker() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_LOCKER.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isTagPresence() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_TAG_PRESENCE.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isDriver() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_DRIVER.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isPadlock() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_PADLOCK.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isCRLockM() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_CRLOCK_M.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isKDE() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_KDE.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isTPS() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_TPS.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isBWG() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_BWG.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isNRS() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_NRS.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isDL2() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_DL2.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isNello() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }

        return PERIPHERAL_TYPE_NELLO.equals(realmGet$peripheral_type().getCode());
    }

    public boolean isTimLocker() {
        if (null == realmGet$peripheral_type() ||
                TextUtils.isEmpty(realmGet$peripheral_type().getCode())) {
            return false;
        }
        return PERIPHERAL_TYPE_TIM_LOCKER.equals(realmGet$peripheral_type().getCode());
    }

    public String getBtcode() {
        return realmGet$btcode();
    }

    public void setBtcode(String btcode) {
        realmSet$btcode(btcode);
    }

    public String getExternalId() {
        return realmGet$external_id();
    }

    public void setExternalId(String externalId) {
        realmSet$external_id(externalId);
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(final Integer id) {
        realmSet$id(id);
    }

    /**
     * Returns a new unmanaged list of plain strings copied from group_tags, so changes to it do
     * not reach the stored tags; group_tags must be non-null here.
     */
    public RealmList<String> getGroup_tags() {
        RealmList<String> result = new RealmList<>();

        for (final RealmString realmString : realmGet$group_tags()) {
            result.add(realmString.getValue());
        }

        return result;
    }

    /**
     * Replaces group_tags with a new list wrapping each string; the next reloadGroupTags rebuilds
     * the list from privileges and discards these values.
     */
    public void setGroupTags(final List<String> groupTags) {
        final RealmList<RealmString> list = new RealmList<>();

        for (final String value : groupTags) {
            list.add(new RealmString(value));
        }

        realmSet$group_tags(list);
    }

    public Integer getStatus() {
        return realmGet$status();
    }

    public void setStatus(Integer status) {
        realmSet$status(status);
    }

    public RealmList<ScanToOpen> getQrcodes() {
        return realmGet$qrcodes();
    }

    public void setQrcodes(final RealmList<ScanToOpen> qrcodes) {
        realmSet$qrcodes(qrcodes);
    }

    public String getPuk() {
        return realmGet$puk();
    }

    public void setPuk(String puk) {
        realmSet$puk(puk);
    }

    /**
     * A null btcode gives an empty string instead of reaching BtcodeUtils.
     */
    public String getHalfBtcode() {
        if (realmGet$btcode() == null) {
            return "";
        }
        return BtcodeUtils.toHalfBtcode(realmGet$btcode());
    }

    public String getLot() {
        return realmGet$lot();
    }

    public String getSecretCode() {
        return realmGet$secret_code();
    }

    public void setSecretCode(String secretCode) {
        realmSet$secret_code(secretCode);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getColorTag() {
        return realmGet$color_tag();
    }

    public void setColorTag(String colorTag) {
        realmSet$color_tag(colorTag);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public String getEnabled() {
        return realmGet$enabled();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public RealmList<PeripheralGroupRef> getPeripheralGroups() {
        return realmGet$peripheral_groups();
    }

    public void setPeripheralGroups(final RealmList<PeripheralGroupRef> peripheralGroups) {
        realmSet$peripheral_groups(peripheralGroups);
    }

    public PeripheralTypeRef getPeripheralType() {
        return realmGet$peripheral_type();
    }

    public void setPeripheralType(PeripheralTypeRef peripheral_type) {
        realmSet$peripheral_type(peripheral_type);
    }

    public Firmware getPeripheralFirmware() {
        return realmGet$peripheral_firmware();
    }

    public void setPeripheralFirmware(Firmware peripheral_firmware) {
        realmSet$peripheral_firmware(peripheral_firmware);
    }

    public String getTimeZoneRaw() {
        return realmGet$time_zone();
    }

    public void setTimeZoneRaw(String timeZone) {
        realmSet$time_zone(timeZone);
    }

    public PinSync getPinSync() {
        return realmGet$pin_sync();
    }

    public void setPinSync(PinSync pin_sync) {
        realmSet$pin_sync(pin_sync);
    }

    public Integer getAutoOpen() {
        return realmGet$auto_open();
    }

    public void setAutoOpen(Integer autoOpen) {
        realmSet$auto_open(autoOpen);
    }

    public Integer getKnockKnock() {
        return realmGet$knock_knock();
    }

    public void setKnockKnock(Integer knockKnock) {
        realmSet$knock_knock(knockKnock);
    }

    public Integer getTwistAndOpen() {
        return realmGet$twist_and_open();
    }

    public void setTwistAndOpen(Integer twistAndOpen) {
        realmSet$twist_and_open(twistAndOpen);
    }

    public Integer getShakeAndOpen() {
        return realmGet$shake_and_open();
    }

    public void setShakeAndOpen(Integer shakeAndOpen) {
        realmSet$shake_and_open(shakeAndOpen);
    }

    public RealmList<PeripheralRef> getSlaves() {
        return realmGet$slaves();
    }

    public void setSlaves(RealmList<PeripheralRef> slaves) {
        realmSet$slaves(slaves);
    }

    public String getPeripheralFirmwareVersion() {
        return realmGet$peripheral_firmware_version();
    }

    public void setPeripheralFirmwareVersion(String peripheral_firmware_version) {
        realmSet$peripheral_firmware_version(peripheral_firmware_version);
    }

    public PeripheralBattery getBattery() {
        return realmGet$battery();
    }

    public void setBattery(PeripheralBattery battery) {
        realmSet$battery(battery);
    }

    public Integer getPlaceId() {
        return realmGet$place_id();
    }

    public void setPlaceId(Integer placeId) {
        realmSet$place_id(placeId);
    }

    public RealmList<PeripheralSetting> getPeripheralSettings() {
        return realmGet$peripheral_settings();
    }

    public void setPeripheralSettings(final RealmList<PeripheralSetting> peripheralSettings) {
        realmSet$peripheral_settings(peripheralSettings);
    }

    public RealmList<Accessory> getAccessories() {
        return realmGet$accessories();
    }

    public void setAccessories(final RealmList<Accessory> accessories) {
        realmSet$accessories(accessories);
    }

    public Long getEditTime() {
        return realmGet$edit_time();
    }

    public void setEditTime(Long editTime) {
        realmSet$edit_time(editTime);
    }

    /**
     * Writes the edit time through PeripheralDAO by btcode rather than setting the field on this
     * object.
     */
    public void storeEditTime(Long editTime) {
        PeripheralDAO.storeEditTime(this.realmGet$btcode(), editTime);
    }


    /**
     * Hashes the concatenated text of id, btcode and lot, where null parts appear as null.
     * Example: id 7, btcode AB and no lot hash the string 7ABnull.
     */
    @Override
    public int hashCode() {
        return (this.realmGet$id() + this.realmGet$btcode() + this.getLot()).hashCode();
    }

    public PeripheralVersion getPeripheralVersion() {
        return realmGet$peripheral_version();
    }

    /**
     * Fallback chain: the version object's code, then the home code when that object has no code.
     * Without a version object it uses the raw peripheral_version_code, then the home code when
     * that is null too.
     */
    public String getPeripheralVersionCode() {
        if (null != realmGet$peripheral_version()) {
            if (null != realmGet$peripheral_version().realmGet$code()) {
                return realmGet$peripheral_version().realmGet$code();
            } else {
                return getPeripheralVersionCodeHome();
            }
        } else {
            if (null != realmGet$peripheral_version_code()) {
                return realmGet$peripheral_version_code();
            } else {
                return getPeripheralVersionCodeHome();
            }
        }
    }

    public boolean isDiscovered() {
        return realmGet$discovered();
    }

    public void setDiscovered(boolean discovered) {
        realmSet$discovered(discovered);
    }

    public boolean isIdle() {
        return realmGet$idle();
    }

    public void setIdle(boolean hasBeenRejected) {
        realmSet$idle(hasBeenRejected);
    }

    public MemorySetting getMemorySetting() {
        return realmGet$memory_setting();
    }

    public void setMemorySetting(final MemorySetting memory_setting) {
        realmSet$memory_setting(memory_setting);
    }

    /**
     * True when any stored scan-to-open configuration is semi-automatic; no list means false.
     */
    public boolean hasSemiAutoConfiguration() {
        if (null == getQrcodes()) {
            return false;
        }

        for (final ScanToOpen scanToOpen : getQrcodes()) {
            if (scanToOpen.isTypeSemiAuto()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Supported for the ENTR type regardless of firmware, or for any type whose firmware reports
     * support_pin equal to 1. A type without a code is never supported.
     */
    public boolean isPinPukSupported() {
        return (
                (null != realmGet$peripheral_type() && null != realmGet$peripheral_type().getCode()) &&
                        (
                                realmGet$peripheral_type().getCode().equals(getENTRType()) ||
                                        (
                                                null != realmGet$peripheral_firmware() &&
                                                        1 == realmGet$peripheral_firmware().support_pin
                                        )
                        )
        );
    }

    /**
     * Six types are excluded; every other type, including a missing one, supports auto close.
     */
    public boolean isAutoCloseSupported() {
        if (isGearA()) {
            return false;
        }

        if (isGearR()) {
            return false;
        }

        if (isKDE()) {
            return false;
        }

        if (isGivik()) {
            return false;
        }

        if (isS2R()) {
            return false;
        }

        if (isFleet()) {
            return false;
        }

        return true;
    }

    /**
     * Only the listed families support latching; unlike isAutoCloseSupported, a missing type gives
     * false.
     */
    public boolean isLatchingSupported() {
        return isSteelFamily()
                || isUlock()
                || isZTF()
                || isLightDimm()
                || isCemo()
                || isEntrematic()
                || isS2R()
                || isLocker();
    }

    /**
     * Excludes the plain gear, lock and KDE codes; the GEAR_A and GEAR_R codes stay supported
     * here.
     */
    public boolean isAutocloseTimeSupported() {
        if (isGear()) {
            return false;
        }

        if (isLock()) {
            return false;
        }

        if (isKDE()) {
            return false;
        }
        return true;
    }

    /**
     * Loads the group from PeripheralGroupDAO only when this peripheral references that id; an
     * unreferenced id returns null without a lookup.
     */
    public PeripheralGroup peripheralGroupWithId(int peripheral_group_id) {
        PeripheralGroup result = null;
        for (PeripheralGroupRef peripheral_group_ref : realmGet$peripheral_groups()) {
            if (peripheral_group_ref.getId() == peripheral_group_id) {
                return PeripheralGroupDAO.find(peripheral_group_ref.getId());
            }
        }
        return result;
    }


    /**
     * Resolves master_peripheral_id through the facade; no master id gives null without a lookup.
     */
    public Peripheral getMasterPeripheral() {
        if (null == realmGet$master_peripheral_id()) {
            return null;
        }
        return STLFacade.getInstance().getPeripheralWithId(realmGet$master_peripheral_id());
    }

    /**
     * Partial means id and enabled are present but the received privileges list is null.
     */
    public boolean isPartial() {
        return (
                realmGet$privileges() == null &&
                        realmGet$enabled() != null &&
                        realmGet$id() != null);
    }

    public boolean isAutoOpenEnabled() {
        return realmGet$auto_open() != null && realmGet$auto_open() == 1;
    }

    /**
     * A missing proximity reads as 3.
     */
    public int getAutoOpenProximity() {
        return null == realmGet$auto_open_proximity() ? 3 : realmGet$auto_open_proximity();
    }

    public void setAutoOpenProximity(final Integer autoOpenProximity) {
        realmSet$auto_open_proximity(autoOpenProximity);
    }

    public boolean isTocTocEnabled() {
        if (null == realmGet$knock_knock()) {
            return false;
        }
        return realmGet$knock_knock() == 1;
    }

    public boolean isTwistAndOpenEnabled() {
        if (null == realmGet$twist_and_open()) {
            return false;
        }
        return realmGet$twist_and_open() == 1;
    }

    public boolean isShakeAndOpenEnabled() {
        if (null == realmGet$shake_and_open()) {
            return false;
        }
        return realmGet$shake_and_open() == 1;
    }

    /**
     * Tags and statuses are compared exactly, and the first matching privilege ends the search.
     */
    public boolean haveOnePendingReset() {
        // check if an administrator or owner privilege has a pending reset
        if (null == realmGet$privileges()) {
            return false;
        }

        for (Privilege privilege : realmGet$privileges()) {
            if (
                    (privilege.realmGet$group_tag().equals(GroupTags.Administrator.getValue()) &&
                            privilege.realmGet$status().equals(PrivilegeStatus.PrivilegeStatusPendingReset.getValue())) ||
                            (privilege.realmGet$group_tag().equals(GroupTags.Owner.getValue()) &&
                                    privilege.realmGet$status().equals(PrivilegeStatus.PrivilegeStatusPendingReset.getValue()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the status equals PeripheralStatusAdded; a null status is false, here and in the
     * three checks below.
     */
    public boolean isAdded() {
        return (this.realmGet$status() != null) && (this.realmGet$status() == PeripheralStatus.PeripheralStatusAdded.getValue());
    }

    /**
     * True when the status equals PeripheralStatusUninstalled.
     */
    public boolean isUsed() {
        return (this.realmGet$status() != null) && (this.realmGet$status() == PeripheralStatus.PeripheralStatusUninstalled.getValue());
    }

    /**
     * True when the status equals PeripheralStatusInstalling.
     */
    public boolean isActive() {
        return (this.realmGet$status() != null) && (this.realmGet$status() == PeripheralStatus.PeripheralStatusInstalling.getValue());
    }

    /**
     * True when the status equals PeripheralStatusInstalled.
     */
    public boolean isTested() {
        return (this.realmGet$status() != null) && (this.realmGet$status() == PeripheralStatus.PeripheralStatusInstalled.getValue());
    }

    public boolean isEnabled() {
        return null != realmGet$enabled() && realmGet$enabled().equals("1");
    }

    public void setEnabled(final String enabled) {
        realmSet$enabled(enabled);
    }

    public boolean hasAdmin() {
        return null != realmGet$has_admin() && realmGet$has_admin() == 1;
    }

    public void setHasAdmin(boolean hasAdmin) {
        realmSet$has_admin(hasAdmin ? 1 : 0);
    }

    /**
     * Orders by name, then description, both ignoring case, each compared only when both sides
     * have it. A peripheral with neither name nor description compares equal to any other.
     * Example: Alpha against beta is negative; equal names fall through to descriptions, and if
     * those match or are missing the result is 0.
     */
    @Override
    public int compareTo(Peripheral peripheral) {

        if (this.realmGet$name() == null && this.realmGet$desc() == null) {
            return 0;
        }

        if (this.realmGet$name() != null && peripheral.realmGet$name() != null) {
            int nameComparisonResult = this.realmGet$name().compareToIgnoreCase(peripheral.realmGet$name());
            if (nameComparisonResult != 0) {
                return nameComparisonResult;
            }
        }

        if (this.realmGet$desc() != null && peripheral.realmGet$desc() != null) {
            int descComparisonResult = this.realmGet$desc().compareToIgnoreCase(peripheral.realmGet$desc());
            if (descComparisonResult != 0) {
                return descComparisonResult;
            }
        }
        return 0;

    }


    /**
     * The match is looked up and removed among sent_privileges; the privileges list is left
     * unchanged. A privilege with a null user id is skipped. Group tags are compared
     * case-sensitively.
     */
    public Privilege removePrivilegeWithUserIdAndGroup(String privilegeUserId, String groupTag) {
        // Stays null when nothing matches; the loop stops at the first match, so only one entry is
        // removed.
        Privilege result = null;

        if (privilegeUserId == null) {
            LogHelperFacade.e(PTAG, "userId not valid");
            return result;
        }

        if (null == realmGet$sent_privileges()) {
            return result;
        }

        for (Privilege privilege : this.realmGet$sent_privileges()) {
            if (privilege.realmGet$user_id() == null) {
                LogHelperFacade.w(PTAG, "privilege with null userId");
                continue;
            }
            // The group tag is read directly, so each sent privilege that has a user id must also
            // carry a group tag.
            if (privilege.realmGet$user_id().equals(privilegeUserId) &&
                    privilege.realmGet$group_tag().equals(groupTag)) {
                result = privilege;
                break;
            }
        }

        if (result != null) {
            if (realmGet$sent_privileges() != null) {
                realmGet$sent_privileges().remove(result);
                LogHelperFacade.d(PTAG, "removed privilege from sentPrivileges");
            } else {
                LogHelperFacade.e(PTAG, "ILLEGAL STATE: sent_privileges null");
            }
        }

        if (result == null) {
            LogHelperFacade.d(PTAG, "cannot found privilege to remove");
        }

        return result;
    }

    /**
     * Counts sent privileges whose tag equals groupTag exactly, case included; received privileges
     * are not counted, and sent_privileges must be non-null here.
     */
    public int countPrivilegesForGroupTag(String groupTag) {
        int result = 0;

        List<Privilege> sentPrivileges = this.realmGet$sent_privileges();

        for (Privilege privilege : sentPrivileges) {
            if (privilege.realmGet$group_tag().equals(groupTag)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Adds the active and pending guest counters from the statistics, so 2 active and 1 pending
     * give 3; without statistics the result is 0.
     */
    public int getOwnerInvites() {
        int result = 0;

        if (null != this.realmGet$peripheral_statistics()) {
            result += this.realmGet$peripheral_statistics().realmGet$counters().realmGet$guest().realmGet$active();
            result += this.realmGet$peripheral_statistics().realmGet$counters().realmGet$guest().realmGet$pending();
        }

        return result;
    }

    /**
     * Goes through getAllSentPrivileges, so guests invited on this peripheral's groups count too.
     */
    public boolean hasGuests() {
        boolean result = false;
        for (Privilege privilege : getAllSentPrivileges()) {
            if (privilege.isPrivilegeGuest()) {
                return true;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "Peripheral{" +
                "id=" + realmGet$id() +
                ", btcode='" + realmGet$btcode() + '\'' +
                ", lot='" + realmGet$lot() + '\'' +
                ", secret_code='" + realmGet$secret_code() + '\'' +
                ", sent_privileges=" + realmGet$sent_privileges() +
                ", privileges=" + realmGet$privileges() +
                ", group_tags=" + realmGet$group_tags() +
                ", status=" + realmGet$status() +
                ", insert_time='" + realmGet$insert_time() + '\'' +
                ", activation_time='" + realmGet$activation_time() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", desc='" + realmGet$desc() + '\'' +
                ", address='" + realmGet$address() + '\'' +
                ", latitude=" + realmGet$latitude() +
                ", longitude=" + realmGet$longitude() +
                ", enabled='" + realmGet$enabled() + '\'' +
                '}';
    }

    /**
     * Equality rests on the server id alone: true when the other object's id is non-null and equal
     * to this one's.
     */
    @Override
    public boolean equals(final Object o) {
        final Peripheral otherPeripheral = (Peripheral) o;

        return null != otherPeripheral.realmGet$id() && otherPeripheral.realmGet$id().equals(this.realmGet$id());
    }

    public String getActivationTime() {
        return realmGet$activation_time();
    }

    /**
     * Posts the number of preloaded pins and the pin length as text, with the account password
     * from the facade, for this btcode. Offline, the callback gets a connection error and nothing
     * is sent. No retry override is given, so STLRCallback's own handling applies.
     */
    public void postPinSettings(int pins, int digits, final ResponseCallback<Peripheral> callback) {
        final STLFacade facade = STLFacade.getInstance();

        /* this call works only if connection is online */
        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");
            if (null != callback) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        /* creating the post info */
        final PinSettingsRequest pinSettingsRequest = new PinSettingsRequest();
        pinSettingsRequest.btcode = realmGet$btcode();
        pinSettingsRequest.preloaded_pins = String.valueOf(pins);
        pinSettingsRequest.pin_code_digits = String.valueOf(digits);
        // set the password for the admin confirm action
        pinSettingsRequest.password = facade.getAccountPassword();

        STLRetrofit.getClient().postPinSettings(facade.authHeaders(), pinSettingsRequest).enqueue(new STLRCallback<Peripheral>(callback, "postPinSettings") {
        });

    }

    /**
     * Requests the pin code count for this btcode; a retry calls the method again, repeating the
     * connectivity check.
     */
    public void getPinSyncCallback(final ResponseCallback<PinSync> callback) {

        final STLFacade facade = STLFacade.getInstance();

        /* this call works only if connection is online */
        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");

            if (null == callback) {
                return;
            }

            callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String endpoint = String.format(peripheral_pin_sync_url, realmGet$btcode());
        LogHelperFacade.d(PTAG, "getPinSyncCallback with url: " + endpoint);
        STLRetrofit.getClient().getPinSync(endpoint, facade.authHeaders()).enqueue(new STLRCallback<PinSync>(callback, "getPinSyncCallback") {

            @Override
            public void onRetry() {
                getPinSyncCallback(callback);
            }
        });
    }

    /**
     * Sends this peripheral's id as text with a one-element list holding the extender btcode; the
     * list is an anonymous ArrayList subclass filled in its initializer.
     */
    public void pairExtender(final String extenderBtcode, final ResponseCallback<Object> callback) {
        final STLFacade facade = STLFacade.getInstance();

        /* this call works only if connection is online */
        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");
            if (null != callback) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        /* creating the post info */
        final PairExtendersRequest pairExtendersRequest = new PairExtendersRequest();
        pairExtendersRequest.peripheral_id = String.valueOf(realmGet$id());
        pairExtendersRequest.peripheral_extenders = new ArrayList<String>() {{
            add(extenderBtcode);
        }};

        STLRetrofit.getClient().pairExtenders(facade.authHeaders(), pairExtendersRequest).enqueue(new STLRCallback<Object>(callback, "pairExtender") {
        });
    }

    /**
     * Calls removeExtenders with this peripheral's id and the extender btcode; the id must be
     * non-null, since toString is called on it.
     */
    public void removeExtender(final String extenderBtcode, final ResponseCallback<Object> callback) {
        final STLFacade facade = STLFacade.getInstance();

        /* this call works only if connection is online */
        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");
            if (null != callback) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        STLRetrofit.getClient().removeExtenders(facade.authHeaders(), getId().toString(), extenderBtcode).enqueue(new STLRCallback<Object>(callback, "pairExtender") {
        });
    }

    /**
     * Applies only where the user is a guest. Only the first scan-to-open configuration of each
     * cached group is considered, and it must be for guests, force the scan and not be
     * semi-automatic. Then the answer is true if this peripheral's id is among the group's
     * peripherals; a peripheral without id never matches.
     */
    public boolean isScanToOpenPeripheralGroupForceScan() {

        if (!this.isPrivilegeGuest()) {
            return false;
        }

        final List<PeripheralGroup> peripheralGroups = STLFacade.getInstance().getPeripheralGroups();

        if (0 == peripheralGroups.size()) {
            return false;
        }

        for (final PeripheralGroup peripheralGroup : peripheralGroups) {
            if (null == peripheralGroup.getQrcodes() || (null != peripheralGroup.getQrcodes() && peripheralGroup.getQrcodes().size() <= 0)) {
                continue;
            }

            // Only the first configuration of a group is inspected; later ones are ignored.
            final ScanToOpen scanToOpen = peripheralGroup.getQrcodes().get(0);

            /* no guest scan to open, skipping */
            if (!scanToOpen.isGuest()) {
                continue;
            }

            /* not a force scan, skip */
            if (!scanToOpen.isForceScan()) {
                continue;
            }

            /* semi-automatic configuration, skip */
            if (scanToOpen.isTypeSemiAuto()) {
                continue;
            }

            /* check if peripheral is in group */
            for (final PeripheralRef peripheralRef : peripheralGroup.getPeripherals()) {
                if (null == realmGet$id() || null == peripheralRef.getId()) {
                    continue;
                }

                if (peripheralRef.getId().equals(realmGet$id())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same walk as isScanToOpenPeripheralGroupForceScan, but the first configuration must be a
     * guest one of the requested type, with no force-scan or semi-auto condition.
     */
    public boolean isScanToOpenPeripheralGroupType(final String scanTo) {

        if (!this.isPrivilegeGuest()) {
            return false;
        }

        final List<PeripheralGroup> peripheralGroups = STLFacade.getInstance().getPeripheralGroups();

        if (0 == peripheralGroups.size()) {
            return false;
        }

        for (final PeripheralGroup peripheralGroup : peripheralGroups) {
            if (null == peripheralGroup.getQrcodes() || (null != peripheralGroup.getQrcodes() && peripheralGroup.getQrcodes().size() <= 0)) {
                continue;
            }

            final ScanToOpen scanToOpen = peripheralGroup.getQrcodes().get(0);

            /* no guest scan to open, skipping */
            if (!scanToOpen.isGuest()) {
                continue;
            }

            /* not the requested type, skip */
            if (!scanToOpen.isType(scanTo)) {
                continue;
            }

            /* check if peripheral is in group */
            for (final PeripheralRef peripheralRef : peripheralGroup.getPeripherals()) {
                if (null == realmGet$id() || null == peripheralRef.getId()) {
                    continue;
                }

                if (peripheralRef.getId().equals(realmGet$id())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Every type except the isTimLocker code reports BLE proximity, including a missing type.
     */
    public boolean hasBleProximity() {
        return !this.isTimLocker();
    }

    /**
     * Both the type and the installed firmware must report battery support; missing either gives
     * false.
     */
    public boolean canCheckBattery() {
        final boolean hasBattery = null != realmGet$peripheral_type() && realmGet$peripheral_type().hasBattery();
        final boolean hasBatteryInfo = null != realmGet$peripheral_firmware() && realmGet$peripheral_firmware().supportBattery();

        return hasBattery && hasBatteryInfo;
    }

    /**
     * False as soon as a received privilege with options has remote use turned off, checked first
     * on this peripheral, then on the peripheral the facade returns for getFirstRemoteUseBtcode.
     * Privileges without options never block.
     */
    public boolean privilegeRemoteUseEnabled() {
        if (null != realmGet$privileges()) {
            for (final Privilege privilege : realmGet$privileges()) {
                if (null != privilege.realmGet$privilege_option() && !privilege.realmGet$privilege_option().isRemoteUseEnabled()) {
                    return false;
                }
            }
        }

        final String firstAccessorySupportRemoteUseBtcode = getFirstRemoteUseBtcode();
        final Peripheral accessoryRemoteUse = STLFacade.getInstance().getPeripheralWithBtcode(firstAccessorySupportRemoteUseBtcode);
        if (null != accessoryRemoteUse && null != accessoryRemoteUse.realmGet$privileges()) {
            for (final Privilege privilege : accessoryRemoteUse.realmGet$privileges()) {
                if (null != privilege.realmGet$privilege_option() && !privilege.realmGet$privilege_option().isRemoteUseEnabled()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reads remote_use_enabled from the remote-use peripheral, defaulting to true when the setting
     * is missing; if the facade returns no peripheral for that btcode, the answer is also true.
     */
    public boolean remoteUseEnabled() {
        final String firstAccessorySupportRemoteUseBtcode = getFirstRemoteUseBtcode();
        final Peripheral accessoryRemoteUse = STLFacade.getInstance().getPeripheralWithBtcode(firstAccessorySupportRemoteUseBtcode);
        if (null != accessoryRemoteUse) {
            return accessoryRemoteUse.getBooleanPeripheralSettingWithKey("remote_use_enabled", true);
        }

        return true;
    }

    /**
     * Types matched by isBWG or isNello support remote use themselves; any other type needs at
     * least one accessory whose type code is the BWG code.
     */
    public boolean supportRemoteUse() {
        if (this.isBWG() || this.isNello()) {
            return true;
        }

        if (null == realmGet$accessories()) {
            return false;
        }

        for (final Accessory accessory : realmGet$accessories()) {
            if (null != accessory.realmGet$peripheral_type() &&
                    null != accessory.realmGet$peripheral_type().getCode() &&
                    accessory.realmGet$peripheral_type().getCode().equals(getBWGType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first accessory with the BWG type code. This peripheral's own btcode is returned
     * instead for the isBWG and isNello types, when there are no accessories, or when none has
     * that code.
     */
    public String getFirstRemoteUseBtcode() {
        if (this.isBWG() || this.isNello()) {
            return realmGet$btcode();
        }

        if (null == realmGet$accessories()) {
            return realmGet$btcode();
        }

        for (final Accessory accessory : realmGet$accessories()) {
            if (null != accessory.realmGet$peripheral_type() &&
                    null != accessory.realmGet$peripheral_type().getCode() &&
                    accessory.realmGet$peripheral_type().getCode().equals(getBWGType())) {
                return accessory.realmGet$btcode();
            }
        }

        return realmGet$btcode();
    }

    /**
     * Collects every accessory with the BWG type code. Unlike getFirstRemoteUseBtcode, an
     * accessory list without such an accessory gives an empty list; a null list or an isBWG or
     * isNello type gives a single entry, this peripheral's btcode.
     */
    public List<String> getAllRemoteUseBtcodes() {
        final List<String> result = new ArrayList<>();

        if (this.isBWG() || this.isNello()) {
            result.add(realmGet$btcode());
            return result;
        }

        if (null == realmGet$accessories()) {
            result.add(realmGet$btcode());
            return result;
        }

        for (final Accessory accessory : realmGet$accessories()) {
            if (null != accessory.realmGet$peripheral_type() &&
                    null != accessory.realmGet$peripheral_type().getCode() &&
                    accessory.realmGet$peripheral_type().getCode().equals(getBWGType())) {
                result.add(accessory.realmGet$btcode());
            }
        }
        return result;
    }




    /**
     * Same test as hasQrcodeConfigurations: true for a non-empty qrcodes list.
     */
    @Override
    public boolean isScanToOpenEnabled() {
        if (null == realmGet$qrcodes() || (null != realmGet$qrcodes() && realmGet$qrcodes().size() <= 0)) {
            return false;
        }

        return true;
    }

    @Override
    public List<Privilege> getPrivileges() {
        return realmGet$privileges();
    }

    public void setPrivileges(RealmList<Privilege> privileges) {
        realmSet$privileges(privileges);
    }

    /**
     * Creates an empty list when needed, so the result is never null, and changes to it alter this
     * peripheral.
     */
    @Override
    public List<Privilege> getSentPrivileges() {
        if (null == realmGet$sent_privileges()) {
            realmSet$sent_privileges(new RealmList<Privilege>());
        }

        return realmGet$sent_privileges();
    }

    /**
     * The stored id is converted with Integer.valueOf before comparing, so the Integer argument
     * matches by value; entries without id are skipped, and a null argument matches nothing.
     */
    @Override
    public Privilege getPrivilegeWithId(final Integer id) {
        if (null == realmGet$privileges()) {
            return null;
        }

        for (final Privilege privilege : realmGet$privileges()) {
            if (null == privilege.realmGet$id()) {
                continue;
            }

            if (Integer.valueOf(privilege.realmGet$id()).equals(id)) {
                return privilege;
            }
        }

        return null;
    }

    @Override
    public Privilege getSentPrivilegeWithId(Integer id) {
        if (null == realmGet$sent_privileges()) {
            return null;
        }

        for (final Privilege privilege : realmGet$sent_privileges()) {
            if (null == privilege.realmGet$id()) {
                continue;
            }

            if (Integer.valueOf(privilege.realmGet$id()).equals(id)) {
                return privilege;
            }
        }

        return null;
    }

    /**
     * The isPrivilegeX checks read group_tags, so they reflect privilege changes only after
     * reloadGroupTags has run.
     */
    @Override
    public boolean isPrivilegeGuest() {
        return RealmString.contains(realmGet$group_tags(), GroupTags.Guest.getValue());
    }

    @Override
    public boolean isPrivilegeOwner() {
        return RealmString.contains(realmGet$group_tags(), GroupTags.Owner.getValue());
    }

    @Override
    public boolean isPrivilegeSuperAdmin() {
        return RealmString.contains(realmGet$group_tags(), GroupTags.SuperAdmin.getValue());
    }

    @Override
    public boolean isPrivilegeAdmin() {
        return RealmString.contains(realmGet$group_tags(), GroupTags.Administrator.getValue());
    }

    @Override
    public boolean isPrivilegeInstaller() {
        return RealmString.contains(realmGet$group_tags(), GroupTags.Installer.getValue());
    }

    /**
     * Membership test on group_tags for any tag the caller passes.
     */
    public boolean isPrivilegeGroupTag(String groupTag) {
        return RealmString.contains(realmGet$group_tags(), groupTag);
    }

    /**
     * Clears and refills group_tags with the distinct tags of the received privileges, in
     * first-seen order; sent privileges add nothing. A null privileges list is replaced by an
     * empty one, leaving no tags.
     */
    @Override
    public void reloadGroupTags() {
        if (null == realmGet$group_tags()) {
            realmSet$group_tags(new RealmList<RealmString>());
        } else {
            realmGet$group_tags().clear();
        }

        if (null == realmGet$privileges()) {
            realmSet$privileges(new RealmList<Privilege>());
        }

        for (final Privilege privilege : realmGet$privileges()) {
            if (!RealmString.contains(realmGet$group_tags(), privilege.realmGet$group_tag())) {
                realmGet$group_tags().add(new RealmString(privilege.realmGet$group_tag()));
            }
        }
    }

    /**
     * A null privileges list gives false, but an empty list gives true because no privilege fails
     * the test; isOnlyInstaller and isOnlyAdmin behave the same way.
     */
    @Override
    public boolean isOnlyGuest() {
        if (null == realmGet$privileges()) {
            return false;
        }

        for (final Privilege privilege : realmGet$privileges()) {
            if (!privilege.isPrivilegeGuest()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isOnlyInstaller() {
        if (null == realmGet$privileges()) {
            return false;
        }

        for (final Privilege privilege : realmGet$privileges()) {
            if (!privilege.isPrivilegeInstaller()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only status -1 counts as deleted; null does not.
     */
    @Override
    public boolean isDeleted() {
        if (null == realmGet$status()) {
            return false;
        }

        return realmGet$status() == -1;
    }

    @Override
    public boolean isOnlyAdmin() {
        if (null == realmGet$privileges()) {
            return false;
        }

        for (Privilege privilege : realmGet$privileges()) {
            if (!privilege.isPrivilegeAdmin()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checked in order: the has_admin flag, this user's own admin or super-admin tag, then any
     * sent privilege with either tag. A null sent list is logged and gives false.
     */
    @Override
    public boolean hasAdminInvited() {
        if (hasAdmin()) {
            return true;
        }

        if (isPrivilegeAdmin() || isPrivilegeSuperAdmin()) {
            return true;
        }

        if (null == realmGet$sent_privileges()) {
            LogHelperFacade.e("PeripheralBaseModel", "ILLEGAL STATE: sent_privileges null");
            return false;
        }


        for (Privilege privilege : realmGet$sent_privileges()) {
            if (
                    GroupTags.Administrator.getValue().equals(privilege.realmGet$group_tag()) ||
                            GroupTags.SuperAdmin.getValue().equals(privilege.realmGet$group_tag())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Privilege getPrivilegeForGroupTag(String groupTag) {
        return getPrivilegeForGroupTag(groupTag, null);
    }

    /**
     * Returns the first received privilege above the deleted status whose tag matches ignoring
     * case, so owner matches a stored Owner. When targetType is given, the privilege's target type
     * must match it exactly.
     */
    @Override
    public Privilege getPrivilegeForGroupTag(String groupTag, String targetType) {
        if (null == realmGet$privileges()) {
            return null;
        }

        for (Privilege privilege : realmGet$privileges()) {
            if (privilege.realmGet$status() <= PrivilegeStatus.PrivilegeStatusDeleted.getValue()) {
                continue;
            }
            if (privilege.realmGet$group_tag().compareToIgnoreCase(groupTag) == 0) {
                if (null == targetType || privilege.realmGet$target_type().equals(targetType)) {
                    return privilege;
                }
            }
        }

        return null;
    }

    /**
     * Only active privileges are considered; the first one listing the action wins.
     */
    public Privilege getPrivilegeActiveForAction(String action) {

        for (Privilege privilege : getPrivileges()) {
            if (privilege.realmGet$status() == PrivilegeStatus.PrivilegeStatusActive.getValue()) {
                for (RealmString actionString : privilege.realmGet$actions()) {
                    if (actionString.getValue().equals(action)) {
                        return privilege;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like getPrivilegeActiveForAction but ignores status, so a deleted or pending privilege can
     * be returned.
     */
    public Privilege getPrivilegeForAction(String action) {

        for (Privilege privilege : getPrivileges()) {
            for (RealmString actionString : privilege.realmGet$actions()) {
                if (actionString.getValue().equals(action)) {
                    return privilege;
                }
            }
        }
        return null;
    }

    @Override
    public Privilege getPUKPrivilege() {
        // prefer the administrator privilege, then the owner one, then the guest one
        Privilege result = getPrivilegeForGroupTag(GroupTags.Administrator.getValue());

        if (null != result) {
            return result;
        }

        result = getPrivilegeForGroupTag(GroupTags.Owner.getValue());

        if (null != result) {
            return result;
        }

        return getPrivilegeForGroupTag(GroupTags.Guest.getValue());
    }

    /**
     * TimeZone.getTimeZone yields GMT for an id it does not recognise, so an unknown stored zone
     * silently becomes GMT.
     */
    @Override
    public TimeZone getTimeZone() {
        return TimeZone.getTimeZone(realmGet$time_zone());
    }

    /**
     * Compares each stored id with the given text; sent_privileges is iterated directly, so it
     * must be non-null.
     */
    @Override
    public Privilege getSentPrivilegeForId(String id) {
        for (Privilege privilege : realmGet$sent_privileges()) {
            if (privilege.realmGet$id().equals(id)) {
                return privilege;
            }
        }
        return null;
    }

    @Override
    public CanResult can(PrivilegeAction action) {
        return can(action, null);
    }

    /**
     * Asks each received privilege in turn and returns the first result that allows the action;
     * with no privileges, or none allowing it, the result is false with no privilege.
     */
    @Override
    public CanResult can(PrivilegeAction action, Constraint constraint) {
        if (null == realmGet$privileges()) {
            return new CanResult(false, null);
        }

        String actionName = action.getValue();

        for (Privilege privilege : realmGet$privileges()) {
            CanResult canResult = privilege.can(actionName);
            if (canResult.can) {
                return canResult;
            }
        }

        return new CanResult(false, null);
    }

    /**
     * Replaces a privilege by id, searching the received privileges first, then the sent ones; the
     * replacement is appended to the end of that list instead of taking the old position. If no id
     * matches, it goes to the received list when its user is the current user, to the sent list
     * when its sender is, or to neither. Past the argument checks, group_tags is rebuilt and true
     * is returned.
     */
    @Override
    public boolean replacePrivilege(User currentUser, Privilege updatedPrivilege) {
        if (null == currentUser || null == updatedPrivilege) {
            return false;
        }

        if (null == updatedPrivilege.realmGet$id()) {
            LogHelperFacade.e("PeripheralBaseModel", "ILLEGAL ARGUMENT: null updatedPrivilege.id");
            return false;
        }

        if (null == realmGet$privileges()) {
            realmSet$privileges(new RealmList<Privilege>());
        }

        if (null == realmGet$sent_privileges()) {
            realmSet$sent_privileges(new RealmList<Privilege>());
        }

        Iterator<Privilege> itPrivileges = realmGet$privileges().iterator();
        while (itPrivileges.hasNext()) {
            Privilege privilege = itPrivileges.next();
            if (privilege.realmGet$id() == null) {
                continue;
            }
            if (privilege.realmGet$id().equals(updatedPrivilege.realmGet$id())) {
                // The method returns right after changing the list, so the iterator is never
                // advanced past the modification.
                itPrivileges.remove();
                realmGet$privileges().add(updatedPrivilege);
                reloadGroupTags();
                return true;
            }
        }

        /* not a received privilege: look for it among the sent ones */
        Iterator<Privilege> itSentPrivileges = realmGet$sent_privileges().iterator();
        while (itSentPrivileges.hasNext()) {
            Privilege privilege = itSentPrivileges.next();
            if (privilege.realmGet$id() == null) {
                continue;
            }
            if (privilege.realmGet$id().equals(updatedPrivilege.realmGet$id())) {
                itSentPrivileges.remove();
                realmGet$sent_privileges().add(updatedPrivilege);
                reloadGroupTags();
                return true;
            }
        }

        /* not found: add the missing privilege */
        if (updatedPrivilege.realmGet$user_id() != null && updatedPrivilege.realmGet$user_id().equals(currentUser.realmGet$id())) {
            realmGet$privileges().add(updatedPrivilege);
        } else if (updatedPrivilege.realmGet$sender_id() != null && updatedPrivilege.realmGet$sender_id().equals(Integer.valueOf(currentUser.realmGet$id()))) {
            realmGet$sent_privileges().add(updatedPrivilege);
        }

        reloadGroupTags();
        return true;
    }

    /**
     * First received privilege in list order, with no filtering by status or tag.
     */
    @Override
    public Privilege getPrivilege() {
        if (null == realmGet$privileges() || realmGet$privileges().size() == 0) {
            return null;
        }

        return realmGet$privileges().get(0);
    }

    /**
     * First received privilege that allows UsePeripheral; null when none does.
     */
    public Privilege getUsablePrivilege() {
        if (null == realmGet$privileges() || realmGet$privileges().size() == 0) {
            return null;
        }

        for (final Privilege privilege : realmGet$privileges()) {
            if (privilege.can(PrivilegeAction.UsePeripheral.getValue()).can) {
                return privilege;
            }
        }

        return null;
    }

    @Override
    public boolean isUserReceiver() {
        return realmGet$privileges() != null && realmGet$privileges().size() > 0;
    }

    /**
     * Only admin or super-admin tags allow QR configuration.
     */
    @Override
    public boolean isEligibleForQrConfiguration() {
        return isPrivilegeAdmin() || isPrivilegeSuperAdmin();
    }

    @Override
    public boolean hasQrcodeConfigurations() {
        return null != realmGet$qrcodes() && realmGet$qrcodes().size() > 0;
    }

    /**
     * Matches by configuration id; stored entries without id are skipped.
     */
    @Override
    public boolean hasQrcodeConfiguration(ScanToOpen scanToOpen) {
        if (!hasQrcodeConfigurations()) {
            return false;
        }

        if (null == scanToOpen) {
            return false;
        }

        for (ScanToOpen qrcodeConfig : realmGet$qrcodes()) {
            if (qrcodeConfig.realmGet$id() == null) {
                continue;
            }
            if (qrcodeConfig.realmGet$id().equals(scanToOpen.realmGet$id())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public ScanToOpen getQrcodeConfiguration(ScanToOpen scanToOpen) {

        if (null == scanToOpen || null == scanToOpen.realmGet$id()) {
            return null;
        }

        if (null == realmGet$qrcodes() || realmGet$qrcodes().size() == 0) {
            return null;
        }

        for (ScanToOpen qrcodeConfig : realmGet$qrcodes()) {
            if (qrcodeConfig.realmGet$id() == null) {
                continue;
            }
            if (qrcodeConfig.realmGet$id().equals(scanToOpen.realmGet$id())) {
                return qrcodeConfig;
            }
        }

        return null;
    }

    /**
     * Inserts or replaces by id. The loop keeps scanning, so with duplicate ids the last match is
     * replaced; with no match the configuration is appended. A configuration without id is
     * rejected with false.
     */
    @Override
    public boolean setQrcodeConfiguration(ScanToOpen scanToOpen) {
        if (null == scanToOpen || null == scanToOpen.realmGet$id()) {
            return false;
        }

        if (null == realmGet$qrcodes()) {
            realmSet$qrcodes(new RealmList<ScanToOpen>());
        }

        int updateIndex = -1, currentIndex = 0;
        for (ScanToOpen qrcodeConfig : realmGet$qrcodes()) {
            if (qrcodeConfig.realmGet$id() != null && qrcodeConfig.realmGet$id().equals(scanToOpen.realmGet$id())) {
                updateIndex = currentIndex;
            }
            currentIndex++;
        }

        if (updateIndex > -1) {
            realmGet$qrcodes().set(updateIndex, scanToOpen);
        } else {
            realmGet$qrcodes().add(scanToOpen);
        }

        return true;
    }

    public Features getFeatures() {
        return realmGet$features();
    }

    public void setFeatures(Features features) {
        this.realmSet$features(features);
    }

    /**
     * Prefers the characteristics carried by the type reference; when those are null, the full
     * type is fetched from the facade by code. peripheral_type must be set.
     */
    public List<PeripheralCharacteristic> getCharacteristics() {
        if (null != realmGet$peripheral_type().getCharacteristics()) {
            return realmGet$peripheral_type().getCharacteristics();
        } else {
            PeripheralType peripheralType = STLFacade.getInstance().getPeripheralType(realmGet$peripheral_type().getCode());
            return peripheralType.getCharacteristics();
        }
    }

    /**
     * Finds a characteristic by key and reads its default_value, where only true or 1 count as
     * true; the default applies when there is no list or no such key.
     */
    public boolean getBooleanCharacteristic(final String key, final boolean defaultValue) {
        final List<PeripheralCharacteristic> characteristics = getCharacteristics();

        if (null == characteristics) {
            return defaultValue;
        }

        for (final PeripheralCharacteristic characteristic : characteristics) {
            if (characteristic.realmGet$key().equals(key)) {
                return "true".equals(characteristic.realmGet$default_value()) || "1".equals(characteristic.realmGet$default_value());
            }
        }

        return defaultValue;
    }

    /**
     * Scans every cached peripheral's accessories for one whose linked peripheral has this btcode,
     * so the cost grows with the number of accessories in the cache.
     */
    public boolean isPaired() {

        final List<Peripheral> peripherals = STLFacade.getInstance().getPeripherals();

        for (final Peripheral peripheral : peripherals) {
            if (null == peripheral.realmGet$accessories()) {
                continue;
            }

            for (final Accessory accessory : peripheral.realmGet$accessories()) {
                if (null == accessory.realmGet$peripheral()) {
                    continue;
                }

                if (accessory.realmGet$peripheral().getBtcode().equals(realmGet$btcode())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requests an EDSC for this btcode with the given action and full flag; offline, the callback
     * gets a connection error and nothing is sent.
     */
    public void requestEDSC(final String action,
                            final boolean full,
                            final ResponseCallback<EDSC> callback) {
        final STLFacade facade = STLFacade.getInstance();

        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");
            if (null != callback) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        final EDSCRequest edscRequest = new EDSCRequest(action, full);

        STLRetrofit.getClient().requestEDSC(facade.authHeaders(), getBtcode(), edscRequest).enqueue(new STLRCallback<EDSC>(callback, "requestEDSC") {
        });
    }

    /**
     * Same connectivity check and forwarding as requestEDSC, with only the btcode sent.
     */
    public void requestEDCC(final ResponseCallback<EDSC> callback) {
        final STLFacade facade = STLFacade.getInstance();

        final boolean isConnectionOn = ConnectivityUtils.connectionIsOn(facade.getContext());
        if (!isConnectionOn) {
            LogHelperFacade.w(PTAG, "cannot call server, connection is turned off");
            if (null != callback) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        STLRetrofit.getClient().requestEDCC(facade.authHeaders(), getBtcode()).enqueue(new STLRCallback<EDSC>(callback, "requestEDCC") {
        });
    }

    /**
     * The constant order matters: bssStatus maps the stored integer straight to this position.
     */
    public enum BSS {
        Unavailable,
        Uninstalled,
        Installed
    }

    /**
     * Null gives Unavailable; 0, 1 and 2 map to Unavailable, Uninstalled and Installed, and the
     * stored value must stay in that range to index the array.
     */
    public BSS bssStatus() {
        if (null == realmGet$bss()) {
            return BSS.Unavailable;
        }

        return BSS.values()[realmGet$bss()];
    }

    /**
     * The static accessors expose the private type codes so other classes compare against the same
     * strings as the isX checks.
     */
    public static String getSclakType() {
        return PERIPHERAL_TYPE_STEEL;
    }

    public static String getSclakBatteryType() {
        return PERIPHERAL_TYPE_STEEL_BATTERY;
    }

    public static String getSclakLockType() {
        return PERIPHERAL_TYPE_LOCK;
    }

    public static String getSAMType() {
        return PERIPHERAL_TYPE_SAM;
    }

    public static String getTagType() {
        return PERIPHERAL_TYPE_TAG;
    }

    public static String getDHandType() {
        return PERIPHERAL_TYPE_DHAND;
    }

    public static String getFobType() {
        return PERIPHERAL_TYPE_FOB;
    }

    public static String getBWGType() {
        return PERIPHERAL_TYPE_BWG;
    }

    public static String getKeypadType() {
        return PERIPHERAL_TYPE_KEYPAD;
    }

    public static String getMifareType() {
        return PERIPHERAL_TYPE_MIFARE;
    }

    public static String getHandleType() {
        return PERIPHERAL_TYPE_HANDLE_LEGACY;
    }

    public static String getHandleKeybType() {
        return PERIPHERAL_TYPE_HANDLE_KEYPAD;
    }

    public static String getHandleTagType() {
        return PERIPHERAL_TYPE_HANDLE_TAG;
    }

    public static String getENTRType() {
        return PERIPHERAL_TYPE_ENTR;
    }

    public static String getEntrematicType() {
        return PERIPHERAL_TYPE_ENTREMATIC;
    }

    public static String getUFOType() {
        return PERIPHERAL_TYPE_UFOE;
    }

    public static String getUlockType() {
        return PERIPHERAL_TYPE_ULOCK;
    }

    public static String getS2RType() {
        return PERIPHERAL_TYPE_S2R;
    }

    /**
     * Accessors for the mode setting key and the mode values read and written through
     * getPeripheralMode and setPeripheralMode.
     */
    public static String getPeripheralModeSettingKey() {
        return PERIPHERAL_MODE_SETTING_KEY;
    }

    public static String getPeripheralModeGarageValue() {
        return PERIPHERAL_MODE_GARAGE_VALUE;
    }

    public static String getPeripheralModeDoorValue() {
        return PERIPHERAL_MODE_DOOR_VALUE;
    }

    public static String getPeripheralModeGateValue() {
        return PERIPHERAL_MODE_GATE_VALUE;
    }

    /**
     * Accessors for the owner post-privilege and virtual keypad setting keys.
     */
    public static String getOwnerPostPrivilegeEnabledSettingKey() {
        return OWNER_POST_PRIVILEGE_ENABLED_SETTING_KEY;
    }

    public static String getOwnerPostPrivilegePushSettingKey() {
        return OWNER_POST_PRIVILEGE_PUSH_SETTING_KEY;
    }

    public static String getVirtualKeypadSettingKey() {
        return VIRTUAL_KEYPAD_SETTING_KEY;
    }

    /**
     * Accessors for the version codes; the home code doubles as getPeripheralVersionCode's
     * fallback.
     */
    public static String getPeripheralVersionCodeHome() {
        return PERIPHERAL_VERSION_CODE_HOME;
    }

    public static String getPeripheralVersionCodeEntrematic() {
        return PERIPHERAL_VERSION_CODE_ENTREMATIC;
    }

    public static String getPeripheralVersionCodeVodafone() {
        return PERIPHERAL_VERSION_CODE_VODAFONE;
    }

    public static String getPeripheralVersionCodeBase() {
        return PERIPHERAL_VERSION_CODE_BASE;
    }

    public static String getPeripheralVersionCodeIvri() {
        return PERIPHERAL_VERSION_CODE_IVRI;
    }

    public static String getPeripheralVersionCodeDierre() {
        return PERIPHERAL_VERSION_CODE_DIERRE;
    }

    public static String getPeripheralVersionCodeMultlock() {
        return PERIPHERAL_VERSION_CODE_MULTLOCK;
    }

    public static String getPeripheralVersionCodeTecnofer() {
        return PERIPHERAL_VERSION_CODE_TECNOFER;
    }

    public static String getPeripheralVersionCodeMeroni() {
        return PERIPHERAL_VERSION_CODE_MERONI;
    }

    public static String getPeripheralVersionCodeGardesa() {
        return PERIPHERAL_VERSION_CODE_GARDESA;
    }

    public static String getPeripheralVersionCodeUsoni() {
        return PERIPHERAL_VERSION_CODE_USONI;
    }

    public static String getPeripheralVersionCodeSecureFast() {
        return PERIPHERAL_VERSION_CODE_SECURE_FAST;
    }

    public static String getPeripheralVersionCodeSimonBros() {
        return PERIPHERAL_VERSION_CODE_SIMON_BROS;
    }

    public static String getPeripheralVersionCodeAGB() {
        return PERIPHERAL_VERSION_CODE_AGB;
    }

    public static String getPeripheralVersionCodeKaithron() {
        return PERIPHERAL_VERSION_CODE_KAITHRON;
    }

    public static String getPeripheralVersionCodeEter() {
        return PERIPHERAL_VERSION_CODE_ETER;
    }

    public static String getPeripheralVersionCodeKone() {
        return PERIPHERAL_VERSION_CODE_KONE;
    }

    public static String getPeripheralVersionCodeWindGreece() {
        return PERIPHERAL_VERSION_CODE_WIND_GREECE;
    }

    public static String getPeripheralVersionCodeMondialfer() {
        return PERIPHERAL_VERSION_CODE_MONDIALFER;
    }

    public static String getPeripheralVersionCodeYoroom() {
        return PERIPHERAL_VERSION_CODE_YOROOM;
    }

    public static String getPeripheralVersionCodeYALE() {
        return PERIPHERAL_VERSION_CODE_YALE;
    }

    /**
     * The realmGet$ and realmSet$ methods implement the Realm proxy interface. On an unmanaged
     * instance they read and write the fields directly, while a managed proxy subclass overrides
     * them, which is why the rest of the class calls them instead of using the fields.
     */
    @Override
    public RealmList<Accessory> realmGet$accessories() {
        return accessories;
    }

    @Override
    public String realmGet$activation_time() {
        return activation_time;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public Privilege realmGet$admin() {
        return admin;
    }

    @Override
    public Integer realmGet$auto_open() {
        return auto_open;
    }

    @Override
    public Integer realmGet$auto_open_proximity() {
        return auto_open_proximity;
    }

    @Override
    public PeripheralBattery realmGet$battery() {
        return battery;
    }

    @Override
    public Integer realmGet$bss() {
        return bss;
    }

    @Override
    public String realmGet$btcode() {
        return btcode;
    }

    @Override
    public Integer realmGet$buzzerHandleLockOn() {
        return buzzerHandleLockOn;
    }

    @Override
    public Integer realmGet$buzzerHandleUnlockOn() {
        return buzzerHandleUnlockOn;
    }

    @Override
    public String realmGet$color_tag() {
        return color_tag;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public boolean realmGet$discovered() {
        return discovered;
    }

    @Override
    public Long realmGet$edit_time() {
        return edit_time;
    }

    @Override
    public String realmGet$enabled() {
        return enabled;
    }

    @Override
    public String realmGet$external_id() {
        return external_id;
    }

    @Override
    public Features realmGet$features() {
        return features;
    }

    /**
     * Raw stored tags; getGroup_tags returns a converted copy instead.
     */
    @Override
    public RealmList<RealmString> realmGet$group_tags() {
        return group_tags;
    }

    @Override
    public Integer realmGet$has_admin() {
        return has_admin;
    }

    @Override
    public String realmGet$hex_code() {
        return hex_code;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$idle() {
        return idle;
    }

    @Override
    public String realmGet$insert_time() {
        return insert_time;
    }

    @Override
    public Privilege realmGet$installer() {
        return installer;
    }

    /**
     * May be null; isBeingSaved unboxes it.
     */
    @Override
    public Boolean realmGet$isBeingSaved() {
        return isBeingSaved;
    }

    @Override
    public Integer realmGet$knock_knock() {
        return knock_knock;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$lot() {
        return lot;
    }

    @Override
    public Integer realmGet$master_peripheral_id() {
        return master_peripheral_id;
    }

    @Override
    public MemorySetting realmGet$memory_setting() {
        return memory_setting;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$paired_peripherals_count() {
        return paired_peripherals_count;
    }

    @Override
    public Firmware realmGet$peripheral_firmware() {
        return peripheral_firmware;
    }

    @Override
    public Integer realmGet$peripheral_firmware_id() {
        return peripheral_firmware_id;
    }

    @Override
    public Firmware realmGet$peripheral_firmware_update() {
        return peripheral_firmware_update;
    }

    @Override
    public String realmGet$peripheral_firmware_version() {
        return peripheral_firmware_version;
    }

    @Override
    public RealmList<PeripheralGroupRef> realmGet$peripheral_groups() {
        return peripheral_groups;
    }

    @Override
    public PeripheralReplacement realmGet$peripheral_replacement() {
        return peripheral_replacement;
    }

    @Override
    public RealmList<PeripheralSetting> realmGet$peripheral_settings() {
        return peripheral_settings;
    }

    @Override
    public PeripheralStatistics realmGet$peripheral_statistics() {
        return peripheral_statistics;
    }

    @Override
    public PeripheralTypeRef realmGet$peripheral_type() {
        return peripheral_type;
    }

    @Override
    public String realmGet$peripheral_type_code() {
        return peripheral_type_code;
    }

    @Override
    public PeripheralVersion realmGet$peripheral_version() {
        return peripheral_version;
    }

    @Override
    public String realmGet$peripheral_version_code() {
        return peripheral_version_code;
    }

    @Override
    public PinSync realmGet$pin_sync() {
        return pin_sync;
    }

    @Override
    public Integer realmGet$place_id() {
        return place_id;
    }

    /**
     * Returns the list itself; callers that edit it should call reloadGroupTags so group_tags
     * matches.
     */
    @Override
    public RealmList<Privilege> realmGet$privileges() {
        return privileges;
    }

    @Override
    public String realmGet$puk() {
        return puk;
    }

    @Override
    public RealmList<ScanToOpen> realmGet$qrcodes() {
        return qrcodes;
    }

    @Override
    public String realmGet$secret_code() {
        return secret_code;
    }

    /**
     * May return null, unlike getSentPrivileges, which creates the list first.
     */
    @Override
    public RealmList<Privilege> realmGet$sent_privileges() {
        return sent_privileges;
    }

    @Override
    public Integer realmGet$shake_and_open() {
        return shake_and_open;
    }

    @Override
    public RealmList<PeripheralRef> realmGet$slaves() {
        return slaves;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$time_zone() {
        return time_zone;
    }

    @Override
    public Integer realmGet$twist_and_open() {
        return twist_and_open;
    }

    /**
     * The list setters take a raw RealmList, so the element type is not checked at compile time;
     * the list is stored as given.
     */
    @Override
    public void realmSet$accessories(RealmList accessories) {
        this.accessories = accessories;
    }

    @Override
    public void realmSet$activation_time(String activation_time) {
        this.activation_time = activation_time;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$admin(Privilege admin) {
        this.admin = admin;
    }

    @Override
    public void realmSet$auto_open(Integer auto_open) {
        this.auto_open = auto_open;
    }

    @Override
    public void realmSet$auto_open_proximity(Integer auto_open_proximity) {
        this.auto_open_proximity = auto_open_proximity;
    }

    @Override
    public void realmSet$battery(PeripheralBattery battery) {
        this.battery = battery;
    }

    @Override
    public void realmSet$bss(Integer bss) {
        this.bss = bss;
    }

    @Override
    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    @Override
    public void realmSet$buzzerHandleLockOn(Integer buzzerHandleLockOn) {
        this.buzzerHandleLockOn = buzzerHandleLockOn;
    }

    @Override
    public void realmSet$buzzerHandleUnlockOn(Integer buzzerHandleUnlockOn) {
        this.buzzerHandleUnlockOn = buzzerHandleUnlockOn;
    }

    @Override
    public void realmSet$color_tag(String color_tag) {
        this.color_tag = color_tag;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$discovered(boolean discovered) {
        this.discovered = discovered;
    }

    @Override
    public void realmSet$edit_time(Long edit_time) {
        this.edit_time = edit_time;
    }

    @Override
    public void realmSet$enabled(String enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$external_id(String external_id) {
        this.external_id = external_id;
    }

    @Override
    public void realmSet$features(Features features) {
        this.features = features;
    }

    /**
     * A list set here is discarded by the next reloadGroupTags, which rebuilds the tags from
     * privileges.
     */
    @Override
    public void realmSet$group_tags(RealmList group_tags) {
        this.group_tags = group_tags;
    }

    @Override
    public void realmSet$has_admin(Integer has_admin) {
        this.has_admin = has_admin;
    }

    @Override
    public void realmSet$hex_code(String hex_code) {
        this.hex_code = hex_code;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$idle(boolean idle) {
        this.idle = idle;
    }

    @Override
    public void realmSet$insert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    @Override
    public void realmSet$installer(Privilege installer) {
        this.installer = installer;
    }

    @Override
    public void realmSet$isBeingSaved(Boolean isBeingSaved) {
        this.isBeingSaved = isBeingSaved;
    }

    @Override
    public void realmSet$knock_knock(Integer knock_knock) {
        this.knock_knock = knock_knock;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$lot(String lot) {
        this.lot = lot;
    }

    @Override
    public void realmSet$master_peripheral_id(Integer master_peripheral_id) {
        this.master_peripheral_id = master_peripheral_id;
    }

    @Override
    public void realmSet$memory_setting(MemorySetting memory_setting) {
        this.memory_setting = memory_setting;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$paired_peripherals_count(Integer paired_peripherals_count) {
        this.paired_peripherals_count = paired_peripherals_count;
    }

    @Override
    public void realmSet$peripheral_firmware(Firmware peripheral_firmware) {
        this.peripheral_firmware = peripheral_firmware;
    }

    @Override
    public void realmSet$peripheral_firmware_id(Integer peripheral_firmware_id) {
        this.peripheral_firmware_id = peripheral_firmware_id;
    }

    @Override
    public void realmSet$peripheral_firmware_update(Firmware peripheral_firmware_update) {
        this.peripheral_firmware_update = peripheral_firmware_update;
    }

    @Override
    public void realmSet$peripheral_firmware_version(String peripheral_firmware_version) {
        this.peripheral_firmware_version = peripheral_firmware_version;
    }

    @Override
    public void realmSet$peripheral_groups(RealmList peripheral_groups) {
        this.peripheral_groups = peripheral_groups;
    }

    @Override
    public void realmSet$peripheral_replacement(PeripheralReplacement peripheral_replacement) {
        this.peripheral_replacement = peripheral_replacement;
    }

    /**
     * Replaces the settings list on this object only; PeripheralDAO is not involved, unlike the
     * setting writers above.
     */
    @Override
    public void realmSet$peripheral_settings(RealmList peripheral_settings) {
        this.peripheral_settings = peripheral_settings;
    }

    @Override
    public void realmSet$peripheral_statistics(PeripheralStatistics peripheral_statistics) {
        this.peripheral_statistics = peripheral_statistics;
    }

    @Override
    public void realmSet$peripheral_type(PeripheralTypeRef peripheral_type) {
        this.peripheral_type = peripheral_type;
    }

    @Override
    public void realmSet$peripheral_type_code(String peripheral_type_code) {
        this.peripheral_type_code = peripheral_type_code;
    }

    @Override
    public void realmSet$peripheral_version(PeripheralVersion peripheral_version) {
        this.peripheral_version = peripheral_version;
    }

    @Override
    public void realmSet$peripheral_version_code(String peripheral_version_code) {
        this.peripheral_version_code = peripheral_version_code;
    }

    @Override
    public void realmSet$pin_sync(PinSync pin_sync) {
        this.pin_sync = pin_sync;
    }

    @Override
    public void realmSet$place_id(Integer place_id) {
        this.place_id = place_id;
    }

    /**
     * Setting privileges does not refresh group_tags; call reloadGroupTags afterwards so
     * isPrivilegeOwner and similar checks see the change.
     */
    @Override
    public void realmSet$privileges(RealmList privileges) {
        this.privileges = privileges;
    }

    @Override
    public void realmSet$puk(String puk) {
        this.puk = puk;
    }

    @Override
    public void realmSet$qrcodes(RealmList qrcodes) {
        this.qrcodes = qrcodes;
    }

    @Override
    public void realmSet$secret_code(String secret_code) {
        this.secret_code = secret_code;
    }

    /**
     * A null value here is replaced by an empty list when getSentPrivileges is next called.
     */
    @Override
    public void realmSet$sent_privileges(RealmList sent_privileges) {
        this.sent_privileges = sent_privileges;
    }

    @Override
    public void realmSet$shake_and_open(Integer shake_and_open) {
        this.shake_and_open = shake_and_open;
    }

    @Override
    public void realmSet$slaves(RealmList slaves) {
        this.slaves = slaves;
    }

    /**
     * status drives isDeleted, which tests for -1, and the PeripheralStatus checks.
     */
    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }

    @Override
    public void realmSet$time_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    @Override
    public void realmSet$twist_and_open(Integer twist_and_open) {
        this.twist_and_open = twist_and_open;
    }
}
