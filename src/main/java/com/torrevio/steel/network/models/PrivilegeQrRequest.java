/*
 * Describes a request for a privilege made through a QR code: who asked, and which target it
 * points at, given as a type, a field and a value. The title and subtitle helpers join whichever
 * requester fields are non-empty. Once the type matches, peripheral() or peripheralGroup()
 * resolves the target through STLFacade. Parceling writes the whole object as one Gson JSON
 * string, and the Parcel constructor parses it back and copies each field.
 */
package com.torrevio.steel.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.utilities.LogHelperFacade;

public class PrivilegeQrRequest implements Parcelable {

    private static final String TAG = "PrivilegeQrRequest";

    public String id;

    public String requester_email;

    public String requester_phone_number;

    public String requester_name;

    public String requester_surname;

    public String target_field;

    public String target_value;

    public String target_type;

    public Long privilege_request_time;

    /**
     * Reads exactly the one string that writeToParcel writes. Fields that were null stay null,
     * because Gson omits them when writing.
     */
    protected PrivilegeQrRequest(Parcel in) {
        PrivilegeQrRequest readObject = new Gson().fromJson(in.readString(), PrivilegeQrRequest.class);
        id = readObject.id;
        requester_email = readObject.requester_email;
        requester_phone_number = readObject.requester_phone_number;
        requester_name = readObject.requester_name;
        requester_surname = readObject.requester_surname;
        target_field = readObject.target_field;
        target_value = readObject.target_value;
        target_type = readObject.target_type;
        privilege_request_time = readObject.privilege_request_time;
    }

    public static final Creator<PrivilegeQrRequest> CREATOR = new Creator<PrivilegeQrRequest>() {
        @Override
        public PrivilegeQrRequest createFromParcel(Parcel in) {
            return new PrivilegeQrRequest(in);
        }

        @Override
        public PrivilegeQrRequest[] newArray(int size) {
            return new PrivilegeQrRequest[size];
        }
    };

    /**
     * Example: name "A" and surname "B" give "A B"; only surname "B" gives "B"; if both are null
     * or empty the result is an empty string, never null.
     */
    public String getRequestTitle() {
        if (!TextUtils.isEmpty(this.requester_name) && !TextUtils.isEmpty(this.requester_surname)) {
            return this.requester_name + " " + this.requester_surname;
        } else if (!TextUtils.isEmpty(this.requester_name)) {
            return this.requester_name;
        } else if (!TextUtils.isEmpty(this.requester_surname)) {
            return this.requester_surname;
        }
        return "";
    }
    /**
     * Follows the title's pattern but joins with a comma and a space, so "E" and "P" give "E, P".
     */
    public String getRequestSubtitle() {
        if (!TextUtils.isEmpty(this.requester_email) && !TextUtils.isEmpty(this.requester_phone_number)) {
            return this.requester_email + ", " + this.requester_phone_number;
        } else if (!TextUtils.isEmpty(this.requester_email)) {
            return this.requester_email;
        } else if (!TextUtils.isEmpty(this.requester_phone_number)) {
            return this.requester_phone_number;
        }
        return "";
    }

    public boolean isTypePeripheral() {
        return "peripheral".equals(this.target_type);
    }

    public boolean isTypePeripheralGroup() {
        return "group".equals(this.target_type);
    }

    /**
     * Returns null unless target_type is "peripheral". With target_field "id", a null or
     * non-numeric target_value throws NumberFormatException, and zero or a negative id falls
     * through to null.
     */
    public Peripheral peripheral() {
        if (!isTypePeripheral())
            return null;

        if ("id".equals(this.target_field) && Integer.valueOf(this.target_value) > 0) {
            return STLFacade.getInstance().getPeripheralWithId(Integer.valueOf(this.target_value));
        } else if ("lot".equals(this.target_field)) {
            // TODO implement case - lot field
            LogHelperFacade.e(TAG, "lot field not implemented yet (should return array of peripherals)");
        } else if ("products_lot_tag".equals(this.target_field)) {
            // TODO implement case - products_lot_tag field
            LogHelperFacade.e(TAG, "products_lot_tag field not implemented yet (should return array of peripherals)");
        }
        return null;
    }

    public PeripheralGroup peripheralGroup() {
        if (!isTypePeripheralGroup())
            return null;

        // For "id" the same parsing rule as in peripheral() applies. For "tag", target_value goes
        // to STLFacade unparsed, and any other field returns null.
        if ("id".equals(this.target_field) && Integer.valueOf(this.target_value) > 0) {
            return STLFacade.getInstance().getPeripheralGroupWithId(Integer.valueOf(this.target_value));
        } else if ("tag".equals(this.target_field)) {
            return STLFacade.getInstance().getPeripheralGroupWithTag(this.target_value);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes every non-static, non-transient field, so TAG and CREATOR stay out of the
        // JSON.
        parcel.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
