/*
 * Sets the viewModel and analytics fields of a SafetyNoticesActivity from two providers. The
 * Object overload casts and delegates to the typed overload. The typed overload asks each provider
 * for a value on every call and writes it straight into the field, the view model first and then
 * the tracker. The static inject methods do the plain field writes and can also be called on their
 * own.
 */
package fi.galrevel.pf.ui.safetynotices;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.headers.Tracker;

public final class SafetyNoticesActivity_MembersInjector implements MembersInjector {
  private final Provider viewModelProvider;

  private final Provider analyticsProvider;

  private SafetyNoticesActivity_MembersInjector(
      Provider viewModelProvider, Provider analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((SafetyNoticesActivity) instance);
  }

  public void injectMembers(SafetyNoticesActivity instance) {
    // A provider yielding the wrong type fails here with ClassCastException.
    injectViewModel(instance, (SafetyNoticesViewModel) viewModelProvider.get());
    injectAnalytics(instance, (Tracker) analyticsProvider.get());
  }

  public static MembersInjector create(
      Provider viewModelProvider, Provider analyticsProvider) {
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
