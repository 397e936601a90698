/*
 * Runs the search screen. It inflates its layout into the drawer's content frame and wires an
 * autocomplete field, fed from the view model's result store, to open manufacturer documents. The
 * menu item opens the barcode scanner. onCreate must inject the fields before anything uses
 * viewModel, skipDate or documentActions. Each resume records the screen and checks data
 * freshness, which may offer a dialog that restarts the app at the splash screen. The first focus
 * on the search field fades out the overlay and then fades in the hint and footer texts.
 */
package fi.galrevel.pf.ui.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import fi.galrevel.pf.App;
import fi.galrevel.pf.data.DownloadWorker;
import fi.galrevel.pf.model.SkipDate;
import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.ui.base.DrawerActivity;
import fi.galrevel.pf.ui.splash.SplashActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import res.Ids;
import res.Menus;
import res.Strings;

import app.search.SearchViewModel;

import app.headers.Tracker;

import connectivity.ConnectivityUtils;

import logging.Logger;

import keyboard.KeyboardHelper;

import documents.DocumentActions;

import app.databinding.SearchActivityBinding;

import app.navigation.Screen;

public class SearchActivity extends DrawerActivity {
    /**
     * Package-private so SearchActivityInjector can assign it directly; the same holds for the
     * next three fields.
     */
    SearchViewModel viewModel;
    Tracker analytics;
    SkipDate skipDate;
    DocumentActions documentActions;

    SearchActivityBinding binding;
    private KeyboardHelper keyboardHelper;

    /**
     * The two view-model loads run before the download check, so they still happen while an update
     * is running. Only the stale-date dialog is skipped in that case.
     */
    private void checkDataFreshness() {
        if (!App.isConnectedAndAllowed(this)) {
            return;
        }
        viewModel.loadShortageNotifications();
        viewModel.loadSafetyInformation();
        if (DownloadWorker.isDownloadRunning(this)) {
            Logger.info("Update is already ongoing, skip date check");
            return;
        }
        Date lastUpdated = skipDate.getDate(this);
        Date now = new Date();
        // If the stored skip date lies in the future, the difference is negative and no dialog is
        // shown.
        long diffInMillis = now.getTime() - lastUpdated.getTime();
        // The conversion truncates, so 1439.9 minutes becomes 1439 and gives no dialog. A date
        // stored 25 hours ago gives 1500 and does.
        long diffInMinutes = TimeUnit.MINUTES.convert(diffInMillis, TimeUnit.MILLISECONDS);
        Logger.debug("diff in inMinutes: %d", diffInMinutes);
        // 1440 minutes (24 hours) - show dialog
        if (diffInMinutes >= 1440) {
            if (ConnectivityUtils.isOnline()) {
                showStaleDataDialog();
            }
        }
    }

    private void initKeyboardHelper() {
        View root = binding.getRoot();
        keyboardHelper = new KeyboardHelper(this, root);
    }

    /**
     * Only VISIBLE fades in; INVISIBLE, GONE or any other value fades out. setFillAfter keeps the
     * final alpha, since the view's visibility property itself is not changed here. The animation
     * is returned so the caller can add offsets and listeners.
     */
    private static AlphaAnimation fadeView(View view, long duration, int toVisibility) {
        AlphaAnimation anim;

        if (toVisibility == View.VISIBLE)
            anim = new AlphaAnimation(0.0f, 1.0f);
        else
            anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(duration);
        anim.setFillAfter(true);
        view.setAnimation(anim);
        return anim;
    }

