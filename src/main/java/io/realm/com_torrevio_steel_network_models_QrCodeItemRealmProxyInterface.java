/*
 * Gives the Realm proxy accessors for a QR code item made of five String fields, each paired with
 * a String setter, so any of them can hold null.
 */
package io.realm;

public interface com_torrevio_steel_network_models_QrCodeItemRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$tiny_url();
    public String realmGet$qrcode();
    public String realmGet$qrcode_image_data();
    public String realmGet$command_code();

    public void realmSet$code(String value);
    public void realmSet$tiny_url(String value);
    public void realmSet$qrcode(String value);
    public void realmSet$qrcode_image_data(String value);
    public void realmSet$command_code(String value);
}
