/*
 * Puts SafetyInformationViewModel's items into the screen's RecyclerView, using the model's
 * onItemBind to choose each row's layout. setViewModel marks the binding dirty and asks for a
 * rebind, and the pass reattaches the adapter with the current model's list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.ui.safetynotices.SafetyInformationViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the entry list of activity_safety_information: root in slot 0, the list (tag binding_1) in
 * slot 1. The list's adapter follows changes of the items list itself, so nothing is observed here.
 */
public class ActivitySafetyInformationBinding extends SafetyInformationBinding {
    private final RecyclerView itemsView;
    /**
     * Starts at -1 (pending). The constructor's invalidateAll sets 2 for the full rebind, and
     * setViewModel adds the value 1.
     */
    private long dirtyFlags = -1L;

    public ActivitySafetyInformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivitySafetyInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered and onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.itemsView = (RecyclerView) bindings[1];
        // The list's lookup tag is cleared once the list is found, like the root's above.
        this.itemsView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no model yet, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void setViewModel(SafetyInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Variable id 1 is the model, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        setViewModel((SafetyInformationViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized (this) {
            // Which bit was set does not matter: every pass sets the adapter again.
            this.dirtyFlags = 0;
        }
        SafetyInformationViewModel viewModel = this.viewModel;
        // Without a model the list keeps whatever it showed.
        if (viewModel != null) {
            // The adapter is handed the model's list itself, so it follows that list's own changes
            // until a later pass gives it another.
            BindingRecyclerViewAdapters.setAdapter(this.itemsView, ItemBinding.of(viewModel.onItemBind), viewModel.items,
                    null, null, null, null);
        }
    }
}
