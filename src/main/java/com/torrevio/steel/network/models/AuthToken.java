package com.torrevio.steel.network.models;

import android.accounts.Account;
import android.text.TextUtils;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.UserDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.requests.AuthTokenRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

/**
 * Token given by the server for a device, with its expiry (Unix seconds) and its user.
 */
public class AuthToken {

    private final static String TAG = AuthToken.class.getSimpleName();

    public final static String url_usersDevicesLogin = "/users_devices/login";

    public String token;
    public Long expiry_date;
    public User user;

    // region server calls

    /**
     * Gets a token for the stored account. Without an account the request goes without credentials
     * and the server answers with a guest (ghost) token; no account is stored then.
     */
    public static void getAuthTokenCallback(final ResponseCallback<AuthToken> callback) {
        STLFacade facade = STLFacade.getInstance();
        Account account = facade.getAppAccount();
        if (account == null) {
            LogHelperFacade.d(TAG + " #GetAuthToken", "no account, requesting a guest token");
            getAuthTokenCallback(null, null, null, false, callback);
        } else {
            getAuthTokenCallback(account.name, facade.getAccountPassword(), callback);
        }
    }

    /**
     * Login: the account is created or updated with these credentials. A null username means the
     * stored account's name.
     */
    public static void getAuthTokenCallback(final String username, final String password, final ResponseCallback<AuthToken> callback) {
        getAuthTokenCallback(username, password, null, true, callback);
    }

    /**
     * A null udid means this device's UUID. With saveAccount the account is created or updated with
     * the credentials and the token.
     */
    public static void getAuthTokenCallback(final String username, final String password, final String udid,
                                            final boolean saveAccount, final ResponseCallback<AuthToken> callback) {
        STLFacade facade = STLFacade.getInstance();
        if (!ConnectivityUtils.connectionIsOn(facade.getContext(), callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        String name = username;
        if (name == null) {
            Account account = facade.getAppAccount();
            if (account != null)
                name = account.name;
        }
        final String accountName = name;

        AuthTokenRequest request = new AuthTokenRequest();
        request.username = accountName;
        request.password = password;
        request.device_unique_id = udid != null ? udid : facade.getUUID();
        request.device_name = facade.getDeviceName();

        STLRetrofit.getClient().retrieveAuthToken(url_usersDevicesLogin, facade.authHeaders(), request)
                .enqueue(new STLRCallback<AuthToken>(callback, "getAuthTokenCallback") {
                    @Override
                    public void onSuccess(AuthToken authToken, ResponseObject responseObject) {
                        manageAuthTokenResponse(authToken, responseObject, accountName, password, saveAccount, true, callback);
                    }

                    @Override
                    public void onRetry() {
                        getAuthTokenCallback(username, password, udid, saveAccount, callback);
                    }
                });
    }

    /**
     * Keeps the token as the facade's cached token; with saveAccount also stores the account with
     * the token and its expiry, with saveUser the token's user.
     */
    public static void manageAuthTokenResponse(final AuthToken authToken, final ResponseObject responseObject,
                                               final String username, final String password,
                                               final boolean saveAccount, final boolean saveUser,
                                               final ResponseCallback<AuthToken> callback) {
        if (authToken == null || TextUtils.isEmpty(authToken.token)) {
            LogHelperFacade.e(TAG + " #GetAuthToken", "ILLEGAL STATE: response without token");
            if (callback != null)
                callback.requestCallback(false, authToken, responseObject);
            return;
        }

        STLFacade facade = STLFacade.getInstance();
        if (saveAccount)
            facade.createOrUpdateAccountWith(username, password, authToken);
        facade.cachedAuthToken = authToken.token;

        if (saveUser && authToken.user != null)
            UserDAO.createOrUpdate(authToken.user);

        if (callback != null)
            callback.requestCallback(true, authToken, responseObject);
    }

    // endregion
}
