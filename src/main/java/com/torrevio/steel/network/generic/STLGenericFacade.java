/*
 * Base class for facades that stores flags and strings in private shared preferences, derives a
 * persistent device identifier, and loads tutorial, user-category and user guide lists from
 * bundled JSON assets with Gson. Every preference, identifier and asset method reads the context
 * field, so setContext must be called first. The preference getters and asset parsers catch
 * failures and fall back to a default or an empty list, while the savers do not catch them. The
 * identifier is cached in a field after its first lookup. The parsed lists are kept in fields and
 * returned directly, so callers share those list instances.
 */
package com.torrevio.steel.network.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.torrevio.steel.models.TutorialItem;
import com.torrevio.steel.models.TutorialItems;
import com.torrevio.steel.models.TutorialUserCategoryItem;
import com.torrevio.steel.models.TutorialUserCategoryItems;
import com.torrevio.steel.utilities.LogHelperFacade;
import com.torrevio.steel.utilities.STLNetworkConfig;
import com.torrevio.steel.viewmodels.GuideItem;
import com.torrevio.steel.viewmodels.GuideItems;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class STLGenericFacade {
    private static final String TAG = STLGenericFacade.class.getSimpleName();

    /**
     * In this class PREFERENCES holds only the device identifier, while the save and get helpers
     * use the separate PROJECT_PREFERENCES file.
     */
    public static final String PREFERENCES = "PREFERENCES";
    public static final String PROJECT_PREFERENCES = "PROJECT_PREFERENCES";
    public static final String PREF_PROJECT_API_KEY = "PREF_PROJECT_API_KEY";
    public static final String PREF_USER_ALREADY_LOGGED_IN_ONCE = "PREF_USER_ALREADY_LOGGED_IN_ONCE";
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";


    protected final ExecutorService executorService = Executors.newCachedThreadPool();
    protected List asyncTasks = null;
    protected Context context;

    protected Handler handler = new Handler();

    /**
     * Writes asynchronously with apply, so later reads through the same preferences see the value
     * at once but it reaches disk later; with no context set this throws instead of returning
     * quietly.
     */
    public void saveBoolToPrefs(String key, boolean value){

        final SharedPreferences prefs = context.getSharedPreferences(PROJECT_PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveStringToPrefs(String key, String value){

        final SharedPreferences prefs = context.getSharedPreferences(PROJECT_PREFERENCES, Context
                .MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Any exception, for example from a null context, is logged and the caller's value is returned
     * unchanged; the same value is also the default for a missing key.
     */
    public boolean getBoolFromPrefs(String key, boolean value){
        boolean toBeReturned = value;
        try {
            final SharedPreferences prefs = context.getSharedPreferences(PROJECT_PREFERENCES,
                                                                   Context.MODE_PRIVATE);
            toBeReturned = prefs.getBoolean(key, value);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return toBeReturned;
    }

    public String getStringFromPrefs(String key, String defaultValue){
        String toBeReturned = defaultValue;
        try {
            final SharedPreferences prefs = context.getSharedPreferences(PROJECT_PREFERENCES,
                                                                   Context.MODE_PRIVATE);
            toBeReturned = prefs.getString(key, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return toBeReturned;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns this so the call can be chained; the preference, identifier and asset methods below
     * all depend on it.
     */
    public STLGenericFacade setContext(Context context) {
        this.context = context;
        return this;
    }

    private String uniqueID = null;

    /**
     * Lookup order: a non-null debug identifier from config wins, then the cached field, then the
     * stored PREFERENCES entry, and only if none exists is a new value built from the secure
     * Android ID. Returns null without caching anything when no context is set.
     */
    public String getUUID() {
        if (STLNetworkConfig.DEBUG_UUID != null) return STLNetworkConfig.DEBUG_UUID;
        if (uniqueID != null) {
            if (!STLNetworkConfig.BUILD_PRODUCTION) LogHelperFacade.i(TAG, "udid: " + uniqueID);
            return uniqueID;
        }

        if (context == null) {
            LogHelperFacade.e(TAG, "ILLEGAL STATE: context not setted.");
            return null;
        }

        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        if (uniqueID == null) {
            // The ID is upper-cased and joined to itself, so an ID of abc12 becomes ABC12ABC12.
            uniqueID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase();
            uniqueID = uniqueID + uniqueID;
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(PREF_UNIQUE_ID, uniqueID);
            // commit writes synchronously, so the identifier is on disk before it is returned and
            // later lookups reuse it instead of rebuilding it.
            editor.commit();
        }

        if (!STLNetworkConfig.BUILD_PRODUCTION) LogHelperFacade.i(TAG, "udid: " + uniqueID);

        return uniqueID;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer Abc with model Abc 5 gives ABC 5, while model
        // Z9 gives ABC Z9, where only the manufacturer part is upper-cased.
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase();
        } else {
            return manufacturer.toUpperCase() + " " + model;
        }
    }

    private List<TutorialItem> tutorialArray = new ArrayList<TutorialItem>();
    private List<TutorialUserCategoryItem> tutorialUserCategoryArray = new ArrayList<TutorialUserCategoryItem>();
    private List<GuideItem> userManualArray = new ArrayList<GuideItem>();


    /**
     * Parses only while the list is empty, so a failed or empty parse is retried on the next call
     * and a successful one is reused.
     */
    public List<TutorialItem> getTutorialItems() {
        if(tutorialArray.size() == 0) {
            parseTutorial();
        }
        return tutorialArray;
    }

    /**
     * Unlike the other getters this re-parses on every call because the asset name varies; the
     * previous list is cleared first, so a list returned by an earlier call is emptied when the
     * next call runs.
     */
    public List<TutorialUserCategoryItem> getTutorialUserCategoryArrayItems(String fileTutorial) {
        parseTutorialUserCategoryItems(fileTutorial);
        return tutorialUserCategoryArray;
    }

    public List<GuideItem> getUserManualItems() {
        if(userManualArray.size() == 0) {
            parseUserManual();
        }
        return userManualArray;
    }


    /**
     * The name is given without extension and .json is appended, so tutorial_a reads the asset
     * tutorial_a.json. Any failure, including malformed JSON or a null context, leaves the list
     * cleared and is logged as not found.
     */
    private void parseTutorialUserCategoryItems(String fileTutorial) {
        tutorialUserCategoryArray.clear();
        TutorialUserCategoryItems t;
        try (InputStream is = context.getResources().getAssets().open(fileTutorial + ".json");
             InputStreamReader isr = new InputStreamReader(is)) {
            t = new Gson().fromJson(isr, TutorialUserCategoryItems.class);
            // The parsed container type is itself assignable to the list field, so the field is
            // replaced by it rather than filled from it.
            if (t != null) tutorialUserCategoryArray = t;
            if (t == null) {
                LogHelperFacade.e(TAG, fileTutorial + " items from json returned null result");
            }
        } catch (Exception e) {
            LogHelperFacade.e(TAG, fileTutorial + " json not found");
        }
    }

    /**
     * Same clear, parse and replace sequence with the fixed tutorial_2.json asset; a null Gson
     * result, as from an empty file, leaves the list empty.
     */
    private void parseTutorial() {
        tutorialArray.clear();
        TutorialItems t;
        try (InputStream is = context.getResources().getAssets().open("tutorial_2.json");
             InputStreamReader isr = new InputStreamReader(is)) {
            t = new Gson().fromJson(isr, TutorialItems.class);
            if (t != null) tutorialArray = t;
            if (t == null) {
                LogHelperFacade.e(TAG, "TutorialItems from json returned null result");
            }
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "tutorial json not found");
        }
    }

    /**
     * Loads userGuide.json the same way; getUserManualItems calls it only while the list is empty.
     */
    private void parseUserManual() {
        userManualArray.clear();
        GuideItems t;
        try (InputStream is = context.getResources().getAssets().open("userGuide.json");
             InputStreamReader isr = new InputStreamReader(is)) {
            t = new Gson().fromJson(isr, GuideItems.class);
            if (t != null) userManualArray = t;
            if (t == null) {
                LogHelperFacade.e(TAG, "UserManual Items from json returned null result");
            }
        } catch (Exception e) {
            LogHelperFacade.e(TAG, "user manual json not found");
        }
    }
}
