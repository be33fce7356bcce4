/*
 * Models one access grant ("privilege") that a user holds on a single peripheral or on a
 * peripheral group, and keeps it in Realm. The static methods run the REST calls for the grant:
 * fetch, list sent grants, create, activate, update, change time constraints, delete, destroy and
 * restore. Each call first checks connectivity, then queues a Retrofit call whose STLRCallback
 * usually writes the server's copy through PrivilegeDAO before passing the result on. Instance
 * methods read the stored fields to resolve the target against the peripherals and groups cached
 * in the STLFacade singleton, decrypt keypad pins through PinManager, and test time windows and
 * allowed actions. The time constraints are kept as a JSON string and parsed lazily into an
 * in-memory cache.
 */
package com.torrevio.steel.network.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torrevio.network.R;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PrivilegeStatus;
import com.torrevio.steel.enums.ServerError;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PrivilegeDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.UserRegistrationRef;
import com.torrevio.steel.network.models.request.PrivilegeRequest;
import com.torrevio.steel.network.models.request.SentPrivilegeRequest;
import com.torrevio.steel.network.models.request.TimeConstraintsRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.PinManager;

import hirondelle.date4j.DateTime;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torrevio_steel_network_models_PrivilegeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

/**
 * Realm persists this type, and Realm-generated proxies override the realmGet$/realmSet$ accessors
 * for managed instances, so all field access elsewhere goes through those accessors. Natural
 * ordering is by user_name, ignoring case.
 */
