/*
 * Stores ScanToOpenItem objects in a Realm table with seven columns: a string primary key id,
 * three nullable strings, a nullable integer, a link to one Coupon and a list of QrCodeItem links.
 * Each proxy instance holds a ProxyState with a Realm and a Row, and its getters and setters read
 * and write that row through column keys kept in ScanToOpenItemColumnInfo. Setters follow
 * different rules while the object is being constructed and after construction has finished.
 * Static helpers build objects from JSON, bring unmanaged objects into a Realm (copyOrUpdate,
 * copy, update, insert, insertOrUpdate) and copy managed ones out (createDetachedCopy). Linked
 * objects are handed to the Coupon and QrCodeItem proxies, and identity maps passed along as cache
 * ensure each source object is handled once per call tree, which also breaks reference cycles.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Coupon;
import com.torrevio.steel.network.models.QrCodeItem;
import com.torrevio.steel.network.models.ScanToOpenItem;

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
 * RealmProxy for {@link com.torrevio.steel.network.models.ScanToOpenItem}.
 * This proxy class transparently implements the interface by inheriting from the model class to hide some Realm
 * internals. This way, {@link #realmGet$var()} for each field is never manually written.
 * <p>
 *
 * <p>Internal representation using Realm schema types:
 * <ul>
 * <li>id: {@code string (Primary Key)}</li>
 * <li>code: {@code string}</li>
 * <li>peripheral_id: {@code long}</li>
 * <li>qr_code: {@code string}</li>
 * <li>qrcode_image_data: {@code string}</li>
 * <li>coupon: {@code Coupon}</li>
 * <li>qr_codes: {@code RealmList<QrCodeItem>}</li>
 * </ul>
 * <p>
 *
 */
