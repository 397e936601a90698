/*
 * Drawer screen listing storage choices through a TextListViewModel bound into the drawer's
 * content frame; onCreate injects, inflates, sets the title and shows a back button, and onDestroy
 * releases the view model before the base class tears down.
 */
package fi.galrevel.pf.ui.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.content.TextListViewModel;
import app.databinding.TextListBinding;
import app.headers.Tracker;
import app.res.StringIds;

import fi.galrevel.pf.ui.base.DrawerActivity;

/**
 * Lists the storage locations for the data; picking another one moves the data there.
 */
public class StorageActivity extends DrawerActivity {

    TextListViewModel viewModel;
    Tracker tracker;

    TextListBinding binding;

    /**
     * Takes no extras; the view model reads the locations itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, StorageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is bound below.
        activityComponent().injectStorage(this);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        // Attached to the drawer's content frame rather than set as the whole content view, so the
        // drawer stays around the list.
        binding = TextListBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);

        setTitle(StringIds.storage_location);
        setLongTitle(StringIds.storage_location);

        showBackButton(true);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so the view model is done before the base drawer
        // teardown.
        viewModel.destroy();
        super.onDestroy();
    }
}
