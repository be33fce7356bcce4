/*
 * Maps the PeripheralBattery model's seven nullable integer properties onto rows of a Realm table,
 * with id as the primary key. A proxy instance holds no values of its own. Its row, column keys
 * and default-value setting come from the thread-local object context, which the static factories
 * set just before calling the constructor and clear just after. Accessors then read and write that
 * row directly after checking the Realm. The static methods serve the Realm's import and export
 * paths: JSON object and stream parsing, copy or update through OsObjectBuilder, direct native
 * insert and insertOrUpdate keyed by id, and detached unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PeripheralBattery;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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
 * Proxy subclass of the model in which every realmGet$/realmSet$ call goes to the row held in
 * proxyState instead of Java fields; the static members are looked up by class for schema setup
 * and imports.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_PeripheralBatteryRealmProxy extends PeripheralBattery
  implements RealmObjectProxy, com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface {

    /**
     * Holds the table column key of each property, resolved by name from the "PeripheralBattery"
     * object schema of the open Realm; every accessor and static writer addresses columns only
     * through these keys.
     */
    static final class PeripheralBatteryColumnInfo extends ColumnInfo {
        long idColKey;
        long percentageColKey;
        long count_openColKey;
        long residual_capacityColKey;
        long standby_voltageColKey;
        long low_voltageColKey;
        long insert_timeColKey;

        PeripheralBatteryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the base must match the seven addColumnDetails calls below and the
            // property count given in createExpectedObjectSchemaInfo; adding a property means
            // changing all three places.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralBattery");
            // Each property uses the same string as both its Java field name and its internal
            // column name, so both arguments are identical for every column.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.percentageColKey = addColumnDetails("percentage", "percentage", objectSchemaInfo);
            this.count_openColKey = addColumnDetails("count_open", "count_open", objectSchemaInfo);
            this.residual_capacityColKey = addColumnDetails("residual_capacity", "residual_capacity", objectSchemaInfo);
            this.standby_voltageColKey = addColumnDetails("standby_voltage", "standby_voltage", objectSchemaInfo);
            this.low_voltageColKey = addColumnDetails("low_voltage", "low_voltage", objectSchemaInfo);
            this.insert_timeColKey = addColumnDetails("insert_time", "insert_time", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean); the base handles the mutable flag, and
         * copy(src, this) then fills in the seven keys.
         */
        PeripheralBatteryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys; the mutable flag is handed to the base
         * class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PeripheralBatteryColumnInfo(this, mutable);
        }

        /**
         * Copies each key field by field; a property added to this class must also be copied here,
         * or the copied column info would keep the default key 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PeripheralBatteryColumnInfo src = (PeripheralBatteryColumnInfo) rawSrc;
            final PeripheralBatteryColumnInfo dst = (PeripheralBatteryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.percentageColKey = src.percentageColKey;
            dst.count_openColKey = src.count_openColKey;
            dst.residual_capacityColKey = src.residual_capacityColKey;
            dst.standby_voltageColKey = src.standby_voltageColKey;
            dst.low_voltageColKey = src.low_voltageColKey;
            dst.insert_timeColKey = src.insert_timeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a null check.
     */
    private PeripheralBatteryColumnInfo columnInfo;
    private ProxyState<PeripheralBattery> proxyState;

    /**
     * proxyState has no field initializer, so a value injected while the superclass constructor
     * ran is kept, and this line relies on that injection having happened. Marking construction
     * finished switches the setters from their under-construction branch to ordinary row writes,
     * and from then on realmSet$id throws.
     */
    com_torrevio_steel_network_models_PeripheralBatteryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Keeps the first injected context; a repeated call cannot rebind the proxy to a different
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by the caller immediately before `new` (see newProxyInstance) and
        // cleared right after, so the values read here belong to exactly one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeripheralBatteryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralBattery>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction, such as field defaults
        // assigned by the model, are written into the row or ignored; see realmSet$percentage.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // Validation runs before every read, so a getter on a closed or unusable Realm fails here
        // and not inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // A null column yields a null Integer; otherwise the stored long is narrowed by the (int)
        // cast, so a stored value of 4294967301 would read back as 5.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Integer value) {
        // id is the primary key and is fixed when the row is created by createObjectInternal,
        // createRowWithPrimaryKey or OsObjectBuilder. During construction the value is simply
        // dropped. Afterwards every call throws, even one that passes the current id.
        if (proxyState.isUnderConstruction()) {
            // Nothing to do while the object is still being constructed.
        } else {
            // Checked first so that an unusable Realm reports that problem instead of the primary
            // key error.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key field 'id' cannot be changed after object was created.
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$percentage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.percentageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.percentageColKey);
    }

    /**
     * Two modes. While under construction, the value is dropped unless default values are
     * accepted, so model field initializers cannot overwrite an existing row's data; if accepted,
     * it is written through the table with the default flag set. After construction the Realm is
     * validated and the row is set or nulled directly.
     */
    public void realmSet$percentage(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this write as a default value and not an explicit user
                // change.
                row$realm.getTable().setNull(columnInfo.percentageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.percentageColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Null is stored as a real null because every column except id is declared nullable in
            // the expected schema.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.percentageColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.percentageColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$count_open() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.count_openColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.count_openColKey);
    }

    public void realmSet$count_open(Integer value) {
        // Follows the same construction rule as realmSet$percentage: values set during
        // construction reach the row only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.count_openColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.count_openColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.count_openColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.count_openColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$residual_capacity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.residual_capacityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.residual_capacityColKey);
    }

    /**
     * Same two-mode write as the other nullable setters, targeting residual_capacityColKey.
     */
    public void realmSet$residual_capacity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.residual_capacityColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.residual_capacityColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.residual_capacityColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.residual_capacityColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$standby_voltage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.standby_voltageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.standby_voltageColKey);
    }

    public void realmSet$standby_voltage(Integer value) {
        // Construction-time writes are kept only when accepted as defaults, and later writes
        // validate the Realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.standby_voltageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.standby_voltageColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.standby_voltageColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.standby_voltageColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$low_voltage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.low_voltageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.low_voltageColKey);
    }

    public void realmSet$low_voltage(Integer value) {
        // Same pattern as the other setters, writing to low_voltageColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.low_voltageColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.low_voltageColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.low_voltageColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.low_voltageColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$insert_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.insert_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.insert_timeColKey);
    }

    public void realmSet$insert_time(Integer value) {
        // Last of the six writable properties, using the same construction and validation rules as
        // the others.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.insert_timeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.insert_timeColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.insert_timeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.insert_timeColKey, value);
            }
        }
    }

    /**
     * Describes the schema this proxy expects: a non-embedded class named "PeripheralBattery" with
     * seven persisted and zero computed properties, matching the seven calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PeripheralBattery", false, 7, 0);
        // id is the primary key, not indexed and not REQUIRED, so a null id is a legal key; this
        // is why every lookup in this class has a separate findFirstNull branch.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The remaining six properties are plain nullable integer columns, matching the Integer
        // getters and setters.
        builder.addPersistedProperty(NO_ALIAS, "percentage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "count_open", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "residual_capacity", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "standby_voltage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "low_voltage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "insert_time", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load and does not rebuild it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given live schema, so it only works once that schema holds
     * the "PeripheralBattery" object schema.
     */
    public static PeripheralBatteryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PeripheralBatteryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PeripheralBattery";
    }

    /**
     * Carries the same internal class name used by getSimpleClassName and the schema builder; the
     * three must stay equal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralBattery";
    }

    /**
     * Creates or updates one managed object from a JSON object. With update set, an existing row
     * with the same id is reused; otherwise a new row is created with the JSON id. Afterwards each
     * remaining property is touched only if its key is present: JSON null stores null, and any
     * other value is read with getInt. Absent keys leave the row as it is.
     */
    @SuppressWarnings("cast")
    public static PeripheralBattery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no property is left out when a new object is created
        // below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PeripheralBattery.class);
            PeripheralBatteryColumnInfo columnInfo = (PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update set, a JSON
            // object without "id" looks up a row whose id is null and reuses it if one exists,
            // without reaching the missing-key exception below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A match is wrapped in a proxy on the existing row; with no match, obj stays null and
            // the creation branch runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so model defaults assigned during construction
                    // do not overwrite the existing row, and the finally block clears the context
                    // even if construction throws, so it cannot leak into a later construction on
                    // this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PeripheralBattery.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the id from the JSON becomes the new
        // row's primary key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id creates the row with a null primary key, which the nullable
                    // id column allows.
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy) realm.createObjectInternal(PeripheralBattery.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy) realm.createObjectInternal(PeripheralBattery.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A missing "id" key is only rejected here, after the lookup above found no row to
                // reuse.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Writes below go through the proxy's realmSet$ methods, so each value lands directly in
        // the row of obj.
        final com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) obj;
        // Example: {"id":4,"percentage":null} sets percentage to null and leaves the other five
        // columns untouched.
        if (json.has("percentage")) {
            if (json.isNull("percentage")) {
                objProxy.realmSet$percentage(null);
            } else {
                objProxy.realmSet$percentage((int) json.getInt("percentage"));
            }
        }
        if (json.has("count_open")) {
            if (json.isNull("count_open")) {
                objProxy.realmSet$count_open(null);
            } else {
                objProxy.realmSet$count_open((int) json.getInt("count_open"));
            }
        }
        if (json.has("residual_capacity")) {
            if (json.isNull("residual_capacity")) {
                objProxy.realmSet$residual_capacity(null);
            } else {
                objProxy.realmSet$residual_capacity((int) json.getInt("residual_capacity"));
            }
        }
        if (json.has("standby_voltage")) {
            if (json.isNull("standby_voltage")) {
                objProxy.realmSet$standby_voltage(null);
            } else {
                objProxy.realmSet$standby_voltage((int) json.getInt("standby_voltage"));
            }
        }
        if (json.has("low_voltage")) {
            if (json.isNull("low_voltage")) {
                objProxy.realmSet$low_voltage(null);
            } else {
                objProxy.realmSet$low_voltage((int) json.getInt("low_voltage"));
            }
        }
        if (json.has("insert_time")) {
            if (json.isNull("insert_time")) {
                objProxy.realmSet$insert_time(null);
            } else {
                objProxy.realmSet$insert_time((int) json.getInt("insert_time"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged PeripheralBattery first, since obj is a plain model
     * instance and its setters are the model's own, not this proxy's. Only after the whole object
     * is read is it stored with copyToRealmOrUpdate, which creates a new row or overwrites the row
     * with the same id.
     */
    @SuppressWarnings("cast")
    public static PeripheralBattery createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PeripheralBattery obj = new PeripheralBattery();
        final com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Unknown names are skipped; a repeated name is applied again, so its last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before setting null; otherwise the
                // reader would still be positioned on it and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails for a token that is not a number fitting an int, which aborts
                    // the import before anything is written to the Realm.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a JSON null id as well, so {"id":null} is accepted and stored under a
                // null primary key.
                foundPrimaryKey = true;
            } else if (name.equals("percentage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$percentage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$percentage(null);
                }
            } else if (name.equals("count_open")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$count_open((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$count_open(null);
                }
            } else if (name.equals("residual_capacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$residual_capacity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$residual_capacity(null);
                }
            } else if (name.equals("standby_voltage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$standby_voltage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$standby_voltage(null);
                }
            } else if (name.equals("low_voltage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$low_voltage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$low_voltage(null);
                }
            } else if (name.equals("insert_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insert_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insert_time(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader has consumed the whole object even when the id is
        // missing.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed one produced by copyToRealmOrUpdate, not the
        // unmanaged obj built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The constructor reads the row and column info from the
     * thread-local context, so set must come before `new`, and clear right after keeps the next
     * construction from picking up this row. acceptDefaultValue is false, so the model's field
     * defaults do not overwrite the row.
     */
    static com_torrevio_steel_network_models_PeripheralBatteryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeripheralBattery.class), false, Collections.<String>emptyList());
        io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy obj = new io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any PeripheralBattery into a managed object in this Realm. A live object already in a
     * Realm on this thread with the same path is returned as is, and one from another thread is
     * rejected. With update set, a row with the same id is overwritten in place; if none exists,
     * the call falls back to copy, which creates a new row. Example: source id 5 with no row 5
     * reaches copy.
     */
    public static PeripheralBattery copyOrUpdate(Realm realm, PeripheralBatteryColumnInfo columnInfo, PeripheralBattery object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled within the current import to their managed
        // result, so the same source is not written twice.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (PeripheralBattery) realmObject;
        }

        com_torrevio_steel_network_models_PeripheralBatteryRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(PeripheralBattery.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id();
            // A null id searches for the row whose primary key is null, matching the nullable id
            // column.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, (int)primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy();
                    // Cached before update runs so that later occurrences of the same source
                    // object in this import reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Clearing update here sends the object down the copy path below, which creates a
                // new row carrying the source's id.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's values, including id, in one OsObjectBuilder call and
     * wraps it in a proxy. It does not look for an existing row; callers that may hit an existing
     * id go through copyOrUpdate with update set.
     */
    public static PeripheralBattery copy(Realm realm, PeripheralBatteryColumnInfo columnInfo, PeripheralBattery newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied within this import returns its earlier managed copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeripheralBattery) cachedRealmObject;
        }

        com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface unmanagedSource = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) newObject;

        Table table = realm.getTable(PeripheralBattery.class);
        // The import flags are handed to the builder, which applies them when the object is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // Null values are passed through as null, so nullable columns of the new row end up null
        // for them.
        builder.addInteger(columnInfo.percentageColKey, unmanagedSource.realmGet$percentage());
        builder.addInteger(columnInfo.count_openColKey, unmanagedSource.realmGet$count_open());
        builder.addInteger(columnInfo.residual_capacityColKey, unmanagedSource.realmGet$residual_capacity());
        builder.addInteger(columnInfo.standby_voltageColKey, unmanagedSource.realmGet$standby_voltage());
        builder.addInteger(columnInfo.low_voltageColKey, unmanagedSource.realmGet$low_voltage());
        builder.addInteger(columnInfo.insert_timeColKey, unmanagedSource.realmGet$insert_time());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The row created by createNewObject just above gets its proxy from newProxyInstance,
        // which binds it without applying model defaults.
        io.realm.com_torrevio_steel_network_models_PeripheralBatteryRealmProxy managedCopy = newProxyInstance(realm, row);
        // Cached under the source object so repeated references within the same import resolve to
        // this copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its object key. An object
     * already managed in this Realm only has its key returned. Otherwise a new row is created
     * under the object's id, and an id that already exists raises a duplicate primary key error
     * instead of overwriting. Null properties are skipped, leaving those columns as the new row
     * holds them.
     */
    public static long insert(Realm realm, PeripheralBattery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralBattery.class);
        // The native pointer is fetched once and reused for every native lookup and write below.
        long tableNativePtr = table.getNativePtr();
        PeripheralBatteryColumnInfo columnInfo = (PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // The null and non-null id cases use different native searches; the non-null branch
            // unboxes the id to a long, which is only reached when it is not null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creating the row with its primary key first is what allows the per-column writes
            // below to address it by key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
        } else {
            // Example: inserting id 3 when a row with id 3 exists throws here, before any column
            // of that row is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key lets callers that share this cache detect the same object again.
        cache.put(object, rowIndex);
        Integer realmGet$percentage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$percentage();
        if (realmGet$percentage != null) {
            // The final false passed with each write marks it as an explicit value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.percentageColKey, rowIndex, realmGet$percentage, false);
        }
        Integer realmGet$count_open = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$count_open();
        if (realmGet$count_open != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.count_openColKey, rowIndex, realmGet$count_open, false);
        }
        Integer realmGet$residual_capacity = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$residual_capacity();
        if (realmGet$residual_capacity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, realmGet$residual_capacity, false);
        }
        Integer realmGet$standby_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$standby_voltage();
        if (realmGet$standby_voltage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, realmGet$standby_voltage, false);
        }
        Integer realmGet$low_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$low_voltage();
        if (realmGet$low_voltage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, realmGet$low_voltage, false);
        }
        Integer realmGet$insert_time = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator. Objects already in the cache are skipped, so a source listed twice is
     * written once, and managed objects of this Realm are only recorded. A duplicate id throws
     * partway through, and rows written for earlier elements are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PeripheralBattery.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralBatteryColumnInfo columnInfo = (PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralBattery object = null;
        while (objects.hasNext()) {
            // Every element must be a PeripheralBattery; any other model class fails this cast.
            object = (PeripheralBattery) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is recorded with its existing key and nothing
                    // is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
            } else {
                // Same duplicate rule as the single insert: an id already present in the table
                // aborts the batch at this element.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$percentage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$percentage();
            // Null values are not written, as in the single insert, so the new row keeps whatever
            // those columns hold after creation.
            if (realmGet$percentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.percentageColKey, rowIndex, realmGet$percentage, false);
            }
            Integer realmGet$count_open = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$count_open();
            if (realmGet$count_open != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.count_openColKey, rowIndex, realmGet$count_open, false);
            }
            Integer realmGet$residual_capacity = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$residual_capacity();
            if (realmGet$residual_capacity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, realmGet$residual_capacity, false);
            }
            Integer realmGet$standby_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$standby_voltage();
            if (realmGet$standby_voltage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, realmGet$standby_voltage, false);
            }
            Integer realmGet$low_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$low_voltage();
            if (realmGet$low_voltage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, realmGet$low_voltage, false);
            }
            Integer realmGet$insert_time = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$insert_time();
            if (realmGet$insert_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising an error. Because that row may hold older values, each property is written
     * explicitly, including nulls. Example: an existing row with id 7 and percentage 80, given a
     * source with id 7 and a null percentage, ends up with a null percentage.
     */
    public static long insertOrUpdate(Realm realm, PeripheralBattery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PeripheralBattery.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralBatteryColumnInfo columnInfo = (PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row holds this id; otherwise the found row key is
        // reused as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Integer realmGet$percentage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$percentage();
        if (realmGet$percentage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentageColKey, rowIndex, realmGet$percentage, false);
        } else {
            // The explicit null write is what clears an old value on a reused row; skipping it, as
            // insert does, would leave the stale value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.percentageColKey, rowIndex, false);
        }
        Integer realmGet$count_open = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$count_open();
        if (realmGet$count_open != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.count_openColKey, rowIndex, realmGet$count_open, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.count_openColKey, rowIndex, false);
        }
        Integer realmGet$residual_capacity = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$residual_capacity();
        if (realmGet$residual_capacity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, realmGet$residual_capacity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, false);
        }
        Integer realmGet$standby_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$standby_voltage();
        if (realmGet$standby_voltage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, realmGet$standby_voltage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, false);
        }
        Integer realmGet$low_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$low_voltage();
        if (realmGet$low_voltage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, realmGet$low_voltage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, false);
        }
        Integer realmGet$insert_time = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object rules: cached objects are skipped,
     * managed objects of this Realm are only recorded, and every other object creates or reuses
     * the row for its id and has all six properties overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PeripheralBattery.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralBatteryColumnInfo columnInfo = (PeripheralBatteryColumnInfo) realm.getSchema().getColumnInfo(PeripheralBattery.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralBattery object = null;
        while (objects.hasNext()) {
            // Elements must be PeripheralBattery instances, or this cast fails partway through the
            // batch.
            object = (PeripheralBattery) objects.next();
            if (cache.containsKey(object)) {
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
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
            }
            // Unlike the batch insert, an existing id is not an error here; its row is simply
            // reused.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Integer realmGet$percentage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$percentage();
            if (realmGet$percentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.percentageColKey, rowIndex, realmGet$percentage, false);
            } else {
                // Nulls are written explicitly so a reused row loses any earlier value for this
                // column.
                Table.nativeSetNull(tableNativePtr, columnInfo.percentageColKey, rowIndex, false);
            }
            Integer realmGet$count_open = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$count_open();
            if (realmGet$count_open != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.count_openColKey, rowIndex, realmGet$count_open, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.count_openColKey, rowIndex, false);
            }
            Integer realmGet$residual_capacity = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$residual_capacity();
            if (realmGet$residual_capacity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, realmGet$residual_capacity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.residual_capacityColKey, rowIndex, false);
            }
            Integer realmGet$standby_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$standby_voltage();
            if (realmGet$standby_voltage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, realmGet$standby_voltage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.standby_voltageColKey, rowIndex, false);
            }
            Integer realmGet$low_voltage = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$low_voltage();
            if (realmGet$low_voltage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, realmGet$low_voltage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.low_voltageColKey, rowIndex, false);
            }
            Integer realmGet$insert_time = ((com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface)object).realmGet$insert_time();
            if (realmGet$insert_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged PeripheralBattery. It returns null for a null
     * input or when currentDepth is past maxDepth. The cache is keyed by the managed object and
     * remembers the smallest depth at which it was copied. Example: cached at depth 2 and met
     * again at depth 3 returns the cached copy; met at depth 1 refills that same copy and lowers
     * minDepth to 1.
     */
    public static PeripheralBattery createDetachedCopy(PeripheralBattery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeripheralBattery unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeripheralBattery();
            // Cached before the fields are filled, so the same managed object met again during
            // this copy resolves to this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PeripheralBattery) cachedObject.object;
            }
            unmanagedObject = (PeripheralBattery) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) realmObject;
        // The Realm of the source object; the field copies below read through the managed getters,
        // each of which checks that Realm.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // unmanagedCopy is a plain PeripheralBattery, so this call reaches the model's own setter
        // and not the proxy's realmSet$id, which would throw.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$percentage(realmSource.realmGet$percentage());
        unmanagedCopy.realmSet$count_open(realmSource.realmGet$count_open());
        unmanagedCopy.realmSet$residual_capacity(realmSource.realmGet$residual_capacity());
        unmanagedCopy.realmSet$standby_voltage(realmSource.realmGet$standby_voltage());
        unmanagedCopy.realmSet$low_voltage(realmSource.realmGet$low_voltage());
        unmanagedCopy.realmSet$insert_time(realmSource.realmGet$insert_time());

        // The result is the unmanaged instance, whether newly made or refreshed from the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed object's row with every value of newObject in one builder
     * operation; id is included and equals the row's key, since copyOrUpdate found the row by that
     * id. Returns the managed realmObject, not the source.
     */
    static PeripheralBattery update(Realm realm, PeripheralBatteryColumnInfo columnInfo, PeripheralBattery realmObject, PeripheralBattery newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxyInterface) newObject;
        Table table = realm.getTable(PeripheralBattery.class);
        // The import flags reach the builder, which applies them when updating the existing
        // object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.percentageColKey, realmObjectSource.realmGet$percentage());
        builder.addInteger(columnInfo.count_openColKey, realmObjectSource.realmGet$count_open());
        builder.addInteger(columnInfo.residual_capacityColKey, realmObjectSource.realmGet$residual_capacity());
        builder.addInteger(columnInfo.standby_voltageColKey, realmObjectSource.realmGet$standby_voltage());
        builder.addInteger(columnInfo.low_voltageColKey, realmObjectSource.realmGet$low_voltage());
        builder.addInteger(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        // Applies the collected values to the row that already holds the builder's primary key
        // value, instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a deleted or closed object; otherwise it lists each property as
     * {name:value}, with "null" for missing values. Example: "PeripheralBattery =
     * proxy[{id:1},{percentage:null},...]". Each getter is called twice per property, once for the
     * null test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The braced blocks below only scope each property's output and add nothing at run time.
        StringBuilder stringBuilder = new StringBuilder("PeripheralBattery = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{percentage:");
            stringBuilder.append(realmGet$percentage() != null ? realmGet$percentage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{count_open:");
            stringBuilder.append(realmGet$count_open() != null ? realmGet$count_open() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{residual_capacity:");
            stringBuilder.append(realmGet$residual_capacity() != null ? realmGet$residual_capacity() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{standby_voltage:");
            stringBuilder.append(realmGet$standby_voltage() != null ? realmGet$standby_voltage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{low_voltage:");
            stringBuilder.append(realmGet$low_voltage() != null ? realmGet$low_voltage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{insert_time:");
            stringBuilder.append(realmGet$insert_time() != null ? realmGet$insert_time() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Static methods use this to tell managed objects apart and to reach their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17/31 scheme. The 64-bit
     * key is folded by XOR of its high and low halves before the int cast; for example, key 1
     * gives (int)(1 ^ 0) = 1. Proxies equal under equals share all three inputs, so they share a
     * hash.
     */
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

    /**
     * Two proxies are equal only if they are the same class, share the Realm path, frozen state
     * and version, and point at the same table and object key. A frozen and a live proxy for the
     * same row are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_torrevio_steel_network_models_PeripheralBatteryRealmProxy aPeripheralBattery = (com_torrevio_steel_network_models_PeripheralBatteryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPeripheralBattery.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means proxies of one row read at different versions compare
        // unequal even when path, table and key match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralBattery.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPeripheralBattery.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
