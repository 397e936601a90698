/*
 * Keeps the context provider and passes its current value to app.api.ShortageJsonApiFactory on
 * each get().
 */
package modules;

import android.content.Context;

import app.api.ShortageJsonApi;

import dagger.internal.Provider;

/**
 * Builds the ShortageJsonApi client from the application context on every get(); the component
 * wraps it in DoubleCheck, so the app holds one.
 */
public final class ShortageJsonApiFactory implements Provider<ShortageJsonApi> {
  private final Provider<Context> contextProvider;

  private ShortageJsonApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The module is not read: the client needs only the context.
   */
  public static ShortageJsonApiFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ShortageJsonApiFactory(contextProvider);
  }

  @Override
  public ShortageJsonApi get() {
    // The fully qualified name is needed because this class shares its simple name with the
    // factory in app.api.
    return app.api.ShortageJsonApiFactory.create(contextProvider.get());
  }
}
