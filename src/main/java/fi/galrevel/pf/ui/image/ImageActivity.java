/*
 * Shows one image inside a WebView. createIntent stores an image file name and a title as extras,
 * and onCreate passes the file name to the injected presenter and loads the HTML it returns. The
 * title comes straight from the intent, resume logs the IMAGE screen, and destroy releases the
 * presenter.
 */
package fi.galrevel.pf.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.WebFrameBinding;

import app.headers.Tracker;

import fi.galrevel.pf.ui.base.DrawerActivity;

import imagemodel.ImagePresenter;

import app.navigation.Screen;

public class ImageActivity extends DrawerActivity {

    ImagePresenter presenter;
    Tracker analyticsTracker;

    private WebFrameBinding binding;

    public static Intent createIntent(
        final Activity activity,
        final String image_filename,
        final String label) {

        Intent intent = new Intent(activity, ImageActivity.class);

        intent.putExtra("image", image_filename);
        intent.putExtra("title", label);

        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityComponent().injectImage(this);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);


        binding = WebFrameBinding.inflate(getLayoutInflater(), getContentFrame(), true);

        // A missing extra yields null, which is passed to the presenter as it is.
        String image_filename = getIntent().getStringExtra("image");

        presenter.setImage(image_filename);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // The asset base URL lets relative paths in the presenter's HTML resolve to files under
        // the app's assets folder; setImage runs before getHtml.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", presenter.getHtml(), "text/html", "UTF-8", "");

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

        analyticsTracker.trackScreen(Screen.IMAGE, this);
    }
}
