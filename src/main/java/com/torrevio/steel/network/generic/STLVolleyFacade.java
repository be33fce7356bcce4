/*
 * Sends HTTP calls to a device cloud through a lazily built Volley queue and reads and writes a
 * local cache of peripherals, groups, firmwares, accessories, SKUs and users through static DAO
 * classes. Request helpers prefix a relative path with getApiDomain(), add query parameters for
 * GET, attach the headers from authHeaders() on each request and report the outcome as a success
 * flag plus payload to a ResponseCallback. The static gson instance is shared by request bodies
 * and by writeModelToFile, which stores models as app-private files on the executor, AES-encrypted
 * when an account password exists. The context must be set before the queue is created or any file
 * helper runs, since getRequestQueue throws and the file helpers log and return without it.
 */
package com.torrevio.steel.network.generic;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrevio.steel.billing.SkuDetails;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.adapters.DateTimeTypeDeserializerAdapter;
import com.torrevio.steel.network.adapters.DateTimeTypeSerializerAdapter;
import com.torrevio.steel.network.adapters.DoubleTypeAdapter;
import com.torrevio.steel.network.adapters.FloatTypeAdapter;
import com.torrevio.steel.network.adapters.IntegerTypeAdapter;
import com.torrevio.steel.network.adapters.LongTypeAdapter;
import com.torrevio.steel.network.daos.AccessoryDAO;
import com.torrevio.steel.network.daos.FirmwareDAO;
import com.torrevio.steel.network.daos.FirmwareFileDAO;
import com.torrevio.steel.network.daos.PeripheralDAO;
import com.torrevio.steel.network.daos.PeripheralGroupDAO;
import com.torrevio.steel.network.daos.PeripheralTypeDAO;
import com.torrevio.steel.network.daos.SkuDAO;
import com.torrevio.steel.network.daos.UserDAO;
import com.torrevio.steel.network.models.Accessory;
import com.torrevio.steel.network.models.AuthToken;
import com.torrevio.steel.network.models.Firmware;
import com.torrevio.steel.network.models.FirmwareFile;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.PeripheralType;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.ResponseObject;
import com.torrevio.steel.network.models.ServerResponse;
import com.torrevio.steel.network.models.User;
import com.torrevio.steel.network.requests.InputStreamVolleyRequest;
import com.torrevio.steel.utilities.AESUtilities;
import com.torrevio.steel.utilities.FeaturesManager;
import com.torrevio.steel.utilities.FileUtils;
import com.torrevio.steel.utilities.GCommonUtilities;
import com.torrevio.steel.utilities.GsonFieldExclusionStrategy;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.TLSSocketFactory;

