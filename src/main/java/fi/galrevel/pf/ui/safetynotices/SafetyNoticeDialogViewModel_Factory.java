/*
 * Creates SafetyNoticeDialogViewModel instances from a context provider and a tracker provider.
 * Each get call fetches both values, casts them to the constructor's parameter types and builds a
 * new view model through newInstance, so no instance is reused between calls.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import dagger.internal.Provider;

import app.headers.Tracker;

public final class SafetyNoticeDialogViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private SafetyNoticeDialogViewModel_Factory(
      Provider contextProvider, Provider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SafetyNoticeDialogViewModel get() {
    // Context comes before tracker here, matching the constructor's parameter order.
    return newInstance((Context) contextProvider.get(), (Tracker) analyticsProvider.get());
  }

  public static SafetyNoticeDialogViewModel_Factory create(
      Provider contextProvider, Provider analyticsProvider) {
    return new SafetyNoticeDialogViewModel_Factory(contextProvider, analyticsProvider);
  }

  /** Proxies {@link SafetyNoticeDialogViewModel#SafetyNoticeDialogViewModel}. */
  public static SafetyNoticeDialogViewModel newInstance(Context context, Tracker tracker) {
    return new SafetyNoticeDialogViewModel(context, tracker);
  }
}
