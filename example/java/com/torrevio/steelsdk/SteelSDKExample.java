package com.torrevio.steelsdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.torrevio.network.R;
import com.torrevio.steel.account.GAccountAuthenticatorActivity;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.stubs.host.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK as an app calls it, under Robolectric, against the backend stand-in. Each step prints what it got.
 * Run: mvn -q test -Dtest=SteelSDKExample [-Dusername=U -Dpassword=P] (defaults: a user of stubs/host/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SteelSDKExample {

    public static final String ACCOUNT_TYPE = "com.laserwall.laserkey.account";

    private BackendServer server;
    /** The login screen of the last signIn, left as the user left it. */
    public GAccountAuthenticatorActivity screen;

    @Test
    public void run() throws Exception {
        start();
        System.out.println(signIn(System.getProperty("username", "anna@example.org"), System.getProperty("password", "anna-pass")));
    }

    /** Starts the backend stand-in and the SDK, as SteelPlugin.setup does. */
    public void start() throws Exception {
        server = BackendServer.startFromSettings();
        Application app = RuntimeEnvironment.getApplication();
        // The device's and the app's part: an ANDROID_ID (the SDK's device id) and a version name (a header).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1e7e0a11c3d2b4");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        SteelSDK.init(app, server.url(), ACCOUNT_TYPE);
        SteelSDK.getInstance().provideAPIKey(app, "example-key", "example-secret");
    }

    /**
     * Stops the server. The SDK's stores, token and HTTP client (built on the first server's URL) outlive a
     * test: the next one starts signed out, with a client for its own server.
     */
    @After
    public void stop() {
        if (server != null) server.stop();
        STLFacadeRealm.clear();
        STLFacade.getInstance().cachedAuthToken = null;
        STLRetrofit.invalidate();
    }

    /**
     * The system's part of adding an account: binds the authenticator service, asks it to add an account of
     * ACCOUNT_TYPE, starts the screen from the intent it returns; then the user's part: types the credentials
     * and taps Done. Returns the account AccountManager then holds with its token, or the error.
     */
    public String signIn(String username, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system holds this permission when it calls an authenticator.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // The system finds the service by its intent filter and its meta-data's account type.
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        ServiceInfo service = app.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        XmlResourceParser xml = service.loadXmlMetaData(app.getPackageManager(), AccountManager.AUTHENTICATOR_META_DATA_NAME);
        while (xml.next() != XmlResourceParser.START_TAG) { }
        if (!ACCOUNT_TYPE.equals(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))) {
            return "error: " + service.name + " authenticates no " + ACCOUNT_TYPE;
        }
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.buildService(
                Class.forName(service.name).asSubclass(Service.class), bind).create().get().onBind(bind));
        final Bundle[] answer = new Bundle[2];
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[answer[0] == null ? 0 : 1] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                answer[1] = new Bundle();
                answer[1].putString(AccountManager.KEY_ERROR_MESSAGE, errorCode + " " + errorMessage);
            }
        }, ACCOUNT_TYPE, null, null, new Bundle());
        Intent intent = answer[0].getParcelable(AccountManager.KEY_INTENT, Intent.class);

        screen = Robolectric.buildActivity(GAccountAuthenticatorActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.new_account_username)).setText(username);
        ((EditText) screen.findViewById(R.id.new_account_password)).setText(password);
        ShadowLog.clear();
        screen.findViewById(R.id.new_account_done).performClick();
        // The login runs on OkHttp's threads and answers on the main looper: a refusal ends in onFail.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && failure() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Account[] accounts = AccountManager.get(app).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            return "error: no account added, " + (failure() == null ? "no answer" : failure()) + "; screen "
                    + (screen.isFinishing() ? "finished" : "open");
        }
        return "account " + accounts[0].name + " (" + accounts[0].type + ") token "
                + AccountManager.get(app).getUserData(accounts[0], STLFacade.AUTH_TOKEN_KEY)
                + "; authenticator result " + (answer[1] == null ? null : answer[1].getString(AccountManager.KEY_ACCOUNT_NAME,
                answer[1].getString(AccountManager.KEY_ERROR_MESSAGE)));
    }

    /** Once the login has failed: the transport's error, or "login refused" for the server's refusal; else null. */
    private static String failure() {
        String error = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("STLRCallback")) {
            if (item.throwable != null) error = item.throwable.toString();
            if (item.msg.endsWith("getAuthTokenCallback onFail")) return error == null ? "login refused" : error;
        }
        return null;
    }
}
