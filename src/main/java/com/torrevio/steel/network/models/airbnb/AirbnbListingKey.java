/*
 * Realm-stored description of which local device a listing unlocks. target_type chooses between a
 * peripheral and a peripheral group, and target_field says how target_value identifies it.
 * peripheral and peripheralGroup resolve the target through STLFacade lookups and return null
 * whenever the type, field or value doesn't lead to one.
 */
package com.torrevio.steel.network.models.airbnb;

import android.text.TextUtils;

import com.torrevio.steel.network.STLFacade;
import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.RealmObject;

public class AirbnbListingKey extends RealmObject {

    private static final String TAG = AirbnbListingKey.class.getSimpleName();

    public String target_type;
    public String target_field;
    public String target_value;

    public AirbnbListingKey() {

    }

    /**
     * Checks only that field and value are non-empty; target_type is not considered.
     */
    public boolean isValidTarget() {
        return !TextUtils.isEmpty(target_field) && !TextUtils.isEmpty(target_value);
    }

    public Peripheral peripheral() {
        if (!isPrivilegeTypePeripheral()) {
            return null;
        } else if ("id".equals(target_field) && Integer.valueOf(target_value) > 0) {
            Integer id = Integer.valueOf(target_value);
            return STLFacade.getInstance().getPeripheralWithId(id);
        } else if ("lot".equals(target_field)) {
            // lot and products_lot_tag are only logged and yield null.
            LogHelperFacade.e(TAG, "lot field not implemented yet (should return array of peripherals)");
        } else if ("products_lot_tag".equals(target_field)) {
            LogHelperFacade.e(TAG, "products_lot_tag field not implemented yet (should return array of peripherals)");
        }
        return null;
    }

    public PeripheralGroup peripheralGroup() {
        if (!isPrivilegeTypePeripheralGroup()) {
            return null;
        } else if ("id".equals(target_field) && Integer.valueOf(target_value) > 0) {
            return STLFacade.getInstance().getPeripheralGroupWithId(Integer.valueOf(target_value));
        } else if ("tag".equals(target_field)) {
            // For "tag", the raw target_value string is the tag to look up.
            return STLFacade.getInstance().getPeripheralGroupWithTag(target_value);
        }
        return null;
    }

    public boolean isPrivilegeTypePeripheral() {
        // Type matching is exact and case-sensitive, so any other target_type makes both resolvers
        // return null.
        return "peripheral".equals(target_type);
    }

    public boolean isPrivilegeTypePeripheralGroup() {
        return "group".equals(target_type);
    }
}
