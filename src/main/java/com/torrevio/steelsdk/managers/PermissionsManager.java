package com.torrevio.steelsdk.managers;

import com.torrevio.steel.enums.PrivilegeAction;
import com.torrevio.steel.managers.ServerDateManager;
import com.torrevio.steel.network.models.CanResult;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.utilities.CalendarHelper;
import com.torrevio.steel.utilities.STLDateUtils;
import com.torrevio.steelsdk.utilities.CommonUtilities;
import com.torrevio.steelsdk.utilities.LogHelperSdk;

import hirondelle.date4j.DateTime;

import java.util.Date;

/**
 * Manager class responsible of 'permissions' relative to peripherals.
 */
@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unused"})
public class PermissionsManager {

    private final String TAG = PermissionsManager.class.getSimpleName();

    // Every flag defaults to false. If evaluation throws or finds no privilege, the unset fields
    // stay false.
    public class PermissionsData {

        public boolean peripheralEnabled;
        public boolean privilegeEnabled;
        public boolean isGuestEnabled;
        public boolean isEnabledForDate;
        public boolean isPrivilegeCouponDisabled;
        public boolean userCanUseSclak;
        public Privilege privilege;
        public boolean isExpired;
        public boolean confirmRequired;
        public boolean oneTime;
        public boolean haveTimerange;
        public boolean securityEnabled;

        /**
         * @return true only if the user can use the peripheral, privilege is enabled, privilege is enabled for date,
         * peripheral is enabled, privilege is not expired and is not a guest privilege with coupon disabled
         */
        private boolean checkUserAndPeripheralEnabled() {
            // isGuestEnabled, haveTimerange and securityEnabled play no part in these checks.
            return userCanUseSclak && privilegeEnabled
                    && isEnabledForDate && peripheralEnabled && !isExpired && !isPrivilegeCouponDisabled;
        }

        /**
         * @return true if one of the permissions conditions is false
         */
        private boolean hasAtLeastOneDisabledCondition() {
            // This is not the negation of checkUserAndPeripheralEnabled, because userCanUseSclak
            // and isEnabledForDate are not checked. For example, a privilege outside its date
            // range cannot be opened, yet the peripheral does not appear disabled.
            return !privilegeEnabled || !peripheralEnabled || isExpired || isPrivilegeCouponDisabled;
        }

        /**
         * Check if the required permissions exist, then that the privilege
         * is neither one-time nor requires confirmation.
         * @return true if allowed to open in background
         */
        private boolean canOpenInBackground() {
            return checkUserAndPeripheralEnabled() && !oneTime && !confirmRequired;
        }

    }

    /**
     * Evaluate Sclak permission status
     * @param peripheral sclak
     * @return PermissionsData object
     */
    public PermissionsData getPeripheralPermissions(Peripheral peripheral) {

        PermissionsData perm = new PermissionsData();
        try {
            CanResult result = peripheral.can(PrivilegeAction.UsePeripheral, null);
            perm.privilege = result.privilege;
            perm.userCanUseSclak = result.can;

            DateTime nowDate = ServerDateManager.getInstance().getNow(null);
            Privilege p = perm.privilege;
            // With no privilege, only userCanUseSclak and peripheralEnabled are set. The opening
            // checks then return false and the disabled check returns true.
            if (p != null) {
                perm.isEnabledForDate = p.isEnabledForDate(nowDate, peripheral.getTimeZoneRaw());
                perm.privilegeEnabled = !p.isDisabled();
                // A guest privilege without a coupon counts as disabled.
                perm.isPrivilegeCouponDisabled = p.isPrivilegeGuest() && p.getCoupon() == null;
                perm.isGuestEnabled = perm.privilegeEnabled && !perm.isPrivilegeCouponDisabled;
                perm.confirmRequired = p.isConfirmRequired();
                perm.oneTime = p.isOneTime();
                perm.haveTimerange = p.getTimeConstraints() != null && !p.getTimeConstraints().isEmpty();
                if (p.getPrivilegeOption() != null)
                    perm.securityEnabled = CommonUtilities.getBooleanFromInt(p.getPrivilegeOption().getSecurityEnabled());

                Date expiredDate = STLDateUtils.getDate(p.getExpireTime());
                // An expireTime of 0 or less means no expiry. The date is built anyway but
                // compared only when the time is positive.
                if (p.getExpireTime() > 0 && STLDateUtils.dateIsBefore(expiredDate, CalendarHelper.convertDateTimeToDate(nowDate))) {
                    perm.isExpired = true;
                }
            }
            // Set last, so after an exception peripheralEnabled is false. Both opening checks then
            // return false.
            perm.peripheralEnabled = peripheral.isEnabled();
        } catch (Exception e) {
            LogHelperSdk.e(TAG, "Cannot get privilege for '" + peripheral.getBtcode() + "', ex: " + e.getMessage());
        }

        return perm;
    }

    /**
     * Check permission evaluate peripheral permissions and return true if conditions are satisfied
     * @param peripheral to consider
     * @return boolean: true if sclak can be opened by user, false otherwise
     */
    public boolean canOpenPeripheral(Peripheral peripheral) {
        // Each of these three checks runs a full, fresh evaluation. Two calls can therefore read
        // different server times.
        return getPeripheralPermissions(peripheral).checkUserAndPeripheralEnabled();
    }

    /**
     * Check permission evaluate peripheral permissions and return true if the door can be openened in background
     *
     * @param peripheral to consider
     * @return boolean: true if sclak can be opened in background, false otherwise
     */
    public boolean canOpenPeripheralInBackground(Peripheral peripheral) {
        return getPeripheralPermissions(peripheral).canOpenInBackground();
    }

    /**
     * Evaluate peripheral permission and return if at least one of them is disabled
     * @param peripheral to consider
     * @return boolean: true if sclak has at least one disabling state
     */
    public boolean shouldPeripheralAppearDisabled(Peripheral peripheral){
        return getPeripheralPermissions(peripheral).hasAtLeastOneDisabledCondition();
    }

}
