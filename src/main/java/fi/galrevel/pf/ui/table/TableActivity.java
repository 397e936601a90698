/*
 * Screen that renders one HTML table from its intent in a WebView. onCreate injects the presenter,
 * hands it the table string, loads the presenter's HTML with the app's asset folder as base, and
 * titles the screen from the intent. onResume reports it to the tracker, and onDestroy releases
 * the presenter.
 */
package fi.galrevel.pf.ui.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.WebViewFragmentBinding;
import app.headers.Tracker;
import app.navigation.Screen;

import fi.galrevel.pf.ui.base.DrawerActivity;

import table.TablePresenter;

/**
 * Shows one table of a document section on a screen of its own, where it can be zoomed and
 * scrolled both ways.
 */
public class TableActivity extends DrawerActivity {

    TablePresenter presenter;
    Tracker tracker;

    private WebViewFragmentBinding binding;

    /**
     * onCreate reads these back under the keys "table" and "title".
     */
    public static Intent createIntent(
        final Activity activity,
        final String table,
        final String title) {

        Intent intent = new Intent(activity, TableActivity.class);
        intent.putExtra("table", table);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills presenter and tracker, which are null before this call.
        activityComponent().injectTable(this);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = WebViewFragmentBinding.inflate(getLayoutInflater(), getContentFrame(), true);

        // The table is set before getHtml is read for the page below.
        presenter.setTable(getIntent().getStringExtra("table"));

        binding.webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setDisplayZoomControls(false);
        // Relative references in the HTML resolve against the app's asset folder, so files
        // packaged there can be loaded by the page.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", presenter.getHtml(), "text/html", "UTF-8", "");

        // A missing title extra gives null, which is passed on to both title setters as it is.
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        setLongTitle(title);

        showBackButton(true);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked as a document view, not as a screen of its own.
        tracker.trackScreen(Screen.DOCUMENT, this);
    }
}
