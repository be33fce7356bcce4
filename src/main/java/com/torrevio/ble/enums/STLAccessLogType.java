/*
 * Maps access log event types to integer codes by ordinal, so the declaration order, noted in the
 * range comments, is the numeric code.
 */
package com.torrevio.ble.enums;

import com.torrevio.ble.utils.LogHelperLib;

import java.util.Iterator;
import java.util.List;

public enum STLAccessLogType {
    Access, AutoOpen, TocToc, Checkin, KeypadPin, SMSPin, // 0-5
    CRLock_Job_Begin, CRLock_Door_Status_Invalid, CRLock_Lock_Status_Invalid, CRLock_Unlock, CRLock_Handle_Open, CRLock_Door_Open, CRLock_Door_Close, CRLock_Handle_Close, // 6-13
    CRLock_Job_Close_Invalid_Door, CRLock_Job_Close_Invalid_Lock, CRLock_Job_Close, Close, ReaderPin, // 14-18
    TwistAndOpen, ShakeAndOpen, ScanAndOpen, SiriOpen, Checkout, CheckOutError, // 19-24
    RemoteOpen, RemoteClose, AutoClose, ShakeAndClose, // 25-28
    AttendanceStart, AttendanceEnd; // 29-30

    /**
     * Indexes values() directly; an out-of-range code or a null code throws, and both are logged
     * and mapped to Access, so 31 yields Access.
     */
    public static STLAccessLogType valueOf(Integer code) {
        try {
            return STLAccessLogType.values()[code];
        } catch (Exception e) {
            LogHelperLib.e("STLAccessLogType", "Exception", e);
            return Access;
        }
    }

    /**
     * Converts each type to its ordinal in list order, so [Checkin, Close] gives {3, 17}.
     */
    public static Integer[] toArray(List<STLAccessLogType> typeList) {
        Integer[] codes = new Integer[typeList.size()];

        Iterator<STLAccessLogType> iterator = typeList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            codes[i] = iterator.next().ordinal();

            i++;
        }

        return codes;
    }

    /**
     * Same conversion for an array; {TocToc, RemoteOpen} gives {2, 25}.
     */
    public static Integer[] toArray(STLAccessLogType[] types) {
        Integer[] codes = new Integer[types.length];

        int i = 0;
        for (STLAccessLogType type : types) {
            codes[i] = type.ordinal();

            i++;
        }

        return codes;
    }
}
