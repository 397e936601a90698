/*
 * Dagger provider for SupportMaterialStore. get takes a Context from the wrapped provider and
 * builds a new store on every call, with no caching. create wraps a Context provider, and
 * newInstance builds a store directly from a Context.
 */
package fi.galrevel.pf.model.supportmaterial;

import android.content.Context;

import dagger.internal.Provider;

public final class SupportMaterialStore_Factory implements Provider<SupportMaterialStore> {
  private final Provider<Context> contextProvider;

  private SupportMaterialStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportMaterialStore get() {
    return newInstance(contextProvider.get());
  }

  public static SupportMaterialStore_Factory create(Provider<Context> contextProvider) {
    return new SupportMaterialStore_Factory(contextProvider);
  }

  public static SupportMaterialStore newInstance(Context context) {
    return new SupportMaterialStore(context);
  }
}
