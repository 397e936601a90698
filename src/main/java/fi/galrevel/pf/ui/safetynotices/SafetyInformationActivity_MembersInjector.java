/*
 * Injects a SafetyInformationActivity by pulling one value from each stored provider and assigning
 * it straight to the activity's package-private fields, view model first and then analytics. The
 * static inject methods let other code set a single field without going through a provider.
 */
package fi.galrevel.pf.ui.safetynotices;

import dagger.MembersInjector;
import dagger.internal.Provider;
import app.headers.Tracker;

public final class SafetyInformationActivity_MembersInjector implements MembersInjector {

    private final Provider viewModelProvider;

    private final Provider analyticsProvider;

    private SafetyInformationActivity_MembersInjector(Provider viewModelProvider, Provider analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider viewModelProvider, Provider analyticsProvider) {
        return new SafetyInformationActivity_MembersInjector(viewModelProvider, analyticsProvider);
    }

    public static void injectAnalytics(SafetyInformationActivity receiver, Tracker analytics) {
        receiver.analytics = analytics;
    }

    public static void injectViewModel(SafetyInformationActivity receiver, SafetyInformationViewModel viewModel) {
        receiver.viewModel = viewModel;
    }

    @Override
    public void injectMembers(Object receiver) {
        // Casts the receiver, so passing anything other than a SafetyInformationActivity throws
        // ClassCastException.
        injectMembers((SafetyInformationActivity) receiver);
    }

    public void injectMembers(SafetyInformationActivity receiver) {
        // Each call asks the providers again, so whether an instance is reused depends on how
        // those providers are scoped.
        injectViewModel(receiver, (SafetyInformationViewModel) viewModelProvider.get());
        injectAnalytics(receiver, (Tracker) analyticsProvider.get());
    }
}
