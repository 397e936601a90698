package app.di;

import com.google.firebase.inject.Provider;

/** A {@link Provider} that memoizes instances provided by another {@code Provider}. */
public class MemoizedProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();
    /**
     * Cleared after the first successful get so the provider is not kept alive.
     */
    private volatile Provider delegate;
    /**
     * A private sentinel rather than null, so a null returned by the delegate is memoized too.
     */
    private volatile Object instance = UNINITIALIZED;

    /**
     * Constructor for memoizing provider.
     * @param delegate The provider of the instance, queried at most once
     */
    public MemoizedProvider(final Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // The volatile read lets calls after initialization return without taking the lock.
        Object memoized = instance;
        if (memoized == UNINITIALIZED) {
            synchronized (this) {
                memoized = instance;
                if (memoized == UNINITIALIZED) {
                    // If delegate.get throws, instance stays UNINITIALIZED and delegate is kept,
                    // so the next call tries again.
                    memoized = delegate.get();
                    instance = memoized;
                    delegate = null;
                }
            }
        }
        return memoized;
    }
}
