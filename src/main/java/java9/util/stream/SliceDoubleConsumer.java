package java9.util.stream;

import java9.util.function.DoubleConsumer;

/**
 * Stateless; every value goes to the static SliceSpliterator.OfDouble.a.
 */
public final class SliceDoubleConsumer implements DoubleConsumer {
    @Override
    public final void accept(double t) { StreamSpliterators.SliceSpliterator.OfDouble.a(t); }
}
