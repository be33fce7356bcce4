/*
 * Accessors for action and constraints, implemented by Action so helpers handle managed and
 * unmanaged objects alike.
 */
package io.realm;

import com.torrevio.steel.network.models.Constraint;

public interface com_torrevio_steel_network_models_ActionRealmProxyInterface {

    String realmGet$action();
    void realmSet$action(String action);
    RealmList<Constraint> realmGet$constraints();
    void realmSet$constraints(RealmList<Constraint> constraints);
}
