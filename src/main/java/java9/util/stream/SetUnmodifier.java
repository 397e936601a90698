package java9.util.stream;

import java.util.Set;

import java9.util.Sets;
import java9.util.function.Function;

/**
 * Stateless finisher; returns an unmodifiable copy of the input set.
 */
public final class SetUnmodifier<T> implements Function<Set<T>, Set<T>> {
    
    @Override
    public final Set<T> apply(Set<T> x) {
        return (Set<T>) Sets.of(x.toArray());
    }
    
}
