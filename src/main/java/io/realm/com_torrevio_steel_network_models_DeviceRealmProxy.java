/*
 * Maps the Device model onto a Realm table: a managed instance reads and writes each field
 * directly on its native row through per-column keys, and static helpers move Device data between
 * JSON, unmanaged objects and that table. DeviceColumnInfo resolves the eighteen column keys from
 * the live schema. Each proxy receives those keys, its Realm and its row through the thread-local
 * BaseRealm.objectContext, which a caller must set before constructing the proxy and clear
 * afterwards. Writes take one of three routes: OsObjectBuilder for copy and update, static native
 * Table setters for insert and insertOrUpdate, and the proxy's own setters for JSON. The cache
 * maps passed into the static helpers make an object reached twice in one operation resolve to a
 * single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Device;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_torrevio_steel_network_models_DeviceRealmProxy extends Device
  implements RealmObjectProxy, com_torrevio_steel_network_models_DeviceRealmProxyInterface {

  /**
   * Holds one native column key per Device property. Every row read and write in the proxy passes
   * one of these keys rather than a column name, so the keys must come from the same schema as the
   * rows they are used with.
   */
  static final class DeviceColumnInfo extends ColumnInfo {
    /**
     * Column key for the integer primary key; it is also the column searched by every find-by-id
     * lookup in the static helpers.
     */
    long idColKey;
    long unique_idColKey;
    long nameColKey;
    long brandColKey;
    long modelColKey;
    long osColKey;
    long os_versionColKey;
    long user_agentColKey;
    long browserColKey;
    long browser_versionColKey;
    long languageColKey;
    long user_device_idColKey;
    long enabledColKey;
    long signed_outColKey;
    long data_changedColKey;
    long data_changed_timeColKey;
    long last_get_token_timeColKey;
    long last_usage_timeColKey;

    /**
     * Resolves every key by property name from the "Device" object schema. super(18) sizes the
     * base map to the number of addColumnDetails calls below. Adding a property therefore means
     * raising that count and adding a field, an addColumnDetails line and a line in
     * copy(ColumnInfo, ColumnInfo), or the new key stays unset in copies.
     */
    DeviceColumnInfo(OsSchemaInfo schemaInfo) {
      super(18);
      // The name looked up here must match the internal class name used in
      // createExpectedObjectSchemaInfo and ClassNameHelper, or the schema lookup finds a different
      // table or none at all.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Device");
      // The first argument is the Java field name and the second the column name stored in the
      // file; the two are the same for every property here, so no key needs an alias.
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.unique_idColKey = addColumnDetails("unique_id", "unique_id", objectSchemaInfo);
      this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
      this.brandColKey = addColumnDetails("brand", "brand", objectSchemaInfo);
      this.modelColKey = addColumnDetails("model", "model", objectSchemaInfo);
      this.osColKey = addColumnDetails("os", "os", objectSchemaInfo);
      this.os_versionColKey = addColumnDetails("os_version", "os_version", objectSchemaInfo);
      this.user_agentColKey = addColumnDetails("user_agent", "user_agent", objectSchemaInfo);
      this.browserColKey = addColumnDetails("browser", "browser", objectSchemaInfo);
      this.browser_versionColKey = addColumnDetails("browser_version", "browser_version", objectSchemaInfo);
      this.languageColKey = addColumnDetails("language", "language", objectSchemaInfo);
      this.user_device_idColKey = addColumnDetails("user_device_id", "user_device_id", objectSchemaInfo);
      this.enabledColKey = addColumnDetails("enabled", "enabled", objectSchemaInfo);
      this.signed_outColKey = addColumnDetails("signed_out", "signed_out", objectSchemaInfo);
      this.data_changedColKey = addColumnDetails("data_changed", "data_changed", objectSchemaInfo);
      this.data_changed_timeColKey = addColumnDetails("data_changed_time", "data_changed_time", objectSchemaInfo);
      this.last_get_token_timeColKey = addColumnDetails("last_get_token_time", "last_get_token_time", objectSchemaInfo);
      this.last_usage_timeColKey = addColumnDetails("last_usage_time", "last_usage_time", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): the base constructor receives the mutable flag, then copy(src, this)
     * duplicates all eighteen keys into the new instance.
     */
    DeviceColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DeviceColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DeviceColumnInfo src = (DeviceColumnInfo) rawSrc;
      final DeviceColumnInfo dst = (DeviceColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.unique_idColKey = src.unique_idColKey;
      dst.nameColKey = src.nameColKey;
      dst.brandColKey = src.brandColKey;
      dst.modelColKey = src.modelColKey;
      dst.osColKey = src.osColKey;
      dst.os_versionColKey = src.os_versionColKey;
      dst.user_agentColKey = src.user_agentColKey;
      dst.browserColKey = src.browserColKey;
      dst.browser_versionColKey = src.browser_versionColKey;
      dst.languageColKey = src.languageColKey;
      dst.user_device_idColKey = src.user_device_idColKey;
      dst.enabledColKey = src.enabledColKey;
      dst.signed_outColKey = src.signed_outColKey;
      dst.data_changedColKey = src.data_changedColKey;
      dst.data_changed_timeColKey = src.data_changed_timeColKey;
      dst.last_get_token_timeColKey = src.last_get_token_timeColKey;
      dst.last_usage_timeColKey = src.last_usage_timeColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once, when the class is initialised, by createExpectedObjectSchemaInfo;
   * getExpectedObjectSchemaInfo hands out this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
   * dereferences proxyState and columnInfo, so an instance that was never injected fails with
   * NullPointerException on first use.
   */
  private DeviceColumnInfo columnInfo;
  private ProxyState<Device> proxyState;

  /**
   * The body calls proxyState, so realm$injectObjectContext must already have run before it
   * executes; callers set BaseRealm.objectContext first, then construct, then clear.
   * setConstructionFinished ends the window in which the setters below treat writes as
   * construction-time defaults.
   */
  com_torrevio_steel_network_models_DeviceRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return makes injection happen only once, so a later call cannot rebind a proxy
    // that already points at a row.
    if (this.proxyState != null) {
      return;
    }

    // The context is per thread, so the set, construct and clear sequence has to run on the same
    // thread for this read to see the intended row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DeviceColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Device>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public Integer realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  /**
   * The primary key can only be set while the proxy is under construction, and even then the value
   * is dropped, because rows get their id when they are created (createObjectInternal,
   * OsObjectBuilder or createRowWithPrimaryKey). After construction, any call throws once the
   * Realm has passed its validity check.
   */
  public void realmSet$id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key field
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * getString returns null for a null column, so no separate isNull check is needed for string
   * properties.
   */
  public String realmGet$unique_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.unique_idColKey);
  }

  /**
   * Two phases. Under construction, the value is written only when the context accepts default
   * values, and it goes through the Table with the row's object key. Afterwards, the Realm is
   * validity-checked and the Row is written directly. In both phases null maps to setNull, because
   * getString and setString alone cannot represent null.
   */
  public void realmSet$unique_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // When the context says defaults are not accepted (existing rows bound by copyOrUpdate or
      // createOrUpdateUsingJsonObject), writes made during construction are dropped, so the stored
      // values survive the proxy being built.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.unique_idColKey, row.getObjectKey(), true);
      } else {
        // The trailing true, against false in the insert helpers, marks this as a
        // construction-time write on the table rather than an ordinary field assignment.
        row.getTable().setString(columnInfo.unique_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside construction, the validity check runs before any write, so a closed or wrong-thread
    // Realm fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.unique_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.unique_idColKey, value);
    }
  }

  /**
   * Same null-preserving string read as realmGet$unique_id, against the name column.
   */
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  /**
   * Same construction and normal-phase handling as realmSet$unique_id; a null value clears the
   * name column instead of storing an empty string.
   */
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }
  }

  /**
   * Reads the brand column; null when nothing was stored.
   */
  public String realmGet$brand() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.brandColKey);
  }

  /**
   * Same two-phase write as the other string setters, keyed by brandColKey.
   */
  public void realmSet$brand(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.brandColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.brandColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.brandColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.brandColKey, value);
    }
  }

  /**
   * Reads the model column; returns null for a null column.
   */
  public String realmGet$model() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.modelColKey);
  }

  /**
   * Same two-phase string write, keyed by modelColKey.
   */
  public void realmSet$model(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.modelColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.modelColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.modelColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.modelColKey, value);
    }
  }

  /**
   * Reads the os column; null when unset.
   */
  public String realmGet$os() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.osColKey);
  }

  /**
   * Same two-phase string write, keyed by osColKey.
   */
  public void realmSet$os(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.osColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.osColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.osColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.osColKey, value);
    }
  }

  /**
   * Reads the os_version column; null when unset.
   */
  public String realmGet$os_version() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.os_versionColKey);
  }

  /**
   * Same two-phase string write, keyed by os_versionColKey.
   */
  public void realmSet$os_version(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.os_versionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.os_versionColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.os_versionColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.os_versionColKey, value);
    }
  }

  /**
   * Reads the user_agent column; null when unset.
   */
  public String realmGet$user_agent() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.user_agentColKey);
  }

  /**
   * Same two-phase string write, keyed by user_agentColKey.
   */
  public void realmSet$user_agent(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_agentColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.user_agentColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_agentColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.user_agentColKey, value);
    }
  }

  /**
   * Reads the browser column; null when unset.
   */
  public String realmGet$browser() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.browserColKey);
  }

  /**
   * Same two-phase string write, keyed by browserColKey.
   */
  public void realmSet$browser(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.browserColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.browserColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.browserColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.browserColKey, value);
    }
  }

  /**
   * Reads the browser_version column; null when unset.
   */
  public String realmGet$browser_version() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.browser_versionColKey);
  }

  /**
   * Same two-phase string write, keyed by browser_versionColKey.
   */
  public void realmSet$browser_version(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.browser_versionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.browser_versionColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.browser_versionColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.browser_versionColKey, value);
    }
  }

  /**
   * Reads the language column; null when unset.
   */
  public String realmGet$language() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.languageColKey);
  }

  /**
   * Same two-phase string write, keyed by languageColKey.
   */
  public void realmSet$language(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.languageColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.languageColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.languageColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.languageColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$user_device_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.user_device_idColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.user_device_idColKey);
  }

  /**
   * Two-phase write like the string setters, but through setLong: a Long of 42 is stored as 42,
   * and null clears the column.
   */
  public void realmSet$user_device_id(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_device_idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.user_device_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_device_idColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.user_device_idColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$enabled() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.enabledColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.enabledColKey);
  }

  /**
   * The Integer is widened to long for storage (1 becomes 1L). It follows the same construction
   * and normal-phase rules as the other setters.
   */
  public void realmSet$enabled(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.enabledColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.enabledColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.enabledColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.enabledColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$signed_out() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.signed_outColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.signed_outColKey);
  }

  /**
   * Same nullable Integer write as realmSet$enabled, against the signed_out column.
   */
  public void realmSet$signed_out(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.signed_outColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.signed_outColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.signed_outColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.signed_outColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$data_changed() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.data_changedColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.data_changedColKey);
  }

  /**
   * Nullable Integer write of data_changed, widened to long for storage.
   */
  public void realmSet$data_changed(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.data_changedColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.data_changedColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.data_changedColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.data_changedColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$data_changed_time() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.data_changed_timeColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.data_changed_timeColKey);
  }

  /**
   * Nullable Long write of data_changed_time; null clears the column.
   */
  public void realmSet$data_changed_time(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.data_changed_timeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.data_changed_timeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.data_changed_timeColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.data_changed_timeColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$last_get_token_time() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.last_get_token_timeColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.last_get_token_timeColKey);
  }

  /**
   * Nullable Long write of last_get_token_time, following the shared two-phase rules.
   */
  public void realmSet$last_get_token_time(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.last_get_token_timeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.last_get_token_timeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.last_get_token_timeColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.last_get_token_timeColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$last_usage_time() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.last_usage_timeColKey)) {
      return null;
    }
    return (long) proxyState.getRow$realm().getLong(columnInfo.last_usage_timeColKey);
  }

  /**
   * Nullable Long write of last_usage_time, following the shared two-phase rules.
   */
  public void realmSet$last_usage_time(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Describes the table this class expects: a persisted-property capacity of 18, matching the
   * eighteen addPersistedProperty calls below, with INTEGER for every numeric property and STRING
   * for the text ones. The order and names here must agree with DeviceColumnInfo and with the
   * getters' types.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Device", false, 18, 0);
    // id is the only property whose first flag is set, marking it as the primary key that the
    // find-by-id lookups rely on. Its last flag, like every other property's, is false, so every
    // column, including id, accepts null.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
    builder.addPersistedProperty("", "unique_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "brand", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "os", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "os_version", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "user_agent", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "browser", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "browser_version", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "language", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "user_device_id", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "enabled", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "signed_out", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "data_changed", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "data_changed_time", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "last_get_token_time", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "last_usage_time", RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built at class initialisation rather than a fresh one, so callers share
   * it.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates fresh column keys from the given schema on each call; that schema must contain a
   * "Device" object schema, or the constructor's lookup fails.
   */
  public static DeviceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DeviceColumnInfo(schemaInfo);
  }

  /**
   * Must stay equal to the object schema name used in createExpectedObjectSchemaInfo and
   * DeviceColumnInfo.
   */
  public static String getSimpleClassName() {
    return "Device";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Device";
  }

  /**
   * With update, binds to an existing row found by id, using a proxy that does not accept
   * defaults. Otherwise it creates a new row with the JSON id, which must be present or
   * IllegalArgumentException is thrown. It then copies every present key: a JSON null sets null,
   * and absent keys leave the column as it was. Example: update=true with {"id":3,"name":"x"} and
   * a row with id 3 changes only name. With no such row, a new row with id 3 is created and name
   * is set.
   */
  public static Device createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // An empty exclusion list means no field is skipped when a new object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_torrevio_steel_network_models_DeviceRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(Device.class);
      DeviceColumnInfo columnInfo = (DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowIndex = Table.NO_MATCH;
      // org.json isNull is also true when the key is absent. With update=true and no "id" key, a
      // row whose id is null is therefore looked up, and updated if one exists.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Binds the proxy to the matched row with default values refused, so the construction
          // phase cannot overwrite stored columns.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Device.class), false, Collections.<String> emptyList());
          obj = new com_torrevio_steel_network_models_DeviceRealmProxy();
        } finally {
          // Clearing in finally keeps the thread-local context from leaking into the next proxy
          // built on this thread, even if construction throws.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched; a new row must then be created, so the id
    // key is mandatory.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          // An explicit JSON null id creates the row with a null primary key.
          obj = (com_torrevio_steel_network_models_DeviceRealmProxy) realm.createObjectInternal(Device.class, null, true, excludeFields);
        } else {
          // getInt accepts numeric values and numeric strings, and converts them to int before the
          // row is created with that key.
          obj = (com_torrevio_steel_network_models_DeviceRealmProxy) realm.createObjectInternal(Device.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // Thrown only on the creation path, so an update of an existing row can omit id, as traced
        // above.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // The interface cast lets the same setter calls work whether obj was bound to an existing row
    // or just created.
    final com_torrevio_steel_network_models_DeviceRealmProxyInterface objProxy = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) obj;
    // Each property follows the same rule: a key that is present but null clears the column, a
    // value is written, and a missing key is left alone, so partial JSON acts as a patch.
    if (json.has("unique_id")) {
      if (json.isNull("unique_id")) {
        objProxy.realmSet$unique_id(null);
      } else {
        objProxy.realmSet$unique_id((String) json.getString("unique_id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("brand")) {
      if (json.isNull("brand")) {
        objProxy.realmSet$brand(null);
      } else {
        objProxy.realmSet$brand((String) json.getString("brand"));
      }
    }
    if (json.has("model")) {
      if (json.isNull("model")) {
        objProxy.realmSet$model(null);
      } else {
        objProxy.realmSet$model((String) json.getString("model"));
      }
    }
    if (json.has("os")) {
      if (json.isNull("os")) {
        objProxy.realmSet$os(null);
      } else {
        objProxy.realmSet$os((String) json.getString("os"));
      }
    }
    if (json.has("os_version")) {
      if (json.isNull("os_version")) {
        objProxy.realmSet$os_version(null);
      } else {
        objProxy.realmSet$os_version((String) json.getString("os_version"));
      }
    }
    if (json.has("user_agent")) {
      if (json.isNull("user_agent")) {
        objProxy.realmSet$user_agent(null);
      } else {
        objProxy.realmSet$user_agent((String) json.getString("user_agent"));
      }
    }
    if (json.has("browser")) {
      if (json.isNull("browser")) {
        objProxy.realmSet$browser(null);
      } else {
        objProxy.realmSet$browser((String) json.getString("browser"));
      }
    }
    if (json.has("browser_version")) {
      if (json.isNull("browser_version")) {
        objProxy.realmSet$browser_version(null);
      } else {
        objProxy.realmSet$browser_version((String) json.getString("browser_version"));
      }
    }
    if (json.has("language")) {
      if (json.isNull("language")) {
        objProxy.realmSet$language(null);
      } else {
        objProxy.realmSet$language((String) json.getString("language"));
      }
    }
    if (json.has("user_device_id")) {
      if (json.isNull("user_device_id")) {
        objProxy.realmSet$user_device_id(null);
      } else {
        // getLong accepts any JSON number or numeric string and keeps the full 64-bit range for
        // this Long column.
        objProxy.realmSet$user_device_id((long) json.getLong("user_device_id"));
      }
    }
    if (json.has("enabled")) {
      if (json.isNull("enabled")) {
        objProxy.realmSet$enabled(null);
      } else {
        // getInt converts the JSON value to int for the Integer columns; the time columns below
        // use getLong instead.
        objProxy.realmSet$enabled((int) json.getInt("enabled"));
      }
    }
    if (json.has("signed_out")) {
      if (json.isNull("signed_out")) {
        objProxy.realmSet$signed_out(null);
      } else {
        objProxy.realmSet$signed_out((int) json.getInt("signed_out"));
      }
    }
    if (json.has("data_changed")) {
      if (json.isNull("data_changed")) {
        objProxy.realmSet$data_changed(null);
      } else {
        objProxy.realmSet$data_changed((int) json.getInt("data_changed"));
      }
    }
    if (json.has("data_changed_time")) {
      if (json.isNull("data_changed_time")) {
        objProxy.realmSet$data_changed_time(null);
      } else {
        objProxy.realmSet$data_changed_time((long) json.getLong("data_changed_time"));
      }
    }
    if (json.has("last_get_token_time")) {
      if (json.isNull("last_get_token_time")) {
        objProxy.realmSet$last_get_token_time(null);
      } else {
        objProxy.realmSet$last_get_token_time((long) json.getLong("last_get_token_time"));
      }
    }
    if (json.has("last_usage_time")) {
      if (json.isNull("last_usage_time")) {
        objProxy.realmSet$last_usage_time(null);
      } else {
        objProxy.realmSet$last_usage_time((long) json.getLong("last_usage_time"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static Device createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    final Device obj = new Device();
    final com_torrevio_steel_network_models_DeviceRealmProxyInterface objProxy = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) obj;
    // beginObject fails if the next token is not an object start, so the reader must be positioned
    // at a JSON object.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // Each branch must consume exactly one value. For null, skipValue consumes the null token;
        // without it, the next nextName call would find a value where a name is expected.
        if (reader.peek() != JsonToken.NULL) {
          // nextInt throws NumberFormatException if the number does not fit an int or is not
          // integral, and that exception aborts the whole read.
          objProxy.realmSet$id((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$id(null);
        }
        // Set for a JSON null id too, so {"id":null} counts as having a primary key and produces
        // or updates the null-id row.
        jsonHasPrimaryKey = true;
      } else if (name.equals("unique_id")) {
        // nextString also accepts a JSON number and returns its text, so "unique_id":12 is stored
        // as "12".
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$unique_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$unique_id(null);
        }
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$name(null);
        }
      } else if (name.equals("brand")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$brand((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$brand(null);
        }
      } else if (name.equals("model")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$model((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$model(null);
        }
      } else if (name.equals("os")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$os((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$os(null);
        }
      } else if (name.equals("os_version")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$os_version((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$os_version(null);
        }
      } else if (name.equals("user_agent")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$user_agent((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$user_agent(null);
        }
      } else if (name.equals("browser")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$browser((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$browser(null);
        }
      } else if (name.equals("browser_version")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$browser_version((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$browser_version(null);
        }
      } else if (name.equals("language")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$language((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$language(null);
        }
      } else if (name.equals("user_device_id")) {
        // nextLong keeps the full 64-bit range for user_device_id.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$user_device_id((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$user_device_id(null);
        }
      } else if (name.equals("enabled")) {
        // The Integer columns use nextInt, so a value beyond the int range fails here rather than
        // being truncated.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$enabled((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$enabled(null);
        }
      } else if (name.equals("signed_out")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$signed_out((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$signed_out(null);
        }
      } else if (name.equals("data_changed")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$data_changed((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$data_changed(null);
        }
      } else if (name.equals("data_changed_time")) {
        // The time columns use nextLong, matching their Long setters.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$data_changed_time((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$data_changed_time(null);
        }
      } else if (name.equals("last_get_token_time")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$last_get_token_time((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$last_get_token_time(null);
        }
      } else if (name.equals("last_usage_time")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$last_usage_time((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$last_usage_time(null);
        }
      } else {
        // skipValue consumes the whole value of an unknown key, including nested objects or
        // arrays, so the loop stays aligned on the next name.
        reader.skipValue();
      }
    }
    // Must be called before returning so the reader is positioned after this object for whatever
    // the caller reads next.
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealmOrUpdate needs an open write transaction on the caller's side, and it leads into
    // copyOrUpdate with update enabled.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The context is set, the constructor reads it through
   * realm$injectObjectContext, and it is cleared so later constructions on this thread start from
   * an empty context. Default values are refused, so the row keeps what was written before.
   */
  static com_torrevio_steel_network_models_DeviceRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Column keys come from the Realm's schema rather than a caller-supplied DeviceColumnInfo, so
    // the proxy matches the Realm passed in.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Device.class), false, Collections.<String> emptyList());
    com_torrevio_steel_network_models_DeviceRealmProxy obj = new io.realm.com_torrevio_steel_network_models_DeviceRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Decides between returning the object, reusing an earlier copy, updating an existing row and
   * creating a new one. A live managed object from another thread is rejected. One already in this
   * Realm's file is returned unchanged. A source already copied in this operation returns its
   * cached result. With update, a row with the same id is updated. Otherwise a new row is created
   * through copy. Frozen objects skip the first check and are copied like unmanaged ones.
   */
  public static Device copyOrUpdate(Realm realm, DeviceColumnInfo columnInfo, Device object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // Live objects are bound to their thread, so reading one from another Realm instance on a
        // different thread is refused before any data is read.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object is already stored here, so no copy is made and the
        // caller gets the same instance back.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps a source object to the proxy already produced for it in this operation, so
    // one source reached twice yields one row instead of a duplicate.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Device) cachedRealmObject;
    }

    Device realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Device.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowIndex = Table.NO_MATCH;
      // A null id looks for the row whose primary key is null, and any other value searches the id
      // column. For example, id 5 finds the row with key 5 or NO_MATCH.
      Number value = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
      }
      if (rowIndex == Table.NO_MATCH) {
        // No row has this id, so the request falls back to creating a new object even though
        // update was asked for.
        canUpdate = false;
      } else {
        try {
          // Binds a proxy to the matched row with defaults refused. It is cached before update
          // writes to it, so any further reference to the same source in this operation resolves
          // to this proxy.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_torrevio_steel_network_models_DeviceRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // realmObject is non-null exactly when canUpdate is true, which is the only case in which
    // update dereferences it.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding every property of newObject, including its id, and returns a proxy
   * bound to that row. A cache hit returns the earlier result instead, so the same source is never
   * inserted twice in one operation.
   */
  public static Device copy(Realm realm, DeviceColumnInfo columnInfo, Device newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Device) cachedRealmObject;
    }

    com_torrevio_steel_network_models_DeviceRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) newObject;

    Table table = realm.getTable(Device.class);
    // The import flags are handed to the builder, which applies them when it writes the collected
    // values.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.unique_idColKey, realmObjectSource.realmGet$unique_id());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.brandColKey, realmObjectSource.realmGet$brand());
    builder.addString(columnInfo.modelColKey, realmObjectSource.realmGet$model());
    builder.addString(columnInfo.osColKey, realmObjectSource.realmGet$os());
    builder.addString(columnInfo.os_versionColKey, realmObjectSource.realmGet$os_version());
    builder.addString(columnInfo.user_agentColKey, realmObjectSource.realmGet$user_agent());
    builder.addString(columnInfo.browserColKey, realmObjectSource.realmGet$browser());
    builder.addString(columnInfo.browser_versionColKey, realmObjectSource.realmGet$browser_version());
    builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
    builder.addInteger(columnInfo.user_device_idColKey, realmObjectSource.realmGet$user_device_id());
    builder.addInteger(columnInfo.enabledColKey, realmObjectSource.realmGet$enabled());
    builder.addInteger(columnInfo.signed_outColKey, realmObjectSource.realmGet$signed_out());
    builder.addInteger(columnInfo.data_changedColKey, realmObjectSource.realmGet$data_changed());
    builder.addInteger(columnInfo.data_changed_timeColKey, realmObjectSource.realmGet$data_changed_time());
    builder.addInteger(columnInfo.last_get_token_timeColKey, realmObjectSource.realmGet$last_get_token_time());
    builder.addInteger(columnInfo.last_usage_timeColKey, realmObjectSource.realmGet$last_usage_time());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    // newProxyInstance binds a fresh proxy to the just-created row.
    com_torrevio_steel_network_models_DeviceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached so a later reference to newObject in the same operation returns this proxy instead of
    // a second row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Fast path that writes the object into the table through native setters without creating a
   * proxy, returning the new row's object key. An object already managed by this Realm's file
   * returns its existing key untouched. Any existing row with the same id, null included, raises
   * the duplicate primary-key exception before any field is written. Null fields are skipped, so
   * they keep what the new row was created with.
   */
  public static long insert(Realm realm, Device object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Device.class);
    // The native pointer lets the static native setters below write straight into the table
    // without Row objects.
    long tableNativePtr = table.getNativePtr();
    DeviceColumnInfo columnInfo = (DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class);
    long pkColumnKey = columnInfo.idColKey;
    // Read once as the boxed value so that null can select nativeFindFirstNull; for non-null ids
    // the getter is called again when searching and creating.
    Integer primaryKeyValue = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Creates the row with its primary key already set; the other columns are filled afterwards.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
    } else {
      // Throws, so the writes below run only for a newly created row. For example, inserting id 4
      // when a row with id 4 exists fails here.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row key for this object in the caller's cache, which the iterator overloads
    // consult to skip objects already written.
    cache.put(object, rowIndex);
    String realmGet$unique_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$unique_id();
    if (realmGet$unique_id != null) {
      // The trailing false marks an ordinary write, unlike the true used by setters during
      // construction.
      Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, rowIndex, realmGet$unique_id, false);
    }
    String realmGet$name = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    }
    String realmGet$brand = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$brand();
    if (realmGet$brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
    }
    String realmGet$model = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
    }
    String realmGet$os = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os();
    if (realmGet$os != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.osColKey, rowIndex, realmGet$os, false);
    }
    String realmGet$os_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os_version();
    if (realmGet$os_version != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.os_versionColKey, rowIndex, realmGet$os_version, false);
    }
    String realmGet$user_agent = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_agent();
    if (realmGet$user_agent != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_agentColKey, rowIndex, realmGet$user_agent, false);
    }
    String realmGet$browser = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser();
    if (realmGet$browser != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.browserColKey, rowIndex, realmGet$browser, false);
    }
    String realmGet$browser_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser_version();
    if (realmGet$browser_version != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, realmGet$browser_version, false);
    }
    String realmGet$language = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$language();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
    }
    Long realmGet$user_device_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_device_id();
    if (realmGet$user_device_id != null) {
      // Long columns go through nativeSetLong with the full 64-bit value.
      Table.nativeSetLong(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, realmGet$user_device_id, false);
    }
    Integer realmGet$enabled = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$enabled();
    if (realmGet$enabled != null) {
      // The Integer is widened to long for the native setter, so enabled 1 is stored as 1.
      Table.nativeSetLong(tableNativePtr, columnInfo.enabledColKey, rowIndex, realmGet$enabled, false);
    }
    Integer realmGet$signed_out = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$signed_out();
    if (realmGet$signed_out != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.signed_outColKey, rowIndex, realmGet$signed_out, false);
    }
    Integer realmGet$data_changed = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed();
    if (realmGet$data_changed != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.data_changedColKey, rowIndex, realmGet$data_changed, false);
    }
    Long realmGet$data_changed_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed_time();
    if (realmGet$data_changed_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, realmGet$data_changed_time, false);
    }
    Long realmGet$last_get_token_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_get_token_time();
    if (realmGet$last_get_token_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, realmGet$last_get_token_time, false);
    }
    Long realmGet$last_usage_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_usage_time();
    if (realmGet$last_usage_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, realmGet$last_usage_time, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, native pointer and column keys are fetched once for the whole
   * iterator rather than per object. An object already in the cache is skipped, and one already
   * managed by this file only has its existing key recorded. For the rest, the duplicate rule
   * applies per object: in [id 1, id 2, another object with id 1], the third throws after the
   * first two rows were written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Device.class);
    long tableNativePtr = table.getNativePtr();
    DeviceColumnInfo columnInfo = (DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class);
    long pkColumnKey = columnInfo.idColKey;
    Device object = null;
    while (objects.hasNext()) {
      object = (Device) objects.next();
      // Skipping cached objects means the same instance appearing twice in the iterator is written
      // only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
          final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            // An object already stored in this file is recorded by its existing key and not
            // rewritten; continue moves to the next object.
            cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          // A fresh row is created only when no row holds this id; otherwise the next line throws.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists, so a later occurrence of this object in the iterator
        // is skipped.
        cache.put(object, rowIndex);
        String realmGet$unique_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, rowIndex, realmGet$unique_id, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$brand = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
        }
        String realmGet$model = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        }
        String realmGet$os = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os();
        if (realmGet$os != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.osColKey, rowIndex, realmGet$os, false);
        }
        String realmGet$os_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os_version();
        if (realmGet$os_version != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.os_versionColKey, rowIndex, realmGet$os_version, false);
        }
        String realmGet$user_agent = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_agent();
        if (realmGet$user_agent != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_agentColKey, rowIndex, realmGet$user_agent, false);
        }
        String realmGet$browser = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser();
        if (realmGet$browser != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.browserColKey, rowIndex, realmGet$browser, false);
        }
        String realmGet$browser_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser_version();
        if (realmGet$browser_version != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, realmGet$browser_version, false);
        }
        String realmGet$language = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        }
        Long realmGet$user_device_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_device_id();
        if (realmGet$user_device_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, realmGet$user_device_id, false);
        }
        Integer realmGet$enabled = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$enabled();
        if (realmGet$enabled != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.enabledColKey, rowIndex, realmGet$enabled, false);
        }
        Integer realmGet$signed_out = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$signed_out();
        if (realmGet$signed_out != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.signed_outColKey, rowIndex, realmGet$signed_out, false);
        }
        Integer realmGet$data_changed = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed();
        if (realmGet$data_changed != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.data_changedColKey, rowIndex, realmGet$data_changed, false);
        }
        Long realmGet$data_changed_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed_time();
        if (realmGet$data_changed_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, realmGet$data_changed_time, false);
        }
        Long realmGet$last_get_token_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_get_token_time();
        if (realmGet$last_get_token_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, realmGet$last_get_token_time, false);
        }
        Long realmGet$last_usage_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_usage_time();
        if (realmGet$last_usage_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, realmGet$last_usage_time, false);
        }
      }
    }
  }

  /**
   * Like insert, but a row with a matching id is reused instead of rejected, and every column is
   * written. Null values explicitly clear the column. Example: a stored row id 9 with name "a",
   * given an object id 9 with name null, ends with name null; the object's state replaces the
   * row's.
   */
  public static long insertOrUpdate(Realm realm, Device object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Device.class);
    long tableNativePtr = table.getNativePtr();
    DeviceColumnInfo columnInfo = (DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      // Lookup by id decides between reusing an existing row and creating one; a null id matches
      // the row whose key is null.
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Only created when nothing matched; there is no duplicate check because a match means
      // update.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
    }
    // The cache entry holds the same row key that is returned, whether the row is new or reused.
    cache.put(object, rowIndex);
    String realmGet$unique_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$unique_id();
    if (realmGet$unique_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, rowIndex, realmGet$unique_id, false);
    } else {
      // Clearing is needed because a reused row may still hold an earlier value that a plain skip
      // would leave in place.
      Table.nativeSetNull(tableNativePtr, columnInfo.unique_idColKey, rowIndex, false);
    }
    String realmGet$name = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
    }
    String realmGet$brand = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$brand();
    if (realmGet$brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, rowIndex, false);
    }
    String realmGet$model = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
    }
    String realmGet$os = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os();
    if (realmGet$os != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.osColKey, rowIndex, realmGet$os, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.osColKey, rowIndex, false);
    }
    String realmGet$os_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os_version();
    if (realmGet$os_version != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.os_versionColKey, rowIndex, realmGet$os_version, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.os_versionColKey, rowIndex, false);
    }
    String realmGet$user_agent = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_agent();
    if (realmGet$user_agent != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_agentColKey, rowIndex, realmGet$user_agent, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_agentColKey, rowIndex, false);
    }
    String realmGet$browser = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser();
    if (realmGet$browser != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.browserColKey, rowIndex, realmGet$browser, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.browserColKey, rowIndex, false);
    }
    String realmGet$browser_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser_version();
    if (realmGet$browser_version != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, realmGet$browser_version, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, false);
    }
    String realmGet$language = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$language();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
    }
    Long realmGet$user_device_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_device_id();
    if (realmGet$user_device_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, realmGet$user_device_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, false);
    }
    Integer realmGet$enabled = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$enabled();
    if (realmGet$enabled != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.enabledColKey, rowIndex, realmGet$enabled, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.enabledColKey, rowIndex, false);
    }
    Integer realmGet$signed_out = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$signed_out();
    if (realmGet$signed_out != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.signed_outColKey, rowIndex, realmGet$signed_out, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.signed_outColKey, rowIndex, false);
    }
    Integer realmGet$data_changed = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed();
    if (realmGet$data_changed != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.data_changedColKey, rowIndex, realmGet$data_changed, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.data_changedColKey, rowIndex, false);
    }
    Long realmGet$data_changed_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed_time();
    if (realmGet$data_changed_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, realmGet$data_changed_time, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, false);
    }
    Long realmGet$last_get_token_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_get_token_time();
    if (realmGet$last_get_token_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, realmGet$last_get_token_time, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, false);
    }
    Long realmGet$last_usage_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_usage_time();
    if (realmGet$last_usage_time != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, realmGet$last_usage_time, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the table, pointer and column keys fetched once. Cached
   * objects are skipped, and objects already managed by this file only record their key. Every
   * other object creates or reuses the row matching its id and overwrites all columns, nulls
   * included. Two different objects with the same id leave the row holding the later one's values.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Device.class);
    long tableNativePtr = table.getNativePtr();
    DeviceColumnInfo columnInfo = (DeviceColumnInfo) realm.getSchema().getColumnInfo(Device.class);
    long pkColumnKey = columnInfo.idColKey;
    Device object = null;
    while (objects.hasNext()) {
      object = (Device) objects.next();
      // Skips instances already written earlier in this operation, so a repeated instance is not
      // written twice.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
          final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            // Records the existing key of an object already in this file without writing to its
            // row.
            cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          // Creates the row only when its id is not present; otherwise the matched row is
          // overwritten below.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$unique_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.unique_idColKey, rowIndex, realmGet$unique_id, false);
        } else {
          // The explicit null ensures a reused row loses any value this object does not carry.
          Table.nativeSetNull(tableNativePtr, columnInfo.unique_idColKey, rowIndex, false);
        }
        String realmGet$name = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$brand = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, rowIndex, false);
        }
        String realmGet$model = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
        }
        String realmGet$os = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os();
        if (realmGet$os != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.osColKey, rowIndex, realmGet$os, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.osColKey, rowIndex, false);
        }
        String realmGet$os_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$os_version();
        if (realmGet$os_version != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.os_versionColKey, rowIndex, realmGet$os_version, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.os_versionColKey, rowIndex, false);
        }
        String realmGet$user_agent = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_agent();
        if (realmGet$user_agent != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.user_agentColKey, rowIndex, realmGet$user_agent, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.user_agentColKey, rowIndex, false);
        }
        String realmGet$browser = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser();
        if (realmGet$browser != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.browserColKey, rowIndex, realmGet$browser, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.browserColKey, rowIndex, false);
        }
        String realmGet$browser_version = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$browser_version();
        if (realmGet$browser_version != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, realmGet$browser_version, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.browser_versionColKey, rowIndex, false);
        }
        String realmGet$language = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
        }
        Long realmGet$user_device_id = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$user_device_id();
        if (realmGet$user_device_id != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, realmGet$user_device_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.user_device_idColKey, rowIndex, false);
        }
        Integer realmGet$enabled = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$enabled();
        if (realmGet$enabled != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.enabledColKey, rowIndex, realmGet$enabled, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.enabledColKey, rowIndex, false);
        }
        Integer realmGet$signed_out = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$signed_out();
        if (realmGet$signed_out != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.signed_outColKey, rowIndex, realmGet$signed_out, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.signed_outColKey, rowIndex, false);
        }
        Integer realmGet$data_changed = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed();
        if (realmGet$data_changed != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.data_changedColKey, rowIndex, realmGet$data_changed, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.data_changedColKey, rowIndex, false);
        }
        Long realmGet$data_changed_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$data_changed_time();
        if (realmGet$data_changed_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, realmGet$data_changed_time, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.data_changed_timeColKey, rowIndex, false);
        }
        Long realmGet$last_get_token_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_get_token_time();
        if (realmGet$last_get_token_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, realmGet$last_get_token_time, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.last_get_token_timeColKey, rowIndex, false);
        }
        Long realmGet$last_usage_time = ((com_torrevio_steel_network_models_DeviceRealmProxyInterface) object).realmGet$last_usage_time();
        if (realmGet$last_usage_time != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, realmGet$last_usage_time, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.last_usage_timeColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged Device holding the managed object's values, limited to maxDepth. Null
   * input, or a depth past the limit, returns null. The cache records the shallowest depth at
   * which each source was copied. An object first reached at depth 2 and later at depth 1 has its
   * copy refilled and minDepth lowered to 1, while a later visit at depth 2 or deeper returns the
   * cached copy.
   */
  public static Device createDetachedCopy(Device realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Device unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Device();
      // A new entry stores the depth at which the copy was first made, for comparison on later
      // visits.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reaching the object again at the same or a greater depth cannot add anything, so the
      // existing copy is returned as is.
      if (currentDepth >= cachedObject.minDepth) {
        return (Device)cachedObject.object;
      }
      unmanagedObject = (Device)cachedObject.object;
      // The copy is reused and refilled below; the lower depth is recorded so deeper revisits stop
      // early.
      cachedObject.minDepth = currentDepth;
    }
    com_torrevio_steel_network_models_DeviceRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) unmanagedObject;
    com_torrevio_steel_network_models_DeviceRealmProxyInterface realmSource = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The unmanaged Device's own setter stores the id directly, unlike the proxy setter, which
    // refuses to change the primary key.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$unique_id(realmSource.realmGet$unique_id());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
    unmanagedCopy.realmSet$model(realmSource.realmGet$model());
    unmanagedCopy.realmSet$os(realmSource.realmGet$os());
    unmanagedCopy.realmSet$os_version(realmSource.realmGet$os_version());
    unmanagedCopy.realmSet$user_agent(realmSource.realmGet$user_agent());
    unmanagedCopy.realmSet$browser(realmSource.realmGet$browser());
    unmanagedCopy.realmSet$browser_version(realmSource.realmGet$browser_version());
    unmanagedCopy.realmSet$language(realmSource.realmGet$language());
    unmanagedCopy.realmSet$user_device_id(realmSource.realmGet$user_device_id());
    unmanagedCopy.realmSet$enabled(realmSource.realmGet$enabled());
    unmanagedCopy.realmSet$signed_out(realmSource.realmGet$signed_out());
    unmanagedCopy.realmSet$data_changed(realmSource.realmGet$data_changed());
    unmanagedCopy.realmSet$data_changed_time(realmSource.realmGet$data_changed_time());
    unmanagedCopy.realmSet$last_get_token_time(realmSource.realmGet$last_get_token_time());
    unmanagedCopy.realmSet$last_usage_time(realmSource.realmGet$last_usage_time());

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every property of newObject and returns the same
   * proxy. The builder collects all values, id included, and updateExistingTopLevelObject writes
   * them in one step. It is only called from copyOrUpdate after a row with this id was found.
   */
  static Device update(Realm realm, DeviceColumnInfo columnInfo, Device realmObject,
      Device newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_torrevio_steel_network_models_DeviceRealmProxyInterface realmObjectTarget = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) realmObject;
    com_torrevio_steel_network_models_DeviceRealmProxyInterface realmObjectSource = (com_torrevio_steel_network_models_DeviceRealmProxyInterface) newObject;
    Table table = realm.getTable(Device.class);
    // The import flags reach the builder here too, so copy and update apply the same write
    // options.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.unique_idColKey, realmObjectSource.realmGet$unique_id());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.brandColKey, realmObjectSource.realmGet$brand());
    builder.addString(columnInfo.modelColKey, realmObjectSource.realmGet$model());
    builder.addString(columnInfo.osColKey, realmObjectSource.realmGet$os());
    builder.addString(columnInfo.os_versionColKey, realmObjectSource.realmGet$os_version());
    builder.addString(columnInfo.user_agentColKey, realmObjectSource.realmGet$user_agent());
    builder.addString(columnInfo.browserColKey, realmObjectSource.realmGet$browser());
    builder.addString(columnInfo.browser_versionColKey, realmObjectSource.realmGet$browser_version());
    builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
    builder.addInteger(columnInfo.user_device_idColKey, realmObjectSource.realmGet$user_device_id());
    builder.addInteger(columnInfo.enabledColKey, realmObjectSource.realmGet$enabled());
    builder.addInteger(columnInfo.signed_outColKey, realmObjectSource.realmGet$signed_out());
    builder.addInteger(columnInfo.data_changedColKey, realmObjectSource.realmGet$data_changed());
    builder.addInteger(columnInfo.data_changed_timeColKey, realmObjectSource.realmGet$data_changed_time());
    builder.addInteger(columnInfo.last_get_token_timeColKey, realmObjectSource.realmGet$last_get_token_time());
    builder.addInteger(columnInfo.last_usage_timeColKey, realmObjectSource.realmGet$last_usage_time());
    // The write happens only at this call; the add calls above just collect values.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Device = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unique_id:");
    stringBuilder.append(realmGet$unique_id() != null ? realmGet$unique_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{brand:");
    stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model:");
    stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{os:");
    stringBuilder.append(realmGet$os() != null ? realmGet$os() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{os_version:");
    stringBuilder.append(realmGet$os_version() != null ? realmGet$os_version() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_agent:");
    stringBuilder.append(realmGet$user_agent() != null ? realmGet$user_agent() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{browser:");
    stringBuilder.append(realmGet$browser() != null ? realmGet$browser() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{browser_version:");
    stringBuilder.append(realmGet$browser_version() != null ? realmGet$browser_version() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{language:");
    stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_device_id:");
    stringBuilder.append(realmGet$user_device_id() != null ? realmGet$user_device_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enabled:");
    stringBuilder.append(realmGet$enabled() != null ? realmGet$enabled() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signed_out:");
    stringBuilder.append(realmGet$signed_out() != null ? realmGet$signed_out() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{data_changed:");
    stringBuilder.append(realmGet$data_changed() != null ? realmGet$data_changed() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{data_changed_time:");
    stringBuilder.append(realmGet$data_changed_time() != null ? realmGet$data_changed_time() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_get_token_time:");
    stringBuilder.append(realmGet$last_get_token_time() != null ? realmGet$last_get_token_time() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_usage_time:");
    stringBuilder.append(realmGet$last_usage_time() != null ? realmGet$last_usage_time() : "null");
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
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_torrevio_steel_network_models_DeviceRealmProxy aDevice = (com_torrevio_steel_network_models_DeviceRealmProxy)o;

    final BaseRealm  realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aDevice.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    // A frozen and a live proxy for the same row are unequal even when their data matches.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Instances at different versions are unequal, so a frozen snapshot differs from a later
    // snapshot of the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDevice.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // With path, version and table already matching, the row key decides identity.
    if (proxyState.getRow$realm().getObjectKey() != aDevice.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }
}
