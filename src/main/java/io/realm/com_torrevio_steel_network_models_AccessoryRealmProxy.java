/*
 * Binds the Accessory model to one row of a Realm table: each realmGet$/realmSet$ accessor reads
 * or writes a column of that row through a ProxyState holding the owning Realm and Row, using
 * native column keys looked up once into AccessoryColumnInfo. Static helpers cover the other ways
 * objects enter or leave the database: describing the expected schema, building objects from a
 * JSONObject or a streamed JsonReader, copying unmanaged object graphs in (copyOrUpdate, copy,
 * update), bulk insert and insertOrUpdate that write through native table pointers, and detaching
 * managed objects into plain copies. A proxy works only after realm$injectObjectContext has read
 * the thread-local RealmObjectContext, so every creation site sets that context before calling the
 * constructor and clears it afterwards. Linked PeripheralRef, PeripheralTypeRef and
 * PeripheralGroupRef values are handed to their own proxy classes, with identity maps passed along
 * so an object reached twice is copied or inserted once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Accessory;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PeripheralTypeRef;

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
 * Extends Accessory so a managed instance can be returned wherever an Accessory is expected, while
 * its accessors go to the bound row; equals and hashCode are overridden so that identity means the
 * same row at the same Realm version rather than equal field values.
 */
public class com_torrevio_steel_network_models_AccessoryRealmProxy extends Accessory
    implements RealmObjectProxy, com_torrevio_steel_network_models_AccessoryRealmProxyInterface {

    /**
     * Maps each of the 17 persisted Accessory properties to the native column key used by every
     * read and write in this class; a key is only valid for the schema it was resolved from, so an
     * instance is built per schema and copied rather than shared when a mutable or immutable
     * variant is needed.
     */
    static final class AccessoryColumnInfo extends ColumnInfo {
        long idColKey;
        long peripheral_idColKey;
        long btcodeColKey;
        long peripheralColKey;
        long peripheral_typeColKey;
        long paired_peripheralsColKey;
        long paired_peripherals_btcodesColKey;
        long paired_groupsColKey;
        long owner_idColKey;
        long user_idColKey;
        long user_nameColKey;
        long user_surnameColKey;
        long insert_timeColKey;
        long edit_timeColKey;
        long install_timeColKey;
        long secret_codeColKey;
        long isBeingSavedColKey;

        /**
         * Resolves every key by looking up the property in the "Accessory" object schema; the Java
         * name and the stored name are the same for all 17 columns, and the 17 passed to super
         * matches the number of addColumnDetails calls, so adding a property means raising that
         * count as well.
         */
        AccessoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Accessory");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.peripheral_idColKey = addColumnDetails("peripheral_id", "peripheral_id", objectSchemaInfo);
            this.btcodeColKey = addColumnDetails("btcode", "btcode", objectSchemaInfo);
            this.peripheralColKey = addColumnDetails("peripheral", "peripheral", objectSchemaInfo);
            this.peripheral_typeColKey = addColumnDetails("peripheral_type", "peripheral_type", objectSchemaInfo);
            this.paired_peripheralsColKey = addColumnDetails("paired_peripherals", "paired_peripherals", objectSchemaInfo);
            this.paired_peripherals_btcodesColKey = addColumnDetails("paired_peripherals_btcodes", "paired_peripherals_btcodes", objectSchemaInfo);
            this.paired_groupsColKey = addColumnDetails("paired_groups", "paired_groups", objectSchemaInfo);
            this.owner_idColKey = addColumnDetails("owner_id", "owner_id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.user_nameColKey = addColumnDetails("user_name", "user_name", objectSchemaInfo);
            this.user_surnameColKey = addColumnDetails("user_surname", "user_surname", objectSchemaInfo);
            this.insert_timeColKey = addColumnDetails("insert_time", "insert_time", objectSchemaInfo);
            this.edit_timeColKey = addColumnDetails("edit_time", "edit_time", objectSchemaInfo);
            this.install_timeColKey = addColumnDetails("install_time", "install_time", objectSchemaInfo);
            this.secret_codeColKey = addColumnDetails("secret_code", "secret_code", objectSchemaInfo);
            this.isBeingSavedColKey = addColumnDetails("isBeingSaved", "isBeingSaved", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own name-to-column
         * details, and copy(src, this) then fills in the 17 typed keys.
         */
        AccessoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccessoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccessoryColumnInfo src = (AccessoryColumnInfo) rawSrc;
            final AccessoryColumnInfo dst = (AccessoryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.peripheral_idColKey = src.peripheral_idColKey;
            dst.btcodeColKey = src.btcodeColKey;
            dst.peripheralColKey = src.peripheralColKey;
            dst.peripheral_typeColKey = src.peripheral_typeColKey;
            dst.paired_peripheralsColKey = src.paired_peripheralsColKey;
            dst.paired_peripherals_btcodesColKey = src.paired_peripherals_btcodesColKey;
            dst.paired_groupsColKey = src.paired_groupsColKey;
            dst.owner_idColKey = src.owner_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.user_nameColKey = src.user_nameColKey;
            dst.user_surnameColKey = src.user_surnameColKey;
            dst.insert_timeColKey = src.insert_timeColKey;
            dst.edit_timeColKey = src.edit_timeColKey;
            dst.install_timeColKey = src.install_timeColKey;
            dst.secret_codeColKey = src.secret_codeColKey;
            dst.isBeingSavedColKey = src.isBeingSavedColKey;
        }
    }

    /**
     * Passed as the public alias for the class and for each property in
     * createExpectedObjectSchemaInfo, so the schema records no alias that differs from the stored
     * name.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo;
     * NO_ALIAS is a compile-time constant, so it is already set when this initialiser runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState are assigned only in realm$injectObjectContext; any accessor
     * called before that would fail on a null field.
     */
    private AccessoryColumnInfo columnInfo;
    private ProxyState<Accessory> proxyState;
    /**
     * Lazily created wrappers over the three list columns; the first realmGet$ call builds a
     * RealmList around the native OsList and later calls return the same wrapper, which stays live
     * because it reads the native list rather than a snapshot.
     */
    private RealmList<PeripheralRef> paired_peripheralsRealmList;
    private RealmList<String> paired_peripherals_btcodesRealmList;
    private RealmList<PeripheralGroupRef> paired_groupsRealmList;

    /**
     * Package-private so instances come only from this class's factories, each of which sets the
     * thread-local object context first; proxyState must already be non-null when this body runs,
     * and until setConstructionFinished is called every setter takes its under-construction
     * branch.
     */
    com_torrevio_steel_network_models_AccessoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccessoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Accessory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values set during construction are written; the
        // factories that wrap an existing row pass false so constructor defaults cannot overwrite
        // stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are the link and list fields whose construction-time values setters
        // must ignore, because the caller will fill them from JSON right after.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid runs before the row is touched, so a closed Realm or a call from the wrong
        // thread raises a Realm error instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // noop - we cannot update the primary key after model creation.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$peripheral_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.peripheral_idColKey);
    }

    @Override
    public void realmSet$peripheral_id(String value) {
        // During construction the value is written through the Table with the default flag set to
        // true, marking it as a default rather than a user edit; if the context says defaults are
        // not accepted, as when wrapping an existing row, the value is dropped so stored data
        // stays intact.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is stored as a real null in the nullable string column rather than
                // skipped, so an explicit null from the model clears the value.
                row.getTable().setNull(columnInfo.peripheral_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.peripheral_idColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the write goes through the Row, which fails unless the caller is
        // inside a write transaction on this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.peripheral_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.peripheral_idColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$btcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.btcodeColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public PeripheralRef realmGet$peripheral() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.peripheralColKey)) {
            return null;
        }
        return (PeripheralRef) proxyState.getRealm$realm().get(PeripheralRef.class, proxyState.getRow$realm().getLink(columnInfo.peripheralColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$peripheral(PeripheralRef value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import has listed this field, because that import will set the
            // link from the JSON right after the constructor finishes.
            if (proxyState.getExcludeFields$realm().contains("peripheral")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // nullifyLink clears the link column; it does not delete the previously linked
                // object, which stays in its own table.
                row.nullifyLink(columnInfo.peripheralColKey);
                return;
            }
            // The value is validated before its row key is read, so an object from another Realm
            // or an invalidated one cannot be linked by key.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.peripheralColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.peripheralColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the object key of the target row is stored; later reads rebuild a proxy from that
        // key.
        proxyState.getRow$realm().setLink(columnInfo.peripheralColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public PeripheralTypeRef realmGet$peripheral_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.peripheral_typeColKey)) {
            return null;
        }
        return (PeripheralTypeRef) proxyState.getRealm$realm().get(PeripheralTypeRef.class, proxyState.getRow$realm().getLink(columnInfo.peripheral_typeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$peripheral_type(PeripheralTypeRef value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peripheral_type")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.peripheral_typeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.peripheral_typeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.peripheral_typeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.peripheral_typeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<PeripheralRef> realmGet$paired_peripherals() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paired_peripheralsRealmList != null) {
            return paired_peripheralsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paired_peripheralsColKey);
            paired_peripheralsRealmList = new RealmList<PeripheralRef>(PeripheralRef.class, osList, proxyState.getRealm$realm());
            return paired_peripheralsRealmList;
        }
    }

    @Override
    public void realmSet$paired_peripherals(RealmList<PeripheralRef> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paired_peripherals")) {
                return;
            }
            if (value != null) {
                boolean isManaged = value.isManaged();
                if (!isManaged) {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<PeripheralRef> original = value;
                    value = new RealmList<>();
                    // Null items and already managed items are kept as they are; only unmanaged
                    // items are copied, so the order of the input list is preserved in the rebuilt
                    // list.
                    for (PeripheralRef item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            }
        }

        // Reached both after construction and at the end of the construction branch, so every path
        // writes the list through the same native OsList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paired_peripheralsColKey);
        // With equal sizes each slot is overwritten in place. Example: stored [A,B,C] and value
        // [C,A,B] give three setRow calls and no clear, so a value backed by this same row is
        // still readable while it is written; with sizes 3 and 2 the list is cleared and two rows
        // are added.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same
            // row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value clears the stored list and returns, so null and an empty list both
            // leave zero links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$paired_peripherals_btcodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paired_peripherals_btcodesRealmList != null) {
            return paired_peripherals_btcodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.paired_peripherals_btcodesColKey, RealmFieldType.STRING_LIST);
            paired_peripherals_btcodesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return paired_peripherals_btcodesRealmList;
        }
    }

    @Override
    public void realmSet$paired_peripherals_btcodes(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paired_peripherals_btcodes")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.paired_peripherals_btcodesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // A null element is stored as a null entry, so the stored list keeps the same length and
        // positions as the input.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<PeripheralGroupRef> realmGet$paired_groups() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paired_groupsRealmList != null) {
            return paired_groupsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paired_groupsColKey);
            paired_groupsRealmList = new RealmList<PeripheralGroupRef>(PeripheralGroupRef.class, osList, proxyState.getRealm$realm());
            return paired_groupsRealmList;
        }
    }

    @Override
    public void realmSet$paired_groups(RealmList<PeripheralGroupRef> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paired_groups")) {
                return;
            }
            if (value != null) {
                boolean isManaged = value.isManaged();
                if (!isManaged) {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<PeripheralGroupRef> original = value;
                    value = new RealmList<>();
                    for (PeripheralGroupRef item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paired_groupsColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same
            // row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$owner_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.owner_idColKey);
    }

    @Override
    public void realmSet$owner_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.owner_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.owner_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.owner_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.owner_idColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_nameColKey);
    }

    @Override
    public void realmSet$user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_nameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$user_surname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_surnameColKey);
    }

    @Override
    public void realmSet$user_surname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_surnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_surnameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_surnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_surnameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$insert_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.insert_timeColKey)) {
            return null;
        }
        // The primitive long is boxed into the Long return value, so a stored 0 comes back as 0,
        // not null.
        return (long) proxyState.getRow$realm().getLong(columnInfo.insert_timeColKey);
    }

    @Override
    public void realmSet$insert_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insert_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.insert_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insert_timeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.insert_timeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$edit_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.edit_timeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.edit_timeColKey);
    }

    @Override
    public void realmSet$edit_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.edit_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.edit_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.edit_timeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.edit_timeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$install_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.install_timeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.install_timeColKey);
    }

    @Override
    public void realmSet$install_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.install_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.install_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.install_timeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.install_timeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$secret_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secret_codeColKey);
    }

    @Override
    public void realmSet$secret_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secret_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.secret_codeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secret_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secret_codeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isBeingSaved() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBeingSavedColKey);
    }

    @Override
    public void realmSet$isBeingSaved(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBeingSavedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBeingSavedColKey, value);
    }

    /**
     * Describes the table layout this class expects; the 17 passed to the builder matches the
     * properties added below, in the same order as the column keys in AccessoryColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Accessory", false, 17, 0);
        // Arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // Every string and integer property except id is added as not primary, not indexed and not
        // required, which is why all their setters accept null.
        builder.addPersistedProperty(NO_ALIAS, "peripheral_id", RealmFieldType.STRING, false, false, false);
        // btcode is the only non-key string column marked as indexed.
        builder.addPersistedProperty(NO_ALIAS, "btcode", RealmFieldType.STRING, false, true, false);
        // Single links name their target class; a link property is nullable, matching the null
        // handling in the link setters.
        builder.addPersistedLinkProperty(NO_ALIAS, "peripheral", RealmFieldType.OBJECT, "PeripheralRef");
        builder.addPersistedLinkProperty(NO_ALIAS, "peripheral_type", RealmFieldType.OBJECT, "PeripheralTypeRef");
        // paired_peripherals and paired_groups are lists of links, read through getModelList;
        // paired_peripherals_btcodes below is a value list of strings read through getValueList.
        builder.addPersistedLinkProperty(NO_ALIAS, "paired_peripherals", RealmFieldType.LIST, "PeripheralRef");
        // The trailing false marks the string elements as not required, which is why null entries
        // may be stored in this list.
        builder.addPersistedValueListProperty(NO_ALIAS, "paired_peripherals_btcodes", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "paired_groups", RealmFieldType.LIST, "PeripheralGroupRef");
        builder.addPersistedProperty(NO_ALIAS, "owner_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "insert_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "edit_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "install_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "secret_code", RealmFieldType.STRING, false, false, false);
        // isBeingSaved is both indexed and required, so JSON input that sets it to null is
        // rejected rather than stored.
        builder.addPersistedProperty(NO_ALIAS, "isBeingSaved", RealmFieldType.BOOLEAN, false, true, true);
        return builder.build();
    }

    /**
     * Returns the single static schema built at class initialisation rather than rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; callers keep the result and pass it into
     * copyOrUpdate and copy.
     */
    public static AccessoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccessoryColumnInfo(schemaInfo);
    }

    /**
     * The stored class name, which matches the name used in the schema and the column lookup.
     */
    public static String getSimpleClassName() {
        return "Accessory";
    }

    /**
     * Exposes the same stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Accessory";
    }

    @SuppressWarnings("cast")
    public static Accessory createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Initial capacity 5 matches the five link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(5);
        Accessory obj = null;
        // Only the update path looks for an existing row; without it a duplicate id is left to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(Accessory.class);
            AccessoryColumnInfo columnInfo = (AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id is matched against a stored null primary key rather than treated as
            // missing.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // On a match the existing row is wrapped with defaults disabled, so the constructor
            // cannot overwrite stored fields before the JSON values are applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Accessory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_AccessoryRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is off or no row matched, so a new object is created here.
        if (obj == null) {
            // Link and list fields present in the JSON are excluded from constructor defaults, so
            // defaults cannot create objects that the JSON would replace at once.
            if (json.has("peripheral")) {
                excludeFields.add("peripheral");
            }
            if (json.has("peripheral_type")) {
                excludeFields.add("peripheral_type");
            }
            if (json.has("paired_peripherals")) {
                excludeFields.add("paired_peripherals");
            }
            if (json.has("paired_peripherals_btcodes")) {
                excludeFields.add("paired_peripherals_btcodes");
            }
            if (json.has("paired_groups")) {
                excludeFields.add("paired_groups");
            }
            // The id key must be present, though it may be null; the new row is created with that
            // primary key and the collected exclusions.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_network_models_AccessoryRealmProxy) realm.createObjectInternal(Accessory.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_AccessoryRealmProxy) realm.createObjectInternal(Accessory.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown only when a new object has to be created; on the update path a matched
                // row already supplied the key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_torrevio_steel_network_models_AccessoryRealmProxyInterface objProxy = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) obj;
        // Each scalar follows the same three cases: key absent leaves the field alone, JSON null
        // stores null, anything else is read with the JSON accessor for the column type.
        if (json.has("peripheral_id")) {
            if (json.isNull("peripheral_id")) {
                objProxy.realmSet$peripheral_id(null);
            } else {
                objProxy.realmSet$peripheral_id((String) json.getString("peripheral_id"));
            }
        }
        if (json.has("btcode")) {
            if (json.isNull("btcode")) {
                objProxy.realmSet$btcode(null);
            } else {
                objProxy.realmSet$btcode((String) json.getString("btcode"));
            }
        }
        if (json.has("peripheral")) {
            if (json.isNull("peripheral")) {
                objProxy.realmSet$peripheral(null);
            } else {
                // The nested object is built or updated by the PeripheralRef proxy with the same
                // update flag, then linked.
                PeripheralRef peripheralObj = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("peripheral"), update);
                objProxy.realmSet$peripheral(peripheralObj);
            }
        }
        if (json.has("peripheral_type")) {
            if (json.isNull("peripheral_type")) {
                objProxy.realmSet$peripheral_type(null);
            } else {
                PeripheralTypeRef peripheral_typeObj = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("peripheral_type"), update);
                objProxy.realmSet$peripheral_type(peripheral_typeObj);
            }
        }
        // Unlike a scalar, a present list replaces the stored one: it is cleared and each array
        // element is built through the PeripheralRef proxy and appended in array order.
        if (json.has("paired_peripherals")) {
            if (json.isNull("paired_peripherals")) {
                objProxy.realmSet$paired_peripherals(null);
            } else {
                // The getter returns the live list, so clear and add go straight to the database;
                // the array order becomes the list order.
                objProxy.realmGet$paired_peripherals().clear();
                JSONArray array = json.getJSONArray("paired_peripherals");
                for (int i = 0; i < array.length(); i++) {
                    PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$paired_peripherals().add(item);
                }
            }
        }
        // The string list is handed to ProxyUtils together with its JSON key and the update flag,
        // so present, null and absent keys are handled there rather than here.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$paired_peripherals_btcodes(), json, "paired_peripherals_btcodes", update);
        // Same clear-and-append handling as paired_peripherals, building each element through the
        // PeripheralGroupRef proxy.
        if (json.has("paired_groups")) {
            if (json.isNull("paired_groups")) {
                objProxy.realmSet$paired_groups(null);
            } else {
                objProxy.realmGet$paired_groups().clear();
                JSONArray array = json.getJSONArray("paired_groups");
                for (int i = 0; i < array.length(); i++) {
                    PeripheralGroupRef item = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$paired_groups().add(item);
                }
            }
        }
        if (json.has("owner_id")) {
            if (json.isNull("owner_id")) {
                objProxy.realmSet$owner_id(null);
            } else {
                objProxy.realmSet$owner_id((String) json.getString("owner_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("user_name")) {
            if (json.isNull("user_name")) {
                objProxy.realmSet$user_name(null);
            } else {
                objProxy.realmSet$user_name((String) json.getString("user_name"));
            }
        }
        if (json.has("user_surname")) {
            if (json.isNull("user_surname")) {
                objProxy.realmSet$user_surname(null);
            } else {
                objProxy.realmSet$user_surname((String) json.getString("user_surname"));
            }
        }
        if (json.has("insert_time")) {
            if (json.isNull("insert_time")) {
                objProxy.realmSet$insert_time(null);
            } else {
                // getLong reads the JSON number as a long before it is boxed for the nullable
                // setter.
                objProxy.realmSet$insert_time((long) json.getLong("insert_time"));
            }
        }
        if (json.has("edit_time")) {
            if (json.isNull("edit_time")) {
                objProxy.realmSet$edit_time(null);
            } else {
                objProxy.realmSet$edit_time((long) json.getLong("edit_time"));
            }
        }
        if (json.has("install_time")) {
            if (json.isNull("install_time")) {
                objProxy.realmSet$install_time(null);
            } else {
                objProxy.realmSet$install_time((long) json.getLong("install_time"));
            }
        }
        if (json.has("secret_code")) {
            if (json.isNull("secret_code")) {
                objProxy.realmSet$secret_code(null);
            } else {
                objProxy.realmSet$secret_code((String) json.getString("secret_code"));
            }
        }
        // A JSON null for the required boolean is rejected with an exception instead of being
        // stored; an absent key leaves the value unchanged.
        if (json.has("isBeingSaved")) {
            if (json.isNull("isBeingSaved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingSaved' to null.");
            } else {
                objProxy.realmSet$isBeingSaved((boolean) json.getBoolean("isBeingSaved"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Accessory createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object starts unmanaged, so the setters below act on the plain model until
        // copyToRealmOrUpdate saves it.
        Accessory obj = new Accessory();
        final com_torrevio_steel_network_models_AccessoryRealmProxyInterface objProxy = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) obj;
        // Tracks whether the id key appeared at all; a null id still counts as found.
        boolean foundPrimaryKey = false;
        // The reader must be positioned at the start of an object; beginObject and the later
        // endObject consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the next token without consuming it; in the null case skipValue
                // consumes the null so the reader moves to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("peripheral_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$peripheral_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_id(null);
                }
            } else if (name.equals("btcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btcode(null);
                }
            } else if (name.equals("peripheral")) {
                // A non-null value is handed to the PeripheralRef proxy, which reads the nested
                // object from the same reader position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral(null);
                } else {
                    PeripheralRef peripheralObj = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$peripheral(peripheralObj);
                }
            } else if (name.equals("peripheral_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_type(null);
                } else {
                    PeripheralTypeRef peripheral_typeObj = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$peripheral_type(peripheral_typeObj);
                }
            } else if (name.equals("paired_peripherals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paired_peripherals(null);
                } else {
                    // A fresh empty list is set first, then each array element is read by the
                    // PeripheralRef proxy and appended, so the array order is kept.
                    objProxy.realmSet$paired_peripherals(new RealmList<PeripheralRef>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paired_peripherals().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paired_peripherals_btcodes")) {
                // The string list is read in full by ProxyUtils, which also takes care of a null
                // token for this key.
                objProxy.realmSet$paired_peripherals_btcodes(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("paired_groups")) {
                // Same null and array handling as paired_peripherals, reading elements through the
                // PeripheralGroupRef proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paired_groups(null);
                } else {
                    objProxy.realmSet$paired_groups(new RealmList<PeripheralGroupRef>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PeripheralGroupRef item = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paired_groups().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("owner_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$owner_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$owner_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_name(null);
                }
            } else if (name.equals("user_surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_surname(null);
                }
            } else if (name.equals("insert_time")) {
                // nextLong reads the number token as a long before it is boxed for the nullable
                // setter.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insert_time((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insert_time(null);
                }
            } else if (name.equals("edit_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$edit_time((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$edit_time(null);
                }
            } else if (name.equals("install_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$install_time((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$install_time(null);
                }
            } else if (name.equals("secret_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secret_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secret_code(null);
                }
            } else if (name.equals("isBeingSaved")) {
                // The required boolean accepts only a boolean token; a null is consumed first, so
                // the reader is consistent, and then rejected.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isBeingSaved((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingSaved' to null.");
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the id check, so the reader is left after this object
        // even when the check fails.
        reader.endObject();
        // Checked only after the whole object is read, because the id may appear after other keys.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The save goes through copyOrUpdate with update set, so linked objects read above are
        // upserted as well.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with defaults disabled and no exclusions, so building the
     * proxy never writes to the row.
     */
    static com_torrevio_steel_network_models_AccessoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Accessory.class), false, Collections.<String>emptyList());
        com_torrevio_steel_network_models_AccessoryRealmProxy obj = new com_torrevio_steel_network_models_AccessoryRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for saving an unmanaged graph: a live proxy already in a Realm at this path is
     * returned unchanged; otherwise, with update set, an existing row with the same id is
     * overwritten through update, and in every other case a new object is created through copy.
     */
    public static Accessory copyOrUpdate(Realm realm, AccessoryColumnInfo columnInfo, Accessory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and fall through to be copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects owned by a Realm instance on another thread are rejected rather than
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this database, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache maps source objects to the proxies already made for them in this
        // operation, so an object reached twice in the graph is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Accessory) cachedRealmObject;
        }
        Accessory realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no stored row has this id,
        // which sends the object down the copy path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Accessory.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The id is read from the source through the proxy interface, so plain models and
            // proxies from other Realms are handled alike.
            String value = ((com_torrevio_steel_network_models_AccessoryRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // Example: update=true and id "x" not stored → canUpdate false → copy is called with
            // update still true, so linked children of "x" are upserted even though "x" itself is
            // new.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_AccessoryRealmProxy();
                    // The wrapped row is cached before update runs, so a cycle leading back to
                    // this object reuses it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the existing row in place; copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newValue: scalar columns and the string list are gathered in an
     * OsObjectBuilder and written in one step, then links and link lists are filled through cached
     * or recursively copied objects.
     */
    public static Accessory copy(Realm realm, AccessoryColumnInfo columnInfo, Accessory newValue, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated here because copy can also be reached from a linked object's
        // copy path without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newValue);
        if (cachedRealmObject != null) {
            return (Accessory) cachedRealmObject;
        }
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface parentProxy = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newValue;
        Table table = realm.getTable(Accessory.class);
        // The import flags are passed to the builder, so they shape how the batched values are
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, parentProxy.realmGet$id());
        builder.addString((long)columnInfo.peripheral_idColKey, (String)parentProxy.realmGet$peripheral_id());
        builder.addString(columnInfo.btcodeColKey, parentProxy.realmGet$btcode());
        // The string list goes into the builder with the scalars because its elements are values
        // rather than links.
        builder.addStringList(columnInfo.paired_peripherals_btcodesColKey, parentProxy.realmGet$paired_peripherals_btcodes());
        builder.addString((long)columnInfo.owner_idColKey, (String)parentProxy.realmGet$owner_id());
        builder.addString((long)columnInfo.user_idColKey, (String)parentProxy.realmGet$user_id());
        builder.addString((long)columnInfo.user_nameColKey, (String)parentProxy.realmGet$user_name());
        builder.addString((long)columnInfo.user_surnameColKey, (String)parentProxy.realmGet$user_surname());
        builder.addInteger((long)columnInfo.insert_timeColKey, (Long)parentProxy.realmGet$insert_time());
        builder.addInteger((long)columnInfo.edit_timeColKey, (Long)parentProxy.realmGet$edit_time());
        builder.addInteger((long)columnInfo.install_timeColKey, (Long)parentProxy.realmGet$install_time());
        builder.addString(columnInfo.secret_codeColKey, parentProxy.realmGet$secret_code());
        builder.addBoolean(columnInfo.isBeingSavedColKey, parentProxy.realmGet$isBeingSaved());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_torrevio_steel_network_models_AccessoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before links are set lets a linked object that points back at this Accessory
        // find the new copy instead of copying newValue again.
        cache.put(newValue, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PeripheralRef peripheralObj = ((com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newValue).realmGet$peripheral();
        // A null link is written as null explicitly, overriding anything the builder may have set.
        if (peripheralObj == null) {
            realmObjectCopy.realmSet$peripheral(null);
        } else {
            // A linked object already copied in this operation is reused by identity.
            PeripheralRef cacheperipheral = (PeripheralRef) cache.get(peripheralObj);
            if (cacheperipheral != null) {
                realmObjectCopy.realmSet$peripheral(cacheperipheral);
            } else {
                // Otherwise the PeripheralRef proxy copies or updates it with the same update flag
                // and cache, which also records it for later references.
                realmObjectCopy.realmSet$peripheral(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralObj, update, cache, flags));
            }
        }
        PeripheralTypeRef peripheral_typeObj = ((com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newValue).realmGet$peripheral_type();
        if (peripheral_typeObj == null) {
            realmObjectCopy.realmSet$peripheral_type(null);
        } else {
            PeripheralTypeRef cacheperipheral_type = (PeripheralTypeRef) cache.get(peripheral_typeObj);
            if (cacheperipheral_type != null) {
                realmObjectCopy.realmSet$peripheral_type(cacheperipheral_type);
            } else {
                realmObjectCopy.realmSet$peripheral_type(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class), peripheral_typeObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched; a non-null one replaces it item
        // by item.
        RealmList<PeripheralRef> paired_peripheralsList = ((com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newValue).realmGet$paired_peripherals();
        if (paired_peripheralsList != null) {
            RealmList<PeripheralRef> paired_peripheralsRealmList = realmObjectCopy.realmGet$paired_peripherals();
            // The list is cleared before filling, so the new row holds exactly the source items in
            // source order.
            paired_peripheralsRealmList.clear();
            for (int i = 0; i < paired_peripheralsList.size(); i++) {
                PeripheralRef paired_peripheralsItem = paired_peripheralsList.get(i);
                PeripheralRef cachepaired_peripherals = (PeripheralRef) cache.get(paired_peripheralsItem);
                if (cachepaired_peripherals != null) {
                    paired_peripheralsRealmList.add(cachepaired_peripherals);
                } else {
                    // Each uncached item is copied or updated by the PeripheralRef proxy and then
                    // appended, so its position matches the source list.
                    paired_peripheralsRealmList.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), paired_peripheralsItem, update, cache, flags));
                }
            }
        }

        // Same handling as paired_peripherals, using the PeripheralGroupRef proxy for uncached
        // items.
        RealmList<PeripheralGroupRef> paired_groupsList = ((com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newValue).realmGet$paired_groups();
        if (paired_groupsList != null) {
            RealmList<PeripheralGroupRef> paired_groupsRealmList = realmObjectCopy.realmGet$paired_groups();
            paired_groupsRealmList.clear();
            for (int i = 0; i < paired_groupsList.size(); i++) {
                PeripheralGroupRef paired_groupsItem = paired_groupsList.get(i);
                PeripheralGroupRef cachepaired_groups = (PeripheralGroupRef) cache.get(paired_groupsItem);
                if (cachepaired_groups != null) {
                    paired_groupsRealmList.add(cachepaired_groups);
                } else {
                    paired_groupsRealmList.add(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.PeripheralGroupRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroupRef.class), paired_groupsItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy, not the unmanaged source.
        return realmObjectCopy;
    }

    /**
     * Inserts one object without building proxies and returns its object key; a live proxy already
     * in a Realm at this path returns its own key and nothing is written. A stored row with the
     * same id raises a duplicate-primary-key error.
     */
    public static long insert(Realm realm, Accessory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Accessory.class);
        long tableNativePtr = table.getNativePtr();
        AccessoryColumnInfo columnInfo = (AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class);
        // All writes below use the raw native table pointer and column keys, so no proxy or
        // RealmList is created for this object.
        long pkColumnKey = columnInfo.idColKey;
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface accessoryInterface = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) object;
        String primaryKeyValue = accessoryInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is looked up as a null primary key, the same as in the JSON paths.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites: an existing id raises the duplicate-key exception instead
            // of being updated.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written, so a linked object that points back here
        // gets this key instead of a second insert.
        cache.put(object, rowIndex);
        String realmGet$peripheral_id = accessoryInterface.realmGet$peripheral_id();
        // Null scalars are skipped, leaving the freshly created row's column empty.
        if (realmGet$peripheral_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
        }
        String realmGet$btcode = accessoryInterface.realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        }

        // For a link the target's key comes from the cache or from a recursive insert by the
        // PeripheralRef proxy, and only that key is stored.
        PeripheralRef peripheralObj = accessoryInterface.realmGet$peripheral();
        if (peripheralObj != null) {
            Long cacheFieldperipheral = cache.get(peripheralObj);
            if (cacheFieldperipheral == null) {
                cacheFieldperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheFieldperipheral, false);
        }

        PeripheralTypeRef peripheral_typeObj = accessoryInterface.realmGet$peripheral_type();
        if (peripheral_typeObj != null) {
            Long cacheFieldperipheral_type = cache.get(peripheral_typeObj);
            if (cacheFieldperipheral_type == null) {
                cacheFieldperipheral_type = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insert(realm, peripheral_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex, cacheFieldperipheral_type, false);
        }

        RealmList<PeripheralRef> paired_peripheralsList = accessoryInterface.realmGet$paired_peripherals();
        if (paired_peripheralsList != null) {
            // The OsList is opened on the new row, so items are appended to an empty list in
            // source order.
            OsList paired_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripheralsColKey);
            for (PeripheralRef paired_peripheralsItem : paired_peripheralsList) {
                Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                if (cacheItemIndexpaired_peripherals == null) {
                    cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, paired_peripheralsItem, cache);
                }
                paired_peripheralsOsList.addRow(cacheItemIndexpaired_peripherals);
            }
        }

        // Null string elements are kept as null entries so positions match the source.
        RealmList<String> paired_peripherals_btcodesList = accessoryInterface.realmGet$paired_peripherals_btcodes();
        if (paired_peripherals_btcodesList != null) {
            OsList paired_peripherals_btcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripherals_btcodesColKey);
            for (String paired_peripherals_btcodesItem : paired_peripherals_btcodesList) {
                if (paired_peripherals_btcodesItem == null) {
                    paired_peripherals_btcodesOsList.addNull();
                } else {
                    paired_peripherals_btcodesOsList.addString(paired_peripherals_btcodesItem);
                }
            }
        }

        RealmList<PeripheralGroupRef> paired_groupsList = accessoryInterface.realmGet$paired_groups();
        if (paired_groupsList != null) {
            OsList paired_groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_groupsColKey);
            for (PeripheralGroupRef paired_groupsItem : paired_groupsList) {
                Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                if (cacheItemIndexpaired_groups == null) {
                    cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, paired_groupsItem, cache);
                }
                paired_groupsOsList.addRow(cacheItemIndexpaired_groups);
            }
        }

        String realmGet$owner_id = accessoryInterface.realmGet$owner_id();
        if (realmGet$owner_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.owner_idColKey, rowIndex, realmGet$owner_id, false);
        }
        String realmGet$user_id = accessoryInterface.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$user_name = accessoryInterface.realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        }
        String realmGet$user_surname = accessoryInterface.realmGet$user_surname();
        if (realmGet$user_surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
        }
        Long realmGet$insert_time = accessoryInterface.realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
        }
        Long realmGet$edit_time = accessoryInterface.realmGet$edit_time();
        if (realmGet$edit_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, realmGet$edit_time, false);
        }
        Long realmGet$install_time = accessoryInterface.realmGet$install_time();
        if (realmGet$install_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.install_timeColKey, rowIndex, realmGet$install_time, false);
        }
        String realmGet$secret_code = accessoryInterface.realmGet$secret_code();
        if (realmGet$secret_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, realmGet$secret_code, false);
        }
        // The required boolean is always written, since a primitive has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, accessoryInterface.realmGet$isBeingSaved(), false);
        // The returned value is the object key of the new row, the same value cached for this
        // object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column keys are looked up once for the whole
     * iterator, and each object is written with the same rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Accessory.class);
        long tableNativePtr = table.getNativePtr();
        AccessoryColumnInfo columnInfo = (AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class);
        long pkColumnKey = columnInfo.idColKey;
        Accessory object = null;
        while (objects.hasNext()) {
            object = (Accessory) objects.next();
            // Objects already in the cache, from earlier in this iterator or from a recursive
            // insert, are skipped rather than inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy already in this Realm only has its key recorded, so objects
                    // linking to it reuse the stored row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_torrevio_steel_network_models_AccessoryRealmProxyInterface accessoryInterface = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) object;
                String primaryKeyValue = accessoryInterface.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate id stops the whole batch with an exception; rows written earlier
                    // in the loop are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links for the same cycle reason as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$peripheral_id = accessoryInterface.realmGet$peripheral_id();
                if (realmGet$peripheral_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
                }
                String realmGet$btcode = accessoryInterface.realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                }

                PeripheralRef peripheralObj = accessoryInterface.realmGet$peripheral();
                if (peripheralObj != null) {
                    Long cacheFieldperipheral = cache.get(peripheralObj);
                    if (cacheFieldperipheral == null) {
                        cacheFieldperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheFieldperipheral, false);
                }

                PeripheralTypeRef peripheral_typeObj = accessoryInterface.realmGet$peripheral_type();
                if (peripheral_typeObj != null) {
                    Long cacheFieldperipheral_type = cache.get(peripheral_typeObj);
                    if (cacheFieldperipheral_type == null) {
                        cacheFieldperipheral_type = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insert(realm, peripheral_typeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex, cacheFieldperipheral_type, false);
                }

                RealmList<PeripheralRef> paired_peripheralsList = accessoryInterface.realmGet$paired_peripherals();
                if (paired_peripheralsList != null) {
                    OsList paired_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripheralsColKey);
                    for (PeripheralRef paired_peripheralsItem : paired_peripheralsList) {
                        Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                        if (cacheItemIndexpaired_peripherals == null) {
                            cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, paired_peripheralsItem, cache);
                        }
                        paired_peripheralsOsList.addRow(cacheItemIndexpaired_peripherals);
                    }
                }

                RealmList<String> paired_peripherals_btcodesList = accessoryInterface.realmGet$paired_peripherals_btcodes();
                if (paired_peripherals_btcodesList != null) {
                    OsList paired_peripherals_btcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripherals_btcodesColKey);
                    for (String paired_peripherals_btcodesItem : paired_peripherals_btcodesList) {
                        if (paired_peripherals_btcodesItem == null) {
                            paired_peripherals_btcodesOsList.addNull();
                        } else {
                            paired_peripherals_btcodesOsList.addString(paired_peripherals_btcodesItem);
                        }
                    }
                }

                RealmList<PeripheralGroupRef> paired_groupsList = accessoryInterface.realmGet$paired_groups();
                if (paired_groupsList != null) {
                    OsList paired_groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_groupsColKey);
                    for (PeripheralGroupRef paired_groupsItem : paired_groupsList) {
                        Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                        if (cacheItemIndexpaired_groups == null) {
                            cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, paired_groupsItem, cache);
                        }
                        paired_groupsOsList.addRow(cacheItemIndexpaired_groups);
                    }
                }

                String realmGet$owner_id = accessoryInterface.realmGet$owner_id();
                if (realmGet$owner_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.owner_idColKey, rowIndex, realmGet$owner_id, false);
                }
                String realmGet$user_id = accessoryInterface.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                }
                String realmGet$user_name = accessoryInterface.realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
                }
                String realmGet$user_surname = accessoryInterface.realmGet$user_surname();
                if (realmGet$user_surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
                }
                Long realmGet$insert_time = accessoryInterface.realmGet$insert_time();
                if (realmGet$insert_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
                }
                Long realmGet$edit_time = accessoryInterface.realmGet$edit_time();
                if (realmGet$edit_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, realmGet$edit_time, false);
                }
                Long realmGet$install_time = accessoryInterface.realmGet$install_time();
                if (realmGet$install_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.install_timeColKey, rowIndex, realmGet$install_time, false);
                }
                String realmGet$secret_code = accessoryInterface.realmGet$secret_code();
                if (realmGet$secret_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, realmGet$secret_code, false);
                }
                // Written for every inserted object, as in the single-object insert.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, accessoryInterface.realmGet$isBeingSaved(), false);
            }
        }
    }

    /**
     * Inserts or overwrites one object by id without building proxies and returns its object key;
     * unlike insert, an existing row is reused, and every column is written, including nulls, so
     * values left over from the stored row are cleared.
     */
    public static long insertOrUpdate(Realm realm, Accessory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Accessory.class);
        long tableNativePtr = table.getNativePtr();
        AccessoryColumnInfo columnInfo = (AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class);
        long pkColumnKey = columnInfo.idColKey;
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface accessoryInterface = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) object;
        String primaryKeyValue = accessoryInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate error here: a found row is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links so cyclic references resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$peripheral_id = accessoryInterface.realmGet$peripheral_id();
        if (realmGet$peripheral_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
        } else {
            // An explicit null write is needed because the row may be an existing one with an old
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, false);
        }
        String realmGet$btcode = accessoryInterface.realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
        }

        PeripheralRef peripheralObj = accessoryInterface.realmGet$peripheral();
        if (peripheralObj != null) {
            Long cacheFieldperipheral = cache.get(peripheralObj);
            if (cacheFieldperipheral == null) {
                cacheFieldperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheFieldperipheral, false);
        } else {
            // A null link clears any link the existing row held; the old target object is not
            // deleted.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex);
        }

        PeripheralTypeRef peripheral_typeObj = accessoryInterface.realmGet$peripheral_type();
        if (peripheral_typeObj != null) {
            Long cacheFieldperipheral_type = cache.get(peripheral_typeObj);
            if (cacheFieldperipheral_type == null) {
                cacheFieldperipheral_type = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insertOrUpdate(realm, peripheral_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex, cacheFieldperipheral_type, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex);
        }

        // Opened before reading the source list, so the stored length can be compared with the
        // source length.
        OsList paired_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripheralsColKey);
        RealmList<PeripheralRef> paired_peripheralsList = accessoryInterface.realmGet$paired_peripherals();
        // Equal lengths take the in-place path. Example: stored [A,B] and source [B,A] give
        // setRow(0,B) and setRow(1,A), so a source list backed by this very row is not emptied
        // before it is read.
        if (paired_peripheralsList != null && paired_peripheralsList.size() == paired_peripheralsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = paired_peripheralsList.size();
            for (int i = 0; i < objects; i++) {
                PeripheralRef paired_peripheralsItem = paired_peripheralsList.get(i);
                Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                if (cacheItemIndexpaired_peripherals == null) {
                    cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, paired_peripheralsItem, cache);
                }
                paired_peripheralsOsList.setRow(i, cacheItemIndexpaired_peripherals);
            }
        } else {
            // Different lengths, or a null source, clear the stored links; a null source leaves
            // the list empty.
            paired_peripheralsOsList.removeAll();
            if (paired_peripheralsList != null) {
                for (PeripheralRef paired_peripheralsItem : paired_peripheralsList) {
                    Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                    if (cacheItemIndexpaired_peripherals == null) {
                        cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, paired_peripheralsItem, cache);
                    }
                    paired_peripheralsOsList.addRow(cacheItemIndexpaired_peripherals);
                }
            }
        }

        // The string list has no in-place path; it is always cleared and rebuilt.
        OsList paired_peripherals_btcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripherals_btcodesColKey);
        // Clearing happens before the null check, so a null source list leaves zero strings
        // stored.
        paired_peripherals_btcodesOsList.removeAll();
        RealmList<String> paired_peripherals_btcodesList = accessoryInterface.realmGet$paired_peripherals_btcodes();
        if (paired_peripherals_btcodesList != null) {
            for (String paired_peripherals_btcodesItem : paired_peripherals_btcodesList) {
                if (paired_peripherals_btcodesItem == null) {
                    paired_peripherals_btcodesOsList.addNull();
                } else {
                    paired_peripherals_btcodesOsList.addString(paired_peripherals_btcodesItem);
                }
            }
        }

        // Same in-place versus clear-and-append rule as paired_peripherals, using the
        // PeripheralGroupRef proxy for uncached items.
        OsList paired_groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_groupsColKey);
        RealmList<PeripheralGroupRef> paired_groupsList = accessoryInterface.realmGet$paired_groups();
        if (paired_groupsList != null && paired_groupsList.size() == paired_groupsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = paired_groupsList.size();
            for (int i = 0; i < objects; i++) {
                PeripheralGroupRef paired_groupsItem = paired_groupsList.get(i);
                Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                if (cacheItemIndexpaired_groups == null) {
                    cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, paired_groupsItem, cache);
                }
                paired_groupsOsList.setRow(i, cacheItemIndexpaired_groups);
            }
        } else {
            paired_groupsOsList.removeAll();
            if (paired_groupsList != null) {
                for (PeripheralGroupRef paired_groupsItem : paired_groupsList) {
                    Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                    if (cacheItemIndexpaired_groups == null) {
                        cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, paired_groupsItem, cache);
                    }
                    paired_groupsOsList.addRow(cacheItemIndexpaired_groups);
                }
            }
        }

        String realmGet$owner_id = accessoryInterface.realmGet$owner_id();
        if (realmGet$owner_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.owner_idColKey, rowIndex, realmGet$owner_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.owner_idColKey, rowIndex, false);
        }
        String realmGet$user_id = accessoryInterface.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$user_name = accessoryInterface.realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
        }
        String realmGet$user_surname = accessoryInterface.realmGet$user_surname();
        if (realmGet$user_surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, false);
        }
        Long realmGet$insert_time = accessoryInterface.realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
        }
        Long realmGet$edit_time = accessoryInterface.realmGet$edit_time();
        if (realmGet$edit_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, realmGet$edit_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, false);
        }
        Long realmGet$install_time = accessoryInterface.realmGet$install_time();
        if (realmGet$install_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.install_timeColKey, rowIndex, realmGet$install_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.install_timeColKey, rowIndex, false);
        }
        String realmGet$secret_code = accessoryInterface.realmGet$secret_code();
        if (realmGet$secret_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, realmGet$secret_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, false);
        }
        // The boolean is written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, accessoryInterface.realmGet$isBeingSaved(), false);
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table and column lookups done once and each object handled
     * by the same overwrite rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Accessory.class);
        long tableNativePtr = table.getNativePtr();
        AccessoryColumnInfo columnInfo = (AccessoryColumnInfo) realm.getSchema().getColumnInfo(Accessory.class);
        long pkColumnKey = columnInfo.idColKey;
        Accessory object = null;
        while (objects.hasNext()) {
            object = (Accessory) objects.next();
            // Objects already cached are skipped, so each source object is written at most once
            // per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_torrevio_steel_network_models_AccessoryRealmProxyInterface accessoryInterface = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) object;
                String primaryKeyValue = accessoryInterface.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A stored row with this id is reused and every column below overwrites it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before links, so cycles back to this object reuse this row.
                cache.put(object, rowIndex);
                String realmGet$peripheral_id = accessoryInterface.realmGet$peripheral_id();
                if (realmGet$peripheral_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, realmGet$peripheral_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, rowIndex, false);
                }
                String realmGet$btcode = accessoryInterface.realmGet$btcode();
                if (realmGet$btcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
                }

                PeripheralRef peripheralObj = accessoryInterface.realmGet$peripheral();
                if (peripheralObj != null) {
                    Long cacheFieldperipheral = cache.get(peripheralObj);
                    if (cacheFieldperipheral == null) {
                        cacheFieldperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheFieldperipheral, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex);
                }

                PeripheralTypeRef peripheral_typeObj = accessoryInterface.realmGet$peripheral_type();
                if (peripheral_typeObj != null) {
                    Long cacheFieldperipheral_type = cache.get(peripheral_typeObj);
                    if (cacheFieldperipheral_type == null) {
                        cacheFieldperipheral_type = com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.insertOrUpdate(realm, peripheral_typeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex, cacheFieldperipheral_type, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_typeColKey, rowIndex);
                }

                // The per-object list logic matches the single-object insertOrUpdate: in-place for
                // equal lengths, otherwise clear and append.
                OsList paired_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripheralsColKey);
                RealmList<PeripheralRef> paired_peripheralsList = accessoryInterface.realmGet$paired_peripherals();
                if (paired_peripheralsList != null && paired_peripheralsList.size() == paired_peripheralsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = paired_peripheralsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PeripheralRef paired_peripheralsItem = paired_peripheralsList.get(i);
                        Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                        if (cacheItemIndexpaired_peripherals == null) {
                            cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, paired_peripheralsItem, cache);
                        }
                        paired_peripheralsOsList.setRow(i, cacheItemIndexpaired_peripherals);
                    }
                } else {
                    paired_peripheralsOsList.removeAll();
                    if (paired_peripheralsList != null) {
                        for (PeripheralRef paired_peripheralsItem : paired_peripheralsList) {
                            Long cacheItemIndexpaired_peripherals = cache.get(paired_peripheralsItem);
                            if (cacheItemIndexpaired_peripherals == null) {
                                cacheItemIndexpaired_peripherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, paired_peripheralsItem, cache);
                            }
                            paired_peripheralsOsList.addRow(cacheItemIndexpaired_peripherals);
                        }
                    }
                }

                // Always cleared and rebuilt, so a null source list leaves the stored strings
                // empty.
                OsList paired_peripherals_btcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_peripherals_btcodesColKey);
                paired_peripherals_btcodesOsList.removeAll();
                RealmList<String> paired_peripherals_btcodesList = accessoryInterface.realmGet$paired_peripherals_btcodes();
                if (paired_peripherals_btcodesList != null) {
                    for (String paired_peripherals_btcodesItem : paired_peripherals_btcodesList) {
                        if (paired_peripherals_btcodesItem == null) {
                            paired_peripherals_btcodesOsList.addNull();
                        } else {
                            paired_peripherals_btcodesOsList.addString(paired_peripherals_btcodesItem);
                        }
                    }
                }

                OsList paired_groupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paired_groupsColKey);
                RealmList<PeripheralGroupRef> paired_groupsList = accessoryInterface.realmGet$paired_groups();
                if (paired_groupsList != null && paired_groupsList.size() == paired_groupsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = paired_groupsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PeripheralGroupRef paired_groupsItem = paired_groupsList.get(i);
                        Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                        if (cacheItemIndexpaired_groups == null) {
                            cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, paired_groupsItem, cache);
                        }
                        paired_groupsOsList.setRow(i, cacheItemIndexpaired_groups);
                    }
                } else {
                    paired_groupsOsList.removeAll();
                    if (paired_groupsList != null) {
                        for (PeripheralGroupRef paired_groupsItem : paired_groupsList) {
                            Long cacheItemIndexpaired_groups = cache.get(paired_groupsItem);
                            if (cacheItemIndexpaired_groups == null) {
                                cacheItemIndexpaired_groups = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, paired_groupsItem, cache);
                            }
                            paired_groupsOsList.addRow(cacheItemIndexpaired_groups);
                        }
                    }
                }

                String realmGet$owner_id = accessoryInterface.realmGet$owner_id();
                if (realmGet$owner_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.owner_idColKey, rowIndex, realmGet$owner_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.owner_idColKey, rowIndex, false);
                }
                String realmGet$user_id = accessoryInterface.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                String realmGet$user_name = accessoryInterface.realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
                }
                String realmGet$user_surname = accessoryInterface.realmGet$user_surname();
                if (realmGet$user_surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, realmGet$user_surname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_surnameColKey, rowIndex, false);
                }
                Long realmGet$insert_time = accessoryInterface.realmGet$insert_time();
                if (realmGet$insert_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, realmGet$insert_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
                }
                Long realmGet$edit_time = accessoryInterface.realmGet$edit_time();
                if (realmGet$edit_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, realmGet$edit_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, false);
                }
                Long realmGet$install_time = accessoryInterface.realmGet$install_time();
                if (realmGet$install_time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.install_timeColKey, rowIndex, realmGet$install_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.install_timeColKey, rowIndex, false);
                }
                String realmGet$secret_code = accessoryInterface.realmGet$secret_code();
                if (realmGet$secret_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, realmGet$secret_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secret_codeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, accessoryInterface.realmGet$isBeingSaved(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Accessory, following links up to maxDepth levels below
     * the starting depth; the cache maps each managed object to its copy and the smallest depth it
     * was reached at, so shared and cyclic objects are copied once.
     */
    public static Accessory createDetachedCopy(Accessory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the caller gets null, which is what the
        // linked fields of the deepest copies receive.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Identity lookup: the same managed object reached by two paths maps to one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Accessory unmanagedObject;
        // A new copy is cached before its fields are filled, so a cycle leading back here returns
        // this instance rather than recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new Accessory();
            // Register the copy in the cache before populating it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level: the existing copy already has at
                // least as much depth below it, so it is returned unchanged.
                return (Accessory)cachedObject.object;
            } else {
                // Reached at a shallower level than before: the same copy is filled again so its
                // links can reach further. Example: with maxDepth 3, an object first found at
                // depth 2 has lists copied down to depth 3; found again at depth 1, it is refilled
                // and its lists reach one level deeper.
                unmanagedObject = (Accessory)cachedObject.object;
                // Recording the smaller depth stops a later visit at the same or a greater depth
                // from refilling it again.
                cachedObject.minDepth = currentDepth;
            }
        }
        // Writes go through the unmanaged copy's accessors and reads through the managed source's,
        // both via the proxy interface.
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface realmSource = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of peripheral_id
        unmanagedCopy.realmSet$peripheral_id(realmSource.realmGet$peripheral_id());

        // Deep copy of btcode
        unmanagedCopy.realmSet$btcode(realmSource.realmGet$btcode());

        // Deep copy of peripheral
        unmanagedCopy.realmSet$peripheral(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral(), currentDepth + 1, maxDepth, cache));

        // Deep copy of peripheral_type
        unmanagedCopy.realmSet$peripheral_type(com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral_type(), currentDepth + 1, maxDepth, cache));

        // Deep copy of paired_peripherals
        if (currentDepth == maxDepth) {
            // At the last allowed level a link list is set to null rather than to an empty list,
            // marking that it was not copied.
            unmanagedCopy.realmSet$paired_peripherals(null);
        } else {
            // Each element is copied at the next depth and appended, so order is kept; an element
            // beyond the limit comes back as null and is appended as null.
            RealmList<PeripheralRef> managedpaired_peripheralsList = realmSource.realmGet$paired_peripherals();
            RealmList<PeripheralRef> unmanagedpaired_peripheralsList = new RealmList<PeripheralRef>();
            unmanagedCopy.realmSet$paired_peripherals(unmanagedpaired_peripheralsList);
            // Lists are one level deeper than this object, the same as single links.
            int nextDepth = currentDepth + 1;
            int size = managedpaired_peripheralsList.size();
            for (int i = 0; i < size; i++) {
                PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createDetachedCopy(managedpaired_peripheralsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaired_peripheralsList.add(item);
            }
        }

        // Deep copy of paired_peripherals_btcodes
        unmanagedCopy.realmSet$paired_peripherals_btcodes(new RealmList<java.lang.String>());
        // Strings are values, so the whole list is copied regardless of depth, into a new
        // unmanaged list.
        unmanagedCopy.realmGet$paired_peripherals_btcodes().addAll(realmSource.realmGet$paired_peripherals_btcodes());

        // Deep copy of paired_groups
        if (currentDepth == maxDepth) {
            // Same depth cut-off and element copying as paired_peripherals.
            unmanagedCopy.realmSet$paired_groups(null);
        } else {
            RealmList<PeripheralGroupRef> managedpaired_groupsList = realmSource.realmGet$paired_groups();
            RealmList<PeripheralGroupRef> unmanagedpaired_groupsList = new RealmList<PeripheralGroupRef>();
            unmanagedCopy.realmSet$paired_groups(unmanagedpaired_groupsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaired_groupsList.size();
            for (int i = 0; i < size; i++) {
                PeripheralGroupRef item = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createDetachedCopy(managedpaired_groupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaired_groupsList.add(item);
            }
        }

        // Deep copy of owner_id
        unmanagedCopy.realmSet$owner_id(realmSource.realmGet$owner_id());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of user_name
        unmanagedCopy.realmSet$user_name(realmSource.realmGet$user_name());

        // Deep copy of user_surname
        unmanagedCopy.realmSet$user_surname(realmSource.realmGet$user_surname());

        // Deep copy of insert_time
        unmanagedCopy.realmSet$insert_time(realmSource.realmGet$insert_time());

        // Deep copy of edit_time
        unmanagedCopy.realmSet$edit_time(realmSource.realmGet$edit_time());

        // Deep copy of install_time
        unmanagedCopy.realmSet$install_time(realmSource.realmGet$install_time());

        // Deep copy of secret_code
        unmanagedCopy.realmSet$secret_code(realmSource.realmGet$secret_code());

        // Deep copy of isBeingSaved
        unmanagedCopy.realmSet$isBeingSaved(realmSource.realmGet$isBeingSaved());

        // The returned copy is unmanaged and holds no reference to the Realm it came from.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Accessory with every field of newObject in one builder write
     * and returns that existing object; linked objects are copied or updated with update set to
     * true.
     */
    static Accessory update(Realm realm, AccessoryColumnInfo columnInfo, Accessory realmObject, Accessory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_AccessoryRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_AccessoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Accessory.class);
        // Collects the full new state, then updateExistingTopLevelObject applies it to the row
        // that has the same primary key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString((long)columnInfo.peripheral_idColKey, (String)realmObjectSource.realmGet$peripheral_id());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());

        PeripheralRef peripheralObj = realmObjectSource.realmGet$peripheral();
        if (peripheralObj == null) {
            // A null link is put into the builder as null, so the stored link is cleared.
            builder.addNull(columnInfo.peripheralColKey);
        } else {
            PeripheralRef cacheperipheral = (PeripheralRef) cache.get(peripheralObj);
            if (cacheperipheral != null) {
                builder.addObject(columnInfo.peripheralColKey, cacheperipheral);
            } else {
                // Linked objects not yet in the cache are upserted rather than copied, since this
                // whole path is an update.
                builder.addObject(columnInfo.peripheralColKey, com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralObj, true, cache, flags));
            }
        }

        PeripheralTypeRef peripheral_typeObj = realmObjectSource.realmGet$peripheral_type();
        if (peripheral_typeObj == null) {
            builder.addNull(columnInfo.peripheral_typeColKey);
        } else {
            PeripheralTypeRef cacheperipheral_type = (PeripheralTypeRef) cache.get(peripheral_typeObj);
            if (cacheperipheral_type != null) {
                builder.addObject(columnInfo.peripheral_typeColKey, cacheperipheral_type);
            } else {
                builder.addObject(columnInfo.peripheral_typeColKey, com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralTypeRefRealmProxy.PeripheralTypeRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralTypeRef.class), peripheral_typeObj, true, cache, flags));
            }
        }

        // A new unmanaged list of managed items is built, then handed to the builder, which
        // replaces the stored list with it.
        RealmList<PeripheralRef> paired_peripheralsList = realmObjectSource.realmGet$paired_peripherals();
        if (paired_peripheralsList != null) {
            RealmList<PeripheralRef> paired_peripheralsRealmList = new RealmList<PeripheralRef>();
            for (int i = 0; i < paired_peripheralsList.size(); i++) {
                PeripheralRef paired_peripheralsItem = paired_peripheralsList.get(i);
                PeripheralRef cachepaired_peripherals = (PeripheralRef) cache.get(paired_peripheralsItem);
                if (cachepaired_peripherals != null) {
                    paired_peripheralsRealmList.add(cachepaired_peripherals);
                } else {
                    paired_peripheralsRealmList.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), paired_peripheralsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paired_peripheralsColKey, paired_peripheralsRealmList);
        } else {
            // A null source list is written as an empty list, so the stored links are cleared
            // rather than kept.
            builder.addObjectList(columnInfo.paired_peripheralsColKey, new RealmList<PeripheralRef>());
        }
        // The string list is passed as is; the builder replaces the stored values.
        builder.addStringList(columnInfo.paired_peripherals_btcodesColKey, realmObjectSource.realmGet$paired_peripherals_btcodes());

        RealmList<PeripheralGroupRef> paired_groupsList = realmObjectSource.realmGet$paired_groups();
        if (paired_groupsList != null) {
            RealmList<PeripheralGroupRef> paired_groupsRealmList = new RealmList<PeripheralGroupRef>();
            for (int i = 0; i < paired_groupsList.size(); i++) {
                PeripheralGroupRef paired_groupsItem = paired_groupsList.get(i);
                PeripheralGroupRef cachepaired_groups = (PeripheralGroupRef) cache.get(paired_groupsItem);
                if (cachepaired_groups != null) {
                    paired_groupsRealmList.add(cachepaired_groups);
                } else {
                    paired_groupsRealmList.add(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.PeripheralGroupRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroupRef.class), paired_groupsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paired_groupsColKey, paired_groupsRealmList);
        } else {
            builder.addObjectList(columnInfo.paired_groupsColKey, new RealmList<PeripheralGroupRef>());
        }
        builder.addString((long)columnInfo.owner_idColKey, (String)realmObjectSource.realmGet$owner_id());
        builder.addString((long)columnInfo.user_idColKey, (String)realmObjectSource.realmGet$user_id());
        builder.addString((long)columnInfo.user_nameColKey, (String)realmObjectSource.realmGet$user_name());
        builder.addString((long)columnInfo.user_surnameColKey, (String)realmObjectSource.realmGet$user_surname());
        builder.addInteger((long)columnInfo.insert_timeColKey, (Long)realmObjectSource.realmGet$insert_time());
        builder.addInteger((long)columnInfo.edit_timeColKey, (Long)realmObjectSource.realmGet$edit_time());
        builder.addInteger((long)columnInfo.install_timeColKey, (Long)realmObjectSource.realmGet$install_time());
        builder.addString(columnInfo.secret_codeColKey, realmObjectSource.realmGet$secret_code());
        builder.addBoolean(columnInfo.isBeingSavedColKey, realmObjectSource.realmGet$isBeingSaved());
        // Writes everything collected above to the existing row in one step.
        builder.updateExistingTopLevelObject();
        // Returns the existing proxy, now holding the new values, so callers keep one instance per
        // row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one from a closed Realm yields a fixed string instead of throwing on
        // the first getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Accessory = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_id:");
        stringBuilder.append(realmGet$peripheral_id() != null ? realmGet$peripheral_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btcode:");
        stringBuilder.append(realmGet$btcode() != null ? realmGet$btcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral:");
        // Only the presence of the link is shown, not the linked object's content.
        stringBuilder.append(realmGet$peripheral() != null ? "PeripheralRef" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_type:");
        stringBuilder.append(realmGet$peripheral_type() != null ? "PeripheralTypeRef" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paired_peripherals:");
        // Reading the size builds the lazy list wrapper if it does not exist yet.
        stringBuilder.append("RealmList<PeripheralRef>[").append(realmGet$paired_peripherals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paired_peripherals_btcodes:");
        stringBuilder.append("RealmList<String>[").append(realmGet$paired_peripherals_btcodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paired_groups:");
        stringBuilder.append("RealmList<PeripheralGroupRef>[").append(realmGet$paired_groups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner_id:");
        stringBuilder.append(realmGet$owner_id() != null ? realmGet$owner_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_name:");
        stringBuilder.append(realmGet$user_name() != null ? realmGet$user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_surname:");
        stringBuilder.append(realmGet$user_surname() != null ? realmGet$user_surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{insert_time:");
        stringBuilder.append(realmGet$insert_time() != null ? realmGet$insert_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edit_time:");
        stringBuilder.append(realmGet$edit_time() != null ? realmGet$edit_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{install_time:");
        stringBuilder.append(realmGet$install_time() != null ? realmGet$install_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secret_code:");
        stringBuilder.append(realmGet$secret_code() != null ? realmGet$secret_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBeingSaved:");
        // The primitive boolean is appended directly; it cannot be null.
        stringBuilder.append(realmGet$isBeingSaved());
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination, adding one part at a time.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 4294967298 (0x100000002) shifted right
        // by 32 gives 1, XOR gives 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain Accessory with the same field values is
        // never equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_AccessoryRealmProxy otherAccessory = (com_torrevio_steel_network_models_AccessoryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherAccessory.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different file paths mean different databases, so rows cannot match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are kept unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions are unequal even for the same row,
        // which hashCode does not tell apart; such pairs only share a hash bucket.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
          return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAccessory.proxyState.getRow$realm().getTable().getName();
        // Checked as well as the key, since object keys are only unique within one table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row; matching path, version, table and key mean the same
        // stored object.
        if (proxyState.getRow$realm().getObjectKey() != otherAccessory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
