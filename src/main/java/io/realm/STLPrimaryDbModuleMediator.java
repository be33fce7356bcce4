/*
 * Routes each persistence operation for seven model classes to a per-class generated proxy, so
 * callers holding only a Class or a model object reach the matching schema, column info, insert,
 * copy and JSON code. Each method first resolves the concrete model class, either from the
 * argument or, for managed proxy instances, from the instance's superclass. It then walks a fixed
 * chain of equals tests and delegates to the matching proxy's static method. The seven branches
 * appear in the same order in every method, and a class outside that list ends in the exception
 * from getMissingProxyClassException. The only lasting state is the immutable model-class set
 * built at class load; the object context filled in newInstance is cleared before that method
 * returns.
 */
package io.realm;

import android.util.JsonReader;

import com.torrevio.steel.realm.realmmodels.AccessCounterRealmModel;
import com.torrevio.steel.realm.realmmodels.AccessHistoryRealmModel;
import com.torrevio.steel.realm.realmmodels.AccessLogRealmModel;
import com.torrevio.steel.realm.realmmodels.RLMPinAccessLog;
import com.torrevio.steel.realm.realmmodels.RSTLAction;
import com.torrevio.steel.realm.realmmodels.RSTLLocationGps;
import com.torrevio.steel.realm.realmmodels.RSTLSequence;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method below must name the same seven classes; adding a model means adding a branch to
 * each dispatch chain, the set, the schema map and both name lookups, or that class reaches the
 * missing-proxy exception in whichever method lacks it.
 */
