package java9.util.stream;

import java9.util.LongSummaryStatistics;
import java9.util.function.BinaryOperator;

/**
 * Stateless combiner of two statistics; r is combined into l.
 */
public final class LongSummaryStatisticsMerger implements BinaryOperator<LongSummaryStatistics> {

    @Override
    public final LongSummaryStatistics apply(LongSummaryStatistics l, LongSummaryStatistics r) {
        l.combine(r); return l;
    }

}
