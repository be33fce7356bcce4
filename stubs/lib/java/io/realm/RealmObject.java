// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import java.util.Collections;

/**
 * Base of every model. It has no instance fields (Gson reflects over the whole class chain); whether an object is
 * stored is tracked by the store, by identity.
 */
public abstract class RealmObject implements RealmModel {
    /** True for an unmanaged object, and for a stored one until it is deleted. */
    public final boolean isValid() {
        return RealmStore.isValid(this);
    }

    public final boolean isManaged() {
        return RealmStore.isManaged(this);
    }

    public final void deleteFromRealm() {
        if (!isManaged()) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        RealmStore.storeOf(this).delete(Collections.singletonList(this));
    }
}
