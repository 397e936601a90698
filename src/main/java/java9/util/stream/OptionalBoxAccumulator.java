package java9.util.stream;

import java9.util.function.BiConsumer;

public final class OptionalBoxAccumulator<T, U> implements BiConsumer<Collectors$1OptionalBox, T> {

    @Override
    public final void accept(Collectors$1OptionalBox a, T t) {
        // Each element goes straight to the box's own accept.
        a.accept(t);
    }

}
