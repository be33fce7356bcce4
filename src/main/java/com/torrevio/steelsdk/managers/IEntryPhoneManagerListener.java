package com.torrevio.steelsdk.managers;

public interface IEntryPhoneManagerListener {

    /**
     * Values passed to responseReceived, from 1000 for accepted to 1003 for accepted with error.
     */
    int ENTRYPHONE_STATUS_ACCEPTED = 1000;
    int ENTRYPHONE_STATUS_DENIED = 1001;
    int ENTRYPHONE_STATUS_CANCELLED = 1002;
    int ENTRYPHONE_STATUS_ACCEPTED_WITH_ERROR = 1003;

    /**
     * Triggered when an entryphone response is available.
     *
     * @param entryphoneResponse state which represent the callback response (ACCEPTED/DENIED/CANCELLED/ACCEPTED_WITH_ERROR).
     */
    void responseReceived(int entryphoneResponse);
}
