/*
 * Static provider: each call builds a new DecoderFactory from the given activity and tracker.
 */
package decoder;

import android.app.Activity;

import app.headers.Tracker;

/**
 * Provides the DecoderFactory for an activity and a tracker.
 */
public final class DecoderFactoryModule {

  private DecoderFactoryModule() {
  }

  public static DecoderFactory factory(Activity activity, Tracker tracker) {
    return new DecoderFactory(activity, tracker);
  }
}
