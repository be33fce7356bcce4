package com.torrevio.steelsdk.managers;

import android.text.TextUtils;

import com.torrevio.ble.enums.STLProximity;
import com.torrevio.steel.callbacks.ResponseCallback;
import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.utilities.Prefs;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

/**
 * Singleton used as auto open manager
 *
 */
public class STLAutoOpenManager {


    private static final String TAG = STLAutoOpenManager.class.getName();


    /**
     * Default constructor
     * Get saved values from preference
     */
    private STLAutoOpenManager() {
        // When auto open is stored as enabled, proximity is forced on and "useProximity" is
        // rewritten as true. Otherwise proximity is only loaded.
        enabled = Prefs.getInstance().getBoolFromPrefs("enableAutoOpen", false);
        if (enabled)
            setProximityEnabled(true);
        else
            proximityEnabled = Prefs.getInstance().getBoolFromPrefs("useProximity", false);
    }

    /**
     * Get current auto open manager instance
     *
     * @return instance
     */
    public static STLAutoOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STLAutoOpenManager();
        }
        return INSTANCE;
    }

    /**
     * Check if proximity scan is active or not
     *
     * @return true if active, false otherwise
     */
    private boolean isProximityEnabled() {
        // Re-reads the preference on each call and overwrites the cached field.
        return (proximityEnabled = Prefs.getInstance().getBoolFromPrefs("useProximity", false));
    }

    /**
     * Enable / disable proximity scanner
     *
     * @param proximityEnabled to set
     */
    private void setProximityEnabled(boolean proximityEnabled) {
        this.proximityEnabled = proximityEnabled;
        Prefs.getInstance().saveBoolToPrefs("useProximity", proximityEnabled);
    }

    /**
     * Check if auto open enabled or not
     *
     * @return true if enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Update current auto open status
     *
     * @param enabled true if enable, false otherwise
     */
    public void setEnabled(boolean enabled) {
        // Enabling also turns proximity on and saves it. Disabling leaves proximity as it is.
        this.enabled = enabled;
        if (enabled) {
            proximityEnabled = true;
            Prefs.getInstance().saveBoolToPrefs("useProximity", true);
        }
        Prefs.getInstance().saveBoolToPrefs("enableAutoOpen", enabled);
    }

    /**
     * Get auto open proximity for provided btcode
     *
     * @param btcode related to the auto open
     * @return connected auto open proximity if related btcode exists, far otherwise
     * @see STLProximity
     */
    public STLProximity getAutoOpenProximityForBtCode(String btcode) {
        if (TextUtils.isEmpty(btcode)) {
            LogHelperSdk.e(TAG, "getAutoOpenProximityForBtCode ILLEGAL STATE: btcode null or empty");
            return STLProximity.Far;
        }

        final Peripheral peripheral = STLFacade.getInstance().getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            return STLProximity.Far;
        }
        // The stored value must be an STLProximity ordinal, as written by
        // setAutoOpenProximityForBtCode. A value out of range throws
        // ArrayIndexOutOfBoundsException.
        return STLProximity.values()[peripheral.getAutoOpenProximity()];
    }

    /**
     * Set auto open proximity for provided btcode
     *
     * @param btcode          related to the auto open
     * @param stlProximity    contains the proximity to set
     * @param resposneChannel to be used
     * @see STLProximity
     */
    public void setAutoOpenProximityForBtCode(String btcode, STLProximity stlProximity, final ResponseCallback<Peripheral> resposneChannel) {
        // Every rejection here reports false with null data and null error, so callers can tell
        // the reasons apart only from the log.
        if (!isEnabled()) {
            LogHelperSdk.i(TAG, "setAutoOpenProximityForBtCode: general AutoOpen flag is OFF. Please enable it and retry.");
            if (resposneChannel != null)
                resposneChannel.requestCallback(false, null, null);
            return;
        }

        if (TextUtils.isEmpty(btcode)) {
            LogHelperSdk.e(TAG, "setAutoOpenProximityForBtCode ILLEGAL STATE: btcode null or empty");
            if (resposneChannel != null)
                resposneChannel.requestCallback(false, null, null);
            return;
        }

        final STLFacade facade = STLFacade.getInstance();
        Peripheral peripheral = facade.getPeripheralWithBtcode(btcode);
        if (peripheral == null) {
            LogHelperSdk.e(TAG, "setAutoOpenProximityForBtCode ILLEGAL STATE: no peripheral for btcode: " + btcode);
            if (resposneChannel != null)
                resposneChannel.requestCallback(false, null, null);
            return;
        }
        final boolean canUsePeripheral = peripheral.can(PrivilegeAction.UsePeripheral, null).can;
        final boolean isLatching = peripheral.isLatching();
        final boolean supportAutoOpen = peripheral.supportAutoOpen();
        // Only peripherals the user may use, that are non-latching and that support auto open are
        // changed. Anything else reports false.
        if (canUsePeripheral && !isLatching && supportAutoOpen) {
            peripheral.setAutoOpenProximity(stlProximity.ordinal());
            // With no channel, the change is written to the local cache only. With a channel, the
            // update goes through Peripheral.updatePeripheralCallback, which receives the channel.
            if (resposneChannel == null) {
                facade.updatePeripheralCache(peripheral, true);
            } else {
                Peripheral.updatePeripheralCallback(peripheral, resposneChannel);
            }
        } else {
            if (resposneChannel != null)
                resposneChannel.requestCallback(false, null, null);
        }
    }

    private boolean enabled;
    private boolean proximityEnabled;

    /**
     * Shared instance, created lazily in getInstance.
     */
    private static STLAutoOpenManager INSTANCE;
}
