/*
 * Backs the PeripheralStatistics model with a database row that holds a single link to a
 * PeripheralStatisticsCounters object. Reads and writes of counters go through proxyState, whose
 * realm and row come from the per-thread object context that newProxyInstance fills just before it
 * calls the constructor. Static helpers move data into the database from JSON objects, JSON
 * streams and object graphs (copyOrUpdate, copy, insert, insertOrUpdate). Each helper hands the
 * nested counters object to the counters proxy and shares a caller-supplied cache, so an object
 * reached twice is written once. createDetachedCopy goes the other way and builds unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PeripheralStatistics;
import com.torrevio.steel.network.models.PeripheralStatisticsCounters;

import io.realm.internal.ColumnInfo;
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

public class com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy extends PeripheralStatistics
    implements RealmObjectProxy, com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface {

    /**
     * Maps the schema's "counters" property to its column key for this table; the copy overloads
     * let ColumnInfo duplicate an instance while keeping that one key.
     */
    static final class PeripheralStatisticsColumnInfo extends ColumnInfo {
        /**
         * Column key used by every link read and write on the row; it must match the key of
         * "counters" in the open file's schema.
         */
        long countersColKey;

        PeripheralStatisticsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the single column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralStatistics");
            // Looks up "counters" in the class schema named "PeripheralStatistics", the same
            // internal name used by createExpectedObjectSchemaInfo and ClassNameHelper.
            this.countersColKey = addColumnDetails("counters", "counters", objectSchemaInfo);
        }

        PeripheralStatisticsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies countersColKey from src; without this call the new instance's key would stay
            // unset.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PeripheralStatisticsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume PeripheralStatisticsColumnInfo, so any other ColumnInfo type
            // throws ClassCastException.
            final PeripheralStatisticsColumnInfo src = (PeripheralStatisticsColumnInfo) rawSrc;
            final PeripheralStatisticsColumnInfo dst = (PeripheralStatisticsColumnInfo) rawDst;
            dst.countersColKey = src.countersColKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them.
     */
    private PeripheralStatisticsColumnInfo columnInfo;
    private ProxyState<PeripheralStatistics> proxyState;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy() {
        // Relies on proxyState already having been set by realm$injectObjectContext before this
        // body runs; otherwise this line throws NullPointerException. Marking construction
        // finished moves realmSet$counters from its default-value branch to its normal branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection idempotent, so a second call cannot replace the state of
        // a proxy that is already bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance filled just before it constructed
        // this proxy; the realm, row, default-value flag and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeripheralStatisticsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralStatistics>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public PeripheralStatisticsCounters realmGet$counters() {
        // Validates the realm before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // An unset link reads back as null rather than as a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.countersColKey)) {
            return null;
        }
        // Resolves the linked object key to a PeripheralStatisticsCounters through the realm on
        // each call; false and the empty list mean no default values and no excluded fields.
        return proxyState.getRealm$realm().get(PeripheralStatisticsCounters.class, proxyState.getRow$realm().getLink(columnInfo.countersColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$counters(PeripheralStatisticsCounters value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        final Realm realmSource = (Realm) realm;
        // During construction the value counts as a default. It is dropped unless defaults are
        // accepted and "counters" is not excluded; createOrUpdateUsingJsonObject excludes it when
        // the JSON supplies the key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("counters")) {
                return;
            }
            // An unmanaged value is copied into the realm first, so the link always points at a
            // managed row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmSource.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countersColKey);
            } else {
                proxyState.checkValidObject(value);
                // The final true marks this link write as a default value.
                row.getTable().setLink(columnInfo.countersColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.countersColKey);
            } else {
                // Outside construction no copyToRealm is done, so value is handed to
                // checkValidObject as it is before its object key is linked.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.countersColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class "PeripheralStatistics" as not embedded, with room for one persisted
        // property and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PeripheralStatistics", false, 1, 0);
        // The property is an OBJECT link to the "PeripheralStatisticsCounters" class, not a stored
        // value.
        builder.addPersistedLinkProperty("", "counters", RealmFieldType.OBJECT, "PeripheralStatisticsCounters");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info that resolves the counters key against the given schema.
     */
    public static PeripheralStatisticsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PeripheralStatisticsColumnInfo(schemaInfo);
    }

    public static PeripheralStatistics createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // "counters" is excluded from defaults when the JSON has the key, so no default can be
        // written for it before the JSON value below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("counters")) {
            excludeFields.add("counters");
        }
        // Always creates a new row; update only affects the nested counters object.
        PeripheralStatistics obj = realm.createObjectInternal(PeripheralStatistics.class, true, excludeFields);

        final com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) obj;
        // An absent key leaves the link as the row got it at creation, and an explicit JSON null
        // clears it. A nested object is created or updated by the counters proxy with the same
        // update flag and then linked.
        if (json.has("counters")) {
            if (json.isNull("counters")) {
                objProxy.realmSet$counters(null);
            } else {
                PeripheralStatisticsCounters countersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("counters"), update);
                objProxy.realmSet$counters(countersObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PeripheralStatistics createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields are collected on an unmanaged object and copied into the realm only after the
        // whole JSON object has been read.
        PeripheralStatistics obj = new PeripheralStatistics();
        final com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("counters")) {
                // A JSON null must still be consumed with skipValue so the reader moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$counters(null);
                } else {
                    // The counters proxy reads the nested object from the same reader, which
                    // leaves the stream positioned at the next key.
                    PeripheralStatisticsCounters countersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$counters(countersObj);
                }
            } else {
                // Unknown keys are skipped, so extra fields in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller gets the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    static com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Passes realm, row and column info to the constructor through the per-thread context;
        // false and the empty list mean defaults are rejected and nothing is excluded.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(PeripheralStatistics.class),
            false, Collections.<String> emptyList());
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy obj = new com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy();
        // Clearing right after construction stops a stale row from being injected into the next
        // proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    public static PeripheralStatistics copyOrUpdate(Realm realm, PeripheralStatisticsColumnInfo columnInfo, PeripheralStatistics object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from this thread and the same file is returned unchanged. Frozen
        // objects and objects from another file fall through and are copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                final BaseRealm existingRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (existingRealm != null) {
                    // A live object owned by another thread's realm throws
                    // IllegalArgumentException instead of being copied.
                    if (existingRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                    }
                    if (existingRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same pass returns its managed copy, so shared
        // references stay shared.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (PeripheralStatistics) cachedProxy;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PeripheralStatistics copy(Realm realm, PeripheralStatisticsColumnInfo columnInfo, PeripheralStatistics newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeripheralStatistics) cachedRealmObject;
        }

        final com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) newObject;

        Table table = realm.getTable(PeripheralStatistics.class);
        // No properties are added to the builder, so createNewObject makes an empty row; the link
        // is set through the proxy afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object values so that the object can be referenced in the object graph
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        // A null counters clears the link, and a counters object already in the cache reuses its
        // managed copy. Otherwise copyOrUpdate copies it, or returns it unchanged if it is already
        // managed here.
        PeripheralStatisticsCounters countersObj = objProxy.realmGet$counters();
        if (countersObj == null) {
            realmObject.realmSet$counters(null);
        } else {
            PeripheralStatisticsCounters cachecountersObj = (PeripheralStatisticsCounters) cache.get(countersObj);
            if (cachecountersObj != null) {
                realmObject.realmSet$counters(cachecountersObj);
            } else {
                realmObject.realmSet$counters(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.PeripheralStatisticsCountersColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatisticsCounters.class), countersObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    public static long insert(Realm realm, PeripheralStatistics object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralStatistics.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralStatisticsColumnInfo columnInfo = (PeripheralStatisticsColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatistics.class);
        // The new key is cached before the link is followed, so any nested insert that meets this
        // object again reuses the key instead of inserting it a second time.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) object;


        // A null counters leaves the new row's link unset. Otherwise the counters key comes from
        // the cache or from inserting it, and the false flag marks a normal, non-default write.
        PeripheralStatisticsCounters countersObj = objProxy.realmGet$counters();
        if (countersObj != null) {
            Long cachecountersObj = cache.get(countersObj);
            if (cachecountersObj == null) {
                cachecountersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insert(realm, countersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countersColKey, objKey, cachecountersObj, false);
        }

        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PeripheralStatistics.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralStatisticsColumnInfo columnInfo = (PeripheralStatisticsColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatistics.class);
        PeripheralStatistics object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only PeripheralStatistics; anything else throws
            // ClassCastException.
            object = (PeripheralStatistics) objects.next();
            // Objects already handled, including ones repeated in the iterator, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded in the cache with its key, so
                    // links from other objects sharing the cache can find it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The remaining steps match the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) object;

            PeripheralStatisticsCounters countersObj = objProxy.realmGet$counters();
            if (countersObj != null) {
                Long cachecountersObj = cache.get(countersObj);
                if (cachecountersObj == null) {
                    cachecountersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insert(realm, countersObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countersColKey, objKey, cachecountersObj, false);
            }

        }
    }

    public static long insertOrUpdate(Realm realm, PeripheralStatistics object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralStatistics.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralStatisticsColumnInfo columnInfo = (PeripheralStatisticsColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatistics.class);
        // With no primary key to match, an unmanaged object always gets a new row; the update path
        // differs only in how counters is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) object;

        PeripheralStatisticsCounters countersObj = objProxy.realmGet$counters();
        if (countersObj != null) {
            Long cachecountersObj = cache.get(countersObj);
            if (cachecountersObj == null) {
                cachecountersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insertOrUpdate(realm, countersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countersColKey, objKey, cachecountersObj, false);
        } else {
            // Unlike insert, a null counters is written as an explicit null link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countersColKey, objKey);
        }

        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PeripheralStatistics.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralStatisticsColumnInfo columnInfo = (PeripheralStatisticsColumnInfo) realm.getSchema().getColumnInfo(PeripheralStatistics.class);
        PeripheralStatistics object = null;
        while (objects.hasNext()) {
            // Each object goes through the same steps as the single insertOrUpdate, and repeats
            // and managed objects are skipped as in the bulk insert.
            object = (PeripheralStatistics) objects.next();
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
            com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) object;

            PeripheralStatisticsCounters countersObj = objProxy.realmGet$counters();
            if (countersObj != null) {
                Long cachecountersObj = cache.get(countersObj);
                if (cachecountersObj == null) {
                    cachecountersObj = com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.insertOrUpdate(realm, countersObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.countersColKey, objKey, cachecountersObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.countersColKey, objKey);
            }

        }
    }

    public static PeripheralStatistics createDetachedCopy(PeripheralStatistics realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; for example,
        // currentDepth 2 with maxDepth 1 returns null, which the caller stores as a null link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        PeripheralStatistics unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new PeripheralStatistics();
            // Caching before the fields are copied lets a link back to this source reuse the same
            // unmanaged object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 1 and reached again at depth 3 is returned
                // as it is; reached again at depth 0, it is refilled below, its minDepth becomes 0
                // and its counters get one more level of depth.
                return (PeripheralStatistics) cachedObject.object;
            }
            unmanagedObject = (PeripheralStatistics) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of counters
        unmanagedCopy.realmSet$counters(com_torrevio_steel_network_models_PeripheralStatisticsCountersRealmProxy.createDetachedCopy(realmSource.realmGet$counters(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm prints "Invalid object" without reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PeripheralStatistics = proxy[");
        {
            stringBuilder.append("{counters:");
            // The linked object is not expanded; only its class name or "null" is printed, as in
            // PeripheralStatistics = proxy[{counters:null}].
            stringBuilder.append(realmGet$counters() != null ? "PeripheralStatisticsCounters" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, table name and object key, which equals also compares,
        // so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example, key 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only the same proxy class can compare equal, so an unmanaged PeripheralStatistics never
        // equals a proxy.
        if (getClass() != o.getClass()) return false;
        com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy aPeripheralStatistics = (com_torrevio_steel_network_models_PeripheralStatisticsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPeripheralStatistics.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies of the same row still differ if only one is frozen or if their realms are at
        // different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralStatistics.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPeripheralStatistics.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same internal name the schema is registered under.
     */
    public static String getSimpleClassName() {
        return "PeripheralStatistics";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralStatistics";
    }
}
