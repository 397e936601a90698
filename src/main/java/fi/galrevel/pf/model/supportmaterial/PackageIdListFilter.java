/*
 * Stream predicate that getSupportMaterialsForPackages uses to keep materials matching any of the
 * package ids it was given. Its test behaves exactly like PackageIdAnyFilter, because both store
 * helpers call hasPackageId.
 */
package fi.galrevel.pf.model.supportmaterial;

import java.util.List;

import java9.util.function.Predicate;

public final class PackageIdListFilter implements Predicate {
    public final List packageIds;

    public PackageIdListFilter(final List packageIds) {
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
        // The cast is unchecked, so every stream element must be a SupportMaterial.
        return SupportMaterialStore.matchesPackageIds(this.packageIds, (SupportMaterial)o);
    }
}
