/*
 * Maps the AirbnbListing model onto a Realm table of 25 columns: 24 nullable scalar columns and
 * one link column, sclak_listing, that points at an AirbnbListingKey row. AirbnbListingColumnInfo
 * turns each property name into the column key that the accessors use, and each
 * realmGet$/realmSet$ pair reads or writes the bound Row instead of Java fields. Static helpers
 * bring data in along several paths: copyOrUpdate and copy go through an OsObjectBuilder, insert
 * and insertOrUpdate write native table cells directly, and the two JSON readers go through the
 * setters. createDetachedCopy works the other way and produces an unmanaged object. The copy and
 * insert paths share an identity cache with the AirbnbListingKey proxy, so a key object reached
 * twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.airbnb.AirbnbListing;
import com.torrevio.steel.network.models.airbnb.AirbnbListingKey;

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
 * Subclass of AirbnbListing whose accessors act on one row instead of fields. An instance can be
 * used only after realm$injectObjectContext has set columnInfo and proxyState, and the constructor
 * relies on that. Every getter checks that the Realm is valid first. Every setter branches on
 * whether the proxy is still under construction.
 */
@SuppressWarnings("all")
public class com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy extends AirbnbListing
    implements RealmObjectProxy, com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface {

    /**
     * Holds the column key of each AirbnbListing property, as found in the opened schema. Keys
     * come from the file, not from field order, so accessors must read them from here rather than
     * assume positions. Proxies receive the instance that the schema returns for AirbnbListing.
     */
    static final class AirbnbListingColumnInfo extends ColumnInfo {
        /**
         * There is one key per persisted property, in the same order as the schema builder. Each
         * key is filled by addColumnDetails, and each must also be carried over in copy(src, dst)
         * when a property is added.
         */
        long idColKey;
        long user_idColKey;
        long airbnb_listing_idColKey;
        long aptColKey;
        long bathroomsColKey;
        long bedroomsColKey;
        long bedsColKey;
        long check_in_timeColKey;
        long check_out_timeColKey;
        long latColKey;
        long lngColKey;
        long person_capacityColKey;
        long picture_urlColKey;
        long property_type_categoryColKey;
        long nameColKey;
        long streetColKey;
        long cityColKey;
        long zipcodeColKey;
        long countryColKey;
        long stateColKey;
        long time_zone_nameColKey;
        long target_typeColKey;
        long target_fieldColKey;
        long target_valueColKey;
        long sclak_listingColKey;

        /**
         * Builds the key table from a live schema. The 25 passed to super matches the number of
         * addColumnDetails calls below (24 scalar columns plus the link), so adding a property
         * means changing both the count and the calls.
         */
        AirbnbListingColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            // Looks the class up under the same internal name that getSimpleClassName returns.
            // Each addColumnDetails call passes the field name and the column name, which are
            // identical here, and returns that column's key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AirbnbListing");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.airbnb_listing_idColKey = addColumnDetails("airbnb_listing_id", "airbnb_listing_id", objectSchemaInfo);
            this.aptColKey = addColumnDetails("apt", "apt", objectSchemaInfo);
            this.bathroomsColKey = addColumnDetails("bathrooms", "bathrooms", objectSchemaInfo);
            this.bedroomsColKey = addColumnDetails("bedrooms", "bedrooms", objectSchemaInfo);
            this.bedsColKey = addColumnDetails("beds", "beds", objectSchemaInfo);
            this.check_in_timeColKey = addColumnDetails("check_in_time", "check_in_time", objectSchemaInfo);
            this.check_out_timeColKey = addColumnDetails("check_out_time", "check_out_time", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lngColKey = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.person_capacityColKey = addColumnDetails("person_capacity", "person_capacity", objectSchemaInfo);
            this.picture_urlColKey = addColumnDetails("picture_url", "picture_url", objectSchemaInfo);
            this.property_type_categoryColKey = addColumnDetails("property_type_category", "property_type_category", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.streetColKey = addColumnDetails("street", "street", objectSchemaInfo);
            this.cityColKey = addColumnDetails("city", "city", objectSchemaInfo);
            this.zipcodeColKey = addColumnDetails("zipcode", "zipcode", objectSchemaInfo);
            this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.time_zone_nameColKey = addColumnDetails("time_zone_name", "time_zone_name", objectSchemaInfo);
            this.target_typeColKey = addColumnDetails("target_type", "target_type", objectSchemaInfo);
            this.target_fieldColKey = addColumnDetails("target_field", "target_field", objectSchemaInfo);
            this.target_valueColKey = addColumnDetails("target_value", "target_value", objectSchemaInfo);
            this.sclak_listingColKey = addColumnDetails("sclak_listing", "sclak_listing", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives src and the mutability
         * flag, then copy(src, this) moves every key across so the new instance resolves the same
         * columns as src.
         */
        AirbnbListingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new AirbnbListingColumnInfo with the same keys, passing the mutable flag
         * straight to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AirbnbListingColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the one from rawSrc. Both arguments must be
         * AirbnbListingColumnInfo, or the casts throw ClassCastException. Any key field left out
         * of this list would keep its old value in dst after the call.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AirbnbListingColumnInfo src = (AirbnbListingColumnInfo) rawSrc;
            final AirbnbListingColumnInfo dst = (AirbnbListingColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.airbnb_listing_idColKey = src.airbnb_listing_idColKey;
            dst.aptColKey = src.aptColKey;
            dst.bathroomsColKey = src.bathroomsColKey;
            dst.bedroomsColKey = src.bedroomsColKey;
            dst.bedsColKey = src.bedsColKey;
            dst.check_in_timeColKey = src.check_in_timeColKey;
            dst.check_out_timeColKey = src.check_out_timeColKey;
            dst.latColKey = src.latColKey;
            dst.lngColKey = src.lngColKey;
            dst.person_capacityColKey = src.person_capacityColKey;
            dst.picture_urlColKey = src.picture_urlColKey;
            dst.property_type_categoryColKey = src.property_type_categoryColKey;
            dst.nameColKey = src.nameColKey;
            dst.streetColKey = src.streetColKey;
            dst.cityColKey = src.cityColKey;
            dst.zipcodeColKey = src.zipcodeColKey;
            dst.countryColKey = src.countryColKey;
            dst.stateColKey = src.stateColKey;
            dst.time_zone_nameColKey = src.time_zone_nameColKey;
            dst.target_typeColKey = src.target_typeColKey;
            dst.target_fieldColKey = src.target_fieldColKey;
            dst.target_valueColKey = src.target_valueColKey;
            dst.sclak_listingColKey = src.sclak_listingColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, set by realm$injectObjectContext; null until then.
     */
    private AirbnbListingColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its Row, the default-value flag and the excluded fields. A
     * non-null value marks the context as already injected.
     */
    private ProxyState<AirbnbListing> proxyState;

    /**
     * proxyState must be non-null when this body runs, so realm$injectObjectContext must already
     * have executed. Marking construction finished moves every realmSet$ method from the
     * under-construction branch to the normal branch.
     */
    com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. The early return makes repeated
     * calls harmless, so a second call cannot replace the row binding. newProxyInstance fills the
     * context just before construction and clears it just after, so this reads the realm, row,
     * column info and flags meant for this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this type's column info, as newProxyInstance
        // does through getColumnInfo(AirbnbListing.class).
        this.columnInfo = (AirbnbListingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AirbnbListing>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether realmSet$ calls made before setConstructionFinished write
        // anything. newProxyInstance passes false, so such calls are ignored for rows that already
        // exist.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only realmSet$sclak_listing consults the excluded-field list. It lets JSON creation
        // suppress a link write during construction for a field the JSON sets afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer id from the bound row after checkIfValid, which rejects a closed
     * Realm or one owned by another thread. The column stores a long, so the cast keeps only the
     * low 32 bits. A value written through realmSet$id always fits, but a stored 4294967297 would
     * come back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test must come first. Returning the boxed Integer is what lets an absent id
        // be reported as null instead of a number.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, it writes through the row's
     * Table with a trailing true flag, and only if default values are accepted. Otherwise it
     * checks the Realm and writes through the Row. A null argument clears the cell instead of
     * storing 0, so realmGet$id returns null afterwards.
     */
    public void realmSet$id(Integer value) {
        // This branch runs between realm$injectObjectContext and the constructor's
        // setConstructionFinished call.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults, as in newProxyInstance, an assignment
            // made during construction returns here and leaves the stored value intact. For
            // example, an initial value of 0 would otherwise overwrite an existing id of 42.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long. The trailing true is the form this
                // proxy uses for every write made during construction.
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
        } else {
            // On the normal path, checkIfValid runs before the write, so a closed or
            // foreign-thread Realm fails before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
            }
        }
    }

    /**
     * Same nullable integer read as realmGet$id, but against user_idColKey. An unset column yields
     * null rather than 0, so callers comparing user ids must handle null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * Mirrors realmSet$id for user_idColKey. Writes during construction follow the default-value
     * flag, for example createObjectInternal in the JSON path passes true. Later writes require a
     * valid Realm, and null clears the cell.
     */
    public void realmSet$user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
            }
        }
    }

    /**
     * Nullable integer read from airbnb_listing_idColKey. The same isNull-then-getLong order
     * applies, so a cleared cell returns null and never 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$airbnb_listing_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.airbnb_listing_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.airbnb_listing_idColKey);
    }

    /**
     * Writes airbnb_listing_id. A null clears the cell; a number is stored as a long, so 123
     * becomes 123L and reads back as 123 through the getter's int cast.
     */
    public void realmSet$airbnb_listing_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.airbnb_listing_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.airbnb_listing_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.airbnb_listing_idColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.airbnb_listing_idColKey, value);
            }
        }
    }

    /**
     * String getter. Unlike the boxed number getters it has no isNull test; the result is whatever
     * the row's getString returns for aptColKey, read after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$apt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aptColKey);
    }

    /**
     * Stores the string in aptColKey, or clears the column when value is null. Writes during
     * construction follow the same default-value rule as the numeric setters. An empty string goes
     * through setString, not setNull, so it is kept as a value.
     */
    public void realmSet$apt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aptColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.aptColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.aptColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.aptColKey, value);
            }
        }
    }

    /**
     * Reads bathrooms as a float, the table's only float column. A value stored through
     * realmSet$bathrooms comes back exactly. JSON input arrives as double and is narrowed before
     * it reaches the setter, so 1.5 round-trips but 2.1 is kept as the nearest float.
     */
    @SuppressWarnings("cast")
    public Float realmGet$bathrooms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bathroomsColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.bathroomsColKey);
    }

    /**
     * Float write for bathroomsColKey, using setFloat instead of setLong. Null clears the column;
     * any other value, including 0.5, is stored as given.
     */
    public void realmSet$bathrooms(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bathroomsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.bathroomsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bathroomsColKey);
            } else {
                proxyState.getRow$realm().setFloat(columnInfo.bathroomsColKey, value);
            }
        }
    }

    /**
     * Nullable integer. A row with no stored bedroom count reads as null, which can be told apart
     * from an explicit 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$bedrooms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bedroomsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.bedroomsColKey);
    }

    /**
     * Writes made during construction are skipped when the context does not accept defaults.
     * Otherwise null clears bedroomsColKey and a number replaces the stored value.
     */
    public void realmSet$bedrooms(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bedroomsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.bedroomsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bedroomsColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.bedroomsColKey, value);
            }
        }
    }

    /**
     * Nullable integer read from bedsColKey, using the same long-to-int narrowing as the other
     * integer getters.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$beds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bedsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.bedsColKey);
    }

    /**
     * Writes beds through the Table while under construction and through the Row afterwards.
     * Passing null clears the value rather than storing 0.
     */
    public void realmSet$beds(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bedsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.bedsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bedsColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.bedsColKey, value);
            }
        }
    }

    /**
     * Nullable integer read from check_in_timeColKey. The stored long is cast to int, so only
     * values within int range come back unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$check_in_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.check_in_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.check_in_timeColKey);
    }

    /**
     * Sets check_in_time. Writes made before construction finishes apply only if defaults are
     * accepted, and later writes first check the Realm.
     */
    public void realmSet$check_in_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.check_in_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.check_in_timeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.check_in_timeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.check_in_timeColKey, value);
            }
        }
    }

    /**
     * Nullable integer read from check_out_timeColKey. It is stored separately from check_in_time,
     * and no relation between the two is enforced here.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$check_out_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.check_out_timeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.check_out_timeColKey);
    }

    /**
     * Writes check_out_time with the same construction and null rules as the other integer
     * setters.
     */
    public void realmSet$check_out_time(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.check_out_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.check_out_timeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.check_out_timeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.check_out_timeColKey, value);
            }
        }
    }

    /**
     * Reads a double column with getDouble. No narrowing happens, so a stored 45.4642 reads back
     * as 45.4642; null means no value was stored.
     */
    @SuppressWarnings("cast")
    public Double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latColKey);
    }

    /**
     * Writes lat with setDouble. A null clears the cell, which is different from storing 0.0.
     */
    public void realmSet$lat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.latColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.latColKey, value);
            }
        }
    }

    /**
     * Reads lng the same way as lat, from its own column. One coordinate can be null while the
     * other is set.
     */
    @SuppressWarnings("cast")
    public Double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lngColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lngColKey);
    }

    /**
     * Writes lng with setDouble and the usual two paths. Nothing here checks the value's range, so
     * any double is accepted.
     */
    public void realmSet$lng(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lngColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.lngColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lngColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.lngColKey, value);
            }
        }
    }

    /**
     * Nullable integer read from person_capacityColKey. A null means unset and 0 is a stored
     * value; callers summing capacities must tell them apart.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$person_capacity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.person_capacityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.person_capacityColKey);
    }

    /**
     * Writes person_capacity. Null clears the column and numbers are stored as long, so 6 becomes
     * 6L.
     */
    public void realmSet$person_capacity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.person_capacityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.person_capacityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.person_capacityColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.person_capacityColKey, value);
            }
        }
    }

    /**
     * String getter for picture_urlColKey. The text is returned as stored, without any parsing or
     * checking.
     */
    @SuppressWarnings("cast")
    public String realmGet$picture_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picture_urlColKey);
    }

    /**
     * Stores picture_url as a plain string, or clears it on null, using the same construction-time
     * rule as the other setters.
     */
    public void realmSet$picture_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picture_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.picture_urlColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picture_urlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.picture_urlColKey, value);
            }
        }
    }

    /**
     * String getter for property_type_categoryColKey. The value is free text in the column, not an
     * enum, so nothing limits the categories.
     */
    @SuppressWarnings("cast")
    public String realmGet$property_type_category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.property_type_categoryColKey);
    }

    /**
     * Writes property_type_category. Because the column is not indexed or required, null and any
     * string are both accepted.
     */
    public void realmSet$property_type_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.property_type_categoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.property_type_categoryColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.property_type_categoryColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.property_type_categoryColKey, value);
            }
        }
    }

    /**
     * String getter for nameColKey, read after the Realm validity check like every other accessor.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Writes name. On the normal path a closed Realm fails at checkIfValid before setString runs.
     */
    public void realmSet$name(String value) {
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    /**
     * String getter for streetColKey; the address parts street, city, zipcode, country and state
     * each live in their own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$street() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetColKey);
    }

    /**
     * Writes street. Clearing it with null does not affect the other address columns.
     */
    public void realmSet$street(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.streetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.streetColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.streetColKey, value);
            }
        }
    }

    /**
     * String getter for cityColKey.
     */
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityColKey);
    }

    /**
     * Writes city using the two-path pattern: a Table write with the default flag during
     * construction, a Row write afterwards.
     */
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cityColKey, value);
            }
        }
    }

    /**
     * The zipcode is kept as text, so a value such as "01234" keeps the leading zero that an
     * integer column would drop.
     */
    @SuppressWarnings("cast")
    public String realmGet$zipcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zipcodeColKey);
    }

    /**
     * Writes zipcode as a string or clears it. No format is checked, so any text is stored as
     * given.
     */
    public void realmSet$zipcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zipcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.zipcodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.zipcodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.zipcodeColKey, value);
            }
        }
    }

    /**
     * String getter for countryColKey.
     */
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColKey);
    }

    /**
     * Writes country. While the proxy is under construction and defaults are not accepted, the
     * assignment is dropped.
     */
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countryColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
            }
        }
    }

    /**
     * String getter for stateColKey; it is the address field stored next to country, not a state
     * flag of the object.
     */
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    /**
     * Writes the state string, or clears it on null.
     */
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
            }
        }
    }

    /**
     * String getter for time_zone_nameColKey. The name is stored as text and is not resolved to a
     * time zone here.
     */
    @SuppressWarnings("cast")
    public String realmGet$time_zone_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.time_zone_nameColKey);
    }

    /**
     * Writes time_zone_name. No check that the name is a real time zone is made before storing.
     */
    public void realmSet$time_zone_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.time_zone_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.time_zone_nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.time_zone_nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.time_zone_nameColKey, value);
            }
        }
    }

    /**
     * String getter for target_typeColKey, one of three text columns (target_type, target_field,
     * target_value) stored independently.
     */
    @SuppressWarnings("cast")
    public String realmGet$target_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.target_typeColKey);
    }

    /**
     * Writes target_type with the same construction-time and null rules as the other string
     * setters.
     */
    public void realmSet$target_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.target_typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.target_typeColKey, value);
            }
        }
    }

    /**
     * String getter for target_fieldColKey.
     */
    @SuppressWarnings("cast")
    public String realmGet$target_field() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.target_fieldColKey);
    }

    /**
     * Writes target_field. Any one of the three target columns can be set or cleared without
     * touching the others.
     */
    public void realmSet$target_field(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_fieldColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_fieldColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.target_fieldColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.target_fieldColKey, value);
            }
        }
    }

    /**
     * String getter for target_valueColKey; even numeric-looking values come back as strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$target_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.target_valueColKey);
    }

    /**
     * Writes target_value as text or clears it.
     */
    public void realmSet$target_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.target_valueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.target_valueColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.target_valueColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.target_valueColKey, value);
            }
        }
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the Realm for an
     * AirbnbListingKey bound to the linked object key, so the result comes from the Realm on every
     * call rather than from a stored field.
     */
    public AirbnbListingKey realmGet$sclak_listing() {
        proxyState.getRealm$realm().checkIfValid();
        // Link columns are tested with isNullLink, not isNull, and an empty link returns null at
        // once.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sclak_listingColKey)) {
            return null;
        }
        // The false and the empty list become the default-value flag and the excluded fields of
        // the returned object's context.
        return proxyState.getRealm$realm().get(AirbnbListingKey.class, proxyState.getRow$realm().getLink(columnInfo.sclak_listingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with more steps than the scalar setters. Under construction it also skips the
     * field when it is listed as excluded, and it first copies an unmanaged AirbnbListingKey into
     * the Realm, because a link can only point at a row that exists there. After construction it
     * requires a valid Realm and a value that passes checkValidObject; null clears the link.
     */
    public void realmSet$sclak_listing(AirbnbListingKey value) {
        // The cast to Realm is needed for copyToRealm below. It runs before the branch, so it
        // applies on both paths.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists sclak_listing as excluded when the JSON carries
            // that key. A value set during construction is therefore dropped here, and the JSON
            // value written afterwards is the only one stored.
            if (proxyState.getExcludeFields$realm().contains("sclak_listing")) {
                return;
            }
            // An unmanaged key object has no row key yet. copyToRealm gives it one, and the
            // managed copy replaces value for the rest of this method.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sclak_listingColKey);
            } else {
                // The value is checked before its row key is taken from its proxy state. The cast
                // to RealmObjectProxy depends on value being managed at this point.
                proxyState.checkValidObject(value);

                // Stores the object key of the linked row, not the object itself. The trailing
                // true marks this as a write made during construction, like the scalar setters do.
                row.getTable().setLink(columnInfo.sclak_listingColKey, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.sclak_listingColKey);
            } else {
                proxyState.checkValidObject(value);
                // On the normal path, the same object-key link is written through the Row. Unlike
                // the construction branch, no copyToRealm is attempted here.
                proxyState.getRow$realm().setLink(columnInfo.sclak_listingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class name AirbnbListing, 25 persisted properties
     * and 0 computed ones, which matches 24 addPersistedProperty calls plus one link. The three
     * false flags on each scalar leave it with no primary key, index or required constraint. That
     * is why every getter can return null and why no method here looks up an existing row by id.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AirbnbListing", false, 25, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "airbnb_listing_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "apt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bathrooms", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "bedrooms", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "beds", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "check_in_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "check_out_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "lat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "lng", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "person_capacity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "picture_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "property_type_category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "street", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "zipcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "time_zone_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "target_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "target_field", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "target_value", RealmFieldType.STRING, false, false, false);
        // The link names its target class as a string, so renaming AirbnbListingKey means changing
        // this literal as well.
        builder.addPersistedLinkProperty("", "sclak_listing", RealmFieldType.OBJECT, "AirbnbListingKey");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; every caller receives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys for an opened schema. The schema must contain an AirbnbListing class,
     * because the constructor looks it up by that name.
     */
    public static AirbnbListingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AirbnbListingColumnInfo(schemaInfo);
    }

    /**
     * Internal class name, identical to the string used in the schema builder and in the column
     * lookup. All three must stay in step.
     */
    public static String getSimpleClassName() {
        return "AirbnbListing";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AirbnbListing";
    }

    /**
     * Creates a new managed AirbnbListing from a JSONObject and fills only the keys that are
     * present. A missing key leaves whatever value creation applied, and an explicit JSON null
     * clears the field. The object itself is always created new; the update flag is only passed on
     * to the AirbnbListingKey conversion. It must run inside a write transaction, because
     * createObjectInternal adds a row.
     */
    @SuppressWarnings("cast")
    public static AirbnbListing createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Only sclak_listing can be excluded, hence the starting capacity of 1. Listing it stops a
        // link write during construction that the JSON value would replace.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("sclak_listing")) {
            excludeFields.add("sclak_listing");
        }
        // The true lets values the model assigns during construction be written. The excluded list
        // overrides that for sclak_listing only.
        AirbnbListing obj = realm.createObjectInternal(AirbnbListing.class, true, excludeFields);

        final com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) obj;
        // Each field follows the same three-way rule: a missing key is left alone, a JSON null
        // calls the setter with null, and anything else goes through the typed getter. If getInt
        // throws JSONException on a value it cannot convert, the row has already been created with
        // the earlier fields set.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // The (int) cast on getInt changes nothing; the int is boxed into the Integer the
                // setter expects.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("airbnb_listing_id")) {
            if (json.isNull("airbnb_listing_id")) {
                objProxy.realmSet$airbnb_listing_id(null);
            } else {
                objProxy.realmSet$airbnb_listing_id((int) json.getInt("airbnb_listing_id"));
            }
        }
        if (json.has("apt")) {
            if (json.isNull("apt")) {
                objProxy.realmSet$apt(null);
            } else {
                objProxy.realmSet$apt((java.lang.String) json.getString("apt"));
            }
        }
        if (json.has("bathrooms")) {
            if (json.isNull("bathrooms")) {
                objProxy.realmSet$bathrooms(null);
            } else {
                // JSON numbers are read as double and narrowed to float. For example, 2.5 is kept
                // exactly, while 2.1 becomes the nearest float, about 2.0999999.
                objProxy.realmSet$bathrooms((float) json.getDouble("bathrooms"));
            }
        }
        if (json.has("bedrooms")) {
            if (json.isNull("bedrooms")) {
                objProxy.realmSet$bedrooms(null);
            } else {
                objProxy.realmSet$bedrooms((int) json.getInt("bedrooms"));
            }
        }
        if (json.has("beds")) {
            if (json.isNull("beds")) {
                objProxy.realmSet$beds(null);
            } else {
                objProxy.realmSet$beds((int) json.getInt("beds"));
            }
        }
        if (json.has("check_in_time")) {
            if (json.isNull("check_in_time")) {
                objProxy.realmSet$check_in_time(null);
            } else {
                objProxy.realmSet$check_in_time((int) json.getInt("check_in_time"));
            }
        }
        if (json.has("check_out_time")) {
            if (json.isNull("check_out_time")) {
                objProxy.realmSet$check_out_time(null);
            } else {
                objProxy.realmSet$check_out_time((int) json.getInt("check_out_time"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                // lat and lng stay double throughout, so no precision is lost between the JSON and
                // the column.
                objProxy.realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                objProxy.realmSet$lng(null);
            } else {
                objProxy.realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("person_capacity")) {
            if (json.isNull("person_capacity")) {
                objProxy.realmSet$person_capacity(null);
            } else {
                objProxy.realmSet$person_capacity((int) json.getInt("person_capacity"));
            }
        }
        if (json.has("picture_url")) {
            if (json.isNull("picture_url")) {
                objProxy.realmSet$picture_url(null);
            } else {
                objProxy.realmSet$picture_url((java.lang.String) json.getString("picture_url"));
            }
        }
        if (json.has("property_type_category")) {
            if (json.isNull("property_type_category")) {
                objProxy.realmSet$property_type_category(null);
            } else {
                objProxy.realmSet$property_type_category((java.lang.String) json.getString("property_type_category"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("street")) {
            if (json.isNull("street")) {
                objProxy.realmSet$street(null);
            } else {
                objProxy.realmSet$street((java.lang.String) json.getString("street"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((java.lang.String) json.getString("city"));
            }
        }
        if (json.has("zipcode")) {
            if (json.isNull("zipcode")) {
                objProxy.realmSet$zipcode(null);
            } else {
                objProxy.realmSet$zipcode((java.lang.String) json.getString("zipcode"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((java.lang.String) json.getString("country"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((java.lang.String) json.getString("state"));
            }
        }
        if (json.has("time_zone_name")) {
            if (json.isNull("time_zone_name")) {
                objProxy.realmSet$time_zone_name(null);
            } else {
                objProxy.realmSet$time_zone_name((java.lang.String) json.getString("time_zone_name"));
            }
        }
        if (json.has("target_type")) {
            if (json.isNull("target_type")) {
                objProxy.realmSet$target_type(null);
            } else {
                objProxy.realmSet$target_type((java.lang.String) json.getString("target_type"));
            }
        }
        if (json.has("target_field")) {
            if (json.isNull("target_field")) {
                objProxy.realmSet$target_field(null);
            } else {
                objProxy.realmSet$target_field((java.lang.String) json.getString("target_field"));
            }
        }
        if (json.has("target_value")) {
            if (json.isNull("target_value")) {
                objProxy.realmSet$target_value(null);
            } else {
                objProxy.realmSet$target_value((java.lang.String) json.getString("target_value"));
            }
        }
        // The nested object is first converted by the AirbnbListingKey proxy, with the same realm
        // and update flag, and the result is then linked through the setter. Construction has
        // finished by this point, so the setter's normal link path applies.
        if (json.has("sclak_listing")) {
            if (json.isNull("sclak_listing")) {
                objProxy.realmSet$sclak_listing(null);
            } else {
                AirbnbListingKey sclak_listingObj = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sclak_listing"), update);
                objProxy.realmSet$sclak_listing(sclak_listingObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged AirbnbListing and copies it into the Realm only
     * after endObject. A parse error part way through therefore adds no AirbnbListing row. Keys
     * may arrive in any order, unknown keys are skipped, and a key given twice keeps its last
     * value.
     */
    @SuppressWarnings("cast")
    public static AirbnbListing createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain unmanaged instance. The realmSet$ calls below fill it in memory, and it is copied
        // into the Realm at the end.
        AirbnbListing obj = new AirbnbListing();
        final com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue; otherwise the next nextName
                // call would meet the null token instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("airbnb_listing_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$airbnb_listing_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$airbnb_listing_id(null);
                }
            } else if (name.equals("apt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$apt((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$apt(null);
                }
            } else if (name.equals("bathrooms")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Uses nextDouble and then a float cast, as the JSONObject path does, so both
                    // readers store the same float for the same input.
                    objProxy.realmSet$bathrooms((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bathrooms(null);
                }
            } else if (name.equals("bedrooms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bedrooms((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bedrooms(null);
                }
            } else if (name.equals("beds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$beds((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beds(null);
                }
            } else if (name.equals("check_in_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$check_in_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$check_in_time(null);
                }
            } else if (name.equals("check_out_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$check_out_time((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$check_out_time(null);
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                }
            } else if (name.equals("lng")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lng(null);
                }
            } else if (name.equals("person_capacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$person_capacity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$person_capacity(null);
                }
            } else if (name.equals("picture_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$picture_url((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$picture_url(null);
                }
            } else if (name.equals("property_type_category")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$property_type_category((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$property_type_category(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("street")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$street((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$street(null);
                }
            } else if (name.equals("city")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                }
            } else if (name.equals("zipcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$zipcode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$zipcode(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("time_zone_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$time_zone_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$time_zone_name(null);
                }
            } else if (name.equals("target_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_type(null);
                }
            } else if (name.equals("target_field")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_field((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_field(null);
                }
            } else if (name.equals("target_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target_value((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target_value(null);
                }
            } else if (name.equals("sclak_listing")) {
                // The null test is written the other way round from the scalar branches, but the
                // effect is the same. A non-null value is passed to the AirbnbListingKey proxy,
                // which reads the nested object from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sclak_listing(null);
                } else {
                    AirbnbListingKey sclak_listingObj = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sclak_listing(sclak_listingObj);
                }
            } else {
                // Unrecognised keys, including nested arrays or objects, are skipped whole, so
                // parsing resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the fully read object into the Realm. This needs an open write transaction, and
        // the managed copy is returned rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy for a row that already exists. The thread-local context is set with this
     * type's column info, acceptDefaultValue false and no excluded fields, so any realmSet$ call
     * during construction returns without overwriting the row. clear() afterwards stops the next
     * construction on this thread from picking up this row.
     */
    static com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AirbnbListing.class), false, Collections.<String> emptyList());
        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy obj = new com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an AirbnbListing managed by realm for the given object. A live managed object
     * already in a Realm at the same path is returned unchanged, and one from a Realm on another
     * thread is rejected. An object already copied during this operation is taken from cache.
     * Anything else, frozen objects included, goes through copy.
     */
    public static AirbnbListing copyOrUpdate(Realm realm, AirbnbListingColumnInfo columnInfo, AirbnbListing object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so a frozen object is copied into realm rather than
        // returned, even when the paths match.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so a same-file object from another
                // thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy created for it. A hit means this object
        // was reached earlier in the same copy, for example through a cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AirbnbListing) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in three steps. Scalars go through an OsObjectBuilder and a
     * single createNewObject call, then the proxy is cached, then the link is set through
     * realmSet$sclak_listing. The flags reach the builder; update only reaches the
     * AirbnbListingKey copy.
     */
    public static AirbnbListing copy(Realm realm, AirbnbListingColumnInfo columnInfo, AirbnbListing newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy is public and can be called directly, not
        // only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AirbnbListing) cachedRealmObject;
        }

        // The source is read through its accessors, whether it is managed or unmanaged.
        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) newObject;

        Table table = realm.getTable(AirbnbListing.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Each add pairs a key from columnInfo with a source value. The keys must belong to the
        // same schema as the table fetched above.
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.airbnb_listing_idColKey, realmObjectSource.realmGet$airbnb_listing_id());
        builder.addString(columnInfo.aptColKey, realmObjectSource.realmGet$apt());
        builder.addFloat(columnInfo.bathroomsColKey, realmObjectSource.realmGet$bathrooms());
        builder.addInteger(columnInfo.bedroomsColKey, realmObjectSource.realmGet$bedrooms());
        builder.addInteger(columnInfo.bedsColKey, realmObjectSource.realmGet$beds());
        builder.addInteger(columnInfo.check_in_timeColKey, realmObjectSource.realmGet$check_in_time());
        builder.addInteger(columnInfo.check_out_timeColKey, realmObjectSource.realmGet$check_out_time());
        builder.addDouble(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addDouble(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addInteger(columnInfo.person_capacityColKey, realmObjectSource.realmGet$person_capacity());
        builder.addString(columnInfo.picture_urlColKey, realmObjectSource.realmGet$picture_url());
        builder.addString(columnInfo.property_type_categoryColKey, realmObjectSource.realmGet$property_type_category());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.streetColKey, realmObjectSource.realmGet$street());
        builder.addString(columnInfo.cityColKey, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.zipcodeColKey, realmObjectSource.realmGet$zipcode());
        builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.time_zone_nameColKey, realmObjectSource.realmGet$time_zone_name());
        builder.addString(columnInfo.target_typeColKey, realmObjectSource.realmGet$target_type());
        builder.addString(columnInfo.target_fieldColKey, realmObjectSource.realmGet$target_field());
        builder.addString(columnInfo.target_valueColKey, realmObjectSource.realmGet$target_value());

        // Create the underlying object and cache it before setting any object references,
        // so circular references resolve through the cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the new row with defaults off, so building it does not disturb the
        // values just written.
        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that should be added
        AirbnbListingKey sclak_listingObj = realmObjectSource.realmGet$sclak_listing();
        // A null link is still written explicitly. The setter takes its normal path, because
        // newProxyInstance has already finished construction.
        if (sclak_listingObj == null) {
            realmObjectCopy.realmSet$sclak_listing(null);
        } else {
            // A key object already copied in this operation is reused. Two listings that share one
            // key object therefore end up linked to the same row.
            AirbnbListingKey cachesclak_listing = (AirbnbListingKey) cache.get(sclak_listingObj);
            if (cachesclak_listing != null) {
                realmObjectCopy.realmSet$sclak_listing(cachesclak_listing);
            } else {
                // Otherwise the key goes through its own copyOrUpdate with the shared cache, which
                // may return an existing managed object, and the result is linked.
                realmObjectCopy.realmSet$sclak_listing(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.AirbnbListingKeyColumnInfo) realm.getSchema().getColumnInfo(AirbnbListingKey.class), sclak_listingObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns the new object key,
     * without building a proxy for it. A live managed object at the same Realm path is not
     * written; its existing key is returned. Only non-null fields are written, so a null field
     * keeps the row's initial value.
     */
    public static long insert(Realm realm, AirbnbListing object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy)object;
            // The same-path test returns the existing key and adds nothing to cache.
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AirbnbListing.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbListingColumnInfo columnInfo = (AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class);
        // The new key is cached straight after the row is created and before any field is written.
        // A reference back to this object reached through the link then finds it instead of
        // inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface objProxy = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object;
        Number realmGet$id = objProxy.realmGet$id();
        // Integer fields are read as Number and widened with longValue, so 7 is written as 7L.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
        }
        Number realmGet$user_id = objProxy.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id.longValue(), false);
        }
        Number realmGet$airbnb_listing_id = objProxy.realmGet$airbnb_listing_id();
        if (realmGet$airbnb_listing_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, realmGet$airbnb_listing_id.longValue(), false);
        }
        String realmGet$apt = objProxy.realmGet$apt();
        if (realmGet$apt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aptColKey, objKey, realmGet$apt, false);
        }
        Float realmGet$bathrooms = objProxy.realmGet$bathrooms();
        if (realmGet$bathrooms != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.bathroomsColKey, objKey, realmGet$bathrooms, false);
        }
        Number realmGet$bedrooms = objProxy.realmGet$bedrooms();
        if (realmGet$bedrooms != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bedroomsColKey, objKey, realmGet$bedrooms.longValue(), false);
        }
        Number realmGet$beds = objProxy.realmGet$beds();
        if (realmGet$beds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bedsColKey, objKey, realmGet$beds.longValue(), false);
        }
        Number realmGet$check_in_time = objProxy.realmGet$check_in_time();
        if (realmGet$check_in_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.check_in_timeColKey, objKey, realmGet$check_in_time.longValue(), false);
        }
        Number realmGet$check_out_time = objProxy.realmGet$check_out_time();
        if (realmGet$check_out_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.check_out_timeColKey, objKey, realmGet$check_out_time.longValue(), false);
        }
        Double realmGet$lat = objProxy.realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
        }
        Double realmGet$lng = objProxy.realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, realmGet$lng, false);
        }
        Number realmGet$person_capacity = objProxy.realmGet$person_capacity();
        if (realmGet$person_capacity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.person_capacityColKey, objKey, realmGet$person_capacity.longValue(), false);
        }
        String realmGet$picture_url = objProxy.realmGet$picture_url();
        if (realmGet$picture_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picture_urlColKey, objKey, realmGet$picture_url, false);
        }
        String realmGet$property_type_category = objProxy.realmGet$property_type_category();
        if (realmGet$property_type_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, realmGet$property_type_category, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$street = objProxy.realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, realmGet$street, false);
        }
        String realmGet$city = objProxy.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
        }
        String realmGet$zipcode = objProxy.realmGet$zipcode();
        if (realmGet$zipcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipcodeColKey, objKey, realmGet$zipcode, false);
        }
        String realmGet$country = objProxy.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objKey, realmGet$country, false);
        }
        String realmGet$state = objProxy.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
        }
        String realmGet$time_zone_name = objProxy.realmGet$time_zone_name();
        if (realmGet$time_zone_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, realmGet$time_zone_name, false);
        }
        String realmGet$target_type = objProxy.realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, objKey, realmGet$target_type, false);
        }
        String realmGet$target_field = objProxy.realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, objKey, realmGet$target_field, false);
        }
        String realmGet$target_value = objProxy.realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, objKey, realmGet$target_value, false);
        }

        // If the cache has no key for the key object, that object is inserted first, and then the
        // link is set. A null link is simply not written.
        AirbnbListingKey sclak_listingObj = objProxy.realmGet$sclak_listing();
        if (sclak_listingObj != null) {
            Long cacheitem_sclak_listing = cache.get(sclak_listingObj);
            if (cacheitem_sclak_listing == null) {
                cacheitem_sclak_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insert(realm, sclak_listingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey, cacheitem_sclak_listing, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for all
     * objects. Objects already in cache are skipped, so an object that appears twice in the
     * iterator is inserted once. Managed objects at the same path are recorded in cache under
     * their existing key instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AirbnbListing.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbListingColumnInfo columnInfo = (AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class);
        AirbnbListing object = null;
        while (objects.hasNext()) {
            // Each element is cast to AirbnbListing, so the iterator must yield only that type.
            object = (AirbnbListing) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy)object;
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The work per object is the same as in the single-object insert: create the row,
            // cache its key, then write the non-null fields and the link.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Number realmGet$id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
            }
            Number realmGet$user_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id.longValue(), false);
            }
            Number realmGet$airbnb_listing_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$airbnb_listing_id();
            if (realmGet$airbnb_listing_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, realmGet$airbnb_listing_id.longValue(), false);
            }
            String realmGet$apt = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$apt();
            if (realmGet$apt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aptColKey, objKey, realmGet$apt, false);
            }
            Float realmGet$bathrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bathrooms();
            if (realmGet$bathrooms != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.bathroomsColKey, objKey, realmGet$bathrooms, false);
            }
            Number realmGet$bedrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bedrooms();
            if (realmGet$bedrooms != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bedroomsColKey, objKey, realmGet$bedrooms.longValue(), false);
            }
            Number realmGet$beds = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$beds();
            if (realmGet$beds != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bedsColKey, objKey, realmGet$beds.longValue(), false);
            }
            Number realmGet$check_in_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_in_time();
            if (realmGet$check_in_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.check_in_timeColKey, objKey, realmGet$check_in_time.longValue(), false);
            }
            Number realmGet$check_out_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_out_time();
            if (realmGet$check_out_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.check_out_timeColKey, objKey, realmGet$check_out_time.longValue(), false);
            }
            Double realmGet$lat = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
            }
            Double realmGet$lng = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lng();
            if (realmGet$lng != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, realmGet$lng, false);
            }
            Number realmGet$person_capacity = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$person_capacity();
            if (realmGet$person_capacity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.person_capacityColKey, objKey, realmGet$person_capacity.longValue(), false);
            }
            String realmGet$picture_url = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$picture_url();
            if (realmGet$picture_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picture_urlColKey, objKey, realmGet$picture_url, false);
            }
            String realmGet$property_type_category = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$property_type_category();
            if (realmGet$property_type_category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, realmGet$property_type_category, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$street = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$street();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, realmGet$street, false);
            }
            String realmGet$city = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
            }
            String realmGet$zipcode = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$zipcode();
            if (realmGet$zipcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipcodeColKey, objKey, realmGet$zipcode, false);
            }
            String realmGet$country = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objKey, realmGet$country, false);
            }
            String realmGet$state = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
            }
            String realmGet$time_zone_name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$time_zone_name();
            if (realmGet$time_zone_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, realmGet$time_zone_name, false);
            }
            String realmGet$target_type = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, objKey, realmGet$target_type, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, objKey, realmGet$target_field, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, objKey, realmGet$target_value, false);
            }

            AirbnbListingKey sclak_listingObj = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$sclak_listing();
            if (sclak_listingObj != null) {
                Long cacheitem_sclak_listing = cache.get(sclak_listingObj);
                if (cacheitem_sclak_listing == null) {
                    cacheitem_sclak_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insert(realm, sclak_listingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey, cacheitem_sclak_listing, false);
            }
        }
    }

    /**
     * Like insert, but every field is written: nativeSetNull for null scalars and
     * nativeNullifyLink for a missing link. The linked key goes through insertOrUpdate instead of
     * insert. The schema has no primary key, so after the managed-object check a new row is
     * created on every call.
     */
    public static long insertOrUpdate(Realm realm, AirbnbListing object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy)object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AirbnbListing.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbListingColumnInfo columnInfo = (AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Number realmGet$id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
        } else {
            // The explicit null writes are what set this method apart from insert, which leaves
            // null fields unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Number realmGet$user_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
        }
        Number realmGet$airbnb_listing_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$airbnb_listing_id();
        if (realmGet$airbnb_listing_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, realmGet$airbnb_listing_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, false);
        }
        String realmGet$apt = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$apt();
        if (realmGet$apt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aptColKey, objKey, realmGet$apt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aptColKey, objKey, false);
        }
        Float realmGet$bathrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bathrooms();
        if (realmGet$bathrooms != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.bathroomsColKey, objKey, realmGet$bathrooms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bathroomsColKey, objKey, false);
        }
        Number realmGet$bedrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bedrooms();
        if (realmGet$bedrooms != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bedroomsColKey, objKey, realmGet$bedrooms.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bedroomsColKey, objKey, false);
        }
        Number realmGet$beds = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$beds();
        if (realmGet$beds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bedsColKey, objKey, realmGet$beds.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bedsColKey, objKey, false);
        }
        Number realmGet$check_in_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_in_time();
        if (realmGet$check_in_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.check_in_timeColKey, objKey, realmGet$check_in_time.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.check_in_timeColKey, objKey, false);
        }
        Number realmGet$check_out_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_out_time();
        if (realmGet$check_out_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.check_out_timeColKey, objKey, realmGet$check_out_time.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.check_out_timeColKey, objKey, false);
        }
        Double realmGet$lat = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
        }
        Double realmGet$lng = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, realmGet$lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, objKey, false);
        }
        Number realmGet$person_capacity = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$person_capacity();
        if (realmGet$person_capacity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.person_capacityColKey, objKey, realmGet$person_capacity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.person_capacityColKey, objKey, false);
        }
        String realmGet$picture_url = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$picture_url();
        if (realmGet$picture_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picture_urlColKey, objKey, realmGet$picture_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picture_urlColKey, objKey, false);
        }
        String realmGet$property_type_category = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$property_type_category();
        if (realmGet$property_type_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, realmGet$property_type_category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$street = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, realmGet$street, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetColKey, objKey, false);
        }
        String realmGet$city = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, objKey, false);
        }
        String realmGet$zipcode = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$zipcode();
        if (realmGet$zipcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipcodeColKey, objKey, realmGet$zipcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipcodeColKey, objKey, false);
        }
        String realmGet$country = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, objKey, false);
        }
        String realmGet$state = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
        }
        String realmGet$time_zone_name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$time_zone_name();
        if (realmGet$time_zone_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, realmGet$time_zone_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, false);
        }
        String realmGet$target_type = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_type();
        if (realmGet$target_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, objKey, realmGet$target_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, objKey, false);
        }
        String realmGet$target_field = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_field();
        if (realmGet$target_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, objKey, realmGet$target_field, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, objKey, false);
        }
        String realmGet$target_value = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_value();
        if (realmGet$target_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, objKey, realmGet$target_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, objKey, false);
        }

        AirbnbListingKey sclak_listingObj = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$sclak_listing();
        if (sclak_listingObj != null) {
            Long cacheitem_sclak_listing = cache.get(sclak_listingObj);
            if (cacheitem_sclak_listing == null) {
                cacheitem_sclak_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insertOrUpdate(realm, sclak_listingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey, cacheitem_sclak_listing, false);
        } else {
            // A missing link is cleared explicitly rather than left unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and managed-object recording as
     * the batch insert, but with the explicit null and link-clearing writes of insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AirbnbListing.class);
        long tableNativePtr = table.getNativePtr();
        AirbnbListingColumnInfo columnInfo = (AirbnbListingColumnInfo) realm.getSchema().getColumnInfo(AirbnbListing.class);
        AirbnbListing object = null;
        while (objects.hasNext()) {
            object = (AirbnbListing) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy)object;
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // As in the single form, a new row is created for each object that is neither in cache
            // nor already managed at this path.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Number realmGet$id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Number realmGet$user_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
            }
            Number realmGet$airbnb_listing_id = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$airbnb_listing_id();
            if (realmGet$airbnb_listing_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, realmGet$airbnb_listing_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.airbnb_listing_idColKey, objKey, false);
            }
            String realmGet$apt = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$apt();
            if (realmGet$apt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aptColKey, objKey, realmGet$apt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aptColKey, objKey, false);
            }
            Float realmGet$bathrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bathrooms();
            if (realmGet$bathrooms != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.bathroomsColKey, objKey, realmGet$bathrooms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bathroomsColKey, objKey, false);
            }
            Number realmGet$bedrooms = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$bedrooms();
            if (realmGet$bedrooms != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bedroomsColKey, objKey, realmGet$bedrooms.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bedroomsColKey, objKey, false);
            }
            Number realmGet$beds = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$beds();
            if (realmGet$beds != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.bedsColKey, objKey, realmGet$beds.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bedsColKey, objKey, false);
            }
            Number realmGet$check_in_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_in_time();
            if (realmGet$check_in_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.check_in_timeColKey, objKey, realmGet$check_in_time.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.check_in_timeColKey, objKey, false);
            }
            Number realmGet$check_out_time = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$check_out_time();
            if (realmGet$check_out_time != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.check_out_timeColKey, objKey, realmGet$check_out_time.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.check_out_timeColKey, objKey, false);
            }
            Double realmGet$lat = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
            }
            Double realmGet$lng = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$lng();
            if (realmGet$lng != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, realmGet$lng, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, objKey, false);
            }
            Number realmGet$person_capacity = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$person_capacity();
            if (realmGet$person_capacity != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.person_capacityColKey, objKey, realmGet$person_capacity.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.person_capacityColKey, objKey, false);
            }
            String realmGet$picture_url = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$picture_url();
            if (realmGet$picture_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picture_urlColKey, objKey, realmGet$picture_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.picture_urlColKey, objKey, false);
            }
            String realmGet$property_type_category = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$property_type_category();
            if (realmGet$property_type_category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, realmGet$property_type_category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.property_type_categoryColKey, objKey, false);
            }
            String realmGet$name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$street = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$street();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetColKey, objKey, realmGet$street, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetColKey, objKey, false);
            }
            String realmGet$city = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, objKey, false);
            }
            String realmGet$zipcode = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$zipcode();
            if (realmGet$zipcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipcodeColKey, objKey, realmGet$zipcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.zipcodeColKey, objKey, false);
            }
            String realmGet$country = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objKey, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, objKey, false);
            }
            String realmGet$state = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objKey, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objKey, false);
            }
            String realmGet$time_zone_name = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$time_zone_name();
            if (realmGet$time_zone_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, realmGet$time_zone_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.time_zone_nameColKey, objKey, false);
            }
            String realmGet$target_type = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_type();
            if (realmGet$target_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_typeColKey, objKey, realmGet$target_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_typeColKey, objKey, false);
            }
            String realmGet$target_field = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_field();
            if (realmGet$target_field != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_fieldColKey, objKey, realmGet$target_field, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_fieldColKey, objKey, false);
            }
            String realmGet$target_value = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$target_value();
            if (realmGet$target_value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.target_valueColKey, objKey, realmGet$target_value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.target_valueColKey, objKey, false);
            }

            AirbnbListingKey sclak_listingObj = ((com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) object).realmGet$sclak_listing();
            if (sclak_listingObj != null) {
                Long cacheitem_sclak_listing = cache.get(sclak_listingObj);
                if (cacheitem_sclak_listing == null) {
                    cacheitem_sclak_listing = com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.insertOrUpdate(realm, sclak_listingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey, cacheitem_sclak_listing, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sclak_listingColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed AirbnbListing, following the link down to maxDepth
     * levels. It returns null when realmObject is null or currentDepth is past maxDepth. The cache
     * keeps each source's copy with the shallowest depth it was copied at. A copy made too deep to
     * include its link can then be refilled when the same object is met closer to the root.
     */
    public static AirbnbListing createDetachedCopy(AirbnbListing realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked example: with maxDepth 0, the listing's scalars are copied at depth 0. The call
        // for sclak_listing at depth 1 returns null, so the copy has no link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AirbnbListing unmanagedObject;
        if (cachedObject == null) {
            // Reference was not found. We have to create a new unmanaged instance.
            unmanagedObject = new AirbnbListing();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reference already found. Check if it is outdated?
            if (currentDepth >= cachedObject.minDepth) {
                // This is reached when currentDepth is at least minDepth, for example cached at 1
                // and met again at 2. The earlier copy went as deep or deeper, so it is returned
                // unchanged.
                return (AirbnbListing) cachedObject.object;
            }
            // Found a proxy object, but it has only partially been unmanaged. Reuse it.
            unmanagedObject = (AirbnbListing) cachedObject.object;
            // Recording the smaller depth before the fields are refilled lets the link be followed
            // one level further than before. For example, if it was cached at 2 and is met at 1,
            // the key is now copied at depth 2 instead of 3.
            cachedObject.minDepth = currentDepth;
        }
        // Copy fields

        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) unmanagedObject;
        // realmSource reads from the managed row and unmanagedCopy receives the values. The link
        // at the end is converted by the AirbnbListingKey proxy at currentDepth + 1, using the
        // same cache.
        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface realmSource = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of airbnb_listing_id
        unmanagedCopy.realmSet$airbnb_listing_id(realmSource.realmGet$airbnb_listing_id());

        // Deep copy of apt
        unmanagedCopy.realmSet$apt(realmSource.realmGet$apt());

        // Deep copy of bathrooms
        unmanagedCopy.realmSet$bathrooms(realmSource.realmGet$bathrooms());

        // Deep copy of bedrooms
        unmanagedCopy.realmSet$bedrooms(realmSource.realmGet$bedrooms());

        // Deep copy of beds
        unmanagedCopy.realmSet$beds(realmSource.realmGet$beds());

        // Deep copy of check_in_time
        unmanagedCopy.realmSet$check_in_time(realmSource.realmGet$check_in_time());

        // Deep copy of check_out_time
        unmanagedCopy.realmSet$check_out_time(realmSource.realmGet$check_out_time());

        // Deep copy of lat
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());

        // Deep copy of lng
        unmanagedCopy.realmSet$lng(realmSource.realmGet$lng());

        // Deep copy of person_capacity
        unmanagedCopy.realmSet$person_capacity(realmSource.realmGet$person_capacity());

        // Deep copy of picture_url
        unmanagedCopy.realmSet$picture_url(realmSource.realmGet$picture_url());

        // Deep copy of property_type_category
        unmanagedCopy.realmSet$property_type_category(realmSource.realmGet$property_type_category());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of street
        unmanagedCopy.realmSet$street(realmSource.realmGet$street());

        // Deep copy of city
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());

        // Deep copy of zipcode
        unmanagedCopy.realmSet$zipcode(realmSource.realmGet$zipcode());

        // Deep copy of country
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());

        // Deep copy of state
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());

        // Deep copy of time_zone_name
        unmanagedCopy.realmSet$time_zone_name(realmSource.realmGet$time_zone_name());

        // Deep copy of target_type
        unmanagedCopy.realmSet$target_type(realmSource.realmGet$target_type());

        // Deep copy of target_field
        unmanagedCopy.realmSet$target_field(realmSource.realmGet$target_field());

        // Deep copy of target_value
        unmanagedCopy.realmSet$target_value(realmSource.realmGet$target_value());

        // Deep copy of sclak_listing
        unmanagedCopy.realmSet$sclak_listing(com_torrevio_steel_network_models_airbnb_AirbnbListingKeyRealmProxy.createDetachedCopy(realmSource.realmGet$sclak_listing(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Describes the row on one line as {name:value} entries in schema order, with "null" for empty
     * values. The link is shown only by its type name, so printing never descends into the key. An
     * object that is no longer valid prints as "Invalid object" without any field being read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AirbnbListing = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call repeats the Realm validity check.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airbnb_listing_id:");
        stringBuilder.append(realmGet$airbnb_listing_id() != null ? realmGet$airbnb_listing_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apt:");
        stringBuilder.append(realmGet$apt() != null ? realmGet$apt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bathrooms:");
        stringBuilder.append(realmGet$bathrooms() != null ? realmGet$bathrooms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bedrooms:");
        stringBuilder.append(realmGet$bedrooms() != null ? realmGet$bedrooms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beds:");
        stringBuilder.append(realmGet$beds() != null ? realmGet$beds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_in_time:");
        stringBuilder.append(realmGet$check_in_time() != null ? realmGet$check_in_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_out_time:");
        stringBuilder.append(realmGet$check_out_time() != null ? realmGet$check_out_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person_capacity:");
        stringBuilder.append(realmGet$person_capacity() != null ? realmGet$person_capacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture_url:");
        stringBuilder.append(realmGet$picture_url() != null ? realmGet$picture_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_type_category:");
        stringBuilder.append(realmGet$property_type_category() != null ? realmGet$property_type_category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(realmGet$street() != null ? realmGet$street() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipcode:");
        stringBuilder.append(realmGet$zipcode() != null ? realmGet$zipcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_zone_name:");
        stringBuilder.append(realmGet$time_zone_name() != null ? realmGet$time_zone_name() : "null");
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
        stringBuilder.append("{sclak_listing:");
        stringBuilder.append(realmGet$sclak_listing() != null ? "AirbnbListingKey" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's realm and row binding; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, not field values, so changing
     * fields does not change the hash. Worked fold of the key: for key 5, 5 ^ (5 >>> 32) is 5. For
     * key 4294967297, the high half 1 cancels the low half 1, giving 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 is the starting value and 31 the multiplier for each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same object key in the
     * same table of the same Realm file, with the same frozen state and the same Realm version.
     * Field values are not compared, so a frozen copy and a live object of the same row are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects plain AirbnbListing instances, because they are not this
        // proxy class, so a managed listing never equals an unmanaged one.
        if (o == null || getClass() != o.getClass()) return false;

        com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy aAirbnbListing = (com_torrevio_steel_network_models_airbnb_AirbnbListingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAirbnbListing.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAirbnbListing.proxyState.getRealm$realm();
        boolean frozen = realm.isFrozen();
        boolean otherFrozen = otherRealm.isFrozen();
        if (frozen != otherFrozen) return false;
        // The version test makes two frozen snapshots of one row unequal when they were taken at
        // different versions, even though their hash codes match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAirbnbListing.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAirbnbListing.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
