/*
 * Models one QR code entry tied to a peripheral; it is stored in Realm and passed between Android
 * components as a Parcelable. Its code comes from a coupon, its own code field or its first nested
 * QR item, and its image is decoded from Base64 text. associateCallback checks connectivity, finds
 * the peripheral to get its btcode, and posts the association for a peripheral group. On success
 * it swaps the returned ScanToOpen into that group's stored list before passing the result on.
 * Only code, peripheral_id, qr_code and the image data travel through a parcel, and writing and
 * reading must keep the same field order.
 */
package com.torrevio.steel.network.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.request.QrAssociateRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Describes a single qr code item
 */
public class ScanToOpenItem extends RealmObject implements Parcelable,
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface {

    private static final String TAG = ScanToOpenItem.class.getSimpleName();

    /**
     * The entry's own code; getCode prefers a coupon's code over it.
     */
    protected String code;

    @PrimaryKey
    protected String id;

    /**
     * May be null. It is parcelled with a presence byte, and associateCallback needs it to be
     * non-null.
     */
    protected Integer peripheral_id;

    /**
     * Not parcelled and not cleared by reset; when present, its code overrides every other source
     * in getCode.
     */
    protected Coupon coupon;

    protected String qr_code;

    /**
     * Nested QR items; getCode uses the first one only when both coupon and code are null.
     */
    protected RealmList<QrCodeItem> qr_codes;

    protected String qrcode_image_data;

    public ScanToOpenItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: code, a presence byte, an optional int,
     * qr_code, then the image data. A presence byte of 0 restores a null peripheral_id. id, coupon
     * and qr_codes are not in the parcel, so they stay null.
     */
    protected ScanToOpenItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$code(in.readString());
        if (in.readByte() == 0) {
            realmSet$peripheral_id(null);
        } else {
            realmSet$peripheral_id(in.readInt());
        }
        realmSet$qr_code(in.readString());
        realmSet$qrcode_image_data(in.readString());
    }

    /**
     * A coupon wins even when code is set. Unlike ScanToOpen.getCode, an empty code string is
     * returned as is, and there is no tiny_url fallback.
     */
    public String getCode() {
        if (realmGet$coupon() != null) {
            return realmGet$coupon().code;
        } else {
            if (realmGet$code() != null) {
                return realmGet$code();
            } else if (realmGet$qr_codes() != null && !realmGet$qr_codes().isEmpty()) {
                return ((QrCodeItem) realmGet$qr_codes().get(0)).getCode();
            } else {
                return null;
            }
        }
    }

    /**
     * Looks up the peripheral through STLFacade using peripheral_id, which may be null.
     */
    public Peripheral getPeripheral() {
        return STLFacade.getInstance().getPeripheralWithId(realmGet$peripheral_id());
    }

    /**
     * Same decoding as ScanToOpen.qrcodeBitmap: null text gives null, and unreadable image bytes
     * also give null from BitmapFactory.
     */
    public Bitmap qrcodeBitmap() {
        if (realmGet$qrcode_image_data() == null) {
            return null;
        }
        byte[] bytes = Base64.decode(realmGet$qrcode_image_data(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Associates tag with this item's peripheral within the group given by peripheralGroupId.
     * peripheral_id must be non-null, because intValue() is called on it before any check.
     */
    public void associateCallback(final Integer peripheralGroupId, String tag, final ResponseCallback<ScanToOpen> callback) {
        final STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }
        String btcode = null;
        Peripheral peripheral = PeripheralDAO.findBy("id", realmGet$peripheral_id().intValue());
        if (peripheral != null) {
            btcode = peripheral.getBtcode();
        }
        // The method stops here when the group id or tag is missing, or when the peripheral is not
        // found or has no btcode. The callback then gets false with no error object, unlike the
        // offline case, and no request is made.
        if (peripheralGroupId == null || btcode == null || tag == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: params are null");
            if (callback != null) {
                callback.requestCallback(false, null, null);
            }
        } else {
            QrAssociateRequest request = new QrAssociateRequest();
            request.btcode = btcode;
            request.code = tag;
            STLRCallback<ScanToOpen> stlrCallback = new STLRCallback<ScanToOpen>(callback, "associateCallback") {
                @Override
                public void onSuccess(ScanToOpen qrCode, ResponseObject responseObject) {
                    PeripheralGroup group = PeripheralGroupDAO.find(peripheralGroupId);
                    if (group != null) {
                        RealmList<ScanToOpen> qrcodes = group.getQrcodes();
                        // Finds the position of the stored code whose id matches the response. For
                        // stored ids 4, 7, 9 and a response id of 7, toUpdateIndex becomes 1 and
                        // that slot is replaced. With no match, the list is left as is, but the
                        // group is still saved. Every stored entry visited needs a non-null id.
                        int index = 0, toUpdateIndex = -1;
                        for (ScanToOpen scanToOpen : qrcodes) {
                            if (scanToOpen.realmGet$id().equals(qrCode.realmGet$id())) {
                                toUpdateIndex = index;
                                break;
                            }
                            index++;
                        }
                        if (toUpdateIndex > -1) {
                            qrcodes.set(toUpdateIndex, qrCode);
                        }
                        PeripheralGroupDAO.createOrUpdate(group);
                    }
                    // Runs after the group is saved, so local data is already updated when the
                    // result is passed on.
                    super.onSuccess(qrCode, responseObject);
                }
            };
            STLRetrofit.getClient().associateQrCode(peripheralGroupId, facade.authHeaders(), request).enqueue(stlrCallback);
        }
    }

    /**
     * Sums the hashes of code, qr_code and the image data, with a null field adding 0. id,
     * peripheral_id and coupon take no part, so items that differ only in those fields hash alike.
     */
    @Override
    public int hashCode() {
        int toRet = 0;
        if (realmGet$code() != null) {
            toRet += realmGet$code().hashCode();
        }
        if (realmGet$qr_code() != null) {
            toRet += realmGet$qr_code().hashCode();
        }
        if (realmGet$qrcode_image_data() != null) {
            toRet += realmGet$qrcode_image_data().hashCode();
        }
        return toRet;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nullable peripheral_id is written as a flag byte: 1 followed by the int, or 0 alone, so
     * the reader knows whether an int follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$code());
        if (realmGet$peripheral_id() == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(realmGet$peripheral_id());
        }
        dest.writeString(realmGet$qr_code());
        dest.writeString(realmGet$qrcode_image_data());
    }

    /**
     * Clears only code, qr_code and the image data. id, peripheral_id, coupon and qr_codes remain,
     * so getCode can still return a coupon code or a nested code afterwards.
     */
    public void reset() {
        realmSet$code(null);
        realmSet$qr_code(null);
        realmSet$qrcode_image_data(null);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public Integer getPeripheralId() {
        return realmGet$peripheral_id();
    }

    public void setPeripheralId(Integer peripheralId) {
        realmSet$peripheral_id(peripheralId);
    }

    public String getQrCode() {
        return realmGet$qr_code();
    }

    public String getQrcodeImageData() {
        return realmGet$qrcode_image_data();
    }

    public Coupon getCoupon(){
        return realmGet$coupon();
    }

    /**
     * Accessor pairs for the proxy interface; each one reads or writes its field directly.
     */
    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public Coupon realmGet$coupon() {
        return this.coupon;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$peripheral_id() {
        return this.peripheral_id;
    }

    @Override
    public String realmGet$qr_code() {
        return this.qr_code;
    }

    @Override
    public RealmList realmGet$qr_codes() {
        return this.qr_codes;
    }

    @Override
    public String realmGet$qrcode_image_data() {
        return this.qrcode_image_data;
    }

    /**
     * The setters assign without checks; the parcel constructor fills its fields through them.
     */
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$coupon(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$peripheral_id(Integer peripheral_id) {
        this.peripheral_id = peripheral_id;
    }

    @Override
    public void realmSet$qr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    @Override
    public void realmSet$qr_codes(RealmList qr_codes) {
        this.qr_codes = qr_codes;
    }

    @Override
    public void realmSet$qrcode_image_data(String qrcode_image_data) {
        this.qrcode_image_data = qrcode_image_data;
    }
}
