package java9.util.stream;

import java.util.Set;

import java9.util.function.BinaryOperator;

/**
 * Stateless with no fields, so one instance can serve every merge.
 */
public final class SetMerger<E> implements BinaryOperator<Set<E>> {

    @Override
    public final Set<E> apply(Set<E> left,  Set<E> right) {
        // The smaller set is added into the larger one, which is returned.
        if (left.size() < right.size()) { right.addAll(left); return right; } left.addAll(right); return left;
    }

}
