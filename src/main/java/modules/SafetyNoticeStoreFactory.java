/*
 * Keeps the AppModule and constructs a SafetyNoticeStore with the module's context each time get()
 * is called.
 */
package modules;

import dagger.internal.Provider;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;

/**
 * Builds a new SafetyNoticeStore from the application context on every get(); the component
 * wraps it in DoubleCheck, so the app holds one.
 */
public final class SafetyNoticeStoreFactory implements Provider<SafetyNoticeStore> {
  private final AppModule module;

  private SafetyNoticeStoreFactory(AppModule module) {
    this.module = module;
  }

  public static SafetyNoticeStoreFactory create(AppModule module) {
    return new SafetyNoticeStoreFactory(module);
  }

  @Override
  public SafetyNoticeStore get() {
    // The context is read from the module at call time, so no store is built until the first
    // get().
    return new SafetyNoticeStore(module.provideContext());
  }
}
