/*
 * Joins two double nodes by wrapping them, left first, in a new concatenation node.
 */
package java9.util.stream;

import java9.util.function.BinaryOperator;

public final class DoubleNodeConcatenator implements BinaryOperator<Node.OfDouble> {
    @Override
    public final Node.OfDouble apply(Node.OfDouble left, Node.OfDouble right) {
        // Left comes first in the result, so argument order decides element order.
        return new Nodes.ConcNode.OfDouble(left, right);
    }
}
