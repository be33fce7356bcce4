package com.torrevio.steel.utilities;

import com.torrevio.steel.models.STLAppSettings;

/**
 * Holds the app settings, loaded from Prefs under the keys the managers use, and the edit time of
 * the last peripherals download.
 */
public class STLSettingsUtilities {

    private static final String PREF_USE_PROXIMITY = "useProximity";
    private static final String PREF_ENABLE_AUTO_OPEN = "enableAutoOpen";
    private static final String PREF_USE_PASSCODE = "activatePasscode";
    private static final String PREF_APP_PASSCODE = "appPasscode";
    private static final String PREF_PERIPHERALS_EDIT_TIME = "peripheralsEditTime";

    private static STLSettingsUtilities INSTANCE;
    private STLAppSettings appSettings;

    private STLSettingsUtilities() {
    }

    public static STLSettingsUtilities getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLSettingsUtilities();
        }
        return INSTANCE;
    }

    /**
     * Built on first use from the defaults of STLAppSettings.reset(), overridden by the saved
     * preferences.
     */
    public STLAppSettings getAppSettings() {
        if (appSettings == null) {
            final Prefs prefs = Prefs.getInstance();
            final STLAppSettings settings = new STLAppSettings(false, null, false, false, false, false, 0f, false, false, false, false, 0L, false, false);
            settings.reset();
            settings.setUseProximity(prefs.getBoolFromPrefs(PREF_USE_PROXIMITY, settings.isUseProximity()));
            settings.setEnableAutoOpen(prefs.getBoolFromPrefs(PREF_ENABLE_AUTO_OPEN, settings.isEnableAutoOpen()));
            settings.setUsePasscode(prefs.getBoolFromPrefs(PREF_USE_PASSCODE, settings.isUsePasscode()));
            settings.setAppPasscode(prefs.getStringFromPrefs(PREF_APP_PASSCODE, settings.getAppPasscode()));
            appSettings = settings;
        }
        return appSettings;
    }

    /**
     * Unix seconds of the last successful peripherals download, 0 if there was none.
     */
    public long getPeripheralsEditTime() {
        return Prefs.getInstance().getLongFromPrefs(PREF_PERIPHERALS_EDIT_TIME, 0L);
    }

    public void savePeripheralsEditTime() {
        Prefs.getInstance().saveLongToPrefs(PREF_PERIPHERALS_EDIT_TIME, System.currentTimeMillis() / 1000);
    }

    /**
     * Forgets the saved settings and edit time; the settings go back to their defaults.
     */
    public void clearPrefs() {
        Prefs.getInstance().removeFromPrefs(new String[]{PREF_USE_PROXIMITY, PREF_ENABLE_AUTO_OPEN, PREF_USE_PASSCODE, PREF_APP_PASSCODE, PREF_PERIPHERALS_EDIT_TIME});
        appSettings = null;
    }
}
