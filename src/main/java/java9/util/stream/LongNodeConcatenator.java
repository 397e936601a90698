/*
 * Joins two long nodes by wrapping them, left first, in a new concatenation node.
 */
package java9.util.stream;

import java9.util.function.BinaryOperator;

public final class LongNodeConcatenator implements BinaryOperator<Node.OfLong> {
    @Override
    public final Node.OfLong apply(Node.OfLong left, Node.OfLong right) {
        return new Nodes.ConcNode.OfLong(left, right);
    }
}
