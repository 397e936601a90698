/*
 * Extends RealmActivity with a navigation-drawer shell. onCreate inflates a data-bound layout and
 * sets up the toolbar, drawer toggle and navigation listener; the overridden setContentView(int)
 * then puts subclass layouts into the coordinator. App bar scrolling becomes a collapse fraction
 * that fades the subtitle and the title frame at separate thresholds. The drawer footer shows the
 * realm's last-updated date, refreshed by a realm listener registered in onCreate and removed in
 * onDestroy. Navigation items start their target activity with CLEAR_TOP after a short delay,
 * while the drawer closes.
 */
package fi.galrevel.pf.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import app.databinding.MainActivityBinding;

import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.bookmarks.BookmarksActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationActivity;
import fi.galrevel.pf.ui.search.SearchActivity;
import fi.galrevel.pf.ui.settings.SettingsActivity;
import fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivity;

import keyboard.KeyboardHelper;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

public abstract class DrawerActivity extends RealmActivity implements NavigationView.OnNavigationItemSelectedListener, AppBarLayout.OnOffsetChangedListener {

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    /**
     * Each flag holds the current faded state, so a fade runs once per threshold crossing rather
     * than on every offset callback.
     */
    private boolean isTitleContainerVisible = true;
    private boolean isTitleVisible = false;
    private MainActivityBinding binding;
    private RealmChangeListener<Realm> realmListener;
    protected ActionBarDrawerToggle toggle;


