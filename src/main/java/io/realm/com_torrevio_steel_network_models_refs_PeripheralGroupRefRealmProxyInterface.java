/*
 * Declares the accessor pairs Realm uses for PeripheralGroupRef: an id, name, tag, user_id and a
 * list of Privilege objects.
 */
package io.realm;

import com.torrevio.steel.network.models.Privilege;

public interface com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$name();
    /**
     * This is a to-many list of Privilege objects. On a managed object the list is live, so
     * changing it needs a write transaction.
     */
    public RealmList<Privilege> realmGet$privileges();
    public String realmGet$tag();
    /**
     * user_id is a primitive int, so it can never be null and holds 0 until set.
     */
    public int realmGet$user_id();
    public void realmSet$id(Integer value);
    public void realmSet$name(String value);
    public void realmSet$privileges(RealmList<Privilege> value);
    public void realmSet$tag(String value);
    public void realmSet$user_id(int value);
}
