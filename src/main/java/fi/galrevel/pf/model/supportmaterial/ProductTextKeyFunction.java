/*
 * Sort key extractor that returns a Product's text, so products are ordered by natural String
 * order, which is case sensitive: "Zeta" sorts before "alpha".
 */
package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Function;

public final class ProductTextKeyFunction implements Function
{
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }
    
    @Override
    public final Object apply(final Object o) {
        return ((Product)o).getProductText();
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
