/*
 * Badge is a Realm-stored badge record and also holds static helpers that call the badge REST
 * endpoints. Each helper takes auth headers from the STLFacade singleton and builds a path from
 * one of the two base paths. It then enqueues the call on the STLRetrofit client, so the call runs
 * asynchronously. Results reach the caller's ResponseCallback through an STLRCallback labelled
 * with the method name. All helpers except the two writeBadgeCallback overloads override onRetry
 * to issue the same call again with the same arguments.
 */
package com.torrevio.steel.network.models;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PrivilegeRef;
import com.torrevio.steel.network.models.request.BadgeRequest;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;

import java.io.Serializable;

public class Badge extends RealmObject implements Serializable {

    /**
     * Tag for the debug lines that the helpers log with the URL they built.
     */
    private final static String TAG = Badge.class.getSimpleName();

    /**
     * Base path for ordinary badge calls; ids and actions are appended after a slash, e.g.
     * "/badges/abc/reset".
     */
    private final static String badges_url = "/badges";
    /**
     * Base path for production-badge lookup and activation, e.g. "/badges_production/activate".
     */
    private final static String badges_production_url = "/badges_production";

    public String id;
    public String pin_code_id;
    public String privilege_id;
    public String unique_id;
    public String qr_code;
    public String serial_code;
    /**
     * Write flag kept as an int; isWritten treats only 1 as written.
     */
    public int written;
    public String products_lot_tag;
    public Long insert_time;
    public Long edit_time;
    public String pin_code;
    public PrivilegeRef previous_privilege;
    public PrivilegeRef privilege;
    public PeripheralRef peripheral;
    public PeripheralGroupRef peripheral_group;


    public String getId() {
        return id;
    }

    public String getPinCode() {
        return pin_code;
    }

    public String getPinCodeId() {
        return pin_code_id;
    }

    public String getPrivilegeId() {
        return privilege_id;
    }

    public String getSerialCode() {
        return serial_code;
    }

    public String getQrCode() {
        return qr_code;
    }


    public int getWritten() {
        return written;
    }

    /**
     * True only for exactly 1, so 0 and any other value read as not written.
     */
    public boolean isWritten() {
        return written == 1;
    }

    /**** API CALLS ****/

    public static void getBadgesCallback(BadgeRequest params, ResponseCallback<Badges> callback) {
        // Forwards five fields of params as query values, so params must not be null; a retry
        // passes the same params object again, so changes made to it before the retry are sent.
        final STLFacade facade = STLFacade.getInstance();
        STLRetrofit.getClient().getBadges(badges_url, facade.authHeaders(), params.privilege_id, params.written,
                params.qr_code, params.overwrite, params.password).enqueue(new STLRCallback<Badges>(callback, "getBadgesCallback") {
            @Override
            public void onRetry() {
                getBadgesCallback(params, callback);
            }
        });
    }

    public static void getProductionBadgeCallback(final String unique_id, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        // The path is the base plus the id exactly as given, with no encoding; a null id puts the
        // text "null" in the path.
        String url = badges_production_url + "/" + unique_id;
        LogHelperFacade.d(TAG, "getProductionBadgeCallback with url: "+url);
        STLRetrofit.getClient().getBadge(url, facade.authHeaders()).enqueue(new STLRCallback<Badge>(callback, "getProductionBadgeCallback") {
            @Override
            public void onRetry() {
                getProductionBadgeCallback(unique_id, callback);
            }
        });
    }

    public static void getBadgeCallback(final String unique_id, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        // Same lookup against the ordinary base path, e.g. id "abc" gives "/badges/abc".
        String url = badges_url + "/" + unique_id;
        LogHelperFacade.d(TAG, "getBadgeCallback with url: "+url);
        STLRetrofit.getClient().getBadge(url, facade.authHeaders()).enqueue(new STLRCallback<Badge>(callback, "getBadgeCallback") {
            @Override
            public void onRetry() {
                getBadgeCallback(unique_id, callback);
            }
        });
    }

