/*
 * Declares the Realm accessors for a sender's fields: id, name, surname and phone number as
 * strings, and email as a link to an Email object.
 */
package io.realm;

import com.torrevio.steel.network.models.Email;

public interface com_torrevio_steel_network_models_SenderRealmProxyInterface {
    public Email realmGet$email();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$phone_number();
    public String realmGet$surname();
    public void realmSet$email(Email value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$phone_number(String value);
    public void realmSet$surname(String value);
}
