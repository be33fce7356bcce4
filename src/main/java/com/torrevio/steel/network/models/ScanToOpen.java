/*
 * Holds one scan-to-open QR configuration as a Realm-persisted record that is read from and sent
 * to the server, and answers questions about it through string and flag checks. The two network
 * methods first check connectivity. When offline they report a connection error to the callback;
 * otherwise they enqueue a Retrofit call and pass its result on through an STLRCallback.
 * updateConfigurationCallback also writes the returned configuration into the locally stored group
 * or peripheral that target_type and target_value point at. getCode takes a code from code, then
 * qr_codes, then tiny_url, whichever is present first, and clone makes a shallow copy field by
 * field.
 */
package com.torrevio.steel.network.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.request.QrConfigurationRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface requires the realmGet$ and realmSet$ pairs below, and Cloneable
 * backs clone(). Other methods read the fields either directly or through those accessors.
 */
public class ScanToOpen extends RealmObject implements Cloneable,
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface {

    /**
     * These are the values of type tested by isTypeOpen, isTypeSemiAuto and isTypeAuto. A type of
     * open also turns off isExclusiveUse and isAuthorizedUsers.
     */
    public static final transient String OPEN = "open";
    public static final transient String SEMIAUTO = "semiauto";
    public static final transient String AUTO = "auto";
    private static final String SCAN_TO_OPEN_URL = "/scan_to_open/%s?export_target=1";
    private static final String TAG = ScanToOpen.class.getSimpleName();
    /**
     * clone copies this key, so a clone shares its source's key. updateConfigurationCallback sends
     * it to identify the record to update.
     */
    @PrimaryKey
    protected Integer id;
    public Integer user_id;
    public Integer group_id;
    public String target_type;
    public String target_field;
    public String target_value; // id of peripheral or group or place
    public String purchase_type;
    public String btcode;
    public String type;
    @Ignore
    public Integer force_scan;
    public String code;
    public String tiny_url;
    public String qrcode;
    public String group_tag;
    /**
     * This flag, like exclusive_use, counts as on only when it equals exactly 1. Null or any other
     * number counts as off.
     */
    public Integer exclusive_use;
    public Integer authorized_users;
    public RealmList<String> privileges;
    public PeripheralGroupRef peripheral_group;
    public Place place;
    public Peripheral peripheral;
    /**
     * The isStatus methods compare this by exact text against taken, free, limit_reached and
     * unauthorized.
     */
    public String peripheral_status;
    public RealmList<Peripheral> free_peripherals;
    public RealmList<QrCodeItem> qr_codes;
    protected RealmList<ScanToOpenItem> peripheral_qrcodes; // associated qrcodes with a peripheral

    /**
     * qrcodeBitmap decodes this Base64 image text; null means there is no image.
     */
    public String qrcode_image_data;
    public Long insert_time;
    public Long edit_time;

    public ScanToOpen() {
        // An instance that is a Realm proxy gets its object context injected here. A plain new
        // ScanToOpen, like the one clone builds, is not a proxy and skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The stored Base64 text is decoded into bytes and then into a Bitmap. BitmapFactory returns
     * null when the bytes are not a readable image, so null can come back from both the early exit
     * and the decode.
     */
    public Bitmap qrcodeBitmap() {
        if (qrcode_image_data == null) {
            return null;
        }
        byte[] bytes = Base64.decode(qrcode_image_data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Requests the QR image for the btcode and code fields exactly as stored, without the
     * fallbacks that getCode uses. When offline, the callback gets false with a connection error
     * and no request is sent.
     */
    public void qrcodeBitmapCallback(final ResponseCallback<ScanToOpen> callback) {
        final STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }
        STLRCallback<ScanToOpen> stlrCallback = new STLRCallback<ScanToOpen>(callback, "qrcodeBitmapCallback") {
            @Override
            public void onSuccess(ScanToOpen contractResponse, ResponseObject responseObject) {
                super.onSuccess(contractResponse, responseObject);
            }
        };
        // enqueue runs the call asynchronously, so this method returns before any callback fires.
        STLRetrofit.getClient().downloadQrCode(btcode, code, facade.authHeaders()).enqueue(stlrCallback);
    }

    /**
     * Sends qrConfiguration to the server for this record's id. On success it copies the returned
     * configuration into the local group or peripheral that this code targets, then passes the
     * result on.
     */
    public void updateConfigurationCallback(final QrConfigurationRequest qrConfiguration, ResponseCallback<ScanToOpen> callback) {
        final STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }
        STLRCallback<ScanToOpen> stlrCallback = new STLRCallback<ScanToOpen>(callback, "updateConfigurationCallback") {
            @Override
            public void onSuccess(ScanToOpen qrCode, ResponseObject responseObject) {
                // synchronize with Peripheral or PeripheralGroup
                if (isGroupTargetType()) {
                    // A group target requires target_value to parse as an integer, because
                    // Integer.valueOf throws NumberFormatException otherwise. If the group is not
                    // found locally, it is left untouched.
                    PeripheralGroup group = PeripheralGroupDAO.find(Integer.valueOf(realmGet$target_value()));
                    if (group != null) {
                        group.setQrcodeConfiguration(qrCode);
                        PeripheralGroupDAO.createOrUpdate(group);
                    }
                } else if (isPeripheralTargetType()) {
                    // A peripheral is looked up by its id column using the raw target_value
                    // string.
                    Peripheral peripheral = PeripheralDAO.findBy("id", realmGet$target_value());
                    if (peripheral != null) {
                        peripheral.setQrcodeConfiguration(qrCode);
                        PeripheralDAO.createOrUpdate(peripheral);
                    }
                }
                // This runs after the local write, so local data already reflects the change when
                // the result is passed on. Place targets get no local sync.
                super.onSuccess(qrCode, responseObject);
            }
        };
        STLRetrofit.getClient().updateQrConfiguration(realmGet$id(), facade.authHeaders(), qrConfiguration).enqueue(stlrCallback);
    }

    public Integer getId() {
        return id;
    }

    public RealmList<ScanToOpenItem> getPeripheralQrcodes() {
        return peripheral_qrcodes;
    }

    /**
     * A linear scan that returns the first item whose peripheral_id matches; no match gives null.
     * peripheral_qrcodes must be non-null, and every item visited needs a non-null peripheral_id,
     * because intValue() is called on it.
     */
    public ScanToOpenItem getPeripheralQrcode(int peripheralId) {
        for (ScanToOpenItem item : peripheral_qrcodes) {
            if (item.peripheral_id.intValue() == peripheralId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns true only when group_tag equals the Guest tag's value; a null tag gives false.
     */
    public boolean isGuest() {
        return GroupTags.Guest.getValue().equals(group_tag);
    }

    /**
     * Like the other status checks, this returns false for a null or empty status and otherwise
     * needs an exact, case-sensitive match.
     */
    public boolean isStatusTaken() {
        return !TextUtils.isEmpty(peripheral_status) && peripheral_status.equals("taken");
    }

    public boolean isStatusFree() {
        return !TextUtils.isEmpty(peripheral_status) && peripheral_status.equals("free");
    }

    public boolean isStatusLimitReached() {
        return !TextUtils.isEmpty(peripheral_status) && peripheral_status.equals("limit_reached");
    }

    public boolean isUnauthorized() {
        return !TextUtils.isEmpty(peripheral_status) && peripheral_status.equals("unauthorized");
    }

    /**
     * This is the general form of the type checks. A null or empty type never matches, even when
     * the argument is also empty.
     */
    public boolean isType(String type) {
        return this.type != null && !TextUtils.isEmpty(this.type) && this.type.equals(type);
    }

    public boolean isTypeOpen() {
        return !TextUtils.isEmpty(type) && type.equals(OPEN);
    }

    public boolean isTypeAuto() {
        return !TextUtils.isEmpty(type) && type.equals(AUTO);
    }

    public boolean isTypeSemiAuto() {
        return !TextUtils.isEmpty(type) && type.equals(SEMIAUTO);
    }

    /**
     * Only the Integer value 1 counts as on; null, 0 or 2 all give false.
     */
    public boolean isForceScan() {
        return force_scan != null && Integer.valueOf(1).equals(force_scan);
    }

    /**
     * An open code is never exclusive, whatever exclusive_use holds. For example, exclusive_use 1
     * with type open gives false, and with type auto gives true.
     */
    public boolean isExclusiveUse() {
        return exclusive_use != null && Integer.valueOf(1).equals(exclusive_use) && !isTypeOpen();
    }

    /**
     * Follows the same rule as isExclusiveUse: the flag must equal 1 and the type must not be
     * open.
     */
    public boolean isAuthorizedUsers() {
        return authorized_users != null && Integer.valueOf(1).equals(authorized_users) && !isTypeOpen();
    }

    /**
     * The target checks call equals on the literal, so a null target_type gives false for all
     * three.
     */
    public boolean isPeripheralTargetType() {
        return "peripheral".equals(target_type);
    }

    public boolean isGroupTargetType() {
        return "group".equals(target_type);
    }

    public boolean isPlaceTargetType() {
        return "place".equals(target_type);
    }

    /**
     * Returns true only for a non-empty list in which every item reports bitmap data, stopping at
     * the first item without it. A null or empty list gives false.
     */
    public boolean hasQrCodesData() {
        boolean toRet = qr_codes != null && !qr_codes.isEmpty();
        if (toRet) {
            for (QrCodeItem item : qr_codes) {
                if (!item.hasBitmapData()) {
                    toRet = false;
                    break;
                }
            }
        }
        return toRet;
    }

    /**
     * Checks only that the list exists and is non-empty; its items may still lack images.
     */
    public boolean hasPeripheralsData() {
        return peripheral_qrcodes != null && !peripheral_qrcodes.isEmpty();
    }

    /**
     * Falls back in order: a non-empty code field, then the code of the first qr_codes entry, then
     * the text after the last slash of tiny_url. Returns null when none of these applies.
     */
    public String getCode() {
        if (!TextUtils.isEmpty(code)) {
            return code;
        } else if (qr_codes != null && !qr_codes.isEmpty()) {
            return qr_codes.get(0).getCode();
        } else {
            LogHelperFacade.i(TAG, "ScanToOpen > code not present, trying to extract from tiny_url");
            if (tiny_url != null && tiny_url.contains("/")) {
                // Reversing the string finds the last slash. For tiny_url a/b/XYZ (length 7), the
                // reversed text ZYX/b/a has its slash at index 3, and substring(7 - 3) gives XYZ.
                // A trailing slash gives index 0 and therefore an empty string, not null.
                int startIndex = new StringBuilder(tiny_url).reverse().indexOf("/");
                return tiny_url.substring(tiny_url.length() - startIndex);
            } else {
                LogHelperFacade.e(TAG, "ILLEGAL STATE: tiny_url null or not valid");
                return null;
            }
        }
    }

    /**
     * A null list counts as having free peripherals; only a list that is present but empty gives
     * false.
     */
    public boolean hasFreePeripherals() {
        return free_peripherals == null || free_peripherals.size() > 0;
    }

    /**
     * Builds a new instance and copies each field through the realmGet$ and realmSet$ accessors,
     * so a subclass that overrides them supplies and receives the values. Related objects and
     * RealmLists are assigned by reference, so the copy shares them with the source rather than
     * duplicating them.
     */
    @Override
    public ScanToOpen clone() {
        ScanToOpen scanToOpen = new ScanToOpen();
        scanToOpen.realmSet$id(realmGet$id());
        scanToOpen.realmSet$user_id(realmGet$user_id());
        scanToOpen.realmSet$group_id(realmGet$group_id());
        scanToOpen.realmSet$target_type(realmGet$target_type());
        scanToOpen.realmSet$target_field(realmGet$target_field());
        scanToOpen.realmSet$target_value(realmGet$target_value());
        scanToOpen.realmSet$purchase_type(realmGet$purchase_type());
        scanToOpen.realmSet$btcode(realmGet$btcode());
        scanToOpen.realmSet$type(realmGet$type());
        scanToOpen.force_scan = force_scan;
        scanToOpen.realmSet$code(realmGet$code());
        scanToOpen.realmSet$tiny_url(realmGet$tiny_url());
        scanToOpen.realmSet$qrcode(realmGet$qrcode());
        scanToOpen.realmSet$group_tag(realmGet$group_tag());
        scanToOpen.realmSet$exclusive_use(realmGet$exclusive_use());
        scanToOpen.realmSet$authorized_users(realmGet$authorized_users());
        scanToOpen.realmSet$peripheral_group(realmGet$peripheral_group());
        scanToOpen.realmSet$peripheral(realmGet$peripheral());
        scanToOpen.realmSet$privileges(realmGet$privileges());
        scanToOpen.realmSet$place(realmGet$place());
        scanToOpen.realmSet$peripheral_status(realmGet$peripheral_status());
        scanToOpen.realmSet$free_peripherals(realmGet$free_peripherals());
        scanToOpen.realmSet$peripheral_qrcodes(realmGet$peripheral_qrcodes());
        scanToOpen.realmSet$qrcode_image_data(realmGet$qrcode_image_data());
        scanToOpen.realmSet$insert_time(realmGet$insert_time());
        scanToOpen.realmSet$edit_time(realmGet$edit_time());
        scanToOpen.realmSet$qr_codes(realmGet$qr_codes());
        return scanToOpen;
    }

    /**
     * The interface requires these plain accessors; each realmGet$ returns its field unchanged.
     */
    @Override
    public Integer realmGet$authorized_users() {
        return this.authorized_users;
    }

    @Override
    public String realmGet$btcode() {
        return this.btcode;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public Long realmGet$edit_time() {
        return this.edit_time;
    }

    @Override
    public Integer realmGet$exclusive_use() {
        return this.exclusive_use;
    }

    /**
     * The raw RealmList type matches the interface signature; the field declaration gives
     * Peripheral as the element type.
     */
    @Override
    public RealmList realmGet$free_peripherals() {
        return this.free_peripherals;
    }

    @Override
    public Integer realmGet$group_id() {
        return this.group_id;
    }

    @Override
    public String realmGet$group_tag() {
        return this.group_tag;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public Long realmGet$insert_time() {
        return this.insert_time;
    }

    @Override
    public Peripheral realmGet$peripheral() {
        return this.peripheral;
    }

    @Override
    public PeripheralGroupRef realmGet$peripheral_group() {
        return this.peripheral_group;
    }

    /**
     * Returns the same list that getPeripheralQrcodes exposes, without a copy.
     */
    @Override
    public RealmList realmGet$peripheral_qrcodes() {
        return this.peripheral_qrcodes;
    }

    @Override
    public String realmGet$peripheral_status() {
        return this.peripheral_status;
    }

    @Override
    public Place realmGet$place() {
        return this.place;
    }

    @Override
    public RealmList realmGet$privileges() {
        return this.privileges;
    }

    @Override
    public String realmGet$purchase_type() {
        return this.purchase_type;
    }

    @Override
    public RealmList realmGet$qr_codes() {
        return this.qr_codes;
    }

    @Override
    public String realmGet$qrcode() {
        return this.qrcode;
    }

    @Override
    public String realmGet$qrcode_image_data() {
        return this.qrcode_image_data;
    }

    @Override
    public String realmGet$target_field() {
        return this.target_field;
    }

    @Override
    public String realmGet$target_type() {
        return this.target_type;
    }

    @Override
    public String realmGet$target_value() {
        return this.target_value;
    }

    @Override
    public String realmGet$tiny_url() {
        return this.tiny_url;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public Integer realmGet$user_id() {
        return this.user_id;
    }

    /**
     * Each realmSet$ assigns its argument straight to the field with no checks; clone relies on
     * these setters to fill a new instance.
     */
    @Override
    public void realmSet$authorized_users(Integer authorized_users) {
        this.authorized_users = authorized_users;
    }

    @Override
    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$edit_time(Long edit_time) {
        this.edit_time = edit_time;
    }

    @Override
    public void realmSet$exclusive_use(Integer exclusive_use) {
        this.exclusive_use = exclusive_use;
    }

    @Override
    public void realmSet$free_peripherals(RealmList free_peripherals) {
        this.free_peripherals = free_peripherals;
    }

    @Override
    public void realmSet$group_id(Integer group_id) {
        this.group_id = group_id;
    }

    @Override
    public void realmSet$group_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$insert_time(Long insert_time) {
        this.insert_time = insert_time;
    }

    @Override
    public void realmSet$peripheral(Peripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void realmSet$peripheral_group(PeripheralGroupRef peripheral_group) {
        this.peripheral_group = peripheral_group;
    }

    /**
     * Replaces the whole list reference that getPeripheralQrcode and hasPeripheralsData read.
     */
    @Override
    public void realmSet$peripheral_qrcodes(RealmList peripheral_qrcodes) {
        this.peripheral_qrcodes = peripheral_qrcodes;
    }

    @Override
    public void realmSet$peripheral_status(String peripheral_status) {
        this.peripheral_status = peripheral_status;
    }

    @Override
    public void realmSet$place(Place place) {
        this.place = place;
    }

    @Override
    public void realmSet$privileges(RealmList privileges) {
        this.privileges = privileges;
    }

    @Override
    public void realmSet$purchase_type(String purchase_type) {
        this.purchase_type = purchase_type;
    }

    /**
     * Sets the list that getCode and hasQrCodesData consult.
     */
    @Override
    public void realmSet$qr_codes(RealmList qr_codes) {
        this.qr_codes = qr_codes;
    }

    @Override
    public void realmSet$qrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public void realmSet$qrcode_image_data(String qrcode_image_data) {
        this.qrcode_image_data = qrcode_image_data;
    }

    @Override
    public void realmSet$target_field(String target_field) {
        this.target_field = target_field;
    }

    @Override
    public void realmSet$target_type(String target_type) {
        this.target_type = target_type;
    }

    @Override
    public void realmSet$target_value(String target_value) {
        this.target_value = target_value;
    }

    @Override
    public void realmSet$tiny_url(String tiny_url) {
        this.tiny_url = tiny_url;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$user_id(Integer user_id) {
        this.user_id = user_id;
    }
}
