/*
 * Binds the target audience selector layout to a TargetAudienceSelectorViewModel. The button runs
 * the model's onDoneClick, and the list gets an adapter built from the model's onItemBind and
 * items. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the flags and rebinds both views from the
 * current model, reusing one DoneClickListener that is rebound on every pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ButtonBindingAdapters;

import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Maps fragment_target_audience_selector: root in slot 0, the done button (tag binding_1) in slot 1
 * and the audience list (tag binding_2) in slot 2. The list's adapter follows changes of the items
 * list itself, so nothing is observed here.
 */
public class FragmentTargetAudienceSelectorBinding extends TargetAudienceSelectorBinding {
    /**
     * Created on the first pass and kept for the binding's life.
     */
    private DoneClickListener doneClickListener;
    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    /**
     * Rebound to each new model; bind returns null for a null model, so no handler is installed.
     */
    public static class DoneClickListener implements Runnable {
        private TargetAudienceSelectorViewModel viewModel;

        public DoneClickListener bind(TargetAudienceSelectorViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.onDoneClick();
        }
    }

    public FragmentTargetAudienceSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by tag: there are no included layouts and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentTargetAudienceSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // A full rebind is scheduled, so the first pass runs even before any model is set.
        invalidateAll();
    }

    @Override
    public void setViewModel(TargetAudienceSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // This lock is the same one that executeBindings and hasPendingBindings use to read
            // and clear the flags.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1, the view model, is handled; any other id returns false.
        if (variableId != 1) {
            return false;
        }
        setViewModel((TargetAudienceSelectorViewModel) value);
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
            // The flags are cleared without being read, so every pass rebinds both views whichever
            // bit was set.
            this.dirtyFlags = 0;
        }
        // The model is read once, so both views use the same model for the whole pass.
        TargetAudienceSelectorViewModel viewModel = this.viewModel;
        if (this.doneClickListener == null) {
            this.doneClickListener = new DoneClickListener();
        }
        // With a null model, bind yields null and the button gets a null action.
        ButtonBindingAdapters.setOnClickAction(this.button, this.doneClickListener.bind(viewModel));
        // Without a model the list keeps whatever it showed.
        if (viewModel != null) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(viewModel.onItemBind), viewModel.items,
                    null, null, null, null);
        }
    }
}
