/*
 * Keeps the context provider and passes its current value to app.api.StaticJsonApiFactory on each
 * get().
 */
package modules;

import android.content.Context;

import app.api.StaticJsonApi;

import dagger.internal.Provider;

/**
 * Builds the StaticJsonApi client from the application context on every get(); the component
 * wraps it in DoubleCheck, so the app holds one.
 */
public final class StaticJsonApiFactory implements Provider<StaticJsonApi> {
  private final Provider<Context> contextProvider;

  private StaticJsonApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The module is not read: the client needs only the context.
   */
  public static StaticJsonApiFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StaticJsonApiFactory(contextProvider);
  }

  @Override
  public StaticJsonApi get() {
    // The fully qualified name is needed because this class shares its simple name with the
    // factory in app.api.
    return app.api.StaticJsonApiFactory.create(contextProvider.get());
  }
}
