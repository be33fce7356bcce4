/*
 * Stores a privilege's option switches as nullable Integers in a Realm object keyed by id. Each
 * is* check passes its field to BooleanUtils.toBoolean, with 1 as true and 0 as false. Any other
 * value, including null, makes that call throw IllegalArgumentException instead of returning.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.apache.commons.lang3.BooleanUtils;

public class PrivilegeOption extends RealmObject {

    /**
     * This is the primary key, so two options with the same id map to one stored record.
     */
    @PrimaryKey
    protected Integer id;

    protected Integer security_enabled;

    /**
     * security_level has no boolean check; only its raw value is exposed.
     */
    protected Integer security_level;

    protected Integer push_notify_enabled;

    protected Integer instant_key;

    protected Integer remote_enabled;

    public boolean isSecurityLevelEnabled() {
        return BooleanUtils.toBoolean(security_enabled, Integer.valueOf(1), Integer.valueOf(0));
    }

    public boolean isPushNotifyEnabled() {
        return BooleanUtils.toBoolean(push_notify_enabled, Integer.valueOf(1), Integer.valueOf(0));
    }

    public boolean isInstantKeyEnabled() {
        return BooleanUtils.toBoolean(instant_key, Integer.valueOf(1), Integer.valueOf(0));
    }

    public boolean isRemoteUseEnabled() {
        return BooleanUtils.toBoolean(remote_enabled, Integer.valueOf(1), Integer.valueOf(0));
    }

    public Integer getSecurityEnabled() {
        return security_enabled;
    }

    /**
     * The setters take int and box it, so they can never set a field back to null.
     */
    public void setSecurityEnabled(int securityEnabled) {
        this.security_enabled = securityEnabled;
    }

    public Integer getSecurityLevel() {
        return security_level;
    }

    public void setSecurityLevel(int securityLevel) {
        this.security_level = securityLevel;
    }

    public Integer getPushNotifyEnabled() {
        return push_notify_enabled;
    }

    public void setPushNotifyEnabled(int pushNotifyEnabled) {
        this.push_notify_enabled = pushNotifyEnabled;
    }

    public Integer getInstantKey() {
        return instant_key;
    }

    public void setInstantKey(int instantKey) {
        this.instant_key = instantKey;
    }

    public Integer getRemoteEnabled() {
        return remote_enabled;
    }

    public void setRemoteEnabled(int remoteEnabled) {
        this.remote_enabled = remoteEnabled;
    }

}
