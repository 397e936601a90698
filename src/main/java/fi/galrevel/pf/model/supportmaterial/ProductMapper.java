/*
 * Stream mapper that turns one groupingBy entry, a product text with its materials, into a Product
 * through SupportMaterialStore.toProduct, which groups those materials again by audience.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.Map;

import java9.util.function.Function;

public final class ProductMapper implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return SupportMaterialStore.toProduct((Map.Entry)o);
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
