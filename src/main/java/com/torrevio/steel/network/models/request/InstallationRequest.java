/*
 * Describes an installation with its installer, admin contact and btcodes, and posts it to the
 * installations endpoint. The static postInstallationCallback takes the request explicitly, checks
 * connectivity, sends the request with the facade's auth headers and reports through the given
 * callback.
 */
package com.torrevio.steel.network.models.request;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.utilities.ConnectivityUtils;

import java.util.List;

public class InstallationRequest {
    public static final String url_installations = "/installations";

    public String installer_id;
    public String admin_email;
    public String admin_phone;
    public List<String> btcodes;

    /**
     * connectionIsOn receives the callback. When it returns false, no request is made.
     */
    public static void postInstallationCallback(final InstallationRequest request, final ResponseCallback<ResponseObject> callback) {
        final STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext(), callback))
            return;

        STLRetrofit.getClient().createInstallation(url_installations, facade.authHeaders(), request)
                .enqueue(new STLRCallback<ResponseObject>(callback, "postInstallationCallback") {
                    @Override
                    public void onRetry() {
                        // A retry passes the same request and callback back in, so connectivity is
                        // checked again and any field changed in the meantime is sent.
                        postInstallationCallback(request, callback);
                    }
                });
    }
}
