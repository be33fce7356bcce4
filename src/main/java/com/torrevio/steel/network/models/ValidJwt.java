/*
 * Asks the server whether the current auth token is still valid, through two asynchronous Retrofit
 * calls to absolute endpoints: one plain check and one logging variant. Both build the request
 * with the facade's auth headers, enqueue it, and report through the same callback contract. A
 * non-null body means success with the parsed object, whose logout string carries the server's
 * verdict. A null body means failure with no payload and no error. A transport failure means
 * failure with a ResponseObject holding code -1 and the exception message. A null callback is
 * allowed: results are then only logged.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidJwt {
    private static final String TAG = ValidJwt.class.getSimpleName();
    private static final String url_jwtValid = "https://api.example/api/v1/app/jwt/valid";
    private static final String url_jwtValidLog = "https://api.example/api/v1/app/jwt/valid/log";
    public String logout;

    public static void getValidJwt(final ResponseCallback<ValidJwt> callback) {
        STLFacade facade = STLFacade.getInstance();

        // If the connectivity check fails, the method returns before building any call, so no
        // request is enqueued and nothing reaches this method's response handlers.
        if (!ConnectivityUtils.connectionIsOn(facade.getContext(), callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        // Only whether a token is set gets logged, never its value.
        LogHelperFacade.w("token", facade.getToken() != null ? "present" : "missing");
        Call<ValidJwt> call = STLRetrofit.getClient().validJwt(url_jwtValid, facade.authHeaders());
        call.enqueue(new Callback<ValidJwt>() {
            @Override
            public void onResponse(Call<ValidJwt> call, Response<ValidJwt> response) {
                // Retrofit leaves body() null both for empty bodies and for non-2xx responses, so
                // HTTP errors also land in the else branch.
                ValidJwt jwtValid = response.body();
                if (jwtValid != null) {
                    //manage OK response
                    if(callback != null) callback.requestCallback(true, jwtValid, null);
                } else {
                    //manage empty body
                    LogHelperFacade.e(TAG, "validJwt body empty");
                    // Unlike onFailure, no ResponseObject is built here, so callers see
                    // success=false with both payload and error null.
                    if(callback != null) callback.requestCallback(false, null, null);
                }
            }

            @Override
            public void onFailure(Call<ValidJwt> call, Throwable t) {
                LogHelperFacade.e(TAG, "validJwt Error", t);
                if(callback != null) {
                    ResponseObject res = new ResponseObject();
                    // The -1 code marks a transport-level failure rather than a server-reported
                    // one; the message can itself be null.
                    res.setResult(-1, t.getMessage());
                    callback.requestCallback(false, null, res);
                }
            }
        });

    }

    /**
     * Follows the same response handling as getValidJwt, but performs no connectivity check before
     * enqueueing.
     */
    public static void validJwtLog(final ResponseCallback<ValidJwt> callback) {
        STLFacade facade = STLFacade.getInstance();

        Call<ValidJwt> call = STLRetrofit.getClient().validJwtLog(url_jwtValidLog, facade.authHeaders());
        call.enqueue(new Callback<ValidJwt>() {
            @Override
            public void onResponse(Call<ValidJwt> call, Response<ValidJwt> response) {
                ValidJwt jwtValid = response.body();
                if (jwtValid != null) {
                    //manage OK response
                    if(callback != null) callback.requestCallback(true, jwtValid, null);
                } else {
                    //manage empty body
                    LogHelperFacade.e(TAG, "validJwtLog body empty");
                    if(callback != null) callback.requestCallback(false, null, null);
                }
            }

            @Override
            public void onFailure(Call<ValidJwt> call, Throwable t) {
                LogHelperFacade.e(TAG, "validJwtLog Error", t);
                if(callback != null) {
                    ResponseObject res = new ResponseObject();
                    res.setResult(-1, t.getMessage());
                    callback.requestCallback(false, null, res);
                }
            }
        });
    }
}
