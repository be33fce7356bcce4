package com.torrevio.steel.enums;

import com.torrevio.network.R;
import com.torrevio.steel.network.STLFacade;

/**
 * Client-side error codes; negative, so they never clash with the server's codes.
 */
public enum ServerError {
    No_internet_connection(-1, R.string.alert_no_internet_connection),
    Generic_error(-2, R.string.alert_server_error_generic_error),
    No_params(-3, R.string.alert_server_error_no_params);

    private final int code;
    private final int messageResId;

    ServerError(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    public int getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /**
     * The message of the error with this code; any other code, or null, gives the generic message.
     */
    public static String getMessage(Integer code) {

        ServerError result = Generic_error;
        for (ServerError error : values()) {
            if (code != null && error.getCode() == code) {
                result = error;
            }
        }
        return STLFacade.getInstance().getContext().getString(result.getMessageResId());
    }
}
