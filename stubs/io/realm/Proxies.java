// Stand-in for the bodies of Realm's generated proxies: the copy, detach, create and insert work that
// every proxy's statics hand on to, done by reflection over the model's stored fields.
package io.realm;

import com.google.gson.Gson;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Proxies {
    private Proxies() {
    }

    /** The model class of a managed or unmanaged object. */
    static Class<?> modelClass(Object object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new managed object made by the realm's mediator, its lists empty as a managed object's are. */
    static <E extends RealmModel> E newProxy(Realm realm, Class<E> clazz, boolean acceptDefaultValue) {
        E object = realm.configuration.mediator.newInstance(clazz, realm, null, realm.getSchema().getColumnInfo(clazz),
                acceptDefaultValue, Collections.emptyList());
        for (Field field : ColumnInfo.fields(clazz)) {
            if (field.getType() == RealmList.class) set(field, object, new RealmList<>());
        }
        return object;
    }

    /**
     * Copies an unmanaged object and all it links to into the realm; an object with a primary key
     * already stored is updated when update is set, else refused.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copy(Realm realm, ColumnInfo info, E object, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        realm.checkInTransaction();
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realm$realm().store == realm.store) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        E target = null;
        if (info.primaryKey != null) {
            Object key = get(info.primaryKey, object);
            for (RealmModel row : realm.store.rows(info.clazz)) {
                if (Objects.equals(key, get(info.primaryKey, row))) target = (E) row;
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        if (target == null) {
            target = newProxy(realm, (Class<E>) info.clazz, false);
            realm.store.add(info.clazz, target);
        }
        cache.put(object, (RealmObjectProxy) target);
        for (Field field : info.fields) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = realm.configuration.mediator.copyOrUpdate(realm, (RealmModel) value, update, cache, flags);
            } else if (field.getType() == RealmList.class) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(realm.configuration.mediator.copyOrUpdate(realm, (RealmModel) element, update, cache, flags));
                    }
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    /** An unmanaged copy of a managed object, following links up to maxDepth. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object).object;
        }
        try {
            Class<?> clazz = modelClass(object);
            E copy = (E) clazz.getDeclaredConstructor().newInstance();
            cache.put(object, new RealmObjectProxy.CacheData<>(depth, copy));
            for (Field field : ColumnInfo.fields(clazz)) {
                Object value = get(field, object);
                if (value instanceof RealmModel) {
                    value = detach((RealmModel) value, depth + 1, maxDepth, cache);
                } else if (value instanceof RealmList && depth < maxDepth) {
                    RealmList<RealmModel> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(detach((RealmModel) element, depth + 1, maxDepth, cache));
                    }
                    value = list;
                } else if (value instanceof RealmList) {
                    value = null;
                }
                set(field, copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E extends RealmModel> E json(Realm realm, Class<E> clazz, String json, boolean update) {
        return realm.configuration.mediator.copyOrUpdate(realm, new Gson().fromJson(json, clazz), update,
                new IdentityHashMap<>(), EnumSet.noneOf(ImportFlag.class));
    }

    static UnsupportedOperationException noStream() {
        // Realm also reads JSON from an InputStream; here every stream variant throws this
        // instead.
        return new UnsupportedOperationException("The stand-in reads JSON objects, not streams");
    }

    /** Copies the object in; its row number in its class is the result. */
    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        // The cache argument is ignored and each object gets a fresh identity map, so an unmanaged
        // object reachable from two objects inserted in one call is stored twice unless its
        // primary key matches, whereas Realm's bulk insert shares one cache across the call.
        RealmModel managed = realm.configuration.mediator.copyOrUpdate(realm, object, update, new IdentityHashMap<>(),
                EnumSet.noneOf(ImportFlag.class));
        return realm.store.indexOf(managed);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache, boolean update) {
        while (objects.hasNext()) insert(realm, objects.next(), cache, update);
    }
}
