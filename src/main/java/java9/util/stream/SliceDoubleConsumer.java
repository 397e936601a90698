package java9.util.stream;

import java9.util.function.DoubleConsumer;

/**
 * Stateless; every value is dropped.
 */
public final class SliceDoubleConsumer implements DoubleConsumer {
    @Override
    public final void accept(double t) { }
}
