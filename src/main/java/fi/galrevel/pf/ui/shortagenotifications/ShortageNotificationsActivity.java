/*
 * Drawer screen that binds an InfoViewModel to a three-text layout in the drawer's content frame.
 * onCreate injects, sets the app bar behaviour, inflates and titles the screen; onResume reports
 * it to the tracker each time it comes back, and onDestroy releases the view model before the base
 * class tears down.
 */
package fi.galrevel.pf.ui.shortagenotifications;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.ThreeTextBinding;
import app.headers.Tracker;
import app.navigation.Screen;
import app.res.StringIds;

import fi.galrevel.pf.ui.base.DrawerActivity;

import shortages.InfoViewModel;

/**
 * Explains shortage notifications, reached from the drawer. Its three texts are fixed in the
 * layout; the notifications themselves appear in the documents they concern.
 */
public class ShortageNotificationsActivity extends DrawerActivity {

    InfoViewModel viewModel;
    Tracker tracker;

    private ThreeTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before viewModel is used below.
        activityComponent().injectShortageNotifications(this);
        // The app bar scrolls away with the content, collapses fully before it leaves, and snaps
        // to shown or hidden when scrolling stops.
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        // Inflated with attach true, so the layout is added to the drawer's content frame rather
        // than set as the whole content view.
        binding = ThreeTextBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);

        setTitle(StringIds.shortageNotificationsTitle);
        setLongTitle(StringIds.shortageNotificationsTitle);
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen(Screen.SHORTAGE_NOTIFICATIONS, this);
    }
}
