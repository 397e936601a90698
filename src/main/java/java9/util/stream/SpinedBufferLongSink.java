/*
 * Long sink that hands each value it receives to the spined buffer's accept method, storing it
 * there.
 */
package java9.util.stream;

public final class SpinedBufferLongSink implements Sink.OfLong {
    public final SpinedBuffer.OfLong buffer;

    public SpinedBufferLongSink(SpinedBuffer.OfLong buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void accept(long value) {
        buffer.accept(value);
    }
}
