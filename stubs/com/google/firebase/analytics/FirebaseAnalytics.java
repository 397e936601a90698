// Stand-in for Firebase Analytics' FirebaseAnalytics (the served SDK needs a Firebase project and
// Play services).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per process, like the real one; logged events are kept in order instead of being
 * sent, so they can be read back.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Nothing is sent and no name or parameter is checked, unlike the real SDK, which drops
     * invalid events.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // A copy, so a caller that reuses its Bundle does not change what was logged.
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    /** The events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
