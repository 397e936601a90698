package fi.galrevel.pf.ui.downloadOptions;

import app.headers.Tracker;

import downloadmodel.DownloadOptionsPresenter;

/**
 * Static setters that fill the package-private fields of DownloadOptionsActivity, so those fields
 * cannot be made private.
 */
public abstract class DownloadOptionsActivityMembersInjector implements f8.a_2 {
  public static void injectAnalyticsTracker(DownloadOptionsActivity instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(DownloadOptionsActivity instance,
      DownloadOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
