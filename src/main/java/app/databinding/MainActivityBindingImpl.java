/*
 * Maps the main screen's views into eleven slots and wires the included footer layout in as a
 * child binding. The screen itself has no variables or bound expressions. executeBindings
 * therefore only clears its flags and runs the footer's pending bindings, while hasPendingBindings
 * and invalidateAll also check or reset the footer. A lifecycle owner set here is passed on to the
 * footer as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.res.ViewIds;
import app.res.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

public class MainActivityBindingImpl extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1, the NavigationView, includes the nav_footer layout, whose binding
        // goes into slot 2 using LayoutIds.navFooter.
        includes.setIncludes(1, new String[]{"nav_footer"}, new int[]{2}, new int[]{LayoutIds.navFooter});
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 10 hold views found by their ids; the constructor casts each slot to the type
        // of its matching field.
        viewsWithIds.put(ViewIds.coordinator, 3);
        viewsWithIds.put(ViewIds.appBar, 4);
        viewsWithIds.put(ViewIds.collapsingToolbar, 5);
        viewsWithIds.put(ViewIds.contentFrame, 6);
        viewsWithIds.put(ViewIds.footerContainer, 7);
        viewsWithIds.put(ViewIds.titleText, 8);
        viewsWithIds.put(ViewIds.toolbar, 9);
        viewsWithIds.put(ViewIds.subtitleText, 10);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private boolean onChangeNavFooter(NavFooterBinding navFooterBinding, int fieldId) {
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
        // Only local field 0 is handled, and it is treated as the footer binding; a change there
        // sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNavFooter((NavFooterBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the footer's pending bindings inside this pass, since the footer's views belong to
        // this screen.
        ViewDataBinding.executeBindingsOn(this.navFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.navFooter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the footer as well means the next pass, which runs executeBindingsOn for
        // it, rebinds all of the footer's views.
        this.navFooter.invalidateAll();
        requestRebind();
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarLayout) bindings[4], (CollapsingToolbarLayout) bindings[5], (CoordinatorLayout) bindings[3], (DrawerLayout) bindings[0], (FrameLayout) bindings[6], (NavFooterBinding) bindings[2], (NavigationView) bindings[1], (LinearLayout) bindings[7], (Toolbar) bindings[9], (TextView) bindings[8], (TextView) bindings[10]);
        this.dirtyFlags = -1L;
        this.drawer.setTag(null);
        // Links the footer to this binding as its contained child binding.
        setContainedBinding(this.navFooter);
        this.navigationView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
