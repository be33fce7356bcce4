/*
 * Holds one PIN record as a Realm-persisted object: a code and its clear form, the peripheral or
 * group it belongs to, and several integer fw_ flags. Each boolean helper turns one 0/1 flag into
 * a check where only a non-null value of exactly 1 counts as true, so null, 0 or any other number
 * reads as false. The other methods are plain accessors, and id has a getter but no setter in this
 * class.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmObject;

public class PinCode extends RealmObject {
    private static final String TAG = "PinCode";

    protected String id;

    protected String code;

    protected String clear_code;

    protected Integer peripheral_id;

    protected String btcode;

    protected Integer fw_updated;

    protected Integer fw_delete;

    protected Integer fw_position;

    protected Long edit_time;

    protected String command;

    protected Integer fw_calendar;

    protected Integer fw_mandatory;

    protected String flags;

    protected String privilege_id;

    protected Integer peripheral_group_id;

    protected String peripheral_group_tag;

    protected Integer available;


    /**
     * Example: fw_calendar null gives false, 0 gives false, 2 gives false, and only 1 gives true.
     * The null check comes first so that auto-unboxing in the comparison never sees null.
     */
    public boolean needCalendarSync() {
        return (null != this.fw_calendar) && (1 == this.fw_calendar);
    }

    /**
     * Uses the same 1-only rule as the other flag checks, applied to available, which has no
     * getter or setter of its own.
     */
    public boolean isAvailable() {
        return (null != this.available) && (1 == this.available);
    }

    public boolean isMandatory() {
        return (null != this.fw_mandatory) && (1 == this.fw_mandatory);
    }

    public boolean isUpdated() {
        return (null != this.fw_updated) && (1 == this.fw_updated);
    }

    public boolean isToDelete() {
        return (null != this.fw_delete) && (1 == this.fw_delete);
    }

    @Override
    public String toString() {
        // Prints only id, code, peripheral_id, fw_updated, edit_time and flags. clear_code,
        // btcode, command and the other fields do not appear in the text.
        return "PinCode{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", peripheral_id=" + peripheral_id +
                ", fw_updated=" + fw_updated +
                ", edit_time=" + edit_time +
                ", flags='" + flags + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * clear_code is kept beside code, and the two are set independently. Nothing in this class
     * keeps them in step.
     */
    public String getClearCode() {
        return clear_code;
    }

    public void setClearCode(String clearCode) {
        this.clear_code = clearCode;
    }

    public Integer getPeripheralId() {
        return peripheral_id;
    }

    public void setPeripheralId(Integer peripheralId) {
        this.peripheral_id = peripheralId;
    }

    public String getBtcode() {
        return btcode;
    }

    public void setBtcode(String btcode) {
        this.btcode = btcode;
    }

    public Integer getFwUpdated() {
        return fw_updated;
    }

    public void setFwUpdated(Integer fwUpdated) {
        this.fw_updated = fwUpdated;
    }

    public Integer getFwDelete() {
        return fw_delete;
    }

    public void setFwDelete(Integer fwDelete) {
        this.fw_delete = fwDelete;
    }

    public Integer getFwPosition() {
        return fw_position;
    }

    public void setFwPosition(Integer fwPosition) {
        this.fw_position = fwPosition;
    }

    public Long getEditTime() {
        return edit_time;
    }

    public void setEditTime(Long editTime) {
        this.edit_time = editTime;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getPrivilegeId() {
        return privilege_id;
    }

    public void setPrivilegeId(String privilegeId) {
        this.privilege_id = privilegeId;
    }

    public Integer getPeripheralGroupId() {
        return peripheral_group_id;
    }

    public void setPeripheralGroupId(Integer peripheralGroupId) {
        this.peripheral_group_id = peripheralGroupId;
    }

    public String getPeripheralGroupTag() {
        return peripheral_group_tag;
    }

    public void setPeripheralGroupTag(String peripheralGroupTag) {
        this.peripheral_group_tag = peripheralGroupTag;
    }

}
