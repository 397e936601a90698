package java9.util.stream;

import java9.util.function.IntConsumer;

/**
 * Stateless; every value is dropped.
 */
public final class SliceIntConsumer implements IntConsumer {
    @Override
    public final void accept(int t) { }
}
