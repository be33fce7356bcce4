/*
 * Stores a peripheral version as a Realm object keyed by id. It has a code and an in_app_purchase
 * flag, which the constructor sets to 1 by default.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_PeripheralVersionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralVersion extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralVersionRealmProxyInterface {
    @PrimaryKey
    public String id;
    public String code;
    public Integer in_app_purchase;

    public PeripheralVersion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new instance starts with in_app_purchase set to 1. A different value stays only if
        // something overwrites it after construction, such as deserialization or an explicit
        // setter call.
        realmSet$in_app_purchase(1);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$in_app_purchase() {
        return in_app_purchase;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$in_app_purchase(Integer in_app_purchase) {
        this.in_app_purchase = in_app_purchase;
    }
}
