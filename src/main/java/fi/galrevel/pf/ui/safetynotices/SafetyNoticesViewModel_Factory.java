/*
 * Creates SafetyNoticesViewModel instances from providers for the loader, tracker and context.
 * create only stores the providers. Each get call fetches one value from each provider, casts it
 * and passes it to newInstance, so every get constructs a new view model. Building one immediately
 * starts the loader and subscribes to the notice store.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;

import dagger.internal.Provider;

import app.headers.Tracker;

public final class SafetyNoticesViewModel_Factory implements Provider {
  private final Provider safetyInformationLoaderProvider;

  private final Provider analyticsProvider;

  private final Provider contextProvider;

  private SafetyNoticesViewModel_Factory(
      Provider safetyInformationLoaderProvider,
      Provider analyticsProvider,
      Provider contextProvider) {
    this.safetyInformationLoaderProvider = safetyInformationLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyNoticesViewModel get() {
    // The argument order, loader then tracker then context, must match the constructor; a provider
    // yielding the wrong type fails with ClassCastException.
    return newInstance(
        (SafetyInformationLoader) safetyInformationLoaderProvider.get(),
        (Tracker) analyticsProvider.get(),
        (Context) contextProvider.get());
  }

  public static SafetyNoticesViewModel_Factory create(
      Provider safetyInformationLoaderProvider,
      Provider analyticsProvider,
      Provider contextProvider) {
    return new SafetyNoticesViewModel_Factory(
        safetyInformationLoaderProvider, analyticsProvider, contextProvider);
  }

  /** Proxies {@link SafetyNoticesViewModel#SafetyNoticesViewModel}. */
  public static SafetyNoticesViewModel newInstance(
      SafetyInformationLoader loader, Tracker tracker, Context context) {
    return new SafetyNoticesViewModel(loader, tracker, context);
  }
}
