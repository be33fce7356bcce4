package com.torrevio.steelsdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.torrevio.network.R;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Peripherals;
import com.torrevio.steel.network.models.User;
import com.torrevio.steelsdk.managers.PeripheralUsageManager;
import com.torrevio.steel.account.GAccountAuthenticatorActivity;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.steelsdk.managers.STLBluetoothScannerManager;
import com.torrevio.steelsdk.utilities.BluetoothScannerResults;
import com.torrevio.steelsdk.managers.GetDataManager;
import com.torrevio.stubs.host.BackendServer;
import com.selbelix.steel.plugin.PluginHost;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import org.robolectric.android.controller.ActivityController;
import androidx.appcompat.app.AppCompatActivity;
import com.torrevio.stubs.host.LockDevice;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;
import io.realm.RealmList;

import org.json.JSONObject;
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
        String username = System.getProperty("username", "anna@example.org");
        System.out.println(signIn(username, System.getProperty("password", "anna-pass")));
        System.out.println("login: " + login(username, System.getProperty("password", "anna-pass")));
        System.out.println("login, wrong password: " + login(username, System.getProperty("wrongPassword", "wrong")));
        System.out.println("peripherals: " + fetchPeripherals());
        for (String btcode : System.getProperty("btcodes", "4CE2F1000101,4CE2F1000102,4CE2F1000105,4CE2F1000106").split(",")) {
            System.out.println("access " + btcode + ": " + accessCheck(btcode));
        }
        System.out.println("open: " + open(System.getProperty("openBtcode", "4CE2F1000101")));
        System.out.println(addPeripheral(System.getProperty("newBtcode", "4CE2F1000199")));
        System.out.println("bearer " + bearer(System.getProperty("bearer", "tok-bruno")));
        System.out.println(login(username, System.getProperty("password", "anna-pass")));
        System.out.println("logout: " + logout());
        System.out.println(appState(System.getProperty("endpoint", "")));
        System.out.println(scan(System.getProperty("lockBtcode", "4CE2F1000101"), System.getProperty("secondBtcode", "4CE2F1000102"),
                System.getProperty("thirdBtcode", "4CE2F1000103"), Integer.getInteger("rssi", -50)));
    }

    /** Runs the main looper's clock on by ms, with the real threads (OkHttp, the SDK's executors) keeping up. */
    private static void pass(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The user's part: Bluetooth on and its permissions granted; then a lock stand-in in range. */
    private static LockDevice lock(String btcode, String secret, int rssi) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        return LockDevice.start(btcode, "Sclak", secret, rssi);
    }

    /**
     * A lock stand-in advertises; startScan with setBluetoothScannerListener and addBleScanListener set: what they
     * hear while the scan runs and getSteelPeripheral of the lock's btcode, then what they hear after stopScan when a
     * second lock comes in range, after startScan again, and after the last removeBleScanListener when a third comes.
     */
    public String scan(String btcode, String secondBtcode, String thirdBtcode, int rssi) throws InterruptedException {
        LockDevice lock = lock(btcode, "0".repeat(144), rssi);
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        SteelSDK sdk = SteelSDK.getInstance();
        sdk.setBluetoothScannerListener(new STLBluetoothScannerManager.BluetoothScannerListener() {
            @Override
            public void onLostPeripherals(List<STLDiscoveredPeripheral> lostPeripherals) {
                heard.add("lost " + lostPeripherals.size());
            }

            @Override
            public void onProximityChanged(List<STLDiscoveredPeripheral> filteredPeripherals) {
                heard.add("proximity " + filteredPeripherals.size());
            }

            @Override
            public void onDiscoveredPeripheral(STLDiscoveredPeripheral discoveredPeripheral) {
                heard.add("discovered " + discoveredPeripheral.getBtcode());
            }
        });
        BluetoothScannerResults handle = sdk.addBleScanListener((results, peripherals) -> heard.add("observer " + peripherals.size()));
        sdk.startScan();
        pass(3000);
        SteelPeripheral inRange = sdk.getSteelPeripheral(btcode);
        String during = "while scanning: " + heard + ", getDiscoveredPeripherals " + sdk.getDiscoveredPeripherals().size()
                + ", getSteelPeripheral " + (inRange == null ? null : inRange.getClass().getSimpleName() + " " + inRange.getBtcode());
        sdk.stopScan();
        heard.clear();
        // A second lock comes in range: a running scan would discover it.
        LockDevice second = lock(secondBtcode, "0".repeat(144), rssi);
        pass(3000);
        String stopped = "after stopScan, with " + secondBtcode + " in range too: " + heard;
        sdk.startScan();
        pass(3000);
        String again = "startScan again: " + heard;
        heard.clear();
        // The last observer goes: a third lock comes in range, and only a running scan would discover it.
        sdk.removeBleScanListener(handle);
        LockDevice third = lock(thirdBtcode, "0".repeat(144), rssi);
        pass(3000);
        String removed = "after the last removeBleScanListener, with " + thirdBtcode + " in range too: " + heard;
        sdk.unsetBluetoothScannerListener();
        for (LockDevice device : List.of(lock, second, third)) device.stopAdvertising();
        return during + "; " + stopped + "; " + again + "; " + removed;
    }

    /**
     * openPeripheral from the caller's AppCompatActivity, its lock in range: what the callbacks got, the impulses
     * the lock recorded and the access log the server received.
     */
    public String open(String btcode) throws InterruptedException {
        SteelSDK sdk = SteelSDK.getInstance();
        Peripheral peripheral = sdk.getPeripheralWithBtcode(btcode);
        LockDevice lock = lock(btcode, peripheral.getSecretCode(), -50);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        sdk.startScan();
        pass(3000);
        Object[] answer = new Object[1];
        sdk.openPeripheral(controller.setup().get(), peripheral, (allowed, error, log) -> {
            if (!allowed) answer[0] = "refused, " + error + ", " + log;
        }, new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException e) {
                answer[0] = (success ? "opened" : "failed, " + e.getLocalizedMessage());
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while ((answer[0] == null || server.logUsages().isEmpty()) && System.currentTimeMillis() < end) pass(100);
        sdk.stopScan();
        lock.stopAdvertising();
        List<String> usages = new ArrayList<>();
        for (JSONObject usage : server.logUsages()) usages.add(usage.optString("btcode") + " usage_type " + usage.optInt("usage_type"));
        return answer[0] + "; impulses " + lock.getImpulses() + "; access log at the server " + usages;
    }

    /** Runs the main looper until the answer is in (the SDK answers there), at most 10 s. */
    private static void await(Object[] answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String names(List<Peripheral> peripherals) {
        List<String> names = new ArrayList<>();
        for (Peripheral peripheral : peripherals) names.add(peripheral.getBtcode() + " " + peripheral.getName());
        return names.toString();
    }

    /** loginWithUserNamePassword: what the callback got, then getUser() and the accounts AccountManager holds. */
    public String login(String username, String password) throws InterruptedException {
        Object[] answer = new Object[1];
        SteelSDK.getInstance().loginWithUserNamePassword(username, password, (success, user, response) -> answer[0] =
                (success ? "success" : "refused") + ", user " + (user == null ? null : user.getId() + " " + user.getFullName())
                        + ", server " + (response == null ? null : response.error_code + " " + response.error_message));
        await(answer);
        User user = SteelSDK.getInstance().getUser();
        List<String> accounts = new ArrayList<>();
        for (Account account : AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(ACCOUNT_TYPE)) {
            accounts.add(account.name);
        }
        return answer[0] + "; getUser " + (user == null ? null : user.getId()) + "; accounts " + accounts;
    }

    /** The signed-in user's peripherals from the server (getPeripheralsCallback), which the next steps use. */
    public String fetchPeripherals() throws InterruptedException {
        Object[] answer = new Object[1];
        SteelSDK.getInstance().getPeripheralsCallback(RuntimeEnvironment.getApplication(), (success, peripherals, response) ->
                answer[0] = (success ? "success " : "failed ") + names(peripherals));
        await(answer);
        return (String) answer[0];
    }

    /** accessControlCheckWithKey, with no Bluetooth, for a stored peripheral: the result, the error and the log. */
    public String accessCheck(String btcode) throws InterruptedException {
        Peripheral peripheral = SteelSDK.getInstance().getPeripheralWithBtcode(btcode);
        if (peripheral == null) return "no stored peripheral " + btcode;
        Object[] answer = new Object[1];
        SteelSDK.getInstance().accessControlCheckWithKey(RuntimeEnvironment.getApplication(), peripheral, DateTime.now(TimeZone.getDefault()),
                (allowed, error, log) -> answer[0] = (allowed ? "allowed" : "refused") + ", " + error + ", " + log);
        await(answer);
        return (String) answer[0];
    }

    /** setPeripherals (what the server gave) then addPeripheral of the caller's own; each found by its btcode. */
    public String addPeripheral(String btcode) {
        SteelSDK sdk = SteelSDK.getInstance();
        RealmList<Peripheral> list = new RealmList<>();
        for (Peripheral peripheral : sdk.getPeripherals()) list.add(peripheral);
        sdk.setPeripherals(RuntimeEnvironment.getApplication(), new Peripherals(list));
        Peripheral mine = new Peripheral();
        mine.setBtcode(btcode);
        mine.setName("Added by the caller");
        sdk.addPeripheral(mine);
        Peripheral found = sdk.getPeripheralWithBtcode(btcode);
        return "setPeripherals " + names(sdk.getPeripherals()) + "; getPeripheralWithBtcode " + btcode + ": "
                + (found == null ? null : found.getName());
    }

    /**
     * initializeWithoutUser, then setOauth2BearerToken: the user, peripherals and accounts left, then whom the
     * server takes the next call, carrying the bearer token, for.
     */
    public String bearer(String token) throws InterruptedException {
        SteelSDK sdk = SteelSDK.getInstance();
        sdk.initializeWithoutUser();
        String left = "after initializeWithoutUser: user " + STLFacade.getInstance().getUser().getId() + ", peripherals "
                + names(sdk.getPeripherals()) + ", accounts "
                + AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(ACCOUNT_TYPE).length;
        sdk.setOauth2BearerToken(token);
        Object[] answer = new Object[1];
        STLFacade.getInstance().getUserProfileCallback((success, user, response) ->
                answer[0] = (success ? "user " + user.getId() + " " + user.getFullName() : "refused " + response.error_code));
        await(answer);
        sdk.setOauth2BearerToken(null);
        return left + "; the next call (GET /users/0) with bearer " + token + ": " + answer[0];
    }

    /** logout: the token the server held before and after, and the local token and peripherals left. */
    public String logout() throws InterruptedException {
        String token = STLFacade.getInstance().getToken();
        SteelSDK.getInstance().logout();
        long end = System.currentTimeMillis() + 10000;
        while (STLFacade.getInstance().getToken() != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return "server still takes " + token + ": " + takes(token) + "; token now " + STLFacade.getInstance().getToken()
                + ", peripherals " + names(SteelSDK.getInstance().getPeripherals());
    }

    /** Whether the server still answers a call carrying this token (GET /users/0). */
    private boolean takes(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "users/0").openConnection();
            connection.setRequestProperty("AUTHORIZATION", "token " + token);
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).getJSONObject("response_result").getInt("error_code") == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** provideCustomEndpoint, setAppInBackground, terminate: the API domain and background state after each. */
    public String appState(String endpoint) {
        SteelSDK sdk = SteelSDK.getInstance();
        String before = STLFacade.getInstance().getApiDomain();
        sdk.provideCustomEndpoint(endpoint);
        String domain = "endpoint \"" + endpoint + "\": domain " + before + " -> " + STLFacade.getInstance().getApiDomain();
        sdk.setAppInBackground(true);
        boolean background = PeripheralUsageManager.getInstance().isAppInBackground();
        sdk.setAppInBackground(false);
        sdk.terminate();
        return domain + "; setAppInBackground(true): " + background + " -> false: "
                + PeripheralUsageManager.getInstance().isAppInBackground() + "; terminate: done";
    }

    /** Starts the backend stand-in and the SDK, as SteelPlugin.setup does. */
    public void start() throws Exception {
        server = BackendServer.startFromSettings();
        PluginHost.answerOnMainThread();
        Application app = RuntimeEnvironment.getApplication();
        // The device's part: an ANDROID_ID (the SDK's device id).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1e7e0a11c3d2b4");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SteelSDK.init(app, server.url(), ACCOUNT_TYPE);
        // provideAPIKey asks the server's date and then broadcasts: that answer is awaited, so it doesn't outlive the run.
        Object[] dated = new Object[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dated[0] = intent;
            }
        }, new IntentFilter("kFacadePeripheralUpdatedNotification"), Context.RECEIVER_NOT_EXPORTED);
        SteelSDK.getInstance().provideAPIKey(app, "example-key", "example-secret");
        await(dated);
    }

    /**
     * Stops the server. The SDK's stores and token outlive a test: the next one starts signed out (init's new
     * endpoint rebuilds the HTTP client).
     */
    @After
    public void stop() throws InterruptedException {
        // A sync still in flight settles first, so it doesn't outlive the run.
        long end = System.currentTimeMillis() + 10000;
        while (GetDataManager.getInstance().isGettingData() && System.currentTimeMillis() < end) pass(100);
        if (server != null) server.stop();
        STLFacadeRealm.clear();
        STLFacade.getInstance().cachedAuthToken = null;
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
