/*
 * Static setters the injector calls to assign the tracker and view model into a
 * ShortageNotificationsActivity; they write the fields directly, so those fields must stay visible
 * to this package.
 */
package fi.galrevel.pf.ui.shortagenotifications;

import app.headers.Tracker;

import dagger.MembersInjector;

import shortages.InfoViewModel;

/**
 * Setters for ShortageNotificationsActivity's package-private fields. Those fields stay null until
 * activityComponent().injectShortageNotifications(this) runs in onCreate.
 */
public abstract class ShortageNotificationsActivityInjector implements MembersInjector<ShortageNotificationsActivity> {
    public static void setTracker(ShortageNotificationsActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void setViewModel(ShortageNotificationsActivity instance, InfoViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
