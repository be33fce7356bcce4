/*
 * Implements the persistence layer for PeripheralReplacement objects stored in a Realm database:
 * eight nullable integer columns read and written through a row handle, plus static helpers that
 * build the expected schema, import from JSON, copy or insert plain objects into a realm, and make
 * detached copies. A managed instance comes from newProxyInstance, which puts the realm, row and
 * column info into a thread-local context that realm$injectObjectContext reads during
 * construction. After that, every realmGet$/realmSet$ call goes through proxyState's row using
 * column keys held in the shared PeripheralReplacementColumnInfo. The static copy, insert and
 * detached-copy helpers take a cache map that maps source objects to results, so an object seen
 * twice in one operation is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PeripheralReplacement;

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
 * Managed subclass of PeripheralReplacement: the field accessors are overridden so that reads and
 * writes go to the database row instead of Java fields. Instances are created only by
 * newProxyInstance, which is the only caller of the package-private constructor shown here.
 * Equality and hashing are based on row identity, not on column values.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_PeripheralReplacementRealmProxy extends PeripheralReplacement
    implements RealmObjectProxy, com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface {

    /**
     * Maps each of the eight persisted property names to the column key that the row and table
     * calls below use. The keys are looked up once from the live schema, so accessor code never
     * searches by name.
     */
    static final class PeripheralReplacementColumnInfo extends ColumnInfo {
        /**
         * Each key is the value that addColumnDetails returns for the matching property. Every
         * getter, setter, copy and insert in this class indexes the row by these fields, so a
         * property added to the schema needs a field here, a line in both constructors, and a line
         * in copy.
         */
        long idColKey;
        long installer_idColKey;
        long replaced_peripheral_idColKey;
        long replacement_peripheral_idColKey;
        long statusColKey;
        long begin_timeColKey;
        long accept_timeColKey;
        long done_timeColKey;

        /**
         * Resolves the keys against the "PeripheralReplacement" object schema. That name has to
         * match the one used by createExpectedObjectSchemaInfo and getSimpleClassName, or the
         * lookup finds a different class.
         */
        PeripheralReplacementColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for exactly the eight columns registered below; the count also appears in the
            // schema builder's property count.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralReplacement");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.installer_idColKey = addColumnDetails("installer_id", "installer_id", objectSchemaInfo);
            this.replaced_peripheral_idColKey = addColumnDetails("replaced_peripheral_id", "replaced_peripheral_id", objectSchemaInfo);
            this.replacement_peripheral_idColKey = addColumnDetails("replacement_peripheral_id", "replacement_peripheral_id", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.begin_timeColKey = addColumnDetails("begin_time", "begin_time", objectSchemaInfo);
            this.accept_timeColKey = addColumnDetails("accept_time", "accept_time", objectSchemaInfo);
            this.done_timeColKey = addColumnDetails("done_time", "done_time", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor gets the mutability flag,
         * and copy(src, this) then transfers the eight keys that the base class does not know
         * about.
         */
        PeripheralReplacementColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column info with the requested mutability, by way of the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PeripheralReplacementColumnInfo(this, mutable);
        }

        /**
         * Copies keys field by field. Both arguments are cast to this subclass, so passing the
         * ColumnInfo of another model class throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PeripheralReplacementColumnInfo src = (PeripheralReplacementColumnInfo) rawSrc;
            final PeripheralReplacementColumnInfo dst = (PeripheralReplacementColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.installer_idColKey = src.installer_idColKey;
            dst.replaced_peripheral_idColKey = src.replaced_peripheral_idColKey;
            dst.replacement_peripheral_idColKey = src.replacement_peripheral_idColKey;
            dst.statusColKey = src.statusColKey;
            dst.begin_timeColKey = src.begin_timeColKey;
            dst.accept_timeColKey = src.accept_timeColKey;
            dst.done_timeColKey = src.done_timeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. No initializer is declared, so the value assigned
     * during superclass construction is not reset when this class's own initialization runs.
     */
    private PeripheralReplacementColumnInfo columnInfo;
    /**
     * Holds the owning realm, the row, the default-value flag and the excluded fields. It is null
     * until realm$injectObjectContext runs. Every accessor dereferences it without checking.
     */
    private ProxyState<PeripheralReplacement> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * during superclass construction from the context that newProxyInstance set. Marking
     * construction finished switches the setters from the default-value path to ordinary writes.
     */
    com_torrevio_steel_network_models_PeripheralReplacementRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy. Because the context is
     * thread-local, this has to run on the same thread that set it, and before the context is
     * cleared.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first binding in place, so a proxy stays attached to the row it
        // was created for.
        if (this.proxyState != null) {
            return;
        }
        // The context carries whatever the creating code stored with set; here the column info is
        // cast to this model's type, so a context meant for another class would fail at this line.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeripheralReplacementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralReplacement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still valid, then reads the id column of the bound row. A stored
     * null is returned as null rather than 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getLong on a null cell would not distinguish null from
        // a stored value.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // Realm stores a 64-bit integer, and the cast keeps only the low 32 bits: a stored
        // 4294967297 (2^32 + 1) comes back as 1. Values written through the setters are ints to
        // begin with, so they round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Has two modes. While the proxy is still under construction, the write goes directly to the
     * table as a default value. Afterwards, it is an ordinary checked write to the row. Passing
     * null stores null, since the column is nullable.
     */
    @Override
    public void realmSet$id(Integer value) {
        // This is true only until the constructor body runs setConstructionFinished, so it catches
        // setter calls made during superclass construction.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so any values assigned during construction
            // of a proxy for an existing row are dropped and do not overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                // The last argument marks the write as a default value, as opposed to a normal
                // user write.
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Ordinary writes check the realm first. The row call itself needs to run in a context
        // where the realm can be written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same pattern as realmGet$id: null stays null, and other values are narrowed to int from the
     * stored long.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$installer_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.installer_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.installer_idColKey);
    }

    /**
     * Same two-mode write as realmSet$id, applied to the installer_id column.
     */
    @Override
    public void realmSet$installer_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.installer_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.installer_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.installer_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.installer_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$replaced_peripheral_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.replaced_peripheral_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.replaced_peripheral_idColKey);
    }

    /**
     * Same two-mode write as realmSet$id, applied to replaced_peripheral_id. In the
     * under-construction branch, a false default-value flag discards the value.
     */
    @Override
    public void realmSet$replaced_peripheral_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replaced_peripheral_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.replaced_peripheral_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replaced_peripheral_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.replaced_peripheral_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$replacement_peripheral_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.replacement_peripheral_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.replacement_peripheral_idColKey);
    }

    /**
     * Same pattern as realmSet$id, applied to replacement_peripheral_id.
     */
    @Override
    public void realmSet$replacement_peripheral_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replacement_peripheral_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.replacement_peripheral_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replacement_peripheral_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.replacement_peripheral_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Same pattern as realmSet$id, applied to status. Any int is accepted; this class places no
     * range check on the value.
     */
    @Override
    public void realmSet$status(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$begin_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.begin_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.begin_timeColKey);
    }

    /**
     * Same pattern as realmSet$id, applied to begin_time. The value is stored as a plain integer,
     * with no conversion of time units.
     */
    @Override
    public void realmSet$begin_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.begin_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.begin_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.begin_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.begin_timeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$accept_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accept_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.accept_timeColKey);
    }

    /**
     * Same pattern as realmSet$id, applied to accept_time.
     */
    @Override
    public void realmSet$accept_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accept_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.accept_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accept_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.accept_timeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$done_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.done_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.done_timeColKey);
    }

    /**
     * Same pattern as realmSet$id, applied to done_time. This is the last of the eight column
     * setters.
     */
    @Override
    public void realmSet$done_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.done_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.done_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.done_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.done_timeColKey, value);
        }
    }

    /**
     * Describes the schema this class expects the realm file to contain: a class named
     * "PeripheralReplacement" with eight integer properties. The property order here matches the
     * column info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments declare eight persisted properties and zero computed ones. If a property
        // is added or removed, this count has to change along with the number passed to the
        // ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PeripheralReplacement", false, 8, 0);
        // The three false flags mean no primary key, no index, and not required, so each column
        // accepts null. This is why every getter returns Integer. Without a primary key, the copy
        // and insert helpers always create new objects and never look up existing ones.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "installer_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "replaced_peripheral_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "replacement_peripheral_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "begin_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "accept_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "done_time", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class load, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by looking up the keys in the given schema. That schema has to
     * contain the "PeripheralReplacement" class, or the lookup inside the constructor has nothing
     * to resolve.
     */
    public static PeripheralReplacementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PeripheralReplacementColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object, then copies the JSON keys it recognizes. A key that is absent
     * leaves the column at the value it was given at creation, an explicit JSON null stores null,
     * and unknown keys are ignored. The update argument is not read here, so this always creates a
     * new object.
     */
    @SuppressWarnings("cast")
    public static PeripheralReplacement createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // The true argument lets setters called during construction store default values. The
        // empty list means no fields are excluded. The object is managed right away, so the caller
        // must be in a write transaction.
        final PeripheralReplacement obj = realm.createObjectInternal(PeripheralReplacement.class, true, Collections.<String> emptyList());
        final com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) obj;
        // has tells a missing key apart from an explicit null; only the explicit null clears the
        // column.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int. Fields set
                // before that point stay written on the already-created object.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("installer_id")) {
            if (json.isNull("installer_id")) {
                objProxy.realmSet$installer_id(null);
            } else {
                objProxy.realmSet$installer_id((int) json.getInt("installer_id"));
            }
        }
        if (json.has("replaced_peripheral_id")) {
            if (json.isNull("replaced_peripheral_id")) {
                objProxy.realmSet$replaced_peripheral_id(null);
            } else {
                objProxy.realmSet$replaced_peripheral_id((int) json.getInt("replaced_peripheral_id"));
            }
        }
        if (json.has("replacement_peripheral_id")) {
            if (json.isNull("replacement_peripheral_id")) {
                objProxy.realmSet$replacement_peripheral_id(null);
            } else {
                objProxy.realmSet$replacement_peripheral_id((int) json.getInt("replacement_peripheral_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("begin_time")) {
            if (json.isNull("begin_time")) {
                objProxy.realmSet$begin_time(null);
            } else {
                objProxy.realmSet$begin_time((int) json.getInt("begin_time"));
            }
        }
        if (json.has("accept_time")) {
            if (json.isNull("accept_time")) {
                objProxy.realmSet$accept_time(null);
            } else {
                objProxy.realmSet$accept_time((int) json.getInt("accept_time"));
            }
        }
        if (json.has("done_time")) {
            if (json.isNull("done_time")) {
                objProxy.realmSet$done_time(null);
            } else {
                objProxy.realmSet$done_time((int) json.getInt("done_time"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged instance, then copies it into the realm in one
     * step at the end. If the stream fails partway, nothing has been added to the realm. When a
     * key appears twice, the last value read is the one kept.
     */
    @SuppressWarnings("cast")
    public static PeripheralReplacement createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // A plain instance, so the setters below only change Java fields until copyToRealm runs.
        final PeripheralReplacement obj = new PeripheralReplacement();
        final com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The reader has to be checked with peek first, because nextInt does not consume a
                // JSON null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    // The null token still has to be consumed so the reader can advance to the
                    // next name; without this, the following nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("installer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$installer_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$installer_id(null);
                }
            } else if (name.equals("replaced_peripheral_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$replaced_peripheral_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$replaced_peripheral_id(null);
                }
            } else if (name.equals("replacement_peripheral_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$replacement_peripheral_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$replacement_peripheral_id(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("begin_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$begin_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$begin_time(null);
                }
            } else if (name.equals("accept_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accept_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accept_time(null);
                }
            } else if (name.equals("done_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$done_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$done_time(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the fully populated plain object into the realm and returns the managed copy. The
        // local obj remains unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context has to be set before the constructor runs,
     * because construction reads it, and cleared right after, so a later construction on this
     * thread cannot pick up this row.
     */
    static com_torrevio_steel_network_models_PeripheralReplacementRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Setting acceptDefaultValue to false means setter calls made during construction are
        // ignored, so the row's stored values survive creation of the proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeripheralReplacement.class), false, Collections.<String>emptyList());
        
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxy obj = new com_torrevio_steel_network_models_PeripheralReplacementRealmProxy();
        // The constructor has already copied everything it needs into the proxy, so clearing the
        // context here does not affect obj.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path; otherwise
     * it makes a new managed copy. The update flag is passed on to copy. Frozen objects are always
     * copied, even if they come from the same file.
     */
    public static PeripheralReplacement copyOrUpdate(Realm realm, PeripheralReplacementColumnInfo columnInfo, PeripheralReplacement object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects and frozen proxies skip the thread and path checks below and go
        // straight to the cache and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live object from another thread's realm cannot be read here, so it is rejected
                // instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are identified by file path: a proxy that already belongs to this file is
                // returned without duplicating its row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one copy operation, a source that has already been copied maps to its existing
        // copy. This keeps repeated references from creating duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PeripheralReplacement) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all eight fields from the source through the accessor interface, which works for both
     * plain and managed sources, and creates a new row from them in one step. Then wraps that row
     * and records the source-to-copy mapping in the cache.
     */
    public static PeripheralReplacement copy(Realm realm, PeripheralReplacementColumnInfo columnInfo, PeripheralReplacement newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The same cache check as copyOrUpdate, needed because this method can be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeripheralReplacement) cachedRealmObject;
        }

        com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) newObject;

        Table table = realm.getTable(PeripheralReplacement.class);
        // The builder collects column values and writes them when createNewObject is called. The
        // flags passed here control that insert.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.installer_idColKey, realmObjectSource.realmGet$installer_id());
        builder.addInteger(columnInfo.replaced_peripheral_idColKey, realmObjectSource.realmGet$replaced_peripheral_id());
        builder.addInteger(columnInfo.replacement_peripheral_idColKey, realmObjectSource.realmGet$replacement_peripheral_id());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.begin_timeColKey, realmObjectSource.realmGet$begin_time());
        builder.addInteger(columnInfo.accept_timeColKey, realmObjectSource.realmGet$accept_time());
        builder.addInteger(columnInfo.done_timeColKey, realmObjectSource.realmGet$done_time());

        // Create the underlying object and cache it
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching under the source object, not the copy, lets later lookups in the same operation
        // find it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without returning a managed proxy, and returns its object key. If the
     * object already belongs to this realm's file and is not frozen, its existing key is returned
     * and nothing is written.
     */
    public static long insert(Realm realm, PeripheralReplacement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // This fast path compares only file paths; it does not check the thread the way
            // copyOrUpdate does.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralReplacement.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralReplacementColumnInfo columnInfo = (PeripheralReplacementColumnInfo) realm.getSchema().getColumnInfo(PeripheralReplacement.class);
        // Creates an empty row first and fills the columns afterwards, each with its own native
        // call.
        long objKey = OsObject.createRow(table);
        // The key is recorded before the fields are written, so the cache entry exists even if a
        // later write throws.
        cache.put(object, objKey);
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxyInterface = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object;

        Number realmGetterResult0;
        realmGetterResult0 = objProxyInterface.realmGet$id();
        // Only non-null values are written. A null field leaves the new row's column with the
        // value createRow gave it. The second getter call unboxes the Integer into the long that
        // nativeSetLong takes.
        if (realmGetterResult0 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$id(), false);
        }
        Number realmGetterResult1;
        realmGetterResult1 = objProxyInterface.realmGet$installer_id();
        if (realmGetterResult1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.installer_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$installer_id(), false);
        }
        Number realmGetterResult2;
        realmGetterResult2 = objProxyInterface.realmGet$replaced_peripheral_id();
        if (realmGetterResult2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replaced_peripheral_id(), false);
        }
        Number realmGetterResult3;
        realmGetterResult3 = objProxyInterface.realmGet$replacement_peripheral_id();
        if (realmGetterResult3 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replacement_peripheral_id(), false);
        }
        Number realmGetterResult4;
        realmGetterResult4 = objProxyInterface.realmGet$status();
        if (realmGetterResult4 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$status(), false);
        }
        Number realmGetterResult5;
        realmGetterResult5 = objProxyInterface.realmGet$begin_time();
        if (realmGetterResult5 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.begin_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$begin_time(), false);
        }
        Number realmGetterResult6;
        realmGetterResult6 = objProxyInterface.realmGet$accept_time();
        if (realmGetterResult6 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.accept_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$accept_time(), false);
        }
        Number realmGetterResult7;
        realmGetterResult7 = objProxyInterface.realmGet$done_time();
        if (realmGetterResult7 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.done_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$done_time(), false);
        }

        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same rules as the single-object insert. The
     * table, native pointer and column info are looked up once, before the loop, rather than once
     * per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralReplacement.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralReplacementColumnInfo columnInfo = (PeripheralReplacementColumnInfo) realm.getSchema().getColumnInfo(PeripheralReplacement.class);
        PeripheralReplacement object = null;
        while (objects.hasNext()) {
            object = (PeripheralReplacement) objects.next();
            // Any object already in the cache, whether repeated in the iterator or handled earlier
            // with the same cache, is skipped, so it gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this file is not written again; its existing
                    // key is recorded so that later occurrences hit the containsKey check.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxyInterface = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object;

            Number realmGetterResult0;
            realmGetterResult0 = objProxyInterface.realmGet$id();
            if (realmGetterResult0 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$id(), false);
            }
            Number realmGetterResult1;
            realmGetterResult1 = objProxyInterface.realmGet$installer_id();
            if (realmGetterResult1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.installer_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$installer_id(), false);
            }
            Number realmGetterResult2;
            realmGetterResult2 = objProxyInterface.realmGet$replaced_peripheral_id();
            if (realmGetterResult2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replaced_peripheral_id(), false);
            }
            Number realmGetterResult3;
            realmGetterResult3 = objProxyInterface.realmGet$replacement_peripheral_id();
            if (realmGetterResult3 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replacement_peripheral_id(), false);
            }
            Number realmGetterResult4;
            realmGetterResult4 = objProxyInterface.realmGet$status();
            if (realmGetterResult4 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$status(), false);
            }
            Number realmGetterResult5;
            realmGetterResult5 = objProxyInterface.realmGet$begin_time();
            if (realmGetterResult5 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.begin_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$begin_time(), false);
            }
            Number realmGetterResult6;
            realmGetterResult6 = objProxyInterface.realmGet$accept_time();
            if (realmGetterResult6 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.accept_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$accept_time(), false);
            }
            Number realmGetterResult7;
            realmGetterResult7 = objProxyInterface.realmGet$done_time();
            if (realmGetterResult7 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.done_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$done_time(), false);
            }

        }
    }

    /**
     * Like the single-object insert, it returns the existing key for an object already managed in
     * this file, and otherwise creates a new row. Unlike insert, it writes an explicit null for
     * every null field, so all eight columns are set.
     */
    public static long insertOrUpdate(Realm realm, PeripheralReplacement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralReplacement.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralReplacementColumnInfo columnInfo = (PeripheralReplacementColumnInfo) realm.getSchema().getColumnInfo(PeripheralReplacement.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxyInterface = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object;
        Number realmGetterResult0;
        realmGetterResult0 = objProxyInterface.realmGet$id();
        if (realmGetterResult0 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // The final false passes the same non-default flag used for the value writes.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Number realmGetterResult1;
        realmGetterResult1 = objProxyInterface.realmGet$installer_id();
        if (realmGetterResult1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.installer_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$installer_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.installer_idColKey, objKey, false);
        }
        Number realmGetterResult2;
        realmGetterResult2 = objProxyInterface.realmGet$replaced_peripheral_id();
        if (realmGetterResult2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replaced_peripheral_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, false);
        }
        Number realmGetterResult3;
        realmGetterResult3 = objProxyInterface.realmGet$replacement_peripheral_id();
        if (realmGetterResult3 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replacement_peripheral_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, false);
        }
        Number realmGetterResult4;
        realmGetterResult4 = objProxyInterface.realmGet$status();
        if (realmGetterResult4 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$status(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        Number realmGetterResult5;
        realmGetterResult5 = objProxyInterface.realmGet$begin_time();
        if (realmGetterResult5 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.begin_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$begin_time(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.begin_timeColKey, objKey, false);
        }
        Number realmGetterResult6;
        realmGetterResult6 = objProxyInterface.realmGet$accept_time();
        if (realmGetterResult6 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.accept_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$accept_time(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accept_timeColKey, objKey, false);
        }
        Number realmGetterResult7;
        realmGetterResult7 = objProxyInterface.realmGet$done_time();
        if (realmGetterResult7 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.done_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$done_time(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.done_timeColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: objects already in the cache are skipped, objects already in
     * the file are recorded, and every other object gets a new row with all eight columns written,
     * nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralReplacement.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralReplacementColumnInfo columnInfo = (PeripheralReplacementColumnInfo) realm.getSchema().getColumnInfo(PeripheralReplacement.class);
        PeripheralReplacement object = null;
        while (objects.hasNext()) {
            object = (PeripheralReplacement) objects.next();
            // The same cache rule as the batch insert. An object that appears twice in the
            // iterator is written only once.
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface objProxyInterface = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object;
            Number realmGetterResult0;
            realmGetterResult0 = objProxyInterface.realmGet$id();
            if (realmGetterResult0 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Number realmGetterResult1;
            realmGetterResult1 = objProxyInterface.realmGet$installer_id();
            if (realmGetterResult1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.installer_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$installer_id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.installer_idColKey, objKey, false);
            }
            Number realmGetterResult2;
            realmGetterResult2 = objProxyInterface.realmGet$replaced_peripheral_id();
            if (realmGetterResult2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replaced_peripheral_id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replaced_peripheral_idColKey, objKey, false);
            }
            Number realmGetterResult3;
            realmGetterResult3 = objProxyInterface.realmGet$replacement_peripheral_id();
            if (realmGetterResult3 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$replacement_peripheral_id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replacement_peripheral_idColKey, objKey, false);
            }
            Number realmGetterResult4;
            realmGetterResult4 = objProxyInterface.realmGet$status();
            if (realmGetterResult4 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$status(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            Number realmGetterResult5;
            realmGetterResult5 = objProxyInterface.realmGet$begin_time();
            if (realmGetterResult5 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.begin_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$begin_time(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.begin_timeColKey, objKey, false);
            }
            Number realmGetterResult6;
            realmGetterResult6 = objProxyInterface.realmGet$accept_time();
            if (realmGetterResult6 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.accept_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$accept_time(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accept_timeColKey, objKey, false);
            }
            Number realmGetterResult7;
            realmGetterResult7 = objProxyInterface.realmGet$done_time();
            if (realmGetterResult7 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.done_timeColKey, objKey, ((com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) object).realmGet$done_time(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.done_timeColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null when the source is null or
     * currentDepth is above maxDepth: for example, depth 0 with max 0 copies, and depth 1 with max
     * 0 returns null. The cache maps each source to its copy and the smallest depth at which it
     * was reached.
     */
    public static PeripheralReplacement createDetachedCopy(PeripheralReplacement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This model has no object or list references, so depth only matters for this top-level
        // check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeripheralReplacement unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeripheralReplacement();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier visit at the same or a smaller depth already copied at least as much,
                // so its copy is reused.
                return (PeripheralReplacement)cachedObject.object;
            }
            // Reached now at a smaller depth than before, so the same unmanaged instance is filled
            // in again and its recorded depth is lowered.
            unmanagedObject = (PeripheralReplacement)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each value is read from the managed source, passing its validity check, and stored in a
        // plain Java field of the copy. Nulls carry over as null.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$installer_id(realmSource.realmGet$installer_id());
        unmanagedCopy.realmSet$replaced_peripheral_id(realmSource.realmGet$replaced_peripheral_id());
        unmanagedCopy.realmSet$replacement_peripheral_id(realmSource.realmGet$replacement_peripheral_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$begin_time(realmSource.realmGet$begin_time());
        unmanagedCopy.realmSet$accept_time(realmSource.realmGet$accept_time());
        unmanagedCopy.realmSet$done_time(realmSource.realmGet$done_time());

        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" for a deleted row or a closed realm, instead of reading columns.
     * Otherwise it produces text such as "PeripheralReplacement =
     * proxy[{id:5},{installer_id:null},...,{done_time:9}]".
     */
    @Override
    public String toString() {
        // This check has to come first, because each getter below would fail on a row that is no
        // longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PeripheralReplacement = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("installer_id:");
        stringBuilder.append(realmGet$installer_id() != null ? realmGet$installer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("replaced_peripheral_id:");
        stringBuilder.append(realmGet$replaced_peripheral_id() != null ? realmGet$replaced_peripheral_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("replacement_peripheral_id:");
        stringBuilder.append(realmGet$replacement_peripheral_id() != null ? realmGet$replacement_peripheral_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("begin_time:");
        stringBuilder.append(realmGet$begin_time() != null ? realmGet$begin_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("accept_time:");
        stringBuilder.append(realmGet$accept_time() != null ? realmGet$accept_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("done_time:");
        stringBuilder.append(realmGet$done_time() != null ? realmGet$done_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers in this class read another proxy's realm and row, for example to
     * compare file paths or take the object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme. Every input
     * is also compared by equals, so equal proxies always hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing the high and low halves. A key of 1
        // contributes 1 ^ 0 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, frozen state, realm
     * version, table name and object key. Column values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_torrevio_steel_network_models_PeripheralReplacementRealmProxy aPeripheralReplacement = (com_torrevio_steel_network_models_PeripheralReplacementRealmProxy)o;

        BaseRealm otherRealm = aPeripheralReplacement.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // A frozen proxy and a live proxy of the same row are not equal, even at the same path.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies of the same row taken from different versions of the realm are treated as
        // different objects.
        if (thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()) == false) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralReplacement.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // Object keys identify the row within the table, which the checks above have already
        // matched.
        if (proxyState.getRow$realm().getObjectKey() != aPeripheralReplacement.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * The name must match the schema class name used by the column info and schema builder above.
     */
    public static String getSimpleClassName() {
        return "PeripheralReplacement";
    }

    /**
     * Exposes the same internal class name as a compile-time constant, so it can be referenced
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralReplacement";
    }
}
