package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import provision.DependencyProvider;

import app.headers.Tracker;

/**
 * Builds a new SafetyNoticeDialogViewModel on each get(). The constructor takes context first and
 * tracker second, unlike the list view models.
 */
public final class SafetyNoticeDialogViewModel_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider analyticsProvider;

  private SafetyNoticeDialogViewModel_Factory(
      DependencyProvider contextProvider, DependencyProvider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SafetyNoticeDialogViewModel get() {
    // The casts assume the providers supply Context and Tracker respectively; a mismatch throws
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (Tracker) analyticsProvider.get());
  }

  public static SafetyNoticeDialogViewModel_Factory create(
      DependencyProvider contextProvider, DependencyProvider analyticsProvider) {
    return new SafetyNoticeDialogViewModel_Factory(contextProvider, analyticsProvider);
  }

  /** Proxies {@link SafetyNoticeDialogViewModel#SafetyNoticeDialogViewModel}. */
  public static SafetyNoticeDialogViewModel newInstance(Context context, Tracker tracker) {
    return new SafetyNoticeDialogViewModel(context, tracker);
  }
}
