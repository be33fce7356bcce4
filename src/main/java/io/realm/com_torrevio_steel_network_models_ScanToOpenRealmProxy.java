/*
 * Maps the ScanToOpen model onto a row of a Realm table so that reads and writes of its fields go
 * to storage instead of to Java fields. ScanToOpenColumnInfo resolves the 26 column keys, and the
 * realmGet$/realmSet$ accessors use those keys to read or write the row held in proxyState. Static
 * helpers bring data in: createOrUpdateUsingJsonObject and createUsingJsonStream parse JSON,
 * copyOrUpdate picks copy or update by primary key, and insert/insertOrUpdate write through native
 * table calls. createDetachedCopy takes data out into unmanaged objects up to a depth limit.
 * Callers pass a cache map that these methods share, so an object reached twice, even through a
 * cycle, is handled only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Peripheral;
import com.torrevio.steel.network.models.Place;
import com.torrevio.steel.network.models.QrCodeItem;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.ScanToOpenItem;
import com.torrevio.steel.network.models.refs.PeripheralGroupRef;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclasses ScanToOpen so a managed object can be handed out wherever a ScanToOpen is expected,
 * while each accessor is overridden to go through proxyState to the stored row. Implementing
 * RealmObjectProxy exposes that state through realmGet$proxyState, which the static helpers below
 * use to tell managed objects from plain ones and to read their object keys.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_ScanToOpenRealmProxy extends ScanToOpen
    implements RealmObjectProxy, com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface {

    /**
     * Holds one native column key per persisted field of ScanToOpen. The keys are looked up from
     * the schema of the opened file at runtime rather than fixed, so every accessor and static
     * helper reads them from an instance of this class instead of using constants.
     */
    static final class ScanToOpenColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key; the lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all take it as pkColumnKey to find an existing
         * row by id.
         */
        long idColKey;
        long user_idColKey;
        long group_idColKey;
        long target_typeColKey;
        long target_fieldColKey;
        long target_valueColKey;
        long purchase_typeColKey;
        long btcodeColKey;
        long typeColKey;
        long codeColKey;
        long tiny_urlColKey;
        long qrcodeColKey;
        long group_tagColKey;
        long exclusive_useColKey;
        /**
         * The columns through authorized_usersColKey hold integers or strings; the keys for
         * peripheral, peripheral_group and place below hold single links to other tables, and the
         * four list columns hold link lists or a string list.
         */
        long authorized_usersColKey;
        long peripheralColKey;
        long peripheral_groupColKey;
        long placeColKey;
        long peripheral_statusColKey;
        long free_peripheralsColKey;
        long peripheral_qrcodesColKey;
        long qrcode_image_dataColKey;
        long insert_timeColKey;
        long edit_timeColKey;
        long privilegesColKey;
        long qr_codesColKey;

        /**
         * super(26) sizes the column map for exactly the 26 addColumnDetails calls below, so
         * adding a field means changing that count as well as adding a call here, in copy, and in
         * createExpectedObjectSchemaInfo. Each call passes the Java field name and the stored
         * column name, identical here, and returns the key found in the "ScanToOpen" entry of the
         * schema.
         */
        ScanToOpenColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScanToOpen");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.group_idColKey = addColumnDetails("group_id", "group_id", objectSchemaInfo);
            this.target_typeColKey = addColumnDetails("target_type", "target_type", objectSchemaInfo);
            this.target_fieldColKey = addColumnDetails("target_field", "target_field", objectSchemaInfo);
            this.target_valueColKey = addColumnDetails("target_value", "target_value", objectSchemaInfo);
            this.purchase_typeColKey = addColumnDetails("purchase_type", "purchase_type", objectSchemaInfo);
            this.btcodeColKey = addColumnDetails("btcode", "btcode", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.tiny_urlColKey = addColumnDetails("tiny_url", "tiny_url", objectSchemaInfo);
            this.qrcodeColKey = addColumnDetails("qrcode", "qrcode", objectSchemaInfo);
            this.group_tagColKey = addColumnDetails("group_tag", "group_tag", objectSchemaInfo);
            this.exclusive_useColKey = addColumnDetails("exclusive_use", "exclusive_use", objectSchemaInfo);
            this.authorized_usersColKey = addColumnDetails("authorized_users", "authorized_users", objectSchemaInfo);
            this.peripheralColKey = addColumnDetails("peripheral", "peripheral", objectSchemaInfo);
            this.peripheral_groupColKey = addColumnDetails("peripheral_group", "peripheral_group", objectSchemaInfo);
            this.placeColKey = addColumnDetails("place", "place", objectSchemaInfo);
            this.peripheral_statusColKey = addColumnDetails("peripheral_status", "peripheral_status", objectSchemaInfo);
            this.free_peripheralsColKey = addColumnDetails("free_peripherals", "free_peripherals", objectSchemaInfo);
            this.peripheral_qrcodesColKey = addColumnDetails("peripheral_qrcodes", "peripheral_qrcodes", objectSchemaInfo);
            this.qrcode_image_dataColKey = addColumnDetails("qrcode_image_data", "qrcode_image_data", objectSchemaInfo);
            this.insert_timeColKey = addColumnDetails("insert_time", "insert_time", objectSchemaInfo);
            this.edit_timeColKey = addColumnDetails("edit_time", "edit_time", objectSchemaInfo);
            this.privilegesColKey = addColumnDetails("privileges", "privileges", objectSchemaInfo);
            this.qr_codesColKey = addColumnDetails("qr_codes", "qr_codes", objectSchemaInfo);
        }

        /**
         * Builds a copy of another ScanToOpenColumnInfo; super takes over the shared state and the
         * mutable flag, then copy fills in the 26 keys, since the base class does not know about
         * these subclass fields.
         */
        ScanToOpenColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ScanToOpenColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScanToOpenColumnInfo src = (ScanToOpenColumnInfo) rawSrc;
            final ScanToOpenColumnInfo dst = (ScanToOpenColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.group_idColKey = src.group_idColKey;
            dst.target_typeColKey = src.target_typeColKey;
            dst.target_fieldColKey = src.target_fieldColKey;
            dst.target_valueColKey = src.target_valueColKey;
            dst.purchase_typeColKey = src.purchase_typeColKey;
            dst.btcodeColKey = src.btcodeColKey;
            dst.typeColKey = src.typeColKey;
            dst.codeColKey = src.codeColKey;
            dst.tiny_urlColKey = src.tiny_urlColKey;
            dst.qrcodeColKey = src.qrcodeColKey;
            dst.group_tagColKey = src.group_tagColKey;
            dst.exclusive_useColKey = src.exclusive_useColKey;
            dst.authorized_usersColKey = src.authorized_usersColKey;
            dst.peripheralColKey = src.peripheralColKey;
            dst.peripheral_groupColKey = src.peripheral_groupColKey;
            dst.placeColKey = src.placeColKey;
            dst.peripheral_statusColKey = src.peripheral_statusColKey;
            dst.free_peripheralsColKey = src.free_peripheralsColKey;
            dst.peripheral_qrcodesColKey = src.peripheral_qrcodesColKey;
            dst.qrcode_image_dataColKey = src.qrcode_image_dataColKey;
            dst.insert_timeColKey = src.insert_timeColKey;
            dst.edit_timeColKey = src.edit_timeColKey;
            dst.privilegesColKey = src.privilegesColKey;
            dst.qr_codesColKey = src.qr_codesColKey;
        }
    }

    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the object context; every accessor indexes the
     * row with the keys it holds.
     */
    private ScanToOpenColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the accept-default flag and the excluded field names for
     * this object; it stays null until realm$injectObjectContext runs, so no accessor can work
     * before that.
     */
    private ProxyState<ScanToOpen> proxyState;
    /**
     * Lazily created wrapper for the free_peripherals link list; realmGet$free_peripherals fills
     * it on first call and then returns the same instance.
     */
    private RealmList<Peripheral> free_peripheralsRealmList;
    /**
     * Cached wrapper for the peripheral_qrcodes link list, filled on first use by
     * realmGet$peripheral_qrcodes.
     */
    private RealmList<ScanToOpenItem> peripheral_qrcodesRealmList;
    /**
     * Cached wrapper for the privileges string list; unlike the other three it wraps a value list,
     * not a link list.
     */
    private RealmList<String> privilegesRealmList;
    /**
     * Cached wrapper for the qr_codes link list, filled on first use by realmGet$qr_codes.
     */
    private RealmList<QrCodeItem> qr_codesRealmList;

    /**
     * The body uses proxyState, which is only ever assigned in realm$injectObjectContext, so that
     * method must already have run by the time this body executes; otherwise this line throws
     * NullPointerException. Ending construction here switches every setter from its construction
     * branch to its normal branch, so only writes made before this point are treated as default
     * values.
     */
    com_torrevio_steel_network_models_ScanToOpenRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already have been filled by objectContext.set; newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject each set it just before calling the
        // constructor and clear it afterwards, which is the order this method depends on.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScanToOpenColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ScanToOpen>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two options only matter while proxyState reports the object as under construction;
        // they decide whether setter calls made during construction are stored and which link and
        // list fields they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // The stored value is a long narrowed to int, so a stored value of 4294967297 (2^32 + 1)
        // would read back as 1; the same narrowing applies to user_id, group_id, exclusive_use and
        // authorized_users.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field and cannot be changed after creation.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null has to be written with setNull because setLong takes a primitive and unboxing a
            // null Integer would throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    @Override
    public Integer realmGet$group_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.group_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.group_idColKey);
    }

    @Override
    public void realmSet$group_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.group_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.group_idColKey, value);
        }
    }

    @Override
    public String realmGet$target_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_typeColKey);
    }

    @Override
    public void realmSet$target_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_typeColKey, value);
        }
    }

    @Override
    public String realmGet$target_field() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_fieldColKey);
    }

    @Override
    public void realmSet$target_field(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_fieldColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_fieldColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_fieldColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_fieldColKey, value);
        }
    }

    @Override
    public String realmGet$target_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.target_valueColKey);
    }

    @Override
    public void realmSet$target_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_valueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.target_valueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.target_valueColKey, value);
        }
    }

    @Override
    public String realmGet$purchase_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.purchase_typeColKey);
    }

    @Override
    public void realmSet$purchase_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchase_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.purchase_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchase_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchase_typeColKey, value);
        }
    }

    @Override
    public String realmGet$btcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.btcodeColKey);
    }

    @Override
    public void realmSet$btcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.btcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.btcodeColKey, value);
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    @Override
    public String realmGet$tiny_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tiny_urlColKey);
    }

    @Override
    public void realmSet$tiny_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tiny_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tiny_urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tiny_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tiny_urlColKey, value);
        }
    }

    @Override
    public String realmGet$qrcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qrcodeColKey);
    }

    @Override
    public void realmSet$qrcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.qrcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qrcodeColKey, value);
        }
    }

    @Override
    public String realmGet$group_tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.group_tagColKey);
    }

    @Override
    public void realmSet$group_tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_tagColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.group_tagColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_tagColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.group_tagColKey, value);
        }
    }

    @Override
    public Integer realmGet$exclusive_use() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.exclusive_useColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.exclusive_useColKey);
    }

    @Override
    public void realmSet$exclusive_use(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exclusive_useColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.exclusive_useColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exclusive_useColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.exclusive_useColKey, value);
        }
    }

    @Override
    public Integer realmGet$authorized_users() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.authorized_usersColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.authorized_usersColKey);
    }

    @Override
    public void realmSet$authorized_users(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorized_usersColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.authorized_usersColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorized_usersColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.authorized_usersColKey, value);
        }
    }

    @Override
    public Peripheral realmGet$peripheral() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.peripheralColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Peripheral.class, proxyState.getRow$realm().getLink(columnInfo.peripheralColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$peripheral(Peripheral value) {
        // The cast to Realm happens before the construction check and runs on every call, even
        // though only the construction branch uses realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peripheral")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // Passing null removes the link with nullifyLink; the linked Peripheral row itself is
            // left in place.
            if (value == null) {
                row.nullifyLink(columnInfo.peripheralColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.peripheralColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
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
            if (proxyState.getExcludeFields$realm().contains("peripheral_group")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.peripheral_groupColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.peripheral_groupColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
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

    @Override
    public Place realmGet$place() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.placeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Place.class, proxyState.getRow$realm().getLink(columnInfo.placeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$place(Place value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("place")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.placeColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.placeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.placeColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.placeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$peripheral_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.peripheral_statusColKey);
    }

    @Override
    public void realmSet$peripheral_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.peripheral_statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.peripheral_statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.peripheral_statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.peripheral_statusColKey, value);
        }
    }

    @Override
    public RealmList<Peripheral> realmGet$free_peripherals() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (free_peripheralsRealmList != null) {
            return free_peripheralsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.free_peripheralsColKey);
            free_peripheralsRealmList = new RealmList<Peripheral>(Peripheral.class, osList, proxyState.getRealm$realm());
            return free_peripheralsRealmList;
        }
    }

    @Override
    public void realmSet$free_peripherals(RealmList<Peripheral> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("free_peripherals")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Peripheral> original = value;
                value = new RealmList<Peripheral>();
                for (Peripheral item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.free_peripheralsColKey);
        // When the sizes match, each slot is overwritten in place instead of clearing and
        // refilling; for example a stored list of 3 given 3 new items has positions 0, 1 and 2
        // replaced by setRow.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Peripheral linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Any size mismatch, or a null value, empties the stored list first; a stored list of
            // 3 given 2 items ends with exactly those 2, appended in order.
            osList.removeAll();
            // A null argument therefore leaves the list empty rather than untouched.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Peripheral linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ScanToOpenItem> realmGet$peripheral_qrcodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (peripheral_qrcodesRealmList != null) {
            return peripheral_qrcodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.peripheral_qrcodesColKey);
            peripheral_qrcodesRealmList = new RealmList<ScanToOpenItem>(ScanToOpenItem.class, osList, proxyState.getRealm$realm());
            return peripheral_qrcodesRealmList;
        }
    }

    @Override
    public void realmSet$peripheral_qrcodes(RealmList<ScanToOpenItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peripheral_qrcodes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ScanToOpenItem> original = value;
                value = new RealmList<ScanToOpenItem>();
                for (ScanToOpenItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.peripheral_qrcodesColKey);
        // Slot-by-slot overwrite used when the new list and the stored list have the same length.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScanToOpenItem linkedObject = value.get(i);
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
                ScanToOpenItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$qrcode_image_data() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qrcode_image_dataColKey);
    }

    @Override
    public void realmSet$qrcode_image_data(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrcode_image_dataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.qrcode_image_dataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrcode_image_dataColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qrcode_image_dataColKey, value);
        }
    }

    @Override
    public Long realmGet$insert_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.insert_timeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.insert_timeColKey);
    }

    @Override
    public void realmSet$insert_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        return proxyState.getRow$realm().getLong(columnInfo.edit_timeColKey);
    }

    @Override
    public void realmSet$edit_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    public RealmList<String> realmGet$privileges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (privilegesRealmList != null) {
            return privilegesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.privilegesColKey, RealmFieldType.STRING_LIST);
            privilegesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return privilegesRealmList;
        }
    }

    @Override
    public void realmSet$privileges(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("privileges")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.privilegesColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String str : value) {
            if (str == null) {
                osList.addNull();
            } else {
                osList.addString(str);
            }
        }
    }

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

    @Override
    public void realmSet$qr_codes(RealmList<QrCodeItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("qr_codes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QrCodeItem> original = value;
                value = new RealmList<QrCodeItem>();
                for (QrCodeItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.qr_codesColKey);
        // Equal-length lists are written slot by slot with setRow; other lengths go through
        // removeAll and addRow below.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QrCodeItem linkedObject = value.get(i);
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
                QrCodeItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the expected table: class name "ScanToOpen" with 26 persisted and 0 computed
     * properties, matching the 26 keys in ScanToOpenColumnInfo. The properties are declared in the
     * same order as the fields of that class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScanToOpen", false, 26, 0);
        // id is the primary key but is not REQUIRED, so null is a legal key; this is why the
        // lookups elsewhere use findFirstNull when the id is null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "group_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "target_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "target_field", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "target_value", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "purchase_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "btcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "tiny_url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "qrcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "group_tag", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "exclusive_use", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "authorized_users", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Single links name their target table, so peripheral, peripheral_group and place point at
        // rows of Peripheral, PeripheralGroupRef and Place.
        builder.addPersistedLinkProperty("", "peripheral", RealmFieldType.OBJECT, "Peripheral");
        builder.addPersistedLinkProperty("", "peripheral_group", RealmFieldType.OBJECT, "PeripheralGroupRef");
        builder.addPersistedLinkProperty("", "place", RealmFieldType.OBJECT, "Place");
        builder.addPersistedProperty("", "peripheral_status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // LIST link properties hold ordered object keys of the named target table; their contents
        // are read and written through OsList in the accessors and helpers.
        builder.addPersistedLinkProperty("", "free_peripherals", RealmFieldType.LIST, "Peripheral");
        builder.addPersistedLinkProperty("", "peripheral_qrcodes", RealmFieldType.LIST, "ScanToOpenItem");
        builder.addPersistedProperty("", "qrcode_image_data", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "insert_time", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "edit_time", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // A list of strings whose elements are not REQUIRED, which is why every writer of
        // privileges calls addNull for null elements instead of rejecting them.
        builder.addPersistedValueListProperty("", "privileges", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "qr_codes", RealmFieldType.LIST, "QrCodeItem");
        return builder.build();
    }

    /**
     * Returns the schema built once in the static initializer, not a new instance per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the given schema; the constructor throws nothing itself but
     * relies on "ScanToOpen" being present in that schema.
     */
    public static ScanToOpenColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScanToOpenColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, the same string used in the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ScanToOpen";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ScanToOpen";
    }

    /**
     * Builds or updates a managed ScanToOpen from a JSONObject. With update set it first looks for
     * a row whose id matches; when none is found, or update is off, a new object is created and
     * the "id" key becomes mandatory. Then each key present in the JSON is written in turn; keys
     * that are missing leave their column as it was, which on update keeps the stored value.
     */
    public static ScanToOpen createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that may be added to the exclusion
        // list below.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_torrevio_steel_network_models_ScanToOpenRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ScanToOpen.class);
            ColumnInfo columnInfo = realm.getSchema().getColumnInfo(ScanToOpen.class);
            long pkColumnKey = ((ScanToOpenColumnInfo) columnInfo).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull returns true both for a JSON null and for a missing key, so in
            // update mode an object without "id" looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is wrapped around the existing row with defaults off and nothing
                    // excluded, so its construction writes nothing; the finally block clears the
                    // shared context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScanToOpen.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_ScanToOpenRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Each link or list field present in the JSON is excluded from construction-time writes,
        // so defaults set while the new object is constructed, including any linked objects they
        // would create, are not stored for fields the JSON is about to overwrite.
        if (obj == null) {
            if (json.has("peripheral")) {
                excludeFields.add("peripheral");
            }
            if (json.has("peripheral_group")) {
                excludeFields.add("peripheral_group");
            }
            if (json.has("place")) {
                excludeFields.add("place");
            }
            if (json.has("free_peripherals")) {
                excludeFields.add("free_peripherals");
            }
            if (json.has("peripheral_qrcodes")) {
                excludeFields.add("peripheral_qrcodes");
            }
            if (json.has("privileges")) {
                excludeFields.add("privileges");
            }
            if (json.has("qr_codes")) {
                excludeFields.add("qr_codes");
            }
            // A new object needs an explicit "id": JSON null creates it with a null primary key,
            // and a missing key throws IllegalArgumentException before any field is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_network_models_ScanToOpenRealmProxy) realm.createObjectInternal(ScanToOpen.class, null, true, excludeFields);
                } else {
                    // The true argument lets construction-time setters store default values,
                    // except for the fields excluded above.
                    obj = (io.realm.com_torrevio_steel_network_models_ScanToOpenRealmProxy) realm.createObjectInternal(ScanToOpen.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the proxy's construction is finished, so every setter call below takes the
        // normal, validated write branch.
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) obj;
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                // org.json's getInt also accepts numeric strings and truncates fractional numbers,
                // so "7" and 7.9 both store 7.
                objProxy.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("group_id")) {
            if (json.isNull("group_id")) {
                objProxy.realmSet$group_id(null);
            } else {
                objProxy.realmSet$group_id((int) json.getInt("group_id"));
            }
        }
        if (json.has("target_type")) {
            if (json.isNull("target_type")) {
                objProxy.realmSet$target_type(null);
            } else {
                objProxy.realmSet$target_type((String) json.getString("target_type"));
            }
        }
        if (json.has("target_field")) {
            if (json.isNull("target_field")) {
                objProxy.realmSet$target_field(null);
            } else {
                objProxy.realmSet$target_field((String) json.getString("target_field"));
            }
        }
        if (json.has("target_value")) {
            if (json.isNull("target_value")) {
                objProxy.realmSet$target_value(null);
            } else {
                objProxy.realmSet$target_value((String) json.getString("target_value"));
            }
        }
        if (json.has("purchase_type")) {
            if (json.isNull("purchase_type")) {
                objProxy.realmSet$purchase_type(null);
            } else {
                objProxy.realmSet$purchase_type((String) json.getString("purchase_type"));
            }
        }
        if (json.has("btcode")) {
            if (json.isNull("btcode")) {
                objProxy.realmSet$btcode(null);
            } else {
                objProxy.realmSet$btcode((String) json.getString("btcode"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("tiny_url")) {
            if (json.isNull("tiny_url")) {
                objProxy.realmSet$tiny_url(null);
            } else {
                objProxy.realmSet$tiny_url((String) json.getString("tiny_url"));
            }
        }
        if (json.has("qrcode")) {
            if (json.isNull("qrcode")) {
                objProxy.realmSet$qrcode(null);
            } else {
                objProxy.realmSet$qrcode((String) json.getString("qrcode"));
            }
        }
        if (json.has("group_tag")) {
            if (json.isNull("group_tag")) {
                objProxy.realmSet$group_tag(null);
            } else {
                objProxy.realmSet$group_tag((String) json.getString("group_tag"));
            }
        }
        if (json.has("exclusive_use")) {
            if (json.isNull("exclusive_use")) {
                objProxy.realmSet$exclusive_use(null);
            } else {
                objProxy.realmSet$exclusive_use((int) json.getInt("exclusive_use"));
            }
        }
        if (json.has("authorized_users")) {
            if (json.isNull("authorized_users")) {
                objProxy.realmSet$authorized_users(null);
            } else {
                objProxy.realmSet$authorized_users((int) json.getInt("authorized_users"));
            }
        }
        // A nested object is built or updated by the Peripheral proxy's own JSON method with the
        // same update flag, and the result is then linked; JSON null clears the link.
        if (json.has("peripheral")) {
            if (json.isNull("peripheral")) {
                objProxy.realmSet$peripheral(null);
            } else {
                Peripheral peripheralObj = com_torrevio_steel_network_models_PeripheralRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("peripheral"), update);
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
        if (json.has("place")) {
            if (json.isNull("place")) {
                objProxy.realmSet$place(null);
            } else {
                Place placeObj = com_torrevio_steel_network_models_PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("place"), update);
                objProxy.realmSet$place(placeObj);
            }
        }
        if (json.has("peripheral_status")) {
            if (json.isNull("peripheral_status")) {
                objProxy.realmSet$peripheral_status(null);
            } else {
                objProxy.realmSet$peripheral_status((String) json.getString("peripheral_status"));
            }
        }
        // For a list key, JSON null clears the stored list through the setter, while an array
        // replaces its contents.
        if (json.has("free_peripherals")) {
            if (json.isNull("free_peripherals")) {
                objProxy.realmSet$free_peripherals(null);
            } else {
                // The list is cleared before appending, so on update a stored list of 4 given an
                // array of 2 ends with exactly the 2 new entries; each element must be a JSON
                // object or getJSONObject throws JSONException.
                objProxy.realmGet$free_peripherals().clear();
                JSONArray array = json.getJSONArray("free_peripherals");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Peripheral peripheralObj = com_torrevio_steel_network_models_PeripheralRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$free_peripherals().add(peripheralObj);
                }
            }
        }
        if (json.has("peripheral_qrcodes")) {
            if (json.isNull("peripheral_qrcodes")) {
                objProxy.realmSet$peripheral_qrcodes(null);
            } else {
                objProxy.realmGet$peripheral_qrcodes().clear();
                JSONArray array = json.getJSONArray("peripheral_qrcodes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ScanToOpenItem peripheral_qrcodesObj = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$peripheral_qrcodes().add(peripheral_qrcodesObj);
                }
            }
        }
        if (json.has("qrcode_image_data")) {
            if (json.isNull("qrcode_image_data")) {
                objProxy.realmSet$qrcode_image_data(null);
            } else {
                objProxy.realmSet$qrcode_image_data((String) json.getString("qrcode_image_data"));
            }
        }
        if (json.has("insert_time")) {
            if (json.isNull("insert_time")) {
                objProxy.realmSet$insert_time(null);
            } else {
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
        // privileges is handled by ProxyUtils.setRealmListWithJsonObject with the same key and
        // update flag instead of by inline code like the other lists.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$privileges(), json, "privileges", update); 
        if (json.has("qr_codes")) {
            if (json.isNull("qr_codes")) {
                objProxy.realmSet$qr_codes(null);
            } else {
                objProxy.realmGet$qr_codes().clear();
                JSONArray array = json.getJSONArray("qr_codes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    QrCodeItem qr_codesObj = com_torrevio_steel_network_models_QrCodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$qr_codes().add(qr_codesObj);
                }
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ScanToOpen createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ScanToOpen obj = new ScanToOpen();
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) obj;
        // Set whenever "id" appears, including as null, so {"id": null} is accepted while an
        // object with no "id" key fails only after the whole object has been read.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked first because nextInt cannot read a JSON null; the value is read
                // as int, so a number outside int range fails in the reader.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                }
            } else if (name.equals("target_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_type(null);
                }
            } else if (name.equals("target_field")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_field((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_field(null);
                }
            } else if (name.equals("target_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_value(null);
                }
            } else if (name.equals("purchase_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchase_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchase_type(null);
                }
            } else if (name.equals("btcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btcode(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("tiny_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tiny_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tiny_url(null);
                }
            } else if (name.equals("qrcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrcode(null);
                }
            } else if (name.equals("group_tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_tag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_tag(null);
                }
            } else if (name.equals("exclusive_use")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exclusive_use((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exclusive_use(null);
                }
            } else if (name.equals("authorized_users")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authorized_users((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authorized_users(null);
                }
            } else if (name.equals("peripheral")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral(null);
                } else {
                    // The nested object is parsed from the same reader by the Peripheral proxy, so
                    // the reader moves past the whole nested value before the next key is read.
                    Peripheral peripheralObj = com_torrevio_steel_network_models_PeripheralRealmProxy.createUsingJsonStream(realm, reader);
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
            } else if (name.equals("place")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$place(null);
                } else {
                    Place placeObj = com_torrevio_steel_network_models_PlaceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$place(placeObj);
                }
            } else if (name.equals("peripheral_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$peripheral_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_status(null);
                }
            } else if (name.equals("free_peripherals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$free_peripherals(null);
                } else {
                    // An empty list is set first and then filled through the getter, with
                    // beginArray and endArray consuming the surrounding brackets; each element is
                    // parsed from the stream in turn.
                    objProxy.realmSet$free_peripherals(new RealmList<Peripheral>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Peripheral item = com_torrevio_steel_network_models_PeripheralRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$free_peripherals().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("peripheral_qrcodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripheral_qrcodes(null);
                } else {
                    objProxy.realmSet$peripheral_qrcodes(new RealmList<ScanToOpenItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ScanToOpenItem item = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$peripheral_qrcodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("qrcode_image_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrcode_image_data((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrcode_image_data(null);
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
            } else if (name.equals("privileges")) {
                // The privileges array, or a null in its place, is read entirely by
                // ProxyUtils.createRealmListWithJsonStream.
                objProxy.realmSet$privileges(ProxyUtils.createRealmListWithJsonStream(String.class, reader)); 
            } else if (name.equals("qr_codes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$qr_codes(null);
                } else {
                    objProxy.realmSet$qr_codes(new RealmList<QrCodeItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        QrCodeItem item = com_torrevio_steel_network_models_QrCodeItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$qr_codes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped rather than rejected, so extra fields in the stream are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing id is reported only once the object has
        // been fully consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate stores the unmanaged object, updating an existing row with the same
        // id instead of failing on a duplicate key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy for the given Realm by filling the shared context
     * around the constructor call and clearing it afterwards.
     */
    static com_torrevio_steel_network_models_ScanToOpenRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Default values are not accepted so no linked objects get created while constructing the proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument turns off default values, which is the behavior the existing comment
        // above relies on.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(ScanToOpen.class), false, Collections.<String>emptyList());
        com_torrevio_steel_network_models_ScanToOpenRealmProxy obj = new com_torrevio_steel_network_models_ScanToOpenRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ScanToOpen for object in realm. A live proxy already stored in the same
     * file is returned unchanged; otherwise the cache is checked, and with update set an existing
     * row with the same id is updated through update, while in every other case copy creates a new
     * row.
     */
    public static ScanToOpen copyOrUpdate(Realm realm, ScanToOpenColumnInfo columnInfo, ScanToOpen object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects owned by a Realm instance on another thread are rejected before any data
                // is read from them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced during this operation, so
        // an object reached through several links is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScanToOpen) cachedRealmObject;
        }

        com_torrevio_steel_network_models_ScanToOpenRealmProxy realmObject = null;
        boolean canUpdate = update;
        // The primary key of the source decides the path: a null id searches for the null-key row,
        // any other id searches by its long value.
        if (canUpdate) {
            Table table = realm.getTable(ScanToOpen.class);
            long pkColumnKey = columnInfo.idColKey;
            Number value = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // The proxy for the existing row is cached before update runs, so any
                    // recursion that reaches this object again gets the same proxy instead of
                    // starting another lookup.
                    realmObject = new io.realm.com_torrevio_steel_network_models_ScanToOpenRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this id exists, so update mode falls back to creating a new object.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject: scalar fields and privileges go into an OsObjectBuilder,
     * the row is created, and the single links and link lists are then filled through the new
     * proxy's setters. Linked objects are resolved through the cache or copied recursively with
     * the same update flag.
     */
    public static ScanToOpen copy(Realm realm, ScanToOpenColumnInfo columnInfo, ScanToOpen newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScanToOpen) cachedRealmObject;
        }

        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) newObject;

        Table table = realm.getTable(ScanToOpen.class);
        // The builder collects column values before the row exists, so the new row is created with
        // all of them in one step; flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.group_idColKey, realmObjectSource.realmGet$group_id());
        builder.addString(columnInfo.target_typeColKey, realmObjectSource.realmGet$target_type());
        builder.addString(columnInfo.target_fieldColKey, realmObjectSource.realmGet$target_field());
        builder.addString(columnInfo.target_valueColKey, realmObjectSource.realmGet$target_value());
        builder.addString(columnInfo.purchase_typeColKey, realmObjectSource.realmGet$purchase_type());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.tiny_urlColKey, realmObjectSource.realmGet$tiny_url());
        builder.addString(columnInfo.qrcodeColKey, realmObjectSource.realmGet$qrcode());
        builder.addString(columnInfo.group_tagColKey, realmObjectSource.realmGet$group_tag());
        builder.addInteger(columnInfo.exclusive_useColKey, realmObjectSource.realmGet$exclusive_use());
        builder.addInteger(columnInfo.authorized_usersColKey, realmObjectSource.realmGet$authorized_users());
        builder.addString(columnInfo.peripheral_statusColKey, realmObjectSource.realmGet$peripheral_status());
        builder.addString(columnInfo.qrcode_image_dataColKey, realmObjectSource.realmGet$qrcode_image_data());
        builder.addInteger(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        builder.addInteger(columnInfo.edit_timeColKey, realmObjectSource.realmGet$edit_time());
        builder.addStringList(columnInfo.privilegesColKey, realmObjectSource.realmGet$privileges());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row with defaults off, so constructing the proxy does not
        // overwrite the values just stored with ScanToOpen's field defaults.
        com_torrevio_steel_network_models_ScanToOpenRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Peripheral peripheralObj = realmObjectSource.realmGet$peripheral();
        // Each single link takes one of three paths: null clears it, a source already in the cache
        // reuses its copy, and anything else is copied or updated recursively.
        if (peripheralObj == null) {
            realmObjectCopy.realmSet$peripheral(null);
        } else {
            Peripheral cacheperipheral = (Peripheral) cache.get(peripheralObj);
            if (cacheperipheral != null) {
                realmObjectCopy.realmSet$peripheral(cacheperipheral);
            } else {
                // Peripheral's own copyOrUpdate receives the same update flag and cache, so a
                // linked object already present by primary key can be updated rather than
                // duplicated when update is set.
                realmObjectCopy.realmSet$peripheral(com_torrevio_steel_network_models_PeripheralRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralRealmProxy.PeripheralColumnInfo) realm.getSchema().getColumnInfo(Peripheral.class), peripheralObj, update, cache, flags));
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

        Place placeObj = realmObjectSource.realmGet$place();
        if (placeObj == null) {
            realmObjectCopy.realmSet$place(null);
        } else {
            Place cacheplace = (Place) cache.get(placeObj);
            if (cacheplace != null) {
                realmObjectCopy.realmSet$place(cacheplace);
            } else {
                realmObjectCopy.realmSet$place(com_torrevio_steel_network_models_PlaceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PlaceRealmProxy.PlaceColumnInfo) realm.getSchema().getColumnInfo(Place.class), placeObj, update, cache, flags));
            }
        }

        // A null source list leaves the new list untouched; otherwise the target is cleared and
        // rebuilt item by item, so a source of 3 peripherals yields exactly 3 entries in the same
        // order.
        RealmList<Peripheral> free_peripheralsList = realmObjectSource.realmGet$free_peripherals();
        if (free_peripheralsList != null) {
            RealmList<Peripheral> free_peripheralsRealmList = realmObjectCopy.realmGet$free_peripherals();
            free_peripheralsRealmList.clear();
            for (int i = 0; i < free_peripheralsList.size(); i++) {
                Peripheral free_peripheralsItem = free_peripheralsList.get(i);
                Peripheral cachefree_peripherals = (Peripheral) cache.get(free_peripheralsItem);
                if (cachefree_peripherals != null) {
                    free_peripheralsRealmList.add(cachefree_peripherals);
                } else {
                    free_peripheralsRealmList.add(com_torrevio_steel_network_models_PeripheralRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralRealmProxy.PeripheralColumnInfo) realm.getSchema().getColumnInfo(Peripheral.class), free_peripheralsItem, update, cache, flags));
                }
            }
        }

        RealmList<ScanToOpenItem> peripheral_qrcodesList = realmObjectSource.realmGet$peripheral_qrcodes();
        if (peripheral_qrcodesList != null) {
            RealmList<ScanToOpenItem> peripheral_qrcodesRealmList = realmObjectCopy.realmGet$peripheral_qrcodes();
            peripheral_qrcodesRealmList.clear();
            for (int i = 0; i < peripheral_qrcodesList.size(); i++) {
                ScanToOpenItem peripheral_qrcodesItem = peripheral_qrcodesList.get(i);
                ScanToOpenItem cacheperipheral_qrcodes = (ScanToOpenItem) cache.get(peripheral_qrcodesItem);
                if (cacheperipheral_qrcodes != null) {
                    peripheral_qrcodesRealmList.add(cacheperipheral_qrcodes);
                } else {
                    peripheral_qrcodesRealmList.add(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class), peripheral_qrcodesItem, update, cache, flags));
                }
            }
        }

        // Same list copy as free_peripherals, resolving each QrCodeItem through the cache or
        // QrCodeItem's copyOrUpdate.
        RealmList<QrCodeItem> qr_codesList = realmObjectSource.realmGet$qr_codes();
        if (qr_codesList != null) {
            RealmList<QrCodeItem> qr_codesRealmList = realmObjectCopy.realmGet$qr_codes();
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
     * Writes object straight into the table with native setters and returns the object key of its
     * row. It never overwrites: a row with the same id raises a duplicate primary key error.
     * Linked objects are inserted recursively through the shared cache, which maps each object to
     * its object key.
     */
    public static long insert(Realm realm, ScanToOpen object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this same file is not written again; its existing key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScanToOpen.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenColumnInfo columnInfo = (ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
        }
        // A fresh row is created with the primary key; finding a match instead calls
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any link is followed, so a linked object that points back to
        // this one resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        Number nativeUser_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$user_id();
        // Null values are skipped because the row was just created, so nothing older needs
        // clearing.
        if (nativeUser_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, nativeUser_idValue.longValue(), false);
        }
        Number nativeGroup_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_id();
        if (nativeGroup_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, nativeGroup_idValue.longValue(), false);
        }
        String realmGet$target_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
        }
        String realmGet$target_field = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
        }
        String realmGet$target_value = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
        }
        String realmGet$purchase_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$purchase_type();
        if (realmGet$purchase_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, realmGet$purchase_type, false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        }
        String realmGet$type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        String realmGet$tiny_url = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$tiny_url();
        if (realmGet$tiny_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, realmGet$tiny_url, false);
        }
        String realmGet$qrcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode();
        if (realmGet$qrcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
        }
        String realmGet$group_tag = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_tag();
        if (realmGet$group_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
        }
        Number nativeExclusive_useValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$exclusive_use();
        if (nativeExclusive_useValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, nativeExclusive_useValue.longValue(), false);
        }
        Number nativeAuthorized_usersValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$authorized_users();
        if (nativeAuthorized_usersValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, nativeAuthorized_usersValue.longValue(), false);
        }
        Peripheral peripheralObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral();
        if (peripheralObj != null) {
            // A cached key means the linked Peripheral was already inserted in this operation;
            // otherwise it is inserted now, and that insert may itself throw on a duplicate id.
            Long cacheperipheral = cache.get(peripheralObj);
            if (cacheperipheral == null) {
                cacheperipheral = com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheperipheral, false);
        }
        PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_group();
        if (peripheral_groupObj != null) {
            Long cacheperipheral_group = cache.get(peripheral_groupObj);
            if (cacheperipheral_group == null) {
                cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, peripheral_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex, cacheperipheral_group, false);
        }
        Place placeObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = com_torrevio_steel_network_models_PlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeColKey, rowIndex, cacheplace, false);
        }
        String realmGet$peripheral_status = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_status();
        if (realmGet$peripheral_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, realmGet$peripheral_status, false);
        }
        RealmList<Peripheral> free_peripheralsList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$free_peripherals();
        if (free_peripheralsList != null) {
            // The new row's list is filled by appending, with no removeAll needed; each item's key
            // comes from the cache or from a recursive insert.
            OsList free_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.free_peripheralsColKey);
            for (Peripheral free_peripheralsItem : free_peripheralsList) {
                Long cacheitem = cache.get(free_peripheralsItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, free_peripheralsItem, cache);
                }
                free_peripheralsOsList.addRow(cacheitem);
            }
        }
        RealmList<ScanToOpenItem> peripheral_qrcodesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_qrcodes();
        if (peripheral_qrcodesList != null) {
            OsList peripheral_qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheral_qrcodesColKey);
            for (ScanToOpenItem peripheral_qrcodesItem : peripheral_qrcodesList) {
                Long cacheitem = cache.get(peripheral_qrcodesItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insert(realm, peripheral_qrcodesItem, cache);
                }
                peripheral_qrcodesOsList.addRow(cacheitem);
            }
        }
        String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode_image_data();
        if (realmGet$qrcode_image_data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
        }
        Long nativeInsert_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$insert_time();
        if (nativeInsert_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, nativeInsert_timeValue.longValue(), false);
        }
        Long nativeEdit_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$edit_time();
        if (nativeEdit_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, nativeEdit_timeValue.longValue(), false);
        }
        // Strings are appended directly, with addNull for null entries as the schema allows.
        RealmList<String> privilegesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$privileges();
        if (privilegesList != null) {
            OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
            for (String privilegesItem : privilegesList) {
                if (privilegesItem == null) {
                    privilegesOsList.addNull();
                } else {
                    privilegesOsList.addString(privilegesItem);
                }
            }
        }
        RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qr_codes();
        if (qr_codesList != null) {
            OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
            for (QrCodeItem qr_codesItem : qr_codesList) {
                Long cacheitem = cache.get(qr_codesItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, qr_codesItem, cache);
                }
                qr_codesOsList.addRow(cacheitem);
            }
        }
        // The value named rowIndex is the object key returned by the lookup or by
        // createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once, and each
     * object goes through the same steps as the single-object version, with the same duplicate-id
     * error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScanToOpen.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenColumnInfo columnInfo = (ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class);
        long pkColumnKey = columnInfo.idColKey;
        ScanToOpen object = null;
        while (objects.hasNext()) {
            object = (ScanToOpen) objects.next();
            // Objects already in the cache were written earlier in this operation, possibly as a
            // link target, and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already stored in this file is not rewritten, but its key is
                    // recorded so later links to it resolve without a lookup.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single insert, an existing row with the same id is an error rather
                // than an update.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number nativeUser_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$user_id();
            if (nativeUser_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, nativeUser_idValue.longValue(), false);
            }
            Number nativeGroup_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_id();
            if (nativeGroup_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, nativeGroup_idValue.longValue(), false);
            }
            String realmGet$target_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
            }
            String realmGet$purchase_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$purchase_type();
            if (realmGet$purchase_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, realmGet$purchase_type, false);
            }
            String realmGet$btcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$btcode();
            if (realmGet$btcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
            }
            String realmGet$type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            }
            String realmGet$tiny_url = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$tiny_url();
            if (realmGet$tiny_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, realmGet$tiny_url, false);
            }
            String realmGet$qrcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode();
            if (realmGet$qrcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
            }
            String realmGet$group_tag = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_tag();
            if (realmGet$group_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
            }
            Number nativeExclusive_useValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$exclusive_use();
            if (nativeExclusive_useValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, nativeExclusive_useValue.longValue(), false);
            }
            Number nativeAuthorized_usersValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$authorized_users();
            if (nativeAuthorized_usersValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, nativeAuthorized_usersValue.longValue(), false);
            }
            Peripheral peripheralObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral();
            if (peripheralObj != null) {
                Long cacheperipheral = cache.get(peripheralObj);
                if (cacheperipheral == null) {
                    cacheperipheral = com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, peripheralObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheperipheral, false);
            }
            PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_group();
            if (peripheral_groupObj != null) {
                Long cacheperipheral_group = cache.get(peripheral_groupObj);
                if (cacheperipheral_group == null) {
                    cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insert(realm, peripheral_groupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex, cacheperipheral_group, false);
            }
            Place placeObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$place();
            if (placeObj != null) {
                Long cacheplace = cache.get(placeObj);
                if (cacheplace == null) {
                    cacheplace = com_torrevio_steel_network_models_PlaceRealmProxy.insert(realm, placeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.placeColKey, rowIndex, cacheplace, false);
            }
            String realmGet$peripheral_status = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_status();
            if (realmGet$peripheral_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, realmGet$peripheral_status, false);
            }
            RealmList<Peripheral> free_peripheralsList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$free_peripherals();
            if (free_peripheralsList != null) {
                OsList free_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.free_peripheralsColKey);
                for (Peripheral free_peripheralsItem : free_peripheralsList) {
                    Long cacheitem = cache.get(free_peripheralsItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_PeripheralRealmProxy.insert(realm, free_peripheralsItem, cache);
                    }
                    free_peripheralsOsList.addRow(cacheitem);
                }
            }
            RealmList<ScanToOpenItem> peripheral_qrcodesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_qrcodes();
            if (peripheral_qrcodesList != null) {
                OsList peripheral_qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheral_qrcodesColKey);
                for (ScanToOpenItem peripheral_qrcodesItem : peripheral_qrcodesList) {
                    Long cacheitem = cache.get(peripheral_qrcodesItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insert(realm, peripheral_qrcodesItem, cache);
                    }
                    peripheral_qrcodesOsList.addRow(cacheitem);
                }
            }
            String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode_image_data();
            if (realmGet$qrcode_image_data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
            }
            Long nativeInsert_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$insert_time();
            if (nativeInsert_timeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, nativeInsert_timeValue.longValue(), false);
            }
            Long nativeEdit_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$edit_time();
            if (nativeEdit_timeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, nativeEdit_timeValue.longValue(), false);
            }
            RealmList<String> privilegesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$privileges();
            if (privilegesList != null) {
                OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
                for (String privilegesItem : privilegesList) {
                    if (privilegesItem == null) {
                        privilegesOsList.addNull();
                    } else {
                        privilegesOsList.addString(privilegesItem);
                    }
                }
            }
            RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qr_codes();
            if (qr_codesList != null) {
                OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
                for (QrCodeItem qr_codesItem : qr_codesList) {
                    Long cacheitem = cache.get(qr_codesItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insert(realm, qr_codesItem, cache);
                    }
                    qr_codesOsList.addRow(cacheitem);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of causing an
     * error. Every column is written, nulls included, so no stale value survives from the previous
     * contents, and linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ScanToOpen object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ScanToOpen.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenColumnInfo columnInfo = (ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check here: when the lookup finds a row, that row is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number nativeUser_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$user_id();
        if (nativeUser_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, nativeUser_idValue.longValue(), false);
        } else {
            // Null is written explicitly because the row may be an existing one; a stored user_id
            // of 5 becomes null when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        Number nativeGroup_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_id();
        if (nativeGroup_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, nativeGroup_idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
        }
        String realmGet$target_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, rowIndex, false);
        }
        String realmGet$target_field = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, false);
        }
        String realmGet$target_value = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, rowIndex, false);
        }
        String realmGet$purchase_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$purchase_type();
        if (realmGet$purchase_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, realmGet$purchase_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$btcode();
        if (realmGet$btcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
        }
        String realmGet$type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        String realmGet$tiny_url = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$tiny_url();
        if (realmGet$tiny_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, realmGet$tiny_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, false);
        }
        String realmGet$qrcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode();
        if (realmGet$qrcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, false);
        }
        String realmGet$group_tag = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_tag();
        if (realmGet$group_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_tagColKey, rowIndex, false);
        }
        Number nativeExclusive_useValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$exclusive_use();
        if (nativeExclusive_useValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, nativeExclusive_useValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, false);
        }
        Number nativeAuthorized_usersValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$authorized_users();
        if (nativeAuthorized_usersValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, nativeAuthorized_usersValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, false);
        }
        Peripheral peripheralObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral();
        if (peripheralObj != null) {
            Long cacheperipheral = cache.get(peripheralObj);
            if (cacheperipheral == null) {
                cacheperipheral = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheperipheral, false);
        } else {
            // A null link is cleared with nativeNullifyLink so an old link on a reused row does
            // not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex);
        }
        PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_group();
        if (peripheral_groupObj != null) {
            Long cacheperipheral_group = cache.get(peripheral_groupObj);
            if (cacheperipheral_group == null) {
                cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, peripheral_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex, cacheperipheral_group, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex);
        }
        Place placeObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = com_torrevio_steel_network_models_PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeColKey, rowIndex, cacheplace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeColKey, rowIndex);
        }
        String realmGet$peripheral_status = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_status();
        if (realmGet$peripheral_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, realmGet$peripheral_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, false);
        }
        // The list is opened on the row first so its current length can be compared; equal lengths
        // are overwritten slot by slot with setRow.
        OsList free_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.free_peripheralsColKey);
        RealmList<Peripheral> free_peripheralsList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$free_peripherals();
        if (free_peripheralsList != null && free_peripheralsList.size() == free_peripheralsOsList.size()) {
            int objectCount = free_peripheralsList.size();
            for (int i = 0; i < objectCount; i++) {
                Peripheral free_peripheralsItem = free_peripheralsList.get(i);
                Long cacheitem = cache.get(free_peripheralsItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, free_peripheralsItem, cache);
                }
                free_peripheralsOsList.setRow(i, cacheitem);
            }
        } else {
            // Different lengths, or a null source list, clear the stored list; a null source
            // leaves it empty, otherwise the items are appended in order.
            free_peripheralsOsList.removeAll();
            if (free_peripheralsList != null) {
                for (Peripheral free_peripheralsItem : free_peripheralsList) {
                    Long cacheItemIndex = cache.get(free_peripheralsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, free_peripheralsItem, cache);
                    }
                    free_peripheralsOsList.addRow(cacheItemIndex);
                }
            }
        }
        OsList peripheral_qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheral_qrcodesColKey);
        RealmList<ScanToOpenItem> peripheral_qrcodesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_qrcodes();
        if (peripheral_qrcodesList != null && peripheral_qrcodesList.size() == peripheral_qrcodesOsList.size()) {
            int objectCount = peripheral_qrcodesList.size();
            for (int i = 0; i < objectCount; i++) {
                ScanToOpenItem peripheral_qrcodesItem = peripheral_qrcodesList.get(i);
                Long cacheitem = cache.get(peripheral_qrcodesItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, peripheral_qrcodesItem, cache);
                }
                peripheral_qrcodesOsList.setRow(i, cacheitem);
            }
        } else {
            peripheral_qrcodesOsList.removeAll();
            if (peripheral_qrcodesList != null) {
                for (ScanToOpenItem peripheral_qrcodesItem : peripheral_qrcodesList) {
                    Long cacheItemIndex = cache.get(peripheral_qrcodesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, peripheral_qrcodesItem, cache);
                    }
                    peripheral_qrcodesOsList.addRow(cacheItemIndex);
                }
            }
        }
        String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode_image_data();
        if (realmGet$qrcode_image_data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, false);
        }
        Long nativeInsert_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$insert_time();
        if (nativeInsert_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, nativeInsert_timeValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
        }
        Long nativeEdit_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$edit_time();
        if (nativeEdit_timeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, nativeEdit_timeValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, false);
        }
        // privileges is always cleared first, then refilled from the object's list if it is not
        // null.
        OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
        privilegesOsList.removeAll();
        RealmList<String> privilegesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$privileges();
        if (privilegesList != null) {
            for (String privilegesItem : privilegesList) {
                if (privilegesItem == null) {
                    privilegesOsList.addNull();
                } else {
                    privilegesOsList.addString(privilegesItem);
                }
            }
        }
        OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
        RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qr_codes();
        if (qr_codesList != null && qr_codesList.size() == qr_codesOsList.size()) {
            int objectCount = qr_codesList.size();
            for (int i = 0; i < objectCount; i++) {
                QrCodeItem qr_codesItem = qr_codesList.get(i);
                Long cacheitem = cache.get(qr_codesItem);
                if (cacheitem == null) {
                    cacheitem = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                }
                qr_codesOsList.setRow(i, cacheitem);
            }
        } else {
            qr_codesOsList.removeAll();
            if (qr_codesList != null) {
                for (QrCodeItem qr_codesItem : qr_codesList) {
                    Long cacheItemIndex = cache.get(qr_codesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                    }
                    qr_codesOsList.addRow(cacheItemIndex);
                }
            }
        }
        // Returns the object key of the inserted or updated row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table and column lookups done once for the whole iteration
     * and the same per-object steps.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScanToOpen.class);
        long tableNativePtr = table.getNativePtr();
        ScanToOpenColumnInfo columnInfo = (ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class);
        long pkColumnKey = columnInfo.idColKey;
        ScanToOpen object = null;
        while (objects.hasNext()) {
            object = (ScanToOpen) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
            }
            // A missing id creates a new row; a found id reuses it, so repeated objects with the
            // same id end with the values of the last one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Number nativeUser_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$user_id();
            if (nativeUser_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, nativeUser_idValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            Number nativeGroup_idValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_id();
            if (nativeGroup_idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, nativeGroup_idValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
            }
            String realmGet$target_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, rowIndex, realmGet$target_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, rowIndex, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, realmGet$target_field, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, rowIndex, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, rowIndex, realmGet$target_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, rowIndex, false);
            }
            String realmGet$purchase_type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$purchase_type();
            if (realmGet$purchase_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, realmGet$purchase_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchase_typeColKey, rowIndex, false);
            }
            String realmGet$btcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$btcode();
            if (realmGet$btcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, rowIndex, realmGet$btcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, rowIndex, false);
            }
            String realmGet$type = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$code = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
            }
            String realmGet$tiny_url = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$tiny_url();
            if (realmGet$tiny_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, realmGet$tiny_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tiny_urlColKey, rowIndex, false);
            }
            String realmGet$qrcode = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode();
            if (realmGet$qrcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, false);
            }
            String realmGet$group_tag = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$group_tag();
            if (realmGet$group_tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.group_tagColKey, rowIndex, realmGet$group_tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.group_tagColKey, rowIndex, false);
            }
            Number nativeExclusive_useValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$exclusive_use();
            if (nativeExclusive_useValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, nativeExclusive_useValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exclusive_useColKey, rowIndex, false);
            }
            Number nativeAuthorized_usersValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$authorized_users();
            if (nativeAuthorized_usersValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, nativeAuthorized_usersValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorized_usersColKey, rowIndex, false);
            }
            Peripheral peripheralObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral();
            if (peripheralObj != null) {
                Long cacheperipheral = cache.get(peripheralObj);
                if (cacheperipheral == null) {
                    cacheperipheral = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, peripheralObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex, cacheperipheral, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheralColKey, rowIndex);
            }
            PeripheralGroupRef peripheral_groupObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_group();
            if (peripheral_groupObj != null) {
                Long cacheperipheral_group = cache.get(peripheral_groupObj);
                if (cacheperipheral_group == null) {
                    cacheperipheral_group = com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.insertOrUpdate(realm, peripheral_groupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex, cacheperipheral_group, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.peripheral_groupColKey, rowIndex);
            }
            Place placeObj = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$place();
            if (placeObj != null) {
                Long cacheplace = cache.get(placeObj);
                if (cacheplace == null) {
                    cacheplace = com_torrevio_steel_network_models_PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.placeColKey, rowIndex, cacheplace, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.placeColKey, rowIndex);
            }
            String realmGet$peripheral_status = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_status();
            if (realmGet$peripheral_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, realmGet$peripheral_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_statusColKey, rowIndex, false);
            }
            OsList free_peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.free_peripheralsColKey);
            RealmList<Peripheral> free_peripheralsList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$free_peripherals();
            if (free_peripheralsList != null && free_peripheralsList.size() == free_peripheralsOsList.size()) {
                int objectCount = free_peripheralsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Peripheral free_peripheralsItem = free_peripheralsList.get(i);
                    Long cacheitem = cache.get(free_peripheralsItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, free_peripheralsItem, cache);
                    }
                    free_peripheralsOsList.setRow(i, cacheitem);
                }
            } else {
                free_peripheralsOsList.removeAll();
                if (free_peripheralsList != null) {
                    for (Peripheral free_peripheralsItem : free_peripheralsList) {
                        Long cacheItemIndex = cache.get(free_peripheralsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_torrevio_steel_network_models_PeripheralRealmProxy.insertOrUpdate(realm, free_peripheralsItem, cache);
                        }
                        free_peripheralsOsList.addRow(cacheItemIndex);
                    }
                }
            }
            OsList peripheral_qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheral_qrcodesColKey);
            RealmList<ScanToOpenItem> peripheral_qrcodesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$peripheral_qrcodes();
            if (peripheral_qrcodesList != null && peripheral_qrcodesList.size() == peripheral_qrcodesOsList.size()) {
                int objectCount = peripheral_qrcodesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ScanToOpenItem peripheral_qrcodesItem = peripheral_qrcodesList.get(i);
                    Long cacheitem = cache.get(peripheral_qrcodesItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, peripheral_qrcodesItem, cache);
                    }
                    peripheral_qrcodesOsList.setRow(i, cacheitem);
                }
            } else {
                peripheral_qrcodesOsList.removeAll();
                if (peripheral_qrcodesList != null) {
                    for (ScanToOpenItem peripheral_qrcodesItem : peripheral_qrcodesList) {
                        Long cacheItemIndex = cache.get(peripheral_qrcodesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.insertOrUpdate(realm, peripheral_qrcodesItem, cache);
                        }
                        peripheral_qrcodesOsList.addRow(cacheItemIndex);
                    }
                }
            }
            String realmGet$qrcode_image_data = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qrcode_image_data();
            if (realmGet$qrcode_image_data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, realmGet$qrcode_image_data, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qrcode_image_dataColKey, rowIndex, false);
            }
            Long nativeInsert_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$insert_time();
            if (nativeInsert_timeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, nativeInsert_timeValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insert_timeColKey, rowIndex, false);
            }
            Long nativeEdit_timeValue = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$edit_time();
            if (nativeEdit_timeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, nativeEdit_timeValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, rowIndex, false);
            }
            OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
            privilegesOsList.removeAll();
            RealmList<String> privilegesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$privileges();
            if (privilegesList != null) {
                for (String privilegesItem : privilegesList) {
                    if (privilegesItem == null) {
                        privilegesOsList.addNull();
                    } else {
                        privilegesOsList.addString(privilegesItem);
                    }
                }
            }
            OsList qr_codesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qr_codesColKey);
            RealmList<QrCodeItem> qr_codesList = ((com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) object).realmGet$qr_codes();
            if (qr_codesList != null && qr_codesList.size() == qr_codesOsList.size()) {
                int objectCount = qr_codesList.size();
                for (int i = 0; i < objectCount; i++) {
                    QrCodeItem qr_codesItem = qr_codesList.get(i);
                    Long cacheitem = cache.get(qr_codesItem);
                    if (cacheitem == null) {
                        cacheitem = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                    }
                    qr_codesOsList.setRow(i, cacheitem);
                }
            } else {
                qr_codesOsList.removeAll();
                if (qr_codesList != null) {
                    for (QrCodeItem qr_codesItem : qr_codesList) {
                        Long cacheItemIndex = cache.get(qr_codesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_torrevio_steel_network_models_QrCodeItemRealmProxy.insertOrUpdate(realm, qr_codesItem, cache);
                        }
                        qr_codesOsList.addRow(cacheItemIndex);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ScanToOpen, following links up to maxDepth. The cache
     * maps each source object to its copy and the smallest depth at which it was copied, so shared
     * and cyclic references produce one copy. Scalar fields and privileges are always copied;
     * links are followed at currentDepth + 1 and lists are copied only below maxDepth.
     */
    public static ScanToOpen createDetachedCopy(ScanToOpen realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit returns null, which becomes a null link or list
        // entry in the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached copy made at the same or a smaller depth is returned as is; one made deeper is
        // filled again from this smaller depth, since it may have been cut off earlier. For
        // example an object first reached at depth 2 and later at depth 1 is refilled with one
        // more level of links.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScanToOpen unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScanToOpen();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ScanToOpen)cachedObject.object;
            }
            unmanagedObject = (ScanToOpen)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface realmSource = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The unmanaged copy's setters are ScanToOpen's own, not this proxy's, so these calls only
        // assign values read from the managed source.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());
        unmanagedCopy.realmSet$target_type(realmSource.realmGet$target_type());
        unmanagedCopy.realmSet$target_field(realmSource.realmGet$target_field());
        unmanagedCopy.realmSet$target_value(realmSource.realmGet$target_value());
        unmanagedCopy.realmSet$purchase_type(realmSource.realmGet$purchase_type());
        unmanagedCopy.realmSet$btcode(realmSource.realmGet$btcode());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$tiny_url(realmSource.realmGet$tiny_url());
        unmanagedCopy.realmSet$qrcode(realmSource.realmGet$qrcode());
        unmanagedCopy.realmSet$group_tag(realmSource.realmGet$group_tag());
        unmanagedCopy.realmSet$exclusive_use(realmSource.realmGet$exclusive_use());
        unmanagedCopy.realmSet$authorized_users(realmSource.realmGet$authorized_users());

        // Deep copy of peripheral
        unmanagedCopy.realmSet$peripheral(com_torrevio_steel_network_models_PeripheralRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral(), currentDepth + 1, maxDepth, cache));

        // Deep copy of peripheral_group
        unmanagedCopy.realmSet$peripheral_group(com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.createDetachedCopy(realmSource.realmGet$peripheral_group(), currentDepth + 1, maxDepth, cache));

        // Deep copy of place
        unmanagedCopy.realmSet$place(com_torrevio_steel_network_models_PlaceRealmProxy.createDetachedCopy(realmSource.realmGet$place(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$peripheral_status(realmSource.realmGet$peripheral_status());

        // Deep copy of free_peripherals
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$free_peripherals(null);
        } else {
            RealmList<Peripheral> managedfree_peripheralsList = realmSource.realmGet$free_peripherals();
            RealmList<Peripheral> unmanagedfree_peripheralsList = new RealmList<Peripheral>();
            unmanagedCopy.realmSet$free_peripherals(unmanagedfree_peripheralsList);
            int nextDepth = currentDepth + 1;
            int size = managedfree_peripheralsList.size();
            for (int i = 0; i < size; i++) {
                Peripheral item = com_torrevio_steel_network_models_PeripheralRealmProxy.createDetachedCopy(managedfree_peripheralsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfree_peripheralsList.add(item);
            }
        }

        // Deep copy of peripheral_qrcodes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$peripheral_qrcodes(null);
        } else {
            RealmList<ScanToOpenItem> managedperipheral_qrcodesList = realmSource.realmGet$peripheral_qrcodes();
            RealmList<ScanToOpenItem> unmanagedperipheral_qrcodesList = new RealmList<ScanToOpenItem>();
            unmanagedCopy.realmSet$peripheral_qrcodes(unmanagedperipheral_qrcodesList);
            int nextDepth = currentDepth + 1;
            int size = managedperipheral_qrcodesList.size();
            for (int i = 0; i < size; i++) {
                ScanToOpenItem item = com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.createDetachedCopy(managedperipheral_qrcodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedperipheral_qrcodesList.add(item);
            }
        }
        unmanagedCopy.realmSet$qrcode_image_data(realmSource.realmGet$qrcode_image_data());
        unmanagedCopy.realmSet$insert_time(realmSource.realmGet$insert_time());
        unmanagedCopy.realmSet$edit_time(realmSource.realmGet$edit_time());
        // privileges holds plain strings, so it is copied whatever the depth by addAll into a new
        // unmanaged list.
        unmanagedCopy.realmSet$privileges(new RealmList<String>());
        unmanagedCopy.realmGet$privileges().addAll(realmSource.realmGet$privileges());

        // Deep copy of qr_codes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$qr_codes(null);
        } else {
            RealmList<QrCodeItem> managedqr_codesList = realmSource.realmGet$qr_codes();
            RealmList<QrCodeItem> unmanagedqr_codesList = new RealmList<QrCodeItem>();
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
     * Overwrites the existing managed realmObject with the values of newObject. Every column, id
     * included, is gathered into an OsObjectBuilder; links and list items are resolved through the
     * cache or copyOrUpdate with update forced to true, and updateExistingTopLevelObject then
     * writes them onto the existing object.
     */
    static ScanToOpen update(Realm realm, ScanToOpenColumnInfo columnInfo, ScanToOpen realmObject, ScanToOpen newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_ScanToOpenRealmProxyInterface) newObject;
        Table table = realm.getTable(ScanToOpen.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.group_idColKey, realmObjectSource.realmGet$group_id());
        builder.addString(columnInfo.target_typeColKey, realmObjectSource.realmGet$target_type());
        builder.addString(columnInfo.target_fieldColKey, realmObjectSource.realmGet$target_field());
        builder.addString(columnInfo.target_valueColKey, realmObjectSource.realmGet$target_value());
        builder.addString(columnInfo.purchase_typeColKey, realmObjectSource.realmGet$purchase_type());
        builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.tiny_urlColKey, realmObjectSource.realmGet$tiny_url());
        builder.addString(columnInfo.qrcodeColKey, realmObjectSource.realmGet$qrcode());
        builder.addString(columnInfo.group_tagColKey, realmObjectSource.realmGet$group_tag());
        builder.addInteger(columnInfo.exclusive_useColKey, realmObjectSource.realmGet$exclusive_use());
        builder.addInteger(columnInfo.authorized_usersColKey, realmObjectSource.realmGet$authorized_users());

        Peripheral peripheralObj = realmObjectSource.realmGet$peripheral();
        if (peripheralObj == null) {
            // A null link is recorded with addNull, so the update clears any link the existing
            // object held.
            builder.addNull(columnInfo.peripheralColKey);
        } else {
            Peripheral cacheperipheral = (Peripheral) cache.get(peripheralObj);
            if (cacheperipheral != null) {
                builder.addObject(columnInfo.peripheralColKey, cacheperipheral);
            }
            else {
                // The update flag is hard-coded to true here, so linked objects are also updated
                // by primary key where possible.
                builder.addObject(columnInfo.peripheralColKey, com_torrevio_steel_network_models_PeripheralRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralRealmProxy.PeripheralColumnInfo) realm.getSchema().getColumnInfo(Peripheral.class), peripheralObj, true, cache, flags));
            }
        }

        PeripheralGroupRef peripheral_groupObj = realmObjectSource.realmGet$peripheral_group();
        if (peripheral_groupObj == null) {
            builder.addNull(columnInfo.peripheral_groupColKey);
        } else {
            PeripheralGroupRef cacheperipheral_group = (PeripheralGroupRef) cache.get(peripheral_groupObj);
            if (cacheperipheral_group != null) {
                builder.addObject(columnInfo.peripheral_groupColKey, cacheperipheral_group);
            }
            else {
                builder.addObject(columnInfo.peripheral_groupColKey, com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralGroupRefRealmProxy.PeripheralGroupRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroupRef.class), peripheral_groupObj, true, cache, flags));
            }
        }

        Place placeObj = realmObjectSource.realmGet$place();
        if (placeObj == null) {
            builder.addNull(columnInfo.placeColKey);
        } else {
            Place cacheplace = (Place) cache.get(placeObj);
            if (cacheplace != null) {
                builder.addObject(columnInfo.placeColKey, cacheplace);
            }
            else {
                builder.addObject(columnInfo.placeColKey, com_torrevio_steel_network_models_PlaceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PlaceRealmProxy.PlaceColumnInfo) realm.getSchema().getColumnInfo(Place.class), placeObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.peripheral_statusColKey, realmObjectSource.realmGet$peripheral_status());

        // Each list is rebuilt into a new RealmList of managed items before being handed to the
        // builder.
        RealmList<Peripheral> free_peripheralsList = realmObjectSource.realmGet$free_peripherals();
        if (free_peripheralsList != null) {
            RealmList<Peripheral> free_peripheralsManagedCopy = new RealmList<Peripheral>();
            for (int i = 0; i < free_peripheralsList.size(); i++) {
                Peripheral free_peripheralsItem = free_peripheralsList.get(i);
                Peripheral cachefree_peripherals = (Peripheral) cache.get(free_peripheralsItem);
                if (cachefree_peripherals != null) {
                    free_peripheralsManagedCopy.add(cachefree_peripherals);
                } else {
                    free_peripheralsManagedCopy.add(com_torrevio_steel_network_models_PeripheralRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PeripheralRealmProxy.PeripheralColumnInfo) realm.getSchema().getColumnInfo(Peripheral.class), free_peripheralsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.free_peripheralsColKey, free_peripheralsManagedCopy);
        } else {
            // A null source list is replaced by an empty one, so the stored list ends empty
            // instead of keeping its old items.
            builder.addObjectList(columnInfo.free_peripheralsColKey, new RealmList<Peripheral>());
        }

        RealmList<ScanToOpenItem> peripheral_qrcodesList = realmObjectSource.realmGet$peripheral_qrcodes();
        if (peripheral_qrcodesList != null) {
            RealmList<ScanToOpenItem> peripheral_qrcodesManagedCopy = new RealmList<ScanToOpenItem>();
            for (int i = 0; i < peripheral_qrcodesList.size(); i++) {
                ScanToOpenItem peripheral_qrcodesItem = peripheral_qrcodesList.get(i);
                ScanToOpenItem cacheperipheral_qrcodes = (ScanToOpenItem) cache.get(peripheral_qrcodesItem);
                if (cacheperipheral_qrcodes != null) {
                    peripheral_qrcodesManagedCopy.add(cacheperipheral_qrcodes);
                } else {
                    peripheral_qrcodesManagedCopy.add(com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenItemRealmProxy.ScanToOpenItemColumnInfo) realm.getSchema().getColumnInfo(ScanToOpenItem.class), peripheral_qrcodesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.peripheral_qrcodesColKey, peripheral_qrcodesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.peripheral_qrcodesColKey, new RealmList<ScanToOpenItem>());
        }

        builder.addString(columnInfo.qrcode_image_dataColKey, realmObjectSource.realmGet$qrcode_image_data());
        builder.addInteger(columnInfo.insert_timeColKey, realmObjectSource.realmGet$insert_time());
        builder.addInteger(columnInfo.edit_timeColKey, realmObjectSource.realmGet$edit_time());
        // The string list is handed over unchanged; strings need no resolving through the cache.
        builder.addStringList(columnInfo.privilegesColKey, realmObjectSource.realmGet$privileges());

        RealmList<QrCodeItem> qr_codesList = realmObjectSource.realmGet$qr_codes();
        if (qr_codesList != null) {
            RealmList<QrCodeItem> qr_codesManagedCopy = new RealmList<QrCodeItem>();
            for (int i = 0; i < qr_codesList.size(); i++) {
                QrCodeItem qr_codesItem = qr_codesList.get(i);
                QrCodeItem cacheqr_codes = (QrCodeItem) cache.get(qr_codesItem);
                if (cacheqr_codes != null) {
                    qr_codesManagedCopy.add(cacheqr_codes);
                } else {
                    qr_codesManagedCopy.add(com_torrevio_steel_network_models_QrCodeItemRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_QrCodeItemRealmProxy.QrCodeItemColumnInfo) realm.getSchema().getColumnInfo(QrCodeItem.class), qr_codesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.qr_codesColKey, qr_codesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.qr_codesColKey, new RealmList<QrCodeItem>());
        }

        // All collected values are written onto the existing object in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which copyOrUpdate had already cached for newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScanToOpen = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_id:");
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_type:");
        stringBuilder.append(realmGet$target_type() != null ? realmGet$target_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_field:");
        stringBuilder.append(realmGet$target_field() != null ? realmGet$target_field() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target_value:");
        stringBuilder.append(realmGet$target_value() != null ? realmGet$target_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_type:");
        stringBuilder.append(realmGet$purchase_type() != null ? realmGet$purchase_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btcode:");
        stringBuilder.append(realmGet$btcode() != null ? realmGet$btcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tiny_url:");
        stringBuilder.append(realmGet$tiny_url() != null ? realmGet$tiny_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrcode:");
        stringBuilder.append(realmGet$qrcode() != null ? realmGet$qrcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_tag:");
        stringBuilder.append(realmGet$group_tag() != null ? realmGet$group_tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exclusive_use:");
        stringBuilder.append(realmGet$exclusive_use() != null ? realmGet$exclusive_use() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorized_users:");
        stringBuilder.append(realmGet$authorized_users() != null ? realmGet$authorized_users() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral:");
        // Linked objects are shown only by class name, so the output never expands into linked
        // rows.
        stringBuilder.append(realmGet$peripheral() != null ? "Peripheral" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_group:");
        stringBuilder.append(realmGet$peripheral_group() != null ? "PeripheralGroupRef" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? "Place" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_status:");
        stringBuilder.append(realmGet$peripheral_status() != null ? realmGet$peripheral_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_peripherals:");
        // Lists are shown as their type and size, for example "RealmList<Peripheral>[3]"; calling
        // the getter also creates and caches the list wrapper.
        stringBuilder.append("RealmList<Peripheral>[").append(realmGet$free_peripherals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripheral_qrcodes:");
        stringBuilder.append("RealmList<ScanToOpenItem>[").append(realmGet$peripheral_qrcodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrcode_image_data:");
        stringBuilder.append(realmGet$qrcode_image_data() != null ? realmGet$qrcode_image_data() : "null");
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
        stringBuilder.append("{privileges:");
        stringBuilder.append("RealmList<String>[").append(realmGet$privileges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qr_codes:");
        stringBuilder.append("RealmList<QrCodeItem>[").append(realmGet$qr_codes().size()).append("]");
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

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_ScanToOpenRealmProxy aScanToOpen = (com_torrevio_steel_network_models_ScanToOpenRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aScanToOpen.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live object for the same row are treated as different.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the same file are unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScanToOpen.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, version and table still need the same object key to count as the same object.
        if (proxyState.getRow$realm().getObjectKey() != aScanToOpen.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
