// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Names the in-memory store that the Realm instances opened on it share. The schema is the union of the modules'
 * class lists; a module with allClasses (or no module) admits every model class.
 */
public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";
    private static final int KEY_LENGTH = 64;

    private final String realmFileName;
    private final Set<Class<?>> schema;

    private RealmConfiguration(String realmFileName, Set<Class<?>> schema) {
        this.realmFileName = realmFileName;
        this.schema = schema;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    boolean hasClass(Class<?> clazz) {
        return schema == null || schema.contains(clazz);
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            for (Object module : modules) {
                if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
                    throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
            }
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != KEY_LENGTH) {
                throw new IllegalArgumentException(String.format("The provided key must be %s bytes.", KEY_LENGTH));
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            Set<Class<?>> schema = modules.isEmpty() ? null : new HashSet<>();
            for (Object module : modules) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation.allClasses()) {
                    schema = null;
                    break;
                }
                schema.addAll(Arrays.asList(annotation.classes()));
            }
            return new RealmConfiguration(fileName, schema);
        }
    }
}
