package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.l_2;

import adapters.TextBindingAdapter;
import viewmodel.ProgressViewModel;

/**
 * Shows the model's message and toggles the progress bar with its loading flag. Bits: 1 model, 2
 * message, 4 loading, 8 full refresh.
 */
public class ProgressBindingImpl extends ProgressBinding {
    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ProgressBindingImpl(f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.z(bindingComponent, view, 3, includes, viewsWithIds));
    }

    /**
     * Local field 0. Bit 1 is in both masks 11 and 13, so the text and the bar are both refreshed.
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
     * Local field 1 (message). Mask 11 refreshes only the text.
     */
    private boolean onChangeMessage(androidx.databinding.m_2 message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2 (loading). Mask 13 refreshes only the bar.
     */
    private boolean onChangeLoading(l_2 loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean A(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((ProgressViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeMessage((androidx.databinding.m_2) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeLoading((l_2) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean I(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((ProgressViewModel) value);
        return true;
    }

    /**
     * Registered as local field 0, matching onChangeViewModel.
     */
    @Override // app.databinding.ProgressBinding
    public void setViewModel(ProgressViewModel progressViewModel) {
        K(0, progressViewModel);
        this.viewModel = progressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.E();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void j() {
        long dirty;
        int progressVisibility;
        l_2 loading;
        // The bits are copied and cleared under the lock, so marks set meanwhile survive for the
        // next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProgressViewModel progressViewModel = this.viewModel;
        boolean hidden = false;
        CharSequence charSequence = null;
        if ((dirty & 15) != 0) {
            // 11 is bits 8, 2 and 1. A null model or field leaves the text null.
            if ((dirty & 11) != 0) {
                androidx.databinding.m_2 message = progressViewModel != null ? progressViewModel.message : null;
                K(1, message);
                if (message != null) {
                    charSequence = (CharSequence) message.b();
                }
            }
            if ((dirty & 13) != 0) {
                if (progressViewModel != null) {
                    loading = progressViewModel.loading;
                } else {
                    loading = null;
                }
                K(2, loading);
                // A null model or null loading field counts as not loading.
                boolean isLoading = loading != null ? loading.b() : false;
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
                // Example: loading false gives 8 (View.GONE); true gives 0 (View.VISIBLE).
                progressVisibility = hidden ? 8 : 0;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // Written only for mask 11. A loading-only change (bit 4) leaves the text alone even
        // though charSequence is null.
        if ((dirty & 11) != 0) {
            TextBindingAdapter.setText(this.messageText, charSequence);
        }
        if ((dirty & 13) != 0) {
            this.progressBar.setVisibility(progressVisibility);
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
            // Bit 8 is in both masks, so both views are rewritten.
            this.dirtyFlags = 8L;
        }
        E();
    }

    private ProgressBindingImpl(f_2 bindingComponent, View view, Object[] bindings) {
        // Bindings: 0 root, 1 message text, 2 progress bar. Three local fields.
        super(bindingComponent, view, 3, (TextView) bindings[1], (ProgressBar) bindings[2]);
        this.dirtyFlags = -1L;
        this.messageText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.progressBar.setTag(null);
        H(view);
        w();
    }
}
