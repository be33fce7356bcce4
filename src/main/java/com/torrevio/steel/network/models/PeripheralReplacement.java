/*
 * Realm-stored record of a peripheral replacement, paired with static calls that drive the
 * replacement on the server. Each public static call builds a request path and hands it to
 * replacementCallback. That path is either a fixed /replacements/ prefix followed by the
 * peripheral id, or the replace_with template filled with two btcodes. replacementCallback sends
 * the path through the shared Retrofit client with the facade's auth headers and passes the parsed
 * PeripheralReplacement to the caller's ResponseCallback through STLRCallback. The status code it
 * carries drives isRequested, isAccepted and isCompleted.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeripheralReplacement extends RealmObject
        implements com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface {

    private static final String TAG = PeripheralReplacement.class.getSimpleName();

    /**
     * The first %s takes the replaced peripheral's btcode and the second takes the replacement's:
     * "A1" and "B2" give "/peripherals/A1/replace_with/B2".
     */
    private static final String replacement_url = "/peripherals/%s/replace_with/%s";

    /**
     * These prefixes end in a slash so the peripheral id is appended directly: id 42 gives
     * "/replacements/request/42".
     */
    private static final String replacement_request_url = "/replacements/request/";
    private static final String replacement_cancel_url = "/replacements/cancel/";
    private static final String replacement_accept_url = "/replacements/accept/";
    private static final String replacement_completed_url = "/replacements/completed/";


    public static void requestCallback(final Peripheral peripheral, final ResponseCallback<PeripheralReplacement> callback) {
        String url = replacement_request_url + peripheral.getId();
        PeripheralReplacement.replacementCallback(url, callback);
    }

    public static void cancelCallback(final Peripheral peripheral, final ResponseCallback<PeripheralReplacement> callback) {
        String url = replacement_cancel_url + peripheral.getId();
        PeripheralReplacement.replacementCallback(url, callback);
    }

    public static void acceptCallback(final Peripheral peripheral, final ResponseCallback<PeripheralReplacement> callback) {
        String url = replacement_accept_url + peripheral.getId();
        PeripheralReplacement.replacementCallback(url, callback);
    }

    /**
     * Unlike the request, cancel and accept calls, this one addresses both peripherals by btcode
     * rather than by id.
     */
    public static void replaceCallback(final Peripheral peripheral, final Peripheral replacementPeripheral, final ResponseCallback<PeripheralReplacement> callback) {
        PeripheralReplacement.replaceCallback(peripheral.getBtcode(), replacementPeripheral.getBtcode(), callback);
    }

    /**
     * String.format writes a null code as the text "null", so a missing btcode still yields a
     * request path.
     */
    public static void replaceCallback(final String peripheralBTCode, final String replacementBTCode, final ResponseCallback<PeripheralReplacement> callback) {
        String url = String.format(replacement_url, peripheralBTCode, replacementBTCode);
        PeripheralReplacement.replacementCallback(url, callback);
    }

    /**
     * Reads auth headers from the STLFacade singleton on each run, and logs the full path before
     * sending.
     */
    private static void replacementCallback(final String url, final ResponseCallback<PeripheralReplacement> callback) {
        final STLFacade context = STLFacade.getInstance();
        LogHelperFacade.d(TAG, "replacementCallback with url: " + url);
        STLRetrofit.getClient().replacePeripheral(url, context.authHeaders())
                .enqueue(new STLRCallback<PeripheralReplacement>(callback, "replacementCallback") {

            // When STLRCallback asks for a retry, the same path and callback go back through this
            // method, so the request is rebuilt with freshly read auth headers.
            @Override
            public void onRetry() {
                PeripheralReplacement.replacementCallback(url, callback);
            }
        });

    }


    /**
     * Boxed Integers, so null marks an unset value, and the time fields hold whatever integer they
     * were given.
     */
    public Integer id;
    public Integer status;
    public Integer begin_time;
    public Integer accept_time;
    public Integer done_time;
    public Integer installer_id;
    public Integer replaced_peripheral_id;
    public Integer replacement_peripheral_id;



    /**
     * Status 0, 1 and 2 map to requested, accepted and completed; a null status or any other value
     * makes all three checks false.
     */
    public boolean isRequested() {
        return realmGet$status() != null && realmGet$status() == 0;
    }

    public boolean isAccepted() {
        return realmGet$status() != null && realmGet$status() == 1;
    }

    public boolean isCompleted() {
        return realmGet$status() != null && realmGet$status() == 2;
    }

    /**
     * A Realm proxy injects its object context here; an unmanaged instance skips this.
     */
    public PeripheralReplacement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Plain field accessors for unmanaged objects; a managed proxy overrides each one.
     */
    @Override
    public Integer realmGet$accept_time() {
        return accept_time;
    }

    @Override
    public Integer realmGet$begin_time() {
        return begin_time;
    }

    @Override
    public Integer realmGet$done_time() {
        return done_time;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$installer_id() {
        return installer_id;
    }

    @Override
    public Integer realmGet$replaced_peripheral_id() {
        return replaced_peripheral_id;
    }

    @Override
    public Integer realmGet$replacement_peripheral_id() {
        return replacement_peripheral_id;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$accept_time(Integer accept_time) {
        this.accept_time = accept_time;
    }

    @Override
    public void realmSet$begin_time(Integer begin_time) {
        this.begin_time = begin_time;
    }

    @Override
    public void realmSet$done_time(Integer done_time) {
        this.done_time = done_time;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$installer_id(Integer installer_id) {
        this.installer_id = installer_id;
    }

    @Override
    public void realmSet$replaced_peripheral_id(Integer replaced_peripheral_id) {
        this.replaced_peripheral_id = replaced_peripheral_id;
    }

    @Override
    public void realmSet$replacement_peripheral_id(Integer replacement_peripheral_id) {
        this.replacement_peripheral_id = replacement_peripheral_id;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }
}
