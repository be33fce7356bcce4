package com.torrevio.steelsdk.managers;

import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steel.utilities.STLSettingsUtilities;

/**
 * Keeps the passcode and its on/off state in Prefs, mirrored into the app settings.
 */
public class STLSecurityCodeManager {

    private static final String TAG = STLScanToOpenManager.class.getName();
    private static STLSecurityCodeManager INSTANCE = null;

    private STLSecurityCodeManager(){}

    public static STLSecurityCodeManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new STLSecurityCodeManager();
        return INSTANCE;
    }

    /**
     * Retrieve if Security Code usage is activate or not
     * @return true or false
     */
    public boolean isUsePasscode() {
        return Prefs.getInstance().getBoolFromPrefs("activatePasscode", false);
    }

    /**
     * Set if Security Code usage is activate or not
     * @param usePasscode true or false
     */
    public void setUsePasscode(boolean usePasscode) {
        STLSettingsUtilities.getInstance().getAppSettings().setUsePasscode(usePasscode);
        Prefs.getInstance().saveBoolToPrefs("activatePasscode", usePasscode);
    }

    /**
     * Retrieve the Security code set by the user
     * @return String containing the security code
     */
    public String getSecurityCode() {
        // Returns the built-in default until setSecurityCode saves a code.
        return Prefs.getInstance().getStringFromPrefs("appPasscode", "4321");
    }

    /**
     * Method for setting custom security code
     * @param passcode security code
     */
    public void setSecurityCode(String passcode) {
        // Saving a code also turns passcode use on in both settings and Prefs, so isUsePasscode
        // returns true afterwards.
        STLSettingsUtilities.getInstance().getAppSettings().setUsePasscode(true);
        STLSettingsUtilities.getInstance().getAppSettings().setAppPasscode(passcode);
        Prefs.getInstance().saveBoolToPrefs("activatePasscode", true);
        Prefs.getInstance().saveStringToPrefs("appPasscode", passcode);
    }
}
