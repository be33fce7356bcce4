/*
 * Maps the PeripheralType model onto a row of a Realm table so that reading or writing a field
 * goes straight to the stored row rather than to Java fields. Column keys are resolved once per
 * schema into PeripheralTypeColumnInfo and shared by every proxy of that schema. Each proxy gets
 * its realm, row and construction flags from a thread-local object context, which callers fill
 * just before `new` and clear right after. The static helpers copy unmanaged objects into a realm,
 * insert or upsert them by the `id` primary key, import JSON, and make detached copies, and every
 * one of them uses the same column keys and accessors.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PeripheralType;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of PeripheralType whose realmGet$/realmSet$ methods replace plain field access with
 * reads and writes on proxyState's row, so a managed instance always shows the current stored
 * values of its row.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_PeripheralTypeRealmProxy extends PeripheralType
    implements RealmObjectProxy, com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface {

    /**
     * Holds the native column key for each of the 14 persisted properties; the keys are looked up
     * by column name, so the proxies keep working when the physical column order in the file
     * differs from declaration order.
     */
    static final class PeripheralTypeColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; every lookup in the static helpers
         * (findFirstString/findFirstNull) runs against this column.
         */
        long idColKey;
        long codeColKey;
        long nameColKey;
        long fw_codeColKey;
        long short_codeColKey;
        long beacon_uuidColKey;
        long pairableColKey;
        long mergeableColKey;
        long has_batteryColKey;
        long has_external_memoryColKey;
        /**
         * Key of the string-list column; it is read through OsList rather than through plain
         * getters and setters.
         */
        long supported_accessoriesColKey;
        long characteristicsColKey;
        long familyColKey;
        /**
         * Key of the only primitive (non-nullable) column; its getter has no null branch and JSON
         * import rejects null for it.
         */
        long isBeingSavedColKey;

        PeripheralTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class must match the number of addColumnDetails
            // calls below, which is 14, the same count given to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(14);
            // Looks up the class schema by the internal name "PeripheralType", the same string
            // returned by getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME; if these
            // drift apart the lookup targets a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralType");
            // Java field name and stored column name are the same for every property here, so a
            // renamed field must be renamed in both arguments.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.fw_codeColKey = addColumnDetails("fw_code", "fw_code", objectSchemaInfo);
            this.short_codeColKey = addColumnDetails("short_code", "short_code", objectSchemaInfo);
            this.beacon_uuidColKey = addColumnDetails("beacon_uuid", "beacon_uuid", objectSchemaInfo);
            this.pairableColKey = addColumnDetails("pairable", "pairable", objectSchemaInfo);
            this.mergeableColKey = addColumnDetails("mergeable", "mergeable", objectSchemaInfo);
            this.has_batteryColKey = addColumnDetails("has_battery", "has_battery", objectSchemaInfo);
            this.has_external_memoryColKey = addColumnDetails("has_external_memory", "has_external_memory", objectSchemaInfo);
            this.supported_accessoriesColKey = addColumnDetails("supported_accessories", "supported_accessories", objectSchemaInfo);
            this.characteristicsColKey = addColumnDetails("characteristics", "characteristics", objectSchemaInfo);
            this.familyColKey = addColumnDetails("family", "family", objectSchemaInfo);
            this.isBeingSavedColKey = addColumnDetails("isBeingSaved", "isBeingSaved", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor takes over the mutability
         * setting, then copy(src, this) transfers each column key.
         */
        PeripheralTypeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new PeripheralTypeColumnInfo(this, mutableColumns);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PeripheralTypeColumnInfo src = (PeripheralTypeColumnInfo) rawSrc;
            final PeripheralTypeColumnInfo dst = (PeripheralTypeColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.codeColKey = src.codeColKey;
            dst.nameColKey = src.nameColKey;
            dst.fw_codeColKey = src.fw_codeColKey;
            dst.short_codeColKey = src.short_codeColKey;
            dst.beacon_uuidColKey = src.beacon_uuidColKey;
            dst.pairableColKey = src.pairableColKey;
            dst.mergeableColKey = src.mergeableColKey;
            dst.has_batteryColKey = src.has_batteryColKey;
            dst.has_external_memoryColKey = src.has_external_memoryColKey;
            dst.supported_accessoriesColKey = src.supported_accessoriesColKey;
            dst.characteristicsColKey = src.characteristicsColKey;
            dst.familyColKey = src.familyColKey;
            dst.isBeingSavedColKey = src.isBeingSavedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and then shared; getExpectedObjectSchemaInfo returns
     * this same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the context's column info; every accessor dereferences
     * it, so it must be filled before any getter or setter runs.
     */
    private PeripheralTypeColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that null check is what makes injection
     * happen only once per instance.
     */
    private ProxyState<PeripheralType> proxyState;
    /**
     * Lazily filled cache for the list wrapper, so that repeated realmGet$supported_accessories
     * calls return one and the same RealmList.
     */
    private RealmList<java.lang.String> supported_accessoriesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * construction; once construction is marked finished, setters write through the row instead of
     * taking the under-construction path.
     */
    com_torrevio_steel_network_models_PeripheralTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeripheralTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every call site here sets this to false, so any setter that runs while the object is
        // under construction returns without touching the row, and values already stored are not
        // overwritten.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an explicit
                // assignment, which separates initializer writes from later user writes.
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The realm check comes before the write so that a closed or invalid realm fails here
        // rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$fw_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fw_codeColKey);
    }

    @Override
    public void realmSet$fw_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fw_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fw_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fw_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fw_codeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$short_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.short_codeColKey);
    }

    @Override
    public void realmSet$short_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.short_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.short_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.short_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.short_codeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$beacon_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beacon_uuidColKey);
    }

    @Override
    public void realmSet$beacon_uuid(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beacon_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.beacon_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beacon_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.beacon_uuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$pairable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pairableColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pairableColKey);
    }

    @Override
    public void realmSet$pairable(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pairableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.pairableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pairableColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pairableColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$mergeable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mergeableColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mergeableColKey);
    }

    @Override
    public void realmSet$mergeable(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mergeableColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.mergeableColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mergeableColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mergeableColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$has_battery() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.has_batteryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.has_batteryColKey);
    }

    @Override
    public void realmSet$has_battery(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.has_batteryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.has_batteryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_batteryColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.has_batteryColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$has_external_memory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.has_external_memoryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.has_external_memoryColKey);
    }

    @Override
    public void realmSet$has_external_memory(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.has_external_memoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.has_external_memoryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_external_memoryColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.has_external_memoryColKey, value);
        }
    }

    @Override
    public RealmList<java.lang.String> realmGet$supported_accessories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (supported_accessoriesRealmList != null) {
            return supported_accessoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supported_accessoriesColKey, RealmFieldType.STRING_LIST);
            supported_accessoriesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return supported_accessoriesRealmList;
        }
    }

    @Override
    public void realmSet$supported_accessories(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("supported_accessories")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supported_accessoriesColKey, RealmFieldType.STRING_LIST);
        // The stored list is emptied before adding, so the call replaces the contents instead of
        // appending; for example, a stored ["a","b"] set to ["c"] ends as ["c"].
        osList.removeAll();

        // A null argument leaves the list empty; the column itself is never set to null.
        if (value == null) {
            return;
        }

        for (java.lang.String linkedObject : value) {
            // Null elements are kept as null entries, so ["a", null] is stored with two elements.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$characteristics() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.characteristicsColKey);
    }

    @Override
    public void realmSet$characteristics(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.characteristicsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.characteristicsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.characteristicsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.characteristicsColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$family() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyColKey);
    }

    @Override
    public void realmSet$family(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.familyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.familyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.familyColKey, value);
        }
    }

    @Override
    public boolean realmGet$isBeingSaved() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBeingSavedColKey);
    }

    @Override
    public void realmSet$isBeingSaved(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBeingSavedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBeingSavedColKey, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PeripheralType", false, 14, 0);
        // The id property is the only one with the first flag set, matching its use as the primary
        // key in every lookup and insert below.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fw_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "short_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "beacon_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pairable", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "mergeable", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "has_battery", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "has_external_memory", RealmFieldType.INTEGER, false, false, false);
        // The list is declared as a STRING_LIST value list; the setters and insert paths store
        // null elements in it through addNull.
        builder.addPersistedValueListProperty("", "supported_accessories", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "characteristics", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "family", RealmFieldType.STRING, false, false, false);
        // The only property with both trailing flags set, matching that isBeingSaved is a
        // primitive that can never hold null.
        builder.addPersistedProperty("", "isBeingSaved", RealmFieldType.BOOLEAN, false, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once at class load; callers get the same object each time.
        return expectedObjectSchemaInfo;
    }

    public static PeripheralTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds column info for a specific opened schema, because the column keys depend on the
        // realm file and not only on this class.
        return new PeripheralTypeColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static PeripheralType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 fits the single field, supported_accessories, that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_torrevio_steel_network_models_PeripheralTypeRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PeripheralType.class);
            PeripheralTypeColumnInfo columnInfo = (PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so in update mode a JSON
            // without `id` searches for the row whose key is null; if none exists, control falls
            // through to creation, which throws for the missing key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults rejected, so constructing the proxy does
                    // not write the model's field initializers into the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PeripheralType.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context, where the next proxy construction on the thread would
                    // pick it up.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list when the JSON has it keeps creation from writing a default list;
            // the list is then written once, from the JSON, at the setRealmListWithJsonObject
            // call.
            if (json.has("supported_accessories")) {
                excludeFields.add("supported_accessories");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit "id": null creates an object whose primary key is null.
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy) realm.createObjectInternal(PeripheralType.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy) realm.createObjectInternal(PeripheralType.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only when no existing object was found and the JSON has no `id` key at
                // all, so nothing has been written for this object yet.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) obj;
        // Pattern repeated for every field: a missing key leaves the stored value, and JSON null
        // clears it; for example, {"id":"a","name":null} in update mode nulls name but keeps code.
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((java.lang.String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("fw_code")) {
            if (json.isNull("fw_code")) {
                objProxy.realmSet$fw_code(null);
            } else {
                objProxy.realmSet$fw_code((java.lang.String) json.getString("fw_code"));
            }
        }
        if (json.has("short_code")) {
            if (json.isNull("short_code")) {
                objProxy.realmSet$short_code(null);
            } else {
                objProxy.realmSet$short_code((java.lang.String) json.getString("short_code"));
            }
        }
        if (json.has("beacon_uuid")) {
            if (json.isNull("beacon_uuid")) {
                objProxy.realmSet$beacon_uuid(null);
            } else {
                objProxy.realmSet$beacon_uuid((java.lang.String) json.getString("beacon_uuid"));
            }
        }
        if (json.has("pairable")) {
            if (json.isNull("pairable")) {
                objProxy.realmSet$pairable(null);
            } else {
                // org.json's getInt accepts numbers and numeric strings and truncates fractions,
                // so 7, "7" and 7.9 all store 7; non-numeric input throws JSONException out of
                // this method.
                objProxy.realmSet$pairable((int) json.getInt("pairable"));
            }
        }
        if (json.has("mergeable")) {
            if (json.isNull("mergeable")) {
                objProxy.realmSet$mergeable(null);
            } else {
                objProxy.realmSet$mergeable((int) json.getInt("mergeable"));
            }
        }
        if (json.has("has_battery")) {
            if (json.isNull("has_battery")) {
                objProxy.realmSet$has_battery(null);
            } else {
                objProxy.realmSet$has_battery((int) json.getInt("has_battery"));
            }
        }
        if (json.has("has_external_memory")) {
            if (json.isNull("has_external_memory")) {
                objProxy.realmSet$has_external_memory(null);
            } else {
                objProxy.realmSet$has_external_memory((int) json.getInt("has_external_memory"));
            }
        }
        // Called whether or not the key is present, with the update flag passed through; how a
        // missing or null list key is handled is left to ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$supported_accessories(), json, "supported_accessories", update);
        if (json.has("characteristics")) {
            if (json.isNull("characteristics")) {
                objProxy.realmSet$characteristics(null);
            } else {
                objProxy.realmSet$characteristics((java.lang.String) json.getString("characteristics"));
            }
        }
        if (json.has("family")) {
            if (json.isNull("family")) {
                objProxy.realmSet$family(null);
            } else {
                objProxy.realmSet$family((java.lang.String) json.getString("family"));
            }
        }
        if (json.has("isBeingSaved")) {
            if (json.isNull("isBeingSaved")) {
                // Throws only for an explicit null; if the key is missing, the boolean keeps
                // whatever the object already holds.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingSaved' to null.");
            } else {
                objProxy.realmSet$isBeingSaved((boolean) json.getBoolean("isBeingSaved"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PeripheralType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PeripheralType obj = new PeripheralType();
        final com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared at all; "id": null counts as present and leads to an
        // object with a null key.
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a string and consuming the null token; skipValue is
                // needed so the reader moves past the null before the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasId = true;
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("fw_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fw_code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fw_code(null);
                }
            } else if (name.equals("short_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$short_code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$short_code(null);
                }
            } else if (name.equals("beacon_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$beacon_uuid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beacon_uuid(null);
                }
            } else if (name.equals("pairable")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws when the token is not an int or a string that
                    // parses as one, which aborts the whole import before anything is stored.
                    objProxy.realmSet$pairable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pairable(null);
                }
            } else if (name.equals("mergeable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mergeable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mergeable(null);
                }
            } else if (name.equals("has_battery")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_battery((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_battery(null);
                }
            } else if (name.equals("has_external_memory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_external_memory((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_external_memory(null);
                }
            } else if (name.equals("supported_accessories")) {
                // The list is read by ProxyUtils and set whole, replacing any earlier value for
                // the same key in this stream.
                objProxy.realmSet$supported_accessories(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("characteristics")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$characteristics((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$characteristics(null);
                }
            } else if (name.equals("family")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$family((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$family(null);
                }
            } else if (name.equals("isBeingSaved")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null before throwing; because obj is unmanaged, the realm is
                    // left untouched.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingSaved' to null.");
                } else {
                    objProxy.realmSet$isBeingSaved((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace, so the error reports a missing key rather than a
        // key that came late in the object.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Unlike createOrUpdateUsingJsonObject, this always replaces an existing row with the same
        // `id`, using the values read from the stream.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by staging realm, row and column info in the thread-local
     * context for the constructor to pick up, then clearing it so the next construction on the
     * thread does not inherit this row.
     */
    static com_torrevio_steel_network_models_PeripheralTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeripheralType.class), false, Collections.<String> emptyList());
        io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy obj = new io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. A live proxy from the same realm file is returned as
     * it is, while one from another thread is rejected. Otherwise, when updating, an existing row
     * with the same `id` is overwritten through update; any other case creates a new row through
     * copy.
     */
    public static PeripheralType copyOrUpdate(Realm realm, PeripheralTypeColumnInfo columnInfo, PeripheralType object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are always copied, so a frozen object from the same
        // file produces a live managed object instead of being returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already belongs to this realm file, so copying
                // would be wrong; it is returned without being written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so an
        // object reached twice produces only one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PeripheralType) cachedRealmObject;
        }

        PeripheralType realmObject = null;
        // Reset to false when no row has the key, so an update request for an unknown `id` becomes
        // a plain insert through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PeripheralType.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_PeripheralTypeRealmProxy();
                    // Cached before update runs, so later lookups for the same source within this
                    // operation get the bound proxy instead of a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all 14 values from the source into an OsObjectBuilder and creates the row in one
     * step, then wraps it with newProxyInstance and caches the result under the source object.
     */
    public static PeripheralType copy(Realm realm, PeripheralTypeColumnInfo columnInfo, PeripheralType newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeripheralType) cachedRealmObject;
        }

        com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) newObject;

        Table table = realm.getTable(PeripheralType.class);
        // Import flags go to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.fw_codeColKey, realmObjectSource.realmGet$fw_code());
        builder.addString(columnInfo.short_codeColKey, realmObjectSource.realmGet$short_code());
        builder.addString(columnInfo.beacon_uuidColKey, realmObjectSource.realmGet$beacon_uuid());
        builder.addInteger(columnInfo.pairableColKey, realmObjectSource.realmGet$pairable());
        builder.addInteger(columnInfo.mergeableColKey, realmObjectSource.realmGet$mergeable());
        builder.addInteger(columnInfo.has_batteryColKey, realmObjectSource.realmGet$has_battery());
        builder.addInteger(columnInfo.has_external_memoryColKey, realmObjectSource.realmGet$has_external_memory());
        // The string list is passed to the builder along with the scalar columns, so the new row's
        // list is set at creation rather than added afterwards.
        builder.addStringList(columnInfo.supported_accessoriesColKey, realmObjectSource.realmGet$supported_accessories());
        builder.addString(columnInfo.characteristicsColKey, realmObjectSource.realmGet$characteristics());
        builder.addString(columnInfo.familyColKey, realmObjectSource.realmGet$family());
        builder.addBoolean(columnInfo.isBeingSavedColKey, realmObjectSource.realmGet$isBeingSaved());

        com_torrevio_steel_network_models_PeripheralTypeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key, without creating a
     * proxy. An object already managed by this realm file just returns its existing key. A new key
     * gets a fresh row, and nullable fields that are null are not written.
     */
    public static long insert(Realm realm, PeripheralType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralType.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeColumnInfo columnInfo = (PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // The native lookups search the primary key column directly by table pointer, using
            // the null search for a null key and the string search otherwise.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key goes to Table.throwDuplicatePrimaryKeyException
            // instead of being overwritten, which is what separates insert from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caches the key before writing fields so that a caller holding the same map can tell this
        // object has already been inserted.
        cache.put(object, rowIndex);
        String realmGet$code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$fw_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$fw_code();
        if (realmGet$fw_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, realmGet$fw_code, false);
        }
        String realmGet$short_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$short_code();
        if (realmGet$short_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, rowIndex, realmGet$short_code, false);
        }
        String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$beacon_uuid();
        if (realmGet$beacon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, realmGet$beacon_uuid, false);
        }
        // The getter returns Integer, which is held as Number and widened with longValue for the
        // native setter, so 3 is stored as 3L.
        Number realmGet$pairable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$pairable();
        if (realmGet$pairable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, rowIndex, realmGet$pairable.longValue(), false);
        }
        Number realmGet$mergeable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$mergeable();
        if (realmGet$mergeable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, rowIndex, realmGet$mergeable.longValue(), false);
        }
        Number realmGet$has_battery = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_battery();
        if (realmGet$has_battery != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, realmGet$has_battery.longValue(), false);
        }
        Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_external_memory();
        if (realmGet$has_external_memory != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, realmGet$has_external_memory.longValue(), false);
        }

        // A null list leaves the new row's list untouched; otherwise elements are added in order,
        // with null entries kept.
        RealmList<java.lang.String> supported_accessoriesList = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$supported_accessories();
        if (supported_accessoriesList != null) {
            OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supported_accessoriesColKey);
            for (java.lang.String supported_accessoriesItem : supported_accessoriesList) {
                if (supported_accessoriesItem == null) {
                    supported_accessoriesOsList.addNull();
                } else {
                    supported_accessoriesOsList.addString(supported_accessoriesItem);
                }
            }
        }
        String realmGet$characteristics = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$characteristics();
        if (realmGet$characteristics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, realmGet$characteristics, false);
        }
        String realmGet$family = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$family();
        if (realmGet$family != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, rowIndex, realmGet$family, false);
        }
        // Always written, since a primitive boolean has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$isBeingSaved(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once,
     * then each object goes through the same lookup, duplicate check and field writes as the
     * single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralType.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeColumnInfo columnInfo = (PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralType object = null;
        while (objects.hasNext()) {
            object = (PeripheralType) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this realm file are not rewritten; their existing key
                    // is recorded so later cache lookups resolve to it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key stops the batch at that object; objects already processed remain
                // written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$fw_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$fw_code();
            if (realmGet$fw_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, realmGet$fw_code, false);
            }
            String realmGet$short_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$short_code();
            if (realmGet$short_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, rowIndex, realmGet$short_code, false);
            }
            String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$beacon_uuid();
            if (realmGet$beacon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, realmGet$beacon_uuid, false);
            }
            Number realmGet$pairable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$pairable();
            if (realmGet$pairable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, rowIndex, realmGet$pairable.longValue(), false);
            }
            Number realmGet$mergeable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$mergeable();
            if (realmGet$mergeable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, rowIndex, realmGet$mergeable.longValue(), false);
            }
            Number realmGet$has_battery = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_battery();
            if (realmGet$has_battery != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, realmGet$has_battery.longValue(), false);
            }
            Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_external_memory();
            if (realmGet$has_external_memory != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, realmGet$has_external_memory.longValue(), false);
            }

            RealmList<java.lang.String> supported_accessoriesList = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$supported_accessories();
            if (supported_accessoriesList != null) {
                OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supported_accessoriesColKey);
                for (java.lang.String supported_accessoriesItem : supported_accessoriesList) {
                    if (supported_accessoriesItem == null) {
                        supported_accessoriesOsList.addNull();
                    } else {
                        supported_accessoriesOsList.addString(supported_accessoriesItem);
                    }
                }
            }
            String realmGet$characteristics = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$characteristics();
            if (realmGet$characteristics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, realmGet$characteristics, false);
            }
            String realmGet$family = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$family();
            if (realmGet$family != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, rowIndex, realmGet$family, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$isBeingSaved(), false);
        }
    }

    /**
     * Upsert counterpart of insert: a matching `id` reuses the existing row instead of failing.
     * Every nullable field is written even when null, so a stored code "X" becomes null when the
     * object's code is null.
     */
    public static long insertOrUpdate(Realm realm, PeripheralType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralType.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeColumnInfo columnInfo = (PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; a found row is kept and overwritten column by
            // column below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            // Writing null explicitly clears any value left from an earlier version of the row,
            // which insert does not need because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$fw_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$fw_code();
        if (realmGet$fw_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, realmGet$fw_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, false);
        }
        String realmGet$short_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$short_code();
        if (realmGet$short_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, rowIndex, realmGet$short_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_codeColKey, rowIndex, false);
        }
        String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$beacon_uuid();
        if (realmGet$beacon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, realmGet$beacon_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, false);
        }
        Number realmGet$pairable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$pairable();
        if (realmGet$pairable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, rowIndex, realmGet$pairable.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pairableColKey, rowIndex, false);
        }
        Number realmGet$mergeable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$mergeable();
        if (realmGet$mergeable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, rowIndex, realmGet$mergeable.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mergeableColKey, rowIndex, false);
        }
        Number realmGet$has_battery = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_battery();
        if (realmGet$has_battery != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, realmGet$has_battery.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, false);
        }
        Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_external_memory();
        if (realmGet$has_external_memory != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, realmGet$has_external_memory.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, false);
        }

        // The list is always cleared first, so a null list on the object leaves an empty list in
        // the row, and a non-null one replaces the old contents.
        OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supported_accessoriesColKey);
        supported_accessoriesOsList.removeAll();
        RealmList<java.lang.String> supported_accessoriesList = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$supported_accessories();
        if (supported_accessoriesList != null) {
            for (java.lang.String supported_accessoriesItem : supported_accessoriesList) {
                if (supported_accessoriesItem == null) {
                    supported_accessoriesOsList.addNull();
                } else {
                    supported_accessoriesOsList.addString(supported_accessoriesItem);
                }
            }
        }
        String realmGet$characteristics = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$characteristics();
        if (realmGet$characteristics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, realmGet$characteristics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, false);
        }
        String realmGet$family = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$family();
        if (realmGet$family != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, rowIndex, realmGet$family, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$isBeingSaved(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared table and column info, the same cache-based skipping as
     * batch insert, and per-object upsert with explicit nulls and list replacement.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralType.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeColumnInfo columnInfo = (PeripheralTypeColumnInfo) realm.getSchema().getColumnInfo(PeripheralType.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralType object = null;
        while (objects.hasNext()) {
            object = (PeripheralType) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No duplicate check here: an existing key simply means that row gets overwritten.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$fw_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$fw_code();
            if (realmGet$fw_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, realmGet$fw_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fw_codeColKey, rowIndex, false);
            }
            String realmGet$short_code = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$short_code();
            if (realmGet$short_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, rowIndex, realmGet$short_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.short_codeColKey, rowIndex, false);
            }
            String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$beacon_uuid();
            if (realmGet$beacon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, realmGet$beacon_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beacon_uuidColKey, rowIndex, false);
            }
            Number realmGet$pairable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$pairable();
            if (realmGet$pairable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, rowIndex, realmGet$pairable.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pairableColKey, rowIndex, false);
            }
            Number realmGet$mergeable = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$mergeable();
            if (realmGet$mergeable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, rowIndex, realmGet$mergeable.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mergeableColKey, rowIndex, false);
            }
            Number realmGet$has_battery = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_battery();
            if (realmGet$has_battery != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, realmGet$has_battery.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.has_batteryColKey, rowIndex, false);
            }
            Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$has_external_memory();
            if (realmGet$has_external_memory != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, realmGet$has_external_memory.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.has_external_memoryColKey, rowIndex, false);
            }

            OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.supported_accessoriesColKey);
            supported_accessoriesOsList.removeAll();
            RealmList<java.lang.String> supported_accessoriesList = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) object).realmGet$supported_accessories();
            if (supported_accessoriesList != null) {
                for (java.lang.String supported_accessoriesItem : supported_accessoriesList) {
                    if (supported_accessoriesItem == null) {
                        supported_accessoriesOsList.addNull();
                    } else {
                        supported_accessoriesOsList.addString(supported_accessoriesItem);
                    }
                }
            }
            String realmGet$characteristics = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$characteristics();
            if (realmGet$characteristics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, realmGet$characteristics, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.characteristicsColKey, rowIndex, false);
            }
            String realmGet$family = ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$family();
            if (realmGet$family != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, rowIndex, realmGet$family, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface)object).realmGet$isBeingSaved(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or returns null for null input or when
     * currentDepth exceeds maxDepth. The cache stores the copy with the shallowest depth it was
     * reached at. An object reached again at the same or a greater depth is returned as is; one
     * reached at a shallower depth is refilled and its recorded depth lowered.
     */
    public static PeripheralType createDetachedCopy(PeripheralType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeripheralType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeripheralType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse previously created object.
            if (currentDepth >= cachedObject.minDepth) {
                return (PeripheralType)cachedObject.object;
            }
            unmanagedObject = (PeripheralType)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of code
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of fw_code
        unmanagedCopy.realmSet$fw_code(realmSource.realmGet$fw_code());

        // Deep copy of short_code
        unmanagedCopy.realmSet$short_code(realmSource.realmGet$short_code());

        // Deep copy of beacon_uuid
        unmanagedCopy.realmSet$beacon_uuid(realmSource.realmGet$beacon_uuid());

        // Deep copy of pairable
        unmanagedCopy.realmSet$pairable(realmSource.realmGet$pairable());

        // Deep copy of mergeable
        unmanagedCopy.realmSet$mergeable(realmSource.realmGet$mergeable());

        // Deep copy of has_battery
        unmanagedCopy.realmSet$has_battery(realmSource.realmGet$has_battery());

        // Deep copy of has_external_memory
        unmanagedCopy.realmSet$has_external_memory(realmSource.realmGet$has_external_memory());

        // Deep copy of supported_accessories
        unmanagedCopy.realmSet$supported_accessories(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$supported_accessories().addAll(realmSource.realmGet$supported_accessories());

        // Deep copy of characteristics
        unmanagedCopy.realmSet$characteristics(realmSource.realmGet$characteristics());

        // Deep copy of family
        unmanagedCopy.realmSet$family(realmSource.realmGet$family());

        // Deep copy of isBeingSaved
        unmanagedCopy.realmSet$isBeingSaved(realmSource.realmGet$isBeingSaved());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the source's values through OsObjectBuilder
     * in one native update, then returns the managed target; `id` is included, but it equals the
     * key copyOrUpdate used to find this row.
     */
    static PeripheralType update(Realm realm, PeripheralTypeColumnInfo columnInfo, PeripheralType realmObject, PeripheralType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PeripheralTypeRealmProxyInterface) newObject;
        Table table = realm.getTable(PeripheralType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.fw_codeColKey, realmObjectSource.realmGet$fw_code());
        builder.addString(columnInfo.short_codeColKey, realmObjectSource.realmGet$short_code());
        builder.addString(columnInfo.beacon_uuidColKey, realmObjectSource.realmGet$beacon_uuid());
        builder.addInteger(columnInfo.pairableColKey, realmObjectSource.realmGet$pairable());
        builder.addInteger(columnInfo.mergeableColKey, realmObjectSource.realmGet$mergeable());
        builder.addInteger(columnInfo.has_batteryColKey, realmObjectSource.realmGet$has_battery());
        builder.addInteger(columnInfo.has_external_memoryColKey, realmObjectSource.realmGet$has_external_memory());
        builder.addStringList(columnInfo.supported_accessoriesColKey, realmObjectSource.realmGet$supported_accessories());
        builder.addString(columnInfo.characteristicsColKey, realmObjectSource.realmGet$characteristics());
        builder.addString(columnInfo.familyColKey, realmObjectSource.realmGet$family());
        builder.addBoolean(columnInfo.isBeingSavedColKey, realmObjectSource.realmGet$isBeingSaved());
        // Applies the staged values to the existing row with the same primary key instead of
        // creating a new object.
        builder.updateExistingTopLevelObject();
        return realmObject;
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_PeripheralTypeRealmProxy aPeripheralType = (com_torrevio_steel_network_models_PeripheralTypeRealmProxy)o;

        BaseRealm otherRealm = aPeripheralType.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // A frozen proxy and a live proxy for the same row are unequal, and so are two frozen
        // proxies taken at different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralType.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compares object keys last, after the realm and table checks, since a key only identifies
        // a row within one table of one realm.
        if (proxyState.getRow$realm().getObjectKey() != aPeripheralType.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the internal class name that PeripheralTypeColumnInfo uses for its schema lookup.
     */
    public static String getSimpleClassName() {
        return "PeripheralType";
    }

    /**
     * Exposes the same internal name as a compile-time constant, for code that needs it without
     * calling getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralType";
    }
}
