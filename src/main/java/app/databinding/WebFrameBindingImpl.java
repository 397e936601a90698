/*
 * Binds the web frame layout with no observed data: it maps the root frame and the web view, and
 * binds no expressions. Its only state is a dirty flag that invalidateAll sets and executeBindings
 * clears, so hasPendingBindings reports work only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class WebFrameBindingImpl extends WebFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    public WebFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root frame, found by tag, and 1 is the web view, found by id through
        // the table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag just ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private WebFrameBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (WebView) bindings[1]);
        // Only the root's tag is cleared, because the web view was found by id.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.webView, 1);
    }
}
