/*
 * Declares the Realm accessors for a scan-to-open item: string id, code, qr_code and image data, a
 * Coupon link, a list of QR codes and a peripheral id.
 */
package io.realm;

import com.torrevio.steel.network.models.Coupon;

public interface com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface {
    public String realmGet$code();
    public Coupon realmGet$coupon();
    public String realmGet$id();
    /**
     * Boxed Integer rather than int, so the stored peripheral id may be null.
     */
    public Integer realmGet$peripheral_id();
    public String realmGet$qr_code();
    public RealmList realmGet$qr_codes();
    public String realmGet$qrcode_image_data();
    public void realmSet$code(String value);
    public void realmSet$coupon(Coupon value);
    public void realmSet$id(String value);
    public void realmSet$peripheral_id(Integer value);
    public void realmSet$qr_code(String value);
    public void realmSet$qr_codes(RealmList value);
    public void realmSet$qrcode_image_data(String value);
}
