/*
 * Shows a ProgressViewModel's message text and loading state. The model, its message field and its
 * loading flag are observed as local fields 0, 1 and 2. Their changes set dirty bits 1, 2 and 4,
 * and invalidateAll sets 8. executeBindings uses mask 11 to refresh the message and mask 13 to
 * refresh the progress bar's visibility, so each change touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.ProgressViewModel;

public class ProgressBindingImpl extends ProgressBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, 1 the message text and 2 the progress bar, all found
        // by binding tag because both tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    /**
     * Bit 1 is in both mask 11 and mask 13, so a property change on the model rereads both the
     * message and the loading flag.
     */
    private boolean onChangeViewModel(ProgressViewModel progressViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is only in mask 11, so a new message updates the text without touching the progress
     * bar.
     */
    private boolean onChangeMessage(ObservableField message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is only in mask 13, so a loading change updates only the bar's visibility.
     */
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((ProgressViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeMessage((ObservableField) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((ProgressViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(ProgressViewModel progressViewModel) {
        // Local field 0 now observes the new model. A null model clears observation, and the next
        // pass shows a null message and hides the bar.
        updateRegistration(0, progressViewModel);
        this.viewModel = progressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        int progressVisibility;
        ObservableBoolean loading;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProgressViewModel progressViewModel = this.viewModel;
        boolean hidden = false;
        // Stays null when the model or its message field is null, and the text is then set to
        // null.
        CharSequence charSequence = null;
        // Example: loading flips to true, leaving dirty = 4. 4 & 15 enters this block; 4 & 11 is
        // 0, so the message is not reread; 4 & 13 rereads the flag, and the bar becomes VISIBLE.
        if ((dirty & 15) != 0) {
            if ((dirty & 11) != 0) {
                ObservableField message = progressViewModel != null ? progressViewModel.message : null;
                // The message field is registered again on each reread, so observation follows the
                // current field.
                updateRegistration(1, message);
                if (message != null) {
                    charSequence = (CharSequence) message.get();
                }
            }
            if ((dirty & 13) != 0) {
                if (progressViewModel != null) {
                    loading = progressViewModel.loading;
                } else {
                    loading = null;
                }
                updateRegistration(2, loading);
                boolean isLoading = loading != null ? loading.get() : false;
                if ((dirty & 13) != 0) {
                    if (isLoading) {
                        dirty |= 32;
                    } else {
                        dirty |= 16;
                    }
                }
                if (!isLoading) {
                    hidden = true;
                }
                // Example: loading false hides the progress bar; true shows it.
                progressVisibility = hidden ? View.GONE : View.VISIBLE;
            } else {
                // This is only a placeholder: the visibility write below uses the same mask 13, so
                // this value is never applied.
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        if ((dirty & 11) != 0) {
            TextViewBindingAdapter.setText(this.messageText, charSequence);
        }
        if ((dirty & 13) != 0) {
            this.progressBar.setVisibility(progressVisibility);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (TextView) bindings[1], (ProgressBar) bindings[2]);
        // The -1 flags are overwritten by invalidateAll with 8, which is in every mask, so the
        // first pass sets both views.
        this.dirtyFlags = -1L;
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
