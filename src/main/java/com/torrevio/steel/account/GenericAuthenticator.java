/*
 * Serves Android AccountManager requests for this app's accounts. addAccount, and credential
 * confirmation without a password, hand back an Intent for GAccountAuthenticatorActivity, which
 * collects input and returns the result itself. getAuthToken answers from the cached token when
 * one exists; otherwise it logs in again through AuthToken with the stored password and delivers
 * the token asynchronously through the response. Editing properties, updating credentials and
 * feature queries are not supported and throw.
 */
package com.torrevio.steel.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.utilities.LogHelperFacade;

public class GenericAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Auth token type name exposed to callers.
     */
    public static final String AUTH_TOKEN_API = "STLToken";

    private static final String TAG = GenericAuthenticator.class.getSimpleName();

    /**
     * Context used to build intents and to reach AccountManager.
     */
    private final Context mContext;

    public GenericAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        LogHelperFacade.d(TAG, "editProperties response: " + response + " accountType: " + accountType);
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        LogHelperFacade.d(TAG, "addAccount response: " + response + " accountType: " + accountType + " authTokenType: " + authTokenType + " requiredFeatures: " + requiredFeatures + " options: ");
        // Logs each option; options must not be null here.
        for (String key : options.keySet()) {
            LogHelperFacade.d(TAG, " --> " + key + " " + options.get(key));
        }
        Intent intent = new Intent(mContext, GAccountAuthenticatorActivity.class);
        // The response travels with the intent so the activity can report its result back to the
        // AccountManager caller.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        // Returning KEY_INTENT tells AccountManager to launch the activity rather than treat this
        // as a finished result.
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        LogHelperFacade.d(TAG, "confirmCredentials response: " + response + " account: " + account + " options: ");
        for (String key : options.keySet()) {
            LogHelperFacade.d(TAG, " --> " + key + " " + options.get(key));
        }
        final String password = options.getString(AccountManager.KEY_PASSWORD);
        // When a password is supplied, it is checked here against the stored password, with no UI.
        if (password != null) {
            Bundle result = new Bundle();
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, password.equals(AccountManager.get(mContext).getPassword(account)));
            return result;
        }
        Intent intent = new Intent(mContext, GAccountAuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        // Passing the name and type puts the activity into its confirm-only branch.
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        LogHelperFacade.d(TAG, "getAuthToken response: " + response + " account: " + account.name + " authTokenType: " + authTokenType + " options: ");
        for (String key : options.keySet()) {
            LogHelperFacade.d(TAG, " --> " + key + " " + options.get(key));
        }

        // try restoring the auth token from the android account manager.
        final AccountManager am = AccountManager.get(mContext);
        // peekAuthToken only reads the cached token and makes no network call.
        String authToken = am.peekAuthToken(account, authTokenType);
        // got the auth token restored from the account manager.
        if (!TextUtils.isEmpty(authToken)) {
            LogHelperFacade.i(TAG, "auth token restored from authenticator (peekAuthToken)");
            Bundle result = new Bundle();
            // The cached token is returned without checking it with the server.
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;

            // didn't get the token back...
        } else {
            final String password = am.getPassword(account);
            // No cached token and no stored password leaves nothing to log in with, so a bundle
            // with a null token is returned at once.
            if (TextUtils.isEmpty(authToken) && (password == null || password.length() == 0)) {
                LogHelperFacade.e(TAG, "ILLEGAL STATE: saved auth params not valid");
                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                result.putString(AccountManager.KEY_AUTHTOKEN, null);
                return result;
            } else {
                // log in with the saved password; the answer goes to the response
                AuthToken.getAuthTokenCallback(account.name, password, (success, token, responseObject) -> {
                    if (!success) {
                        LogHelperFacade.e(TAG, "login didn't get token in authenticator: returning error to app...");
                        // Because this method has already returned, a login failure reaches the
                        // caller through the response as ERROR_CODE_BAD_AUTHENTICATION.
                        response.onError(AccountManager.ERROR_CODE_BAD_AUTHENTICATION, "login didn't get token");
                        return;
                    }
                    Bundle result = new Bundle();
                    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                    result.putString(AccountManager.KEY_AUTHTOKEN, token.token);
                    response.onResult(result);
                });
                // Returning null tells AccountManager that the result will arrive later through
                // the response.
                return null;
            }
        }
    }

    @Override
    public String getAuthTokenLabel(String s) {
        // No human-readable label is offered for any token type.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        LogHelperFacade.d(TAG, "getAuthToken response: " + response + " account: " + account + " authTokenType: " + authTokenType + " options: ");
        for (String key : options.keySet()) {
            LogHelperFacade.d(TAG, " --> " + key + " " + options.get(key));
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        LogHelperFacade.d(TAG, "getAuthToken response: " + response + " account: " + account + " authTokenType:  features: " + features);
        throw new UnsupportedOperationException();
    }
}
