/*
 * Accumulates stream elements into a concurrent map: each item yields a key and a value through
 * the two mappers, and ConcurrentMaps.merge stores them in the shared map, passing mergeFunction
 * along for keys that are already present.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;

import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

public final class ConcurrentMapAccumulator<T, K, V> implements BiConsumer<ConcurrentMap<K, V>, T> {
    public final Function<? super T, ? extends K> keyMapper;
    public final Function<? super T, ? extends V> valueMapper;
    /**
     * Passed to the merge on every item; both mappers also run on every item, key before value,
     * since Java evaluates arguments left to right.
     */
    public final BinaryOperator<V> mergeFunction;

    public ConcurrentMapAccumulator(
            Function<? super T, ? extends K> keyMapper,
            Function<? super T, ? extends V> valueMapper,
            BinaryOperator<V> mergeFunction) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.mergeFunction = mergeFunction;
    }

    @Override
    public final void accept(ConcurrentMap<K, V> m, T item) {
        // The mapped key and value are merged into the map with the merge function.
        ConcurrentMaps.merge(m, keyMapper.apply(item), valueMapper.apply(item), mergeFunction);
    }

}
