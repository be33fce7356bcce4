/*
 * Binds the RSTLSequence model to one row of a Realm table. Its getters and setters read and write
 * the stored id, btcode, apiLevel, device and synced columns and the actions link list, and its
 * static routines describe, import from JSON, copy, insert and detach such objects. Column keys
 * are resolved once per schema into RSTLSequenceColumnInfo and handed to each proxy through the
 * thread-local BaseRealm.objectContext. Callers set that context just before constructing a proxy
 * and clear it afterwards. Object graphs pass through copy, update, insert and insertOrUpdate with
 * an identity cache keyed by the source object, and every RSTLAction in the actions list goes to
 * the RSTLAction proxy's routine of the same kind.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.realm.realmmodels.RSTLAction;
import com.torrevio.steel.realm.realmmodels.RSTLSequence;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of RSTLSequence whose accessor overrides go to a managed row instead of Java fields. A
 * plain RSTLSequence built with new is not this class, so its accessors keep working on ordinary
 * fields.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy extends com.torrevio.steel.realm.realmmodels.RSTLSequence
        implements RealmObjectProxy, com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface {

    /**
     * Holds the column key of each persisted RSTLSequence property, resolved by name from a
     * schema. Every accessor and static routine here reads its keys from an instance of this class
     * rather than from fixed numbers.
     */
    static final class RSTLSequenceColumnInfo extends ColumnInfo {
        /**
         * The keys come from the schema lookup in the constructor, so each opened Realm supplies
         * its own values; they must be refreshed through that lookup rather than assumed constant.
         */
        long idColKey;
        long btcodeColKey;
        long apiLevelColKey;
        long deviceColKey;
        long syncedColKey;
        long actionsColKey;

        /**
         * Resolves all six keys from the "RSTLSequence" object schema; the 6 passed to super
         * matches the number of addColumnDetails calls below and must change with them.
         */
        RSTLSequenceColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RSTLSequence");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.btcodeColKey = addColumnDetails("btcode", "btcode", objectSchemaInfo);
            this.apiLevelColKey = addColumnDetails("apiLevel", "apiLevel", objectSchemaInfo);
            this.deviceColKey = addColumnDetails("device", "device", objectSchemaInfo);
            this.syncedColKey = addColumnDetails("synced", "synced", objectSchemaInfo);
            this.actionsColKey = addColumnDetails("actions", "actions", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base class records the mutability flag and copy then
         * duplicates the six keys, so the new instance answers the same lookups as src.
         */
        RSTLSequenceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RSTLSequenceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RSTLSequenceColumnInfo src = (RSTLSequenceColumnInfo) rawSrc;
            final RSTLSequenceColumnInfo dst = (RSTLSequenceColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.btcodeColKey = src.btcodeColKey;
            dst.apiLevelColKey = src.apiLevelColKey;
            dst.deviceColKey = src.deviceColKey;
            dst.syncedColKey = src.syncedColKey;
            dst.actionsColKey = src.actionsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; NO_ALIAS is declared above it so the builder already sees
     * its value during static initialisation.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; shared by every accessor for column lookup.
     */
    private RSTLSequenceColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private ProxyState<com.torrevio.steel.realm.realmmodels.RSTLSequence> proxyState;
    /**
     * Lazily built wrapper returned by realmGet$actions; once set it is reused, so callers of the
     * getter receive the same RealmList instance each time.
     */
    private RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context before this runs; this is why each construction below is
     * preceded by objectContext.set. Marking construction finished switches the setters from their
     * under-construction branch to normal writes.
     */
    com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the binding happen at most once per proxy, so a second call
        // cannot rebind it to whatever context is current at that time.
        if (this.proxyState != null) {
            return;
        }

        // Reads the Realm, row, column info, default-value flag and excluded fields that the
        // caller placed in this thread's context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RSTLSequenceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.torrevio.steel.realm.realmmodels.RSTLSequence>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction, such as field initialisers in the
        // model's constructor, are stored or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields named here are skipped by setters during construction;
        // createOrUpdateUsingJsonObject uses this for "actions" when JSON supplies it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        // Checks the owning Realm before the row is touched, so a read on a Realm that can no
        // longer be used fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; the cast narrows it to int, which returns the same
        // number for any value written through realmSet$id's int path.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here
            return;
        }
        // Outside construction every call ends in the exception below; checkIfValid runs first so
        // an unusable Realm reports that condition instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$btcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.btcodeColKey);
    }

    @Override
    public void realmSet$btcode(String value) {
        // During construction the row is written through the table with the trailing true flag,
        // which marks the write as a default value rather than a normal change.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned by the model's own initialisers are
            // dropped and the row keeps what was stored, as when a proxy is bound to an existing
            // row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // btcode is a nullable string column, so null is stored as a real null and not as
                // an empty string.
                row.getTable().setNull(columnInfo.btcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.btcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path after construction: validate the Realm, then write through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.btcodeColKey, value);
        }
    }

    @Override
    public int realmGet$apiLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.apiLevelColKey);
    }

    @Override
    public void realmSet$apiLevel(int value) {
        // Same construction rules as realmSet$btcode; the int is widened to long because integer
        // columns are 64-bit, e.g. 28 is stored as 28L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // No null branch is needed because an int cannot be null and apiLevel is a required
            // column.
            row.getTable().setLong(columnInfo.apiLevelColKey, row.getObjectKey(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.apiLevelColKey, (long) value);
    }

    @Override
    public String realmGet$device() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceColKey);
    }

    @Override
    public void realmSet$device(String value) {
        // Same construction and null handling as realmSet$btcode, applied to the device column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceColKey, value);
        }
    }

    @Override
    public int realmGet$synced() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncedColKey);
    }

    @Override
    public void realmSet$synced(int value) {
        // Same construction rules as realmSet$apiLevel, applied to the synced column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.syncedColKey, row.getObjectKey(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncedColKey, (long) value);
    }

    @Override
    public RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> realmGet$actions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actionsRealmList != null) {
            return actionsRealmList;
        } else {
            // On first access the row's link list is wrapped once; the RealmList reads through to
            // that OsList, so later changes to the stored list show in the cached wrapper without
            // rebuilding it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsColKey);
            actionsRealmList = new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>(com.torrevio.steel.realm.realmmodels.RSTLAction.class, osList, proxyState.getRealm$realm());
            return actionsRealmList;
        }
    }

    @Override
    public void realmSet$actions(RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> value) {
        // Under construction the list is only prepared here; unlike the scalar setters there is no
        // return, so execution falls through to the shared write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import will fill the list itself, so the model's default list
            // is not written first.
            if (proxyState.getExcludeFields$realm().contains("actions")) {
                return;
            }
            // An unmanaged list cannot be linked as is: each unmanaged element is first copied
            // into the Realm, while managed elements and nulls are kept as they are. For example,
            // [unmanaged A, managed B] becomes [managed copy of A, B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> original = value;
                value = new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>();
                for (com.torrevio.steel.realm.realmmodels.RSTLAction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Shared write path for both construction and normal calls; every element must already be
        // a valid managed object of this Realm, which checkValidObject enforces per element.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsColKey);
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal length, each element is set in place instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < objects; i++) {
                com.torrevio.steel.realm.realmmodels.RSTLAction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Runs for a size mismatch and also for null, so a null value leaves an empty stored
            // list rather than keeping the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.torrevio.steel.realm.realmmodels.RSTLAction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is stored by its object key, so the same RSTLAction can appear more
                // than once in the list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the schema this class expects: six persisted properties, with the 6 and 0 sizing
     * the builder for six persisted and no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RSTLSequence", false, 6, 0);
        // id is the primary key and a required integer; btcode and device are nullable strings;
        // apiLevel and synced are required integers, which matches the null checks in the JSON
        // importers.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "btcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "apiLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "device", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "synced", RealmFieldType.INTEGER, false, false, true);
        // actions is a list of links to the RSTLAction table, so that class must be part of the
        // same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "actions", RealmFieldType.LIST, "RSTLAction");
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller shares one schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call creates a fresh RSTLSequenceColumnInfo resolved against the given schema; key
     * values are not shared between schemas.
     */
    public static RSTLSequenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RSTLSequenceColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in getObjectSchemaInfo and
     * createExpectedObjectSchemaInfo, or lookups by name would miss the table.
     */
    public static String getSimpleClassName() {
        return "RSTLSequence";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RSTLSequence";
    }

    /**
     * Imports one JSON object into a managed RSTLSequence: with update true, an existing row with
     * the same id is reused, otherwise a new row is created. Only keys present in the JSON are
     * written, so absent keys keep the existing or default values.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLSequence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "actions" is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.torrevio.steel.realm.realmmodels.RSTLSequence obj = null;
        if (update) {
            Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
            RSTLSequenceColumnInfo columnInfo = (RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so that model initialisers do not overwrite the
                    // existing row while the proxy is built; the finally block clears the context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Marks actions as excluded when JSON provides it, so its default is not stored and
            // the list is filled only from the array below.
            if (json.has("actions")) {
                excludeFields.add("actions");
            }
            // A missing id key is an error, but an explicit JSON null id is passed on as a null
            // primary key to createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy) realm.createObjectInternal(com.torrevio.steel.realm.realmmodels.RSTLSequence.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy) realm.createObjectInternal(com.torrevio.steel.realm.realmmodels.RSTLSequence.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface objProxy = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) obj;
        // Each optional field follows one pattern: absent key means untouched, JSON null stores
        // null, any other value is stored.
        if (json.has("btcode")) {
            if (json.isNull("btcode")) {
                objProxy.realmSet$btcode(null);
            } else {
                objProxy.realmSet$btcode((String) json.getString("btcode"));
            }
        }
        // apiLevel is required, so an explicit null is rejected with an exception instead of being
        // turned into 0.
        if (json.has("apiLevel")) {
            if (json.isNull("apiLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiLevel' to null.");
            } else {
                objProxy.realmSet$apiLevel((int) json.getInt("apiLevel"));
            }
        }
        if (json.has("device")) {
            if (json.isNull("device")) {
                objProxy.realmSet$device(null);
            } else {
                objProxy.realmSet$device((String) json.getString("device"));
            }
        }
        // Same rule as apiLevel: synced may be absent but not null.
        if (json.has("synced")) {
            if (json.isNull("synced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
            } else {
                objProxy.realmSet$synced((int) json.getInt("synced"));
            }
        }
        if (json.has("actions")) {
            if (json.isNull("actions")) {
                objProxy.realmSet$actions(null);
            } else {
                // The managed list is cleared first, so the result holds exactly the array's
                // elements in array order; e.g. an empty array leaves no links.
                objProxy.realmGet$actions().clear();
                JSONArray array = json.getJSONArray("actions");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported with the same update flag, so nested RSTLAction
                    // objects follow the same create-or-reuse rule as this object.
                    com.torrevio.steel.realm.realmmodels.RSTLAction item = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$actions().add(item);
                }
            }
        }
        // Returns the proxy bound to the reused or newly created row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.torrevio.steel.realm.realmmodels.RSTLSequence createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged RSTLSequence while streaming, then copies the whole graph into
        // the Realm at the end, so a parse error leaves the Realm unchanged by this object.
        final com.torrevio.steel.realm.realmmodels.RSTLSequence obj = new com.torrevio.steel.realm.realmmodels.RSTLSequence();
        io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface objProxy = (io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether an "id" key was read; the check after the loop depends on it because a
        // plain int field cannot show that the key was absent.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader is not left pointing
                // at the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("btcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$btcode(null);
                } else {
                    objProxy.realmSet$btcode((String) reader.nextString());
                }
            } else if (name.equals("apiLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'apiLevel' to null.");
                } else {
                    objProxy.realmSet$apiLevel((int) reader.nextInt());
                }
            } else if (name.equals("device")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$device(null);
                } else {
                    objProxy.realmSet$device((String) reader.nextString());
                }
            } else if (name.equals("synced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
                } else {
                    objProxy.realmSet$synced((int) reader.nextInt());
                }
            } else if (name.equals("actions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actions(null);
                } else {
                    // A fresh list replaces any default list, so the stored actions are exactly
                    // the array's elements.
                    objProxy.realmSet$actions(new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested object is read by the RSTLAction proxy from the same reader;
                        // it must consume exactly one array element, or the loop would lose its
                        // place in the stream.
                        com.torrevio.steel.realm.realmmodels.RSTLAction item = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$actions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the id key may appear in any position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate stores the graph and returns the managed counterpart; an existing
        // row with the same id is updated instead of rejected.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Callers must hold a valid row of the RSTLSequence
     * table, because column keys are taken from this Realm's schema.
     */
    static com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class), false, Collections.<String> emptyList());
        io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy obj = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy();
        // Cleared right after construction so a later construction on this thread cannot pick up
        // this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RSTLSequence for object, copying it in or updating the row with the same
     * id when update is true. The cache maps each source object to its managed result so shared
     * references and cycles are handled only once.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLSequence copyOrUpdate(Realm realm, RSTLSequenceColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLSequence object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Frozen objects skip this shortcut and are treated as data to copy.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Objects managed by a Realm on another thread are rejected outright rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned unchanged with
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already handled during the current operation;
        // returning it keeps one managed object per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.torrevio.steel.realm.realmmodels.RSTLSequence) cachedRealmObject;
        }
        com.torrevio.steel.realm.realmmodels.RSTLSequence realmObject = null;
        // canUpdate starts as the caller's wish and becomes false when no row has this id, so the
        // call falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the id on the source object, whether that object is managed elsewhere or
            // unmanaged.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row without accepting defaults; it is cached
                    // before update runs so links back to this object resolve to the same proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with update true and id 7 already stored, update overwrites row 7; with update
        // false, copy creates a new row and the Realm applies its own rule for a duplicate id.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and links its actions, copying or updating each
     * RSTLAction through that class's copyOrUpdate with the same update flag.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLSequence copy(Realm realm, RSTLSequenceColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLSequence newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torrevio.steel.realm.realmmodels.RSTLSequence) cachedRealmObject;
        }
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface unmanagedSource = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) newObject;
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        // The flags are handed to the builder, which applies them when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.btcodeColKey, unmanagedSource.realmGet$btcode());
        builder.addInteger(columnInfo.apiLevelColKey, unmanagedSource.realmGet$apiLevel());
        builder.addString(columnInfo.deviceColKey, unmanagedSource.realmGet$device());
        builder.addInteger(columnInfo.syncedColKey, unmanagedSource.realmGet$synced());

        // The scalar values are written when createNewObject runs; the list is filled afterwards
        // through the managed proxy.
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the actions are copied, so an action that links back to this sequence
        // finds the managed copy instead of starting a second copy.
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list empty, because the builder never wrote it.
        RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = unmanagedSource.realmGet$actions();
        if (actionsList != null) {
            RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> managedActionsList = managedCopy.realmGet$actions();
            // Clearing first guarantees the managed list mirrors the source order and length
            // exactly.
            managedActionsList.clear();
            for (int i = 0; i < actionsList.size(); i++) {
                com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem = actionsList.get(i);
                // A cached action is reused, so an action that appears twice in the source list
                // gives two links to the same managed object.
                com.torrevio.steel.realm.realmmodels.RSTLAction cacheactions = (com.torrevio.steel.realm.realmmodels.RSTLAction) cache.get(actionsItem);
                if (cacheactions != null) {
                    managedActionsList.add(cacheactions);
                } else {
                    managedActionsList.add(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.RSTLActionColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLAction.class), actionsItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object into the Realm through low-level table calls and returns its object key; no
     * proxy is created, so this is lighter than copy. An object already managed by this Realm just
     * returns its existing key.
     */
    public static long insert(Realm realm, com.torrevio.steel.realm.realmmodels.RSTLSequence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long tableNativePtr = table.getNativePtr();
        RSTLSequenceColumnInfo columnInfo = (RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
        }
        // insert never overwrites: if a row with this id exists, throwDuplicatePrimaryKeyException
        // raises an error instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the actions are inserted, so a nested reference back to this object reuses
        // its key.
        cache.put(object, rowIndex);
        // Null strings are not written, so the new row keeps the column's null value.
        String realmGet$btcode = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        }
        // The final false passed to each native setter marks a normal value write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.apiLevelColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$apiLevel(), false);
        String realmGet$device = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$device();
        if (realmGet$device != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceColKey, rowIndex, realmGet$device, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$synced(), false);

        RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$actions();
        // A null list is skipped, leaving the new row with an empty list.
        if (actionsList != null) {
            OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
            for (com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem : actionsList) {
                // Actions already written in this operation reuse their key; new ones are inserted
                // recursively, and an action with a duplicate id fails the same way.
                Long cacheItemIndex = cache.get(actionsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insert(realm, actionsItem, cache);
                }
                actionsOsList.addRow(cacheItemIndex);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: table, column info and primary key column are resolved once for the
     * whole batch, and objects already present in the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long tableNativePtr = table.getNativePtr();
        RSTLSequenceColumnInfo columnInfo = (RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torrevio.steel.realm.realmmodels.RSTLSequence object = null;
        while (objects.hasNext()) {
            object = (com.torrevio.steel.realm.realmmodels.RSTLSequence) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Objects already managed by this Realm are not written again; only their key
                    // is recorded so later links can refer to them.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
                }
                // As in the single-object insert, an existing id raises a duplicate-key error,
                // which stops the batch at this object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$btcode = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.apiLevelColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$apiLevel(), false);
                String realmGet$device = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$device();
                if (realmGet$device != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceColKey, rowIndex, realmGet$device, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$synced(), false);

                RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$actions();
                if (actionsList != null) {
                    OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
                    for (com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem : actionsList) {
                        Long cacheItemIndex = cache.get(actionsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insert(realm, actionsItem, cache);
                        }
                        actionsOsList.addRow(cacheItemIndex);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of rejected. Every field is
     * written, so the row ends up matching object, with nulls and list length included.
     */
    public static long insertOrUpdate(Realm realm, com.torrevio.steel.realm.realmmodels.RSTLSequence object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long tableNativePtr = table.getNativePtr();
        RSTLSequenceColumnInfo columnInfo = (RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface)object).realmGet$id());
        }
        // A new row is created only when no row carries this id; otherwise the found row is
        // reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$btcode = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            // Unlike insert, a null string is written explicitly, so an existing value in the
            // reused row is cleared.
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.apiLevelColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$apiLevel(), false);
        String realmGet$device = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$device();
        if (realmGet$device != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceColKey, rowIndex, realmGet$device, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$synced(), false);

        // The row's stored list is opened before the comparison, so its current length decides
        // between in-place writes and a rebuild.
        OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
        RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$actions();
        if (actionsList != null && actionsList.size() == actionsOsList.size()) {
            // For lists of equal length, each element is set in place instead of clearing the list.
            int objects = actionsList.size();
            for (int i = 0; i < objects; i++) {
                com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem = actionsList.get(i);
                Long cacheItemIndex = cache.get(actionsItem);
                if (cacheItemIndex == null) {
                    // Nested actions use insertOrUpdate too, so existing RSTLAction rows with
                    // matching ids are overwritten rather than rejected.
                    cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                }
                actionsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // Runs for a size mismatch and also for a null source list, so null always ends as an
            // empty stored list.
            actionsOsList.removeAll();
            if (actionsList != null) {
                for (com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem : actionsList) {
                    Long cacheItemIndex = cache.get(actionsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                    }
                    actionsOsList.addRow(cacheItemIndex);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules; cached objects are skipped and
     * managed objects from this Realm only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long tableNativePtr = table.getNativePtr();
        RSTLSequenceColumnInfo columnInfo = (RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torrevio.steel.realm.realmmodels.RSTLSequence object = null;
        while (objects.hasNext()) {
            object = (com.torrevio.steel.realm.realmmodels.RSTLSequence) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$btcode = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.apiLevelColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$apiLevel(), false);
                String realmGet$device = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$device();
                if (realmGet$device != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceColKey, rowIndex, realmGet$device, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$synced(), false);

                // Example: a stored list of 2 links and a source list of 2 actions are overwritten
                // slot by slot; a source list of 3 actions clears the stored list and appends all
                // 3.
                OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
                RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = ((com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) object).realmGet$actions();
                if (actionsList != null && actionsList.size() == actionsOsList.size()) {
                    // For lists of equal length, each element is set in place instead of clearing the list.
                    int objectsSize = actionsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem = actionsList.get(i);
                        Long cacheItemIndex = cache.get(actionsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                        }
                        actionsOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    actionsOsList.removeAll();
                    if (actionsList != null) {
                        for (com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem : actionsList) {
                            Long cacheItemIndex = cache.get(actionsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, actionsItem, cache);
                            }
                            actionsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed RSTLSequence that follows links up to maxDepth
     * levels. The cache maps each managed object to its copy and the shallowest depth at which it
     * was made.
     */
    public static com.torrevio.steel.realm.realmmodels.RSTLSequence createDetachedCopy(com.torrevio.steel.realm.realmmodels.RSTLSequence realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the link is cut and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Reason: avoid getting into infinite loop caused by cycles.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.torrevio.steel.realm.realmmodels.RSTLSequence unmanagedObject;
        // First visit: the empty copy is cached before any fields are filled, so a cycle leading
        // back here returns this same instance.
        if (cachedObject == null) {
            unmanagedObject = new com.torrevio.steel.realm.realmmodels.RSTLSequence();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it wasn't at the correct depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.torrevio.steel.realm.realmmodels.RSTLSequence) cachedObject.object;
            }
            unmanagedObject = (com.torrevio.steel.realm.realmmodels.RSTLSequence) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface unmanagedCopy = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface realmSource = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The copy is unmanaged, so these setters store into the model's own fields; realmSet$id
        // has no construction check on a plain object.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$btcode(realmSource.realmGet$btcode());
        unmanagedCopy.realmSet$apiLevel(realmSource.realmGet$apiLevel());
        unmanagedCopy.realmSet$device(realmSource.realmGet$device());
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());

        // Deep copy of actions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$actions(null);
        } else {
            RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> managedactionsList = realmSource.realmGet$actions();
            RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> unmanagedactionsList = new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>();
            // The empty list is attached before it is filled; the loop adds to the same instance.
            unmanagedCopy.realmSet$actions(unmanagedactionsList);
            int nextDepth = currentDepth + 1;
            int size = managedactionsList.size();
            for (int i = 0; i < size; i++) {
                // Each action is copied one level deeper and shares the same cache, so an action
                // reached twice yields a single unmanaged copy.
                com.torrevio.steel.realm.realmmodels.RSTLAction item = com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedactionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, list included, and returns the
     * managed proxy passed in. copyOrUpdate calls it after caching that proxy.
     */
    static com.torrevio.steel.realm.realmmodels.RSTLSequence update(Realm realm, RSTLSequenceColumnInfo columnInfo, com.torrevio.steel.realm.realmmodels.RSTLSequence realmObject, com.torrevio.steel.realm.realmmodels.RSTLSequence newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface realmObjectTarget = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) realmObject;
        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface realmObjectSource = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxyInterface) newObject;
        Table table = realm.getTable(com.torrevio.steel.realm.realmmodels.RSTLSequence.class);
        // All columns and the list are collected in the builder and applied in one step by
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());
        builder.addInteger(columnInfo.apiLevelColKey, realmObjectSource.realmGet$apiLevel());
        builder.addString(columnInfo.deviceColKey, realmObjectSource.realmGet$device());
        builder.addInteger(columnInfo.syncedColKey, realmObjectSource.realmGet$synced());

        // Each action goes through copyOrUpdate with update true, so nested actions that share an
        // id with stored rows are overwritten as well.
        RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> actionsList = realmObjectSource.realmGet$actions();
        if (actionsList != null) {
            RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction> managedActionsList = new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>();
            for (int i = 0; i < actionsList.size(); i++) {
                com.torrevio.steel.realm.realmmodels.RSTLAction actionsItem = actionsList.get(i);
                com.torrevio.steel.realm.realmmodels.RSTLAction cacheactions = (com.torrevio.steel.realm.realmmodels.RSTLAction) cache.get(actionsItem);
                if (cacheactions != null) {
                    managedActionsList.add(cacheactions);
                } else {
                    managedActionsList.add(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.RSTLActionColumnInfo) realm.getSchema().getColumnInfo(com.torrevio.steel.realm.realmmodels.RSTLAction.class), actionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.actionsColKey, managedActionsList);
        } else {
            // A null source list is written as an empty list, so the stored links are removed
            // rather than kept.
            builder.addObjectList(columnInfo.actionsColKey, new RealmList<com.torrevio.steel.realm.realmmodels.RSTLAction>());
        }

        builder.updateExistingTopLevelObject();
        // Returns the same proxy, now reflecting the written values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed text instead of
        // reading columns that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RSTLSequence =
        // proxy[{id:3},{btcode:null},{apiLevel:28},{device:null},{synced:0},{actions:RealmList<RSTLAction>[2]}].
        StringBuilder stringBuilder = new StringBuilder("RSTLSequence = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btcode:");
        stringBuilder.append(realmGet$btcode() != null ? realmGet$btcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiLevel:");
        stringBuilder.append(realmGet$apiLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device:");
        stringBuilder.append(realmGet$device() != null ? realmGet$device() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actions:");
        // Only the list length is printed, so formatting never walks into the linked RSTLAction
        // objects.
        stringBuilder.append("RealmList<RSTLAction>[").append(realmGet$actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to the static routines above, which compare Realm paths and read
        // object keys through it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and object key and not the field values, so it
        // stays the same when fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its halves: key 5 gives 5, while key
        // 4294967297 gives 1 XOR 1, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, so a plain unmanaged RSTLSequence
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy aRSTLSequence = (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRSTLSequence.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies must come from Realms at the same path, null paths included, to be equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must also be at the same version, so the same row read at two versions
        // compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRSTLSequence.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With Realm, version and table matching, equality comes down to the object key; field
        // values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aRSTLSequence.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
