package fi.galrevel.pf.model.supportmaterial;

import android.content.Context;

import g8.DependencyProvider;

/**
 * Builds a fresh SupportMaterialStore on every get(); nothing is cached here.
 */
public final class SupportMaterialStore_Factory implements DependencyProvider<SupportMaterialStore> {
  private final DependencyProvider<Context> contextProvider;

  private SupportMaterialStore_Factory(DependencyProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportMaterialStore get() {
    // The context is fetched anew from the provider on each call.
    return newInstance(contextProvider.get());
  }

  public static SupportMaterialStore_Factory create(DependencyProvider<Context> contextProvider) {
    return new SupportMaterialStore_Factory(contextProvider);
  }

  public static SupportMaterialStore newInstance(Context context) {
    return new SupportMaterialStore(context);
  }
}
