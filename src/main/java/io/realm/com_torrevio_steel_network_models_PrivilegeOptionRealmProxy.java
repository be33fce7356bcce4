/*
 * Gives PrivilegeOption a database-backed form, where each of its six nullable integer fields is
 * read from and written to a table row, and adds static helpers that create, copy, insert, update
 * and detach such objects. Column keys are resolved once per opened schema into
 * PrivilegeOptionColumnInfo, and each proxy holds them together with a ProxyState that ties it to
 * one realm and one row. A proxy is built only after the thread-local object context has been
 * filled with realm, row and column info, and realm$injectObjectContext pulls those values in; the
 * static creators set that context before each construction and clear it afterwards. The id field
 * is the primary key: helpers match rows on it, it is written once when a row is created, and the
 * proxy setter rejects it afterwards. JSON import, copying and bulk insert all end in either a new
 * row or a write to the row whose id matches.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PrivilegeOption;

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
 * Every accessor override ignores the parent's Java fields and goes to the bound row, so reads
 * always show the current stored value. Both columnInfo and proxyState must be set before any
 * accessor is used.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_PrivilegeOptionRealmProxy extends PrivilegeOption
    implements RealmObjectProxy, com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface {

    /**
     * Maps each of the six property names to its column key in the schema that is currently open.
     * The 6 passed to super must equal the number of addColumnDetails calls in the first
     * constructor.
     */
    static final class PrivilegeOptionColumnInfo extends ColumnInfo {
        /**
         * Each key is a native column handle. It is filled from the schema in the first
         * constructor or copied from another instance in copy(src, dst), and it is only valid for
         * the realm file it came from.
         */
        long idColKey;
        long security_enabledColKey;
        long security_levelColKey;
        long push_notify_enabledColKey;
        long instant_keyColKey;
        long remote_enabledColKey;

        PrivilegeOptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // Looks the class up under the name "PrivilegeOption". That name must match the one
            // used in createExpectedObjectSchemaInfo and INTERNAL_CLASS_NAME, or the lookup will
            // not find the class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrivilegeOption");
            // The same name is passed twice, as the Java field name and as the stored column name,
            // because no field is mapped to a different column name.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.security_enabledColKey = addColumnDetails("security_enabled", "security_enabled", objectSchemaInfo);
            this.security_levelColKey = addColumnDetails("security_level", "security_level", objectSchemaInfo);
            this.push_notify_enabledColKey = addColumnDetails("push_notify_enabled", "push_notify_enabled", objectSchemaInfo);
            this.instant_keyColKey = addColumnDetails("instant_key", "instant_key", objectSchemaInfo);
            this.remote_enabledColKey = addColumnDetails("remote_enabled", "remote_enabled", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass constructor takes care of the base state and
         * mutability, and copy(src, this) then moves the six column keys across.
         */
        PrivilegeOptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PrivilegeOptionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PrivilegeOptionColumnInfo src = (PrivilegeOptionColumnInfo) rawSrc;
            final PrivilegeOptionColumnInfo dst = (PrivilegeOptionColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.security_enabledColKey = src.security_enabledColKey;
            dst.security_levelColKey = src.security_levelColKey;
            dst.push_notify_enabledColKey = src.push_notify_enabledColKey;
            dst.instant_keyColKey = src.instant_keyColKey;
            dst.remote_enabledColKey = src.remote_enabledColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the table layout this proxy needs: one nullable integer primary key and five nullable
     * integers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, together with proxyState. Until then every accessor
     * would dereference null.
     */
    private PrivilegeOptionColumnInfo columnInfo;
    private ProxyState<PrivilegeOption> proxyState;

    /**
     * Assumes proxyState is already non-null when the body runs, because it has been filled from
     * the thread's object context. Once construction is marked finished, setters stop taking the
     * construction-time path.
     */
    com_torrevio_steel_network_models_PrivilegeOptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen only once. A second call keeps the first binding and does not
        // read a context that may have been cleared in the meantime.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill it just before they call the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrivilegeOptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PrivilegeOption>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        // Throws if the owning realm can no longer be used on this thread, before any row access
        // happens.
        proxyState.getRealm$realm().checkIfValid();
        // A null column reads back as a null Integer. Otherwise the stored long is narrowed to
        // int, so only its low 32 bits come back; for example, a stored 4294967297 reads as 1.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key, and it can only be set during the object construction.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so on a closed realm that error is reported instead of
        // the primary-key message.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$security_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.security_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.security_enabledColKey);
    }

    @Override
    public void realmSet$security_enabled(Integer value) {
        // Writes made while the proxy is still being built are applied only if the context allowed
        // default values. Every context set in this class passes false, so such writes are dropped
        // and the stored data is kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the row's object key. The trailing true marks the
                // write as a default value rather than a normal change.
                row$realm.getTable().setNull(columnInfo.security_enabledColKey, row$realm.getObjectKey(), true);
                return;
            }

            row$realm.getTable().setLong(columnInfo.security_enabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: check validity, then write to the row. A non-null
        // Integer is unboxed and widened to long.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.security_enabledColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.security_enabledColKey, value);
        }
    }

    /**
     * Reads the same way as security_enabled: null stays null, and other values are narrowed from
     * the stored long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$security_level() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.security_levelColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.security_levelColKey);
    }

    @Override
    public void realmSet$security_level(Integer value) {
        // Follows the same construction-time rule as security_enabled: values are written only
        // when defaults are accepted, and otherwise they are silently ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.security_levelColKey, row$realm.getObjectKey(), true);
                return;
            }

            row$realm.getTable().setLong(columnInfo.security_levelColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Passing null clears the column, which is allowed because every non-key column is
        // declared nullable in the expected schema.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.security_levelColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.security_levelColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$push_notify_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.push_notify_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.push_notify_enabledColKey);
    }

    @Override
    public void realmSet$push_notify_enabled(Integer value) {
        // Follows the same construction-time rule as the setters above, so a value set during
        // construction does not overwrite a row created with defaults turned off.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.push_notify_enabledColKey, row$realm.getObjectKey(), true);
                return;
            }

            row$realm.getTable().setLong(columnInfo.push_notify_enabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.push_notify_enabledColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.push_notify_enabledColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$instant_key() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.instant_keyColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.instant_keyColKey);
    }

    @Override
    public void realmSet$instant_key(Integer value) {
        // Same pattern as the setters above: the default-value gate while under construction, then
        // a validity check and a direct row write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.instant_keyColKey, row$realm.getObjectKey(), true);
                return;
            }

            row$realm.getTable().setLong(columnInfo.instant_keyColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instant_keyColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.instant_keyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$remote_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remote_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.remote_enabledColKey);
    }

    @Override
    public void realmSet$remote_enabled(Integer value) {
        // Same pattern as the other nullable integer setters; null is stored as a real null, not
        // as 0.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.remote_enabledColKey, row$realm.getObjectKey(), true);
                return;
            }

            row$realm.getTable().setLong(columnInfo.remote_enabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remote_enabledColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.remote_enabledColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builds the expected class description. The boolean marks the class as not embedded, and
        // 6 and 0 size its persisted and computed property lists.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PrivilegeOption", false, 6, 0);
        // The three flags declare id as the primary key, not separately indexed, and not required,
        // so a null id is a valid key that matches at most one row.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        // This field and the four below are plain nullable integers: not keys, not indexed, not
        // required.
        builder.addPersistedProperty("", "security_enabled", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "security_level", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "push_notify_enabled", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "instant_key", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "remote_enabled", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Lets schema setup compare the file's table with this layout or create the table from it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys depend on the realm file being opened, so a new info object is made for each
     * schema rather than kept in a static field.
     */
    public static PrivilegeOptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrivilegeOptionColumnInfo(schemaInfo);
    }

    /**
     * With update set, looks up a row by the JSON id and wraps it; if there is none, it creates a
     * row with that id. It then applies only the fields present in the JSON. For example,
     * {"id":5,"security_level":2} against an existing row 5 changes security_level and leaves the
     * other four fields untouched.
     */
    public static PrivilegeOption createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded from default handling when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        PrivilegeOption obj = null;
        if (update) {
            Table table = realm.getTable(PrivilegeOption.class);
            PrivilegeOptionColumnInfo columnInfo = (PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "id" is absent, so with update set, a missing id
            // matches the row whose id is null, if such a row exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getLong throws JSONException if the id value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults turned off. The finally block clears the
                    // context even if construction throws, so the next object built on this thread
                    // does not inherit this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PrivilegeOption.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is off or no row matched, so a new row is needed and the key
            // must be present in the JSON.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // Creates the row with a null primary key and lets model defaults apply. The
                // fields below then overwrite any that the JSON supplies.
                obj = (io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy) realm.createObjectInternal(PrivilegeOption.class, null, true, excludeFields);
            } else {
                // Reads the id as an int for creation, matching the Integer type of the key field.
                obj = (io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy) realm.createObjectInternal(PrivilegeOption.class, json.getInt("id"), true, excludeFields);
            }
        }

        // Casts to the accessor interface so the realmSet$ methods are reached on whichever proxy
        // was obtained above.
        final com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) obj;

        // Three cases for each field: a missing key leaves the value unchanged, an explicit JSON
        // null clears it, and any other value must convert to int or getInt throws JSONException.
        if (json.has("security_enabled")) {
            if (json.isNull("security_enabled")) {
                objProxy.realmSet$security_enabled(null);
            } else {
                objProxy.realmSet$security_enabled((int) json.getInt("security_enabled"));
            }
        }
        if (json.has("security_level")) {
            if (json.isNull("security_level")) {
                objProxy.realmSet$security_level(null);
            } else {
                objProxy.realmSet$security_level((int) json.getInt("security_level"));
            }
        }
        if (json.has("push_notify_enabled")) {
            if (json.isNull("push_notify_enabled")) {
                objProxy.realmSet$push_notify_enabled(null);
            } else {
                objProxy.realmSet$push_notify_enabled((int) json.getInt("push_notify_enabled"));
            }
        }
        if (json.has("instant_key")) {
            if (json.isNull("instant_key")) {
                objProxy.realmSet$instant_key(null);
            } else {
                objProxy.realmSet$instant_key((int) json.getInt("instant_key"));
            }
        }
        if (json.has("remote_enabled")) {
            if (json.isNull("remote_enabled")) {
                objProxy.realmSet$remote_enabled(null);
            } else {
                objProxy.realmSet$remote_enabled((int) json.getInt("remote_enabled"));
            }
        }
        // Returns a managed object, either the existing row that was updated or the newly created
        // one.
        return obj;
    }

    /**
     * Streams the tokens into a plain unmanaged PrivilegeOption first and then hands it to
     * copyToRealmOrUpdate. A row whose id matches is therefore updated, and otherwise a new row is
     * inserted.
     */
    public static PrivilegeOption createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PrivilegeOption obj = new PrivilegeOption();
        final com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        // Expects the reader to be positioned at the start of a JSON object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before the field is set to null. Any
                // other token goes to nextInt, which fails if the value is not an int.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // This is a plain PrivilegeOption, not a proxy, so setting the id here is not
                    // subject to the proxy's primary-key restriction.
                    objProxy.realmSet$id(null);
                }
                // Set even for a null id, since a null primary key is allowed.
                hasPrimaryKey = true;
            } else if (name.equals("security_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$security_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$security_enabled(null);
                }
            } else if (name.equals("security_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$security_level((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$security_level(null);
                }
            } else if (name.equals("push_notify_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$push_notify_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$push_notify_enabled(null);
                }
            } else if (name.equals("instant_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instant_key((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instant_key(null);
                }
            } else if (name.equals("remote_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remote_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remote_enabled(null);
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so the reader stays in step with the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing id is reported with
        // the reader already past the closing brace.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is never returned; the caller gets the managed result of the copy
        // or update.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread context, constructing the proxy
     * and clearing the context, in that order. Default values are turned off so the row keeps its
     * stored data.
     */
    static com_torrevio_steel_network_models_PrivilegeOptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PrivilegeOption.class), false, Collections.<String> emptyList());
        io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy obj = new io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already a live object of this realm file. It throws if
     * the object belongs to a realm on another thread. When update is set and a row with the same
     * id exists, it is overwritten in place; otherwise copy creates a new row. The cache makes a
     * source seen twice in one operation map to one result.
     */
    public static PrivilegeOption copyOrUpdate(Realm realm, PrivilegeOptionColumnInfo columnInfo, PrivilegeOption object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied by value, like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-file object from another
                // thread is rejected and not returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different realm file falls through and is copied by
                // value into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already produced for it during
        // this operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PrivilegeOption) cachedRealmObject;
        }
        PrivilegeOption realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PrivilegeOption.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Number value = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Looks up the row with the unboxed id.
                rowIndex = table.findFirstLong(pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the method falls back to copy, which creates a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_PrivilegeOptionRealmProxy();
                    // The source is cached before update runs, so it resolves to this same proxy
                    // if it is reached again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and id 7 already stored, update rewrites row 7; with
        // update false, copy always tries to create a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the cached result if there is one. Otherwise it collects all six values in a
     * builder, creates the row in one step and wraps it. The update argument does not change
     * anything in this method.
     */
    public static PrivilegeOption copy(Realm realm, PrivilegeOptionColumnInfo columnInfo, PrivilegeOption newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PrivilegeOption) cachedRealmObject;
        }
        final com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface unmanagedSource = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) newObject;

        Table table = realm.getTable(PrivilegeOption.class);
        // The import flags go to the builder and affect how it writes the collected values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.security_enabledColKey, unmanagedSource.realmGet$security_enabled());
        builder.addInteger(columnInfo.security_levelColKey, unmanagedSource.realmGet$security_level());
        builder.addInteger(columnInfo.push_notify_enabledColKey, unmanagedSource.realmGet$push_notify_enabled());
        builder.addInteger(columnInfo.instant_keyColKey, unmanagedSource.realmGet$instant_key());
        builder.addInteger(columnInfo.remote_enabledColKey, unmanagedSource.realmGet$remote_enabled());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_torrevio_steel_network_models_PrivilegeOptionRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry makes later references to newObject in the same operation reuse this
        // managed copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes an object straight to the table without creating a proxy and returns the row's object
     * key. An object that is already managed in this realm file just returns its key. A stored id
     * that matches makes the method throw, so this path never overwrites a row.
     */
    public static long insert(Realm realm, PrivilegeOption object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PrivilegeOption.class);
        // The static native setters below take this raw table pointer.
        long tableNativePtr = table.getNativePtr();
        PrivilegeOptionColumnInfo columnInfo = (PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
        } else {
            // The row for this id already exists, so this call throws. As a result, insert stops
            // before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source → key so bulk callers can recognise objects that are already handled.
        cache.put(object, rowIndex);
        Number realmGet$security_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_enabled();
        // Null values are skipped, so the new row keeps that column at its initial value. The
        // trailing false marks each write as a normal value, not a default.
        if (realmGet$security_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, realmGet$security_enabled.longValue(), false);
        }
        Number realmGet$security_level = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_level();
        if (realmGet$security_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.security_levelColKey, rowIndex, realmGet$security_level.longValue(), false);
        }
        Number realmGet$push_notify_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$push_notify_enabled();
        if (realmGet$push_notify_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, realmGet$push_notify_enabled.longValue(), false);
        }
        Number realmGet$instant_key = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$instant_key();
        if (realmGet$instant_key != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, realmGet$instant_key.longValue(), false);
        }
        Number realmGet$remote_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$remote_enabled();
        if (realmGet$remote_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, realmGet$remote_enabled.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Applies insert to every object from the iterator and looks up the table and column info only
     * once. Objects already in the cache are skipped, so one object listed twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PrivilegeOption.class);
        long tableNativePtr = table.getNativePtr();
        PrivilegeOptionColumnInfo columnInfo = (PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class);
        long pkColumnKey = columnInfo.idColKey;
        PrivilegeOption object = null;
        while (objects.hasNext()) {
            object = (PrivilegeOption) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm file is only recorded with its existing
                        // key; no row is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
                } else {
                    // Throws in the middle of the loop; rows for objects processed earlier in this
                    // call have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$security_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_enabled();
                if (realmGet$security_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, realmGet$security_enabled.longValue(), false);
                }
                Number realmGet$security_level = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_level();
                if (realmGet$security_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.security_levelColKey, rowIndex, realmGet$security_level.longValue(), false);
                }
                Number realmGet$push_notify_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$push_notify_enabled();
                if (realmGet$push_notify_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, realmGet$push_notify_enabled.longValue(), false);
                }
                Number realmGet$instant_key = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$instant_key();
                if (realmGet$instant_key != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, realmGet$instant_key.longValue(), false);
                }
                Number realmGet$remote_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$remote_enabled();
                if (realmGet$remote_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, realmGet$remote_enabled.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of raising an error.
     * Every column is then written, with nulls written as nulls, so the row ends up matching the
     * object exactly. For example, a stored security_level of 3 becomes null if the object's value
     * is null.
     */
    public static long insertOrUpdate(Realm realm, PrivilegeOption object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PrivilegeOption.class);
        long tableNativePtr = table.getNativePtr();
        PrivilegeOptionColumnInfo columnInfo = (PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGet$security_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_enabled();
        if (realmGet$security_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, realmGet$security_enabled.longValue(), false);
        } else {
            // Unlike insert, a null value is written explicitly, because the row may already hold
            // an older value for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, false);
        }
        Number realmGet$security_level = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$security_level();
        if (realmGet$security_level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.security_levelColKey, rowIndex, realmGet$security_level.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.security_levelColKey, rowIndex, false);
        }
        Number realmGet$push_notify_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$push_notify_enabled();
        if (realmGet$push_notify_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, realmGet$push_notify_enabled.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, false);
        }
        Number realmGet$instant_key = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$instant_key();
        if (realmGet$instant_key != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, realmGet$instant_key.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, false);
        }
        Number realmGet$remote_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$remote_enabled();
        if (realmGet$remote_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, realmGet$remote_enabled.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to every object from the iterator. It uses the same cache skip and
     * the same same-realm shortcut as bulk insert, and matching rows are overwritten instead of
     * raising an error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PrivilegeOption.class);
        long tableNativePtr = table.getNativePtr();
        PrivilegeOptionColumnInfo columnInfo = (PrivilegeOptionColumnInfo) realm.getSchema().getColumnInfo(PrivilegeOption.class);
        long pkColumnKey = columnInfo.idColKey;
        PrivilegeOption object = null;
        while (objects.hasNext()) {
            object = (PrivilegeOption) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the field writes, as in the single-object form.
                cache.put(object, rowIndex);
                Number realmGet$security_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface)object).realmGet$security_enabled();
                if (realmGet$security_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, realmGet$security_enabled.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.security_enabledColKey, rowIndex, false);
                }
                Number realmGet$security_level = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface)object).realmGet$security_level();
                if (realmGet$security_level != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.security_levelColKey, rowIndex, realmGet$security_level.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.security_levelColKey, rowIndex, false);
                }
                Number realmGet$push_notify_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface)object).realmGet$push_notify_enabled();
                if (realmGet$push_notify_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, realmGet$push_notify_enabled.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.push_notify_enabledColKey, rowIndex, false);
                }
                Number realmGet$instant_key = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface)object).realmGet$instant_key();
                if (realmGet$instant_key != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, realmGet$instant_key.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instant_keyColKey, rowIndex, false);
                }
                Number realmGet$remote_enabled = ((com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface)object).realmGet$remote_enabled();
                if (realmGet$remote_enabled != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, realmGet$remote_enabled.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remote_enabledColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PrivilegeOption holding the row's current values. It returns null when
     * the depth limit is exceeded or the input is null. The cache stores the shallowest depth at
     * which each source was seen.
     */
    public static PrivilegeOption createDetachedCopy(PrivilegeOption realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        PrivilegeOption unmanagedObject;
        // First visit: a new instance is cached at this depth before it is filled.
        if (cachedObject == null) {
            unmanagedObject = new PrivilegeOption();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
        	// Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 is returned as is when met again at
                // depth 2 or 3, but is refilled when met at depth 1.
                return (PrivilegeOption) cachedObject.object;
        	}
            unmanagedObject = (PrivilegeOption) cachedObject.object;
            // Lowers the recorded depth, so later visits at this depth or deeper reuse the
            // instance that is about to be refilled.
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter call reads the managed row. The target is a plain PrivilegeOption, so
        // setting its id is allowed.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$security_enabled(realmSource.realmGet$security_enabled());
        unmanagedCopy.realmSet$security_level(realmSource.realmGet$security_level());
        unmanagedCopy.realmSet$push_notify_enabled(realmSource.realmGet$push_notify_enabled());
        unmanagedCopy.realmSet$instant_key(realmSource.realmGet$instant_key());
        unmanagedCopy.realmSet$remote_enabled(realmSource.realmGet$remote_enabled());
        return unmanagedObject;
    }

    /**
     * Writes all six values from newObject into the row that realmObject is bound to, through one
     * builder, and returns that same proxy. Copying the id keeps the key unchanged, because the
     * row was found by this same id.
     */
    static PrivilegeOption update(Realm realm, PrivilegeOptionColumnInfo columnInfo, PrivilegeOption realmObject, PrivilegeOption newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) realmObject;
        final com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxyInterface) newObject;
        Table table = realm.getTable(PrivilegeOption.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.security_enabledColKey, realmObjectSource.realmGet$security_enabled());
        builder.addInteger(columnInfo.security_levelColKey, realmObjectSource.realmGet$security_level());
        builder.addInteger(columnInfo.push_notify_enabledColKey, realmObjectSource.realmGet$push_notify_enabled());
        builder.addInteger(columnInfo.instant_keyColKey, realmObjectSource.realmGet$instant_key());
        builder.addInteger(columnInfo.remote_enabledColKey, realmObjectSource.realmGet$remote_enabled());

        // Applies the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row or realm is no longer valid gives a fixed text and does not call any
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Gives text such as PrivilegeOption =
        // proxy[{id:5},{security_enabled:null},{security_level:2},...], with each getter read
        // twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("PrivilegeOption = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{security_enabled:");
            stringBuilder.append(realmGet$security_enabled() != null ? realmGet$security_enabled() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{security_level:");
            stringBuilder.append(realmGet$security_level() != null ? realmGet$security_level() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{push_notify_enabled:");
            stringBuilder.append(realmGet$push_notify_enabled() != null ? realmGet$push_notify_enabled() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{instant_key:");
            stringBuilder.append(realmGet$instant_key() != null ? realmGet$instant_key() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{remote_enabled:");
            stringBuilder.append(realmGet$remote_enabled() != null ? realmGet$remote_enabled() : "null");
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
        // The hash uses row identity (realm path, table name and object key) and not field values,
        // so it stays the same when fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves; for example, key 1 gives 1,
        // and key 4294967296 also gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_torrevio_steel_network_models_PrivilegeOptionRealmProxy aPrivilegeOption = (com_torrevio_steel_network_models_PrivilegeOptionRealmProxy)o;

        BaseRealm otherRealm = aPrivilegeOption.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies that read different versions of the realm are treated as different even when
        // they point to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrivilegeOption.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, table and version: equality now depends only on the row's object key.
        if (proxyState.getRow$realm().getObjectKey() != aPrivilegeOption.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the class name, matching the name used in the schema and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PrivilegeOption";
    }

    /**
     * Holds the internal class name as a compile-time constant. It must match the name used in
     * createExpectedObjectSchemaInfo and in the column info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PrivilegeOption";
    }
}
