/*
 * Stream predicate that keeps Language entries whose isUrl is true. getTitleLink uses it, so only
 * URL entries are candidates and the first one kept becomes the fallback.
 */
package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Predicate;

public final class UrlLanguageFilter implements Predicate {
    @Override
    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }
    
    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }
    
    @Override
    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }
    
    @Override
    public final boolean test(final Object o) {
        return ((Language) o).isUrl();
    }
}
