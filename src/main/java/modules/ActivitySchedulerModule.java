/*
 * Returns the activity from ActivityModule typed as a Context; it is the same object the activity
 * provider gives, with only the declared type differing.
 */
package modules;

import android.content.Context;

/**
 * The Context handed to view models and presenters. It is the activity itself, not the application:
 * they start activities with it, which needs an activity context without FLAG_ACTIVITY_NEW_TASK.
 */
public final class ActivitySchedulerModule {

  private ActivitySchedulerModule() {
  }

  public static Context context(ActivityModule module) {
    return module.provideActivity();
  }
}
