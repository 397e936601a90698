/*
 * Exposes a public static create that forwards its arguments to DocumentViewModel's
 * package-private constructor and returns a new instance on each call. No state is kept between
 * calls, and the argument order matches the constructor.
 */
package app.items;

import android.content.Context;

import app.bookmark.BookmarkStore;
import dagger.internal.Provider;
import documents.DocumentActions;
import app.headers.Tracker;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

/**
 * Declared abstract, so the class itself cannot be instantiated; callers use only the static
 * create method.
 */
public abstract class DocumentViewModelFactory implements Provider {
  /**
   * Arguments are passed in the same order as the constructor.
   */
  public static DocumentViewModel create(BookmarkStore bookmarkStore,
                                         DocumentActions documentActions,
                                         Tracker tracker,
                                         SafetyNoticeStore safetyNoticeStore,
                                         SupportMaterialStore supportMaterialStore,
                                         ShortageNotificationStore shortageNotificationStore,
                                         Context context) {
    return new DocumentViewModel(bookmarkStore, documentActions, tracker,
            safetyNoticeStore, supportMaterialStore, shortageNotificationStore, context);
  }
}
