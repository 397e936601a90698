package java9.util.stream;

import java.util.Set;

import java9.util.function.BinaryOperator;

/**
 * Stateless with no fields, so one instance can serve every merge.
 */
public final class SetMerger<E> implements BinaryOperator<Set<E>> {

    @Override
    public final Set<E> apply(Set<E> left,  Set<E> right) {
        // Both sets go to Collectors.r in order, left first.
        return Collectors.r(left, right);
    }

}
