package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.ToLongFunction;

/**
 * Returns nothing, so any effect of an element must land in ll itself.
 */
public final class LongArrayAccumulator<T> implements BiConsumer<long[], T> {
    public final ToLongFunction<? super T> mapper;

    public LongArrayAccumulator(ToLongFunction<? super T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(long[] ll, T e) {
        // The mapper turns each element into a long that is added to ll[0].
        ll[0] += mapper.applyAsLong(e);
    }

}
