package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;

import di.DependencyProvider;

import app.api.ShortageJsonApi;

/**
 * Dependency provider for ShortageNotificationLoader. get() builds a new loader on every call.
 */
public final class ShortageNotificationLoader_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider shortageNotificationStoreProvider;

  private final DependencyProvider shortageNotificationServiceProvider;

  private ShortageNotificationLoader_Factory(
      DependencyProvider contextProvider,
      DependencyProvider shortageNotificationStoreProvider,
      DependencyProvider shortageNotificationServiceProvider) {
    this.contextProvider = contextProvider;
    this.shortageNotificationStoreProvider = shortageNotificationStoreProvider;
    this.shortageNotificationServiceProvider = shortageNotificationServiceProvider;
  }

  @Override
  public ShortageNotificationLoader get() {
    // The providers are untyped, so a binding of the wrong type fails here with
    // ClassCastException.
    return newInstance(
        (Context) contextProvider.get(),
        (ShortageNotificationStore) shortageNotificationStoreProvider.get(),
        (ShortageJsonApi) shortageNotificationServiceProvider.get());
  }

  /**
   * The constructor is private, so instances are made only through create.
   */
  public static ShortageNotificationLoader_Factory create(
      DependencyProvider contextProvider,
      DependencyProvider shortageNotificationStoreProvider,
      DependencyProvider shortageNotificationServiceProvider) {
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
