/*
 * Realm entity recording one PIN entry attempt for a Bluetooth code, with its date, the PIN
 * entered, a log type and an invalid-code value. The code, date and PIN are required, and the code
 * is indexed for lookups by code. No primary key is declared.
 */
package com.torrevio.steel.realm.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.Required;

import java.util.Date;

public class RLMPinAccessLog extends RealmObject {

    @Required
    @Index
    private String btcode;

    /**
     * Stored as a plain int whose values are set by callers.
     */
    private int invalidCode;

    private int logType;

    @Required
    private Date logDate;

    @Required
    private String pinCode;

    public String getBtcode() {
        return btcode;
    }

    public void setBtcode(String btcode) {
        this.btcode = btcode;
    }

    public int getInvalidCode() {
        return invalidCode;
    }

    public void setInvalidCode(int invalidCode) {
        this.invalidCode = invalidCode;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public Date getLogDate() {
        return logDate;
    }

    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
