/*
 * Supplies ShortageNotificationStore instances through a Provider. get takes a Context from the
 * wrapped provider and constructs a new store on every call, so this factory itself shares no
 * instance between calls.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.content.Context;

import dagger.internal.Provider;

public final class ShortageNotificationStore_Factory implements Provider {
  private final Provider contextProvider;

  private ShortageNotificationStore_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortageNotificationStore get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ShortageNotificationStore_Factory create(Provider contextProvider) {
    return new ShortageNotificationStore_Factory(contextProvider);
  }

  public static ShortageNotificationStore newInstance(Context context) {
    return new ShortageNotificationStore(context);
  }
}
