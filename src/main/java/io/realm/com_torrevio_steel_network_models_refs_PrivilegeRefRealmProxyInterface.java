/*
 * Declares the accessor pairs Realm uses for PrivilegeRef, the widest model in this set with forty
 * fields. Beside its scalar columns it holds to-one links to AirbnbReservation, Badge, Coupon,
 * PinCode, PrivilegeOption and Sender. Through AirbnbReservation a privilege also reaches an
 * AirbnbListing and that listing's AirbnbListingKey. Several links sit beside similarly named
 * columns such as badge_id, coupon_id and sender_id. These are separate columns written through
 * separate setters, so nothing in these signatures ties a link to its neighbouring column.
 */
package io.realm;

import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.network.models.Sender;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;

public interface com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxyInterface {
    public String realmGet$activation_link();
    public AirbnbReservation realmGet$airbnb_reservation();
    /**
     * app_enabled and confirm_required are Strings rather than booleans, so code reading them
     * compares text.
     */
    public String realmGet$app_enabled();
    public Badge realmGet$badge();
    public String realmGet$badge_id();
    public String realmGet$btcode();
    /**
     * check_only is an Integer, as are disable_push, one_time and status. Each may be null, and
     * each needs a null check before unboxing.
     */
    public Integer realmGet$check_only();
    public String realmGet$confirm_required();
    public Coupon realmGet$coupon();
    public Integer realmGet$coupon_id();
    /**
     * The time columns use two widths. delete_time, expire_time and modified_time are Integer,
     * while insert_time, invite_expire_time, last_request_time and last_usage_time are Long.
     * Arithmetic that mixes them needs widening to long to avoid int overflow.
     */
    public Integer realmGet$delete_time();
    public String realmGet$desc();
    public Integer realmGet$disable_push();
    public Integer realmGet$expire_time();
    public String realmGet$group_tag();
    /**
     * id and user_id are Strings here, whereas RSTLPrivilege stores both as long.
     */
    public String realmGet$id();
    public Long realmGet$insert_time();
    public String realmGet$international_phone_number();
    public Long realmGet$invite_expire_time();
    public PinCode realmGet$keypad_pin_code();
    public Long realmGet$last_request_time();
    public Long realmGet$last_usage_time();
    public Integer realmGet$modified_time();
    public String realmGet$name();
    public Integer realmGet$one_time();
    /**
     * pin_code is a plain String column, separate from the keypad_pin_code link. Setting one
     * leaves the other as it was.
     */
    public String realmGet$pin_code();
    public String realmGet$pin_code_id();
    public PrivilegeOption realmGet$privilege_option();
    public String realmGet$purchase_type();
    public Sender realmGet$sender();
    public Integer realmGet$sender_id();
    public Integer realmGet$status();
    public String realmGet$target_field();
    public String realmGet$target_type();
    public String realmGet$target_value();
    /**
     * user_email, user_name, user_phone_number and user_surname match columns of RSTLPrivilege.
     * international_phone_number exists only in this model.
     */
    public String realmGet$user_email();
    public String realmGet$user_id();
    public String realmGet$user_name();
    public String realmGet$user_phone_number();
    public String realmGet$user_surname();
    public void realmSet$activation_link(String value);
    /**
     * Passing null clears the link but does not delete the AirbnbReservation object it pointed to.
     */
    public void realmSet$airbnb_reservation(AirbnbReservation value);
    public void realmSet$app_enabled(String value);
    public void realmSet$badge(Badge value);
    public void realmSet$badge_id(String value);
    public void realmSet$btcode(String value);
    public void realmSet$check_only(Integer value);
    public void realmSet$confirm_required(String value);
    public void realmSet$coupon(Coupon value);
    public void realmSet$coupon_id(Integer value);
    public void realmSet$delete_time(Integer value);
    public void realmSet$desc(String value);
    public void realmSet$disable_push(Integer value);
    public void realmSet$expire_time(Integer value);
    public void realmSet$group_tag(String value);
    public void realmSet$id(String value);
    public void realmSet$insert_time(Long value);
    public void realmSet$international_phone_number(String value);
    public void realmSet$invite_expire_time(Long value);
    public void realmSet$keypad_pin_code(PinCode value);
    public void realmSet$last_request_time(Long value);
    public void realmSet$last_usage_time(Long value);
    public void realmSet$modified_time(Integer value);
    public void realmSet$name(String value);
    public void realmSet$one_time(Integer value);
    public void realmSet$pin_code(String value);
    public void realmSet$pin_code_id(String value);
    public void realmSet$privilege_option(PrivilegeOption value);
    public void realmSet$purchase_type(String value);
    public void realmSet$sender(Sender value);
    public void realmSet$sender_id(Integer value);
    public void realmSet$status(Integer value);
    public void realmSet$target_field(String value);
    public void realmSet$target_type(String value);
    public void realmSet$target_value(String value);
    public void realmSet$user_email(String value);
    public void realmSet$user_id(String value);
    public void realmSet$user_name(String value);
    public void realmSet$user_phone_number(String value);
    public void realmSet$user_surname(String value);
}
