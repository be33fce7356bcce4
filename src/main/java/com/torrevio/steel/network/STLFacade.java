/*
 * Client-side facade for the app's REST backend, used as a single shared instance. Public request
 * methods follow one pattern: validate arguments, check connectivity, build a path, query or body,
 * and enqueue it on the shared STLRetrofit client inside an STLRCallback that reports to the
 * caller's ResponseCallback. Some successful responses are also written to local DAO caches or
 * announced with package-scoped broadcasts. Session state is split between the AccountManager
 * account of the configured accountType and in-memory fields such as cachedAuthToken and
 * authRetries. getToken reads that state, and manageError reacts to server error codes by
 * refreshing tokens, wiping state or broadcasting. setContext and setAccountType must be called
 * before any method that touches AccountManager, assets or connectivity.
 */
package com.torrevio.steel.network;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torrevio.network.R;
import com.torrevio.steel.billing.SkuDetails;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.models.MenuItem;
import com.torrevio.steel.models.MenuItemSpace;
import com.torrevio.steel.models.MenuItems;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.daos.PrivilegeDAO;
import com.torrevio.steel.network.daos.ProjectDAO;
import com.torrevio.steel.network.daos.SkuDAO;
import com.torrevio.steel.network.daos.UserDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.generic.STLVolleyFacade;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.Devices;
import com.torrevio.steel.network.models.Firmware;
import com.torrevio.steel.network.models.Firmwares;
import com.torrevio.steel.network.models.GetPeripheralOptions;
import com.torrevio.steel.network.models.InviteLanguages;
import com.torrevio.steel.network.models.LogUsages;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralActivationResponse;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.PeripheralSecret;
import com.torrevio.steel.network.models.Peripherals;
import com.torrevio.steel.network.models.PinCode;
import com.torrevio.steel.network.models.PinCodes;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeQrRequests;
import com.torrevio.steel.network.models.Privileges;
import com.torrevio.steel.network.models.PrivilegesMulti;
import com.torrevio.steel.network.models.Project;
import com.torrevio.steel.network.models.PurchaseResponse;
import com.torrevio.steel.network.models.Purchases;
import com.torrevio.steel.network.models.RemoteUse;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.ServerResponse;
import com.torrevio.steel.network.models.ServerTime;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.UserRegistrationRef;
import com.torrevio.steel.network.models.request.ActivationRequest;
import com.torrevio.steel.network.models.request.ChangePasswordRequest;
import com.torrevio.steel.network.models.request.CouponRequest;
import com.torrevio.steel.network.models.request.DeviceRequest;
import com.torrevio.steel.network.models.request.LogUsageRequest;
import com.torrevio.steel.network.models.request.PinCodeRequest;
import com.torrevio.steel.network.models.request.PrivilegeRequest;
import com.torrevio.steel.network.models.request.PurchaseRequest;
import com.torrevio.steel.network.models.request.ResetPasswordRequest;
import com.torrevio.steel.network.models.request.SequenceRequest;
import com.torrevio.steel.network.models.request.UserEmailRequest;
import com.torrevio.steel.network.models.request.UserPhoneRequest;
import com.torrevio.steel.network.tasks.DownloadFirmwareTask;
import com.torrevio.steel.utilities.Checksum;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.PinManager;
import com.torrevio.steel.utilities.STLNetworkConfig;
import com.torrevio.steel.viewmodels.PurchaseItems;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class STLFacade extends STLVolleyFacade {

    public static final String PREFS_SERVER_PUBLIC_KEY = "PREFS_SERVER_PUBLIC_KEY";

    /**
     * AccountManager user-data key for the auth token. createOrUpdateAccountWith writes it and
     * getToken reads it back when cachedAuthToken is empty.
     */
    public static final String AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY";
    /**
     * User-data key for the token expiry. It is written only when the AuthToken passed to
     * createOrUpdateAccountWith has a non-null expiry_date.
     */
    public static final String AUTH_TOKEN_EXPIRATION_KEY = "AUTH_TOKEN_EXPIRATION_KEY";
    /**
     * Broadcast actions. manageError sends the first for error 45 and the second for error 5,
     * after wiping local state.
     */
    public static final String kDeviceDisabledNotification = "kDeviceDisabledNotification";
    public static final String kInvalidCredentialsNotification = "kInvalidCredentialsNotification";

    public static final String kPeripheralUsageFirstUseCheck = "kPeripheralUsageFirstUseCheck";
    /**
     * Broadcast action that manageError sends for error 64. Unlike 5, 45 and 700, that branch does
     * not call clear().
     */
    public static final String kLoginForceLogoutNotification = "kLoginForceLogoutNotification";

    /**
     * Relative API paths. downloadFirmwareCallback prefixes this one with getApiDomain() and
     * appends the firmware id to build an absolute URL.
     */
    private static final String url_firmwares = "/firmwares";
    private static final String url_latest_firmware_for_peripheral_id = "/firmwares/last_version_for_peripheral";

    /**
     * Paths containing %s are filled with String.format. For example, url_activatePeripheral with
     * btcode "AB12" becomes "/peripherals/AB12/activate".
     */
    private static final String url_updateDevice = "/devices/%s";
    private static final String url_activatePeripheral = "/peripherals/%s/activate";
    private static final String url_usersPinCodes = "/user_pin_codes";
    private static final String url_couponsPost = "/coupons";
    private static final String url_peripheralPinCodes = "/peripherals/%s/pin_codes";
    private static final String url_peripheralAvailablePinCode = "/peripherals/%s/available_pin_code";
    public static final String url_peripheralPinCodesCount = "/peripherals/%s/pin_codes_count";
    public static final String url_pinCodesSync = "/peripherals/%s/sync_pin_codes";
    private static final String url_pinCodesSet = "/pin_codes";
    public static final String url_pinCodesReset = "/pin_codes/%s/reset";
    private static final String url_pinCodesGetOrUpdate = "/pin_codes/%s";
    private static final String url_logUsagePeripheral = "/peripherals/%s/log_usage";
    private static final String url_purchases = "/purchases";
    private static final String url_usersGenerateResetPassword = "/users/generate_reset_password_code";
    private static final String url_usersRequestResetOperativeCode = "/users/request_reset_operative_code";
    private static final String url_usersResetOperativeCode = "/users/reset_operative_code";
    private static final String url_usersCheckOperativeCode = "/users/check_operative_code_sha";
    private static final String url_usersResetPassword = "/users/reset_password";

    private static final String url_devices = "/devices";
    private static final String url_bluetoothLogs = "/bluetooth_logs";
    public static final String url_peripherals = "/peripherals";
    public static final String url_accessories = "/accessories";
    public static final String url_accessories_pair = "/accessories/%s/pair";
    private static final String url_peripheralUsages = "/peripherals/%s/usages";
    /**
     * This template has no leading slash, unlike most of its neighbours, and is used as-is by
     * getPeripheralUsagesCountCallback.
     */
    private static final String url_peripheralUsagesCount = "log_usages/%s/count";
    private static final String url_peripheralSecretCode = "/peripherals/%s/get_secret_code";
    public static final String url_users = "/users";
    private static final String url_privilegeRequireConfirm = "/privileges/%s/require_confirm";
    private static final String url_privilegesActivateReset = "/privileges/%s/activate_reset";
    private static final String url_privilegesDeny = "/privileges/%s/deny";
    public static final String url_server_time = "/time";
    private static final String url_coupons = "/coupons/%s";
    private static final String url_updatePeripheral = "/peripherals/%s";
    private static final String url_tiny_activation_code = "/urls/tiny_activation_code";
    private static final String url_disablePrivileges = "/privileges/%s/disable";
    private static final String url_latest_firmware_for_peripheral_code =  "/firmwares/last_version_for_peripheral_type";
    public static final String url_templates = "/templates";
    public static final String url_templates_languages = "/templates/languages";
    public static final String url_pin_groups = "/pin_groups";

    public static final String GCM_INIT_CALL = "initCall";
    public static final String GCM_ANSWER_CALL = "answerCall";
    public static final String GCM_EDIT_SUPERGUEST = "editSuperguest";
    public static final String GCM_EDIT_OWNER = "editOwner";
    public static final String GCM_EDIT_GUEST = "editGuest";

    private static final String TAG = "STLFacade";
    public static final String GCM_REFRESH_PERMISSIONS = "refresh_permissions";
    /**
     * Backing list that parseMenu returns. It is cleared and refilled on each successful parse, so
     * a caller holding the returned reference sees later rebuilds. It keeps its previous content
     * when parsing fails.
     */
    private final List<MenuItem> menuArray = new ArrayList<>();

    /**
     * Lazily created by getInstance. destroyInstance sets it to null, so the next getInstance
     * builds a fresh object with no context, account type or cached token.
     */
    private static STLFacade INSTANCE = null;

    /**
     * In-memory copy of the token read from AccountManager user data. getToken fills it lazily;
     * clearCaches and the error-2 branch of manageError set it back to null so the next read goes
     * to AccountManager again.
     */
    public String cachedAuthToken = null;

    public Object SINGLETON_LOCK = new Object();

    private String username;

    /**
     * Project API key; null means not loaded yet. getSavedProjectApiKey fills it from preferences,
     * and setApiKey overrides it in memory only.
     */
    private String projectApiKey = null;

    /**
     * Account type used for every AccountManager lookup, account creation and token invalidation
     * in this class. It stays null until setAccountType receives a non-null value.
     */
    private String accountType = null;

    /**
     * When non-empty, getPeripheralsWithOptionsCallback writes this into the caller's
     * options.peripherals_type_code before building the query.
     */
    private String peripheralsTypeCodeToShow;

    /**
     * Counts error-2 responses seen by manageError. On the fifth it is reset to 0 and the session
     * is wiped. Error 700 also resets it; nothing in this class resets it after a successful token
     * refresh.
     */
    private int authRetries = 0;

    /**
     * Broadcast action sent when manageError sees error 700 or reaches the fifth consecutive error
     * 2.
     */
    public static final String kAuthTokenLoopNotification = "kAuthTokenLoopNotification";

    /**
     * Private so instances come only from getInstance.
     */
    private STLFacade() {
    }

    /**
     * Creates the instance on first call and returns the same object afterwards, until
     * destroyInstance drops it.
     */
    public static STLFacade getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLFacade();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * A null context is ignored, so an earlier one stays in place. Returns this so configuration
     * calls can be chained.
     */
    @Override
    public STLFacade setContext(Context context) {
        if (context != null) {
            this.context = context;
        }

        return this;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Null is ignored, keeping any earlier account type. The value drives getAppAccount,
     * hasAccount and createOrUpdateAccountWith.
     */
    public STLFacade setAccountType(String accountType) {
        if (accountType != null) {
            this.accountType = accountType;
        }
        return this;
    }

    /**
     * Stores the new base domain first, then calls STLRetrofit.invalidate, so shared client state
     * is reset after the domain has changed.
     */
    public STLFacade setApiDomain(String apiDomain) {
        this.defaultApiDomain = apiDomain;
        STLRetrofit.invalidate();
        return this;
    }

    public String getPeripheralsTypeCodeToShow() {
        return peripheralsTypeCodeToShow;
    }

    public void setPeripheralsTypeCodeToShow(String peripheralsTypeCodeToShow) {
        this.peripheralsTypeCodeToShow = peripheralsTypeCodeToShow;
    }

    /**
     * Sets the key in memory only, without writing preferences. getSavedProjectApiKey then returns
     * it without reading prefs.
     */
    public STLFacade setApiKey(String apiKey) {
        projectApiKey = apiKey;
        return this;
    }

    /**
     * Fetches the logged-in user's profile. There is no connectivity pre-check here. On retry the
     * same method is re-issued with the same callback.
     */
    public void getUserProfileCallback(final ResponseCallback<User> callback) {
        STLRetrofit.getClient().getUserProfile(authHeaders()).enqueue(new STLRCallback<User>(callback, "getUserProfileCallback") {

            @Override
            public void onSuccess(User result, ResponseObject responseObject) {
                // The user is persisted before super.onSuccess, so code run by the caller's
                // callback already reads the updated user from UserDAO.
                UserDAO.createOrUpdate(result);
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                getUserProfileCallback(callback);
            }
        });
    }

    /**
     * Runs a pin-code list GET on a path that the caller has already formatted. For example,
     * getPinCodesCallback passes "/peripherals/AB12/pin_codes". Offline, the callback gets a built
     * connection-error response object instead of null.
     */
    public void getPinCodesRequestCallback(final String url, final ResponseCallback<PinCodes> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        LogHelperFacade.d(TAG, "getUserPinCodesCallback with url: " + url);

        STLRetrofit.getClient().getPinCodes(url, authHeaders()).enqueue(new STLRCallback<PinCodes>(callback, "getUserPinCodesCallback") {

            @Override
            public void onRetry() {
                getPinCodesRequestCallback(url, callback);
            }
        });
    }

    /**
     * Delegates to the current user from getUser(), which must be non-null here.
     */
    public int countEmailAndPhoneAvailable() {
        return getUser().countEmailAndPhoneAvailable();
    }

    /**
     * Each of the three strings must be non-empty; the first that is not fails the call with a
     * null response object. Server success is handed to AuthToken.manageAuthTokenResponse, which
     * then owns notifying the callback.
     */
    public void changePasswordCallback(final String userId, final String oldPassword, final String newPassword,
                                       final ResponseCallback<AuthToken> callback) {
        if (userId == null || userId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: userId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (oldPassword == null || oldPassword.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: oldPassword");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (newPassword == null || newPassword.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: newPassword");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        // The two-argument connectivity check receives the callback. This method only logs and
        // returns when the check fails, so any offline report comes from that helper.
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.id = userId;
        changePasswordRequest.old_password = oldPassword;
        changePasswordRequest.new_password = newPassword;

        STLRetrofit.getClient().changePassword(authHeaders(), changePasswordRequest).enqueue(new STLRCallback<AuthToken>(callback, "changePasswordCallback") {
            @Override
            public void onSuccess(AuthToken authTokenResponse, ResponseObject responseObject) {
                // Replaces the default success handling. The username comes from the user embedded
                // in the response and the password is the new one, so the stored credentials
                // follow the change.
                AuthToken.manageAuthTokenResponse(authTokenResponse, responseObject, authTokenResponse.user.getUsername(), newPassword, true, false, callback);
            }

            @Override
            public void onRetry() {
                changePasswordCallback(userId, oldPassword, newPassword, callback);
            }
        });
    }

    /**
     * Registers an extra email for the current user. An empty or null email fails at once with a
     * null response object.
     */
    public void addUserEmailCallback(final String email, final ResponseCallback<ResponseObject> callback) {
        if (email == null || email.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }


        UserEmailRequest emailRequest = new UserEmailRequest();
        emailRequest.email = email;


        STLRetrofit.getClient().createUserEmail(authHeaders(), emailRequest).enqueue(new STLRCallback<ResponseObject>(callback, "addUserEmailCallback") {
            @Override
            public void onSuccess(ResponseObject result, ResponseObject responseObject) {
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                addUserEmailCallback(email, callback);
            }
        });
    }

    /**
     * Both the current and the new email must be non-empty. The body carries both so the server
     * can identify which address to replace.
     */
    public void updateUserEmailCallback(final String currentEmail, final String email,
                                        final ResponseCallback<ResponseObject> callback) {
        if (currentEmail == null || currentEmail.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (email == null || email.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        UserEmailRequest emailRequest = new UserEmailRequest();
        emailRequest.current_email = currentEmail;
        emailRequest.email = email;


        STLRetrofit.getClient().updateUserEmail(authHeaders(), emailRequest).enqueue(new STLRCallback<ResponseObject>(callback, "updateUserEmailCallback") {
            @Override
            public void onSuccess(ResponseObject result, ResponseObject responseObject) {
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                updateUserEmailCallback(currentEmail, email, callback);
            }
        });
    }

    /**
     * Unlike addUserEmailCallback, this uses the single-argument connectivity check and reports
     * the offline case itself with a connection-error object.
     */
    public void sendActivationCodeForEmail(final String email, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(email)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        UserEmailRequest emailRequest = new UserEmailRequest();
        emailRequest.email = email;


        STLRetrofit.getClient().requestUserEmailActivationCode(authHeaders(), emailRequest).enqueue(new STLRCallback<ResponseObject>(callback, "sendActivationCodeForEmail") {

            @Override
            public void onRetry() {
                sendActivationCodeForEmail(email, callback);
            }
        });
    }

    /**
     * Confirms an email with the code the server sent. Both values must be non-empty; the body
     * carries email and activation_code together.
     */
    public void activateUserEmailCallback(final String email, final String activationCode, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(email)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(activationCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: activationCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        UserEmailRequest emailRequest = new UserEmailRequest();
        emailRequest.email = email;
        emailRequest.activation_code = activationCode;


        STLRetrofit.getClient().activateUserEmail(authHeaders(), emailRequest).enqueue(new STLRCallback<ResponseObject>(callback, "activateUserEmailCallback") {

            @Override
            public void onRetry() {
                activateUserEmailCallback(email, activationCode, callback);
            }
        });
    }

    /**
     * Replaces one phone number with another. Both must be non-empty and both go into the request
     * body.
     */
    public void updateUserPhoneNumberCallback(final String currentPhoneNumber, final String phoneNumber,
                                              final ResponseCallback<Object> callback) {
        if (currentPhoneNumber == null || currentPhoneNumber.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (phoneNumber == null || phoneNumber.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        UserPhoneRequest userPhoneRequest = new UserPhoneRequest();
        userPhoneRequest.current_phone_number = currentPhoneNumber;
        userPhoneRequest.phone_number = phoneNumber;


        STLRetrofit.getClient().updateUserPhoneNumber(authHeaders(), userPhoneRequest).enqueue(new STLRCallback<Object>(callback, "updateUserEmailCallback") {
            @Override
            public void onSuccess(Object result, ResponseObject responseObject) {
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                updateUserPhoneNumberCallback(currentPhoneNumber, phoneNumber, callback);
            }
        });
    }

    /**
     * Adds a phone number for the current user. An empty or null number fails before any
     * connectivity check.
     */
    public void addUserPhoneNumberCallback(final String phoneNumber, final ResponseCallback<Object> callback) {
        if (phoneNumber == null || phoneNumber.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        UserPhoneRequest userPhoneRequest = new UserPhoneRequest();
        userPhoneRequest.phone_number = phoneNumber;

        STLRetrofit.getClient().createUserPhoneNumber(authHeaders(), userPhoneRequest).enqueue(new STLRCallback<Object>(callback, "createUserEmailCallback") {
            @Override
            public void onSuccess(Object result, ResponseObject responseObject) {
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                addUserPhoneNumberCallback(phoneNumber, callback);
            }
        });
    }

    /**
     * Asks the server to send an activation code to the given phone number. Empty input fails at
     * once with a null response object.
     */
    public void sendActivationCodeForPhoneNumber(final String phone, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(phone)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }


        UserPhoneRequest userPhoneRequest = new UserPhoneRequest();
        userPhoneRequest.phone_number = phone;


        STLRetrofit.getClient().requestUserPhoneNumberActivationCode(authHeaders(), userPhoneRequest).enqueue(new STLRCallback<ResponseObject>(callback, "sendActivationCodeForPhoneNumber") {

            @Override
            public void onRetry() {
                sendActivationCodeForPhoneNumber(phone, callback);
            }
        });
    }

    /**
     * Confirms a phone number with its activation code. Both values must be non-empty.
     */
    public void activateUserPhoneNumberCallback(final String phoneNumber, final String activationCode, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(activationCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: activationCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        UserPhoneRequest userPhoneRequest = new UserPhoneRequest();
        userPhoneRequest.phone_number = phoneNumber;
        userPhoneRequest.activation_code = activationCode;

        STLRetrofit.getClient().activateUserPhoneNumber(authHeaders(), userPhoneRequest).enqueue(new STLRCallback<ResponseObject>(callback, "activateUserPhoneNumberCallback") {

            @Override
            public void onRetry() {
                activateUserPhoneNumberCallback(phoneNumber, activationCode, callback);
            }
        });
    }

    /**
     * At least one of email or phone must be non-empty. Only one identifier is sent: email wins
     * when both are present. This call has no onRetry override.
     */
    public void generateResetPasswordCodeCallback(final String email, final String phoneNumber, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phoneNumber)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: username");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();

        if (!TextUtils.isEmpty(email)) {
            resetPasswordRequest.email = email;
        } else {
            resetPasswordRequest.phone_number = phoneNumber;
        }

        STLRetrofit.getClient().generateResetPasswordCode(url_usersGenerateResetPassword, authHeaders(), resetPasswordRequest)
                .enqueue(new STLRCallback<ResponseObject>(callback, "generateResetPasswordCodeCallback") {
                });
    }

    /**
     * Code and new password must be non-empty, plus at least one identifier. Unlike
     * generateResetPasswordCodeCallback, both email and phone are copied into the body when each
     * is non-empty.
     */
    public void resetPasswordCallback(final String email, final String phoneNumber, final String resetCode,
                                      final String password, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phoneNumber)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: username");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(resetCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: resetCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: password");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
        resetPasswordRequest.reset_code = resetCode;
        resetPasswordRequest.password = password;

        if (!TextUtils.isEmpty(email)) {
            resetPasswordRequest.email = email;
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            resetPasswordRequest.phone_number = phoneNumber;
        }

        STLRetrofit.getClient().resetPassword(url_usersResetPassword, authHeaders(), resetPasswordRequest)
                .enqueue(new STLRCallback<ResponseObject>(callback, "resetPasswordCallback") {

                    @Override
                    public void onSuccess(ResponseObject result, ResponseObject responseObject) {
                        // Local caches and the in-memory token are wiped before the caller is
                        // notified, so its callback sees no data from the old credentials.
                        clearCaches();
                        super.onSuccess(result, responseObject);
                    }
                });
    }

    /**
     * Lazily loads the key from preferences once. With a null context it stays null and later
     * calls try again. An empty stored value is cached as "" and prefs are not read again.
     */
    @Override
    public String getSavedProjectApiKey() {
        if (projectApiKey == null) {
            if (context != null) {
                projectApiKey = getStringFromPrefs("PREF_PROJECT_API_KEY", "");
            }
        }
        return projectApiKey;
    }

    /**
     * Every branch ends by calling gotAuthToken when the callback is non-null, after any nested
     * async calls report back, whether or not a token was obtained. Callers must check getToken
     * afterwards. An injected STLNetworkConfig.AUTH_TOKEN short-circuits all of this.
     */
    public void getAuthToken(final GotAuthTokenCallback callback) {
        if (STLNetworkConfig.AUTH_TOKEN != null) {
            LogHelperFacade.d(TAG, "!!! TOKEN INJECTION !!!");
            if (callback != null)
                callback.gotAuthToken();
            return;
        }

        // The branch depends on whether an app account exists. In both branches, being offline
        // skips the request and reports straight away.
        final Account account = getAppAccount();
        final boolean connectionIsOn = ConnectivityUtils.connectionIsOn(context);
        if (account == null) {
            LogHelperFacade.d(TAG + " #GetAuthToken", "main account not found, calling getAuthTokenCallback on new thread");
            if (connectionIsOn) {
                AuthToken.getAuthTokenCallback(new ResponseCallback<AuthToken>() {

                    @Override
                    public void requestCallback(boolean success, AuthToken token, final ResponseObject responseObject) {
                        if (success) {
                            LogHelperFacade.i(TAG + " #GetAuthToken", "received auth cachedAuthToken with getAuthTokenCallback");

                            // a non-ghost user is logged out and a new token is requested
                            if (!getUser().isGhost()) {
                                Device.logoutWithUserDeviceCallback(context, new ResponseCallback<ResponseObject>() {

                                    @Override
                                    public void requestCallback(boolean success, ResponseObject obj, ResponseObject responseObject) {
                                        if (success) {
                                            AuthToken.getAuthTokenCallback(new ResponseCallback<AuthToken>() {

                                                @Override
                                                public void requestCallback(boolean success, AuthToken token, ResponseObject responseObject) {
                                                    if (callback != null)
                                                        callback.gotAuthToken();
                                                }
                                            });
                                        } else if (callback != null) {
                                            callback.gotAuthToken();
                                        }
                                    }
                                });
                            } else {
                                // For a ghost user the fetched token is kept in ghostAuthToken and
                                // no logout happens.
                                ghostAuthToken = token;
                                if (callback != null)
                                    callback.gotAuthToken();
                            }
                        } else {
                            LogHelperFacade.e(TAG + " #GetAuthToken", "FATAL ERROR: cannot get auth authToken !!!");
                            if (callback != null)
                                callback.gotAuthToken();
                        }
                    }
                });
            } else {
                if (callback != null)
                    callback.gotAuthToken();
            }
        } else {
            LogHelperFacade.i(TAG, "main account found, getting auth cachedAuthToken with AccountManager");
            if (connectionIsOn) {
                AuthToken.getAuthTokenCallback(new ResponseCallback<AuthToken>() {

                    @Override
                    public void requestCallback(boolean success, AuthToken authTokenResponse, ResponseObject responseObject) {
                        if (success) {
                            LogHelperFacade.i(TAG + " #GetAuthToken", "received auth cachedAuthToken with getAuthTokenCallback");
                        } else {
                            LogHelperFacade.e(TAG + " #GetAuthToken", "FATAL ERROR: cannot get auth token !!!");
                            // With an existing account, a failed token fetch removes that account,
                            // so canAuthenticate returns false afterwards.
                            deleteAppAccount();
                        }

                        if (callback != null) {
                            callback.gotAuthToken();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.gotAuthToken();
                }
            }
        }
    }

    /**
     * A missing user counts as a ghost, so isAuthenticated is false until a user is stored.
     */
    public boolean isGhost() {
        User u = getUser();
        if (u == null)
            return true;

        boolean ghost = u.isGhost();
        if (ghost)
            LogHelperFacade.d(TAG, "user is ghost");
        return ghost;
    }

    // checks if device can authenticate or not
    public boolean canAuthenticate() {
        if (getAppAccount() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires both a token from getToken and a non-ghost user. A guest token alone therefore does
     * not count as authenticated.
     */
    public boolean isAuthenticated() {
        if (getToken() != null && !isGhost()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getToken() {
        if (!STLNetworkConfig.BUILD_PRODUCTION && STLNetworkConfig.AUTH_TOKEN != null) {
            return STLNetworkConfig.AUTH_TOKEN;
        }

        AuthToken authToken = getGuestAuthToken();
        if (authToken != null && !TextUtils.isEmpty(authToken.token)) {
            return authToken.token;
        }

        if (!TextUtils.isEmpty(cachedAuthToken)) {
            return cachedAuthToken;
        } else {
            final Account account = getAppAccount();
            if (account != null) {
                cachedAuthToken = AccountManager.get(context).getUserData(account, AUTH_TOKEN_KEY);
            }
        }
        return cachedAuthToken;
    }

    /**
     * btcode and activationCode are checked only for null, so empty strings pass. The path is
     * built from btcode, for example "/peripherals/AB12/activate".
     */
    public void activatePeripheralCallback(final String btcode, final String activationCode,
                                           final ResponseCallback<PeripheralActivationResponse> callback) {
        if (btcode == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (activationCode == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: activationCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        ActivationRequest activationRequest = new ActivationRequest();
        activationRequest.activation_code = activationCode;

        final String url = String.format(url_activatePeripheral, btcode);
        LogHelperFacade.d(TAG, "activatePeripheralCallback with url: " + url);
        STLRetrofit.getClient().activatePeripheral(url, authHeaders(), activationRequest)
                .enqueue(new STLRCallback<PeripheralActivationResponse>(callback, "activatePeripheralCallback") {

                    @Override
                    public void onSuccess(PeripheralActivationResponse result, ResponseObject responseObject) {
                        LogHelperFacade.d(TAG, "activatePeripheralCallback response: " + responseObject);
                        // The peripheral cache is updated only when ResponseObject.isValid accepts
                        // the response. The callback is forwarded either way.
                        if (ResponseObject.isValid(responseObject)) {
                            updatePeripheralCache(result.getPeripheral(), true);
                        }
                        super.onSuccess(result, responseObject);
                    }

                    @Override
                    public void onRetry() {
                        activatePeripheralCallback(btcode, activationCode, callback);
                    }
                });
    }

    /**
     * Posts one usage record with the given time and a fixed anonymous flag of 0. There is no
     * onRetry override.
     */
    public void logPeripheralUsageCallback(final String btcode, final String logTime,
                                           final ResponseCallback<ResponseObject> callback) {
        if (btcode == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (logTime == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: logTime");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_logUsagePeripheral, btcode);
        LogUsageRequest logUsageRequest = new LogUsageRequest();
        logUsageRequest.log_time = logTime;
        logUsageRequest.anonymous = 0;
        STLRetrofit.getClient().postLogUsagePeripheral(url, authHeaders(), logUsageRequest)
                .enqueue(new STLRCallback<ResponseObject>(callback, "logPeripheralUsageCallback") {
                });
    }

    /**
     * A null privilege fails at once. Otherwise its id is passed straight to the client's disable
     * call.
     */
    public void disablePrivilegeCallback(final Privilege privilege,
                                         final ResponseCallback<ResponseObject> callback) {
        if (privilege == null) {
            LogHelperFacade.e(TAG,
                    "ILLEGAL STATE: privilege is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().disablePrivilege(privilege.getId(), authHeaders()).enqueue(new STLRCallback<ResponseObject>(callback, "disablePrivilegeCallback") {
            @Override
            public void onRetry() {
                disablePrivilegeCallback(privilege, callback);
            }
        });
    }

    /**
     * Needs a stored user with a non-null id; both failures log the same message. There is no
     * connectivity pre-check and no retry override.
     */
    public void getDevicesCallback(final ResponseCallback<Devices> callback) {
        User u = getUser();
        if (u == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: user is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (u.getId() == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: user is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.user_id = u.getId();

        STLRetrofit.getClient().getDevices(url_devices, authHeaders(), deviceRequest.user_id)
                .enqueue(new STLRCallback<Devices>(callback, "getDevicesCallback") {
                    @Override
                    public void onSuccess(Devices result, ResponseObject responseObject) {

                        // notify observers
                        if (context != null) {
                            // Announces the refreshed device list before the caller's callback
                            // runs. setPackage limits the broadcast to this app's own package.
                            Intent i = new Intent("kFacadeDevicesUpdatedNotification");
                            i.setPackage(context.getPackageName());
                            context.sendBroadcast(i);
                        }

                        super.onSuccess(result, responseObject);
                    }
                });
    }

    /**
     * Passes a null udid, so the overload below falls back to getUUID().
     */
    public void updateDeviceCallback(final String pushToken, final boolean status,
                                     final ResponseCallback<Device> callback) {
        updateDeviceCallback(pushToken, status, null, callback);
    }

    public void updateDeviceCallback(final String pushToken, final boolean status, final String udid,
                                     final ResponseCallback<Device> callback) {
        // Uses the given udid, or getUUID() when it is null. If both are null the call fails
        // before any network check.
        String deviceUdid = udid;
        if (deviceUdid == null) {
            deviceUdid = getUUID();
        }

        if (deviceUdid == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: udid is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_updateDevice, deviceUdid);
        DeviceRequest params = new DeviceRequest();
        // The boolean is sent as an integer: true becomes enabled=1, false becomes enabled=0.
        params.enabled = status ? 1 : 0;
        params.push_token = pushToken;

        STLRetrofit.getClient().updateDevice(url, authHeaders(), params)
                .enqueue(new STLRCallback<Device>(callback, "updateDeviceCallback") {
                });
    }

    /**
     * Resolves the udid the same way as updateDeviceCallback and deletes "/devices/<udid>".
     */
    public void deleteDeviceCallback(String udid, final ResponseCallback<Device> callback) {
        String deviceUdid = udid;
        if (deviceUdid == null) {
            deviceUdid = getUUID();
        }

        if (deviceUdid == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: udid is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        final String url = String.format("/devices/%s", deviceUdid);

        STLRetrofit.getClient().deleteDevice(url, authHeaders()).enqueue(new STLRCallback<Device>(callback, "deleteDeviceCallback") {

        });
    }

    /**
     * Sends no request and always reports failure with null values.
     */
    public void getPeripheralsWithEditTimeLegacy(final int page, final long editTime,
                                                 final ResponseCallback<Peripherals> callback) {
        if (callback != null)
            callback.requestCallback(false, null, null);
    }

    /**
     * options must be non-null. The caller's object is modified in place when a type code to show
     * is configured, then converted with toHashMap into the query string by generateGetUrl.
     */
    public void getPeripheralsWithOptionsCallback(final GetPeripheralOptions options,
                                                  final ResponseCallback<Peripherals> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        if (!TextUtils.isEmpty(getPeripheralsTypeCodeToShow())) {
            options.peripherals_type_code = getPeripheralsTypeCodeToShow();
        }

        String url = generateGetUrl(url_peripherals, options.toHashMap());
        LogHelperFacade.d(TAG, "getPeripheralsWithOptionsCallback with url: " + url);

        STLRetrofit.getClient().getPeripherals(url, authHeaders()).enqueue(new STLRCallback<Peripherals>(callback, "getPeripheralsWithOptionsCallback") {
            @Override
            public void onRetry() {
                getPeripheralsWithOptionsCallback(options, callback);
            }
        });
    }

    /**
     * Passes no user filter.
     */
    public void getPeripheralUsagesCallback(final String btcode, final Integer page,
                                            final ResponseCallback<LogUsages> callback) {
        getPeripheralUsagesCallback(btcode, page, null, callback);
    }

    /**
     * The btcode is formatted into a relative path without validation. There is no connectivity
     * check.
     */
    public void getPeripheralUsagesCountCallback(final String btcode, final ResponseCallback<LogUsages> callback) {
        final String url = String.format(url_peripheralUsagesCount, btcode);
        STLRetrofit.getClient().getPeripheralUsagesCount(url, authHeaders())
                .enqueue(new STLRCallback<LogUsages>(callback, "getPeripheralUsagesCountCallback") {
                    @Override
                    public void onRetry() {
                        getPeripheralUsagesCountCallback(btcode, callback);
                    }
                });

    }

    /**
     * The peripheral must already be in the local cache (PeripheralDAO); otherwise the call fails
     * without contacting the server. page and userId become query parameters only when non-null.
     */
    public void getPeripheralUsagesCallback(final String btcode, final Integer page, final Integer userId,
                                            final ResponseCallback<LogUsages> callback) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode NULL or empty");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }


        Peripheral peripheral = this.getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            LogHelperFacade.e(TAG,
                    "ILLEGAL STATE: peripheral is null with btcode " + btcode);
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();


        // Values are stringified. Example: page 2 and userId 7 give params {page:"2",
        // user_id:"7"}, which generateGetUrl appends to the path.
        if (page != null)
            params.put("page", String.valueOf(page));

        if (userId != null)
            params.put("user_id", String.valueOf(userId));

        // This JSON is built only for the debug log line; the request uses the query string.
        String s = gson.toJson(params, HashMap.class);

        final String url = generateGetUrl(String.format(url_peripheralUsages, btcode), params);
        LogHelperFacade.d(TAG, "getPeripheralUsagesCallback with url: " + url + " params: " + s);
        STLRetrofit.getClient().getPeripheralUsages(url, authHeaders()).enqueue(new STLRCallback<LogUsages>(callback, "getPeripheralUsagesCallback") {
            @Override
            public void onRetry() {
                getPeripheralUsagesCallback(btcode, page, userId, callback);
            }
        });
    }

    /**
     * Convenience overload: no confirmation code, caching enabled.
     */
    public void getPeripheralCallback(final String btcode, final ResponseCallback<Peripheral> callback) {
        getPeripheralCallback(btcode, null, true, callback);
    }

    /**
     * Convenience overload with a confirmation code and caching enabled.
     */
    public void getPeripheralCallback(final String btcode, final String code, final ResponseCallback<Peripheral> callback) {
        getPeripheralCallback(btcode, code, true, callback);
    }

    /**
     * Convenience overload without a confirmation code.
     */
    public void getPeripheralCallback(final String btcode, final boolean enableCache,
                                      final ResponseCallback<Peripheral> callback) {
        getPeripheralCallback(btcode, null, enableCache, callback);
    }

    /**
     * Fetches one peripheral by btcode. The query always requests the pin-sync and firmware-update
     * exports; confirm_code is added only when braceletCode is non-empty.
     */
    public void getPeripheralCallback(final String btcode, final String braceletCode,
                                      final boolean enableCache, final ResponseCallback<Peripheral> callback) {
        if (btcode == null || btcode.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        final String url = url_peripherals + "/" + btcode;

        HashMap<String, Object> params = new HashMap<>();
        if (braceletCode != null && braceletCode.length() > 0) {
            params.put("confirm_code", braceletCode);
        }
        params.put("export_pin_sync", "1");
        params.put("export_firmware_update", "1");

        String s = gson.toJson(params, HashMap.class);
        final String urlQuery = generateGetUrl(url, params);
        LogHelperFacade.d(TAG, "getPeripheralCallback with url: " + urlQuery + " params: " + s);
        STLRetrofit.getClient().getPeripheral(urlQuery, authHeaders())
                .enqueue(new STLRCallback<Peripheral>(callback, "getPeripheralCallback") {
                    @Override
                    public void onSuccess(Peripheral result, ResponseObject responseObject) {

                        // With enableCache false the DAO is not touched, but the update broadcast
                        // is still sent.
                        if (enableCache) {
                            updatePeripheralCache(result, true);
                        }

                        // notify observers
                        if (context != null) {
                            Intent i = new Intent("kFacadePeripheralUpdatedNotification");
                            i.setPackage(context.getPackageName());
                            context.sendBroadcast(i);
                        }

                        super.onSuccess(result, responseObject);
                    }

                    @Override
                    public void onRetry() {
                        getPeripheralCallback(btcode, braceletCode, enableCache, callback);
                    }
                });
    }

    /**
     * Searches the local cache in order: each peripheral's received, then sent privileges, then
     * each group's sent privileges. The first id match wins. Peripherals with a null btcode are
     * skipped, and group received privileges are not searched.
     */
    public Privilege getPrivilegeWithId(String id) {
        if (id == null)
            return null;

        for (Peripheral peripheral : getPeripherals()) {
            if (peripheral.getBtcode() == null)
                continue;

            if (peripheral.getPrivileges() != null) {
                for (Privilege pr : peripheral.getPrivileges()) {
                    if (pr.getId().equals(id))
                        return pr;
                }
            }

            if (peripheral.getSentPrivileges() != null) {
                for (Privilege pr : peripheral.getSentPrivileges()) {
                    if (pr.getId().equals(id))
                        return pr;
                }
            }
        }

        for (PeripheralGroup peripheralGroup : getPeripheralGroups()) {
            if (peripheralGroup.getSentPrivileges() == null)
                continue;

            for (Privilege pr : peripheralGroup.getSentPrivileges()) {
                if (pr.getId().equals(id))
                    return pr;
            }
        }

        return null;
    }

    /**
     * id is unboxed with intValue, so it must be non-null.
     */
    public Peripheral getPeripheralWithId(final Integer id) {
        return PeripheralDAO.findBy("id", id.intValue());
    }

    /**
     * Null or empty btcode logs and returns null without querying the DAO.
     */
    public Peripheral getPeripheralWithBtcode(String btcode) {
        if (btcode == null || TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            return null;
        }

        return PeripheralDAO.find(btcode);
    }

    /**
     * Looks up a cached peripheral by hex code. Empty input returns null.
     */
    public Peripheral getPeripheralWithHexCode(String hexCode) {
        if (TextUtils.isEmpty(hexCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: hexCode is empty");
            return null;
        }

        return PeripheralDAO.findByHexCode(hexCode);
    }

    /**
     * Direct DAO lookup by numeric group id.
     */
    public PeripheralGroup getPeripheralGroupWithId(int id) {
        return PeripheralGroupDAO.find(id);
    }

    /**
     * Looks up a cached group by its tag field. An empty tag returns null.
     */
    public PeripheralGroup getPeripheralGroupWithTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: tag is empty");
            return null;
        }

        return PeripheralGroupDAO.findBy("tag", tag);
    }

    // this function return the sentPrivileges of peripheral group in which is inserted given btcode
    public ArrayList<Privilege> getPeripheralGroupSentPrivilegesForBtcode(String btcode) {
        // Result list; it stays empty when no group contains the btcode.
        ArrayList<Privilege> target = new ArrayList<>();

        boolean removed = false;

        // get correct peripheral group
        for (PeripheralGroup entity : getPeripheralGroups()) {

            // Set once a matching group is found, so the outer loop stops at the first group
            // containing the btcode. Only that group's sent privileges are returned.
            if (removed)
                break;

            for (PeripheralRef s : entity.getPeripherals()) {
                if (s.getBtcode().equals(btcode)) {
                    target.addAll(entity.getSentPrivileges());
                    removed = true;
                    break;
                }
            }
        }

        return target;
    }

    /**
     * Asks the server to create a coupon of the given type. The type must be non-empty.
     */
    public void generateCouponsCallback(final String couponType, final ResponseCallback<Coupon> callback) {
        if (couponType == null || couponType.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: type");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        CouponRequest couponRequest = new CouponRequest();
        couponRequest.type = couponType;

        STLRetrofit.getClient().createCoupon(url_couponsPost, authHeaders(), couponRequest).enqueue(new STLRCallback<Coupon>(callback, "generateCouponsCallback") {

            @Override
            public void onRetry() {
                generateCouponsCallback(couponType, callback);
            }
        });
    }

    /**
     * Requests a new invite expire time for the privilege. The id must be non-empty.
     */
    public void requestInviteExpireTimeCallback(final String privilegeId,
                                                final ResponseCallback<ResponseObject> callback) {
        if (privilegeId == null || privilegeId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: privilegeId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().updatePrivilegeInviteExpireTime(privilegeId, authHeaders()).enqueue(new STLRCallback<ResponseObject>(callback, "requestInviteExpireTimeCallback") {

            @Override
            public void onRetry() {
                requestInviteExpireTimeCallback(privilegeId, callback);
            }
        });
    }

    /**
     * privilegeId must be a decimal integer string: Integer.valueOf throws on anything else, after
     * the connectivity check has passed. btcode is sent as-is and may be null.
     */
    public void privilegeEntryphoneConfirmCallback(final String privilegeId, final String btcode,
                                                   final ResponseCallback<ResponseObject> callback) {
        if (privilegeId == null || privilegeId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: privilegeId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        PrivilegeRequest params = new PrivilegeRequest();
        params.privilege_id = Integer.valueOf(privilegeId);
        params.btcode = btcode;
        STLRetrofit.getClient().privilegeEntryphoneConfirm(privilegeId, authHeaders(), params)
                .enqueue(new STLRCallback<ResponseObject>(callback, "confirmPrivilegeCallback") {
                    @Override
                    public void onRetry() {
                        privilegeEntryphoneConfirmCallback(privilegeId, btcode, callback);
                    }
                });
    }

    /**
     * Same id rules as the confirm call. The body carries only the numeric privilege id.
     */
    public void privilegeEntryphoneDenyCallback(final String privilegeId, final ResponseCallback<ResponseObject> callback) {
        if (privilegeId == null || privilegeId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: privilegeId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        PrivilegeRequest params = new PrivilegeRequest();
        params.privilege_id = Integer.valueOf(privilegeId);
        STLRetrofit.getClient().privilegeEntryphoneDeny(privilegeId, authHeaders(), params)
                .enqueue(new STLRCallback<ResponseObject>(callback, "confirmPrivilegeCallback") {
                    @Override
                    public void onRetry() {
                        privilegeEntryphoneDenyCallback(privilegeId, callback);
                    }
                });
    }

    /**
     * Fetches a coupon by code, formatted as "/coupons/<code>".
     */
    public void getCouponsCallback(final String code, final ResponseCallback<Coupon> callback) {
        if (code == null || code.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: code");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_coupons, code);
        LogHelperFacade.d(TAG, "getCouponsCallback with url: " + url);
        STLRetrofit.getClient().getCoupon(url, authHeaders()).enqueue(new STLRCallback<Coupon>(callback, "getCouponsCallback") {

            @Override
            public void onRetry() {
                getCouponsCallback(code, callback);
            }
        });
    }

    /**
     * Asks the server for a free pin code on the given peripheral.
     */
    public void getAvailablePinCodeCallback(final String btcode, final ResponseCallback<PinCode> callback) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_peripheralAvailablePinCode, btcode);
        LogHelperFacade.d(TAG, "getAvailablePinCodeCallback with url: " + url);
        STLRetrofit.getClient().getAvailablePeripheralPinCode(url, authHeaders()).enqueue(new STLRCallback<PinCode>(callback, "getAvailablePinCodeCallback") {
            @Override
            public void onFail(PinCode result, ResponseObject responseObject) {
                if (callback != null) {
                    responseObject.setResult(ServerError.No_internet_connection.getCode(), context.getString(R.string.alert_no_internet_connection));
                    callback.requestCallback(false, result, responseObject);
                }
            }

            @Override
            public void onRetry() {
                getAvailablePinCodeCallback(btcode, callback);
            }
        });
    }

    /**
     * Only builds the peripheral-specific path. The connectivity check and request happen in
     * getPinCodesRequestCallback.
     */
    public void getPinCodesCallback(final String btcode, final ResponseCallback<PinCodes> callback) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        final String url = String.format(url_peripheralPinCodes, btcode);
        LogHelperFacade.d(TAG, "getPeripheralPinCodesCallback with url: " + url);
        getPinCodesRequestCallback(url, callback);
    }

    /**
     * Deletes the user email with the given id, which must be non-empty.
     */
    public void deleteUserEmailCallback(String id, final ResponseCallback<ResponseObject> callback) {
        if (TextUtils.isEmpty(id)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        STLRetrofit.getClient().deleteUserEmail(authHeaders(), id).enqueue(new STLRCallback<ResponseObject>(callback, "deleteUserEmailCallback") {

            @Override
            public void onRetry() {
                deleteUserEmailCallback(id, callback);
            }
        });
    }

    /**
     * Deletes the user phone number with the given id, which must be non-empty.
     */
    public void deleteUserPhoneNumberCallback(String id, final ResponseCallback<Object> callback) {
        if (TextUtils.isEmpty(id)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: email");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        STLRetrofit.getClient().deletePhoneNumber(authHeaders(), id).enqueue(new STLRCallback<Object>(callback, "deleteUserPhoneNumberCallback") {

            @Override
            public void onRetry() {
                deleteUserPhoneNumberCallback(id, callback);
            }
        });
    }

    /**
     * privilegeId is formatted into the path without validation. A non-null tagCode is added as a
     * btcode query parameter, for example "/privileges/9/require_confirm" plus "btcode=AB12".
     */
    public void requireConfirmForPrivilegeId(final String privilegeId, final String tagCode,
                                             final ResponseCallback<ResponseObject> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        String url = String.format(url_privilegeRequireConfirm, privilegeId);
        if (tagCode != null) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("btcode", tagCode);

            url = generateGetUrl(url, params);
        }
        LogHelperFacade.d(TAG, "requireConfirmForPrivilegeId with url: " + url);
        STLRetrofit.getClient().genericGetRequest(url, authHeaders())
                .enqueue(new STLRCallback<ResponseObject>(callback, "requireConfirmForPrivilegeId") {

                    @Override
                    public void onRetry() {
                        requireConfirmForPrivilegeId(privilegeId, tagCode, callback);
                    }
                });
    }

    /**
     * Only the first cached peripheral's version flag is read: a value of 1 means true. An empty
     * peripheral list is caught as IndexOutOfBoundsException and yields false.
     */
    public boolean isInAppPurchaseEnabled() {
        // only the first peripheral is checked
        try {
            Peripheral p = getPeripherals().get(0);
            return p.getPeripheralVersion().realmGet$in_app_purchase() == 1;
        } catch (IndexOutOfBoundsException e) {
            LogHelperFacade.e(TAG, "NO ONE PERIPHERAL");
        }

        return false;
    }

    /**
     * All three identifiers must be non-empty. They are sent together in one purchase body.
     */
    public void purchasesPrepaidCouponCallback(final String btcode, final String userId, final String couponCode,
                                               final ResponseCallback<PurchaseResponse> callback) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: userId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(couponCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: couponCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final PurchaseRequest params = new PurchaseRequest();
        params.btcode = btcode;
        params.user_id = userId;
        params.coupon_code = couponCode;
        STLRetrofit.getClient().createPurchases(url_purchases, authHeaders(), params)
                .enqueue(new STLRCallback<PurchaseResponse>(callback, "purchasesPrepaidCouponCallback") {
                    @Override
                    public void onRetry() {
                        purchasesPrepaidCouponCallback(btcode, userId, couponCode, callback);
                    }
                });
    }

    /**
     * Redeems a coupon without a peripheral or user; only coupon_code goes in the body.
     */
    public void purchasesPrepaidCouponCallback(final String couponCode,
                                               final ResponseCallback<PurchaseResponse> callback) {
        if (TextUtils.isEmpty(couponCode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: couponCode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        final PurchaseRequest params = new PurchaseRequest();
        params.coupon_code = couponCode;
        STLRetrofit.getClient().createPurchases(url_purchases, authHeaders(), params)
                .enqueue(new STLRCallback<PurchaseResponse>(callback, "purchasesPrepaidCouponCallback") {
                    @Override
                    public void onRetry() {
                        purchasesPrepaidCouponCallback(couponCode, callback);
                    }
                });
    }

    /**
     * peripheralId must be positive and productId non-empty. purchaseToken is not checked. The
     * peripheral type code is a fixed literal.
     */
    public void purchasePackCallback(final int peripheralId, final String productId, final String purchaseToken,
                                     final ResponseCallback<ResponseObject> callback) {
        if (peripheralId <= 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheralId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }
        if (productId == null || productId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: productIdentifier");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        PurchaseRequest params = new PurchaseRequest();
        params.peripheral_id = String.valueOf(peripheralId);
        params.peripheral_type_code = "steel";
        params.product_identifier = productId;
        params.purchase_token = purchaseToken;
        STLRetrofit.getClient().createPurchase(url_purchases, authHeaders(), params)
                .enqueue(new STLRCallback<ResponseObject>(callback, "purchasePackCallback") {
                    @Override
                    public void onRetry() {
                        purchasePackCallback(peripheralId, productId, purchaseToken, callback);
                    }
                });
    }

    /**
     * Same as the overload above, but without a peripheral id in the body.
     */
    public void purchasePackCallback(final String productId, final String purchaseToken,
                                     final ResponseCallback<ResponseObject> callback) {
        if (productId == null || productId.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: productIdentifier");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        PurchaseRequest params = new PurchaseRequest();
        params.peripheral_type_code = "steel";
        params.product_identifier = productId;
        params.purchase_token = purchaseToken;
        STLRetrofit.getClient().createPurchase(url_purchases, authHeaders(), params)
                .enqueue(new STLRCallback<ResponseObject>(callback, "purchasePackCallback") {
                    @Override
                    public void onRetry() {
                        purchasePackCallback(productId, purchaseToken, callback);
                    }
                });
    }

    /**
     * Fetches the user's purchases.
     */
    public void getPurchasesCallback(final ResponseCallback<Purchases> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().getPurchases(authHeaders())
                .enqueue(new STLRCallback<Purchases>(callback, "getPurchasesCallback") {
                    @Override
                    public void onRetry() {
                        getPurchasesCallback(callback);
                    }
                });
    }

    /**
     * code is not validated or URL-encoded. The path has no leading slash and carries a fixed
     * export_target=1 query.
     */
    public void scanToOpenStartRequestWithCode(final String code,
                                               final ResponseCallback<ScanToOpen> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format("scan_to_open/%s?export_target=1", code);
        STLRetrofit.getClient().startRequestWithCode(url, authHeaders())
                .enqueue(new STLRCallback<ScanToOpen>(callback, "scanToOpenStartRequestWithCode") {

                    @Override
                    public void onRetry() {
                        scanToOpenStartRequestWithCode(code, callback);
                    }
                });
    }

    /**
     * Fetches the server's time from the public time path.
     */
    public void getServerTime(final ResponseCallback<ServerTime> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().getServerTime(url_server_time, authHeaders())
                .enqueue(new STLRCallback<ServerTime>(callback, "getServerTimeCallback") {
                    @Override
                    public void onRetry() {
                        getServerTime(callback);
                    }
                });
    }

    /**
     * The JSON object is passed to the client as the request body, unchanged.
     */
    public void proceedQuickInstall(final JSONObject jsonObject,
                                    final ResponseCallback<PrivilegesMulti> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().proceedQuickInstall(authHeaders(), jsonObject)
                .enqueue(new STLRCallback<PrivilegesMulti>(callback, "proceedQuickInstallCallback") {
                    @Override
                    public void onRetry() {
                        proceedQuickInstall(jsonObject, callback);
                    }
                });
    }

    /**
     * sequence is appended as a query parameter. Example: btcode "AB12" with sequence 3 gives
     * "/peripherals/AB12/get_secret_code?sequence=3".
     */
    public void getPeripheralSecretCodeCallback(final String btcode, final int sequence,
                                                final ResponseCallback<PeripheralSecret> callback) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: btcode");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_peripheralSecretCode, btcode) + "?sequence=" + sequence;
        LogHelperFacade.d(TAG, "getPeripheralSecretCodeCallback with url: " + url);
        STLRetrofit.getClient().getPeripheralSecret(url, authHeaders())
                .enqueue(new STLRCallback<PeripheralSecret>(callback, "getPeripheralSecretCodeCallback") {
                    @Override
                    public void onRetry() {
                        getPeripheralSecretCodeCallback(btcode, sequence, callback);
                    }
                });
    }

    // codes are only sent when the list contains 1 or more element(s)
    public void postPinCodesCallback(final Integer peripheral_id, final ArrayList<String> codes,
                                     final String flags, final String command, final ResponseCallback<PinCodes> callback) {
        // peripheral_id must be non-null and positive.
        if (peripheral_id == null || peripheral_id <= 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheralId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (codes == null || codes.size() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: codes");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        PinCodeRequest params = new PinCodeRequest();
        params.setPeripheralId(String.valueOf(peripheral_id));
        // The whole list is sent as one string in ArrayList.toString form. For example,
        // ["1234","5678"] becomes "[1234, 5678]".
        params.setCodes(String.valueOf(codes));
        // Null flags or command are sent as empty strings, not omitted.
        params.setFlags(flags == null ? "" : flags);
        params.setCommand(command == null ? "" : command);

        STLRetrofit.getClient().postPinCodes(url_pinCodesSet, authHeaders(), params)
                .enqueue(new STLRCallback<PinCodes>(callback, "postPinCodesCallback") {
                    @Override
                    public void onRetry() {
                        postPinCodesCallback(peripheral_id, codes, flags, command, callback);
                    }
                });
    }

    /**
     * Fetches one pin code by id, formatted as "/pin_codes/<id>".
     */
    public void getPinCodeCallback(final String id, final ResponseCallback<PinCode> callback) {
        if (TextUtils.isEmpty(id)) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: id");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_pinCodesGetOrUpdate, id);
        LogHelperFacade.d(TAG, "getPinCodeCallback with url: " + url);
        STLRetrofit.getClient().getPinCode(url, authHeaders()).enqueue(new STLRCallback<PinCode>(callback, "getPinCodeCallback") {
            @Override
            public void onRetry() {
                getPinCodeCallback(id, callback);
            }
        });
    }

    /**
     * id is formatted into the reset path without validation. There is no onRetry override.
     */
    public void resetPinCode(String id, ResponseCallback<ResponseObject> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        String url = String.format(url_pinCodesReset, id);
        STLRetrofit.getClient().resetPinCode(url, authHeaders())
                .enqueue(new STLRCallback<ResponseObject>(callback, "resetPinCode") {
                });
    }

    /**
     * Sends the batch request as given, with no argument or connectivity checks.
     */
    public void updatePinCodes(PinCodeRequest request, ResponseCallback<ResponseObject> callback) {
        STLRetrofit.getClient().updatePinCodeBatch(authHeaders(), request)
                .enqueue(new STLRCallback<ResponseObject>(callback, "updatePinCodeBatch") {
                });
    }

    /**
     * The PinCode model itself is the request body; its getId supplies the path.
     */
    public void updatePinCodeCallback(final PinCode pinCode, final ResponseCallback<ResponseObject> callback) {
        if (pinCode == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: pin");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_pinCodesGetOrUpdate, pinCode.getId());
        LogHelperFacade.d(TAG, "updatePinCodeCallback with url: " + url);
        STLRetrofit.getClient().updatePinCode(url, authHeaders(), pinCode)
                .enqueue(new STLRCallback<ResponseObject>(callback, "updatePinCodeCallback") {
                    @Override
                    public void onRetry() {
                        updatePinCodeCallback(pinCode, callback);
                    }
                });
    }

    /**
     * A null id fails at once; an empty one is formatted into the path.
     */
    public void deletePinCodeCallback(final String pinCodeId,
                                      final ResponseCallback<ResponseObject> callback) {
        if (pinCodeId == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: pinCodeId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = String.format(url_pinCodesGetOrUpdate, pinCodeId);
        LogHelperFacade.d(TAG, "deletePinCodeCallback with url: " + url);
        STLRetrofit.getClient().genericDeleteRequest(url, authHeaders())
                .enqueue(new STLRCallback<ResponseObject>(callback, "deletePinCodeCallback") {
                    @Override
                    public void onRetry() {
                        deletePinCodeCallback(pinCodeId, callback);
                    }
                });
    }

    /**
     * A null or empty code is passed as null, so the firmware list is requested without that
     * filter value.
     */
    public void getFirmwaresWithCodeCallback(final String code, final ResponseCallback<Firmwares> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().getFirmwares(url_firmwares, authHeaders(), TextUtils.isEmpty(code) ? null : code)
                .enqueue(new STLRCallback<Firmwares>(callback, "getFirmwaresWithCodeCallback") {
                    @Override
                    public void onRetry() {
                        getFirmwaresWithCodeCallback(code, callback);
                    }
                });
    }

    /**
     * Runs DownloadFirmwareTask on executorService with the current token. A delayed main-thread
     * Runnable cancels it after a timeout. A second executor task waits on the result and hands it
     * to a main-looper Handler, which checks the MD5 checksum before caching and reporting.
     */
    public void downloadFirmwareCallback(final Firmware model, final ResponseCallback<File> callback) {
        if (model == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: firmware model is null");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        // Absolute URL: the API domain, then "/firmwares/", then the model id.
        final String url = String.format("%s%s/%s", getApiDomain(), url_firmwares, model.getId());
        final String filename = model.getFilename();
        DownloadFirmwareTask task = new DownloadFirmwareTask(getContext(), url, getToken(), filename);
        CompletionService<File> completionService = new ExecutorCompletionService<File>(executorService);
        try {
            final Future<File> future = completionService.submit(task);
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, such as the main thread.
            final Handler handler = new Handler();

            // 60000 ms, so 60 s. cancel(true) interrupts the download; future.get then throws, and
            // the waiter posts MSG_RESULT_ERR.
            final int downloadTimeout = 60000; // 60 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone())
                        future.cancel(true);
                }
            }, downloadTimeout);

            executorService.submit(new Runnable() {
                private static final int MSG_RESULT_OK = 1;
                private static final int MSG_RESULT_ERR = 2;

                // Bound to the main Looper, so checksum checking, cache updates and callbacks all
                // run on the main thread.
                private final Handler mHandler = new Handler(Looper.getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == MSG_RESULT_OK) {
                            File file = (File) msg.obj;
                            try {
                                // With no checksum on the model the file is returned unchecked.
                                // Success is true exactly when the file is non-null.
                                if (model.getChecksum() == null || model.getChecksum().length() == 0) {
                                    LogHelperFacade.e(TAG, "ILLEGAL STATE: model checksum invalid. cannot check, returning file...");
                                    if (callback != null)
                                        callback.requestCallback((file == null) ? false : true, file, null);
                                    return;
                                }

                                // The MD5 string must equal the model's checksum exactly, since
                                // compareTo is case-sensitive. The cache is updated only on a
                                // match, but the file is handed to the callback either way,
                                // together with the result of the check.
                                String newChecksum = Checksum.getMD5EncryptedString(file);
                                boolean check = model.getChecksum().compareTo(newChecksum) == 0;
                                if (check)
                                    updateFirmwareCache(model, file);
                                if (callback != null)
                                    callback.requestCallback(check, file, null);
                            } catch (Exception e) {
                                LogHelperFacade.e(TAG, "Exception", e);
                                if (callback != null)
                                    callback.requestCallback(false, null, null);
                            }
                        } else {
                            if (msg.what == MSG_RESULT_ERR) {
                                if (callback != null)
                                    callback.requestCallback(false, null, null);
                            }
                        }
                    }
                };

                @Override
                public void run() {
                    try {
                        // Blocks this executor thread until the download finishes, fails or is
                        // cancelled by the timeout.
                        File result = future.get();
                        Message msg = mHandler.obtainMessage(MSG_RESULT_OK, result);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        LogHelperFacade.e(TAG, "Exception", e);
                        Message msg = mHandler.obtainMessage(MSG_RESULT_ERR, null);
                        mHandler.sendMessage(msg);
                    }
                }
            });
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "Exception", e);
            if (callback != null)
                callback.requestCallback(false, null, null);
        }
    }

    /**
     * peripheralId must be positive. On success the firmware is also stored in latestFirmware, and
     * the callback is called directly with true instead of going through super.onSuccess.
     */
    public void getLatestFirmwareForPeripheralIdCallback(final Integer peripheralId,
                                                         final ResponseCallback<Firmware> callback) {
        if (peripheralId == null || peripheralId <= 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheralId");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = url_latest_firmware_for_peripheral_id + "/" + peripheralId;
        LogHelperFacade.d(TAG, "getLatestFirmwareForPeripheralIdCallback with url: " + url);
        STLRetrofit.getClient().getFirmware(url, authHeaders())
                .enqueue(new STLRCallback<Firmware>(callback, "getLatestFirmwareForPeripheralIdCallback") {
                    @Override
                    public void onSuccess(Firmware result, ResponseObject responseObject) {
                        latestFirmware = result;
                        if (callback != null)
                            callback.requestCallback(true, result, responseObject);
                    }

                    @Override
                    public void onRetry() {
                        getLatestFirmwareForPeripheralIdCallback(peripheralId, callback);
                    }
                });
    }

    /**
     * code must be non-empty. It is appended after the peripheral-type path.
     */
    public void getLatestFirmwareCallback(final String code, final ResponseCallback<Firmware> callback) {
        if (code == null || code.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: code");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final String url = url_latest_firmware_for_peripheral_code + "/" + code;
        LogHelperFacade.d(TAG, "getLatestFirmwareCallback with url: " + url);
        STLRetrofit.getClient().getFirmware(url, authHeaders()).enqueue(new STLRCallback<Firmware>(callback, "getLatestFirmwareCallback") {
            @Override
            public void onSuccess(Firmware result, ResponseObject responseObject) {
                // The result is kept in latestFirmware before the normal success path forwards it.
                latestFirmware = result;
                super.onSuccess(result, responseObject);
            }

            @Override
            public void onRetry() {
                getLatestFirmwareCallback(code, callback);
            }
        });
    }

    /**
     * Persists the SKU list inside the store view model.
     */
    public void saveStoreData(PurchaseItems items) {
        SkuDAO.createOrUpdate(items.list);
    }

    public void saveStoreData(List<SkuDetails> items) {
        SkuDAO.createOrUpdate(items);
    }

    /**
     * Defaults force to false. In the 5, 45, 64 and 700 branches the callback is then never
     * invoked.
     */
    @Override
    public <T> void manageError(final ServerResponse<T> serverResponse,
                                final ResponseCallback<T> callback) {
        manageError(serverResponse, false, callback);
    }

    @Override
    public <T> void manageError(final ServerResponse<T> serverResponse, final boolean force,
                                final ResponseCallback<T> callback) {
        // Unpacks the response and its result object for the main overload.
        manageError(serverResponse.response, serverResponse.getResult(),
                force, callback);
    }

    /**
     * Runs on executorService and posts callbacks through handler. Code 1 refreshes the token.
     * Codes 5, 45 and 700 wipe the session and broadcast; 64 only broadcasts. Code 2 invalidates
     * and refetches the token, with a five-attempt limit. Any other code forwards the failure
     * unchanged.
     */
    @Override
    public <T> void manageError(final T result, final ResponseObject responseObject,
                                final boolean force, final ResponseCallback<T> callback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A missing response object or error code cannot be classified, so the caller gets
                // a plain failure with null values.
                if (responseObject == null) {
                    LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: responseObject");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.requestCallback(false, null, null);
                        }
                    });
                    return;
                }

                if (responseObject.error_code == null) {
                    LogHelperFacade.e(TAG, "ILLEGAL STATE: responseObject has null error_code");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.requestCallback(false, null, null);
                        }
                    });
                    return;
                }

                switch (responseObject.error_code) {
                    case 1:

                        // Code 1: a token is fetched without invalidating the current one. The
                        // caller receives the fetch's success flag with the original result.
                        LogHelperFacade.d(TAG + " #GetAuthToken", "getAuthToken 2. call AccountManager cachedAuthToken getter");
                        AuthToken.getAuthTokenCallback(new ResponseCallback<AuthToken>() {
                            @Override
                            public void requestCallback(final boolean success, AuthToken bundle,
                                                        final ResponseObject responseObject) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null)
                                            callback.requestCallback(success, result, responseObject);
                                    }
                                });
                            }
                        });
                        break;
                    case 5: // invalid credentials
                        // Code 5: clear() cancels requests and removes caches, pins and the
                        // account before observers are told.
                        clear();

                        // notify observers
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(kInvalidCredentialsNotification);
                                i.setPackage(context.getPackageName());
                                context.sendBroadcast(i);
                            }
                        });

                        // The direct callback is sent only when force is true; otherwise observers
                        // learn of it through the broadcast alone.
                        if (force && callback != null)
                            callback.requestCallback(false, null, null);
                        break;
                    case 45: // device disabled
                        // Code 45 wipes state like code 5, but passes the response object on to a
                        // forced callback.
                        clear();

                        // notify observers
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(kDeviceDisabledNotification);
                                i.setPackage(context.getPackageName());
                                context.sendBroadcast(i);
                            }
                        });

                        if (force && callback != null)
                            callback.requestCallback(false, null, responseObject);
                        break;
                    case 64: // force logout
                        LogHelperFacade.i(TAG, "facade received error 64 loginForceLogout");
                        // notify observers
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(kLoginForceLogoutNotification);
                                i.setPackage(context.getPackageName());
                                context.sendBroadcast(i);
                            }
                        });

                        if (force && callback != null)
                            callback.requestCallback(false, null, responseObject);
                        break;
                    case 700: // auth token loop
                        // Code 700 resets the retry counter, wipes state and sends the loop
                        // broadcast.
                        authRetries = 0;

                        clear();
                        // notify
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(kAuthTokenLoopNotification);
                                i.setPackage(context.getPackageName());
                                context.sendBroadcast(i);
                            }
                        });

                        if (force && callback != null)
                            callback.requestCallback(false, null, null);
                        break;
                    case 2:
                        // to avoid loops, only try again 5 times
                        if (++authRetries == 5) {
                            authRetries = 0;
                            clear();
                            // notify
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(kAuthTokenLoopNotification);
                                    i.setPackage(context.getPackageName());
                                    context.sendBroadcast(i);
                                }
                            });

                            if (force && callback != null)
                                callback.requestCallback(false, null, null);
                            break;
                        }

                        // The current token is invalidated in AccountManager under accountType, so
                        // the next token request does not return the rejected one.
                        if (getToken() != null) {
                            AccountManager manager = AccountManager.get(context);
                            manager.invalidateAuthToken(accountType, getToken());
                        }

                        // drop the cached token so that a new one is fetched
                        cachedAuthToken = null;

                        LogHelperFacade.d(TAG + " #GetAuthToken", "getAuthToken 2. call AccountManager cachedAuthToken getter");
                        // Fetches a replacement token and reports the fetch's success to the
                        // caller with the original result.
                        AuthToken.getAuthTokenCallback(new ResponseCallback<AuthToken>() {

                            @Override
                            public void requestCallback(final boolean success, final AuthToken authToken, final ResponseObject responseObject) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null)
                                            callback.requestCallback(success, result, responseObject);
                                    }
                                });
                            }
                        });
                        break;
                    default:

                        // Any other error code is passed to the caller as a failure, with both the
                        // result and the response object.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.requestCallback(false, result, responseObject);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Sends the logs as one raw string body. Only null is rejected.
     */
    public void sendBluetoothLogsLegacyCallback(final String bluetoothLogs, final ResponseCallback<ResponseObject> callback) {
        if (bluetoothLogs == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: bluetoothLogsJson");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().createBluetoothLogsLegacy(url_bluetoothLogs, authHeaders(), bluetoothLogs)
                .enqueue(new STLRCallback<ResponseObject>(callback, "sendBluetoothLogsLegacyCallback") {
                });
    }

    /**
     * Sends the structured log sequence list. Only null is rejected; an empty list is still
     * posted.
     */
    public void sendBluetoothLogsCallback(final ArrayList<SequenceRequest> bluetoothLogs,
                                          final ResponseCallback<ResponseObject> callback) {
        if (bluetoothLogs == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: bluetoothLogsJson");
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().createBluetoothLogs(url_bluetoothLogs, authHeaders(), bluetoothLogs)
                .enqueue(new STLRCallback<ResponseObject>(callback, "sendBluetoothLogsCallback") {
                });
    }

    public void logServer(final String msg, final JSONObject jsonObject) {
    }

    /**
     * Reads assets/menu.json with Gson, drops the "badges" entry unless some cached peripheral has
     * admin, owner or super-admin rights and a paired tag reader, keeps every other title, and
     * appends a spacer. Any exception, including a null title in the switch, leaves the previous
     * menu unchanged.
     */
    public List<MenuItem> parseMenu() {
        try (InputStream menuStream = context.getResources().getAssets().open("menu.json");
             InputStreamReader reader = new InputStreamReader(menuStream)) {
            MenuItems items = new Gson().fromJson(reader, MenuItems.class);

            boolean hasMinimumAdminOrOwnerPeripherals = hasMinimumAdminOrOwnerPeripherals();
            boolean pairedAtLeastOneTag = hasAtLeastOneTagPaired();

            List<MenuItem> newArray = new ArrayList<>();
            for (MenuItem item : items) {

                switch (item.title) {
                    case "menu_thrash":
                        newArray.add(item);
                        break;
                    case "badges":
                        // Both conditions are computed once before the loop.
                        if (hasMinimumAdminOrOwnerPeripherals && pairedAtLeastOneTag) {
                            newArray.add(item);
                        }
                        break;
                    case "airbnb":
                        newArray.add(item);
                        break;
                    default:
                        newArray.add(item);
                        break;
                }
            }

            // The spacer is always the last entry of a successfully parsed menu.
            newArray.add(new MenuItemSpace());

            menuArray.clear();
            menuArray.addAll(newArray);
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "menu json not found");
        }
        return menuArray;
    }

    /**
     * True as soon as one cached peripheral grants admin, owner or super-admin privilege.
     */
    private boolean hasMinimumAdminOrOwnerPeripherals() {
        for (Peripheral peripheral : getPeripherals()) {
            if (peripheral.isPrivilegeAdmin() || peripheral.isPrivilegeOwner()
                    || peripheral.isPrivilegeSuperAdmin()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as one cached peripheral reports a paired tag reader.
     */
    private boolean hasAtLeastOneTagPaired() {
        for (Peripheral peripheral : getPeripherals()) {
            if (peripheral.hasPairedTagReader())
                return true;
        }

        return false;
    }


    /**
     * Returns the first account of the configured type, or null when there is none or no context.
     */
    public Account getAppAccount() {
        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: getAppAccount null context");
            return null;
        }

        return getAppAccount(accountType);
    }

    private Account getAppAccount(String accountType) {
        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: getAppAccount null context");
            return null;
        }

        // When several accounts share the type, the first one AccountManager returns is used; an
        // empty array gives null.
        final Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        Account account;
        if (accounts.length == 0) {
            return null;
        } else {
            account = accounts[0];
        }
        return account;
    }

    /**
     * On API 22 and later, the result of the synchronous removal is returned. Older versions start
     * an asynchronous removal without a callback and return true immediately. Without an account
     * the result is false.
     */
    public boolean deleteAppAccount() {
        final Account account = getAppAccount();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return accountManager.removeAccountExplicitly(account);
            } else {
                accountManager.removeAccount(account, null, null);
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean isUseDebugServerEnabled() {
        final Account account = getAppAccount();
        if (account == null)
            return false;

        // Boolean.parseBoolean yields true only for "true", ignoring case; a missing value gives
        // false.
        String isDebug = AccountManager.get(context).getUserData(account, "isDebug");
        LogHelperFacade.i(TAG, "isDebug: " + isDebug);
        return Boolean.parseBoolean(isDebug);
    }

    /**
     * Requires an account of the configured type and a non-empty password on the first such
     * account.
     */
    public boolean hasAccount() {
        if (context == null) {
            LogHelperFacade.e(TAG, "*** ILLEGAL STATE: context is null");
            return false;
        }
        final Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        String password = getAccountPassword();
        if (accounts.length > 0 && !TextUtils.isEmpty(password)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAccountBasedOnPhone() {
        // Also true when there is no account, since the email check returns false then.
        return !isAccountBasedOnEmail();
    }

    public boolean isAccountBasedOnEmail() {
        Account account = getAppAccount();
        if (account != null) {
            // An account name containing "@" is treated as email-based.
            return account.name.contains("@");
        }

        return false;
    }

    public String getAccountPassword() {
        Account account = getAppAccount();
        String password = null;
        if (account != null) {
            // Returns null when there is no account.
            password = AccountManager.get(context).getPassword(account);
        }

        return password;
    }

    /**
     * name and password must be non-empty, otherwise an empty Bundle comes back. Any existing
     * account is removed first, then a new one is added. On success the Bundle holds the account
     * name and type, plus the token and expiry when present.
     */
    public Bundle createOrUpdateAccountWith(final String name, final String password, final AuthToken authToken) {
        Bundle result = new Bundle();
        if (name == null || name.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: username");
            return result;
        }

        if (password == null || password.length() == 0) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: password");
            return result;
        }

        deleteAppAccount();

        final AccountManager am = AccountManager.get(getContext());

        final Account account = new Account(name, accountType);

        // If AccountManager refuses the account, the empty result Bundle is returned and no token
        // data is stored.
        boolean addAccountRet = am.addAccountExplicitly(account, password, new Bundle());
        if (!addAccountRet) {
            LogHelperFacade.e(TAG, " ---> FATAL ERROR while adding account in createOrUpdateAccountWith");
            return result;
        }

        if (authToken != null && !TextUtils.isEmpty(authToken.token)) {
            // The token is stored both as account user data, where getToken reads it, and in the
            // returned Bundle.
            am.setUserData(account, AUTH_TOKEN_KEY, authToken.token);
            result.putString(AUTH_TOKEN_KEY, authToken.token);

            if (authToken.expiry_date != null) {
                am.setUserData(account, AUTH_TOKEN_EXPIRATION_KEY, String.valueOf(authToken.expiry_date));
                result.putString(AUTH_TOKEN_EXPIRATION_KEY, String.valueOf(authToken.expiry_date));
            }
        }

        result.putString(AccountManager.KEY_ACCOUNT_NAME, name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);

        return result;
    }

    /**
     * Convenience overload with async set to true.
     */
    public boolean updatePeripheralCache(Peripheral peripheral) {
        return updatePeripheralCache(peripheral, true);
    }

    /**
     * Convenience overload with async set to false.
     */
    public boolean updatePrivilegeCache(Privilege privilege) {
        return updatePrivilegeCache(privilege, false);
    }

    public boolean updatePrivilegeCache(Privilege p, boolean async) {
        if (p == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: null privilege");
            return false;
        }

        // Writes the privilege through PrivilegeDAO and reports true for any non-null input.
        PrivilegeDAO.createOrUpdate(p);

        return true;
    }

    public boolean insertPrivilegeInCache(Privilege privilege) {
        return insertPrivilegeInCache(privilege, true);
    }

    /**
     * A privilege whose user id equals the current user's id goes into the target's received list;
     * anything else goes into the sent list. The target is a group or a peripheral, whose cache is
     * then rewritten. It returns false when the target is missing or of neither type. getUser()
     * must be non-null when the privilege has a user id.
     */
    public boolean insertPrivilegeInCache(Privilege privilege, boolean async) {

        if (privilege.getUserId() != null && getUser().getId().equals(privilege.getUserId())) {

            if (privilege.isGroupTargetType()) {
                PeripheralGroup pg = privilege.peripheralGroup();
                if (pg != null) {
                    pg.getPrivileges().add(privilege);
                    return updatePeripheralGroupCache(pg, async);
                }
            } else if (privilege.isPeripheralTargetType()) {
                Peripheral p = privilege.peripheral();
                if (p != null) {
                    p.getPrivileges().add(privilege);
                    return updatePeripheralCache(p, async);
                }
            }

        } else {

            if (privilege.isGroupTargetType()) {
                PeripheralGroup pg = privilege.peripheralGroup();
                if (pg != null) {
                    pg.getSentPrivileges().add(privilege);
                    return updatePeripheralGroupCache(pg, async);
                }
            } else if (privilege.isPeripheralTargetType()) {
                Peripheral p = privilege.peripheral();
                if (p != null) {
                    p.getSentPrivileges().add(privilege);
                    return updatePeripheralCache(p, async);
                }
            }
        }

        return false;
    }

    public void removePrivilegeCallback(final String privilegeId, final ResponseCallback<ResponseObject> callback) {
        // The local DAO entry is deleted only after the server confirms. The caller always gets
        // the server's outcome.
        Privilege.deletePrivilegeCallback(context, privilegeId, new ResponseCallback<ResponseObject>() {
            @Override
            public void requestCallback(boolean success, ResponseObject res,
                                        ResponseObject rawResponse) {
                if (success) {
                    PrivilegeDAO.delete(privilegeId);
                }

                if (callback != null) {
                    callback.requestCallback(success, res, rawResponse);
                }
            }
        });
    }

    /**
     * Rejects null, partial models and empty btcodes, so an incomplete response cannot replace a
     * full cached record. It returns true once PeripheralDAO has written the record.
     */
    public boolean updatePeripheralCache(Peripheral peripheral, boolean async) {
        if (peripheral == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: peripheral");
            return false;
        }

        if (peripheral.isPartial()) {
            LogHelperFacade.i(TAG, "not updating cache because peripheral model is partial");
            return false;
        }

        if (TextUtils.isEmpty(peripheral.getBtcode())) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: empty btcode");
            return false;
        }

        PeripheralDAO.createOrUpdate(peripheral);

        return true;
    }

    /**
     * command is passed straight to the client call, with only a connectivity check.
     */
    public void requestRemoteCommand(final String command, final ResponseCallback<RemoteUse> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().requestRemoteCommand(command, authHeaders())
                .enqueue(new STLRCallback<RemoteUse>(callback, "requestRemoteCommand") {
                });
    }

    public void logoutCallback(final ResponseCallback<ResponseObject> callback) {
        LogHelperFacade.d(TAG, "clearing facade info");

        // Local state is cleared whatever the server answered, and the caller always gets success
        // true.
        Device.logoutWithUserDeviceCallback(context, new ResponseCallback<ResponseObject>() {
            @Override
            public void requestCallback(boolean success, ResponseObject obj, ResponseObject rawResponse) {

                clear();

                if (callback != null)
                    callback.requestCallback(true, null, rawResponse);
            }
        });
    }

    public void clear() {
        // Pending requests are cancelled first, so responses from the old session are not handled
        // after the caches and account are wiped.
        cancelAllPendingRequests();
        PinManager.getInstance().clearAll();
        clearCaches();
        deleteAppAccount();
    }

    public void clearCaches() {
        LogHelperFacade.d(TAG, "clear facade caches");
        // Wipes the Realm-backed store and the in-memory token. The AccountManager account and its
        // user data are left in place.
        STLFacadeRealm.clear();
        cachedAuthToken = null;
    }

    /**
     * Key and secret must be non-empty; the secret travels as a query parameter. There is no
     * connectivity check.
     */
    public void getProjectWithApiKey(final String apiKey, final String apiSecret,
                                     final ResponseCallback<Project> callback) {
        if (TextUtils.isEmpty(apiKey)) {
            if (callback != null) {
                LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: apiKey");
                callback.requestCallback(false, null, null);
            }

            return;
        }

        if (TextUtils.isEmpty(apiSecret)) {
            if (callback != null) {
                LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: apiSecret");
                callback.requestCallback(false, null, null);
            }

            return;
        }

        final String url = String.format("/projects/%s/provide?api_secret=%s", apiKey, apiSecret);
        STLRetrofit.getClient().getProjectWithApiKey(url, authHeaders()).enqueue(new STLRCallback<Project>(callback, "getProjectWithApiKey") {

            @Override
            public void onSuccess(Project result, ResponseObject responseObject) {

                // save project info
                ProjectDAO.createOrUpdate(result);

                // The key is saved where getSavedProjectApiKey reads it. That method only goes to
                // prefs while its in-memory field is still null.
                saveStringToPrefs("PREF_PROJECT_API_KEY", result.api_key);

                final ResponseCallback<Project> finalCallback = callback;
                if (finalCallback != null) {
                    finalCallback.requestCallback(true, result, responseObject);
                }
            }

            @Override
            public void onRetry() {
                getProjectWithApiKey(apiKey, apiSecret, callback);
            }
        });
    }

    public void doInstallerRegistration(final UserRegistrationRef params,
                                        final ResponseCallback<ResponseObject> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        // Registers an installer account with the given registration data.
        STLRetrofit.getClient().createInstallerRegistration(STLFacade.getInstance().authHeaders(), params)
                .enqueue(new STLRCallback<ResponseObject>(callback, "createInstallerRegistration") {
                });
    }

    /**
     * Replaces every cached peripheral with the list, then stores the guest token that came with
     * it. peripherals must be non-null.
     */
    public void overridePeripherals(Peripherals peripherals) {
        PeripheralDAO.deleteAll();
        PeripheralDAO.createOrUpdate(peripherals.getList());

        // save guest cachedAuthToken
        setGuestAuthToken(peripherals.guest_auth_token);
    }

    public String getUsername() {
        // Uses the field when non-empty, else the stored user's username, else null.
        if (!TextUtils.isEmpty(username)) {
            return username;
        } else {
            User u = getUser();
            if (u != null) {
                return u.getUsername();
            }
        }

        return null;
    }

    /**
     * Fetches the languages available for invite templates.
     */
    public void getTemplateLanguages(ResponseCallback<InviteLanguages> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            return;
        }

        STLRetrofit.getClient().getTemplateLanguages(authHeaders())
                .enqueue(new STLRCallback<InviteLanguages>(callback, "getTemplateLanguages") {
                });
    }

    /**
     * True when any cached peripheral or group has a semi-automatic configuration.
     */
    public boolean hasSemiAutoConfiguration() {
        for (Peripheral peripheral : getPeripherals()) {
            if (peripheral.hasSemiAutoConfiguration())
                return true;
        }

        for (PeripheralGroup pg : getPeripheralGroups()) {
            if (pg.hasSemiAutoConfiguration())
                return true;
        }

        return false;
    }

    /**
     * No filter: all pending requests.
     */
    public void getSemiAutoRequests(ResponseCallback<PrivilegeQrRequests> callback) {
        getSemiAutoRequests(null, callback);
    }

    public void getSemiAutoRequestsForPeripheral(String btcode,
                                                 ResponseCallback<PrivilegeQrRequests> callback) {
        // fetch requests only for peripheral with given btcode
        Map<String, String> params = new HashMap<>();
        params.put("btcode", btcode);
        getSemiAutoRequests(params, callback);
    }

    public void getSemiAutoRequestsForPeripheralGroup(String tag,
                                                      ResponseCallback<PrivilegeQrRequests> callback) {
        // fetch requests only for peripheral group with given id or tag
        Map<String, String> params = new HashMap<>();
        params.put("group_id_or_tag", tag);
        getSemiAutoRequests(params, callback);
    }

    /**
     * A null filter becomes an empty map, so the request carries no query filter.
     */
    private void getSemiAutoRequests(Map<String, String> params,
                                     ResponseCallback<PrivilegeQrRequests> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        if (params == null) {
            params = new HashMap<>();
        }

        STLRetrofit.getClient().getPrivilegePendingRequests(authHeaders(), params)
                .enqueue(new STLRCallback<PrivilegeQrRequests>(callback, "getSemiAutoRequests") {
                });
    }

    /**
     * Approves all pending requests in one call.
     */
    public void allowAllPendingRequests(ResponseCallback<Object> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().allowPendingRequestsAll(authHeaders())
                .enqueue(new STLRCallback<Object>(callback, "allowAllPendingRequests") {
                });
    }

    /**
     * requestId is passed to the client unvalidated.
     */
    public void allowPendingRequest(String requestId, ResponseCallback<Object> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().allowPendingRequest(requestId, authHeaders())
                .enqueue(new STLRCallback<Object>(callback, "allowAllPendingRequests") {
                });
    }

    /**
     * requestId is passed to the client unvalidated.
     */
    public void denyPendingRequest(String requestId, ResponseCallback<Object> callback) {
        if (!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        STLRetrofit.getClient().denyPendingRequest(requestId, authHeaders())
                .enqueue(new STLRCallback<Object>(callback, "denyPendingRequest") {
                });
    }

    /**
     * Fetches peripherals paired with the given btcode, which is not validated.
     */
    public void getPairedPeripheralsCallback(String btcode, ResponseCallback<Peripherals> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().getPairedPeripherals(authHeaders(), btcode)
                .enqueue(new STLRCallback<Peripherals>(callback, "getPairedPeripheralsCallback") {
                });
    }

    /**
     * A null btcode fails with null values before the connectivity check.
     */
    public void remoteAnnounceCallback(String btcode, ResponseCallback<Object> callback) {
        if (btcode == null) {
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().requestRemoteAnnounce(authHeaders(), btcode)
                .enqueue(new STLRCallback<Object>(callback, "remoteAnnounceCallback") {
                });
    }

    /**
     * Both btcode and action must be non-null.
     */
    public void remotePeripheralTestCallback(String btcode, String action, ResponseCallback<Object> callback) {
        if (btcode == null || action == null) {
            if (callback != null)
                callback.requestCallback(false, null, null);
            return;
        }

        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().requestRemotePeripheralTest(authHeaders(), btcode, action)
                .enqueue(new STLRCallback<Object>(callback, "remotePeripheralTestCallback") {
                });
    }

    /**
     * Fetches the privileges currently in the trash.
     */
    public void getTrashContent(ResponseCallback<Privileges> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().getTrash(authHeaders())
                .enqueue(new STLRCallback<Privileges>(callback, "getTrashContent") {
                });
    }

    /**
     * Empties the trash on the server. No local cache is touched here.
     */
    public void emptyTrash(ResponseCallback<Object> callback) {
        if (!ConnectivityUtils.connectionIsOn(context, callback)) {
            return;
        }

        STLRetrofit.getClient().emptyTrash(authHeaders())
                .enqueue(new STLRCallback<Object>(callback, "emptyTrash") {
                });
    }
}
