package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import provider.DependencyProvider;
import app.headers.Tracker;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;

/**
 * Builds a new RiskManagementViewModel on every get(), with no caching.
 */
public final class RiskManagementViewModel_Factory implements DependencyProvider {

    private final DependencyProvider safetyInformationLoaderProvider;

    private final DependencyProvider analyticsProvider;

    private final DependencyProvider contextProvider;

    private RiskManagementViewModel_Factory(DependencyProvider safetyInformationLoaderProvider, DependencyProvider analyticsProvider, DependencyProvider contextProvider) {
        this.safetyInformationLoaderProvider = safetyInformationLoaderProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static RiskManagementViewModel_Factory create(DependencyProvider safetyInformationLoaderProvider, DependencyProvider analyticsProvider, DependencyProvider contextProvider) {
        return new RiskManagementViewModel_Factory(safetyInformationLoaderProvider, analyticsProvider, contextProvider);
    }

    public static RiskManagementViewModel newInstance(SafetyInformationLoader safetyInformationLoader, Tracker analytics, Context context) {
        return new RiskManagementViewModel(safetyInformationLoader, analytics, context);
    }

    @Override
    public RiskManagementViewModel get() {
        // The argument order must match the constructor: loader, tracker, context. A provider of
        // the wrong type fails with ClassCastException.
        return newInstance(
                (SafetyInformationLoader) safetyInformationLoaderProvider.get(),
                (Tracker) analyticsProvider.get(),
                (Context) contextProvider.get()
        );
    }
}
