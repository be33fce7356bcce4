// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm.internal;

/** Implemented only by Realm's generated proxies, which the stand-in has none of: no model is ever one. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
