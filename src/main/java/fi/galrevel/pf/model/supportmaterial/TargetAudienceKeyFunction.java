/*
 * Sort key extractor that returns an audience string, so audience groups follow natural String
 * order, for example DOCTOR, then NURSE, then PATIENT.
 */
package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Function;

public final class TargetAudienceKeyFunction implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return ((ProductTargetAudience)o).getTargetAudience();
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
