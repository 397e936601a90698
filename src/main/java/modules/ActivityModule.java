/*
 * Holds one activity, given at construction and returned unchanged by provideActivity for the
 * other activity-scoped providers.
 */
package modules;

import android.app.Activity;

/**
 * The activity-wide module: holds the activity an ActivityComponent is built for (for a dialog
 * fragment, the activity it is attached to).
 */
public class ActivityModule {
  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  public Activity provideActivity() {
    return activity;
  }
}
