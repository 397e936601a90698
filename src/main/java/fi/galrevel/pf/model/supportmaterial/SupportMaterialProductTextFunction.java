/*
 * Grouping key extractor that returns a material's product text. Materials with equal text,
 * including the empty default, end up under one Product.
 */
package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Function;

public final class SupportMaterialProductTextFunction implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return ((SupportMaterial)o).getProductText();
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
