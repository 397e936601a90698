/*
 * Creates SafetyInformationViewModel instances from three providers: loader, tracker and context.
 * create only stores the providers. Each get call asks every provider for a value, casts it to the
 * matching constructor parameter type and passes it to newInstance, which builds a new view model.
 * So every get returns a fresh instance, and whether the dependencies are shared depends on the
 * providers themselves.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;

import dagger.internal.Provider;

import app.headers.Tracker;

public final class SafetyInformationViewModel_Factory implements Provider {
  private final Provider safetyInformationLoaderProvider;

  private final Provider analyticsProvider;

  private final Provider contextProvider;

  private SafetyInformationViewModel_Factory(
      Provider safetyInformationLoaderProvider,
      Provider analyticsProvider,
      Provider contextProvider) {
    this.safetyInformationLoaderProvider = safetyInformationLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyInformationViewModel get() {
    // The provider order must match the constructor: loader, then tracker, then context. A
    // provider yielding the wrong type fails here with ClassCastException.
    return newInstance(
        (SafetyInformationLoader) safetyInformationLoaderProvider.get(),
        (Tracker) analyticsProvider.get(),
        (Context) contextProvider.get());
  }

  public static SafetyInformationViewModel_Factory create(
      Provider safetyInformationLoaderProvider,
      Provider analyticsProvider,
      Provider contextProvider) {
    return new SafetyInformationViewModel_Factory(
        safetyInformationLoaderProvider, analyticsProvider, contextProvider);
  }

  /** Proxies {@link SafetyInformationViewModel#SafetyInformationViewModel}. */
  public static SafetyInformationViewModel newInstance(
      SafetyInformationLoader loader, Tracker tracker, Context context) {
    return new SafetyInformationViewModel(loader, tracker, context);
  }
}
