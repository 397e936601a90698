package java9.util.stream;

import java9.util.function.IntConsumer;

/**
 * Stateless; every value goes to the static SliceSpliterator.OfInt.a.
 */
public final class SliceIntConsumer implements IntConsumer {
    @Override
    public final void accept(int t) { StreamSpliterators.SliceSpliterator.OfInt.a(t); }
}
