/*
 * Keeps the AppModule and constructs a SupportMaterialStore with the module's context each time
 * get() is called.
 */
package modules;

import dagger.internal.Provider;

import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

/**
 * Builds a new SupportMaterialStore from the application context on every get(); the component
 * wraps it in DoubleCheck, so the app holds one.
 */
public final class SupportMaterialStoreFactory implements Provider<SupportMaterialStore> {
  private final AppModule module;

  private SupportMaterialStoreFactory(AppModule module) {
    this.module = module;
  }

  public static SupportMaterialStoreFactory create(AppModule module) {
    return new SupportMaterialStoreFactory(module);
  }

  @Override
  public SupportMaterialStore get() {
    // The context is read from the module at call time, so no store is built until the first
    // get().
    return new SupportMaterialStore(module.provideContext());
  }
}
