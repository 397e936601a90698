package app.headers;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideTrackerFactory implements Provider {
    private final AnalyticsModule module;
    private final Provider provider;

    private AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module, Provider provider) {
        return new AnalyticsModule_ProvideTrackerFactory(module, provider);
    }

    /**
     * The argument must be a FirebaseTracker, or the cast throws ClassCastException. The wrapped
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Tracker provideTracker(AnalyticsModule instance, Object arg) {
        return Preconditions.checkNotNullFromProvides(instance.provideTracker(((FirebaseTracker) arg)));
    }

    @Override
    public Tracker get() {
        // Every call asks the provider again and builds a new wrapper. Nothing is cached here.
        return provideTracker(this.module, this.provider.get());
    }
}
