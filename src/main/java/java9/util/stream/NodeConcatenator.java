/*
 * Joins two object nodes by wrapping them, a then b, in a concatenation node.
 */
package java9.util.stream;

import java9.util.function.BinaryOperator;

public final class NodeConcatenator<T> implements BinaryOperator<Node<T>> {
    @Override
    public final Node<T> apply(Node<T> a, Node<T> b) {
        return new Nodes.ConcNode<>(a, b);
    }

}
