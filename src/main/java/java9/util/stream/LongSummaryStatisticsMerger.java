package java9.util.stream;

import java9.util.LongSummaryStatistics;
import java9.util.function.BinaryOperator;

/**
 * Stateless combiner of two statistics; both go to Collectors.O, left first.
 */
public final class LongSummaryStatisticsMerger implements BinaryOperator<LongSummaryStatistics> {

    @Override
    public final LongSummaryStatistics apply(LongSummaryStatistics l, LongSummaryStatistics r) {
        return Collectors.O(l, r);
    }

}
