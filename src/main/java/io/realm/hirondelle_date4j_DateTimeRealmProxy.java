/*
 * Stores a date4j DateTime in a Realm database by subclassing it as a proxy whose accessors read
 * and write one row of the "DateTime" table instead of Java fields. DateTimeColumnInfo resolves
 * the eleven persisted properties to column keys against the open schema, and every
 * realmGet$/realmSet$ method combines those keys with a ProxyState that holds the owning Realm and
 * row. Static helpers move data in the other direction: from unmanaged objects, JSON objects or
 * JSON streams into new rows, and from a managed row back into a plain DateTime through
 * createDetachedCopy. The constructor body needs proxyState to be set already, so the thread's
 * object context must be filled before construction and cleared afterwards, which newProxyInstance
 * does.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import hirondelle.date4j.DateTime;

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
 * Realm proxy class for {@link DateTime}.
 */
public class hirondelle_date4j_DateTimeRealmProxy extends DateTime
        implements RealmObjectProxy, hirondelle_date4j_DateTimeRealmProxyInterface {

    /**
     * Maps each persisted property to its column key in one schema. super(11) sizes it for eleven
     * columns, the same count the schema builder declares below. Adding or removing a property
     * means changing both constructors' field list, the copy method and
     * createExpectedObjectSchemaInfo together, or keys go missing or stay stale.
     */
    static final class DateTimeColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque long handed to Row and Table calls; its value only has meaning for
         * the schema it was resolved against.
         */
        long currentTimeZoneIDColKey;
        long fDateTimeColKey;
        long fYearColKey;
        long fMonthColKey;
        long fDayColKey;
        long fHourColKey;
        long fMinuteColKey;
        long fSecondColKey;
        long fNanosecondColKey;
        long fIsAlreadyParsedColKey;
        long fHashCodeColKey;

        /**
         * Resolves every key by property name from the object schema called "DateTime". The Java
         * name and the stored name are identical for all eleven, so both arguments of
         * addColumnDetails match.
         */
        DateTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The name looked up here has to agree with getSimpleClassName, ClassNameHelper and
            // the builder in createExpectedObjectSchemaInfo, or the lookup targets a different
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DateTime");
            this.currentTimeZoneIDColKey = addColumnDetails("currentTimeZoneID", "currentTimeZoneID", objectSchemaInfo);
            this.fDateTimeColKey = addColumnDetails("fDateTime", "fDateTime", objectSchemaInfo);
            this.fYearColKey = addColumnDetails("fYear", "fYear", objectSchemaInfo);
            this.fMonthColKey = addColumnDetails("fMonth", "fMonth", objectSchemaInfo);
            this.fDayColKey = addColumnDetails("fDay", "fDay", objectSchemaInfo);
            this.fHourColKey = addColumnDetails("fHour", "fHour", objectSchemaInfo);
            this.fMinuteColKey = addColumnDetails("fMinute", "fMinute", objectSchemaInfo);
            this.fSecondColKey = addColumnDetails("fSecond", "fSecond", objectSchemaInfo);
            this.fNanosecondColKey = addColumnDetails("fNanosecond", "fNanosecond", objectSchemaInfo);
            this.fIsAlreadyParsedColKey = addColumnDetails("fIsAlreadyParsed", "fIsAlreadyParsed", objectSchemaInfo);
            this.fHashCodeColKey = addColumnDetails("fHashCode", "fHashCode", objectSchemaInfo);
        }

        /**
         * Serves copy(boolean): the base class copies its own state and mutability, then copy(src,
         * this) brings over the eleven keys, which the base class does not know about.
         */
        DateTimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DateTimeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DateTimeColumnInfo src = (DateTimeColumnInfo) rawSrc;
            final DateTimeColumnInfo dst = (DateTimeColumnInfo) rawDst;
            dst.currentTimeZoneIDColKey = src.currentTimeZoneIDColKey;
            dst.fDateTimeColKey = src.fDateTimeColKey;
            dst.fYearColKey = src.fYearColKey;
            dst.fMonthColKey = src.fMonthColKey;
            dst.fDayColKey = src.fDayColKey;
            dst.fHourColKey = src.fHourColKey;
            dst.fMinuteColKey = src.fMinuteColKey;
            dst.fSecondColKey = src.fSecondColKey;
            dst.fNanosecondColKey = src.fNanosecondColKey;
            dst.fIsAlreadyParsedColKey = src.fIsAlreadyParsedColKey;
            dst.fHashCodeColKey = src.fHashCodeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; until then it is null and every accessor would fail
     * with NullPointerException.
     */
    private DateTimeColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the construction flag, the accept-default flag and the excluded
     * fields. A null value here means the object was never attached to a Realm.
     */
    private ProxyState<DateTime> proxyState;

    /**
     * Package-private so proxies come from newProxyInstance. proxyState must already be non-null
     * when this body runs, otherwise setConstructionFinished throws NullPointerException; after
     * this call setters stop treating writes as defaults.
     */
    hirondelle_date4j_DateTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies what the thread's object context holds (column info, Realm, row, accept-default flag,
     * excluded fields) into this proxy, so it must run while that context is filled, which is
     * between context.set and context.clear in newProxyInstance.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once: a second call keeps the first Realm and row instead
        // of overwriting them with whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DateTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DateTime>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$currentTimeZoneID() {
        // Every getter begins with this validity check, so reading a proxy whose Realm can no
        // longer be used throws instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // A null stored string comes back as null, which is how the nullable string column reports
        // an unset value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentTimeZoneIDColKey);
    }

    /**
     * All setters follow the same two-phase rule. While the proxy is still under construction,
     * writes are applied only when the context accepted default values and go straight to the
     * Table with a trailing true that flags them as defaults; without acceptance the write is
     * dropped so the row keeps its stored value. After construction, the Realm is validated and
     * the value written through the row.
     */
    @Override
    public void realmSet$currentTimeZoneID(String value) {
        // For a proxy built by newProxyInstance the accept-default flag is false, so any write
        // made during its construction is dropped at the check below and the row keeps what it
        // already held.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table call needs the row's object key because it addresses the row by key rather
            // than through the Row object.
            final Row row = proxyState.getRow$realm();
            // null clears the column rather than storing an empty string, since the string columns
            // are declared nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.currentTimeZoneIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currentTimeZoneIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the write is validated first, so setting a value on a proxy whose
        // Realm can no longer be used throws rather than writing.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentTimeZoneIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currentTimeZoneIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fDateTimeColKey);
    }

    /**
     * Same rules as realmSet$currentTimeZoneID, applied to the fDateTime column: defaults only
     * while under construction and accepted, null clears the column.
     */
    @Override
    public void realmSet$fDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fDateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fDateTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fDateTimeColKey, value);
    }

    /**
     * Integer properties are stored as 64-bit integers and narrowed on the way out; the boxed
     * return type lets an unset column come back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fYear() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first, because reading the long of a null column would yield a
        // number and hide the fact that no year was stored.
        if (proxyState.getRow$realm().isNull(columnInfo.fYearColKey)) {
            return null;
        }
        // The cast keeps the low 32 bits. Values written by realmSet$fYear come from an int, so
        // they round-trip unchanged: storing 2024 returns 2024.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fYearColKey);
    }

    /**
     * value is auto-unboxed and widened to long for setLong; null is routed to setNull first, so
     * unboxing never meets null.
     */
    @Override
    public void realmSet$fYear(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fYearColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default write; it only happens while the object is
            // still being constructed and defaults were accepted.
            row.getTable().setLong(columnInfo.fYearColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fYearColKey);
            return;
        }
        // After construction the value goes through the row object, which already knows its own
        // object key.
        proxyState.getRow$realm().setLong(columnInfo.fYearColKey, value);
    }

    /**
     * fMonth, fDay, fHour, fMinute and fSecond all repeat the fYear pattern: null check first,
     * then the stored long narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fMonth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fMonthColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fMonthColKey);
    }

    @Override
    public void realmSet$fMonth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fMonthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fMonthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fMonthColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fMonthColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fDay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fDayColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fDayColKey);
    }

    @Override
    public void realmSet$fDay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fDayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fDayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fDayColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fDayColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fHour() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fHourColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fHourColKey);
    }

    @Override
    public void realmSet$fHour(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fHourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fHourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fHourColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fHourColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fMinute() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fMinuteColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fMinuteColKey);
    }

    @Override
    public void realmSet$fMinute(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fMinuteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fMinuteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fMinuteColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fMinuteColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$fSecond() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fSecondColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.fSecondColKey);
    }

    @Override
    public void realmSet$fSecond(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fSecondColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fSecondColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fSecondColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fSecondColKey, value);
    }

    /**
     * Unlike the other numeric getters, fNanosecond keeps the full long, so no narrowing happens
     * and values beyond the int range survive.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$fNanosecond() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fNanosecondColKey)) {
            return null;
        }
        // The cast only boxes the primitive long; nothing is truncated.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.fNanosecondColKey);
    }

    /**
     * A Long argument reaches setLong without narrowing; null still clears the column rather than
     * storing zero.
     */
    @Override
    public void realmSet$fNanosecond(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fNanosecondColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.fNanosecondColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fNanosecondColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.fNanosecondColKey, value);
    }

    /**
     * fIsAlreadyParsed is a primitive boolean and declared required in the schema, so there is no
     * null check and the column always holds true or false.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$fIsAlreadyParsed() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is returned exactly as stored; no conversion takes place.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.fIsAlreadyParsedColKey);
    }

    /**
     * Has no null branch because a primitive boolean cannot be null; the construction-time default
     * rule still applies.
     */
    @Override
    public void realmSet$fIsAlreadyParsed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The default write goes through the Table with the row's key, like every other
            // construction-time write in this class.
            row.getTable().setBoolean(columnInfo.fIsAlreadyParsedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.fIsAlreadyParsedColKey, value);
    }

    /**
     * fHashCode is a required primitive int column, so it is read without a null check and its
     * stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$fHashCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Since values come from realmSet$fHashCode's int argument, the narrowing is lossless; a
        // negative hash such as -5 reads back as -5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fHashCodeColKey);
    }

    /**
     * Accepts only a primitive int, so this required column can never be cleared through this
     * setter.
     */
    @Override
    public void realmSet$fHashCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fHashCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fHashCodeColKey, value);
    }

    /**
     * Declares the table layout the proxy expects: eleven persisted properties and no computed
     * ones, matching the capacities passed to the builder and the eleven keys resolved by
     * DateTimeColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DateTime", false, 11, 0);

        // Nine properties pass false for the last flag and are nullable; only fIsAlreadyParsed and
        // fHashCode pass true, matching their primitive types and the null rejection in both JSON
        // readers.
        builder.addPersistedProperty(NO_ALIAS, "currentTimeZoneID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fYear", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fMonth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fDay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fHour", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fMinute", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fSecond", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fNanosecond", RealmFieldType.INTEGER, false, false, false);
        // The property type here must match the accessor pair: BOOLEAN for getBoolean/setBoolean,
        // INTEGER for the long-based accessors.
        builder.addPersistedProperty(NO_ALIAS, "fIsAlreadyParsed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fHashCode", RealmFieldType.INTEGER, false, false, true);

        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; each call produces a separate
     * DateTimeColumnInfo.
     */
    public static DateTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DateTimeColumnInfo(schemaInfo);
    }

    /**
     * Same table name as used in DateTimeColumnInfo and the schema builder; the three must change
     * together.
     */
    public static String getSimpleClassName() {
        return "DateTime";
    }

    /**
     * Exposes the table name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DateTime";
    }

    /**
     * Creates a new managed object on every call, then applies only the keys present in the JSON.
     * A missing key leaves the column as creation set it; an explicit JSON null clears the nine
     * nullable fields but throws IllegalArgumentException for fIsAlreadyParsed and fHashCode, by
     * which point the object already exists and earlier fields are written.
     */
    @SuppressWarnings("cast")
    public static DateTime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The true argument asks for default values to be accepted during creation, and the empty
        // list excludes no fields.
        final DateTime obj = realm.createObjectInternal(DateTime.class, true, Collections.<String>emptyList());
        final hirondelle_date4j_DateTimeRealmProxyInterface objProxy = (hirondelle_date4j_DateTimeRealmProxyInterface) obj;
        // has() distinguishes an absent key (leave the column alone) from a key whose value is
        // JSON null (clear the column); checking only isNull would not.
        if (json.has("currentTimeZoneID")) {
            if (json.isNull("currentTimeZoneID")) {
                objProxy.realmSet$currentTimeZoneID(null);
            } else {
                objProxy.realmSet$currentTimeZoneID((String) json.getString("currentTimeZoneID"));
            }
        }
        if (json.has("fDateTime")) {
            if (json.isNull("fDateTime")) {
                objProxy.realmSet$fDateTime(null);
            } else {
                objProxy.realmSet$fDateTime((String) json.getString("fDateTime"));
            }
        }
        if (json.has("fYear")) {
            if (json.isNull("fYear")) {
                objProxy.realmSet$fYear(null);
            } else {
                // JSONObject.getInt converts numbers and numeric strings, truncating fractions: a
                // value of 12.9 or "12.9" becomes 12, while a non-numeric value throws
                // JSONException.
                objProxy.realmSet$fYear((int) json.getInt("fYear"));
            }
        }
        if (json.has("fMonth")) {
            if (json.isNull("fMonth")) {
                objProxy.realmSet$fMonth(null);
            } else {
                objProxy.realmSet$fMonth((int) json.getInt("fMonth"));
            }
        }
        if (json.has("fDay")) {
            if (json.isNull("fDay")) {
                objProxy.realmSet$fDay(null);
            } else {
                objProxy.realmSet$fDay((int) json.getInt("fDay"));
            }
        }
        if (json.has("fHour")) {
            if (json.isNull("fHour")) {
                objProxy.realmSet$fHour(null);
            } else {
                objProxy.realmSet$fHour((int) json.getInt("fHour"));
            }
        }
        if (json.has("fMinute")) {
            if (json.isNull("fMinute")) {
                objProxy.realmSet$fMinute(null);
            } else {
                objProxy.realmSet$fMinute((int) json.getInt("fMinute"));
            }
        }
        if (json.has("fSecond")) {
            if (json.isNull("fSecond")) {
                objProxy.realmSet$fSecond(null);
            } else {
                objProxy.realmSet$fSecond((int) json.getInt("fSecond"));
            }
        }
        if (json.has("fNanosecond")) {
            if (json.isNull("fNanosecond")) {
                objProxy.realmSet$fNanosecond(null);
            } else {
                // getLong keeps the full 64-bit range, matching the Long-typed fNanosecond
                // property.
                objProxy.realmSet$fNanosecond((long) json.getLong("fNanosecond"));
            }
        }
        // Null is rejected for this property because its column is required; a missing key, in
        // contrast, is just skipped.
        if (json.has("fIsAlreadyParsed")) {
            if (json.isNull("fIsAlreadyParsed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fIsAlreadyParsed' to null.");
            } else {
                objProxy.realmSet$fIsAlreadyParsed((boolean) json.getBoolean("fIsAlreadyParsed"));
            }
        }
        if (json.has("fHashCode")) {
            if (json.isNull("fHashCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fHashCode' to null.");
            } else {
                objProxy.realmSet$fHashCode((int) json.getInt("fHashCode"));
            }
        }
        // The returned object is already managed, so later changes to it write to the Realm.
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged DateTime first and copies it into the Realm
     * only at the end, so a parse error or rejected null leaves no row behind. Fields may appear
     * in any order; later duplicates overwrite earlier ones, and absent fields keep whatever new
     * DateTime() leaves in them.
     */
    @SuppressWarnings("cast")
    public static DateTime createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Unmanaged instance: its setters are DateTime's own, so nothing touches the database
        // until copyToRealm.
        final DateTime obj = new DateTime();
        final hirondelle_date4j_DateTimeRealmProxyInterface objProxy = (hirondelle_date4j_DateTimeRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of a JSON object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("currentTimeZoneID")) {
                // Peeking first avoids calling nextString on a NULL token, which would throw; the
                // null case is consumed with skipValue instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentTimeZoneID((String) reader.nextString());
                } else {
                    // The null token must be consumed before continuing, or the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$currentTimeZoneID(null);
                }
            } else if (name.equals("fDateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fDateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fDateTime(null);
                }
            } else if (name.equals("fYear")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt also accepts a quoted number, but throws if the token
                    // cannot be read as an int, such as 12.5 or a value beyond the int range.
                    objProxy.realmSet$fYear((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fYear(null);
                }
            } else if (name.equals("fMonth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fMonth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fMonth(null);
                }
            } else if (name.equals("fDay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fDay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fDay(null);
                }
            } else if (name.equals("fHour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fHour((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fHour(null);
                }
            } else if (name.equals("fMinute")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fMinute((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fMinute(null);
                }
            } else if (name.equals("fSecond")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fSecond((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fSecond(null);
                }
            } else if (name.equals("fNanosecond")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fNanosecond((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fNanosecond(null);
                }
            } else if (name.equals("fIsAlreadyParsed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fIsAlreadyParsed((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before the exception is thrown, so the reader ends up
                    // past this value even though the import stops.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fIsAlreadyParsed' to null.");
                }
            } else if (name.equals("fHashCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fHashCode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fHashCode' to null.");
                }
            } else {
                // Unknown names have their value skipped, whatever its shape, so the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject();
        // Copying needs an open write transaction in the given Realm; the managed copy, not obj,
        // is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread's object context, running the
     * constructor (during which the context is injected) and clearing the context again.
     */
    static hirondelle_date4j_DateTimeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Passing false for the accept-default flag means any setter calls made while the proxy is
        // constructed are dropped, so the row's stored values are kept intact.
        context.set(realm, row,
                realm.getSchema().getColumnInfo(DateTime.class), false, Collections.<String>emptyList());
        // The context must be set before this line, because the constructor body needs proxyState
        // already injected.
        hirondelle_date4j_DateTimeRealmProxy obj = new hirondelle_date4j_DateTimeRealmProxy();
        // Clearing stops the next proxy built on this thread from picking up this Realm and row.
        context.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given one. A live managed object from another
     * thread throws; one already in a Realm with the same path is returned as-is; otherwise the
     * cache or a fresh copy supplies the result. Frozen objects and objects from a Realm at
     * another path are always copied.
     */
    public static DateTime copyOrUpdate(Realm realm, DateTimeColumnInfo columnInfo, DateTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so even an object from the same file but another
            // thread is refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same path means same database file, so the object already belongs here and no copy
            // is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this operation, so one
        // source shared in several places yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DateTime) cachedRealmObject;
        }

        // update is passed on unchanged; copy itself only creates new rows.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads each property through the source's accessors, which works for unmanaged objects as
     * well as proxies from another Realm, gathers the values in an OsObjectBuilder and creates the
     * row in one step. The new proxy is cached against the source before returning.
     */
    public static DateTime copy(Realm realm, DateTimeColumnInfo columnInfo, DateTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy may be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DateTime) cachedRealmObject;
        }

        // The cast works for both unmanaged DateTime and proxies because both expose the realmGet$
        // methods through this interface.
        final hirondelle_date4j_DateTimeRealmProxyInterface realmObjectSource = (hirondelle_date4j_DateTimeRealmProxyInterface) newObject;

        Table table = realm.getTable(DateTime.class);
        // The builder collects all values before any row exists; flags are handed to it and govern
        // how the values are applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.currentTimeZoneIDColKey, realmObjectSource.realmGet$currentTimeZoneID());
        builder.addString(columnInfo.fDateTimeColKey, realmObjectSource.realmGet$fDateTime());
        builder.addInteger(columnInfo.fYearColKey, realmObjectSource.realmGet$fYear());
        builder.addInteger(columnInfo.fMonthColKey, realmObjectSource.realmGet$fMonth());
        builder.addInteger(columnInfo.fDayColKey, realmObjectSource.realmGet$fDay());
        builder.addInteger(columnInfo.fHourColKey, realmObjectSource.realmGet$fHour());
        builder.addInteger(columnInfo.fMinuteColKey, realmObjectSource.realmGet$fMinute());
        builder.addInteger(columnInfo.fSecondColKey, realmObjectSource.realmGet$fSecond());
        // fNanosecond passes a Long, the other numeric properties an Integer; null values are
        // handed over as they are for the nullable columns.
        builder.addInteger(columnInfo.fNanosecondColKey, realmObjectSource.realmGet$fNanosecond());
        builder.addBoolean(columnInfo.fIsAlreadyParsedColKey, realmObjectSource.realmGet$fIsAlreadyParsed());
        builder.addInteger(columnInfo.fHashCodeColKey, realmObjectSource.realmGet$fHashCode());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance so the proxy is injected with this Realm
        // and row.
        hirondelle_date4j_DateTimeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching against the source means a second request for the same source in this operation
        // returns this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row and returns its object key. A live object already managed by
     * a Realm at the same path is not written again; its existing key is returned. Nullable
     * properties are written only when non-null, so a DateTime with fYear 2024 and fMonth null
     * gets its year column set and its month column left as the new row holds it.
     */
    public static long insert(Realm realm, DateTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DateTime.class);
        long tableNativePtr = table.getNativePtr();
        DateTimeColumnInfo columnInfo = (DateTimeColumnInfo) realm.getSchema().getColumnInfo(DateTime.class);
        // A new row is created on every call that gets this far; there is no lookup of an existing
        // row.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so other inserts in the same operation
        // can resolve this object to its row.
        cache.put(object, objKey);
        String realmGet$currentTimeZoneID = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$currentTimeZoneID();
        // The trailing false on each native write marks it as a normal value rather than a
        // default.
        if (realmGet$currentTimeZoneID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, realmGet$currentTimeZoneID, false);
        }
        String realmGet$fDateTime = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDateTime();
        if (realmGet$fDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fDateTimeColKey, objKey, realmGet$fDateTime, false);
        }
        Integer realmGet$fYear = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fYear();
        if (realmGet$fYear != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fYearColKey, objKey, realmGet$fYear, false);
        }
        Integer realmGet$fMonth = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMonth();
        if (realmGet$fMonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fMonthColKey, objKey, realmGet$fMonth, false);
        }
        Integer realmGet$fDay = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDay();
        if (realmGet$fDay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fDayColKey, objKey, realmGet$fDay, false);
        }
        Integer realmGet$fHour = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHour();
        if (realmGet$fHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fHourColKey, objKey, realmGet$fHour, false);
        }
        Integer realmGet$fMinute = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMinute();
        if (realmGet$fMinute != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fMinuteColKey, objKey, realmGet$fMinute, false);
        }
        Integer realmGet$fSecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fSecond();
        if (realmGet$fSecond != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fSecondColKey, objKey, realmGet$fSecond, false);
        }
        Long realmGet$fNanosecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fNanosecond();
        if (realmGet$fNanosecond != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fNanosecondColKey, objKey, realmGet$fNanosecond, false);
        }
        // The two required properties are written unconditionally, since primitive values can
        // never be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fIsAlreadyParsedColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fIsAlreadyParsed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fHashCodeColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHashCode(), false);
        return objKey;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, so an object listed twice produces a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DateTime.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the Realm's own schema, so the keys match this Realm's table.
        DateTimeColumnInfo columnInfo = (DateTimeColumnInfo) realm.getSchema().getColumnInfo(DateTime.class);
        DateTime object = null;
        while (objects.hasNext()) {
            object = (DateTime) objects.next();
            // Checked before anything else, so an object handled earlier in this operation, or by
            // an earlier call sharing this cache, is not inserted again.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object already in this Realm gets its existing key cached instead of a new
            // row, so later lookups still resolve it.
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets its own new row, and its key is cached before any field
            // is written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$currentTimeZoneID = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$currentTimeZoneID();
            if (realmGet$currentTimeZoneID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, realmGet$currentTimeZoneID, false);
            }
            String realmGet$fDateTime = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDateTime();
            if (realmGet$fDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fDateTimeColKey, objKey, realmGet$fDateTime, false);
            }
            Integer realmGet$fYear = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fYear();
            if (realmGet$fYear != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fYearColKey, objKey, realmGet$fYear, false);
            }
            Integer realmGet$fMonth = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMonth();
            if (realmGet$fMonth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fMonthColKey, objKey, realmGet$fMonth, false);
            }
            Integer realmGet$fDay = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDay();
            if (realmGet$fDay != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fDayColKey, objKey, realmGet$fDay, false);
            }
            Integer realmGet$fHour = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHour();
            if (realmGet$fHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fHourColKey, objKey, realmGet$fHour, false);
            }
            Integer realmGet$fMinute = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMinute();
            if (realmGet$fMinute != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fMinuteColKey, objKey, realmGet$fMinute, false);
            }
            Integer realmGet$fSecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fSecond();
            if (realmGet$fSecond != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fSecondColKey, objKey, realmGet$fSecond, false);
            }
            Long realmGet$fNanosecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fNanosecond();
            if (realmGet$fNanosecond != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fNanosecondColKey, objKey, realmGet$fNanosecond, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fIsAlreadyParsedColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fIsAlreadyParsed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fHashCodeColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHashCode(), false);
        }
    }

    /**
     * Differs from insert only in null handling: every nullable property is written, and a null
     * value explicitly clears its column with nativeSetNull. The row is still created fresh each
     * time, so the call inserts rather than matching an existing row.
     */
    public static long insertOrUpdate(Realm realm, DateTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DateTime.class);
        long tableNativePtr = table.getNativePtr();
        DateTimeColumnInfo columnInfo = (DateTimeColumnInfo) realm.getSchema().getColumnInfo(DateTime.class);
        // As in insert, a new row is created unconditionally once the same-Realm check has passed.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$currentTimeZoneID = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$currentTimeZoneID();
        if (realmGet$currentTimeZoneID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, realmGet$currentTimeZoneID, false);
        } else {
            // The explicit null write makes the column's null state deliberate instead of
            // depending on what a new row holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, false);
        }
        String realmGet$fDateTime = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDateTime();
        if (realmGet$fDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fDateTimeColKey, objKey, realmGet$fDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fDateTimeColKey, objKey, false);
        }
        Integer realmGet$fYear = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fYear();
        if (realmGet$fYear != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fYearColKey, objKey, realmGet$fYear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fYearColKey, objKey, false);
        }
        Integer realmGet$fMonth = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMonth();
        if (realmGet$fMonth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fMonthColKey, objKey, realmGet$fMonth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fMonthColKey, objKey, false);
        }
        Integer realmGet$fDay = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDay();
        if (realmGet$fDay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fDayColKey, objKey, realmGet$fDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fDayColKey, objKey, false);
        }
        Integer realmGet$fHour = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHour();
        if (realmGet$fHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fHourColKey, objKey, realmGet$fHour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fHourColKey, objKey, false);
        }
        Integer realmGet$fMinute = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMinute();
        if (realmGet$fMinute != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fMinuteColKey, objKey, realmGet$fMinute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fMinuteColKey, objKey, false);
        }
        Integer realmGet$fSecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fSecond();
        if (realmGet$fSecond != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fSecondColKey, objKey, realmGet$fSecond, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fSecondColKey, objKey, false);
        }
        Long realmGet$fNanosecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fNanosecond();
        if (realmGet$fNanosecond != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fNanosecondColKey, objKey, realmGet$fNanosecond, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fNanosecondColKey, objKey, false);
        }
        // The two required properties are written the same way as in insert, since they can never
        // be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fIsAlreadyParsedColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fIsAlreadyParsed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fHashCodeColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHashCode(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skipping and same-Realm handling as bulk
     * insert, but with explicit nulls for unset nullable properties.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DateTime.class);
        long tableNativePtr = table.getNativePtr();
        DateTimeColumnInfo columnInfo = (DateTimeColumnInfo) realm.getSchema().getColumnInfo(DateTime.class);
        DateTime object = null;
        while (objects.hasNext()) {
            object = (DateTime) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$currentTimeZoneID = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$currentTimeZoneID();
            if (realmGet$currentTimeZoneID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, realmGet$currentTimeZoneID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currentTimeZoneIDColKey, objKey, false);
            }
            String realmGet$fDateTime = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDateTime();
            if (realmGet$fDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fDateTimeColKey, objKey, realmGet$fDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fDateTimeColKey, objKey, false);
            }
            Integer realmGet$fYear = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fYear();
            if (realmGet$fYear != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fYearColKey, objKey, realmGet$fYear, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fYearColKey, objKey, false);
            }
            Integer realmGet$fMonth = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMonth();
            if (realmGet$fMonth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fMonthColKey, objKey, realmGet$fMonth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fMonthColKey, objKey, false);
            }
            Integer realmGet$fDay = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fDay();
            if (realmGet$fDay != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fDayColKey, objKey, realmGet$fDay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fDayColKey, objKey, false);
            }
            Integer realmGet$fHour = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHour();
            if (realmGet$fHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fHourColKey, objKey, realmGet$fHour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fHourColKey, objKey, false);
            }
            Integer realmGet$fMinute = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fMinute();
            if (realmGet$fMinute != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fMinuteColKey, objKey, realmGet$fMinute, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fMinuteColKey, objKey, false);
            }
            Integer realmGet$fSecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fSecond();
            if (realmGet$fSecond != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fSecondColKey, objKey, realmGet$fSecond, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fSecondColKey, objKey, false);
            }
            Long realmGet$fNanosecond = ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fNanosecond();
            if (realmGet$fNanosecond != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fNanosecondColKey, objKey, realmGet$fNanosecond, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fNanosecondColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fIsAlreadyParsedColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fIsAlreadyParsed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fHashCodeColKey, objKey, ((hirondelle_date4j_DateTimeRealmProxyInterface) object).realmGet$fHashCode(), false);
        }
    }

    /**
     * Builds an unmanaged DateTime holding the managed object's current values. Returns null for a
     * null input or when currentDepth exceeds maxDepth. The cache, keyed by the managed object,
     * remembers each copy with the smallest depth it was reached at, so one managed object maps to
     * one copy.
     */
    public static DateTime createDetachedCopy(DateTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 a call at depth 0 still copies; only depth 1 or more returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DateTime unmanagedObject;
        // A new copy is cached before its fields are filled, so any later encounter of the same
        // managed object finds this instance.
        if (cachedObject == null) {
            unmanagedObject = new DateTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one: the cached copy is returned
                // without reading the row again. For example minDepth 1 and a call at depth 2
                // returns immediately.
                return (DateTime) cachedObject.object;
            }
            // Reached at a shallower depth than before, such as depth 1 after minDepth 3: the same
            // instance is kept but its fields are copied again below.
            unmanagedObject = (DateTime) cachedObject.object;
            // Lowering minDepth to the current depth means a later call at this depth or deeper
            // hits the early return above.
            cachedObject.minDepth = currentDepth;
        }
        hirondelle_date4j_DateTimeRealmProxyInterface unmanagedCopy = (hirondelle_date4j_DateTimeRealmProxyInterface) unmanagedObject;
        hirondelle_date4j_DateTimeRealmProxyInterface realmSource = (hirondelle_date4j_DateTimeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        hirondelle_date4j_DateTimeRealmProxyInterface proxy;

        proxy = realmSource;

        // Finally handle all regular fields
        unmanagedCopy.realmSet$currentTimeZoneID(proxy.realmGet$currentTimeZoneID());
        // Each getter on the source validates its Realm, so copying from a Realm that can no
        // longer be used throws partway through.
        unmanagedCopy.realmSet$fDateTime(proxy.realmGet$fDateTime());
        unmanagedCopy.realmSet$fYear(proxy.realmGet$fYear());
        unmanagedCopy.realmSet$fMonth(proxy.realmGet$fMonth());
        unmanagedCopy.realmSet$fDay(proxy.realmGet$fDay());
        unmanagedCopy.realmSet$fHour(proxy.realmGet$fHour());
        unmanagedCopy.realmSet$fMinute(proxy.realmGet$fMinute());
        unmanagedCopy.realmSet$fSecond(proxy.realmGet$fSecond());
        unmanagedCopy.realmSet$fNanosecond(proxy.realmGet$fNanosecond());
        unmanagedCopy.realmSet$fIsAlreadyParsed(proxy.realmGet$fIsAlreadyParsed());
        unmanagedCopy.realmSet$fHashCode(proxy.realmGet$fHashCode());

        // The returned object is not attached to any Realm; changing it does not alter the stored
        // row.
        return unmanagedObject;
    }

    /**
     * Other code reads this to tell managed from unmanaged objects; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
