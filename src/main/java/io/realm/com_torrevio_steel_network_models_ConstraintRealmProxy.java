/*
 * Maps a Constraint model onto a table row with a nullable string column and a list of strings. A
 * managed instance reads and writes through a ProxyState whose realm and row come from a
 * thread-local object context; newProxyInstance fills that context before construction and clears
 * it afterwards. Static helpers turn JSON objects, JSON streams, unmanaged objects or iterators
 * into rows (copy, insert, insertOrUpdate), with a caller-supplied cache map so each source object
 * is written once. createDetachedCopy goes the other way, producing an unmanaged object. Every
 * accessor and helper finds its columns through the keys held by ConstraintColumnInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Constraint;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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

public class com_torrevio_steel_network_models_ConstraintRealmProxy extends Constraint
        implements RealmObjectProxy, com_torrevio_steel_network_models_ConstraintRealmProxyInterface {

    /**
     * Holds the native column keys for the two columns. They are resolved once from the schema, so
     * accessors never look columns up by name.
     */
    static final class ConstraintColumnInfo extends ColumnInfo {
        long fieldColKey;
        long valuesColKey;

        ConstraintColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Constraint");
            this.fieldColKey = addColumnDetails("field", "field", objectSchemaInfo);
            this.valuesColKey = addColumnDetails("values", "values", objectSchemaInfo);
        }

        ConstraintColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Runs after super so that the new instance carries the same two keys as src,
            // whichever mutability is requested.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConstraintColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume ConstraintColumnInfo instances; any other ColumnInfo subtype
            // throws ClassCastException here.
            ConstraintColumnInfo src = (ConstraintColumnInfo) rawSrc;
            ConstraintColumnInfo dst = (ConstraintColumnInfo) rawDst;
            dst.fieldColKey = src.fieldColKey;
            dst.valuesColKey = src.valuesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs, so no
     * accessor works before then.
     */
    private ConstraintColumnInfo columnInfo;
    private ProxyState<Constraint> proxyState;
    /**
     * Lazily built wrapper over the native list, reused on later calls to realmGet$values.
     */
    private RealmList<java.lang.String> valuesRealmList;

    com_torrevio_steel_network_models_ConstraintRealmProxy() {
        // proxyState must already be set when this runs, otherwise this throws
        // NullPointerException. Marking construction finished makes later setter calls write to
        // the row directly instead of taking the default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call a no-op, so an already injected state is never
        // replaced.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so injection sees only what newProxyInstance set on this
        // same thread before calling objectContext.clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConstraintColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Constraint>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$field() {
        // The owning Realm is validated before the row is read. A null column value comes back as
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldColKey);
    }

    @Override
    public void realmSet$field(java.lang.String value) {
        // While the object is still being constructed, a value is written only when default values
        // are accepted. Otherwise the call is ignored, and the row keeps what it already holds.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by object key with the trailing flag set to true,
                // unlike the row setters used once construction has finished.
                row.getTable().setNull(columnInfo.fieldColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fieldColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // The column is nullable (see the schema below), so null is stored as null rather than
            // rejected.
            proxyState.getRow$realm().setNull(columnInfo.fieldColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fieldColKey, value);
        }
    }

    @Override
    public RealmList<java.lang.String> realmGet$values() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (valuesRealmList != null) {
            // The same RealmList instance is returned on every call. It is backed by the native
            // list, so it reflects later changes to the row.
            return valuesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.valuesColKey, RealmFieldType.STRING_LIST);
            valuesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return valuesRealmList;
        }
    }

    @Override
    public void realmSet$values(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When createOrUpdateUsingJsonObject finds a "values" key it puts "values" in the
            // excluded fields, so the default list is skipped here and the JSON list is applied
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("values")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.valuesColKey, RealmFieldType.STRING_LIST);
        // The list is cleared before refilling, so setting replaces rather than appends. For
        // example, setting ["a", null] on a row holding ["x", "y", "z"] leaves ["a", null], and
        // passing null leaves the list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item: value) {
            if (item == null) {
                // Null elements are kept as null entries, matching the non-required element
                // setting in the schema.
                osList.addNull();
            } else {
                osList.addString((java.lang.String) item);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builder sized for two persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Constraint", false, 2, 0);
        // The three flags are false for primary key, indexed and required, so field is nullable.
        builder.addPersistedProperty("", "field", RealmFieldType.STRING, false, false, false);
        // The false flag marks list elements as not required, so null entries are allowed.
        builder.addPersistedValueListProperty("", "values", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ConstraintColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConstraintColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new row, because the type has no primary key. The update flag is only
     * passed on to the list helper.
     */
    public static Constraint createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("values")) {
            excludeFields.add("values");
        }
        // The true argument accepts default values during creation, except for the fields listed
        // in excludeFields.
        Constraint obj = realm.createObjectInternal(Constraint.class, true, excludeFields);

        final com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) obj;
        // field is changed only when the key is present; a JSON null stores null. A missing key
        // leaves the value set at creation.
        if (json.has("field")) {
            if (json.isNull("field")) {
                objProxy.realmSet$field(null);
            } else {
                objProxy.realmSet$field((java.lang.String) json.getString("field"));
            }
        }
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$values(), json, "values", update);
        return obj;
    }

    @SuppressWarnings("cast")
    public static Constraint createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills an unmanaged Constraint first and copies it into the Realm only after the whole
        // object has been read, so a read error leaves no partial row.
        final Constraint obj = new Constraint();
        final com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("field")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null must still be consumed with skipValue so that the reader
                    // advances to the next name.
                    reader.skipValue();
                    objProxy.realmSet$field(null);
                } else {
                    objProxy.realmSet$field((java.lang.String) reader.nextString());
                }
            } else if (name.equals("values")) {
                objProxy.realmSet$values(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else {
                // Unknown keys are skipped, so extra JSON properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static com_torrevio_steel_network_models_ConstraintRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused and no fields are excluded. The constructor reads this
        // context through realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Constraint.class), false, Collections.<String> emptyList());
        com_torrevio_steel_network_models_ConstraintRealmProxy obj = new com_torrevio_steel_network_models_ConstraintRealmProxy();
        // Clearing straight after construction keeps this realm and row from reaching the next
        // proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a live Realm at the same path, and
     * throws when that Realm belongs to another thread. A source seen earlier in this pass returns
     * its cached copy; anything else goes to copy.
     */
    public static Constraint copyOrUpdate(Realm realm, ConstraintColumnInfo columnInfo, Constraint object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Constraint) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects both column values into an OsObjectBuilder and creates the row in one step. A copy
     * of the source list is written into values.
     */
    public static Constraint copy(Realm realm, ConstraintColumnInfo columnInfo, Constraint newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Constraint) cachedRealmObject;
        }
        final com_torrevio_steel_network_models_ConstraintRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) newObject;
        Table table = realm.getTable(Constraint.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.fieldColKey, realmObjectSource.realmGet$field());
        builder.addStringList(columnInfo.valuesColKey, realmObjectSource.realmGet$values());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        com_torrevio_steel_network_models_ConstraintRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a second reference to the same source in one pass reuses
        // this copy instead of making another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when object already lives in a Realm at this path. Otherwise
     * it creates a new row and returns that row's key.
     */
    public static long insert(Realm realm, Constraint object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Constraint.class);
        long tableNativePtr = table.getNativePtr();
        ConstraintColumnInfo columnInfo = (ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the fields are written, so the cache already holds this
        // object while its fields are written.
        cache.put(object, objKey);
        com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) object;
        String realmGet$field = objProxy.realmGet$field();
        // A null field is skipped rather than written, unlike insertOrUpdate, which writes null
        // explicitly.
        if (realmGet$field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, objKey, realmGet$field, false);
        }
        RealmList<java.lang.String> valuesList = objProxy.realmGet$values();
        // A null list is skipped; an empty list adds nothing.
        if (valuesList != null) {
            OsList valuesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valuesColKey);
            for (java.lang.String valuesItem : valuesList) {
                if (valuesItem == null) {
                    valuesOsList.addNull();
                } else {
                    valuesOsList.addString(valuesItem);
                }
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Constraint.class);
        long tableNativePtr = table.getNativePtr();
        ConstraintColumnInfo columnInfo = (ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class);
        Constraint object = null;
        while (objects.hasNext()) {
            // Every element must be a Constraint, or the cast throws ClassCastException.
            object = (Constraint) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // produces one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object at the same path is only recorded under its existing
                        // key; nothing is written for it.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) object;
                String realmGet$field = objProxy.realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, objKey, realmGet$field, false);
                }
                RealmList<java.lang.String> valuesList = objProxy.realmGet$values();
                if (valuesList != null) {
                    OsList valuesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valuesColKey);
                    for (java.lang.String valuesItem : valuesList) {
                        if (valuesItem == null) {
                            valuesOsList.addNull();
                        } else {
                            valuesOsList.addString(valuesItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Behaves like insert, except that it writes null explicitly and clears the list before
     * filling it. Without a primary key, an unmanaged object still gets a new row each time.
     */
    public static long insertOrUpdate(Realm realm, Constraint object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Constraint.class);
        long tableNativePtr = table.getNativePtr();
        ConstraintColumnInfo columnInfo = (ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) object;
        String realmGet$field = objProxy.realmGet$field();
        if (realmGet$field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, objKey, realmGet$field, false);
        } else {
            // Unlike insert, a null field is stored as an explicit null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldColKey, objKey, false);
        }
        // The list is opened even when the source list is null. removeAll runs first, so only the
        // source's elements remain.
        OsList valuesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valuesColKey);
        valuesOsList.removeAll();
        RealmList<java.lang.String> valuesList = objProxy.realmGet$values();
        if (valuesList != null) {
            for (java.lang.String valuesItem : valuesList) {
                if (valuesItem == null) {
                    valuesOsList.addNull();
                } else {
                    valuesOsList.addString(valuesItem);
                }
            }
        }
        return objKey;
    }

    /**
     * The iterator form of insertOrUpdate, using the same cache-based skipping of repeats and
     * same-path managed objects as the iterator insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Constraint.class);
        long tableNativePtr = table.getNativePtr();
        ConstraintColumnInfo columnInfo = (ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class);
        Constraint object = null;
        while (objects.hasNext()) {
            object = (Constraint) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_torrevio_steel_network_models_ConstraintRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) object;
                String realmGet$field = objProxy.realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldColKey, objKey, realmGet$field, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldColKey, objKey, false);
                }
                OsList valuesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.valuesColKey);
                valuesOsList.removeAll();
                RealmList<java.lang.String> valuesList = objProxy.realmGet$values();
                if (valuesList != null) {
                    for (java.lang.String valuesItem : valuesList) {
                        if (valuesItem == null) {
                            valuesOsList.addNull();
                        } else {
                            valuesOsList.addString(valuesItem);
                        }
                    }
                }
            }
        }
    }

    public static Constraint createDetachedCopy(Constraint realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source, so callers get null rather than a copy
        // at that depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Constraint unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Constraint();
            // The cache records the depth at which each source was first copied, so later visits
            // can reuse that copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Constraint) cachedObject.object;
            }
            unmanagedObject = (Constraint) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_ConstraintRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_ConstraintRealmProxyInterface realmSource = (com_torrevio_steel_network_models_ConstraintRealmProxyInterface) realmObject;
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of field
        unmanagedCopy.realmSet$field(realmSource.realmGet$field());

        // Deep copy of values
        unmanagedCopy.realmSet$values(new RealmList<java.lang.String>());
        // addAll copies the string elements into a standalone list, so the detached object keeps
        // no reference to the managed list.
        unmanagedCopy.realmGet$values().addAll(realmSource.realmGet$values());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints "Invalid object". Otherwise values shows only its size, e.g.
        // "Constraint = proxy[{field:abc},{values:RealmList<String>[3]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Constraint = proxy[");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? realmGet$field() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{values:");
        stringBuilder.append("RealmList<String>[").append(realmGet$values().size()).append("]");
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
        // The hash depends on the Realm path, table name and object key, not on field values, so
        // it stays the same when fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an unmanaged Constraint never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_ConstraintRealmProxy aConstraint = (com_torrevio_steel_network_models_ConstraintRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aConstraint.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on different versions of the same Realm are unequal even when they point to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConstraint.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when path, frozen state, version, table name and object key all match.
        if (proxyState.getRow$realm().getObjectKey() != aConstraint.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this shared instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static String getSimpleClassName() {
        return "Constraint";
    }

    public static final class ClassNameHelper {
        /**
         * Gives the internal class name as a compile-time constant, the same name used for the
         * schema and column lookups above.
         */
        public static final String INTERNAL_CLASS_NAME = "Constraint";
    }
}
