package java9.util.stream;

import java9.util.function.Function;

/**
 * Stateless; maps a whole collector to a result by an identity cast.
 */
public final class CollectorImplFunction<T, A, R> implements Function<Collector<T, A, R>, R> {
    
    @Override
    public final R apply(Collector<T, A, R> collector) {
        return (R) collector;
    }
    
}