public class Privilege extends RealmObject
        implements Comparable<Privilege>, com_torrevio_steel_network_models_PrivilegeRealmProxyInterface {

    /**
     * Realm does not persist this field, so a scan-to-open code set here lives only on this Java
     * instance and is lost when the object is reloaded from Realm.
     */
    @Ignore
    protected String scan_to_open_code;

    /**
     * This is a persisted, indexed flag. It is written only through setBeingSaved, which goes via
     * the accessor.
     */
    @Index private boolean isBeingSaved;

    public String getScanToOpenCode() {
        return scan_to_open_code;
    }

    /**
     * Plain field write with no accessor, consistent with the field being ignored by Realm.
     */
    public void setScanToOpenCode(String code) {
        this.scan_to_open_code = code;
    }

    /**
     * The write goes through realmSet$ rather than the field, so that a managed proxy stores the
     * flag in Realm instead of in the unused Java field.
     */
    public void setBeingSaved(boolean flag) {
        realmSet$isBeingSaved(flag);
    }

    private static final String TAG = "Privilege";

    /**
     * peripheral() and peripheralGroup() compare target_field with this value: "id" means
     * target_value holds a numeric id.
     */
    public static final String TARGET_FIELD_ID = "id";
    /**
     * isPeripheralTargetType and isGroupTargetType match target_type against these two values to
     * decide which kind of target the grant points at.
     */
    public static final String TARGET_TYPE_PERIPHERAL = "peripheral";
    public static final String TARGET_TYPE_GROUP = "group";

    /**
     * This is the Realm primary key, held as a string. The update, delete and activate URLs embed
     * it, and isNewPrivilege parses it as an integer.
     */
    @PrimaryKey
    protected String id;
    /**
     * Indexed, so Realm queries that filter by this code stay fast.
     */
    @Index
    protected String btcode;
    protected String name;
    protected String desc;
    /**
     * Every constructor sets this to 0 before any other field.
     */
    protected Integer delete_time;
    protected String international_phone_number;
    /**
     * Holds a status code that the is* status checks and can() compare with PrivilegeStatus
     * values. Those checks call equals on it, so they expect it to be non-null.
     */
    protected Integer status;
    protected String user_id;
    protected String user_name;
    protected String user_surname;
    protected String user_email;
    protected String user_phone_number;
    /**
     * Action names are wrapped in RealmString because Realm stores lists of objects here.
     * setActions and getActions convert to and from plain strings.
     */
    protected RealmList<RealmString> actions;
    /**
     * The role checks such as isPrivilegeOwner compare this with GroupTags values. A null tag
     * makes every role check false.
     */
    protected String group_tag;
    /**
     * Together with target_type and target_value, this locates the target. target_type picks
     * peripheral or group, target_field says how to read target_value ("id", "tag", "lot" or
     * "products_lot_tag"), and target_value holds the id or tag itself.
     */
    protected String target_field;
    protected String target_value;
    protected String target_type;
    /**
     * When this is null, getPurchaseType reports the sender type.
     */
    protected String purchase_type;

    protected Integer coupon_id;
    protected Coupon coupon;

    protected Integer sender_id;
    protected Sender sender;

    /**
     * Raw JSON of the time constraints. Parsed copies are kept only in time_constraints_cache.
     */
    protected String time_constraints;

    /**
     * Parsed form of time_constraints, not persisted. getTimeConstraints fills it on first use and
     * storeTimeConstraints replaces it. setTimeConstraints writes only the JSON string, so a cache
     * that is already filled keeps returning the value it held.
     */
    @Ignore
    protected TimeConstraints time_constraints_cache;

    /**
     * insert_time, last_usage_time and invite_expire_time are Long, while expire_time is an
     * Integer. The copy constructor carries only expire_time of these four into an update body.
     */
    protected Long insert_time;
    protected Integer expire_time;
    protected Long last_usage_time;
    protected Long invite_expire_time;

    /**
     * These integer flags are sent with create and update requests. The copy constructor copies
     * all three.
     */
    protected Integer generate_coupon;
    protected Integer generate_keypad_pin;
    protected Integer generate_activation_link;
    protected String activation_link;

    protected String password;
    /**
     * Holds the encrypted pin. getClearPinCode decrypts it with a PUK derived from a peripheral's
     * btcode.
     */
    protected String pin_code;

    /**
     * A non-null value marks the keypad as enabled (see iskeypadEnabled).
     */
    protected String pin_code_id;

    protected PinCode keypad_pin_code;

    /**
     * A non-null value marks a badge as enabled (see isBadgeEnabled).
     */
    protected String badge_id;
    protected Badge badge;

    protected Integer disable_push;
    /**
     * Stored as a string. isAppEnabled treats null or "1" as enabled and any other value as
     * disabled.
     */
    protected String app_enabled;
    /**
     * Only the exact string "1" makes isConfirmRequired true.
     */
    protected String confirm_required;

    /**
     * Only the value 1 makes isOneTime true. Null or any other number means the grant can be used
     * repeatedly.
     */
    protected Integer one_time;

    protected Long last_request_time;
    protected Integer check_only;

    protected String metadata;

    protected AirbnbReservation airbnb_reservation;

    protected PrivilegeOption privilege_option;

    protected Integer modified_time;

    /**
     * getPurchaseType returns one of these two values, with the sender type used when
     * purchase_type is null.
     */
    public static final transient String PRIVILEGE_PURCHASE_TYPE_USER = "user";
    public static final transient String PRIVILEGE_PURCHASE_TYPE_SENDER = "sender";

    /**
     * This path is used both for creating a privilege (POST body) and, with a path suffix, for the
     * per-id templates below.
     */
    private static final String url_privileges = "/privileges";

    private static final String url_privilegesSent = "/privileges/sent";

    /**
     * Each "%s" template is filled with a privilege id by String.format. For example, an id of 42
     * turns this one into "/privileges/42", the path used for the fetch, update, time-constraint
     * and delete calls.
     */
    private static final String url_updatePrivileges = "/privileges/%s";
    private static final String url_privilegesActivate = "/privileges/%s/activate";
    private static final String url_privilegesDestroy = "/privileges/%s/destroy";
    private static final String url_privilegesRestore = "/privileges/%s/restore";
    /**
     * Unlike the per-id templates, this path takes no parameter. The PrivilegeRequest travels in
     * the request body.
     */
    private static final String url_privilege_create_request = "/privilege_request/create_request";
    private static final String url_privilegesSelfPin = "/privileges/%s/pin_code";


    // ************************************************************************************
    // CONSTRUCTORS

    public Privilege() {
        // A Realm proxy must have its object context injected before any realmSet$ call below.
        // Otherwise the setters would run against proxy state that is not ready. Plain unmanaged
        // instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every constructor starts with modified_time and delete_time at 0, so these Integer
        // fields are never null on a freshly built object.
        realmSet$modified_time(0);
        realmSet$delete_time(0);
    }

    /**
     * Builds a grant that knows only its id, with an empty action list and expire_time 0.
     */
    public Privilege(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$modified_time(0);
        realmSet$delete_time(0);
        realmSet$id(id);
        // A fresh empty list lets getActions() and can() iterate without hitting a null list for a
        // grant built this way.
        realmSet$actions(new RealmList<RealmString>());
        realmSet$expire_time(0);
    }

    /**
     * Copies the fields that an update request carries, and nothing else. The id, name, target
     * fields, actions, group tag, time constraints, pin_code and most timestamps are left out;
     * updatePrivilegeCallback puts the id in the URL path instead. modified_time and delete_time
     * start at 0 rather than being copied.
     */
    public Privilege(Privilege other) {
        // The explicit super() runs before the proxy context check, matching the order of the
        // other two constructors.
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$modified_time(0);
        realmSet$delete_time(0);

        realmSet$btcode(other.realmGet$btcode());
        realmSet$status(other.realmGet$status());

        realmSet$purchase_type(other.realmGet$purchase_type());

        realmSet$coupon_id(other.realmGet$coupon_id());

        realmSet$generate_coupon(other.realmGet$generate_coupon());
        realmSet$generate_keypad_pin(other.realmGet$generate_keypad_pin());

        realmSet$generate_activation_link(other.realmGet$generate_activation_link());
        realmSet$activation_link(other.realmGet$activation_link());

        realmSet$password(other.realmGet$password());

        realmSet$user_email(other.realmGet$user_email());
        realmSet$user_phone_number(other.realmGet$user_phone_number());
        realmSet$user_name(other.realmGet$user_name());
        realmSet$user_surname(other.realmGet$user_surname());

        realmSet$confirm_required(other.realmGet$confirm_required());

        realmSet$one_time(other.realmGet$one_time());

        realmSet$pin_code_id(other.realmGet$pin_code_id());
        realmSet$badge_id(other.realmGet$badge_id());

        realmSet$expire_time(other.realmGet$expire_time());

        realmSet$sender_id(other.realmGet$sender_id());
        realmSet$user_id(other.realmGet$user_id());

        realmSet$disable_push(other.realmGet$disable_push());

        // The PrivilegeOption reference itself is shared with the source object; only the field is
        // assigned.
        realmSet$privilege_option(other.realmGet$privilege_option());

        realmSet$check_only(other.realmGet$check_only());

        realmSet$app_enabled(other.realmGet$app_enabled());
    }

    // ************************************************************************************
    // SERVER CALLS

    public static Privilege getPrivilegeWithId(Integer id) {
        // Starts as null so that, when no peripheral or group holds the id, the final return
        // yields null.
        Privilege privilege = null;
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        // Peripherals are searched before groups, and the first non-null hit wins. A grant found
        // on both a peripheral and a group is therefore always returned from the peripheral.
        for (Peripheral peripheral : STLFacade.getPeripherals()) {
            privilege = peripheral.getPrivilegeWithId(id);
            if (privilege != null) {
                return privilege;
            }
        }

        // Groups are searched only when no peripheral in the facade returned a match.
        for (PeripheralGroup pgroup : STLFacade.getPeripheralGroups()) {
            privilege = pgroup.getPrivilegeWithId(id);
            if (privilege != null) {
                return privilege;
            }
        }

        // This line is reached only when every lookup failed, so the value is null.
        return privilege;
    }

    /**
     * Same two-stage search as getPrivilegeWithId, but against each peripheral's and group's sent
     * grants instead of their received ones.
     */
    public static Privilege getSentPrivilegeWithId(Integer id) {
        Privilege privilege = null;
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        for (Peripheral peripheral : STLFacade.getPeripherals()) {
            privilege = peripheral.getSentPrivilegeWithId(id);
            if (privilege != null) {
                return privilege;
            }
        }

        for (PeripheralGroup pgroup : STLFacade.getPeripheralGroups()) {
            privilege = pgroup.getSentPrivilegeWithId(id);
            if (privilege != null) {
                return privilege;
            }
        }

        return privilege;
    }

    @Deprecated
    public static void getPrivilegeCallback(Context context, int privilegeId, ResponseCallback<Privilege> responseCallback) {
        // The context is not used. Control passes straight to the overload that takes only the id.
        getPrivilegeCallback(privilegeId, responseCallback);
    }

    public static void getPrivilegeCallback(final int privilegeId, final ResponseCallback<Privilege> responseCallback){
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        // Zero or negative ids are rejected before any network check. The callback gets success
        // false with an empty new Privilege and no ResponseObject, unlike the connectivity failure
        // below, which passes a null object plus a connection error.
        if (privilegeId <= 0) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: privilegeId not valid");
            if (responseCallback != null) {
                responseCallback.requestCallback(false, new Privilege(), null);
            }
            return;
        }

        // With no connection, nothing is queued and the caller receives a connection-error
        // ResponseObject from buildConnectionError.
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if (responseCallback != null) {
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        // Example: privilegeId 7 gives "/privileges/7", which is passed to the client as the full
        // method path.
        String api_method = String.format(url_updatePrivileges, privilegeId);
        LogHelperFacade.d(TAG, "getPrivilegeCallback with url: "+api_method);

        Call<ServerResponse<Privilege>> call = STLRetrofit.getClient().getPrivilege(api_method, STLFacade.authHeaders());
        call.enqueue(new STLRCallback<Privilege>(responseCallback, "getPrivilegeCallback") {
            @Override
            public void onSuccess(Privilege obj, ResponseObject responseObject) {
                // The server copy is written to Realm through the DAO before the base class
                // handles success, so local storage already holds it when that handling runs.
                PrivilegeDAO.createOrUpdate(obj);
                super.onSuccess(obj, responseObject);
            }

            @Override
            public void onRetry() {
                // A retry re-runs the whole method with the same id and callback, so the id and
                // connectivity checks are applied again.
                Privilege.getPrivilegeCallback(privilegeId, responseCallback);
            }
        });
    }

    public static void getSentPrivilegesCallback(Context Context, ResponseCallback<Privileges> responseCallback) {
        // A null request means no btcode filter is sent.
        SentPrivilegeRequest params = null;

        getSentPrivilegesCallback(params, responseCallback);
    }

    @Deprecated
    public static void getSentPrivilegesCallback(Context Context, HashMap<String, String> params, ResponseCallback<Privileges> responseCallback) {
        SentPrivilegeRequest privilegesRequestRef = null;

        // A null map leaves the request null, which asks for sent grants without a btcode filter.
        if (params != null) {
            privilegesRequestRef = new SentPrivilegeRequest();

            // Only entries under these keys are read. Any other map entries are ignored.
            if(params.containsKey("btcode")) {
                privilegesRequestRef.btcode = params.get("btcode");
            }

            if(params.containsKey("export_peripheral_groups")) {
                privilegesRequestRef.btcode = params.get("export_peripheral_groups");
            }
        }

        getSentPrivilegesCallback(privilegesRequestRef, responseCallback);
    }

    public static void getSentPrivilegesCallback(final SentPrivilegeRequest params, final ResponseCallback<Privileges> responseCallback) {
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();
        // The connectivity check uses the facade's context, not one passed in by the caller.
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");

            if(responseCallback != null){
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }

            return;
        }

        // A btcode is passed only when a request object exists. Otherwise null is passed for that
        // argument.
        Call<ServerResponse<Privileges>> call = STLRetrofit.getClient().getPrivileges(url_privilegesSent, STLFacade.authHeaders(), params != null ? params.btcode : null);

        call.enqueue(new STLRCallback<Privileges>(responseCallback, "getPrivilegesCallback") {
            @Override
            public void onSuccess(Privileges obj, ResponseObject responseObject) {
                // Every grant in the returned list is written to Realm in one DAO call before the
                // base success handling runs.
                PrivilegeDAO.createOrUpdate(obj.list);

                super.onSuccess(obj, responseObject);
            }

            @Override
            public void onRetry() {
                // The retry reuses the same request object, so the same btcode filter is applied
                // again.
                Privilege.getSentPrivilegesCallback(params, responseCallback);
            }
        });
    }

    public static void createPrivilegeCallback(final Privilege privilege, final ResponseCallback<Privilege> responseCallback){
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();
        // This method builds its own offline ResponseObject instead of calling
        // buildConnectionError. It uses the ServerError no-internet code and the localized alert
        // string from the app resources.
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext()))
        {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if(responseCallback != null)
            {
                ResponseObject responseObject = new ResponseObject();
                responseObject.setResult(
                        ServerError.No_internet_connection.getCode(),
                        STLFacade.getContext().getString(R.string.alert_no_internet_connection));

                responseCallback.requestCallback(false, null, responseObject);
            }
            return;
        }

        // The privilege is sent as the request body as given, with every field the client
        // serializes, unlike the trimmed copy used by updatePrivilegeCallback.
        Call<ServerResponse<Privilege>> call = STLRetrofit.getClient().createPrivilege(url_privileges, STLFacade.authHeaders(), privilege);
        call.enqueue(new STLRCallback<Privilege>(responseCallback, "createPrivilegeCallback") {
            @Override
            public void onSuccess(Privilege obj, ResponseObject responseObject) {
                // A created grant is stored locally only on success. Nothing is written on
                // failure.
                PrivilegeDAO.createOrUpdate(obj);
                super.onSuccess(obj, responseObject);
            }

            @Override
            public void onFail(Privilege obj, ResponseObject responseObject) {
                if(responseCallback != null) {
                    responseObject.error_code = 1000;
                    responseCallback.requestCallback(false, obj, responseObject);
                }
            }

            @Override
            public void onRetry() {
                // The retry sends the same privilege object again, with whatever state it has at
                // that moment.
                Privilege.createPrivilegeCallback(privilege, responseCallback);
            }
        });
    }

    public static void activatePrivilegeCallback(final Context context, final String privilegeId, final String code, final UserRegistrationRef activationRef, final ResponseCallback<PrivilegeActivation> responseCallback) {
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        // A null or empty id or code ends the call with success false and both result and
        // ResponseObject null. The id is checked before the code.
        if(privilegeId == null || privilegeId.length() == 0){
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: privilegeId");
            if(responseCallback != null){
                responseCallback.requestCallback(false, null, null);
            }
            return;
        }

        if(code == null || code.length() == 0){
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: code");
            if(responseCallback != null){
                responseCallback.requestCallback(false, null, null);
            }
            return;
        }

        // This method checks connectivity against the context argument, while the request headers
        // still come from the facade.
        if(!ConnectivityUtils.connectionIsOn(context))
        {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if(responseCallback != null)
            {
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        String api_method = String.format(url_privilegesActivate, privilegeId);
        LogHelperFacade.d(TAG, "activatePrivilegeCallback with url: " + api_method);

        // When the caller supplies a registration ref, that same object receives the activation
        // code, so the caller's ref is modified. Otherwise a fresh ref carries only the code.
        UserRegistrationRef tempActivationRef = activationRef;
        if (tempActivationRef == null) {
            tempActivationRef = new UserRegistrationRef();
        }
        tempActivationRef.setActivation_code(code);

        Call<ServerResponse<PrivilegeActivation>> call = STLRetrofit.getClient().putPrivilegeActivation(api_method, STLFacade.authHeaders(), tempActivationRef);
        call.enqueue(new STLRCallback<PrivilegeActivation>(responseCallback, "activatePrivilegeCallback") {
            @Override
            public void onRetry() {
                // The retry passes the original activationRef, possibly null, so a new ref is
                // built again and the code written into it once more.
                Privilege.activatePrivilegeCallback(context, privilegeId, code, activationRef, responseCallback);
            }
        });
    }

    /**
     * A request that the server accepts is not stored locally. The result goes to the base
     * callback only.
     */
    public static void createPrivilegeRequestCallback(final Context context, final PrivilegeRequest params, final ResponseCallback<PrivilegeRequest> responseCallback) {
        if(!ConnectivityUtils.connectionIsOn(context))
        {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");
            if(responseCallback != null)
            {
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }
            return;
        }

        // Auth headers come straight from the facade singleton, since no local facade variable is
        // declared in this method.
        Call<ServerResponse<PrivilegeRequest>> call = STLRetrofit.getClient().createPrivilegeRequest(url_privilege_create_request, STLFacade.getInstance().authHeaders(), params);
        call.enqueue(new STLRCallback<PrivilegeRequest>(responseCallback, "createPrivilegeRequestCallback") {
            @Override
            public void onRetry() {
                Privilege.createPrivilegeRequestCallback(context, params, responseCallback);
            }
        });
    }

    public static void updatePrivilegeCallback(final Privilege privilege, final ResponseCallback<Privilege> responseCallback){
        // A missing id ends the call with success false and null result and response, before the
        // connectivity check. The id is needed to build the URL.
        if (privilege.realmGet$id() == null) {
            LogHelperFacade.e(TAG, "updatePrivilegeCallback: privilege ID not provided, aborting...");

            if (responseCallback != null) {
                responseCallback.requestCallback(false, null, null);
            }

            return;
        }

        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext())) {
            LogHelperFacade.w(TAG, "cannot call server, connection is turned off");

            if (responseCallback != null) {
                responseCallback.requestCallback(false, null, ResponseObject.buildConnectionError());
            }

            return;
        }

        // Only the trimmed copy made by the copy constructor is sent, so fields it skips (target,
        // actions, time constraints and others) are not part of the update body. The id travels in
        // the URL.
        final Privilege dto = new Privilege(privilege);
        String api_method = String.format(url_updatePrivileges, privilege.realmGet$id());

        // The log line uses the original object's toString, which leaves out password and
        // pin_code.
        LogHelperFacade.d(TAG, "updatePrivilegeCallback with url: "+api_method+", "+privilege.toString());
        Call<ServerResponse<Privilege>> call = STLRetrofit.getClient().putPrivilege(api_method, STLFacade.authHeaders(), dto);
        call.enqueue(new STLRCallback<Privilege>(responseCallback, "updatePrivilegeCallback") {
            @Override
            public void onSuccess(Privilege obj, ResponseObject responseObject) {
                PrivilegeDAO.createOrUpdate(obj);
                super.onSuccess(obj, responseObject);
            }

            @Override
            public void onRetry() {
                // The retry passes the original privilege, so the copy is rebuilt from its state
                // at retry time.
                Privilege.updatePrivilegeCallback(privilege, responseCallback);
            }
        });
    }

    public static void updateTimeConstraintsCallback(final String privilegeId, final TimeConstraints time_constraints, final ResponseCallback<Privilege> responseCallback){
        // A null id aborts with success false and null result and response. The logged text reuses
        // the update method's name.
        if (privilegeId == null) {
            LogHelperFacade.e(TAG, "updatePrivilegeCallback: privilege ID not provided, aborting...");

            if (responseCallback != null) {
                responseCallback.requestCallback(false, null, null);
            }

            return;
        }

        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();
        // This ConnectivityUtils overload also receives the callback. When it returns false, this
        // method returns without building a request or calling the callback itself.
        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext(), responseCallback)) { return; }

        String api_method = String.format(url_updatePrivileges, privilegeId);

        // Only the time constraints are wrapped into the request body. The rest of the grant is
        // not sent.
        TimeConstraintsRequest requestBody = new TimeConstraintsRequest();
        requestBody.time_constraints = time_constraints;

        Call<ServerResponse<Privilege>> call = STLRetrofit.getClient().putPrivilegeTimeConstraints(api_method, STLFacade.authHeaders(), requestBody);
        call.enqueue(new STLRCallback<Privilege>(responseCallback, "updateTimeConstraintsCallback") {
            @Override
            public void onSuccess(Privilege obj, ResponseObject responseObject) {
                // The returned grant is written to Realm. If the stored JSON string changes that
                // way, an in-memory time_constraints_cache on other instances is not touched.
                PrivilegeDAO.createOrUpdate(obj);
                super.onSuccess(obj, responseObject);
            }
        });
    }

    public static void deletePrivilegeCallback(final Context context, final Privilege privilege, final ResponseCallback<ResponseObject> responseCallback){
        // A null privilege fails with success false and null values. Otherwise the id overload
        // does the work.
        if (privilege == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: privilege is null");
            if(responseCallback != null){
                responseCallback.requestCallback(false, null, null);
            }
            return;
        }

        deletePrivilegeCallback(context, privilege.realmGet$id(), responseCallback);
    }

    /**
     * The call is a DELETE on "/privileges/<id>". It does not remove any local Realm copy, so that
     * is left to the caller or to later syncs.
     */
    public static void deletePrivilegeCallback(final Context context, final String id, final ResponseCallback<ResponseObject> responseCallback){
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        // A null id is reported as success false with null values before connectivity is checked.
        if (id == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: privilege id is null");
            if(responseCallback != null){
                responseCallback.requestCallback(false, null, null);
            }
            return;
        }

        if(!ConnectivityUtils.connectionIsOn(context, responseCallback)) { return; }

        String api_method = String.format(url_updatePrivileges, id);
        Call<ServerResponse<ResponseObject>> call = STLRetrofit.getClient().genericDeleteRequest(api_method, STLFacade.authHeaders());
        call.enqueue(new STLRCallback<ResponseObject>(responseCallback, "deletePrivilegeCallback") {
            @Override
            public void onRetry() {
                Privilege.deletePrivilegeCallback(context, id, responseCallback);
            }
        });
    }

    public static void destroyPrivilegeCallback(final String privilegeId, final ResponseCallback<Object> responseCallback) {
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext(), responseCallback)) { return; }

        // The id goes to the client method as a separate argument, not through a formatted path.
        // No local write or retry override follows.
        Call<ServerResponse<Object>> call = STLRetrofit.getClient().destroyPrivilege(STLFacade.authHeaders(), privilegeId);
        call.enqueue(new STLRCallback<Object>(responseCallback, "destroyPrivilegeCallback") {});
    }

    public static void restorePrivilegeCallback(final String privilegeId, final ResponseCallback<Privilege> responseCallback) {
        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();

        if(!ConnectivityUtils.connectionIsOn(STLFacade.getContext(), responseCallback)) { return; }

        // The restored grant is returned to the callback but is not written through PrivilegeDAO
        // here.
        Call<ServerResponse<Privilege>> call = STLRetrofit.getClient().restorePrivilege(STLFacade.authHeaders(), privilegeId);
        call.enqueue(new STLRCallback<Privilege>(responseCallback, "restorePrivilegeCallback") {});
    }

    // ************************************************************************************
    // METHODS

    public String getPurchaseType()
    {
        // A missing purchase type defaults to the sender value, so callers never receive null
        // here.
        if (realmGet$purchase_type() == null) { return PRIVILEGE_PURCHASE_TYPE_SENDER; }
        return realmGet$purchase_type();
    }

    public void setPurchaseType(String purchase_type)
    {
        realmSet$purchase_type(purchase_type);
    }

    /**
     * Returns the first check-in time, in the list order of the periods, that lies after the given
     * date. A period's check-in opens 1800 seconds before its begin time. Example: a period
     * beginning at 10:00 with now at 09:20 gives a threshold of 09:30, and 09:20 < 09:30, so 09:30
     * is returned. With now at 09:45 that period is skipped. The result is null without
     * constraints or without a later period.
     */
    public Date nextFutureCheckinDate(Date date, TimeZone tz)
    {
        // The date is converted to whole Unix seconds so it matches the seconds returned by
        // getBeginTime.
        long time_now_unix = date.getTime() / 1000;
        TimeConstraints time_constraints = getTimeConstraints();
        if (time_constraints == null) { return null; }

        if (time_constraints.periods.size() > 0)
        {
            for (Period period : time_constraints.periods)
            {
                long start_time_unix = period.getBeginTime(tz);
                // check-in opens 30 minutes before the period begins
                start_time_unix -= 30 * 60;

                if (time_now_unix < start_time_unix)
                {
                    Calendar calendar = Calendar.getInstance();
                    // Seconds are turned back into milliseconds, and the Calendar only wraps that
                    // instant as a Date.
                    calendar.setTimeInMillis(start_time_unix * 1000);
                    return calendar.getTime();
                }

            }
        }

        return null;
    }

    /**
     * Replaces the whole action list with a new one built from the given strings, keeping their
     * order and duplicates.
     */
    public void setActions(List<String> new_actions)
    {
        RealmList<RealmString> actions = new RealmList<>();
        for (String action : new_actions) {
            actions.add(new RealmString(action));
        }
        realmSet$actions(actions);
    }

    /**
     * Returns a new unmanaged list of plain strings. Editing it does not change the stored
     * actions.
     */
    public RealmList<String> getActions()
    {
        RealmList<String> actions = new RealmList<>();
        for (RealmString str : realmGet$actions()) {
            actions.add(str.getValue());
        }
        return actions;
    }

    /**
     * Calls equals on target_type, so target_type must be non-null. Only the exact value
     * "peripheral" matches.
     */
    public boolean isPeripheralTargetType()
    {
        String target_type = realmGet$target_type();
        String req_type = getTargetTypePeripheral();
        return target_type.equals(req_type);
    }

    /**
     * Same rule as the peripheral check, but matching "group".
     */
    public boolean isGroupTargetType()
    {
        String target_type = realmGet$target_type();
        String req_type = getTargetTypeGroup();
        return target_type.equals(req_type);
    }

    /**
     * An empty id, or one that parses to 0 or less, marks the grant as not yet created on the
     * server. For example, "" and "-1" give true and "15" gives false. The id must otherwise be
     * numeric, because Integer.valueOf throws for other text.
     */
    public boolean isNewPrivilege()
    {
        if (TextUtils.isEmpty(realmGet$id())) { return true; }

        if (Integer.valueOf(realmGet$id()) <= 0) { return true; }

        return false;
    }

    /**
     * Joins name and surname with a space when both are non-empty (for example "A" and "B" give "A
     * B"), returns whichever one exists, or returns "" when neither does.
     */
    public String getFullName() {
        String output = "";

        if ((!TextUtils.isEmpty(realmGet$user_name())) && (!TextUtils.isEmpty(realmGet$user_surname()))) {
            String format = "%s %s";
            output = String.format(Locale.getDefault(), format, realmGet$user_name(), realmGet$user_surname());
        } else if (!TextUtils.isEmpty(realmGet$user_name())) {
            output = realmGet$user_name();
        } else if (!TextUtils.isEmpty(realmGet$user_surname())) {
            output = realmGet$user_surname();
        }

        return output;
    }

    /**
     * Same pattern as getFullName: email and phone joined by ", " when both exist, else the one
     * present, else "".
     */
    public String getContacts() {
        String contacts_str = "";

        if ((!TextUtils.isEmpty(realmGet$user_email())) && (!TextUtils.isEmpty(realmGet$user_phone_number()))) {
            String format = "%s, %s";
            contacts_str = String.format(Locale.getDefault(), format, realmGet$user_email(), realmGet$user_phone_number());
        } else if (!TextUtils.isEmpty(realmGet$user_email())) {
            contacts_str = realmGet$user_email();
        } else if (!TextUtils.isEmpty(realmGet$user_phone_number())) {
            contacts_str = realmGet$user_phone_number();
        }

        return contacts_str;
    }

    /**
     * Decryption takes two steps: PinManager derives a PUK from a peripheral's btcode with no
     * cipher, then decrypts pin_code with that PUK using AES. Returns null when the target is
     * neither a peripheral nor a group, or when no PUK or peripheral is available.
     */
    public String getClearPinCode()
    {
        if (isPeripheralTargetType()) {
            Peripheral p = peripheral();
            if (p == null) { return null; }

            // If no PUK is known for this btcode, null is returned and no decryption is attempted.
            String pSuffixPUK = PinManager.getInstance().PUKForBtcode(p.getBtcode(), PinManager.CipherType.CipherTypeNone);
            if (pSuffixPUK == null) { return null; }

            String cypher = realmGet$pin_code();
            // For a peripheral target, the decrypted value is returned as it is, without the
            // length check applied to groups.
            String clearPin = PinManager.getInstance().decypherPINWithPUK(cypher, pSuffixPUK, PinManager.CipherType.CipherTypeAES);

            return clearPin;
        }

        if (isGroupTargetType()) {
            PeripheralGroup pGroup = peripheralGroup();
            if (pGroup == null) { return null; }

            // try each peripheral of the group until a PUK decrypts a usable pin
            for (PeripheralRef pRef : pGroup.getPeripherals()) {
                String pSuffixPUK = PinManager.getInstance().PUKForBtcode(pRef.getBtcode(), PinManager.CipherType.CipherTypeNone);
                if (pSuffixPUK == null) { continue; }
                String clearPin = PinManager.getInstance().decypherPINWithPUK(realmGet$pin_code(), pSuffixPUK, PinManager.CipherType.CipherTypeAES);

                if (!TextUtils.isEmpty(clearPin)) {
                    // A result shorter than four characters is treated as unusable, and the next
                    // peripheral's PUK is tried. Only when every peripheral fails does the method
                    // fall through to null.
                    if (clearPin.length() >= 4) {
                        return clearPin;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns "" instead of null when there is no pin or it cannot be decrypted. With
     * allow_suffix, "*" is appended: a clear pin "1234" becomes "1234*".
     */
    public String getKeypadPinCode(boolean allow_suffix) {
        // if we have a pin_code we can continue
        String pin_code = realmGet$pin_code();
        if (pin_code == null) { return ""; }

        String clear =  getClearPinCode();
        if (clear == null) { return ""; }

        return (allow_suffix) ? clear + "*" : clear;
    }

    /**
     * Resolves only single-peripheral targets. When target_field is "id", target_value is parsed
     * as an integer and compared with each cached peripheral's id in the facade. The "lot" and
     * "products_lot_tag" fields only log a warning, and like any other field they end in null.
     */
    public Peripheral peripheral() {
        if (!isPeripheralTargetType()) { return null; }

        // handle the peripheral if the target value is an id (a single peripheral)
        if (TARGET_FIELD_ID.equals(realmGet$target_field())) {
            // The value must be numeric text. Integer.valueOf throws NumberFormatException
            // otherwise.
            Integer peripheral_id = Integer.valueOf(realmGet$target_value());
            for (Peripheral peripheral : STLFacade.getInstance().getPeripherals()) {
                // Ids are compared with equals, so the boxed peripheral id must hold the same
                // value, not just be the same object.
                if (peripheral.getId().equals(peripheral_id)) { return peripheral; }
            }
        }
        // handle the peripherals if the target value is a lot field (we could have multiple peripherals)
        else if ("lot".equals(realmGet$target_field())) {
            LogHelperFacade.w(TAG, "lot field not implemented yet (should return array of peripherals)");
        }
        else if ("products_lot_tag".equals(realmGet$target_field())) {
            LogHelperFacade.w(TAG, "lot field not implemented yet (should return array of peripherals)");
        }

        return null;
    }

    /**
     * An "id" field is parsed and looked up by number, and a "tag" field is looked up by its text.
     * Any other field, or a non-group target, gives null.
     */
    public PeripheralGroup peripheralGroup() {
        if (!isGroupTargetType()) { return null; }

        // handle the group if the target value is an id (a single group)
        PeripheralGroup peripheral_group = null;
        if(TARGET_FIELD_ID.equals(realmGet$target_field())) {
            int peripheral_group_id = Integer.parseInt(realmGet$target_value());
            peripheral_group = STLFacade.getInstance().getPeripheralGroupWithId(peripheral_group_id);
        }
        else if("tag".equals(realmGet$target_field())) {
            peripheral_group = STLFacade.getInstance().getPeripheralGroupWithTag(realmGet$target_value());
        }

        return peripheral_group;
    }

    /**
     * Collects every cached peripheral whose received or sent grant list holds a grant with this
     * id. The contains check adds each peripheral at most once, even when it holds the grant in
     * both lists. A null id gives an empty list.
     */
    public List<Peripheral> getTargetingPeripherals()
    {
        List<Peripheral> peripherals_list = new ArrayList<Peripheral>();
        if(realmGet$id() == null) { return peripherals_list; }

        STLFacade STLFacade = com.torrevio.steel.network.STLFacade.getInstance();
        List<Peripheral> peripherals = STLFacade.getPeripherals();

        for(Peripheral peripheral : peripherals) {
            // A peripheral may report null lists, which are skipped rather than treated as empty.
            List<Privilege> available_privileges = peripheral.getPrivileges();

            if (available_privileges != null) {
                for (Privilege privilege : available_privileges) {
                    if (realmGet$id().equals(privilege.realmGet$id())) {
                        if (!peripherals_list.contains(peripheral)) {
                            peripherals_list.add(peripheral);
                        }
                    }
                }
            }

            List<Privilege> sent_privileges = peripheral.getSentPrivileges();

            if (sent_privileges != null) {
                for (Privilege privilege : sent_privileges) {
                    if (realmGet$id().equals(privilege.realmGet$id())) {
                        if(!peripherals_list.contains(peripheral)) {
                            peripherals_list.add(peripheral);
                        }
                    }
                }
            }
        }

        return peripherals_list;
    }

    /**
     * Null counts as enabled, so grants the server sent without this field stay usable in the app.
     * Only "1" or null give true; "0" gives false.
     */
    public boolean isAppEnabled()
    {
        if (realmGet$app_enabled() == null) { return true; }
        if (realmGet$app_enabled().equals("1")) { return true; }
        return false;
    }

    public String getAppEnabled() {
        return realmGet$app_enabled();
    }

    public void setAppEnabled(String app_enabled) {
        this.realmSet$app_enabled(app_enabled);
    }

    public boolean isAppInvitationAccepted() {
        // A user id on the grant means the invitee has an account linked, which this method treats
        // as the invitation being accepted.
        return (realmGet$user_id() != null);
    }

    public boolean iskeypadEnabled()
    {
        return (realmGet$pin_code_id() != null);
    }

    public boolean isBadgeEnabled()
    {
        return (realmGet$badge_id() != null);
    }

    public boolean isAccessoryEnabled()
    {
        // True when either a keypad pin id or a badge id is present.
        return (iskeypadEnabled() || isBadgeEnabled());
    }

    public boolean isOneTime() {
        // The null check comes first because unboxing a null one_time for the == comparison would
        // throw.
        return realmGet$one_time() != null && realmGet$one_time() == 1;
    }

    public Integer getOneTime() {
        return realmGet$one_time();
    }

    public void setOneTime(Integer one_time) {
        this.realmSet$one_time(one_time);
    }

    public boolean isSelfInvite() {
        // user_id is parsed as an integer and compared with sender_id. For example, user_id "7"
        // and sender_id 7 give true. Both must be non-null, and user_id must be numeric text or
        // Integer.valueOf throws.
        boolean is_self_invite = ( (realmGet$sender_id() != null) && (realmGet$user_id() != null) && (Integer.valueOf(realmGet$user_id()).equals(realmGet$sender_id())));
        return is_self_invite;
    }

    public boolean isPrivilegeGuest()
    {
        // Each role check returns false for a null tag and otherwise needs an exact,
        // case-sensitive match with the GroupTags value.
        if (realmGet$group_tag() == null) { return false; }
        return (realmGet$group_tag().equals(GroupTags.Guest.getValue()));
    }

    public boolean isPrivilegeOwner()
    {
        if (realmGet$group_tag() == null) { return false; }
        return (realmGet$group_tag().equals(GroupTags.Owner.getValue()));
    }

    public boolean isPrivilegeAdmin()
    {
        if (realmGet$group_tag() == null) { return false; }
        return (realmGet$group_tag().equals(GroupTags.Administrator.getValue()));
    }

    public boolean isPrivilegeSuperAdmin()
    {
        if (realmGet$group_tag() == null) { return false; }
        return (realmGet$group_tag().equals(GroupTags.SuperAdmin.getValue()));
    }

    public boolean isPrivilegeInstaller()
    {
        if (realmGet$group_tag() == null) { return false; }
        return (realmGet$group_tag().equals(GroupTags.Installer.getValue()));
    }

    public boolean isActive() {
        // Each status check calls equals on status, so status must be non-null. The check is by
        // value against the PrivilegeStatus code.
        return realmGet$status().equals(PrivilegeStatus.PrivilegeStatusActive.getValue());
    }

    public boolean isPending() {
        return realmGet$status().equals(PrivilegeStatus.PrivilegeStatusPending.getValue());
    }

    public boolean isPendingAcceptance() {
        return realmGet$status().equals(PrivilegeStatus.PrivilegeStatusPendingAcceptance.getValue());
    }

    public boolean isPendingReset() {
        return realmGet$status().equals(PrivilegeStatus.PrivilegeStatusPendingReset.getValue());
    }

    public boolean isDisabled() {
        return realmGet$status().equals(PrivilegeStatus.PrivilegeStatusDisabled.getValue());
    }

    public boolean isConfirmRequired() {
        return (realmGet$confirm_required() != null) && (realmGet$confirm_required().equals("1"));
    }

    public boolean isEnabledForDate(Date date)
    {
        // Wraps the Date in a date4j DateTime and passes no timezone, so the range check below
        // uses the default timezone path.
        return isEnabledForDate(new DateTime(date), null);
    }

    public boolean isEnabledForDate(DateTime dateTimePeripheral, String timezone) {
        // No constraints, or empty ones, mean the grant is usable at any time.
        boolean output = true;
        TimeConstraints time_constraints = getTimeConstraints(); // get Privilege constraints
        if (time_constraints == null || time_constraints.isEmpty()) { return output; }

        TimeZone tz = null;
        if (!TextUtils.isEmpty(timezone)) {
            // valid ID
            tz = TimeZone.getTimeZone(timezone);
            if (tz != null) {
                time_constraints.setTimeZone(timezone); // set the available timezone before using it in the methods
            }
        }

        // FIND THE LIMIT FOR THE SELECTED DATE
        TimeRange tr = time_constraints.getTimeLimitForDay(dateTimePeripheral.getDay(), dateTimePeripheral.getMonth(), dateTimePeripheral.getYear());
        // A day with no range blocks access. A range marked full allows the whole day without
        // comparing times.
        if (tr == null) { return false; }
        if (tr.isFull()) { return true; }

        // COMPARE
        DateTime toTime = time_constraints.getEndDateTime(dateTimePeripheral, tr);
        // The tested instant uses the given timezone when one was set. Both bounds are inclusive.
        // For example, with a 09:00–18:00 range, 18:00 passes and 18:01 fails.
        long needle;
        if (tz != null) {
            needle = dateTimePeripheral.getMilliseconds(tz);
        }
        else {
            needle = dateTimePeripheral.getMilliseconds();
        }
        long lowerLimit = getFromTime(dateTimePeripheral);
        long upperLimit = toTime.getMilliseconds();
        if ((needle < lowerLimit) || (needle > upperLimit)) {
            return false;
        }

        return true;
    }

    /**
     * Finds the day's range again and returns the start of that range in milliseconds, or 0 when
     * the day has none. Constraints must be non-null here, since getTimeConstraints() is
     * dereferenced directly.
     */
    public long getFromTime(DateTime dateTimePeripheral) {
        TimeRange tr = getTimeConstraints().getTimeLimitForDay(dateTimePeripheral.getDay(), dateTimePeripheral.getMonth(), dateTimePeripheral.getYear());
        if (tr == null) { return 0; }
        DateTime fromTime = getTimeConstraints().getBeginDateTime(dateTimePeripheral, tr);
        return fromTime.getMilliseconds();
    }

    /**
     * Orders by user_name, ignoring case. A null other gives 0. A null user_name on this side
     * throws inside the try, which is logged and also gives 0, so such grants compare as equal to
     * everything.
     */
    @Override public int compareTo(Privilege other) {
        if (other == null) { return 0; }
        try {
            return realmGet$user_name().compareToIgnoreCase(other.realmGet$user_name());
        } catch (Exception e) {
            Log.e(TAG, "ILLEGAL COMPARE TO", e);
        }
        return 0;
    }

    public CanResult can(String action) {
        // Delegates with a null constraint.
        return can(action, null);
    }

    /**
     * A grant that is not active refuses every action. An active one allows only actions listed
     * exactly, case included, in its actions. Entries with a null value are skipped, and the
     * result always carries this grant.
     */
    public CanResult can(String action, Constraint constraint) {
        if (realmGet$status() == null || realmGet$status() != PrivilegeStatus.PrivilegeStatusActive.getValue()) {
            return new CanResult(false, this);
        }

        for (RealmString action_str : realmGet$actions()) {
            if (action_str.getValue() != null && action_str.getValue().equals(action)) {
                return new CanResult(true, this);
            }
        }

        return new CanResult(false, this);
    }

    @Override
    public String toString() {
        // Leaves out password, pin_code and the target fields. This is the text
        // updatePrivilegeCallback writes to the log.
        return "Privilege{" +
                "id='" + realmGet$id() + '\'' +
                ", status='" + realmGet$status() + '\'' +
                ", user_name='" + realmGet$user_name() + '\'' +
                ", user_surname='" + realmGet$user_surname() + '\'' +
                ", user_email='" + realmGet$user_email() + '\'' +
                ", user_phone_number='" + realmGet$user_phone_number() + '\'' +
                ", actions=" + realmGet$actions() +
                ", group_tag='" + realmGet$group_tag() + '\'' +
                ", pin_code_id='" + realmGet$pin_code_id() + '\'' +
                ", badge_id='" + realmGet$badge_id() + '\'' +
                ", confirm_required='" + realmGet$confirm_required() + '\'' +
                ", insert_time=" + realmGet$insert_time() +
                '}';
    }

    // ************************************************************************************
    // GETTERS & SETTERS

    public String getId() { return realmGet$id(); } public void setId(String id) { realmSet$id(id); }

    public String getBtcode() { return realmGet$btcode(); } public void setBtcode(String btcode) { realmSet$btcode(btcode); }

    public String getUserId() { return realmGet$user_id(); } public void setUserId(String user_id) { realmSet$user_id(user_id); }

    public Integer getStatus() { return realmGet$status(); } public void setStatus(Integer status) { realmSet$status(status); }

    public String getName() { return realmGet$name(); }

    public String getDesc() { return realmGet$desc(); }

    public Integer getDeleteTime() { return realmGet$delete_time(); }
    
    public String getUserName() { return realmGet$user_name(); } public void setUserName(String user_name) { realmSet$user_name(user_name); }

    public String getUserSurname() { return realmGet$user_surname(); } public void setUserSurname(String user_surname) { realmSet$user_surname(user_surname); }

    public String getUserEmail() { return realmGet$user_email(); } public void setUserEmail(String user_email) { realmSet$user_email(user_email); }

    /**
     * Adds a leading "+" when it is missing. For example, "39123" becomes "+39123" and "+39123"
     * stays as it is. A null number stays null.
     */
    public String getFormattedUserPhoneNumber() {
        String starter = "+";

        String phone = realmGet$user_phone_number();
        if (phone == null) { return null; }

        if (!phone.startsWith(starter)) {
            phone = starter + phone;
        }

        return phone;
    }

    public String getUserPhoneNumber() { return realmGet$user_phone_number(); } public void setUserPhoneNumber(String user_phone_number) { realmSet$user_phone_number(user_phone_number); }

    public String getConfirmRequired() { return realmGet$confirm_required(); } public void setConfirmRequired(String confirm_required) { realmSet$confirm_required(confirm_required); }

    public String getGroupTag() { return realmGet$group_tag(); } public void setGroupTag(String group_tag) { realmSet$group_tag(group_tag); }

    public String getTargetField() { return realmGet$target_field(); } public void setTargetField(String target_field) { realmSet$target_field(target_field); }

    public String getTargetValue() { return realmGet$target_value(); } public void setTargetValue(String target_value) { realmSet$target_value(target_value); }

    public String getTargetType() { return realmGet$target_type(); } public void setTargetType(String target_type) { realmSet$target_type(target_type); }

    public Integer getCouponId() { return realmGet$coupon_id(); } public void setCouponId(Integer coupon_id) { realmSet$coupon_id(coupon_id); }

    public Coupon getCoupon() { return realmGet$coupon(); } public void setCoupon(Coupon coupon) { realmSet$coupon(coupon); }

    public Integer getSenderId() { return realmGet$sender_id(); }
    public void setMetadata(String item) { realmSet$metadata(item); }
    public String getMetadata() { return realmGet$metadata(); }
    public void setSenderId(Integer sender_id) { realmSet$sender_id(sender_id); }

    public Sender getSender() { return realmGet$sender(); } public void setSender(Sender sender) { realmSet$sender(sender); }

    /**
     * Parses the JSON with the shared Gson instance on first use and reuses the result after that.
     * A null JSON string parses to null, which is not cached, so the next call tries again.
     */
    public TimeConstraints getTimeConstraints() {
        if (time_constraints_cache == null) {
            String json_time_constraints = realmGet$time_constraints();
            time_constraints_cache = STLFacade.gson.fromJson(json_time_constraints, TimeConstraints.class);
            return time_constraints_cache;
        } else {
            return time_constraints_cache;
        }
    }

    /**
     * Writes only the JSON field and leaves time_constraints_cache untouched.
     */
    public void setTimeConstraints(String time_constraints) { realmSet$time_constraints(time_constraints);  }
    /**
     * Updates the in-memory cache, serializes the same object to JSON, and hands it to the DAO
     * keyed by this grant's id, so the id must already be set.
     */
    public void storeTimeConstraints(TimeConstraints time_constraints)
    {
        time_constraints_cache = time_constraints;
        String time_constraints_json = STLFacade.gson.toJson(time_constraints, TimeConstraints.class);
        PrivilegeDAO.storeTimeConstraints(realmGet$id(), time_constraints_json);
    }

    public Integer getExpireTime() { return realmGet$expire_time(); } public void setExpireTime(Integer value) { realmSet$expire_time(value); }

    public Long getInsertTime() { return realmGet$insert_time();  } public void setInsertTime(Long insert_time) { realmSet$insert_time(insert_time); }

    public Long getLastUsageTime() { return realmGet$last_usage_time(); } public void setLastUsageTime(Long last_usage_time) { realmSet$last_usage_time(last_usage_time); }

    public Long getInviteExpireTime() { return realmGet$invite_expire_time(); } public void setInviteExpireTime(Long invite_expire_time) { realmSet$invite_expire_time(invite_expire_time); }
    
    public Integer getGenerateCoupon() { return realmGet$generate_coupon(); } public void setGenerateCoupon(Integer generate_coupon) { realmSet$generate_coupon(generate_coupon); }
    
    public Integer getGenerateKeypadPin() { return realmGet$generate_keypad_pin(); } public void setGenerateKeypadPin(Integer generate_keypad_pin) { realmSet$generate_keypad_pin(generate_keypad_pin); }

    public Integer getGenerateActivationLink() { return realmGet$generate_activation_link(); } 
    public void setGenerateActivationLink(Integer generate_activation_link) { realmSet$generate_activation_link(generate_activation_link); }

    public String getActivationLink() { return realmGet$activation_link(); } public void setActivationLink(String activation_link) { realmSet$activation_link(activation_link); }

    public String getPassword() { return realmGet$password(); } public void setPassword(String password) { realmSet$password(password); }

    public String getPinCode() { return realmGet$pin_code(); } public void setPinCode(String pin_code) { realmSet$pin_code(pin_code); }

    public String getPinCodeId() { return realmGet$pin_code_id(); } public void setPinCodeId(String pin_code_id) { realmSet$pin_code_id(pin_code_id); }

    public PinCode getKeypadPinCode() { return realmGet$keypad_pin_code(); } public void setKeypadPinCode(PinCode keypad_pin_code) { realmSet$keypad_pin_code(keypad_pin_code); }

    public String getBadgeId() { return realmGet$badge_id(); } public void setBadgeId(String badge_id) { realmSet$badge_id(badge_id); }

    public Badge getBadge() { return realmGet$badge();  } public void setBadge(Badge badge) { realmSet$badge(badge); }

    public Integer getDisablePush() { return realmGet$disable_push(); } public void setDisablePush(Integer disable_push) { realmSet$disable_push(disable_push); }

    public PrivilegeOption getPrivilegeOption() { return realmGet$privilege_option(); } public void setPrivilegeOption(PrivilegeOption privilege_option) { realmSet$privilege_option(privilege_option); }

    public Long getLastRequestTime() { return realmGet$last_request_time(); } public void setLastRequestTime(Long last_request_time) { realmSet$last_request_time(last_request_time); }

    public Integer getCheckOnly() { return realmGet$check_only(); } public void setCheckOnly(Integer check_only) { realmSet$check_only(check_only); }

    public Integer getModifiedTime() { return realmGet$modified_time(); } public void setModifiedTime(Integer modified_time) { realmSet$modified_time(modified_time); }

    public AirbnbReservation getAirbnbReservation() { return realmGet$airbnb_reservation(); } public void setAirbnbReservation(AirbnbReservation airbnb_reservation) { realmSet$airbnb_reservation(airbnb_reservation); }

    /**
     * A grant counts as received when the current user's id equals user_id. With any of the user,
     * the user's id or user_id missing, the result is false.
     */
    public boolean isReceived()
    {
        boolean received = false;

        User user = STLFacade.getInstance().getUser();

        if(user != null && user.realmGet$id() != null && realmGet$user_id() != null)
            received = user.realmGet$id().equals(realmGet$user_id());

        return received;
    }

    /**
     * The opposite test to isReceived, under the same null guard, so both return false when an id
     * is missing.
     */
    public boolean isSent()
    {
        boolean sent = false;

        User user = STLFacade.getInstance().getUser();

        if(user != null && user.realmGet$id() != null && realmGet$user_id() != null)
            sent = !user.realmGet$id().equals(realmGet$user_id());

        return sent;
    }

    /**
     * Static accessors for the target constants, used by the target-type checks above.
     */
    public static String getTargetFieldId() { return TARGET_FIELD_ID; }

    public static String getTargetTypeGroup() { return TARGET_TYPE_GROUP; }

    public static String getTargetTypePeripheral() { return TARGET_TYPE_PERIPHERAL; }

    /**
     * The realmGet$ methods return the plain Java fields. For a managed object, the Realm proxy
     * overrides them to read from the database instead.
     */
    @Override
    public RealmList<RealmString> realmGet$actions() {
        return actions;
    }

    @Override
    public String realmGet$activation_link() {
        return activation_link;
    }

    @Override
    public AirbnbReservation realmGet$airbnb_reservation() {
        return airbnb_reservation;
    }

    @Override
    public String realmGet$app_enabled() {
        return app_enabled;
    }

    @Override
    public Badge realmGet$badge() {
        return badge;
    }

    @Override
    public String realmGet$badge_id() {
        return badge_id;
    }

    @Override
    public String realmGet$btcode() {
        return btcode;
    }

    @Override
    public Integer realmGet$check_only() {
        return check_only;
    }

    @Override
    public String realmGet$confirm_required() {
        return confirm_required;
    }

    @Override
    public Coupon realmGet$coupon() {
        return coupon;
    }

    @Override
    public Integer realmGet$coupon_id() {
        return coupon_id;
    }

    @Override
    public Integer realmGet$delete_time() {
        return delete_time;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public Integer realmGet$disable_push() {
        return disable_push;
    }

    @Override
    public Integer realmGet$expire_time() {
        return expire_time;
    }

    @Override
    public Integer realmGet$generate_activation_link() {
        return generate_activation_link;
    }

    @Override
    public Integer realmGet$generate_coupon() {
        return generate_coupon;
    }

    @Override
    public Integer realmGet$generate_keypad_pin() {
        return generate_keypad_pin;
    }

    @Override
    public String realmGet$group_tag() {
        return group_tag;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$insert_time() {
        return insert_time;
    }

    @Override
    public String realmGet$international_phone_number() {
        return international_phone_number;
    }

    @Override
    public Long realmGet$invite_expire_time() {
        return invite_expire_time;
    }

    @Override
    public boolean realmGet$isBeingSaved() {
        return isBeingSaved;
    }

    @Override
    public PinCode realmGet$keypad_pin_code() {
        return keypad_pin_code;
    }

    @Override
    public Long realmGet$last_request_time() {
        return last_request_time;
    }

    @Override
    public Long realmGet$last_usage_time() {
        return last_usage_time;
    }

    @Override
    public String realmGet$metadata() {
        return metadata;
    }

    @Override
    public Integer realmGet$modified_time() {
        return modified_time;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$one_time() {
        return one_time;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$pin_code() {
        return pin_code;
    }

    @Override
    public String realmGet$pin_code_id() {
        return pin_code_id;
    }

    @Override
    public PrivilegeOption realmGet$privilege_option() {
        return privilege_option;
    }

    @Override
    public String realmGet$purchase_type() {
        return purchase_type;
    }

    @Override
    public Sender realmGet$sender() {
        return sender;
    }

    @Override
    public Integer realmGet$sender_id() {
        return sender_id;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$target_field() {
        return target_field;
    }

    @Override
    public String realmGet$target_type() {
        return target_type;
    }

    @Override
    public String realmGet$target_value() {
        return target_value;
    }

    @Override
    public String realmGet$time_constraints() {
        return time_constraints;
    }

    @Override
    public String realmGet$user_email() {
        return user_email;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public String realmGet$user_phone_number() {
        return user_phone_number;
    }

    @Override
    public String realmGet$user_surname() {
        return user_surname;
    }

    /**
     * The realmSet$ methods assign the plain Java fields. On a managed object, the proxy overrides
     * them to write to Realm, which normally needs an open write transaction.
     */
    @Override
    public void realmSet$actions(RealmList<RealmString> value) {
        this.actions = value;
    }

    @Override
    public void realmSet$activation_link(String value) {
        this.activation_link = value;
    }

    @Override
    public void realmSet$airbnb_reservation(AirbnbReservation value) {
        this.airbnb_reservation = value;
    }

    @Override
    public void realmSet$app_enabled(String value) {
        this.app_enabled = value;
    }

    @Override
    public void realmSet$badge(Badge value) {
        this.badge = value;
    }

    @Override
    public void realmSet$badge_id(String value) {
        this.badge_id = value;
    }

    @Override
    public void realmSet$btcode(String value) {
        this.btcode = value;
    }

    @Override
    public void realmSet$check_only(Integer value) {
        this.check_only = value;
    }

    @Override
    public void realmSet$confirm_required(String value) {
        this.confirm_required = value;
    }

    @Override
    public void realmSet$coupon(Coupon value) {
        this.coupon = value;
    }

    @Override
    public void realmSet$coupon_id(Integer value) {
        this.coupon_id = value;
    }

    @Override
    public void realmSet$delete_time(Integer value) {
        this.delete_time = value;
    }

    @Override
    public void realmSet$desc(String value) {
        this.desc = value;
    }

    @Override
    public void realmSet$disable_push(Integer value) {
        this.disable_push = value;
    }

    @Override
    public void realmSet$expire_time(Integer value) {
        this.expire_time = value;
    }

    @Override
    public void realmSet$generate_activation_link(Integer value) {
        this.generate_activation_link = value;
    }

    @Override
    public void realmSet$generate_coupon(Integer value) {
        this.generate_coupon = value;
    }

    @Override
    public void realmSet$generate_keypad_pin(Integer value) {
        this.generate_keypad_pin = value;
    }

    @Override
    public void realmSet$group_tag(String value) {
        this.group_tag = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$insert_time(Long value) {
        this.insert_time = value;
    }

    @Override
    public void realmSet$international_phone_number(String value) {
        this.international_phone_number = value;
    }

    @Override
    public void realmSet$invite_expire_time(Long value) {
        this.invite_expire_time = value;
    }

    @Override
    public void realmSet$isBeingSaved(boolean value) {
        this.isBeingSaved = value;
    }

    @Override
    public void realmSet$keypad_pin_code(PinCode value) {
        this.keypad_pin_code = value;
    }

    @Override
    public void realmSet$last_request_time(Long value) {
        this.last_request_time = value;
    }

    @Override
    public void realmSet$last_usage_time(Long value) {
        this.last_usage_time = value;
    }

    @Override
    public void realmSet$metadata(String value) {
        this.metadata = value;
    }

    @Override
    public void realmSet$modified_time(Integer value) {
        this.modified_time = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$one_time(Integer value) {
        this.one_time = value;
    }

    @Override
    public void realmSet$password(String value) {
        this.password = value;
    }

    @Override
    public void realmSet$pin_code(String value) {
        this.pin_code = value;
    }

    @Override
    public void realmSet$pin_code_id(String value) {
        this.pin_code_id = value;
    }

    @Override
    public void realmSet$privilege_option(PrivilegeOption value) {
        this.privilege_option = value;
    }

    @Override
    public void realmSet$purchase_type(String value) {
        this.purchase_type = value;
    }

    @Override
    public void realmSet$sender(Sender value) {
        this.sender = value;
    }

    @Override
    public void realmSet$sender_id(Integer value) {
        this.sender_id = value;
    }

    @Override
    public void realmSet$status(Integer value) {
        this.status = value;
    }

    @Override
    public void realmSet$target_field(String value) {
        this.target_field = value;
    }

    @Override
    public void realmSet$target_type(String value) {
        this.target_type = value;
    }

    @Override
    public void realmSet$target_value(String value) {
        this.target_value = value;
    }

    @Override
    public void realmSet$time_constraints(String value) {
        this.time_constraints = value;
    }

    @Override
    public void realmSet$user_email(String value) {
        this.user_email = value;
    }

    @Override
    public void realmSet$user_id(String value) {
        this.user_id = value;
    }

    @Override
    public void realmSet$user_name(String value) {
        this.user_name = value;
    }

    @Override
    public void realmSet$user_phone_number(String value) {
        this.user_phone_number = value;
    }

    @Override
    public void realmSet$user_surname(String value) {
        this.user_surname = value;
    }
}
