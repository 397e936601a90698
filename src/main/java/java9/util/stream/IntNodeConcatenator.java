/*
 * Joins two int nodes by wrapping them, left first, in a new concatenation node.
 */
package java9.util.stream;

import java9.util.function.BinaryOperator;

public final class IntNodeConcatenator implements BinaryOperator<Node.OfInt> {
    @Override
    public final Node.OfInt apply(Node.OfInt left, Node.OfInt right) {
        return new Nodes.ConcNode.OfInt(left, right);
    }
}
