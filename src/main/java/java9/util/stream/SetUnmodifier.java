package java9.util.stream;

import java.util.Set;

import java9.util.function.Function;

/**
 * Stateless finisher; the input set goes straight to Collectors.w0.
 */
public final class SetUnmodifier<T> implements Function<Set<T>, Set<T>> {
    
    @Override
    public final Set<T> apply(Set<T> x) {
        return Collectors.w0(x);
    }
    
}
