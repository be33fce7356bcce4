// Stand-in for Realm Java's native core (io.realm 10.19), which does not load on the JVM: plain objects kept in memory.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-memory store per configuration name, shared by every Realm opened on it and kept until the process ends.
 * Rows are the model objects themselves ("managed"); what comes in is copied in, upserting on the @PrimaryKey field
 * through links and lists, and what goes out through copyFromRealm is a detached deep copy. Objects are tracked by
 * identity, never by equals/hashCode.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Managed object -> its store; a deleted object maps to null (managed but no longer valid). */
    private static final Map<Object, RealmStore> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedFields;

    static synchronized RealmStore of(RealmConfiguration configuration) {
        // Stores are keyed by the configuration's file name alone and live only in this process's
        // memory. So two configurations with the same file name in different directories share one
        // store here, whereas Realm keeps one file per full path on disk, and its contents outlive
        // the process.
        return STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new RealmStore());
    }

    static boolean isManaged(Object object) {
        return MANAGED.containsKey(object);
    }

    static boolean isValid(Object object) {
        return !MANAGED.containsKey(object) || MANAGED.get(object) != null;
    }

    static RealmStore storeOf(Object object) {
        return MANAGED.get(object);
    }

    // ---- transactions ----

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedFields = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                Model model = model(table.getKey());
                for (Object row : table.getValue()) {
                    Object[] values = new Object[model.fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        Object value = model.get(model.fields.get(i), row);
                        values[i] = value instanceof RealmList ? new Object[]{value, new ArrayList<>((RealmList<?>) value)} : value;
                    }
                    savedFields.put(row, values);
                }
            }
        }
    }

    /** Links an unmanaged object that was set on (or added to a list of) a stored object into the store, as Realm does. */
    void commit() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        synchronized (this) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (List<Object> table : new ArrayList<>(tables.values())) {
                for (Object row : new ArrayList<>(table)) {
                    Model model = model(row.getClass());
                    for (Field field : model.links) {
                        Object value = model.get(field, row);
                        if (value instanceof RealmModel && !isManaged(value)) {
                            model.set(field, row, copyIn(value, true, done));
                        } else if (value instanceof RealmList) {
                            RealmList<Object> list = (RealmList<Object>) value;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof RealmModel && !isManaged(list.get(i))) {
                                    list.set(i, copyIn(list.get(i), true, done));
                                }
                            }
                        }
                    }
                }
            }
            savedTables = null;
            savedFields = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        synchronized (this) {
            for (List<Object> table : tables.values()) {
                for (Object row : table) {
                    // Every row is unregistered here, including rows created during the
                    // transaction, and only the rows saved at begin are registered again. An
                    // object created in a cancelled transaction therefore reads as unmanaged and
                    // valid in this stub, unlike Realm, where it becomes invalid.
                    MANAGED.remove(row);
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> saved : savedFields.entrySet()) {
                Object row = saved.getKey();
                Model model = model(row.getClass());
                for (int i = 0; i < model.fields.size(); i++) {
                    Object value = saved.getValue()[i];
                    if (value instanceof Object[]) {
                        RealmList<Object> list = (RealmList<Object>) ((Object[]) value)[0];
                        list.clear();
                        list.addAll((List<?>) ((Object[]) value)[1]);
                        value = list;
                    }
                    model.set(model.fields.get(i), row, value);
                }
                MANAGED.put(row, this);
            }
            savedTables = null;
            savedFields = null;
        }
        writeLock.unlock();
    }

    // ---- rows ----

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** Adds a row; like a managed Realm object, it never holds a null list. */
    private void add(Object row) {
        Model model = model(row.getClass());
        for (Field field : model.links) {
            if (field.getType() == RealmList.class && model.get(field, row) == null) {
                model.set(field, row, new RealmList<>());
            }
        }
        tables.computeIfAbsent(row.getClass(), c -> new ArrayList<>()).add(row);
        MANAGED.put(row, this);
    }

    private Object findByKey(Class<?> clazz, Field primaryKey, Object key) {
        List<Object> table = tables.get(clazz);
        if (table != null) {
            for (Object row : table) {
                if (Objects.equals(model(clazz).get(primaryKey, row), key)) {
                    return row;
                }
            }
        }
        return null;
    }

    synchronized Object create(Class<?> clazz) {
        checkInTransaction();
        if (model(clazz).primaryKey != null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        Object row = model(clazz).newInstance();
        add(row);
        return row;
    }

    /** Copies the graph of object in; an object with a primary key already stored is updated in place (or refused). */
    synchronized Object copyIn(Object object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (isManaged(object)) {
            if (!isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied to Realm.");
            }
            return object;
        }
        Object target = done.get(object);
        if (target != null) {
            return target;
        }
        Model model = model(object.getClass());
        if (model.primaryKey != null) {
            Object key = model.get(model.primaryKey, object);
            target = findByKey(object.getClass(), model.primaryKey, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        if (target == null) {
            target = model.newInstance();
            add(target);
        }
        done.put(object, target);
        for (Field field : model.fields) {
            Object value = model.get(field, object);
            if (value == null && field.getType() == RealmList.class) {
                value = new RealmList<>();
            } else if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copyIn(element, update, done) : element);
                }
                value = list;
            }
            model.set(field, target, value);
        }
        return target;
    }

    /** A detached deep copy; @Ignore fields keep what the constructor gave them. */
    static Object copyOut(Object object, Map<Object, Object> done) {
        if (!isManaged(object) || !isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return detach(object, done);
    }

    private static Object detach(Object object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        Model model = model(object.getClass());
        copy = model.newInstance();
        done.put(object, copy);
        for (Field field : model.fields) {
            Object value = model.get(field, object);
            if (value == null && field.getType() == RealmList.class) {
                value = new RealmList<>();
            } else if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? detach(element, done) : element);
                }
                value = list;
            }
            model.set(field, copy, value);
        }
        return copy;
    }

    /** Deletes the rows; links to them become null and list entries holding them disappear, as in Realm. */
    synchronized void delete(Collection<?> rows) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object row : rows) {
            if (MANAGED.get(row) == this) {
                gone.add(row);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (Object row : gone) {
            MANAGED.put(row, null);
        }
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                Model model = model(row.getClass());
                for (Field field : model.links) {
                    Object value = model.get(field, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (gone.contains(value)) {
                        model.set(field, row, null);
                    }
                }
            }
        }
    }

    synchronized void deleteAll() {
        List<Object> all = new ArrayList<>();
        for (List<Object> table : tables.values()) {
            all.addAll(table);
        }
        delete(all);
    }

    /** One JSON object: upsert by primary key, setting only the fields the object names. */
    synchronized void createOrUpdate(Class<?> clazz, JSONObject json) throws JSONException {
        checkInTransaction();
        Model model = model(clazz);
        if (model.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        if (!json.has(model.primaryKey.getName())) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + model.primaryKey.getName() + "'.");
        }
        Object key = jsonValue(json, model.primaryKey);
        Object row = findByKey(clazz, model.primaryKey, key);
        if (row == null) {
            row = model.newInstance();
            add(row);
        }
        for (Field field : model.fields) {
            if (json.has(field.getName())) {
                model.set(field, row, jsonValue(json, field));
            }
        }
    }

    private static Object jsonValue(JSONObject json, Field field) throws JSONException {
        String name = field.getName();
        Class<?> type = field.getType();
        if (json.isNull(name)) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        if (type == String.class) return json.getString(name);
        if (type == int.class || type == Integer.class) return json.getInt(name);
        if (type == long.class || type == Long.class) return json.getLong(name);
        if (type == short.class || type == Short.class) return (short) json.getInt(name);
        if (type == byte.class || type == Byte.class) return (byte) json.getInt(name);
        if (type == double.class || type == Double.class) return json.getDouble(name);
        if (type == float.class || type == Float.class) return (float) json.getDouble(name);
        if (type == boolean.class || type == Boolean.class) return json.getBoolean(name);
        // Only strings, numbers and booleans are read. A field holding a date, binary data, a
        // linked object or a list throws here, unlike Realm, whose JSON import fills those fields
        // as well.
        throw new IllegalArgumentException("Field '" + name + "' of type " + type.getSimpleName() + " cannot be read from JSON here.");
    }

    // ---- model classes by reflection ----

    static Model model(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, Model::new);
    }

    /** Persisted fields of a model class: non-static, non-transient, non-@Ignore, walked up to RealmObject. */
    static final class Model {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        Field primaryKey;

        Model(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (RealmModel.class.isAssignableFrom(field.getType()) || field.getType() == RealmList.class) {
                        links.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
        }

        Field field(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        /** The model class a field links to (element type for a list), or null for a value field. */
        static Class<?> linkedType(Field field) {
            Type type = field.getType();
            if (field.getType() == RealmList.class && field.getGenericType() instanceof ParameterizedType) {
                type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            }
            return type instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) type) ? (Class<?>) type : null;
        }

        /** The value type a field holds (element type for a list of values). */
        static Class<?> valueType(Field field) {
            if (field.getType() == RealmList.class && field.getGenericType() instanceof ParameterizedType) {
                Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                return type instanceof Class ? (Class<?>) type : Object.class;
            }
            return field.getType();
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new io.realm.exceptions.RealmException("Could not create an instance of " + clazz.getName(), e);
            }
        }

        Object get(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object row, Object value) {
            try {
                field.set(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
