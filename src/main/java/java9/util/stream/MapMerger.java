package java9.util.stream;

import java.util.Map;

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
        // Both maps go to Collectors.f0 in order, m1 first.
        return Collectors.f0(merger, m1, m2);
    }

}
