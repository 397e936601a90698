/*
 * Dagger provider that builds a ShortageNotificationLoader from three other providers. create
 * stores them in constructor order. Each get() pulls a context, a store and a ShortageJsonApi from
 * them and passes these to newInstance, which calls the loader's constructor.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;

import dagger.internal.Provider;

import app.api.ShortageJsonApi;

public final class ShortageNotificationLoader_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider shortageNotificationStoreProvider;

  private final Provider shortageNotificationServiceProvider;

  private ShortageNotificationLoader_Factory(
      Provider contextProvider,
      Provider shortageNotificationStoreProvider,
      Provider shortageNotificationServiceProvider) {
    this.contextProvider = contextProvider;
    this.shortageNotificationStoreProvider = shortageNotificationStoreProvider;
    this.shortageNotificationServiceProvider = shortageNotificationServiceProvider;
  }

  @Override
  public ShortageNotificationLoader get() {
    // Each call creates a new loader. The raw Provider results are cast, so a provider yielding
    // the wrong type fails here with ClassCastException.
    return newInstance(
        (Context) contextProvider.get(),
        (ShortageNotificationStore) shortageNotificationStoreProvider.get(),
        (ShortageJsonApi) shortageNotificationServiceProvider.get());
  }

  /**
   * Providers must be passed in the order get casts them: context, store, then service.
   */
  public static ShortageNotificationLoader_Factory create(
      Provider contextProvider,
      Provider shortageNotificationStoreProvider,
      Provider shortageNotificationServiceProvider) {
    return new ShortageNotificationLoader_Factory(
        contextProvider,
        shortageNotificationStoreProvider,
        shortageNotificationServiceProvider);
  }

  public static ShortageNotificationLoader newInstance(
      Context context,
      ShortageNotificationStore shortageNotificationStore,
      ShortageJsonApi shortageNotificationService) {
    return new ShortageNotificationLoader(
        context, shortageNotificationStore, shortageNotificationService);
  }
}
