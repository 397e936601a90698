package fi.galrevel.pf.model.supportmaterial;

import java9.util.function.Predicate;

import oa.PredicateDefaults;

/**
 * Keeps Language entries whose isUrl() is true; any other element type fails the unchecked cast.
 */
public final class UrlLanguageFilter implements Predicate {
    @Override
    public Predicate and(final Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }
    
    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }
    
    @Override
    public Predicate or(final Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
    
    @Override
    public final boolean test(final Object o) {
        return ((Language) o).isUrl();
    }
}
