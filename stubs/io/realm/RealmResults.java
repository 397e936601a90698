// Stand-in for io.realm.RealmResults (Realm Java): the rows a query found, in insertion order, found
// again after every commit while a Flowable is subscribed.
package io.realm;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.realm.internal.ColumnInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

/**
 * A plain mutable list: Realm's results throw UnsupportedOperationException on add, remove and
 * set, while here those change only this list, not the realm.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Supplier<List<E>> source;

    RealmResults(Realm realm, Supplier<List<E>> source) {
        super(source.get());
        this.realm = realm;
        this.source = source;
    }

    /** The stand-in finds synchronously, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<>(realm, () -> sorted(source.get(), fieldName));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> List<E> sorted(List<E> rows, String fieldName) {
        rows.sort(Comparator.comparing(row -> (Comparable) Proxies.get(ColumnInfo.field(Proxies.modelClass(row), fieldName), row),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return rows;
    }

    public boolean deleteAllFromRealm() {
        return RealmObject.deleteAll(this);
    }

    /** Emits these results now, then again, found anew, after each commit to the realm's file. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<Realm> listener = changed -> {
                List<E> rows = source.get();
                clear();
                addAll(rows);
                emitter.onNext(this);
            };
            emitter.onNext(this);
            realm.addChangeListener(listener);
            emitter.setCancellable(() -> realm.removeChangeListener(listener));
        }, BackpressureStrategy.LATEST);
    }
}
