/*
 * Facade for host apps over the peripheral SDK: a lazily created singleton that forwards calls to
 * shared managers for login, peripheral data, access checks, commands and Bluetooth scanning. init
 * must run first, since it hands the context to the network facade and the preferences, server
 * date, pin and storage layers, and registers this object as the Bluetooth central manager's
 * delegate. provideAPIKey then configures the Bluetooth library. As delegate, this object answers
 * the library's requests for peripheral secrets and auto-connect decisions from the cached
 * peripheral list. The only state held here is the logged-in user; everything else lives in the
 * shared managers.
 */
package com.torrevio.steelsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torrevio.ble.enums.PeripheralActionError;
import com.torrevio.ble.enums.PeripheralBleType;
import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.managers.STLSecretManager;
import com.torrevio.ble.peripherals.STLDiscoveredPeripheral;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.ble.peripherals.steel.SteelPeripheral;
import com.torrevio.ble.services.STLCentralManager;
import com.torrevio.ble.services.STLCentralManagerDelegate;
import com.torrevio.ble.services.utils.STLCentralManagerOptions;
import com.torrevio.ble.services.utils.STLCentralManagerOptionsBuilder;
import com.torrevio.ble.utils.BleUtils;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.controllers.IApplicationControllerListener;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.managers.STLAuthManager;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.STLFacadeRealm;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Peripherals;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.realm.STLRealm;
import com.torrevio.steel.utilities.FeaturesManager;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steelsdk.managers.GetDataManager;
import com.torrevio.steelsdk.managers.PeripheralUsageManager;
import com.torrevio.steelsdk.managers.STLBluetoothScannerManager;
import com.torrevio.steelsdk.utilities.BluetoothScannerResults;
import com.torrevio.steelsdk.utilities.DiscoveredPeripheralsObserver;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import hirondelle.date4j.DateTime;

import java.util.List;

public class SteelSDK implements STLCentralManagerDelegate {

    private static final String TAG = SteelSDK.class.getSimpleName();
    /**
     * Created on first use by getInstance and kept for the process; init creates it as well.
     */
    private static SteelSDK INSTANCE;
    /**
     * Set only by a successful loginWithUserNamePassword; logout and clear do not reset it.
     */
    private User user;

    private SteelSDK() {
    }

