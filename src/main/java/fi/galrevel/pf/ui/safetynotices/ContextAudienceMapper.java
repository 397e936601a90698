/*
 * Function that maps each ProductTargetAudience to the result of
 * RiskManagementViewModel.localizeAudience, using the Context given at construction; any other
 * input type fails the cast.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;

import java9.util.function.Function;

public final class ContextAudienceMapper implements Function {
    public final Context context;

    public ContextAudienceMapper(Context context) {
        this.context = context;
    }

    public final Object apply(Object obj) {
        return RiskManagementViewModel.localizeAudience(context, (ProductTargetAudience) obj);
    }
}
