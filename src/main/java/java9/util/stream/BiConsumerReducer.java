package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;

/**
 * Builds a combiner of U from a U-and-T accumulator. The accumulated result is u1.
 */
public final class BiConsumerReducer<T, U> implements BinaryOperator<U> {
    public final BiConsumer<U, T> accumulator;

    public BiConsumerReducer(BiConsumer<U, T> accumulator) {
        this.accumulator = accumulator;
    }

    @Override
    public final U apply(U u1, U u2) {
        accumulator.accept(u1, (T) u2); return u1;
    }

}
