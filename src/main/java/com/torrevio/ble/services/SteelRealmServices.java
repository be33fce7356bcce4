package com.torrevio.ble.services;

import android.content.Context;

/**
 * interface which would dictate the scheme of any object that records sequence actions
 */
public interface SteelRealmServices {
    /**
     * write command to realm
     * @param context
     * @param peripheralUid
     * @param sequenceActionType
     * @param sequenceErrorType
     * @param info
     * @param result
     */
    public void writeAction(Context context, String peripheralUid, SequenceActionType sequenceActionType, SteelSequenceErrorType sequenceErrorType, String info, boolean result);

    /**
     * write command to realm
     * @param context
     * @param peripheralUid
     * @param sequenceActionType
     * @param sequenceErrorType
     * @param result
     */
    public void writeAction(Context context, String peripheralUid, SequenceActionType sequenceActionType, SteelSequenceErrorType sequenceErrorType, boolean result);

    /**
     * write command to realm
     * @param context
     * @param peripheralUid
     * @param sequenceActionType
     * @param result
     */
    public void writeAction(Context context, String peripheralUid, SequenceActionType sequenceActionType, boolean result);
}
