/*
 * Collects access counters into one list and posts them as a single request body to the access
 * counters endpoint. Callers add counters first, then call syncToServer. It checks connectivity,
 * sends the whole object with the facade's auth headers and passes the outcome to the given
 * callback.
 */
package com.torrevio.steel.network.models.request;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.AccessCounter;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.utilities.ConnectivityUtils;

import java.util.ArrayList;
import java.util.List;

public class AccessCounterRequest {
    public static final String url_accessCounters = "/access_counters";

    /**
     * Starts empty, so addAccessCounter can append at once, and counters keep the order they were
     * added in.
     */
    public List<AccessCounter> access_counters = new ArrayList<>();

    public void addAccessCounter(AccessCounter accessCounter) {
        access_counters.add(accessCounter);
    }

    /**
     * connectionIsOn receives the callback. When it returns false, no request is made.
     */
    public void syncToServer(final ResponseCallback<ResponseObject> callback) {
        final STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext(), callback))
            return;

        STLRetrofit.getClient().createAccessCounter(url_accessCounters, facade.authHeaders(), this)
                .enqueue(new STLRCallback<ResponseObject>(callback, "syncToServer") {
                    @Override
                    public void onRetry() {
                        // A retry rebuilds the call from this same object, so connectivity is
                        // checked again and the list is sent as it stands at that moment.
                        syncToServer(callback);
                    }
                });
    }
}
