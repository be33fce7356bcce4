/*
 * Adapts Retrofit's callback for responses wrapped in ServerResponse to the app's
 * ResponseCallback, reporting each call as success or failure together with the item and its
 * result object. A response counts as successful only when its result carries an error_code of 0.
 * Other bodies go to STLFacade's error handling, which chooses between retrying and failing.
 * Subclasses may override onSuccess, onFail and onRetry, while onResponse and onFailure are final
 * so the routing stays fixed.
 */
package com.torrevio.steel.network.generic;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ServerResponse;
import com.torrevio.steel.utilities.LogHelperFacade;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class STLRCallback<T> implements Callback<ServerResponse<T>> {

    private static final String TAG = STLRCallback.class.getSimpleName();

    private ResponseCallback<T> callback;
    private String requestTag;
    /**
     * Set before the listener is called, so an exception thrown inside the listener during
     * onSuccess is not followed by a second, failing callback.
     */
    private boolean delivered;

    private STLRCallback() {

    }

    public STLRCallback(ResponseCallback<T> callback, String requestTag) {
        this.callback = callback;
        this.requestTag = requestTag;
    }

    public void onSuccess(T item, ResponseObject result) {
        LogHelperFacade.i(TAG, requestTag + " onSuccess");
        delivered = true;
        if (callback != null) callback.requestCallback(true, item, result);
    }

    public void onFail(T item, ResponseObject result) {
        LogHelperFacade.i(TAG, requestTag + " onFail");
        delivered = true;
        if (callback != null) callback.requestCallback(false, item, result);
    }

    /**
     * By default a retry request ends as a failure with no item or result; a subclass that can
     * re-issue the call overrides this.
     */
    public void onRetry() {
        onFail(null, null);
    }

    @Override
    public final void onResponse(Call<ServerResponse<T>> call, Response<ServerResponse<T>> response) {
        // body null --> fail
        // body not null --> update server time if present, then
        //      error_code == 0 -> success, otherwise let the facade handle the error
        if (response.body() == null) {
            LogHelperFacade.w(TAG, "ILLEGAL STATE " + requestTag + " Response body is null, going onFail...");
            onFail(null, null);
        } else {
            ServerResponse<T> serverResponse = response.body();
            ResponseObject responseObject = serverResponse.response_result;
            // The server clock is updated from any result carrying a time, including results that
            // then fail validation.
            if (responseObject != null && responseObject.response_time != null) {
                ServerDateManager.getInstance().setServerDate(responseObject.response_time);
            }
            if (isNotValid(responseObject)) {
                LogHelperFacade.e(TAG, requestTag + " Response not valid: " + response.body());
                // The facade decides through this lambda: doRetry true calls onRetry, otherwise
                // onFail gets the facade's item with this response's result object.
                STLFacade.getInstance().manageError(serverResponse, (doRetry, err_item, result) -> {
                    if (doRetry) {
                        onRetry();
                    } else {
                        onFail(err_item, serverResponse.getResult());
                    }
                });
            } else {
                try {
                    onSuccess(serverResponse.getResponse(), serverResponse.getResult());
                } catch (Exception ex) {
                    LogHelperFacade.e(TAG, requestTag + " onSuccess error " + ex.getMessage(), ex);
                    // If getResponse or getResult threw before onSuccess ran, the listener has
                    // heard nothing yet, so it gets a generic error instead.
                    if (!delivered) onFail(null, ResponseObject.buildGenericError());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ServerResponse<T>> call, Throwable t) {
        LogHelperFacade.e(TAG, requestTag + " onFailure " + t.getMessage(), t);
        // An unresolvable host is reported as a connection error result; timeouts and other I/O
        // errors give a null result.
        if (t instanceof UnknownHostException) {
            onFail(null, ResponseObject.buildConnectionError());
        } else {
            onFail(null, null);
        }
    }

    private static boolean isValid(ResponseObject resultObject) {
        // The null check comes first because error_code is a boxed value and unboxing null would
        // throw; a missing code counts as invalid.
        return resultObject != null && resultObject.error_code != null && resultObject.error_code == 0;
    }

    private static boolean isNotValid(ResponseObject resultObject) {
        return !isValid(resultObject);
    }
}
