/*
 * Supplies the app's Tracker by wrapping a FirebaseTracker in a DelegatingTracker.
 */
package app.headers;

public class AnalyticsModule {
    Tracker provideTracker(FirebaseTracker firebaseTracker) {
        return new DelegatingTracker(firebaseTracker);
    }
}
