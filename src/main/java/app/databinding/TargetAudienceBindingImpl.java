/*
 * Binds one TargetAudienceViewModel to a row with a check box, a label and a clickable container.
 * The model's isChecked flag is observed as local field 0 and kept in step both ways:
 * executeBindings pushes it into the check box, and checkedListener writes user toggles back into
 * it. Dirty bits are 1 for an isChecked change, 2 for a new model and 4 for a full invalidation.
 * The label and click action follow only bits 2 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ButtonBindingAdapters;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceViewModel;

public class TargetAudienceBindingImpl extends TargetAudienceBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * This inverse listener is attached to the check box by executeBindings only on a full
     * invalidation.
     */
    private InverseBindingListener checkedListener;
    /**
     * Reused across passes and rebound to each new model.
     */
    private TargetAudienceClickListener clickListener;
    private long dirtyFlags;

    /**
     * Runnable that calls onClick on the model it was last bound to. bind returns null for a null
     * model, so the container then gets no click action.
     */
    public static class TargetAudienceClickListener implements Runnable {
        private TargetAudienceViewModel viewModel;

        public TargetAudienceClickListener bind(TargetAudienceViewModel targetAudienceViewModel) {
            this.viewModel = targetAudienceViewModel;
            return targetAudienceViewModel == null ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.onClick();
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }

    public TargetAudienceBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots, all found by tag: 0 is the container root, 1 the check box and 2 the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    /**
     * Local field 0. Bit 1 is only in mask 7, so a flag change resets the check box state and
     * leaves the label and click action alone.
     */
    private boolean onChangeIsChecked(ObservableBoolean isChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIsChecked((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((TargetAudienceViewModel) value);
        return true;
    }

    /**
     * The model is not observed, so a changed label appears only after this setter or invalidateAll(). Bit 2
     * rereads label and click handler.
     */
    public void setViewModel(TargetAudienceViewModel targetAudienceViewModel) {
        this.viewModel = targetAudienceViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ObservableBoolean isChecked;
        boolean checked;
        String label;
        TargetAudienceClickListener targetAudienceClickListener;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TargetAudienceViewModel targetAudienceViewModel = this.viewModel;
        if ((dirty & 7) != 0) {
            if (targetAudienceViewModel != null) {
                isChecked = targetAudienceViewModel.isChecked;
                label = targetAudienceViewModel.label;
            } else {
                isChecked = null;
                label = null;
            }
            // The flag is registered again on each pass, so observation follows the current
            // model's flag. A null model or a null flag leaves the box unchecked.
            updateRegistration(0, isChecked);
            checked = isChecked != null ? isChecked.get() : false;
            if ((dirty & 6) == 0 || targetAudienceViewModel == null) {
                targetAudienceClickListener = null;
            } else {
                TargetAudienceClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new TargetAudienceClickListener();
                    this.clickListener = listener;
                }
                targetAudienceClickListener = listener.bind(targetAudienceViewModel);
            }
        } else {
            checked = false;
            label = null;
            targetAudienceClickListener = null;
        }
        // Example: the user checks the box, checkedListener sets isChecked to true, and
        // onChangeIsChecked leaves dirty = 1. 1 & 7 rereads the flag and calls setChecked with
        // true; 1 & 6 and 1 & 4 are 0, so the label, click action and listeners stay as they were.
        if ((dirty & 7) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirty & 4) != 0) {
            // Only bit 4 attaches the listeners, so a new model keeps using the ones set up by
            // invalidateAll.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirty & 6) != 0) {
            ButtonBindingAdapters.setOnClickAction(this.container, targetAudienceClickListener);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private TargetAudienceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field: only isChecked is observed, not the model itself.
        super(bindingComponent, view, 1, (CheckBox) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Writes the check box state back into the view model
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the box's current state and writes it into the model's flag when both the
                // model and the flag exist; otherwise the toggle is not stored.
                boolean isChecked = TargetAudienceBindingImpl.this.checkBox.isChecked();
                TargetAudienceViewModel targetAudienceViewModel = TargetAudienceBindingImpl.this.viewModel;
                if (targetAudienceViewModel != null) {
                    ObservableBoolean checkedField = targetAudienceViewModel.isChecked;
                    if (checkedField != null) {
                        checkedField.set(isChecked);
                    }
                }
            }
        };
        // Overwritten at once by invalidateAll with 4, which lies in every mask, so the first pass
        // sets all the views and attaches the listeners.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
