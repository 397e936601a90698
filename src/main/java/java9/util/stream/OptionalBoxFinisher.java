package java9.util.stream;

import java9.util.function.Function;

/**
 * Stateless finisher that turns a box into T through Collectors.w.
 */
public final class OptionalBoxFinisher<T, U> implements Function<Collectors$1OptionalBox, T> {

    @Override
    public final T apply(Collectors$1OptionalBox x) {
        return Collectors.w(x);
    }

}
