/*
 * Shows risk-management support materials as a list of expandable product sections that can be
 * filtered by target audience. onCreate injects the RiskManagementViewModel, binds it and builds
 * the list adapter over its section list. It then subscribes to three of the view model's streams:
 * rebuilt sections go to the adapter, changed long titles go to the toolbar, and selector clicks
 * open a dialog. The dialog reports the chosen audiences back through onAudiencesSelected, which
 * passes them to the view model and so starts a rebuild of the list.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.appbar.AppBarLayout;

import app.navigation.Screen;
import app.databinding.RiskManagementBinding;
import logging.Logger;
import app.res.ColorIds;
import res.ViewIds;
import app.headers.Tracker;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import fi.galrevel.pf.ui.base.DrawerActivity;

import java.util.List;

public class RiskManagementActivity extends DrawerActivity implements TargetAudienceSelectorDialogFragment.SelectorListener {

    private static final String TARGET_SELECTOR_FRAGMENT_TAG = "TargetSelector";

    RiskManagementViewModel viewModel;
    Tracker analytics;

    private RiskManagementBinding binding;
    private RiskManagementAdapter adapter;

    /**
     * Needs the binding to be inflated already, because it uses binding.itemsView and looks up the
     * fast scroller in the inflated layout.
     */
    private void initializeRecyclerView(RiskManagementViewModel viewModel) {
        adapter = new RiskManagementAdapter(viewModel.getSections(), this);
        adapter.showAllHeaders();
        adapter.setStickyHeaders(true)
                .setAutoCollapseOnExpand(false)
                .setAnimationOnForwardScrolling(false)
                .setAnimationOnReverseScrolling(false);

        binding.itemsView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.itemsView.setAdapter(adapter);
        binding.itemsView.setHasFixedSize(true);
        binding.itemsView.setItemAnimator(new DefaultItemAnimator());

        FastScroller fastScroller = findViewById(ViewIds.fast_scroller);
        adapter.setFastScroller(fastScroller);
        fastScroller.setBubbleAndHandleColor(ContextCompat.getColor(this, ColorIds.fastScrollerColor));

        adapter.setLongPressDragEnabled(false);
        adapter.setHandleDragEnabled(false);
    }

    /**
     * Opens the selector with the current selection; the fixed tag lets the fragment manager
     * identify this dialog.
     */
    private void showTargetSelector() {
        TargetAudienceSelectorDialogFragment.createDialog(viewModel.selectedAudiences.get())
                .show(getSupportFragmentManager(), TARGET_SELECTOR_FRAGMENT_TAG);
    }

    @Override
    public void onAudiencesSelected(List<String> newSelectedAudiences) {
        Logger.debug("onAudiencesSelected: %s", newSelectedAudiences.size());
        viewModel.onAudiencesSelected(newSelectedAudiences);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().injectRiskManagement(this);
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = RiskManagementBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        binding.setViewModel(viewModel);
        // Must come before the subscription below, whose callback uses the adapter that this call
        // creates.
        initializeRecyclerView(viewModel);

        this.add(viewModel.dataUpdated.subscribe(sections -> adapter.updateDataSet(sections), Logger::logError));

        setTitle(viewModel.getTitle());
        setLongTitle(viewModel.getLongTitle());

        // The view model emits a new long title after each section rebuild.
        this.add(viewModel.titleChanged.subscribe(this::setLongTitle, Logger::logError));

        this.add(viewModel.targetSelectorButtonClicked.subscribe(v -> showTargetSelector(), Logger::logError));
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(Screen.RISK_MANAGEMENT, this);
    }
}