public class com_torrevio_steel_network_models_ScanToOpenItemRealmProxy extends ScanToOpenItem
    implements RealmObjectProxy, com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface {

    /**
     * Holds the column keys of the seven ScanToOpenItem properties. They are resolved once from
     * the schema, so each accessor can reach a row cell by key instead of looking up a name on
     * every call.
     */
    static final class ScanToOpenItemColumnInfo extends ColumnInfo {
        long idColKey;
        long codeColKey;
        long peripheral_idColKey;
        long qr_codeColKey;
        long qrcode_image_dataColKey;
        long couponColKey;
        long qr_codesColKey;

        /**
         * super(7) sizes the base for seven columns. Each addColumnDetails call resolves a
         * property name in the ScanToOpenItem object schema to its key, so these names must match
         * the ones declared in createExpectedObjectSchemaInfo.
         */
        ScanToOpenItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScanToOpenItem");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.peripheral_idColKey = addColumnDetails("peripheral_id", "peripheral_id", objectSchemaInfo);
            this.qr_codeColKey = addColumnDetails("qr_code", "qr_code", objectSchemaInfo);
            this.qrcode_image_dataColKey = addColumnDetails("qrcode_image_data", "qrcode_image_data", objectSchemaInfo);
            this.couponColKey = addColumnDetails("coupon", "coupon", objectSchemaInfo);
            this.qr_codesColKey = addColumnDetails("qr_codes", "qr_codes", objectSchemaInfo);
        }

        /**
         * The base constructor carries over the shared state with the requested mutability, and
         * copy(src, this) then moves the seven keys across.
         */
        ScanToOpenItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returning this subclass through the copy constructor keeps the seven typed key fields in
         * the copy; a plain ColumnInfo copy would not have them.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ScanToOpenItemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ScanToOpenItemColumnInfo, so passing any other ColumnInfo
         * subclass throws ClassCastException. A column added to the class must also be copied
         * here, or copies keep that field at its default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScanToOpenItemColumnInfo src = (ScanToOpenItemColumnInfo) rawSrc;
            final ScanToOpenItemColumnInfo dst = (ScanToOpenItemColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.codeColKey = src.codeColKey;
            dst.peripheral_idColKey = src.peripheral_idColKey;
            dst.qr_codeColKey = src.qr_codeColKey;
            dst.qrcode_image_dataColKey = src.qrcode_image_dataColKey;
            dst.couponColKey = src.couponColKey;
            dst.qr_codesColKey = src.qr_codesColKey;
        }
    }

    /**
     * Alias argument passed to the schema builder, both for the class and for each of its
     * properties.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and then returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to. The field is set in
     * realm$injectObjectContext and read by every accessor.
     */
    private ScanToOpenItemColumnInfo columnInfo;
    /**
     * Realm, row and construction settings for this object. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<ScanToOpenItem> proxyState;
    /**
     * Wrapper around the row's qr_codes list. realmGet$qr_codes creates it on first use and
     * returns the same RealmList on every later call.
     */
    private RealmList<QrCodeItem> qr_codesRealmList;

    /**
     * The factories below construct the proxy only after loading BaseRealm.objectContext with the
     * target realm and row. setConstructionFinished ends the phase in which setters apply the
     * default-value and exclusion rules, so later setter calls write straight to the row.
     */
    com_torrevio_steel_network_models_ScanToOpenItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * thread-local context into this proxy. The early return means a second call cannot rebind an
     * already bound proxy. Callers must fill the context just before construction and clear it
     * afterwards, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The context is stored per thread, so the values read here are the ones the caller set on
        // this same thread immediately before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ScanToOpenItemColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ScanToOpenItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm before reading. A null id cell comes back as null, since the schema leaves
     * the key not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Once a row exists, its primary key cannot be changed through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined, should not be updated.
            return;
        }

        // This is a primary key and it can only be set **before** the object is added to a Realm.
        proxyState.getRealm$realm().checkIfValid();
        // The exception is thrown for every call after construction, even when value equals the id
        // already stored.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the code cell of the bound row; a null cell yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * There are two paths. During construction the value is written only if default values are
     * accepted, using the Table-level setters that take the object key and a trailing true flag.
     * After construction the setter checks the Realm and writes through the Row. In both paths a
     * null value clears the cell instead of storing a string.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // The context sets this flag to false in newProxyInstance and in the update lookups
            // below. As a result, field initializers in the model constructor cannot overwrite
            // values already stored in an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.codeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
    }

    /**
     * Returns null for a null cell; otherwise the stored long is cast to int and boxed.
     */
    @Override
    public Integer realmGet$peripheral_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.peripheral_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.peripheral_idColKey);
    }

    /**
     * Follows the same construction rules as the string setters. A non-null Integer is unboxed and
     * widened to long for storage, so a value of 42 is stored as 42L, and null clears the cell.
     */
    @Override
    public void realmSet$peripheral_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.peripheral_idColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.peripheral_idColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.peripheral_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.peripheral_idColKey, value);
    }

    /**
     * Reads the qr_code cell; a null cell yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$qr_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qr_codeColKey);
    }

    /**
     * Same two-phase rules as realmSet$code, applied to the qr_code column.
     */
    @Override
    public void realmSet$qr_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.qr_codeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.qr_codeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qr_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qr_codeColKey, value);
    }

    /**
     * Reads the qrcode_image_data cell; a null cell yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$qrcode_image_data() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qrcode_image_dataColKey);
    }

    /**
     * Same two-phase rules as realmSet$code, applied to the qrcode_image_data column.
     */
    @Override
    public void realmSet$qrcode_image_data(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.qrcode_image_dataColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.qrcode_image_dataColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrcode_image_dataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qrcode_image_dataColKey, value);
    }

    /**
     * An empty link yields null. Otherwise the Realm returns a Coupon bound to the linked object
     * key; unlike qr_codes, this result is not cached in the proxy.
     */
    @Override
    public Coupon realmGet$coupon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.couponColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Coupon.class, proxyState.getRow$realm().getLink(columnInfo.couponColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the setter applies the default-value flag and the excluded-field list.
     * createOrUpdateUsingJsonObject adds "coupon" to that list when the JSON has the key, so the
     * value read from JSON later is the one that sticks.
     */
    @Override
    public void realmSet$coupon(Coupon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left alone here because the caller sets it explicitly once
            // construction has finished.
            if (proxyState.getExcludeFields$realm().contains("coupon")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged coupon has no row to link to, so it is first copied in with
                    // copyToRealmOrUpdate. The link then points at the managed copy, not at the
                    // caller's object.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            final Row row$realm = proxyState.getRow$realm();

            if (value == null) {
                row$realm.nullifyLink(columnInfo.couponColKey);
            } else {
                // checkValidObject runs before the cast to RealmObjectProxy; the object key read
                // through that cast is what gets stored in the link column.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.couponColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, an unmanaged coupon is not copied in as it is above. It goes
        // straight to checkValidObject, so callers should pass a managed Coupon or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.couponColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.couponColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * On the first call, the row's OsList is wrapped in a RealmList and stored. Later calls return
     * that same instance, which stays backed by the stored list.
     */
    @Override
    public RealmList<QrCodeItem> realmGet$qr_codes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (qr_codesRealmList != null) {
            return qr_codesRealmList;
        } else {
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.qr_codesColKey);
        qr_codesRealmList = new RealmList<QrCodeItem>(QrCodeItem.class, osList, proxyState.getRealm$realm());
        return qr_codesRealmList;
        }
    }

    /**
     * During construction, after the default and exclusion checks, an unmanaged list is rebuilt so
     * that every non-null item is managed. Both phases then write the list to the row in the same
     * way.
     */
    @Override
    public void realmSet$qr_codes(RealmList<QrCodeItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("qr_codes")) {
                return;
            }
            // A new list replaces value, so the caller's unmanaged list is not altered.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QrCodeItem> original = value;
                value = new RealmList<QrCodeItem>();
                for (QrCodeItem item : original) {
                    // Null entries and items that are already managed are kept as given. Only
                    // unmanaged items are copied in with copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        QrCodeItem realmItem = realm.copyToRealm(item);
                        value.add(realmItem);
                    }
                }
            }
        }

        // Both phases continue from here. A list passed after construction is used as it is, so
        // each of its items must pass checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.qr_codesColKey);
        // With equal sizes, links are overwritten slot by slot with setRow: a 3-item value over a
        // stored 3-item list makes three setRow calls and no removals. Any other size, or a null
        // value, takes the else branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QrCodeItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QrCodeItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects, with seven persisted properties in the same order as
     * the ScanToOpenItemColumnInfo lookups. Only id is flagged as primary key, and no property is
     * flagged as required, so every scalar column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ScanToOpenItem", false, 7, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // Plain nullable string column with no index.
        builder.addPersistedProperty(NO_ALIAS, "code", RealmFieldType.STRING, false, false, false);
        // Declared INTEGER; the accessors above store it as long and expose it as Integer.
        builder.addPersistedProperty(NO_ALIAS, "peripheral_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "qr_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "qrcode_image_data", RealmFieldType.STRING, false, false, false);
        // Link properties give their target class by its internal name, so they depend on the
        // Coupon and QrCodeItem tables in the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "coupon", RealmFieldType.OBJECT, "Coupon");
        builder.addPersistedLinkProperty(NO_ALIAS, "qr_codes", RealmFieldType.LIST, "QrCodeItem");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, not a new copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from the schema of an opened Realm; its keys are what every accessor in
     * this class relies on.
     */
    public static ScanToOpenItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScanToOpenItemColumnInfo(schemaInfo);
    }

    /**
     * Gives the same internal name as INTERNAL_CLASS_NAME and the class name passed to the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "ScanToOpenItem";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ScanToOpenItem";
    }

    /**
     * With update set, an existing row whose key matches the JSON id is wrapped without defaults.
     * Otherwise, or when no row matches, a new object is created with that id. Fields are then set
     * only for keys present in the JSON: a missing key leaves the field as it is, and an explicit
     * null clears it. Nested coupon and qr_codes values go through the other proxies with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static ScanToOpenItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two link fields that can be excluded: coupon and qr_codes.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ScanToOpenItem.class);
            ScanToOpenItemColumnInfo columnInfo = (ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is missing. So with update set and no id
            // key, the lookup searches for a row whose key is null, and if such a row exists it is
            // updated without the exception below being thrown.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context gets acceptDefaultValue false, so constructor defaults cannot
                // overwrite the row that was found. The finally block clears the context even if
                // construction throws, so later objects on this thread do not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScanToOpenItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Links present in the JSON are excluded from constructor defaults at creation, because
        // they are set explicitly below.
        if (obj == null) {
            if (json.has("coupon")) {
                excludeFields.add("coupon");
            }
            if (json.has("qr_codes")) {
                excludeFields.add("qr_codes");
            }
            // A JSON null id creates an object with a null key. A missing id reaches the exception
            // below.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy) realm.createObjectInternal(ScanToOpenItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy) realm.createObjectInternal(ScanToOpenItem.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The object is fully constructed by now, so each setter below writes straight to the row.
        final com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) obj;
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("peripheral_id")) {
            if (json.isNull("peripheral_id")) {
                objProxy.realmSet$peripheral_id(null);
            } else {
                // getInt converts the JSON number to int, so 7 results in
                // realmSet$peripheral_id(7). A value that cannot be read as a number throws
                // JSONException.
                objProxy.realmSet$peripheral_id((int) json.getInt("peripheral_id"));
            }
        }
        if (json.has("qr_code")) {
            if (json.isNull("qr_code")) {
                objProxy.realmSet$qr_code(null);
            } else {
                objProxy.realmSet$qr_code((String) json.getString("qr_code"));
            }
        }
        if (json.has("qrcode_image_data")) {
            if (json.isNull("qrcode_image_data")) {
                objProxy.realmSet$qrcode_image_data(null);
            } else {
                objProxy.realmSet$qrcode_image_data((String) json.getString("qrcode_image_data"));
            }
        }
        if (json.has("coupon")) {
            if (json.isNull("coupon")) {
                objProxy.realmSet$coupon(null);
            } else {
                // The nested coupon is created or updated by the Coupon proxy with the same update
                // flag. Because it comes back managed, the setter can link it directly.
                Coupon couponObj = com_torrevio_steel_network_models_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coupon"), update);
                objProxy.realmSet$coupon(couponObj);
            }
        }
        if (json.has("qr_codes")) {
            if (json.isNull("qr_codes")) {
                objProxy.realmSet$qr_codes(null);
            } else {
                // Existing links are removed before items are appended, so the stored list ends up
                // holding exactly the array's items in order; an empty array leaves it empty.
                objProxy.realmGet$qr_codes().clear();
                JSONArray array = json.getJSONArray("qr_codes");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not an object.
                    JSONObject item = array.getJSONObject(i);
                    QrCodeItem qr_codesItem = com_torrevio_steel_network_models_QrCodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$qr_codes().add(qr_codesItem);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ScanToOpenItem, then copies it in with
     * copyToRealmOrUpdate, so a row with the same id is updated rather than duplicated. Unknown
     * names are skipped, and nested coupon and qr_codes items are read from the same reader by the
     * other proxies. A missing id is detected only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static ScanToOpenItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. It is cast to the proxy interface so its realmSet$
        // and realmGet$ methods can be called.
        final ScanToOpenItem obj = new ScanToOpenItem();
        final com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The next token is peeked first because nextString rejects a JSON null; a null is
                // consumed with skipValue and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null id as well, so {"id": null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("peripheral_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the value cannot be read as an
                    // int.
                    objProxy.realmSet$peripheral_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_id(null);
                }
            } else if (name.equals("qr_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qr_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qr_code(null);
                }
            } else if (name.equals("qrcode_image_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrcode_image_data((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrcode_image_data(null);
                }
            } else if (name.equals("coupon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coupon(null);
                } else {
                    // The Coupon proxy consumes the nested object from this reader, leaving the
                    // reader at the next name of this object.
                    Coupon couponObj = com_torrevio_steel_network_models_CouponRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coupon(couponObj);
                }
            } else if (name.equals("qr_codes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$qr_codes(null);
                } else {
                    // A fresh list is installed before reading, so array items are appended to it
                    // and an empty array results in an empty list.
                    objProxy.realmSet$qr_codes(new RealmList<QrCodeItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        QrCodeItem item = com_torrevio_steel_network_models_QrCodeItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$qr_codes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names are skipped together with their entire value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Runs after endObject, so the reader is already past this object when the exception is
        // thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy, not the unmanaged object built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is filled with acceptDefaultValue false
     * and no excluded fields, the proxy is constructed, and the context is cleared again.
     */
    static com_torrevio_steel_network_models_ScanToOpenItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ScanToOpenItem.class), false, Collections.<String>emptyList());
        io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy obj = new io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live managed object from a Realm with the same path is returned as it is; one whose Realm
     * runs on another thread is rejected. Frozen objects and unmanaged ones continue. A cached
     * copy is reused; otherwise, with update set, a row with the same id is updated, and in every
     * other case a new row is copied in.
     */
    public static ScanToOpenItem copyOrUpdate(Realm realm, ScanToOpenItemColumnInfo columnInfo, ScanToOpenItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies already made in this call tree, so
        // objects referenced more than once, or in a cycle, resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScanToOpenItem) cachedRealmObject;
        }

        com_torrevio_steel_network_models_ScanToOpenItemRealmProxy realmObject = null;
        // canUpdate starts as the update flag and drops to false when no row has the id.
        // update=true with an unknown id therefore takes the copy path, and update=true is still
        // passed on to the nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ScanToOpenItem.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$id();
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
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_ScanToOpenItemRealmProxy();
                    // Cached before update runs, so nested objects that point back to this one
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row that was found; copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the five scalar values to a new row through OsObjectBuilder with the given flags,
     * wraps the row in a proxy and caches it, and only then copies the coupon link and the
     * qr_codes list.
     */
    public static ScanToOpenItem copy(Realm realm, ScanToOpenItemColumnInfo columnInfo, ScanToOpenItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScanToOpenItem) cachedRealmObject;
        }

        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) newObject;
        Table table = realm.getTable(ScanToOpenItem.class);

        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addInteger(columnInfo.peripheral_idColKey, realmObjectSource.realmGet$peripheral_id());
        builder.addString(columnInfo.qr_codeColKey, realmObjectSource.realmGet$qr_code());
        builder.addString(columnInfo.qrcode_image_dataColKey, realmObjectSource.realmGet$qrcode_image_data());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null coupon clears the link, and a cached copy is reused. Otherwise the coupon is
        // copied or updated through the Coupon proxy. Each branch hands the finished proxy a
        // managed object or null, which is what its setter requires after construction.
        Coupon couponObj = realmObjectSource.realmGet$coupon();
        if (couponObj == null) {
            realmObjectCopy.realmSet$coupon(null);
        } else {
            Coupon cachecoupon = (Coupon) cache.get(couponObj);
            if (cachecoupon != null) {
                realmObjectCopy.realmSet$coupon(cachecoupon);
            } else {
                com_torrevio_steel_network_models_CouponRealmProxy.CouponColumnInfo couponColumnInfo = (com_torrevio_steel_network_models_CouponRealmProxy.CouponColumnInfo) realm.getSchema().getColumnInfo(Coupon.class);
                Coupon realmcoupon = com_torrevio_steel_network_models_CouponRealmProxy.copyOrUpdate(realm, couponColumnInfo, couponObj, update, cache, flags);
                realmObjectCopy.realmSet$coupon(realmcoupon);
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise every item is resolved
        // through the cache or the QrCodeItem proxy and appended in order.
        RealmList<QrCodeItem> qr_codesList = realmObjectSource.realmGet$qr_codes();
        if (qr_codesList != null) {
            RealmList<QrCodeItem> qr_codesRealmList = realmObjectCopy.realmGet$qr_codes();
            // The list is cleared first, so it holds only the source items once the loop has run.
            qr_codesRealmList.clear();
            for (int i = 0; i < qr_codesList.size(); i++) {
                QrCodeItem qr_codesItem = qr_codesList.get(i);
                QrCodeItem cacheqr_codes = (QrCodeItem) cache.get(qr_codesItem);
                if (cacheqr_codes != null) {
                    qr_codesRealmList.add(cacheqr_codes);
                } else {
                    qr_codesRealmList.add(com_torrevio_steel_network_models_QrCodeItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_QrCodeItemRealmProxy.QrCodeItemColumnInfo) realm.getSchema().getColumnInfo(QrCodeItem.class), qr_codesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row key, without creating proxies. A
     * live managed object in the same Realm just returns its own key. An id that already exists
     * raises a duplicate key error. Null scalars are skipped, so those cells keep whatever the new
     * row started with. Linked objects are inserted recursively unless the cache already maps them
     * to a key.
     */
    public static long insert(Realm realm, ScanToOpenItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScanToOpenItem.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenItemColumnInfo columnInfo = (ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set; the remaining columns are filled
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites a row; insertOrUpdate is the variant that reuses an existing
            // key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before any links are written, so a cycle back to this object reuses this key
        // instead of inserting again and hitting the duplicate check.
        cache.put(object, rowIndex);
        String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$peripheral_id();
        if (realmGet$peripheral_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
        }
        String realmGet$qr_code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_code();
        if (realmGet$qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, realmGet$qr_code, false);
        }
        String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qrcode_image_data();
        if (realmGet$qrcode_image_data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
        }

        Coupon couponObj = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$coupon();
        if (couponObj != null) {
            // The cache is checked first, so a coupon shared by several objects is inserted once
            // and each of them links to the same key.
            Long cachecoupon = cache.get(couponObj);
            if (cachecoupon == null) {
                cachecoupon = com_torrevio_steel_network_models_CouponRealmProxy.insert(realm, couponObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.couponColKey, rowIndex, cachecoupon, false);
        }

        RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_codes();
        if (qr_codesList != null) {
            // Links are appended to the new row's list in source order; an item already in the
            // cache reuses its key.
            OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
            for (QrCodeItem qr_codesItem : qr_codesList) {
                Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                if (cacheItemIndexqr_codes == null) {
                    cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, qr_codesItem, cache);
                }
                qr_codesOsList.addRow(cacheItemIndexqr_codes);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object, sharing the table, column info and cache
     * across the batch, and returns nothing. Objects already in the cache are skipped entirely,
     * and live managed objects in the same Realm only have their key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScanToOpenItem.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenItemColumnInfo columnInfo = (ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class);
        long pkColumnKey = columnInfo.idColKey;
        ScanToOpenItem object = null;
        while (objects.hasNext()) {
            object = (ScanToOpenItem) objects.next();
            // Objects inserted earlier in this batch, or reached as links of another object, are
            // in the cache already and are not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
                }
                Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$peripheral_id();
                if (realmGet$peripheral_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
                }
                String realmGet$qr_code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_code();
                if (realmGet$qr_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, realmGet$qr_code, false);
                }
                String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qrcode_image_data();
                if (realmGet$qrcode_image_data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
                }

                Coupon couponObj = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$coupon();
                if (couponObj != null) {
                    Long cachecoupon = cache.get(couponObj);
                    if (cachecoupon == null) {
                        cachecoupon = com_torrevio_steel_network_models_CouponRealmProxy.insert(realm, couponObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.couponColKey, rowIndex, cachecoupon, false);
                }

                RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_codes();
                if (qr_codesList != null) {
                    OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
                    for (QrCodeItem qr_codesItem : qr_codesList) {
                        Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                        if (cacheItemIndexqr_codes == null) {
                            cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, qr_codesItem, cache);
                        }
                        qr_codesOsList.addRow(cacheItemIndexqr_codes);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of raising an error, and
     * every field is written. Null scalars clear their cells and a null coupon clears the link, so
     * a null code over a stored "A" leaves the cell null. Linked objects go through insertOrUpdate
     * of their own proxies.
     */
    public static long insertOrUpdate(Realm realm, ScanToOpenItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScanToOpenItem.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenItemColumnInfo columnInfo = (ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links, as in insert, so cycles resolve to this row key.
        cache.put(object, rowIndex);
        String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$peripheral_id();
        if (realmGet$peripheral_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, false);
        }
        String realmGet$qr_code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_code();
        if (realmGet$qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, realmGet$qr_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, false);
        }
        String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qrcode_image_data();
        if (realmGet$qrcode_image_data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, false);
        }

        Coupon couponObj = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$coupon();
        if (couponObj != null) {
            Long cachecoupon = cache.get(couponObj);
            if (cachecoupon == null) {
                cachecoupon = com_torrevio_steel_network_models_CouponRealmProxy.insertOrUpdate(realm, couponObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.couponColKey, rowIndex, cachecoupon, false);
        } else {
            // With no coupon, any existing link on a reused row is removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.couponColKey, rowIndex);
        }

        // The OsList is opened on the row first so that its current size can be compared with the
        // source list.
        OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
        RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_codes();
        if (qr_codesList != null && qr_codesList.size() == qr_codesOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the receiver list.
            int objects = qr_codesList.size();
            for (int i = 0; i < objects; i++) {
                QrCodeItem qr_codesItem = qr_codesList.get(i);
                Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                if (cacheItemIndexqr_codes == null) {
                    cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                }
                qr_codesOsList.setRow(i, cacheItemIndexqr_codes);
            }
        } else {
            // removeAll also runs when the source list is null, so a null list leaves the stored
            // list empty.
            qr_codesOsList.removeAll();
            if (qr_codesList != null) {
                for (QrCodeItem qr_codesItem : qr_codesList) {
                    Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                    if (cacheItemIndexqr_codes == null) {
                        cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                    }
                    qr_codesOsList.addRow(cacheItemIndexqr_codes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each object, sharing the table, column info and
     * cache. Objects already in the cache are skipped, and live managed objects in the same Realm
     * only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScanToOpenItem.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenItemColumnInfo columnInfo = (ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class);
        long pkColumnKey = columnInfo.idColKey;
        ScanToOpenItem object = null;
        while (objects.hasNext()) {
            object = (ScanToOpenItem) objects.next();
            // Skipping cached objects keeps an object that appears twice in the iterator, or was
            // already written as a link, from being rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
                }
                Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$peripheral_id();
                if (realmGet$peripheral_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, false);
                }
                String realmGet$qr_code = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_code();
                if (realmGet$qr_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, realmGet$qr_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qr_codeColKey, rowIndex, false);
                }
                String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qrcode_image_data();
                if (realmGet$qrcode_image_data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, false);
                }

                Coupon couponObj = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$coupon();
                if (couponObj != null) {
                    Long cachecoupon = cache.get(couponObj);
                    if (cachecoupon == null) {
                        cachecoupon = com_torrevio_steel_network_models_CouponRealmProxy.insertOrUpdate(realm, couponObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.couponColKey, rowIndex, cachecoupon, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.couponColKey, rowIndex);
                }

                OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
                RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) object).realmGet$qr_codes();
                // Same list handling as the single-object insertOrUpdate: slot-by-slot setRow for
                // equal sizes; otherwise removeAll followed by appends, which leaves the list
                // empty for a null source.
                if (qr_codesList != null && qr_codesList.size() == qr_codesOsList.size()) {
                    int objectsqr_codes = qr_codesList.size();
                    for (int i = 0; i < objectsqr_codes; i++) {
                        QrCodeItem qr_codesItem = qr_codesList.get(i);
                        Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                        if (cacheItemIndexqr_codes == null) {
                            cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                        }
                        qr_codesOsList.setRow(i, cacheItemIndexqr_codes);
                    }
                } else {
                    qr_codesOsList.removeAll();
                    if (qr_codesList != null) {
                        for (QrCodeItem qr_codesItem : qr_codesList) {
                            Long cacheItemIndexqr_codes = cache.get(qr_codesItem);
                            if (cacheItemIndexqr_codes == null) {
                                cacheItemIndexqr_codes = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                            }
                            qr_codesOsList.addRow(cacheItemIndexqr_codes);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth, where this object is depth 0;
     * past maxDepth, or for a null argument, the result is null. The cache records the shallowest
     * depth at which each managed object was copied. With maxDepth 1, the coupon and each
     * QrCodeItem are copied at depth 1, and their own links at depth 2 become null.
     */
    public static ScanToOpenItem createDetachedCopy(ScanToOpenItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth ends the recursion for nested objects; the caller stores the null
        // as an empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScanToOpenItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScanToOpenItem();
            // Cached before the fields are copied, so a cycle that leads back to this object
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same depth or deeper, the existing copy is already at least
                // as complete, so it is returned unchanged.
                return (ScanToOpenItem) cachedObject.object;
            }
            // Reached at a shallower depth, the same instance is filled again below so its links
            // can go one level further.
            unmanagedObject = (ScanToOpenItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface realmSource = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of code
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        // Deep copy of peripheral_id
        unmanagedCopy.realmSet$peripheral_id(realmSource.realmGet$peripheral_id());

        // Deep copy of qr_code
        unmanagedCopy.realmSet$qr_code(realmSource.realmGet$qr_code());

        // Deep copy of qrcode_image_data
        unmanagedCopy.realmSet$qrcode_image_data(realmSource.realmGet$qrcode_image_data());

        // Deep copy of coupon
        unmanagedCopy.realmSet$coupon(com_torrevio_steel_network_models_CouponRealmProxy.createDetachedCopy(realmSource.realmGet$coupon(), currentDepth + 1, maxDepth, cache));

        // Deep copy of qr_codes
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than left empty. The coupon, by contrast,
            // becomes null through the nested call returning null; with maxDepth 0 both links are
            // null and only the scalars are copied.
            unmanagedCopy.realmSet$qr_codes(null);
        } else {
            RealmList<QrCodeItem> managedqr_codesList = realmSource.realmGet$qr_codes();
            RealmList<QrCodeItem> unmanagedqr_codesList = new RealmList<QrCodeItem>();
            // The list is attached before it is filled; each item is a detached copy made at depth
            // currentDepth + 1.
            unmanagedCopy.realmSet$qr_codes(unmanagedqr_codesList);
            int nextDepth = currentDepth + 1;
            int size = managedqr_codesList.size();
            for (int i = 0; i < size; i++) {
                QrCodeItem item = com_torrevio_steel_network_models_QrCodeItemRealmProxy.createDetachedCopy(managedqr_codesList.get(i), nextDepth, maxDepth, cache);
                unmanagedqr_codesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row found by copyOrUpdate with every field of newObject,
     * collected in one OsObjectBuilder and written in a single step. The id written is the same
     * key that was used to find the row. The managed realmObject that was passed in is returned.
     */
    static ScanToOpenItem update(Realm realm, ScanToOpenItemColumnInfo columnInfo, ScanToOpenItem realmObject, ScanToOpenItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxyInterface) newObject;
        Table table = realm.getTable(ScanToOpenItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addInteger(columnInfo.peripheral_idColKey, realmObjectSource.realmGet$peripheral_id());
        builder.addString(columnInfo.qr_codeColKey, realmObjectSource.realmGet$qr_code());
        builder.addString(columnInfo.qrcode_image_dataColKey, realmObjectSource.realmGet$qrcode_image_data());

        Coupon couponObj = realmObjectSource.realmGet$coupon();
        if (couponObj == null) {
            // A null coupon in the source clears the link on the existing row.
            builder.addNull(columnInfo.couponColKey);
        } else {
            Coupon cachecoupon = (Coupon) cache.get(couponObj);
            if (cachecoupon != null) {
                builder.addObject(columnInfo.couponColKey, cachecoupon);
            } else {
                com_torrevio_steel_network_models_CouponRealmProxy.CouponColumnInfo couponColumnInfo = (com_torrevio_steel_network_models_CouponRealmProxy.CouponColumnInfo) realm.getSchema().getColumnInfo(Coupon.class);
                // true is passed on because this method is reached only on the update path, so
                // nested coupons are updated by key as well.
                Coupon realmcoupon = com_torrevio_steel_network_models_CouponRealmProxy.copyOrUpdate(realm, couponColumnInfo, couponObj, true, cache, flags);
                builder.addObject(columnInfo.couponColKey, realmcoupon);
            }
        }

        RealmList<QrCodeItem> qr_codesList = realmObjectSource.realmGet$qr_codes();
        if (qr_codesList != null) {
            RealmList<QrCodeItem> qr_codesManagedCopy = new RealmList<QrCodeItem>();
            for (int i = 0; i < qr_codesList.size(); i++) {
                QrCodeItem qr_codesItem = qr_codesList.get(i);
                QrCodeItem cacheqr_codes = (QrCodeItem) cache.get(qr_codesItem);
                if (cacheqr_codes != null) {
                    qr_codesManagedCopy.add(cacheqr_codes);
                } else {
                    com_torrevio_steel_network_models_QrCodeItemRealmProxy.QrCodeItemColumnInfo qr_codesColumnInfo = (com_torrevio_steel_network_models_QrCodeItemRealmProxy.QrCodeItemColumnInfo) realm.getSchema().getColumnInfo(QrCodeItem.class);
                    // Each uncached item is copied or updated through the QrCodeItem proxy, so the
                    // list given to the builder holds managed items in source order.
                    qr_codesManagedCopy.add(com_torrevio_steel_network_models_QrCodeItemRealmProxy.copyOrUpdate(realm, qr_codesColumnInfo, qr_codesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.qr_codesColKey, qr_codesManagedCopy);
        } else {
            // A null source list is stored as an empty list, which clears any existing links.
            builder.addObjectList(columnInfo.qr_codesColKey, new RealmList<QrCodeItem>());
        }

        // Applies all the collected values to the existing object; nothing is written to the row
        // before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid. Otherwise it lists each field;
     * the coupon is shown only as "Coupon" or "null", and qr_codes only by size, for example
     * "RealmList<QrCodeItem>[3]".
     */
    @Override
    public String toString() {
        // Checked first because the getters below read the row and would not work on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScanToOpenItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_id:");
        stringBuilder.append(realmGet$peripheral_id() != null ? realmGet$peripheral_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qr_code:");
        stringBuilder.append(realmGet$qr_code() != null ? realmGet$qr_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrcode_image_data:");
        stringBuilder.append(realmGet$qrcode_image_data() != null ? realmGet$qrcode_image_data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon:");
        stringBuilder.append(realmGet$coupon() != null ? "Coupon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qr_codes:");
        // Calls realmGet$qr_codes, which also creates and caches the list wrapper if it did not
        // exist yet.
        stringBuilder.append("RealmList<QrCodeItem>[").append(realmGet$qr_codes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set in realm$injectObjectContext; the static helpers read the Realm and
     * row key of other proxies through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17 and 31 multipliers, so
     * field values play no part. The frozen state and version that equals also checks are left
     * out, which still gives equal proxies equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its two halves; a key of 5 contributes 5,
        // since its upper half is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, frozen state, Realm
     * version, table name and object key. Stored field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        // Realm proxy object will always wrap a specific Realm and Row.
        // In that case we can determine equality purely be looking at the
        // identity of these values.
        if (this == o) return true;
        // getClass excludes the plain model class and any other type, even one holding the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;
        com_torrevio_steel_network_models_ScanToOpenItemRealmProxy aScanToOpenItem = (com_torrevio_steel_network_models_ScanToOpenItemRealmProxy)o;
        BaseRealm otherRealm = aScanToOpenItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row held by Realms at different versions are treated as
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScanToOpenItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The object key is what tells apart rows that are in the same table of the same Realm.
        if (proxyState.getRow$realm().getObjectKey() != aScanToOpenItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
