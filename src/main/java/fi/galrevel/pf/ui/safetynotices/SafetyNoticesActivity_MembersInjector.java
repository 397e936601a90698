package fi.galrevel.pf.ui.safetynotices;

import injection.MembersInjector;

import provision.DependencyProvider;

import app.headers.Tracker;

/**
 * Assigns viewModel and analytics on SafetyNoticesActivity from their providers.
 */
public final class SafetyNoticesActivity_MembersInjector implements MembersInjector {
  private final DependencyProvider viewModelProvider;

  private final DependencyProvider analyticsProvider;

  private SafetyNoticesActivity_MembersInjector(
      DependencyProvider viewModelProvider, DependencyProvider analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The untyped entry point casts; any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SafetyNoticesActivity) instance);
  }

  public void injectMembers(SafetyNoticesActivity instance) {
    // viewModel is resolved before analytics, and each comes from its own provider.
    injectViewModel(instance, (SafetyNoticesViewModel) viewModelProvider.get());
    injectAnalytics(instance, (Tracker) analyticsProvider.get());
  }

  public static MembersInjector create(
      DependencyProvider viewModelProvider, DependencyProvider analyticsProvider) {
    return new SafetyNoticesActivity_MembersInjector(viewModelProvider, analyticsProvider);
  }

  /** Proxies {@link fi.galrevel.pf.ui.safetynotices.SafetyNoticesActivity#viewModel}. */
  public static void injectViewModel(
      SafetyNoticesActivity instance, SafetyNoticesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /** Proxies {@link fi.galrevel.pf.ui.safetynotices.SafetyNoticesActivity#analytics}. */
  public static void injectAnalytics(SafetyNoticesActivity instance, Tracker analytics) {
    instance.analytics = analytics;
  }
}
