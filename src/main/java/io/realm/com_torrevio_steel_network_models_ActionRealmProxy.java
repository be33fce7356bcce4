/*
 * Maps the Action model onto a Realm table that has a nullable string column "action" and a list
 * of links to Constraint rows. A proxy is bound to one row through ProxyState. newProxyInstance
 * places the realm, row and column info in a thread-local context, and realm$injectObjectContext
 * reads them from there; after that, the getters and setters read and write the row through the
 * column keys held in ActionColumnInfo. Static helpers bring data in from JSON objects or streams,
 * by copying unmanaged objects (copyOrUpdate and copy), or by raw native row inserts. Each of
 * these helpers threads a cache map through nested Constraint calls, so an object reached twice in
 * one operation maps to one row. createDetachedCopy goes the other way and builds unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torrevio.steel.network.models.Action;
import com.torrevio.steel.network.models.Constraint;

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

@SuppressWarnings("all")
public class com_torrevio_steel_network_models_ActionRealmProxy extends Action
    implements RealmObjectProxy, com_torrevio_steel_network_models_ActionRealmProxyInterface {

    /**
     * Holds the Action table's column keys, resolved by column name from the schema. Each key
     * field must also be handled in copy(ColumnInfo, ColumnInfo), or copies of this info keep the
     * Java default of 0 for that key.
     */
    static final class ActionColumnInfo extends ColumnInfo {
        long actionColKey;
        long constraintsColKey;

        ActionColumnInfo(OsSchemaInfo schemaInfo) {
            // The column count passed up matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Action");
            this.actionColKey = addColumnDetails("action", "action", objectSchemaInfo);
            this.constraintsColKey = addColumnDetails("constraints", "constraints", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone another instance, carrying its keys over through the copy
         * method below.
         */
        ActionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ActionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Casts are unchecked because both sides are always this class when copy is called
            // from here; keys are transferred field by field.
            final ActionColumnInfo src = (ActionColumnInfo) rawSrc;
            final ActionColumnInfo dst = (ActionColumnInfo) rawDst;
            dst.actionColKey = src.actionColKey;
            dst.constraintsColKey = src.constraintsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo as the table
     * shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set with proxyState by realm$injectObjectContext; the accessors below use it to find column
     * keys.
     */
    private ActionColumnInfo columnInfo;
    private ProxyState<Action> proxyState;
    /**
     * Caches the list wrapper so repeated realmGet$constraints calls return the same RealmList
     * instance for this proxy.
     */
    private RealmList<Constraint> constraintsRealmList;

    com_torrevio_steel_network_models_ActionRealmProxy() {
        // Once construction is finished, the setters stop taking the default-value path and write
        // straight to the row after a validity check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early if the proxy is already bound, so a second call never swaps its row or
        // realm.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ActionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Action>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether field initializers may write during construction; newProxyInstance
        // passes false here.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$action() {
        // The validity check runs before every row read, so a closed realm or a call from the
        // wrong thread fails here rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionColKey);
    }

    public void realmSet$action(String value) {
        // During construction an initializer's value is kept only if the context allows defaults,
        // and it is written through the table with the default flag set to true. After
        // construction the row is written directly, and a null value clears the column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With defaults rejected, as in newProxyInstance, the initializer's value is
                // dropped and the row keeps its stored data.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.actionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionColKey, value);
        }
    }

    /**
     * The wrapper is built lazily from the row's link list and then reused, so all callers see the
     * same managed list.
     */
    public RealmList<Constraint> realmGet$constraints() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (constraintsRealmList != null) {
            return constraintsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.constraintsColKey);
            constraintsRealmList = new RealmList<Constraint>(Constraint.class, osList, proxyState.getRealm$realm());
            return constraintsRealmList;
        }
    }

    public void realmSet$constraints(RealmList<Constraint> value) {
        // During construction the initializer's list is used only when defaults are accepted and
        // "constraints" is not excluded. createOrUpdateUsingJsonObject excludes it whenever the
        // JSON has that key.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("constraints")) {
                return;
            }
            // An unmanaged input list is rebuilt so that every element is managed: null and
            // managed items are kept as they are, and unmanaged ones are copied into the realm
            // first. This is needed because the link list below stores the object keys of managed
            // rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Constraint> original = value;
                value = new RealmList<Constraint>();

                for (Constraint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((Constraint) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.constraintsColKey);
        // Example: assigning a 3-element list to a row that already links 3 Constraints calls
        // setRow for indexes 0, 1 and 2 with no clearing. Assigning 2 elements instead empties the
        // list and adds both. A null value empties the list and stops there.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (Constraint linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Each element is stored by the object key of its own row, taken from the
                // element's proxy state.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                i++;
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (Constraint linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the two persisted properties added below and none computed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Action", false, 2, 0);
        // The three false flags leave the string column without primary key, index or required
        // constraint, so action accepts null.
        builder.addPersistedProperty("", "action", RealmFieldType.STRING, false, false, false);
        // A LIST link column whose target table is "Constraint".
        builder.addPersistedLinkProperty("", "constraints", RealmFieldType.LIST, "Constraint");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ActionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActionColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed Action with defaults accepted, then overwrites only the fields whose
     * keys appear in the JSON; a missing key leaves that field at its default. The update flag is
     * only passed on to Constraint creation.
     */
    public static Action createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding constraints keeps the model's default list from being written when the JSON is
        // going to replace it anyway.
        if (json.has("constraints")) {
            excludeFields.add("constraints");
        }
        Action obj = realm.createObjectInternal(Action.class, true, excludeFields);
        final com_torrevio_steel_network_models_ActionRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ActionRealmProxyInterface) obj;
        if (json.has("action")) {
            if (json.isNull("action")) {
                objProxy.realmSet$action(null);
            } else {
                objProxy.realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("constraints")) {
            // Through the setter, a null list empties the row's link list.
            if (json.isNull("constraints")) {
                objProxy.realmSet$constraints(null);
            } else {
                // The list is cleared, then each array element becomes a Constraint through its
                // own proxy and is appended in order. Example: an array of two objects gives two
                // Constraint rows linked at indexes 0 and 1; an empty array leaves the list empty.
                objProxy.realmGet$constraints().clear();
                JSONArray array = json.getJSONArray("constraints");
                for (int i = 0; i < array.length(); i++) {
                    Constraint item = com_torrevio_steel_network_models_ConstraintRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$constraints().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged Action and then copies it into the realm in one
     * copyToRealm call, which also stores the nested Constraints. Unknown keys are skipped. A null
     * token is consumed with skipValue before the field is nulled, so the reader stays in step.
     */
    public static Action createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Action obj = new Action();
        final com_torrevio_steel_network_models_ActionRealmProxyInterface objProxy = (com_torrevio_steel_network_models_ActionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$action((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$action(null);
                }
            } else if (name.equals("constraints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$constraints(null);
                } else {
                    // A fresh unmanaged list is set first so that parsed Constraints can be
                    // appended to it through the getter.
                    objProxy.realmSet$constraints(new RealmList<Constraint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Constraint item = com_torrevio_steel_network_models_ConstraintRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$constraints().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only the copy returned here is managed; the parsed object itself stays unmanaged.
        return realm.copyToRealm((Action) obj);
    }

    /**
     * Puts the realm, row and column info in the thread-local context, where
     * realm$injectObjectContext reads them while the proxy is being built. The context is cleared
     * afterwards so the next object built on this thread cannot pick up this row.
     */
    static com_torrevio_steel_network_models_ActionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument rejects default values, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Action.class), false, Collections.<String> emptyList());
        com_torrevio_steel_network_models_ActionRealmProxy obj = new com_torrevio_steel_network_models_ActionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a realm at the same path, and throws
     * if it belongs to a realm on another thread. Frozen objects skip these checks. Otherwise it
     * returns the copy already made in this operation from the cache, or delegates to copy.
     */
    public static Action copyOrUpdate(Realm realm, ActionColumnInfo columnInfo, Action object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Action) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalar fields go in through an OsObjectBuilder and the row is created in one step. The proxy
     * for the new row is cached under the source object before any links are followed.
     */
    public static Action copy(Realm realm, ActionColumnInfo columnInfo, Action newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Action) cachedRealmObject;
        }

        com_torrevio_steel_network_models_ActionRealmProxyInterface unmanagedSource = (com_torrevio_steel_network_models_ActionRealmProxyInterface) newObject;

        Table table = realm.getTable(Action.class);
        // The import flags are passed to the builder unchanged and control how it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.actionColKey, unmanagedSource.realmGet$action());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_torrevio_steel_network_models_ActionRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Constraint> constraintsList = unmanagedSource.realmGet$constraints();
        if (constraintsList != null) {
            RealmList<Constraint> constraintsManagedCopy = managedCopy.realmGet$constraints();
            // The new row's list is cleared and then refilled in source order. Each element comes
            // from the cache if it was already copied, or else from the Constraint proxy's
            // copyOrUpdate with the same update flag, cache and flags. A null source list leaves
            // the new row's list untouched.
            constraintsManagedCopy.clear();
            for (int i = 0; i < constraintsList.size(); i++) {
                Constraint constraintsItem = constraintsList.get(i);
                Constraint cacheconstraints = (Constraint) cache.get(constraintsItem);
                if (cacheconstraints != null) {
                    constraintsManagedCopy.add(cacheconstraints);
                } else {
                    constraintsManagedCopy.add(com_torrevio_steel_network_models_ConstraintRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_network_models_ConstraintRealmProxy.ConstraintColumnInfo) realm.getSchema().getColumnInfo(Constraint.class), constraintsItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes an unmanaged Action as a new row through native table calls, without creating a
     * proxy. An object already managed by a realm at the same path just returns its own key. The
     * new key is cached before links are followed. A null action is not written, and a null list
     * adds no links.
     */
    public static long insert(Realm realm, Action object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$action = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
        }
        RealmList<Constraint> constraintsList = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$constraints();
        if (constraintsList != null) {
            OsList constraintsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.constraintsColKey);
            // Elements already in the cache reuse their key, so a Constraint that appears twice in
            // the list becomes one row linked twice.
            for (Constraint constraintsItem : constraintsList) {
                Long cacheItemIndexconstraints = cache.get(constraintsItem);
                if (cacheItemIndexconstraints == null) {
                    cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insert(realm, constraintsItem, cache);
                }
                constraintsOsList.addRow(cacheItemIndexconstraints);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object, fetching the table, native pointer and
     * column info once for the whole batch. Objects already in the cache are skipped. Managed
     * objects from the same path record their own key in the cache instead of creating a row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        Action object = null;
        while (objects.hasNext()) {
            object = (Action) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$action = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
                }
                RealmList<Constraint> constraintsList = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$constraints();
                if (constraintsList != null) {
                    OsList constraintsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.constraintsColKey);
                    for (Constraint constraintsItem : constraintsList) {
                        Long cacheItemIndexconstraints = cache.get(constraintsItem);
                        if (cacheItemIndexconstraints == null) {
                            cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insert(realm, constraintsItem, cache);
                        }
                        constraintsOsList.addRow(cacheItemIndexconstraints);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a null action is written as an explicit null and the link list is
     * replaced rather than only appended to; nested Constraints also go through insertOrUpdate.
     * The row itself comes from OsObject.createRow, as in insert.
     */
    public static long insertOrUpdate(Realm realm, Action object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$action = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, rowIndex, false);
        }
        OsList constraintsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.constraintsColKey);
        RealmList<Constraint> constraintsList = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$constraints();
        // A null source list takes the else branch, so it only empties the link list.
        if (constraintsList != null && constraintsList.size() == constraintsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = constraintsList.size();
            for (int i = 0; i < objectCount; i++) {
                Constraint constraintsItem = constraintsList.get(i);
                Long cacheItemIndexconstraints = cache.get(constraintsItem);
                if (cacheItemIndexconstraints == null) {
                    cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, constraintsItem, cache);
                }
                constraintsOsList.setRow(i, cacheItemIndexconstraints);
            }
        } else {
            constraintsOsList.removeAll();
            if (constraintsList != null) {
                for (Constraint constraintsItem : constraintsList) {
                    Long cacheItemIndexconstraints = cache.get(constraintsItem);
                    if (cacheItemIndexconstraints == null) {
                        cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, constraintsItem, cache);
                    }
                    constraintsOsList.addRow(cacheItemIndexconstraints);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each object that is not yet in the cache,
     * fetching the table and column info once for the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        Action object = null;
        while (objects.hasNext()) {
            object = (Action) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                    }
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$action = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$action();
                    if (realmGet$action != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, rowIndex, false);
                    }
                    OsList constraintsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.constraintsColKey);
                    RealmList<Constraint> constraintsList = ((com_torrevio_steel_network_models_ActionRealmProxyInterface) object).realmGet$constraints();
                    if (constraintsList != null && constraintsList.size() == constraintsOsList.size()) {
                        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                        int objectCount = constraintsList.size();
                        for (int i = 0; i < objectCount; i++) {
                            Constraint constraintsItem = constraintsList.get(i);
                            Long cacheItemIndexconstraints = cache.get(constraintsItem);
                            if (cacheItemIndexconstraints == null) {
                                cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, constraintsItem, cache);
                            }
                            constraintsOsList.setRow(i, cacheItemIndexconstraints);
                        }
                    } else {
                        constraintsOsList.removeAll();
                        if (constraintsList != null) {
                            for (Constraint constraintsItem : constraintsList) {
                                Long cacheItemIndexconstraints = cache.get(constraintsItem);
                                if (cacheItemIndexconstraints == null) {
                                    cacheItemIndexconstraints = com_torrevio_steel_network_models_ConstraintRealmProxy.insertOrUpdate(realm, constraintsItem, cache);
                                }
                                constraintsOsList.addRow(cacheItemIndexconstraints);
                            }
                        }
                    }
                }
            }
        }

    /**
     * Builds an unmanaged Action from a managed one, recursing into its Constraints up to
     * maxDepth; null input or a depth past the limit gives null. The cache maps each managed
     * object to its copy and to the shallowest depth at which it was reached.
     */
    public static Action createDetachedCopy(Action realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Action unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Action();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 returns the
                // depth-2 copy. Met again at depth 1, the same copy is refilled so that its list
                // can reach one level deeper.
                return (Action)cachedObject.object;
            }
            unmanagedObject = (Action)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torrevio_steel_network_models_ActionRealmProxyInterface unmanagedCopy = (com_torrevio_steel_network_models_ActionRealmProxyInterface) unmanagedObject;
        com_torrevio_steel_network_models_ActionRealmProxyInterface realmSource = (com_torrevio_steel_network_models_ActionRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of action
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());
        // Deep copy of constraints
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$constraints(null);
        } else {
            RealmList<Constraint> managedconstraintsList = realmSource.realmGet$constraints();
            RealmList<Constraint> unmanagedconstraintsList = new RealmList<Constraint>();
            unmanagedCopy.realmSet$constraints(unmanagedconstraintsList);
            int nextDepth = currentDepth + 1;
            int size = managedconstraintsList.size();
            for (int i = 0; i < size; i++) {
                Constraint item = com_torrevio_steel_network_models_ConstraintRealmProxy.createDetachedCopy(managedconstraintsList.get(i), nextDepth, maxDepth, cache);
                unmanagedconstraintsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed marker without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Action = proxy[{action:run},{constraints:RealmList<Constraint>[2]}]. The
        // list is shown by size only.
        StringBuilder stringBuilder = new StringBuilder("Action = proxy[");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constraints:");
        stringBuilder.append("RealmList<Constraint>[").append(realmGet$constraints().size()).append("]");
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
        com_torrevio_steel_network_models_ActionRealmProxy aAction = (com_torrevio_steel_network_models_ActionRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAction.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAction.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    public static String getSimpleClassName() {
        return "Action";
    }

    /**
     * Gives the table name as a constant that can be referenced without loading the proxy's
     * schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Action";
    }
}
