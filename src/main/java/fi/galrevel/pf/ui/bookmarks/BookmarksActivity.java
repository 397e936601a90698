/*
 * Shows the bookmark list. onCreate injects the presenter and tracker, hands the presenter the
 * inherited realm, inflates a recycler layout into the drawer's content frame and binds the
 * presenter as its view model. Each resume logs the FAVORITES screen and refreshes the presenter,
 * and destroy releases the presenter before the base teardown.
 */
package fi.galrevel.pf.ui.bookmarks;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.RecyclerListBinding;

import app.headers.Tracker;

import app.res.StringIds;

import app.bookmarks.BookmarksPresenter;

import fi.galrevel.pf.ui.base.DrawerActivity;

import app.navigation.Screen;

public class BookmarksActivity extends DrawerActivity {

    BookmarksPresenter bookmarksPresenter;
    Tracker analyticsTracker;

    private RecyclerListBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because the presenter and tracker fields stay null until it
        // runs.
        activityComponent().injectBookmarks(this);

        bookmarksPresenter.setRealm(realm);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        binding = RecyclerListBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(bookmarksPresenter);

        setTitle(StringIds.bookmarks);
        setLongTitle(StringIds.bookmarks);
    }

    @Override
    protected void onDestroy() {
        bookmarksPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        analyticsTracker.trackScreen(Screen.FAVORITES, this);

        bookmarksPresenter.refresh();
    }

}
