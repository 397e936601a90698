package java9.util.stream;

import java9.util.function.Function;

/**
 * Stateless; returns a boxed Long computed by Collectors.u from the array.
 */
public final class LongArrayFunction implements Function<long[], Long> {

    @Override
    public final Long apply(long[] longs) {
        return Collectors.u(longs);
    }
}
