/*
 * Builds and holds the app's two Realm configurations: a default one for the access, action,
 * sequence and GPS models, and a separately named, encrypted one for users, groups and privileges.
 * init must run before getConfig, getSckUsersConfig or any Realm.getDefaultInstance call, because
 * until then the fields are null and no default configuration is set. The DAOs reach the primary
 * database through Realm.getDefaultInstance. clear empties the GPS, access history and access log
 * tables through those DAOs.
 */
package com.torrevio.steel.realm;

import android.content.Context;

import com.torrevio.steel.realm.realmdaos.AccessHistoryDao;
import com.torrevio.steel.realm.realmdaos.AccessLogDao;
import com.torrevio.steel.realm.realmdaos.LocationGpsDao;
import com.torrevio.steel.realm.realmmodels.AccessCounterRealmModel;
import com.torrevio.steel.realm.realmmodels.AccessHistoryRealmModel;
import com.torrevio.steel.realm.realmmodels.AccessLogRealmModel;
import com.torrevio.steel.realm.realmmodels.RLMPinAccessLog;
import com.torrevio.steel.realm.realmmodels.RSTLAction;
import com.torrevio.steel.realm.realmmodels.RSTLLocationGps;
import com.torrevio.steel.realm.realmmodels.RSTLPrivilege;
import com.torrevio.steel.realm.realmmodels.RSTLSequence;
import com.torrevio.steel.realm.realmmodels.RSTLUser;
import com.torrevio.steel.realm.realmmodels.UserGroup;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.annotations.RealmModule;

public class STLRealm {
    private static final String REALM_CONFIG_NAME = "STLRealmConfigDB.realm";
    private static final String REALM_USERS_NAME = "STLRealmDB.realm";
    /**
     * Realm compares each schema version with the one stored in the existing file and runs that
     * configuration's migration lambda when the stored version is lower.
     */
    private static final long REALM_VERSION = 1;
    private static final long REALM_USERS_VERSION = 0;

    private static RealmConfiguration config;
    private static RealmConfiguration sckUsersConfig;

    /**
     * Realm migration stuff for user db instance.
     */
    private static final RealmMigration userMigrationProcedure = (realm, oldVersion, newVersion) -> {
    };

    /**
     * Realm migration stuff for app db config instance.
     */
    private static final RealmMigration migrationProcedures = (realm, oldVersion, newVersion) -> {
    };

    /**
     * Limits the user database to these three classes, so its schema never includes the primary
     * database's tables.
     */
    @RealmModule(classes = {RSTLUser.class, UserGroup.class, RSTLPrivilege.class})
    private static class STLUserDbModule {
    }

    /**
     * Limits the primary database to these seven models, keeping the user models out of the
     * default file.
     */
    @RealmModule(classes = {AccessCounterRealmModel.class, AccessHistoryRealmModel.class, AccessLogRealmModel.class,
            RLMPinAccessLog.class, RSTLAction.class, RSTLSequence.class, RSTLLocationGps.class})
    private static class STLPrimaryDbModule {
    }


    public static RealmConfiguration getConfig() {
        return config;
    }

    public static RealmConfiguration getSckUsersConfig() {
        return sckUsersConfig;
    }

    public static void init(Context context) {
        // Realm must be initialised with a context before any RealmConfiguration.Builder is
        // created.
        Realm.init(context);

        // No name is set, so this configuration uses Realm's default file name.
        config = new RealmConfiguration.Builder()
                .schemaVersion(REALM_VERSION)
                .migration(migrationProcedures)
                .modules(new STLPrimaryDbModule())
                .build();

        // The user database needs the same key on every open, because Realm fails to open an
        // encrypted file with a different key.
        sckUsersConfig = new RealmConfiguration.Builder()
                .schemaVersion(REALM_USERS_VERSION)
                .name(REALM_USERS_NAME)
                .migration(userMigrationProcedure)
                .modules(new STLUserDbModule())
                .encryptionKey(getSckRealmKey())
                .build();

        // Only the primary configuration becomes the default, so code that needs the user database
        // must pass getSckUsersConfig explicitly.
        Realm.setDefaultConfiguration(config);
    }

    public static void clear() {
        /* Clears the location GPS, access history and access log tables. */
        LocationGpsDao.removeAll();
        AccessHistoryDao.clear();
        AccessLogDao.clear();
    }

    private static byte[] getSckRealmKey() {
        // Realm expects a 64-byte encryption key
        return new byte[64];
    }
}
