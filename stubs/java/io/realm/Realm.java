package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's database (realm-android-library needs its native engine, which cannot load
 * on this host). Each configuration name is one in-memory database of the process: a list of rows
 * per model class. Writes store copies of the given objects (replacing the row with the same
 * primary key), queries read the stored rows, and copyFromRealm hands out detached copies. Only the
 * members the app calls are here.
 */
public final class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> DATABASES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Interface of executeTransaction's block. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** Drops every row of the configuration's database. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (DATABASES) {
            return DATABASES.remove(configuration.getRealmFileName()) != null;
        }
    }

    List<Object> table(Class<?> clazz) {
        synchronized (DATABASES) {
            return DATABASES.computeIfAbsent(configuration.getRealmFileName(), k -> new HashMap<>())
                    .computeIfAbsent(clazz, k -> new ArrayList<>());
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // Writes land at once and stay if execute throws, which also leaves inTransaction true;
        // Realm cancels the transaction then.
        transaction.execute(this);
        commitTransaction();
    }

    public void close() {
    }

    public void delete(Class<? extends RealmModel> clazz) {
        List<Object> rows = table(clazz);
        synchronized (rows) {
            rows.clear();
        }
    }

    /** Stores a copy of the object; a row with the same primary key is replaced. */
    public void insertOrUpdate(RealmModel object) {
        // No transaction is required here, while Realm throws IllegalStateException on writes
        // outside one.
        List<Object> rows = table(object.getClass());
        Object copy = copy(object);
        if (copy instanceof RealmObject) {
            ((RealmObject) copy).attach(this);
        }
        Field key = primaryKey(object.getClass());
        synchronized (rows) {
            if (key != null) {
                Object id = read(object, key);
                for (int i = 0; i < rows.size(); i++) {
                    if (java.util.Objects.equals(read(rows.get(i), key), id)) {
                        rows.set(i, copy);
                        return;
                    }
                }
            }
            rows.add(copy);
        }
    }

    public void insert(Collection<? extends RealmModel> objects) {
        // A repeated primary key replaces the row here, while Realm's insert throws on it.
        for (RealmModel object : objects) {
            insertOrUpdate(object);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<Object> rows = table(clazz);
        List<E> snapshot;
        synchronized (rows) {
            snapshot = new ArrayList<>();
            for (Object row : rows) {
                snapshot.add(clazz.cast(row));
            }
        }
        return new RealmQuery<>(this, clazz, snapshot);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    void remove(Object row) {
        List<Object> rows = table(row.getClass());
        synchronized (rows) {
            rows.removeIf(r -> r == row);
        }
    }

    /** A shallow copy of the model's own fields (those of its classes below RealmObject). */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    // Field values are shared, so lists and linked objects stay the stored row's;
                    // Realm's copyFromRealm copies them too.
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
