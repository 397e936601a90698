/*
 * Static setters that write the tracker and presenter straight into ManufacturerActivity's
 * package-visible fields, so making those fields private would break these assignments.
 */
package fi.galrevel.pf.ui.manufacturer;

import app.headers.Tracker;

import manufacturermodel.ManufacturerPresenter;

public abstract class ManufacturerActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAnalyticsTracker(ManufacturerActivity instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(ManufacturerActivity instance,
      ManufacturerPresenter presenter) {
    instance.presenter = presenter;
  }
}
