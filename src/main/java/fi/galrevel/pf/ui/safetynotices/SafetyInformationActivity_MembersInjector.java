package fi.galrevel.pf.ui.safetynotices;

import inject.Injector;
import provider.DependencyProvider;
import app.headers.Tracker;

/**
 * Fills viewModel and analytics from two providers, asking each provider again on every injection.
 */
public final class SafetyInformationActivity_MembersInjector implements Injector {

    private final DependencyProvider viewModelProvider;

    private final DependencyProvider analyticsProvider;

    private SafetyInformationActivity_MembersInjector(DependencyProvider viewModelProvider, DependencyProvider analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Injector create(DependencyProvider viewModelProvider, DependencyProvider analyticsProvider) {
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
        // Any receiver that is not a SafetyInformationActivity throws ClassCastException.
        injectMembers((SafetyInformationActivity) receiver);
    }

    public void injectMembers(SafetyInformationActivity receiver) {
        // The view model is injected first, then the tracker.
        injectViewModel(receiver, (SafetyInformationViewModel) viewModelProvider.get());
        injectAnalytics(receiver, (Tracker) analyticsProvider.get());
    }
}
