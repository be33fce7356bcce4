// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

/** Only the type a RealmMigration receives; the stand-in never migrates. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
