/*
 * Turns a scanned QR code into an action on a peripheral or into a web login. In scan-to-open mode
 * it first matches the code against locally cached peripherals, peripheral groups, places and
 * finally a bluetooth code, and opens a match at once. Otherwise it asks the server and routes the
 * answer to one of the ScanToOpenInterface callbacks. In web-login mode it sends the scanned token
 * with the user's stored credentials. Opening runs through open, then proceedOpen, then
 * PeripheralUsageManager, and logs attendance check-ins or check-outs on success. The shared
 * instance holds the scan mode, callback, last codes and server response, so a mode must be set
 * (getInstance(mode) or setQrCodeScanMode) before requests or open do anything; static helpers
 * create and activate privileges for a scanned code and update the facade caches.
 */
package com.torrevio.steelsdk.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.torrevio.ble.enums.STLAccessLogType;
import com.torrevio.ble.enums.SteelCommand;
import com.torrevio.ble.peripherals.callbacks.BluetoothResponseCallback;
import com.torrevio.ble.peripherals.errors.BluetoothResponseException;
import com.torrevio.sdk.interfaces.STLPeripheralEvaluationCallback;
import com.torrevio.sdk.models.STLPeripheralUsage;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.Place;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.PrivilegeActivation;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.ScanToOpenItem;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.models.request.LoginQrcodeRequest;
import com.torrevio.steel.network.models.request.PrivilegeRequest;
import com.torrevio.steel.realm.realmdaos.AccessHistoryDao;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steelsdk.R;
import com.torrevio.steelsdk.enums.QrCodeScanMode;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import hirondelle.date4j.DateTime;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.TimeZone;

/**
 * Used as a process-wide singleton; the constructor is protected so a subclass can take over the
 * overridable steps such as requestDidOpen and createPrivilegeAndActivateImplementation.
 */
public class STLScanToOpenManager {
    private static final String TAG = STLScanToOpenManager.class.getCanonicalName();

    private static final String url_privileges = "/privileges";
    private static final String url_privilege_create_request = "/privilege_request/create_request";

    // *** SINGLETON

    protected static STLScanToOpenManager INSTANCE = null;

    protected STLScanToOpenManager() {}

