/*
 * Binds the reservation model to a Realm table row, so each property read or write goes to the
 * stored column rather than a Java field. Column keys are resolved once per schema into the nested
 * column-info class. realm$injectObjectContext takes the realm, row and that column info from a
 * thread-local context, which newProxyInstance fills just before it constructs a proxy. Static
 * helpers bring data in: JSON objects and streams, copy and copyOrUpdate from unmanaged instances,
 * and the insert family, which writes columns by native table pointer. createDetachedCopy turns
 * rows back into plain objects up to a depth limit, and each path carries an identity cache so a
 * listing reached more than once is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.airbnb.AirbnbListing;
import com.torrevio.steel.network.models.airbnb.AirbnbReservation;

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
 * Proxy class for data model
 * @see AirbnbReservation
 */
@SuppressWarnings("all")
public  class com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy extends AirbnbReservation
    implements RealmObjectProxy, com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface {

    /**
     * Holds the column key of each of the ten persisted properties. Keys are read from the live
     * schema, so the accessors look them up here instead of assuming fixed column positions.
     */
    static final class AirbnbReservationColumnInfo extends ColumnInfo {
        long idColKey;
        long confirmation_codeColKey;
        long guest_alias_emailColKey;
        long number_of_guestsColKey;
        long start_dateColKey;
        long end_dateColKey;
        long status_typeColKey;
        /**
         * The only link column. It is read with isNullLink and getLink and written with setLink or
         * nullifyLink, never with the integer accessors the other numeric columns use.
         */
        long listingColKey;
        long privilege_idColKey;
        long last_usage_timeColKey;

        /**
         * Looks up the stored object schema by its internal name and registers every property with
         * the same Java name and column name. The 10 passed to super is the number of
         * addColumnDetails calls that follow, and the two must stay equal when a property is added
         * or removed.
         */
        AirbnbReservationColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AirbnbReservation");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.confirmation_codeColKey = addColumnDetails("confirmation_code", "confirmation_code", objectSchemaInfo);
            this.guest_alias_emailColKey = addColumnDetails("guest_alias_email", "guest_alias_email", objectSchemaInfo);
            this.number_of_guestsColKey = addColumnDetails("number_of_guests", "number_of_guests", objectSchemaInfo);
            this.start_dateColKey = addColumnDetails("start_date", "start_date", objectSchemaInfo);
            this.end_dateColKey = addColumnDetails("end_date", "end_date", objectSchemaInfo);
            this.status_typeColKey = addColumnDetails("status_type", "status_type", objectSchemaInfo);
            this.listingColKey = addColumnDetails("listing", "listing", objectSchemaInfo);
            this.privilege_idColKey = addColumnDetails("privilege_id", "privilege_id", objectSchemaInfo);
            this.last_usage_timeColKey = addColumnDetails("last_usage_time", "last_usage_time", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass constructor records the mutability, and the
         * two-argument copy then transfers every key from src into this new instance.
         */
        AirbnbReservationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent holder with the same keys, so the original and the copy can
         * differ in mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AirbnbReservationColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so it only works with column info built for the
         * reservation schema. A key field added to the class but not assigned here would stay 0 in
         * every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AirbnbReservationColumnInfo src = (AirbnbReservationColumnInfo) rawSrc;
            final AirbnbReservationColumnInfo dst = (AirbnbReservationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.confirmation_codeColKey = src.confirmation_codeColKey;
            dst.guest_alias_emailColKey = src.guest_alias_emailColKey;
            dst.number_of_guestsColKey = src.number_of_guestsColKey;
            dst.start_dateColKey = src.start_dateColKey;
            dst.end_dateColKey = src.end_dateColKey;
            dst.status_typeColKey = src.status_typeColKey;
            dst.listingColKey = src.listingColKey;
            dst.privilege_idColKey = src.privilege_idColKey;
            dst.last_usage_timeColKey = src.last_usage_timeColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Until then it is null, and every accessor
     * dereferences it.
     */
    private AirbnbReservationColumnInfo columnInfo;
    /**
     * Carries the bound realm, row, default-value flag and exclude list. realm$injectObjectContext
     * creates it once, and the `!= null` check there keeps it from ever being replaced.
     */
    private ProxyState<AirbnbReservation> proxyState;

    /**
     * Package-private; newProxyInstance calls it after placing the realm, row and column info in
     * the thread-local context. The body expects proxyState to have been assigned from that
     * context by realm$injectObjectContext already. Marking construction finished means later
     * setter calls no longer take their isUnderConstruction branch.
     */
    com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever the thread-local context currently holds, so it has to run
     * while that context still describes this object, before newProxyInstance clears it. An early
     * return on a second call keeps the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AirbnbReservationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AirbnbReservation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write to the row at all;
        // newProxyInstance passes false here.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the listing setter reads this list. It lets a caller such as
        // createOrUpdateUsingJsonObject stop the default listing from being written when it will
        // link its own listing afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid comes first, so reading from a closed realm or from the wrong thread fails
     * before any row access. The isNull test is needed because getLong returns a primitive and
     * cannot report a missing value; for example, a null id returns null, not a number.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the write goes through the table by
     * object key with a trailing true that marks it as a default value, and it is dropped when
     * defaults are not accepted. After construction the realm is validated and the row is written
     * directly. In both paths null is routed to setNull, because setLong takes a primitive.
     */
    @Override
    public void realmSet$id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Reached only after construction has finished, for example by a caller editing a managed
        // object inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Unlike the numeric getters there is no separate isNull test; whatever getString returns for
     * the cell is passed back as is.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$confirmation_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.confirmation_codeColKey);
    }

    /**
     * Same two-path pattern as realmSet$id, with strings. A null value goes to setNull, so only
     * non-null text reaches setString.
     */
    @Override
    public void realmSet$confirmation_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confirmation_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.confirmation_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confirmation_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.confirmation_codeColKey, value);
        }
    }

    /**
     * Read the same way as confirmation_code: a direct string read with no extra null test.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$guest_alias_email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guest_alias_emailColKey);
    }

    /**
     * The construction branch writes through the table with the default-value flag, and the later
     * branch writes the row after the validity check.
     */
    @Override
    public void realmSet$guest_alias_email(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guest_alias_emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.guest_alias_emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guest_alias_emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.guest_alias_emailColKey, value);
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed with an int cast on the way out. For
     * example, a stored 4294967301 would come back as 5, because only the low 32 bits survive the
     * cast.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.Integer realmGet$number_of_guests() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.number_of_guestsColKey)) {
            return null;
        }
        return (java.lang.Integer) (int) proxyState.getRow$realm().getLong(columnInfo.number_of_guestsColKey);
    }

    /**
     * The Integer is unboxed and widened to long for setLong, so 4 is stored as 4L. Nothing limits
     * the range on the way in, because any int fits in the column.
     */
    @Override
    public void realmSet$number_of_guests(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.number_of_guestsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.number_of_guestsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.number_of_guestsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.number_of_guestsColKey, value);
        }
    }

    /**
     * Dates are kept as plain text. No parsing or format check happens here, so the string that
     * was set, for example from JSON, is returned exactly.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_dateColKey);
    }

    /**
     * Accepts any string, including empty text, or null for a missing date; ordering against
     * end_date is not checked anywhere in this class.
     */
    @Override
    public void realmSet$start_date(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.start_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.start_dateColKey, value);
        }
    }

    /**
     * Returned exactly as stored, like start_date.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.end_dateColKey);
    }

    /**
     * Same pattern as the other string setters; no relation to start_date is enforced.
     */
    @Override
    public void realmSet$end_date(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.end_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.end_dateColKey, value);
        }
    }

    /**
     * Free text; the value is not checked against a fixed set of statuses here.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$status_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.status_typeColKey);
    }

    /**
     * The construction branch honours the accept-default flag, and the later branch requires a
     * valid realm.
     */
    @Override
    public void realmSet$status_type(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.status_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.status_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.status_typeColKey, value);
        }
    }

    /**
     * A link column has no scalar value, so emptiness is checked with isNullLink. Otherwise the
     * linked row key is resolved through the realm into a listing object, with default values off
     * and nothing excluded.
     */
    @SuppressWarnings("cast")
    @Override
    public com.torrevio.steel.network.models.airbnb.AirbnbListing realmGet$listing() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.listingColKey)) {
            return null;
        }
        return (com.torrevio.steel.network.models.airbnb.AirbnbListing) proxyState.getRealm$realm().get(com.torrevio.steel.network.models.airbnb.AirbnbListing.class, proxyState.getRow$realm().getLink(columnInfo.listingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the scalar setters, the construction path also consults the exclude list, and it
     * copies an unmanaged listing into the realm before linking. Outside construction there is no
     * copy step, and the value goes straight to checkValidObject.
     */
    @Override
    public void realmSet$listing(com.torrevio.steel.network.models.airbnb.AirbnbListing value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listing")) {
                return;
            }
            // A row key is needed to form a link, so an unmanaged listing is first copied into the
            // realm. The managed copy is what gets linked; the caller's instance stays unmanaged.
            if (value != null && !(RealmObject.isManaged(value)))   {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clears the link rather than writing a null scalar; the listing row itself is not
                // removed.
                row.nullifyLink(columnInfo.listingColKey);
                return;
            }
            // checkValidObject inspects the value before its row key is read through the
            // RealmObjectProxy cast on the next line.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.listingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Post-construction path: validate the realm, then clear or set the link by the listing's
        // object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.listingColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.listingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same null handling and int narrowing as realmGet$number_of_guests.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.Integer realmGet$privilege_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.privilege_idColKey)) {
            return null;
        }
        return (java.lang.Integer) (int) proxyState.getRow$realm().getLong(columnInfo.privilege_idColKey);
    }

    /**
     * The value is widened to long on write. Reading it back through realmGet$privilege_id narrows
     * it to int again, so any int round-trips unchanged.
     */
    @Override
    public void realmSet$privilege_id(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privilege_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.privilege_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privilege_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.privilege_idColKey, value);
        }
    }

    /**
     * Stored as a 64-bit integer but exposed as Integer, with the same int cast as the other
     * numeric getters.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.Integer realmGet$last_usage_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_usage_timeColKey)) {
            return null;
        }
        return (java.lang.Integer) (int) proxyState.getRow$realm().getLong(columnInfo.last_usage_timeColKey);
    }

    /**
     * The same two-path write as the other numeric setters; null goes to setNull.
     */
    @Override
    public void realmSet$last_usage_time(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_usage_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.last_usage_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_usage_timeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.last_usage_timeColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: not embedded (the false), 10 persisted properties
     * and 0 computed ones. Each scalar property passes false for the primary-key, indexed and
     * required flags, so every column is nullable and the class has no primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AirbnbReservation", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "confirmation_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "guest_alias_email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "number_of_guests", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "end_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status_type", RealmFieldType.STRING, false, false, false);
        // The listing column links to the listing class by its internal name; link properties take
        // no flags here.
        builder.addPersistedLinkProperty(NO_ALIAS, "listing", RealmFieldType.OBJECT, "AirbnbListing");
        builder.addPersistedProperty(NO_ALIAS, "privilege_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "last_usage_time", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-info holder per call, with keys resolved against the given schema.
     */
    public static AirbnbReservationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AirbnbReservationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AirbnbReservation";
    }

    /**
     * Internal table name, the same text as getSimpleClassName returns and the name the schema
     * lookups use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AirbnbReservation";
    }

    /**
     * Creates a managed row first, then sets each property whose key appears in the JSON. Absent
     * keys keep the row's default, and an explicit JSON null writes null. For example,
     * {"id":7,"number_of_guests":null} gives id 7 and null guests, with every other column left at
     * its default. The table has no primary key, so update only reaches the nested listing helper,
     * and each call adds a new reservation row.
     */
    @SuppressWarnings("cast")
    public static AirbnbReservation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON carries a listing, that field is excluded from default values. The default
        // listing is then not written to the row, because the value from the JSON replaces it
        // below.
        if (json.has("listing")) {
            excludeFields.add("listing");
        }
        // The true lets the model's default field values reach the new row, apart from the
        // excluded fields. The returned object is managed, so the setters below take their
        // post-construction path.
        AirbnbReservation obj = realm.createObjectInternal(AirbnbReservation.class, true, excludeFields);
        final com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // org.json's getLong also coerces numeric strings, so "12" becomes 12L; a value
                // that cannot be coerced throws JSONException.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("confirmation_code")) {
            if (json.isNull("confirmation_code")) {
                objProxy.realmSet$confirmation_code(null);
            } else {
                // getString coerces non-string values to text, so a JSON number 123 is stored as
                // "123".
                objProxy.realmSet$confirmation_code((String) json.getString("confirmation_code"));
            }
        }
        if (json.has("guest_alias_email")) {
            if (json.isNull("guest_alias_email")) {
                objProxy.realmSet$guest_alias_email(null);
            } else {
                objProxy.realmSet$guest_alias_email((String) json.getString("guest_alias_email"));
            }
        }
        if (json.has("number_of_guests")) {
            if (json.isNull("number_of_guests")) {
                objProxy.realmSet$number_of_guests(null);
            } else {
                // getInt truncates fractional numbers, so 2.9 becomes 2; text that is not numeric
                // throws JSONException.
                objProxy.realmSet$number_of_guests((int) json.getInt("number_of_guests"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                objProxy.realmSet$start_date(null);
            } else {
                objProxy.realmSet$start_date((String) json.getString("start_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                objProxy.realmSet$end_date(null);
            } else {
                objProxy.realmSet$end_date((String) json.getString("end_date"));
            }
        }
        if (json.has("status_type")) {
            if (json.isNull("status_type")) {
                objProxy.realmSet$status_type(null);
            } else {
                objProxy.realmSet$status_type((String) json.getString("status_type"));
            }
        }
        if (json.has("listing")) {
            if (json.isNull("listing")) {
                objProxy.realmSet$listing(null);
            } else {
                // The nested object goes through the listing helper with the same realm and update
                // flag. The returned listing is then linked by row key through the
                // post-construction setter path.
                AirbnbListing listingObj = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("listing"), update);
                objProxy.realmSet$listing(listingObj);
            }
        }
        if (json.has("privilege_id")) {
            if (json.isNull("privilege_id")) {
                objProxy.realmSet$privilege_id(null);
            } else {
                // Same coercion rules as number_of_guests: numeric strings are accepted and
                // fractions are truncated.
                objProxy.realmSet$privilege_id((int) json.getInt("privilege_id"));
            }
        }
        if (json.has("last_usage_time")) {
            if (json.isNull("last_usage_time")) {
                objProxy.realmSet$last_usage_time(null);
            } else {
                // Parsed like the other int properties; a JSON value outside the int range is not
                // representable by getInt.
                objProxy.realmSet$last_usage_time((int) json.getInt("last_usage_time"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged instance while streaming through the keys in any order, skips unknown
     * keys, and persists the result with a single copyToRealm at the end. Nothing is written to
     * the realm if the reader throws partway. Keys missing from the stream keep the model's
     * default values.
     */
    @SuppressWarnings("cast")
    public static AirbnbReservation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AirbnbReservation obj = new AirbnbReservation();
        final com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek does not consume the token, so a JSON null has to be consumed with
                // skipValue before the property is set to null. Otherwise the reader would still
                // sit on the value when nextName is called next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // JsonReader.nextLong also parses a string token, so "15" is read as 15.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("confirmation_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$confirmation_code(null);
                } else {
                    objProxy.realmSet$confirmation_code((String) reader.nextString());
                }
            } else if (name.equals("guest_alias_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guest_alias_email(null);
                } else {
                    objProxy.realmSet$guest_alias_email((String) reader.nextString());
                }
            } else if (name.equals("number_of_guests")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$number_of_guests(null);
                } else {
                    // nextInt throws NumberFormatException when the value is not exactly an int;
                    // for example, 2.5 or 3000000000 is rejected.
                    objProxy.realmSet$number_of_guests((int) reader.nextInt());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$start_date(null);
                } else {
                    objProxy.realmSet$start_date((String) reader.nextString());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$end_date(null);
                } else {
                    objProxy.realmSet$end_date((String) reader.nextString());
                }
            } else if (name.equals("status_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status_type(null);
                } else {
                    objProxy.realmSet$status_type((String) reader.nextString());
                }
            } else if (name.equals("listing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listing(null);
                } else {
                    // The nested listing is read from the same reader, so that helper consumes the
                    // whole nested object before the loop continues with the next key. The
                    // returned listing is then linked to the unmanaged reservation until
                    // copyToRealm below.
                    AirbnbListing listingObj = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$listing(listingObj);
                }
            } else if (name.equals("privilege_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privilege_id(null);
                } else {
                    objProxy.realmSet$privilege_id((int) reader.nextInt());
                }
            } else if (name.equals("last_usage_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_usage_time(null);
                } else {
                    objProxy.realmSet$last_usage_time((int) reader.nextInt());
                }
            } else {
                // Unknown keys are consumed whole, including nested objects or arrays, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy and not obj, so callers must use the returned instance to see
        // the stored row.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row through the thread-local context. The context is
     * filled, used by the constructor, and cleared in that order, all on the calling thread.
     */
    static com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AirbnbReservation.class), false, Collections.<String>emptyList());
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy obj = new com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy();
        // Cleared right after construction, so the thread-local no longer refers to this realm and
        // row and a later proxy built on this thread cannot bind to them.
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned unchanged. A managed
     * object from a realm on another thread is rejected with IllegalArgumentException. Frozen
     * objects skip both checks and are copied. An object already in the cache returns its earlier
     * copy; anything else goes to copy.
     */
    public static AirbnbReservation copyOrUpdate(Realm realm, AirbnbReservationColumnInfo columnInfo, AirbnbReservation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AirbnbReservation) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every scalar column in one builder step, binds a proxy to the new row, and only then
     * handles the listing link. The cache maps each source instance to its managed copy for the
     * whole operation, and copy checks it first itself as well.
     */
    public static AirbnbReservation copy(Realm realm, AirbnbReservationColumnInfo columnInfo, AirbnbReservation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AirbnbReservation) cachedRealmObject;
        }

        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) newObject;

        Table table = realm.getTable(AirbnbReservation.class);
        // The builder collects the scalar values and creates the row in a single call; flags is
        // passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.confirmation_codeColKey, realmObjectSource.realmGet$confirmation_code());
        builder.addString(columnInfo.guest_alias_emailColKey, realmObjectSource.realmGet$guest_alias_email());
        builder.addInteger(columnInfo.number_of_guestsColKey, realmObjectSource.realmGet$number_of_guests());
        builder.addString(columnInfo.start_dateColKey, realmObjectSource.realmGet$start_date());
        builder.addString(columnInfo.end_dateColKey, realmObjectSource.realmGet$end_date());
        builder.addString(columnInfo.status_typeColKey, realmObjectSource.realmGet$status_type());
        builder.addInteger(columnInfo.privilege_idColKey, realmObjectSource.realmGet$privilege_id());
        builder.addInteger(columnInfo.last_usage_timeColKey, realmObjectSource.realmGet$last_usage_time());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is built with default values off. Its construction has finished, so the
        // realmSet$listing calls below take the post-construction path.
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        AirbnbListing listingObj = realmObjectSource.realmGet$listing();
        if (listingObj == null) {
            realmObjectCopy.realmSet$listing(null);
        } else {
            // A listing already copied earlier in this operation is reused. For example, two
            // reservations that share one unmanaged listing end up linked to a single listing row.
            AirbnbListing cachelisting = (AirbnbListing) cache.get(listingObj);
            if (cachelisting != null) {
                realmObjectCopy.realmSet$listing(cachelisting);
            } else {
                com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.AirbnbListingColumnInfo listingColumnInfo = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class);
                // Uncached listings are copied through the listing proxy's copyOrUpdate with the
                // same cache, update flag and import flags.
                realmObjectCopy.realmSet$listing(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.copyOrUpdate(realm, listingColumnInfo, listingObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes columns straight into the native table without building a proxy, and returns the new
     * row's object key. Null values are skipped, so those cells keep the state a fresh row has.
     * The listing link is written after the scalar columns, using the shared cache.
     */
    public static long insert(Realm realm, AirbnbReservation object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at the same path needs no new row; its existing key
        // is returned, and this branch leaves the cache unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AirbnbReservation.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbReservationColumnInfo columnInfo = (AirbnbReservationColumnInfo) realm.getSchema().getColumnInfo(AirbnbReservation.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before the listing is visited, so a later lookup of this object
        // within the same operation finds it instead of inserting it again.
        cache.put(object, objKey);
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) object;
        Number realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            // The trailing false on each native setter marks the write as an ordinary value rather
            // than a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
        }
        String realmGet$confirmation_code = objProxy.realmGet$confirmation_code();
        if (realmGet$confirmation_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, realmGet$confirmation_code, false);
        }
        String realmGet$guest_alias_email = objProxy.realmGet$guest_alias_email();
        if (realmGet$guest_alias_email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, realmGet$guest_alias_email, false);
        }
        Number realmGet$number_of_guests = objProxy.realmGet$number_of_guests();
        if (realmGet$number_of_guests != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, realmGet$number_of_guests.longValue(), false);
        }
        String realmGet$start_date = objProxy.realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateColKey, objKey, realmGet$start_date, false);
        }
        String realmGet$end_date = objProxy.realmGet$end_date();
        if (realmGet$end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_dateColKey, objKey, realmGet$end_date, false);
        }
        String realmGet$status_type = objProxy.realmGet$status_type();
        if (realmGet$status_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_typeColKey, objKey, realmGet$status_type, false);
        }

        AirbnbListing listingObj = objProxy.realmGet$listing();
        if (listingObj != null) {
            // The cache is keyed by the listing instance. A listing already written maps straight
            // to its row key; for example, three reservations sharing one unmanaged listing
            // produce one listing row linked three times.
            Long cacheitem_listing = cache.get(listingObj);
            if (cacheitem_listing == null) {
                cacheitem_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insert(realm, listingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.listingColKey, objKey, cacheitem_listing, false);
        }
        Number realmGet$privilege_id = objProxy.realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id.longValue(), false);
        }
        Number realmGet$last_usage_time = objProxy.realmGet$last_usage_time();
        if (realmGet$last_usage_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, realmGet$last_usage_time.longValue(), false);
        }
        return objKey;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch, then writes
     * each object the way the single-object insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AirbnbReservation.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbReservationColumnInfo columnInfo = (AirbnbReservationColumnInfo) realm.getSchema().getColumnInfo(AirbnbReservation.class);
        AirbnbReservation object = null;
        while (objects.hasNext()) {
            object = (AirbnbReservation) objects.next();
            // An object already in the cache is not written again, whether it was listed twice or
            // was reached earlier as a link.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a realm at the same path contributes its existing key to the
            // cache, so later links to it resolve without a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) object;
            Number realmGet$id = objProxy.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
            }
            String realmGet$confirmation_code = objProxy.realmGet$confirmation_code();
            if (realmGet$confirmation_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, realmGet$confirmation_code, false);
            }
            String realmGet$guest_alias_email = objProxy.realmGet$guest_alias_email();
            if (realmGet$guest_alias_email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, realmGet$guest_alias_email, false);
            }
            Number realmGet$number_of_guests = objProxy.realmGet$number_of_guests();
            if (realmGet$number_of_guests != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, realmGet$number_of_guests.longValue(), false);
            }
            String realmGet$start_date = objProxy.realmGet$start_date();
            if (realmGet$start_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_dateColKey, objKey, realmGet$start_date, false);
            }
            String realmGet$end_date = objProxy.realmGet$end_date();
            if (realmGet$end_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_dateColKey, objKey, realmGet$end_date, false);
            }
            String realmGet$status_type = objProxy.realmGet$status_type();
            if (realmGet$status_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.status_typeColKey, objKey, realmGet$status_type, false);
            }

            AirbnbListing listingObj = objProxy.realmGet$listing();
            if (listingObj != null) {
                Long cacheitem_listing = cache.get(listingObj);
                if (cacheitem_listing == null) {
                    cacheitem_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insert(realm, listingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.listingColKey, objKey, cacheitem_listing, false);
            }
            Number realmGet$privilege_id = objProxy.realmGet$privilege_id();
            if (realmGet$privilege_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id.longValue(), false);
            }
            Number realmGet$last_usage_time = objProxy.realmGet$last_usage_time();
            if (realmGet$last_usage_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, realmGet$last_usage_time.longValue(), false);
            }
        }
    }

    /**
     * Differs from insert in writing explicit nulls for missing values and clearing the link when
     * there is no listing, and in recursing through the listing's insertOrUpdate. There is no
     * lookup of an existing row: every call not short-circuited below creates a new row.
     */
    public static long insertOrUpdate(Realm realm, AirbnbReservation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AirbnbReservation.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbReservationColumnInfo columnInfo = (AirbnbReservationColumnInfo) realm.getSchema().getColumnInfo(AirbnbReservation.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) object;
        Number realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
        } else {
            // Null is written explicitly here, where insert would leave the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$confirmation_code = objProxy.realmGet$confirmation_code();
        if (realmGet$confirmation_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, realmGet$confirmation_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, false);
        }
        String realmGet$guest_alias_email = objProxy.realmGet$guest_alias_email();
        if (realmGet$guest_alias_email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, realmGet$guest_alias_email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, false);
        }
        Number realmGet$number_of_guests = objProxy.realmGet$number_of_guests();
        if (realmGet$number_of_guests != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, realmGet$number_of_guests.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, false);
        }
        String realmGet$start_date = objProxy.realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateColKey, objKey, realmGet$start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_dateColKey, objKey, false);
        }
        String realmGet$end_date = objProxy.realmGet$end_date();
        if (realmGet$end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_dateColKey, objKey, realmGet$end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_dateColKey, objKey, false);
        }
        String realmGet$status_type = objProxy.realmGet$status_type();
        if (realmGet$status_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_typeColKey, objKey, realmGet$status_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status_typeColKey, objKey, false);
        }

        AirbnbListing listingObj = objProxy.realmGet$listing();
        if (listingObj != null) {
            Long cacheitem_listing = cache.get(listingObj);
            if (cacheitem_listing == null) {
                // Uses the listing's insertOrUpdate, so the nested object follows the same
                // null-writing rules.
                cacheitem_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insertOrUpdate(realm, listingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.listingColKey, objKey, cacheitem_listing, false);
        } else {
            // With no listing, the link is cleared explicitly instead of being left unset.
            Table.nativeNullifyLink(tableNativePtr,columnInfo.listingColKey, objKey);
        }
        Number realmGet$privilege_id = objProxy.realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
        }
        Number realmGet$last_usage_time = objProxy.realmGet$last_usage_time();
        if (realmGet$last_usage_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, realmGet$last_usage_time.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It keeps the same cache skips as the batch insert but writes
     * explicit nulls and clears empty links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AirbnbReservation.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbReservationColumnInfo columnInfo = (AirbnbReservationColumnInfo) realm.getSchema().getColumnInfo(AirbnbReservation.class);
        AirbnbReservation object = null;
        while (objects.hasNext()) {
            object = (AirbnbReservation) objects.next();
            // Objects already handled in this operation, directly or as a link, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a realm at the same path is recorded under its existing key
            // instead of getting a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) object;
            Number realmGet$id = objProxy.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$confirmation_code = objProxy.realmGet$confirmation_code();
            if (realmGet$confirmation_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, realmGet$confirmation_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.confirmation_codeColKey, objKey, false);
            }
            String realmGet$guest_alias_email = objProxy.realmGet$guest_alias_email();
            if (realmGet$guest_alias_email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, realmGet$guest_alias_email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.guest_alias_emailColKey, objKey, false);
            }
            Number realmGet$number_of_guests = objProxy.realmGet$number_of_guests();
            if (realmGet$number_of_guests != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, realmGet$number_of_guests.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.number_of_guestsColKey, objKey, false);
            }
            String realmGet$start_date = objProxy.realmGet$start_date();
            if (realmGet$start_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_dateColKey, objKey, realmGet$start_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.start_dateColKey, objKey, false);
            }
            String realmGet$end_date = objProxy.realmGet$end_date();
            if (realmGet$end_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.end_dateColKey, objKey, realmGet$end_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.end_dateColKey, objKey, false);
            }
            String realmGet$status_type = objProxy.realmGet$status_type();
            if (realmGet$status_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.status_typeColKey, objKey, realmGet$status_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.status_typeColKey, objKey, false);
            }

            AirbnbListing listingObj = objProxy.realmGet$listing();
            if (listingObj != null) {
                Long cacheitem_listing = cache.get(listingObj);
                if (cacheitem_listing == null) {
                    cacheitem_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.insertOrUpdate(realm, listingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.listingColKey, objKey, cacheitem_listing, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr,columnInfo.listingColKey, objKey);
            }
            Number realmGet$privilege_id = objProxy.realmGet$privilege_id();
            if (realmGet$privilege_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
            }
            Number realmGet$last_usage_time = objProxy.realmGet$last_usage_time();
            if (realmGet$last_usage_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, realmGet$last_usage_time.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_usage_timeColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. Otherwise it fills an unmanaged instance,
     * recursing into the listing at currentDepth + 1. With maxDepth 0, for example, the
     * reservation is copied at depth 0 but its listing call runs at depth 1 and yields null. The
     * cache maps each managed object to its copy and the smallest depth it was reached at.
     */
    public static AirbnbReservation createDetachedCopy(AirbnbReservation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AirbnbReservation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AirbnbReservation();
            // Registered before the fields are copied, so a link that leads back to this object
            // reuses this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AirbnbReservation)cachedObject.object;
            }
            // Reached when the object shows up at a smaller depth than before. The same instance
            // is refilled so its links get more room. For example, first reached at depth 2 with
            // maxDepth 2, its listing was cut off; reached again at depth 1, the listing is copied
            // at depth 2.
            unmanagedObject = (AirbnbReservation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface realmSource = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Every field is copied through the interface setters; the listing is the only one that
        // recurses.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$confirmation_code(realmSource.realmGet$confirmation_code());
        unmanagedCopy.realmSet$guest_alias_email(realmSource.realmGet$guest_alias_email());
        unmanagedCopy.realmSet$number_of_guests(realmSource.realmGet$number_of_guests());
        unmanagedCopy.realmSet$start_date(realmSource.realmGet$start_date());
        unmanagedCopy.realmSet$end_date(realmSource.realmGet$end_date());
        unmanagedCopy.realmSet$status_type(realmSource.realmGet$status_type());

        // Deep copy of listing
        unmanagedCopy.realmSet$listing(com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy.createDetachedCopy(realmSource.realmGet$listing(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$privilege_id(realmSource.realmGet$privilege_id());
        unmanagedCopy.realmSet$last_usage_time(realmSource.realmGet$last_usage_time());

        return unmanagedObject;
    }

    /**
     * For a proxy whose row is no longer valid, it returns a fixed marker instead of touching the
     * row. The listing appears only as its type name, not its contents, so printing never walks
     * into the linked object. Each getter is called twice per field, once for the null test and
     * once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AirbnbReservation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmation_code:");
        stringBuilder.append(realmGet$confirmation_code() != null ? realmGet$confirmation_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guest_alias_email:");
        stringBuilder.append(realmGet$guest_alias_email() != null ? realmGet$guest_alias_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number_of_guests:");
        stringBuilder.append(realmGet$number_of_guests() != null ? realmGet$number_of_guests() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(realmGet$start_date() != null ? realmGet$start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(realmGet$end_date() != null ? realmGet$end_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_type:");
        stringBuilder.append(realmGet$status_type() != null ? realmGet$status_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listing:");
        stringBuilder.append(realmGet$listing() != null ? "AirbnbListing" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privilege_id:");
        stringBuilder.append(realmGet$privilege_id() != null ? realmGet$privilege_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_usage_time:");
        stringBuilder.append(realmGet$last_usage_time() != null ? realmGet$last_usage_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run for this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme and ignores
     * field values, so editing a property does not change the hash. The key is folded by XOR of
     * its halves; for example, key 5 contributes 5, and key 4294967297 contributes (int)
     * 4294967296, which is 0.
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
     * Two proxies are equal only if they have the same concrete class, realm path, frozen state,
     * realm version, table name and object key. A plain model instance never equals a proxy,
     * because the classes differ. Field values are not compared. hashCode uses a subset of these
     * checks, so equal proxies always share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy aAirbnbReservation = (com_torrevio_steel_network_models_airbnb_AirbnbReservationRealmProxy)o;

        BaseRealm otherRealm = aAirbnbReservation.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A live proxy and a frozen proxy for the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different versions make otherwise identical proxies unequal; for example, two
        // frozen snapshots taken before and after a write compare unequal for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAirbnbReservation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
        return false;
        }

        // The object key identifies the row within its table; once path, state, version and table
        // match, this is the last test.
        if (proxyState.getRow$realm().getObjectKey() != aAirbnbReservation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
