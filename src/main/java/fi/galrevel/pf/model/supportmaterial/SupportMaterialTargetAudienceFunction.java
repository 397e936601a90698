/*
 * Grouping key extractor that returns a material's target audience string. Materials with
 * identical audience values end up in one ProductTargetAudience.
 */
package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Function;

public final class SupportMaterialTargetAudienceFunction implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return ((SupportMaterial)o).getTargetAudience();
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
