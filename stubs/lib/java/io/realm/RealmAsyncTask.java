// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

/** The stand-in runs every transaction before executeTransactionAsync returns, so there is nothing left to cancel. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
