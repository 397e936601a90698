package app.headers;

import app.di.Checks;
import app.di.DependencyProvider;

public final class AnalyticsModule_ProvideTrackerFactory implements DependencyProvider {
    private final AnalyticsModule module;
    private final DependencyProvider provider;

    private AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module, DependencyProvider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module, DependencyProvider provider) {
        return new AnalyticsModule_ProvideTrackerFactory(module, provider);
    }

    /**
     * The argument must be a FirebaseTracker, or the cast throws ClassCastException. The wrapped
     * result goes through Checks.requireNonNull before it is returned.
     */
    public static Tracker provideTracker(AnalyticsModule instance, Object arg) {
        return (Tracker) Checks.requireNonNull(instance.wrapTracker(((FirebaseTracker) arg)));
    }

    @Override
    public Tracker get() {
        // Every call asks the provider again and builds a new wrapper. Nothing is cached here.
        return provideTracker(this.module, this.provider.get());
    }
}
