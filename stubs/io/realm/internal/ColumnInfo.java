// Stand-in for io.realm.internal.ColumnInfo (Realm Java): the stored fields of one model class.
package io.realm.internal;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reflects a class's Java fields, sorted by name, as its columns, whereas Realm's ColumnInfo maps
 * field names to column keys read from the native table.
 */
public abstract class ColumnInfo {
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    public final Class<?> clazz;
    public final Field[] fields;
    public final Field primaryKey;

    protected ColumnInfo(Class<?> clazz) {
        this.clazz = clazz;
        this.fields = fields(clazz);
        Field key = null;
        for (Field f : fields) {
            if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        }
        this.primaryKey = key;
    }

    /** The stored fields of a model class (not static, transient or @Ignore), by name. */
    public static Field[] fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            list.sort(Comparator.comparing(Field::getName));
            return list.toArray(new Field[0]);
        });
    }

    /** The stored field of that name; IllegalArgumentException when the class has none. */
    public static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field '" + name + "' in class '" + clazz.getSimpleName() + "'");
    }
}
