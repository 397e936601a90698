package app.headers;

import android.content.Context;

import app.di.DependencyProvider;

/**
 * Creates a new FirebaseTracker on every get(). Sharing one instance is left to whoever holds this
 * provider.
 */
public final class FirebaseTracker_Factory implements DependencyProvider {
    private final DependencyProvider contextProvider;

    private FirebaseTracker_Factory(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FirebaseTracker_Factory create(DependencyProvider contextProvider) {
        return new FirebaseTracker_Factory(contextProvider);
    }

    public static FirebaseTracker newInstance(Context context) {
        return new FirebaseTracker(context);
    }

    @Override
    public FirebaseTracker get() {
        // The provider must supply a Context, or the cast throws ClassCastException.
        return newInstance((Context)this.contextProvider.get());
    }
}
