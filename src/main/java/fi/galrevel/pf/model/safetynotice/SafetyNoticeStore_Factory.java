package fi.galrevel.pf.model.safetynotice;

import android.content.Context;

import g8.c_2;

/**
 * get() builds a new SafetyNoticeStore each time. Each store reads shared preferences in its
 * constructor.
 */
public final class SafetyNoticeStore_Factory implements c_2
{
    private final c_2 contextProvider;

    private SafetyNoticeStore_Factory(c_2 contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static SafetyNoticeStore_Factory create(c_2 contextProvider)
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
