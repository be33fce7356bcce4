/*
 * Models a group of peripherals as a Realm-persisted record and carries the REST calls that
 * create, update, list, fetch and delete such groups and manage their scan-to-open (QR)
 * configurations. Each network method first checks connectivity through the shared STLFacade and
 * stops early when offline. Otherwise it enqueues a Retrofit call whose STLRCallback writes the
 * server result into local storage (PeripheralGroupDAO or the facade's group cache) before the
 * base onSuccess runs; five of them re-issue the same request from onRetry. The group stores only
 * PeripheralRef entries, so capability and permission queries resolve each ref to a stored
 * Peripheral and combine the per-peripheral answers. Privileges are split into those the session
 * user received and those it sent, and group_tags is rebuilt from the received ones by
 * reloadGroupTags.
 */
package com.torrevio.steel.network.models;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.GroupTags;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.generic.STLRCallback;
import com.torrevio.steel.network.generic.STLRetrofit;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.request.QrConfigurationRequest;
import com.torrevio.steel.utilities.ConnectivityUtils;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;

/**
 * Realm entity that is also the server payload for group endpoints; natural ordering is by display
 * name, ignoring case.
 */
public class PeripheralGroup extends RealmObject implements PeripheralBaseModel, Comparable<PeripheralGroup> {
    private static final String TAG_NAME = PeripheralGroup.class.getSimpleName();
    
    /**
     * Relative endpoint paths; the index form is filled with a group id, so id 42 gives
     * "/peripherals_groups/42".
     */
    private static final String url_peripheral_groups = "/peripherals_groups";
    private static final String url_peripheral_group_index = url_peripheral_groups + "/%s";

    /**
     * Distinct group_tag values drawn from privileges; the isPrivilege* checks read this list, so
     * it is stale until reloadGroupTags runs after privileges change.
     */
    protected RealmList<String> group_tags;
    @PrimaryKey
    protected Integer id;
    @Index
    protected String name;
    protected Integer status; // -1 means deleted
    @Index
    protected String tag;
    protected RealmList<ScanToOpen> qrcodes;
    protected int user_id;
    /**
     * Privileges the session user received for this group; replacePrivilege adds here when a
     * privilege's user_id matches the session user.
     */
    protected RealmList<Privilege> privileges = null;
    /**
     * Privileges the session user sent to others; replacePrivilege adds here when a privilege's
     * sender_id matches the session user.
     */
    protected RealmList<Privilege> sent_privileges;
    /**
     * References by btcode only; full Peripheral records are looked up on demand, so a ref can
     * point at a peripheral not stored locally.
     */
    protected RealmList<PeripheralRef> peripherals;
    /**
     * Paging values as they arrive with the group data; nothing in this class reads them except
     * their getters.
     */
    protected int page;
    protected int page_size;

    /**
     * Indexed so stored groups can be queried by this flag; it is a boxed Boolean and starts out
     * null.
     */
    @Index
    private Boolean isBeingSaved;
    public void setBeingSaved(Boolean nb) { isBeingSaved = nb; }
    /**
     * The stored Boolean is unboxed here, so setBeingSaved must have given it a value before this
     * is read.
     */
    public boolean isBeingSaved() { return isBeingSaved; }

    /**
     * True as soon as any QR configuration is of the semi-auto type; no configurations, or a null
     * list, gives false.
     */
    public boolean hasSemiAutoConfiguration() {
        if (getQrcodes() == null) return false;

        for (ScanToOpen qrcodeConfiguration : getQrcodes()) {
            if (qrcodeConfiguration.isTypeSemiAuto()) {
                return true;
            }
        }

        return false;
    }

    /**
     * POSTs a new group. A null params object or no connection ends the request before any network
     * call, and the callback (when given) receives failure. The account password is copied into
     * params before sending, so the caller does not set it.
     */
    public static void createPeripheralGroupCallback(final PeripheralGroupUpdateParams params, final ResponseCallback<PeripheralGroup> callback) {
        if (params == null) {
            LogHelperFacade.e(TAG_NAME, "ILLEGAL ARGUMENT: params");
            if (callback != null) callback.requestCallback(false, null, null);
            return;
        }

        final STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        // Written into the caller's params object, so the same object carries the password on a
        // retry too.
        params.password = facade.getAccountPassword();

        Call<ServerResponse<PeripheralGroup>> call = STLRetrofit.getClient().postPeripheralGroup(url_peripheral_groups, facade.authHeaders(), params);
        call.enqueue(new STLRCallback<PeripheralGroup>(callback, "createPeripheralGroupCallback") {
            @Override
            public void onSuccess(PeripheralGroup object, ResponseObject responseObject) {
                // The created group is persisted before the base onSuccess runs, so code reacting
                // to the callback already finds it in PeripheralGroupDAO.
                PeripheralGroupDAO.createOrUpdate(object);
                super.onSuccess(object, responseObject);
            }

            // Retries by calling the whole method again with the same params and callback, which
            // repeats the connectivity check and password copy.
            @Override
            public void onRetry() {
                createPeripheralGroupCallback(params, callback);
            }
        });

    }

