/*
 * Backs the RSTLPrivilege model with a Realm table row. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys resolved once into
 * RSTLPrivilegeColumnInfo. The static helpers move data in and out of that table: JSON objects and
 * streams become rows, unmanaged objects are copied or upserted through copyOrUpdate, copy and
 * update, bulk insert and insertOrUpdate write columns by native table pointer, and
 * createDetachedCopy reads a row back into a plain object. A proxy takes its realm, row and column
 * info from the thread-local BaseRealm.objectContext, so the factories here set that context
 * before calling the constructor and clear it afterwards. Rows are keyed by the long primary key
 * id, and once an object exists its id cannot change.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.realm.realmmodels.RSTLPrivilege;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of RSTLPrivilege whose field values live in the database row, not in the Java
 * object. The accessors override the interface methods so every read and write goes through that
 * row. Two proxies count as equal only when they point at the same row in the same realm version.
 */
public class com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy extends com.torrevio.steel.realm.realmmodels.RSTLPrivilege
    implements RealmObjectProxy, com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface {

    /**
     * Holds the native column key of each of the 12 persisted fields, looked up by name in the
     * RSTLPrivilege object schema. The accessors and all the static writers index columns through
     * these keys, so a wrong key here would send reads and writes to the wrong column.
     */
    static final class RSTLPrivilegeColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Besides the id accessor, the upsert, insert and JSON
         * paths use it to find an existing row by id.
         */
        long idColKey;
        long user_emailColKey;
        long user_phone_numberColKey;
        /**
         * Key of the required integer column. Every write path sets it without a null branch.
         */
        long user_idColKey;
        long statusColKey;
        long user_nameColKey;
        long user_surnameColKey;
        long target_nameColKey;
        long target_typeColKey;
        long target_fieldColKey;
        long target_valueColKey;
        /**
         * Key of the last of the twelve columns. Any field added after it must also be added to
         * both constructors' counterparts and to copy(ColumnInfo, ColumnInfo).
         */
        long time_constraintsColKey;

        /**
         * Resolves every key from the live schema passed in. The number given to super matches the
         * twelve addColumnDetails calls, so the two should be kept in step when fields change.
         */
        RSTLPrivilegeColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RSTLPrivilege");
            // The first argument is the Java field name and the second the column name in the
            // schema; for every field here the two are identical.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_emailColKey = addColumnDetails("user_email", "user_email", objectSchemaInfo);
            this.user_phone_numberColKey = addColumnDetails("user_phone_number", "user_phone_number", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.user_nameColKey = addColumnDetails("user_name", "user_name", objectSchemaInfo);
            this.user_surnameColKey = addColumnDetails("user_surname", "user_surname", objectSchemaInfo);
            this.target_nameColKey = addColumnDetails("target_name", "target_name", objectSchemaInfo);
            this.target_typeColKey = addColumnDetails("target_type", "target_type", objectSchemaInfo);
            this.target_fieldColKey = addColumnDetails("target_field", "target_field", objectSchemaInfo);
            this.target_valueColKey = addColumnDetails("target_value", "target_value", objectSchemaInfo);
            this.time_constraintsColKey = addColumnDetails("time_constraints", "time_constraints", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor handles its own state, and
         * copy(src, this) then moves the twelve keys across.
         */
        RSTLPrivilegeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RSTLPrivilegeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RSTLPrivilegeColumnInfo src = (RSTLPrivilegeColumnInfo) rawSrc;
            final RSTLPrivilegeColumnInfo dst = (RSTLPrivilegeColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_emailColKey = src.user_emailColKey;
            dst.user_phone_numberColKey = src.user_phone_numberColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.statusColKey = src.statusColKey;
            dst.user_nameColKey = src.user_nameColKey;
            dst.user_surnameColKey = src.user_surnameColKey;
            dst.target_nameColKey = src.target_nameColKey;
            dst.target_typeColKey = src.target_typeColKey;
            dst.target_fieldColKey = src.target_fieldColKey;
            dst.target_valueColKey = src.target_valueColKey;
            dst.time_constraintsColKey = src.time_constraintsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, during class initialisation, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. realm$injectObjectContext fills this from
     * the thread-local context, and every accessor reads its keys from here.
     */
    private RSTLPrivilegeColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction and default-value flags. It stays null until
     * realm$injectObjectContext runs, and every accessor, hashCode and equals dereference it.
     */
    private ProxyState<com.torrevio.steel.realm.realmmodels.RSTLPrivilege> proxyState;

    /**
     * Package-private, so outside callers get proxies only through the factories, and each factory
     * sets BaseRealm.objectContext first. The body assumes proxyState is already set. Once
     * setConstructionFinished runs, the setters stop treating calls as field initialisers and
     * write straight through to the row.
     */
    com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RSTLPrivilegeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.torrevio.steel.realm.realmmodels.RSTLPrivilege>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // checkIfValid runs before the row is touched, so a closed realm or a call from the wrong
        // thread fails here instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$user_email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_emailColKey);
    }

    @Override
    public void realmSet$user_email(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // During construction the row comes straight from proxyState. No checkIfValid runs on
            // this path; the write is addressed to the table by object key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Every write after construction checks the realm first, so writing from a closed realm or
        // from another thread fails before anything changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_emailColKey, value);
        }
    }

    @Override
    public String realmGet$user_phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_phone_numberColKey);
    }

    @Override
    public void realmSet$user_phone_number(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_phone_numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_phone_numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_phone_numberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_phone_numberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, the same as in the string
            // setters.
            row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    @Override
    public String realmGet$user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_nameColKey);
    }

    @Override
    public void realmSet$user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_nameColKey, value);
        }
    }

    @Override
    public String realmGet$user_surname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_surnameColKey);
    }

    @Override
    public void realmSet$user_surname(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_surnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_surnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_surnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_surnameColKey, value);
        }
    }

    @Override
    public String realmGet$target_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_nameColKey);
    }

    @Override
    public void realmSet$target_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_nameColKey, value);
        }
    }

    @Override
    public String realmGet$target_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_typeColKey);
    }

    @Override
    public void realmSet$target_type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_typeColKey, value);
        }
    }

    @Override
    public String realmGet$target_field() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_fieldColKey);
    }

    @Override
    public void realmSet$target_field(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_fieldColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_fieldColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_fieldColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_fieldColKey, value);
        }
    }

    @Override
    public String realmGet$target_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_valueColKey);
    }

    @Override
    public void realmSet$target_value(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_valueColKey, value);
        }
    }

    @Override
    public String realmGet$time_constraints() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.time_constraintsColKey);
    }

    @Override
    public void realmSet$time_constraints(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.time_constraintsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.time_constraintsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.time_constraintsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.time_constraintsColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: twelve persisted properties and no computed
        // ones. The three flags after each type are isPrimaryKey, isIndexed and isRequired. So id
        // is the required primary key, user_email and user_phone_number are indexed and nullable,
        // user_id is indexed and required, and the rest are plain nullable strings. Both JSON
        // readers reject null for the required user_id, and the stream reader also rejects null
        // for id.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RSTLPrivilege", false, 12, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "user_email", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "user_phone_number", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target_field", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "time_constraints", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built during class initialisation instead of building a new one
     * on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key object whose keys are resolved from the given schema, not from the
     * expected schema.
     */
    public static RSTLPrivilegeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RSTLPrivilegeColumnInfo(schemaInfo);
    }

    /**
     * Upserts one org.json object. With update true, it first looks for a row whose id equals the
     * JSON id and wraps that row in a proxy. Otherwise, or when nothing matches, it creates a row
     * with that id. It then copies each listed field that the JSON contains. Keys missing from the
     * JSON leave their columns as they were, so a partial JSON changes only the fields it names.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLPrivilege createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Rows created from JSON have no fields excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.torrevio.steel.realm.realmmodels.RSTLPrivilege obj = null;
        if (update) {
            Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
            long pkColumnKey = ((RSTLPrivilegeColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class)).idColKey;
            // A missing or null id leaves rowIndex at NO_MATCH, because org.json reports isNull as
            // true for absent keys. For example, {"user_id":4} with update true falls through to
            // creation and then fails the id check below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the constructor call. The false is the
                    // accept-default flag, so field initialisers cannot overwrite the existing
                    // row. The finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating a row requires the id key to be present. A JSON null passes null as the
            // primary key value, while an absent key throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy) realm.createObjectInternal(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class, null, true, excludeFields);
                } else {
                    // getLong converts numbers and numeric strings. A value that cannot be
                    // converted throws JSONException before any row is created.
                    obj = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy) realm.createObjectInternal(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The setters below run on a fully constructed proxy, so each one writes straight through
        // to the row.
        final com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface objProxy = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) obj;
        if (json.has("user_email")) {
            if (json.isNull("user_email")) {
                objProxy.realmSet$user_email(null);
            } else {
                objProxy.realmSet$user_email((String) json.getString("user_email"));
            }
        }
        if (json.has("user_phone_number")) {
            if (json.isNull("user_phone_number")) {
                objProxy.realmSet$user_phone_number(null);
            } else {
                objProxy.realmSet$user_phone_number((String) json.getString("user_phone_number"));
            }
        }
        // user_id is required, so an explicit null is rejected. If the key is absent, the column
        // is left alone.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("user_name")) {
            if (json.isNull("user_name")) {
                objProxy.realmSet$user_name(null);
            } else {
                objProxy.realmSet$user_name((String) json.getString("user_name"));
            }
        }
        if (json.has("user_surname")) {
            if (json.isNull("user_surname")) {
                objProxy.realmSet$user_surname(null);
            } else {
                objProxy.realmSet$user_surname((String) json.getString("user_surname"));
            }
        }
        if (json.has("target_name")) {
            if (json.isNull("target_name")) {
                objProxy.realmSet$target_name(null);
            } else {
                objProxy.realmSet$target_name((String) json.getString("target_name"));
            }
        }
        if (json.has("target_type")) {
            if (json.isNull("target_type")) {
                objProxy.realmSet$target_type(null);
            } else {
                objProxy.realmSet$target_type((String) json.getString("target_type"));
            }
        }
        if (json.has("target_field")) {
            if (json.isNull("target_field")) {
                objProxy.realmSet$target_field(null);
            } else {
                objProxy.realmSet$target_field((String) json.getString("target_field"));
            }
        }
        if (json.has("target_value")) {
            if (json.isNull("target_value")) {
                objProxy.realmSet$target_value(null);
            } else {
                objProxy.realmSet$target_value((String) json.getString("target_value"));
            }
        }
        if (json.has("time_constraints")) {
            if (json.isNull("time_constraints")) {
                objProxy.realmSet$time_constraints(null);
            } else {
                objProxy.realmSet$time_constraints((String) json.getString("time_constraints"));
            }
        }
        // Always a managed proxy bound to the row that was found or created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.torrevio.steel.realm.realmmodels.RSTLPrivilege createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.torrevio.steel.realm.realmmodels.RSTLPrivilege obj = new com.torrevio.steel.realm.realmmodels.RSTLPrivilege();
        final com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface objProxy = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) obj;
        // Records whether id appeared at all, since a primitive field cannot show that it was
        // absent.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively. Each branch peeks first so that a
            // JSON null can be consumed with skipValue instead of a typed read.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong accepts numbers and numeric strings. A value that is not an integer
                    // throws NumberFormatException.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_email((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the next name is read, or the
                    // reader would still be positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$user_email(null);
                }
            } else if (name.equals("user_phone_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_phone_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_phone_number(null);
                }
            } else if (name.equals("user_id")) {
                // A null user_id is consumed and then rejected, the same way a null id is.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_name(null);
                }
            } else if (name.equals("user_surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_surname(null);
                }
            } else if (name.equals("target_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_name(null);
                }
            } else if (name.equals("target_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_type(null);
                }
            } else if (name.equals("target_field")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_field((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_field(null);
                }
            } else if (name.equals("target_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_value(null);
                }
            } else if (name.equals("time_constraints")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$time_constraints((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$time_constraints(null);
                }
            } else {
                // Unknown keys are skipped whole, nested arrays and objects included. For example,
                // {"id":3,"extra":[1,2]} reads only id.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check comes only after endObject, so an object without id still moves the reader
        // past its closing brace before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Because this is an upsert, a repeated id overwrites every column of the existing row.
        // Fields missing from the JSON take whatever value the plain object holds.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy in three steps: set the thread-local context,
     * construct, clear. With accept-default set to false, field initialisers cannot write to the
     * row.
     */
    static com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class), false, Collections.<String>emptyList());
        io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy obj = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy();
        // Clearing right after construction stops a later constructor on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing an object into this realm. A live proxy from another thread is
     * rejected. A proxy already in this realm, matched by file path, is returned as is. Otherwise
     * the cache is checked, so each source maps to one managed object per operation. With update
     * true, an existing row with the same id is reused and overwritten through update; when no row
     * matches, copy creates a new one.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLPrivilege copyOrUpdate(Realm realm, RSTLPrivilegeColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLPrivilege object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and go on to the cache and copy steps like unmanaged
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same source passed twice in one
        // operation returns the first managed result.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) cachedRealmObjectProxy;
        }

        com.torrevio.steel.realm.realmmodels.RSTLPrivilege realmObject = null;
        if (update) {
            Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
            long rowIndex = table.findFirstLong(columnInfo.idColKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
            // No row has this id, so update is switched off and the object is copied into a new
            // row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy();
                    // The proxy is registered for this source before the field copy, so later
                    // lookups of the same source in this operation return it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. All twelve values are collected into an
     * OsObjectBuilder and written by one createNewObject call; the row is then wrapped by
     * newProxyInstance and cached against the source.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLPrivilege copy(Realm realm, RSTLPrivilegeColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLPrivilege newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        // A source already copied in this operation returns its earlier copy without creating a
        // second row.
        if (cachedRealmObjectProxy != null) {
            return (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) cachedRealmObjectProxy;
        }

        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface unmanagedSource = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) newObject;

        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        // flags carries the caller's ImportFlag set through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.user_emailColKey, unmanagedSource.realmGet$user_email());
        builder.addString(columnInfo.user_phone_numberColKey, unmanagedSource.realmGet$user_phone_number());
        builder.addInteger(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
        builder.addString(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addString(columnInfo.user_nameColKey, unmanagedSource.realmGet$user_name());
        builder.addString(columnInfo.user_surnameColKey, unmanagedSource.realmGet$user_surname());
        builder.addString(columnInfo.target_nameColKey, unmanagedSource.realmGet$target_name());
        builder.addString(columnInfo.target_typeColKey, unmanagedSource.realmGet$target_type());
        builder.addString(columnInfo.target_fieldColKey, unmanagedSource.realmGet$target_field());
        builder.addString(columnInfo.target_valueColKey, unmanagedSource.realmGet$target_value());
        builder.addString(columnInfo.time_constraintsColKey, unmanagedSource.realmGet$time_constraints());

        // The row exists only after createNewObject returns. newProxyInstance then binds a proxy
        // to that row.
        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation means a later copy call for the same source returns this proxy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object through native calls without building a proxy, and returns the row's
     * object key. A live object already in this realm just returns its own key. Otherwise a row is
     * created with the object's id, and if a row with that id already exists, a
     * duplicate-primary-key exception is raised. Null strings are skipped, so those columns keep
     * the value they had when the row was created.
     */
    public static long insert(Realm realm, com.torrevio.steel.realm.realmmodels.RSTLPrivilege object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        RSTLPrivilegeColumnInfo columnInfo = (RSTLPrivilegeColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
        } else {
            // For insert, an id that already exists is an error; insertOrUpdate reuses the row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key for this object so the bulk form can skip repeats.
        cache.put(object, rowIndex);
        String realmGet$user_email = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_email();
        if (realmGet$user_email != null) {
            // The trailing false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.user_emailColKey, rowIndex, realmGet$user_email, false);
        }
        String realmGet$user_phone_number = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_phone_number();
        if (realmGet$user_phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, realmGet$user_phone_number, false);
        }
        // user_id is written every time because a primitive long has no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_id(), false);
        String realmGet$status = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$user_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        }
        String realmGet$user_surname = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_surname();
        if (realmGet$user_surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
        }
        String realmGet$target_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_name();
        if (realmGet$target_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_nameColKey, rowIndex, realmGet$target_name, false);
        }
        String realmGet$target_type = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
        }
        String realmGet$target_field = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
        }
        String realmGet$target_value = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
        }
        String realmGet$time_constraints = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$time_constraints();
        if (realmGet$time_constraints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, realmGet$time_constraints, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, with the table, pointer and column keys resolved once for the whole
     * iterator. Objects already in the cache are skipped, so a source that appears twice is
     * written once. Managed objects from this realm are recorded by key and skipped. Every other
     * object gets a new row. For example, two distinct objects that both have id 5 write the first
     * row, then throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long tableNativePtr = table.getNativePtr();
        RSTLPrivilegeColumnInfo columnInfo = (RSTLPrivilegeColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torrevio.steel.realm.realmmodels.RSTLPrivilege object = null;
        while (objects.hasNext()) {
            object = (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) objects.next();
            // A cache hit means this exact object was already written or recorded, whether earlier
            // in this batch or by the caller.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same file only have their existing key recorded;
                    // none of their columns are rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
            } else {
                // A clash with an id already in the table, or with one written earlier in this
                // batch, stops the loop here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$user_email = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_email();
            if (realmGet$user_email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_emailColKey, rowIndex, realmGet$user_email, false);
            }
            String realmGet$user_phone_number = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_phone_number();
            if (realmGet$user_phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, realmGet$user_phone_number, false);
            }
            // Written every time, like the single insert, because the value is a primitive long.
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_id(), false);
            String realmGet$status = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$user_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_name();
            if (realmGet$user_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
            }
            String realmGet$user_surname = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_surname();
            if (realmGet$user_surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
            }
            String realmGet$target_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_name();
            if (realmGet$target_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_nameColKey, rowIndex, realmGet$target_name, false);
            }
            String realmGet$target_type = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
            }
            String realmGet$time_constraints = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$time_constraints();
            if (realmGet$time_constraints != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, realmGet$time_constraints, false);
            }
        }
    }

    /**
     * Upsert counterpart of insert. A row with the same id is reused instead of raising an error,
     * and every nullable string is written either as its value or as an explicit null. The row
     * therefore ends up matching the object exactly, and old values are cleared.
     */
    public static long insertOrUpdate(Realm realm, com.torrevio.steel.realm.realmmodels.RSTLPrivilege object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long tableNativePtr = table.getNativePtr();
        RSTLPrivilegeColumnInfo columnInfo = (RSTLPrivilegeColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when the id is not found; an existing row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$user_email = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_email();
        if (realmGet$user_email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_emailColKey, rowIndex, realmGet$user_email, false);
        } else {
            // An explicit null is needed here because the row may be an existing one that still
            // holds an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_emailColKey, rowIndex, false);
        }
        String realmGet$user_phone_number = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_phone_number();
        if (realmGet$user_phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, realmGet$user_phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, false);
        }
        // user_id is always overwritten, so the stored value becomes whatever the object holds,
        // zero included.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_id(), false);
        String realmGet$status = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$user_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
        }
        String realmGet$user_surname = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_surname();
        if (realmGet$user_surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, false);
        }
        String realmGet$target_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_name();
        if (realmGet$target_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_nameColKey, rowIndex, realmGet$target_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_nameColKey, rowIndex, false);
        }
        String realmGet$target_type = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, rowIndex, false);
        }
        String realmGet$target_field = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, false);
        }
        String realmGet$target_value = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, rowIndex, false);
        }
        String realmGet$time_constraints = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$time_constraints();
        if (realmGet$time_constraints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, realmGet$time_constraints, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as the single insertOrUpdate, with the lookups moved out
     * of the loop. Two distinct objects that share an id both land on one row, and the later
     * object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long tableNativePtr = table.getNativePtr();
        RSTLPrivilegeColumnInfo columnInfo = (RSTLPrivilegeColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torrevio.steel.realm.realmmodels.RSTLPrivilege object = null;
        while (objects.hasNext()) {
            object = (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) objects.next();
            // Objects already in the cache, including ones seen earlier in this iterator, are
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this realm keep their row untouched; only their key is
                    // recorded.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$user_email = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_email();
            if (realmGet$user_email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_emailColKey, rowIndex, realmGet$user_email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_emailColKey, rowIndex, false);
            }
            String realmGet$user_phone_number = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_phone_number();
            if (realmGet$user_phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, realmGet$user_phone_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_phone_numberColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_id(), false);
            String realmGet$status = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$user_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_name();
            if (realmGet$user_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
            }
            String realmGet$user_surname = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$user_surname();
            if (realmGet$user_surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, false);
            }
            String realmGet$target_name = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_name();
            if (realmGet$target_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_nameColKey, rowIndex, realmGet$target_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_nameColKey, rowIndex, false);
            }
            String realmGet$target_type = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, rowIndex, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, rowIndex, false);
            }
            String realmGet$time_constraints = ((com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) object).realmGet$time_constraints();
            if (realmGet$time_constraints != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, realmGet$time_constraints, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.time_constraintsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed row, limited by maxDepth and memoised by the cache.
     * For example, with maxDepth 2, a call at depth 3 returns null. An object first copied at
     * depth 2 and met again at depth 1 is refilled, and its minDepth drops to 1. Meeting it once
     * more at depth 2 returns the cached copy without rereading the row.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLPrivilege createDetachedCopy(com.torrevio.steel.realm.realmmodels.RSTLPrivilege realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Both the depth limit and a null object return null before the cache is touched.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.torrevio.steel.realm.realmmodels.RSTLPrivilege unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.torrevio.steel.realm.realmmodels.RSTLPrivilege();
            // The copy is cached before its fields are filled, tagged with the depth at which it
            // was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) cachedObject.object;
            }
            unmanagedObject = (com.torrevio.steel.realm.realmmodels.RSTLPrivilege) cachedObject.object;
            // The copy is refilled at the shallower depth, and minDepth is lowered so the next
            // check compares against it.
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface unmanagedCopy = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface realmSource = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of user_email
        unmanagedCopy.realmSet$user_email(realmSource.realmGet$user_email());

        // Deep copy of user_phone_number
        unmanagedCopy.realmSet$user_phone_number(realmSource.realmGet$user_phone_number());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of user_name
        unmanagedCopy.realmSet$user_name(realmSource.realmGet$user_name());

        // Deep copy of user_surname
        unmanagedCopy.realmSet$user_surname(realmSource.realmGet$user_surname());

        // Deep copy of target_name
        unmanagedCopy.realmSet$target_name(realmSource.realmGet$target_name());

        // Deep copy of target_type
        unmanagedCopy.realmSet$target_type(realmSource.realmGet$target_type());

        // Deep copy of target_field
        unmanagedCopy.realmSet$target_field(realmSource.realmGet$target_field());

        // Deep copy of target_value
        unmanagedCopy.realmSet$target_value(realmSource.realmGet$target_value());

        // Deep copy of time_constraints
        unmanagedCopy.realmSet$time_constraints(realmSource.realmGet$time_constraints());

        // The returned object is the plain instance from the cache, not a proxy, so it keeps its
        // values after the realm closes.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, nulls
     * included, in one builder call. The target proxy itself is returned, so callers keep the same
     * managed object.
     */
    static com.torrevio.steel.realm.realmmodels.RSTLPrivilege update(Realm realm, RSTLPrivilegeColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLPrivilege realmObject, com.torrevio.steel.realm.realmmodels.RSTLPrivilege newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface realmObjectTarget = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) realmObject;
        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface realmObjectSource = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxyInterface) newObject;
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLPrivilege.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added as well, with the same value that copyOrUpdate used to find this row.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.user_emailColKey, realmObjectSource.realmGet$user_email());
        builder.addString(columnInfo.user_phone_numberColKey, realmObjectSource.realmGet$user_phone_number());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.user_nameColKey, realmObjectSource.realmGet$user_name());
        builder.addString(columnInfo.user_surnameColKey, realmObjectSource.realmGet$user_surname());
        builder.addString(columnInfo.target_nameColKey, realmObjectSource.realmGet$target_name());
        builder.addString(columnInfo.target_typeColKey, realmObjectSource.realmGet$target_type());
        builder.addString(columnInfo.target_fieldColKey, realmObjectSource.realmGet$target_field());
        builder.addString(columnInfo.target_valueColKey, realmObjectSource.realmGet$target_value());
        builder.addString(columnInfo.time_constraintsColKey, realmObjectSource.realmGet$time_constraints());
        // This call writes the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RSTLPrivilege = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_email:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each read goes to the row again.
        stringBuilder.append(realmGet$user_email() != null ? realmGet$user_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_phone_number:");
        stringBuilder.append(realmGet$user_phone_number() != null ? realmGet$user_phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_name:");
        stringBuilder.append(realmGet$user_name() != null ? realmGet$user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_surname:");
        stringBuilder.append(realmGet$user_surname() != null ? realmGet$user_surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_name:");
        stringBuilder.append(realmGet$target_name() != null ? realmGet$target_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_type:");
        stringBuilder.append(realmGet$target_type() != null ? realmGet$target_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_field:");
        stringBuilder.append(realmGet$target_field() != null ? realmGet$target_field() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_value:");
        stringBuilder.append(realmGet$target_value() != null ? realmGet$target_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_constraints:");
        stringBuilder.append(realmGet$time_constraints() != null ? realmGet$time_constraints() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the key's high 32 bits into its low bits. For example, key 4294967297 gives
        // (int)(4294967297 ^ 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an unmanaged RSTLPrivilege never equals a proxy, even when
        // its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy aRSTLPrivilege = (com_torrevio_steel_realm_realmmodels_RSTLPrivilegeRealmProxy)o;

        BaseRealm otherRealm = aRSTLPrivilege.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps an object read before a write from equalling the same row read
        // after it.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRSTLPrivilege.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the checks that place both rows in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRSTLPrivilege.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the name this proxy uses for its table, the same string passed to the schema builder
     * and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "RSTLPrivilege";
    }

    /**
     * Exposes the internal class name as a constant. It matches getSimpleClassName and the name
     * used in the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RSTLPrivilege";
    }
}
