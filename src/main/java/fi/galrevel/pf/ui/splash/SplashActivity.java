/*
 * Launcher screen that binds SplashViewModel to a step-progress layout and follows two of its
 * observable fields: step moves the progress dot, and finished opens SearchActivity. Both
 * callbacks are registered before viewModel.start runs, so no change made during start is missed;
 * onDestroy releases the view model.
 */
package fi.galrevel.pf.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.databinding.StepProgressBinding;
import app.res.LayoutIds;

import fi.galrevel.pf.ui.base.BaseActivity;
import fi.galrevel.pf.ui.search.SearchActivity;

/**
 * The launcher: shows the view model's steps until the data is in place, then opens the search
 * screen. SearchActivity restarts here with STALE_DATA to update the data.
 */
public class SplashActivity extends BaseActivity {

    SplashViewModel viewModel;

    private StepProgressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().injectSplash(this);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_splash);
        binding.setViewModel(viewModel);

        // One dot for each step index from 0 up to STEP_NOTICES, hence the plus one.
        binding.progressBar.setNumDots(SplashViewModel.STEP_NOTICES + 1);
        viewModel.step.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.progressBar.setCurrentProgressDot(viewModel.step.get());
            }
        });
        viewModel.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.finished.get()) {
                    startActivity(new Intent(SplashActivity.this, SearchActivity.class));
                    // finish takes the splash off the back stack, so going back from search does
                    // not return here.
                    finish();
                }
            }
        });
        // A missing extra reads as false, so a normal launch downloads only when no data is stored
        // yet.
        viewModel.start(getIntent().getBooleanExtra("STALE_DATA", false));
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }
}
