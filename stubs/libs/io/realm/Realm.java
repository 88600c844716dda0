/*
 * Replaces io.realm.Realm of Realm Java (served, but it cannot run on a JVM: it needs its Android-only
 * native library and its Gradle bytecode plugin). A local object store of RealmObjects, kept as a JSON
 * file in the app's private storage (files/default.realm), so that its objects survive a restart.
 * Every Realm of the process shares the stored objects; commitTransaction() writes them to the file.
 */
package io.realm;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final String FILE_NAME = "default.realm";
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /** The Realm of the app's files/default.realm (read again if the file was changed from outside). */
    public static synchronized Realm getDefaultInstance() {
        File file = new File(applicationContext().getFilesDir(), FILE_NAME);
        Store store = STORES.get(file.getAbsolutePath());
        if (store == null || store.stamp != file.lastModified()) {
            store = new Store(file);
            STORES.put(file.getAbsolutePath(), store);
        }
        return new Realm(store);
    }

    /** Realm's own init(Context) is not called by the app: the application is asked for. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the Realm in", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        // This only counts the transaction, whereas Realm's beginTransaction waits until any other
        // thread's write transaction on the same file ends, so here two threads' transactions can
        // overlap.
        store.transactions++;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.transactions--;
        store.write();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Stores a copy of the object, or copies its fields onto the stored object with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyOrUpdate(object));
        }
        return stored;
    }

    /** The objects of one file: class name -> objects, in the order they were stored. */
    static final class Store {

        private final File file;
        private final Map<String, List<RealmObject>> objects = new LinkedHashMap<>();
        long stamp;
        int transactions;

        Store(File file) {
            this.file = file;
            if (file.exists()) {
                read();
            }
            stamp = file.lastModified();
        }

        void checkInTransaction() {
            if (transactions == 0) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
            List<RealmObject> stored = objects.get(clazz.getName());
            // The query sees a copy of the list taken at this moment, so objects added or deleted
            // afterwards never appear in RealmResults built from it, unlike Realm's results, which
            // follow later changes.
            return stored == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) stored);
        }

        void remove(RealmObject object) {
            List<RealmObject> stored = objects.get(object.getClass().getName());
            if (stored != null) {
                stored.remove(object);
            }
            object.store = null;
        }

        @SuppressWarnings("unchecked")
        <E extends RealmObject> E copyOrUpdate(E object) {
            if (object.store == this) {
                return object;
            }
            Field key = primaryKey(object.getClass());
            Object keyValue = valueOf(object, key.getName());
            E target = null;
            for (E candidate : objectsOf((Class<E>) object.getClass())) {
                Object candidateKey = valueOf(candidate, key.getName());
                if (keyValue == null ? candidateKey == null : keyValue.equals(candidateKey)) {
                    target = candidate;
                }
            }
            if (target == null) {
                target = (E) newInstance(object.getClass());
                add(target);
            }
            for (Field field : fields(object.getClass())) {
                try {
                    // Field values are copied as references, so a linked object or list stays
                    // shared with the argument, whereas Realm also copies linked RealmObjects into
                    // the store.
                    field.set(target, field.get(object));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return target;
        }

        private void add(RealmObject object) {
            List<RealmObject> stored = objects.get(object.getClass().getName());
            if (stored == null) {
                stored = new ArrayList<>();
                objects.put(object.getClass().getName(), stored);
            }
            stored.add(object);
            object.store = this;
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }

        /** The stored fields: those the subclasses of RealmObject declare (not static, not transient). */
        private static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> type = clazz; type != RealmObject.class && type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        static Object valueOf(RealmObject object, String fieldName) {
            for (Field field : fields(object.getClass())) {
                if (field.getName().equals(fieldName)) {
                    try {
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getName());
        }

        private static RealmObject newInstance(Class<?> clazz) {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A RealmObject needs a constructor without arguments: " + clazz.getName(), e);
            }
        }

        private void read() {
            try {
                JSONObject all = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (String className : all.keySet()) {
                    Class<?> clazz = Class.forName(className, true, Realm.class.getClassLoader());
                    JSONArray rows = all.getJSONArray(className);
                    for (int i = 0; i < rows.size(); i++) {
                        RealmObject object = newInstance(clazz);
                        JSONObject row = rows.getJSONObject(i);
                        for (Field field : fields(clazz)) {
                            field.set(object, TypeUtils.cast(row.get(field.getName()), field.getGenericType(), ParserConfig.getGlobalInstance()));
                        }
                        add(object);
                    }
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the Realm " + file, e);
            }
        }

        void write() {
            JSONObject all = new JSONObject(true);
            try {
                for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (RealmObject object : entry.getValue()) {
                        JSONObject row = new JSONObject(true);
                        for (Field field : fields(object.getClass())) {
                            row.put(field.getName(), field.get(object));
                        }
                        rows.add(row);
                    }
                    all.put(entry.getKey(), rows);
                }
                File temporary = new File(file.getPath() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(temporary)) {
                    out.write(all.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
                if (!temporary.renameTo(file)) {
                    throw new IOException("Cannot replace " + file);
                }
            } catch (IOException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot write the Realm " + file, e);
            }
            stamp = file.lastModified();
        }
    }
}
