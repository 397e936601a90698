package java9.util.stream;

import java.util.Map;

import java9.util.Maps;
import java9.util.function.BinaryOperator;

/**
 * Combiner for maps of type M; the value merger is fixed at construction.
 */
public final class MapMerger<K, V, M extends Map<K, V>> implements BinaryOperator<M> {
    public final BinaryOperator<V> merger;

    public MapMerger(BinaryOperator<V> merger) {
        this.merger = merger;
    }

    @Override
    public final M apply(M m1, M m2) {
        // Each entry of m2 is merged into m1 with the value merger.
        for (Map.Entry<K, V> e : m2.entrySet()) Maps.merge(m1, e.getKey(), e.getValue(), merger); return m1;
    }

}
