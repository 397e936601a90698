/*
 * Provider for RiskManagementViewModel. It keeps providers for the loader, the tracker and the
 * context, and on each get it pulls one value from each, casts them and constructs a view model.
 * newInstance builds one from plain arguments without providers.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import dagger.internal.Provider;
import app.headers.Tracker;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;

public final class RiskManagementViewModel_Factory implements Provider {

    private final Provider safetyInformationLoaderProvider;

    private final Provider analyticsProvider;

    private final Provider contextProvider;

    private RiskManagementViewModel_Factory(Provider safetyInformationLoaderProvider, Provider analyticsProvider, Provider contextProvider) {
        this.safetyInformationLoaderProvider = safetyInformationLoaderProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static RiskManagementViewModel_Factory create(Provider safetyInformationLoaderProvider, Provider analyticsProvider, Provider contextProvider) {
        return new RiskManagementViewModel_Factory(safetyInformationLoaderProvider, analyticsProvider, contextProvider);
    }

    public static RiskManagementViewModel newInstance(SafetyInformationLoader safetyInformationLoader, Tracker analytics, Context context) {
        return new RiskManagementViewModel(safetyInformationLoader, analytics, context);
    }

    @Override
    public RiskManagementViewModel get() {
        return newInstance(
                (SafetyInformationLoader) safetyInformationLoaderProvider.get(),
                (Tracker) analyticsProvider.get(),
                (Context) contextProvider.get()
        );
    }
}
