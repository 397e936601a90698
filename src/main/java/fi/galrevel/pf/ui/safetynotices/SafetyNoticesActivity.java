/*
 * Shows the safety notices as an expandable list with sticky headers and a fast scroller, inside
 * the drawer layout. onCreate injects the view model and tracker, binds the layout and builds the
 * adapter from the view model's current sections. It then subscribes so that later section lists
 * replace the adapter's data and later titles replace the long title. The screen is reported to
 * the tracker on each resume, and the view model is destroyed with the activity.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.appbar.AppBarLayout;

import databinding.SafetyNoticesBinding;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import fi.galrevel.pf.ui.base.DrawerActivity;

import logging.Logger;

import app.res.ColorIds;
import res.ViewIds;

import app.navigation.Screen;

import app.headers.Tracker;

public class SafetyNoticesActivity extends DrawerActivity
{
    SafetyNoticesViewModel viewModel;
    Tracker analytics;
    private SafetyNoticesBinding binding;
    private SafetyNoticeAdapter adapter;

    private void initializeRecyclerView(SafetyNoticesViewModel vm)
    {
        adapter = new SafetyNoticeAdapter(vm.getSections(), this);
        adapter.showAllHeaders();
        // Headers stay pinned while scrolling, opening one section does not collapse the others,
        // and scroll animations are off in both directions.
        adapter.setStickyHeaders(true)
                .setAutoCollapseOnExpand(false)
                .setAnimationOnForwardScrolling(false)
                .setAnimationOnReverseScrolling(false);
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The fast scroller is looked up in the inflated layout, so this must run after the
        // binding is inflated.
        FastScroller fastScroller = findViewById(ViewIds.fastScroller);
        adapter.setFastScroller(fastScroller);
        fastScroller.setBubbleAndHandleColor(ContextCompat.getColor(this, ColorIds.fastScrollerHandle));
        adapter.setLongPressDragEnabled(false);
        adapter.setHandleDragEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before binding, because viewModel and analytics are null until it
        // runs.
        activityComponent().injectSafetyNotices(this);
        this.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = SafetyNoticesBinding.inflate(getLayoutInflater(), getContentFrame(), true);

        binding.setViewModel(viewModel);

        // The adapter must exist before the dataUpdated subscription below uses it.
        initializeRecyclerView(viewModel);

        // dataUpdated does not replay, so only section lists emitted after this point arrive here.
        add(viewModel.dataUpdated.subscribe((sections) -> {
            adapter.updateDataSet(sections);
        }, Logger::error));

        // The first titles are set directly, because titleChanged only delivers later updates.
        setTitle(viewModel.getTitle());
        setLongTitle(viewModel.getLongTitle());
        add(viewModel.titleChanged.subscribe((t) -> setLongTitle(t), Logger::error));
    }

    @Override
    protected void onDestroy()
    {
        // The view model is torn down before the activity's own teardown runs.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        analytics.trackScreen(Screen.SAFETY_NOTICES, this);
    }
}