    /**
     * Convenience overload that targets this group's own id, turned into a string for the URL.
     */
    public void updatePeripheralGroupCallback(final PeripheralGroupUpdateParams peripheralGroupUpdateParams,
                                              final ResponseCallback<PeripheralGroup> callback) {
        updatePeripheralGroupCallback(String.valueOf(this.id), peripheralGroupUpdateParams, callback);
    }

    /**
     * PUTs changes to the group named by peripheralGroupId with the same null, connectivity and
     * password steps as creation; the reply goes through the facade's group cache instead of
     * straight into the DAO.
     */
    public static void updatePeripheralGroupCallback(final String peripheralGroupId,
                                                     final PeripheralGroupUpdateParams peripheralGroupUpdateParams,
                                                     final ResponseCallback<PeripheralGroup> callback) {
        if (peripheralGroupUpdateParams == null) {
            LogHelperFacade.e(TAG_NAME, "ILLEGAL ARGUMENT: peripheralGroupUpdateParams");
            if (callback != null) callback.requestCallback(false, null, null);
            return;
        }

        final STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        peripheralGroupUpdateParams.password = facade.getAccountPassword();

        // The id is inserted as given, so "42" yields "/peripherals_groups/42".
        String url = String.format(url_peripheral_group_index, peripheralGroupId);

        Call<ServerResponse<PeripheralGroup>> call = STLRetrofit.getClient().putPeripheralGroup(url, facade.authHeaders(), peripheralGroupUpdateParams);
        call.enqueue(new STLRCallback<PeripheralGroup>(callback, "updatePeripheralGroupCallback") {
            @Override
            public void onSuccess(PeripheralGroup object, ResponseObject responseObject) {
                // The updated group refreshes the facade cache before the caller is notified,
                // keeping cache and callback in step.
                facade.updatePeripheralGroupCache(object, true);
                super.onSuccess(object, responseObject);
            }

            @Override
            public void onRetry() {
                updatePeripheralGroupCallback(peripheralGroupId, peripheralGroupUpdateParams, callback);
            }
        });
    }

    /**
     * Full list fetch: edit time 0 forces the branch that wipes and rewrites the local cache.
     */
    public static void getPeripheralGroupsCallback(final ResponseCallback<PeripheralGroups> callback) {
        getPeripheralGroupsWithEditTimeCallback(0, true, null, callback);
    }

    /**
     * Full list fetch with extra query options; still wipes and rewrites the cache on success.
     */
    public static void getPeripheralGroupsWithOptionsCallback(HashMap<String, Object> options, final ResponseCallback<PeripheralGroups> callback) {
        getPeripheralGroupsWithEditTimeCallback(0, true, options, callback);
    }

    /**
     * Incremental fetch when editTime is positive; the cache is written but nothing is deleted.
     */
    public static void getPeripheralGroupsWithEditTimeCallback(final long editTime, final ResponseCallback<PeripheralGroups> callback) {
        getPeripheralGroupsWithEditTimeCallback(editTime, true, null, callback);
    }

