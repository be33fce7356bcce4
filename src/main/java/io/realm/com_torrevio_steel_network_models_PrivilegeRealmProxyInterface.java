/*
 * Gives the Realm proxy accessors for a privilege record, the largest model in this set. Besides
 * scalar strings and numbers it links to other stored objects: a Sender, a Badge, a Coupon, a
 * PinCode held as keypad_pin_code, a PrivilegeOption and a reservation record, plus a to-many list
 * of RealmString for actions. Every getter has a setter of identical type declared in the same
 * order further down, so a new field needs an entry in both blocks.
 */
package io.realm;

import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PrivilegeOption;
import com.torrevio.steel.network.models.RealmString;
import com.torrevio.steel.network.models.Sender;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;

public interface com_torrevio_steel_network_models_PrivilegeRealmProxyInterface {
    // Method names should look like: realmGet$foo()
    public String realmGet$user_id();
    /**
     * sender_id is its own Integer field next to the linked Sender returned by realmGet$sender;
     * the interface gives them separate getters and setters.
     */
    public Integer realmGet$sender_id();
    public String realmGet$id();
    public String realmGet$user_name();
    public String realmGet$user_surname();
    public String realmGet$international_phone_number();
    public String realmGet$user_email();
    public String realmGet$user_phone_number();
    public String realmGet$target_type();
    public String realmGet$target_value();
    public String realmGet$target_field();
    /**
     * badge_id is a String while the linked record comes from realmGet$badge, and coupon_id is an
     * Integer beside realmGet$coupon; each id and its link are separate fields here.
     */
    public String realmGet$badge_id();
    public String realmGet$name();
    public String realmGet$password();
    public String realmGet$group_tag();
    public Sender realmGet$sender();
    /**
     * Time fields mix widths: expire_time, delete_time and modified_time are Integer, while
     * invite_expire_time, insert_time, last_request_time and last_usage_time are Long. Integer
     * stops at 2147483647, so larger values only fit the Long fields.
     */
    public Integer realmGet$expire_time();
    public Long realmGet$invite_expire_time();
    public String realmGet$time_constraints();
    public Integer realmGet$one_time();
    public Integer realmGet$status();
    public Integer realmGet$check_only();
    /**
     * isBeingSaved is the only primitive in this record, so it cannot be null; an unset value
     * reads as false.
     */
    public boolean realmGet$isBeingSaved();
    public Integer realmGet$delete_time();
    public Integer realmGet$modified_time();
    public Long realmGet$insert_time();
    public Long realmGet$last_request_time();
    public Long realmGet$last_usage_time();
    public String realmGet$purchase_type();
    public String realmGet$desc();
    /**
     * actions is a list of the RealmString model rather than of plain String, so each entry is
     * wrapped in its own stored object.
     */
    public RealmList<RealmString> realmGet$actions();
    /**
     * confirm_required and app_enabled are Strings, unlike Integer flags such as disable_push, so
     * code that checks them compares text rather than numbers.
     */
    public String realmGet$confirm_required();
    public Integer realmGet$disable_push();
    public Badge realmGet$badge();
    public Coupon realmGet$coupon();
    public Integer realmGet$coupon_id();
    public String realmGet$btcode();
    public String realmGet$app_enabled();
    public String realmGet$pin_code();
    public String realmGet$pin_code_id();
    public Integer realmGet$generate_coupon();
    public Integer realmGet$generate_keypad_pin();
    public Integer realmGet$generate_activation_link();
    public String realmGet$metadata();
    public AirbnbReservation realmGet$airbnb_reservation();
    public PinCode realmGet$keypad_pin_code();
    public String realmGet$activation_link();
    public PrivilegeOption realmGet$privilege_option();

    // Method names should look like: realmSet$foo(value)
    public void realmSet$user_id(String value);
    public void realmSet$sender_id(Integer value);
    public void realmSet$id(String value);
    public void realmSet$user_name(String value);
    public void realmSet$user_surname(String value);
    public void realmSet$international_phone_number(String value);
    public void realmSet$user_email(String value);
    public void realmSet$user_phone_number(String value);
    public void realmSet$target_type(String value);
    public void realmSet$target_value(String value);
    public void realmSet$target_field(String value);
    public void realmSet$badge_id(String value);
    public void realmSet$name(String value);
    public void realmSet$password(String value);
    public void realmSet$group_tag(String value);
    public void realmSet$sender(Sender value);
    public void realmSet$expire_time(Integer value);
    public void realmSet$invite_expire_time(Long value);
    public void realmSet$time_constraints(String value);
    public void realmSet$one_time(Integer value);
    public void realmSet$status(Integer value);
    public void realmSet$check_only(Integer value);
    /**
     * This setter takes a primitive boolean, so unlike every other setter here it cannot be passed
     * null.
     */
    public void realmSet$isBeingSaved(boolean value);
    public void realmSet$delete_time(Integer value);
    public void realmSet$modified_time(Integer value);
    public void realmSet$insert_time(Long value);
    public void realmSet$last_request_time(Long value);
    public void realmSet$last_usage_time(Long value);
    public void realmSet$purchase_type(String value);
    public void realmSet$desc(String value);
    public void realmSet$actions(RealmList<RealmString> value);
    public void realmSet$confirm_required(String value);
    public void realmSet$disable_push(Integer value);
    public void realmSet$badge(Badge value);
    public void realmSet$coupon(Coupon value);
    public void realmSet$coupon_id(Integer value);
    public void realmSet$btcode(String value);
    public void realmSet$app_enabled(String value);
    public void realmSet$pin_code(String value);
    public void realmSet$pin_code_id(String value);
    public void realmSet$generate_coupon(Integer value);
    public void realmSet$generate_keypad_pin(Integer value);
    public void realmSet$generate_activation_link(Integer value);
    public void realmSet$metadata(String value);
    public void realmSet$airbnb_reservation(AirbnbReservation value);
    public void realmSet$keypad_pin_code(PinCode value);
    public void realmSet$activation_link(String value);
    public void realmSet$privilege_option(PrivilegeOption value);
}
