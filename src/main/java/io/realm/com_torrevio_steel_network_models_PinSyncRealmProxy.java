/*
 * Backs PinSync objects with rows of a "PinSync" table in a Realm database, mapping eight int
 * properties onto required integer columns. A managed instance is made through newProxyInstance,
 * which fills the per-thread object context so that realm$injectObjectContext can attach the
 * Realm, the row and the column keys before the constructor body runs; getters and setters then
 * read and write that row directly. Static helpers describe the expected schema, resolve column
 * keys, import from a JSON tree or stream, copy unmanaged objects into a Realm, insert rows
 * through native setters, and build unmanaged detached copies. Hashing and equality rest on the
 * Realm path, table name and object key, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PinSync;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of PinSync whose overridden realmGet$/realmSet$ accessors route every property to the
 * backing row held in proxyState, so a managed object never keeps its own copy of the values.
 */
public class com_torrevio_steel_network_models_PinSyncRealmProxy extends PinSync implements RealmObjectProxy, com_torrevio_steel_network_models_PinSyncRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so all
     * callers share one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys of the PinSync table in the Realm this object belongs to; set by
     * realm$injectObjectContext, and every accessor indexes the row with these keys.
     */
    private PinSyncColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the construction flag and the default-value flag; it is
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<PinSync> proxyState;

    /**
     * Package-private so managed instances come from newProxyInstance, which prepares the
     * per-thread context first.
     */
    com_torrevio_steel_network_models_PinSyncRealmProxy() {
        // Relies on proxyState already being non-null here, since realm$injectObjectContext is the
        // only code shown that assigns it; ending construction makes later setter calls write to
        // the row instead of going through the default-value branch.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to its Realm, row and column keys by reading the per-thread context that
     * newProxyInstance set just before construction; the early return makes a second call a no-op,
     * so the state set by the first call is kept.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (PinSyncColumnInfo) objectContext.getColumnInfo();
        ProxyState<PinSync> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        // Realm first, then row and flags, all taken from the same context snapshot so they
        // describe one object.
        proxyState.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        // newProxyInstance passes false here, which makes every setter call made while the object
        // is still under construction return without touching the row.
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads the column as a 64-bit long and narrows it to int; a stored value of 4294967297 would
     * come back as 1, because the cast keeps only the low 32 bits.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$available() {
        // Fails before the row is touched when the Realm instance can no longer be used, so a
        // closed Realm surfaces here instead of as a native error.
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.availableColKey);
    }

    /**
     * Writes the int into the row, widened to long; the path depends on whether the object is
     * still being constructed.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$available(int value) {
        // During construction only default values reach this branch, and they are written only
        // when the context allowed it; with acceptDefaultValue false (as newProxyInstance sets it)
        // field initializers cannot overwrite a row that already holds data.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            // Goes through the table with the object key and the trailing true, which marks the
            // write as a default value rather than an ordinary assignment.
            row$realm.getTable().setLong(this.columnInfo.availableColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction every write is checked against the Realm and then applied straight to
        // the row; the caller must be in a write transaction for the Realm to accept it.
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.availableColKey, value);
    }

    /**
     * Same narrowing read as realmGet$available, against usedColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$used() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.usedColKey);
    }

    /**
     * Same construction-aware write as realmSet$available, against usedColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$used(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.usedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.usedColKey, value);
    }

    /**
     * Same narrowing read as the other getters, against totalColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$total() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.totalColKey);
    }

    /**
     * Same construction-aware write, against totalColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$total(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.totalColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.totalColKey, value);
    }

    /**
     * Narrowing read against total_in_memoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$total_in_memory() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.total_in_memoryColKey);
    }

    /**
     * Construction-aware write against total_in_memoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$total_in_memory(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.total_in_memoryColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.total_in_memoryColKey, value);
    }

    /**
     * Narrowing read against available_on_sclakColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$available_on_sclak() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.available_on_sclakColKey);
    }

    /**
     * Construction-aware write against available_on_sclakColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$available_on_sclak(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.available_on_sclakColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.available_on_sclakColKey, value);
    }

    /**
     * Narrowing read against available_in_memoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$available_in_memory() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.available_in_memoryColKey);
    }

    /**
     * Construction-aware write against available_in_memoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$available_in_memory(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.available_in_memoryColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.available_in_memoryColKey, value);
    }

    /**
     * Narrowing read against pin_sync_neededColKey; the value is a plain int, and this code gives
     * no meaning to any particular number.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$pin_sync_needed() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.pin_sync_neededColKey);
    }

    /**
     * Construction-aware write against pin_sync_neededColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$pin_sync_needed(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.pin_sync_neededColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.pin_sync_neededColKey, value);
    }

    /**
     * Narrowing read against pin_sync_mandatoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public int realmGet$pin_sync_mandatory() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.pin_sync_mandatoryColKey);
    }

    /**
     * Construction-aware write against pin_sync_mandatoryColKey.
     */
    @Override // com.torrevio.steel.network.models.PinSync, io.realm.com_torrevio_steel_network_models_PinSyncRealmProxyInterface
    public void realmSet$pin_sync_mandatory(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.pin_sync_mandatoryColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.pin_sync_mandatoryColKey, value);
    }

    /**
     * Describes the table this class expects: class name "PinSync", not embedded, 8 persisted
     * properties and 0 computed ones, each an INTEGER column that is neither primary key nor
     * indexed but required, which is why the JSON importers reject null for every field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PinSync", false, 8, 0);
        builder.addPersistedProperty("", "available", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "used", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "total", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "total_in_memory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "available_on_sclak", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "available_in_memory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pin_sync_needed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pin_sync_mandatory", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema actually present in the Realm, so the keys reflect
     * that file and not the order of the properties above.
     */
    public static PinSyncColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PinSyncColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PinSync";
    }

    /**
     * Maps each of the eight property names to its column key; field declaration order here has no
     * effect, since every key is assigned explicitly by name.
     */
    static final class PinSyncColumnInfo extends ColumnInfo {
        long availableColKey;
        long available_in_memoryColKey;
        long available_on_sclakColKey;
        long pin_sync_mandatoryColKey;
        long pin_sync_neededColKey;
        long totalColKey;
        long total_in_memoryColKey;
        long usedColKey;

        /**
         * Reserves room for 8 columns, then looks each name up in the "PinSync" object schema; the
         * public and internal names passed are identical for every column.
         */
        PinSyncColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinSync");
            this.availableColKey = addColumnDetails("available", "available", objectSchemaInfo);
            this.usedColKey = addColumnDetails("used", "used", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
            this.total_in_memoryColKey = addColumnDetails("total_in_memory", "total_in_memory", objectSchemaInfo);
            this.available_on_sclakColKey = addColumnDetails("available_on_sclak", "available_on_sclak", objectSchemaInfo);
            this.available_in_memoryColKey = addColumnDetails("available_in_memory", "available_in_memory", objectSchemaInfo);
            this.pin_sync_neededColKey = addColumnDetails("pin_sync_needed", "pin_sync_needed", objectSchemaInfo);
            this.pin_sync_mandatoryColKey = addColumnDetails("pin_sync_mandatory", "pin_sync_mandatory", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class handles mutability and copy(src,
         * this) carries over the eight keys.
         */
        PinSyncColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new PinSyncColumnInfo(this, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PinSyncColumnInfo src = (PinSyncColumnInfo) rawSrc;
            PinSyncColumnInfo dst = (PinSyncColumnInfo) rawDst;
            dst.availableColKey = src.availableColKey;
            dst.usedColKey = src.usedColKey;
            dst.totalColKey = src.totalColKey;
            dst.total_in_memoryColKey = src.total_in_memoryColKey;
            dst.available_on_sclakColKey = src.available_on_sclakColKey;
            dst.available_in_memoryColKey = src.available_in_memoryColKey;
            dst.pin_sync_neededColKey = src.pin_sync_neededColKey;
            dst.pin_sync_mandatoryColKey = src.pin_sync_mandatoryColKey;
        }
    }

    /**
     * Creates a managed row first, with default values allowed, then overwrites only the keys
     * present in the JSON; a key that is absent leaves the column at the value set during
     * creation.
     */
    public static PinSync createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Must run inside a write transaction; the empty list means no field is excluded from
        // default-value assignment.
        PinSync obj = realm.createObjectInternal(PinSync.class, true, Collections.emptyList());
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) obj;
        if (json.has("available")) {
            // Every column is required, so an explicit JSON null is rejected; the row created
            // above stays in place when this throws.
            if (json.isNull("available")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'available' to null.");
            }
            // JSONObject.getInt accepts numbers and numeric strings, so 7, 7.9 and "7" all store
            // 7, while a non-numeric value raises JSONException.
            objProxy.realmSet$available(json.getInt("available"));
        }
        if (json.has("used")) {
            if (json.isNull("used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
            }
            // Same rule as available: present and non-null values are stored, null throws.
            objProxy.realmSet$used(json.getInt("used"));
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            }
            // Same presence and null handling as the preceding keys.
            objProxy.realmSet$total(json.getInt("total"));
        }
        if (json.has("total_in_memory")) {
            if (json.isNull("total_in_memory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_in_memory' to null.");
            }
            // Same presence and null handling, for total_in_memory.
            objProxy.realmSet$total_in_memory(json.getInt("total_in_memory"));
        }
        if (json.has("available_on_sclak")) {
            if (json.isNull("available_on_sclak")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'available_on_sclak' to null.");
            }
            // Same presence and null handling, for available_on_sclak.
            objProxy.realmSet$available_on_sclak(json.getInt("available_on_sclak"));
        }
        if (json.has("available_in_memory")) {
            if (json.isNull("available_in_memory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'available_in_memory' to null.");
            }
            // Same presence and null handling, for available_in_memory.
            objProxy.realmSet$available_in_memory(json.getInt("available_in_memory"));
        }
        if (json.has("pin_sync_needed")) {
            if (json.isNull("pin_sync_needed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pin_sync_needed' to null.");
            }
            // Same presence and null handling, for pin_sync_needed.
            objProxy.realmSet$pin_sync_needed(json.getInt("pin_sync_needed"));
        }
        if (json.has("pin_sync_mandatory")) {
            if (json.isNull("pin_sync_mandatory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pin_sync_mandatory' to null.");
            }
            // Same presence and null handling, for pin_sync_mandatory.
            objProxy.realmSet$pin_sync_mandatory(json.getInt("pin_sync_mandatory"));
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged PinSync and copies it into the Realm only after the
     * whole object has been read, so a parse failure part-way leaves no row behind from this
     * method.
     */
    public static PinSync createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        PinSync obj = new PinSync();
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) obj;
        // Expects the reader positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("available")) {
                // Peeks so the null is detected before nextInt; skipValue consumes it so the
                // reader is not left on the null token when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'available' to null.");
                }
                // nextInt throws when the value is not a number that fits an int, for example
                // "abc" or 3.5.
                objProxy.realmSet$available(reader.nextInt());
            } else if (name.equals("used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
                }
                // Same null check and int read for used.
                objProxy.realmSet$used(reader.nextInt());
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                }
                // Same null check and int read for total.
                objProxy.realmSet$total(reader.nextInt());
            } else if (name.equals("total_in_memory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_in_memory' to null.");
                }
                // Same null check and int read for total_in_memory.
                objProxy.realmSet$total_in_memory(reader.nextInt());
            } else if (name.equals("available_on_sclak")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'available_on_sclak' to null.");
                }
                // Same null check and int read for available_on_sclak.
                objProxy.realmSet$available_on_sclak(reader.nextInt());
            } else if (name.equals("available_in_memory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'available_in_memory' to null.");
                }
                // Same null check and int read for available_in_memory.
                objProxy.realmSet$available_in_memory(reader.nextInt());
            } else if (name.equals("pin_sync_needed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pin_sync_needed' to null.");
                }
                // Same null check and int read for pin_sync_needed.
                objProxy.realmSet$pin_sync_needed(reader.nextInt());
            } else if (name.equals("pin_sync_mandatory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pin_sync_mandatory' to null.");
                }
                // Same null check and int read for pin_sync_mandatory.
                objProxy.realmSet$pin_sync_mandatory(reader.nextInt());
            } else {
                // Names this class does not know are skipped whole, including nested objects and
                // arrays, so extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not obj, which stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the per-thread context (Realm, row, column keys, acceptDefaultValue false, no excluded
     * fields), constructs the proxy so realm$injectObjectContext picks that context up, then
     * clears it so the next construction on this thread cannot reuse stale data.
     */
    static com_torrevio_steel_network_models_PinSyncRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PinSync.class), false, Collections.emptyList());
        com_torrevio_steel_network_models_PinSyncRealmProxy obj = new com_torrevio_steel_network_models_PinSyncRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live proxy of a Realm at the same path,
     * otherwise a managed copy, reusing any copy already recorded in cache for this object.
     */
    public static PinSync copyOrUpdate(Realm realm, PinSyncColumnInfo columnInfo, PinSync object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object owned by a Realm instance on another thread cannot be read here,
                // so it is refused instead of copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // The cache keeps an object that is reached twice in one operation mapped to a single new
        // row.
        return cachedRealmObject != null ? (PinSync) cachedRealmObject : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all eight values from newObject, creates one new row holding them through
     * OsObjectBuilder, wraps the row in a proxy, and records the pair in cache before returning
     * it.
     */
    public static PinSync copy(Realm realm, PinSyncColumnInfo columnInfo, PinSync newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PinSync) cachedRealmObject;
        }
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface pinSyncRealmProxyInterface = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) newObject;
        Table table = realm.getTable(PinSync.class);
        // Collects the values first so that createNewObject can write the whole row in one step;
        // the flags are passed through to that builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.availableColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$available()));
        builder.addInteger(columnInfo.usedColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$used()));
        builder.addInteger(columnInfo.totalColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$total()));
        builder.addInteger(columnInfo.total_in_memoryColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$total_in_memory()));
        builder.addInteger(columnInfo.available_on_sclakColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$available_on_sclak()));
        builder.addInteger(columnInfo.available_in_memoryColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$available_in_memory()));
        builder.addInteger(columnInfo.pin_sync_neededColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$pin_sync_needed()));
        builder.addInteger(columnInfo.pin_sync_mandatoryColKey, Integer.valueOf(pinSyncRealmProxyInterface.realmGet$pin_sync_mandatory()));
        // Every column has been added by this point; a new column left out of the builder would
        // not be written here.
        Row row = builder.createNewObject();
        com_torrevio_steel_network_models_PinSyncRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stored so that a later copyOrUpdate of the same object in this operation returns this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns its object key; an object already
     * managed by a Realm at the same path is not written again, and its existing key is returned.
     */
    public static long insert(Realm realm, PinSync object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                long j = proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                return j;
            }
        }
        Table table = realm.getTable(PinSync.class);
        // The native table pointer lets the eight setters below write straight to the table
        // without going through Row objects.
        long tableNativePtr = table.getNativePtr();
        PinSyncColumnInfo columnInfo = (PinSyncColumnInfo) realm.getSchema().getColumnInfo(PinSync.class);
        // The row is created with defaults and filled column by column; the key is cached before
        // the values are written.
        long j2 = OsObject.createRow(table);
        cache.put(object, Long.valueOf(j2));
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface pinSyncRealmProxyInterface = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) object;
        // The trailing false marks each write as an ordinary value, not a default; ints are
        // widened to long, so a value of -1 is stored as -1.
        Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, j2, pinSyncRealmProxyInterface.realmGet$available(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usedColKey, j2, pinSyncRealmProxyInterface.realmGet$used(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColKey, j2, pinSyncRealmProxyInterface.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.total_in_memoryColKey, j2, pinSyncRealmProxyInterface.realmGet$total_in_memory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.available_on_sclakColKey, j2, pinSyncRealmProxyInterface.realmGet$available_on_sclak(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.available_in_memoryColKey, j2, pinSyncRealmProxyInterface.realmGet$available_in_memory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_neededColKey, j2, pinSyncRealmProxyInterface.realmGet$pin_sync_needed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_mandatoryColKey, j2, pinSyncRealmProxyInterface.realmGet$pin_sync_mandatory(), false);
        return j2;
    }

    /**
     * Bulk form of insert: table, pointer and column keys are resolved once and then used for
     * every element; objects already in cache are skipped, so an iterator that yields the same
     * object twice produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PinSync.class);
        long tableNativePtr = table.getNativePtr();
        PinSyncColumnInfo columnInfo = (PinSyncColumnInfo) realm.getSchema().getColumnInfo(PinSync.class);
        while (objects.hasNext()) {
            // Each element is cast to PinSync, so an element of another model type throws
            // ClassCastException.
            RealmModel object = (PinSync) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same Realm path is recorded under its existing
                        // key and not copied.
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                // Any other element gets a new row, is cached at once, and then has all eight
                // columns written.
                long j = OsObject.createRow(table);
                cache.put(object, Long.valueOf(j));
                com_torrevio_steel_network_models_PinSyncRealmProxyInterface pinSyncRealmProxyInterface = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, j, pinSyncRealmProxyInterface.realmGet$available(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usedColKey, j, pinSyncRealmProxyInterface.realmGet$used(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColKey, j, pinSyncRealmProxyInterface.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.total_in_memoryColKey, j, pinSyncRealmProxyInterface.realmGet$total_in_memory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.available_on_sclakColKey, j, pinSyncRealmProxyInterface.realmGet$available_on_sclak(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.available_in_memoryColKey, j, pinSyncRealmProxyInterface.realmGet$available_in_memory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_neededColKey, j, pinSyncRealmProxyInterface.realmGet$pin_sync_needed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_mandatoryColKey, j, pinSyncRealmProxyInterface.realmGet$pin_sync_mandatory(), false);
            }
        }
    }

    /**
     * Follows the same steps as insert: same-path managed objects return their existing key, and
     * every other object gets a new row filled with its eight values and is cached under that key.
     */
    public static long insertOrUpdate(Realm realm, PinSync object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                long j = proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                return j;
            }
        }
        // Table, native pointer and column keys are looked up for this one call, as in insert.
        Table table = realm.getTable(PinSync.class);
        long tableNativePtr = table.getNativePtr();
        PinSyncColumnInfo columnInfo = (PinSyncColumnInfo) realm.getSchema().getColumnInfo(PinSync.class);
        // The new row's key is both cached and returned.
        long j2 = OsObject.createRow(table);
        cache.put(object, Long.valueOf(j2));
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface pinSyncRealmProxyInterface = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, j2, pinSyncRealmProxyInterface.realmGet$available(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usedColKey, j2, pinSyncRealmProxyInterface.realmGet$used(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColKey, j2, pinSyncRealmProxyInterface.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.total_in_memoryColKey, j2, pinSyncRealmProxyInterface.realmGet$total_in_memory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.available_on_sclakColKey, j2, pinSyncRealmProxyInterface.realmGet$available_on_sclak(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.available_in_memoryColKey, j2, pinSyncRealmProxyInterface.realmGet$available_in_memory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_neededColKey, j2, pinSyncRealmProxyInterface.realmGet$pin_sync_needed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_mandatoryColKey, j2, pinSyncRealmProxyInterface.realmGet$pin_sync_mandatory(), false);
        return j2;
    }

    /**
     * Same loop as the bulk insert: same-path managed objects map to their existing keys, cached
     * objects are skipped, and each other element gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PinSync.class);
        long tableNativePtr = table.getNativePtr();
        PinSyncColumnInfo columnInfo = (PinSyncColumnInfo) realm.getSchema().getColumnInfo(PinSync.class);
        while (objects.hasNext()) {
            RealmModel object = (PinSync) objects.next();
            if (!cache.containsKey(object)) {
                // An element already in cache never reaches this check, because of the containsKey
                // test above.
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                // Every element that reaches this line gets its own new row before its values are
                // written.
                long j = OsObject.createRow(table);
                cache.put(object, Long.valueOf(j));
                com_torrevio_steel_network_models_PinSyncRealmProxyInterface pinSyncRealmProxyInterface = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, j, pinSyncRealmProxyInterface.realmGet$available(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usedColKey, j, pinSyncRealmProxyInterface.realmGet$used(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColKey, j, pinSyncRealmProxyInterface.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.total_in_memoryColKey, j, pinSyncRealmProxyInterface.realmGet$total_in_memory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.available_on_sclakColKey, j, pinSyncRealmProxyInterface.realmGet$available_on_sclak(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.available_in_memoryColKey, j, pinSyncRealmProxyInterface.realmGet$available_in_memory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_neededColKey, j, pinSyncRealmProxyInterface.realmGet$pin_sync_needed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pin_sync_mandatoryColKey, j, pinSyncRealmProxyInterface.realmGet$pin_sync_mandatory(), false);
            }
        }
    }

    /**
     * Builds an unmanaged PinSync holding the managed object's eight values; returns null when
     * realmObject is null or currentDepth exceeds maxDepth, for example currentDepth 2 with
     * maxDepth 1.
     */
    public static PinSync createDetachedCopy(PinSync realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        PinSync unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a fresh unmanaged object is registered at this depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new PinSync();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one, so the earlier copy is returned;
            // seen first at depth 3 and now at depth 1, the code lowers minDepth to 1 and refills
            // the same object.
            if (currentDepth >= cachedObject.minDepth) {
                return (PinSync) cachedObject.object;
            }
            PinSync unmanagedObject2 = (PinSync) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            unmanagedObject = unmanagedObject2;
        }
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PinSyncRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PinSyncRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Plain field copies through the unmanaged object's accessors; the values are read once
        // here, so later changes to the row do not reach the copy.
        unmanagedCopy.realmSet$available(realmSource.realmGet$available());
        unmanagedCopy.realmSet$used(realmSource.realmGet$used());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());
        unmanagedCopy.realmSet$total_in_memory(realmSource.realmGet$total_in_memory());
        unmanagedCopy.realmSet$available_on_sclak(realmSource.realmGet$available_on_sclak());
        unmanagedCopy.realmSet$available_in_memory(realmSource.realmGet$available_in_memory());
        unmanagedCopy.realmSet$pin_sync_needed(realmSource.realmGet$pin_sync_needed());
        unmanagedCopy.realmSet$pin_sync_mandatory(realmSource.realmGet$pin_sync_mandatory());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PinSync = proxy[");
        stringBuilder.append("{available:");
        stringBuilder.append(realmGet$available());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_in_memory:");
        stringBuilder.append(realmGet$total_in_memory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available_on_sclak:");
        stringBuilder.append(realmGet$available_on_sclak());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available_in_memory:");
        stringBuilder.append(realmGet$available_in_memory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin_sync_needed:");
        stringBuilder.append(realmGet$pin_sync_needed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin_sync_mandatory:");
        stringBuilder.append(realmGet$pin_sync_mandatory());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17/31 scheme; the 64-bit key is
     * folded by xoring its high and low halves, so key 5 contributes 5 and key 4294967296
     * contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        return (((((17 * 31) + (realmName != null ? realmName.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_torrevio_steel_network_models_PinSyncRealmProxy aPinSync = (com_torrevio_steel_network_models_PinSyncRealmProxy) o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aPinSync.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Objects from a frozen and a live Realm, or from two frozen versions, are unequal even
        // when they point at the same row; hashCode ignores version, which keeps equal objects on
        // equal hashes.
        if (realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPinSync.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Same Realm, table and key means the same stored object.
        if (this.proxyState.getRow$realm().getObjectKey() != aPinSync.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Exposes the table's internal class name as a constant; it matches the name used in the
     * schema and in getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PinSync";
    }
}
