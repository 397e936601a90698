package java9.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import java9.util.function.Consumer;

/**
 * Stores references to the caller's flag and map, so updates reach every other holder of them.
 */
public final class DistinctConsumer<T> implements Consumer<T> {
    public final AtomicBoolean seenFlag;
    public final ConcurrentMap<Object, Boolean> seenMap;

    public DistinctConsumer(AtomicBoolean seenFlag, ConcurrentMap<Object, Boolean> seenMap) {
        this.seenFlag = seenFlag;
        this.seenMap = seenMap;
    }

    @Override
    public final void accept(T t) {
        // A null element sets the flag; any other is recorded in the map.
        if (t == null) seenFlag.set(true); else seenMap.putIfAbsent(t, Boolean.TRUE);
    }

}