import hirondelle.date4j.DateTime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class STLVolleyFacade extends STLGenericFacade {
    private static final String TAG = STLVolleyFacade.class.getSimpleName();

    private static final String TAG_VOLLEY = "VOLLEY";

    // gson for internal serialization
    public static Gson gson;

    /**
     * Header names added by authHeaders() to every string request this class sends.
     */
    public final String HEADER_AUTHORIZATION = "AUTHORIZATION";
    public final String HEADER_DEVICE_ID = "DEVICE-UNIQUE-ID";
    public final String HEADER_LANGUAGE = "ACCEPT-LANGUAGE";
    public final String HEADER_APP_VERSION = "APP-VERSION";
    public final String HEADER_PROJECT_API_KEY = "project-api-key";
    public final String HEADER_USER_AGENT = "User-Agent";
    public final String HEADER_CONTENT_TYPE = "Content-Type";
    public final String HEADER_CONTENT_TYPE_APPLICATION_JSON = "application/json";

    public final String HEADER_RESPONSE_RESULT = "Response-result";

    public String defaultApiDomain = null;
    public String customApiDomain = null;

    private AuthToken guestAuthToken;

    private String oauth2AuthToken;

    public int peripheralsCount = 0;

    public int installerPeripheralsCount = 0;

    public static final String kFacadeDevicesUpdatedNotification = "kFacadeDevicesUpdatedNotification";

    public static final String kFacadeDidLoginNotification = "kFacadeDidLoginNotification";

    public static final String kFacadePeripheralGroupUpdatedNotification = "kFacadePeripheralGroupUpdatedNotification";

    public static final String kFacadePeripheralUpdatedNotification = "kFacadePeripheralUpdatedNotification";

    public static final String kFacadePrivilegesChangedNotification = "kFacadePrivilegesChangedNotification";

    public static final String kFacadePrivilegeUpdatedNotification = "kFacadePrivilegeUpdatedNotification";

    public Firmware latestFirmware = null;

    private ArrayList<PeripheralType> peripheralTypes = null;

    /**
     * Final and assigned null, so it stays null for the life of the object.
     */
    private final Bundle requestAuthTokenBundle = null;

    // Volley RequestQueues
    private RequestQueue mRequestQueue;

    /**
     * Single-method listener; nothing in this class calls it.
     */
    public interface GotAuthTokenCallback {
        void gotAuthToken();
    }

    public AuthToken ghostAuthToken = null;

    /**
     * Constructor, initialize
     */
    protected STLVolleyFacade() {
        super();

        // Runs after the superclass constructor so gson is ready before any request body or file
        // write uses it.
        initializeGson();
    }

    /**
     * Picks the first non-empty choice: customApiDomain, then defaultApiDomain, then a built-in
     * fallback domain. Every request helper prefixes its relative path with this value, so
     * changing either field redirects all later calls.
     */
    public String getApiDomain() {
        if(!TextUtils.isEmpty(customApiDomain)) {
            return customApiDomain;
        } else if(!TextUtils.isEmpty(defaultApiDomain)){
            return defaultApiDomain;
        } else {
            return "https://api.device-cloud.example";
        }
    }

    /**
     * Scans every cached firmware and keeps those whose peripheral type code equals the given
     * string exactly; the result is a new list, empty when nothing matches.
     */
    public ArrayList<Firmware> firmwaresForPeripheralType(String type) {
        ArrayList<Firmware> list = new ArrayList<>();
        for (Firmware firmware : getFirmwares()) {
            if (firmware.getPeripheralTypeCode().equals(type)) {
                list.add(firmware);
            }
        }
        return list;
    }

    /**
     * Returns null here, so authHeaders() falls back to the OAuth2 token unless a subclass
     * supplies a value.
     */
    public String getToken() {
        return null;
    }

    /**
     * Returns null here, which puts a null value under the project-api-key header.
     */
    public String getSavedProjectApiKey() {
        return null;
    }

    /**
     * Example result: "SteelApp3/2.1(Android; 11; Acme Phone1)". There is no space before the
     * opening parenthesis, and the device part is manufacturer and device name joined by one
     * space.
     */
    public String generateUserAgent() {
        return "SteelApp3/" + GCommonUtilities.getAppVersionName(context) + "(Android; " + Build.VERSION.RELEASE + "; " + FeaturesManager.getDeviceManufacturer() + " " + FeaturesManager.getDeviceName() + ")";
    }

    /**
     * Steel Facade methods
     **/

    public void initializeGson() {
        // Only non-private, non-transient fields serialize, because private and transient ones are
        // excluded; the exclusion strategy can drop more. The numeric and DateTime adapters
        // control how those types are read and written, and HTML escaping is off so characters
        // such as < and = stay literal in the JSON.
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(DateTime.class, new DateTimeTypeSerializerAdapter())
                .registerTypeAdapter(DateTime.class, new DateTimeTypeDeserializerAdapter())
                .excludeFieldsWithModifiers(Modifier.PRIVATE, Modifier.TRANSIENT)
                .setExclusionStrategies(new GsonFieldExclusionStrategy())
                .create();
    }

    /**
     * Always passes true and ignores the returned success flag.
     */
    public void updatePeripheralGroupCache(PeripheralGroup peripheralGroup) {
        updatePeripheralGroupCache(peripheralGroup, true);
    }

    /**
     * Returns false and writes nothing when the group or its id is null; otherwise the DAO inserts
     * or replaces the stored group and the method returns true.
     */
    public boolean updatePeripheralGroupCache(PeripheralGroup peripheralGroup, boolean writeFile) {
        if (peripheralGroup != null && peripheralGroup.getId() != null) {
            PeripheralGroupDAO.createOrUpdate(peripheralGroup);
        } else {
            LogHelperFacade.i(TAG, "not updating cache because peripheral group model is NULL");
            return false;
        }

        return true;
    }

    /**
     * Needs both an id and a Bluetooth code; deletion is keyed by the code, so any stored
     * peripheral with the same code is removed. Returns false without touching storage when either
     * is missing.
     */
    public boolean removePeripheralFromCache(Peripheral peripheral) {
        if (peripheral != null && peripheral.getId() != null && peripheral.getBtcode() != null) {
            PeripheralDAO.delete(peripheral.getBtcode());
        } else {
            return false;
        }

        return true;
    }

    /**
     * @deprecated
     * @param peripheralGroupRequest unused
     */
    @Deprecated
    public boolean removePeripheralFromCache(Peripheral peripheral, boolean peripheralGroupRequest) {
        return removePeripheralFromCache(peripheral);
    }

    /**
     * Does nothing, silently, unless the group has both an id and a tag.
     */
    public void removePeripheralGroupFromCache(PeripheralGroup peripheralGroup) {
        if (peripheralGroup != null && peripheralGroup.getId() != null && peripheralGroup.getTag() != null) {
            PeripheralGroupDAO.delete(peripheralGroup);
        }
    }

    /**
     * @deprecated
     * @param updateStorage unused
     */
    @Deprecated
    public void removePeripheralGroupFromCache(PeripheralGroup peripheralGroup, boolean updateStorage) {
        removePeripheralGroupFromCache(peripheralGroup);
    }

    /**
     * Stores the firmware record and then a FirmwareFile that links the firmware id to the
     * binary's path. Only the path is stored, so getFirmwareFiles() later rebuilds File objects
     * from it. Both arguments must be non-null.
     */
    public void updateFirmwareCache(Firmware firmware, File firmwareBin) {
        FirmwareDAO.createOrUpdate(firmware);
        FirmwareFile firmwareFile = new FirmwareFile();
        firmwareFile.setFirmwareId(firmware.getId());
        firmwareFile.setPath(firmwareBin.getPath());
        FirmwareFileDAO.createOrUpdate(firmwareFile);
    }

    /**
     * init Volley request queue for the facade
     */
    public RequestQueue getRequestQueue() throws Exception {
        // Fails fast with a checked Exception when no context is set; the one-argument
        // addToRequestQueue passes it on, while the tagged overload logs it and drops the request.
        if (context == null) {
            LogHelperFacade.e(TAG, "context not setted. remember to set context to facade prior to making API calls");
            throw new Exception("context not setted. remember to set context to facade prior to making API calls");
        }
        // Created once and reused; later calls return the same queue.
        if (mRequestQueue == null) {
            HurlStack socketFactory;
            try {
                // On API 19 and lower the HTTP stack is built with the custom TLSSocketFactory;
                // newer versions and any failure building the factory fall back to a default
                // HurlStack.
                if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    socketFactory = new HurlStack(null, new TLSSocketFactory());
                } else {
                    socketFactory = new HurlStack();
                }
            } catch (Exception e) {
                // Don't custom configure the stack; rely entirely on default.
                socketFactory = new HurlStack();
                Log.i("NetworkClient", "can't create custom socket factory");
            }

            // Volley.newRequestQueue starts the queue's dispatchers as it builds it, so requests
            // added afterwards are sent without calling start().
            mRequestQueue = Volley.newRequestQueue(context, socketFactory);
        }
        return mRequestQueue;
    }

    public void addToAccessoryCache(List<Accessory> accessoriesList) {
        AccessoryDAO.createOrUpdate(accessoriesList);
    }

    public Accessory getAccessoryWithBtcode(String btCode) {
        return AccessoryDAO.findByCode(btCode);
    }

    /**
     * Every caller here passes the full request URL as the tag, so cancelPendingRequests(url)
     * cancels those requests; an empty or null tag becomes "VOLLEY". If the queue can't be created
     * the exception is only logged, the request is never sent and its callbacks never fire.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG_VOLLEY : tag);
        try {
            getRequestQueue().add(req);
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "Exception", e);
        }
    }

    /**
     * Same queueing but with the fixed "VOLLEY" tag, and a missing context is thrown to the caller
     * instead of logged.
     */
    public <T> void addToRequestQueue(Request<T> req) throws Exception {
        req.setTag(TAG_VOLLEY);
        getRequestQueue().add(req);
    }

    /**
     * No-op before the queue exists; otherwise cancels only requests whose tag equals the given
     * object.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cancelAllPendingRequests() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so all queued and in-flight requests are cancelled
            // whatever their tag.
            mRequestQueue.cancelAll(request -> true);
        }
    }

    /**
     * Acts only after getRequestQueue() has created the queue. Volley's start() stops the current
     * dispatchers before starting new ones, so calling it on a running queue restarts them.
     */
    public void start() {
        if (mRequestQueue == null) {
            return;
        }

        mRequestQueue.start();
    }

    /**
     * Turns each JSON key into a query parameter. Doubles are truncated to an int (3.7 gives "3"),
     * an ArrayList is joined with commas ([4, 9, 12] gives "4,9,12", an empty list gives an empty
     * value) and anything else uses its string form. A null params object returns the URL
     * unchanged.
     */
    public String generateGetUrl(String url, JSONObject params) {
        if(params == null) {
            return url;
        } else {
            Uri builtUri = Uri.parse(url);
            try {
                Iterator<String> iter = params.keys();

                while (iter.hasNext()) {
                    String key = iter.next();

                    if (params.get(key) instanceof Double) {
                        int value = ((Double) params.get(key)).intValue();

                        builtUri = builtUri.buildUpon()
                                .appendQueryParameter(key, "" + value)
                                .build();
                    } else if (params.get(key) instanceof ArrayList) {
                        ArrayList<Long> itemsLongId = (ArrayList<Long>) params.get(key);
                        String itemsStringId = "";

                        for (int i = 0; i < itemsLongId.size(); i++) {
                            itemsStringId += itemsLongId.get(i);
                            if (i < itemsLongId.size() - 1) {
                                itemsStringId += ",";
                            }
                        }

                        builtUri = builtUri.buildUpon()
                                .appendQueryParameter(key, itemsStringId)
                                .build();
                    } else {
                        builtUri = builtUri.buildUpon()
                                .appendQueryParameter(key, "" + params.get(key))
                                .build();
                    }
                }
                // Any exception while reading values is caught below and the original URL is
                // returned, with no parameters at all.
                url = builtUri.toString();
            } catch (Exception e) {
                LogHelperFacade.e(TAG, "cannot generate GET url");
            }
            return url;
        }
    }

    /**
     * Same encoding rules as the JSON overload, in the map's iteration order. A null map throws
     * inside the try, so the catch logs it and the URL comes back unchanged.
     */
    public String generateGetUrl(String url, HashMap<String, Object> params) {
        Uri builtUri = Uri.parse(url);
        try {

            for (String key : params.keySet()) {

                if (params.get(key) instanceof Double) {
                    int value = ((Double) params.get(key)).intValue();

                    builtUri = builtUri.buildUpon()
                            .appendQueryParameter(key, "" + value)
                            .build();
                } else if (params.get(key) instanceof ArrayList) {
                    ArrayList<Long> itemsLongId = (ArrayList<Long>) params.get(key);
                    String itemsStringId = "";

                    for (int i = 0; i < itemsLongId.size(); i++) {
                        itemsStringId += itemsLongId.get(i);
                        if (i < itemsLongId.size() - 1) {
                            itemsStringId += ",";
                        }
                    }

                    builtUri = builtUri.buildUpon()
                            .appendQueryParameter(key, itemsStringId)
                            .build();
                } else {
                    builtUri = builtUri.buildUpon()
                            .appendQueryParameter(key, "" + params.get(key))
                            .build();
                }
            }
            url = builtUri.toString();
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "cannot generate GET url");
        }
        return url;
    }

    /**
     * Counts cached peripherals whose secret code is neither null nor empty; for example codes
     * null, "" and "abc" give 1.
     */
    public int getPeripheralSecrets() {
        int count = 0;

        for (Peripheral peripheral : getPeripherals()) {
            if (peripheral.getSecretCode() != null && !TextUtils.isEmpty(peripheral.getSecretCode())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Resolves the name inside the app's private files directory; the file need not exist.
     */
    public File getFilePath(String name) {
        return context.getFileStreamPath(name);
    }

    /**
     * readLine strips line terminators, so a file holding two lines {"a": and 1} comes back as
     * {"a":1}. A missing or unreadable file is logged and null is returned. The content is
     * returned as stored, with no decryption.
     */
    public String readJsonFromFile(String fileName) {
        String ret = null;

        try {
            try (FileInputStream inputStream = context.openFileInput(fileName);
                 BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                StringBuilder total = new StringBuilder();
                for (String line; (line = r.readLine()) != null; ) {
                    total.append(line);
                }
                ret = total.toString();
            }
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "Exception", e);
        }

        return ret;
    }

    /**
     * Validates modelClass, then model, then file name, then context, logging the first problem
     * and returning. The write itself runs later on executorService, so the method returns before
     * the file exists and callers can't see failures.
     */
    public <T> void writeModelToFile(final T model, final Class<T> modelClass, final String file) {
        if (modelClass != null) {
            if (model != null) {
                if (file == null || file.length() == 0) {
                    LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: file");
                } else if (context == null) {
                    LogHelperFacade.e(TAG, "ILLEGAL STATE: context");
                } else {
                    executorService.execute(() -> {
                        // Locks on the file-name String object, so writes serialize only when
                        // callers pass the same instance.
                        synchronized (file) {
                            // A non-null account password becomes the AES key; with no password
                            // the JSON is stored in plain text.
                            String encryptionKey = STLFacade.getInstance().getAccountPassword();
                            try {
                                // MODE_PRIVATE replaces any existing content of the file rather
                                // than appending.
                                FileOutputStream fos = context.openFileOutput(file, Context.MODE_PRIVATE);
                                String modelJSONString = gson.toJson(model, modelClass);

                                // Stops before writing anything if serialization gives nothing.
                                if (TextUtils.isEmpty(modelJSONString)) {
                                    LogHelperFacade.e(TAG, "ILLEGAL STATE: null json generation");
                                    return;
                                }
                                // File content will be encrypted only if Facade is using a custom key (the account password)
                                if (encryptionKey != null) {
                                    modelJSONString = new AESUtilities(encryptionKey).encrypt(modelJSONString);
                                    if (TextUtils.isEmpty(modelJSONString)) {
                                        LogHelperFacade.e(TAG, "ILLEGAL STATE: null aes encryption result");
                                        return;
                                    }
                                }
                                // getBytes() uses the platform default charset.
                                fos.write(modelJSONString.getBytes());
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                LogHelperFacade.e(TAG, "Exception", e);
                            }
                            LogHelperFacade.d(TAG, "Written File " + file);
                        }
                    });

                }
            } else {
                LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: model");
            }
        } else {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: modelClass");
        }
    }

    public ArrayList<SkuDetails> getPurchaseItems() {
        return SkuDAO.findAll();
    }

    public ArrayList<PeripheralGroup> getPeripheralGroups() {
        return PeripheralGroupDAO.findAll();
    }

    public List<Firmware> getFirmwares() {
        return FirmwareDAO.findAll();
    }

    public ArrayList<File> getFirmwareFiles() {
        ArrayList<File> list = new ArrayList<>();
        for (FirmwareFile firmwareFile : FirmwareFileDAO.findAll()) {
            list.add(new File(firmwareFile.getPath()));
        }
        return list;
    }

    public List<Accessory> getAccessory() {
        return AccessoryDAO.findAll();
    }

    /**
     * Never returns null: when nothing is stored, a fresh User with id "-1" is returned so callers
     * can check for that id.
     */
    public User getUser() {
        User user = UserDAO.findFirst();

        if (user == null) {
            LogHelperFacade.e(TAG, "ERROR loading user");
            user = new User();
            user.setId("-1");
        }

        return user;
    }

    public List<PeripheralType> getPeripheralTypes() {
        return PeripheralTypeDAO.findAll();
    }

    /**
     * Stores the list in a field; getPeripheralTypes() still reads from the DAO.
     */
    public void setPeripheralTypes(ArrayList<PeripheralType> peripheralTypes) {
        this.peripheralTypes = peripheralTypes;
    }

    public PeripheralType getPeripheralType(String typeId) {
        return PeripheralTypeDAO.findByCode(typeId);
    }

    public List<Peripheral> getPeripherals() {
        return PeripheralDAO.findAll();
    }

    public AuthToken getGuestAuthToken() {
        return guestAuthToken;
    }

    public void setGuestAuthToken(AuthToken guestAuthToken) {
        this.guestAuthToken = guestAuthToken;
    }

    /**
     * Flattens the privileges of every cached peripheral into one new list; a peripheral with no
     * privileges adds nothing.
     */
    public List<Privilege> getAllPrivileges() {
        List<Privilege> privileges = new ArrayList<>();
        for (Peripheral peripheral : getPeripherals()) {
            privileges.addAll(peripheral.getPrivileges());
        }
        return privileges;
    }

    public void setOauth2AuthToken(String oauth2AuthToken) {
        this.oauth2AuthToken = oauth2AuthToken;
    }

    /**
     * Returns null for a missing class, file name or context, or when the file doesn't exist yet.
     * Otherwise it builds a Callable that reads and parses the file through FileUtils.readFile
     * when called, appends it to asyncTasks (creating the list on first use) and returns it.
     * Nothing is read here.
     */
    protected <T> Callable<T> addTask(final Class<T> modelClass, final String file) {
        if (modelClass == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: modelClass");
            return null;
        } else if (file == null) {
            LogHelperFacade.e(TAG, "ILLEGAL ARGUMENT: file");
            return null;
        } else if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: context");
            return null;
        } else {
            try {
                if (context.getFileStreamPath(file).exists()) {
                    Callable<T> task = () -> FileUtils.readFile(context, file, modelClass);
                    if (asyncTasks == null) {
                        asyncTasks = new ArrayList<>();
                    }
                    asyncTasks.add(task);
                    return task;
                } else {
                    LogHelperFacade.w(TAG, "ILLEGAL STATE: readModelFromFile file doesn't exist for: " + file);
                    return null;
                }
            } catch (IllegalStateException e) {
                LogHelperFacade.e(TAG, "ILLEGAL STATE: cannot retrieve content of file: " + file);
                return null;
            }
        }
    }

    /**
     * For GET with parameters, only values that are Strings are added to the query; a key with any
     * other value type, or one that fails to read, is skipped. The response arrives as raw bytes.
     */
    public void inputStreamRequestCallback(String url, int method, JSONObject urlParams, ResponseCallback<byte[]> inputStreamResponseCallback) {

        if (method == Request.Method.GET && urlParams != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            Iterator<String> iter = urlParams.keys();
            while (iter.hasNext()) {
                String  key = iter.next();
                try {
                    uriBuilder = uriBuilder.appendQueryParameter(key, (String) urlParams.get(key));
                } catch (JSONException | ClassCastException e) {
                    // do nothing :-)
                }
            }
            url = uriBuilder.build().toString();
        }

        final String completeUrl = getApiDomain() + url;

        InputStreamVolleyRequest inputStreamVolleyRequest = new InputStreamVolleyRequest(Request.Method.GET, completeUrl, null,
                response -> {
                    // A null body counts as failure. Both the failure and error paths pass null
                    // data and null as the third argument.
                    if (response == null) {
                        if (inputStreamResponseCallback != null) {
                            inputStreamResponseCallback.requestCallback(false, null, null);
                        }
                    } else {
                        LogHelperFacade.d(TAG, "url: " + completeUrl + " Response byte length: " + response.length);
                        if (inputStreamResponseCallback != null) {
                            inputStreamResponseCallback.requestCallback(true, response, null);
                        }
                    }
                }, error -> {
                    if (inputStreamResponseCallback != null) {
                        inputStreamResponseCallback.requestCallback(false, null, null);
                    }
        });

        // Tagged with the full URL so it can be cancelled with cancelPendingRequests(completeUrl).
        addToRequestQueue(inputStreamVolleyRequest, completeUrl);
    }

    /**
     * For GET, every map entry is added to the query string before the domain is prefixed; other
     * methods keep the bare path and rely on the body.
     */
    public void stringCallback(final String url, final int method, final HashMap<String, String> urlParams, final ResponseCallback<String> stringReq) {

        String methodUrl = url;

        if (method == Request.Method.GET && urlParams != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            for (String key : urlParams.keySet()) {
                uriBuilder = uriBuilder.appendQueryParameter(key, urlParams.get(key));
            }
            methodUrl = uriBuilder.build().toString();
        }

        final String completeUrl = getApiDomain() + methodUrl;

        StringRequest strReq = new StringRequest(method, completeUrl, response -> {
            // An empty response body is reported as failure, like a network error.
            if (response == null || TextUtils.isEmpty(response)) {
                if (stringReq != null) {
                    stringReq.requestCallback(false, null, null);
                }
                return;
            }

            if (stringReq != null) {
                stringReq.requestCallback(true, response, null);
            }
        }, error -> {
                    if (stringReq != null) {
                        stringReq.requestCallback(false, null, null);
                    }
        }) {
            // Logs the parameters for GET and hands the same map to Volley.
            @Override
            protected Map<String, String> getParams() {
                if (method == Request.Method.GET) {
                    LogHelperFacade.d(TAG, completeUrl + " params: " + urlParams);
                }
                return urlParams;
            }
            // Replaces Volley's form encoding with a JSON object built from the same map. Volley's
            // HurlStack writes a body only for methods that carry one, such as POST, PUT and
            // PATCH.
            @Override
            public byte[] getBody() {
                String json = gson.toJson(urlParams, HashMap.class);
                return json.getBytes();
            }

            // Built fresh on each call, so a token changed after queueing still applies if Volley
            // asks for headers later.
            @Override
            public Map<String, String> getHeaders() {
                return authHeaders();
            }
        };

        addToRequestQueue(strReq, completeUrl);
    }

    /**
     * Sends the map as a UTF-8 JSON body, with no query string, using the given method; values may
     * be any type gson can serialize. Both outcomes are logged with the URL and the serialized
     * parameters.
     */
    public void stringPostCallback(final String url, final int method, final HashMap<String, Object> urlParams, final ResponseCallback<String> stringReq) {
        final String completeUrl = getApiDomain() + url;

        StringRequest strReq = new StringRequest(method, completeUrl, response -> {
            LogHelperFacade.d(TAG,completeUrl + " Response: " + response + " params " + gson.toJson(urlParams));

            // An empty body is treated as failure, as in stringCallback.
            if (response == null || TextUtils.isEmpty(response)) {
                if (stringReq != null) {
                    stringReq.requestCallback(false, null, null);
                }
                return;
            }

            if (stringReq != null) {
                stringReq.requestCallback(true, response, null);
            }
        }, error -> {
            LogHelperFacade.d(TAG, completeUrl + " Error: " + error + " params " + gson.toJson(urlParams));

            if (stringReq != null) {
                stringReq.requestCallback(false, null, null);
            }
        }) {
            @Override
            public byte[] getBody() {
                String json = gson.toJson(urlParams, HashMap.class);

                try {
                    return json.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                return authHeaders();
            }

            // Volley takes this value as the request's Content-Type.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // Returning null means the body comes only from getBody().
            @Override
            protected Map<String, String> getParams() {
                return null;
            }
        };

        addToRequestQueue(strReq, completeUrl);
    }

    /**
     * Builds a new map on every call. A non-empty value from getToken() gives "token X" and wins;
     * otherwise a non-empty OAuth2 token gives "Bearer X"; with neither, no AUTHORIZATION header
     * is sent. The other headers are always set, even when their value is null.
     */
    public HashMap<String, String> authHeaders() {
        return new HashMap<String, String>() {{
                String fmcToken = getToken();
                if (!TextUtils.isEmpty(fmcToken)) {
                    put(HEADER_AUTHORIZATION, String.format("token %s", fmcToken));
                } else if (!TextUtils.isEmpty(oauth2AuthToken)) {
                    put(HEADER_AUTHORIZATION, String.format("Bearer %s", oauth2AuthToken));
                }

                put(HEADER_DEVICE_ID, getUUID());
                put(HEADER_LANGUAGE, Locale.getDefault().getLanguage());
                put(HEADER_APP_VERSION, GCommonUtilities.getAppVersionName(context));
                put(HEADER_PROJECT_API_KEY, getSavedProjectApiKey());
                put(HEADER_USER_AGENT, generateUserAgent());
                // Duplicates the JSON content type as a header for requests that don't override
                // getBodyContentType().
                put(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_APPLICATION_JSON);
                put(HEADER_RESPONSE_RESULT, "true");
            }
        };
    }

    public <T> void manageError(ServerResponse<T> serverResponse, ResponseCallback<T> callback) {
    }

    public <T> void manageError(ServerResponse<T> serverResponse, boolean skipRefreshToken, ResponseCallback<T> callback) {
    }

    public <T> void manageError(T model, ResponseObject response, boolean forceRefreshToken, final ResponseCallback<T> responseCallback) {
    }


    private static final String SERVER_TO_CLIENT_SEND_SEED = "send_seed";
    private static final String CLIENT_TO_SERVER_SEND_MAC = "send_mac";
    private static final String SERVER_TO_CLIENT_SEND_ACK = "send_ack";
    private static final String CLIENT_TO_SERVER_INIT_AUTH = "init_auth";
}
