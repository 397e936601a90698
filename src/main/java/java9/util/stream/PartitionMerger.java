package java9.util.stream;

import java9.util.function.BinaryOperator;

/**
 * Combiner for partitions; the merger for downstream containers D is fixed at construction.
 */
public final class PartitionMerger<T, A, D> implements BinaryOperator<Collectors.Partition<D>> {
    public final BinaryOperator<D> merger;

    public PartitionMerger(BinaryOperator<D> merger) {
        this.merger = merger;
    }

    @Override
    public final Collectors.Partition<D> apply(Collectors.Partition<D> left, Collectors.Partition<D> right) {
        return Collectors.L(merger, left, right);
    }

}
