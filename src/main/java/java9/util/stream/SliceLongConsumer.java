package java9.util.stream;

import java9.util.function.LongConsumer;

/**
 * Stateless; every value is dropped.
 */
public final class SliceLongConsumer implements LongConsumer {
    @Override
    public final void accept(long t) { }
}
