/*
 * Shows the about screen inside the drawer layout. onCreate injects dependencies, inflates the
 * layout into the content frame, binds the controller as view model, writes a fixed version text
 * and sets the titles and back button. Each onResume reports the screen to the tracker, and
 * onDestroy releases the controller before the base teardown.
 */
package fi.galrevel.pf.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.AboutBinding;
import app.headers.Tracker;
import app.res.ViewIds;
import app.res.StringIds;

import about.AboutController;

import fi.galrevel.pf.ui.base.DrawerActivity;

import javax.inject.Inject;

import app.navigation.Screen;

public class AboutActivity extends DrawerActivity {

  @Inject AboutController controller;
  @Inject Tracker analyticsTracker;
  AboutBinding binding;

  public static Intent newIntent(Activity activity) {
    return new Intent(activity, AboutActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before binding, because setViewModel uses the injected controller.
    activityComponent().injectAbout(this);
    setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    binding = AboutBinding.inflate(getLayoutInflater(), getContentFrame(), true);
    binding.setViewModel(controller);
    showVersion();

    setTitle(StringIds.about);
    setLongTitle(StringIds.about);
    showBackButton(true);
  }

  @Override protected void onDestroy() {
    controller.destroy();
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
    analyticsTracker.trackScreen(Screen.ABOUT, this);
  }

  private void showVersion() {
    final TextView versionText = findViewById(ViewIds.about_version);
    versionText.setText("1.9.9 (79)");
  }
}
