/*
 * Backs the SkuDetails model with a Realm table row. Each managed instance reads and writes its
 * seven string columns through a ProxyState and the column keys held in SkuDetailsColumnInfo. A
 * proxy is built by setting the thread-local BaseRealm.objectContext to a realm and row,
 * constructing the proxy while realm$injectObjectContext copies that context into it, and then
 * clearing the context. Static helpers write into the table from JSON objects, JSON streams or
 * plain SkuDetails objects, matched on the mSku primary key. Depending on the entry point, a row
 * that already has that key is rejected, overwritten or merged. createDetachedCopy goes the other
 * way and copies a managed row into an unmanaged object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.billing.SkuDetails;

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
 * Not supposed to be used directly by library consumers. This class is used internally by Realm.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_billing_SkuDetailsRealmProxy extends SkuDetails
    implements RealmObjectProxy, com_torrevio_steel_billing_SkuDetailsRealmProxyInterface {


    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, taken from the object context at injection time; every
     * getter and setter looks up its column through it.
     */
    private SkuDetailsColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<SkuDetails> proxyState;

    /**
     * Relies on proxyState having already been filled from the thread-local context; each
     * construction in this file sets that context first. Marking construction finished moves every
     * setter from its under-construction branch to its managed branch.
     */
    com_torrevio_steel_billing_SkuDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy. The early return keeps the first injected state if it
     * is called again. The caller must have set BaseRealm.objectContext beforehand, because every
     * value here is read from it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SkuDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SkuDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before reading, then reads the string straight from the backing
     * row; null comes back for a null column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mSku() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSkuColKey);
    }

    /**
     * A primary key can't be reassigned on a managed object. During construction the call is
     * ignored, so a field default can't overwrite the key already stored when the row was created.
     * After construction, any call throws once the realm check has passed, whatever the value.
     */
    @Override
    public void realmSet$mSku(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // This is a primary key field, if this object is already managed, we cannot change it.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mSku' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mItemType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mItemTypeColKey);
    }

    /**
     * Two paths. While the proxy is under construction, a value is written only if the context
     * accepted defaults, and it goes through table-level setters addressed by the row's object
     * key. Once construction is finished, the value is written through the row after a realm
     * check. Null clears the column, which the schema allows because the property is not required.
     */
    @Override
    public void realmSet$mItemType(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, values from field initializers are dropped and the row
            // keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mItemTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mItemTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Past construction, so this is an ordinary write to a managed object; the realm must
        // still be valid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mItemTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mItemTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTypeColKey);
    }

    /**
     * Same construction and managed paths as realmSet$mItemType, applied to the mType column.
     */
    @Override
    public void realmSet$mType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mPriceColKey);
    }

    /**
     * Same pattern as realmSet$mItemType, for mPrice; the price is stored as a string, so no
     * numeric check happens here.
     */
    @Override
    public void realmSet$mPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mPriceColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mPriceColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mPriceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mPriceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTitleColKey);
    }

    /**
     * Same pattern as realmSet$mItemType, for the mTitle column.
     */
    @Override
    public void realmSet$mTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mTitleColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mTitleColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mTitleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDescriptionColKey);
    }

    /**
     * Same pattern as realmSet$mItemType, for the mDescription column.
     */
    @Override
    public void realmSet$mDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mDescriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mDescriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mDescriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mJsonColKey);
    }

    /**
     * Same pattern as realmSet$mItemType, for mJson; the text is stored as given and is not parsed
     * here.
     */
    @Override
    public void realmSet$mJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mJsonColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mJsonColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mJsonColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mJsonColKey, value);
    }

    /**
     * Describes the table this proxy expects: seven string properties, with mSku as the only
     * primary key. None of the seven is indexed or required, so every column, the key included,
     * accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 equals the number of persisted properties added below; keep them in step if a
        // field is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SkuDetails", false, 7, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "mSku", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "mItemType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mJson", RealmFieldType.STRING, false, false, false);
        // The built description is what getExpectedObjectSchemaInfo hands out and what
        // createColumnInfo later resolves against a live schema.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the real column keys for the SkuDetails table in the given schema, one per
     * property.
     */
    public static SkuDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SkuDetailsColumnInfo(schemaInfo);
    }

    /**
     * Same name as the one passed to the schema builder and looked up in SkuDetailsColumnInfo; the
     * three must match.
     */
    public static String getSimpleClassName() {
        return "SkuDetails";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SkuDetails";
    }

    /**
     * Builds or updates a managed SkuDetails from a JSONObject. With update on, an existing row
     * with the same mSku is reused. Otherwise a new object is created and mSku must be present.
     * Each remaining field is written only if its key appears: an explicit JSON null clears it,
     * while a missing key leaves the column alone. Example: update=true and
     * {"mSku":"a","mPrice":null} with row "a" present clears only mPrice.
     */
    @SuppressWarnings("cast")
    public static SkuDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when creating a new object from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SkuDetails obj = null;
        // Only when updating is an existing row searched for; with update off, a matching key
        // reaches createObjectInternal.
        if (update) {
            Table table = realm.getTable(SkuDetails.class);
            SkuDetailsColumnInfo columnInfo = (SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class);
            long pkColumnKey = columnInfo.mSkuColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so with update on an absent mSku
            // searches for the row whose key is null.
            if (json.isNull("mSku")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("mSku"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from this thread-local context. The finally
                // block clears it even if construction throws, so a later construction on this
                // thread can't pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SkuDetails.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_billing_SkuDetailsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched the key; a new row is then created with the
        // key from the JSON.
        if (obj == null) {
            // A key present with a null value creates a row keyed by null; a missing key can't
            // create a row and fails below.
            if (json.has("mSku")) {
                if (json.isNull("mSku")) {
                    obj = (io.realm.com_torrevio_steel_billing_SkuDetailsRealmProxy) realm.createObjectInternal(SkuDetails.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_billing_SkuDetailsRealmProxy) realm.createObjectInternal(SkuDetails.class, json.getString("mSku"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mSku'.");
            }
        }

        // From here on, each setter goes through the managed proxy, so every value is written
        // straight to the row.
        final com_torrevio_steel_billing_SkuDetailsRealmProxyInterface objProxy = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) obj;
        // Six blocks follow, all shaped alike: an absent key skips the field, null clears it, and
        // a string overwrites it.
        if (json.has("mItemType")) {
            if (json.isNull("mItemType")) {
                objProxy.realmSet$mItemType(null);
            } else {
                objProxy.realmSet$mItemType((String) json.getString("mItemType"));
            }
        }
        if (json.has("mType")) {
            if (json.isNull("mType")) {
                objProxy.realmSet$mType(null);
            } else {
                objProxy.realmSet$mType((String) json.getString("mType"));
            }
        }
        if (json.has("mPrice")) {
            if (json.isNull("mPrice")) {
                objProxy.realmSet$mPrice(null);
            } else {
                objProxy.realmSet$mPrice((String) json.getString("mPrice"));
            }
        }
        if (json.has("mTitle")) {
            if (json.isNull("mTitle")) {
                objProxy.realmSet$mTitle(null);
            } else {
                objProxy.realmSet$mTitle((String) json.getString("mTitle"));
            }
        }
        if (json.has("mDescription")) {
            if (json.isNull("mDescription")) {
                objProxy.realmSet$mDescription(null);
            } else {
                objProxy.realmSet$mDescription((String) json.getString("mDescription"));
            }
        }
        if (json.has("mJson")) {
            if (json.isNull("mJson")) {
                objProxy.realmSet$mJson(null);
            } else {
                objProxy.realmSet$mJson((String) json.getString("mJson"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged SkuDetails, then copies it in with
     * copyToRealmOrUpdate, so a row that already has the same mSku is overwritten. Unknown names
     * are skipped. Example: {"mSku":"x","extra":1} ignores "extra" and stores a row keyed "x". If
     * mSku never appears, the method throws once the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static SkuDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain SkuDetails, not a proxy, so these setters only fill fields in memory until the
        // final copy.
        SkuDetails obj = new SkuDetails();
        final com_torrevio_steel_billing_SkuDetailsRealmProxyInterface objProxy = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mSku")) {
                // A null token must be consumed with skipValue before the field is set, or the
                // reader would not advance to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mSku((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mSku(null);
                }
                // Counts as present even when the value was null, which allows a row keyed by
                // null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mItemType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mItemType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mItemType(null);
                }
            } else if (name.equals("mType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mType(null);
                }
            } else if (name.equals("mPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mPrice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mPrice(null);
                }
            } else if (name.equals("mTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mTitle(null);
                }
            } else if (name.equals("mDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mDescription(null);
                }
            } else if (name.equals("mJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mJson(null);
                }
            } else {
                // Names outside the seven properties are consumed and ignored, keeping the reader
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mSku'.");
        }
        // The copy runs with update on, so this call merges with or replaces a row that has the
        // same key rather than rejecting it.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, then
     * clearing it so the row doesn't stay in the context for later constructions.
     */
    static com_torrevio_steel_billing_SkuDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SkuDetails.class), false, Collections.<String>emptyList());
        com_torrevio_steel_billing_SkuDetailsRealmProxy obj = new com_torrevio_steel_billing_SkuDetailsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SkuDetails for the given object. A live proxy from another thread is
     * rejected, and one from the same realm path is returned as is. With update on, a row with the
     * same mSku is overwritten through update. Otherwise, or when no row matches, copy creates a
     * new row. Example: update=true and key "a" absent leads to copy; key "a" present leads to
     * update on the existing row.
     */
    public static SkuDetails copyOrUpdate(Realm realm, SkuDetailsColumnInfo columnInfo, SkuDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to their realm's thread, so a proxy from another thread
                // can't be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already stored in this realm file, so no copy is needed; an object from a
                // different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one operation, so the
        // same source is never written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SkuDetails) cachedRealmObject;
        }

        SkuDetails realmObject = null;
        // Stays true only if a row with the same key exists; otherwise the call falls back to
        // copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SkuDetails.class);
            long pkColumnKey = columnInfo.mSkuColKey;
            String value = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mSku();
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
                    // Wraps the found row as a proxy and caches it before update runs; the finally
                    // clears the thread-local context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_billing_SkuDetailsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the existing row from the source. copy creates a new row and still
        // receives the original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding all seven values, the key included, wraps it in a proxy and
     * records the pair in the cache. A cached source returns its earlier result instead of adding
     * a second row.
     */
    public static SkuDetails copy(Realm realm, SkuDetailsColumnInfo columnInfo, SkuDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SkuDetails) cachedRealmObject;
        }

        com_torrevio_steel_billing_SkuDetailsRealmProxyInterface realmObjectSource = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) newObject;

        Table table = realm.getTable(SkuDetails.class);
        // The import flags go to the builder, which decides how the collected values are written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.mSkuColKey, realmObjectSource.realmGet$mSku());
        builder.addString(columnInfo.mItemTypeColKey, realmObjectSource.realmGet$mItemType());
        builder.addString(columnInfo.mTypeColKey, realmObjectSource.realmGet$mType());
        builder.addString(columnInfo.mPriceColKey, realmObjectSource.realmGet$mPrice());
        builder.addString(columnInfo.mTitleColKey, realmObjectSource.realmGet$mTitle());
        builder.addString(columnInfo.mDescriptionColKey, realmObjectSource.realmGet$mDescription());
        builder.addString(columnInfo.mJsonColKey, realmObjectSource.realmGet$mJson());

        // The row is created only here, after all seven values are collected, so the object
        // appears in one step.
        Row row = builder.createNewObject();
        com_torrevio_steel_billing_SkuDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before returning so repeated references to the same source within this operation
        // resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns the new row's object key. An object
     * already managed in this realm returns its own key. A key that already exists in the table
     * throws, so this never overwrites. Only non-null fields are written; null fields keep
     * whatever a new row holds.
     */
    public static long insert(Realm realm, SkuDetails object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object stored in the same realm file is already there, so its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SkuDetails.class);
        long tableNativePtr = table.getNativePtr();
        SkuDetailsColumnInfo columnInfo = (SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class);
        long pkColumnKey = columnInfo.mSkuColKey;
        // Read through the proxy interface, so this works for both plain and managed SkuDetails.
        String primaryKeyValue = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mSku();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A match means the key is taken, which insert treats as an error rather than an update.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so callers can resolve this object to its row.
        cache.put(object, rowIndex);
        // Null values are skipped instead of written. A fresh row is the only target here, so
        // nothing older needs clearing.
        String realmGet$mItemType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mItemType();
        if (realmGet$mItemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, realmGet$mItemType, false);
        }
        String realmGet$mType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mType();
        if (realmGet$mType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTypeColKey, rowIndex, realmGet$mType, false);
        }
        String realmGet$mPrice = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mPrice();
        if (realmGet$mPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPriceColKey, rowIndex, realmGet$mPrice, false);
        }
        String realmGet$mTitle = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleColKey, rowIndex, realmGet$mTitle, false);
        }
        String realmGet$mDescription = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, realmGet$mDescription, false);
        }
        String realmGet$mJson = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mJson();
        if (realmGet$mJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mJsonColKey, rowIndex, realmGet$mJson, false);
        }
        // Holds the object key returned by createRowWithPrimaryKey, despite its name.
        return rowIndex;
    }

    /**
     * Batch form of insert: table pointer, column info and key column are fetched once, then each
     * object follows the single-object rules. A duplicate key, whether against rows already
     * present or against an earlier object in the same batch, throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SkuDetails.class);
        long tableNativePtr = table.getNativePtr();
        SkuDetailsColumnInfo columnInfo = (SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class);
        long pkColumnKey = columnInfo.mSkuColKey;
        SkuDetails object = null;
        while (objects.hasNext()) {
            object = (SkuDetails) objects.next();
            // Objects already in the cache were handled earlier in this operation and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in this realm are only recorded in the cache with their
            // existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mSku();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Same rule as the single insert: a new key gets a new row, and an existing key
            // throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$mItemType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mItemType();
            if (realmGet$mItemType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, realmGet$mItemType, false);
            }
            String realmGet$mType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mType();
            if (realmGet$mType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTypeColKey, rowIndex, realmGet$mType, false);
            }
            String realmGet$mPrice = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mPrice();
            if (realmGet$mPrice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mPriceColKey, rowIndex, realmGet$mPrice, false);
            }
            String realmGet$mTitle = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mTitle();
            if (realmGet$mTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTitleColKey, rowIndex, realmGet$mTitle, false);
            }
            String realmGet$mDescription = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mDescription();
            if (realmGet$mDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, realmGet$mDescription, false);
            }
            String realmGet$mJson = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mJson();
            if (realmGet$mJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mJsonColKey, rowIndex, realmGet$mJson, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused rather than rejected, and every column is
     * written, with nulls stored explicitly. The row ends up matching the object exactly. Example:
     * row "a" has mTitle "T"; inserting an object keyed "a" with a null mTitle keeps the row and
     * clears mTitle.
     */
    public static long insertOrUpdate(Realm realm, SkuDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SkuDetails.class);
        long tableNativePtr = table.getNativePtr();
        SkuDetailsColumnInfo columnInfo = (SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class);
        long pkColumnKey = columnInfo.mSkuColKey;
        String primaryKeyValue = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mSku();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No exception on a match: the existing row is written over below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the writes, as in insert.
        cache.put(object, rowIndex);
        String realmGet$mItemType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mItemType();
        if (realmGet$mItemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, realmGet$mItemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, false);
        }
        String realmGet$mType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mType();
        if (realmGet$mType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTypeColKey, rowIndex, realmGet$mType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTypeColKey, rowIndex, false);
        }
        String realmGet$mPrice = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mPrice();
        if (realmGet$mPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPriceColKey, rowIndex, realmGet$mPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mPriceColKey, rowIndex, false);
        }
        String realmGet$mTitle = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleColKey, rowIndex, realmGet$mTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTitleColKey, rowIndex, false);
        }
        String realmGet$mDescription = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, realmGet$mDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, false);
        }
        String realmGet$mJson = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mJson();
        if (realmGet$mJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mJsonColKey, rowIndex, realmGet$mJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mJsonColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with shared lookups hoisted out of the loop. Each object
     * either creates a row or overwrites all columns of the row with its key. Two objects in the
     * batch with the same key both land on one row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SkuDetails.class);
        long tableNativePtr = table.getNativePtr();
        SkuDetailsColumnInfo columnInfo = (SkuDetailsColumnInfo) realm.getSchema().getColumnInfo(SkuDetails.class);
        long pkColumnKey = columnInfo.mSkuColKey;
        SkuDetails object = null;
        while (objects.hasNext()) {
            object = (SkuDetails) objects.next();
            // Skips objects this operation has already handled.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mSku();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Creates a row only for a new key; an existing row is kept and fully overwritten
            // below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$mItemType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mItemType();
            if (realmGet$mItemType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, realmGet$mItemType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mItemTypeColKey, rowIndex, false);
            }
            String realmGet$mType = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mType();
            if (realmGet$mType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTypeColKey, rowIndex, realmGet$mType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTypeColKey, rowIndex, false);
            }
            String realmGet$mPrice = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mPrice();
            if (realmGet$mPrice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mPriceColKey, rowIndex, realmGet$mPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mPriceColKey, rowIndex, false);
            }
            String realmGet$mTitle = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mTitle();
            if (realmGet$mTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTitleColKey, rowIndex, realmGet$mTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTitleColKey, rowIndex, false);
            }
            String realmGet$mDescription = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mDescription();
            if (realmGet$mDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, realmGet$mDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionColKey, rowIndex, false);
            }
            String realmGet$mJson = ((com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) object).realmGet$mJson();
            if (realmGet$mJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mJsonColKey, rowIndex, realmGet$mJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mJsonColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed SkuDetails into a new unmanaged one. It returns null when the object is
     * null or currentDepth exceeds maxDepth. The cache keeps, per source, the copy and the
     * shallowest depth it was reached at. Example: maxDepth 0 copies at depth 0 but returns null
     * at depth 1.
     */
    public static SkuDetails createDetachedCopy(SkuDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SkuDetails unmanagedObject;
        // First visit: create the copy and record the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new SkuDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen before at this depth or shallower, so the earlier copy is already complete
            // enough to reuse.
            if (currentDepth >= cachedObject.minDepth) {
                return (SkuDetails) cachedObject.object;
            }
            unmanagedObject = (SkuDetails) cachedObject.object;
            // Reached at a shallower depth than before, so the same copy is refilled and the
            // recorded depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_billing_SkuDetailsRealmProxyInterface proxyInterface = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_billing_SkuDetailsRealmProxyInterface proxySource = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is unmanaged, so its setters only fill in-memory fields, the primary key
        // included.
        proxyInterface.realmSet$mSku(proxySource.realmGet$mSku());
        proxyInterface.realmSet$mItemType(proxySource.realmGet$mItemType());
        proxyInterface.realmSet$mType(proxySource.realmGet$mType());
        proxyInterface.realmSet$mPrice(proxySource.realmGet$mPrice());
        proxyInterface.realmSet$mTitle(proxySource.realmGet$mTitle());
        proxyInterface.realmSet$mDescription(proxySource.realmGet$mDescription());
        proxyInterface.realmSet$mJson(proxySource.realmGet$mJson());
        return unmanagedObject;
    }

    /**
     * Writes all seven values from newObject onto the existing row behind realmObject and returns
     * that same proxy. The key is written too; it equals the row's key because copyOrUpdate found
     * the row by that value.
     */
    static SkuDetails update(Realm realm, SkuDetailsColumnInfo columnInfo, SkuDetails realmObject, SkuDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_billing_SkuDetailsRealmProxyInterface realmObjectTarget = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) realmObject;
        com_torrevio_steel_billing_SkuDetailsRealmProxyInterface realmObjectSource = (com_torrevio_steel_billing_SkuDetailsRealmProxyInterface) newObject;
        Table table = realm.getTable(SkuDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is set, so nulls in the source clear the matching columns in the row.
        builder.addString(columnInfo.mSkuColKey, realmObjectSource.realmGet$mSku());
        builder.addString(columnInfo.mItemTypeColKey, realmObjectSource.realmGet$mItemType());
        builder.addString(columnInfo.mTypeColKey, realmObjectSource.realmGet$mType());
        builder.addString(columnInfo.mPriceColKey, realmObjectSource.realmGet$mPrice());
        builder.addString(columnInfo.mTitleColKey, realmObjectSource.realmGet$mTitle());
        builder.addString(columnInfo.mDescriptionColKey, realmObjectSource.realmGet$mDescription());
        builder.addString(columnInfo.mJsonColKey, realmObjectSource.realmGet$mJson());
        // Applies the collected values to the row that has this key, instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key. equals checks all three, plus frozen
     * state and version, so equal objects get the same hash. The 64-bit key is folded into 32 bits
     * by XOR of its halves; for key 5 that gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 as the seed and 31 as the multiplier form the usual sequence for mixing several
        // fields into one int.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the class, realm path, frozen state, version, table
     * and object key. A live object and a frozen snapshot of the same row are therefore never
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a plain SkuDetails never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_billing_SkuDetailsRealmProxy aSkuDetails = (com_torrevio_steel_billing_SkuDetailsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSkuDetails.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of one file are different objects for equality.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions are unequal even when the same row is meant.
        if (!(realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSkuDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: the row itself within the matching table.
        if (proxyState.getRow$realm().getObjectKey() != aSkuDetails.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column key of each of the seven properties for one schema. Proxies, JSON import
     * and the insert paths use these keys to address columns.
     */
    static final class SkuDetailsColumnInfo extends ColumnInfo {
        long mSkuColKey;
        long mItemTypeColKey;
        long mTypeColKey;
        long mPriceColKey;
        long mTitleColKey;
        long mDescriptionColKey;
        long mJsonColKey;

        SkuDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base storage for the seven columns registered below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SkuDetails");
            this.mSkuColKey = addColumnDetails("mSku", "mSku", objectSchemaInfo);
            this.mItemTypeColKey = addColumnDetails("mItemType", "mItemType", objectSchemaInfo);
            this.mTypeColKey = addColumnDetails("mType", "mType", objectSchemaInfo);
            this.mPriceColKey = addColumnDetails("mPrice", "mPrice", objectSchemaInfo);
            this.mTitleColKey = addColumnDetails("mTitle", "mTitle", objectSchemaInfo);
            this.mDescriptionColKey = addColumnDetails("mDescription", "mDescription", objectSchemaInfo);
            this.mJsonColKey = addColumnDetails("mJson", "mJson", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor copies the shared data, then copy moves over the
         * seven keys.
         */
        SkuDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy with the requested mutability, keeping the same column keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SkuDetailsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to SkuDetailsColumnInfo, so both must be of that type; it copies
         * each key one for one.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SkuDetailsColumnInfo src = (SkuDetailsColumnInfo) rawSrc;
            final SkuDetailsColumnInfo dst = (SkuDetailsColumnInfo) rawDst;
            dst.mSkuColKey = src.mSkuColKey;
            dst.mItemTypeColKey = src.mItemTypeColKey;
            dst.mTypeColKey = src.mTypeColKey;
            dst.mPriceColKey = src.mPriceColKey;
            dst.mTitleColKey = src.mTitleColKey;
            dst.mDescriptionColKey = src.mDescriptionColKey;
            dst.mJsonColKey = src.mJsonColKey;
        }
    }
}