    /**
     * Creates the shared instance lazily on the first call and returns the same object afterwards,
     * so mode, callback and remembered codes carry over between callers.
     */
    public static STLScanToOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLScanToOpenManager();
        }

        return INSTANCE;
    }

    /**
     * Sets the mode on every call, replacing whatever mode an earlier caller left on the shared
     * instance.
     */
    public static STLScanToOpenManager getInstance(QrCodeScanMode scanMode) {
        if (INSTANCE == null) {
            INSTANCE = new STLScanToOpenManager();
        }
        INSTANCE.setQrCodeScanMode(scanMode);

        return INSTANCE;
    }

    // *** CLASS

    public interface ScanToOpenInterface {
        /**
         * Called with webLoginConfirmAvailable false and a null model when a scan-to-open request
         * is started while the mode is not SCAN_TO_OPEN.
         */
        void onQrCodeReceived(QrCodeScanMode qrCodeScanMode, boolean webLoginConfirmAvailable, ScanToOpen scanToOpen);

        /**
         * The request outcome callbacks below are chosen by the server-answer branches of
         * startRequestWithCodeCallback; exactly one of the status outcomes fires per successful
         * server answer.
         */
        void requestRequiresRegistration(ScanToOpen model);
        void requestAlreadyTaken(ScanToOpen model);
        void requestAlreadyTakenNoOptionsAvailable(ScanToOpen model);
        void requestLimitReached(ScanToOpen model);
        void requestCannotOpen(ScanToOpen model);
        void requestRequiresDetails(ScanToOpen model);
        /**
         * Fired after the usage evaluation, with an empty ScanToOpen when the open was started
         * without a model (the bluetooth-code match).
         */
        void requestCanOpen(Peripheral peripheral, ScanToOpen model);
        /**
         * Fired only after the bluetooth command reports success.
         */
        void requestDidOpen(Peripheral peripheral, ScanToOpen model);
        void requestError(ResponseObject error);

        void onQrCodeFinished(QrCodeScanMode qrCodeScanMode, boolean success, ResponseObject serverResponse);
        void qrcodeDetectionError(ResponseObject error);

        void beginPrivilegeGeneration();
        void endPrivilegeGeneration(ResponseObject serverResponse);
        void endPrivilegeGenerationWithError(ResponseObject serverResponse);

        /**
         * Reached through the deprecated startScanToLoginRequest overload, which adapts it to
         * ScanToLoginInterface.
         */
        void scanToLoginFinished(boolean success, ResponseObject response);
        void bluetoothError(BluetoothResponseException exception);
    }

    /**
     * Receives a null response whenever the login request is rejected locally (wrong mode, empty
     * code, missing username or password) before any server call.
     */
    public interface ScanToLoginInterface {
        void scanToLoginFinished(boolean success, ResponseObject serverResponse);
    }


    // *** /CLASS


    protected ScanToOpenInterface callback;
    /**
     * Last model returned by the server for a scan-to-open request; it is replaced on every
     * answer, including failed ones where the model may be null.
     */
    private ScanToOpen serverResponse;
    /**
     * The last code, bluetooth code and usage passed to a scan-to-open request, kept so
     * restartRequestWithCodeCallback can replay them; the web-login flow also writes qrcode.
     */
    protected String qrcode = "";
    protected String btcode = "";
    protected STLPeripheralUsage customUsage = null;
    /**
     * UNKNOWN means no mode has been chosen, which makes both request flows and every open call
     * return early.
     */
    private QrCodeScanMode qrCodeScanMode = QrCodeScanMode.UNKNOWN;





    public QrCodeScanMode getQrCodeScanMode() {
        return qrCodeScanMode;
    }

    public void setQrCodeScanMode(QrCodeScanMode qrCodeScanMode) {
        this.qrCodeScanMode = qrCodeScanMode;
    }

    public ScanToOpen getServerResponse() {
        return serverResponse;
    }


    /**
     * Reuses whatever callback is currently stored on the instance.
     */
    public void startRequestWithCodeCallback(AppCompatActivity activity, String qrcode) {
        this.startRequestWithCodeCallback(activity, qrcode, null, null, callback);
    }

    public void startRequestWithCodeCallback(AppCompatActivity activity, String qrcode, ScanToOpenInterface callback) {
        this.startRequestWithCodeCallback(activity, qrcode, null, null, callback);
    }

    /**
     * Replays the last scan-to-open request with its stored code, bluetooth code and usage, only
     * swapping in the new callback.
     */
    public void restartRequestWithCodeCallback(AppCompatActivity activity, ScanToOpenInterface callback) {
        this.startRequestWithCodeCallback(activity, this.qrcode, this.btcode, this.customUsage, callback);
    }

    /**
     * btcode may be null; customUsage, when given, is reused and modified by open instead of
     * building a default impulse usage.
     */
    public void startRequestWithCodeCallback(final AppCompatActivity activity, final String qrcode, final String btcode/*nullable*/,
                                             final STLPeripheralUsage customUsage, ScanToOpenInterface callback) {
        LogHelperSdk.i(TAG, "> STLScanToOpenManager.startRequestWithCodeCallback() STARTED");


        // Stored before the mode check so later asynchronous steps (evaluation, bluetooth success)
        // report to this callback.
        this.callback = callback;

        final STLFacade facade = STLFacade.getInstance();

        // Only SCAN_TO_OPEN mode runs the lookup; any other mode, including UNKNOWN, goes to the
        // else branch and reports onQrCodeReceived.
        if(isModeSet() && getQrCodeScanMode() == QrCodeScanMode.SCAN_TO_OPEN) {
            this.qrcode = qrcode;
            this.btcode = btcode;
            this.customUsage = customUsage;

            // A local match starts opening immediately and skips the server round trip entirely.
            if(checkOpen(activity, qrcode, btcode, customUsage)) return;

            // The server lookup only accepts 12-character codes; for example "ABC" is logged and
            // the method returns without notifying the callback.
            if (TextUtils.isEmpty(qrcode) || qrcode.length() != 12) {
                LogHelperSdk.w(TAG, "ILLEGAL STATE: invalid qr code for request: " + qrcode);
                return;
            }

            // Asynchronous; everything below runs when the server answers.
            STLFacade.getInstance().scanToOpenStartRequestWithCode(qrcode, (success, model, error) -> {
                // Reads the field when the answer arrives, so a callback set by a later call
                // receives this answer.
                final ScanToOpenInterface finalCallback = this.callback;
                serverResponse = model;
                if(success) {
                    // The scanned bluetooth code and, when the server omits it, the scanned code
                    // are copied onto the model so later steps and callers see them.
                    serverResponse.btcode = btcode;
                    if(serverResponse.code==null) serverResponse.code = qrcode;
                    // The checks run in order and the first match wins: an unauthenticated user
                    // scanning an open-type code gets requestCannotOpen rather than
                    // requestRequiresRegistration, since that rule comes first.
                    if (!facade.isAuthenticated() && serverResponse.isTypeOpen()) {
                        if (finalCallback != null) finalCallback.requestCannotOpen(serverResponse);
                    } else if (serverResponse.isExclusiveUse() && serverResponse.isStatusTaken() && serverResponse.isStatusLimitReached()) {
                        if (finalCallback != null) finalCallback.requestAlreadyTakenNoOptionsAvailable(serverResponse);
                    } else if (serverResponse.isStatusTaken() && !serverResponse.hasFreePeripherals()) {
                        if (finalCallback != null) finalCallback.requestAlreadyTakenNoOptionsAvailable(serverResponse);
                    } else if (!facade.isAuthenticated()) {
                        if (finalCallback != null) finalCallback.requestRequiresRegistration(serverResponse);
                    } else if (serverResponse.isStatusLimitReached()) {
                        if (finalCallback != null) finalCallback.requestLimitReached(serverResponse);
                    } else if (serverResponse.isStatusTaken()) {
                        if (finalCallback != null) finalCallback.requestAlreadyTaken(serverResponse);
                    } else {
                        // Auto and semi-auto codes are handed back to the app; the open-type check
                        // below runs independently, so such a code that is not open-type also
                        // reaches the unsupported-mode log.
                        if (serverResponse.isTypeSemiAuto() || serverResponse.isTypeAuto()) {
                            // pass serverResponse back to calling app
                            if (finalCallback != null) finalCallback.requestRequiresDetails(serverResponse);
                        }

                        if (serverResponse.isTypeOpen()) {
                            // The peripheral from the server is resolved through the local cache
                            // by bluetooth code; if the user has no cached peripheral with that
                            // code, the open cannot proceed.
                            String btc = serverResponse.peripheral.getBtcode();
                            Peripheral peripheral = facade.getPeripheralWithBtcode(btc);
                            if (peripheral == null) {
                                if (finalCallback != null)
                                    finalCallback.requestCannotOpen(serverResponse);
                            } else {
                                // Uses the customUsage captured when the request started, not the
                                // field value at answer time.
                                open(activity, peripheral, serverResponse, customUsage);
                            }
                        } else {
                            LogHelperSdk.w(TAG, "cannot proceed: mode not supported yet: " + serverResponse.type);
                        }
                    }
                } else {
                    //server error
                    if (finalCallback != null) finalCallback.requestError(error);
                }
            });
        } else {
            //scan mode is not SCAN_TO_OPEN
            LogHelperSdk.i(TAG, "< STLScanToOpenManager.startRequestWithCodeCallback() FINISHED");
            // The parameter and the stored field are the same object here, since the field was
            // just assigned.
            if (callback != null) callback.onQrCodeReceived(qrCodeScanMode, false, null);
        }
    }


    /**
     * Searches four sources in order (peripheral codes, group item codes, place codes, then the
     * bluetooth code) and starts opening the first peripheral the user may use; true means an open
     * was started, not that it finished.
     */
    private boolean checkOpen(AppCompatActivity activity, String qrcode, String btcode, STLPeripheralUsage customUsage) {
        boolean result = false;

        STLFacade facade = STLFacade.getInstance();
        List<Peripheral> peripherals = facade.getPeripherals();
        for(Peripheral peripheral : peripherals) {
            if (peripheral.getQrcodes() != null) {
                for (ScanToOpen model : peripheral.getQrcodes()) {
                    // A peripheral whose privilege list is null is never matched by its own codes.
                    if(qrcode.equals(model.code) && peripheral.getPrivileges()!=null) {
                        // exclusive use requires every privilege to target the peripheral
                        boolean allowed = true;
                        if(model.isExclusiveUse()) {
                            for(Privilege privilege : peripheral.getPrivileges()) {
                                if(!privilege.isPeripheralTargetType()) {
                                    allowed = false;
                                    break;
                                }
                            }
                        }

                        // Both the exclusive-use rule and the UsePeripheral permission must hold;
                        // otherwise the search continues with the next code or peripheral.
                        if (allowed && peripheral.can(PrivilegeAction.UsePeripheral).can) {
                            LogHelperSdk.i(TAG, String.format("found peripheral %s with qrcode %s: opening...", peripheral, qrcode));
                            open(activity, peripheral, model, customUsage);
                            result = true;
                            break;
                        }
                    }
                }
            }

            // Stops the outer peripheral loop once the inner loop has started an open.
            if (result) break;
        }

        //not found in peripheral cache. now try group qr code
        if(!result) {
            LogHelperSdk.i(TAG, "search for matching peripheral in group...");
            List<PeripheralGroup> peripheralGroups = facade.getPeripheralGroups();
            // Null groups and groups without codes are skipped rather than failing the search.
            for (PeripheralGroup peripheralGroup : peripheralGroups) {
                if(peripheralGroup==null) continue;
                if(peripheralGroup.getQrcodes() == null) continue;
                for (ScanToOpen model : peripheralGroup.getQrcodes()) {
                    LogHelperSdk.i(TAG, "model.code = "+model.code);
                    if(model.getPeripheralQrcodes()==null) continue;
                    // Group codes carry per-peripheral items; the scanned code is compared with
                    // each item's code, not with the group model's own code.
                    for (ScanToOpenItem item : model.getPeripheralQrcodes()) {
                        LogHelperSdk.i(TAG, "item.code = "+item.getCode());
                        if (qrcode.equals(item.getCode())) {
                            // The item names the peripheral by id, so the peripheral must also be
                            // in the local cache to be opened.
                            Peripheral peripheral = facade.getPeripheralWithId(item.getPeripheralId());
                            if(peripheral!=null) {
                                if (peripheral.can(PrivilegeAction.UsePeripheral).can) {
                                    LogHelperSdk.i(TAG, "found peripheral in group with btcode " + peripheral.getBtcode() + " with qrcode " + qrcode + "opening...");
                                    // Opens with the group's model, so callbacks receive the group
                                    // code data rather than the item.
                                    open(activity, peripheral, model, customUsage);
                                    result = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Breaks propagate through the model and group loops once an open has started.
                    if (result) break;
                }
                if (result) break;
            }
        }

        //not found in peripheral cache. now try place qr code
        if(!result) {
            LogHelperSdk.i(TAG, "search matching place");
            // A place code matches every peripheral whose place id equals the place's id; the
            // first one the user may use in the cached list is opened.
            List<Place> places = Place.getPlaces();
            for (Place place : places) {
                for(ScanToOpen model : place.qrcodes) {
                    if(qrcode.equals(model.code)) {
                        for(Peripheral peripheral : peripherals) {
                            if(peripheral.getPlaceId()!=null && peripheral.getPlaceId().equals(place.id)) {
                                if(peripheral.can(PrivilegeAction.UsePeripheral).can) {
                                    LogHelperSdk.i(TAG, String.format("found peripheral %s matching place with id %s: opening...", peripheral, place.id));
                                    open(activity, peripheral, model, customUsage);
                                    result = true;
                                    break;
                                }
                            }
                        }
                        // Stops scanning further codes of this place once a peripheral has been
                        // opened.
                        if(result) break;
                    }
                }
                if(result) break;
            }
        }

        //not found with peripherals, neither with places.
        //now try matching with btcode
        if(!result) {
            LogHelperSdk.i(TAG, "search matching single peripheral");
            // The last fallback needs a non-empty bluetooth code and opens without a model.
            if (!TextUtils.isEmpty(btcode)) {
                Peripheral peripheral = facade.getPeripheralWithBtcode(btcode);
                if(peripheral!=null) {
                    if(peripheral.can(PrivilegeAction.UsePeripheral).can) {
                        LogHelperSdk.i(TAG, "detected privilege already available. opening now...");
                        open(activity, peripheral, null, customUsage);
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Adapts the older ScanToOpenInterface to the ScanToLoginInterface flow; the activity is not
     * passed on.
     */
    @Deprecated
    public void startScanToLoginRequest(AppCompatActivity activity, String qrcode, ScanToOpenInterface callback) {
        this.startScanToLoginRequest(qrcode, (success, response) -> {
            if (callback!=null) callback.scanToLoginFinished(success, response);
        });
    }

    public void startScanToLoginRequest(String qrcode, ScanToLoginInterface callback) {
        LogHelperSdk.i(TAG, "> STLScanToOpenManager.startScanToLoginRequest() STARTED");

        // Only WEB_LOGIN mode sends anything; every other mode reports failure with a null
        // response.
        if(isModeSet() && getQrCodeScanMode() == QrCodeScanMode.WEB_LOGIN) {

            if (TextUtils.isEmpty(qrcode)) {
                LogHelperSdk.e(TAG, "ILLEGAL STATE: null QrCode");
                LogHelperSdk.i(TAG, "< STLScanToOpenManager.startScanToLoginRequest() FINISHED");
                if (callback != null) {
                    callback.scanToLoginFinished(false, null);
                }
                return;
            }

            this.qrcode = qrcode;
            final STLFacade facade = STLFacade.getInstance();
            User user = facade.getUser();
            LoginQrcodeRequest request = new LoginQrcodeRequest();
            request.token = qrcode;

            // The email is preferred as username; the phone number is used only when the email is
            // empty, and with neither the request stops.
            if (!TextUtils.isEmpty(user.getPrimaryEmail())) {
                request.username = user.getPrimaryEmail();
            } else if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                request.username = user.getPhoneNumber();
            } else {
                LogHelperSdk.i(TAG, "ILLEGAL STATE: null username");
                LogHelperSdk.i(TAG, "< STLScanToOpenManager.startScanToLoginRequest() FINISHED");
                if (callback != null) {
                    callback.scanToLoginFinished(false, null);
                }
                return;
            }

            // The stored account password is sent along with the scanned token, so an account
            // without one cannot confirm a web login.
            String password = facade.getAccountPassword();
            if (TextUtils.isEmpty(password)) {
                LogHelperSdk.i(TAG, "ILLEGAL STATE: null password");
                LogHelperSdk.i(TAG, "< STLScanToOpenManager.startScanToLoginRequest() FINISHED");
                if (callback != null) {
                    callback.scanToLoginFinished(false, null);
                }
                return;
            }
            request.password = password;

            // Sent asynchronously with the facade's auth headers; the result arrives through
            // onSuccess or onFail.
            STLRetrofit.getClient().updateLoginQrcode(facade.authHeaders(), request).enqueue(
                    new STLRCallback<ResponseObject>(null, "updateLoginQrcode") {

                @Override
                public void onSuccess(ResponseObject response, ResponseObject resp) {
                    // The base class handling runs first, then the caller is told the outcome with
                    // the server's response object.
                    super.onSuccess(response, resp);
                    if (callback != null) {
                        callback.scanToLoginFinished(true, resp);
                    }
                }

                @Override
                public void onFail(ResponseObject response, ResponseObject error) {
                    // On failure the caller receives the error object as the response.
                    super.onFail(response, error);
                    if (callback != null) {
                        callback.scanToLoginFinished(false, error);
                    }
                }

            });
        } else {
            //scan mode is not WEB_LOGIN
            LogHelperSdk.i(TAG, "< STLScanToOpenManager.startScanToLoginRequest() FINISHED");
            if (callback != null) {
                callback.scanToLoginFinished(false, null);
            }
        }
    }



    /**
     * Convenience overloads fill in a null usage, no evaluation or bluetooth callback, and
     * disconnect true.
     */
    public void open(final AppCompatActivity activity, final Peripheral peripheral, final ScanToOpen qrcodeModel) {
        open(activity, peripheral, qrcodeModel, null, null);
    }

    public void open(final AppCompatActivity activity, final Peripheral peripheral, final ScanToOpen qrcodeModel,
                     final STLPeripheralUsage peripheralUsage) {
        open(activity, peripheral, qrcodeModel, peripheralUsage, null);
    }

    public void open(final AppCompatActivity activity, final Peripheral peripheral, final ScanToOpen qrcodeModel,
                     final STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback peripheralEvaluationCallback) {
        open(activity, peripheral, qrcodeModel, peripheralUsage, peripheralEvaluationCallback, null, true);
    }

    /**
     * Builds or adapts the usage, then hands over to proceedOpen, possibly after fetching the
     * server time for attendance.
     */
    public void open(final AppCompatActivity activity, final Peripheral peripheral, final ScanToOpen qrcodeModel,
                     final STLPeripheralUsage peripheralUsage, STLPeripheralEvaluationCallback peripheralEvaluationCallback,
                     BluetoothResponseCallback bluetoothCallback, boolean disconnect) {

        // A null peripheral is logged and dropped without any callback.
        if(peripheral == null) {
            LogHelperSdk.e(TAG, "ILLEGAL ARGUMENT: peripheral is null");
            return;
        }

        // With no mode set the open silently does nothing.
        if(!isModeSet()) return;


        final STLPeripheralUsage usage;
        // A caller-supplied usage is changed in place: its peripheral and disconnect flag are
        // overwritten with this call's values.
        if(peripheralUsage!=null) {
            usage = peripheralUsage;
            usage.peripheral = peripheral;
            usage.disconnect = disconnect;
        } else {
            // The default usage sends an impulse command logged as an access.
            usage = STLPeripheralUsage.build(activity, activity, SteelCommand.Impulse,
                    STLAccessLogType.Access, peripheral, disconnect, false);
        }

        // Peripherals without this setting default to no attendance tracking.
        boolean supportAttendance = peripheral.getBooleanPeripheralSettingWithKey("support_attendance", false);
        if(supportAttendance) {
            // Waits for the server time before continuing; the result flag and time are not
            // inspected, so the open proceeds either way.
            ServerDateManager.getInstance().getNow((success, serverTime) -> {
                // Opening commands count as check-in and closing commands as check-out; for
                // example Impulse becomes Checkin and CloseFull becomes Checkout, while other
                // commands keep their usage type.
                switch (usage.command) {
                    case Open:
                    case Activate:
                    case Impulse: usage.usageType = STLAccessLogType.Checkin; break;
                    case Close1Time:
                    case CloseAuto:
                    case CloseFull:
                    case Deactivate: usage.usageType = STLAccessLogType.Checkout; break;
                    default: break;
                }
                proceedOpen(activity, peripheral, qrcodeModel, usage, true, peripheralEvaluationCallback, bluetoothCallback);
            });
        } else {
            proceedOpen(activity, peripheral, qrcodeModel, usage, false, peripheralEvaluationCallback, bluetoothCallback);
        }
    }

    /**
     * Overload without a caller bluetooth callback.
     */
    private void proceedOpen(AppCompatActivity activity, Peripheral peripheral, ScanToOpen qrcodeModel,
                             STLPeripheralUsage peripheralUsage, boolean supportAttendance,
                             STLPeripheralEvaluationCallback peripheralEvaluationCallback) {
        proceedOpen(activity, peripheral, qrcodeModel, peripheralUsage, supportAttendance, peripheralEvaluationCallback, null);
    }


    /**
     * proceed to open action
     */
    private void proceedOpen(AppCompatActivity activity, Peripheral peripheral, ScanToOpen qrcodeModel,
                             STLPeripheralUsage peripheralUsage, boolean supportAttendance,
                             STLPeripheralEvaluationCallback peripheralEvaluationCallback,
                             BluetoothResponseCallback bluetoothCallback) {
        // Wraps the caller's bluetooth callback so the attendance record and requestDidOpen happen
        // before the caller is told the result.
        BluetoothResponseCallback bluetoothResponseCallback = new BluetoothResponseCallback() {
            @Override
            public void callback(boolean success, BluetoothResponseException e) {
                if(success) {
                    // Attendance is stored with the server's current UTC time in whole seconds,
                    // using the usage type chosen in open.
                    if(supportAttendance) {
                        AccessHistoryDao dao = AccessHistoryDao.getInstance();
                        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
                        DateTime now = ServerDateManager.getInstance().getNow(utcTimeZone, null);
                        // Integer division truncates; for example 1,234,567,891,999 ms becomes
                        // 1,234,567,891 s.
                        long seconds = now.getMilliseconds(utcTimeZone) / 1000;
                        dao.insert(peripheral.getId(), peripheralUsage.usageType, seconds);
                    }

                    // Runs only on success; failures go straight to the caller's bluetooth
                    // callback below.
                    requestDidOpen(activity, peripheral, qrcodeModel);
                }
                // The caller's callback sees both success and failure, after the internal
                // handling.
                if(bluetoothCallback!=null) bluetoothCallback.callback(success, e);
            }
        };

        // Forwards the evaluation result to the caller, then reports requestCanOpen whatever the
        // evaluation success flag was.
        STLPeripheralEvaluationCallback peripheralEvaluationCallbackInternal =
                (success, serverCouponModel, exception, message) -> {

            if(peripheralEvaluationCallback != null) {
                peripheralEvaluationCallback.callback(success, serverCouponModel, exception, message);
            }
            if(callback != null) {
                ScanToOpen bean = qrcodeModel;
                // A fresh ScanToOpen stands in when the open was started without a model, so
                // requestCanOpen never receives null.
                if(qrcodeModel==null) bean = new ScanToOpen();

                callback.requestCanOpen(peripheral, bean);
            }
        };

        // The usage manager evaluates the usage and drives the bluetooth command, calling the two
        // wrappers above.
        PeripheralUsageManager.getInstance().evaluateSteelUsage(peripheralUsage, peripheralEvaluationCallbackInternal, bluetoothResponseCallback, null);
    }

    /**
     * Protected so a subclass can react to a completed open before or instead of notifying the
     * callback.
     */
    protected void requestDidOpen(AppCompatActivity activity, Peripheral peripheral, ScanToOpen model) {
        if(callback!=null) callback.requestDidOpen(peripheral, model);
    }

    /**
     * Does nothing here; a subclass can override it to clear its own state.
     */
    public void resetRequests() {}

    /**
     * Reads the mode from the shared INSTANCE, not from the object the method is called on.
     */
    private boolean isModeSet() {
        return (INSTANCE.getQrCodeScanMode() != QrCodeScanMode.UNKNOWN);
    }

    /**
     * returns the redirect target of a short URL without following the redirect
     */
    private URI resolveShortUrl(String url) {
        // Empty or null input is logged and yields null without opening a connection.
        if (TextUtils.isEmpty(url)) {
            LogHelperSdk.e(TAG, "Error: QrCode URL null or empty.");
            return null;
        }

        URI uri = null;
        try {
            // Opens the connection without a proxy and with redirects turned off, so the redirect
            // response itself is read rather than its target.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
            connection.setInstanceFollowRedirects(false);
            // Reading a header field sends the request; the redirect target is taken from the
            // Location header.
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            // A missing Location header gives null here, which the URI constructor rejects; the
            // generic catch then leaves the result null.
            uri = new URI(location);
        } catch (MalformedURLException e) {
            LogHelperSdk.e(TAG, "Error: malformed URL: " + url, e);
        } catch (IOException e) {
            LogHelperSdk.e(TAG, "Error: IOException resolving URL: " + url, e);
        } catch (URISyntaxException e) {
            LogHelperSdk.e(TAG, "Error: URI syntax error resolving URL: " + url, e);
        } catch (Exception e) {
            LogHelperSdk.e(TAG, "Error: Unknown error resolving URL: " + url, e);
        }
        return uri;
    }





    /**=======================================================================
     *       create ScanToOpen Privilege flow
     *=======================================================================*/


    public static void createPrivilegeAndActivateCallback(Context context, ScanToOpen model, ResponseCallback<PrivilegeActivation> callback) {
        // The model must be non-null here, since its peripheral is read before the
        // implementation's null check.
        createPrivilegeAndActivateCallback(context, model, model.peripheral, callback);
    }

    public static void createPrivilegeAndActivateCallback(Context context, ScanToOpen model, Peripheral peripheral, ResponseCallback<PrivilegeActivation> callback) {
        // A null peripheral passes a null id, which makes the implementation use the model's own
        // target fields.
        Integer peripheralId = (peripheral!=null) ? peripheral.getId() : null;

        createPrivilegeAndActivateCallback(context, model, peripheralId, callback);
    }

    public static void createPrivilegeAndActivateCallback(Context context, ScanToOpen model, Integer peripheralId, ResponseCallback<PrivilegeActivation> callback) {
        // Routed through the singleton so a subclass instance can replace the implementation.
        STLScanToOpenManager.getInstance().createPrivilegeAndActivateImplementation(context, model, peripheralId, callback);
    }

    /**
     * step 1: create privilege with a generated coupon
     * step 2: activate privilege
     */
    protected void createPrivilegeAndActivateImplementation(Context context, ScanToOpen model, Integer peripheralId, ResponseCallback<PrivilegeActivation> callback) {
        // Fails fast with a connection error before touching the model or user.
        if(!ConnectivityUtils.connectionIsOn(context)) {
            LogHelperSdk.w(TAG, "cannot call server, connection is turned off");

            if(callback != null) {
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        // A null model is reported with the no-params server error text from resources.
        if(model == null) {
            LogHelperSdk.w(TAG, "cannot call server, ScanToOpen response is null or empty");

            if(callback != null) {
                ResponseObject errorResponse = new ResponseObject();
                errorResponse.setResult(ServerError.No_params.getCode(), context.getString(R.string.alert_server_error_no_params));
                callback.requestCallback(false, null, errorResponse);
            }
            return;
        }

        String targetType, targetField, targetValue;
        // An explicit peripheral id wins over the model's target; for example id 42 gives target
        // "peripheral", field "id", value "42".
        if(peripheralId!=null) {
            targetType = "peripheral";
            targetField = "id";
            targetValue = String.valueOf(peripheralId);
        } else {
            targetType = model.target_type;
            targetField = model.target_field;
            targetValue = model.target_value;
        }

        final STLFacade facade = STLFacade.getInstance();
        User user = facade.getUser();

        // The privilege request combines the target, the current user's identity and the model's
        // group, purchase and sender data.
        Privilege request = new Privilege();
        request.setTargetType(targetType);
        request.setTargetField(targetField);
        request.setTargetValue(targetValue);
        request.setUserName(user.getName());
        request.setUserSurname(user.getSurname());
        request.setUserEmail(user.getPrimaryEmail());
        request.setUserPhoneNumber(user.getPhoneNumber());
        request.setGroupTag(model.group_tag);
        request.setPurchaseType(model.purchase_type);
        // A coupon is requested so its code can be used to activate the new privilege in the
        // second step.
        request.setGenerateCoupon(1);
        request.setSenderId(model.user_id);
        request.setStatus(1);
        request.setScanToOpenCode(model.code);

        Privilege.createPrivilegeCallback(request, (success, privilege, error) -> {
            LogHelperSdk.d(TAG, "createPrivilegeAndActivateCallback Response: " + privilege);

            // Success of the first step is judged by the error code being zero, not by the success
            // flag.
            if(error.error_code != 0) {
                LogHelperSdk.e(TAG, "createPrivilegeAndActivateCallback error: " + privilege);

                if(callback != null) {
                    callback.requestCallback(false, null, error);
                }
                return;
            }

            // The generated coupon's code is passed as the hash for activation.
            String couponHash = privilege.getCoupon().code;
            com.torrevio.steel.network.models.refs.UserRegistrationRef notUsed = null;

            // Second step: activates the created privilege; the caller is only told the outcome
            // after this call returns.
            Privilege.activatePrivilegeCallback(context, privilege.getId(), couponHash, notUsed, (createSuccess, privilegeActivation, createError) -> {
                if(createSuccess) {
                    LogHelperSdk.i(TAG, "privilege created and activated. updating facade...");

                    // The new privilege is added to the model's own group privilege list before
                    // the group cache is refreshed.
                    if(model.peripheral_group != null && privilegeActivation.privilege != null) {
                        model.peripheral_group.getPrivileges().add(privilegeActivation.privilege);
                        facade.updatePeripheralGroupCache(privilegeActivation.peripheral_group, true);
                    }

                    facade.updatePeripheralGroupCache(privilegeActivation.peripheral_group, true);

                    // Each peripheral returned by the activation replaces its cached copy.
                    if(privilegeActivation.list != null) {
                        for(Peripheral peripheral : privilegeActivation.list) {
                            facade.updatePeripheralCache(peripheral, true);
                        }
                    }

                    facade.updatePrivilegeCache(privilegeActivation.privilege, true);
                }

                // The caller receives the activation result whether it succeeded or not; on
                // failure the caches are left untouched.
                if(callback != null) {
                    callback.requestCallback(createSuccess, privilegeActivation, createError);
                }
            });
        });
    }


    /**
     * requests a privilege for the given ScanToOpen code
     */
    public static void createPrivilegeRequestCallback(Context context, String qrcode, ResponseCallback<PrivilegeRequest> callback) {
        // An empty code is rejected locally with the no-params server error text, without a server
        // call.
        if(TextUtils.isEmpty(qrcode)) {
            LogHelperSdk.w(TAG, "cannot call server, QR code is null or empty");

            if(callback!=null) {
                ResponseObject errorResponse = new ResponseObject();
                errorResponse.setResult(ServerError.No_params.getCode(), context.getString(R.string.alert_server_error_no_params));
                callback.requestCallback(false, null, errorResponse);
            }
            return;
        }

        final STLFacade facade = STLFacade.getInstance();
        User user = facade.getUser();
        // The request carries the current user's name, surname, email and phone number with the
        // scanned code.
        PrivilegeRequest request = new PrivilegeRequest();
        request.user_name = user.getName();
        request.user_surname = user.getSurname();
        request.user_email = user.getPrimaryEmail();
        request.user_phone_number = user.getPhoneNumber();
        request.scan_to_open_code = qrcode;

        // On success, the peripheral and privilege returned by the server are written into the
        // facade caches before the caller is notified.
        Privilege.createPrivilegeRequestCallback(context, request, (success, response, error) -> {
            if(success) {
                if(response.peripheral != null) {
                    facade.updatePeripheralCache(response.peripheral, true);
                }
                if(response.privilege != null) {
                    facade.updatePrivilegeCache(response.privilege, true);
                }
            }
            // The caller is always notified, with the server's success flag, response and error
            // passed through unchanged.
            if(callback != null) {
                callback.requestCallback(success, response, error);
            }
        });
    }


}
