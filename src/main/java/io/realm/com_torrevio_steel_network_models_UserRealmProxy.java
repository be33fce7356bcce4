/*
 * Binds the User model to one Realm table: each proxy wraps one row, and the realmGet$ and
 * realmSet$ accessors read and write that row through column keys held in UserColumnInfo. A proxy
 * takes its realm, row and column info from the thread-local BaseRealm.objectContext, which
 * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill just before calling the
 * constructor and clear straight after. The static methods move data in by JSON object or stream,
 * by copyOrUpdate (copy or update of whole object graphs), and by the bulk insert and
 * insertOrUpdate writers, and move it out with createDetachedCopy. Each route finds rows by the
 * string id column and carries an identity cache, so a user or linked object met twice, or in a
 * cycle, is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Device;
import com.torrevio.steel.network.models.Email;
import com.torrevio.steel.network.models.PhoneNumber;
import com.torrevio.steel.network.models.User;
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
 * Extends User so that code expecting a User can be given this row-backed object, implements
 * RealmObjectProxy so Realm code can reach its ProxyState, and implements the accessor interface
 * so the static helpers can call realmGet$ and realmSet$ on any User without knowing whether it is
 * managed.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_UserRealmProxy extends User
    implements RealmObjectProxy, com_torrevio_steel_network_models_UserRealmProxyInterface {

    /**
     * Maps each User field to the column key that the open schema gave it, so accessors never look
     * columns up by name at run time. The schema-based constructor fills it once through
     * createColumnInfo, and copy(mutable) makes further instances with the same keys.
     */
    static final class UserColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, insert, insertOrUpdate and the JSON update
         * path all search this column with findFirstString or findFirstNull.
         */
        long idColKey;
        long nameColKey;
        long surnameColKey;
        long passwordColKey;
        long random_passwordColKey;
        long phone_numberColKey;
        long opcode_settedColKey;
        long opcode_hashColKey;
        long otau_beta_enabledColKey;
        long log_access_enabledColKey;
        long two_factor_enabledColKey;
        /**
         * These four keys (phone_numbers, emails, devices, peripherals) name link-list columns
         * whose entries are object keys of rows in other tables; actionsColKey below names a list
         * of plain strings instead.
         */
        long phone_numbersColKey;
        long emailsColKey;
        long actionsColKey;
        long devicesColKey;
        long ghostColKey;
        long peripheralsColKey;
        long user_private_keyColKey;
        long user_public_keyColKey;
        long metadataColKey;

        /**
         * Registers twenty columns, each under the same public and internal name; the capacity of
         * 20 handed to super matches the twenty addColumnDetails calls, so a new field needs a new
         * call here, a raised count, and a new line in copy(src, dst).
         */
        UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            // Keys are read from the live schema by column name, so they do not depend on the
            // order of the calls below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.surnameColKey = addColumnDetails("surname", "surname", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.random_passwordColKey = addColumnDetails("random_password", "random_password", objectSchemaInfo);
            this.phone_numberColKey = addColumnDetails("phone_number", "phone_number", objectSchemaInfo);
            this.opcode_settedColKey = addColumnDetails("opcode_setted", "opcode_setted", objectSchemaInfo);
            this.opcode_hashColKey = addColumnDetails("opcode_hash", "opcode_hash", objectSchemaInfo);
            this.otau_beta_enabledColKey = addColumnDetails("otau_beta_enabled", "otau_beta_enabled", objectSchemaInfo);
            this.log_access_enabledColKey = addColumnDetails("log_access_enabled", "log_access_enabled", objectSchemaInfo);
            this.two_factor_enabledColKey = addColumnDetails("two_factor_enabled", "two_factor_enabled", objectSchemaInfo);
            this.phone_numbersColKey = addColumnDetails("phone_numbers", "phone_numbers", objectSchemaInfo);
            this.emailsColKey = addColumnDetails("emails", "emails", objectSchemaInfo);
            this.actionsColKey = addColumnDetails("actions", "actions", objectSchemaInfo);
            this.devicesColKey = addColumnDetails("devices", "devices", objectSchemaInfo);
            this.ghostColKey = addColumnDetails("ghost", "ghost", objectSchemaInfo);
            this.peripheralsColKey = addColumnDetails("peripherals", "peripherals", objectSchemaInfo);
            this.user_private_keyColKey = addColumnDetails("user_private_key", "user_private_key", objectSchemaInfo);
            this.user_public_keyColKey = addColumnDetails("user_public_key", "user_public_key", objectSchemaInfo);
            this.metadataColKey = addColumnDetails("metadata", "metadata", objectSchemaInfo);
        }

        /**
         * Copy constructor: super takes the shared state and the mutable flag from src, then
         * copy(src, this) brings over every key field, so the new instance starts with exactly the
         * keys of src.
         */
        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the ColumnInfo base class when it needs a clone; mutable is passed straight
         * through to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be UserColumnInfo or the casts throw ClassCastException; a
         * key field left out of this list would keep its default of 0 in any copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.surnameColKey = src.surnameColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.random_passwordColKey = src.random_passwordColKey;
            dst.phone_numberColKey = src.phone_numberColKey;
            dst.opcode_settedColKey = src.opcode_settedColKey;
            dst.opcode_hashColKey = src.opcode_hashColKey;
            dst.otau_beta_enabledColKey = src.otau_beta_enabledColKey;
            dst.log_access_enabledColKey = src.log_access_enabledColKey;
            dst.two_factor_enabledColKey = src.two_factor_enabledColKey;
            dst.phone_numbersColKey = src.phone_numbersColKey;
            dst.emailsColKey = src.emailsColKey;
            dst.actionsColKey = src.actionsColKey;
            dst.devicesColKey = src.devicesColKey;
            dst.ghostColKey = src.ghostColKey;
            dst.peripheralsColKey = src.peripheralsColKey;
            dst.user_private_keyColKey = src.user_private_keyColKey;
            dst.user_public_keyColKey = src.user_public_keyColKey;
            dst.metadataColKey = src.metadataColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext and null until then; every
     * accessor reads column keys through it.
     */
    private UserColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value policy and excluded fields of this proxy; the
     * constructor, every accessor, hashCode and equals dereference it.
     */
    private ProxyState<User> proxyState;
    /**
     * The five list fields cache the RealmList views built by the list getters, so each getter
     * wraps the row's list only once per proxy and later calls return the same instance.
     */
    private RealmList<PhoneNumber> phone_numbersRealmList;
    private RealmList<Email> emailsRealmList;
    private RealmList<String> actionsRealmList;
    private RealmList<Device> devicesRealmList;
    private RealmList<PeripheralRef> peripheralsRealmList;

    /**
     * Relies on proxyState already having been created by realm$injectObjectContext before this
     * body runs, or this line throws NullPointerException; until setConstructionFinished is
     * called, isUnderConstruction is true and the setters treat their calls as default-value
     * writes.
     */
    com_torrevio_steel_network_models_UserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value policy and excluded fields from the
     * thread-local context into this proxy; the factory methods in this class set that context
     * just before construction and clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so a proxy once bound keeps its row and cannot be rebound by
        // a later context.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must be filled on the same thread that constructs the
        // proxy, as newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry User column info; each caller in this class
        // passes the info for User.class.
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid throws when the realm is closed or used from another thread, so a stale
        // proxy fails here before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // May return null: id is a nullable primary key in the schema below, and the lookups
        // elsewhere match a null id with findFirstNull.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Ignored during construction, since the row already carries its primary key from creation;
     * afterwards every call throws, even one that passes the current id, because the key of an
     * existing row cannot change.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string or null for an empty cell; no default is put in its place.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Two paths: while the proxy is still being built, the value is a default and is written
     * through the Table with the default flag, and only if the context accepts defaults; once
     * built, the realm is checked and the value goes through the Row.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Each context this class sets itself (newProxyInstance, copyOrUpdate, the JSON update
            // path) passes false, so for proxies built there construction-time writes are dropped
            // and the stored row is left unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the cell; name is declared nullable in createExpectedObjectSchemaInfo,
            // so this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            // The final true marks the write as a default value rather than a user change.
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Writes after construction need a valid realm, and Realm also needs an open write
        // transaction, which the Row setter enforces by throwing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Same rules as realmGet$name, for the surname column.
     */
    @SuppressWarnings("cast")
    public String realmGet$surname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.surnameColKey);
    }

    /**
     * Follows the construction and null rules of realmSet$name, writing the surname column
     * instead.
     */
    public void realmSet$surname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surnameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.surnameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surnameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.surnameColKey, value);
    }

    /**
     * Returns the password column as stored; this class applies no change to the string on read or
     * write.
     */
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordColKey);
    }

    /**
     * Same two-path rule as realmSet$name; the string is written exactly as given.
     */
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordColKey, value);
    }

    /**
     * Integer columns are nullable, so isNull is checked first; otherwise the stored long is
     * narrowed by the int cast, so a stored 42 comes back as Integer 42.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$random_password() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.random_passwordColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.random_passwordColKey);
    }

    /**
     * Integer column setter: null takes the setNull branch before any unboxing, so a null argument
     * never causes a NullPointerException here.
     */
    public void realmSet$random_password(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.random_passwordColKey, row.getObjectKey(), true);
                return;
            }
            // value is unboxed and widened to long for setLong, the only integer width the table
            // stores.
            row.getTable().setLong(columnInfo.random_passwordColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.random_passwordColKey);
            return;
        }
        // The same unboxing and widening as the construction branch, now through the Row after
        // checkIfValid.
        proxyState.getRow$realm().setLong(columnInfo.random_passwordColKey, value);
    }

    /**
     * A single string column, kept apart from the phone_numbers link list further down.
     */
    @SuppressWarnings("cast")
    public String realmGet$phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phone_numberColKey);
    }

    /**
     * Same rules as realmSet$name, for the single phone_number string.
     */
    public void realmSet$phone_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone_numberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.phone_numberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phone_numberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phone_numberColKey, value);
    }

    /**
     * Returned as a nullable string, the type declared for opcode_setted in the schema below.
     */
    @SuppressWarnings("cast")
    public String realmGet$opcode_setted() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.opcode_settedColKey);
    }

    /**
     * Same construction and null handling as the other string setters, for opcode_setted.
     */
    public void realmSet$opcode_setted(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.opcode_settedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.opcode_settedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.opcode_settedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.opcode_settedColKey, value);
    }

    /**
     * Reads opcode_hash as stored, or null when the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$opcode_hash() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.opcode_hashColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for opcode_hash.
     */
    public void realmSet$opcode_hash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.opcode_hashColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.opcode_hashColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.opcode_hashColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.opcode_hashColKey, value);
    }

    /**
     * Held as a nullable Integer rather than a boolean, so callers see three states: null, zero,
     * or another number.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$otau_beta_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.otau_beta_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.otau_beta_enabledColKey);
    }

    /**
     * Same rules as realmSet$random_password, writing otau_beta_enabled.
     */
    public void realmSet$otau_beta_enabled(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.otau_beta_enabledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.otau_beta_enabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.otau_beta_enabledColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.otau_beta_enabledColKey, value);
    }

    /**
     * Nullable Integer read as in realmGet$random_password, for log_access_enabled.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$log_access_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.log_access_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.log_access_enabledColKey);
    }

    /**
     * Same null and unboxing handling as the other Integer setters, for log_access_enabled.
     */
    public void realmSet$log_access_enabled(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.log_access_enabledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.log_access_enabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.log_access_enabledColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.log_access_enabledColKey, value);
    }

    /**
     * Reads two_factor_enabled as null or the stored long narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$two_factor_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.two_factor_enabledColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.two_factor_enabledColKey);
    }

    /**
     * Same two-path Integer write as realmSet$random_password, for two_factor_enabled.
     */
    public void realmSet$two_factor_enabled(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.two_factor_enabledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.two_factor_enabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.two_factor_enabledColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.two_factor_enabledColKey, value);
    }

    /**
     * Wraps the row's link list in a RealmList once and caches it; the RealmList is live, so later
     * changes to the row show through the same instance without rebuilding it.
     */
    public RealmList<PhoneNumber> realmGet$phone_numbers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (phone_numbersRealmList != null) {
            return phone_numbersRealmList;
        } else {
            // getModelList returns the row's link list, and the RealmList built on it returns its
            // elements as PhoneNumber objects of this realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.phone_numbersColKey);
            phone_numbersRealmList = new RealmList<PhoneNumber>(PhoneNumber.class, osList, proxyState.getRealm$realm());
            return phone_numbersRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the construction branch does not return after preparing value: it
     * falls through to the shared write below once elements are managed.
     */
    public void realmSet$phone_numbers(RealmList<PhoneNumber> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields in the excluded list are skipped here; createOrUpdateUsingJsonObject adds
            // each list field that its JSON contains to that list before creating the object.
            if (proxyState.getExcludeFields$realm().contains("phone_numbers")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is managed before its object key
            // is read: null and managed items are kept as they are, and each unmanaged item is
            // copied into the realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PhoneNumber> original = value;
                value = new RealmList<PhoneNumber>();
                for (PhoneNumber item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Phone numbers are added with copyToRealm, while emails, devices and
                        // peripherals below use copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.phone_numbersColKey);
        // E.g. with three source items and three stored links, slots 0, 1 and 2 are overwritten in
        // place by setRow; with two source items the stored list is emptied and two links are
        // appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (PhoneNumber linkedObject : value) {
                // Each element is checked before being cast to RealmObjectProxy so its proxy state
                // and object key can be read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // After removeAll, a null value leaves an empty list; the column itself stays.
            if (value == null) {
                return;
            }
            for (PhoneNumber linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Caches a live RealmList over the emails link list, built on first call, as
     * realmGet$phone_numbers does.
     */
    public RealmList<Email> realmGet$emails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (emailsRealmList != null) {
            return emailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailsColKey);
            emailsRealmList = new RealmList<Email>(Email.class, osList, proxyState.getRealm$realm());
            return emailsRealmList;
        }
    }

    /**
     * Same flow as realmSet$phone_numbers, for the emails link list.
     */
    public void realmSet$emails(RealmList<Email> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("emails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Email> original = value;
                value = new RealmList<Email>();
                for (Email item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealmOrUpdate merges an unmanaged email into an existing row with
                        // the same primary key instead of creating a second one.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailsColKey);
        // Same equal-length rule as for phone_numbers: in place when sizes match, otherwise clear
        // and append.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (Email linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Null or a list of another length empties the stored list first; null then returns
            // with the list left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Email linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Uses getValueList with STRING_LIST instead of getModelList, since this column holds strings
     * rather than links to other rows.
     */
    public RealmList<String> realmGet$actions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actionsRealmList != null) {
            return actionsRealmList;
        } else {
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actionsColKey, RealmFieldType.STRING_LIST);
        // Cached like the link lists, so repeated calls return the same live list.
        actionsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return actionsRealmList;
        }
    }

    /**
     * Strings need no copying into the realm, so the construction branch only applies the
     * default-value and excluded-field checks.
     */
    public void realmSet$actions(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("actions")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.actionsColKey, RealmFieldType.STRING_LIST);
        // Always cleared and rebuilt in source order, with no equal-length shortcut; e.g. ["a",
        // null] becomes two entries, the second a null string, which the not-required flag in the
        // schema allows.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String itemValue: value) {
            if (itemValue == null) {
                osList.addNull();
            } else {
                osList.addString(itemValue);
            }
        }
    }

    /**
     * Caches a live RealmList over the devices link list, built on first call.
     */
    public RealmList<Device> realmGet$devices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (devicesRealmList != null) {
            return devicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.devicesColKey);
            devicesRealmList = new RealmList<Device>(Device.class, osList, proxyState.getRealm$realm());
            return devicesRealmList;
        }
    }

    /**
     * Same flow as realmSet$emails, for devices, including copyToRealmOrUpdate for unmanaged items
     * during construction.
     */
    public void realmSet$devices(RealmList<Device> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("devices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Device> original = value;
                value = new RealmList<Device>();
                for (Device item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.devicesColKey);
        // Equal sizes overwrite slots in place; other sizes clear and append, and null leaves the
        // list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (Device linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Device linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable Integer column read as in the other Integer getters, under the name ghost.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$ghost() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ghostColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ghostColKey);
    }

    /**
     * Same null and unboxing rules as realmSet$random_password, for the ghost column.
     */
    public void realmSet$ghost(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ghostColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ghostColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ghostColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ghostColKey, value);
    }

    /**
     * Caches a live RealmList over the peripherals link list, built on first call.
     */
    public RealmList<PeripheralRef> realmGet$peripherals() {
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

    /**
     * Same flow as the other link-list setters, for PeripheralRef elements.
     */
    public void realmSet$peripherals(RealmList<PeripheralRef> value) {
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
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.peripheralsColKey);
        // Equal sizes overwrite slots in place; other sizes clear and append, and null leaves the
        // list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (PeripheralRef linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (PeripheralRef linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the user_private_key string as stored, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$user_private_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_private_keyColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for user_private_key.
     */
    public void realmSet$user_private_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_private_keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_private_keyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_private_keyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_private_keyColKey, value);
    }

    /**
     * Returns the user_public_key string as stored, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$user_public_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_public_keyColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for user_public_key.
     */
    public void realmSet$user_public_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_public_keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_public_keyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_public_keyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_public_keyColKey, value);
    }

    /**
     * Returns metadata as an opaque string; this class never parses it.
     */
    @SuppressWarnings("cast")
    public String realmGet$metadata() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metadataColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for metadata.
     */
    public void realmSet$metadata(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metadataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.metadataColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metadataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.metadataColKey, value);
    }

    /**
     * Describes the schema this class expects: id as a nullable string primary key, nine more
     * nullable strings, five nullable integers, four link lists and one string list, twenty
     * properties in all; column keys in UserColumnInfo are looked up by these names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for 20 persisted and 0 computed properties; false marks User as a top-level,
        // not embedded, class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "User", false, 20, 0);
        // The three flags after the type are primary key, indexed and required; id alone is a
        // primary key, and no property is required, so every scalar column accepts null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "random_password", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "phone_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "opcode_setted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "opcode_hash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "otau_beta_enabled", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "log_access_enabled", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "two_factor_enabled", RealmFieldType.INTEGER, false, false, false);
        // Each link list names its target class by table name, so PhoneNumber, Email, Device and
        // PeripheralRef must be in the same schema.
        builder.addPersistedLinkProperty("", "phone_numbers", RealmFieldType.LIST, "PhoneNumber");
        builder.addPersistedLinkProperty("", "emails", RealmFieldType.LIST, "Email");
        // false marks the elements as not required, which is why the setters and insert paths may
        // store null entries.
        builder.addPersistedValueListProperty("", "actions", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("", "devices", RealmFieldType.LIST, "Device");
        builder.addPersistedProperty("", "ghost", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "peripherals", RealmFieldType.LIST, "PeripheralRef");
        builder.addPersistedProperty("", "user_private_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_public_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "metadata", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; nothing here changes it after that.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by reading keys from the given schema.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * The name used for this class; it matches the internal class name in ClassNameHelper and in
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Holds the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "User";
    }

    /**
     * With update true, an existing row with the JSON id is reused; otherwise a new row is created
     * with that id. Then each field present in the JSON is written, JSON null writes null, and a
     * missing key leaves the stored value untouched.
     */
    @SuppressWarnings("cast")
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects list fields that the JSON will fill itself, so the new object's construction
        // skips their defaults; only the create branch uses it.
        final List<String> excludeFields = new ArrayList<String>(5);
        User obj = null;
        if (update) {
            Table table = realm.getTable(User.class);
            // The update lookup reads the primary-key column key from the realm's column info for
            // User.
            long pkColumnKey = ((UserColumnInfo) realm.getSchema().getColumnInfo(User.class)).idColKey;
            // Despite its name, colKey holds the object key of the matching row, or
            // Table.NO_MATCH.
            long colKey = Table.NO_MATCH;
            // A JSON null id looks for a row whose id is null.
            if (json.isNull("id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (colKey != Table.NO_MATCH) {
                // The context is filled just for the constructor and cleared in finally, so a
                // throwing constructor does not leave this row set for the next proxy made on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false and an empty list: no defaults are written and no fields excluded, so
                    // wrapping the row changes nothing in it.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torrevio_steel_network_models_UserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had this id.
        if (obj == null) {
            if (json.has("phone_numbers")) {
                excludeFields.add("phone_numbers");
            }
            if (json.has("emails")) {
                excludeFields.add("emails");
            }
            if (json.has("actions")) {
                excludeFields.add("actions");
            }
            if (json.has("devices")) {
                excludeFields.add("devices");
            }
            if (json.has("peripherals")) {
                excludeFields.add("peripherals");
            }
            // The id must be present, though it may be null; the row is created with it because
            // the primary key cannot be set later.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_torrevio_steel_network_models_UserRealmProxy) realm.createObjectInternal(User.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torrevio_steel_network_models_UserRealmProxy) realm.createObjectInternal(User.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so a JSON without id writes nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on each write goes through the setters of the managed proxy, so the caller
        // must be inside a write transaction.
        final com_torrevio_steel_network_models_UserRealmProxyInterface objProxy = (com_torrevio_steel_network_models_UserRealmProxyInterface) obj;
        // Pattern for every scalar below: a key that is absent is skipped, JSON null writes null,
        // and any other value is read with getString or getInt.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                objProxy.realmSet$surname(null);
            } else {
                objProxy.realmSet$surname((String) json.getString("surname"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("random_password")) {
            if (json.isNull("random_password")) {
                objProxy.realmSet$random_password(null);
            } else {
                // getInt turns the value into an int; a value it cannot convert makes
                // JSONException propagate out of this method.
                objProxy.realmSet$random_password((int) json.getInt("random_password"));
            }
        }
        if (json.has("phone_number")) {
            if (json.isNull("phone_number")) {
                objProxy.realmSet$phone_number(null);
            } else {
                objProxy.realmSet$phone_number((String) json.getString("phone_number"));
            }
        }
        if (json.has("opcode_setted")) {
            if (json.isNull("opcode_setted")) {
                objProxy.realmSet$opcode_setted(null);
            } else {
                objProxy.realmSet$opcode_setted((String) json.getString("opcode_setted"));
            }
        }
        if (json.has("opcode_hash")) {
            if (json.isNull("opcode_hash")) {
                objProxy.realmSet$opcode_hash(null);
            } else {
                objProxy.realmSet$opcode_hash((String) json.getString("opcode_hash"));
            }
        }
        if (json.has("otau_beta_enabled")) {
            if (json.isNull("otau_beta_enabled")) {
                objProxy.realmSet$otau_beta_enabled(null);
            } else {
                objProxy.realmSet$otau_beta_enabled((int) json.getInt("otau_beta_enabled"));
            }
        }
        if (json.has("log_access_enabled")) {
            if (json.isNull("log_access_enabled")) {
                objProxy.realmSet$log_access_enabled(null);
            } else {
                objProxy.realmSet$log_access_enabled((int) json.getInt("log_access_enabled"));
            }
        }
        if (json.has("two_factor_enabled")) {
            if (json.isNull("two_factor_enabled")) {
                objProxy.realmSet$two_factor_enabled(null);
            } else {
                objProxy.realmSet$two_factor_enabled((int) json.getInt("two_factor_enabled"));
            }
        }
        // The managed list is cleared and refilled in JSON order; each element is created or
        // updated by the PhoneNumber proxy with the same update flag, and an empty array leaves an
        // empty list.
        if (json.has("phone_numbers")) {
            if (json.isNull("phone_numbers")) {
                objProxy.realmSet$phone_numbers(null);
            } else {
                objProxy.realmGet$phone_numbers().clear();
                JSONArray array = json.getJSONArray("phone_numbers");
                for (int i = 0; i < array.length(); i++) {
                    PhoneNumber item = com_torrevio_steel_network_models_PhoneNumberRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$phone_numbers().add(item);
                }
            }
        }
        // Same handling as phone_numbers, with elements built by the Email proxy.
        if (json.has("emails")) {
            if (json.isNull("emails")) {
                objProxy.realmSet$emails(null);
            } else {
                objProxy.realmGet$emails().clear();
                JSONArray array = json.getJSONArray("emails");
                for (int i = 0; i < array.length(); i++) {
                    Email item = com_torrevio_steel_network_models_EmailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$emails().add(item);
                }
            }
        }
        // The actions list is handed to ProxyUtils together with the JSON and the update flag
        // rather than being parsed here.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$actions(), json, "actions", update);
        // Same handling as phone_numbers, with elements built by the Device proxy.
        if (json.has("devices")) {
            if (json.isNull("devices")) {
                objProxy.realmSet$devices(null);
            } else {
                objProxy.realmGet$devices().clear();
                JSONArray array = json.getJSONArray("devices");
                for (int i = 0; i < array.length(); i++) {
                    Device item = com_torrevio_steel_network_models_DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$devices().add(item);
                }
            }
        }
        // Written like the other Integer fields: null when JSON null, else getInt.
        if (json.has("ghost")) {
            if (json.isNull("ghost")) {
                objProxy.realmSet$ghost(null);
            } else {
                objProxy.realmSet$ghost((int) json.getInt("ghost"));
            }
        }
        // Same handling as phone_numbers, with elements built by the PeripheralRef proxy.
        if (json.has("peripherals")) {
            if (json.isNull("peripherals")) {
                objProxy.realmSet$peripherals(null);
            } else {
                objProxy.realmGet$peripherals().clear();
                JSONArray array = json.getJSONArray("peripherals");
                for (int i = 0; i < array.length(); i++) {
                    PeripheralRef item = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$peripherals().add(item);
                }
            }
        }
        // The key strings are copied as plain strings; no format is checked here.
        if (json.has("user_private_key")) {
            if (json.isNull("user_private_key")) {
                objProxy.realmSet$user_private_key(null);
            } else {
                objProxy.realmSet$user_private_key((String) json.getString("user_private_key"));
            }
        }
        if (json.has("user_public_key")) {
            if (json.isNull("user_public_key")) {
                objProxy.realmSet$user_public_key(null);
            } else {
                objProxy.realmSet$user_public_key((String) json.getString("user_public_key"));
            }
        }
        // metadata is taken as a string with getString, so a JSON number there arrives in its
        // string form.
        if (json.has("metadata")) {
            if (json.isNull("metadata")) {
                objProxy.realmSet$metadata(null);
            } else {
                objProxy.realmSet$metadata((String) json.getString("metadata"));
            }
        }
        // Always returns the managed proxy, never an unmanaged User.
        return obj;
    }

    /**
     * Reads one JSON object field by field into an unmanaged User, then stores it with
     * copyToRealmOrUpdate, so a row with the same id is overwritten instead of duplicated.
     */
    @SuppressWarnings("cast")
    public static User createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object stays unmanaged while parsing, so nothing touches the realm until the final
        // copy.
        final User obj = new User();
        final com_torrevio_steel_network_models_UserRealmProxyInterface objProxy = (com_torrevio_steel_network_models_UserRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek separates JSON null from a value; for null the token is consumed with
                // skipValue before setting null, keeping the reader in step with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set even when id is null, so an object whose id is JSON null passes the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surname(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("random_password")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number as int; a non-integer token makes JsonReader throw,
                    // ending the parse with nothing written.
                    objProxy.realmSet$random_password((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$random_password(null);
                }
            } else if (name.equals("phone_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone_number(null);
                }
            } else if (name.equals("opcode_setted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$opcode_setted((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$opcode_setted(null);
                }
            } else if (name.equals("opcode_hash")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$opcode_hash((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$opcode_hash(null);
                }
            } else if (name.equals("otau_beta_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$otau_beta_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$otau_beta_enabled(null);
                }
            } else if (name.equals("log_access_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$log_access_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$log_access_enabled(null);
                }
            } else if (name.equals("two_factor_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$two_factor_enabled((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$two_factor_enabled(null);
                }
            } else if (name.equals("phone_numbers")) {
                // For null the token is skipped and the list set to null; otherwise a new
                // unmanaged list is set first and then filled element by element by the
                // PhoneNumber stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone_numbers(null);
                } else {
                    objProxy.realmSet$phone_numbers(new RealmList<PhoneNumber>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PhoneNumber item = com_torrevio_steel_network_models_PhoneNumberRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$phone_numbers().add(item);
                    }
                    // endArray closes the array opened above, leaving the reader at the next name
                    // of the User object.
                    reader.endArray();
                }
            } else if (name.equals("emails")) {
                // Same handling as phone_numbers, with Email elements.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$emails(null);
                } else {
                    objProxy.realmSet$emails(new RealmList<Email>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Email item = com_torrevio_steel_network_models_EmailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$emails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("actions")) {
                // ProxyUtils reads the whole actions value from the stream and returns the list to
                // set.
                objProxy.realmSet$actions(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("devices")) {
                // Same handling as phone_numbers, with Device elements.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$devices(null);
                } else {
                    objProxy.realmSet$devices(new RealmList<Device>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Device item = com_torrevio_steel_network_models_DeviceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$devices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ghost")) {
                // Integer fields take the same peek and skipValue steps as the string fields.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ghost((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ghost(null);
                }
            } else if (name.equals("peripherals")) {
                // Same handling as phone_numbers, with PeripheralRef elements.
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
            } else if (name.equals("user_private_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_private_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_private_key(null);
                }
            } else if (name.equals("user_public_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_public_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_public_key(null);
                }
            } else if (name.equals("metadata")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metadata((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metadata(null);
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read; a missing id throws
        // IllegalArgumentException and nothing is written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The copy happens once, after parsing, so the nested lists go into the realm with the
        // user in one copyToRealmOrUpdate call.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy through the thread-local context; defaults are refused
     * and no field excluded, so construction leaves the row as it is.
     */
    static com_torrevio_steel_network_models_UserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(User.class), false, Collections.<String>emptyList());
        io.realm.com_torrevio_steel_network_models_UserRealmProxy obj = new io.realm.com_torrevio_steel_network_models_UserRealmProxy();
        // Cleared straight after construction so that a later proxy on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed User for object: the object itself when it already lives in this realm, a
     * cached copy when the call tree has met it before, an update of the row with the same id when
     * update is true and such a row exists, or else a fresh copy.
     */
    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied or updated into this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // An object tied to a realm on another thread is rejected before anything is read
                // from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm path means the object is already stored here, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed copy made for it during this call tree,
        // so a user reached twice, or through a cycle, is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        User realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, so
        // update() only ever runs on an existing row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(User.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // The source id is read through the accessor interface, so this works for both plain
            // User objects and proxies.
            String value = ((com_torrevio_steel_network_models_UserRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is wrapped and cached before update() walks the lists, so a
                    // cycle back to this user resolves to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torrevio_steel_network_models_UserRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The caller's update flag still goes to copy, so linked objects are copied or updated
        // under it even when this user itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject: scalars and the string list go into one OsObjectBuilder,
     * and link lists are filled only after the row and its proxy exist.
     */
    public static User copy(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this call tree returns its earlier copy, so no second row is
        // created for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        com_torrevio_steel_network_models_UserRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_UserRealmProxyInterface) newObject;

        Table table = realm.getTable(User.class);
        // flags are the caller's ImportFlag set, used by the builder here and handed to every
        // nested copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is copied as is; if a row with this id already exists, creating the object fails.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addInteger(columnInfo.random_passwordColKey, realmObjectSource.realmGet$random_password());
        builder.addString(columnInfo.phone_numberColKey, realmObjectSource.realmGet$phone_number());
        builder.addString(columnInfo.opcode_settedColKey, realmObjectSource.realmGet$opcode_setted());
        builder.addString(columnInfo.opcode_hashColKey, realmObjectSource.realmGet$opcode_hash());
        builder.addInteger(columnInfo.otau_beta_enabledColKey, realmObjectSource.realmGet$otau_beta_enabled());
        builder.addInteger(columnInfo.log_access_enabledColKey, realmObjectSource.realmGet$log_access_enabled());
        builder.addInteger(columnInfo.two_factor_enabledColKey, realmObjectSource.realmGet$two_factor_enabled());
        // actions is added together with the scalars, since its elements are strings rather than
        // links.
        builder.addStringList(columnInfo.actionsColKey, realmObjectSource.realmGet$actions());
        builder.addInteger(columnInfo.ghostColKey, realmObjectSource.realmGet$ghost());
        builder.addString(columnInfo.user_private_keyColKey, realmObjectSource.realmGet$user_private_key());
        builder.addString(columnInfo.user_public_keyColKey, realmObjectSource.realmGet$user_public_key());
        builder.addString(columnInfo.metadataColKey, realmObjectSource.realmGet$metadata());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_torrevio_steel_network_models_UserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<PhoneNumber> phone_numbersList = realmObjectSource.realmGet$phone_numbers();
        // A null source list leaves the new row's list empty; a non-null one is cleared and filled
        // in order.
        if (phone_numbersList != null) {
            RealmList<PhoneNumber> phone_numbersRealmList = realmObjectCopy.realmGet$phone_numbers();
            phone_numbersRealmList.clear();
            for (int i = 0; i < phone_numbersList.size(); i++) {
                PhoneNumber item = phone_numbersList.get(i);
                // An element already in the cache reuses its managed copy; otherwise PhoneNumber's
                // copyOrUpdate copies or updates it and records it in the same cache.
                PhoneNumber cachephone_numbers = (PhoneNumber) cache.get(item);
                if (cachephone_numbers != null) {
                    phone_numbersRealmList.add(cachephone_numbers);
                } else {
                    phone_numbersRealmList.add(com_torrevio_steel_network_models_PhoneNumberRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PhoneNumberRealmProxy.PhoneNumberColumnInfo) realm.getSchema().getColumnInfo(PhoneNumber.class), item, update, cache, flags));
                }
            }
        }

        RealmList<Email> emailsList = realmObjectSource.realmGet$emails();
        // Same steps as phone_numbers, using the Email proxy and its column info.
        if (emailsList != null) {
            RealmList<Email> emailsRealmList = realmObjectCopy.realmGet$emails();
            emailsRealmList.clear();
            for (int i = 0; i < emailsList.size(); i++) {
                Email item = emailsList.get(i);
                Email cacheemails = (Email) cache.get(item);
                if (cacheemails != null) {
                    emailsRealmList.add(cacheemails);
                } else {
                    emailsRealmList.add(com_torrevio_steel_network_models_EmailRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_EmailRealmProxy.EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class), item, update, cache, flags));
                }
            }
        }

        RealmList<Device> devicesList = realmObjectSource.realmGet$devices();
        // Same steps as phone_numbers, using the Device proxy and its column info.
        if (devicesList != null) {
            RealmList<Device> devicesRealmList = realmObjectCopy.realmGet$devices();
            devicesRealmList.clear();
            for (int i = 0; i < devicesList.size(); i++) {
                Device item = devicesList.get(i);
                Device cachedevices = (Device) cache.get(item);
                if (cachedevices != null) {
                    devicesRealmList.add(cachedevices);
                } else {
                    devicesRealmList.add(com_torrevio_steel_network_models_DeviceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_DeviceRealmProxy.DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class), item, update, cache, flags));
                }
            }
        }

        RealmList<PeripheralRef> peripheralsList = realmObjectSource.realmGet$peripherals();
        // Same steps as phone_numbers, using the PeripheralRef proxy and its column info.
        if (peripheralsList != null) {
            RealmList<PeripheralRef> peripheralsRealmList = realmObjectCopy.realmGet$peripherals();
            peripheralsRealmList.clear();
            for (int i = 0; i < peripheralsList.size(); i++) {
                PeripheralRef item = peripheralsList.get(i);
                PeripheralRef cacheperipherals = (PeripheralRef) cache.get(item);
                if (cacheperipherals != null) {
                    peripheralsRealmList.add(cacheperipherals);
                } else {
                    peripheralsRealmList.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), item, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which is also the value stored in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building proxies and returns its object
     * key; unlike insertOrUpdate it never updates, so a row already holding this id ends in a
     * duplicate-key exception.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by a realm at this path is not written again; its existing
            // key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(User.class);
        // The native table pointer lets the static Table.native calls below write cells directly
        // by column and row key.
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        com_torrevio_steel_network_models_UserRealmProxyInterface object_c_UserRealmProxyInterface = (com_torrevio_steel_network_models_UserRealmProxyInterface) object;
        String primaryKeyValue = object_c_UserRealmProxyInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // NO_MATCH means the id is free and a row is created with it; any match makes
        // throwDuplicatePrimaryKeyException throw, so an existing row is never written here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a child that links back to this user finds its
        // key in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = object_c_UserRealmProxyInterface.realmGet$name();
        // Only non-null values are written, since a fresh row already holds null in each nullable
        // column; the final false marks a normal write, not a default.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$surname = object_c_UserRealmProxyInterface.realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        }
        String realmGet$password = object_c_UserRealmProxyInterface.realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        }
        Integer realmGet$random_password = object_c_UserRealmProxyInterface.realmGet$random_password();
        if (realmGet$random_password != null) {
            // The Integer is unboxed and widened to long only after the null check above.
            Table.nativeSetLong(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, realmGet$random_password, false);
        }
        String realmGet$phone_number = object_c_UserRealmProxyInterface.realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
        }
        String realmGet$opcode_setted = object_c_UserRealmProxyInterface.realmGet$opcode_setted();
        if (realmGet$opcode_setted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, realmGet$opcode_setted, false);
        }
        String realmGet$opcode_hash = object_c_UserRealmProxyInterface.realmGet$opcode_hash();
        if (realmGet$opcode_hash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, realmGet$opcode_hash, false);
        }
        Integer realmGet$otau_beta_enabled = object_c_UserRealmProxyInterface.realmGet$otau_beta_enabled();
        if (realmGet$otau_beta_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, realmGet$otau_beta_enabled, false);
        }
        Integer realmGet$log_access_enabled = object_c_UserRealmProxyInterface.realmGet$log_access_enabled();
        if (realmGet$log_access_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, realmGet$log_access_enabled, false);
        }
        Integer realmGet$two_factor_enabled = object_c_UserRealmProxyInterface.realmGet$two_factor_enabled();
        if (realmGet$two_factor_enabled != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, realmGet$two_factor_enabled, false);
        }

        RealmList<PhoneNumber> realmGet$phone_numbers = object_c_UserRealmProxyInterface.realmGet$phone_numbers();
        OsList phone_numbersOsList;
        if (realmGet$phone_numbers != null) {
            // OsList wraps the link list of the row just created; getUncheckedRow skips the bounds
            // check on that known key.
            phone_numbersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phone_numbersColKey);
            for (PhoneNumber phone_numbersItem : realmGet$phone_numbers) {
                // An element already written in this batch reuses its key from the cache;
                // otherwise it is inserted through the PhoneNumber proxy, which adds it to the
                // same cache.
                Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                if (cacheItemIndexphone_numbers == null) {
                    cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insert(realm, phone_numbersItem, cache);
                }
                phone_numbersOsList.addRow(cacheItemIndexphone_numbers);
            }
        }

        RealmList<Email> realmGet$emails = object_c_UserRealmProxyInterface.realmGet$emails();
        OsList emailsOsList;
        // Same steps as phone_numbers, inserting unseen emails through the Email proxy.
        if (realmGet$emails != null) {
            emailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsColKey);
            for (Email emailsItem : realmGet$emails) {
                Long cacheItemIndexemails = cache.get(emailsItem);
                if (cacheItemIndexemails == null) {
                    cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insert(realm, emailsItem, cache);
                }
                emailsOsList.addRow(cacheItemIndexemails);
            }
        }

        RealmList<String> actionsList = object_c_UserRealmProxyInterface.realmGet$actions();
        // Null strings in actions become null entries rather than being dropped.
        if (actionsList != null) {
            OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
            for (String actionsItem : actionsList) {
                if (actionsItem == null) {
                    actionsOsList.addNull();
                } else {
                    actionsOsList.addString(actionsItem);
                }
            }
        }

        RealmList<Device> realmGet$devices = object_c_UserRealmProxyInterface.realmGet$devices();
        OsList devicesOsList;
        // Same steps as phone_numbers, inserting unseen devices through the Device proxy.
        if (realmGet$devices != null) {
            devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesColKey);
            for (Device devicesItem : realmGet$devices) {
                Long cacheItemIndexdevices = cache.get(devicesItem);
                if (cacheItemIndexdevices == null) {
                    cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insert(realm, devicesItem, cache);
                }
                devicesOsList.addRow(cacheItemIndexdevices);
            }
        }

        Integer realmGet$ghost = object_c_UserRealmProxyInterface.realmGet$ghost();
        if (realmGet$ghost != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ghostColKey, rowIndex, realmGet$ghost, false);
        }

        RealmList<PeripheralRef> realmGet$peripherals = object_c_UserRealmProxyInterface.realmGet$peripherals();
        OsList peripheralsOsList;
        // Same steps as phone_numbers, inserting unseen peripherals through the PeripheralRef
        // proxy.
        if (realmGet$peripherals != null) {
            peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
            for (PeripheralRef peripheralsItem : realmGet$peripherals) {
                Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                if (cacheItemIndexperipherals == null) {
                    cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralsItem, cache);
                }
                peripheralsOsList.addRow(cacheItemIndexperipherals);
            }
        }

        String realmGet$user_private_key = object_c_UserRealmProxyInterface.realmGet$user_private_key();
        if (realmGet$user_private_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, realmGet$user_private_key, false);
        }
        String realmGet$user_public_key = object_c_UserRealmProxyInterface.realmGet$user_public_key();
        if (realmGet$user_public_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, realmGet$user_public_key, false);
        }
        String realmGet$metadata = object_c_UserRealmProxyInterface.realmGet$metadata();
        if (realmGet$metadata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataColKey, rowIndex, realmGet$metadata, false);
        }
        // Returns the key of the new row, the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are looked up once for the whole
     * iterator, and the shared cache means an object met twice, as an element or as a link, is
     * written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Written earlier in this batch, directly or as someone's link, so it is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm contributes its existing key without any
                    // write.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_torrevio_steel_network_models_UserRealmProxyInterface object_c_UserRealmProxyInterface = (com_torrevio_steel_network_models_UserRealmProxyInterface) object;
            String primaryKeyValue = object_c_UserRealmProxyInterface.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate id among the elements makes this call throw; objects later in the
                // iterator are not reached.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the link lists are written, as in the single-object insert, so cycles
            // resolve through the cache.
            cache.put(object, rowIndex);
            String realmGet$name = object_c_UserRealmProxyInterface.realmGet$name();
            // As in the single-object insert, only non-null scalars are written, into a row that
            // is always fresh here.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$surname = object_c_UserRealmProxyInterface.realmGet$surname();
            if (realmGet$surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
            }
            String realmGet$password = object_c_UserRealmProxyInterface.realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            }
            Integer realmGet$random_password = object_c_UserRealmProxyInterface.realmGet$random_password();
            if (realmGet$random_password != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, realmGet$random_password, false);
            }
            String realmGet$phone_number = object_c_UserRealmProxyInterface.realmGet$phone_number();
            if (realmGet$phone_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
            }
            String realmGet$opcode_setted = object_c_UserRealmProxyInterface.realmGet$opcode_setted();
            if (realmGet$opcode_setted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, realmGet$opcode_setted, false);
            }
            String realmGet$opcode_hash = object_c_UserRealmProxyInterface.realmGet$opcode_hash();
            if (realmGet$opcode_hash != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, realmGet$opcode_hash, false);
            }
            Integer realmGet$otau_beta_enabled = object_c_UserRealmProxyInterface.realmGet$otau_beta_enabled();
            if (realmGet$otau_beta_enabled != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, realmGet$otau_beta_enabled, false);
            }
            Integer realmGet$log_access_enabled = object_c_UserRealmProxyInterface.realmGet$log_access_enabled();
            if (realmGet$log_access_enabled != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, realmGet$log_access_enabled, false);
            }
            Integer realmGet$two_factor_enabled = object_c_UserRealmProxyInterface.realmGet$two_factor_enabled();
            if (realmGet$two_factor_enabled != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, realmGet$two_factor_enabled, false);
            }

            // Link lists are filled by the same cache-or-insert steps as the single-object insert.
            RealmList<PhoneNumber> realmGet$phone_numbers = object_c_UserRealmProxyInterface.realmGet$phone_numbers();
            OsList phone_numbersOsList;
            if (realmGet$phone_numbers != null) {
                phone_numbersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phone_numbersColKey);
                for (PhoneNumber phone_numbersItem : realmGet$phone_numbers) {
                    Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                    if (cacheItemIndexphone_numbers == null) {
                        cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insert(realm, phone_numbersItem, cache);
                    }
                    phone_numbersOsList.addRow(cacheItemIndexphone_numbers);
                }
            }

            RealmList<Email> realmGet$emails = object_c_UserRealmProxyInterface.realmGet$emails();
            OsList emailsOsList;
            if (realmGet$emails != null) {
                emailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsColKey);
                for (Email emailsItem : realmGet$emails) {
                    Long cacheItemIndexemails = cache.get(emailsItem);
                    if (cacheItemIndexemails == null) {
                        cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insert(realm, emailsItem, cache);
                    }
                    emailsOsList.addRow(cacheItemIndexemails);
                }
            }

            RealmList<String> actionsList = object_c_UserRealmProxyInterface.realmGet$actions();
            // Null strings are kept as null entries in actions.
            if (actionsList != null) {
                OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
                for (String actionsItem : actionsList) {
                    if (actionsItem == null) {
                        actionsOsList.addNull();
                    } else {
                        actionsOsList.addString(actionsItem);
                    }
                }
            }

            RealmList<Device> realmGet$devices = object_c_UserRealmProxyInterface.realmGet$devices();
            OsList devicesOsList;
            if (realmGet$devices != null) {
                devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesColKey);
                for (Device devicesItem : realmGet$devices) {
                    Long cacheItemIndexdevices = cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insert(realm, devicesItem, cache);
                    }
                    devicesOsList.addRow(cacheItemIndexdevices);
                }
            }

            // ghost is written only when non-null, like the other Integer columns here.
            Integer realmGet$ghost = object_c_UserRealmProxyInterface.realmGet$ghost();
            if (realmGet$ghost != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ghostColKey, rowIndex, realmGet$ghost, false);
            }

            RealmList<PeripheralRef> realmGet$peripherals = object_c_UserRealmProxyInterface.realmGet$peripherals();
            OsList peripheralsOsList;
            // Unseen peripherals are inserted through the PeripheralRef proxy and recorded in the
            // shared cache.
            if (realmGet$peripherals != null) {
                peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
                for (PeripheralRef peripheralsItem : realmGet$peripherals) {
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insert(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.addRow(cacheItemIndexperipherals);
                }
            }

            // The last three strings follow the same non-null-only rule.
            String realmGet$user_private_key = object_c_UserRealmProxyInterface.realmGet$user_private_key();
            if (realmGet$user_private_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, realmGet$user_private_key, false);
            }
            String realmGet$user_public_key = object_c_UserRealmProxyInterface.realmGet$user_public_key();
            if (realmGet$user_public_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, realmGet$user_public_key, false);
            }
            String realmGet$metadata = object_c_UserRealmProxyInterface.realmGet$metadata();
            if (realmGet$metadata != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataColKey, rowIndex, realmGet$metadata, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of raising an error; every
     * column is written, nulls included, so the row ends up matching the object field for field.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A managed object of this realm is not rewritten; its key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        com_torrevio_steel_network_models_UserRealmProxyInterface object_c_UserRealmProxyInterface = (com_torrevio_steel_network_models_UserRealmProxyInterface) object;
        String primaryKeyValue = object_c_UserRealmProxyInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; an existing row is reused in place with no duplicate
        // check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the lists, so links back to this user reuse this key.
        cache.put(object, rowIndex);
        String realmGet$name = object_c_UserRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Null is written explicitly here because the row may be an existing one still holding
            // an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$surname = object_c_UserRealmProxyInterface.realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
        }
        String realmGet$password = object_c_UserRealmProxyInterface.realmGet$password();
        if (realmGet$password != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
        }
        Integer realmGet$random_password = object_c_UserRealmProxyInterface.realmGet$random_password();
        if (realmGet$random_password != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, realmGet$random_password, false);
        } else {
            // The same explicit null write applies to every Integer column.
            Table.nativeSetNull(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, false);
        }
        String realmGet$phone_number = object_c_UserRealmProxyInterface.realmGet$phone_number();
        if (realmGet$phone_number != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, false);
        }
        String realmGet$opcode_setted = object_c_UserRealmProxyInterface.realmGet$opcode_setted();
        if (realmGet$opcode_setted != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, realmGet$opcode_setted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, false);
        }
        String realmGet$opcode_hash = object_c_UserRealmProxyInterface.realmGet$opcode_hash();
        if (realmGet$opcode_hash != null) {

            Table.nativeSetString(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, realmGet$opcode_hash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, false);
        }
        Integer realmGet$otau_beta_enabled = object_c_UserRealmProxyInterface.realmGet$otau_beta_enabled();
        if (realmGet$otau_beta_enabled != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, realmGet$otau_beta_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, false);
        }
        Integer realmGet$log_access_enabled = object_c_UserRealmProxyInterface.realmGet$log_access_enabled();
        if (realmGet$log_access_enabled != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, realmGet$log_access_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, false);
        }
        Integer realmGet$two_factor_enabled = object_c_UserRealmProxyInterface.realmGet$two_factor_enabled();
        if (realmGet$two_factor_enabled != null) {

            Table.nativeSetLong(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, realmGet$two_factor_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, false);
        }

        // The list is opened before the sizes are compared, since an existing row may already hold
        // links.
        OsList phone_numbersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phone_numbersColKey);
        RealmList<PhoneNumber> realmGet$phone_numbers = object_c_UserRealmProxyInterface.realmGet$phone_numbers();
        if (realmGet$phone_numbers != null && realmGet$phone_numbers.size() == phone_numbersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$phone_numbers.size();
            for (int i = 0; i < objects; i++) {
                PhoneNumber phone_numbersItem = realmGet$phone_numbers.get(i);
                Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                if (cacheItemIndexphone_numbers == null) {
                    // Children also go through insertOrUpdate, so a linked object whose id is
                    // already stored is updated rather than raising an error.
                    cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, phone_numbersItem, cache);
                }
                phone_numbersOsList.setRow(i, cacheItemIndexphone_numbers);
            }
        } else {
            // Different sizes or a null source: the stored list is emptied and refilled only from
            // a non-null source, so a null source leaves an empty list.
            phone_numbersOsList.removeAll();
            if (realmGet$phone_numbers != null) {
                for (PhoneNumber phone_numbersItem : realmGet$phone_numbers) {
                    Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                    if (cacheItemIndexphone_numbers == null) {
                        cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, phone_numbersItem, cache);
                    }
                    phone_numbersOsList.addRow(cacheItemIndexphone_numbers);
                }
            }
        }

        OsList emailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsColKey);
        RealmList<Email> realmGet$emails = object_c_UserRealmProxyInterface.realmGet$emails();
        // Same equal-length rule as phone_numbers, for emails.
        if (realmGet$emails != null && realmGet$emails.size() == emailsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$emails.size();
            for (int i = 0; i < objects; i++) {
                Email emailsItem = realmGet$emails.get(i);
                Long cacheItemIndexemails = cache.get(emailsItem);
                if (cacheItemIndexemails == null) {
                    cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, emailsItem, cache);
                }
                emailsOsList.setRow(i, cacheItemIndexemails);
            }
        } else {
            emailsOsList.removeAll();
            if (realmGet$emails != null) {
                for (Email emailsItem : realmGet$emails) {
                    Long cacheItemIndexemails = cache.get(emailsItem);
                    if (cacheItemIndexemails == null) {
                        cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, emailsItem, cache);
                    }
                    emailsOsList.addRow(cacheItemIndexemails);
                }
            }
        }

        OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
        // actions is always emptied and rewritten in source order, with no equal-length shortcut.
        actionsOsList.removeAll();
        RealmList<String> actionsList = object_c_UserRealmProxyInterface.realmGet$actions();
        if (actionsList != null) {
            for (String actionsItem : actionsList) {
                if (actionsItem == null) {
                    actionsOsList.addNull();
                } else {
                    actionsOsList.addString(actionsItem);
                }
            }
        }

        OsList devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesColKey);
        RealmList<Device> realmGet$devices = object_c_UserRealmProxyInterface.realmGet$devices();
        // Same equal-length rule as phone_numbers, for devices.
        if (realmGet$devices != null && realmGet$devices.size() == devicesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$devices.size();
            for (int i = 0; i < objects; i++) {
                Device devicesItem = realmGet$devices.get(i);
                Long cacheItemIndexdevices = cache.get(devicesItem);
                if (cacheItemIndexdevices == null) {
                    cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                }
                devicesOsList.setRow(i, cacheItemIndexdevices);
            }
        } else {
            devicesOsList.removeAll();
            if (realmGet$devices != null) {
                for (Device devicesItem : realmGet$devices) {
                    Long cacheItemIndexdevices = cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                    }
                    devicesOsList.addRow(cacheItemIndexdevices);
                }
            }
        }

        Integer realmGet$ghost = object_c_UserRealmProxyInterface.realmGet$ghost();
        // ghost is overwritten, or set to null, like the other Integer columns.
        if (realmGet$ghost != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ghostColKey, rowIndex, realmGet$ghost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ghostColKey, rowIndex, false);
        }

        OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
        RealmList<PeripheralRef> realmGet$peripherals = object_c_UserRealmProxyInterface.realmGet$peripherals();
        // Same equal-length rule as phone_numbers, for peripherals.
        if (realmGet$peripherals != null && realmGet$peripherals.size() == peripheralsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$peripherals.size();
            for (int i = 0; i < objects; i++) {
                PeripheralRef peripheralsItem = realmGet$peripherals.get(i);
                Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                if (cacheItemIndexperipherals == null) {
                    cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                }
                peripheralsOsList.setRow(i, cacheItemIndexperipherals);
            }
        } else {
            peripheralsOsList.removeAll();
            if (realmGet$peripherals != null) {
                for (PeripheralRef peripheralsItem : realmGet$peripherals) {
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.addRow(cacheItemIndexperipherals);
                }
            }
        }

        // The two key strings and metadata are overwritten or nulled like the other strings.
        String realmGet$user_private_key = object_c_UserRealmProxyInterface.realmGet$user_private_key();
        if (realmGet$user_private_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, realmGet$user_private_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, false);
        }
        String realmGet$user_public_key = object_c_UserRealmProxyInterface.realmGet$user_public_key();
        if (realmGet$user_public_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, realmGet$user_public_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, false);
        }
        String realmGet$metadata = object_c_UserRealmProxyInterface.realmGet$metadata();
        if (realmGet$metadata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataColKey, rowIndex, realmGet$metadata, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metadataColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether it was created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the steps of the single-object version run for each element,
     * with table, pointer and column info looked up once and one cache shared by all elements.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Already written in this batch, directly or as someone's link, so it is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm just records its key in the cache.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_torrevio_steel_network_models_UserRealmProxyInterface object_c_UserRealmProxyInterface = (com_torrevio_steel_network_models_UserRealmProxyInterface) object;
            String primaryKeyValue = object_c_UserRealmProxyInterface.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing row is created; a matching row is reused and overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = object_c_UserRealmProxyInterface.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                // Nulls are written explicitly, as in the single-object version, so old values in
                // a reused row are cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$surname = object_c_UserRealmProxyInterface.realmGet$surname();
            if (realmGet$surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
            }
            String realmGet$password = object_c_UserRealmProxyInterface.realmGet$password();
            if (realmGet$password != null) {

                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
            }
            Integer realmGet$random_password = object_c_UserRealmProxyInterface.realmGet$random_password();
            if (realmGet$random_password != null) {

                Table.nativeSetLong(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, realmGet$random_password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.random_passwordColKey, rowIndex, false);
            }
            String realmGet$phone_number = object_c_UserRealmProxyInterface.realmGet$phone_number();
            if (realmGet$phone_number != null) {

                Table.nativeSetString(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, realmGet$phone_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberColKey, rowIndex, false);
            }
            String realmGet$opcode_setted = object_c_UserRealmProxyInterface.realmGet$opcode_setted();
            if (realmGet$opcode_setted != null) {

                Table.nativeSetString(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, realmGet$opcode_setted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.opcode_settedColKey, rowIndex, false);
            }
            String realmGet$opcode_hash = object_c_UserRealmProxyInterface.realmGet$opcode_hash();
            if (realmGet$opcode_hash != null) {

                Table.nativeSetString(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, realmGet$opcode_hash, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.opcode_hashColKey, rowIndex, false);
            }
            Integer realmGet$otau_beta_enabled = object_c_UserRealmProxyInterface.realmGet$otau_beta_enabled();
            if (realmGet$otau_beta_enabled != null) {

                Table.nativeSetLong(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, realmGet$otau_beta_enabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.otau_beta_enabledColKey, rowIndex, false);
            }
            Integer realmGet$log_access_enabled = object_c_UserRealmProxyInterface.realmGet$log_access_enabled();
            if (realmGet$log_access_enabled != null) {

                Table.nativeSetLong(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, realmGet$log_access_enabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.log_access_enabledColKey, rowIndex, false);
            }
            Integer realmGet$two_factor_enabled = object_c_UserRealmProxyInterface.realmGet$two_factor_enabled();
            if (realmGet$two_factor_enabled != null) {

                Table.nativeSetLong(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, realmGet$two_factor_enabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.two_factor_enabledColKey, rowIndex, false);
            }

            // Each link list follows the equal-length rule of the single-object version.
            OsList phone_numbersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.phone_numbersColKey);
            RealmList<PhoneNumber> realmGet$phone_numbers = object_c_UserRealmProxyInterface.realmGet$phone_numbers();
            if (realmGet$phone_numbers != null && realmGet$phone_numbers.size() == phone_numbersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = realmGet$phone_numbers.size();
                // The count is named objects1 because the parameter is already called objects, and
                // Java does not let a local variable redeclare a parameter's name.
                for (int i = 0; i < objects1; i++) {
                    PhoneNumber phone_numbersItem = realmGet$phone_numbers.get(i);
                    Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                    if (cacheItemIndexphone_numbers == null) {
                        cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, phone_numbersItem, cache);
                    }
                    phone_numbersOsList.setRow(i, cacheItemIndexphone_numbers);
                }
            } else {
                // Different sizes or a null source empty the stored list before any refill.
                phone_numbersOsList.removeAll();
                if (realmGet$phone_numbers != null) {
                    for (PhoneNumber phone_numbersItem : realmGet$phone_numbers) {
                        Long cacheItemIndexphone_numbers = cache.get(phone_numbersItem);
                        if (cacheItemIndexphone_numbers == null) {
                            cacheItemIndexphone_numbers = com_torrevio_steel_network_models_PhoneNumberRealmProxy.insertOrUpdate(realm, phone_numbersItem, cache);
                        }
                        phone_numbersOsList.addRow(cacheItemIndexphone_numbers);
                    }
                }
            }

            OsList emailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsColKey);
            RealmList<Email> realmGet$emails = object_c_UserRealmProxyInterface.realmGet$emails();
            if (realmGet$emails != null && realmGet$emails.size() == emailsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = realmGet$emails.size();
                for (int i = 0; i < objects1; i++) {
                    Email emailsItem = realmGet$emails.get(i);
                    Long cacheItemIndexemails = cache.get(emailsItem);
                    if (cacheItemIndexemails == null) {
                        cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, emailsItem, cache);
                    }
                    emailsOsList.setRow(i, cacheItemIndexemails);
                }
            } else {
                emailsOsList.removeAll();
                if (realmGet$emails != null) {
                    for (Email emailsItem : realmGet$emails) {
                        Long cacheItemIndexemails = cache.get(emailsItem);
                        if (cacheItemIndexemails == null) {
                            cacheItemIndexemails = com_torrevio_steel_network_models_EmailRealmProxy.insertOrUpdate(realm, emailsItem, cache);
                        }
                        emailsOsList.addRow(cacheItemIndexemails);
                    }
                }
            }

            OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsColKey);
            // actions is emptied and rewritten in source order for each object.
            actionsOsList.removeAll();
            RealmList<String> actionsList = object_c_UserRealmProxyInterface.realmGet$actions();
            if (actionsList != null) {
                for (String actionsItem : actionsList) {
                    if (actionsItem == null) {
                        actionsOsList.addNull();
                    } else {
                        actionsOsList.addString(actionsItem);
                    }
                }
            }

            OsList devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.devicesColKey);
            RealmList<Device> realmGet$devices = object_c_UserRealmProxyInterface.realmGet$devices();
            if (realmGet$devices != null && realmGet$devices.size() == devicesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = realmGet$devices.size();
                for (int i = 0; i < objects1; i++) {
                    Device devicesItem = realmGet$devices.get(i);
                    Long cacheItemIndexdevices = cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                    }
                    devicesOsList.setRow(i, cacheItemIndexdevices);
                }
            } else {
                devicesOsList.removeAll();
                if (realmGet$devices != null) {
                    for (Device devicesItem : realmGet$devices) {
                        Long cacheItemIndexdevices = cache.get(devicesItem);
                        if (cacheItemIndexdevices == null) {
                            cacheItemIndexdevices = com_torrevio_steel_network_models_DeviceRealmProxy.insertOrUpdate(realm, devicesItem, cache);
                        }
                        devicesOsList.addRow(cacheItemIndexdevices);
                    }
                }
            }

            Integer realmGet$ghost = object_c_UserRealmProxyInterface.realmGet$ghost();
            // ghost is overwritten or nulled like the other Integer columns.
            if (realmGet$ghost != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ghostColKey, rowIndex, realmGet$ghost, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ghostColKey, rowIndex, false);
            }

            OsList peripheralsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.peripheralsColKey);
            RealmList<PeripheralRef> realmGet$peripherals = object_c_UserRealmProxyInterface.realmGet$peripherals();
            if (realmGet$peripherals != null && realmGet$peripherals.size() == peripheralsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = realmGet$peripherals.size();
                for (int i = 0; i < objects1; i++) {
                    PeripheralRef peripheralsItem = realmGet$peripherals.get(i);
                    Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                    if (cacheItemIndexperipherals == null) {
                        cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                    }
                    peripheralsOsList.setRow(i, cacheItemIndexperipherals);
                }
            } else {
                // Peripherals of another length are replaced wholesale, inserting or updating
                // unseen elements through their own proxy.
                peripheralsOsList.removeAll();
                if (realmGet$peripherals != null) {
                    for (PeripheralRef peripheralsItem : realmGet$peripherals) {
                        Long cacheItemIndexperipherals = cache.get(peripheralsItem);
                        if (cacheItemIndexperipherals == null) {
                            cacheItemIndexperipherals = com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.insertOrUpdate(realm, peripheralsItem, cache);
                        }
                        peripheralsOsList.addRow(cacheItemIndexperipherals);
                    }
                }
            }

            // The remaining strings are overwritten or nulled as in the single-object version.
            String realmGet$user_private_key = object_c_UserRealmProxyInterface.realmGet$user_private_key();
            if (realmGet$user_private_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, realmGet$user_private_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_private_keyColKey, rowIndex, false);
            }
            String realmGet$user_public_key = object_c_UserRealmProxyInterface.realmGet$user_public_key();
            if (realmGet$user_public_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, realmGet$user_public_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_public_keyColKey, rowIndex, false);
            }
            String realmGet$metadata = object_c_UserRealmProxyInterface.realmGet$metadata();
            if (realmGet$metadata != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataColKey, rowIndex, realmGet$metadata, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.metadataColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged User from a managed one, copying linked objects down to maxDepth; the
     * cache maps each managed object to its copy and the shallowest depth it was copied at.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // E.g. with maxDepth 1, the user at depth 0 gets its lists, each linked object is copied
        // at depth 1 with its own lists cut off, and nothing at depth 2 is created; a null
        // realmObject also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User();
            // Cached before any field is copied, so a cycle back to this user returns this same
            // object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (User) cachedObject.object;
            }
            // E.g. a user first copied at depth 2 and met again at depth 0 keeps the same object,
            // minDepth drops to 0, and the fields below are filled again with the deeper view.
            unmanagedObject = (User) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_UserRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_UserRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_UserRealmProxyInterface realmSource = (com_torrevio_steel_network_models_UserRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied one to one, nulls included.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$random_password(realmSource.realmGet$random_password());
        unmanagedCopy.realmSet$phone_number(realmSource.realmGet$phone_number());
        unmanagedCopy.realmSet$opcode_setted(realmSource.realmGet$opcode_setted());
        unmanagedCopy.realmSet$opcode_hash(realmSource.realmGet$opcode_hash());
        unmanagedCopy.realmSet$otau_beta_enabled(realmSource.realmGet$otau_beta_enabled());
        unmanagedCopy.realmSet$log_access_enabled(realmSource.realmGet$log_access_enabled());
        unmanagedCopy.realmSet$two_factor_enabled(realmSource.realmGet$two_factor_enabled());

        // Deep copy of phone_numbers
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets null instead of an empty list.
            unmanagedCopy.realmSet$phone_numbers(null);
        } else {
            RealmList<PhoneNumber> managedphone_numbersList = realmSource.realmGet$phone_numbers();
            RealmList<PhoneNumber> unmanagedphone_numbersList = new RealmList<PhoneNumber>();
            unmanagedCopy.realmSet$phone_numbers(unmanagedphone_numbersList);
            int nextDepth = currentDepth + 1;
            // size is read once, before the loop fills the new unmanaged list.
            int size = managedphone_numbersList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied at nextDepth through its own proxy class, sharing this
                // cache.
                PhoneNumber item = com_torrevio_steel_network_models_PhoneNumberRealmProxy.createDetachedCopy(managedphone_numbersList.get(i), nextDepth, maxDepth, cache);
                unmanagedphone_numbersList.add(item);
            }
        }

        // Deep copy of emails
        if (currentDepth == maxDepth) {
            // Emails follow the same depth rule as phone_numbers.
            unmanagedCopy.realmSet$emails(null);
        } else {
            RealmList<Email> managedemailsList = realmSource.realmGet$emails();
            RealmList<Email> unmanagedemailsList = new RealmList<Email>();
            unmanagedCopy.realmSet$emails(unmanagedemailsList);
            int nextDepth = currentDepth + 1;
            int size = managedemailsList.size();
            for (int i = 0; i < size; i++) {
                Email item = com_torrevio_steel_network_models_EmailRealmProxy.createDetachedCopy(managedemailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailsList.add(item);
            }
        }
        // actions is copied in full at every depth, maxDepth included, since its strings link to
        // nothing further.
        unmanagedCopy.realmSet$actions(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$actions().addAll(realmSource.realmGet$actions());

        // Deep copy of devices
        if (currentDepth == maxDepth) {
            // Devices follow the same depth rule as phone_numbers.
            unmanagedCopy.realmSet$devices(null);
        } else {
            RealmList<Device> manageddevicesList = realmSource.realmGet$devices();
            RealmList<Device> unmanageddevicesList = new RealmList<Device>();
            unmanagedCopy.realmSet$devices(unmanageddevicesList);
            int nextDepth = currentDepth + 1;
            int size = manageddevicesList.size();
            for (int i = 0; i < size; i++) {
                Device item = com_torrevio_steel_network_models_DeviceRealmProxy.createDetachedCopy(manageddevicesList.get(i), nextDepth, maxDepth, cache);
                unmanageddevicesList.add(item);
            }
        }
        // ghost is copied as a scalar, independent of depth.
        unmanagedCopy.realmSet$ghost(realmSource.realmGet$ghost());

        // Deep copy of peripherals
        if (currentDepth == maxDepth) {
            // Peripherals follow the same depth rule as phone_numbers.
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
        // The last three strings are copied as scalars, independent of depth.
        unmanagedCopy.realmSet$user_private_key(realmSource.realmGet$user_private_key());
        unmanagedCopy.realmSet$user_public_key(realmSource.realmGet$user_public_key());
        unmanagedCopy.realmSet$metadata(realmSource.realmGet$metadata());
        // Returns the cached object, which may be the one created earlier and refilled here.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row realmObject with newObject's values in one
     * OsObjectBuilder write, nulls included, and returns realmObject.
     */
    static User update(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torrevio_steel_network_models_UserRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_UserRealmProxyInterface) realmObject;
        com_torrevio_steel_network_models_UserRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_UserRealmProxyInterface) newObject;
        Table table = realm.getTable(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included with the other values; it equals the row's id, since copyOrUpdate matched
        // the row by it.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addInteger(columnInfo.random_passwordColKey, realmObjectSource.realmGet$random_password());
        builder.addString(columnInfo.phone_numberColKey, realmObjectSource.realmGet$phone_number());
        builder.addString(columnInfo.opcode_settedColKey, realmObjectSource.realmGet$opcode_setted());
        builder.addString(columnInfo.opcode_hashColKey, realmObjectSource.realmGet$opcode_hash());
        builder.addInteger(columnInfo.otau_beta_enabledColKey, realmObjectSource.realmGet$otau_beta_enabled());
        builder.addInteger(columnInfo.log_access_enabledColKey, realmObjectSource.realmGet$log_access_enabled());
        builder.addInteger(columnInfo.two_factor_enabledColKey, realmObjectSource.realmGet$two_factor_enabled());

        RealmList<PhoneNumber> phone_numbersList = realmObjectSource.realmGet$phone_numbers();
        if (phone_numbersList != null) {
            RealmList<PhoneNumber> phone_numbersManagedCopy = new RealmList<PhoneNumber>();
            for (int i = 0; i < phone_numbersList.size(); i++) {
                PhoneNumber phone_numbersItem = phone_numbersList.get(i);
                // Elements already copied in this call tree are reused; the rest are copied or
                // updated with update forced to true.
                PhoneNumber cachephone_numbers = (PhoneNumber) cache.get(phone_numbersItem);
                if (cachephone_numbers != null) {
                    phone_numbersManagedCopy.add(cachephone_numbers);
                } else {
                    phone_numbersManagedCopy.add(com_torrevio_steel_network_models_PhoneNumberRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_PhoneNumberRealmProxy.PhoneNumberColumnInfo) realm.getSchema().getColumnInfo(PhoneNumber.class), phone_numbersItem, true, cache, flags));
                }
            }
            // The list is gathered first and written with the other values in the single builder
            // write below.
            builder.addObjectList(columnInfo.phone_numbersColKey, phone_numbersManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's links are cleared.
            builder.addObjectList(columnInfo.phone_numbersColKey, new RealmList<PhoneNumber>());
        }

        RealmList<Email> emailsList = realmObjectSource.realmGet$emails();
        if (emailsList != null) {
            RealmList<Email> emailsManagedCopy = new RealmList<Email>();
            for (int i = 0; i < emailsList.size(); i++) {
                Email emailsItem = emailsList.get(i);
                Email cacheemails = (Email) cache.get(emailsItem);
                if (cacheemails != null) {
                    emailsManagedCopy.add(cacheemails);
                } else {
                    // Emails are handled like phone_numbers, with update forced to true.
                    emailsManagedCopy.add(com_torrevio_steel_network_models_EmailRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_EmailRealmProxy.EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class), emailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.emailsColKey, emailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.emailsColKey, new RealmList<Email>());
        }
        // The string list is passed as is, alongside the scalars.
        builder.addStringList(columnInfo.actionsColKey, realmObjectSource.realmGet$actions());

        RealmList<Device> devicesList = realmObjectSource.realmGet$devices();
        if (devicesList != null) {
            RealmList<Device> devicesManagedCopy = new RealmList<Device>();
            for (int i = 0; i < devicesList.size(); i++) {
                Device devicesItem = devicesList.get(i);
                Device cachedevices = (Device) cache.get(devicesItem);
                if (cachedevices != null) {
                    devicesManagedCopy.add(cachedevices);
                } else {
                    // Devices are handled like phone_numbers, with update forced to true.
                    devicesManagedCopy.add(com_torrevio_steel_network_models_DeviceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_DeviceRealmProxy.DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class), devicesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.devicesColKey, devicesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.devicesColKey, new RealmList<Device>());
        }
        // ghost goes in with the other Integer values.
        builder.addInteger(columnInfo.ghostColKey, realmObjectSource.realmGet$ghost());

        RealmList<PeripheralRef> peripheralsList = realmObjectSource.realmGet$peripherals();
        if (peripheralsList != null) {
            RealmList<PeripheralRef> peripheralsManagedCopy = new RealmList<PeripheralRef>();
            for (int i = 0; i < peripheralsList.size(); i++) {
                PeripheralRef peripheralsItem = peripheralsList.get(i);
                PeripheralRef cacheperipherals = (PeripheralRef) cache.get(peripheralsItem);
                if (cacheperipherals != null) {
                    peripheralsManagedCopy.add(cacheperipherals);
                } else {
                    // Peripherals are handled like phone_numbers, with update forced to true.
                    peripheralsManagedCopy.add(com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_refs_PeripheralRefRealmProxy.PeripheralRefColumnInfo) realm.getSchema().getColumnInfo(PeripheralRef.class), peripheralsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.peripheralsColKey, peripheralsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.peripheralsColKey, new RealmList<PeripheralRef>());
        }
        builder.addString(columnInfo.user_private_keyColKey, realmObjectSource.realmGet$user_private_key());
        builder.addString(columnInfo.user_public_keyColKey, realmObjectSource.realmGet$user_public_key());
        builder.addString(columnInfo.metadataColKey, realmObjectSource.realmGet$metadata());

        // All collected values are written to the existing object in one call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists print only their sizes, e.g. {phone_numbers:RealmList<PhoneNumber>[2]}; every other
     * field prints its value or the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose realm is closed, prints a fixed text instead of throwing
        // from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice per field, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{random_password:");
        stringBuilder.append(realmGet$random_password() != null ? realmGet$random_password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone_number:");
        stringBuilder.append(realmGet$phone_number() != null ? realmGet$phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcode_setted:");
        stringBuilder.append(realmGet$opcode_setted() != null ? realmGet$opcode_setted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opcode_hash:");
        stringBuilder.append(realmGet$opcode_hash() != null ? realmGet$opcode_hash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otau_beta_enabled:");
        stringBuilder.append(realmGet$otau_beta_enabled() != null ? realmGet$otau_beta_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{log_access_enabled:");
        stringBuilder.append(realmGet$log_access_enabled() != null ? realmGet$log_access_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{two_factor_enabled:");
        stringBuilder.append(realmGet$two_factor_enabled() != null ? realmGet$two_factor_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone_numbers:");
        stringBuilder.append("RealmList<PhoneNumber>[").append(realmGet$phone_numbers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emails:");
        stringBuilder.append("RealmList<Email>[").append(realmGet$emails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actions:");
        stringBuilder.append("RealmList<String>[").append(realmGet$actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devices:");
        stringBuilder.append("RealmList<Device>[").append(realmGet$devices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ghost:");
        stringBuilder.append(realmGet$ghost() != null ? realmGet$ghost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peripherals:");
        stringBuilder.append("RealmList<PeripheralRef>[").append(realmGet$peripherals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_private_key:");
        stringBuilder.append(realmGet$user_private_key() != null ? realmGet$user_private_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_public_key:");
        stringBuilder.append(realmGet$user_public_key() != null ? realmGet$user_public_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadata:");
        stringBuilder.append(realmGet$metadata() != null ? realmGet$metadata() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code the row binding, used by copyOrUpdate, insert and the list setters to read
     * another proxy's realm and object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from realm path, table name and object key, all of which equals also compares, so
     * equal proxies hash equal even though version and frozen state are left out.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Seed 17 and multiplier 31 fold the three parts together in order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives (int)(5 ^ 0) = 5, while a key above 32
        // bits has its high half XORed into its low half before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same realm file, in the
     * same frozen state and snapshot version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain User is never equal to a proxy, whatever its
        // fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_UserRealmProxy aUser = (com_torrevio_steel_network_models_UserRealmProxy)o;

        BaseRealm otherRealm = aUser.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different versions, e.g. a frozen snapshot and a live object,
        // count as different.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUser.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final test, after realm, state, version and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
