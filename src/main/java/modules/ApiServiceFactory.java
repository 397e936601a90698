/*
 * A hand-written provider whose create keeps only the context provider. Each get() asks
 * ApiClientFactory for a new RealmApi built from the context that provider returns.
 */
package modules;

import android.content.Context;

import app.api.ApiClientFactory;
import app.api.RealmApi;

import dagger.internal.Provider;

/**
 * Builds the RealmApi client from the application context on every get(); the component wraps it
 * in DoubleCheck, so the app holds one.
 */
public final class ApiServiceFactory implements Provider<RealmApi> {
  private final Provider<Context> contextProvider;

  private ApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The module is not read: the client needs only the context.
   */
  public static ApiServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ApiServiceFactory(contextProvider);
  }

  @Override
  public RealmApi get() {
    // The context is fetched on each call rather than stored, so it comes from whichever provider
    // was passed to create.
    return ApiClientFactory.createRealmApi(contextProvider.get());
  }
}
