/*
 * Maps the PeripheralTypeRef model onto a Realm table with twelve columns: eleven nullable scalar
 * columns (strings and integers) and one list of strings. A nested column-info type looks up each
 * field name in the schema once and stores its column key. Every instance accessor then reads or
 * writes the backing row through those keys, using the shared proxyState after checking that the
 * Realm can still be used. Static helpers move data into and out of the table: they build managed
 * objects from a JSONObject or a streaming JsonReader, copy unmanaged objects in through an object
 * builder, bulk-insert with native setters, and make detached unmanaged copies up to a depth
 * limit. Caller-supplied maps record which source objects a pass has already handled, so a
 * repeated object is written or copied only once in that pass.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.refs.PeripheralTypeRef;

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
 * A proxy is usable only after realm$injectObjectContext has filled proxyState and columnInfo.
 * Every accessor, as well as hashCode and equals, dereferences them without a null check.
 */
public class com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy extends PeripheralTypeRef
    implements RealmObjectProxy, com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved by name so the accessors can index the
     * row by key. The twelve keys are its only state, so adding a model field means adding a key
     * here, a line in each copy method, and a property in createExpectedObjectSchemaInfo.
     */
    static final class PeripheralTypeRefColumnInfo extends ColumnInfo {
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
        long familyColKey;
        /**
         * Key of the string-list column; accessors open it with getValueList instead of reading a
         * scalar.
         */
        long supported_accessoriesColKey;

        /**
         * Resolves every key from a live schema. super(12) sizes the base for the twelve
         * addColumnDetails calls below, so that count has to change whenever a column is added or
         * removed.
         */
        PeripheralTypeRefColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // Looks up the table by the same internal name that createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper use; a mismatch would break the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralTypeRef");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every field here, and keeps the returned key in the matching field.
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
            this.familyColKey = addColumnDetails("family", "family", objectSchemaInfo);
            this.supported_accessoriesColKey = addColumnDetails("supported_accessories", "supported_accessories", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base takes the mutability flag, then copy fills this instance's
         * twelve keys from src.
         */
        PeripheralTypeRefColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PeripheralTypeRefColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PeripheralTypeRefColumnInfo src = (PeripheralTypeRefColumnInfo) rawSrc;
            final PeripheralTypeRefColumnInfo dst = (PeripheralTypeRefColumnInfo) rawDst;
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
            dst.familyColKey = src.familyColKey;
            dst.supported_accessoriesColKey = src.supported_accessoriesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initialises, by calling createExpectedObjectSchemaInfo. Every
     * caller of getExpectedObjectSchemaInfo shares this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set once per instance by realm$injectObjectContext. Every accessor reads it to turn a field
     * into a column key.
     */
    private PeripheralTypeRefColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and the null check there stops it from being replaced afterwards.
     */
    private ProxyState<PeripheralTypeRef> proxyState;
    /**
     * Lazily created wrapper over the string-list column. The getter builds it on first use and
     * returns the same instance on every later call.
     */
    private RealmList<String> supported_accessoriesRealmList;

    /**
     * The body assumes realm$injectObjectContext has already set proxyState; if the field were
     * still null, this call would throw a NullPointerException. Finishing construction moves the
     * setters from their construction-time branch to direct row writes.
     */
    com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. newProxyInstance fills it just before it constructs a proxy
        // and clears it right after, so the values read here belong to that construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's column info, which newProxyInstance
        // ensures by asking the schema for PeripheralTypeRef.
        this.columnInfo = (PeripheralTypeRefColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralTypeRef>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell holds null; every string column in this table is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Has two branches. During construction, the write goes straight to the table, and it is
     * dropped entirely when default values are refused. After construction, the Realm is checked
     * first and the write goes through the row; as with any Realm write, the caller must be inside
     * a write transaction.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so any setter call made while such a proxy
            // is being constructed leaves the stored row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value is written through the table using the row's object
            // key, rather than through the row's own setters used below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the ordinary writes
                // below.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // This branch is reached only after construction, and only then is the Realm checked
        // before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Follows realmSet$id exactly: null clears the code cell, any other string replaces it, and
     * construction-time writes depend on the default-value flag.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * A null name is stored as null rather than as an empty string, so readers must handle both.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$fw_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fw_codeColKey);
    }

    /**
     * Writes fw_code on the same two paths as the other string setters.
     */
    public void realmSet$fw_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$short_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.short_codeColKey);
    }

    /**
     * Writes short_code. Nothing checks its length or format, so any string, including an empty
     * one, is accepted.
     */
    public void realmSet$short_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$beacon_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.beacon_uuidColKey);
    }

    /**
     * Stores beacon_uuid verbatim. Nothing here checks its format, so malformed text is saved as
     * given.
     */
    public void realmSet$beacon_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public Integer realmGet$pairable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pairableColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pairableColKey);
    }

    /**
     * Null clears the cell instead of reaching setLong, so the Integer is only unboxed when it is
     * non-null.
     */
    public void realmSet$pairable(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pairableColKey, row.getObjectKey(), true);
            } else {
                // value is unboxed and widened from int to long for the integer column; for
                // example, 7 is stored as 7L.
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

    @SuppressWarnings("cast")
    public Integer realmGet$mergeable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mergeableColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mergeableColKey);
    }

    /**
     * Same two-branch write as realmSet$pairable; null clears mergeable.
     */
    public void realmSet$mergeable(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public Integer realmGet$has_battery() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.has_batteryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.has_batteryColKey);
    }

    /**
     * Any int is accepted for has_battery, not only 0 and 1.
     */
    public void realmSet$has_battery(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public Integer realmGet$has_external_memory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.has_external_memoryColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.has_external_memoryColKey);
    }

    /**
     * Writes has_external_memory. Like the other integer setters, it accepts any int and null.
     */
    public void realmSet$has_external_memory(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$family() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyColKey);
    }

    /**
     * Writes family with the same null handling as the other string setters.
     */
    public void realmSet$family(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Returns a RealmList bound to the row's string-list column rather than a snapshot. The first
     * call builds it and caches it in the field, so later calls return the same instance.
     */
    public RealmList<String> realmGet$supported_accessories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (supported_accessoriesRealmList != null) {
            return supported_accessoriesRealmList;
        } else {
            // STRING_LIST selects the kind of list to open; it must match the type declared for
            // this column in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supported_accessoriesColKey, RealmFieldType.STRING_LIST);
            supported_accessoriesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return supported_accessoriesRealmList;
        }
    }

    /**
     * Replaces the whole list: the column is emptied and then refilled in order from value, so
     * passing null leaves the list empty rather than null. During construction it returns without
     * writing if defaults are refused or if the field is in the excluded set.
     */
    public void realmSet$supported_accessories(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts this field in the excluded set when its JSON
            // carries the list. Returning here leaves the column for ProxyUtils to fill
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("supported_accessories")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.supported_accessoriesColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes this a replacement: a stored [a, b] set to [c] ends up as [c], not
        // [a, b, c].
        osList.removeAll();
        // A null argument stops after the clear, so null and an empty list give the same stored
        // result.
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order. Null elements become null entries, so [x,
        // null] stores two elements.
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this model expects. The two counts give 12 persisted properties and
        // 0 computed ones, and the first must equal the number of property calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PeripheralTypeRef", false, 12, 0);
        // Every scalar property is declared with the same three trailing false flags, and the
        // setters accordingly accept null for every column.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fw_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "short_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "beacon_uuid", RealmFieldType.STRING, false, false, false);
        // The four integer-typed columns are read back through getLong and narrowed to int by
        // their getters.
        builder.addPersistedProperty("", "pairable", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "mergeable", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "has_battery", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "has_external_memory", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "family", RealmFieldType.STRING, false, false, false);
        // The string list uses its own builder call; the accessors open this column with the
        // matching STRING_LIST type.
        builder.addPersistedValueListProperty("", "supported_accessories", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class initialised; every caller receives the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh column keys from the given schema, because keys come from a
     * particular schema rather than from this class.
     */
    public static PeripheralTypeRefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PeripheralTypeRefColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static PeripheralTypeRef createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Capacity 1 is enough because at most one field, the list, is ever excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        // The list goes in the excluded set only when the JSON has that key; otherwise it is
        // treated like any other field during construction.
        if (json.has("supported_accessories")) {
            excludeFields.add("supported_accessories");
        }
        // The row is created before any field is read, so each setter below writes straight into
        // it.
        PeripheralTypeRef obj = realm.createObjectInternal(PeripheralTypeRef.class, true, excludeFields);

        final com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface objProxy = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) obj;
        // has separates an absent key, which is left alone, from an explicit JSON null, which
        // isNull turns into a stored null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fw_code")) {
            if (json.isNull("fw_code")) {
                objProxy.realmSet$fw_code(null);
            } else {
                objProxy.realmSet$fw_code((String) json.getString("fw_code"));
            }
        }
        if (json.has("short_code")) {
            if (json.isNull("short_code")) {
                objProxy.realmSet$short_code(null);
            } else {
                objProxy.realmSet$short_code((String) json.getString("short_code"));
            }
        }
        if (json.has("beacon_uuid")) {
            if (json.isNull("beacon_uuid")) {
                objProxy.realmSet$beacon_uuid(null);
            } else {
                objProxy.realmSet$beacon_uuid((String) json.getString("beacon_uuid"));
            }
        }
        if (json.has("pairable")) {
            if (json.isNull("pairable")) {
                objProxy.realmSet$pairable(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, stopping
                // the method with the row already created and partly filled.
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
        if (json.has("family")) {
            if (json.isNull("family")) {
                objProxy.realmSet$family(null);
            } else {
                objProxy.realmSet$family((String) json.getString("family"));
            }
        }
        // Handled last, after all scalars, through ProxyUtils, which gets the live list, the JSON,
        // the key and the update flag.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$supported_accessories(), json, "supported_accessories", update);
        return obj;
    }

    @SuppressWarnings("cast")
    public static PeripheralTypeRef createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PeripheralTypeRef obj = new PeripheralTypeRef();
        final com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface objProxy = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) obj;
        // The reader must sit at the start of an object; beginObject fails on any other token.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue. Otherwise the reader would
                // stay on it and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("fw_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fw_code(null);
                } else {
                    objProxy.realmSet$fw_code((String) reader.nextString());
                }
            } else if (name.equals("short_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$short_code(null);
                } else {
                    objProxy.realmSet$short_code((String) reader.nextString());
                }
            } else if (name.equals("beacon_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$beacon_uuid(null);
                } else {
                    objProxy.realmSet$beacon_uuid((String) reader.nextString());
                }
            } else if (name.equals("pairable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pairable(null);
                } else {
                    // nextInt fails if the token is not a number that fits in an int, which aborts
                    // the parse before anything reaches the Realm.
                    objProxy.realmSet$pairable((int) reader.nextInt());
                }
            } else if (name.equals("mergeable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mergeable(null);
                } else {
                    objProxy.realmSet$mergeable((int) reader.nextInt());
                }
            } else if (name.equals("has_battery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$has_battery(null);
                } else {
                    objProxy.realmSet$has_battery((int) reader.nextInt());
                }
            } else if (name.equals("has_external_memory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$has_external_memory(null);
                } else {
                    objProxy.realmSet$has_external_memory((int) reader.nextInt());
                }
            } else if (name.equals("family")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$family(null);
                } else {
                    objProxy.realmSet$family((String) reader.nextString());
                }
            } else if (name.equals("supported_accessories")) {
                // The helper reads the entire array value for this key from the stream, and the
                // result is then assigned in a single call.
                objProxy.realmSet$supported_accessories(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // skipValue consumes the whole value of an unrecognised key, nested objects and
                // arrays included, which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject closes the object opened above; trailing tokens after it are left for the
        // caller.
        reader.endObject();
        // The row is created only here, so a parse error earlier leaves the Realm untouched. The
        // returned object is the managed copy, not the parsed instance.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns object unchanged if a Realm at the same path already manages it, and throws if its
     * Realm belongs to another thread. Frozen objects skip both checks and are always copied. Any
     * other object resolves to a copy this pass has already made, or else to a new one made by
     * copy.
     */
    public static PeripheralTypeRef copyOrUpdate(Realm realm, PeripheralTypeRefColumnInfo columnInfo, PeripheralTypeRef object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the current pass, so an object
        // reached twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PeripheralTypeRef) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject into a new row through an OsObjectBuilder, then wraps that
     * row in a proxy. The flags set is handed to the builder unchanged.
     */
    public static PeripheralTypeRef copy(Realm realm, PeripheralTypeRefColumnInfo columnInfo, PeripheralTypeRef newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked here as well as in copyOrUpdate, so a direct call also reuses a copy already
        // made in this pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeripheralTypeRef) cachedRealmObject;
        }

        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) newObject;

        // getTable is keyed by the model class, so the row always lands in the PeripheralTypeRef
        // table whatever Realm is passed.
        Table table = realm.getTable(PeripheralTypeRef.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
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
        builder.addString(columnInfo.familyColKey, realmObjectSource.realmGet$family());
        // The string list is staged along with the scalars, so createNewObject creates the row
        // with all twelve values in one step.
        builder.addStringList(columnInfo.supported_accessoriesColKey, realmObjectSource.realmGet$supported_accessories());

        // Create the underlying object and cache it
        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching under the source object means any later reference to it in the same pass
        // resolves to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object with native setters and returns its object key without building a proxy.
     * An object already managed at this Realm's path is not copied again; its existing key is
     * returned. Null scalars are skipped, which leaves the new row's initial value, and a null
     * list leaves the column empty.
     */
    public static long insert(Realm realm, PeripheralTypeRef object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralTypeRef.class);
        // The native pointer is fetched once, and every static native setter below takes it
        // together with a column key and an object key.
        long tableNativePtr = table.getNativePtr();
        // The column info comes from this Realm's schema, so the keys match the table the row is
        // created in.
        PeripheralTypeRefColumnInfo columnInfo = (PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached as soon as the row exists, before any field is written.
        cache.put(object, objKey);
        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface objectSource = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object;
        String realmGet$id = objectSource.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$code = objectSource.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        }
        String realmGet$name = objectSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$fw_code = objectSource.realmGet$fw_code();
        if (realmGet$fw_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, objKey, realmGet$fw_code, false);
        }
        String realmGet$short_code = objectSource.realmGet$short_code();
        if (realmGet$short_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, objKey, realmGet$short_code, false);
        }
        String realmGet$beacon_uuid = objectSource.realmGet$beacon_uuid();
        if (realmGet$beacon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, realmGet$beacon_uuid, false);
        }
        // Read as a Number so that longValue widens the Integer for nativeSetLong; for example, 3
        // is written as 3L.
        Number realmGet$pairable = objectSource.realmGet$pairable();
        if (realmGet$pairable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, objKey, realmGet$pairable.longValue(), false);
        }
        Number realmGet$mergeable = objectSource.realmGet$mergeable();
        if (realmGet$mergeable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, objKey, realmGet$mergeable.longValue(), false);
        }
        Number realmGet$has_battery = objectSource.realmGet$has_battery();
        if (realmGet$has_battery != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, objKey, realmGet$has_battery.longValue(), false);
        }
        Number realmGet$has_external_memory = objectSource.realmGet$has_external_memory();
        if (realmGet$has_external_memory != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, realmGet$has_external_memory.longValue(), false);
        }
        String realmGet$family = objectSource.realmGet$family();
        if (realmGet$family != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, objKey, realmGet$family, false);
        }

        RealmList<String> realmGet$supported_accessories = objectSource.realmGet$supported_accessories();
        // The list column is opened only when the source list is non-null. Elements are then
        // appended in order, with null entries kept.
        if (realmGet$supported_accessories != null) {
            OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.supported_accessoriesColKey);
            for (String supported_accessoriesItem : realmGet$supported_accessories) {
                if (supported_accessoriesItem == null) {
                    supported_accessoriesOsList.addNull();
                } else {
                    supported_accessoriesOsList.addString(supported_accessoriesItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for all
     * objects. Objects already in cache are skipped, so an object listed twice gives one row.
     * Objects already managed here only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralTypeRef.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeRefColumnInfo columnInfo = (PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class);
        while (objects.hasNext()) {
            // The cast assumes every element is a PeripheralTypeRef; any other model in the
            // iterator throws ClassCastException.
            PeripheralTypeRef object = (PeripheralTypeRef) objects.next();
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
            // Each object that gets past both checks gets its own new row, and its key is cached
            // before its fields are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            String realmGet$code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$fw_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$fw_code();
            if (realmGet$fw_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, objKey, realmGet$fw_code, false);
            }
            String realmGet$short_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$short_code();
            if (realmGet$short_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, objKey, realmGet$short_code, false);
            }
            String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$beacon_uuid();
            if (realmGet$beacon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, realmGet$beacon_uuid, false);
            }
            Number realmGet$pairable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$pairable();
            if (realmGet$pairable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, objKey, realmGet$pairable.longValue(), false);
            }
            Number realmGet$mergeable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$mergeable();
            if (realmGet$mergeable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, objKey, realmGet$mergeable.longValue(), false);
            }
            Number realmGet$has_battery = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_battery();
            if (realmGet$has_battery != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, objKey, realmGet$has_battery.longValue(), false);
            }
            Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_external_memory();
            if (realmGet$has_external_memory != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, realmGet$has_external_memory.longValue(), false);
            }
            String realmGet$family = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$family();
            if (realmGet$family != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, objKey, realmGet$family, false);
            }

            RealmList<String> realmGet$supported_accessories = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$supported_accessories();
            if (realmGet$supported_accessories != null) {
                OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.supported_accessoriesColKey);
                for (String supported_accessoriesItem : realmGet$supported_accessories) {
                    if (supported_accessoriesItem == null) {
                        supported_accessoriesOsList.addNull();
                    } else {
                        supported_accessoriesOsList.addString(supported_accessoriesItem);
                    }
                }
            }

        }
    }

    /**
     * Like insert, but it writes every column explicitly: a null field stores null, and the list
     * is cleared before it is refilled. The row still comes from OsObject.createRow, and no
     * existing row is looked up by any column, so each call that gets past the managed-object
     * check adds one row.
     */
    public static long insertOrUpdate(Realm realm, PeripheralTypeRef object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralTypeRef.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeRefColumnInfo columnInfo = (PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // Unlike insert, a null field is written out as an explicit null here instead of being
            // skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$fw_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$fw_code();
        if (realmGet$fw_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, objKey, realmGet$fw_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fw_codeColKey, objKey, false);
        }
        String realmGet$short_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$short_code();
        if (realmGet$short_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, objKey, realmGet$short_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_codeColKey, objKey, false);
        }
        String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$beacon_uuid();
        if (realmGet$beacon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, realmGet$beacon_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, false);
        }
        Number realmGet$pairable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$pairable();
        if (realmGet$pairable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, objKey, realmGet$pairable.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pairableColKey, objKey, false);
        }
        Number realmGet$mergeable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$mergeable();
        if (realmGet$mergeable != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, objKey, realmGet$mergeable.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mergeableColKey, objKey, false);
        }
        Number realmGet$has_battery = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_battery();
        if (realmGet$has_battery != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, objKey, realmGet$has_battery.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_batteryColKey, objKey, false);
        }
        Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_external_memory();
        if (realmGet$has_external_memory != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, realmGet$has_external_memory.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, false);
        }
        String realmGet$family = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$family();
        if (realmGet$family != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, objKey, realmGet$family, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyColKey, objKey, false);
        }

        // The list column is always opened and emptied first, so a null source list ends up as an
        // empty column.
        OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.supported_accessoriesColKey);
        supported_accessoriesOsList.removeAll();
        RealmList<String> realmGet$supported_accessories = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$supported_accessories();
        if (realmGet$supported_accessories != null) {
            for (String supported_accessoriesItem : realmGet$supported_accessories) {
                if (supported_accessoriesItem == null) {
                    supported_accessoriesOsList.addNull();
                } else {
                    supported_accessoriesOsList.addString(supported_accessoriesItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Its cache skip and managed-object handling are the same as in
     * the batch insert, while its field writes follow insertOrUpdate, nulls and list clearing
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralTypeRef.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralTypeRefColumnInfo columnInfo = (PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class);
        while (objects.hasNext()) {
            PeripheralTypeRef object = (PeripheralTypeRef) objects.next();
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$fw_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$fw_code();
            if (realmGet$fw_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fw_codeColKey, objKey, realmGet$fw_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fw_codeColKey, objKey, false);
            }
            String realmGet$short_code = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$short_code();
            if (realmGet$short_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.short_codeColKey, objKey, realmGet$short_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.short_codeColKey, objKey, false);
            }
            String realmGet$beacon_uuid = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$beacon_uuid();
            if (realmGet$beacon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, realmGet$beacon_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beacon_uuidColKey, objKey, false);
            }
            Number realmGet$pairable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$pairable();
            if (realmGet$pairable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pairableColKey, objKey, realmGet$pairable.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pairableColKey, objKey, false);
            }
            Number realmGet$mergeable = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$mergeable();
            if (realmGet$mergeable != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mergeableColKey, objKey, realmGet$mergeable.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mergeableColKey, objKey, false);
            }
            Number realmGet$has_battery = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_battery();
            if (realmGet$has_battery != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_batteryColKey, objKey, realmGet$has_battery.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.has_batteryColKey, objKey, false);
            }
            Number realmGet$has_external_memory = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$has_external_memory();
            if (realmGet$has_external_memory != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, realmGet$has_external_memory.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.has_external_memoryColKey, objKey, false);
            }
            String realmGet$family = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$family();
            if (realmGet$family != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyColKey, objKey, realmGet$family, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyColKey, objKey, false);
            }

            // Opened and cleared for every new row, whether or not the object has a list.
            OsList supported_accessoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.supported_accessoriesColKey);
            supported_accessoriesOsList.removeAll();
            RealmList<String> realmGet$supported_accessories = ((com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) object).realmGet$supported_accessories();
            if (realmGet$supported_accessories != null) {
                for (String supported_accessoriesItem : realmGet$supported_accessories) {
                    if (supported_accessoriesItem == null) {
                        supported_accessoriesOsList.addNull();
                    } else {
                        supported_accessoriesOsList.addString(supported_accessoriesItem);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, copying the scalars and the string list.
     * Returns null for a null object or when currentDepth exceeds maxDepth: with maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The cache keeps one unmanaged
     * object per source, together with the smallest depth at which it was reached.
     */
    public static PeripheralTypeRef createDetachedCopy(PeripheralTypeRef realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeripheralTypeRef unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeripheralTypeRef();
            // A new copy is cached before its fields are filled, so a later lookup of the same
            // source in this pass finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PeripheralTypeRef) cachedObject.object;
            }
            unmanagedObject = (PeripheralTypeRef) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface realmSource = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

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

        // Deep copy of family
        unmanagedCopy.realmSet$family(realmSource.realmGet$family());

        // Deep copy of supported_accessories
        unmanagedCopy.realmSet$supported_accessories(new RealmList<String>());
        // A fresh RealmList is set first and then filled by addAll, so the copy owns a separate
        // list holding the current elements instead of the live managed one.
        unmanagedCopy.realmGet$supported_accessories().addAll(realmSource.realmGet$supported_accessories());

        return unmanagedObject;
    }

    /**
     * Builds a proxy bound to row. The thread's object context holds the Realm, the row and this
     * model's column info only for the constructor call, and is cleared afterwards so a later
     * construction on this thread cannot pick up this row.
     */
    static com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values and the empty list excludes no fields, so setter calls made
        // during construction store nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeripheralTypeRef.class), false, Collections.<String>emptyList());
        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy obj = new com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PeripheralTypeRef = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call repeats the validity check.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fw_code:");
        stringBuilder.append(realmGet$fw_code() != null ? realmGet$fw_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_code:");
        stringBuilder.append(realmGet$short_code() != null ? realmGet$short_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beacon_uuid:");
        stringBuilder.append(realmGet$beacon_uuid() != null ? realmGet$beacon_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pairable:");
        stringBuilder.append(realmGet$pairable() != null ? realmGet$pairable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mergeable:");
        stringBuilder.append(realmGet$mergeable() != null ? realmGet$mergeable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_battery:");
        stringBuilder.append(realmGet$has_battery() != null ? realmGet$has_battery() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_external_memory:");
        stringBuilder.append(realmGet$has_external_memory() != null ? realmGet$has_external_memory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{family:");
        stringBuilder.append(realmGet$family() != null ? realmGet$family() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supported_accessories:");
        stringBuilder.append("RealmList<String>[").append(realmGet$supported_accessories().size()).append("]");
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

        // Starting at 17 and multiplying by 31 at each step makes the order of path, table and key
        // matter to the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an unmanaged PeripheralTypeRef never equals
        // a proxy, even when its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy aPeripheralTypeRef = (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy)o;

        BaseRealm otherRealm = aPeripheralTypeRef.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path on both sides counts as a match; a null on only one side does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means proxies for the same row taken at different Realm versions
        // are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralTypeRef.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The comparison ends on the object key, the same value hashCode folds in, so equal
        // proxies also hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aPeripheralTypeRef.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Returns the internal table name that the schema lookups in this class use.
        return "PeripheralTypeRef";
    }

    /**
     * Exposes the same name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralTypeRef";
    }
}
