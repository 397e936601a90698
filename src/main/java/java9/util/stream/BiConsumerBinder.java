package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.Consumer;

/**
 * Binds value as the fixed left input; each r is passed with it to the accumulator.
 */
public final class BiConsumerBinder<L, R> implements Consumer<R> {

    public final BiConsumer<L, R> accumulator;
    public final L value;

    public BiConsumerBinder(BiConsumer<L, R> accumulator, L value) {
        this.accumulator = accumulator;
        this.value = value;
    }

    @Override
    public final void accept(R r) {
        accumulator.accept(value, r);
    }

}
