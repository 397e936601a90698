/*
 * Stream predicate that keeps a SupportMaterial when it shares at least one id with the package id
 * list it was given. SupportMaterialStore.hasSupportMaterials(List) uses it together with findAny.
 * The overridden and, negate and or simply defer to the interface defaults.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

import java9.util.function.Predicate;

public final class PackageIdAnyFilter implements Predicate {
    public final List packageIds;

    public PackageIdAnyFilter(final List packageIds) {
        this.packageIds = packageIds;
    }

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
        return SupportMaterialStore.matchesAnyPackageId(this.packageIds, (SupportMaterial)o);
    }
}
