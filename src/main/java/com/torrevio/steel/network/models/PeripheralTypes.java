/*
 * Wraps a list of PeripheralType and fetches the full set from the server. On a successful
 * response, the local store is replaced with the downloaded types before the caller's callback
 * runs.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralTypeDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;

import java.util.ArrayList;
import java.util.List;

public class PeripheralTypes {
    public final static transient String TAG = "PeripheralType";
    public ArrayList<PeripheralType> list;

    public PeripheralTypes(List<PeripheralType> list) {
        this.list = new ArrayList<> ();
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // affect this one.
        this.list.addAll(list);
    }

    public static void getPeripheralTypes(ResponseCallback<PeripheralTypes> callback) {
        STLRetrofit.getClient()
                .getPeripheralTypes(STLFacade.getInstance().authHeaders())
                .enqueue(new STLRCallback<PeripheralTypes>(callback, "getPeripheralTypes") {
                    @Override
                    public void onSuccess(PeripheralTypes result, ResponseObject responseObject) {
                        // Deleting everything before saving means that types missing from the
                        // response no longer remain in the local store. This call must come before
                        // createOrUpdate, or it would wipe the new data.
                        PeripheralTypeDAO.deleteAll();
                        PeripheralTypeDAO.createOrUpdate(result.list);
                        // The parent callback runs last, so the caller is notified only after the
                        // store already holds the new list.
                        super.onSuccess(result, responseObject);
                    }
                });
    }
}
