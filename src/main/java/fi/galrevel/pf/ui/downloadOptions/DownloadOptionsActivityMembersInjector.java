/*
 * Static setters that write the tracker and presenter straight into DownloadOptionsActivity's
 * package-visible fields, which therefore cannot be private.
 */
package fi.galrevel.pf.ui.downloadOptions;

import app.headers.Tracker;

import presenter.DownloadOptionsPresenter;

public abstract class DownloadOptionsActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAnalyticsTracker(DownloadOptionsActivity instance,
      Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(DownloadOptionsActivity instance,
      DownloadOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
