/*
 * Maps the PinCode model onto a Realm table of seventeen columns, eight text and nine integer, all
 * of which accept null. PinCodeColumnInfo resolves each column's key from the open schema, and
 * each realmGet$/realmSet$ pair reads or writes one column of the row held in proxyState through
 * those keys. The static methods bring data in from a JSONObject or a JsonReader, by copying an
 * object into a managed one, or by native row inserts, and createDetachedCopy copies it back out
 * unmanaged. A proxy works only after realm$injectObjectContext has filled proxyState and
 * columnInfo from the thread-local object context, which newProxyInstance sets just before
 * construction and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.PinCode;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed PinCode. It overrides the realmGet$/realmSet$ accessors of the proxy interface so that
 * each one goes to the bound row instead of to in-memory state, and it adds the static entry
 * points that create, copy, insert and detach PinCode rows.
 */
public class com_torrevio_steel_network_models_PinCodeRealmProxy extends PinCode
    implements RealmObjectProxy, com_torrevio_steel_network_models_PinCodeRealmProxyInterface {

  /**
   * Holds the numeric column key of each PinCode property, resolved once per schema so that
   * accessors address columns by key instead of by name. The seventeen key fields below, the
   * seventeen addColumnDetails calls and the seventeen assignments in copy must stay in step: a
   * property added to only one of them would be missing from lookups or from copies.
   */
  static final class PinCodeColumnInfo extends ColumnInfo {
    long idColKey;
    long codeColKey;
    long clear_codeColKey;
    long peripheral_idColKey;
    long btcodeColKey;
    long fw_updatedColKey;
    long fw_deleteColKey;
    long fw_positionColKey;
    long fw_mandatoryColKey;
    long fw_calendarColKey;
    long availableColKey;
    long edit_timeColKey;
    long commandColKey;
    long flagsColKey;
    long privilege_idColKey;
    long peripheral_group_idColKey;
    long peripheral_group_tagColKey;

    /**
     * Resolves every key from the live schema of the "PinCode" class. Each property's Java name
     * and column name are passed as the same string, so no property is stored under a different
     * name.
     */
    PinCodeColumnInfo(OsSchemaInfo schemaInfo) {
      // Sizes the column map for exactly the seventeen addColumnDetails calls that follow.
      super(17);
      // The class name must match the one used in createExpectedObjectSchemaInfo and
      // getSimpleClassName, or the lookup finds a different class or none.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinCode");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
      this.clear_codeColKey = addColumnDetails("clear_code", "clear_code", objectSchemaInfo);
      this.peripheral_idColKey = addColumnDetails("peripheral_id", "peripheral_id", objectSchemaInfo);
      this.btcodeColKey = addColumnDetails("btcode", "btcode", objectSchemaInfo);
      this.fw_updatedColKey = addColumnDetails("fw_updated", "fw_updated", objectSchemaInfo);
      this.fw_deleteColKey = addColumnDetails("fw_delete", "fw_delete", objectSchemaInfo);
      this.fw_positionColKey = addColumnDetails("fw_position", "fw_position", objectSchemaInfo);
      this.fw_mandatoryColKey = addColumnDetails("fw_mandatory", "fw_mandatory", objectSchemaInfo);
      this.fw_calendarColKey = addColumnDetails("fw_calendar", "fw_calendar", objectSchemaInfo);
      this.availableColKey = addColumnDetails("available", "available", objectSchemaInfo);
      this.edit_timeColKey = addColumnDetails("edit_time", "edit_time", objectSchemaInfo);
      this.commandColKey = addColumnDetails("command", "command", objectSchemaInfo);
      this.flagsColKey = addColumnDetails("flags", "flags", objectSchemaInfo);
      this.privilege_idColKey = addColumnDetails("privilege_id", "privilege_id", objectSchemaInfo);
      this.peripheral_group_idColKey = addColumnDetails("peripheral_group_id", "peripheral_group_id", objectSchemaInfo);
      this.peripheral_group_tagColKey = addColumnDetails("peripheral_group_tag", "peripheral_group_tag", objectSchemaInfo);
    }

    /**
     * Builds a copy of another column info. The superclass records the mutability, and copy(src,
     * this) then moves all seventeen keys across.
     */
    PinCodeColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Lets the base class clone this info with a chosen mutability without knowing the concrete
     * set of key fields.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PinCodeColumnInfo(this, mutable);
    }

    /**
     * Copies every key field from src to dst. Both arguments must be PinCodeColumnInfo, or the
     * casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PinCodeColumnInfo src = (PinCodeColumnInfo) rawSrc;
      final PinCodeColumnInfo dst = (PinCodeColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.codeColKey = src.codeColKey;
      dst.clear_codeColKey = src.clear_codeColKey;
      dst.peripheral_idColKey = src.peripheral_idColKey;
      dst.btcodeColKey = src.btcodeColKey;
      dst.fw_updatedColKey = src.fw_updatedColKey;
      dst.fw_deleteColKey = src.fw_deleteColKey;
      dst.fw_positionColKey = src.fw_positionColKey;
      dst.fw_mandatoryColKey = src.fw_mandatoryColKey;
      dst.fw_calendarColKey = src.fw_calendarColKey;
      dst.availableColKey = src.availableColKey;
      dst.edit_timeColKey = src.edit_timeColKey;
      dst.commandColKey = src.commandColKey;
      dst.flagsColKey = src.flagsColKey;
      dst.privilege_idColKey = src.privilege_idColKey;
      dst.peripheral_group_idColKey = src.peripheral_group_idColKey;
      dst.peripheral_group_tagColKey = src.peripheral_group_tagColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is initialized, so getExpectedObjectSchemaInfo returns the same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys of the Realm that holds this proxy's row. The field is assigned only in
   * realm$injectObjectContext and is read by every accessor.
   */
  private PinCodeColumnInfo columnInfo;
  /**
   * Pairs the owning Realm with the bound row and the construction flags. It stays null until
   * realm$injectObjectContext runs, and every accessor dereferences it.
   */
  private ProxyState<PinCode> proxyState;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so that method must have run before
   * this body, or this line throws NullPointerException. Marking construction finished moves the
   * setters off the default-value path and onto the direct row-write path.
   */
  com_torrevio_steel_network_models_PinCodeRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the Realm, the row, the column info, the default-value flag and the excluded fields
   * from the thread-local object context into this proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    // A second call returns here, so a proxy that is already bound is never rebound to whatever
    // row the context holds at that moment.
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread, so it must have been filled on this same thread. newProxyInstance
    // fills it just before it constructs a proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PinCodeColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PinCode>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the id column. The Realm is checked first, so a read against a Realm that can no longer
   * be used fails before the row is touched.
   */
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
  }

  /**
   * Writes id. While the proxy is still under construction, the write goes through the table with
   * the default flag set, and it is dropped if the context refused default values. After
   * construction the Realm is validated and the row is written directly.
   */
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        // Default values are refused when a proxy is bound to an existing row, as in
        // newProxyInstance. Returning here stops a value set during construction from overwriting
        // data already stored in the row.
        return;
      }
      // The construction-time path writes through the row's table by object key instead of through
      // the row's own setters.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks the write as a default value instead of an explicit write. The
        // direct path below does not pass this flag.
        row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    // Outside construction every write is checked against the Realm first, so a set on a closed or
    // otherwise unusable Realm fails before the row changes.
    proxyState.getRealm$realm().checkIfValid();
    // A null argument clears the column instead of storing text, which relies on the column being
    // nullable as described in createExpectedObjectSchemaInfo.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }
  }

  /**
   * Reads the code column after the same validity check as the id getter.
   */
  @SuppressWarnings("cast")
  public String realmGet$code() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
  }

  /**
   * Uses the same two-path write as realmSet$id, aimed at the code column. Null clears the column.
   */
  public void realmSet$code(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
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

  /**
   * Reads clear_code as nullable text after the Realm validity check.
   */
  @SuppressWarnings("cast")
  public String realmGet$clear_code() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clear_codeColKey);
  }

  /**
   * Writes clear_code. During construction the write depends on the accept-default flag, and
   * afterwards it goes straight to the row.
   */
  public void realmSet$clear_code(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.clear_codeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.clear_codeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.clear_codeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.clear_codeColKey, value);
    }
  }

  /**
   * Returns null for a null column. Otherwise it narrows the stored long to int, so a stored
   * 4294967297 would come back as 1, because only the low 32 bits survive the cast.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$peripheral_id() {
    proxyState.getRealm$realm().checkIfValid();
    // The null test must come first, since getLong returns a primitive and could not report an
    // absent value.
    if (proxyState.getRow$realm().isNull(columnInfo.peripheral_idColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.peripheral_idColKey);
  }

  /**
   * Null clears peripheral_id. Any other value is unboxed and stored as a long, so every int fits
   * without loss.
   */
  public void realmSet$peripheral_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.peripheral_idColKey, row.getObjectKey(), true);
      } else {
        // The Integer is unboxed and widened to long for the table call.
        row.getTable().setLong(columnInfo.peripheral_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.peripheral_idColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.peripheral_idColKey, (long) value);
    }
  }

  /**
   * Reads btcode as nullable text after the validity check.
   */
  @SuppressWarnings("cast")
  public String realmGet$btcode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.btcodeColKey);
  }

  /**
   * Writes btcode through the usual construction-aware two-path logic.
   */
  public void realmSet$btcode(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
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

  /**
   * Reads fw_updated with a null check first and int narrowing after, like realmGet$peripheral_id.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$fw_updated() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fw_updatedColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.fw_updatedColKey);
  }

  /**
   * Writes fw_updated. Null clears the column, and any int is widened to long before it is stored.
   */
  public void realmSet$fw_updated(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fw_updatedColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.fw_updatedColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fw_updatedColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.fw_updatedColKey, (long) value);
    }
  }

  /**
   * Reads fw_delete as a nullable int, narrowing the stored long.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$fw_delete() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fw_deleteColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.fw_deleteColKey);
  }

  /**
   * Writes fw_delete with the same null handling and widening as the other integer setters.
   */
  public void realmSet$fw_delete(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fw_deleteColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.fw_deleteColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fw_deleteColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.fw_deleteColKey, (long) value);
    }
  }

  /**
   * Reads fw_position. A null column yields null, not a number.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$fw_position() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fw_positionColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.fw_positionColKey);
  }

  /**
   * Writes fw_position. During construction the write is skipped entirely when default values are
   * refused.
   */
  public void realmSet$fw_position(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fw_positionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.fw_positionColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fw_positionColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.fw_positionColKey, (long) value);
    }
  }

  /**
   * Reads fw_mandatory as a nullable int from its long column.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$fw_mandatory() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fw_mandatoryColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.fw_mandatoryColKey);
  }

  /**
   * Writes fw_mandatory. Null becomes a null column, and anything else becomes a long.
   */
  public void realmSet$fw_mandatory(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fw_mandatoryColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.fw_mandatoryColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fw_mandatoryColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.fw_mandatoryColKey, (long) value);
    }
  }

  /**
   * Reads fw_calendar, returning null for an empty column and the low 32 bits otherwise.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$fw_calendar() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fw_calendarColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.fw_calendarColKey);
  }

  /**
   * Writes fw_calendar through the construction-aware two-path logic.
   */
  public void realmSet$fw_calendar(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fw_calendarColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.fw_calendarColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fw_calendarColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.fw_calendarColKey, (long) value);
    }
  }

  /**
   * Reads available as a nullable int.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$available() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.availableColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.availableColKey);
  }

  /**
   * Writes available. Null clears the column, and any int is stored as a long.
   */
  public void realmSet$available(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.availableColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.availableColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.availableColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.availableColKey, (long) value);
    }
  }

  /**
   * edit_time is the only Long property. The cast is to long, so the full 64-bit value comes back
   * without the narrowing that the int getters apply.
   */
  @SuppressWarnings("cast")
  public Long realmGet$edit_time() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.edit_timeColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.edit_timeColKey);
  }

  /**
   * Writes the one Long column. Null clears it, and any long, including values beyond the int
   * range such as 3000000000, is stored unchanged.
   */
  public void realmSet$edit_time(Long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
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
      proxyState.getRow$realm().setLong(columnInfo.edit_timeColKey, (long) value);
    }
  }

  /**
   * Reads command as nullable text after the validity check.
   */
  @SuppressWarnings("cast")
  public String realmGet$command() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commandColKey);
  }

  /**
   * Writes command with the same two-path logic as the other text setters.
   */
  public void realmSet$command(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.commandColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.commandColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.commandColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.commandColKey, value);
    }
  }

  /**
   * Reads flags as nullable text.
   */
  @SuppressWarnings("cast")
  public String realmGet$flags() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flagsColKey);
  }

  /**
   * Writes flags. Null clears the column instead of storing text.
   */
  public void realmSet$flags(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.flagsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.flagsColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.flagsColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.flagsColKey, value);
    }
  }

  /**
   * Reads privilege_id, which is stored as text, not as a number.
   */
  @SuppressWarnings("cast")
  public String realmGet$privilege_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privilege_idColKey);
  }

  /**
   * Writes privilege_id as a string column, so numeric-looking ids are kept as given.
   */
  public void realmSet$privilege_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.privilege_idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.privilege_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.privilege_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.privilege_idColKey, value);
    }
  }

  /**
   * Reads peripheral_group_id as a nullable int, narrowing the stored long.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$peripheral_group_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.peripheral_group_idColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.peripheral_group_idColKey);
  }

  /**
   * Writes peripheral_group_id. Null clears the column, and any int is widened to long.
   */
  public void realmSet$peripheral_group_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.peripheral_group_idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.peripheral_group_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.peripheral_group_idColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.peripheral_group_idColKey, (long) value);
    }
  }

  /**
   * Reads peripheral_group_tag as nullable text.
   */
  @SuppressWarnings("cast")
  public String realmGet$peripheral_group_tag() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.peripheral_group_tagColKey);
  }

  /**
   * Writes peripheral_group_tag through the construction-aware two-path logic.
   */
  public void realmSet$peripheral_group_tag(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.peripheral_group_tagColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.peripheral_group_tagColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.peripheral_group_tagColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.peripheral_group_tagColKey, value);
    }
  }

  /**
   * Describes the table this class expects: class "PinCode" with capacity for 17 persisted and 0
   * computed properties, where 17 matches the addPersistedProperty calls below. For every property
   * the three trailing flags (primary key, indexed, required) are false. No column is a key or
   * indexed, and each column accepts the nulls the setters and insertOrUpdate write.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PinCode", false, 17, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "clear_code", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "peripheral_id", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "btcode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "fw_updated", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "fw_delete", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "fw_position", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "fw_mandatory", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "fw_calendar", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "available", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "edit_time", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "command", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "flags", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "privilege_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "peripheral_group_id", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "peripheral_group_tag", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the cached schema description built by createExpectedObjectSchemaInfo.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a new column info whose keys are resolved from the supplied schema when this method is
   * called.
   */
  public static PinCodeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PinCodeColumnInfo(schemaInfo);
  }

  /**
   * Returns the same "PinCode" name that the schema lookup and the table description use. All
   * three must stay identical.
   */
  public static String getSimpleClassName() {
    return "PinCode";
  }

  /**
   * Exposes the table's class name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "PinCode";
  }

  /**
   * Creates a new managed PinCode and fills it from a JSONObject. A key missing from the JSON
   * leaves its field as it was when the object was created, while a key present with a JSON null
   * clears the field.
   */
  public static PinCode createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Passing true accepts default values during creation, and the empty list excludes no fields.
    // The returned object is already managed, so each realmSet$ call below writes straight to its
    // row.
    final PinCode obj = realm.createObjectInternal(PinCode.class, true, Collections.<String> emptyList());
    final com_torrevio_steel_network_models_PinCodeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PinCodeRealmProxyInterface) obj;
    // has() separates a missing key from an explicit null: a missing "id" leaves the column as
    // created, while "id": null stores null.
    if (json.has("id")) {
      if (json.isNull("id")) {
        objProxy.realmSet$id(null);
      } else {
        objProxy.realmSet$id((String) json.getString("id"));
      }
    }
    if (json.has("code")) {
      if (json.isNull("code")) {
        objProxy.realmSet$code(null);
      } else {
        objProxy.realmSet$code((String) json.getString("code"));
      }
    }
    if (json.has("clear_code")) {
      if (json.isNull("clear_code")) {
        objProxy.realmSet$clear_code(null);
      } else {
        objProxy.realmSet$clear_code((String) json.getString("clear_code"));
      }
    }
    if (json.has("peripheral_id")) {
      if (json.isNull("peripheral_id")) {
        objProxy.realmSet$peripheral_id(null);
      } else {
        // getInt throws JSONException when the value cannot be read as an int. That ends the fill
        // partway, after the fields before it have already been written to the row.
        objProxy.realmSet$peripheral_id((int) json.getInt("peripheral_id"));
      }
    }
    if (json.has("btcode")) {
      if (json.isNull("btcode")) {
        objProxy.realmSet$btcode(null);
      } else {
        objProxy.realmSet$btcode((String) json.getString("btcode"));
      }
    }
    if (json.has("fw_updated")) {
      if (json.isNull("fw_updated")) {
        objProxy.realmSet$fw_updated(null);
      } else {
        objProxy.realmSet$fw_updated((int) json.getInt("fw_updated"));
      }
    }
    if (json.has("fw_delete")) {
      if (json.isNull("fw_delete")) {
        objProxy.realmSet$fw_delete(null);
      } else {
        objProxy.realmSet$fw_delete((int) json.getInt("fw_delete"));
      }
    }
    if (json.has("fw_position")) {
      if (json.isNull("fw_position")) {
        objProxy.realmSet$fw_position(null);
      } else {
        objProxy.realmSet$fw_position((int) json.getInt("fw_position"));
      }
    }
    if (json.has("fw_mandatory")) {
      if (json.isNull("fw_mandatory")) {
        objProxy.realmSet$fw_mandatory(null);
      } else {
        objProxy.realmSet$fw_mandatory((int) json.getInt("fw_mandatory"));
      }
    }
    if (json.has("fw_calendar")) {
      if (json.isNull("fw_calendar")) {
        objProxy.realmSet$fw_calendar(null);
      } else {
        objProxy.realmSet$fw_calendar((int) json.getInt("fw_calendar"));
      }
    }
    if (json.has("available")) {
      if (json.isNull("available")) {
        objProxy.realmSet$available(null);
      } else {
        objProxy.realmSet$available((int) json.getInt("available"));
      }
    }
    if (json.has("edit_time")) {
      if (json.isNull("edit_time")) {
        objProxy.realmSet$edit_time(null);
      } else {
        // edit_time is read with getLong, so values beyond the int range, such as 3000000000, are
        // kept whole.
        objProxy.realmSet$edit_time((long) json.getLong("edit_time"));
      }
    }
    if (json.has("command")) {
      if (json.isNull("command")) {
        objProxy.realmSet$command(null);
      } else {
        objProxy.realmSet$command((String) json.getString("command"));
      }
    }
    if (json.has("flags")) {
      if (json.isNull("flags")) {
        objProxy.realmSet$flags(null);
      } else {
        objProxy.realmSet$flags((String) json.getString("flags"));
      }
    }
    if (json.has("privilege_id")) {
      if (json.isNull("privilege_id")) {
        objProxy.realmSet$privilege_id(null);
      } else {
        objProxy.realmSet$privilege_id((String) json.getString("privilege_id"));
      }
    }
    if (json.has("peripheral_group_id")) {
      if (json.isNull("peripheral_group_id")) {
        objProxy.realmSet$peripheral_group_id(null);
      } else {
        objProxy.realmSet$peripheral_group_id((int) json.getInt("peripheral_group_id"));
      }
    }
    if (json.has("peripheral_group_tag")) {
      if (json.isNull("peripheral_group_tag")) {
        objProxy.realmSet$peripheral_group_tag(null);
      } else {
        objProxy.realmSet$peripheral_group_tag((String) json.getString("peripheral_group_tag"));
      }
    }
    return obj;
  }

  /**
   * Parses one JSON object from the stream into a plain PinCode and copies it into the Realm only
   * at the end. If parsing throws, nothing from this object reaches the Realm.
   */
  public static PinCode createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // A plain PinCode, not bound to any row until copyToRealm below.
    final PinCode obj = new PinCode();
    final com_torrevio_steel_network_models_PinCodeRealmProxyInterface objProxy = (com_torrevio_steel_network_models_PinCodeRealmProxyInterface) obj;
    // The reader must be positioned at the start of an object, since beginObject expects one.
    reader.beginObject();
    // Names are handled in the order they appear. If a name repeats, the later value wins, because
    // each branch overwrites the field.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A JSON null is consumed with skipValue before null is stored. Reading it with nextString
        // or nextInt would throw instead.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id(null);
        } else {
          objProxy.realmSet$id((String) reader.nextString());
        }
      } else if (name.equals("code")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$code(null);
        } else {
          objProxy.realmSet$code((String) reader.nextString());
        }
      } else if (name.equals("clear_code")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$clear_code(null);
        } else {
          objProxy.realmSet$clear_code((String) reader.nextString());
        }
      } else if (name.equals("peripheral_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$peripheral_id(null);
        } else {
          // nextInt throws NumberFormatException for a value that cannot be exactly represented as
          // an int, such as 3000000000 or 1.5.
          objProxy.realmSet$peripheral_id((int) reader.nextInt());
        }
      } else if (name.equals("btcode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$btcode(null);
        } else {
          objProxy.realmSet$btcode((String) reader.nextString());
        }
      } else if (name.equals("fw_updated")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$fw_updated(null);
        } else {
          objProxy.realmSet$fw_updated((int) reader.nextInt());
        }
      } else if (name.equals("fw_delete")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$fw_delete(null);
        } else {
          objProxy.realmSet$fw_delete((int) reader.nextInt());
        }
      } else if (name.equals("fw_position")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$fw_position(null);
        } else {
          objProxy.realmSet$fw_position((int) reader.nextInt());
        }
      } else if (name.equals("fw_mandatory")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$fw_mandatory(null);
        } else {
          objProxy.realmSet$fw_mandatory((int) reader.nextInt());
        }
      } else if (name.equals("fw_calendar")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$fw_calendar(null);
        } else {
          objProxy.realmSet$fw_calendar((int) reader.nextInt());
        }
      } else if (name.equals("available")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$available(null);
        } else {
          objProxy.realmSet$available((int) reader.nextInt());
        }
      } else if (name.equals("edit_time")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$edit_time(null);
        } else {
          // nextLong keeps 64-bit edit_time values whole.
          objProxy.realmSet$edit_time((long) reader.nextLong());
        }
      } else if (name.equals("command")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$command(null);
        } else {
          objProxy.realmSet$command((String) reader.nextString());
        }
      } else if (name.equals("flags")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$flags(null);
        } else {
          objProxy.realmSet$flags((String) reader.nextString());
        }
      } else if (name.equals("privilege_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$privilege_id(null);
        } else {
          objProxy.realmSet$privilege_id((String) reader.nextString());
        }
      } else if (name.equals("peripheral_group_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$peripheral_group_id(null);
        } else {
          objProxy.realmSet$peripheral_group_id((int) reader.nextInt());
        }
      } else if (name.equals("peripheral_group_tag")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$peripheral_group_tag(null);
        } else {
          objProxy.realmSet$peripheral_group_tag((String) reader.nextString());
        }
      } else {
        // Unknown names, including ones that hold nested objects or arrays, are skipped whole, so
        // the reader stays aligned on the next name.
        reader.skipValue();
      }
    }
    // Consumes the closing brace of the object.
    reader.endObject();
    // copyToRealm turns the filled plain object into a managed one, and the managed result is
    // returned, not obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Binds a new proxy to an existing row. The context is filled with the Realm, the row and this
   * class's column info, the new proxy takes them through realm$injectObjectContext, and the
   * context is then cleared.
   */
  static com_torrevio_steel_network_models_PinCodeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The proxy is bound to an existing row, default values are not accepted
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false refuses default values, so a setter call made during construction cannot overwrite the
    // row's existing data. The empty list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PinCode.class), false, Collections.<String> emptyList());
    com_torrevio_steel_network_models_PinCodeRealmProxy obj = new com_torrevio_steel_network_models_PinCodeRealmProxy();
    // The context is thread-local, so clearing it here stops a later construction on this thread
    // from picking up this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed PinCode for the given object. An unfrozen proxy already held by a Realm at
   * the same path is returned as is, and one held by a Realm on another thread is rejected.
   * Otherwise an object already copied in this operation is taken from cache, and only then does
   * copy create a new row.
   */
  public static PinCode copyOrUpdate(Realm realm, PinCodeColumnInfo columnInfo, PinCode object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from a Realm on another
        // thread throws IllegalArgumentException even when both Realms use the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the same Realm file, so no copy is needed. Frozen objects skip this
        // whole block and go on to the cache check and copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps each source object to the proxy already created for it in this operation, so an
    // object that is reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PinCode) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from the source's values. All seventeen values are staged in an
   * OsObjectBuilder, and the row is created in one call, wrapped in a proxy and recorded in cache.
   */
  public static PinCode copy(Realm realm, PinCodeColumnInfo columnInfo, PinCode newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again so that a direct call also returns the existing copy of an object seen earlier
    // in this operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PinCode) cachedRealmObject;
    } else {
      com_torrevio_steel_network_models_PinCodeRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_PinCodeRealmProxyInterface) newObject;
      Table table = realm.getTable(PinCode.class);
      // The import flags go to the builder unchanged.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // The source may be managed or plain. Its values are read through its realmGet$ accessors in
      // either case.
      builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
      builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
      builder.addString(columnInfo.clear_codeColKey, realmObjectSource.realmGet$clear_code());
      builder.addInteger(columnInfo.peripheral_idColKey, realmObjectSource.realmGet$peripheral_id());
      builder.addString(columnInfo.btcodeColKey, realmObjectSource.realmGet$btcode());
      builder.addInteger(columnInfo.fw_updatedColKey, realmObjectSource.realmGet$fw_updated());
      builder.addInteger(columnInfo.fw_deleteColKey, realmObjectSource.realmGet$fw_delete());
      builder.addInteger(columnInfo.fw_positionColKey, realmObjectSource.realmGet$fw_position());
      builder.addInteger(columnInfo.fw_mandatoryColKey, realmObjectSource.realmGet$fw_mandatory());
      builder.addInteger(columnInfo.fw_calendarColKey, realmObjectSource.realmGet$fw_calendar());
      builder.addInteger(columnInfo.availableColKey, realmObjectSource.realmGet$available());
      builder.addInteger(columnInfo.edit_timeColKey, realmObjectSource.realmGet$edit_time());
      builder.addString(columnInfo.commandColKey, realmObjectSource.realmGet$command());
      builder.addString(columnInfo.flagsColKey, realmObjectSource.realmGet$flags());
      builder.addString(columnInfo.privilege_idColKey, realmObjectSource.realmGet$privilege_id());
      builder.addInteger(columnInfo.peripheral_group_idColKey, realmObjectSource.realmGet$peripheral_group_id());
      builder.addString(columnInfo.peripheral_group_tagColKey, realmObjectSource.realmGet$peripheral_group_tag());

      // Creates the row with all staged values at once.
      UncheckedRow row = builder.createNewObject();
      // newProxyInstance binds the proxy with default values refused, so the values just written
      // are kept.
      com_torrevio_steel_network_models_PinCodeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
      // Recorded so that later references to the same source object in this operation reuse this
      // proxy instead of creating another row.
      cache.put(newObject, realmObjectCopy);
      return realmObjectCopy;
    }
  }

  /**
   * Writes one PinCode straight to the table through native setters and returns its object key. An
   * unfrozen proxy already held by a Realm at the same path is not copied; its existing key is
   * returned. Null fields are skipped, so each such column keeps what OsObject.createRow gave it.
   */
  public static long insert(Realm realm, PinCode object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PinCode.class);
    // The native table pointer is fetched once and reused for all seventeen writes.
    long tableNativePtr = table.getNativePtr();
    // Column keys come from this Realm's schema, not from the object, so a proxy from a Realm at
    // another path is written with this Realm's keys.
    PinCodeColumnInfo columnInfo = (PinCodeColumnInfo) realm.getSchema().getColumnInfo(PinCode.class);
    long objKey = OsObject.createRow(table);
    // The new key is recorded under the source object, so the caller can map the object to its
    // row.
    cache.put(object, objKey);
    String realmGet$id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$id();
    if (realmGet$id != null) {
      // The final false marks an explicit write, not a default value, unlike the true that the
      // setters pass during construction.
      Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
    }
    String realmGet$code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
    }
    String realmGet$clear_code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$clear_code();
    if (realmGet$clear_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.clear_codeColKey, objKey, realmGet$clear_code, false);
    }
    Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_id();
    if (realmGet$peripheral_id != null) {
      // The Integer is unboxed and widened to long for the native call.
      Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, objKey, realmGet$peripheral_id, false);
    }
    String realmGet$btcode = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$btcode();
    if (realmGet$btcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, objKey, realmGet$btcode, false);
    }
    Integer realmGet$fw_updated = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_updated();
    if (realmGet$fw_updated != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_updatedColKey, objKey, realmGet$fw_updated, false);
    }
    Integer realmGet$fw_delete = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_delete();
    if (realmGet$fw_delete != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_deleteColKey, objKey, realmGet$fw_delete, false);
    }
    Integer realmGet$fw_position = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_position();
    if (realmGet$fw_position != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_positionColKey, objKey, realmGet$fw_position, false);
    }
    Integer realmGet$fw_mandatory = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_mandatory();
    if (realmGet$fw_mandatory != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, realmGet$fw_mandatory, false);
    }
    Integer realmGet$fw_calendar = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_calendar();
    if (realmGet$fw_calendar != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_calendarColKey, objKey, realmGet$fw_calendar, false);
    }
    Integer realmGet$available = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$available();
    if (realmGet$available != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, objKey, realmGet$available, false);
    }
    Long realmGet$edit_time = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$edit_time();
    if (realmGet$edit_time != null) {
      // edit_time is already a Long, so it is passed through unboxed without widening.
      Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
    }
    String realmGet$command = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$command();
    if (realmGet$command != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commandColKey, objKey, realmGet$command, false);
    }
    String realmGet$flags = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$flags();
    if (realmGet$flags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.flagsColKey, objKey, realmGet$flags, false);
    }
    String realmGet$privilege_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$privilege_id();
    if (realmGet$privilege_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
    }
    Integer realmGet$peripheral_group_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_id();
    if (realmGet$peripheral_group_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, realmGet$peripheral_group_id, false);
    }
    String realmGet$peripheral_group_tag = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_tag();
    if (realmGet$peripheral_group_tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, realmGet$peripheral_group_tag, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insert. Column info and the table pointer are resolved once for the whole
   * iterator. Objects already in cache are skipped, so an object that appears twice is written
   * once, and a proxy already held by this Realm is recorded with its own key instead of being
   * copied. As in the single-object insert, null fields are left unwritten.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PinCode.class);
    long tableNativePtr = table.getNativePtr();
    PinCodeColumnInfo columnInfo = (PinCodeColumnInfo) realm.getSchema().getColumnInfo(PinCode.class);
    PinCode object = null;
    while (objects.hasNext()) {
      // Every element must be a PinCode, or the cast throws ClassCastException.
      object = (PinCode) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The existing key goes into cache, so later occurrences of the same object are
            // skipped too.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        // Rows are created in iteration order, one for each unmanaged object not already in cache.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        }
        String realmGet$clear_code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$clear_code();
        if (realmGet$clear_code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.clear_codeColKey, objKey, realmGet$clear_code, false);
        }
        Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_id();
        if (realmGet$peripheral_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, objKey, realmGet$peripheral_id, false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$btcode();
        if (realmGet$btcode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, objKey, realmGet$btcode, false);
        }
        Integer realmGet$fw_updated = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_updated();
        if (realmGet$fw_updated != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_updatedColKey, objKey, realmGet$fw_updated, false);
        }
        Integer realmGet$fw_delete = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_delete();
        if (realmGet$fw_delete != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_deleteColKey, objKey, realmGet$fw_delete, false);
        }
        Integer realmGet$fw_position = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_position();
        if (realmGet$fw_position != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_positionColKey, objKey, realmGet$fw_position, false);
        }
        Integer realmGet$fw_mandatory = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_mandatory();
        if (realmGet$fw_mandatory != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, realmGet$fw_mandatory, false);
        }
        Integer realmGet$fw_calendar = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_calendar();
        if (realmGet$fw_calendar != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_calendarColKey, objKey, realmGet$fw_calendar, false);
        }
        Integer realmGet$available = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$available();
        if (realmGet$available != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, objKey, realmGet$available, false);
        }
        Long realmGet$edit_time = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$edit_time();
        if (realmGet$edit_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
        }
        String realmGet$command = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$command();
        if (realmGet$command != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.commandColKey, objKey, realmGet$command, false);
        }
        String realmGet$flags = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$flags();
        if (realmGet$flags != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.flagsColKey, objKey, realmGet$flags, false);
        }
        String realmGet$privilege_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
        }
        Integer realmGet$peripheral_group_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_id();
        if (realmGet$peripheral_group_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, realmGet$peripheral_group_id, false);
        }
        String realmGet$peripheral_group_tag = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_tag();
        if (realmGet$peripheral_group_tag != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, realmGet$peripheral_group_tag, false);
        }
      }
    }
  }

  /**
   * Works like insert, but a null field is written as an explicit null through nativeSetNull
   * instead of being skipped, so all seventeen columns are set. Each object that is not already
   * managed here gets a new row; no existing row is looked up.
   */
  public static long insertOrUpdate(Realm realm, PinCode object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PinCode.class);
    long tableNativePtr = table.getNativePtr();
    PinCodeColumnInfo columnInfo = (PinCodeColumnInfo) realm.getSchema().getColumnInfo(PinCode.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
    } else {
      // This explicit null is what separates this path from insert, which leaves the column
      // untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
    }
    String realmGet$code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
    }
    String realmGet$clear_code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$clear_code();
    if (realmGet$clear_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.clear_codeColKey, objKey, realmGet$clear_code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.clear_codeColKey, objKey, false);
    }
    Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_id();
    if (realmGet$peripheral_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, objKey, realmGet$peripheral_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, objKey, false);
    }
    String realmGet$btcode = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$btcode();
    if (realmGet$btcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, objKey, realmGet$btcode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, objKey, false);
    }
    Integer realmGet$fw_updated = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_updated();
    if (realmGet$fw_updated != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_updatedColKey, objKey, realmGet$fw_updated, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fw_updatedColKey, objKey, false);
    }
    Integer realmGet$fw_delete = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_delete();
    if (realmGet$fw_delete != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_deleteColKey, objKey, realmGet$fw_delete, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fw_deleteColKey, objKey, false);
    }
    Integer realmGet$fw_position = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_position();
    if (realmGet$fw_position != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_positionColKey, objKey, realmGet$fw_position, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fw_positionColKey, objKey, false);
    }
    Integer realmGet$fw_mandatory = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_mandatory();
    if (realmGet$fw_mandatory != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, realmGet$fw_mandatory, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, false);
    }
    Integer realmGet$fw_calendar = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_calendar();
    if (realmGet$fw_calendar != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.fw_calendarColKey, objKey, realmGet$fw_calendar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fw_calendarColKey, objKey, false);
    }
    Integer realmGet$available = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$available();
    if (realmGet$available != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, objKey, realmGet$available, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.availableColKey, objKey, false);
    }
    Long realmGet$edit_time = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$edit_time();
    if (realmGet$edit_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, objKey, false);
    }
    String realmGet$command = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$command();
    if (realmGet$command != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commandColKey, objKey, realmGet$command, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.commandColKey, objKey, false);
    }
    String realmGet$flags = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$flags();
    if (realmGet$flags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.flagsColKey, objKey, realmGet$flags, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.flagsColKey, objKey, false);
    }
    String realmGet$privilege_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$privilege_id();
    if (realmGet$privilege_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
    }
    Integer realmGet$peripheral_group_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_id();
    if (realmGet$peripheral_group_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, realmGet$peripheral_group_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, false);
    }
    String realmGet$peripheral_group_tag = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_tag();
    if (realmGet$peripheral_group_tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, realmGet$peripheral_group_tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate. The skip rules are the same as in the bulk insert, and every
   * column is written, nulls included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PinCode.class);
    long tableNativePtr = table.getNativePtr();
    PinCodeColumnInfo columnInfo = (PinCodeColumnInfo) realm.getSchema().getColumnInfo(PinCode.class);
    PinCode object = null;
    while (objects.hasNext()) {
      object = (PinCode) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        // A fresh row for each object that passed the cache and same-Realm checks.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
        }
        String realmGet$clear_code = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$clear_code();
        if (realmGet$clear_code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.clear_codeColKey, objKey, realmGet$clear_code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.clear_codeColKey, objKey, false);
        }
        Integer realmGet$peripheral_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_id();
        if (realmGet$peripheral_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_idColKey, objKey, realmGet$peripheral_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_idColKey, objKey, false);
        }
        String realmGet$btcode = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$btcode();
        if (realmGet$btcode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.btcodeColKey, objKey, realmGet$btcode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.btcodeColKey, objKey, false);
        }
        Integer realmGet$fw_updated = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_updated();
        if (realmGet$fw_updated != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_updatedColKey, objKey, realmGet$fw_updated, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fw_updatedColKey, objKey, false);
        }
        Integer realmGet$fw_delete = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_delete();
        if (realmGet$fw_delete != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_deleteColKey, objKey, realmGet$fw_delete, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fw_deleteColKey, objKey, false);
        }
        Integer realmGet$fw_position = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_position();
        if (realmGet$fw_position != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_positionColKey, objKey, realmGet$fw_position, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fw_positionColKey, objKey, false);
        }
        Integer realmGet$fw_mandatory = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_mandatory();
        if (realmGet$fw_mandatory != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, realmGet$fw_mandatory, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fw_mandatoryColKey, objKey, false);
        }
        Integer realmGet$fw_calendar = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$fw_calendar();
        if (realmGet$fw_calendar != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.fw_calendarColKey, objKey, realmGet$fw_calendar, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fw_calendarColKey, objKey, false);
        }
        Integer realmGet$available = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$available();
        if (realmGet$available != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.availableColKey, objKey, realmGet$available, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.availableColKey, objKey, false);
        }
        Long realmGet$edit_time = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$edit_time();
        if (realmGet$edit_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.edit_timeColKey, objKey, realmGet$edit_time, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.edit_timeColKey, objKey, false);
        }
        String realmGet$command = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$command();
        if (realmGet$command != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.commandColKey, objKey, realmGet$command, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.commandColKey, objKey, false);
        }
        String realmGet$flags = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$flags();
        if (realmGet$flags != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.flagsColKey, objKey, realmGet$flags, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.flagsColKey, objKey, false);
        }
        String realmGet$privilege_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$privilege_id();
        if (realmGet$privilege_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.privilege_idColKey, objKey, realmGet$privilege_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.privilege_idColKey, objKey, false);
        }
        Integer realmGet$peripheral_group_id = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_id();
        if (realmGet$peripheral_group_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, realmGet$peripheral_group_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_group_idColKey, objKey, false);
        }
        String realmGet$peripheral_group_tag = ((com_torrevio_steel_network_models_PinCodeRealmProxyInterface)object).realmGet$peripheral_group_tag();
        if (realmGet$peripheral_group_tag != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, realmGet$peripheral_group_tag, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.peripheral_group_tagColKey, objKey, false);
        }
      }
    }
  }

  /**
   * Builds a plain PinCode that holds the values of a managed one. It returns null when
   * realmObject is null or currentDepth exceeds maxDepth; for example, currentDepth 3 with
   * maxDepth 2 gives null. cache keeps, for each source object, the copy made and the shallowest
   * depth at which it was reached.
   */
  public static PinCode createDetachedCopy(PinCode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PinCode unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PinCode();
      // Registered before the fields are copied, so a repeat visit to the same source object finds
      // this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached again at the same or a deeper level, the existing copy is returned unchanged.
        // For example, a copy cached at depth 1 and now reached at depth 2 is returned as is.
        return (PinCode)cachedObject.object;
      }
      unmanagedObject = (PinCode)cachedObject.object;
      // Reached at a shallower level, for example cached at depth 2 and now reached at depth 1,
      // the same copy object is reused, its minDepth is lowered to 1, and its fields are filled
      // again below.
      cachedObject.minDepth = currentDepth;
    }
    com_torrevio_steel_network_models_PinCodeRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_PinCodeRealmProxyInterface) unmanagedObject;
    com_torrevio_steel_network_models_PinCodeRealmProxyInterface realmSource = (com_torrevio_steel_network_models_PinCodeRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Each value is read from the managed row through the source's getters, which check the Realm
    // first, and handed to the copy's matching setter.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$code(realmSource.realmGet$code());
    unmanagedCopy.realmSet$clear_code(realmSource.realmGet$clear_code());
    unmanagedCopy.realmSet$peripheral_id(realmSource.realmGet$peripheral_id());
    unmanagedCopy.realmSet$btcode(realmSource.realmGet$btcode());
    unmanagedCopy.realmSet$fw_updated(realmSource.realmGet$fw_updated());
    unmanagedCopy.realmSet$fw_delete(realmSource.realmGet$fw_delete());
    unmanagedCopy.realmSet$fw_position(realmSource.realmGet$fw_position());
    unmanagedCopy.realmSet$fw_mandatory(realmSource.realmGet$fw_mandatory());
    unmanagedCopy.realmSet$fw_calendar(realmSource.realmGet$fw_calendar());
    unmanagedCopy.realmSet$available(realmSource.realmGet$available());
    unmanagedCopy.realmSet$edit_time(realmSource.realmGet$edit_time());
    unmanagedCopy.realmSet$command(realmSource.realmGet$command());
    unmanagedCopy.realmSet$flags(realmSource.realmGet$flags());
    unmanagedCopy.realmSet$privilege_id(realmSource.realmGet$privilege_id());
    unmanagedCopy.realmSet$peripheral_group_id(realmSource.realmGet$peripheral_group_id());
    unmanagedCopy.realmSet$peripheral_group_tag(realmSource.realmGet$peripheral_group_tag());

    return unmanagedObject;
  }

  /**
   * Gives Realm internals access to this proxy's Realm and row.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, the table name and the row's object key, folding each in with the
   * multiplier 31 from a start of 17. The Realm version is left out, so two proxies that differ
   * only in version share a hash even though equals treats them as unequal.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its two halves: key 5 gives 5, while key
    // 4294967297 gives (int)(4294967297 ^ 1) = 0. With both names null and key 5, the result is
    // 31*(31*(31*17)) + 5 = 506452.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are of the same class, come from Realms with the same
   * path, frozen state and version, and point at the same table and object key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used instead of instanceof, so a plain PinCode never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_torrevio_steel_network_models_PinCodeRealmProxy aPinCode = (com_torrevio_steel_network_models_PinCodeRealmProxy)o;

    final BaseRealm realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aPinCode.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // A path comparison that tolerates null: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen view and a live view of the same row are treated as distinct.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two versions of one Realm compare unequal even for the same row, since each version can hold
    // different values.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPinCode.proxyState.getRow$realm().getTable().getName();
    // The table names must match before the keys are compared.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared directly as the last identity test.
    if (proxyState.getRow$realm().getObjectKey() != aPinCode.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
