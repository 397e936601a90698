/*
 * Dependency-injection factory for SafetyNoticeStore. create keeps one context provider, and each
 * get casts its value to Context and builds a new store through newInstance, which reloads the
 * saved notices.
 */
package fi.galrevel.pf.model.safetynotice;

import android.content.Context;

import dagger.internal.Provider;

public final class SafetyNoticeStore_Factory implements Provider
{
    private final Provider contextProvider;

    private SafetyNoticeStore_Factory(Provider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static SafetyNoticeStore_Factory create(Provider contextProvider)
    {
        return new SafetyNoticeStore_Factory(contextProvider);
    }

    public static SafetyNoticeStore newInstance(Context context)
    {
        return new SafetyNoticeStore(context);
    }

    @Override
    public SafetyNoticeStore get()
    {
        return newInstance((Context)contextProvider.get());
    }
}
