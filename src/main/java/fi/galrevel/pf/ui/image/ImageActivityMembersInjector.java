/*
 * Static setters that assign the tracker and presenter straight into ImageActivity's
 * package-visible fields, so those fields must stay non-private.
 */
package fi.galrevel.pf.ui.image;

import app.headers.Tracker;

import imagemodel.ImagePresenter;

public abstract class ImageActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAnalyticsTracker(ImageActivity instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(ImageActivity instance, ImagePresenter presenter) {
    instance.presenter = presenter;
  }
}
