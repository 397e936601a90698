package fi.galrevel.pf.model.safetynotice;

import android.content.Context;

import app.api.StaticJsonApi;

import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import g8.c_2;

/**
 * Builds a SafetyInformationLoader from the four stored c_2 values. Nothing is built until get()
 * is called.
 */
public final class SafetyInformationLoader_Factory implements c_2
{
    private final c_2 contextProvider;
    private final c_2 safetyNoticeStoreProvider;
    private final c_2 supportMaterialStoreProvider;
    private final c_2 safetyNoticeServiceProvider;

    /**
     * Private, so instances come only from create().
     */
    private SafetyInformationLoader_Factory(
            c_2 contextProvider,
            c_2 safetyNoticeStoreProvider,
            c_2 supportMaterialStoreProvider,
            c_2 safetyNoticeServiceProvider)
    {
        this.contextProvider = contextProvider;
        this.safetyNoticeStoreProvider = safetyNoticeStoreProvider;
        this.supportMaterialStoreProvider = supportMaterialStoreProvider;
        this.safetyNoticeServiceProvider = safetyNoticeServiceProvider;
    }

    public static SafetyInformationLoader_Factory create(c_2 contextProvider,
                                                         c_2 safetyNoticeStoreProvider,
                                                         c_2 supportMaterialStoreProvider,
                                                         c_2 safetyNoticeServiceProvider)
    {
        return new SafetyInformationLoader_Factory(contextProvider,
                                                   safetyNoticeStoreProvider,
                                                   supportMaterialStoreProvider,
                                                   safetyNoticeServiceProvider);
    }

    /**
     * Builds a loader directly from ready values, without going through any c_2.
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
        // Every call builds a new loader and calls get() on all four stored values. The casts must
        // follow the constructor's parameter order (context, notice store, support material store,
        // service), or a ClassCastException is thrown at runtime.
        return newInstance((Context)contextProvider.get(),
                           (SafetyNoticeStore)safetyNoticeStoreProvider.get(),
                           (SupportMaterialStore)supportMaterialStoreProvider.get(),
                           (StaticJsonApi) safetyNoticeServiceProvider.get());
    }
}
