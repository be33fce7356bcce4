/*
 * Maps the FeaturePrivilege model onto a Realm table of seven nullable columns keyed by the string
 * insert_time, and moves data between unmanaged objects, JSON and managed rows.
 * FeaturePrivilegeColumnInfo resolves the column keys from the opened schema. Each proxy reads
 * those keys plus its ProxyState, which realm$injectObjectContext fills from a thread-local object
 * context; callers set that context just before constructing a proxy and clear it right after.
 * Accessors read and write the bound row directly and refuse to change insert_time once
 * construction ends. Static entry points copy, insert or update objects, look rows up by
 * insert_time, and pass a per-call cache so an object met twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.FeaturePrivilege;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Each instance stands for one managed row, so every accessor goes to that row instead of to the
 * fields inherited from the model.
 */
public  class com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy extends FeaturePrivilege
    implements RealmObjectProxy, com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface {

    /**
     * Holds the seven column keys of the FeaturePrivilege table as found in the opened schema, so
     * each accessor can address its column by key rather than by name.
     */
    static final class FeaturePrivilegeColumnInfo extends ColumnInfo {
        /**
         * Each key is assigned once, either by the schema constructor or by copy, and the
         * accessors read it on every call.
         */
        long insert_timeColKey;
        long group_tagColKey;
        long availabilityColKey;
        long quantityColKey;
        long expire_timeColKey;
        long purchase_idColKey;
        long btcodeColKey;

        FeaturePrivilegeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 sizes the base class for the seven columns registered below; each
            // addColumnDetails call looks the named property up in the "FeaturePrivilege" object
            // schema and returns its key.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeaturePrivilege");
            this.insert_timeColKey = addColumnDetails("insert_time", "insert_time", objectSchemaInfo);
            this.group_tagColKey = addColumnDetails("group_tag", "group_tag", objectSchemaInfo);
            this.availabilityColKey = addColumnDetails("availability", "availability", objectSchemaInfo);
            this.quantityColKey = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.expire_timeColKey = addColumnDetails("expire_time", "expire_time", objectSchemaInfo);
            this.purchase_idColKey = addColumnDetails("purchase_id", "purchase_id", objectSchemaInfo);
            this.btcodeColKey = addColumnDetails("btcode", "btcode", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes the mutability flag, then copy(src,
         * this) carries over the seven keys.
         */
        FeaturePrivilegeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeaturePrivilegeColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so only FeaturePrivilegeColumnInfo instances
         * may be passed; a new column needs a line here, or copies lose its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeaturePrivilegeColumnInfo src = (FeaturePrivilegeColumnInfo) rawSrc;
            final FeaturePrivilegeColumnInfo dst = (FeaturePrivilegeColumnInfo) rawDst;
            dst.insert_timeColKey = src.insert_timeColKey;
            dst.group_tagColKey = src.group_tagColKey;
            dst.availabilityColKey = src.availabilityColKey;
            dst.quantityColKey = src.quantityColKey;
            dst.expire_timeColKey = src.expire_timeColKey;
            dst.purchase_idColKey = src.purchase_idColKey;
            dst.btcodeColKey = src.btcodeColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; null until realm$injectObjectContext runs.
     */
    private FeaturePrivilegeColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; every accessor dereferences it.
     */
    private ProxyState<FeaturePrivilege> proxyState;

    /**
     * The body relies on proxyState already holding a value, which realm$injectObjectContext
     * supplies from the thread's object context. Ending construction here switches the setters
     * from their default-value branch to their normal write path.
     */
    com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call cannot rebind the proxy to
        // whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and only carries data between a caller's objectContext.set
        // and objectContext.clear; the values below are copied out of it within that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeaturePrivilegeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeaturePrivilege>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether field assignments made while the object is being
        // built reach the row; every proxy built in this file passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$insert_time() {
        // checkIfValid runs before the row is read, so a closed Realm or a call from another
        // thread fails with an exception instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.insert_timeColKey);
    }

    /**
     * insert_time is the primary key. While the proxy is under construction the call is silently
     * ignored; afterwards any value, even the current one, raises RealmException after the
     * validity check.
     */
    @Override
    public void realmSet$insert_time(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially in the object constructor already.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'insert_time' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$group_tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.group_tagColKey);
    }

    @Override
    public void realmSet$group_tag(String value) {
        // While the proxy is being built, writes happen only when acceptDefaultValue is set. They
        // go through the Table with the trailing true flag marking them as default values, so with
        // false a field initializer leaves the stored row untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_tagColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.group_tagColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, then null is stored as a real null
        // because group_tag is not a required column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_tagColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.group_tagColKey, value);
    }

    @Override
    public Integer realmGet$availability() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null cell maps to a null Integer. Otherwise the stored long
        // is narrowed by the cast: 42L becomes 42, while a value outside the int range would wrap.
        if (proxyState.getRow$realm().isNull(columnInfo.availabilityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.availabilityColKey);
    }

    @Override
    public void realmSet$availability(Integer value) {
        // Follows the same construction rules as realmSet$group_tag. Integer columns store longs,
        // so the Integer is widened with longValue and 7 is written as 7L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.availabilityColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availabilityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.availabilityColKey, value.longValue());
    }

    @Override
    public Integer realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        // Uses the same null mapping and int narrowing as realmGet$availability.
        if (proxyState.getRow$realm().isNull(columnInfo.quantityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.quantityColKey);
    }

    /**
     * Same two-phase write as realmSet$availability, applied to the quantity column.
     */
    @Override
    public void realmSet$quantity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.quantityColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.quantityColKey, value.longValue());
    }

    @Override
    public Integer realmGet$expire_time() {
        proxyState.getRealm$realm().checkIfValid();
        // Uses the same null mapping and int narrowing as realmGet$availability.
        if (proxyState.getRow$realm().isNull(columnInfo.expire_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.expire_timeColKey);
    }

    /**
     * Same two-phase write as realmSet$availability, applied to the expire_time column.
     */
    @Override
    public void realmSet$expire_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expire_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.expire_timeColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expire_timeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.expire_timeColKey, value.longValue());
    }

    @Override
    public Integer realmGet$purchase_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Uses the same null mapping and int narrowing as realmGet$availability.
        if (proxyState.getRow$realm().isNull(columnInfo.purchase_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.purchase_idColKey);
    }

    /**
     * Same two-phase write as realmSet$availability, applied to the purchase_id column.
     */
    @Override
    public void realmSet$purchase_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.purchase_idColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.purchase_idColKey, value.longValue());
    }

    @Override
    public String realmGet$btcode() {
        // Returns the stored string, or null when the nullable btcode cell holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.btcodeColKey);
    }

    /**
     * Same construction and null rules as realmSet$group_tag, applied to the btcode column.
     */
    @Override
    public void realmSet$btcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.btcodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.btcodeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the schema this class expects. The 7 matches the seven properties added below;
        // none is indexed or required, so every column accepts null, the key included.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FeaturePrivilege", false, 7, 0);
        // insert_time is the only property flagged PRIMARY_KEY; every lookup in copyOrUpdate,
        // insert and insertOrUpdate goes through this column.
        builder.addPersistedProperty(NO_ALIAS, "insert_time", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "group_tag", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "availability", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "quantity", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "expire_time", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "purchase_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "btcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The schema passed in must contain a "FeaturePrivilege" class, because the ColumnInfo
     * constructor looks each property up under that name.
     */
    public static FeaturePrivilegeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeaturePrivilegeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FeaturePrivilege";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeaturePrivilege";
    }

    @SuppressWarnings("cast")
    public static FeaturePrivilege createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded when objects are created from a JSONObject.
        final List<String> excludeFields = Collections.<String> emptyList();
        FeaturePrivilege obj = null;
        // With update, the code first looks for an existing row with the same insert_time, so the
        // JSON overwrites only the fields it names.
        if (update) {
            Table table = realm.getTable(FeaturePrivilege.class);
            FeaturePrivilegeColumnInfo columnInfo = (FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class);
            long pkColumnKey = columnInfo.insert_timeColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so with update a JSON object that
            // lacks insert_time looks up the row whose key is null.
            if (json.isNull("insert_time")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("insert_time"));
            }
            // A found row is wrapped in a proxy through the thread-local context. The finally
            // block clears the context even if construction throws, so a later proxy cannot pick
            // up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for acceptDefaultValue keeps field initializers from
                    // overwriting the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeaturePrivilege.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached without update, or when no row matched. Here an absent insert_time throws, while
        // an explicit JSON null creates an object whose key is null.
        if (obj == null) {
            if (!json.has("insert_time")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'insert_time'.");
            }
            if (json.isNull("insert_time")) {
                // The key goes to createObjectInternal so the row is created with it; the true
                // flag accepts default values, so field initializers are written for the new row.
                obj = (io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy) realm.createObjectInternal(FeaturePrivilege.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy) realm.createObjectInternal(FeaturePrivilege.class, json.getString("insert_time"), true, excludeFields);
            }
        }

        // From here on obj is a managed proxy, so each setter writes straight to its row. Keys
        // missing from the JSON keep the row's current value, while an explicit JSON null stores
        // null.
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) obj;
        if (json.has("group_tag")) {
            if (json.isNull("group_tag")) {
                objProxy.realmSet$group_tag(null);
            } else {
                objProxy.realmSet$group_tag((String) json.getString("group_tag"));
            }
        }
        if (json.has("availability")) {
            if (json.isNull("availability")) {
                objProxy.realmSet$availability(null);
            } else {
                objProxy.realmSet$availability((int) json.getInt("availability"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                objProxy.realmSet$quantity((int) json.getInt("quantity"));
            }
        }
        if (json.has("expire_time")) {
            if (json.isNull("expire_time")) {
                objProxy.realmSet$expire_time(null);
            } else {
                objProxy.realmSet$expire_time((int) json.getInt("expire_time"));
            }
        }
        if (json.has("purchase_id")) {
            if (json.isNull("purchase_id")) {
                objProxy.realmSet$purchase_id(null);
            } else {
                objProxy.realmSet$purchase_id((int) json.getInt("purchase_id"));
            }
        }
        if (json.has("btcode")) {
            if (json.isNull("btcode")) {
                objProxy.realmSet$btcode(null);
            } else {
                objProxy.realmSet$btcode((String) json.getString("btcode"));
            }
        }
        // Returns the managed proxy: either the matched existing row or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static FeaturePrivilege createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Tracks whether insert_time appeared at all, since a null key is allowed but a missing
        // one is not.
        boolean jsonHasPrimaryKey = false;
        // Values are gathered in a plain unmanaged FeaturePrivilege whose setters are the model's
        // own, so no row is touched until the final copy.
        final FeaturePrivilege obj = new FeaturePrivilege();
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("insert_time")) {
                // peek guards the null token: nextString on a JSON null would fail, so the null is
                // consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insert_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insert_time(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("group_tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_tag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_tag(null);
                }
            } else if (name.equals("availability")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the value cannot be read exactly as an int, so a value
                    // such as 3.5 aborts the whole read.
                    objProxy.realmSet$availability((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$availability(null);
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                }
            } else if (name.equals("expire_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expire_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expire_time(null);
                }
            } else if (name.equals("purchase_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchase_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchase_id(null);
                }
            } else if (name.equals("btcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btcode(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after the whole object has been consumed, so the reader already
        // sits past the closing brace when it throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'insert_time'.");
        }
        // copyToRealmOrUpdate overwrites a stored row with the same insert_time instead of
        // failing, and returns the managed copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set immediately before construction because realm$injectObjectContext
        // reads it while the proxy is being built, and it is cleared right after so no later proxy
        // sees this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeaturePrivilege.class), false, Collections.<String> emptyList());
        io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy obj = new io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed FeaturePrivilege for object. That is the object itself when it already
     * lives in this Realm file, an earlier result from the cache, the existing row updated in
     * place when update is set and insert_time matches, or else a fresh copy.
     */
    public static FeaturePrivilege copyOrUpdate(Realm realm, FeaturePrivilegeColumnInfo columnInfo, FeaturePrivilege object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) cachedRealmObject.realmGet$proxyState().getRealm$realm());
                // A live proxy from another thread cannot be read here, so it is rejected
                // outright; frozen objects skip this block and are copied like unmanaged ones.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already managed by this Realm, so nothing
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source met twice in one operation maps to
        // the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeaturePrivilege) cachedRealmObject;
        }

        FeaturePrivilege realmObject = null;
        boolean canUpdate = update;
        // The key is looked up only when updating; a null insert_time matches the row whose key is
        // null.
        if (canUpdate) {
            Table table = realm.getTable(FeaturePrivilege.class);
            long pkColumnKey = columnInfo.insert_timeColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$insert_time();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row the code falls back to a plain copy, even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The wrapper for the matched row is cached before update runs, so a later
                    // reference to the same source within this operation reuses it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the matched row's columns; copy inserts a new row and passes update
        // along.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FeaturePrivilege copy(Realm realm, FeaturePrivilegeColumnInfo columnInfo, FeaturePrivilege newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Follows the same cache rule as copyOrUpdate: a hit returns the earlier copy without
        // creating a row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeaturePrivilege) cachedRealmObject;
        }

        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) newObject;

        Table table = realm.getTable(FeaturePrivilege.class);
        // The builder collects all seven values, the key included, and creates the row in one
        // step; flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        builder.addString(columnInfo.group_tagColKey, realmObjectSource.realmGet$group_tag());
        builder.addInteger(columnInfo.availabilityColKey, realmObjectSource.realmGet$availability());
        builder.addInteger(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
        builder.addInteger(columnInfo.expire_timeColKey, realmObjectSource.realmGet$expire_time());
        builder.addInteger(columnInfo.purchase_idColKey, realmObjectSource.realmGet$purchase_id());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row without accepting default values, so the model's
        // field initializers cannot overwrite what the builder just wrote.
        io.realm.com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so repeated references within the same operation get
        // this one copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key without building a proxy. An
     * object that already belongs to this Realm file just returns its existing key, and nothing is
     * written.
     */
    public static long insert(Realm realm, FeaturePrivilege object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeaturePrivilege.class);
        // The setters below address the table through this native pointer and the row through its
        // key.
        long tableNativePtr = table.getNativePtr();
        FeaturePrivilegeColumnInfo columnInfo = (FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class);
        long pkColumnKey = columnInfo.insert_timeColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$insert_time();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never overwrites: a row that already holds the key, including a null key, raises
        // the duplicate primary key exception.
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey stores the key, null included, as it creates the row, so
            // only the other six columns are set below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the other columns are written, so the caller's map links this object to
        // its row key.
        cache.put(object, rowIndex);
        String realmGet$group_tag = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$group_tag();
        // Null values are skipped rather than written, because the row was created just above and
        // has never held another value for these columns.
        if (realmGet$group_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
        }
        Integer realmGet$availability = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$availability();
        if (realmGet$availability != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availabilityColKey, rowIndex, realmGet$availability.longValue(), false);
        }
        Integer realmGet$quantity = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity.longValue(), false);
        }
        Integer realmGet$expire_time = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$expire_time();
        if (realmGet$expire_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, realmGet$expire_time.longValue(), false);
        }
        Integer realmGet$purchase_id = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$purchase_id();
        if (realmGet$purchase_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, realmGet$purchase_id.longValue(), false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        }
        // Returns the row's object key exactly as createRowWithPrimaryKey produced it.
        return rowIndex;
    }

    /**
     * The batch form of insert resolves the table, column keys and native pointer once, then
     * applies the same duplicate-key rule to each object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeaturePrivilege.class);
        long tableNativePtr = table.getNativePtr();
        FeaturePrivilegeColumnInfo columnInfo = (FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class);
        long pkColumnKey = columnInfo.insert_timeColKey;
        FeaturePrivilege object = null;
        while (objects.hasNext()) {
            object = (FeaturePrivilege) objects.next();
            // Objects already in the cache were handled earlier, in this batch or by the caller,
            // so they are passed over; the same instance repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An object already managed by this Realm file is only recorded with its
                    // existing key, and the loop moves on without writing.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$insert_time();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate key stops the batch at this object; rows written for earlier
                    // objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$group_tag = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$group_tag();
                if (realmGet$group_tag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
                }
                Integer realmGet$availability = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$availability();
                if (realmGet$availability != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.availabilityColKey, rowIndex, realmGet$availability.longValue(), false);
                }
                Integer realmGet$quantity = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity.longValue(), false);
                }
                Integer realmGet$expire_time = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$expire_time();
                if (realmGet$expire_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, realmGet$expire_time.longValue(), false);
                }
                Integer realmGet$purchase_id = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$purchase_id();
                if (realmGet$purchase_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, realmGet$purchase_id.longValue(), false);
                }
                String realmGet$btcode = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                }
            }
        }
    }

    /**
     * Same as the single-object insert, except that a row with a matching insert_time is reused
     * instead of raising an error.
     */
    public static long insertOrUpdate(Realm realm, FeaturePrivilege object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeaturePrivilege.class);
        long tableNativePtr = table.getNativePtr();
        FeaturePrivilegeColumnInfo columnInfo = (FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class);
        long pkColumnKey = columnInfo.insert_timeColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$insert_time();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise the existing row is overwritten column by
        // column below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$group_tag = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$group_tag();
        // Unlike insert, null is written explicitly, because the target may be an existing row
        // whose old value must be cleared.
        if (realmGet$group_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_tagColKey, rowIndex, false);
        }
        Integer realmGet$availability = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$availability();
        if (realmGet$availability != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availabilityColKey, rowIndex, realmGet$availability.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityColKey, rowIndex, false);
        }
        Integer realmGet$quantity = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
        }
        Integer realmGet$expire_time = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$expire_time();
        if (realmGet$expire_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, realmGet$expire_time.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, false);
        }
        Integer realmGet$purchase_id = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$purchase_id();
        if (realmGet$purchase_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, realmGet$purchase_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate uses the same cache check and same-Realm skipping as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeaturePrivilege.class);
        long tableNativePtr = table.getNativePtr();
        FeaturePrivilegeColumnInfo columnInfo = (FeaturePrivilegeColumnInfo) realm.getSchema().getColumnInfo(FeaturePrivilege.class);
        long pkColumnKey = columnInfo.insert_timeColKey;
        FeaturePrivilege object = null;
        while (objects.hasNext()) {
            object = (FeaturePrivilege) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$insert_time();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Two different objects with the same insert_time in one batch land on the same
                // row, and the later object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$group_tag = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$group_tag();
                if (realmGet$group_tag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_tagColKey, rowIndex, false);
                }
                Integer realmGet$availability = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$availability();
                if (realmGet$availability != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.availabilityColKey, rowIndex, realmGet$availability.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availabilityColKey, rowIndex, false);
                }
                Integer realmGet$quantity = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
                }
                Integer realmGet$expire_time = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$expire_time();
                if (realmGet$expire_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, realmGet$expire_time.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expire_timeColKey, rowIndex, false);
                }
                Integer realmGet$purchase_id = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$purchase_id();
                if (realmGet$purchase_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, realmGet$purchase_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchase_idColKey, rowIndex, false);
                }
                String realmGet$btcode = ((com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) object).realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged FeaturePrivilege, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. With maxDepth 0, a call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static FeaturePrivilege createDetachedCopy(FeaturePrivilege realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each source together with the smallest depth at which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeaturePrivilege unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeaturePrivilege();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FeaturePrivilege) cachedObject.object;
            }
            // With minDepth 2, a visit at depth 3 returns the cached copy as is, while a visit at
            // depth 1 refills that same object and lowers minDepth to 1.
            unmanagedObject = (FeaturePrivilege) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedCopy is a plain model object, so its setters, including insert_time's, just
        // store values and no row is involved.
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface realmSource = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of insert_time
        unmanagedCopy.realmSet$insert_time(realmSource.realmGet$insert_time());

        // Deep copy of group_tag
        unmanagedCopy.realmSet$group_tag(realmSource.realmGet$group_tag());

        // Deep copy of availability
        unmanagedCopy.realmSet$availability(realmSource.realmGet$availability());

        // Deep copy of quantity
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());

        // Deep copy of expire_time
        unmanagedCopy.realmSet$expire_time(realmSource.realmGet$expire_time());

        // Deep copy of purchase_id
        unmanagedCopy.realmSet$purchase_id(realmSource.realmGet$purchase_id());

        // Deep copy of btcode
        unmanagedCopy.realmSet$btcode(realmSource.realmGet$btcode());

        // Every field is a scalar, so the depth limit only affects this top-level call and nothing
        // recurses.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, nulls
     * included, and returns realmObject itself.
     */
    static FeaturePrivilege update(Realm realm, FeaturePrivilegeColumnInfo columnInfo, FeaturePrivilege realmObject, FeaturePrivilege newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxyInterface) newObject;
        Table table = realm.getTable(FeaturePrivilege.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        builder.addString(columnInfo.group_tagColKey, realmObjectSource.realmGet$group_tag());
        builder.addInteger(columnInfo.availabilityColKey, realmObjectSource.realmGet$availability());
        builder.addInteger(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
        builder.addInteger(columnInfo.expire_timeColKey, realmObjectSource.realmGet$expire_time());
        builder.addInteger(columnInfo.purchase_idColKey, realmObjectSource.realmGet$purchase_id());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());
        // The insert_time value added above is what ties the written values to realmObject's row,
        // which copyOrUpdate found through that same key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted one or one from a closed Realm, prints a fixed text
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like FeaturePrivilege =
        // proxy[{insert_time:abc},{group_tag:null},...,{btcode:null}], with the literal text null
        // for null fields; each getter runs twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("FeaturePrivilege = proxy[");
        stringBuilder.append("{insert_time:");
        stringBuilder.append(realmGet$insert_time() != null ? realmGet$insert_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_tag:");
        stringBuilder.append(realmGet$group_tag() != null ? realmGet$group_tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availability:");
        stringBuilder.append(realmGet$availability() != null ? realmGet$availability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expire_time:");
        stringBuilder.append(realmGet$expire_time() != null ? realmGet$expire_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_id:");
        stringBuilder.append(realmGet$purchase_id() != null ? realmGet$purchase_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btcode:");
        stringBuilder.append(realmGet$btcode() != null ? realmGet$btcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The copy and insert methods above read the Realm and row of a managed object through this
     * state.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same identity that equals compares: Realm path, table name and object key.
        // Equal proxies therefore hash alike; leaving out frozen state and version only adds
        // collisions, never mismatches.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves: a key of 5 contributes 5, and a
        // key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged FeaturePrivilege never equals a proxy, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy aFeaturePrivilege = (com_torrevio_steel_network_models_FeaturePrivilegeRealmProxy)o;

        BaseRealm otherRealm = aFeaturePrivilege.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live object differ, and so do two objects seen at different versions of
        // the shared Realm, even on the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeaturePrivilege.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only once Realm, version and table agree does the row's object key decide equality.
        if (proxyState.getRow$realm().getObjectKey() != aFeaturePrivilege.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
