/*
 * Stores a user's phone number in several forms, together with ids and a nullable status, as a
 * Realm object. isPending and isValidated read the status; only status 0 counts as pending and
 * only 1 counts as validated. The remaining accessors read and write the public fields directly.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PhoneNumberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PhoneNumber extends RealmObject implements com_torrevio_steel_network_models_PhoneNumberRealmProxyInterface {
    public String phone_international_number, phone_local_number, phone_international_prefix, phone_country_code, id, project_api_key, user_id;
    /**
     * status is nullable. Null and any value other than 0 or 1 make both isPending and isValidated
     * return false.
     */
    public Integer status;

    public PhoneNumber() {
        // Only a generated Realm proxy subclass gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isPending() {
        // The null test has to come first because == 0 unboxes the Integer. For example, null
        // gives false, 0 gives true, and 1 gives false.
        return realmGet$status() != null && realmGet$status() == 0;
    }

    public boolean isValidated() {
        // This uses the same null guard as isPending, and only status 1 counts as validated.
        // Because a status cannot be both 0 and 1, isPending and isValidated are never true at the
        // same time.
        return realmGet$status() != null && realmGet$status() == 1;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$phone_country_code() {
        return phone_country_code;
    }

    @Override
    public String realmGet$phone_international_number() {
        return phone_international_number;
    }

    @Override
    public String realmGet$phone_international_prefix() {
        return phone_international_prefix;
    }

    @Override
    public String realmGet$phone_local_number() {
        return phone_local_number;
    }

    @Override
    public String realmGet$project_api_key() {
        return project_api_key;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$phone_country_code(String phone_country_code) {
        this.phone_country_code = phone_country_code;
    }

    @Override
    public void realmSet$phone_international_number(String phone_international_number) {
        this.phone_international_number = phone_international_number;
    }

    @Override
    public void realmSet$phone_international_prefix(String phone_international_prefix) {
        this.phone_international_prefix = phone_international_prefix;
    }

    @Override
    public void realmSet$phone_local_number(String phone_local_number) {
        this.phone_local_number = phone_local_number;
    }

    @Override
    public void realmSet$project_api_key(String project_api_key) {
        this.project_api_key = project_api_key;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
