/*
 * Dependency-injection factory for SafetyInformationLoader, built on dagger's Provider. create
 * stores four providers. Each get call asks every provider for a value, casts it to the matching
 * constructor parameter type and passes the values through newInstance, so every get builds a new
 * loader. The providers are raw, so a provider that yields the wrong type fails with a
 * ClassCastException only when get runs.
 */
package fi.galrevel.pf.model.safetynotice;

import android.content.Context;

import app.api.StaticJsonApi;

import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import dagger.internal.Provider;

/**
 * Builds a SafetyInformationLoader from the four stored Provider values. Nothing is built until get()
 * is called.
 */
public final class SafetyInformationLoader_Factory implements Provider
{
    /**
     * The providers are held in constructor order: context, notice store, support material store
     * and notice service; get reads them in the same order.
     */
    private final Provider contextProvider;
    private final Provider safetyNoticeStoreProvider;
    private final Provider supportMaterialStoreProvider;
    private final Provider safetyNoticeServiceProvider;

    /**
     * Private, so instances come only from create.
     */
    private SafetyInformationLoader_Factory(
            Provider contextProvider,
            Provider safetyNoticeStoreProvider,
            Provider supportMaterialStoreProvider,
            Provider safetyNoticeServiceProvider)
    {
        this.contextProvider = contextProvider;
        this.safetyNoticeStoreProvider = safetyNoticeStoreProvider;
        this.supportMaterialStoreProvider = supportMaterialStoreProvider;
        this.safetyNoticeServiceProvider = safetyNoticeServiceProvider;
    }

    public static SafetyInformationLoader_Factory create(Provider contextProvider,
                                                         Provider safetyNoticeStoreProvider,
                                                         Provider supportMaterialStoreProvider,
                                                         Provider safetyNoticeServiceProvider)
    {
        return new SafetyInformationLoader_Factory(contextProvider,
                                                   safetyNoticeStoreProvider,
                                                   supportMaterialStoreProvider,
                                                   safetyNoticeServiceProvider);
    }

    /**
     * Builds a loader directly from ready values, without going through any Provider.
     */
    public static SafetyInformationLoader newInstance(Context context,
                                               SafetyNoticeStore safetyNoticeStore,
                                               SupportMaterialStore supportMaterialStore,
                                               StaticJsonApi safetyNoticeService)
    {
        return new SafetyInformationLoader(context, safetyNoticeStore, supportMaterialStore, safetyNoticeService);
    }

    @Override
    public SafetyInformationLoader get()
    {
        // Each provider's get runs anew on every call, so whether the stores are shared between
        // loaders depends on those providers.
        return newInstance((Context)contextProvider.get(),
                           (SafetyNoticeStore)safetyNoticeStoreProvider.get(),
                           (SupportMaterialStore)supportMaterialStoreProvider.get(),
                           (StaticJsonApi) safetyNoticeServiceProvider.get());
    }
}