    /**
     * The overlay fades over 200 ms. Both texts wait 1100 ms before their own 200 ms fade-in,
     * leaving 900 ms between the overlay vanishing and the texts appearing.
     */
    private void playFadeOutSequence() {
        Animation logoAnim = fadeView(binding.overlay, 200, View.INVISIBLE);
        Animation hintAnim = fadeView(binding.hintText, 200, View.VISIBLE);
        Animation footerAnim = fadeView(binding.footerText, 200, View.VISIBLE);

        // Overlay fades out, then the texts fade in
        hintAnim.setStartOffset(1100);
        footerAnim.setStartOffset(1100);

        // false means each animation keeps its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(logoAnim);
        set.addAnimation(hintAnim);
        set.addAnimation(footerAnim);

        logoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE removes the overlay from layout and makes the visibility test in
                // onSearchFocusChanged fail from then on, so the sequence does not replay.
                binding.overlay.setVisibility(View.GONE);
            }
        });
        set.start();
    }

    /**
     * Fires on both gaining and losing focus; only the overlay's visibility decides whether
     * anything plays.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (binding.overlay.getVisibility() == View.VISIBLE) {
            playFadeOutSequence();
        }
    }

    /**
     * The suggestion is read from the field's own adapter by position. Only manufacturer
     * suggestions trigger tracking and open a document by id. For other types, the field just
     * inserts the text chosen by the adapter's filter.
     */
    private void onSuggestionSelected(MultiAutoCompleteTextView searchField, AdapterView<?> adapterView, View view, int position, long id) {
        Suggestion suggestion = (Suggestion) searchField.getAdapter().getItem(position);
        if (suggestion.suggestionType() == TargetType.MANUFACTURER) {
            analytics.searchManufacturer(suggestion.suggestion());
            documentActions.openManufacturer(suggestion.suggestionId());
        }
    }

    /**
     * Both buttons store the current time as the skip date, so the 24 hour window restarts whether
     * the user accepts or declines. Accepting also restarts through the splash screen.
     */
    private void onUpdateConfirmed(DialogInterface dialog, int which) {
        skipDate.setDate(this, new Date());
        openSplashScreen();
    }

    private void onUpdateDeclined(DialogInterface dialog, int which) {
        skipDate.setDate(this, new Date());
    }

    private void setupSearchField(MultiAutoCompleteTextView searchField) {
        searchField.setOnFocusChangeListener((view, hasFocus) -> {
            onSearchFocusChanged(view, hasFocus);
        });
        searchField.setOnItemClickListener((adapterView, view, position, id) -> {
            onSuggestionSelected(searchField, adapterView, view, position, id);
        });
        // Returning false lets the normal IME action handling continue after the drop-down is
        // closed.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchField.dismissDropDown();
            }
            return false;
        });
        SuggestionAdapter suggestions = new SuggestionAdapter(this, viewModel.getResultStore());
        searchField.setAdapter(suggestions);
        // Suggestions are requested only once the current token has at least 3 characters.
        searchField.setThreshold(3);
        searchField.setTokenizer(new SuggestionTokenizer());
    }

    private void showStaleDataDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(Strings.staleDataText)
                .setPositiveButton(getString(Strings.staleDataConfirm), this::onUpdateConfirmed)
                .setNegativeButton(Strings.staleDataDismiss, this::onUpdateDeclined)
                .create();
        // The button is styled in the show listener because AlertDialog creates its buttons only
        // when the dialog is shown.
        dialog.setOnShowListener(shownDialog -> ((AlertDialog) shownDialog).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT, Typeface.BOLD));
        dialog.show();
    }

    private void openSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("STALE_DATA", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to precede the view-model calls below, which would otherwise use null
        // fields.
        activityComponent().injectSearch(this);

        // realm and searchableRealm are inherited from DrawerActivity and must be handed over
        // before the binding uses the view model.
        viewModel.setRealm(realm);
        viewModel.setSearchableRealm(searchableRealm);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = SearchActivityBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);
        // A null animator turns off change animations on result updates.
        binding.resultList.setItemAnimator(null);
        binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting to drag the result list hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardHelper.hideKeyboard(SearchActivity.this);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A blank title keeps the short title empty while the long title shows the search heading.
        setTitle(" ");
        setLongTitle(Strings.searchTitle);

        setupSearchField(binding.searchField);
        initKeyboardHelper();

        // Scheduling happens on every creation of this screen.
        DownloadWorker.schedule(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(Menus.searchMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before the superclass finishes destroying the activity.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the event when the search menu item opens the scanner; other items go to
        // DrawerActivity.
        if (item.getItemId() == Ids.searchMenuItem) {
            documentActions.openBarcodeScanner();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(Screen.SEARCH, this);
        // Because this runs on every resume, returning to the screen after 24 hours can show the
        // stale-data dialog again.
        checkDataFreshness();
    }
}
