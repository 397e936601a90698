package java9.util.stream;

import java9.util.function.BinaryOperator;

/**
 * Stateless combiner of two long arrays; r[0] is added into l.
 */
public final class LongArrayMerger implements BinaryOperator<long[]> {

    @Override
    public final long[] apply(long[] l, long[] r) {
        l[0] += r[0]; return l;
    }

}
