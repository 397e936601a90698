/*
 * Adapts a sink to a LongConsumer; each long is forwarded unchanged to the sink's accept method.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;

public final class SinkLongConsumer implements LongConsumer {
    public final Sink sink;

    public SinkLongConsumer(Sink sink) {
        this.sink = sink;
    }

    @Override
    public final void accept(long t) {
        sink.accept(t);
    }
}
