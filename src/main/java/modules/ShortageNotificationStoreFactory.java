/*
 * Keeps the AppModule and constructs a ShortageNotificationStore with the module's context each
 * time get() is called.
 */
package modules;

import dagger.internal.Provider;

import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;

/**
 * Builds a new ShortageNotificationStore from the application context on every get(); the component
 * wraps it in DoubleCheck, so the app holds one.
 */
public final class ShortageNotificationStoreFactory implements Provider<ShortageNotificationStore> {
  private final AppModule module;

  private ShortageNotificationStoreFactory(AppModule module) {
    this.module = module;
  }

  public static ShortageNotificationStoreFactory create(AppModule module) {
    return new ShortageNotificationStoreFactory(module);
  }

  @Override
  public ShortageNotificationStore get() {
    // The context is read from the module at call time, so no store exists before the first get().
    return new ShortageNotificationStore(module.provideContext());
  }
}
