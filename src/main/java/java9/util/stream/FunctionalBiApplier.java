package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Two-argument function whose inputs share type T. The finisher is applied to the second
 * input only.
 */
public final class FunctionalBiApplier<T, R> implements BiFunction<T, T, R> {
    public final Function<T, R> finisher;

    public FunctionalBiApplier(Function<T, R> finisher) {
        this.finisher = finisher;
    }

    @Override
    public final R apply(T t, T u) {
        return finisher.apply(u);
    }

}
