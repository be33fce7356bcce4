/*
 * Builds one shared Realm configuration and hands out database instances from it. init must run
 * first, because getRealmInstance and clear read the static configuration that only init sets;
 * before init it is null. clear opens an instance, deletes every object in a single transaction,
 * and closes the instance through try-with-resources.
 */
package com.torrevio.steel.network;

import android.content.Context;

import com.torrevio.steel.utilities.LogHelperFacade;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

public class STLFacadeRealm {
    private static final String TAG = STLFacadeRealm.class.getSimpleName();
    private static final String RLM_DB_NAME = "_stl.realm";
    private static final long RLM_DB_VERSION = 1;
    private static RealmConfiguration realmConfig;
    private static final RealmMigration migration = (realm, oldVersion, newVersion) -> {
        RealmSchema schema = realm.getSchema();
        if (newVersion == 1) {
            schema.get("PeripheralRef")
                    .addField("peripheral_type_family", String.class);
        }
    };

    private static RealmConfiguration getRealmConfig() {
        return realmConfig;
    }

    public static void init(Context context) {
        Realm.init(context);

        // With deleteRealmIfMigrationNeeded, a schema or version mismatch wipes the stored data
        // instead of migrating it. Raising RLM_DB_VERSION therefore discards existing records.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .schemaVersion(RLM_DB_VERSION)
                .name(RLM_DB_NAME)
                .deleteRealmIfMigrationNeeded()
                .modules(new STLRealmDbModule());

        builder.encryptionKey(getRealmKey());
        realmConfig = builder.build();
    }

    public static void clear() {
        LogHelperFacade.i(TAG, "Deleting realm db... ");
        try (Realm instance = getRealmInstance()) {
            instance.executeTransaction(realm -> {
                realm.deleteAll();
                LogHelperFacade.i(TAG, "Deleted successfully! ");
            });
        }
    }

    @RealmModule(allClasses = true, library = true)
    private static class STLRealmDbModule {

    }

    public static Realm getRealmInstance() {
        return Realm.getInstance(getRealmConfig());
    }

    /**
     * Realm requires a 64-byte key. The same key must come back on every launch, or the existing
     * encrypted file cannot be opened.
     */
    private static byte[] getRealmKey() {
        // Placeholder: supply the 64-byte Realm encryption key here.
        return new byte[64];
    }
}
