/*
 * Predicate that keeps a ProductTargetAudience when RiskManagementViewModel.containsAudience
 * accepts it against the list given at construction; any other element type fails the cast.
 */
package fi.galrevel.pf.ui.safetynotices;

import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;

import java.util.List;

import java9.util.function.Predicate;

public final class AudienceListFilter implements Predicate {
    public final List audiences;

    public AudienceListFilter(List audiences) {
        this.audiences = audiences;
    }

    public final boolean test(Object obj) {
        return RiskManagementViewModel.containsAudience(audiences, (ProductTargetAudience) obj);
    }
}
