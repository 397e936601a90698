/*
 * Shows the settings screen by binding an ActionHandler view model into the drawer's content
 * frame. Injection in onCreate must come first, because both the binding and onDestroy use the
 * injected view model. Each resume records the screen view.
 */
package fi.galrevel.pf.ui.settings;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import fi.galrevel.pf.ui.base.DrawerActivity;

import res.Strings;

import app.databinding.RelativeTextBinding;

import actions.ActionHandler;

import app.headers.Tracker;

import app.navigation.Screen;

public class SettingsActivity extends DrawerActivity {
    ActionHandler viewModel;
    Tracker analytics;

    private RelativeTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().injectSettings(this);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = RelativeTextBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);
        setTitle(Strings.settingsTitle);
        setLongTitle(Strings.settingsTitle);
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before the superclass finishes destroying the activity.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(Screen.SETTINGS, this);
    }
}
