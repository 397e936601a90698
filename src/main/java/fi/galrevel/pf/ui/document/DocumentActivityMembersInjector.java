/*
 * Static setters that assign the tracker, bookmark store and view model straight into
 * DocumentActivity's package-visible fields, so making those fields private would break these
 * assignments.
 */
package fi.galrevel.pf.ui.document;

import app.bookmark.BookmarkStore;

import app.headers.Tracker;

import app.items.DocumentViewModel;

public abstract class DocumentActivityMembersInjector implements dagger.MembersInjector {
  public static void injectAnalyticsTracker(DocumentActivity instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectRepository(DocumentActivity instance, BookmarkStore repository) {
    instance.repository = repository;
  }

  public static void injectPresenter(DocumentActivity instance, DocumentViewModel presenter) {
    instance.presenter = presenter;
  }
}
