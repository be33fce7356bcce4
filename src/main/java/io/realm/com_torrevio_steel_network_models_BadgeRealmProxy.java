/*
 * Maps the Badge model onto a Realm table through a subclass of Badge whose getters and setters
 * read and write a database row instead of Java fields. BadgeColumnInfo looks up column keys once
 * per schema. Each accessor checks that the Realm is valid, then reads or writes the row through
 * those keys. Static helpers bring data in from JSON, from unmanaged objects or from iterators,
 * hand the four reference links to the matching Ref proxies, and share one identity cache per call
 * so that each source object maps to one row. createDetachedCopy goes the other way and builds
 * unmanaged Badge trees down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Badge;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;
import com.torrevio.steel.network.models.refs.PeripheralRef;
import com.torrevio.steel.network.models.refs.PrivilegeRef;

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

/**
 * Instances exist only bound to a row. newProxyInstance fills the thread-local object context, and
 * realm$injectObjectContext pulls the column info, Realm, row and flags from it during
 * construction. The overridden accessors never touch Badge's own fields, so the values live only
 * in the database and every read reflects the row's current contents.
 */
public class com_torrevio_steel_network_models_BadgeRealmProxy extends Badge
    implements RealmObjectProxy, com_torrevio_steel_network_models_BadgeRealmProxyInterface {

    /**
     * Holds the column key of each of the 15 Badge properties. Keys are looked up by name from the
     * schema, so they stay correct however the columns are laid out on disk. The copy methods let
     * the schema hand out snapshots that carry identical keys.
     */
    static final class BadgeColumnInfo extends ColumnInfo {
        /**
         * Column keys for the scalar properties. Every realmGet$ and realmSet$ call, and every
         * native write in insert and insertOrUpdate, passes one of these to address its column.
         */
        long idColKey;
        long products_lot_tagColKey;
        long unique_idColKey;
        long pin_codeColKey;
        long pin_code_idColKey;
        long privilege_idColKey;
        long serial_codeColKey;
        long qr_codeColKey;
        long writtenColKey;
        long insert_timeColKey;
        long edit_timeColKey;
        /**
         * Keys for the four link columns. privilege and previous_privilege both target
         * PrivilegeRef rows, peripheral targets PeripheralRef and peripheral_group targets
         * PeripheralGroupRef, as declared in createExpectedObjectSchemaInfo.
         */
        long privilegeColKey;
        long previous_privilegeColKey;
        long peripheralColKey;
        long peripheral_groupColKey;

        BadgeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 passed here matches the number of addColumnDetails calls below: eleven
            // scalars plus four links.
            super(15);
            // Every lookup is keyed on the class name "Badge", the same string returned by
            // getSimpleClassName and held by ClassNameHelper. Both names given to addColumnDetails
            // are identical for every property, so no field is stored under a different column
            // name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Badge");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.products_lot_tagColKey = addColumnDetails("products_lot_tag", "products_lot_tag", objectSchemaInfo);
            this.unique_idColKey = addColumnDetails("unique_id", "unique_id", objectSchemaInfo);
            this.pin_codeColKey = addColumnDetails("pin_code", "pin_code", objectSchemaInfo);
            this.pin_code_idColKey = addColumnDetails("pin_code_id", "pin_code_id", objectSchemaInfo);
            this.privilege_idColKey = addColumnDetails("privilege_id", "privilege_id", objectSchemaInfo);
            this.serial_codeColKey = addColumnDetails("serial_code", "serial_code", objectSchemaInfo);
            this.qr_codeColKey = addColumnDetails("qr_code", "qr_code", objectSchemaInfo);
            this.writtenColKey = addColumnDetails("written", "written", objectSchemaInfo);
            this.insert_timeColKey = addColumnDetails("insert_time", "insert_time", objectSchemaInfo);
            this.edit_timeColKey = addColumnDetails("edit_time", "edit_time", objectSchemaInfo);
            this.privilegeColKey = addColumnDetails("privilege", "privilege", objectSchemaInfo);
            this.previous_privilegeColKey = addColumnDetails("previous_privilege", "previous_privilege", objectSchemaInfo);
            this.peripheralColKey = addColumnDetails("peripheral", "peripheral", objectSchemaInfo);
            this.peripheral_groupColKey = addColumnDetails("peripheral_group", "peripheral_group", objectSchemaInfo);
        }

        BadgeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // super copies the shared bookkeeping, and this call then fills in the Badge-specific
            // keys, so a snapshot holds the same key for every column as its source.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new BadgeColumnInfo with the same keys and forwards the mutable flag to
            // ColumnInfo.
            return new BadgeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given the ColumnInfo of another model. Every
            // one of the 15 keys must be listed here; a key left out would stay at 0 in the copy
            // built by the copy constructor, because that is the default value of a long field.
            final BadgeColumnInfo src = (BadgeColumnInfo) rawSrc;
            final BadgeColumnInfo dst = (BadgeColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.products_lot_tagColKey = src.products_lot_tagColKey;
            dst.unique_idColKey = src.unique_idColKey;
            dst.pin_codeColKey = src.pin_codeColKey;
            dst.pin_code_idColKey = src.pin_code_idColKey;
            dst.privilege_idColKey = src.privilege_idColKey;
            dst.serial_codeColKey = src.serial_codeColKey;
            dst.qr_codeColKey = src.qr_codeColKey;
            dst.writtenColKey = src.writtenColKey;
            dst.insert_timeColKey = src.insert_timeColKey;
            dst.edit_timeColKey = src.edit_timeColKey;
            dst.privilegeColKey = src.privilegeColKey;
            dst.previous_privilegeColKey = src.previous_privilegeColKey;
            dst.peripheralColKey = src.peripheralColKey;
            dst.peripheral_groupColKey = src.peripheral_groupColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 15 persisted and 0 computed properties, matching the eleven
        // addPersistedProperty calls and the four addPersistedLinkProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Badge", false, 15, 0);
        // No scalar is declared as a primary key or as indexed. The final flag marks whether null
        // is refused, and only written sets it, which matches its int type and the null rejections
        // in both JSON readers.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "products_lot_tag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unique_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pin_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pin_code_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "privilege_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "serial_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "qr_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "written", RealmFieldType.INTEGER, false, false, true);
        // insert_time and edit_time are INTEGER columns that accept null, which is why their
        // accessors use Long and check isNull before reading.
        builder.addPersistedProperty("", "insert_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "edit_time", RealmFieldType.INTEGER, false, false, false);
        // A link property names its target class by its stored name, so a PrivilegeRef schema must
        // exist in the same Realm. The two PrivilegeRef links are independent columns and may
        // point at the same row or at different rows.
        builder.addPersistedLinkProperty("", "privilege", RealmFieldType.OBJECT, "PrivilegeRef");
        builder.addPersistedLinkProperty("", "previous_privilege", RealmFieldType.OBJECT, "PrivilegeRef");
        builder.addPersistedLinkProperty("", "peripheral", RealmFieldType.OBJECT, "PeripheralRef");
        builder.addPersistedLinkProperty("", "peripheral_group", RealmFieldType.OBJECT, "PeripheralGroupRef");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. From then on they are fixed for
     * the life of the proxy, and every accessor reads through them.
     */
    private BadgeColumnInfo columnInfo;
    private ProxyState<Badge> proxyState;

    /**
     * Relies on realm$injectObjectContext having already set proxyState, since proxyState is
     * dereferenced here. Once construction is marked finished, setters stop taking their
     * under-construction branch and start requiring a valid Realm.
     */
    com_torrevio_steel_network_models_BadgeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per instance. A second call finds proxyState set and returns, so the
        // context is never read again after newProxyInstance clears it.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must fill it on this same thread right before
        // it constructs the proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BadgeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Badge>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list decide what setters do while construction
        // is still in progress; see the under-construction branch of each realmSet$ method.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid runs first, so a read on a closed Realm or from the wrong thread fails with
        // an exception instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null column reads back as null, so an unset string field returns null rather than an
        // empty string.
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is still being constructed, any assignment is treated as a default
        // value. It is dropped entirely when accept-default is off; otherwise it is written with
        // the table-level setter, whose last argument flags it as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level form addresses the same cell as the row-level setters further
                // down, but it is used here because it carries the default-value flag.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // After construction, a write needs a valid Realm, and the row setter below also needs the
        // caller's write transaction to be open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$products_lot_tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.products_lot_tagColKey);
    }

    @Override
    public void realmSet$products_lot_tag(String value) {
        // Works exactly like realmSet$id except for the column. The same pattern repeats for every
        // String setter down to realmSet$qr_code.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.products_lot_tagColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.products_lot_tagColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.products_lot_tagColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.products_lot_tagColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$unique_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.unique_idColKey);
    }

    @Override
    public void realmSet$unique_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unique_idColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.unique_idColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unique_idColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.unique_idColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$pin_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pin_codeColKey);
    }

    @Override
    public void realmSet$pin_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pin_codeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.pin_codeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pin_codeColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.pin_codeColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$pin_code_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pin_code_idColKey);
    }

    @Override
    public void realmSet$pin_code_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pin_code_idColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.pin_code_idColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pin_code_idColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.pin_code_idColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$privilege_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.privilege_idColKey);
    }

    @Override
    public void realmSet$privilege_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privilege_idColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.privilege_idColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privilege_idColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.privilege_idColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$serial_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serial_codeColKey);
    }

    @Override
    public void realmSet$serial_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serial_codeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.serial_codeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serial_codeColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.serial_codeColKey, value);
            return;
        }
    }

    @Override
    public String realmGet$qr_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qr_codeColKey);
    }

    @Override
    public void realmSet$qr_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qr_codeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.qr_codeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qr_codeColKey);
            return;
        } else {
            proxyState.getRow$realm().setString(columnInfo.qr_codeColKey, value);
            return;
        }
    }

    @Override
    public int realmGet$written() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a 64-bit integer and narrowed to int. Values written through
        // realmSet$written always fit, since that setter takes an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.writtenColKey);
    }

    @Override
    public void realmSet$written(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // There is no null branch because the column refuses null and the parameter is a
            // primitive, so there is nothing to clear.
            row.getTable().setLong(columnInfo.writtenColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.writtenColKey, value);
    }

    @Override
    public Long realmGet$insert_time() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull must be checked first because getLong has no null result. Without this check, a
        // null insert_time would come back as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.insert_timeColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.insert_timeColKey);
    }

    @Override
    public void realmSet$insert_time(Long value) {
        // Construction handling is the same as in the String setters. A non-null Long is unboxed
        // into setLong, and null clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insert_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.insert_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insert_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.insert_timeColKey, value);
        }
    }

    @Override
    public Long realmGet$edit_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.edit_timeColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.edit_timeColKey);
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
            } else {
                row.getTable().setLong(columnInfo.edit_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.edit_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.edit_timeColKey, value);
        }
    }

    @Override
    public PrivilegeRef realmGet$privilege() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink turns an empty link into null. Otherwise the stored object key is resolved
        // into a PrivilegeRef bound to the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.privilegeColKey)) {
            return null;
        }
        // Passes false for accept-default and an empty exclude list, the same construction
        // settings newProxyInstance uses, so building the linked object never overwrites its
        // stored values.
        return proxyState.getRealm$realm().get(PrivilegeRef.class, proxyState.getRow$realm().getLink(columnInfo.privilegeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$privilege(PrivilegeRef value) {
        // The cast to Realm is needed for copyToRealm. It throws ClassCastException if the proxy's
        // Realm is some other BaseRealm subtype.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is skipped during construction.
            // createOrUpdateUsingJsonObject lists every link present in its JSON and sets those
            // links itself afterwards, so no default value is copied in first.
            if (!proxyState.getExcludeFields$realm().contains("privilege")) {
                // An unmanaged default value is copied into the Realm first, because a link can
                // only hold the key of an existing row.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.privilegeColKey);
                } else {
                    // checkValidObject rejects values that are not valid managed objects belonging
                    // to this proxy's Realm, so the stored key always refers to a row of the same
                    // file.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.privilegeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears only the reference. The linked PrivilegeRef row itself stays in the
        // Realm.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.privilegeColKey);
        } else {
            proxyState.checkValidObject(value);
            // After construction, unmanaged values are not copied and fail checkValidObject
            // instead, so callers must pass an object that this Realm already manages.
            proxyState.getRow$realm().setLink(columnInfo.privilegeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public PrivilegeRef realmGet$previous_privilege() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.previous_privilegeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PrivilegeRef.class, proxyState.getRow$realm().getLink(columnInfo.previous_privilegeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$previous_privilege(PrivilegeRef value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Follows the same rules as realmSet$privilege. The name checked in the exclude list
            // must match the string that createOrUpdateUsingJsonObject adds for this field.
            if (!proxyState.getExcludeFields$realm().contains("previous_privilege")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.previous_privilegeColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.previous_privilegeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.previous_privilegeColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.previous_privilegeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public PeripheralRef realmGet$peripheral() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.peripheralColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PeripheralRef.class, proxyState.getRow$realm().getLink(columnInfo.peripheralColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$peripheral(PeripheralRef value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("peripheral")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // This is the only one of the four link setters that uses copyToRealmOrUpdate
                    // for an unmanaged default value, so the copy goes through the update path for
                    // the PeripheralRef model.
                    value = realm.copyToRealmOrUpdate(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.peripheralColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.peripheralColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.peripheralColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.peripheralColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public PeripheralGroupRef realmGet$peripheral_group() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.peripheral_groupColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PeripheralGroupRef.class, proxyState.getRow$realm().getLink(columnInfo.peripheral_groupColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$peripheral_group(PeripheralGroupRef value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Follows the same construction rules as privilege, keyed on the name peripheral_group
            // in the exclude list.
            if (!proxyState.getExcludeFields$realm().contains("peripheral_group")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.peripheral_groupColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.peripheral_groupColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.peripheral_groupColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.peripheral_groupColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Called once per schema to look up the column keys that every accessor and every native
     * insert depends on.
     */
    public static BadgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BadgeColumnInfo(schemaInfo);
    }

    public static Badge createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link fields that can be listed.
        final List<String> excludeFields = new ArrayList<String>(4);
        // A link key present in the JSON is excluded even when its value is null, so the object is
        // never built with a default link that the JSON is about to replace.
        if (json.has("privilege")) {
            excludeFields.add("privilege");
        }
        if (json.has("previous_privilege")) {
            excludeFields.add("previous_privilege");
        }
        if (json.has("peripheral")) {
            excludeFields.add("peripheral");
        }
        if (json.has("peripheral_group")) {
            excludeFields.add("peripheral_group");
        }
        // Always creates a new row with default values accepted. The update flag is not applied to
        // this Badge row; it only reaches the nested reference readers below.
        Badge obj = realm.createObjectInternal(Badge.class, true, excludeFields);

        final com_torrevio_steel_network_models_BadgeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_BadgeRealmProxyInterface) obj;
        // A key missing from the JSON leaves the field at its construction default, while an
        // explicit null clears it. For example, {"id":null} stores null, but {} leaves id
        // untouched.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // Android's getString converts non-string values to text, so a numeric id such as
                // 42 is stored as "42".
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("products_lot_tag")) {
            if (json.isNull("products_lot_tag")) {
                objProxy.realmSet$products_lot_tag(null);
            } else {
                objProxy.realmSet$products_lot_tag((String) json.getString("products_lot_tag"));
            }
        }
        if (json.has("unique_id")) {
            if (json.isNull("unique_id")) {
                objProxy.realmSet$unique_id(null);
            } else {
                objProxy.realmSet$unique_id((String) json.getString("unique_id"));
            }
        }
        if (json.has("pin_code")) {
            if (json.isNull("pin_code")) {
                objProxy.realmSet$pin_code(null);
            } else {
                objProxy.realmSet$pin_code((String) json.getString("pin_code"));
            }
        }
        if (json.has("pin_code_id")) {
            if (json.isNull("pin_code_id")) {
                objProxy.realmSet$pin_code_id(null);
            } else {
                objProxy.realmSet$pin_code_id((String) json.getString("pin_code_id"));
            }
        }
        if (json.has("privilege_id")) {
            if (json.isNull("privilege_id")) {
                objProxy.realmSet$privilege_id(null);
            } else {
                objProxy.realmSet$privilege_id((String) json.getString("privilege_id"));
            }
        }
        if (json.has("serial_code")) {
            if (json.isNull("serial_code")) {
                objProxy.realmSet$serial_code(null);
            } else {
                objProxy.realmSet$serial_code((String) json.getString("serial_code"));
            }
        }
        if (json.has("qr_code")) {
            if (json.isNull("qr_code")) {
                objProxy.realmSet$qr_code(null);
            } else {
                objProxy.realmSet$qr_code((String) json.getString("qr_code"));
            }
        }
        if (json.has("written")) {
            if (json.isNull("written")) {
                // written refuses null, so an explicit null aborts the import with
                // IllegalArgumentException. The row created above is not removed here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'written' to null.");
            } else {
                // getInt accepts numbers and numeric strings. A value such as 3.9 is truncated to
                // 3, and a non-numeric value throws JSONException.
                objProxy.realmSet$written((int) json.getInt("written"));
            }
        }
        if (json.has("insert_time")) {
            if (json.isNull("insert_time")) {
                objProxy.realmSet$insert_time(null);
            } else {
                // getLong coerces in the same way, so the string "1500" is stored as 1500.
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
        if (json.has("privilege")) {
            if (json.isNull("privilege")) {
                objProxy.realmSet$privilege(null);
            } else {
                // The nested object is created or updated by the PrivilegeRef reader with the same
                // update flag, and the result is then linked. Because privilege was excluded
                // above, this is the only write to that link.
                PrivilegeRef privilegeObj = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("privilege"), update);
                objProxy.realmSet$privilege(privilegeObj);
            }
        }
        if (json.has("previous_privilege")) {
            if (json.isNull("previous_privilege")) {
                objProxy.realmSet$previous_privilege(null);
            } else {
                PrivilegeRef previous_privilegeObj = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("previous_privilege"), update);
                objProxy.realmSet$previous_privilege(previous_privilegeObj);
            }
        }
        if (json.has("peripheral")) {
            if (json.isNull("peripheral")) {
                objProxy.realmSet$peripheral(null);
            } else {
                PeripheralRef peripheralObj = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("peripheral"), update);
                objProxy.realmSet$peripheral(peripheralObj);
            }
        }
        if (json.has("peripheral_group")) {
            if (json.isNull("peripheral_group")) {
                objProxy.realmSet$peripheral_group(null);
            } else {
                PeripheralGroupRef peripheral_groupObj = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("peripheral_group"), update);
                objProxy.realmSet$peripheral_group(peripheral_groupObj);
            }
        }
        // The returned object is the managed proxy produced by createObjectInternal, with every
        // JSON value already applied.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Badge createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are first collected on a plain unmanaged Badge, so the Badge itself reaches the
        // Realm only at the copyToRealm call at the end; the nested readers may write earlier.
        Badge obj = new Badge();
        final com_torrevio_steel_network_models_BadgeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_BadgeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between a value and null without consuming the token. A null token
                // must still be skipped so that the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("products_lot_tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$products_lot_tag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$products_lot_tag(null);
                }
            } else if (name.equals("unique_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unique_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unique_id(null);
                }
            } else if (name.equals("pin_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pin_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pin_code(null);
                }
            } else if (name.equals("pin_code_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pin_code_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pin_code_id(null);
                }
            } else if (name.equals("privilege_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$privilege_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$privilege_id(null);
                }
            } else if (name.equals("serial_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serial_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serial_code(null);
                }
            } else if (name.equals("qr_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qr_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qr_code(null);
                }
            } else if (name.equals("written")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the value cannot be represented
                    // exactly as an int, for example 2.5.
                    objProxy.realmSet$written((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // Null for written is rejected after the token is skipped. The Badge itself
                    // has not been copied into the Realm at this point, because copyToRealm has
                    // not run.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'written' to null.");
                }
            } else if (name.equals("insert_time")) {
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
            } else if (name.equals("privilege")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privilege(null);
                } else {
                    // The nested object is read by the reference proxy's own stream reader, which
                    // consumes the whole nested JSON object, and the result is assigned to the
                    // unmanaged Badge.
                    PrivilegeRef privilegeObj = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$privilege(privilegeObj);
                }
            } else if (name.equals("previous_privilege")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previous_privilege(null);
                } else {
                    PrivilegeRef previous_privilegeObj = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$previous_privilege(previous_privilegeObj);
                }
            } else if (name.equals("peripheral")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral(null);
                } else {
                    PeripheralRef peripheralObj = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$peripheral(peripheralObj);
                }
            } else if (name.equals("peripheral_group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_group(null);
                } else {
                    PeripheralGroupRef peripheral_groupObj = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$peripheral_group(peripheral_groupObj);
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the collected values into a managed row and returns its proxy; the
        // unmanaged Badge is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a proxy for an existing row without writing anything. The thread-local context is
     * filled, the constructor reads it through realm$injectObjectContext, and the context is
     * cleared right afterwards so the next construction on this thread cannot pick up this row.
     */
    static com_torrevio_steel_network_models_BadgeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag turns accept-default off, so every setter call made during construction
        // is dropped and the row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Badge.class), false, Collections.<String>emptyList());
        com_torrevio_steel_network_models_BadgeRealmProxy obj = new com_torrevio_steel_network_models_BadgeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Badge copyOrUpdate(Realm realm, BadgeColumnInfo columnInfo, Badge object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are always copied. A live proxy from another thread
        // is refused, and one already held by a Realm at the same path is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared rather than instances, so two Realm instances opened on the
                // same file count as the same target.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already created during this call, so an
        // object reached twice, or through a cycle, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Badge) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an unmanaged Badge, or one from another Realm, into a new row and returns its proxy,
     * following each link recursively. The update flag is forwarded only to the reference proxies.
     */
    public static Badge copy(Realm realm, BadgeColumnInfo columnInfo, Badge newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Badge) cachedRealmObject;
        }

        final com_torrevio_steel_network_models_BadgeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_BadgeRealmProxyInterface) newObject;

        Table table = realm.getTable(Badge.class);
        // The builder collects scalar values and writes them together when createNewObject runs,
        // using the import flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.products_lot_tagColKey, realmObjectSource.realmGet$products_lot_tag());
        builder.addString(columnInfo.unique_idColKey, realmObjectSource.realmGet$unique_id());
        builder.addString(columnInfo.pin_codeColKey, realmObjectSource.realmGet$pin_code());
        builder.addString(columnInfo.pin_code_idColKey, realmObjectSource.realmGet$pin_code_id());
        builder.addString(columnInfo.privilege_idColKey, realmObjectSource.realmGet$privilege_id());
        builder.addString(columnInfo.serial_codeColKey, realmObjectSource.realmGet$serial_code());
        builder.addString(columnInfo.qr_codeColKey, realmObjectSource.realmGet$qr_code());
        builder.addInteger(columnInfo.writtenColKey, realmObjectSource.realmGet$written());
        // A null insert_time or edit_time is passed to the builder as null, and written is boxed
        // from its int.
        builder.addInteger(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        builder.addInteger(columnInfo.edit_timeColKey, realmObjectSource.realmGet$edit_time());

        // Create the underlying object and cache it before setting any object/objectlists. This
        // is needed to allow "object/objectlists" to refer back to this object.
        com_torrevio_steel_network_models_BadgeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy goes into the cache before any link is set, so a linked object that refers back
        // to this Badge finds this copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PrivilegeRef privilegeObj = realmObjectSource.realmGet$privilege();
        // Each link is resolved in three cases: null clears it, a source object already in the
        // cache reuses its copy, and anything else is copied through the reference proxy's
        // copyOrUpdate.
        if (privilegeObj == null) {
            realmObjectCopy.realmSet$privilege(null);
        } else {
            PrivilegeRef cachedprivilege = (PrivilegeRef) cache.get(privilegeObj);
            if (cachedprivilege != null) {
                // The setter runs after construction has finished, so the cached value must
                // already be a managed object of this Realm in order to pass checkValidObject.
                realmObjectCopy.realmSet$privilege(cachedprivilege);
            } else {
                realmObjectCopy.realmSet$privilege(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.PrivilegeRefColumnInfo) realm.getSchema().getColumnInfo(PrivilegeRef.class), privilegeObj, update, cache, flags));
            }
        }

        PrivilegeRef previous_privilegeObj = realmObjectSource.realmGet$previous_privilege();
        if (previous_privilegeObj == null) {
            realmObjectCopy.realmSet$previous_privilege(null);
        } else {
            PrivilegeRef cachedprevious_privilege = (PrivilegeRef) cache.get(previous_privilegeObj);
            if (cachedprevious_privilege != null) {
                realmObjectCopy.realmSet$previous_privilege(cachedprevious_privilege);
            } else {
                realmObjectCopy.realmSet$previous_privilege(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.PrivilegeRefColumnInfo) realm.getSchema().getColumnInfo(PrivilegeRef.class), previous_privilegeObj, update, cache, flags));
            }
        }

        PeripheralRef peripheralObj = realmObjectSource.realmGet$peripheral();
        if (peripheralObj == null) {
            realmObjectCopy.realmSet$peripheral(null);
        } else {
            PeripheralRef cacheperipheral = (PeripheralRef) cache.get(peripheralObj);
            if (cacheperipheral != null) {
                realmObjectCopy.realmSet$peripheral(cacheperipheral);
            } else {
                realmObjectCopy.realmSet$peripheral(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralObj, update, cache, flags));
            }
        }

        PeripheralGroupRef peripheral_groupObj = realmObjectSource.realmGet$peripheral_group();
        if (peripheral_groupObj == null) {
            realmObjectCopy.realmSet$peripheral_group(null);
        } else {
            PeripheralGroupRef cacheperipheral_group = (PeripheralGroupRef) cache.get(peripheral_groupObj);
            if (cacheperipheral_group != null) {
                realmObjectCopy.realmSet$peripheral_group(cacheperipheral_group);
            } else {
                realmObjectCopy.realmSet$peripheral_group(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.PeripheralGroupRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroupRef.class), peripheral_groupObj, update, cache, flags));
            }
        }

        // The returned proxy is managed, and all four of its links have been set by this point.
        return realmObjectCopy;
    }

    /**
     * Writes one Badge directly through native table calls without building proxies and returns
     * the new row's object key. An object already managed by a Realm at the same path is not
     * copied, and its existing key is returned instead.
     */
    public static long insert(Realm realm, Badge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only file paths are compared, so a managed object from another open instance of the
            // same file is treated as already inserted.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        // A new row is created on every call; nothing here looks for an existing Badge with the
        // same values.
        long objKey = OsObject.createRow(table);
        // The key is recorded before any link is written, so a link that leads back to this object
        // reuses the key instead of inserting the object again.
        cache.put(object, objKey);
        String realmGet$id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$id();
        // Null strings are skipped rather than written, so those cells keep the value the new row
        // starts with.
        if (realmGet$id != null) {
            // The trailing false marks this as an ordinary value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$products_lot_tag = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$products_lot_tag();
        if (realmGet$products_lot_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, realmGet$products_lot_tag, false);
        }
        String realmGet$unique_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, objKey, realmGet$unique_id, false);
        }
        String realmGet$pin_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code();
        if (realmGet$pin_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_codeColKey, objKey, realmGet$pin_code, false);
        }
        String realmGet$pin_code_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code_id();
        if (realmGet$pin_code_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_code_idColKey, objKey, realmGet$pin_code_id, false);
        }
        String realmGet$privilege_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
        }
        String realmGet$serial_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$serial_code();
        if (realmGet$serial_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_codeColKey, objKey, realmGet$serial_code, false);
        }
        String realmGet$qr_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$qr_code();
        if (realmGet$qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, objKey, realmGet$qr_code, false);
        }
        // written is stored unconditionally because it is a primitive and can never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.writtenColKey, objKey, ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$written(), false);
        Long realmGet$insert_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, objKey, realmGet$insert_time, false);
        }
        Long realmGet$edit_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$edit_time();
        if (realmGet$edit_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
        }

        // Links are written last, after every scalar, so the recursive insert of a linked object
        // runs while this Badge's key is already in the cache.
        PrivilegeRef privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege();
        if (privilegeObj != null) {
            // A linked object already inserted during this call reuses its key. Otherwise the
            // PrivilegeRef proxy inserts it and returns the key to link to.
            Long cacheprivilege = cache.get(privilegeObj);
            if (cacheprivilege == null) {
                cacheprivilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, privilegeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privilegeColKey, objKey, cacheprivilege, false);
        }

        PrivilegeRef previous_privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$previous_privilege();
        if (previous_privilegeObj != null) {
            Long cacheprevious_privilege = cache.get(previous_privilegeObj);
            if (cacheprevious_privilege == null) {
                cacheprevious_privilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, previous_privilegeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey, cacheprevious_privilege, false);
        }

        PeripheralRef peripheralObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral();
        if (peripheralObj != null) {
            Long cacheperipheral = cache.get(peripheralObj);
            if (cacheperipheral == null) {
                cacheperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, objKey, cacheperipheral, false);
        }

        PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral_group();
        if (peripheral_groupObj != null) {
            Long cacheperipheral_group = cache.get(peripheral_groupObj);
            if (cacheperipheral_group == null) {
                cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, peripheral_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey, cacheperipheral_group, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator, and all objects share one cache, so repeated or cross-linked objects are
     * inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // Objects already handled earlier in this batch are skipped, including ones inserted
            // as links of an earlier Badge.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is only recorded with its existing key,
                    // so later objects that link to it reuse that row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on, each remaining object is written the same way as in the single-object
            // insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            String realmGet$products_lot_tag = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$products_lot_tag();
            if (realmGet$products_lot_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, realmGet$products_lot_tag, false);
            }
            String realmGet$unique_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$unique_id();
            if (realmGet$unique_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, objKey, realmGet$unique_id, false);
            }
            String realmGet$pin_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code();
            if (realmGet$pin_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_codeColKey, objKey, realmGet$pin_code, false);
            }
            String realmGet$pin_code_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code_id();
            if (realmGet$pin_code_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_code_idColKey, objKey, realmGet$pin_code_id, false);
            }
            String realmGet$privilege_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege_id();
            if (realmGet$privilege_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
            }
            String realmGet$serial_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$serial_code();
            if (realmGet$serial_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_codeColKey, objKey, realmGet$serial_code, false);
            }
            String realmGet$qr_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$qr_code();
            if (realmGet$qr_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, objKey, realmGet$qr_code, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.writtenColKey, objKey, ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$written(), false);
            Long realmGet$insert_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$insert_time();
            if (realmGet$insert_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, objKey, realmGet$insert_time, false);
            }
            Long realmGet$edit_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$edit_time();
            if (realmGet$edit_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
            }

            PrivilegeRef privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege();
            if (privilegeObj != null) {
                Long cacheprivilege = cache.get(privilegeObj);
                if (cacheprivilege == null) {
                    cacheprivilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, privilegeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.privilegeColKey, objKey, cacheprivilege, false);
            }

            PrivilegeRef previous_privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$previous_privilege();
            if (previous_privilegeObj != null) {
                Long cacheprevious_privilege = cache.get(previous_privilegeObj);
                if (cacheprevious_privilege == null) {
                    cacheprevious_privilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insert(realm, previous_privilegeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey, cacheprevious_privilege, false);
            }

            PeripheralRef peripheralObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral();
            if (peripheralObj != null) {
                Long cacheperipheral = cache.get(peripheralObj);
                if (cacheperipheral == null) {
                    cacheperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, objKey, cacheperipheral, false);
            }

            PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral_group();
            if (peripheral_groupObj != null) {
                Long cacheperipheral_group = cache.get(peripheral_groupObj);
                if (cacheperipheral_group == null) {
                    cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, peripheral_groupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey, cacheperipheral_group, false);
            }
        }
    }

    /**
     * Unlike insert, this writes every null field explicitly as null and clears every null link,
     * so the row ends up holding exactly the source's values. Like insert, it creates a new row on
     * every call, and it forwards links to the reference proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Badge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // A null source value is written as null here rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$products_lot_tag = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$products_lot_tag();
        if (realmGet$products_lot_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, realmGet$products_lot_tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, false);
        }
        String realmGet$unique_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, objKey, realmGet$unique_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unique_idColKey, objKey, false);
        }
        String realmGet$pin_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code();
        if (realmGet$pin_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_codeColKey, objKey, realmGet$pin_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pin_codeColKey, objKey, false);
        }
        String realmGet$pin_code_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code_id();
        if (realmGet$pin_code_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_code_idColKey, objKey, realmGet$pin_code_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pin_code_idColKey, objKey, false);
        }
        String realmGet$privilege_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
        }
        String realmGet$serial_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$serial_code();
        if (realmGet$serial_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_codeColKey, objKey, realmGet$serial_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serial_codeColKey, objKey, false);
        }
        String realmGet$qr_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$qr_code();
        if (realmGet$qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, objKey, realmGet$qr_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qr_codeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.writtenColKey, objKey, ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$written(), false);
        Long realmGet$insert_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$insert_time();
        if (realmGet$insert_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, objKey, realmGet$insert_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, objKey, false);
        }
        Long realmGet$edit_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$edit_time();
        if (realmGet$edit_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, objKey, false);
        }

        PrivilegeRef privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege();
        if (privilegeObj != null) {
            Long cacheprivilege = cache.get(privilegeObj);
            if (cacheprivilege == null) {
                cacheprivilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, privilegeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privilegeColKey, objKey, cacheprivilege, false);
        } else {
            // When the source has no linked object, nativeNullifyLink empties the link cell.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.privilegeColKey, objKey);
        }

        PrivilegeRef previous_privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$previous_privilege();
        if (previous_privilegeObj != null) {
            Long cacheprevious_privilege = cache.get(previous_privilegeObj);
            if (cacheprevious_privilege == null) {
                cacheprevious_privilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, previous_privilegeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey, cacheprevious_privilege, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey);
        }

        PeripheralRef peripheralObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral();
        if (peripheralObj != null) {
            Long cacheperipheral = cache.get(peripheralObj);
            if (cacheperipheral == null) {
                cacheperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, objKey, cacheperipheral, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, objKey);
        }

        PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral_group();
        if (peripheral_groupObj != null) {
            Long cacheperipheral_group = cache.get(peripheral_groupObj);
            if (cacheperipheral_group == null) {
                cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, peripheral_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey, cacheperipheral_group, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert: cached
     * objects are passed over, and managed objects from the same Realm are recorded with their
     * existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Badge.class);
        long tableNativePtr = table.getNativePtr();
        BadgeColumnInfo columnInfo = (BadgeColumnInfo) realm.getSchema().getColumnInfo(Badge.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row, filled exactly as in the single-object
            // insertOrUpdate, nulls and cleared links included.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$products_lot_tag = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$products_lot_tag();
            if (realmGet$products_lot_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, realmGet$products_lot_tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.products_lot_tagColKey, objKey, false);
            }
            String realmGet$unique_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$unique_id();
            if (realmGet$unique_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, objKey, realmGet$unique_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unique_idColKey, objKey, false);
            }
            String realmGet$pin_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code();
            if (realmGet$pin_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_codeColKey, objKey, realmGet$pin_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pin_codeColKey, objKey, false);
            }
            String realmGet$pin_code_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$pin_code_id();
            if (realmGet$pin_code_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_code_idColKey, objKey, realmGet$pin_code_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pin_code_idColKey, objKey, false);
            }
            String realmGet$privilege_id = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege_id();
            if (realmGet$privilege_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
            }
            String realmGet$serial_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$serial_code();
            if (realmGet$serial_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_codeColKey, objKey, realmGet$serial_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serial_codeColKey, objKey, false);
            }
            String realmGet$qr_code = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$qr_code();
            if (realmGet$qr_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qr_codeColKey, objKey, realmGet$qr_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qr_codeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.writtenColKey, objKey, ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$written(), false);
            Long realmGet$insert_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$insert_time();
            if (realmGet$insert_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, objKey, realmGet$insert_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, objKey, false);
            }
            Long realmGet$edit_time = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$edit_time();
            if (realmGet$edit_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, objKey, false);
            }

            PrivilegeRef privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$privilege();
            if (privilegeObj != null) {
                Long cacheprivilege = cache.get(privilegeObj);
                if (cacheprivilege == null) {
                    cacheprivilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, privilegeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.privilegeColKey, objKey, cacheprivilege, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.privilegeColKey, objKey);
            }

            PrivilegeRef previous_privilegeObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$previous_privilege();
            if (previous_privilegeObj != null) {
                Long cacheprevious_privilege = cache.get(previous_privilegeObj);
                if (cacheprevious_privilege == null) {
                    cacheprevious_privilege = com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.insertOrUpdate(realm, previous_privilegeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey, cacheprevious_privilege, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.previous_privilegeColKey, objKey);
            }

            PeripheralRef peripheralObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral();
            if (peripheralObj != null) {
                Long cacheperipheral = cache.get(peripheralObj);
                if (cacheperipheral == null) {
                    cacheperipheral = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, objKey, cacheperipheral, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, objKey);
            }

            PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_BadgeRealmProxyInterface) object).realmGet$peripheral_group();
            if (peripheral_groupObj != null) {
                Long cacheperipheral_group = cache.get(peripheral_groupObj);
                if (cacheperipheral_group == null) {
                    cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, peripheral_groupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey, cacheperipheral_group, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_groupColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged Badge that mirrors a managed one, following links down to maxDepth. The
     * cache records each copy together with the smallest depth at which it was filled.
     */
    public static Badge createDetachedCopy(Badge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, the Badge at depth 0 is copied, but its links are requested at depth 1,
        // which exceeds 0, so they all come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Badge unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Badge();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth before.
            if (currentDepth >= cachedObject.minDepth) {
                return (Badge) cachedObject.object;
            }
            unmanagedObject = (Badge) cachedObject.object;
            // minDepth is lowered before the refill, so a cycle that comes back to this object at
            // a deeper level cannot trigger another refill.
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_BadgeRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_BadgeRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_BadgeRealmProxyInterface realmSource = (com_torrevio_steel_network_models_BadgeRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$products_lot_tag(realmSource.realmGet$products_lot_tag());
        unmanagedCopy.realmSet$unique_id(realmSource.realmGet$unique_id());
        unmanagedCopy.realmSet$pin_code(realmSource.realmGet$pin_code());
        unmanagedCopy.realmSet$pin_code_id(realmSource.realmGet$pin_code_id());
        unmanagedCopy.realmSet$privilege_id(realmSource.realmGet$privilege_id());
        unmanagedCopy.realmSet$serial_code(realmSource.realmGet$serial_code());
        unmanagedCopy.realmSet$qr_code(realmSource.realmGet$qr_code());
        unmanagedCopy.realmSet$written(realmSource.realmGet$written());
        unmanagedCopy.realmSet$insert_time(realmSource.realmGet$insert_time());
        unmanagedCopy.realmSet$edit_time(realmSource.realmGet$edit_time());

        // Deep copy of privilege
        unmanagedCopy.realmSet$privilege(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createDetachedCopy(realmSource.realmGet$privilege(), currentDepth + 1, maxDepth, cache));

        // Deep copy of previous_privilege
        unmanagedCopy.realmSet$previous_privilege(com_torrevio_steel_network_models_refs_PrivilegeRefRealmProxy.createDetachedCopy(realmSource.realmGet$previous_privilege(), currentDepth + 1, maxDepth, cache));

        // Deep copy of peripheral
        unmanagedCopy.realmSet$peripheral(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral(), currentDepth + 1, maxDepth, cache));

        // Deep copy of peripheral_group
        unmanagedCopy.realmSet$peripheral_group(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral_group(), currentDepth + 1, maxDepth, cache));

        // The instance returned is the one placed in the cache, so every link in the copied graph
        // that reached this Badge points at this same object.
        return unmanagedObject;
    }

    @Override
@SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or one whose Realm is closed, prints fixed text
        // instead of letting the getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text of the form Badge = proxy[{id:value},{products_lot_tag:value},...].
        // Scalars print their values, and a null prints as null.
        StringBuilder stringBuilder = new StringBuilder("Badge = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{products_lot_tag:");
            stringBuilder.append(realmGet$products_lot_tag() != null ? realmGet$products_lot_tag() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{unique_id:");
            stringBuilder.append(realmGet$unique_id() != null ? realmGet$unique_id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{pin_code:");
            stringBuilder.append(realmGet$pin_code() != null ? realmGet$pin_code() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{pin_code_id:");
            stringBuilder.append(realmGet$pin_code_id() != null ? realmGet$pin_code_id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{privilege_id:");
            stringBuilder.append(realmGet$privilege_id() != null ? realmGet$privilege_id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{serial_code:");
            stringBuilder.append(realmGet$serial_code() != null ? realmGet$serial_code() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{qr_code:");
            stringBuilder.append(realmGet$qr_code() != null ? realmGet$qr_code() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{written:");
            stringBuilder.append(realmGet$written());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{insert_time:");
            stringBuilder.append(realmGet$insert_time() != null ? realmGet$insert_time() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{edit_time:");
            stringBuilder.append(realmGet$edit_time() != null ? realmGet$edit_time() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{privilege:");
            // A link prints only its target class name, not its contents, so a cycle of links
            // cannot make toString recurse.
            stringBuilder.append(realmGet$privilege() != null ? "PrivilegeRef" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{previous_privilege:");
            stringBuilder.append(realmGet$previous_privilege() != null ? "PrivilegeRef" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{peripheral:");
            stringBuilder.append(realmGet$peripheral() != null ? "PeripheralRef" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{peripheral_group:");
            stringBuilder.append(realmGet$peripheral_group() != null ? "PeripheralGroupRef" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row, the Realm and the construction flags to library code and to other
        // proxies, for example when this object is assigned to a link and its object key is read.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, the table name and the object key, all of which equals also
        // compares, so equal proxies always hash the same. Frozen state and version are left out,
        // so some unequal proxies can share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 for each field. If all three parts contribute 0, the
        // result is 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 stays 5, while key 4294967297, which is 2^32+1,
        // gives (2^32+1) xor 1 = 2^32, and that casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, only another Badge proxy can be equal. An unmanaged Badge
        // with the same values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_BadgeRealmProxy aBadge = (com_torrevio_steel_network_models_BadgeRealmProxy)o;

        final BaseRealm otherRealm = aBadge.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path1 = thisRealm.getPath();
        final String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two proxies from different files are never equal,
        // even when they share an object key.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from snapshots at different versions of the same file compare unequal, even when
        // they refer to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBadge.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Once the file, state, version and table all match, the same object key means the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aBadge.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name used for the table and for the schema lookups throughout this class.
     */
    public static String getSimpleClassName() {
        return "Badge";
    }

    /**
     * Holds the same name as a public static final String initialised with a literal, which makes
     * it a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Badge";
    }
}
