/*
 * Connects the risk-management screen's filter button to
 * RiskManagementViewModel.onTargetSelectorClick. Nothing is observed, so the handler is bound
 * again only when the model is set or everything is invalidated. One TargetSelectorClickListener
 * is kept for the binding's lifetime and pointed at the current model on each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ButtonBindingAdapters;

import fi.galrevel.pf.ui.safetynotices.RiskManagementViewModel;

/**
 * Maps activity_risk_management: root in slot 0, the filter button (tag binding_1) in slot 1 and
 * the list (tag binding_2) in slot 2. Only the button's click is bound.
 */
public class ActivityRiskManagementBinding extends RiskManagementBinding {
    private TargetSelectorClickListener clickListener;
    /**
     * The value 1 marks a new model and 2 a full rebind; executeBindings treats both the same way.
     */
    private long dirtyFlags = -1L;

    /**
     * Rebound to each new model; bind returns null for a null model, so no handler is installed.
     */
    public static class TargetSelectorClickListener implements Runnable {
        private RiskManagementViewModel viewModel;

        public TargetSelectorClickListener bind(RiskManagementViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            // Reads the model at click time, so it acts on whichever model the last pass bound.
            this.viewModel.onTargetSelectorClick();
        }
    }

    public ActivityRiskManagementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityRiskManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered here, so no observable can dirty this binding.
        super(bindingComponent, root, 0, (Button) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.targetSelectorButton.setTag(null);
        this.itemsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(RiskManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        setViewModel((RiskManagementViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since the one thing bound here is redone on
        // every pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Created on the first pass and then kept, so a new model reuses the same object.
        if (this.clickListener == null) {
            this.clickListener = new TargetSelectorClickListener();
        }
        // With a null model, bind returns null and setOnClickAction removes any earlier listener
        // from the button.
        ButtonBindingAdapters.setOnClickAction(this.targetSelectorButton, this.clickListener.bind(this.viewModel));
    }
}