    /**
     * Core list fetch shared by the overloads above. The edit time and options become query
     * parameters, the reply optionally replaces or merges into the local store, and an in-app
     * broadcast tells listeners the group list changed.
     */
    public static void getPeripheralGroupsWithEditTimeCallback(final long editTime, final boolean writeCache, final HashMap<String, Object> options, final ResponseCallback<PeripheralGroups> callback) {
        STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        // edit_time is sent only when positive; 0 or a negative value means no filter and
        // therefore a full list.
        HashMap<String, Object> parameters = new HashMap<>();
        if (editTime > 0)
            parameters.put("edit_time",editTime);

        // Options are merged after edit_time, so an "edit_time" key in options overrides the
        // editTime argument.
        if(options != null)
            parameters.putAll(options);

        // The facade turns the path and parameter map into the full GET URL, which is then passed
        // to Retrofit as is.
        final String url = facade.generateGetUrl(url_peripheral_groups, parameters);

        LogHelperFacade.d(TAG_NAME, "getPeripheralGroupsCallback with url: " + url);

        Call<ServerResponse<PeripheralGroups>> call = STLRetrofit.getClient().getPeripheralGroups(url, facade.authHeaders());
        call.enqueue(new STLRCallback<PeripheralGroups>(callback, "getPeripheralGroupsCallback") {
            @Override
            public void onSuccess(PeripheralGroups object, ResponseObject responseObject) {
                // When writeCache is set, a full fetch (editTime 0 or less) clears every stored group before writing the
                // list it gets back, so groups that are gone on the server also vanish locally. An
                // incremental fetch only upserts, so groups missing from its reply are kept.
                if (writeCache) {
                    if (editTime <= 0)
                        PeripheralGroupDAO.deleteAll();
                    PeripheralGroupDAO.createOrUpdate(object.getList());
                }

                // notify listeners inside this app
                Context context = facade.getContext();
                if (context != null) {
                    String localBroadcastName = "kFacadePeripheralGroupUpdatedNotification";
                    Intent intent = new Intent(localBroadcastName);
                    // Limiting the intent to this app's package keeps the notification from
                    // reaching other apps.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }

                // The broadcast is sent whether or not writeCache was set, and before the base
                // onSuccess runs.
                super.onSuccess(object, responseObject);
            }

            @Override
            public void onRetry() {
                getPeripheralGroupsWithEditTimeCallback(editTime, writeCache, options, callback);
            }
        });

    }

    /**
     * GETs one group by id. An empty or null id fails right away; the reply refreshes the facade
     * cache and triggers the same group-updated broadcast as the list fetch.
     */
    public static void getPeripheralGroupCallback(final String id, final ResponseCallback<PeripheralGroup> callback) {
        if (id == null || id.length() == 0) {
            LogHelperFacade.e(TAG_NAME, "ILLEGAL ARGUMENT: id");
            if (callback != null) callback.requestCallback(false, null, null);
            return;
        }

        final STLFacade facade = STLFacade.getInstance();

        // Unlike the other calls, the callback is handed to the connectivity check and is not
        // invoked here when offline.
        if (!ConnectivityUtils.connectionIsOn(facade.getContext(), callback)) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            return;
        }

        String url = String.format(url_peripheral_group_index, id);

        LogHelperFacade.d(TAG_NAME, "getPeripheralGroupCallback with url: " + url);

        Call<ServerResponse<PeripheralGroup>> call = STLRetrofit.getClient().getPeripheralGroup(url, facade.authHeaders());
        call.enqueue(new STLRCallback<PeripheralGroup>(callback, "getPeripheralGroupCallback") {
            @Override
            public void onSuccess(PeripheralGroup object, ResponseObject responseObject) {
                // Cache update happens first so broadcast receivers and the callback see the
                // fetched group.
                facade.updatePeripheralGroupCache(object, true);

                Context context = facade.getContext();
                if (context != null) {
                    String localBroadcastName = "kFacadePeripheralGroupUpdatedNotification";
                    Intent intent = new Intent(localBroadcastName);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }

                super.onSuccess(object, responseObject);
            }

            @Override
            public void onRetry() {
                getPeripheralGroupCallback(id, callback);
            }
        });
    }

    /**
     * DELETEs the group with the given id and, on success, removes it from local storage.
     */
    public static void deletePeripheralGroupCallback(final String id, final ResponseCallback<PeripheralGroup> callback) {
        STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null) callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        String url = String.format(url_peripheral_group_index, id);

        LogHelperFacade.d(TAG_NAME, "deletePeripheralGroupCallback with url: " + url);

