/*
 * Realm object describing one privilege: its user, its status, the target it applies to (name,
 * type, field and value) and its time constraints as a raw string. The numeric id is the primary
 * key, and lookups by user email, phone number or user id are indexed. Apart from setId, every
 * read and write goes through the realmGet$ and realmSet$ methods, which a managed Realm proxy
 * overrides to reach the stored row.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A privilege of the users database. Field names match the server's JSON keys, so rows can be
 * created straight from JSON.
 */
public class RSTLPrivilege extends RealmObject implements com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface {

    /**
     * One row per id: storing a privilege whose id is already present either clashes with or
     * updates that row, depending on the insert method.
     */
    @PrimaryKey
    private long id;

    @Index
    private String user_email;

    @Index
    private String user_phone_number;

    /**
     * This is a long, so an unset user id reads as 0 rather than null.
     */
    @Index
    private long user_id;

    private String status;

    private String user_name;

    private String user_surname;

    private String target_name;

    private String target_type;

    private String target_field;

    private String target_value;

    /**
     * Kept as the server sends it; parsing happens outside the model.
     */
    private String time_constraints;

    /**
     * Injecting the context first lets a proxy created by Realm serve the accessors straight away;
     * plain objects skip this step.
     */
    public RSTLPrivilege() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This is the only convenience setter; every other field is written only through its realmSet$
     * method.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$target_field() {
        return target_field;
    }

    @Override
    public String realmGet$target_name() {
        return target_name;
    }

    @Override
    public String realmGet$target_type() {
        return target_type;
    }

    @Override
    public String realmGet$target_value() {
        return target_value;
    }

    @Override
    public String realmGet$time_constraints() {
        return time_constraints;
    }

    @Override
    public String realmGet$user_email() {
        return user_email;
    }

    @Override
    public long realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public String realmGet$user_phone_number() {
        return user_phone_number;
    }

    @Override
    public String realmGet$user_surname() {
        return user_surname;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$target_field(String target_field) {
        this.target_field = target_field;
    }

    @Override
    public void realmSet$target_name(String target_name) {
        this.target_name = target_name;
    }

    @Override
    public void realmSet$target_type(String target_type) {
        this.target_type = target_type;
    }

    @Override
    public void realmSet$target_value(String target_value) {
        this.target_value = target_value;
    }

    @Override
    public void realmSet$time_constraints(String time_constraints) {
        this.time_constraints = time_constraints;
    }

    @Override
    public void realmSet$user_email(String user_email) {
        this.user_email = user_email;
    }

    @Override
    public void realmSet$user_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public void realmSet$user_phone_number(String user_phone_number) {
        this.user_phone_number = user_phone_number;
    }

    @Override
    public void realmSet$user_surname(String user_surname) {
        this.user_surname = user_surname;
    }
}
