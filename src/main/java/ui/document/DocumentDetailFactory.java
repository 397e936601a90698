/*
 * Static factory that builds a DocumentDetailViewModel from its eight collaborators, passing each
 * argument unchanged and in the same order to the constructor.
 */
package ui.document;

import android.content.Context;

import documents.DocumentActions;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import dagger.internal.Provider;

import app.bookmark.BookmarkStore;
import app.headers.Tracker;

import results.SearchDataSource;

public abstract class DocumentDetailFactory implements Provider {

  /**
   * Sharing the view model's package is what lets this method reach its package-private
   * constructor; no argument is checked here.
   */
  public static DocumentDetailViewModel create(
      SearchDataSource substanceRepository,
      BookmarkStore bookmarkStore,
      DocumentActions documentActions,
      Tracker tracker,
      SafetyNoticeStore safetyNoticeStore,
      SupportMaterialStore supportMaterialStore,
      ShortageNotificationStore shortageNotificationStore,
      Context context) {
    return new DocumentDetailViewModel(
        substanceRepository,
        bookmarkStore,
        documentActions,
        tracker,
        safetyNoticeStore,
        supportMaterialStore,
        shortageNotificationStore,
        context);
  }
}
