/*
 * Shows download options as a bound list. onCreate injects the presenter and tracker, inflates a
 * list-fragment layout into the drawer's content frame and binds the presenter as its view model,
 * with a back button and snap-only app bar scrolling. Unlike the other screens here, it gives the
 * presenter no realm and tracks no screen on resume.
 */
package fi.galrevel.pf.ui.downloadOptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.ListFragmentBinding;

import app.headers.Tracker;

import app.res.StringIds;

import fi.galrevel.pf.ui.base.DrawerActivity;

import presenter.DownloadOptionsPresenter;

public class DownloadOptionsActivity extends DrawerActivity {

    DownloadOptionsPresenter presenter;
    Tracker analyticsTracker;

    ListFragmentBinding binding;

    public static Intent createIntent(
        final Activity activity) {
        // Needs no extras.
        return new Intent(activity, DownloadOptionsActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityComponent().injectDownloadOptions(this);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);


        binding = ListFragmentBinding.inflate(getLayoutInflater(), getContentFrame(), true);

        binding.setViewModel(presenter);

        setTitle(StringIds.download_options);
        setLongTitle(StringIds.download_options);

        showBackButton(true);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