    @SuppressWarnings("WeakerAccess")
    public static SteelSDK getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SteelSDK();
        }
        return INSTANCE;
    }

    @SuppressWarnings("WeakerAccess")
    public static void init(Context context, String apiDomain, String accountType) {
        // Defaults to allowing five group tags: administrator, super admin, owner, guest and
        // installer.
        init(
                context,
                apiDomain,
                accountType,
                new String[]{
                        GroupTags.Administrator.getValue(),
                        GroupTags.SuperAdmin.getValue(),
                        GroupTags.Owner.getValue(),
                        GroupTags.Guest.getValue(),
                        GroupTags.Installer.getValue()
                });
    }

    @SuppressWarnings("WeakerAccess")
    public static void init(Context context, String apiDomain, String accountType, String[] usableGroupTags) {
        getInstance();
        STLFacade.getInstance()
                .setContext(context)
                .setApiDomain(apiDomain)
                .setAccountType(accountType);
        Prefs.getInstance().setContext(context);
        ServerDateManager.getInstance().setContext(context);
        // Registers this singleton so the Bluetooth library asks it for secrets and auto-connect
        // decisions.
        STLCentralManager
                .getInstanceForApplication(context)
                .setDelegate(SteelSDK.getInstance());
        STLRealm.init(context);
        STLFacadeRealm.init(context);
        PinManager.getInstance().setContext(context);
        STLAuthManager.loadECC();
        // Alerts from the usage manager are turned off here, and provideAPIKey turns them off
        // again.
        PeripheralUsageManager.getInstance().setEnableAlerts(false);
        // Both data layers read the same tag array, and provideCustomGroupTags later replaces it
        // in both.
        PeripheralDAO.usableGroupTags = usableGroupTags;
        GetDataManager.usableGroupTags = usableGroupTags;
    }

    public void terminate() {
        // Only the server date manager is stopped; scanning, listeners and cached data are
        // untouched.
        ServerDateManager.getInstance().terminate();
    }

    public User getUser() {
        return user;
    }

    public Gson getGson() {
        return STLFacade.gson;
    }

    public List<Peripheral> getPeripherals() {
        return STLFacade.getInstance().getPeripherals();
    }

    public List<STLDiscoveredPeripheral> getDiscoveredPeripherals() {
        // Returns peripherals seen by the Bluetooth scanner, which are distinct from the account's
        // peripherals in getPeripherals.
        return STLBluetoothScannerManager.getInstance().getDiscoveredPeripherals();
    }

    public void setPeripherals(Context context, Peripherals peripherals) {
        // Replaces the cached peripheral list with the given one.
        STLFacade.getInstance().overridePeripherals(peripherals);
    }

    public void addPeripheral(Peripheral peripheral) {
        // Adds or updates one peripheral in the facade cache, the same call that
        // setSecretForBtcode uses.
        STLFacade.getInstance().updatePeripheralCache(peripheral, true);
    }

    public Peripheral getPeripheralWithBtcode(String btcode) {
        return STLFacade.getInstance().getPeripheralWithBtcode(btcode);
    }

    public void provideAPIKey(Context context, String apiKey, String domain) {
        // Requests the server time. Whatever the result, a broadcast with action
        // kFacadePeripheralUpdatedNotification is sent through the context given in init.
        ServerDateManager.getInstance().getNow((success, response) -> {
            Intent intent = new Intent("kFacadePeripheralUpdatedNotification");
            STLFacade.getInstance().getContext().sendBroadcast(intent);
        });
        // BLE support is checked before setupBleLib applies the library options.
        BleUtils.checkBleSupported(context);
        setupBleLib(context);
        PeripheralUsageManager.getInstance().setEnableAlerts(false);
    }

    public void provideAuthToken(String cachedAuthToken, ResponseCallback<AuthToken> responseCallback) {
        // An empty token fails at once with error code 1 and no request is made; a null token
        // would throw NullPointerException here.
        if (cachedAuthToken.isEmpty()) {
            responseCallback.requestCallback(
                    false,
                    null,
                    ResponseObject.buildWithError(1, "invalid provided auth token")
            );
            return;
        }

        // The token is stored on the facade before the request and is kept even if the request
        // fails.
        STLFacade.getInstance().cachedAuthToken = cachedAuthToken;
        STLAuthManager.loadECC();
        AuthToken.getAuthTokenCallback((success, value, responseObject) -> {
            if (success) {
                // ECC is loaded again only after a successful request; the caller's callback gets
                // the original result either way.
                STLAuthManager.loadECC();
            }
            responseCallback.requestCallback(success, value, responseObject);
        });
    }

    public void provideCustomEndpoint(String endpoint) {
        // Empty endpoints are ignored, keeping the domain set in init.
        if (!endpoint.isEmpty()) {
            STLFacade.getInstance().setApiDomain(endpoint);
        }
    }

    public void provideCustomGroupTags(GroupTags[] customList) {
        // An empty array leaves the current tags in place. Otherwise each enum is mapped to its
        // value and the same array is given to both data layers.
        if (customList.length > 0) {
            String[] list = new String[customList.length];
            for (int i = 0; i < customList.length; i++) {
                list[i] = customList[i].getValue();
            }
            PeripheralDAO.usableGroupTags = list;
            GetDataManager.usableGroupTags = list;
        }
    }

    public void setAppInBackground(boolean inBackground) {
        PeripheralUsageManager.getInstance().setAppInBackground(inBackground);
    }

    public void initializeWithoutUser() {
        // Clears the facade's data without logging in; STLFacade decides what is removed.
        STLFacade.getInstance().clear();
    }

    public void setOauth2BearerToken(String token) {
        STLFacade.getInstance().setOauth2AuthToken(token);
    }

    public void loginWithUserNamePassword(String username, String password, LoginCallback callback) {
        AuthToken.getAuthTokenCallback(username, password, (success, value, responseObject) -> {
            if (success) {
                // user is refreshed from the facade only on success. On failure the callback
                // receives the previously stored user, which is null before any login.
                user = STLFacade.getInstance().getUser();
            }
            if (callback != null) {
                // A null callback is allowed, and the login still runs.
                callback.callback(success, user, responseObject);
            }
        });
    }

    public void logout() {
        // The local token and both Realm stores are cleared in the server callback, whatever
        // success it reports, so they remain until that callback runs.
        STLAuthManager.doLogout((success, value, responseObject) -> {
            STLFacade.getInstance().cachedAuthToken = null;
            STLRealm.clear();
            STLFacadeRealm.clear();
        });
    }

    public void clear() {
        // Same local clean-up as logout, without contacting the server.
        STLFacade.getInstance().cachedAuthToken = null;
        STLRealm.clear();
        STLFacadeRealm.clear();
    }

    public void getPeripheralsCallback(Context context, final PeripheralsCallback callback) {
        // Defaults to a differential fetch.
        getPeripheralsCallback(context, true, callback);
    }

    public void getPeripheralsCallback(Context context, boolean differential, final PeripheralsCallback callback) {
        GetDataManager.getInstance().getDataCallback(context, differential, new IApplicationControllerListener() {
            @Override
            public void gotData(boolean isCachedOnly, final boolean success, ResponseObject responseObject) {
                // The list is read from the facade cache after the fetch, so on failure the
                // callback gets the cached peripherals together with success false.
                final List<Peripheral> list = STLFacade.getInstance().getPeripherals();
                if (callback != null) {
                    callback.callback(success, list, responseObject);
                }
            }
        });
    }

    public void accessControlCheckWithKey(Context context, Peripheral peripheral, DateTime checkDate, final AccessControlCallback accessControlCallback) {
        // Builds a usage from just the context and peripheral, then forwards the evaluation result
        // without the privilege value.
        STLPeripheralUsage peripheralUsage = STLPeripheralUsage.build(
                context,
                peripheral
        );
        PeripheralUsageManager.getInstance().evaluatePeripheralUsage(
                peripheralUsage,
                (bool, privilege, actionError, log) -> {
                    if (accessControlCallback != null) {
                        accessControlCallback.callback(bool, actionError, log);
                    }
                }
        );
    }

    public void openPeripheral(Context context, Peripheral peripheral, AccessControlCallback callback, BluetoothResponseCallback bluetoothResponseCallback) {
        // Builds an Impulse command logged as Access. The activity argument is the context itself
        // when it is an AppCompatActivity, otherwise null.
        @SuppressWarnings("rawtypes")
        STLPeripheralUsage usage = STLPeripheralUsage.build(
                context,
                context instanceof AppCompatActivity ? (AppCompatActivity) context : null,
                SteelCommand.Impulse,
                STLAccessLogType.Access,
                peripheral,
                true,
                false
        );

        commandPeripheral(usage, callback, bluetoothResponseCallback);
    }

    //////////////////////////////////////////
    ////// UTILS
    //////////////////////////////////////////

    @SuppressWarnings("rawtypes")
    public void commandPeripheral(STLPeripheralUsage usage, AccessControlCallback callback, BluetoothResponseCallback bluetoothResponseCallback) {

        // Wraps the caller callbacks so either may be null; the privilege value from the
        // evaluation is dropped before forwarding.
        PeripheralUsageManager.getInstance().evaluateSteelUsage(
                usage,
                (bool, privilege, actionError, log) -> {
                    if (callback != null) {
                        callback.callback(bool, actionError, log);
                    }
                },
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean b, BluetoothResponseException e) {
                        if (bluetoothResponseCallback != null) {
                            bluetoothResponseCallback.callback(b, e);
                        }
                    }
                },
                new BluetoothResponseCallback() {
                    @Override
                    public void callback(boolean b, BluetoothResponseException e) {

                    }
                }
        );
    }

    private void setupBleLib(Context context) {
        // Scans for every peripheral BLE type under the listed btcode root. Auto-authentication is
        // on and auto-connect off. Retries cover connection, authentication and characteristic
        // writes. Scanning pauses during commands, and lost peripherals are monitored. General
        // retry and the RSSI threshold come from FeaturesManager.
        STLCentralManagerOptions bleManagerOptions = new STLCentralManagerOptionsBuilder()
                .setDeviceIdentifiers(PeripheralBleType.allTypes())
                .setBtcodeRoots(new String[]{"4CE2F1"})
                .setAutoAuthenticate(true)
                .setAutoConnect(false)
                .setShouldRetryConnection(true)
                .setShouldRetryAuthentication(true)
                .setShouldRetryCharacteristicWrite(true)
                .setShouldStopScanWhenCommand(true)
                .setMonitorLostPeripherals(true)
                .enableRetry(FeaturesManager.isRetryEnabled())
                .setRssiThreshold(FeaturesManager.getRssiThreshold())
                .build();

        STLCentralManager manager = STLCentralManager.getInstanceForApplication(context);
        // A rejected configuration is only logged; callers of provideAPIKey are not told.
        if (!manager.setOptions(bleManagerOptions)) {
            LogHelperSdk.e(TAG, "Unable to initialize Bluetooth");
        }
    }

    /**
     * A cached peripheral's secret wins when it is non-empty and passes
     * STLSecretManager.isSecretValid. An unknown btcode, or an empty or invalid cached secret,
     * falls through to the secret manager's stored value.
     */
    @Override
    public String secretForBtcode(String btcode) {
        // check in database cached peripherals
        Peripheral cachedPeripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
        // if peripheral already exists
        if (cachedPeripheral != null) {
            // retrieve secret code from database
            String secretCode = cachedPeripheral.getSecretCode();
            // if secret exists and is valid return value
            if (!TextUtils.isEmpty(secretCode) && STLSecretManager.isSecretValid(secretCode)) {
                return secretCode;
            }
        }
        // return value from ble lib
        return STLSecretManager.getInstance().secretForBtcode(STLCentralManager.getInstance().getContext(), btcode);
    }

    @Override
    public void setSecretForBtcode(String btcode, String secret) {
        // Secrets for btcodes not in the cache go to the secret manager. For a cached peripheral
        // the secret is set on it, written to the cache and sent with updatePeripheralCallback
        // with no callback, so it is not written to the secret manager; secretForBtcode reads it
        // from the cache first.
        Peripheral cachedPeripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
        if (cachedPeripheral == null) {
            STLSecretManager.getInstance().setSecretForBtcode(STLCentralManager.getInstance().getContext(), btcode, secret);
        } else {
            cachedPeripheral.setSecretCode(secret);
            STLFacade.getInstance().updatePeripheralCache(cachedPeripheral, true);
            Peripheral.updatePeripheralCallback(cachedPeripheral, null);
        }
    }

    @Override
    public boolean shouldAutoConnectPeripheral(STLCentralManager centralManager, STLDiscoveredPeripheral discoveredPeripheral) {
        String btcode = discoveredPeripheral.getBtcode();

        Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            // if is not owned by user avoid continue i.e. reconnect.
            return false;
        }
        // Auto-connect is allowed only for peripherals the user holds with the UsePeripheral
        // privilege.
        return peripheral.can(PrivilegeAction.UsePeripheral).can;
    }

    /*
    *   Scan management
    * */

    public void startScan() {
        // Scanning is run by the scanner manager, and results reach listeners added with
        // addBleScanListener.
        STLBluetoothScannerManager.getInstance().startScan(false);
    }

    public void stopScan() {
        STLBluetoothScannerManager.getInstance().stopScan();
    }

    public BluetoothScannerResults addBleScanListener(DiscoveredPeripheralsObserver discoveredPeripheralsObserver) {
        // Keep the returned handle, because removeBleScanListener takes it rather than the
        // observer.
        return STLBluetoothScannerManager.getInstance().addScannerListener(discoveredPeripheralsObserver);
    }

    public void removeBleScanListener(BluetoothScannerResults bluetoothScannerResults) {
        STLBluetoothScannerManager.getInstance().removeScannerListener(bluetoothScannerResults);
    }

    public void setBluetoothScannerListener(STLBluetoothScannerManager.BluetoothScannerListener bluetoothScannerListener) {
        STLBluetoothScannerManager.getInstance().setBluetoothScannerListener(bluetoothScannerListener);
    }

    public void unsetBluetoothScannerListener() {
        STLBluetoothScannerManager.getInstance().unsetBluetoothScannerListener();
    }

    public SteelPeripheral getSteelPeripheral(String btcode) {
        return STLCentralManager.getInstance().getOrRestorePeripheralWithBtcode(SteelPeripheral.class, btcode);
    }

    /**
     * Receives the evaluation flag, the action error and the log text from PeripheralUsageManager,
     * without the privilege.
     */
    public interface AccessControlCallback {
        void callback(boolean bool, PeripheralActionError actionError, String log);
    }

    public interface LoginCallback {
        void callback(boolean bool, User user, ResponseObject responseObject);
    }

    public interface PeripheralsCallback {
        void callback(boolean bool, List<Peripheral> peripherals, ResponseObject responseObject);
    }
}
