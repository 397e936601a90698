package java9.util.stream;

import java9.util.function.BinaryOperator;

/**
 * Stateless combiner; both boxes go to Collectors.N in order a, b.
 */
public final class OptionalBoxMerger<T> implements BinaryOperator<Collectors$1OptionalBox> {

    @Override
    public final Collectors$1OptionalBox apply(Collectors$1OptionalBox a, Collectors$1OptionalBox b) {
        return Collectors.N(a, b);
    }

}
