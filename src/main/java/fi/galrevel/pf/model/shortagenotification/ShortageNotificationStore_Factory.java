package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;

import g8.c_2;

/**
 * Provider for the store. Every get() builds a new store, and each new store reloads the saved
 * notifications from preferences.
 */
public final class ShortageNotificationStore_Factory implements c_2 {
  private final c_2 contextProvider;

  private ShortageNotificationStore_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortageNotificationStore get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ShortageNotificationStore_Factory create(c_2 contextProvider) {
    return new ShortageNotificationStore_Factory(contextProvider);
  }

  public static ShortageNotificationStore newInstance(Context context) {
    return new ShortageNotificationStore(context);
  }
}
