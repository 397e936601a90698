/*
 * Adapts a LongConsumer to a long sink: each value given to accept goes straight to the consumer.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;

public final class LongConsumerSink implements Sink.OfLong {
    public final LongConsumer consumer;

    public LongConsumerSink(LongConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(long value) {
        consumer.accept(value);
    }
}
