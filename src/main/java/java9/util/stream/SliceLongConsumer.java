package java9.util.stream;

import java9.util.function.LongConsumer;

/**
 * Stateless; every value goes to the static SliceSpliterator.OfLong.a.
 */
public final class SliceLongConsumer implements LongConsumer {
    @Override
    public final void accept(long t) { StreamSpliterators.SliceSpliterator.OfLong.a(t); }
}