    public static void createBadgeCallback(final Badge badge, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        String url = badges_url;
        LogHelperFacade.d(TAG, "createBadgeCallback with url: "+url);
        // Only privilege_id and written are copied into the request, so no other field of badge is
        // sent on creation.
        BadgeRequest request = new BadgeRequest();
        request.privilege_id = badge.privilege_id;
        request.written = badge.written;
        STLRetrofit.getClient().postBadge(badges_url, facade.authHeaders(), request).enqueue(new STLRCallback<Badge>(callback, "createBadgeCallback") {
            @Override
            public void onRetry() {
                createBadgeCallback(badge, callback);
            }
        });
    }

    public static void updateBadgeCallback(final Badge badge, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        // The badge's own id picks the target, and the whole badge object is sent as the body.
        String url = badges_url + "/" + badge.id;
        LogHelperFacade.d(TAG, "updateBadgeCallback with url: "+url);
        STLRetrofit.getClient().updateBadge(url, facade.authHeaders(), badge).enqueue(new STLRCallback<Badge>(callback, "updateBadgeCallback") {
            @Override
            public void onRetry() {
                updateBadgeCallback(badge, callback);
            }
        });
    }

    public static void activateProductionBadgeCallback(final String qrcode, final String privilegeId, final boolean overwrite, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        String url = badges_production_url + "/activate";
        LogHelperFacade.d(TAG, "activateProductionBadgeCallback with url: "+url);
        BadgeRequest request = new BadgeRequest();
        request.qr_code = qrcode;
        request.privilege_id = privilegeId;
        // The server receives overwrite as the string "1" or "0", not as a boolean.
        request.overwrite = overwrite ? "1" : "0";
        // The account password is read from the facade on every attempt, because onRetry re-enters
        // this method.
        request.password = facade.getAccountPassword();
        STLRetrofit.getClient().postBadge(url, facade.authHeaders(), request).enqueue(new STLRCallback<Badge>(callback, "activateProductionBadgeCallback") {
            @Override
            public void onRetry() {
                activateProductionBadgeCallback(qrcode, privilegeId, overwrite, callback);
            }
        });
    }

    public static void resetBadgeCallback(final String unique_id, ResponseCallback<Badge> callback) {
        final STLFacade facade = STLFacade.getInstance();
        String url = badges_url + "/" + unique_id + "/reset";
        LogHelperFacade.d(TAG, "resetBadgeCallback with url: "+url);
        // The body is a new unmanaged Badge that carries only unique_id; every other field keeps
        // its default.
        Badge badge = new Badge();
        badge.unique_id = unique_id;
        STLRetrofit.getClient().updateBadge(url, facade.authHeaders(), badge).enqueue(new STLRCallback<Badge>(callback, "resetBadgeCallback") {
            @Override
            public void onRetry() {
                resetBadgeCallback(unique_id, callback);
            }
        });
    }

    public static void deleteBadgeCallback(final String badge_id, ResponseCallback<ResponseObject> callback) {
        final STLFacade facade = STLFacade.getInstance();
        String url = badges_url + "/" + badge_id;
        LogHelperFacade.d(TAG, "deleteBadgeCallback with url: "+url);
        // Uses the client's generic delete, so the reply is a plain ResponseObject rather than a
        // Badge.
        STLRetrofit.getClient().genericDeleteRequest(url, facade.authHeaders()).enqueue(new STLRCallback<ResponseObject>(callback, "deleteBadgeCallback") {
            @Override
            public void onRetry() {
                deleteBadgeCallback(badge_id, callback);
            }
        });
    }

    public static void writeBadgeCallback(Badge badge, ResponseCallback<Badge> callback) {
        STLFacade facade = STLFacade.getInstance();
        // No path is passed here, so the endpoint comes from the client's writeBadge declaration;
        // unlike the other helpers, the anonymous callback adds no onRetry override.
        STLRetrofit.getClient().writeBadge(facade.authHeaders(), badge).enqueue(new STLRCallback<Badge>(callback, "writeBadgeCallback") {
        });
    }

    public static void writeBadgeCallback(String uniqueId, Badge badge, ResponseCallback<Badge> callback) {
        STLFacade facade = STLFacade.getInstance();
        // Same write, with the target unique id passed to the client separately from the body.
        STLRetrofit.getClient().writeBadge(facade.authHeaders(), uniqueId, badge).enqueue(new STLRCallback<Badge>(callback, "writeBadgeCallback") {
        });
    }

}
