// Stand-in for io.realm.Realm (Realm Java), whose native library loads only on Android: an open
// instance of a realm file, whose objects are shared with the file's other instances (RealmStore).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.internal.RealmObjectProxy;

public class Realm extends BaseRealm implements Closeable {
    /** The default directory, from Realm.init. */
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmSchema schema;
    /** The opening thread's looper, where change listeners are told; null on a thread without one. */
    private final Handler handler;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        schema = new RealmSchema(configuration);
        handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        // Only the default directory is recorded; Realm.init also sets a default configuration, so
        // here getDefaultInstance keeps throwing until setDefaultConfiguration is called.
        filesDir = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Every call opens a new instance that must be closed on its own; Realm hands repeated
        // calls on one thread the same instance and counts references, so there close ends it only
        // on the last call.
        return RealmStore.open(configuration);
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Deletes the realm's file; refused while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return RealmStore.instanceCount(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isClosed() {
        return closed;
    }

    /** A write transaction still open is rolled back. */
    @Override
    public void close() {
        if (closed) return;
        if (store.inTransaction()) store.cancel();
        closed = true;
        RealmStore.close(this);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    /** Runs the transaction and commits it; on an error rolls it back and throws the error on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) store.cancel();
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return configuration.mediator.copyOrUpdate(this, object, false, new IdentityHashMap<>(), flags(flags));
    }

    /** One copy for all, so objects they share are stored once. */
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, false, flags);
    }

    /** As copyToRealm, but an object whose primary key is already stored updates that one. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, true, flags);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update, ImportFlag... flags) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(configuration.mediator.copyOrUpdate(this, object, update, cache, flags(flags)));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return configuration.mediator.createDetachedCopy(object, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        // No primary-key check is made: Realm refuses createObject(Class) for a class with a
        // primary key, while here the object is stored with whatever key its defaults leave.
        checkInTransaction();
        E object = Proxies.newProxy(this, clazz, true);
        store.add(clazz, object);
        return object;
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        // Allowed on a thread without a looper, where listeners then run on the committing thread;
        // Realm throws IllegalStateException on such a thread.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners on the opening thread: at once when that is this thread, else posted. */
    void notifyChanged() {
        Runnable tell = () -> {
            for (RealmChangeListener<Realm> listener : listeners) {
                if (!closed) listener.onChange(this);
            }
        };
        if (handler == null || handler.getLooper().isCurrentThread()) {
            tell.run();
        } else {
            handler.post(tell);
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        store.checkWrite();
    }

    private static Set<ImportFlag> flags(ImportFlag... flags) {
        Set<ImportFlag> set = EnumSet.noneOf(ImportFlag.class);
        for (ImportFlag flag : flags) set.add(flag);
        return set;
    }
}