@RealmModule
class STLPrimaryDbModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and handed out as-is by getModelClasses; it is unmodifiable,
     * so callers can share it without copying, and any attempt to add to or remove from it throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 7 is only a sizing hint matching the current model count; the set grows as
        // needed, so adding a model does not require changing it for correctness.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(RSTLSequence.class);
        modelClasses.add(RSTLLocationGps.class);
        modelClasses.add(RSTLAction.class);
        modelClasses.add(RLMPinAccessLog.class);
        modelClasses.add(AccessLogRealmModel.class);
        modelClasses.add(AccessHistoryRealmModel.class);
        modelClasses.add(AccessCounterRealmModel.class);
        // Wrapping the local set leaves the only reference to the mutable set inside this static
        // block, so nothing outside can change the membership.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call rather than caching one, so each caller gets its own mutable
     * map; its keys are the same seven classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Each value comes from a static proxy call that takes no realm, so the expected schema is
        // fixed by the proxy classes and not by any open realm's contents.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(RSTLSequence.class, com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RSTLLocationGps.class, com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RSTLAction.class, com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RLMPinAccessLog.class, com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AccessLogRealmModel.class, com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AccessHistoryRealmModel.class, com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AccessCounterRealmModel.class, com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the proxy-specific ColumnInfo subtype for the class; copyOrUpdate later downcasts
     * the schema's column info to that same subtype, so the proxy named in each branch here and in
     * the matching cast there must agree.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class validation runs before any branch is tried; the throw at the end of the
        // chain covers any class that gets past it without a branch here.
        checkClass(clazz);

        if (clazz.equals(RSTLSequence.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RSTLAction.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the seven models; a subclass of a model does
            // not match, since every test uses equals rather than isAssignableFrom.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name; getClazzImpl is the inverse, so a string changed here
     * must change there too, or the round trip from class to name and back fails for that model.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RSTLSequence.class)) {
            return "RSTLSequence";
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return "RSTLLocationGps";
        } else if (clazz.equals(RSTLAction.class)) {
            return "RSTLAction";
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return "RLMPinAccessLog";
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return "AccessLogRealmModel";
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return "AccessHistoryRealmModel";
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return "AccessCounterRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Matches use exact, case-sensitive String.equals, so a lowercase name or a fully qualified
     * one such as the form used in updateEmbeddedObject falls through to the throw.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("RSTLSequence")) {
            return RSTLSequence.class;
        } else if (className.equals("RSTLLocationGps")) {
            return RSTLLocationGps.class;
        } else if (className.equals("RSTLAction")) {
            return RSTLAction.class;
        } else if (className.equals("RLMPinAccessLog")) {
            return RLMPinAccessLog.class;
        } else if (className.equals("AccessLogRealmModel")) {
            return AccessLogRealmModel.class;
        } else if (className.equals("AccessHistoryRealmModel")) {
            return AccessHistoryRealmModel.class;
        } else if (className.equals("AccessCounterRealmModel")) {
            return AccessCounterRealmModel.class;
        } else {
            // Here the exception is built from the name string, unlike the other methods, which
            // pass the Class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other dispatchers this one uses isAssignableFrom, so a proxy subclass of a listed
     * model also answers true without first being mapped to its superclass.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // RLMPinAccessLog is the one listed model absent from this chain, so it and any unknown
        // class yield false rather than an exception; the trailing false only ends the chain so
        // every model line can end with the same operator.
        return
                RSTLSequence.class.isAssignableFrom(clazz) ||
                RSTLLocationGps.class.isAssignableFrom(clazz) ||
                RSTLAction.class.isAssignableFrom(clazz) ||
                AccessLogRealmModel.class.isAssignableFrom(clazz) ||
                AccessHistoryRealmModel.class.isAssignableFrom(clazz) ||
                AccessCounterRealmModel.class.isAssignableFrom(clazz) ||
                false;
    }

    /**
     * Builds a proxy bound to an existing row; because the proxy constructors take no arguments,
     * the realm, row, column info, default-value flag and excluded fields are placed in the shared
     * object context before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is filled, so even a rejected class passes
            // through the finally block and leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(RSTLSequence.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy());
            } else if (clazz.equals(RSTLLocationGps.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy());
            } else if (clazz.equals(RSTLAction.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy());
            } else if (clazz.equals(RLMPinAccessLog.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy());
            } else if (clazz.equals(AccessLogRealmModel.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy());
            } else if (clazz.equals(AccessHistoryRealmModel.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy());
            } else if (clazz.equals(AccessCounterRealmModel.class)) {
                return clazz.cast(new com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on a normal return and on every throw, including the missing-proxy one, so
            // values set for this call never remain in the context for the next object built.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Dispatches on the runtime class of obj rather than on a Class argument, and without a
     * checkClass call; update, cache and flags pass through unchanged to the proxy, which also
     * receives its own ColumnInfo subtype looked up from the realm's schema.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxies are subtypes of their model (newInstance casts them to it), so for a managed
        // object getSuperclass recovers the model class, while an unmanaged instance already is
        // the model class; a managed RSTLAction and a plain RSTLAction instance both resolve to
        // RSTLAction.class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(RSTLSequence.class)) {
            // The downcast of getColumnInfo's result succeeds only if createColumnInfo produced
            // this proxy's ColumnInfo subtype for the same class; a mismatch surfaces here as a
            // ClassCastException.
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.RSTLSequenceColumnInfo) realm.getSchema().getColumnInfo(RSTLSequence.class), (RSTLSequence) obj, update, cache, flags));
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.RSTLLocationGpsColumnInfo) realm.getSchema().getColumnInfo(RSTLLocationGps.class), (RSTLLocationGps) obj, update, cache, flags));
        } else if (clazz.equals(RSTLAction.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.RSTLActionColumnInfo) realm.getSchema().getColumnInfo(RSTLAction.class), (RSTLAction) obj, update, cache, flags));
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.RLMPinAccessLogColumnInfo) realm.getSchema().getColumnInfo(RLMPinAccessLog.class), (RLMPinAccessLog) obj, update, cache, flags));
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.AccessLogRealmModelColumnInfo) realm.getSchema().getColumnInfo(AccessLogRealmModel.class), (AccessLogRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.AccessHistoryRealmModelColumnInfo) realm.getSchema().getColumnInfo(AccessHistoryRealmModel.class), (AccessHistoryRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.copyOrUpdate(realm, (com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.AccessCounterRealmModelColumnInfo) realm.getSchema().getColumnInfo(AccessCounterRealmModel.class), (AccessCounterRealmModel) obj, update, cache, flags));
        } else {
            // An object whose resolved class is not one of the seven ends here; an unmanaged
            // subclass of a model, for example, is compared by its own class and not its parent's.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object and returns the long produced by the proxy's insert; the caller's
     * cache map is passed through untouched, so a caller inserting several objects can share one
     * map across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class resolution as copyOrUpdate: the superclass for a managed proxy, the object's
        // own class otherwise.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(RSTLSequence.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insert(realm, (RSTLSequence) object, cache);
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insert(realm, (RSTLLocationGps) object, cache);
        } else if (clazz.equals(RSTLAction.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insert(realm, (RSTLAction) object, cache);
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insert(realm, (RLMPinAccessLog) object, cache);
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insert(realm, (AccessLogRealmModel) object, cache);
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insert(realm, (AccessHistoryRealmModel) object, cache);
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insert(realm, (AccessCounterRealmModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert for a collection whose elements share one model class: the first element is
     * inserted alone to learn the class, then the rest of the same iterator goes to that proxy's
     * iterator-based insert. An empty collection does nothing and returns normally.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The same map instance is handed to both the single insert and the iterator insert; its
        // initial capacity is the element count, so a collection of 50 starts with room for 50
        // entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides the proxy used for the rest of the collection
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(RSTLSequence.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insert(realm, (RSTLSequence) object, cache);
            } else if (clazz.equals(RSTLLocationGps.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insert(realm, (RSTLLocationGps) object, cache);
            } else if (clazz.equals(RSTLAction.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insert(realm, (RSTLAction) object, cache);
            } else if (clazz.equals(RLMPinAccessLog.class)) {
                com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insert(realm, (RLMPinAccessLog) object, cache);
            } else if (clazz.equals(AccessLogRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insert(realm, (AccessLogRealmModel) object, cache);
            } else if (clazz.equals(AccessHistoryRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insert(realm, (AccessHistoryRealmModel) object, cache);
            } else if (clazz.equals(AccessCounterRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insert(realm, (AccessCounterRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection the iterator is already exhausted here, so the bulk
            // call is skipped; the second chain repeats the first because the class was only
            // decided inside it.
            if (iterator.hasNext()) {
                if (clazz.equals(RSTLSequence.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RSTLLocationGps.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RSTLAction.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RLMPinAccessLog.class)) {
                    com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccessLogRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccessHistoryRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccessCounterRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of the collection version below; it returns the proxy's long
     * result and leaves the cache map to the caller, as the single insert does.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(RSTLSequence.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insertOrUpdate(realm, (RSTLSequence) obj, cache);
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insertOrUpdate(realm, (RSTLLocationGps) obj, cache);
        } else if (clazz.equals(RSTLAction.class)) {
            return com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, (RSTLAction) obj, cache);
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insertOrUpdate(realm, (RLMPinAccessLog) obj, cache);
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insertOrUpdate(realm, (AccessLogRealmModel) obj, cache);
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insertOrUpdate(realm, (AccessHistoryRealmModel) obj, cache);
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insertOrUpdate(realm, (AccessCounterRealmModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-stage pattern as the collection insert: the first element fixes the proxy, and the
     * iterator, already advanced past it, carries the remaining elements to that proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map instance is shared by the first element's call and the remainder's call, sized
        // to the collection's element count.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides the proxy used for the rest of the collection
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(RSTLSequence.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insertOrUpdate(realm, (RSTLSequence) object, cache);
            } else if (clazz.equals(RSTLLocationGps.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insertOrUpdate(realm, (RSTLLocationGps) object, cache);
            } else if (clazz.equals(RSTLAction.class)) {
                com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, (RSTLAction) object, cache);
            } else if (clazz.equals(RLMPinAccessLog.class)) {
                com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insertOrUpdate(realm, (RLMPinAccessLog) object, cache);
            } else if (clazz.equals(AccessLogRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insertOrUpdate(realm, (AccessLogRealmModel) object, cache);
            } else if (clazz.equals(AccessHistoryRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insertOrUpdate(realm, (AccessHistoryRealmModel) object, cache);
            } else if (clazz.equals(AccessCounterRealmModel.class)) {
                com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insertOrUpdate(realm, (AccessCounterRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false and only the single insertOrUpdate above
            // has run.
            if (iterator.hasNext()) {
                if (clazz.equals(RSTLSequence.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RSTLLocationGps.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RSTLAction.class)) {
                    com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RLMPinAccessLog.class)) {
                    com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessLogRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessHistoryRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessCounterRealmModel.class)) {
                    com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from an already parsed JSONObject; a JSONException from the
     * proxy propagates unchanged, and the update flag is forwarded without being read here.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, the class comes from the caller rather than from an object, so it
        // is validated before dispatch.
        checkClass(clazz);

        if (clazz.equals(RSTLSequence.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RSTLAction.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming variant: the proxy consumes the reader, and an IOException from it passes straight
     * to the caller; unlike the JSONObject path there is no update flag here.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(RSTLSequence.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RSTLAction.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Hands a managed object to its proxy with a starting depth of 0 together with the caller's
     * maxDepth and cache map, and casts the result back to the model type.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is taken without an instanceof check, so realmObject must be a managed
        // proxy; an unmanaged model instance would resolve to its parent type instead of the model
        // itself.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RSTLSequence.class)) {
            // The 0 is the depth of the root object the copy starts from; maxDepth is passed
            // through as given.
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLSequenceRealmProxy.createDetachedCopy((RSTLSequence) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLLocationGpsRealmProxy.createDetachedCopy((RSTLLocationGps) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSTLAction.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RSTLActionRealmProxy.createDetachedCopy((RSTLAction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_RLMPinAccessLogRealmProxy.createDetachedCopy((RLMPinAccessLog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessLogRealmModelRealmProxy.createDetachedCopy((AccessLogRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessHistoryRealmModelRealmProxy.createDetachedCopy((AccessHistoryRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return clazz.cast(com_torrevio_steel_realm_realmmodels_AccessCounterRealmModelRealmProxy.createDetachedCopy((AccessCounterRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every listed model answers false; a class outside the list throws instead of answering, so
     * this cannot serve as a membership test.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(RSTLSequence.class)) {
            return false;
        } else if (clazz.equals(RSTLLocationGps.class)) {
            return false;
        } else if (clazz.equals(RSTLAction.class)) {
            return false;
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            return false;
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            return false;
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            return false;
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * No model here is embedded, so every branch throws: a listed class gets the not-embedded
     * exception naming its fully qualified model class, and any other class gets the missing-proxy
     * one. The method never returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // As in createDetachedCopy, managedDest must be a proxy for its superclass to be the model
        // class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        if (clazz.equals(RSTLSequence.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.RSTLSequence");
        } else if (clazz.equals(RSTLLocationGps.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.RSTLLocationGps");
        } else if (clazz.equals(RSTLAction.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.RSTLAction");
        } else if (clazz.equals(RLMPinAccessLog.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.RLMPinAccessLog");
        } else if (clazz.equals(AccessLogRealmModel.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.AccessLogRealmModel");
        } else if (clazz.equals(AccessHistoryRealmModel.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.AccessHistoryRealmModel");
        } else if (clazz.equals(AccessCounterRealmModel.class)) {
            throw getNotEmbeddedClassException("com.torrevio.steel.realm.realmmodels.AccessCounterRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
