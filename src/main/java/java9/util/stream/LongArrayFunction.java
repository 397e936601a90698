package java9.util.stream;

import java9.util.function.Function;

/**
 * Stateless; returns the first entry of the array as a boxed Long.
 */
public final class LongArrayFunction implements Function<long[], Long> {

    @Override
    public final Long apply(long[] longs) {
        return Long.valueOf(longs[0]);
    }
}
