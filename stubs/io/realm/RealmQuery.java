// Stand-in for io.realm.RealmQuery (Realm Java): conditions on fields or dotted paths through links and
// lists (a list matches when any element does), ANDed, with or() between groups.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /** A row matches when every condition of any one group holds. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        return condition(fieldName, list::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    /** SENSITIVE is the only Case the stand-in has. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        // The rows are found once; unlike Realm's live results they do not follow later commits
        // unless a Flowable from asFlowable is subscribed.
        return new RealmResults<>(realm, this::find);
    }

    /** Found at once, as the stand-in has no background finder. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> condition(String path, Predicate<Object> test) {
        String[] names = path.split("\\.");
        ColumnInfo.field(clazz, names[0]);
        groups.get(groups.size() - 1).add(row -> any(row, names, 0, test));
        return this;
    }

    private static boolean any(Object object, String[] names, int i, Predicate<Object> test) {
        if (i == names.length) return test.test(object);
        if (object == null) return false;
        Object value = Proxies.get(ColumnInfo.field(Proxies.modelClass(object), names[i]), object);
        if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (any(element, names, i + 1, test)) return true;
            }
            return false;
        }
        return any(value, names, i + 1, test);
    }

    @SuppressWarnings("unchecked")
    private List<E> find() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.store.rows(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(test -> test.test(row)))) rows.add((E) row);
        }
        return rows;
    }
}
