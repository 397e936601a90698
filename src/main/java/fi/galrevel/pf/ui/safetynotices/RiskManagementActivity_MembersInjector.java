/*
 * Injects a RiskManagementActivity by pulling one value from each stored provider and assigning it
 * straight to the activity's package-private fields, view model first and then analytics. The
 * static inject methods let other code set a single field without going through a provider.
 */
package fi.galrevel.pf.ui.safetynotices;

import dagger.MembersInjector;
import dagger.internal.Provider;
import app.headers.Tracker;

public final class RiskManagementActivity_MembersInjector implements MembersInjector {

    private final Provider viewModelProvider;

    private final Provider analyticsProvider;

    private RiskManagementActivity_MembersInjector(Provider viewModelProvider, Provider analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider viewModelProvider, Provider analyticsProvider) {
        return new RiskManagementActivity_MembersInjector(viewModelProvider, analyticsProvider);
    }

    public static void injectAnalytics(RiskManagementActivity receiver, Tracker analytics) {
        receiver.analytics = analytics;
    }

    public static void injectViewModel(RiskManagementActivity receiver, RiskManagementViewModel viewModel) {
        receiver.viewModel = viewModel;
    }

    @Override
    public void injectMembers(Object receiver) {
        // Casts the receiver, so passing anything other than a RiskManagementActivity throws
        // ClassCastException.
        injectMembers((RiskManagementActivity) receiver);
    }

    public void injectMembers(RiskManagementActivity receiver) {
        // Each call asks the providers again, so whether an instance is reused depends on how
        // those providers are scoped.
        injectViewModel(receiver, (RiskManagementViewModel) viewModelProvider.get());
        injectAnalytics(receiver, (Tracker) analyticsProvider.get());
    }
}
