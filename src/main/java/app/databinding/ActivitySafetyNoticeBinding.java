/*
 * Only finds the safety-notice screen's RecyclerView and stores the view model; it binds nothing,
 * so the screen must fill the list itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.SafetyNoticesBinding;

import fi.galrevel.pf.ui.safetynotices.SafetyNoticesViewModel;

/**
 * Maps activity_safety_notice: root in slot 0, the list (tag binding_1) in slot 1. Nothing is bound
 * from the model; the activity drives the list.
 */
public class ActivitySafetyNoticeBinding extends SafetyNoticesBinding {

    public ActivitySafetyNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivitySafetyNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields and no dirty state: the list is found by its tag and handed to the
        // base type as recyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        // No invalidateAll call here, since there is nothing to bind.
        setRootTag(root);
    }

    @Override
    public void setViewModel(SafetyNoticesViewModel viewModel) {
        // The model is only stored: no property change is announced and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        setViewModel((SafetyNoticesViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has any work to do here.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
