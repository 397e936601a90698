/*
 * Shows the safety-information screen through a layout bound to the injected
 * SafetyInformationViewModel. onCreate injects the view model, binds it, sets the short and long
 * titles from it, and keeps the long title in step with its titleChanged stream. The view model is
 * destroyed with the activity, and each resume records a screen view.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;

import app.navigation.Screen;
import app.databinding.SafetyInformationBinding;
import logging.Logger;
import app.headers.Tracker;

import fi.galrevel.pf.ui.base.DrawerActivity;

public class SafetyInformationActivity extends DrawerActivity {

    private SafetyInformationBinding binding;

    SafetyInformationViewModel viewModel;
    Tracker analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().injectSafetyInformation(this);
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = SafetyInformationBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);

        setTitle(viewModel.getTitle());
        setLongTitle(viewModel.getLongTitle());

        // Keeps the long title current after the initial value set just above.
        this.add(viewModel.titleChanged.subscribe(this::setLongTitle, Logger::logError));
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(Screen.SAFETY_INFORMATION, this);
    }
}
