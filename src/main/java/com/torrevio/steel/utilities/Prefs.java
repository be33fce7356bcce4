/*
 * A lazily created singleton that reads and writes typed values in the preferences file named by
 * STLGenericFacade.PROJECT_PREFERENCES. setContext must be called before any read or write,
 * because each call looks the file up through the stored context. Writes use apply, so they are
 * saved to disk in the background while the in-memory values change at once.
 */
package com.torrevio.steel.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrevio.steel.network.generic.STLGenericFacade;

import java.util.Set;

/**
 * Wrapper of the app's SharedPreferences; uses the same PROJECT_PREFERENCES file as the facade.
 */
public class Prefs {

    private static Prefs INSTANCE;
    /**
     * Null until setContext is called; any save, get or remove before then throws a
     * NullPointerException.
     */
    private Context context;

    private Prefs() {
    }

    public static Prefs getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Prefs();
        }
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(STLGenericFacade.PROJECT_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveBoolToPrefs(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public void saveStringToPrefs(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public void saveIntToPrefs(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public void saveLongToPrefs(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolFromPrefs(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * The default is returned when the key is absent.
     */
    public String getStringFromPrefs(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public int getIntFromPrefs(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public long getLongFromPrefs(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * Per SharedPreferences, the returned set must not be modified.
     */
    public Set<String> getStringSetFromPrefs(String key, Set<String> defaultValue) {
        return getPrefs().getStringSet(key, defaultValue);
    }

    /**
     * Removes every key through one editor so a single apply saves them together; keys that are
     * absent are ignored.
     */
    public void removeFromPrefs(String[] keys) {
        final SharedPreferences.Editor editor = getPrefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
