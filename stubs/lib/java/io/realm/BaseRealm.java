// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import android.content.Context;

import java.io.Closeable;

/**
 * The transaction and lifecycle calls of an open Realm. Every instance opened on one configuration shares its store;
 * a write transaction belongs to the thread that began it and holds off the other threads' writes until it ends.
 */
abstract class BaseRealm implements Closeable {
    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final RealmStore store;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** The store outlives its instances: closing keeps the data, and results already read stay readable. */
    public void close() {
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
