/*
 * Holds one privilege record as a Realm object, with links to its sender, coupon, badge, keypad
 * PIN code, option and Airbnb reservation, plus user contact details, target data and timestamps.
 * Public getters and setters delegate to realmGet$/realmSet$ pairs instead of touching fields
 * directly. On an unmanaged instance those pairs read and write the Java fields. On a managed
 * instance Realm's proxy subclass overrides them so values come from and go to the database. The
 * constructor attaches the proxy context and then zeroes two counters. getFullName and getContacts
 * join user fields while skipping empty parts.
 */
package com.torrevio.steel.network.models.refs;

import android.text.TextUtils;

import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.network.models.Sender;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

/**
 * Implements the Realm proxy interface, so every persisted field has a realmGet$/realmSet$ pair.
 * Code outside this class should use the public accessors, because direct field reads on a managed
 * object do not reflect stored data.
 */
public class PrivilegeRef extends RealmObject
        implements com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxyInterface {

    /**
     * Links to other Realm objects. Assigning one on a managed instance stores a reference to that
     * object, and the linked objects are not embedded copies.
     */
    protected AirbnbReservation airbnb_reservation;

    protected Sender sender;

    protected Coupon coupon;

    protected String id;

    /**
     * Realm keeps an index on this column, which speeds equality queries on btcode at some cost on
     * each write.
     */
    @Index
    protected String btcode;

    /**
     * Stored independently of the sender link. setSender never updates sender_id and setSenderId
     * never updates sender, so callers must keep the two consistent.
     */
    protected Integer sender_id;

    /**
     * Same pairing as sender_id: coupon_id and the coupon link are set separately and nothing here
     * checks that they match.
     */
    protected Integer coupon_id;

    /**
     * Has a public setter but no public getter, so it can only be read through
     * realmGet$purchase_type.
     */
    protected String purchase_type;

    protected Integer status;

    /**
     * Like app_enabled, desc, name, international_phone_number and delete_time, this field has no
     * public getter or setter and is reachable only through its realm accessor pair.
     */
    protected Integer one_time;

    protected String user_id;

    protected String user_name;

    protected String user_surname;

    protected String user_email;

    protected String user_phone_number;

    protected String international_phone_number;

    protected String confirm_required;

    protected String group_tag;

    protected String target_field;

    protected String target_value;

    protected String target_type;

    /**
     * Boxed types throughout mean any of these may be null, for example on a record whose source
     * data lacked the field. Unboxing one into a primitive without a check throws
     * NullPointerException.
     */
    protected Integer expire_time;

    /**
     * Times here are Long while expire_time, delete_time and modified_time are Integer, so
     * comparisons across them need an explicit widening.
     */
    protected Long insert_time;

    protected Long last_usage_time;

    protected Long invite_expire_time;

    protected String name;

    protected String desc;

    protected String activation_link;

    protected String app_enabled;

    protected Integer disable_push;

    protected String pin_code;

    protected String pin_code_id;

    /**
     * A linked PinCode object, separate from the pin_code string and pin_code_id below. All three
     * are set independently.
     */
    protected PinCode keypad_pin_code;

    protected Badge badge;

    protected String badge_id;

    protected PrivilegeOption privilege_option;

    protected Long last_request_time;

    /**
     * Starts as 0 because the constructor sets it, unlike most other boxed fields, which start as
     * null.
     */
    protected Integer delete_time;

    protected Integer modified_time;

    protected Integer check_only;

    public PrivilegeRef() {
        // Managed proxies need their Realm context attached before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These writes come after context injection because on a proxy realmSet$ goes to the
        // database and needs that context. On a plain new instance they leave getModifiedTime
        // returning 0 rather than null.
        realmSet$modified_time(0);
        realmSet$delete_time(0);
    }

    /**
     * Builds a display name from user_name and user_surname. TextUtils.isEmpty treats both null
     * and "" as empty, but " " counts as present. For example "Ann" and "Lee" give "Ann Lee", null
     * and "Lee" give "Lee", and both missing give "". The result is never null.
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(realmGet$user_name()) && !TextUtils.isEmpty(realmGet$user_surname())) {
            // Locale.getDefault has no effect on %s conversions, so the output is the two strings
            // joined by one space.
            return String.format(Locale.getDefault(), "%s %s", realmGet$user_name(), realmGet$user_surname());
        } else if (!TextUtils.isEmpty(realmGet$user_name())) {
            // This branch is reached only when surname is empty. Each realmGet$ call may read the
            // database again on a managed instance.
            return realmGet$user_name();
        } else if (!TextUtils.isEmpty(realmGet$user_surname())) {
            return realmGet$user_surname();
        } else {
            return "";
        }
    }

    /**
     * Joins email and phone with ", " when both are non-empty. For example "x@y" and "555" give
     * "x@y, 555". Only one present gives that value alone, and neither present gives "". Works
     * like getFullName, and international_phone_number is not consulted.
     */
    public String getContacts() {
        if (!TextUtils.isEmpty(realmGet$user_email()) && !TextUtils.isEmpty(realmGet$user_phone_number())) {
            return String.format(Locale.getDefault(), "%s, %s", realmGet$user_email(), realmGet$user_phone_number());
        } else if (!TextUtils.isEmpty(realmGet$user_email())) {
            return realmGet$user_email();
        } else if (!TextUtils.isEmpty(realmGet$user_phone_number())) {
            return realmGet$user_phone_number();
        } else {
            return "";
        }
    }

    /**
     * id has no primary key annotation, so Realm does not enforce uniqueness of this value.
     * Duplicates are possible unless writers prevent them.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getBtcode() {
        return realmGet$btcode();
    }

    public void setBtcode(String btcode) {
        realmSet$btcode(btcode);
    }

    public String getUserId() {
        return realmGet$user_id();
    }

    public void setUserId(String userId) {
        realmSet$user_id(userId);
    }

    /**
     * May return null when status was never set. Callers comparing with == on Integer should use
     * equals or unbox after a null check.
     */
    public Integer getStatus() {
        return realmGet$status();
    }

    public void setStatus(Integer status) {
        realmSet$status(status);
    }

    /**
     * Write-only from outside the class. There is no matching getPurchaseType.
     */
    public void setPurchaseType(String purchase_type) {
        realmSet$purchase_type(purchase_type);
    }

    public String getUserName() {
        return realmGet$user_name();
    }

    public void setUserName(String user_name) {
        realmSet$user_name(user_name);
    }

    public String getUserSurname() {
        return realmGet$user_surname();
    }

    public void setUserSurname(String user_surname) {
        realmSet$user_surname(user_surname);
    }

    public String getUserEmail() {
        return realmGet$user_email();
    }

    public void setUserEmail(String user_email) {
        realmSet$user_email(user_email);
    }

    public String getUserPhoneNumber() {
        return realmGet$user_phone_number();
    }

    public void setUserPhoneNumber(String user_phone_number) {
        realmSet$user_phone_number(user_phone_number);
    }

    /**
     * Stored as a String rather than a boolean, so callers must compare the text themselves. Null
     * means unset.
     */
    public String getConfirmRequired() {
        return realmGet$confirm_required();
    }

    public void setConfirmRequired(String confirm_required) {
        realmSet$confirm_required(confirm_required);
    }

    public String getGroupTag() {
        return realmGet$group_tag();
    }

    public void setGroupTag(String group_tag) {
        realmSet$group_tag(group_tag);
    }

    /**
     * target_field, target_value and target_type are three independent strings. Setting one leaves
     * the others unchanged.
     */
    public String getTargetField() {
        return realmGet$target_field();
    }

    public void setTargetField(String target_field) {
        realmSet$target_field(target_field);
    }

    public String getTargetValue() {
        return realmGet$target_value();
    }

    public void setTargetValue(String target_value) {
        realmSet$target_value(target_value);
    }

    public String getTargetType() {
        return realmGet$target_type();
    }

    public void setTargetType(String target_type) {
        realmSet$target_type(target_type);
    }

    public Integer getCouponId() {
        return realmGet$coupon_id();
    }

    public void setCouponId(Integer couponId) {
        realmSet$coupon_id(couponId);
    }

    /**
     * Returns the linked Coupon, which can be null even when getCouponId returns a value.
     */
    public Coupon getCoupon() {
        return realmGet$coupon();
    }

    public void setCoupon(Coupon coupon) {
        realmSet$coupon(coupon);
    }

    public Integer getSenderId() {
        return realmGet$sender_id();
    }

    public void setSenderId(Integer senderId) {
        realmSet$sender_id(senderId);
    }

    /**
     * Returns the linked Sender, independent of getSenderId.
     */
    public Sender getSender() {
        return realmGet$sender();
    }

    public void setSender(Sender sender) {
        realmSet$sender(sender);
    }

    public Integer getExpireTime() {
        return realmGet$expire_time();
    }

    public void setExpireTime(Integer expireTime) {
        realmSet$expire_time(expireTime);
    }

    public Long getInsertTime() {
        return realmGet$insert_time();
    }

    public void setInsertTime(Long insertTime) {
        realmSet$insert_time(insertTime);
    }

    public Long getLastUsageTime() {
        return realmGet$last_usage_time();
    }

    public void setLastUsageTime(Long lastUsageTime) {
        realmSet$last_usage_time(lastUsageTime);
    }

    /**
     * Long counterpart to the Integer expire_time. Both may be set or null independently.
     */
    public Long getInviteExpireTime() { return realmGet$invite_expire_time(); }

    public void setInviteExpireTime(Long inviteExpireTime) { realmSet$invite_expire_time(inviteExpireTime); }

    public String getActivationLink() { return realmGet$activation_link(); }

    public void setActivationLink(String activation_link) {
        realmSet$activation_link(activation_link);
    }

    public String getPinCode() { return realmGet$pin_code(); }

    public void setPinCode(String pin_code) { realmSet$pin_code(pin_code); }

    public String getPinCodeId() { return realmGet$pin_code_id(); }

    public void setPinCodeId(String pin_code_id) { realmSet$pin_code_id(pin_code_id); }

    /**
     * On a managed instance this returns the live linked PinCode object, so changes to it inside a
     * write transaction affect the stored link target.
     */
    public PinCode getKeypadPinCode() { return realmGet$keypad_pin_code(); }

    public void setKeypadPinCode(PinCode keypad_pin_code) { realmSet$keypad_pin_code(keypad_pin_code); }

    public String getBadgeId() {
        return realmGet$badge_id();
    }

    public void setBadgeId(String value) {
        realmSet$badge_id(value);
    }

    public Badge getBadge() {
        return realmGet$badge();
    }

    public void setBadge(Badge badge) {
        realmSet$badge(badge);
    }

    /**
     * Integer flag, not boolean. Any non-null value is passed through unchanged, and
     * interpretation is left to callers.
     */
    public Integer getDisablePush() {
        return realmGet$disable_push();
    }

    public void setDisablePush(Integer disable_push) {
        realmSet$disable_push(disable_push);
    }

    public PrivilegeOption getPrivilegeOption() {
        return realmGet$privilege_option();
    }

    public void setPrivilegeOption(PrivilegeOption value) {
        realmSet$privilege_option(value);
    }

    public Long getLastRequestTime() {
        return realmGet$last_request_time();
    }

    public void setLastRequestTime(Long value) {
        realmSet$last_request_time(value);
    }

    /**
     * Same Integer-flag style as disable_push. A null result means never set.
     */
    public Integer getCheckOnly() {
        return realmGet$check_only();
    }

    public void setCheckOnly(Integer value) {
        realmSet$check_only(value);
    }

    /**
     * Returns 0 for an object built by the constructor until a setter or stored data changes it.
     */
    public Integer getModifiedTime() {
        return realmGet$modified_time();
    }

    public void setModifiedTime(Integer value) {
        realmSet$modified_time(value);
    }

    /**
     * Returns the linked reservation or null. Setting it does not touch any id field, since no
     * reservation id is kept here.
     */
    public AirbnbReservation getAirbnbReservation() {
        return realmGet$airbnb_reservation();
    }

    public void setAirbnbReservation(AirbnbReservation value) {
        realmSet$airbnb_reservation(value);
    }

    /**
     * Base implementations of the proxy interface read the plain fields. They govern only
     * unmanaged instances, because a managed proxy overrides each one.
     */
    @Override
    public String realmGet$activation_link() {
        return activation_link;
    }

    @Override
    public AirbnbReservation realmGet$airbnb_reservation() {
        return airbnb_reservation;
    }

    @Override
    public String realmGet$app_enabled() {
        return app_enabled;
    }

    @Override
    public Badge realmGet$badge() {
        return badge;
    }

    @Override
    public String realmGet$badge_id() {
        return badge_id;
    }

    @Override
    public String realmGet$btcode() {
        return btcode;
    }

    @Override
    public Integer realmGet$check_only() {
        return check_only;
    }

    @Override
    public String realmGet$confirm_required() {
        return confirm_required;
    }

    @Override
    public Coupon realmGet$coupon() {
        return coupon;
    }

    @Override
    public Integer realmGet$coupon_id() {
        return coupon_id;
    }

    /**
     * Only read through this accessor. The constructor is the only code here that writes it,
     * setting it to 0.
     */
    @Override
    public Integer realmGet$delete_time() {
        return delete_time;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public Integer realmGet$disable_push() {
        return disable_push;
    }

    @Override
    public Integer realmGet$expire_time() {
        return expire_time;
    }

    @Override
    public String realmGet$group_tag() {
        return group_tag;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$insert_time() {
        return insert_time;
    }

    /**
     * No public getter exposes this number, and getContacts uses user_phone_number instead.
     */
    @Override
    public String realmGet$international_phone_number() {
        return international_phone_number;
    }

    @Override
    public Long realmGet$invite_expire_time() {
        return invite_expire_time;
    }

    @Override
    public PinCode realmGet$keypad_pin_code() {
        return keypad_pin_code;
    }

    @Override
    public Long realmGet$last_request_time() {
        return last_request_time;
    }

    @Override
    public Long realmGet$last_usage_time() {
        return last_usage_time;
    }

    @Override
    public Integer realmGet$modified_time() {
        return modified_time;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Reachable only via this accessor pair. Null means the value was never supplied.
     */
    @Override
    public Integer realmGet$one_time() {
        return one_time;
    }

    @Override
    public String realmGet$pin_code() {
        return pin_code;
    }

    @Override
    public String realmGet$pin_code_id() {
        return pin_code_id;
    }

    @Override
    public PrivilegeOption realmGet$privilege_option() {
        return privilege_option;
    }

    @Override
    public String realmGet$purchase_type() {
        return purchase_type;
    }

    @Override
    public Sender realmGet$sender() {
        return sender;
    }

    @Override
    public Integer realmGet$sender_id() {
        return sender_id;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$target_field() {
        return target_field;
    }

    @Override
    public String realmGet$target_type() {
        return target_type;
    }

    @Override
    public String realmGet$target_value() {
        return target_value;
    }

    @Override
    public String realmGet$user_email() {
        return user_email;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public String realmGet$user_phone_number() {
        return user_phone_number;
    }

    @Override
    public String realmGet$user_surname() {
        return user_surname;
    }

    /**
     * Setters are plain assignments with no validation, trimming or null check. Null clears the
     * field, and on a managed proxy the database write must happen inside a Realm write
     * transaction.
     */
    @Override
    public void realmSet$activation_link(String activation_link) {
        this.activation_link = activation_link;
    }

    @Override
    public void realmSet$airbnb_reservation(AirbnbReservation airbnb_reservation) {
        this.airbnb_reservation = airbnb_reservation;
    }

    @Override
    public void realmSet$app_enabled(String app_enabled) {
        this.app_enabled = app_enabled;
    }

    @Override
    public void realmSet$badge(Badge badge) {
        this.badge = badge;
    }

    @Override
    public void realmSet$badge_id(String badge_id) {
        this.badge_id = badge_id;
    }

    @Override
    public void realmSet$btcode(String btcode) {
        this.btcode = btcode;
    }

    @Override
    public void realmSet$check_only(Integer check_only) {
        this.check_only = check_only;
    }

    @Override
    public void realmSet$confirm_required(String confirm_required) {
        this.confirm_required = confirm_required;
    }

    @Override
    public void realmSet$coupon(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void realmSet$coupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * Called from the constructor after context injection, which is why a new object starts with
     * delete_time 0.
     */
    @Override
    public void realmSet$delete_time(Integer delete_time) {
        this.delete_time = delete_time;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$disable_push(Integer disable_push) {
        this.disable_push = disable_push;
    }

    @Override
    public void realmSet$expire_time(Integer expire_time) {
        this.expire_time = expire_time;
    }

    @Override
    public void realmSet$group_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$insert_time(Long insert_time) {
        this.insert_time = insert_time;
    }

    @Override
    public void realmSet$international_phone_number(String international_phone_number) {
        this.international_phone_number = international_phone_number;
    }

    @Override
    public void realmSet$invite_expire_time(Long invite_expire_time) {
        this.invite_expire_time = invite_expire_time;
    }

    @Override
    public void realmSet$keypad_pin_code(PinCode keypad_pin_code) {
        this.keypad_pin_code = keypad_pin_code;
    }

    @Override
    public void realmSet$last_request_time(Long last_request_time) {
        this.last_request_time = last_request_time;
    }

    @Override
    public void realmSet$last_usage_time(Long last_usage_time) {
        this.last_usage_time = last_usage_time;
    }

    /**
     * Also called from the constructor. A later setModifiedTime, or stored data on a managed
     * object, replaces the 0.
     */
    @Override
    public void realmSet$modified_time(Integer modified_time) {
        this.modified_time = modified_time;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$one_time(Integer one_time) {
        this.one_time = one_time;
    }

    @Override
    public void realmSet$pin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    @Override
    public void realmSet$pin_code_id(String pin_code_id) {
        this.pin_code_id = pin_code_id;
    }

    @Override
    public void realmSet$privilege_option(PrivilegeOption privilege_option) {
        this.privilege_option = privilege_option;
    }

    @Override
    public void realmSet$purchase_type(String purchase_type) {
        this.purchase_type = purchase_type;
    }

    @Override
    public void realmSet$sender(Sender sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$sender_id(Integer sender_id) {
        this.sender_id = sender_id;
    }

    /**
     * Accepts null, which later makes getStatus return null.
     */
    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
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
    public void realmSet$user_email(String user_email) {
        this.user_email = user_email;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public void realmSet$user_phone_number(String user_phone_number) {
        this.user_phone_number = user_phone_number;
    }

    /**
     * Last accessor pair. Together with realmSet$user_name, it feeds getFullName, and changing
     * either setter's behaviour changes that method's output.
     */
    @Override
    public void realmSet$user_surname(String user_surname) {
        this.user_surname = user_surname;
    }
}
