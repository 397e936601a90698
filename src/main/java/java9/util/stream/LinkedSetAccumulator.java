/*
 * Adds each element to a linked hash set, which drops duplicates and keeps first-insertion order.
 */
package java9.util.stream;

import java.util.LinkedHashSet;

import java9.util.function.BiConsumer;

public final class LinkedSetAccumulator<T> implements BiConsumer<LinkedHashSet<T>, T> {

    @Override
    public final void accept(LinkedHashSet<T> ts, T t) {
        ts.add(t);
    }

}
