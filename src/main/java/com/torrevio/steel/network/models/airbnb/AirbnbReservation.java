/*
 * Reservation record stored through Realm, holding its listing, stay dates, guest count and the
 * guest's alias address, from which a capitalised display name is derived.
 */
package com.torrevio.steel.network.models.airbnb;

import android.text.TextUtils;

import io.realm.RealmObject;

import org.apache.commons.lang3.StringUtils;

public class AirbnbReservation extends RealmObject {
    public Long id;
    public String confirmation_code;
    public String status_type;
    public AirbnbListing listing;
    public String start_date;
    public String end_date;
    public Integer last_usage_time;
    public String guest_alias_email;
    public Integer number_of_guests;
    public Integer privilege_id;

    public AirbnbReservation() {

        privilege_id = null;
    }

    /**
     * @return name of this booking's guest
     */
    public String guestUsernameFromEmail() {
        String name = guest_alias_email;

        // A null or empty address is returned unchanged; otherwise "anna-k@host" splits to
        // "anna-k", then "anna", and is capitalised to "Anna". The length checks keep the raw
        // address if a split yields no pieces.
        if (!TextUtils.isEmpty(guest_alias_email)) {
            String[] split = guest_alias_email.split("@");
            if (split.length > 0) {
                String beforeAt = split[0];
                String[] usernameSplit = beforeAt.split("-");
                if (usernameSplit.length > 0) {
                    name = usernameSplit[0];
                    name = StringUtils.capitalize(name);
                }
            }
        }
        return name;
    }
}
