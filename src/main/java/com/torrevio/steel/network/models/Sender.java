/*
 * Holds a message sender's identity as a Realm object: an id, a phone number, a linked Email
 * record, and a first and last name. The two display helpers read every field through the
 * realmGet$ accessors rather than the fields. That way they work both on plain instances and on
 * Realm-managed proxies that override those accessors.
 */
package com.torrevio.steel.network.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_SenderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Sender extends RealmObject implements com_torrevio_steel_network_models_SenderRealmProxyInterface {

    public String id;
    public String phone_number;
    public Email email;
    public String name;
    public String surname;

    /**
     * When this instance is a Realm-managed proxy, its context is injected here, before any
     * accessor is used.
     */
    public Sender() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Joins name and surname with one space when both are non-empty. Otherwise it returns
     * whichever one is present, or an empty string, never null.
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(realmGet$name()) && !TextUtils.isEmpty(realmGet$surname()))
            return realmGet$name() + " " +realmGet$surname();

        if (!TextUtils.isEmpty(realmGet$name()))
            return realmGet$name();

        if (!TextUtils.isEmpty(realmGet$surname()))
            return realmGet$surname();

        return "";
    }

    /**
     * Uses the email address only when both name parts are empty. A surname on its own keeps the
     * separator, so surname 'Lee' with no name gives ' Lee'.
     */
    public String getNameOrEmail() {
        String value = "";
        if (!TextUtils.isEmpty(realmGet$name()))
            value += realmGet$name();
        if (!TextUtils.isEmpty(realmGet$surname()))
            value += " " + realmGet$surname();

        // Each link is checked, so a missing Email record or a null or empty address leaves the
        // result as the empty string.
        if (TextUtils.isEmpty(value) && realmGet$email() != null && realmGet$email().email != null && !TextUtils.isEmpty(realmGet$email().email))
            value = realmGet$email().email;

        return value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public void realmSet$phone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    @Override
    public Email realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(Email email) {
        this.email = email;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }
}
