package decoder;

import android.app.Activity;

import app.headers.Tracker;

/**
 * Provides the DecoderFactory for an activity and a tracker.
 */
public final class DecoderFactoryModule {

  private DecoderFactoryModule() {
  }

  public static DecoderFactory factory(Activity manager, Tracker tracker) {
    return new DecoderFactory(manager, tracker);
  }
}
