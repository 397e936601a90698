/*
 * Stream mapper that turns one groupingBy entry, an audience with its materials, into a
 * ProductTargetAudience through SupportMaterialStore.toTargetAudience, which sorts that entry's
 * list by title in place.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.Map;

import java9.util.function.Function;

public final class ProductTargetAudienceMapper implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return SupportMaterialStore.toTargetAudience((Map.Entry)o);
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
