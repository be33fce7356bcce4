package com.torrevio.steel.callbacks;

import com.torrevio.steel.network.models.ResponseObject;

/**
 * Completion of a server call: the object is null when the call failed, and the response object
 * carries the error code and message (it may be null too).
 */
public interface ResponseCallback<T> {
    void requestCallback(boolean success, T object, ResponseObject responseObject);
}
