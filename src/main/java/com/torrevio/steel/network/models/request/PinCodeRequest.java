/*
 * Request body for PIN code operations on one peripheral, with every value, flags and firmware
 * state included, held as a string. The setters take camelCase parameters but write the snake_case
 * fields. Renaming a field therefore changes the field name the body is built from while the
 * setter stays the same.
 */
package com.torrevio.steel.network.models.request;

public class PinCodeRequest {
    public String peripheral_id;
    public String codes;
    public String flags;
    public String fw_updated;
    public String pin_code_ids;
    public String clear_code;
    public String command;

    public void setPeripheralId(String peripheralId) {
        this.peripheral_id = peripheralId;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setFwUpdated(String fwUpdated) {
        this.fw_updated = fwUpdated;
    }

    public void setPinCodeIds(String pinCodeIds) {
        this.pin_code_ids = pinCodeIds;
    }

    public void setClearCode(String clearCode) {
        this.clear_code = clearCode;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
