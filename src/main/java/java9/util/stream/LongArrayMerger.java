package java9.util.stream;

import java9.util.function.BinaryOperator;

/**
 * Stateless combiner of two long arrays via Collectors.G, left first.
 */
public final class LongArrayMerger implements BinaryOperator<long[]> {

    @Override
    public final long[] apply(long[] l, long[] r) {
        return Collectors.G(l, r);
    }

}
