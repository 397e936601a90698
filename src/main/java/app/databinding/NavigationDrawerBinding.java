/*
 * Binds the main activity's drawer layout. The constructor maps eleven view slots from the
 * inflated tree, hands the typed views to MainActivityBinding, and links the included nav footer
 * binding as a contained binding. The layout has no variables, so the only tracked state is one
 * dirty flag: bit 0x1 is raised when the footer reports a change, and bit 0x2 is set by
 * invalidateAll. Rebinding, lifecycle ownership, pending-binding checks and invalidation are each
 * forwarded to the footer, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public class NavigationDrawerBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven is the number of binding slots: 0 is the drawer root, 1 the navigation view, 2
        // the included footer, and 3 to 10 the views found by id through the static table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    /**
     * Only field id 0 dirties this binding; any other property id is ignored, and returning false
     * tells the framework that no rebind is needed.
     */
    private boolean onChangeNavFooter(NavFooterBinding navFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer binding. It is the only one, since the superclass is given a
        // local field count of 1.
        if (localFieldId != 0)
            return false;
        return onChangeNavFooter((NavFooterBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner keeps the included footer's observation tied to the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.navFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the footer runs, so a footer change that arrives during its
            // pass sets a fresh bit for a later pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.navFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the footer also counts, so callers waiting for a settled layout wait for
        // the footer too.
        if (this.navFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the footer bit, because the full rebind covers it
            // anyway.
            this.mDirtyFlags = 2L;
        }
        this.navFooter.invalidateAll();
        requestRebind();
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The slot indices must match the mapping: 0 drawer, 1 navigation view, 2 footer binding,
        // 3 to 10 from the id table. The 1 is this binding's single local field, the footer.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5],
                (CoordinatorLayout) bindings[3],
                (DrawerLayout) bindings[0],
                (FrameLayout) bindings[6],
                (NavFooterBinding) bindings[2],
                (NavigationView) bindings[1],
                (LinearLayout) bindings[7],
                (Toolbar) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10]);
        // Clears the layout tags that the mapping pass used on the tagged views. Views found by id
        // carry no such tag.
        this.drawer.setTag(null);
        // Makes the footer a contained binding, so its rebind requests go through this binding
        // instead of running on their own schedule.
        setContainedBinding(this.navFooter);
        this.navigationView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    static {
        // The nav footer layout is included into the navigation view (index 1) as binding index 2.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the view that hosts the include. The name, slot and
        // layout-id arrays are parallel, with one entry per include.
        includes.setIncludes(1, new String[]{"nav_footer"}, new int[]{2}, new int[]{LayoutIds.navFooter});
        viewIds = new SparseIntArray();
        // Views without binding tags are found by resource id, and each id maps to the slot index
        // that the private constructor reads.
        viewIds.put(ViewIds.coordinatorLayout, 3);
        viewIds.put(ViewIds.appBarLayout, 4);
        viewIds.put(ViewIds.collapsingToolbarLayout, 5);
        viewIds.put(ViewIds.contentFrame, 6);
        viewIds.put(ViewIds.headerLayout, 7);
        viewIds.put(ViewIds.toolbarTitle, 8);
        viewIds.put(ViewIds.toolbar, 9);
        viewIds.put(ViewIds.toolbarSubtitle, 10);
    }
}
