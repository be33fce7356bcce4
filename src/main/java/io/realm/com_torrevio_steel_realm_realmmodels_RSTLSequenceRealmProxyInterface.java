/*
 * Declares the accessor pairs Realm uses for RSTLSequence. It has int id, apiLevel and synced
 * fields, btcode and device Strings, and an ordered list of RSTLAction objects.
 */
package io.realm;

import com.torrevio.steel.realm.realmmodels.RSTLAction;

public interface com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface {
    /**
     * RealmList keeps insertion order, so the actions come back in the order they were added.
     */
    public RealmList<RSTLAction> realmGet$actions();
    public int realmGet$apiLevel();
    public String realmGet$btcode();
    public String realmGet$device();
    public int realmGet$id();
    public int realmGet$synced();
    public void realmSet$actions(RealmList<RSTLAction> value);
    public void realmSet$apiLevel(int value);
    public void realmSet$btcode(String value);
    public void realmSet$device(String value);
    public void realmSet$id(int value);
    public void realmSet$synced(int value);
}
