/*
 * Static helpers that each assign one injected value straight to a package-private field of
 * NospcActivity; they depend on sharing that class's package to reach those fields.
 */
package fi.galrevel.pf.ui.nospc;

import app.bookmark.BookmarkStore;
import ui.document.DocumentDetailViewModel;
import dagger.MembersInjector;
import app.headers.Tracker;

public abstract class NospcActivityInjector implements MembersInjector {

    public static void injectAnalytics(NospcActivity receiver, Tracker analytics) {
        receiver.analytics = analytics;
    }

    public static void injectRepository(NospcActivity receiver, BookmarkStore repository) {
        receiver.repository = repository;
    }

    public static void injectViewModel(NospcActivity receiver, DocumentDetailViewModel viewModel) {
        receiver.viewModel = viewModel;
    }

}
