/*
 * Keeps PIN access log entries in the default Realm: one row is written per call, rows are read
 * newest first by logDate, and all rows can be removed at once.
 */
package com.torrevio.steel.realm.realmdaos;

import com.torrevio.ble.peripherals.steel.SteelPinAccessLog;
import com.torrevio.steel.realm.realmmodels.RLMPinAccessLog;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class PinAccessLogDao extends STLDao {

    public static List<RLMPinAccessLog> getAccessLogs() {

        return Realm.getDefaultInstance()
                .where(RLMPinAccessLog.class)
                .sort("logDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Removes every RLMPinAccessLog row in one transaction; no filter is applied.
     */
    public static void deleteSentAccessLogs() {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RLMPinAccessLog.class);
        realm.commitTransaction();
    }

    public static void writeAccessLog(String btCode, SteelPinAccessLog steelPinAccessLog) {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RLMPinAccessLog logEntry = realm.createObject(RLMPinAccessLog.class);
        logEntry.setBtcode(btCode);
        // invalidCode is always written as 0, and the log type is stored as its enum ordinal.
        logEntry.setInvalidCode(0);
        logEntry.setLogType(steelPinAccessLog.getLogType().ordinal());
        logEntry.setLogDate(steelPinAccessLog.getLogDate());
        logEntry.setPinCode(steelPinAccessLog.getPinCode());
        realm.commitTransaction();
    }
}
