/*
 * Shows one manufacturer, with a bookmark toggle. createIntent stores the manufacturer id.
 * onCreate injects the presenter, gives it the realm and subscribes to its title stream before
 * setting the id, then binds the presenter to a recycler layout. Each emitted title sets both the
 * short and the long title, and errors are logged through Timber. The menu icon follows the
 * presenter's bookmark state, and the toggle updates it in place.
 */
package fi.galrevel.pf.ui.manufacturer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.RecyclerBinding;

import app.headers.Tracker;

import app.res.DrawableIds;
import res.MenuIds;
import res.ViewIds;

import fi.galrevel.pf.ui.base.DrawerActivity;

import manufacturermodel.ManufacturerPresenter;

import app.navigation.Screen;

public class ManufacturerActivity extends DrawerActivity {

    ManufacturerPresenter presenter;
    Tracker analyticsTracker;

    private RecyclerBinding binding;

    public static Intent createIntent(
                                        final Activity activity,
                                        final int manufacturer_id) {

        Intent intent = new Intent(activity, ManufacturerActivity.class);

        intent.putExtra("manufacturer_id", manufacturer_id);

        return intent;
    }

    /**
     * Keeps the toolbar title and the long title identical for every emitted value.
     */
    private void showTitle(String title) {
        setTitle(title);
        setLongTitle(title);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityComponent().injectManufacturer(this);

        presenter.setRealm(realm);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = RecyclerBinding.inflate(getLayoutInflater(), getContentFrame(), true);


        // A missing extra falls back to id 0.
        int manufacturer_id = getIntent().getIntExtra("manufacturer_id", 0);

        // The subscription exists before setManufacturerId runs, so any title the presenter emits
        // while handling the id reaches showTitle. The subscription is registered through the
        // inherited add.
        add(presenter.observeTitle().subscribe(this::showTitle, timber.log.Timber::e));

        presenter.setManufacturerId(manufacturer_id);

        binding.setViewModel(presenter);



        showBackButton(true);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuIds.manufacturer, menu);

        boolean isBookmarked = presenter.isBookmarked();

        MenuItem item = menu.findItem(ViewIds.bookmark);
        item.setIcon(isBookmarked ? DrawableIds.ic_bookmarked : DrawableIds.ic_bookmark);

        return true;
    }

    @Override
    protected void onDestroy() {

        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == ViewIds.bookmark) {
            // toggleBookmark returns the new state, and the icon follows it: true gives
            // ic_bookmarked, false gives ic_bookmark.
            boolean isBookmarked = presenter.toggleBookmark();

            item.setIcon(isBookmarked ? DrawableIds.ic_bookmarked : DrawableIds.ic_bookmark);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        analyticsTracker.trackScreen(Screen.MANUFACTURER, this);
    }
}
