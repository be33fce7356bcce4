/*
 * Realm-stored coupon keyed by id that links a peripheral, privilege, peripheral group and
 * account, with helpers that read its type and used strings.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.utilities.CouponType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Coupon extends RealmObject {

    @PrimaryKey
    public String id;
    public String code;
    public Peripheral peripheral;
    public Privilege privilege;
    public String privilege_id;
    public PeripheralGroupRef peripheral_group;
    public User account;
    public String group_tag;
    public String type;
    public String used;

    public Coupon() {
    }

    /**
     * The type checks ignore case and return false when type is null.
     */
    public boolean isTypePeripheral() {
        return type != null && type.equalsIgnoreCase(CouponType.Peripheral.getValue());
    }

    public boolean isTypePrivilege() {
        return type != null && type.equalsIgnoreCase(CouponType.Privilege.getValue());
    }

    public boolean isTypeRegister() {
        return type != null && type.equalsIgnoreCase(CouponType.Register.getValue());
    }

    /**
     * Only the exact string "1" counts as used; null, "0" and "true" do not.
     */
    public boolean isUsed() {
        return used != null && used.equals("1");
    }
}
