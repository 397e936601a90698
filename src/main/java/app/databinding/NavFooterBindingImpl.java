/*
 * Maps the nav footer layout into NavFooterBinding's two view fields and runs binding passes that
 * write nothing. The static block fills the id map before any constructor runs. The public
 * constructor then maps two slots, finding the text view through that map. The private constructor
 * stores the views, clears the root's tag and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Nothing is observed and there are no variables. A single dirty bit 0x1 drives a pass that binds
 * nothing.
 */
public class NavFooterBindingImpl extends NavFooterBinding {

    /**
     * Null because the footer includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * The constructor's invalidateAll replaces the initial -1 with 1.
     */
    private long mDirtyFlags = -1L;

    public NavFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: footer root at 0, the "last updated" text at 1, located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id reports as handled, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions, so executing only clears the dirty state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding counts as pending only while the bit set by invalidateAll has not yet been
            // cleared by executeBindings.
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

    private NavFooterBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        // The root's layout tag is cleared; the text view is found by id.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The text view's id maps to slot 1, which matches the TextView cast in the private
        // constructor.
        viewIds.put(ViewIds.lastUpdatedText, 1);
    }
}
