/*
 * Stores the context passed in at construction and returns that same object from provideContext.
 */
package modules;

import android.content.Context;

/**
 * The app-wide module: holds the application, from which the app-wide objects are built.
 */
public class AppModule {
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }
}
