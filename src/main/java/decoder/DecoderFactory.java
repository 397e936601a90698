/*
 * Holds an activity and a tracker; each create() call builds a new DocumentActions from that same
 * pair.
 */
package decoder;

import android.app.Activity;

import app.headers.Tracker;

import documents.DocumentActions;

/**
 * Makes the navigator for one activity: screens are started from that activity, and every opened
 * document is reported to the tracker.
 */
public class DecoderFactory {
  private final Activity activity;
  private final Tracker tracker;

  public DecoderFactory(Activity activity, Tracker tracker) {
    this.activity = activity;
    this.tracker = tracker;
  }

  public DocumentActions create() {
    return new DocumentActions(activity, tracker);
  }
}
