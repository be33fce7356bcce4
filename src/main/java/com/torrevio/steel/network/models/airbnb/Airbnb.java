/*
 * Static helpers for the server's Airbnb integration: authorizations, user, listings and
 * reservations, including pairing listings and reservations with local targets and privileges.
 * Most methods pass a relative path plus the facade's auth headers to the Retrofit client and
 * enqueue the call with an STLRCallback. That callback gets the caller's callback and a label, and
 * its onRetry override re-invokes the same method with the same arguments. A retry therefore
 * builds a brand-new Call and re-reads the auth headers. The deprecated delete uses Volley
 * instead: it builds an absolute URL and routes server-reported errors through facade.manageError.
 */
package com.torrevio.steel.network.models.airbnb;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ServerResponse;
import com.torrevio.steel.network.models.airbnb.request.AuthorizationRequest;
import com.torrevio.steel.network.models.airbnb.request.PairReservationRequest;
import com.torrevio.steel.network.requests.GsonRequest;
import com.torrevio.steel.utilities.LogHelperFacade;

import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class Airbnb {

    private static final String TAG = Airbnb.class.getSimpleName();

    private static final String airbnb_authorizations_url   = "/airbnb/authorizations";
    private static final String airbnb_user_url             = "/airbnb/user";
    private static final String airbnb_listings_url         = "/airbnb/listings";
    private static final String airbnb_reservations_url     = "/airbnb/reservations";

    public static void getAuthorizationCallback(ResponseCallback<ResponseObject> callback){
        STLFacade facade = STLFacade.getInstance();

        LogHelperFacade.d(TAG, "getAuthorizationCallback with url: " + airbnb_authorizations_url);

        Call<ServerResponse<ResponseObject>> call = STLRetrofit.getClient().genericGetRequest(airbnb_authorizations_url, facade.authHeaders());
        // onRetry re-enters this method rather than reusing the Call, because a Retrofit Call can
        // be executed only once and the headers may have changed.
        call.enqueue(new STLRCallback<ResponseObject>(callback, "getAuthorizationCallback"){
            @Override
            public void onRetry() {
                getAuthorizationCallback(callback);
            }
        });
    }

    /**
     * The same params object is sent again on retry, so changes made to it after this call show up
     * in a retried request.
     */
    public static void postAuthorizationCallback(AuthorizationRequest params, ResponseCallback<ResponseObject> callback){
        STLFacade facade = STLFacade.getInstance();

        Call<ServerResponse<ResponseObject>> call = STLRetrofit.getClient().createAirbnbAuthorization(airbnb_authorizations_url, facade.authHeaders(), params);
        call.enqueue(new STLRCallback<ResponseObject>(callback, "postAuthorizationCallback"){
            @Override
            public void onRetry() {
                postAuthorizationCallback(params, callback);
            }
        });
    }

    @Deprecated
    public static void deleteAuthorizationCallback(ResponseCallback<ResponseObject> callback){
        STLFacade facade = STLFacade.getInstance();
        // Unlike the Retrofit methods, this one prefixes the facade's API domain, because Volley
        // needs an absolute URL.
        String url = facade.getApiDomain() + airbnb_authorizations_url;

        LogHelperFacade.d(TAG, "deleteAuthorizationCallback with url: " + url);
        Response.Listener<ResponseObject> listener = response_result -> {
            LogHelperFacade.d(TAG, "postAuthorizationCallback Response: " + response_result);
            // A nonzero error_code is a server-reported error inside an otherwise delivered
            // response. It is wrapped in a ServerResponse because that is the shape
            // facade.manageError takes.
            if (response_result.error_code != 0) {

                LogHelperFacade.e(TAG, "postAuthorizationCallback error: " + response_result);
                ServerResponse<ResponseObject> validateRequest = new ServerResponse<>();
                validateRequest.response_result = response_result;

                facade.manageError(validateRequest, (success, response, error) -> {
                    //if retry return success if not success read the new error
                    if (success) {
                        // Re-running the whole method sends a fresh DELETE with freshly read
                        // headers, and the original callback is kept.
                        deleteAuthorizationCallback(callback);
                    } else if(callback != null) callback.requestCallback(false, response, error);
                });
            } else if(callback != null) callback.requestCallback(true, response_result, null);
        };

        // Volley transport errors report failure with both payload and error null, so callers
        // cannot tell them apart from other null-error failures.
        Response.ErrorListener errrorListener = error -> {
            LogHelperFacade.e(TAG, "postAuthorizationCallback Error", error);
            if (callback != null) callback.requestCallback(false, null, null);
        };

        GsonRequest<ResponseObject> request = new GsonRequest<ResponseObject>(Request.Method.DELETE,
                url, ResponseObject.class, null, listener, errrorListener){
            // Headers are supplied by overriding getHeaders, so they are read when Volley sends
            // the request rather than when it is built.
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                return facade.authHeaders();
            }
        };
        // The request is queued on the facade's shared queue under a tag string.
        facade.addToRequestQueue(request, "postAuthorizationCallback");

    }

    public static void getUserCallback(ResponseCallback<AirbnbUser> callback){
        STLFacade facade = STLFacade.getInstance();

        LogHelperFacade.d(TAG, "getUserCallback with url: " + airbnb_user_url);

        Call<ServerResponse<AirbnbUser>> call = STLRetrofit.getClient().getAirbnbUser(airbnb_user_url, facade.authHeaders());
        call.enqueue(new STLRCallback<AirbnbUser>(callback, "getUserCallback"){
            @Override
            public void onRetry() {
                getUserCallback(callback);
            }
        });
    }

    public static void getListingsCallback(ResponseCallback<AirbnbListings> callback){
        STLFacade facade = STLFacade.getInstance();

        LogHelperFacade.d(TAG, "getListingsCallback with url: " + airbnb_listings_url);

        Call<ServerResponse<AirbnbListings>> call = STLRetrofit.getClient().getAirbnbListings(airbnb_listings_url, facade.authHeaders());
        call.enqueue(new STLRCallback<AirbnbListings>(callback, "getListingsCallback"){
            @Override
            public void onRetry() {
                getListingsCallback(callback);
            }
        });

    }

    public static void getReservationsCallback(ResponseCallback<AirbnbReservations> callback){
        STLFacade facade = STLFacade.getInstance();

        LogHelperFacade.d(TAG, "getReservationsCallback with url: " + airbnb_reservations_url);

        Call<ServerResponse<AirbnbReservations>> call = STLRetrofit.getClient().getAirbnbReservations(airbnb_reservations_url, facade.authHeaders());
        call.enqueue(new STLRCallback<AirbnbReservations>(callback, "getReservationsCallback"){
            @Override
            public void onRetry() {
                getReservationsCallback(callback);
            }
        });
    }

    public static void pairListingCallback(AirbnbListing airbnbListing, AirbnbListingKey params, ResponseCallback<AirbnbListing> callback){
        STLFacade facade = STLFacade.getInstance();
        // The URL is the listings path plus the server-side listing id, e.g. id 42 gives
        // "/airbnb/listings/42".
        String url = String.format(Locale.getDefault(), "%s/%s", airbnb_listings_url, airbnbListing.id);

        LogHelperFacade.d(TAG, "pairListingCallback with url: " + url);
        // The key is serialized to a JSON string with the shared Gson before sending, whereas
        // postAuthorizationCallback hands its request object to the client directly.
        String paramsString = STLFacade.gson.toJson(params, AirbnbListingKey.class);

        Call<ServerResponse<AirbnbListing>> call = STLRetrofit.getClient().putAirbnbListing(url, facade.authHeaders(), paramsString);
        call.enqueue(new STLRCallback<AirbnbListing>(callback, "pairListingCallback"){
            @Override
            public void onRetry() {
                pairListingCallback(airbnbListing, params, callback);
            }
        });
    }

    /**
     * Sends a DELETE on the same per-listing URL that pairListingCallback updates.
     */
    public static void unpairListingCallback(AirbnbListing airbnbListing, ResponseCallback<AirbnbListing> callback){
        STLFacade facade = STLFacade.getInstance();
        String url = String.format(Locale.getDefault(), "%s/%s", airbnb_listings_url, airbnbListing.id);

        LogHelperFacade.d(TAG, "unpairListingCallback with url: " + url);

        Call<ServerResponse<AirbnbListing>> call = STLRetrofit.getClient().deleteAirbnbListing(url, facade.authHeaders());
        call.enqueue(new STLRCallback<AirbnbListing>(callback, "unpairListingCallback"){
            @Override
            public void onRetry() {
                unpairListingCallback(airbnbListing, callback);
            }
        });
    }

    public static void pairReservationWithPrivilegeCallback(AirbnbReservation airbnbReservation, Privilege privilege, ResponseCallback<AirbnbReservation> callback){
        STLFacade facade = STLFacade.getInstance();

        String url = String.format(Locale.getDefault(),
                "%s/%s", airbnb_reservations_url, airbnbReservation.id);

        // Only the privilege id goes into the request body. privilege must be non-null, since
        // getId() is called on it directly.
        PairReservationRequest pairReservationRequest = new PairReservationRequest();
        pairReservationRequest.privilege_id = privilege.getId();

        Call<ServerResponse<AirbnbReservation>> call = STLRetrofit.getClient().pairAirbnbReservationWithPrivilege(url, facade.authHeaders(), pairReservationRequest);
        call.enqueue(new STLRCallback<AirbnbReservation>(callback, "pairReservationWithPrivilegeCallback"){
            @Override
            public void onRetry() {
                pairReservationWithPrivilegeCallback(airbnbReservation, privilege, callback);
            }
        });

    }

    public static void unpairReservationCallback(AirbnbReservation airbnbReservation, ResponseCallback<ResponseObject> callback){
        STLFacade facade = STLFacade.getInstance();
        String url = String.format(Locale.getDefault(), "%s/%s", airbnb_reservations_url, airbnbReservation.id);

        LogHelperFacade.d(TAG, "unpairReservationCallback with url: " + url);

        // Unpairing goes through the generic delete and yields a plain ResponseObject, not the
        // updated reservation.
        Call<ServerResponse<ResponseObject>> call = STLRetrofit.getClient().genericDeleteRequest(url, facade.authHeaders());
        call.enqueue(new STLRCallback<ResponseObject>(callback, "unpairReservationCallback"){
            @Override
            public void onRetry() {
                unpairReservationCallback(airbnbReservation, callback);
            }
        });
    }
}
