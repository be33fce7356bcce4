/*
 * Realm model pairing an action string with a list of Constraint objects. It implements the Realm
 * proxy interface itself, and each realmGet$/realmSet$ method reads or writes its public field
 * directly.
 */
package com.torrevio.steel.network.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_torrevio_steel_network_models_ActionRealmProxyInterface;

/**
 * Realm-stored action with its constraints. It has no primary key.
 */
public class Action extends RealmObject implements com_torrevio_steel_network_models_ActionRealmProxyInterface {
    /**
     * On a managed object, read these through the accessors; the public fields are only filled on
     * an unmanaged copy.
     */
    public String action;
    public RealmList<Constraint> constraints;

    public Action() {
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public RealmList<Constraint> realmGet$constraints() {
        return constraints;
    }

    @Override
    public void realmSet$constraints(RealmList<Constraint> constraints) {
        this.constraints = constraints;
    }
}
