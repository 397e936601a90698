/*
 * Maps a FrameLayout root and a WebView for WebViewFragmentBinding. Its binding passes only track
 * whether a pass was requested: invalidateAll sets bit 1, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * No variables or observables: only the dirty flag is kept, and executeBindings writes no views.
 */
public class WebViewFragmentBindingImpl extends WebViewFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The WebView is found by its id into slot 1; slot 0 is the tagged root FrameLayout, whose
        // tag the constructor clears.
        viewsWithIds.put(ViewIds.webView, 1);
    }

    public WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted, and its value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since no values are observed.
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (WebView) bindings[1]);
        this.dirtyFlags = -1L;
        this.contentFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
