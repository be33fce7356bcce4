/*
 * Peripheral reference that Realm persists, keyed by btcode, and that Android can pass between
 * components as a Parcelable. It is built either from a full Peripheral, which copies only the
 * code, secret code, id, address and discovered and idle flags, or from a parcel. The parcel
 * carries every scalar field except the type family, and it never carries the coupon codes, so
 * those are null on an unparcelled copy. Callers fill coupon codes afterwards through
 * setQrCouponCodes.
 */
package com.torrevio.steel.network.models.refs;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import javax.annotation.Nullable;

public class PeripheralRef extends RealmObject implements Parcelable {
    private static final String PTAG = "PeripheralRef";


    public static final Creator<PeripheralRef> CREATOR = new Creator<PeripheralRef>() {
        @Override
        public PeripheralRef createFromParcel(Parcel in) {
            return new PeripheralRef(in);
        }

        @Override
        public PeripheralRef[] newArray(int size) {
            return new PeripheralRef[size];
        }
    };

    /**
     * As Realm's primary key, btcode identifies the stored row, so no two stored references can
     * share a btcode.
     */
    @PrimaryKey
    protected String btcode;
    protected String secret_code;
    protected String name;
    protected String desc;
    protected String address;
    protected Integer id;

    protected String peripheral_type_family;
    protected String peripheral_type_code;



    protected RealmList<RealmString> qrCouponCodes;

    /**
     * These flags are also persisted by Realm and travel through the parcel as single bytes.
     */
    private boolean discovered;
    private boolean idle;

    public PeripheralRef() {

    }

    /**
     * Name, description, type codes and coupon codes are not copied, so they remain null on the
     * new reference.
     */
    public PeripheralRef(Peripheral peripheral) {
        setBtcode(peripheral.getBtcode());
        setSecretCode(peripheral.getSecretCode());
        setId(peripheral.getId());
        setDiscovered(peripheral.isDiscovered());
        setAddress(peripheral.getAddress());
        setIdle(peripheral.isIdle());
    }

    /**
     * Reads follow writeToParcel's order field for field: six strings, the id with its presence
     * byte, then the two flag bytes. Changing one side alone corrupts every later field.
     */
    protected PeripheralRef(Parcel in) {
        btcode = in.readString();
        secret_code = in.readString();
        name = in.readString();
        desc = in.readString();
        address = in.readString();
        peripheral_type_code = in.readString();
        // A zero presence byte restores a null id without reading an int.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        discovered = in.readByte() != 0;
        idle = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(btcode);
        dest.writeString(secret_code);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(address);
        dest.writeString(peripheral_type_code);
        // Id 12 writes bytes 1 then 12, while null writes a lone 0 so the reader knows to skip the
        // int.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Flags are written as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (discovered ? 1 : 0));
        dest.writeByte((byte) (idle ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBtcode() {
        return btcode;
    }

    public void setBtcode(String btcode) {
        this.btcode = btcode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    public void setDiscovered(boolean discovered) {
        this.discovered = discovered;
    }

    public boolean isIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public String getSecretCode() {
        return secret_code;
    }

    public void setSecretCode(String secretCode) {
        this.secret_code = secretCode;
    }

    /**
     * Stores the given list as is, and it is the only way shown to fill coupon codes.
     */
    public void setQrCouponCodes(RealmList<RealmString> qrCouponCodes) {
        this.qrCouponCodes = qrCouponCodes;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * On an object made by these constructors, this returns null until setQrCouponCodes has been
     * called.
     */
    public List<RealmString> getQrCouponCodes() {
        return qrCouponCodes;
    }

    public String getPeripheralTypeCode() {
        return peripheral_type_code;
    }

    /**
     * No setter exists, and neither constructor nor the parcel fills this field, so an object
     * built here returns null.
     */
    @Nullable
    public String getPeripheralTypeFamily() {
        return peripheral_type_family;
    }
}
