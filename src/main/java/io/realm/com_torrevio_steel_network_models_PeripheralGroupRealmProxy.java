/*
 * Binds the PeripheralGroup model to a Realm table: a nested column-info class resolves the 13
 * column keys from the schema, proxy accessors read and write the row through a ProxyState, and
 * static helpers create, copy, insert, update and detach objects. A proxy takes its realm, row,
 * column info, default-value flag and excluded fields from a thread-local object context that
 * callers set before construction and clear afterwards. The nullable integer id is the primary
 * key, and one string list and four link lists are handled apart from the scalar columns. Identity
 * caches passed between the static helpers keep shared or cyclic objects from being written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PeripheralGroup;
import com.torrevio.steel.network.models.Privilege;
import com.torrevio.steel.network.models.ScanToOpen;
import com.torrevio.steel.network.models.refs.PeripheralRef;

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
 * A managed PeripheralGroup whose getters and setters go to one row of the PeripheralGroup table
 * instead of to Java fields. The cached columnInfo holds the column keys, and proxyState holds the
 * realm and row. An instance is usable only after realm$injectObjectContext has filled both from
 * the thread-local context.
 */
public class com_torrevio_steel_network_models_PeripheralGroupRealmProxy extends PeripheralGroup
        implements RealmObjectProxy, com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface {

    /**
     * Holds one column key per persisted field, 13 in all, so that accessors address columns by
     * key and never by name. Keys come from the live schema, so they match the file actually
     * opened.
     */
    static final class PeripheralGroupColumnInfo extends ColumnInfo {
        long idColKey;
        long group_tagsColKey;
        long statusColKey;
        long qrcodesColKey;
        long sent_privilegesColKey;
        long privilegesColKey;
        long nameColKey;
        long tagColKey;
        long user_idColKey;
        long peripheralsColKey;
        long pageColKey;
        long page_sizeColKey;
        long isBeingSavedColKey;

        /**
         * Resolves the 13 keys by name from the PeripheralGroup object schema. super(13) sizes the
         * base storage for exactly that many column details. Here the Java field name and the
         * stored column name passed to addColumnDetails are the same string.
         */
        PeripheralGroupColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeripheralGroup");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.group_tagsColKey = addColumnDetails("group_tags", "group_tags", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.qrcodesColKey = addColumnDetails("qrcodes", "qrcodes", objectSchemaInfo);
            this.sent_privilegesColKey = addColumnDetails("sent_privileges", "sent_privileges", objectSchemaInfo);
            this.privilegesColKey = addColumnDetails("privileges", "privileges", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.tagColKey = addColumnDetails("tag", "tag", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.peripheralsColKey = addColumnDetails("peripherals", "peripherals", objectSchemaInfo);
            this.pageColKey = addColumnDetails("page", "page", objectSchemaInfo);
            this.page_sizeColKey = addColumnDetails("page_size", "page_size", objectSchemaInfo);
            this.isBeingSavedColKey = addColumnDetails("isBeingSaved", "isBeingSaved", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the mutability flag,
         * then copy(src, this) moves the 13 keys across, because the subclass fields start at 0
         * until they are assigned.
         */
        PeripheralGroupColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Makes a snapshot of this column info with the requested mutability, carrying the same
         * keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PeripheralGroupColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. A key field added to the class but left out here
         * would stay 0 in every copy, so the copy would point at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PeripheralGroupColumnInfo src = (PeripheralGroupColumnInfo) rawSrc;
            final PeripheralGroupColumnInfo dst = (PeripheralGroupColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.group_tagsColKey = src.group_tagsColKey;
            dst.statusColKey = src.statusColKey;
            dst.qrcodesColKey = src.qrcodesColKey;
            dst.sent_privilegesColKey = src.sent_privilegesColKey;
            dst.privilegesColKey = src.privilegesColKey;
            dst.nameColKey = src.nameColKey;
            dst.tagColKey = src.tagColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.peripheralsColKey = src.peripheralsColKey;
            dst.pageColKey = src.pageColKey;
            dst.page_sizeColKey = src.page_sizeColKey;
            dst.isBeingSavedColKey = src.isBeingSavedColKey;
        }
    }

    /**
     * Built once at class load from createExpectedObjectSchemaInfo and returned as-is by
     * getExpectedObjectSchemaInfo, so every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set once by realm$injectObjectContext from the context's column info. Every accessor reads
     * its column key from here.
     */
    private PeripheralGroupColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Once set, it names the owning realm and the row
     * that every accessor reads and writes.
     */
    private ProxyState<PeripheralGroup> proxyState;
    /**
     * Lazily created views of the list columns, built by the matching getter on first use and then
     * returned on every later call. The setters write through a fresh OsList and leave these
     * caches as they are.
     */
    private RealmList<String> group_tagsRealmList;
    private RealmList<ScanToOpen> qrcodesRealmList;
    private RealmList<Privilege> sent_privilegesRealmList;
    private RealmList<Privilege> privilegesRealmList;
    private RealmList<PeripheralRef> peripheralsRealmList;

    /**
     * The body uses proxyState, so it relies on realm$injectObjectContext having set proxyState
     * before this line runs. Marking construction finished is what turns later setter calls from
     * "default value" writes into ordinary writes.
     */
    com_torrevio_steel_network_models_PeripheralGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState already exists makes a second call harmless and keeps
        // the first binding.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject fill just before calling new. It has to be read before
        // those callers clear it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeripheralGroupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeripheralGroup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field set are consulted by the setters only
        // while construction is in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // Fails if the realm is closed or used from the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The id column is nullable, so a null cell comes back as null rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        // The stored value is a long. The (int) cast keeps only its low 32 bits, so for example
        // 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        // During construction the context may try to apply the Java field's default id. That is
        // dropped, because the object is created with its key value already in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, any assignment throws, even one that repeats the current
        // id. The validity check runs first, so a closed realm reports that error instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<String> realmGet$group_tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (group_tagsRealmList != null) {
            return group_tagsRealmList;
        } else {
            // Asks the row for a value list of strings, not a link list, because group_tags holds
            // plain values.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.group_tagsColKey, RealmFieldType.STRING_LIST);
            group_tagsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return group_tagsRealmList;
        }
    }

    @Override
    public void realmSet$group_tags(RealmList<String> value) {
        // During construction the setter runs only if defaults are accepted and the field is not
        // excluded. createOrUpdateUsingJsonObject excludes group_tags when the JSON carries it, so
        // the JSON value is not overwritten by a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("group_tags")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.group_tagsColKey, RealmFieldType.STRING_LIST);
        // Replaces the whole content: the old elements are removed first, so a null value leaves
        // the column as an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object item : value) {
            // The column allows null elements, so a null entry is stored as a null slot rather
            // than skipped. For example, ["a", null] becomes two stored entries.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString((String) item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusColKey)) {
            return null;
        }
        // Same nullable-integer read as id: null for an empty cell, otherwise the low 32 bits of
        // the stored long.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(Integer value) {
        // While the object is being built, a value is written straight to the table with the final
        // argument true, which marks it as a default. Nothing is written at all when the context
        // does not accept defaults.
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

        // After construction, writes go through the row: null clears the cell, otherwise the
        // Integer is unboxed and stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    @Override
    public RealmList<ScanToOpen> realmGet$qrcodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (qrcodesRealmList != null) {
            return qrcodesRealmList;
        } else {
            // Unlike group_tags, this column holds links to ScanToOpen rows, so it is read as a
            // model list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.qrcodesColKey);
            qrcodesRealmList = new RealmList<ScanToOpen>(ScanToOpen.class, osList, proxyState.getRealm$realm());
            return qrcodesRealmList;
        }
    }

    @Override
    public void realmSet$qrcodes(RealmList<ScanToOpen> value) {
        // Construction path: this runs only when defaults are accepted and qrcodes is not excluded
        // by the JSON import.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("qrcodes")) {
                return;
            }
            // An unmanaged default list cannot be linked as it is, so a new list is built in which
            // unmanaged items are copied into the realm with copyToRealmOrUpdate. Null items and
            // already managed items are kept unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ScanToOpen> original = value;
                value = new RealmList<ScanToOpen>();
                for (ScanToOpen item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));                    }
                }
            }
        }

        // After construction no such copying happens: every element must already be a managed
        // object of this realm, or checkValidObject rejects it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.qrcodesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // both backed by the same row.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            // Same-size case: links are overwritten slot by slot with setRow. For example, with 3
            // stored links and a 3-item value, slots 0 to 2 are replaced and the list is never
            // cleared.
            for (int i = 0; i < objects; i++) {
                ScanToOpen linkedObject = value.get(i);
                // Rejects an element that is not a valid managed object of this realm before its
                // object key is read through the proxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Size mismatch or null value: the stored links are cleared first, a null value stops
            // there with an empty list, and otherwise each element is appended in order. For
            // example, with 3 stored links and a 2-item value, the result has 2 links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScanToOpen linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<Privilege> realmGet$sent_privileges() {
        // Cached getter for the sent_privileges link list; the list is built from the row's model
        // list on first use.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sent_privilegesRealmList != null) {
            return sent_privilegesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sent_privilegesColKey);
            sent_privilegesRealmList = new RealmList<Privilege>(Privilege.class, osList, proxyState.getRealm$realm());
            return sent_privilegesRealmList;
        }
    }

    @Override
    public void realmSet$sent_privileges(RealmList<Privilege> value) {
        // Same construction rules as qrcodes: the setter runs only if defaults are accepted and
        // the field is not excluded, and unmanaged Privilege items are copied into the realm
        // before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sent_privileges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Privilege> original = value;
                value = new RealmList<Privilege>();
                for (Privilege item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));                    }
                }
            }
        }

        // After construction, elements must be managed Privilege objects of this realm; each is
        // checked before its key is used.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sent_privilegesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // both backed by the same row.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Privilege linkedObject = value.get(i);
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
                Privilege linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<Privilege> realmGet$privileges() {
        // Cached getter for the privileges link list. It points at a different column from
        // sent_privileges, although both link to Privilege rows.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (privilegesRealmList != null) {
            return privilegesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.privilegesColKey);
            privilegesRealmList = new RealmList<Privilege>(Privilege.class, osList, proxyState.getRealm$realm());
            return privilegesRealmList;
        }
    }

    @Override
    public void realmSet$privileges(RealmList<Privilege> value) {
        // Construction path matching sent_privileges: no write without accepted defaults or when
        // the JSON import excluded privileges, and unmanaged defaults are copied into the realm
        // first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("privileges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Privilege> original = value;
                value = new RealmList<Privilege>();
                for (Privilege item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));                    }
                }
            }
        }

        // Writes the links after the validity check: slot-by-slot setRow when the sizes match,
        // otherwise a clear followed by appends, or just the clear for null.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.privilegesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // both backed by the same row.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Privilege linkedObject = value.get(i);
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
                Privilege linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // name is a nullable string column, and the row returns its value as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // A construction-time write is applied as a default, with true as the last argument, and
        // only when the context accepts defaults. A null value clears the cell instead of storing
        // a string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // A normal write after construction: null clears the cell, and any other value, including
        // an empty string, is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tag() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable tag string straight from its column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagColKey);
    }

    @Override
    public void realmSet$tag(String value) {
        // The construction-time tag write follows the same default-value rules as name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tagColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction a null tag clears the cell; otherwise the string is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tagColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        // user_id is a required column, so there is no null check and the stored long is narrowed
        // to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(int value) {
        // The construction-time write is marked as a default. A primitive int cannot be null, so
        // there is no null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }

        // An ordinary write that widens the int to a long for storage.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
    }

    @Override
    public RealmList<PeripheralRef> realmGet$peripherals() {
        // Cached getter for the peripherals link list of PeripheralRef rows.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (peripheralsRealmList != null) {
            return peripheralsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.peripheralsColKey);
            peripheralsRealmList = new RealmList<PeripheralRef>(PeripheralRef.class, osList, proxyState.getRealm$realm());
            return peripheralsRealmList;
        }
    }

    @Override
    public void realmSet$peripherals(RealmList<PeripheralRef> value) {
        // Construction path: skipped unless defaults are accepted and peripherals is not excluded.
        // Unmanaged PeripheralRef items in a default list are copied in with copyToRealmOrUpdate,
        // while managed and null items are kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("peripherals")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PeripheralRef> original = value;
                value = new RealmList<PeripheralRef>();
                for (PeripheralRef item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));                    }
                }
            }
        }

        // Outside construction the same in-place or clear-and-rebuild rule applies: for example, 4
        // stored links and a 4-item list give four setRow calls, while an empty list clears all
        // four.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.peripheralsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // both backed by the same row.
        if (value != null && value.size() == osList.size()) {
            // Update existing field
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PeripheralRef linkedObject = value.get(i);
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
                PeripheralRef linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$page() {
        proxyState.getRealm$realm().checkIfValid();
        // page is required, so its value comes back as the int form of the stored long, with no
        // null case.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageColKey);
    }

    @Override
    public void realmSet$page(int value) {
        // Writes a construction-time page default only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageColKey, row.getObjectKey(), value, true);
            return;
        }

        // A normal page write, stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pageColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$page_size() {
        proxyState.getRealm$realm().checkIfValid();
        // Required page_size read, narrowed from long to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.page_sizeColKey);
    }

    @Override
    public void realmSet$page_size(int value) {
        // Construction-time page_size default, written with true as the final argument.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.page_sizeColKey, row.getObjectKey(), value, true);
            return;
        }

        // A normal page_size write after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.page_sizeColKey, value);
    }

    @Override
    public Boolean realmGet$isBeingSaved() {
        proxyState.getRealm$realm().checkIfValid();
        // isBeingSaved is nullable, so an empty cell is reported as null rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.isBeingSavedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBeingSavedColKey);
    }

    @Override
    public void realmSet$isBeingSaved(Boolean value) {
        // The construction-time write follows the same default-value pattern as the other nullable
        // scalars, using setNull or setBoolean on the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isBeingSavedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isBeingSavedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, null clears the cell and any other value is stored as a boolean.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isBeingSavedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isBeingSavedColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: 13 persisted properties, none computed. For
     * addPersistedProperty the three flags are, in order, primary key, indexed and required, so id
     * is a nullable primary key, name, tag and isBeingSaved are indexed, and user_id, page and
     * page_size are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "",
            "PeripheralGroup",
            false,
            13,
            0
        );
        builder.addPersistedProperty(
            "",
            "id",
            RealmFieldType.INTEGER,
            true,
            false,
            false
        );
        // The trailing false marks the string elements as not required, which is why the setters
        // can store null entries.
        builder.addPersistedValueListProperty(
            "",
            "group_tags",
            RealmFieldType.STRING_LIST,
            false
        );
        builder.addPersistedProperty(
            "",
            "status",
            RealmFieldType.INTEGER,
            false,
            false,
            false
        );
        // Link list properties name the target class, here ScanToOpen, whose table the stored keys
        // point into.
        builder.addPersistedLinkProperty(
            "",
            "qrcodes",
            RealmFieldType.LIST,
            "ScanToOpen"
        );
        // sent_privileges and privileges are two separate link lists to the same Privilege class.
        builder.addPersistedLinkProperty(
            "",
            "sent_privileges",
            RealmFieldType.LIST,
            "Privilege"
        );
        builder.addPersistedLinkProperty(
            "",
            "privileges",
            RealmFieldType.LIST,
            "Privilege"
        );
        builder.addPersistedProperty(
            "",
            "name",
            RealmFieldType.STRING,
            false,
            true,
            false
        );
        builder.addPersistedProperty(
            "",
            "tag",
            RealmFieldType.STRING,
            false,
            true,
            false
        );
        builder.addPersistedProperty(
            "",
            "user_id",
            RealmFieldType.INTEGER,
            false,
            false,
            true
        );
        builder.addPersistedLinkProperty(
            "",
            "peripherals",
            RealmFieldType.LIST,
            "PeripheralRef"
        );
        builder.addPersistedProperty(
            "",
            "page",
            RealmFieldType.INTEGER,
            false,
            false,
            true
        );
        builder.addPersistedProperty(
            "",
            "page_size",
            RealmFieldType.INTEGER,
            false,
            false,
            true
        );
        builder.addPersistedProperty(
            "",
            "isBeingSaved",
            RealmFieldType.BOOLEAN,
            false,
            true,
            false
        );
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the keys from the given schema. Each call resolves the keys again rather than reusing
     * an earlier instance.
     */
    public static PeripheralGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PeripheralGroupColumnInfo(schemaInfo);
    }

    /**
     * Applies a JSON object to the realm. With update set, an existing row with the same id is
     * reused; otherwise a new object is created. Only keys present in the JSON are then written,
     * in a fixed order, and nested objects go through the child proxies' own JSON import with the
     * same update flag. A missing id is rejected only when a new object has to be created.
     */
    public static PeripheralGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 5 matches the five list fields that can be excluded from
        // construction-time defaults.
        final List<String> excludeFields = new ArrayList<String>(5);
        PeripheralGroup obj = null;
        if (update) {
            Table table = realm.getTable(PeripheralGroup.class);
            long pkColumnKey = ((PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so an
            // update without an id looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults turned off, so constructing the
                    // proxy does not overwrite stored values. The finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PeripheralGroup.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was found or update was off, so a new object is created. List keys
        // present in the JSON are excluded from defaults first, so the construction-time list
        // setters do not fill columns the JSON is about to set.
        if (obj == null) {
            if (json.has("group_tags")) {
                excludeFields.add("group_tags");
            }
            if (json.has("qrcodes")) {
                excludeFields.add("qrcodes");
            }
            if (json.has("sent_privileges")) {
                excludeFields.add("sent_privileges");
            }
            if (json.has("privileges")) {
                excludeFields.add("privileges");
            }
            if (json.has("peripherals")) {
                excludeFields.add("peripherals");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit null id creates the row with a null primary key. In both
                    // branches the final true lets the non-excluded fields take defaults.
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy) realm.createObjectInternal(PeripheralGroup.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy) realm.createObjectInternal(PeripheralGroup.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // This throws only in the create path, because an update that found a row never
                // reaches here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) obj;
        // group_tags is handed to ProxyUtils together with the update flag, rather than being
        // parsed here.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$group_tags(), json, "group_tags", update);
        // A scalar key that is absent leaves the column untouched: an updated row keeps its stored
        // value, and a new row keeps its default.
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("qrcodes")) {
            // A JSON null clears the link list through the setter, which removes every stored
            // link.
            if (json.isNull("qrcodes")) {
                objProxy.realmSet$qrcodes(null);
            } else {
                // The list is cleared and then rebuilt from the array. Each element is created or
                // updated as a ScanToOpen by its own proxy and appended, so
                // {"qrcodes":[{...},{...}]} leaves exactly two links in array order.
                objProxy.realmGet$qrcodes().clear();
                JSONArray array = json.getJSONArray("qrcodes");
                for (int i = 0; i < array.length(); i++) {
                    ScanToOpen item = com_torrevio_steel_network_models_ScanToOpenRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$qrcodes().add(item);
                }
            }
        }
        if (json.has("sent_privileges")) {
            if (json.isNull("sent_privileges")) {
                objProxy.realmSet$sent_privileges(null);
            } else {
                // Same rebuild for sent_privileges: clear, then one Privilege per array element
                // through the Privilege proxy's JSON import.
                objProxy.realmGet$sent_privileges().clear();
                JSONArray array = json.getJSONArray("sent_privileges");
                for (int i = 0; i < array.length(); i++) {
                    Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sent_privileges().add(item);
                }
            }
        }
        if (json.has("privileges")) {
            if (json.isNull("privileges")) {
                objProxy.realmSet$privileges(null);
            } else {
                // privileges is rebuilt the same way, independently of sent_privileges, even when
                // both arrays describe the same Privilege objects.
                objProxy.realmGet$privileges().clear();
                JSONArray array = json.getJSONArray("privileges");
                for (int i = 0; i < array.length(); i++) {
                    Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$privileges().add(item);
                }
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                objProxy.realmSet$tag(null);
            } else {
                objProxy.realmSet$tag((java.lang.String) json.getString("tag"));
            }
        }
        // A null for a required column throws. Fields handled earlier in this method, such as name
        // or the lists, have already been written by then.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                objProxy.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("peripherals")) {
            if (json.isNull("peripherals")) {
                objProxy.realmSet$peripherals(null);
            } else {
                objProxy.realmGet$peripherals().clear();
                JSONArray array = json.getJSONArray("peripherals");
                for (int i = 0; i < array.length(); i++) {
                    // Each peripherals element goes through the PeripheralRef proxy's JSON import
                    // with the same update flag before it is linked.
                    PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$peripherals().add(item);
                }
            }
        }
        // page and page_size are required, so a null in the JSON throws instead of clearing them.
        if (json.has("page")) {
            if (json.isNull("page")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
            } else {
                objProxy.realmSet$page((int) json.getInt("page"));
            }
        }
        if (json.has("page_size")) {
            if (json.isNull("page_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'page_size' to null.");
            } else {
                objProxy.realmSet$page_size((int) json.getInt("page_size"));
            }
        }
        // A nullable boolean: JSON null clears the cell, and true or false is stored.
        if (json.has("isBeingSaved")) {
            if (json.isNull("isBeingSaved")) {
                objProxy.realmSet$isBeingSaved(null);
            } else {
                objProxy.realmSet$isBeingSaved((boolean) json.getBoolean("isBeingSaved"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged PeripheralGroup and then persists it with
     * copyToRealmOrUpdate, so an existing row with the same id is updated. For example,
     * {"id":7,"name":"A","x":1} sets id 7 and name "A", skips x, and then inserts or updates row
     * 7.
     */
    @SuppressWarnings("cast")
    public static PeripheralGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so its setters store values in fields and
        // realmSet$id is accepted here.
        final PeripheralGroup obj = new PeripheralGroup();
        final com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue and recorded as null. Both branches count
                // as the key being present.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("group_tags")) {
                // ProxyUtils reads the string array from the stream and returns the list to
                // assign.
                objProxy.realmSet$group_tags(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("qrcodes")) {
                // The token has to be peeked before reading: null is skipped and clears the list,
                // while an array is read element by element through the ScanToOpen proxy's stream
                // reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$qrcodes(null);
                } else {
                    // An empty list is assigned first so that the getter below returns a list to
                    // append to.
                    objProxy.realmSet$qrcodes(new RealmList<ScanToOpen>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ScanToOpen item = com_torrevio_steel_network_models_ScanToOpenRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$qrcodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sent_privileges")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sent_privileges(null);
                } else {
                    objProxy.realmSet$sent_privileges(new RealmList<Privilege>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sent_privileges().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("privileges")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privileges(null);
                } else {
                    objProxy.realmSet$privileges(new RealmList<Privilege>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$privileges().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tag((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tag(null);
                }
            } else if (name.equals("user_id")) {
                // Null for a required field: the null token is consumed, then the method throws,
                // and the rest of the object is left unread.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                }
            } else if (name.equals("peripherals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$peripherals(null);
                } else {
                    objProxy.realmSet$peripherals(new RealmList<PeripheralRef>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$peripherals().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("page")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
                } else {
                    objProxy.realmSet$page((int) reader.nextInt());
                }
            } else if (name.equals("page_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'page_size' to null.");
                } else {
                    objProxy.realmSet$page_size((int) reader.nextInt());
                }
            } else if (name.equals("isBeingSaved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isBeingSaved((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isBeingSaved(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so an id may appear anywhere among
        // the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, the constructor reads it
     * through realm$injectObjectContext, and then it is cleared. Defaults are turned off so that
     * constructing the proxy changes nothing in the row.
     */
    static com_torrevio_steel_network_models_PeripheralGroupRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeripheralGroup.class), false, Collections.<String>emptyList());
        io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy obj = new io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PeripheralGroup for the given object. A live proxy from the same realm
     * file is returned as-is. Otherwise the cache is consulted, and with update set an existing
     * row with the same id is updated in place; in every other case a new row is copied. For
     * example, with update true, id 5 present leads to update() and id 5 absent leads to copy().
     */
    public static PeripheralGroup copyOrUpdate(Realm realm, PeripheralGroupColumnInfo columnInfo, PeripheralGroup object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and fall through to be copied or updated like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are bound to threads, so a live object from another thread is
                // refused before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same copy graph returns its managed
        // counterpart, which keeps shared references shared.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (PeripheralGroup) cachedProxy;
        }
        com_torrevio_steel_network_models_PeripheralGroupRealmProxy realmObject = null;
        boolean updateExisting = update;
        if (update) {
            Table table = realm.getTable(PeripheralGroup.class);
            long pkColumnKey = columnInfo.idColKey;
            Number value = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row carries this id, so a new row is copied. The update flag is still passed
                // to copy so that linked children can update existing rows.
                updateExisting = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_PeripheralGroupRealmProxy();
                    // The existing row's proxy is cached before update() runs, so cycles back to
                    // this object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (updateExisting) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. Scalars and the string list are added to an
     * OsObjectBuilder and written in one step, then the proxy is cached, and only then are the
     * four link lists filled. Link targets are resolved recursively through copyOrUpdate of their
     * own types.
     */
    public static PeripheralGroup copy(Realm realm, PeripheralGroupColumnInfo columnInfo, PeripheralGroup newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (PeripheralGroup) cachedProxy;
        }

        com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface unmanagedSource = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) newObject;

        Table table = realm.getTable(PeripheralGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // The string list goes in with the scalars because it holds values, not links.
        builder.addStringList(columnInfo.group_tagsColKey, unmanagedSource.realmGet$group_tags());
        builder.addInteger(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.tagColKey, unmanagedSource.realmGet$tag());
        builder.addInteger(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
        builder.addInteger(columnInfo.pageColKey, unmanagedSource.realmGet$page());
        builder.addInteger(columnInfo.page_sizeColKey, unmanagedSource.realmGet$page_size());
        builder.addBoolean(columnInfo.isBeingSavedColKey, unmanagedSource.realmGet$isBeingSaved());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_torrevio_steel_network_models_PeripheralGroupRealmProxy managedCopy = newProxyInstance(realm, row);
        // Caching before the links are filled lets a child that refers back to this object find
        // the managed copy instead of recursing forever.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ScanToOpen> qrcodesUnmanagedList = unmanagedSource.realmGet$qrcodes();
        // A null source list leaves the new object's list empty. A non-null list is cleared first,
        // in case construction applied a default.
        if (qrcodesUnmanagedList != null) {
            RealmList<ScanToOpen> qrcodesManagedList = managedCopy.realmGet$qrcodes();
            qrcodesManagedList.clear();
            for (int i = 0; i < qrcodesUnmanagedList.size(); i++) {
                ScanToOpen qrcodesUnmanagedItem = qrcodesUnmanagedList.get(i);
                // Items already copied in this pass are reused from the cache. Others are copied
                // or updated through the ScanToOpen proxy using this call's update flag.
                ScanToOpen cachePeripheralGroup = (ScanToOpen) cache.get(qrcodesUnmanagedItem);
                if (cachePeripheralGroup != null) {
                    qrcodesManagedList.add(cachePeripheralGroup);
                } else {
                    qrcodesManagedList.add(com_torrevio_steel_network_models_ScanToOpenRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenRealmProxy.ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class), qrcodesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The same pattern for sent_privileges, with Privilege items resolved through the
        // Privilege proxy.
        RealmList<Privilege> sent_privilegesUnmanagedList = unmanagedSource.realmGet$sent_privileges();
        if (sent_privilegesUnmanagedList != null) {
            RealmList<Privilege> sent_privilegesManagedList = managedCopy.realmGet$sent_privileges();
            sent_privilegesManagedList.clear();
            for (int i = 0; i < sent_privilegesUnmanagedList.size(); i++) {
                Privilege sent_privilegesUnmanagedItem = sent_privilegesUnmanagedList.get(i);
                Privilege cachePeripheralGroup = (Privilege) cache.get(sent_privilegesUnmanagedItem);
                if (cachePeripheralGroup != null) {
                    sent_privilegesManagedList.add(cachePeripheralGroup);
                } else {
                    sent_privilegesManagedList.add(com_torrevio_steel_network_models_PrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeRealmProxy.PrivilegeColumnInfo) realm.getSchema().getColumnInfo(Privilege.class), sent_privilegesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The same pattern for privileges. A Privilege that appears in both lists is copied once
        // and then found in the cache.
        RealmList<Privilege> privilegesUnmanagedList = unmanagedSource.realmGet$privileges();
        if (privilegesUnmanagedList != null) {
            RealmList<Privilege> privilegesManagedList = managedCopy.realmGet$privileges();
            privilegesManagedList.clear();
            for (int i = 0; i < privilegesUnmanagedList.size(); i++) {
                Privilege privilegesUnmanagedItem = privilegesUnmanagedList.get(i);
                Privilege cachePeripheralGroup = (Privilege) cache.get(privilegesUnmanagedItem);
                if (cachePeripheralGroup != null) {
                    privilegesManagedList.add(cachePeripheralGroup);
                } else {
                    privilegesManagedList.add(com_torrevio_steel_network_models_PrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeRealmProxy.PrivilegeColumnInfo) realm.getSchema().getColumnInfo(Privilege.class), privilegesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The same pattern for peripherals, with PeripheralRef items resolved through the
        // PeripheralRef proxy.
        RealmList<PeripheralRef> peripheralsUnmanagedList = unmanagedSource.realmGet$peripherals();
        if (peripheralsUnmanagedList != null) {
            RealmList<PeripheralRef> peripheralsManagedList = managedCopy.realmGet$peripherals();
            peripheralsManagedList.clear();
            for (int i = 0; i < peripheralsUnmanagedList.size(); i++) {
                PeripheralRef peripheralsUnmanagedItem = peripheralsUnmanagedList.get(i);
                PeripheralRef cachePeripheralGroup = (PeripheralRef) cache.get(peripheralsUnmanagedItem);
                if (cachePeripheralGroup != null) {
                    peripheralsManagedList.add(cachePeripheralGroup);
                } else {
                    peripheralsManagedList.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Inserts one object with low-level table calls and returns its object key. A live object of
     * this realm file just returns its existing key. A clash with an existing id throws rather
     * than updating. Linked objects are inserted recursively unless the cache already holds their
     * key.
     */
    public static long insert(Realm realm, PeripheralGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PeripheralGroup.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralGroupColumnInfo columnInfo = (PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id is read as Object so that a null key can be told apart from a numeric one before
        // searching.
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
        } else {
            // A row with the same id already exists, so this throws and insert never overwrites a
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a child list that refers back to this
        // object reuses this row.
        cache.put(object, rowIndex);
        RealmList<String> group_tagsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$group_tags();
        // A null list leaves the new row's list empty. Otherwise the strings, including null
        // entries, are appended.
        if (group_tagsList != null) {
            OsList group_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.group_tagsColKey);
            for (String group_tagsItem : group_tagsList) {
                if (group_tagsItem == null) {
                    group_tagsOsList.addNull();
                } else {
                    group_tagsOsList.addString(group_tagsItem);
                }
            }
        }
        Integer statusValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$status();
        // Nullable scalars are written only when set. The new row keeps its default for null
        // values, and the final false marks the write as not a default.
        if (statusValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, statusValue, false);
        }
        RealmList<ScanToOpen> qrcodesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$qrcodes();
        if (qrcodesList != null) {
            OsList qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qrcodesColKey);
            for (ScanToOpen qrcodesItem : qrcodesList) {
                // A child already inserted in this pass reuses its cached key; otherwise it is
                // inserted now and its key is linked.
                Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                if (cacheItemIndexqrcodes == null) {
                    cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insert(realm, qrcodesItem, cache);
                }
                qrcodesOsList.addRow(cacheItemIndexqrcodes);
            }
        }
        RealmList<Privilege> sent_privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$sent_privileges();
        if (sent_privilegesList != null) {
            OsList sent_privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sent_privilegesColKey);
            for (Privilege sent_privilegesItem : sent_privilegesList) {
                Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                if (cacheItemIndexsent_privileges == null) {
                    cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, sent_privilegesItem, cache);
                }
                sent_privilegesOsList.addRow(cacheItemIndexsent_privileges);
            }
        }
        RealmList<Privilege> privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$privileges();
        if (privilegesList != null) {
            OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
            for (Privilege privilegesItem : privilegesList) {
                Long cacheItemIndexprivileges = cache.get(privilegesItem);
                if (cacheItemIndexprivileges == null) {
                    cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, privilegesItem, cache);
                }
                privilegesOsList.addRow(cacheItemIndexprivileges);
            }
        }
        String nameValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        }
        String tagValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$tag();
        if (tagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, tagValue, false);
        }
        // Required ints are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$user_id(), false);
        RealmList<PeripheralRef> peripheralsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$peripherals();
        if (peripheralsList != null) {
            OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
            for (PeripheralRef peripheralsItem : peripheralsList) {
                Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                if (cacheItemIndexperipherals == null) {
                    cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralsItem, cache);
                }
                peripheralsOsList.addRow(cacheItemIndexperipherals);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pageColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.page_sizeColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page_size(), false);
        Boolean isBeingSavedValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$isBeingSaved();
        if (isBeingSavedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, isBeingSavedValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table lookup and one column info across the iterator.
     * Objects already in the cache are skipped, and live objects of this realm file are cached
     * with their own keys. A duplicate id throws partway through, after earlier objects in the
     * iterator have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralGroup.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralGroupColumnInfo columnInfo = (PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralGroup object = null;
        while (objects.hasNext()) {
            object = (PeripheralGroup) objects.next();
            // This also skips objects that an earlier item in the batch already inserted as a
            // linked child.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<String> group_tagsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$group_tags();
            if (group_tagsList != null) {
                OsList group_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.group_tagsColKey);
                for (String group_tagsItem : group_tagsList) {
                    if (group_tagsItem == null) {
                        group_tagsOsList.addNull();
                    } else {
                        group_tagsOsList.addString(group_tagsItem);
                    }
                }
            }
            Integer statusValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, statusValue, false);
            }
            RealmList<ScanToOpen> qrcodesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$qrcodes();
            if (qrcodesList != null) {
                OsList qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qrcodesColKey);
                for (ScanToOpen qrcodesItem : qrcodesList) {
                    Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                    if (cacheItemIndexqrcodes == null) {
                        cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insert(realm, qrcodesItem, cache);
                    }
                    qrcodesOsList.addRow(cacheItemIndexqrcodes);
                }
            }
            RealmList<Privilege> sent_privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$sent_privileges();
            if (sent_privilegesList != null) {
                OsList sent_privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sent_privilegesColKey);
                for (Privilege sent_privilegesItem : sent_privilegesList) {
                    Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                    if (cacheItemIndexsent_privileges == null) {
                        cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, sent_privilegesItem, cache);
                    }
                    sent_privilegesOsList.addRow(cacheItemIndexsent_privileges);
                }
            }
            RealmList<Privilege> privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$privileges();
            if (privilegesList != null) {
                OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
                for (Privilege privilegesItem : privilegesList) {
                    Long cacheItemIndexprivileges = cache.get(privilegesItem);
                    if (cacheItemIndexprivileges == null) {
                        cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insert(realm, privilegesItem, cache);
                    }
                    privilegesOsList.addRow(cacheItemIndexprivileges);
                }
            }
            String nameValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
            }
            String tagValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$tag();
            if (tagValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, tagValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$user_id(), false);
            RealmList<PeripheralRef> peripheralsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$peripherals();
            if (peripheralsList != null) {
                OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
                for (PeripheralRef peripheralsItem : peripheralsList) {
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.addRow(cacheItemIndexperipherals);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pageColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.page_sizeColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page_size(), false);
            Boolean isBeingSavedValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$isBeingSaved();
            if (isBeingSavedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, isBeingSavedValue, false);
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the row instead of throwing, and every column is
     * overwritten. Nulls clear nullable cells and null lists empty their columns, so the row ends
     * up mirroring the object. Linked objects are written with their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PeripheralGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PeripheralGroup.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralGroupColumnInfo columnInfo = (PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // The string list is always cleared before refilling, so stale tags from an earlier
        // version of the row are removed.
        OsList group_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.group_tagsColKey);
        group_tagsOsList.removeAll();
        RealmList<String> group_tagsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$group_tags();
        if (group_tagsList != null) {
            for (String group_tagsItem : group_tagsList) {
                if (group_tagsItem == null) {
                    group_tagsOsList.addNull();
                } else {
                    group_tagsOsList.addString(group_tagsItem);
                }
            }
        }
        Integer statusValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$status();
        if (statusValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, statusValue, false);
        } else {
            // Unlike insert, a null here clears any previously stored status.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        OsList qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qrcodesColKey);
        RealmList<ScanToOpen> qrcodesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$qrcodes();
        // Equal sizes overwrite slots in place with setRow, which keeps the list intact if the
        // source and target lists share the same row. For example, 2 stored links and a 2-item
        // list give setRow(0) and setRow(1).
        if (qrcodesList != null && qrcodesList.size() == qrcodesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // both backed by the same row.
            int objects = qrcodesList.size();
            for (int i = 0; i < objects; i++) {
                ScanToOpen qrcodesItem = qrcodesList.get(i);
                Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                if (cacheItemIndexqrcodes == null) {
                    cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, qrcodesItem, cache);
                }
                qrcodesOsList.setRow(i, cacheItemIndexqrcodes);
            }
        } else {
            // Different size or null: clear, then append the resolved keys. A null source list
            // therefore leaves an empty link list.
            qrcodesOsList.removeAll();
            if (qrcodesList != null) {
                for (ScanToOpen qrcodesItem : qrcodesList) {
                    Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                    if (cacheItemIndexqrcodes == null) {
                        cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, qrcodesItem, cache);
                    }
                    qrcodesOsList.addRow(cacheItemIndexqrcodes);
                }
            }
        }

        // sent_privileges follows the same in-place or clear-and-append rule, resolving Privilege
        // items through the cache or the Privilege proxy's insertOrUpdate.
        OsList sent_privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sent_privilegesColKey);
        RealmList<Privilege> sent_privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$sent_privileges();
        if (sent_privilegesList != null && sent_privilegesList.size() == sent_privilegesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // both backed by the same row.
            int objects = sent_privilegesList.size();
            for (int i = 0; i < objects; i++) {
                Privilege sent_privilegesItem = sent_privilegesList.get(i);
                Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                if (cacheItemIndexsent_privileges == null) {
                    cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, sent_privilegesItem, cache);
                }
                sent_privilegesOsList.setRow(i, cacheItemIndexsent_privileges);
            }
        } else {
            sent_privilegesOsList.removeAll();
            if (sent_privilegesList != null) {
                for (Privilege sent_privilegesItem : sent_privilegesList) {
                    Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                    if (cacheItemIndexsent_privileges == null) {
                        cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, sent_privilegesItem, cache);
                    }
                    sent_privilegesOsList.addRow(cacheItemIndexsent_privileges);
                }
            }
        }

        // privileges follows the same rule, independently of sent_privileges.
        OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
        RealmList<Privilege> privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$privileges();
        if (privilegesList != null && privilegesList.size() == privilegesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // both backed by the same row.
            int objects = privilegesList.size();
            for (int i = 0; i < objects; i++) {
                Privilege privilegesItem = privilegesList.get(i);
                Long cacheItemIndexprivileges = cache.get(privilegesItem);
                if (cacheItemIndexprivileges == null) {
                    cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, privilegesItem, cache);
                }
                privilegesOsList.setRow(i, cacheItemIndexprivileges);
            }
        } else {
            privilegesOsList.removeAll();
            if (privilegesList != null) {
                for (Privilege privilegesItem : privilegesList) {
                    Long cacheItemIndexprivileges = cache.get(privilegesItem);
                    if (cacheItemIndexprivileges == null) {
                        cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, privilegesItem, cache);
                    }
                    privilegesOsList.addRow(cacheItemIndexprivileges);
                }
            }
        }

        String nameValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        } else {
            // A null name or tag clears the stored string instead of keeping the old one.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String tagValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$tag();
        if (tagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, tagValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$user_id(), false);
        // peripherals uses the same rule, with PeripheralRef items resolved through their proxy.
        OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
        RealmList<PeripheralRef> peripheralsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$peripherals();
        if (peripheralsList != null && peripheralsList.size() == peripheralsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // both backed by the same row.
            int objects = peripheralsList.size();
            for (int i = 0; i < objects; i++) {
                PeripheralRef peripheralsItem = peripheralsList.get(i);
                Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                if (cacheItemIndexperipherals == null) {
                    cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                }
                peripheralsOsList.setRow(i, cacheItemIndexperipherals);
            }
        } else {
            peripheralsOsList.removeAll();
            if (peripheralsList != null) {
                for (PeripheralRef peripheralsItem : peripheralsList) {
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.addRow(cacheItemIndexperipherals);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.pageColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.page_sizeColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page_size(), false);
        Boolean isBeingSavedValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$isBeingSaved();
        if (isBeingSavedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, isBeingSavedValue, false);
        } else {
            // A null isBeingSaved clears the cell, so a stored true or false is not carried over.
            Table.nativeSetNull(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same full overwrite for each object, with cached and
     * same-realm live objects skipped. Unlike batch insert, an existing id is updated rather than
     * rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PeripheralGroup.class);
        long tableNativePtr = table.getNativePtr();
        PeripheralGroupColumnInfo columnInfo = (PeripheralGroupColumnInfo) realm.getSchema().getColumnInfo(PeripheralGroup.class);
        long pkColumnKey = columnInfo.idColKey;
        PeripheralGroup object = null;
        while (objects.hasNext()) {
            object = (PeripheralGroup) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Creates the row only when no row has this id. Either way the row key is cached
                // before any list is written.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            OsList group_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.group_tagsColKey);
            group_tagsOsList.removeAll();
            RealmList<String> group_tagsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$group_tags();
            if (group_tagsList != null) {
                for (String group_tagsItem : group_tagsList) {
                    if (group_tagsItem == null) {
                        group_tagsOsList.addNull();
                    } else {
                        group_tagsOsList.addString(group_tagsItem);
                    }
                }
            }
            Integer statusValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, statusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            OsList qrcodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.qrcodesColKey);
            RealmList<ScanToOpen> qrcodesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$qrcodes();
            // Same-size link lists are rewritten slot by slot; other sizes are cleared and rebuilt
            // from resolved keys.
            if (qrcodesList != null && qrcodesList.size() == qrcodesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
                // both backed by the same row.
                int size = qrcodesList.size();
                for (int i = 0; i < size; i++) {
                    ScanToOpen qrcodesItem = qrcodesList.get(i);
                    Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                    if (cacheItemIndexqrcodes == null) {
                        cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, qrcodesItem, cache);
                    }
                    qrcodesOsList.setRow(i, cacheItemIndexqrcodes);
                }
            } else {
                qrcodesOsList.removeAll();
                if (qrcodesList != null) {
                    for (ScanToOpen qrcodesItem : qrcodesList) {
                        Long cacheItemIndexqrcodes = cache.get(qrcodesItem);
                        if (cacheItemIndexqrcodes == null) {
                            cacheItemIndexqrcodes = com_torrevio_steel_network_models_ScanToOpenRealmProxy.insertOrUpdate(realm, qrcodesItem, cache);
                        }
                        qrcodesOsList.addRow(cacheItemIndexqrcodes);
                    }
                }
            }

            OsList sent_privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sent_privilegesColKey);
            RealmList<Privilege> sent_privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$sent_privileges();
            if (sent_privilegesList != null && sent_privilegesList.size() == sent_privilegesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
                // both backed by the same row.
                int size = sent_privilegesList.size();
                for (int i = 0; i < size; i++) {
                    Privilege sent_privilegesItem = sent_privilegesList.get(i);
                    Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                    if (cacheItemIndexsent_privileges == null) {
                        cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, sent_privilegesItem, cache);
                    }
                    sent_privilegesOsList.setRow(i, cacheItemIndexsent_privileges);
                }
            } else {
                sent_privilegesOsList.removeAll();
                if (sent_privilegesList != null) {
                    for (Privilege sent_privilegesItem : sent_privilegesList) {
                        Long cacheItemIndexsent_privileges = cache.get(sent_privilegesItem);
                        if (cacheItemIndexsent_privileges == null) {
                            cacheItemIndexsent_privileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, sent_privilegesItem, cache);
                        }
                        sent_privilegesOsList.addRow(cacheItemIndexsent_privileges);
                    }
                }
            }

            OsList privilegesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.privilegesColKey);
            RealmList<Privilege> privilegesList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$privileges();
            if (privilegesList != null && privilegesList.size() == privilegesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
                // both backed by the same row.
                int size = privilegesList.size();
                for (int i = 0; i < size; i++) {
                    Privilege privilegesItem = privilegesList.get(i);
                    Long cacheItemIndexprivileges = cache.get(privilegesItem);
                    if (cacheItemIndexprivileges == null) {
                        cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, privilegesItem, cache);
                    }
                    privilegesOsList.setRow(i, cacheItemIndexprivileges);
                }
            } else {
                privilegesOsList.removeAll();
                if (privilegesList != null) {
                    for (Privilege privilegesItem : privilegesList) {
                        Long cacheItemIndexprivileges = cache.get(privilegesItem);
                        if (cacheItemIndexprivileges == null) {
                            cacheItemIndexprivileges = com_torrevio_steel_network_models_PrivilegeRealmProxy.insertOrUpdate(realm, privilegesItem, cache);
                        }
                        privilegesOsList.addRow(cacheItemIndexprivileges);
                    }
                }
            }

            String nameValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String tagValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$tag();
            if (tagValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, tagValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$user_id(), false);
            OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
            RealmList<PeripheralRef> peripheralsList = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$peripherals();
            if (peripheralsList != null && peripheralsList.size() == peripheralsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
                // both backed by the same row.
                int size = peripheralsList.size();
                for (int i = 0; i < size; i++) {
                    PeripheralRef peripheralsItem = peripheralsList.get(i);
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.setRow(i, cacheItemIndexperipherals);
                }
            } else {
                peripheralsOsList.removeAll();
                if (peripheralsList != null) {
                    for (PeripheralRef peripheralsItem : peripheralsList) {
                        Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                        if (cacheItemIndexperipherals == null) {
                            cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                        }
                        peripheralsOsList.addRow(cacheItemIndexperipherals);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.pageColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.page_sizeColKey, rowIndex, ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$page_size(), false);
            Boolean isBeingSavedValue = ((com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) object).realmGet$isBeingSaved();
            if (isBeingSavedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, isBeingSavedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isBeingSavedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, following links up to maxDepth. Objects past
     * that depth, and null input, give null. The cache records the shallowest depth at which each
     * object was copied, so shared objects are reused and are only filled again when reached at a
     * shallower depth.
     */
    public static PeripheralGroup createDetachedCopy(PeripheralGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeripheralGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeripheralGroup();
            // A first visit records the new unmanaged object together with the depth at which it
            // was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PeripheralGroup)cachedObject.object;
            }
            unmanagedObject = (PeripheralGroup)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of group_tags
        unmanagedCopy.realmSet$group_tags(new RealmList<String>());
        // The string list is copied at every depth because it holds values, not links.
        unmanagedCopy.realmGet$group_tags().addAll(realmSource.realmGet$group_tags());
        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        // Deep copy of qrcodes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$qrcodes(null);
        } else {
            RealmList<ScanToOpen> managedqrcodesList = realmSource.realmGet$qrcodes();
            RealmList<ScanToOpen> unmanagedqrcodesList = new RealmList<ScanToOpen>();
            unmanagedCopy.realmSet$qrcodes(unmanagedqrcodesList);
            int nextDepth = currentDepth + 1;
            int size = managedqrcodesList.size();
            for (int i = 0; i < size; i++) {
                // Each child is detached one level deeper through its own proxy, sharing the same
                // cache.
                ScanToOpen item = com_torrevio_steel_network_models_ScanToOpenRealmProxy.createDetachedCopy(managedqrcodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedqrcodesList.add(item);
            }
        }
        // Deep copy of sent_privileges
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sent_privileges(null);
        } else {
            RealmList<Privilege> managedsent_privilegesList = realmSource.realmGet$sent_privileges();
            RealmList<Privilege> unmanagedsent_privilegesList = new RealmList<Privilege>();
            unmanagedCopy.realmSet$sent_privileges(unmanagedsent_privilegesList);
            int nextDepth = currentDepth + 1;
            int size = managedsent_privilegesList.size();
            for (int i = 0; i < size; i++) {
                Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createDetachedCopy(managedsent_privilegesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsent_privilegesList.add(item);
            }
        }
        // Deep copy of privileges
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$privileges(null);
        } else {
            RealmList<Privilege> managedprivilegesList = realmSource.realmGet$privileges();
            RealmList<Privilege> unmanagedprivilegesList = new RealmList<Privilege>();
            unmanagedCopy.realmSet$privileges(unmanagedprivilegesList);
            int nextDepth = currentDepth + 1;
            int size = managedprivilegesList.size();
            for (int i = 0; i < size; i++) {
                Privilege item = com_torrevio_steel_network_models_PrivilegeRealmProxy.createDetachedCopy(managedprivilegesList.get(i), nextDepth, maxDepth, cache);
                unmanagedprivilegesList.add(item);
            }
        }
        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of tag
        unmanagedCopy.realmSet$tag(realmSource.realmGet$tag());
        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        // Deep copy of peripherals
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$peripherals(null);
        } else {
            RealmList<PeripheralRef> managedperipheralsList = realmSource.realmGet$peripherals();
            RealmList<PeripheralRef> unmanagedperipheralsList = new RealmList<PeripheralRef>();
            unmanagedCopy.realmSet$peripherals(unmanagedperipheralsList);
            int nextDepth = currentDepth + 1;
            int size = managedperipheralsList.size();
            for (int i = 0; i < size; i++) {
                PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createDetachedCopy(managedperipheralsList.get(i), nextDepth, maxDepth, cache);
                unmanagedperipheralsList.add(item);
            }
        }
        // Deep copy of page
        unmanagedCopy.realmSet$page(realmSource.realmGet$page());
        // Deep copy of page_size
        unmanagedCopy.realmSet$page_size(realmSource.realmGet$page_size());
        // Deep copy of isBeingSaved
        unmanagedCopy.realmSet$isBeingSaved(realmSource.realmGet$isBeingSaved());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. All 13 fields go into one
     * OsObjectBuilder, including the id used to find the row, and updateExistingTopLevelObject
     * applies them. Linked items are resolved from the cache or through copyOrUpdate with update
     * forced to true, and the existing proxy is returned.
     */
    static PeripheralGroup update(Realm realm, PeripheralGroupColumnInfo columnInfo, PeripheralGroup realmObject, PeripheralGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PeripheralGroupRealmProxyInterface) newObject;
        Table table = realm.getTable(PeripheralGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addStringList(columnInfo.group_tagsColKey, realmObjectSource.realmGet$group_tags());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        RealmList<ScanToOpen> qrcodesList = realmObjectSource.realmGet$qrcodes();
        if (qrcodesList != null) {
            RealmList<ScanToOpen> qrcodesManagedCopy = new RealmList<ScanToOpen>();
            for (int i = 0; i < qrcodesList.size(); i++) {
                ScanToOpen qrcodesItem = qrcodesList.get(i);
                ScanToOpen cachePeripheralGroup = (ScanToOpen) cache.get(qrcodesItem);
                if (cachePeripheralGroup != null) {
                    qrcodesManagedCopy.add(cachePeripheralGroup);
                } else {
                    // Children are always copied with update true here, so nested objects with
                    // matching ids are updated rather than duplicated.
                    qrcodesManagedCopy.add(com_torrevio_steel_network_models_ScanToOpenRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ScanToOpenRealmProxy.ScanToOpenColumnInfo) realm.getSchema().getColumnInfo(ScanToOpen.class), qrcodesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.qrcodesColKey, qrcodesManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes every stored link.
            builder.addObjectList(columnInfo.qrcodesColKey, new RealmList<ScanToOpen>());
        }
        RealmList<Privilege> sent_privilegesList = realmObjectSource.realmGet$sent_privileges();
        if (sent_privilegesList != null) {
            RealmList<Privilege> sent_privilegesManagedCopy = new RealmList<Privilege>();
            for (int i = 0; i < sent_privilegesList.size(); i++) {
                Privilege sent_privilegesItem = sent_privilegesList.get(i);
                Privilege cachePeripheralGroup = (Privilege) cache.get(sent_privilegesItem);
                if (cachePeripheralGroup != null) {
                    sent_privilegesManagedCopy.add(cachePeripheralGroup);
                } else {
                    sent_privilegesManagedCopy.add(com_torrevio_steel_network_models_PrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeRealmProxy.PrivilegeColumnInfo) realm.getSchema().getColumnInfo(Privilege.class), sent_privilegesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sent_privilegesColKey, sent_privilegesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.sent_privilegesColKey, new RealmList<Privilege>());
        }
        RealmList<Privilege> privilegesList = realmObjectSource.realmGet$privileges();
        if (privilegesList != null) {
            RealmList<Privilege> privilegesManagedCopy = new RealmList<Privilege>();
            for (int i = 0; i < privilegesList.size(); i++) {
                Privilege privilegesItem = privilegesList.get(i);
                Privilege cachePeripheralGroup = (Privilege) cache.get(privilegesItem);
                if (cachePeripheralGroup != null) {
                    privilegesManagedCopy.add(cachePeripheralGroup);
                } else {
                    privilegesManagedCopy.add(com_torrevio_steel_network_models_PrivilegeRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PrivilegeRealmProxy.PrivilegeColumnInfo) realm.getSchema().getColumnInfo(Privilege.class), privilegesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.privilegesColKey, privilegesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.privilegesColKey, new RealmList<Privilege>());
        }
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.tagColKey, realmObjectSource.realmGet$tag());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        RealmList<PeripheralRef> peripheralsList = realmObjectSource.realmGet$peripherals();
        if (peripheralsList != null) {
            RealmList<PeripheralRef> peripheralsManagedCopy = new RealmList<PeripheralRef>();
            for (int i = 0; i < peripheralsList.size(); i++) {
                PeripheralRef peripheralsItem = peripheralsList.get(i);
                PeripheralRef cachePeripheralGroup = (PeripheralRef) cache.get(peripheralsItem);
                if (cachePeripheralGroup != null) {
                    peripheralsManagedCopy.add(cachePeripheralGroup);
                } else {
                    peripheralsManagedCopy.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.peripheralsColKey, peripheralsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.peripheralsColKey, new RealmList<PeripheralRef>());
        }
        builder.addInteger(columnInfo.pageColKey, realmObjectSource.realmGet$page());
        builder.addInteger(columnInfo.page_sizeColKey, realmObjectSource.realmGet$page_size());
        builder.addBoolean(columnInfo.isBeingSavedColKey, realmObjectSource.realmGet$isBeingSaved());
        // The builder's contents are written to the row that already holds this id, applying the
        // import flags passed in.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object gives a fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as "PeripheralGroup =
        // proxy[{id:5},{group_tags:RealmList<String>[2]},...]". Link and value lists show only
        // their size, never their elements.
        StringBuilder stringBuilder = new StringBuilder("PeripheralGroup = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_tags:");
        stringBuilder.append("RealmList<String>[").append(realmGet$group_tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrcodes:");
        stringBuilder.append("RealmList<ScanToOpen>[").append(realmGet$qrcodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sent_privileges:");
        stringBuilder.append("RealmList<Privilege>[").append(realmGet$sent_privileges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privileges:");
        stringBuilder.append("RealmList<Privilege>[").append(realmGet$privileges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripherals:");
        stringBuilder.append("RealmList<PeripheralRef>[").append(realmGet$peripherals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page:");
        stringBuilder.append(realmGet$page());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_size:");
        stringBuilder.append(realmGet$page_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBeingSaved:");
        stringBuilder.append(realmGet$isBeingSaved() != null ? realmGet$isBeingSaved() : "null");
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
        // The hash combines the realm path, the table name and the row's object key, the same
        // identity that equals compares, minus the frozen state and version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its two halves. For example, key 1 gives 1,
        // and 2^32 + 1 also gives 1 ^ 1 = 0 in the low part but 1 in the high part, so both fold
        // to 0; equal keys always fold alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so a managed proxy is never equal to an
        // unmanaged PeripheralGroup.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_PeripheralGroupRealmProxy aPeripheralGroup = (com_torrevio_steel_network_models_PeripheralGroupRealmProxy)o;

        BaseRealm otherRealm = aPeripheralGroup.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two views of the same row are unequal if one is frozen and the other is live.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // They must also come from the same transaction version, so the same row read at two
        // different versions compares unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPeripheralGroup.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, state, version and table: the objects are equal exactly when their object
        // keys match.
        if (proxyState.getRow$realm().getObjectKey() != aPeripheralGroup.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The model's class name as used in the schema.
     */
    public static String getSimpleClassName() {
        return "PeripheralGroup";
    }

    /**
     * Holds the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PeripheralGroup";
    }
}
