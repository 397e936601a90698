/*
 * Predicate that holds only when an OptionalDouble has a value, so empty optionals fail the test.
 */
package java9.util.stream;

import java9.util.OptionalDouble;
import java9.util.function.Predicate;

public final class OptionalDoublePresentPredicate implements Predicate<OptionalDouble> {
    @Override
    public final boolean test(OptionalDouble optional) {
        return optional.isPresent();
    }
}
