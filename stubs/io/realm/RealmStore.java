// Stand-in for what Realm keeps per realm file: the objects of each class, the file itself (in a plain
// format of the stand-in's own), the write lock and the open instances.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /** The open files by path; a file's store goes when its last instance closes. */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final File file;
    final List<Realm> instances = new ArrayList<>();
    /**
     * Every instance of a file shares these same objects, so a change made inside a transaction is
     * seen at once by other instances and threads, even before the commit; Realm gives each
     * instance its own version until it refreshes.
     */
    private Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    /** The tables as they were when the write transaction began, for a roll-back. */
    private Map<Class<?>, List<RealmModel>> before;
    private final ReentrantLock writeLock = new ReentrantLock();

    private RealmStore(File file) {
        this.file = file;
    }

    static Realm open(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Any configuration with the same path shares this store; Realm throws when an open
            // file is opened again with a different configuration.
            RealmStore store = STORES.get(configuration.getPath());
            boolean first = store == null;
            if (first) {
                store = new RealmStore(new File(configuration.getPath()));
            }
            Realm realm = new Realm(configuration, store);
            if (first) {
                store.load(realm);
                STORES.put(configuration.getPath(), store);
            }
            store.instances.add(realm);
            return realm;
        }
    }

    static void close(Realm realm) {
        synchronized (STORES) {
            RealmStore store = realm.store;
            store.instances.remove(realm);
            if (store.instances.isEmpty()) {
                STORES.remove(realm.configuration.getPath());
            }
        }
    }

    static int instanceCount(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            return store == null ? 0 : store.instances.size();
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            if (STORES.containsKey(configuration.getPath())) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
            File file = new File(configuration.getPath());
            return !file.exists() || file.delete();
        }
    }

    boolean isOpen() {
        synchronized (STORES) {
            return !instances.isEmpty();
        }
    }

    synchronized List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized void add(Class<?> clazz, RealmModel object) {
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
    }

    synchronized int indexOf(RealmModel object) {
        List<RealmModel> rows = tables.getOrDefault(Proxies.modelClass(object), Collections.emptyList());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) return i;
        }
        return -1;
    }

    synchronized void remove(RealmModel object) {
        int index = indexOf(object);
        if (index >= 0) tables.get(Proxies.modelClass(object)).remove(index);
    }

    synchronized void clear() {
        tables.clear();
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        writeLock.lock();
        synchronized (this) {
            // Only the lists of rows are copied, not the objects, so cancel brings back deleted
            // rows and drops created ones but leaves field values changed in the transaction as
            // they are, whereas Realm rolls those back too.
            before = copy(tables);
        }
    }

    /** Writes the file, ends the transaction, then tells every open instance. */
    void commit() {
        try {
            synchronized (this) {
                save();
            }
        } finally {
            before = null;
            writeLock.unlock();
        }
        List<Realm> open;
        synchronized (STORES) {
            open = new ArrayList<>(instances);
        }
        for (Realm realm : open) {
            realm.notifyChanged();
        }
    }

    void cancel() {
        synchronized (this) {
            tables = before;
        }
        before = null;
        writeLock.unlock();
    }

    private static Map<Class<?>, List<RealmModel>> copy(Map<Class<?>, List<RealmModel>> tables) {
        Map<Class<?>, List<RealmModel>> copy = new LinkedHashMap<>();
        tables.forEach((clazz, rows) -> copy.put(clazz, new ArrayList<>(rows)));
        return copy;
    }

    // The file: the number of classes; each class's name and row count; then every row's fields in
    // ColumnInfo order, each a tag and its value. Links are numbers of rows counted across all classes.

    private void save() {
        Map<Object, Integer> numbers = new IdentityHashMap<>();
        for (List<RealmModel> rows : tables.values()) {
            for (RealmModel row : rows) numbers.put(row, numbers.size());
        }
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(tables.size());
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                out.writeUTF(table.getKey().getName());
                out.writeInt(table.getValue().size());
            }
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                for (RealmModel row : table.getValue()) {
                    for (Field field : ColumnInfo.fields(table.getKey())) {
                        write(out, Proxies.get(field, row), numbers);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }

    private static void write(DataOutputStream out, Object value, Map<Object, Integer> numbers) throws IOException {
        if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte('S');
            out.writeInt(bytes.length);
            out.write(bytes);
        } else if (value instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) value);
        } else if (value instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Date) {
            out.writeByte('D');
            out.writeLong(((Date) value).getTime());
        } else if (value instanceof RealmList) {
            // Rows deleted since they were listed are left out
            List<Integer> links = new ArrayList<>();
            for (Object element : (RealmList<?>) value) {
                if (numbers.containsKey(element)) links.add(numbers.get(element));
            }
            out.writeByte('L');
            out.writeInt(links.size());
            for (int link : links) out.writeInt(link);
        } else if (value != null && numbers.containsKey(value)) {
            out.writeByte('O');
            out.writeInt(numbers.get(value));
        } else if (value == null || value instanceof RealmModel) {
            out.writeByte('N');
        } else {
            // Only strings, Integer, Boolean, Date, links and lists of links can be written; a
            // field of another type, such as long, double or byte[], makes the commit throw here,
            // though Realm stores those.
            throw new IllegalArgumentException("The stand-in cannot store " + value.getClass());
        }
    }

    private void load(Realm realm) {
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            List<RealmModel> all = new ArrayList<>();
            int classes = in.readInt();
            for (int i = 0; i < classes; i++) {
                @SuppressWarnings("unchecked")
                Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) Class.forName(in.readUTF(), true, RealmStore.class.getClassLoader());
                int count = in.readInt();
                List<RealmModel> rows = new ArrayList<>(count);
                for (int j = 0; j < count; j++) rows.add(Proxies.newProxy(realm, clazz, false));
                tables.put(clazz, rows);
                all.addAll(rows);
            }
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                for (RealmModel row : table.getValue()) {
                    for (Field field : ColumnInfo.fields(table.getKey())) {
                        Proxies.set(field, row, read(in, all));
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    private static Object read(DataInputStream in, List<RealmModel> all) throws IOException {
        switch (in.readByte()) {
            case 'S':
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            case 'I':
                return in.readInt();
            case 'Z':
                return in.readBoolean();
            case 'D':
                return new Date(in.readLong());
            case 'L':
                RealmList<RealmModel> list = new RealmList<>();
                for (int n = in.readInt(); n > 0; n--) list.add(all.get(in.readInt()));
                return list;
            case 'O':
                return all.get(in.readInt());
            default:
                return null;
        }
    }
}