        Call<ServerResponse<PeripheralGroup>> call = STLRetrofit.getClient().deletePeripheralGroup(url, facade.authHeaders());
        call.enqueue(new STLRCallback<PeripheralGroup>(callback, "deletePeripheralGroupCallback") {
            @Override
            public void onSuccess(PeripheralGroup object, ResponseObject responseObject) {
                // Here the base onSuccess runs before the local delete, so callback code still
                // finds the group in PeripheralGroupDAO.
                super.onSuccess(object, responseObject);
                // The local delete parses the string id as an integer, so the id passed in is
                // expected to be numeric.
                PeripheralGroupDAO.delete(Integer.valueOf(id));
            }

            @Override
            public void onRetry() {
                deletePeripheralGroupCallback(id, callback);
            }
        });
    }

    /**
     * Asks the server to create a scan-to-open configuration for this group; generateQrcodes maps
     * to 1 or 0 in the request. No onRetry is provided for this call.
     */
    public void createQrCodeConfigurations(final Boolean generateQrcodes, final ResponseCallback<ScanToOpen> callback) {

        STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        final QrConfigurationRequest qrConfigurationRequest = new QrConfigurationRequest();
        // The Boolean is unboxed here, so a null argument cannot be passed.
        qrConfigurationRequest.generate_qrcodes = generateQrcodes ? 1 : 0;

        Call<ServerResponse<ScanToOpen>> call = STLRetrofit.getClient().createQrCodeConfiguration(id, qrConfigurationRequest, facade.authHeaders());
        call.enqueue(new STLRCallback<ScanToOpen>(callback, "createQrCodeConfigurations") {
            @Override
            public void onSuccess(ScanToOpen object, ResponseObject responseObject) {
                // The stored copy is reloaded by id and updated rather than this instance, then
                // written back, so the change lands in the database.
                PeripheralGroup dbPg = PeripheralGroupDAO.find(id);
                if (dbPg != null) {
                    dbPg.setQrcodeConfiguration(object);
                    PeripheralGroupDAO.createOrUpdate(dbPg);
                }

                super.onSuccess(object, responseObject);
            }
        });

    }

    /**
     * Fetches the configurations tied to this group's first QR code, using its target_value as the
     * lookup key. A group without QR codes gets failure with no error object.
     */
    public void getQrCodeConfigurations(final ResponseCallback<QrCodeConfigurations> callback) {

        STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        if (qrcodes == null || qrcodes.size() <= 0) {
            callback.requestCallback(false, null, null);
            return;
        }

        // Only the first entry of qrcodes is used to address the server; any further entries are
        // ignored.
        Call<ServerResponse<QrCodeConfigurations>> call = STLRetrofit.getClient().getQrCodeConfigurations(qrcodes.get(0).target_value, facade.authHeaders());
        call.enqueue(new STLRCallback<QrCodeConfigurations>(callback, "getQrCodeConfigurations") {
            @Override
            public void onSuccess(QrCodeConfigurations object, ResponseObject responseObject) {

                // An empty reply leaves the stored group unchanged; otherwise only the first
                // configuration is merged into it.
                if (object.hasConfigurations()) {
                    PeripheralGroup dbPg = PeripheralGroupDAO.find(id);
                    if (dbPg != null) {
                        dbPg.setQrcodeConfiguration(object.getFirstConfiguration());
                        PeripheralGroupDAO.createOrUpdate(dbPg);
                    }
                }

                super.onSuccess(object, responseObject);
            }
        });

    }

    /**
     * Detaches the given configuration from its group on the server using its code; nothing is
     * changed locally, and the callback is labelled with the getQrCodeConfigurations name.
     */
    public static void dissociateQrCodeConfigurations(final ScanToOpen scanToOpen, final ResponseCallback<Object> callback) {

        STLFacade facade = STLFacade.getInstance();

        if (!ConnectivityUtils.connectionIsOn(facade.getContext())) {
            LogHelperFacade.w(TAG_NAME, "cannot call server, connection is turned off");
            if (callback != null)
                callback.requestCallback(false, null, ResponseObject.buildConnectionError());
            return;
        }

        Call<ServerResponse<Object>> call = STLRetrofit.getClient().dissociatePeripheralGroupConfiguration(scanToOpen.getCode(), facade.authHeaders());
        call.enqueue(new STLRCallback<Object>(callback, "getQrCodeConfigurations") {
            @Override
            public void onSuccess(Object object, ResponseObject responseObject) {
                super.onSuccess(object, responseObject);
            }
        });
    }

    /**
     * Display name fallback chain: the name, else "Group " plus the tag, else "Group " plus the
     * id, else "Unknown group". With an empty name and tag "A1" the result is "Group A1".
     */
    public String getPresentationName() {
        if (!TextUtils.isEmpty(name))
            return name;

        if (!TextUtils.isEmpty(tag))
            return "Group " + tag;

        if (id != null)
            return "Group " + id;

        return "Unknown group";
    }

    /**
     * Requires every resolved peripheral to allow it; a group with no locally stored peripherals
     * returns true.
     */
    public boolean isOwnerPostPrivilegeEnabled() {
        for (Peripheral p : getPeripheralsInGroup()) {
            if (!p.isOwnerPostPrivilegeEnabled())
                return false;
        }

        return true;
    }

    /**
     * True when any member supports PIN/PUK. A member lacking firmware data is swapped for the
     * facade's copy with the same btcode when one exists.
     */
    public boolean isPinPukSupported() {

        for (Peripheral p : getPeripheralsInGroup()) {
            if (p.peripheral_firmware == null) {
                Peripheral dbP = STLFacade.getInstance().getPeripheralWithBtcode(p.getBtcode());
                if (dbP != null) p = dbP;
            }
            if (p.isPinPukSupported())
                return true;
        }

        return false;
    }

    @Override
    public boolean hasIntegratedAccessory() {
        return hasIntegratedKeypad() || hasIntegratedTagReader();
    }

    /**
     * Any member with an integrated keypad makes this true; members without accessory data are
     * first refreshed from the facade, as in the neighbouring accessory checks.
     */
    public boolean hasIntegratedKeypad() {
        for (Peripheral p : getPeripheralsInGroup()) {
            if (p.accessories == null) {
                Peripheral dbP = STLFacade.getInstance().getPeripheralWithBtcode(p.getBtcode());
                if (dbP != null) p = dbP;
            }
            if (p.hasIntegratedKeypad())
                return true;
        }

        return false;
    }

    public boolean hasIntegratedTagReader() {
        for (Peripheral p : getPeripheralsInGroup()) {
            if (p.accessories == null) {
                Peripheral dbP = STLFacade.getInstance().getPeripheralWithBtcode(p.getBtcode());
                if (dbP != null) p = dbP;
            }
            if (p.hasIntegratedTagReader())
                return true;
        }

        return false;
    }

    @Override
    public boolean hasPairedAccessories() {
        return hasPairedKeypad() || hasPairedTagReader();
    }

    public boolean hasPairedKeypad() {
        for (Peripheral p : getPeripheralsInGroup()) {
            if (p.accessories == null) {
                Peripheral dbP = STLFacade.getInstance().getPeripheralWithBtcode(p.getBtcode());
                if (dbP != null) p = dbP;
            }
            if (p.hasPairedKeypad())
                return true;
        }

        return false;
    }

    public boolean hasPairedTagReader() {
        for (Peripheral p: getPeripheralsInGroup()) {
            if (p.accessories == null) {
                Peripheral dbP = STLFacade.getInstance().getPeripheralWithBtcode(p.getBtcode());
                if (dbP != null) p = dbP;
            }
            if (p.hasPairedTagReader())
                return true;
        }

        return false;
    }

    /**
     * Unlike the accessory checks, every member is re-read from the facade; members the facade
     * does not know are skipped, not counted as false.
     */
    public boolean hasLatching() {

        if (peripherals == null) return false;

        STLFacade facade = STLFacade.getInstance();

        for (Peripheral peripheral : getPeripheralsInGroup()) {
            Peripheral dbP = facade.getPeripheralWithBtcode(peripheral.getBtcode());
            if (dbP == null) continue;
            else if (dbP.isLatching()) return true;
        }

        return false;
    }

    /**
     * Never returns null, which lets compareTo and callers compare names without null checks.
     */
    public String getName() {
        if (name == null) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public RealmList<String> getGroupTags() {
        return group_tags;
    }

    public void setGroupTags(RealmList<String> groupTags) {
        this.group_tags = groupTags;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RealmList<ScanToOpen> getQrcodes() {
        return qrcodes;
    }

    public void setQrcodes(RealmList<ScanToOpen> qrcodes) {
        this.qrcodes = qrcodes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public RealmList<PeripheralRef>  getPeripherals() { return peripherals; }

    public void setPeripherals(RealmList<PeripheralRef> peripherals) {
        this.peripherals = peripherals;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    /**
     * Only the group's creator can modify it: the session user's id is converted to an integer and
     * compared with user_id; no user or no id means false.
     */
    public boolean canModify() {
        User usr = STLFacade.getInstance().getUser();
        return usr != null && usr.id != null && Integer.valueOf(usr.id) == this.user_id;
    }

    /**
     * Resolves each ref through PeripheralDAO by btcode and drops refs with no stored peripheral,
     * so the result can be shorter than peripherals.
     */
    public List<Peripheral> getPeripheralsInGroup() {
        List<Peripheral> peripheralsInGroup = new ArrayList<>();

        for (PeripheralRef ref : peripherals) {
            Peripheral dbPerif = PeripheralDAO.find(ref.getBtcode());
            if(dbPerif != null) peripheralsInGroup.add(dbPerif);
        }

        return peripheralsInGroup;
    }

    /**
     * Returns the btcodes straight from the refs, whether or not the peripherals are stored
     * locally.
     */
    public ArrayList<String> getPeripheralBtcodes() {
        ArrayList<String> btcodes = new ArrayList<>();
        for(PeripheralRef ref : peripherals) {
            btcodes.add(ref.getBtcode());
        }
        return btcodes;
    }


    /**
     * Picks the ref with the smallest id and resolves it, preferring the facade's fresher copy.
     * For ref ids 7, 3, 5 the peripheral of ref 3 is returned.
     */
    public Peripheral getPeripheralWithLowestId() {
        Peripheral settingsP = null;
        // -1 marks no candidate yet; the first ref always replaces it.
        double minId = -1;
        //cycle through peripherals
        for(PeripheralRef peripheralRef : peripherals) {
            int peripheralRefId = peripheralRef.getId();
            // The lookup result replaces settingsP at each new minimum, so if the lowest-id ref
            // has no stored peripheral the method returns null even when others exist.
            if(minId == -1 || peripheralRefId < minId) {
                minId = peripheralRefId;
                settingsP = PeripheralDAO.find(peripheralRef.getBtcode());
            }
        }

        if (settingsP != null) {
            Peripheral freshPeripheral = STLFacade.getInstance().getPeripheralWithBtcode(settingsP.getBtcode());
            if (freshPeripheral != null)
                return freshPeripheral;
        }

        return settingsP;
    }

    /**
     * Returns the first privilege of the member with this btcode, taken from the peripheral itself
     * rather than from the group's privileges; null if it is not found or has none.
     */
    public Privilege getPrivilegeForBtcode(String btcode) {
        for(PeripheralRef peripheralRef : peripherals) {
            if(peripheralRef.getBtcode().equals(btcode)) {
                Peripheral p = PeripheralDAO.find(peripheralRef.getBtcode());
                if (p != null && !p.getPrivileges().isEmpty())
                    return p.getPrivileges().get(0);
            }
        }
        return null;
    }

    /**
     * Searches the group's received privileges for one whose action list holds the given action
     * string; the first match wins.
     */
    public Privilege getPrivilegeForAction(String action) {
        for(Privilege p : getPrivileges()) {
            for(RealmString a : p.actions) {
                if (a.value.equals(action)) return p;
            }
        }
        return null;
    }

    /**
     * Compares names ignoring case, with null names treated as empty so they sort first.
     */
    @Override
    public int compareTo(PeripheralGroup another) {
        return getName().compareToIgnoreCase(another.getName());
    }

    /**
     * Ensures peripherals is non-null before scanning; a matching ref whose peripheral is not
     * stored locally yields null.
     */
    public Peripheral getPeripheralWithBtcode(String btcode) {

        if (peripherals == null)
            peripherals = new RealmList<>();

        for (PeripheralRef peripheral : peripherals)
            if (peripheral.getBtcode() != null && peripheral.getBtcode().equals(btcode))
                return PeripheralDAO.find(peripheral.getBtcode());

        return null;
    }

    /**
     * Matches by peripheral id among locally stored members only, so ids of missing peripherals
     * never match.
     */
    public Peripheral getPeripheralWithId(Integer id) {
        if (peripherals == null)
            peripherals = new RealmList<>();

        for (Peripheral peripheral : getPeripheralsInGroup())
            if (peripheral.getId() != null && peripheral.getId().equals(id))
                return peripheral;

        return null;
    }

    /**
     * Only the first QR configuration decides the force-scan setting; none means false.
     */
    public boolean isScanToOpenForceScan() {
        if (qrcodes != null && qrcodes.size() > 0)
            return qrcodes.get(0).isForceScan();

        return false;
    }

    /**
     * Checks the type of the first QR configuration only; a null first entry gives false.
     */
    public boolean isScanToOpenType(String type) {

        if (qrcodes != null && qrcodes.size() > 0) {
            ScanToOpen scanToOpen = qrcodes.get(0);
            if (scanToOpen != null)
                return scanToOpen.isType(type);
        }

        return false;
    }

    @Override
    public boolean isScanToOpenEnabled() {
        return qrcodes != null && qrcodes.size() > 0;
    }

    /**
     * Lazily creates the list so callers can iterate without a null check.
     */
    @Override
    public List<Privilege> getPrivileges() {
        if (privileges == null)
            privileges = new RealmList<>();

        return privileges;
    }

    public void setPrivileges(RealmList<Privilege> privileges) {
        this.privileges = privileges;
    }

    @Override
    public List<Privilege> getSentPrivileges() {
        if (sent_privileges == null)
            sent_privileges = new RealmList<>();

        return sent_privileges;
    }

    public void setSentPrivileges(RealmList<Privilege> sentPrivileges) {
        this.sent_privileges = sentPrivileges;
    }

    @Override
    public Privilege getPrivilegeWithId(Integer id) {
        // Privilege ids are converted to Integer before comparing with the argument; privileges
        // without an id are skipped.
        if (privileges != null)
            for (Privilege p : privileges)
                if (p.id != null && Integer.valueOf(p.id).equals(id))
                    return p;

        return null;
    }

    @Override
    public Privilege getSentPrivilegeWithId(Integer id) {
        if (sent_privileges != null)
            for (Privilege p : sent_privileges)
                if (p.id != null && Integer.valueOf(p.id).equals(id))
                    return p;

        return null;
    }

    @Override
    public boolean isPrivilegeGuest() {
        return group_tags != null && group_tags.contains(GroupTags.Guest.getValue());
    }

    @Override
    public boolean isPrivilegeOwner() {
        return group_tags != null && group_tags.contains(GroupTags.Owner.getValue());
    }

    @Override
    public boolean isPrivilegeSuperAdmin() {
        return group_tags != null && group_tags.contains(GroupTags.SuperAdmin.getValue());
    }

    @Override
    public boolean isPrivilegeAdmin() {
        return group_tags != null && group_tags.contains(GroupTags.Administrator.getValue());
    }

    @Override
    public boolean isPrivilegeInstaller() {
        return group_tags != null && group_tags.contains(GroupTags.Installer.getValue());
    }

    /**
     * Rebuilds group_tags from scratch so tags of removed privileges disappear. Duplicates are
     * skipped, keeping first appearance order: privileges tagged A, B, A give [A, B].
     */
    @Override
    public void reloadGroupTags() {
        if (group_tags == null)
            group_tags = new RealmList<>();
        else
            group_tags.clear();

        if (privileges == null)
            privileges = new RealmList<>();

        for (Privilege privilege : privileges)
            if (!group_tags.contains(privilege.group_tag))
                group_tags.add(privilege.group_tag);
    }

    /**
     * A null list gives false, but an empty list gives true because no privilege fails the check;
     * the same holds for isOnlyInstaller and isOnlyAdmin.
     */
    @Override
    public boolean isOnlyGuest() {
        if (privileges == null)
            return false;

        for (Privilege privilege : privileges)
            if (!privilege.isPrivilegeGuest())
                return false;

        return true;
    }

    @Override
    public boolean isOnlyInstaller() {
        if (privileges == null)
            return false;

        for (Privilege privilege : privileges)
            if (!privilege.isPrivilegeInstaller())
                return false;

        return true;
    }

    @Override
    public boolean isDeleted() {
        return status != null && status == -1;
    }

    @Override
    public boolean isOnlyAdmin() {
        if (privileges == null)
            return false;

        for (Privilege privilege : privileges)
            if (!privilege.isPrivilegeAdmin())
                return false;

        return true;
    }

    /**
     * True when the user holds Administrator or SuperAdmin rights, or has sent an invitation
     * carrying either tag.
     */
    @Override
    public boolean hasAdminInvited() {
        if (isPrivilegeAdmin() || isPrivilegeSuperAdmin())
            return true;

        if (sent_privileges == null) {
            LogHelperFacade.e("PeripheralBaseModel", "ILLEGAL STATE: sent_privileges null");
            return false;
        }

        for (Privilege privilege : sent_privileges)
            if (GroupTags.Administrator.getValue().equals(privilege.group_tag) || GroupTags.SuperAdmin.getValue().equals(privilege.group_tag))
                return true;

        return false;
    }

    @Override
    public Privilege getPrivilegeForGroupTag(String groupTag) {
        return getPrivilegeForGroupTag(groupTag, null);
    }

    @Override
    public Privilege getPrivilegeForGroupTag(String groupTag, String targetType) {
        if (privileges == null)
            return null;

        Privilege result = null;

        for (Privilege currentPrivilege : privileges)
            if (currentPrivilege.group_tag.compareToIgnoreCase(groupTag) == 0 && (targetType == null || currentPrivilege.target_type.equals(targetType))) {
                result = currentPrivilege;
                break;
            }

        return result;
    }

    @Override
    public Privilege getPUKPrivilege() {
        // Prefers the Administrator privilege, then Owner, then Guest.
        Privilege p1 = getPrivilegeForGroupTag(GroupTags.Administrator.getValue());
        if (p1 != null) return p1;

        Privilege p2 = getPrivilegeForGroupTag(GroupTags.Owner.getValue());
        if (p2 != null) return p2;

        return getPrivilegeForGroupTag(GroupTags.Guest.getValue());
    }

    /**
     * The group's time zone is that of the member chosen by getPeripheralWithLowestId; null when
     * that member cannot be resolved.
     */
    @Override
    public TimeZone getTimeZone() {
        Peripheral p = getPeripheralWithLowestId();
        if (p == null)
            return null;
        else
            return p.getTimeZone();
    }

    /**
     * Matches sent privileges by their id with equals, so each privilege in the list is expected
     * to have a non-null id.
     */
    @Override
    public Privilege getSentPrivilegeForId(String id) {
        if (sent_privileges != null)
            for (Privilege privilege : sent_privileges)
                if (privilege.id.equals(id))
                    return privilege;

        return null;
    }

    @Override
    public CanResult can(PrivilegeAction action) {
        return can(action, null);
    }

    /**
     * Asks each locally stored member in turn and returns the first refusal, so the reason comes
     * from that peripheral. A group with no stored members is allowed.
     */
    @Override
    public CanResult can(PrivilegeAction action, Constraint constraint) {
        List<Peripheral> peripherals = getPeripheralsInGroup();
        CanResult canResult;

        for (Peripheral peripheral : peripherals) {
            canResult = peripheral.can(action, constraint);
            if (!canResult.can)
                return canResult;
        }

        return new CanResult(true, null);
    }

    /**
     * Replaces a privilege with the same id in the received list, else in the sent list; otherwise
     * files it by ownership. Returns false only for null inputs or a null privilege id.
     */
    @Override
    public boolean replacePrivilege(User sessionUser, Privilege updatedPrivilege) {
        if (sessionUser == null || updatedPrivilege == null)
            return false;

        if (updatedPrivilege.id == null) {
            LogHelperFacade.e("PeripheralBaseModel", "ILLEGAL ARGUMENT: null updatedPrivilege.id");
            return false;
        }

        if (privileges == null)
            privileges = new RealmList<>();

        if (sent_privileges == null)
            sent_privileges = new RealmList<>();

        // The matching entry is removed and the new one appended, so a replaced privilege moves to
        // the end of the list.
        Iterator<Privilege> itPrivileges = privileges.iterator();
        while (itPrivileges.hasNext()) {
            Privilege currentPrivilege = itPrivileges.next();

            if (currentPrivilege.id != null && currentPrivilege.id.equals(updatedPrivilege.id)) {
                itPrivileges.remove();
                privileges.add(updatedPrivilege);
                reloadGroupTags();
                return true;
            }
        }

        Iterator<Privilege> itSentPrivileges = sent_privileges.iterator();
        while (itSentPrivileges.hasNext()) {
            Privilege currentPrivilege = itSentPrivileges.next();

            if (currentPrivilege.id != null && currentPrivilege.id.equals(updatedPrivilege.id)) {
                itSentPrivileges.remove();
                sent_privileges.add(updatedPrivilege);
                reloadGroupTags();
                return true;
            }
        }

        // A new privilege goes to received when addressed to the session user, else to sent when
        // the user sent it; if neither holds, no list changes.
        if (updatedPrivilege.user_id != null && updatedPrivilege.user_id.equals(sessionUser.id))
            privileges.add(updatedPrivilege);

        else if (updatedPrivilege.sender_id != null && updatedPrivilege.sender_id.equals(Integer.valueOf(sessionUser.id)))
            sent_privileges.add(updatedPrivilege);

        // Tags are recalculated on every path, and true is returned even when the privilege was
        // not stored.
        reloadGroupTags();

        return true;
    }

    @Override
    public Privilege getPrivilege() {
        if (privileges != null && privileges.size() != 0)
            return privileges.get(0);

        return null;
    }

    @Override
    public boolean isUserReceiver() {
        return privileges != null && privileges.size() > 0;
    }

    /**
     * Every ref must resolve through the facade and be eligible; an unknown peripheral makes the
     * whole group ineligible, while an empty group is eligible.
     */
    @Override
    public boolean isEligibleForQrConfiguration() {
        for (PeripheralRef peripheralRef: peripherals) {
            Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(peripheralRef.getBtcode());
            if (peripheral == null || !peripheral.isEligibleForQrConfiguration())
                return false;
        }

        return true;
    }

    @Override
    public boolean hasQrcodeConfigurations() {
        return qrcodes != null && qrcodes.size() > 0;
    }

    /**
     * Matches by configuration id; entries or arguments without an id never match.
     */
    @Override
    public boolean hasQrcodeConfiguration(ScanToOpen qrcodeConfiguration) {
        if (!hasQrcodeConfigurations() || qrcodeConfiguration == null)
            return false;

        for (ScanToOpen scanToOpen : qrcodes)
            if (scanToOpen.id != null && scanToOpen.id.equals(qrcodeConfiguration.id))
                return true;

        return false;
    }

    public ScanToOpen getFirstQrcodeConfiguration() {
        if (!hasQrcodeConfigurations())
            return null;

        return qrcodes.get(0);
    }

    /**
     * Returns this group's own stored instance with the same id, not the argument, so callers get
     * the object held in qrcodes.
     */
    @Override
    public ScanToOpen getQrcodeConfiguration(ScanToOpen qrcodeConfiguration) {

        if (qrcodeConfiguration == null || qrcodeConfiguration.id == null)
            return null;

        if (qrcodes == null || qrcodes.size() == 0)
            return null;

        for (ScanToOpen scanToOpen : qrcodes)
            if (scanToOpen.id != null && scanToOpen.id.equals(qrcodeConfiguration.id))
                return scanToOpen;

        return null;
    }

    /**
     * Upserts by id: replaces the entry with the same id or appends a new one. Returns false only
     * when the configuration or its id is null.
     */
    @Override
    public boolean setQrcodeConfiguration(ScanToOpen qrcodeConfiguration) {
        if (qrcodeConfiguration == null || qrcodeConfiguration.id == null)
            return false;

        if (qrcodes == null)
            qrcodes = new RealmList<>();

        int i = 0;
        int foundIndex = -1;

        // The loop does not stop at a match, so with duplicate ids the last matching index is
        // replaced: ids [5, 9, 5] with a new id 5 replace position 2.
        for (ScanToOpen scanToOpen : qrcodes) {

            if (scanToOpen.id != null && scanToOpen.id.equals(qrcodeConfiguration.id))
                foundIndex = i;
            ++i;
        }

        if (foundIndex > -1)
            qrcodes.set(foundIndex, qrcodeConfiguration);
        else
            qrcodes.add(qrcodeConfiguration);

        return true;
    }

}
