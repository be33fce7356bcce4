// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
