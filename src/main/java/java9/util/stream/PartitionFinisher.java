package java9.util.stream;

import java9.util.function.Function;

/**
 * Finishes a partition using the downstream collector given at construction.
 */
public final class PartitionFinisher<T, A, R> implements Function<Collectors.Partition<A>, R> {
    public final Collector<T, A, R> collector;

    public PartitionFinisher(Collector<T, A, R> collector) {
        this.collector = collector;
    }

    @Override
    public final R apply(Collectors.Partition<A> par) {
        return Collectors.d0(collector, par);
    }

}
