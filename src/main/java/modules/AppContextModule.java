/*
 * Wraps AppModule so its context can be passed where a Provider<Context> is expected. get() reads
 * the module each time, so it returns the context the module was built with.
 */
package modules;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Hands out the application context held by AppModule, as a value or as a provider for the
 * factories that build app-wide objects from it.
 */
public final class AppContextModule implements Provider<Context> {
  private final AppModule module;

  private AppContextModule(AppModule module) {
    this.module = module;
  }

  public static AppContextModule provide(AppModule module) {
    return new AppContextModule(module);
  }

  public static Context context(AppModule module) {
    return module.provideContext();
  }

  @Override
  public Context get() {
    return context(module);
  }
}