    /**
     * Subtitle appears at 90% collapse. For example, a scroll range of 400 and offset -380 give
     * 0.95, so it fades in; offset -200 gives 0.5, so it fades out if it was shown.
     */
    private void updateToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!isTitleVisible) {
                fadeView(binding.subtitleText, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                isTitleVisible = true;
            }
        } else {
            if (isTitleVisible) {
                fadeView(binding.subtitleText, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                isTitleVisible = false;
            }
        }
    }


    private void startIntent(final Intent intent) {
        startActivity(intent);
    }


    private void onRealmChanged(Realm realm) {
        updateLastUpdatedText();
    }


    private void onBackButtonClicked(View v) {
        onBackPressed();
    }


    /**
     * The listener is kept in a field because removeChangeListener needs the same instance. It
     * fires after changes are committed to the realm and refreshes the footer.
     */
    private void registerRealmListener() {
        realmListener = this::onRealmChanged;
        realm.addChangeListener(realmListener);
    }


    private void updateLastUpdatedText() {

        // Returns without effect if it is called before onCreate has inflated the layout.
        if (binding == null) {
            return;
        }

        final Date date = DocumentsManager.getLastUpdated(realm);
        // The pattern comes from a string resource, and SimpleDateFormat(String) formats in the
        // default locale.
        final SimpleDateFormat formatter = new SimpleDateFormat(getString(StringIds.lastUpdatedDateFormat));
        binding.navFooter.lastUpdatedText.setText(String.format(getString(StringIds.lastUpdatedText), formatter.format(date)));

    }


    /**
     * Only animates alpha: fillAfter keeps the end alpha after the animation, but the view's
     * visibility property is never changed. The visibility argument only picks the direction.
     */
    private static void fadeView(View view, long duration, int visibility) {
        Animation a;
        if (visibility == View.VISIBLE) {
            a = new AlphaAnimation(0.0f, 1.0f);
        } else {
            a = new AlphaAnimation(1.0f, 0.0f);
        }
        a.setDuration(duration);
        a.setFillAfter(true);
        view.startAnimation(a);
    }


    private void unregisterRealmListener() {
        // realm is set in RealmActivity.onCreate, so this is a no-op if onCreate never got that
        // far.
        if (realm != null && realmListener != null) {
            realm.removeChangeListener(realmListener);
        }
    }


    private int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name and falls back to 0 if it is absent.
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }


    /**
     * Hides the title frame from 30% collapse. With a scroll range of 400, offset -200 gives 0.5
     * and hides it; between 0.3 and 0.9 the frame and the subtitle are both hidden.
     */
    private void updateTitleContainerVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (isTitleContainerVisible) {
                fadeView(getTitleFrame(), ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                isTitleContainerVisible = false;
            }
        } else {
            if (!isTitleContainerVisible) {
                fadeView(getTitleFrame(), ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                isTitleContainerVisible = true;
            }
        }
    }

    protected ViewGroup getContentFrame() {
        return binding.coordinator;
    }

    protected ViewGroup getTitleFrame() {
        return binding.footerContainer;
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only otherwise leaves the activity.
        if (binding.drawer.isDrawerOpen(Gravity.START)) {
            binding.drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(
            getLayoutInflater(),
            LayoutIds.drawerActivity,
            null,
            false);
        setContentView(binding.getRoot());
        // The content is laid out behind the status bar; the coordinator's top margin below adds
        // the status bar height back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Default collapsing behaviour; subclasses can replace it through setScrollFlags.
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        binding.appBar.addOnOffsetChangedListener(this);

        ((DrawerLayout.LayoutParams) binding.coordinator.getLayoutParams())
            .topMargin += getStatusBarHeight();

        setSupportActionBar(binding.toolbar);
        // Titles are shown in the layout's own text views, so setTitle and setLongTitle write
        // there instead of the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toggle = new ActionBarDrawerToggle(
            this,
            binding.drawer,
            binding.toolbar,
            StringIds.drawerOpen,
            StringIds.drawerClose);
        binding.drawer.addDrawerListener(toggle);
        binding.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                KeyboardHelper.hideKeyboard(DrawerActivity.this);
            }
        });
        // Makes the hamburger indicator match the drawer's current open or closed state.
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);
        updateLastUpdatedText();
        // Registered after the first footer update, so later realm commits keep the date current.
        registerRealmListener();

        // Pad the navigation footer by the bottom window insets
        View navigationView = binding.navigationView;
        View navigationFooter = binding.navFooter.getRoot();
        // Posted so the insets setup runs after the current layout work. The listener pads the
        // footer bottom by the system bar and cutout insets and keeps its other padding. It
        // returns the insets unchanged so children still receive them, and requestApplyInsets
        // triggers the first pass.
        navigationView.post(() -> {
            ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> {
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() |
                    WindowInsetsCompat.Type.displayCutout());
                navigationFooter.setPadding(
                    navigationFooter.getPaddingLeft(),
                    navigationFooter.getPaddingTop(),
                    navigationFooter.getPaddingRight(),
                    statusBarInsets.bottom);
                return insets;
            });
            ViewCompat.requestApplyInsets(navigationView);
        });
    }


    @Override
    protected void onDestroy() {
        // Must run before super.onDestroy, because RealmActivity closes the realm there.
        unregisterRealmListener();
        super.onDestroy();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        int itemId = item.getItemId();

        // Each branch is skipped when this activity is already the target; the intent then stays
        // null and only the drawer closes.
        if (itemId == ViewIds.navSearch && !(this instanceof SearchActivity)) {
            intent = new Intent(this, SearchActivity.class);

        } else if (itemId == ViewIds.navBookmarks && !(this instanceof BookmarksActivity)) {
            intent = new Intent(this, BookmarksActivity.class);

        } else if (itemId == ViewIds.navSettings && !(this instanceof SettingsActivity)) {
            intent = new Intent(this, SettingsActivity.class);

        } else if (itemId == ViewIds.navSafetyInformation && !(this instanceof SafetyInformationActivity)) {
            intent = new Intent(this, SafetyInformationActivity.class);

        } else if (itemId == ViewIds.navShortageNotifications && !(this instanceof ShortageNotificationsActivity)) {
            intent = new Intent(this, ShortageNotificationsActivity.class);

        }

        if (intent != null) {
            // CLEAR_TOP finishes the activities above an existing instance of the target in the
            // task instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final Intent finalIntent = intent;
            // The start runs on the main thread 250 ms later, while the drawer close below starts
            // at once.
            new Handler(getMainLooper())
                .postDelayed(() -> startIntent(finalIntent), 250);
        }
        binding.drawer.closeDrawer(Gravity.START);
        // Returning true marks the item as the selected one in the NavigationView.
        return true;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 when expanded to minus the scroll range when collapsed, so the
        // fraction runs from 0 to 1.
        float percentage = (float) Math.abs(offset) / maxScroll;
        updateToolbarTitleVisibility(percentage);
        updateTitleContainerVisibility(percentage);
    }

    // Inflates the layout into the content frame
    @Override
    public void setContentView(int layoutResID) {
        // Appends to the coordinator rather than replacing the whole content. binding must exist,
        // so subclasses call this after super.onCreate.
        getLayoutInflater().inflate(layoutResID, binding.coordinator);
    }


    public void setFitsSystemWindows(boolean fitsSystemWindow) {
        binding.drawer.setFitsSystemWindows(fitsSystemWindow);
    }


    public void setLongTitle(int titleResId) {
        setLongTitle(getText(titleResId));
    }


    protected void setScrollFlags(int flags) {
        AppBarLayout.LayoutParams params =
            (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(flags);
    }


    @Override
    public void setTitle(CharSequence title) {
        binding.subtitleText.setText(title);
    }


    /**
     * true swaps the hamburger for an up arrow and routes toolbar navigation clicks to
     * onBackPressed; false restores the drawer indicator. toggle is created in onCreate, so call
     * this afterwards.
     */
    protected void showBackButton(boolean value) {

        if (value) {

            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toggle.setToolbarNavigationClickListener((View v) -> onBackButtonClicked(v));

        } else {

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
        }

    }


    /**
     * Writes the large title view, while setTitle writes the toolbar subtitle.
     */
    public void setLongTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

}
