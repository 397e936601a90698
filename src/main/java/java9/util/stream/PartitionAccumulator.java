package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.Predicate;

/**
 * Per-element step for partitioning. The predicate and downstream accumulator are fixed at
 * construction, and the Partition result is passed in on each call.
 */
public final class PartitionAccumulator<T, A> implements BiConsumer<Collectors.Partition<A>, T> {
    public final BiConsumer<A, T> accumulator;
    public final Predicate<? super T> predicate;

    public PartitionAccumulator(
            BiConsumer<A, T> accumulator,
            Predicate<? super T> predicate) {
        this.accumulator = accumulator;
        this.predicate = predicate;
    }

    @Override
    public final void accept(Collectors.Partition<A> result, T t) {
        // The element goes to Collectors.i together with both fixed functions.
        Collectors.i(accumulator, predicate, result, t);
    }

}
