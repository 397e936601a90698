package documents;

import android.app.Activity;

import app.headers.Tracker;

/**
 * Opens the app's screens from the activity it was built for. Every document opened here is
 * reported to the tracker with where it was opened from.
 */
public class DocumentActions {
    private final Activity activity;
    private final Tracker tracker;

    public DocumentActions(Activity activity, Tracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }
}
