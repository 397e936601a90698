/*
 * Builds FirebaseTracker instances for Dagger. get() takes a Context from the wrapped provider and
 * makes a new tracker on every call, with no caching.
 */
package app.headers;

import android.content.Context;

import dagger.internal.Provider;

public final class FirebaseTracker_Factory implements Provider {
    private final Provider contextProvider;

    private FirebaseTracker_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FirebaseTracker_Factory create(Provider contextProvider) {
        return new FirebaseTracker_Factory(contextProvider);
    }

    public static FirebaseTracker newInstance(Context context) {
        return new FirebaseTracker(context);
    }

    @Override
    public FirebaseTracker get() {
        // The cast throws ClassCastException if the provider yields anything other than a Context.
        return newInstance((Context)this.contextProvider.get());
    }
}
