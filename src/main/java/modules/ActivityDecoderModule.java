/*
 * Returns the activity held by an ActivityModule as it is; it adds nothing of its own.
 */
package modules;

import android.app.Activity;

/**
 * The activity that the navigator starts screens from.
 */
public final class ActivityDecoderModule {

  private ActivityDecoderModule() {
  }

  public static Activity activity(ActivityModule module) {
    return module.provideActivity();
  }
}
