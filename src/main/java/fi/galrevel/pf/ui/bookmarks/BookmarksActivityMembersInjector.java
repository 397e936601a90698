/*
 * Static setters that write the tracker and presenter straight into BookmarksActivity's
 * package-visible fields, so those fields cannot be made private.
 */
package fi.galrevel.pf.ui.bookmarks;

import app.headers.Tracker;

import app.bookmarks.BookmarksPresenter;

public abstract class BookmarksActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAnalyticsTracker(BookmarksActivity instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPresenter(
      BookmarksActivity instance, BookmarksPresenter presenter) {
    instance.bookmarksPresenter = presenter;
  }
}
