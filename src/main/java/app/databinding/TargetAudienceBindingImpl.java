package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.databinding.l_2;

import adapters.CheckedBindings;
import adapters.TextBindingAdapter;
import adapters.ButtonBindingAdapters;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceViewModel;

/**
 * Binds one audience row with two-way check state: isChecked drives the box, and checkedListener
 * writes the box back. Bits: 1 isChecked, 2 model set, 4 full refresh.
 */
public class TargetAudienceBindingImpl extends TargetAudienceBinding {
    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewsWithIds;
    private h_2 checkedListener;
    private TargetAudienceClickListener clickListener;
    private long dirtyFlags;

    /**
     * Cached in clickListener and rebound on each model change. bind returns null for a null
     * model, so no handler is installed.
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

    public TargetAudienceBindingImpl(f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.z(bindingComponent, view, 3, includes, viewsWithIds));
    }

    /**
     * Local field 0. Bit 1 is only in mask 7, so only the check box state is refreshed.
     */
    private boolean onChangeIsChecked(l_2 isChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only isChecked is observed. The model itself is never registered.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean A(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIsChecked((l_2) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean I(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((TargetAudienceViewModel) value);
        return true;
    }

    /**
     * The model is not observed, so a changed label appears only after this setter or w(). Bit 2
     * rereads label and click handler.
     */
    public void setViewModel(TargetAudienceViewModel targetAudienceViewModel) {
        this.viewModel = targetAudienceViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.E();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void j() {
        long dirty;
        l_2 isChecked;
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
            K(0, isChecked);
            // A null model or null field leaves the box unchecked.
            checked = isChecked != null ? isChecked.b() : false;
            // The click handler is rebuilt only for bits 2 or 4.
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
        if ((dirty & 7) != 0) {
            CheckedBindings.setChecked(this.checkBox, checked);
        }
        // The write-back listener is installed only on a full refresh (bit 4).
        if ((dirty & 4) != 0) {
            CheckedBindings.setListeners(this.checkBox, null, this.checkedListener);
        }
        // label is a plain field read, written together with the click handler on bits 2 or 4.
        if ((dirty & 6) != 0) {
            ButtonBindingAdapters.setOnClickAction(this.container, targetAudienceClickListener);
            TextBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean u() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void w() {
        synchronized (this) {
            // Bit 4 is in masks 7, 6 and 4, so everything is rewritten.
            this.dirtyFlags = 4L;
        }
        E();
    }

    private TargetAudienceBindingImpl(f_2 bindingComponent, View view, Object[] bindings) {
        // The root LinearLayout at index 0 is the container, 1 is the check box and 2 the label.
        // One local field.
        super(bindingComponent, view, 1, (CheckBox) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Writes the check box state back into the view model
        this.checkedListener = new h_2() {
            @Override // androidx.databinding.h_2
            public void a() {
                boolean isChecked = TargetAudienceBindingImpl.this.checkBox.isChecked();
                TargetAudienceViewModel targetAudienceViewModel = TargetAudienceBindingImpl.this.viewModel;
                // A null model or null isChecked field drops the new state.
                if (targetAudienceViewModel != null) {
                    l_2 checkedField = targetAudienceViewModel.isChecked;
                    if (checkedField != null) {
                        checkedField.c(isChecked);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);
        H(view);
        w();
    }
}
